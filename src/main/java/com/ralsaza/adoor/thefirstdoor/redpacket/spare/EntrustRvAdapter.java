/*
 * Binds a list of broker entries into rows that show an avatar, a shortened name, a sex icon, a
 * reward and an entrust button whose colour and label follow the entrusted flag.
 * onCreateViewHolder inflates a row, and EntrustHolder looks up its views once. onBindViewHolder
 * fills those views from the list item at that position and attaches one CusClickListener to the
 * avatar, message, phone and entrust views. That listener routes each click by view id to the
 * OnItemClick callback set through setOnItemClick, passing the bound position.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class EntrustRvAdapter extends RecyclerView.Adapter<EntrustRvAdapter.EntrustHolder> {
    private Context mContext;
    /**
     * The list is held by reference as given; when it is null, getItemCount reports zero rows.
     */
    private List<EntrustBrokerBean> mDatas;

    public EntrustRvAdapter(Context context, List<EntrustBrokerBean> datas) {
        mContext=context;
        mDatas=datas;
    }

    @Override
    public EntrustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_entrustpop_rvlist, parent, false);
        return new EntrustHolder(v);
    }
    /**
     * This may stay null, in which case every click is ignored, because onClick checks it before
     * dispatching.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @Override
    public void onBindViewHolder(EntrustHolder holder, int position) {
        EntrustBrokerBean entrustBrokerBean = mDatas.get(position);
        String nick_name = entrustBrokerBean.getNickname();
        String thumb_image = entrustBrokerBean.getThumb_image();
        String sex = entrustBrokerBean.getSex();
        // Names longer than five characters are cut to their first five and given an ellipsis, so
        // a seven-character name shows as five characters plus "…".
        int length = nick_name.length();
        if (length>5){
            nick_name = nick_name.substring(0, 5
            );//截取左边长度为5的子字符串
            nick_name+="…";
        }
        holder.tvName.setText(nick_name);
        // Any sex value other than exactly "male", including null, shows the woman icon.
        holder.ivSex.setImageResource(TextUtils.equals(sex,"male")?R.mipmap.bn_man:R.mipmap.bn_woman);
        Glide.with(mContext).load(thumb_image).into(holder.civHeader);
        // A new listener is made on each bind and keeps the position from that bind; the four
        // clickable views share it, and it tells them apart by view id.
        CusClickListener cusClickListener=new CusClickListener(holder,position);
        holder.civHeader.setOnClickListener(cusClickListener);
        holder.ivMessage.setOnClickListener(cusClickListener);
        holder.ivPhone.setOnClickListener(cusClickListener);
        boolean entrusted = entrustBrokerBean.isIs_broker_entrusts();
        // The background and the label are both set on every bind, so a recycled row does not keep
        // the previous item's entrusted look.
        holder.tvEntrust.setBackgroundResource(entrusted? R.drawable.gray_shi_bg96:R.drawable.orange_shi_bg);
        holder.tvEntrust.setText(entrusted?"已委托":"委托TA");
        holder.tvEntrust.setOnClickListener(cusClickListener);
        holder.tvReward.setText(entrustBrokerBean.getReward());



    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }
    public static class EntrustHolder extends RecyclerView.ViewHolder{
        CirImageView civHeader;
        TextView tvName;
        TextView tvEntrust;
        ImageView ivSex;
        ImageView ivPhone;
        ImageView ivMessage;
        TextView  tvReward;

        public EntrustHolder(View itemView) {
            super(itemView);
            civHeader=itemView.findViewById(R.id.civ_header);
            tvName=itemView.findViewById(R.id.tv_name);
            tvEntrust=itemView.findViewById(R.id.tv_entrust);
            tvReward=itemView.findViewById(R.id.reward_tv);
            ivSex=itemView.findViewById(R.id.iv_sex);
            ivMessage=itemView.findViewById(R.id.iv_message);
            ivPhone=itemView.findViewById(R.id.iv_phone);
        }
    }

    private class CusClickListener implements View.OnClickListener {
        int position;
        EntrustHolder holder;

        public CusClickListener(EntrustHolder holder, int pos) {
            position = pos;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Clicks from views whose ids match no case fall through the switch without a
            // callback.
            if (onItemClick!=null){
                switch (v.getId()) {
                    case R.id.civ_header:
                        onItemClick.onHeaderClick(position);
                        break;
                    case R.id.iv_message:
                        onItemClick.onMessageClick(position);
                        break;
                    case R.id.iv_phone:
                        onItemClick.onPhoneClick(position);
                        break;
                    case R.id.tv_entrust:
                        onItemClick.onEntrustClick(position);
                        break;

                }

            }

        }
    }

    /**
     * Each method receives the adapter position that was captured when the row was last bound.
     */
    public interface OnItemClick{
        void onHeaderClick(int position);
        void onMessageClick(int position);
        void onPhoneClick(int position);
        void onEntrustClick(int position);
    }
}
