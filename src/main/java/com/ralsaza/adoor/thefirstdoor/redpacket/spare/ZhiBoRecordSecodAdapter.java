/*
 * Lists the messages of one live stream, each row showing the sender's avatar, nickname, message
 * text, gender icon and a broker or customer badge. Rows sent by the logged-in user get a
 * highlight color on the name, found by comparing the stored "user_id" preference with the sender
 * id. An avatar tap reports its position to the listener set through setOnItemClickListener. The
 * phone and message icons work on their own: the phone icon dials the sender's number and the
 * message icon opens a RongIM private chat.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ZhiBoRecordSecodAdapter extends RecyclerView.Adapter<ZhiBoRecordSecodAdapter.SecondHolder> {
    /**
     * Kept by reference from the caller; a null list counts as zero items.
     */
    private List<ZhiBoDetailBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public ZhiBoRecordSecodAdapter(List<ZhiBoDetailBean> datas) {
        this.mDatas = datas;
    }

    @Override
    public SecondHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_zhibo_record_secod, parent, false);
        return new SecondHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SecondHolder holder, final int position) {
        final ZhiBoDetailBean zhiBoDetailBean = mDatas.get(position);
        holder.tvContent.setText(zhiBoDetailBean.getMessagecontent());
        // The view's context serves image loading, resources, preferences and the click actions
        // below.
        final Context context = holder.tvContent.getContext();
        Glide.with(context).load(zhiBoDetailBean.getCustomerurl()).into(holder.cvHeader);
        String sex = zhiBoDetailBean.getSex();
        // The stored id is read again on every bind, so a change of logged-in user shows up on the
        // next rebind.
        String id = PreferencesUtils.getString(context, "user_id");
        String fromUserId = zhiBoDetailBean.getFromUserId();
        L.e("fromUserId： " + fromUserId + " id: " + id);
        // TextUtils.equals treats two nulls as equal, so a missing stored id and a missing sender
        // id together still get the highlight color.
        if (TextUtils.equals(id, fromUserId)) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.self_color));
        } else {
            // The color is set in both branches because a reused holder would otherwise keep the
            // previous row's color.
            holder.tvName.setTextColor(Color.BLACK);
        }
        holder.tvName.setText(zhiBoDetailBean.getNickname());
        // Any sex value other than "male", including null, shows the female icon.
        Drawable drawable = context.getResources().getDrawable(TextUtils.equals(sex, "male") ? R.mipmap.bn_man : R.mipmap.bn_woman);
        holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        holder.cvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, and the activity looks up the bean in its own list.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (zhiBoDetailBean.isIs_broker()) {
            holder.mBroker.setText("经纪人");
            holder.mBroker.setBackgroundResource(R.mipmap.record_green);
        } else {
            holder.mBroker.setText("客户");
            holder.mBroker.setBackgroundResource(R.mipmap.record_red);
        }

        holder.mphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RingUp receives the mobile number both as a "tel:" URI and as plain text.
                RingUp.getInstance().call(context, "tel:" + zhiBoDetailBean.getMobile(), zhiBoDetailBean.getMobile(), "");
            }
        });

        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates RongIM's user-info cache with this sender's id, nickname and avatar
                // before the private chat is opened.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(zhiBoDetailBean.getFromUserId()),
                        zhiBoDetailBean.getNickname(),
                        Uri.parse(zhiBoDetailBean.getCustomerurl())));
                RongIM.getInstance().startPrivateChat(context, String.valueOf(zhiBoDetailBean.getFromUserId()), zhiBoDetailBean.getNickname());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class SecondHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        CirImageView cvHeader;
        TextView mBroker;
        ImageView mphone;
        ImageView mMessage;

        public SecondHolder(View itemView) {
            super(itemView);
            // Every id must exist in item_zhibo_record_secod, because findViewById returns null
            // for a missing one and binding would then fail.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            cvHeader = (CirImageView) itemView.findViewById(R.id.cv_header);
            mBroker = (TextView) itemView.findViewById(R.id.record_broker);
            mphone = (ImageView) itemView.findViewById(R.id.record_phone);
            mMessage = (ImageView) itemView.findViewById(R.id.record_message);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
}
