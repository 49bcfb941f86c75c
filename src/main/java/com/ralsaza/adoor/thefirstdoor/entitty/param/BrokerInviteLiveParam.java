/*
 * One int live record id and a list of int watcher ids.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 *经纪人邀请观看直播请求参数
 */

public class BrokerInviteLiveParam extends BaseHttpParam {
	private int live_record_id;
	/**
	 * Although the name is singular, this is a list, serialized as a JSON array such as [11,12].
	 */
	private List<Integer> watcher_id;


	public int getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(int live_record_id) {
		this.live_record_id = live_record_id;
	}

	public List<Integer> getWatcher_id() {
		return watcher_id;
	}

	public void setWatcher_id(List<Integer> watcher_id) {
		this.watcher_id = watcher_id;
	}
}
