/*
 * Joins and leaves a RongIM chat room through the shared RongIMClient singleton, handing the
 * caller's callback straight to the SDK.
 */
package com.ralsaza.adoor.thefirstdoor.live.model;

import io.rong.imlib.RongIMClient;

public class LiveClient {

	public void joinLiveChatRoom(String targetId,RongIMClient.OperationCallback callback) {
		RongIMClient.getInstance().joinChatRoom(targetId, -1, callback);
	}

	public void quitChatRoom(String targetId, RongIMClient.OperationCallback callback) {
		RongIMClient.getInstance().quitChatRoom(targetId, callback);
	}
}
