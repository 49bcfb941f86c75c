/*
 * Fills an AdapterView with one row per review in mList. Each row shows the avatar, nickname, sex
 * and rank icons, the invite type as a colored label, the review time and text, a star rating and
 * a grid of review tags. getView inflates item_review only when no recycled row is given and keeps
 * the bound views in a ViewHolder stored as the row's tag. It then rewrites each part of the row
 * from the entry at that position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.PeopleReviewEntity;
import com.ralsaza.adoor.thefirstdoor.pop.StarRatingView;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class PeopleReViewAdapter extends BaseAdapter {

    public PeopleReViewAdapter(List<PeopleReviewEntity.DataBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    List<PeopleReviewEntity.DataBean> mList;
    Context mContext;

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.head_img)
        CirImageView mHeadImg;
        @Bind(R.id.name_tv)
        TextView mNameTv;
        @Bind(R.id.invite_type_name)
        TextView mInviteTypeName;
        @Bind(R.id.review_at)
        TextView mReviewAt;
        @Bind(R.id.name_layout)
        LinearLayout mNameLayout;
        @Bind(R.id.desc_tv)
        TextView mDescTv;
        @Bind(R.id.customer_ratingbars)
        StarRatingView mLevelRbv;
        @Bind(R.id.grid_view)
        CustomGridView mGridView;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.rank)
        ImageView mRank;

        Drawable mDefaultTypeBg;

        /**
         * Binds the annotated fields through ButterKnife first, then saves the invite label's
         * background from the layout so that getView can restore it before it picks a
         * type-specific one.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mDefaultTypeBg = mInviteTypeName.getBackground();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_review, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GlideImageLoader.loadHeadImageView(mContext, mList.get(position).getAvatar(), viewHolder.mHeadImg);
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing; the time, nickname and review text below follow the same rule.
        viewHolder.mInviteTypeName.setText("" + mList.get(position).getInvite_type_name());

        // Restores the saved default first because a recycled row still carries the background
        // chosen for its previous item. Without this, an entry with an empty or unknown type would
        // show another entry's color.
        viewHolder.mInviteTypeName.setBackground(viewHolder.mDefaultTypeBg);
        // The five checks are separate ifs, but they compare against distinct strings, so at most
        // one applies. For example, "rent" gives house_type_renfang53_bg, "3" gives
        // house_type_rent53_bg, and any other value keeps the default.
        if (!TextUtils.isEmpty(mList.get(position).getInvite_type()) ) {
            if (mList.get(position).getInvite_type().equals("sale")) {
                viewHolder.mInviteTypeName.setBackground(mContext.getResources().getDrawable(R.drawable.house_type_sale53_bg));
            }
            if (mList.get(position).getInvite_type().equals("rent")) {
                viewHolder.mInviteTypeName.setBackground(mContext.getResources().getDrawable(R.drawable.house_type_renfang53_bg));
            }
            if (mList.get(position).getInvite_type().equals("1")) {
                viewHolder.mInviteTypeName.setBackground(mContext.getResources().getDrawable(R.drawable.house_type_new53_bg));
            }
            if (mList.get(position).getInvite_type().equals("2")) {
                viewHolder.mInviteTypeName.setBackground(mContext.getResources().getDrawable(R.drawable.house_type_two53_bg));
            }
            if (mList.get(position).getInvite_type().equals("3")) {
                viewHolder.mInviteTypeName.setBackground(mContext.getResources().getDrawable(R.drawable.house_type_rent53_bg));
            }
        }
        viewHolder.mReviewAt.setText("" + mList.get(position).getReview_at());
        viewHolder.mNameTv.setText("" + mList.get(position).getNickname());
        viewHolder.mDescTv.setText(""+mList.get(position).getReview());
        // getLevel must hold a plain decimal integer such as "3". A null or non-numeric value
        // makes parseInt throw NumberFormatException, and getView fails; getRating below must meet
        // the same rule.
        Rank.getInstance().selectRank(Integer.parseInt(mList.get(position).getLevel()), viewHolder.mRank);
        // A null sex falls back to the bn_man icon; any non-null value goes to Rank's sexselect
        // together with the sex ImageView.
        if(mList.get(position).getSex() != null){
            Rank.getInstance().sexselect(mList.get(position).getSex(), viewHolder.mSex);
        }else{
            viewHolder.mSex.setImageResource(R.mipmap.bn_man);
        }
        viewHolder.mLevelRbv.setRate(Integer.parseInt(mList.get(position).getRating()));

        // A new CommentAdapter is built for the tag grid on every call, because a recycled row's
        // grid still holds the previous entry's adapter.
        viewHolder.mGridView.setAdapter(new CommentAdapter(mContext, mList.get(position).getReview_tag(),true));
        return convertView;
    }
}
