/*
 * Supplies rows for a gift picker and keeps at most one gift flagged through changeState. getView
 * reuses a row or inflates a new one, then fills in the name, the silver value and the image. It
 * also attaches a new scale animation to the image. A flagged gift gets the liwu_dui background
 * and its animation started; every other gift gets liwu_lian and its animation cancelled.
 * changeState moves the flag and notifies the list, and the redraw makes getView read each item's
 * flage again.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;

import java.util.List;

public class GIftAdapter extends BaseAdapter {
    private Context mContext;
    List<GiftListEntity.DataBean> mGifts;
    /**
     * Replaced on every getView call, so it only refers to the animation built for the most
     * recently drawn row.
     */
    ScaleAnimation animation;


    public GIftAdapter(Context c, List<GiftListEntity.DataBean> gifts) {
        mContext = c;
        mGifts = gifts;
    }

    @Override
    public int getCount() {
        return mGifts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the gift, so callers have to index the gift list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Lets changeState clear the previous pick directly instead of scanning the whole list.
     */
    private int lastPosition = -1;//初始位置为-1

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_gift_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置缩放动画
        animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);//放大和缩小的时间
        animation.setRepeatCount(2000);//设置动画重复次数
        // A fresh animation is attached to every row's image on each call, before the flage check
        // decides whether to start or cancel it.
        viewHolder.mImageView4.setAnimation(animation);//给组件播放动画效果

        viewHolder.mTextView8.setText(mGifts.get(position).getName());
        viewHolder.num.setText(mGifts.get(position).getSilver());
        Glide.with(mContext).load(mGifts.get(position).getImage_url()).into(viewHolder.mImageView4);
        // Both branches set the background, so a recycled row never keeps the previous gift's
        // selected look.
        if (mGifts.get(position).isFlage()) {
            viewHolder.mCheckBox.setBackgroundResource(R.mipmap.liwu_dui);

            //播放动画
            animation.startNow();
        } else {
            //设置背景
            viewHolder.mCheckBox.setBackgroundResource(R.mipmap.liwu_lian);
            //取消动画
            if (animation!=null){
                viewHolder.mImageView4.setAnimation(animation);//给组件播放动画效果
                animation.cancel();
            }
        }
        return convertView;
    }

    /**
     * 刷新checkbox状态
     *
     * @param postion
     */
    public void changeState(int postion) {
        // Clears the earlier pick before flagging the new one, so only one item is flagged. Both
        // indexes must still be valid in mGifts.
        if (lastPosition != -1)
            mGifts.get(lastPosition).setFlage(false);
        mGifts.get(postion).setFlage(true);
        // For example, picking 3 after 1 sets gift 1 to false and gift 3 to true, and stores 3
        // here.
        lastPosition = postion;
        // Notifying observers makes the list redraw its rows, and that redraw is what applies the
        // new flags through getView.
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();

    }

    /**
     * mCheckBox is an ImageView whose background resource shows whether the gift is selected.
     */
    static class ViewHolder {

        @Bind(R.id.checkBox)
        ImageView mCheckBox;
        @Bind(R.id.imageView4)
        ImageView mImageView4;
        @Bind(R.id.gitf_name)
        TextView mTextView8;
        @Bind(R.id.num)
        TextView num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
