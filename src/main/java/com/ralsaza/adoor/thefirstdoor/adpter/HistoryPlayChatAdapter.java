/*
 * Shows a recorded live room's chat history in a list, using one row layout for text messages and
 * another for gift messages. getItemViewType picks the layout from each entry's is_gift flag.
 * getView inflates or reuses a row whose ButterKnife holder sits in the view tag, then fills it
 * from the entry at that position. A gift catalogue, parsed once in the constructor from JSON kept
 * in preferences, is used only to find each gift's image by its code.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryLiveChatEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HistoryPlayChatAdapter extends BaseAdapter {
    private List<HistoryLiveChatEntity.DataBean> mDataBeanList;
    private Context mContext;
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    /**
     * Stays null when the stored JSON is absent or fails to parse, because the exception is only
     * printed; gift rows then get no image.
     */
    GiftListEntity mGiftListEntity;

    public HistoryPlayChatAdapter(List<HistoryLiveChatEntity.DataBean> dataBeanList, Context context) {
        mDataBeanList = dataBeanList;
        mContext = context;
        try {
            String giftListEntity = PreferencesUtils.getString(mContext, "mGiftListEntity");
            mGiftListEntity = new Gson().fromJson(giftListEntity, GiftListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return mDataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gift entries give TYPE_2 and all others TYPE_1, so the returned values stay within 0 and
        // 1, as getViewTypeCount requires.
        if (mDataBeanList.get(position).isIs_gift()) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of values getItemViewType returns, so each layout is recycled only
        // into rows of its own type.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A fresh row is inflated for its type and gets its holder as the tag; a recycled row
        // already carries a holder of the matching type.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.rc_chatroom_message, parent, false);
                    ViewHolder1 holder1 = new ViewHolder1(convertView);
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.rc_customize_message, parent, false);
                    ViewHolder2 holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    ViewHolder1 holder1 = (ViewHolder1) convertView.getTag();
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    ViewHolder2 holder2 = (ViewHolder2) convertView.getTag();
                    convertView.setTag(holder2);
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                ViewHolder1 holder1 = (ViewHolder1) convertView.getTag();
                convertView.setTag(holder1);
                // The nickname and a full-width colon are black and the message text is dark grey,
                // built as HTML font tags and parsed by Html.fromHtml.
                holder1.mMessageContent.setText(Html.fromHtml("<font color='#000000'>" + mDataBeanList.get(position).getNickname() + "：" + "</font>" + "<font color='#333333'>" + mDataBeanList.get(position).getMessagecontent() + "</font>"));
                Rank.getInstance().selectRank(mDataBeanList.get(position).getRank(),holder1.mDengji);
                // Rounded corners of radius 10 with no margin and a 1000 ms fade; loading with the
                // application context keeps the request out of any activity lifecycle.
                Glide.with(MyApplication.mContext)
                        .load(mDataBeanList.get(position).getCustomerurl())
                        .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade(1000)
                        .into(holder1.mMessageHeard);
                break;
            case TYPE_2:
                ViewHolder2 holder2 = (ViewHolder2) convertView.getTag();
                convertView.setTag(holder2);
                holder2.mUsername.setText(mDataBeanList.get(position).getNickname() + "送了一个");

                // Clearing the old request and drawable first keeps a recycled row from showing
                // the previous gift, even when no code matches.
                Glide.clear(holder2.mContent);
                holder2.mContent.setImageDrawable(null);
                if (mDataBeanList.get(position) != null && mGiftListEntity != null) {
                    // Linear scan by gift code; every match starts a load into the same view, and
                    // Glide replaces the earlier request, so the last match wins.
                    for (int i = 0; i < mGiftListEntity.getData().size(); i++) {
                        if (mDataBeanList.get(position).getGift_code().equals(mGiftListEntity.getData().get(i).getCode())) {
                            Glide.with(convertView.getContext())
                                    .load(mGiftListEntity.getData().get(i).getImage_url())
                                    .into(holder2.mContent);
                        }
                    }
                }

                break;

        }
        return convertView;

    }

    /**
     * Text-message row; ButterKnife.bind in the constructor fills these fields through the
     * generated ViewBinder.
     */
    static class ViewHolder1 {
        @Bind(R.id.message_heard)
        CircleImageView mMessageHeard;
        @Bind(R.id.dengji)
        ImageView mDengji;
        @Bind(R.id.info3)
        AutoRelativeLayout mInfo3;
        @Bind(R.id.message_content)
        TextView mMessageContent;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gift row: the sender line and the gift image.
     */
    static class ViewHolder2 {
        @Bind(R.id.username)
        TextView mUsername;
        @Bind(R.id.content)
        ImageView mContent;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
