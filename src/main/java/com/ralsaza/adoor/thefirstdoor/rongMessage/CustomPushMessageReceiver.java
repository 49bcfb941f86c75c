package com.ralsaza.adoor.thefirstdoor.rongMessage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralsaza.adoor.thefirstdoor.db.DBDao;
import com.ralsaza.adoor.thefirstdoor.db.User;
import com.ralsaza.adoor.thefirstdoor.fragment.activity.NewFriendActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordActivity;
import com.ralsaza.adoor.thefirstdoor.takemoney.TakeMoneyActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Handles push notification clicks and routes each one by its target id.
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {

    private DBDao dbDao;
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returns false, so arrival is not taken over here.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        boolean isClick = false;

        Log.i("CustomPushMessageReceiver",""+pushType);

        // Only Xiaomi clicks are routed and reported as handled. Every other push type returns
        // false.
        if (pushType == PushType.XIAOMI) {

            //　小米
            RongPushClick(context,pushNotificationMessage);

            isClick = true;
        }
        return isClick;
    }

    public void RongPushClick(Context context,PushNotificationMessage pushNotificationMessage){

        Log.i("RongPushClick",""+pushNotificationMessage.getSenderId()+"----"+pushNotificationMessage.getSenderName()+"---"+pushNotificationMessage.getTargetId());

        // Conversations opened from a push always use type value 1.
        Conversation.ConversationType conversationType= Conversation.ConversationType.setValue(1);
        String fromUserId = pushNotificationMessage.getTargetId();

        // targetId must be non-null. The fixed ids small_msg, liverecord and greet open their
        // screens, one-notification does nothing, and any other value is treated as a user id.
        if (fromUserId.equals("small_msg")) {
            Intent intent = new Intent(context, TakeMoneyActivity.class);
            context.startActivity(intent);

        } else if (fromUserId.equals("liverecord")) {

            Intent intent = new Intent(context, ZhiBoRecordActivity.class);
            // a receiver's context is not an activity's: the screen needs a task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (fromUserId.equals("greet")) {
            Intent intent = new Intent(context, NewFriendActivity.class);
            context.startActivity(intent);
        }  else if (fromUserId.equals("one-notification")) {
            return;
        } else{
            Log.i("RongPushClick",fromUserId+"========");
            // Created once on first use and reused for later clicks.
            if (dbDao == null) {
                dbDao = new DBDao(context);
            }



            User user = dbDao.find(fromUserId);
        // The user must be found in the local database, because its nickname becomes the
        // conversation title.
        RongIM.getInstance().startConversation(context, conversationType, fromUserId, user.getUnikename()+"");
        }


    }

}
