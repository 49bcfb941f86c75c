/*
 * Shows one fan per row from a CFansEntity.DataBean list, taking the avatar, level, nickname and
 * sex from each item's getAppuser_follow() object. A row's ViewHolder is created with a
 * ButterKnife binding on first inflation and kept in the view's tag for reuse. The level and sex
 * icons are both chosen through Rank.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.CFansEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 粉丝适配器
 */
public class CFansAdapter extends MBaseAdapter<CFansEntity.DataBean> {


    public CFansAdapter(List<CFansEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            // This method inflates through LayoutInflater.from(context) rather than an inherited
            // inflater. With a null root, the layout's root params are not resolved against the
            // list.
            view = LayoutInflater.from(context).inflate(R.layout.activity_c_fans_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final CFansEntity.DataBean listData = list.get(position);

        // The four fields are set whenever the item is non-null; a missing avatar clears the image. Once listData is
        // non-null, getAppuser_follow() must also be non-null.
        if (listData!=null) {

            // With a null avatar, Glide.clear cancels any load still pending from the row's
            // previous item before the image is blanked. This way an old avatar cannot land on the
            // row later.
            if (listData.getAppuser_follow().getAvatar()!=null) {
                // crossFade fades the loaded image in over whatever the view currently shows.
                Glide.with(context).load(listData.getAppuser_follow().getAvatar()).crossFade().into(vh.mIvItemPortrait);
            } else {
                Glide.clear(vh.mIvItemPortrait);
                vh.mIvItemPortrait.setImageDrawable(null);
            }
            Rank.getInstance().selectRank(listData.getAppuser_follow().getLevel(), vh.mImgRank);
            vh.mNickname.setText(listData.getAppuser_follow().getNickname());
            // Sex is chosen through Rank.sexselect here, whereas the task adapters use SexUtils.
            Rank.getInstance().sexselect(listData.getAppuser_follow().getSex(), vh.mImgSex);

        }


        return view;
    }

    /**
     * The constructor calls ButterKnife.bind, and the CFansAdapter binder then fills these
     * package-private fields.
     */
    static class ViewHolder {
        //经纪人头像
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        //经纪人等级
        @Bind(R.id.imgRank)
        ImageView mImgRank;
        //经纪人昵称
        @Bind(R.id.nickname)
        TextView mNickname;
        //性别
        @Bind(R.id.imgSex)
        ImageView mImgSex;




        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
