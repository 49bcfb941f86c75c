/*
 * Fills rows of brokers found on the map from the invite_broker_item layout and wires each row's
 * actions. The invite/live label posts a Handler Message, 2000 or 1000, carrying the row position.
 * The portrait and the lookback area open BNBorkerDetailActivity with the broker's id. The message
 * icon opens a RongIM private chat and the phone icon dials through RingUp. Tapping the address
 * opens one of three house detail activities, chosen by the house_type given at construction. The
 * uid saved in PreferencesUtils is compared with each item's uuid to block chatting with, calling,
 * or opening the portrait detail of the current user.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindLiveEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.TimeChooseSendMess;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

public class InviteBrokerAdapter extends HBaseAdapter<MapFindLiveEntity.DataBean.LiveListBean> {
    private static String TAG = "InviteBrokerAdapter";
    private TimeChooseSendMess mTimeChooseSendMess;
    /**
     * Same context as the one passed to the base class. It is used for preference reads and writes
     * and for toasts.
     */
    private Context mContext;
    /**
     * Picks the house detail activity in the address click: 1 new, 2 old, 3 rent. Any other value
     * makes that click do nothing.
     */
    private int house_type;
    public InviteBrokerAdapter(List<MapFindLiveEntity.DataBean.LiveListBean> list,final Context context, Handler mHandler,int house_type) {
        super(list, context, mHandler);
        this.mContext=context;
        this.house_type=house_type;
    }

    /**
     * Reuses or inflates the row, fills it from the item at position, and installs fresh listeners
     * on every call.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.invite_broker_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        final MapFindLiveEntity.DataBean.LiveListBean listData = list.get(position);
        Glide.with(context).load(listData.avatar_image).into(VH.mImgPortrait);
        Rank.getInstance().selectRank(listData.level,VH.mRank);
        VH.mTvName.setText(listData.nickname);
        VH.mAddress.setText(listData.project_name);
        SexUtils.getInstance().selectSex(listData.sex,VH.mSex);
        // The label reflects is_live: false shows the invite_live string, true shows the liveing
        // string.
        if(!listData.is_live){
            VH.mInviteLive.setText(R.string.invite_live);
        }else{
            VH.mInviteLive.setText(R.string.liveing);
        }
        // A final copy of the holder lets the click listener read the label's current text.
        final ViewHolder holder = VH;
        VH.mInviteLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the label text, not on is_live. 2000 is sent only when the
                // text equals this literal, so R.string.invite_live must resolve to exactly that
                // text. Any other label sends 1000.
                if("邀请直播".equals(holder.mInviteLive.getText())) {
                    Message msg = new Message();
                    msg.what = 2000;
                    Bundle bundle=new Bundle();
                    bundle.putInt("position",position);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }else{
                    Message msg = new Message();
                    msg.what = 1000;
                    Bundle bundle=new Bundle();
                    bundle.putInt("position",position);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        });
        // The uid is read once per bind, and all three listeners compare against that value. A uid
        // saved later takes effect only when the row is bound again.
        final String strUid = PreferencesUtils.getString(mContext,"uid","");
        VH.mImgPortrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the detail only for another user's item. If getUuid() is null, equals
                // returns false and the detail opens. The isDetail preference is set true before
                // the activity starts.
                if (!strUid.equals(listData.getUuid())) {
                    int userid=listData.broker_uid;
                    Intent intent=new Intent(context,BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id",userid);
                    PreferencesUtils.putBoolean(mContext, "isDetail", true);
                    context.startActivity(intent);
                }
            }
        });

        VH.imgMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For another user, the chat target id is broker_uid as a string and the title is
                // the nickname.
                if (strUid.equals(listData.getUuid())) {
                    ToastMessage.showToast(mContext,"请勿向自己发送消息");
                }else{
                    RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.broker_uid), listData.nickname);
                }
            }
        });
        VH.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null number is reported first, before the self check. Only a non-null number
                // for another user reaches callPhone.
                String phoneNum = listData.secret_mobile;
                if (phoneNum == null) {
                    ToastMessage.showToast(context,"电话号码为空！");
                } else {
                    if (strUid.equals(listData.getUuid())) {
                        ToastMessage.showToast(mContext,"请勿呼叫自己");
                    }else{
                        RingUp.getInstance().callPhone(context,phoneNum);
                    }
                }
            }
        });
        VH.mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every house activity receives house_id plus a "map" extra whose value is also
                // "map".
                Bundle bundle=new Bundle();
                bundle.putString("house_id",listData.house_id);
                bundle.putString("map","map");
                // For example, house_type 2 starts HouseOldInfoActivity. There is no default
                // branch.
                switch (house_type){
                    case 1:
                        Intent intent=new Intent(context,HouseNewInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                    case 2:
                        Intent intent1=new Intent(context,HouseOldInfoActivity.class);
                        intent1.putExtras(bundle);
                        context.startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2=new Intent(context,HouseRentInfoActivity.class);
                        intent2.putExtras(bundle);
                        context.startActivity(intent2);
                        break;
                }
            }
        });

        // Unlike the portrait click, this path has no self check and does not set isDetail.
        VH.lookback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userid=listData.broker_uid;
                Intent intent=new Intent(context,BNBorkerDetailActivity.class);
                intent.putExtra("broker_id",userid);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife through the matching ViewBinder. It is kept as
     * the row's tag so recycled rows skip the lookup.
     */
    public static class ViewHolder {
        @Bind(R.id.ivItemPortrait3)
        CircleImageView mImgPortrait;
        @Bind(R.id.imageView3)
        ImageView mRank;
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.imageView2)
        ImageView mSex;
        @Bind(R.id.textView7)
        TextView mAddress;
        @Bind(R.id.imgMess)
        ImageView imgMess;
        @Bind(R.id.imgPhone)
        ImageView imgPhone;
        @Bind(R.id.inviteLive)
        TextView mInviteLive;
        @Bind(R.id.inviteLayout)
        LinearLayout mInviteLayout;
        @Bind(R.id.lookback)
        LinearLayout lookback;
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
