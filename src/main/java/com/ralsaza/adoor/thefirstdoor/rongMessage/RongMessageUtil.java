/*
 * Turns incoming Rong IM messages into app actions. RECEIVER hands each message to
 * setMessageReceived, which switches on the message's object name. Each case sends a broadcast
 * (its action usually equals that name), starts an activity, updates stored preferences and shared
 * counters, or calls one of the private request methods. All of this runs through the static
 * mContext, so a RongMessageUtil must be constructed with a context before any message arrives.
 * The request helpers post the app version and a bearer token from preferences to the web server.
 * When the status matches the expected code, they cache the response, open the live player or
 * reload advertisement images.
 */
package com.ralsaza.adoor.thefirstdoor.rongMessage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInvite_customerAct;
import com.ralsaza.adoor.thefirstdoor.activity.InviteLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RecodeCashActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.AdvertisementEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherInviteDenyMessage;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.event.LiveCordEvent;
import com.ralsaza.adoor.thefirstdoor.utils.AdvertisementLoading;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RongMessageUtil {

	
	/**
	 * Shared by every static method and overwritten by each constructor call, so the last
	 * RongMessageUtil created supplies the context for all later broadcasts, activity starts and
	 * requests.
	 */
	private static Context mContext;
	private static MediaPlayer mPlayer = null;

	/** The app's own IM receive listener: MyApplication sets it, and a live screen puts it back when it closes. */
	public static final io.rong.imlib.RongIMClient.OnReceiveMessageListener RECEIVER = new io.rong.imlib.RongIMClient.OnReceiveMessageListener() {
		@Override
		public boolean onReceived(Message message, int left) {
			setMessageReceived(message.getObjectName(), message, left);
			return false;
		}
	};

	public RongMessageUtil(Context context) {
		mContext = context;
	}

	
	/**
	 * Handles one message on the calling thread, using mContext for every broadcast, activity
	 * start and preference access it performs.
	 */
	public static void setMessageReceived(String ObjectName, Message message, int left) {

		// Logging calls getContent().toString(), so every message reaching here needs non-null
		// content, even one whose name no case handles.
		Log.d("RongMessageUtil", "setMessageReceived: "+ObjectName+"----"+message.getContent().toString());
		// A name with no matching case leaves the switch with no action, since there is no default
		// branch; a null ObjectName makes the string switch throw NullPointerException.
		switch (ObjectName) {

		case "live:together:apply": { //A端（观众）进入连麦房间，请求连麦 B端（主播）收到的推送：

			// Each cast relies on the content class registered for this object name; a different
			// content type raises ClassCastException before any broadcast is sent.
			TogetherApplyMessage togetherApplyMessage = (TogetherApplyMessage) message.getContent();
			// As in most cases below, the broadcast action is the object name itself, and each
			// payload field is copied into an extra under its server field name.
			Intent mIntent = new Intent("live:together:apply");
			mIntent.putExtra("app_uid", togetherApplyMessage.getApp_uid());
			mIntent.putExtra("live_record_id", togetherApplyMessage.getLive_record_id());
			mIntent.putExtra("avatar", togetherApplyMessage.getAvatar());
			mIntent.putExtra("level", togetherApplyMessage.getLevel());
			mIntent.putExtra("nickname", togetherApplyMessage.getNickname());
			mIntent.putExtra("sex", togetherApplyMessage.getSex());
			mContext.sendBroadcast(mIntent);

		}break;
		case "live:together:agree": { //同意连麦

			TogetherAgreeMessage togetherAgreeMessage = (TogetherAgreeMessage) message.getContent();
			Intent mIntentAgree = new Intent("live:together:agree");
			mIntentAgree.putExtra("live_record_id", togetherAgreeMessage.getLive_record_id());
			mIntentAgree.putExtra("house_name", togetherAgreeMessage.getHouse_name());
			mIntentAgree.putExtra("chatroom_id", togetherAgreeMessage.getChatroom_id());
			mIntentAgree.putExtra("channel_id", togetherAgreeMessage.getChannel_id());
			mIntentAgree.putExtra("stream_id", togetherAgreeMessage.getStream_id());
			mIntentAgree.putExtra("stream_source", togetherAgreeMessage.getStream_source());

			// parent_stream_id is sent as a new, empty list, so receivers get a list to read but
			// no ids from this message.
			ArrayList<String> parentStreamIds =new ArrayList<>();
			mIntentAgree.putStringArrayListExtra("parent_stream_id",parentStreamIds);
			// Everything from the is_extern extra to the broadcast sits in one try block, so an
			// exception while reading the extern fields is printed and the agree broadcast is not
			// sent.
			try {
				mIntentAgree.putExtra("is_extern", togetherAgreeMessage.isIs_extern());
				// extern_stream_id is added only when is_extern is true and the id is non-empty.
				// For example, is_extern true with an empty id gives is_extern=true and no
				// extern_stream_id extra, so receivers must allow that extra to be absent.
				if (togetherAgreeMessage.isIs_extern() == true &&
					 !TextUtils.isEmpty(togetherAgreeMessage.getExtern_stream_id())) {
					mIntentAgree.putExtra("extern_stream_id",
						 togetherAgreeMessage.getExtern_stream_id());
				}
				mContext.sendBroadcast(mIntentAgree);
			}catch (Exception e){
				e.printStackTrace();
			}

		}break;
		case "live:together:deny": { //拒绝连麦

			TogetherDenyMessage togetherDenyMessage = (TogetherDenyMessage) message.getContent();
			Intent mIntentDeny = new Intent("live:together:deny");
			mIntentDeny.putExtra("could_link_mic",togetherDenyMessage.isCould_link_mic());
			mContext.sendBroadcast(mIntentDeny);

			// The toast comes after the broadcast, so listening screens are told before the user
			// sees the refusal text.
			ToastMessage.showToast(mContext,"主播已拒绝与您连麦");

		} break;
		case "live:together:begin": { //连麦开始

			TogetherBeginMessage togetherBeginMessage = (TogetherBeginMessage) message.getContent();
			Intent mIntentbBegin = new Intent("live:together:begin");
			mIntentbBegin.putExtra("live_record_id",togetherBeginMessage.getLive_record_id());
			mIntentbBegin.putExtra("child_stream_id",togetherBeginMessage.getChild_stream_id());
			mIntentbBegin.putExtra("could_link_mic",togetherBeginMessage.isCould_link_mic());
			mContext.sendBroadcast(mIntentbBegin);
		} break;
		case "mission:live:invite": { //邀请任务

			LiveInviteMessage liveInviteMessage = (LiveInviteMessage) message.getContent();
			// An id of 0 turns the message into a no-op: no activity starts and nothing else
			// happens.
			if (liveInviteMessage.getId() != 0) {
				Intent intent1 = new Intent(mContext, InviteLiveActivity.class);

				intent1.putExtra("broker_uid", liveInviteMessage.getBroker_uid());
				intent1.putExtra("live_type", liveInviteMessage.getLive_type());
				intent1.putExtra("house_id", liveInviteMessage.getHouse_id());
				intent1.putExtra("chatroom_id", liveInviteMessage.getChatroom_id());
				intent1.putExtra("channel_id", liveInviteMessage.getChannel_id());
				intent1.putExtra("stream_id", liveInviteMessage.getStream_id());
				intent1.putExtra("updated_at", liveInviteMessage.getUpdated_at());
				intent1.putExtra("created_at", liveInviteMessage.getCreated_at());
				intent1.putExtra("id", liveInviteMessage.getId());
				intent1.putExtra("invite_type", liveInviteMessage.getInvite_type());
				intent1.putExtra("house_name", liveInviteMessage.getHouse_name());
				intent1.putExtra("client_avatar", liveInviteMessage.getClient_avatar());
				intent1.putExtra("client_nickname", liveInviteMessage.getClient_nickname());
				intent1.putExtra("client_is_broker", liveInviteMessage.isClient_is_broker());
				intent1.putExtra("client_level", liveInviteMessage.getClient_level());

				// type and sex are fixed literals rather than message fields. The link-mic case
				// below sends type link instead, so the type extra differs with the message that
				// opened the screen.
				intent1.putExtra("type", "live");
				intent1.putExtra("sex", "male");


				// Only invite_type 2 adds the waiting-list id and only 3 adds live_hot. Any other
				// type, for example 1, starts the screen with just the common fields.
				if (liveInviteMessage.getInvite_type() == 2) {
					intent1.putExtra("invite_house_waiting_id", liveInviteMessage.getInvite_house_waiting_id());

				} else if (liveInviteMessage.getInvite_type() == 3) {

					intent1.putExtra("live_hot", liveInviteMessage.getLive_hot());
				}

				// NEW_TASK is needed because mContext need not be an Activity, and starting an
				// activity from a non-Activity context without it throws. CLEAR_TOP finishes the
				// screens above an existing InviteLiveActivity in the task so that it comes to the
				// top.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				mContext.startActivity(intent1);
			}
		}
		break;

		case "invite:broker:linkMic": { //连麦任务

			// Unlike the live invite above, this case has no id check, so every link-mic invite
			// starts InviteLiveActivity, with type link.
			InviteLinkMicMessage inviteLinkMicMessage = (InviteLinkMicMessage) message.getContent();

			Intent intentLinkMic = new Intent(mContext, InviteLiveActivity.class);
			intentLinkMic.putExtra("broker_uid", inviteLinkMicMessage.getBroker_uid());
			intentLinkMic.putExtra("live_type", inviteLinkMicMessage.getLive_type());
			intentLinkMic.putExtra("house_id", inviteLinkMicMessage.getHouse_id());
			intentLinkMic.putExtra("chatroom_id", inviteLinkMicMessage.getChatroom_id());
			intentLinkMic.putExtra("channel_id", inviteLinkMicMessage.getChannel_id());
			intentLinkMic.putExtra("stream_id", inviteLinkMicMessage.getStream_id());
			intentLinkMic.putExtra("updated_at", inviteLinkMicMessage.getUpdated_at());
			intentLinkMic.putExtra("created_at", inviteLinkMicMessage.getCreated_at());
			intentLinkMic.putExtra("id", inviteLinkMicMessage.getId());
			intentLinkMic.putExtra("invite_type", inviteLinkMicMessage.getInvite_type());
			intentLinkMic.putExtra("house_name", inviteLinkMicMessage.getHouse_name());
			intentLinkMic.putExtra("invite_house_waiting_id", inviteLinkMicMessage.getInvite_house_waiting_id());

			intentLinkMic.putExtra("client_avatar", inviteLinkMicMessage.getClient_avatar());
			intentLinkMic.putExtra("client_nickname", inviteLinkMicMessage.getClient_nickname());
			intentLinkMic.putExtra("client_level", inviteLinkMicMessage.getClient_level());

			intentLinkMic.putExtra("type","link");
			intentLinkMic.putExtra("sex","client_sex");


			if (inviteLinkMicMessage.getInvite_type() == 2) {
				intentLinkMic.putExtra("invite_house_waiting_id",
					inviteLinkMicMessage.getInvite_house_waiting_id());

			} else if (inviteLinkMicMessage.getInvite_type() == 3) {

				intentLinkMic.putExtra("live_hot", inviteLinkMicMessage.getLive_hot());
			}

			intentLinkMic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			mContext.startActivity(intentLinkMic);
		} break;

		case "mission:live:deny": { //拒绝任务

			// Cases like this carry no payload and just relay an empty broadcast with the same
			// action, leaving the reaction to whichever screens listen for it.
			Intent mIntentLiveDeny = new Intent("mission:live:deny");
			mContext.sendBroadcast(mIntentLiveDeny);

		} break;
		case "mission:live:answer": { //接听任务

			LIveAnswerMessage lIveAnswerMessage = (LIveAnswerMessage) message.getContent();

			Intent mIntentAnswer = new Intent("mission:live:answer");
			mIntentAnswer.putExtra("live_record_id",lIveAnswerMessage.getLive_record_id());
			mIntentAnswer.putExtra("invite_stream_id",lIveAnswerMessage.getInvite_stream_id());
			mIntentAnswer.putExtra("child_live_record_id",lIveAnswerMessage.getChild_live_record_id());
			mContext.sendBroadcast(mIntentAnswer);

			// bncome_live works as a one-shot flag. It is cleared before the fetch, so a later
			// answer message opens the live room again only if something sets the flag anew.
			if (PreferencesUtils.getBoolean(mContext, "bncome_live", false)) {
				PreferencesUtils.putBoolean(mContext, "bncome_live", false);

				// getComeLive is asynchronous, so the answer broadcast above has already gone out
				// before its response arrives.
				getComeLive(lIveAnswerMessage.getLive_record_id(), mContext);
			}

		} break;
		case "mission:live:request": { //请求任务

			// task_kehu is a shared static counter that each live request raises and
			// mission:invite:cancel lowers; for example, two requests and then one cancel leave it
			// one higher than before.
			AppConstant.task_kehu++;
			Intent mIntentRequest = new Intent("mission:live:request");
			mContext.sendBroadcast(mIntentRequest);

		} break;
		case "mission:live:agree": { //同意任务

			Intent mIntentLiveAgree = new Intent("mission:live:agree");
			mContext.sendBroadcast(mIntentLiveAgree);

		} break;
		case "mission:entrust:accept": { //接受委托任务
			Intent mIntentEntrustAccept = new Intent("mission:entrust:accept");
			mContext.sendBroadcast(mIntentEntrustAccept);
		} break;
		case "mission:live:cancel": { //取消任务

			Intent mIntentCancel = new Intent("mission:live:cancel");
			mContext.sendBroadcast(mIntentCancel);

		} break;
		case "mission:live:no_answer": { //未接听

			Intent mIntentNo_answer = new Intent("mission:live:no_answer");
			mContext.sendBroadcast(mIntentNo_answer);
		} break;
		case "mission:entrust:sell": { //新房源委托买房

			// Each sell or rent message creates a new player and stores it in the static field,
			// replacing the previous reference; the player releases itself when the sound ends.
			//播放
			playSound(mContext, R.raw.housecome);
			// task_fangyuan rises by one for each sell or rent message, and nothing in this class
			// lowers it.
			AppConstant.task_fangyuan++;
			Intent mIntentSell = new Intent("mission:entrust:sell");
			mContext.sendBroadcast(mIntentSell);

		} break;
		case "mission:entrust:rent": { //新房源委托租房
			//播放
			playSound(mContext, R.raw.housecome);
			AppConstant.task_fangyuan++;
			Intent mIntentRent = new Intent("mission:entrust:rent");
			mContext.sendBroadcast(mIntentRent);

		} break;
		case "onedoor:clear:area": { //删除城市推送


			// Refreshes both cached city lists from the server; the stored values change only when
			// the responses arrive.
			getCity(mContext);

		} break;
		case "onedoor:update:friend": { //更新好友消息

			Intent mIntentFriend = new Intent("onedoor:update:friend");
			mContext.sendBroadcast(mIntentFriend);

		} break;
		case "onedoor:update:invite_msg": { //更新邀请消息
			Intent mIntentInvite_msg = new Intent("onedoor:update:invite_msg");
			mContext.sendBroadcast(mIntentInvite_msg);
		} break;
		case "onedoor:update:live_hot": { //更新直播热度
			Intent mIntentLive_hot = new Intent("onedoor:update:live_hot");
			mContext.sendBroadcast(mIntentLive_hot);
		} break;
		case "live:together:interrupt": { //连麦中断

			TogetherInterruptMessage togetherInterruptMessage = (TogetherInterruptMessage) message.getContent();
			Intent mIntentInterrupt = new Intent("live:together:interrupt");
			mIntentInterrupt.putExtra("could_link_mic",togetherInterruptMessage.isCould_link_mic());
			mContext.sendBroadcast(mIntentInterrupt);
		} break;
		case "onedoor:update:advertisement": { //更新广告图


				// The advertisement cache is cleared before the reload starts, so if the request
				// fails or returns no items, nothing is loaded to replace the deleted entries.
				AdvertisementLoading.getInstance().deleteCache();
				//从网络获取数据
				getAdvertisementimage(mContext);

		} break;
		case "mission:invite:cancel": { //取消邀请

			// There is no lower bound, so a cancel that arrives without an earlier request still
			// decrements the counter.
			AppConstant.task_kehu--;
			Intent mIntentInviteCancel = new Intent("mission:invite:cancel");
			mContext.sendBroadcast(mIntentInviteCancel);
		} break;
		case "onedoor:update:broker_info": { //更新经纪人信息

			// Resets the three saved-state flags to false and sets both broker flags to true
			// before telling listeners.
			PrefsUtils.savePrefBoolean(mContext, "e_isSave", false);
			PrefsUtils.savePrefBoolean(mContext, "isSave", false);
			PrefsUtils.savePrefBoolean(mContext, "b_isSave", false);

			PreferencesUtils.putBoolean(mContext, "isBroker", true);

			PreferencesUtils.putBoolean(mContext, "fact_isBroker", true);



			Intent mIntentBroker_info = new Intent("onedoor:update:broker_info");
			// The broadcast carries the new broker state in its isBroker extra, so receivers need
			// not read preferences.
			mIntentBroker_info.putExtra("isBroker",true);
			mContext.sendBroadcast(mIntentBroker_info);

		} break;
		case "live:together:invite:apply": { //点击邀请连麦

			TogetherInviteApplyMessage togetherInviteApplyMessage = (TogetherInviteApplyMessage) message.getContent();
			// A null or empty app_uid drops the message, since TextUtils.isEmpty treats both the
			// same.
			if (!TextUtils.isEmpty(togetherInviteApplyMessage.getApp_uid())) {
				Intent mIntentApply = new Intent(mContext, BNInviteAct.class);
				mIntentApply.putExtra("app_uid", togetherInviteApplyMessage.getApp_uid());
				mIntentApply.putExtra("live_record_id", togetherInviteApplyMessage.getLive_record_id());
				mIntentApply.putExtra("nickname", togetherInviteApplyMessage.getNickname());
				mIntentApply.putExtra("sex", togetherInviteApplyMessage.getSex());
				mIntentApply.putExtra("avatar", togetherInviteApplyMessage.getAvatar());
				mIntentApply.putExtra("project_name", togetherInviteApplyMessage.getProject_name());
				mIntentApply.putExtra("house_id", togetherInviteApplyMessage.getHouse_id());
				mIntentApply.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				mContext.startActivity(mIntentApply);

		}
		} break;
		case "invite:broker:dialBack": { //邀请拨打电话

			// Dial-back invites open BNInvite_customerAct for every message, with no field check.
			InviteDialBackMessage inviteDialBackMessage = (InviteDialBackMessage) message.getContent();

			Intent mIntentDialBack = new Intent(mContext, BNInvite_customerAct.class);
			mIntentDialBack.putExtra("house_name", inviteDialBackMessage.getHouse_name());
			mIntentDialBack.putExtra("level", inviteDialBackMessage.getLevel());
			mIntentDialBack.putExtra("invite_house_waiting_id", inviteDialBackMessage.getInvite_house_waiting_id());
			mIntentDialBack.putExtra("sex", inviteDialBackMessage.getSex());
			mIntentDialBack.putExtra("avatar", inviteDialBackMessage.getAvatar());
			mIntentDialBack.putExtra("property", inviteDialBackMessage.getProperty());
			mIntentDialBack.putExtra("nickname", inviteDialBackMessage.getNickname());
			mIntentDialBack.putExtra("id",inviteDialBackMessage.getId());
			mIntentDialBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(mIntentDialBack);
		} break;
		case "invite:broker:cancelInviteClient": { //取消邀请

			Intent mIntentcancelInviteClient = new Intent("invite:broker:cancelInviteClient");
			mContext.sendBroadcast(mIntentcancelInviteClient);
		} break;
		case "invite:broker:denyBrokerInvite": { //拒绝连麦
			Intent mIntentDenyBrokerInvite = new Intent("invite:broker:denyBrokerInvite");
			mContext.sendBroadcast(mIntentDenyBrokerInvite);
		} break;
		case "invite:broker:agreeBrokerInvite": { //同意连麦

			InviteAgreeBrokerInviteMessage inviteAgreeBrokerInviteMessage = (InviteAgreeBrokerInviteMessage) message.getContent();

			Intent mIntentAgreeBrokerInvite = new Intent("invite:broker:agreeBrokerInvite");
			mIntentAgreeBrokerInvite.putExtra("id", inviteAgreeBrokerInviteMessage.getId());
			mIntentAgreeBrokerInvite.putExtra("house_name", inviteAgreeBrokerInviteMessage.getHouse_name());
			mIntentAgreeBrokerInvite.putExtra("channel_id", inviteAgreeBrokerInviteMessage.getChannel_id());
			mIntentAgreeBrokerInvite.putExtra("chatroom_id", inviteAgreeBrokerInviteMessage.getChatroom_id());
			mIntentAgreeBrokerInvite.putExtra("stream_id", inviteAgreeBrokerInviteMessage.getStream_id());
			mIntentAgreeBrokerInvite.putExtra("mix_stream_id", inviteAgreeBrokerInviteMessage.getMix_stream_id());
			mContext.sendBroadcast(mIntentAgreeBrokerInvite);
		}
		break;

		case "live:together:invite:apply_joined": { //被邀请进入直播

			TogetherInviteApplyJoinedMessage togetherInviteApplyJoinedMessage = (TogetherInviteApplyJoinedMessage) message.getContent();
			// This broadcast reuses the action live:together:invite:apply rather than its own
			// object name, so receivers registered for that action also handle apply_joined
			// messages, which carry no house_id extra.
			Intent mIntentApply_joined = new Intent("live:together:invite:apply");
			mIntentApply_joined.putExtra("app_uid", togetherInviteApplyJoinedMessage.getApp_uid());
			mIntentApply_joined.putExtra("live_record_id", togetherInviteApplyJoinedMessage.getLive_record_id());
			mIntentApply_joined.putExtra("nickname", togetherInviteApplyJoinedMessage.getNickname());
			mIntentApply_joined.putExtra("sex", togetherInviteApplyJoinedMessage.getSex());
			mIntentApply_joined.putExtra("avatar", togetherInviteApplyJoinedMessage.getAvatar());
			mIntentApply_joined.putExtra("project_name", togetherInviteApplyJoinedMessage.getProject_name());
			mContext.sendBroadcast(mIntentApply_joined);
		}
		break;


		case "live:together:invite:agree": { //同意连麦

			TogetherInviteAgreeMessage togetherInviteAgreeMessage = (TogetherInviteAgreeMessage) message.getContent();

			Intent mIntentInviteAgree = new Intent("live:together:invite:agree");
			mIntentInviteAgree.putExtra("house_name", togetherInviteAgreeMessage.getHouse_name());
			mIntentInviteAgree.putExtra("live_record_id", togetherInviteAgreeMessage.getLive_record_id());
			mIntentInviteAgree.putExtra("chatroom_id", togetherInviteAgreeMessage.getChatroom_id());
			mIntentInviteAgree.putExtra("channel_id", togetherInviteAgreeMessage.getChannel_id());
			mIntentInviteAgree.putExtra("stream_id", togetherInviteAgreeMessage.getStream_id());
			mIntentInviteAgree.putExtra("parent_stream_id", togetherInviteAgreeMessage.getParent_stream_id());
			mIntentInviteAgree.putExtra("watcher_id", togetherInviteAgreeMessage.getWatcher_id());
			mContext.sendBroadcast(mIntentInviteAgree);
		}
		break;

		case "live:together:invite:deny": { //主播拒绝同意连麦
			TogetherInviteDenyMessage togetherInviteDenyMessage = (TogetherInviteDenyMessage) message.getContent();

			Intent mIntentInviteDeny = new Intent("live:together:invite:deny");
			mIntentInviteDeny.putExtra("watcher_id", togetherInviteDenyMessage.getWatcher_id());
			mContext.sendBroadcast(mIntentInviteDeny);
		}
		break;
		case "live:together:invite:no-reply": { //用户未应答同意连麦

			TogetherInviteNoReplyMessage togetherInviteNoReplyMessage = (TogetherInviteNoReplyMessage) message.getContent();

			Intent mIntentInviteNoReply = new Intent("live:together:invite:no-reply");
			mIntentInviteNoReply.putExtra("watcher_id",togetherInviteNoReplyMessage.getWatcher_id());
			mIntentInviteNoReply.putExtra("could_link_mic",togetherInviteNoReplyMessage.isCould_link_mic());

			mContext.sendBroadcast(mIntentInviteNoReply);
		}
		break;
		case  "live:together:no-reply":{ //经纪人：向经纪人及服务器及直播间内用户广播该消息
			TogetherNoReplyMessage togetherNoReplyMessage = (TogetherNoReplyMessage) message.getContent();
			Intent mIntentNoReply = new Intent("live:together:no-reply");
			mIntentNoReply.putExtra("watcher_id",togetherNoReplyMessage.getWatcher_id());
			mIntentNoReply.putExtra("could_link_mic",togetherNoReplyMessage.isCould_link_mic());
			mContext.sendBroadcast(mIntentNoReply);
		}
		break;
		case  "live:together:judgeInvite":{
			TogetherJudgeInviteMessage togetherJudgeInviteMessage = (TogetherJudgeInviteMessage) message.getContent();
			Intent mIntentJudgeInvite = new Intent("live:together:judgeInvite");
			mIntentJudgeInvite.putExtra("could_link_mic",togetherJudgeInviteMessage.isCould_link_mic());
			mContext.sendBroadcast(mIntentJudgeInvite);
		}
		break;
		case "forecast:broker:advance": { //预告开始前：经纪人

			ForecastBrokerAdvanceMessage forecastBrokerAdvanceMessage = (ForecastBrokerAdvanceMessage) message.getContent();
			Intent mIntentBrokerAdvance = new Intent("forecast:broker:advance");
			mIntentBrokerAdvance.putExtra("house_id", forecastBrokerAdvanceMessage.getHouse_id());
			mIntentBrokerAdvance.putExtra("project_name", forecastBrokerAdvanceMessage.getProject_name());
			mContext.sendBroadcast(mIntentBrokerAdvance);
		}
		break;

		case "forecast:broker:now": { //预告开始时：经纪人

			ForecastBrokerNowMessage forecastBrokerNowMessage = (ForecastBrokerNowMessage) message.getContent();
			Intent mIntentBrokerNow = new Intent("forecast:broker:now");
			mIntentBrokerNow.putExtra("house_id", forecastBrokerNowMessage.getHouse_id());
			mIntentBrokerNow.putExtra("project_name", forecastBrokerNowMessage.getProject_name());
			mIntentBrokerNow.putExtra("live_trailer_id", forecastBrokerNowMessage.getLive_trailer_id());
			mContext.sendBroadcast(mIntentBrokerNow);
		}
		break;

		case "forecast:watcher:now": { //预告开始时：观众

			ForecastWatcherNowMessage forecastWatcherNowMessage = (ForecastWatcherNowMessage) message.getContent();
			Intent mIntentQatcherNow = new Intent("forecast:watcher:now");
			mIntentQatcherNow.putExtra("house_id", forecastWatcherNowMessage.getHouse_id());
			mIntentQatcherNow.putExtra("project_name", forecastWatcherNowMessage.getProject_name());
			mIntentQatcherNow.putExtra("live_trailer_id", forecastWatcherNowMessage.getLive_trailer_id());
			mIntentQatcherNow.putExtra("live_record_id", forecastWatcherNowMessage.getLive_record_id());
			mContext.sendBroadcast(mIntentQatcherNow);
		}
		break;

		case "invite:broker:inviteLive": { //邀请直播

			 InviteBrokerInviteLiveMessage inviteBrokerInviteLiveMessage = (InviteBrokerInviteLiveMessage) message.getContent();

			Intent intentInviteLive = new Intent(mContext, InviteLiveActivity.class);
			intentInviteLive.putExtra("broker_uid", inviteBrokerInviteLiveMessage.getBroker_uid());
			intentInviteLive.putExtra("live_type", inviteBrokerInviteLiveMessage.getLive_type());
			intentInviteLive.putExtra("house_id",inviteBrokerInviteLiveMessage.getHouse_id());
			intentInviteLive.putExtra("chatroom_id", inviteBrokerInviteLiveMessage.getChatroom_id());
			intentInviteLive.putExtra("channel_id", inviteBrokerInviteLiveMessage.getChannel_id());
			intentInviteLive.putExtra("stream_id", inviteBrokerInviteLiveMessage.getStream_id());
			intentInviteLive.putExtra("updated_at", inviteBrokerInviteLiveMessage.getUpdated_at());
			intentInviteLive.putExtra("created_at", inviteBrokerInviteLiveMessage.getCreated_at());
			intentInviteLive.putExtra("id", inviteBrokerInviteLiveMessage.getId());
			intentInviteLive.putExtra("invite_type", inviteBrokerInviteLiveMessage.getInvite_type());
			intentInviteLive.putExtra("house_name", inviteBrokerInviteLiveMessage.getHouse_name());

			intentInviteLive.putExtra("client_avatar", inviteBrokerInviteLiveMessage.getClient_avatar());
			intentInviteLive.putExtra("client_nickname", inviteBrokerInviteLiveMessage.getClient_nickname());
			intentInviteLive.putExtra("mix_stream_id", inviteBrokerInviteLiveMessage.getMix_stream_id());
			intentInviteLive.putExtra("client_level", inviteBrokerInviteLiveMessage.getClient_level());

			intentInviteLive.putExtra("type","live");
			intentInviteLive.putExtra("sex","male");

			if (inviteBrokerInviteLiveMessage.getInvite_type() == 2) {
				intentInviteLive.putExtra("invite_house_waiting_id", inviteBrokerInviteLiveMessage.getInvite_house_waiting_id());

			} else if (inviteBrokerInviteLiveMessage.getInvite_type() == 3) {
				intentInviteLive.putExtra("live_hot", inviteBrokerInviteLiveMessage.getLive_hot());
			}

			intentInviteLive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			mContext.startActivity(intentInviteLive);
		}
		break;

		case "live:together:switchcam": { //连麦直播切换镜头

			TogetherSwitchcamMessage togetherSwitchcamMessage = (TogetherSwitchcamMessage) message.getContent();
			Intent mIntentSwitchcam = new Intent("live:together:switchcam");
			mIntentSwitchcam.putExtra("parent_stream_id", togetherSwitchcamMessage.getParent_stream_id());
			mIntentSwitchcam.putExtra("extern_stream_id", togetherSwitchcamMessage.getExtern_stream_id());
			mIntentSwitchcam.putExtra("stream_source", togetherSwitchcamMessage.getStream_source());
			mContext.sendBroadcast(mIntentSwitchcam);
		}
		break;

		case "onedoor:update:life_card": { //更新卡片

			Intent mIntentLife_card = new Intent("onedoor:update:life_card");
			mContext.sendBroadcast(mIntentLife_card);
			// Listeners are told twice, by broadcast and by an EventBus LiveCordEvent carrying
			// false, so subscribers on either channel react.
			EventBus.getDefault().post(new LiveCordEvent(false));
		}
		break;

		case "live:open:extra": { //连麦直播开启画中画

			LiveOpenExtraMessage liveOpenExtraMessage = (LiveOpenExtraMessage) message.getContent();
			Intent mIntentExtra = new Intent("live:open:extra");

			mIntentExtra.putExtra("parent_stream_id", liveOpenExtraMessage.getParent_stream_id());
			mIntentExtra.putExtra("extern_stream_id", liveOpenExtraMessage.getExtern_stream_id());
			mIntentExtra.putExtra("stream_source", liveOpenExtraMessage.getStream_source());
			mContext.sendBroadcast(mIntentExtra);
		}
		break;

		case "notify:live:friend": { //到直播间（开始直播通知好友）


			NotifyLiveFriendMessage notifyLiveFriendMessage = (NotifyLiveFriendMessage) message.getContent();
			// The friend's live id is turned into text for getComeLive, which opens the live room
			// directly; unlike the answer case, no preference flag gates it.
			getComeLive(Integer.toString(notifyLiveFriendMessage.getId()), mContext);
		}
		break;

		case "notify:silver:history": { //红包历史

			Intent intent1 = new Intent(mContext, RecodeCashActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(intent1);
		}
		break;

		case "mission:live-guess:notify":{ //领取红包通知

			LiveGuessNotifyMessage liveGuessNotifyMessage = (LiveGuessNotifyMessage) message.getContent();

			Intent intentGuess = new Intent(mContext,LiveAnswerReadyActivity.class);
			// The activity id is passed as a String; for example, id 12 becomes "12".
			intentGuess.putExtra("live_guess_activity_id",String.valueOf(liveGuessNotifyMessage.getId()));
			// Only NEW_TASK is set here, so unlike the other launches, screens above an existing
			// instance are not cleared.
			intentGuess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intentGuess);

		}break;
		}

	}

	/**
	 * Plays a raw sound once; the player releases itself when the sound ends.
	 */
	public static void playSound(Context context, int resId) {
		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// without a separate prepare call.
		mPlayer = MediaPlayer.create(context, resId);
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releasing in the completion callback frees the player's resources once its sound
				// ends; the player must not be used after this point.
				mp.release();
			}
		});
		mPlayer.start();
	}

	private static void getCity(Context context) {

		// Two independent posts are sent back to back and neither waits for the other, so the two
		// preference keys can update in either order, and one can succeed while the other fails.
		OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1146/android")
				.build().execute(new StringCallback() {

			// Network failures are ignored, and any city data stored earlier stays in place.
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject dataJson = new JSONObject(response);
					// Only a status equal to the expected code stores data; any other status shows
					// the server's msg as a toast. A response that is not JSON or lacks status
					// ends in the JSONException handler and changes nothing.
					if (dataJson.getString("status").equals("100000")) {
						Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());

						// The whole raw response is cached under city_data, not just a data field,
						// so readers must parse it again.
						PreferencesUtils.putString(context, "city_data", response);

					} else {
						ToastMessage.showToast(context, dataJson.getString("msg"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		//不限区域接口
		OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1151/android")
				.build().execute(new StringCallback() {

			// Failures of the second request are ignored too, leaving city_data_buxian as it was.
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject dataJson = new JSONObject(response);
					if (dataJson.getString("status").equals("100000")) {

						// The second list goes to its own key, city_data_buxian, with the same
						// success and failure handling as the first request.
						PreferencesUtils.putString(context, "city_data_buxian", response);

					} else {
						ToastMessage.showToast(context, dataJson.getString("msg"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取接听直播数据
	 */
	private static void getComeLive(String record_id, final Context context) {
		// The live record id is wrapped in a ComeLiveRoomParam, whose toString output is sent as
		// the data form field.
		ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
		comeLiveRoomParam.setLive_record_id(record_id);

		// Like the other requests, this sends the app version code and a bearer token read from
		// preferences under app_token.
		OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1106/android")
				.addParams("data", comeLiveRoomParam.toString())
				.build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {

				// Failures are only logged: the user sees nothing and no screen opens.
				Log.i("1106/android", e.toString());


			}

			@Override
			public void onResponse(String response, int id) {
				Log.i("1106/android", response);
				try {
					JSONObject dataJson = new JSONObject(response);
					if(dataJson.getString("status").equals("100000")) {
						// After the status check on the raw JSON passes, Gson parses the same
						// response a second time into ComeLiveEntity.
						ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
						if (comeLiveEntity.getData() != null) {
							// Both branches launch BN_PlayActivity with the same extras. They
							// differ only in Child_stream_id, which is the server's list when
							// present and a new empty list when it is null, so the player screen
							// receives a list either way.
							if (comeLiveEntity.getData().getChild_stream_id() != null) {
								Intent intent1 = new Intent(context, BN_PlayActivity.class);
								intent1.putExtra("streamID", comeLiveEntity.getData().getMix_stream_id());
								intent1.putExtra("ChannelID", comeLiveEntity.getData().getChannel_id());
								intent1.putExtra("targetId", comeLiveEntity.getData().getChatroom_id());

								intent1.putExtra("userid", comeLiveEntity.getData().getApp_uid());
								intent1.putExtra("username", comeLiveEntity.getData().getApp_nickname());
								intent1.putExtra("live_record_id", record_id);
								intent1.putStringArrayListExtra("Child_stream_id", comeLiveEntity.getData().getChild_stream_id());
								// invite_stream_id and live_type are sent as empty strings, and
								// live_record_id is the id passed in rather than a value from the
								// response.
								intent1.putExtra("invite_stream_id", "");
								intent1.putExtra("live_type", "");
								intent1.putExtra("is_first_join", comeLiveEntity.getData().is_first_join());
								intent1.putExtra("anchor_status", comeLiveEntity.getData().getAnchor_status());
								intent1.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
								intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

								intent1.putExtra("house_id",comeLiveEntity.getData().getHouse_id());
								intent1.putExtra("broker_avatar",comeLiveEntity.getData().getAvatar());

								context.startActivity(intent1);
							} else {
								Intent intent1 = new Intent(context, BN_PlayActivity.class);
								intent1.putExtra("streamID", comeLiveEntity.getData().getMix_stream_id());
								intent1.putExtra("ChannelID", comeLiveEntity.getData().getChannel_id());
								intent1.putExtra("targetId", comeLiveEntity.getData().getChatroom_id());

								intent1.putExtra("userid", comeLiveEntity.getData().getApp_uid());
								intent1.putExtra("username", comeLiveEntity.getData().getApp_nickname());
								intent1.putExtra("live_record_id", record_id);
								intent1.putStringArrayListExtra("Child_stream_id", new ArrayList<String>());
								intent1.putExtra("invite_stream_id", "");
								intent1.putExtra("live_type", "");
								intent1.putExtra("is_first_join", comeLiveEntity.getData().is_first_join());
								intent1.putExtra("anchor_status", comeLiveEntity.getData().getAnchor_status());
								intent1.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
								intent1.putExtra("house_id",comeLiveEntity.getData().getHouse_id());
								intent1.putExtra("broker_avatar",comeLiveEntity.getData().getAvatar());

								intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(intent1);
							}
						} else {
							// A success status with no data object shows a toast and opens
							// nothing.
							ToastMessage.showToast(context, "数据为空");
						}
					}else{
						ToastMessage.showToast(context,dataJson.getString("msg"));
					}
				} catch (Exception e) {
					// The catch covers Exception, so JSON and Gson parsing failures are printed
					// instead of propagating out of the callback.
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * 更新广告图
	 */
	private static void getAdvertisementimage(final Context context) {

		// Asks for the current advertisement list; no data parameter is sent besides the app
		// version and token.
		OkHttpUtils.post().
				addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1171/android")
				.build().execute(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject dataJson = new JSONObject(response);
					if(dataJson.getString("status").equals("100000")){

						AdvertisementEntity advertisementEntity = new Gson().fromJson(response,AdvertisementEntity.class);

						// An empty list loads nothing, so the cache cleared by deleteCache stays
						// without replacement.
						if(advertisementEntity.getData().size()>0){

							for(int i = 0; i<advertisementEntity.getData().size();i++){

								// Each entry's image_url is passed to AdvertisementLoading with
								// the entry's id turned into a String as the second argument; for
								// example, id 5 with url u becomes loadingurl(u, "5").
								AdvertisementLoading.getInstance().loadingurl(advertisementEntity.getData().get(i).getImage_url(),advertisementEntity.getData().get(i).getId()+"");

							}

						}

					}else{
						// A non-success status only shows msg, and no images are loaded.
						ToastMessage.showToast(context,dataJson.getString("msg"));
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});

	}
}
