/*
 * Shows a FriendMessage as a friend-added card. newView inflates friend_message, and bindView
 * fills three text views from the message. When the message carries an ext object, its greet and
 * msg values are used. Otherwise fixed text is shown with a phone value cut from the content. The
 * summary is the content converted to text.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.rong.message.FriendMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 添加好友
 *
 */
@ProviderTag(messageContent = FriendMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class FriendProvider extends
        IContainerItemProvider.MessageProvider<FriendMessage> {
    private Context context;

    @Override
    public void bindView(View v, int position, FriendMessage friendMessage, UIMessage message) {
       TextView content = (TextView) v.findViewById(R.id.text_content);
        TextView text_greet = (TextView) v.findViewById(R.id.text_greet);
        TextView text_msg = (TextView) v.findViewById(R.id.text_msg);
        content.setText(friendMessage.getContent());
        // Without ext, the greeting and message lines fall back to built-in text.
        if(friendMessage.getExt() != null){
          text_greet.setText(friendMessage.getExt().getGreet());
          text_msg.setText(friendMessage.getExt().getMsg());
        }else{
            // Keeps everything after the first two characters: content "xy12345" gives "12345".
            // Content shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            String phone=friendMessage.getContent().substring(2);

            text_greet.setText("以上是打招呼的内容");
            text_msg.setText("你已添加"+phone+",现在可以开始聊天了。");
        }



    }

    @Override
    public Spannable getContentSummary(FriendMessage friendMessage) {

        // Concatenating with an empty string turns a null content into the text "null" instead of
        // passing null to SpannableString. A null friendMessage still throws.
        return new SpannableString( ""+friendMessage.getContent());
    }

    @Override
    public void onItemClick(View v, int position, FriendMessage friendMessage, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View v, int position, FriendMessage friendMessage, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.friend_message,null);
        return view;
    }
}
