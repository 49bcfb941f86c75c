/*
 * Binds each NearbyBrokerEntity into a list row showing name, distance, gender icon and avatar,
 * with three click targets. The is_friend flag controls both how the action button looks and what
 * it does. Friends get 发消息, which opens a private RongIM chat. Everyone else gets 打招呼, which opens
 * NearbyAddVerifyActivity. Tapping the avatar opens the broker or user detail screen depending on
 * is_broker, and the message text opens CallBrokerActivity with the nickname and id.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.home.CallBrokerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonListAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ListViewHolder;
import com.ralsaza.adoor.thefirstdoor.fragment.activity.NearbyAddVerifyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class NearbyBrokerListAdapter extends CommonListAdapter<NearbyBrokerEntity> {

    public NearbyBrokerListAdapter(Context context, List<NearbyBrokerEntity> list) {
        super(context, list, R.layout.list_item_nearby_broker);

    }

    /**
     * Row views are reused, so every branch here sets the text, icon, colours, background and
     * listeners again. That way nothing from the item previously shown in the view carries over.
     */
    @Override protected void convert(ListViewHolder holder, final NearbyBrokerEntity item) {

        holder.setText(R.id.name_tv, item.getName());

        //距离 是否是好友

        if (item.isIs_friend()) {
            holder.setText(R.id.location_tv, item.getDistance() + "(朋友)");
        } else {
            holder.setText(R.id.location_tv, item.getDistance());

        }

        ImageView mImageMale = holder.getView(R.id.image_male);
        // Resource id 0 clears the image, so a recycled row loses the previous item's gender icon.
        if (item.getSex().equals("1")) {
            mImageMale.setImageResource(R.mipmap.icon_nanxing);
        } else if (item.getSex().equals("2")) {
            mImageMale.setImageResource(R.mipmap.icon_nvxing);
        } else {
            mImageMale.setImageResource(0);
        }
        CircleImageView imageView = holder.getView(R.id.head_img);

        // dontAnimate makes Glide set the loaded image directly, with no transition drawable in
        // between.
        Glide.with(mContext).load(item.getFavicon()).dontAnimate().into(imageView);
        final TextView messageTv = holder.getView(R.id.message_tv);

        final TextView mSayHellow = holder.getView(R.id.say_hellow);

        // Both branches set text, text colour and background together, so switching between friend
        // and non-friend rows fully restyles the button.
        if (item.isIs_friend()) {
            mSayHellow.setText("发消息");
            mSayHellow.setTextColor(getContext().getResources().getColor(R.color.white));
            mSayHellow.setBackgroundResource(R.drawable.green_samll_radio);
        } else {
            mSayHellow.setText("打招呼");
            mSayHellow.setTextColor(getContext().getResources().getColor(R.color.orange));
            mSayHellow.setBackgroundResource(R.drawable.green_little_border);

        }

        // Each listener is created on every bind and captures this call's item, so a click always
        // acts on the entity the row currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (item.isIs_broker() == true) {
                    //我是经纪人
                    Intent intent = new Intent(getContext(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", item.getId());
                    mContext.startActivity(intent);
                } else {
                    //我是用户
                    Intent intent = new Intent(getContext(), UserDetailActivity.class);
                    intent.putExtra("broker_id", item.getId());
                    mContext.startActivity(intent);
                }
            }


        });

        mSayHellow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (item.isIs_friend()) {
                    // 聊天
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(item.getId()), item.getNickname(), Uri.parse(item.getFavicon())));
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getId()), item.getNickname());

                } else {
                    //未添加好友，先加为好友
                    Intent intent = new Intent(mContext, NearbyAddVerifyActivity.class);
                    // Passes the id as a String extra under app_uid. The detail screens instead
                    // receive it as an int extra under broker_id.
                    intent.putExtra("app_uid", item.getId() + "");
                    mContext.startActivity(intent);

                }

            }
        });
        messageTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, CallBrokerActivity.class);
                // Concatenating with "" turns a null nickname into the text "null" instead of
                // passing null.
                intent.putExtra("rim_nickname", item.getNickname()+"");
                intent.putExtra("app_uid", item.getId() + "");
                getContext().startActivity(intent);
            }
        });
    }
}
