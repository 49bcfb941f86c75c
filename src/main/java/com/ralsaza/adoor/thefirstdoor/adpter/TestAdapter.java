/*
 * Shows a ranked list of reward contributors in a RecyclerView, binding avatar, level, sex,
 * nickname and silver contribution for each entry. Each holder gets its views through ButterKnife,
 * records the position it was last bound to, and forwards taps and long presses on the whole row
 * to an optional OnRecyclerViewListener with that position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RewardListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter {
    private static final String TAG = TestAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Stored by reference in the constructor; getItemCount reads its size, so it must not be null.
     */
    private List<RewardListEntity.DataBean.ListBean> list;
    private OnRecyclerViewListener onRecyclerViewListener;

    // 暴露接口
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public TestAdapter(Context context, List<RewardListEntity.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root ignores the item layout's root params, so the row's size
        // comes from the MATCH_PARENT width and WRAP_CONTENT height set next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contributetop_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonViewHolder vh = (PersonViewHolder) viewHolder;
        // Stored on each bind so the click handlers report the row this holder currently shows,
        // for example 3 after the holder is rebound to the fourth entry.
        vh.position = position;
        RewardListEntity.DataBean.ListBean listData = list.get(position);
        // A null entry leaves the holder's views as they were, which on a recycled holder means
        // the previous row's content.
        if (listData != null) {
            // appuser is read without a check, so any non-null entry must carry one.
            Glide.with(mContext).load(listData.appuser.avatar).crossFade().into(vh.mIvItemPortrait);
            Rank.getInstance().selectRank(listData.appuser.level, vh.mImgRank);
            SexUtils.getInstance().selectSex(listData.appuser.sex, vh.mImgSex);
            vh.mNickname.setText(listData.appuser.nickname);
            vh.mContributeNum.setText("贡献度  " + listData.silver_amount + "赏银");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        @Bind(R.id.tvRank)
        TextView mTvRank;
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.imgRank)
        ImageView mImgRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.contribute_num)
        TextView mContributeNum;

        public PersonViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ViewBinder before the
            // listeners are attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        // Callback接口
        @Override
        public void onClick(View v) {
            // With no listener registered a tap does nothing.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }

        // Callback接口
        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                return onRecyclerViewListener.onItemLongClick(position);
            }
            // Returning false leaves the long press unconsumed, so releasing the press can also
            // fire onClick. With a listener set, its boolean is returned instead.
            return false;
        }
    }

    // 回调接口
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
        /**
         * PersonViewHolder returns this value from its long-click handler; true consumes the press.
         */
        boolean onItemLongClick(int position);
    }
}
