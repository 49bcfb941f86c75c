/*
 * Binds each friend request to a row: circle-cropped avatar, nickname, message, status button and
 * time label. is_agree picks the button: -1 is a disabled 等待验证, 0 an enabled 同意, 1 a disabled 已添加.
 * TimeUtils sorts rows into 近三天 and 三天前. The first row bound in each group stores a key of
 * created_at plus source_id, and only rows whose key matches a stored one show the label; the
 * others show the divider view. This grouping state lives in adapter fields and is reset whenever
 * position 0 is bound, so it assumes binding starts from the top.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.base.TimeUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewFriendAdapter extends CommonAdapter<VerfiyFriend> {

    private OnItemClickListener onItemClickListener;
    /**
     * Source info of the row being bound, overwritten on every convert call.
     */
    VerfiyFriend.Source_infoEntity broker;

    /**
     * Resolved once in the constructor and reused for every row's status colours.
     */
    private int white;
    private int light_gray;

    public NewFriendAdapter(Context context, List<VerfiyFriend> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

        white = context.getResources().getColor(R.color.white);
        light_gray = context.getResources().getColor(R.color.gray_aaa);
    }

    /**
     * 1 means no row of that group has claimed the label since the last reset; the value is raised
     * after the first row claims it.
     */
    private int threein = 1;
    private int threeout = 1;

    /**
     * Key (created_at followed by source_id) of the row that carries each group's label; empty
     * until a row claims it.
     */
    private String mThreein = "";
    private String mThreeout = "";

    @Override
    public void convert(ViewHolder helper, final VerfiyFriend item, final int position) {

        // Binding position 0 clears the grouping, so a pass from the top picks each group's head
        // again.
        if (position == 0) {
            threein = 1;
            threeout = 1;
            mThreein = "";
            mThreeout = "";
        }


        broker = item.getSource_info();
        // -1等待验证  0待同意  1已同意
        final String remark = item.getMessage();
        final int agree = item.getIs_agree();

        final TextView textView = helper.getView(R.id.tv_status);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivHead = helper.getView(R.id.iv_header);
        ImageView view = helper.getView(R.id.iv_level);
        TextView mTvTime = helper.getView(R.id.tv_time);

        View sysview = helper.getView(R.id.group_system_view);

        String favicon = broker.getAvatar();
        CropCircleTransformation cropCircleTransformation = new CropCircleTransformation(mContext);
        Glide.with(mContext).load(favicon).bitmapTransform(cropCircleTransformation).into(ivHead);

        tvContent.setText(remark);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(broker.getNickname());
        // Values other than -1, 0 and 1 leave the status view as the recycled row had it.
        switch (agree) {
            case -1:
                textView.setText("等待验证");
                textView.setTextColor(light_gray);
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setEnabled(false);
                break;
            case 0:
                textView.setText("同意");
                textView.setTextColor(white);
                textView.setBackgroundResource(R.drawable.shape_green_radio14);
                textView.setEnabled(true);
                break;
            case 1:
                textView.setText("已添加");
                textView.setTextColor(light_gray);
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setEnabled(false);
                break;
        }


        //在一个typewindow 中间 只出现两个时间段
        if (item.getCreated_at() != null) {
            //会话中是否有时间  会话中的不同时间进行分组
            Long created_time = Long.valueOf(item.getCreated_at());

            String timeRange = TimeUtils.getTimeFriend(created_time);


            mTvTime.setText(timeRange);

            // Only the first row in a group shows the label; later rows show the divider instead.
            if (timeRange.equals("近三天")) {
                if (threein == 1) {
                    mTvTime.setVisibility(View.VISIBLE);
                    sysview.setVisibility(View.GONE);
                    mThreein = item.getCreated_at() + "" + item.getSource_id();
                    threein++;
                } else {
                    mTvTime.setVisibility(View.GONE);
                    sysview.setVisibility(View.VISIBLE);

                }

            } else if (timeRange.equals("三天前")) {
                if (threeout == 1) {
                    mTvTime.setVisibility(View.VISIBLE);
                    sysview.setVisibility(View.GONE);
                    mThreeout = item.getCreated_at() + "" + item.getSource_id();
                    threeout++;

                } else {
                    mTvTime.setVisibility(View.GONE);
                    sysview.setVisibility(View.VISIBLE);

                }

            }

            // Overrides the visibility set above from the stored keys. A row that became a group
            // head keeps its label when it is bound again later, even though the counter already
            // reads 2.
            String mater = item.getCreated_at() + "" + item.getSource_id();

            if (mThreein.equals(mater) || mThreeout.equals(mater)) {

                mTvTime.setVisibility(View.VISIBLE);
                sysview.setVisibility(View.GONE);


            } else {
                mTvTime.setVisibility(View.GONE);
                sysview.setVisibility(View.VISIBLE);

            }


        }


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a pending request (agree 0) reacts. The button switches to 已添加 locally at
                // once, before the server answers.
                if (onItemClickListener != null && agree == 0) {
                    onItemClickListener.agreeClick(position);
                    textView.setText("已添加");
                    textView.setTextColor(light_gray);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setEnabled(false);
                }
            }
        });

        // Reports the position to the listener, which looks up the row in its own list.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.headClick(position);
                }
            }
        });
    }


    public interface OnItemClickListener {
        void agreeClick(int position);

        void headClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
