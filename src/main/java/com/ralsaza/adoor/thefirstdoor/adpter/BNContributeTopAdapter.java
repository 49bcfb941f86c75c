/*
 * Renders a contribution ranking list from ContributeTopEntity.DataBean items, marking the first
 * three places with medal images and later places with their number. For each row with a user,
 * createView shows the avatar, level, nickname, sex and silver total, and chooses between a follow
 * button and a followed marker based on isFollowed. The follow button posts a follow request; on
 * success it marks the item followed and, if the row still shows that position, swaps the button
 * for the marker. The marker and the row open the user's detail screen, and rows without a user
 * are blanked.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list and context used in createView come from MBaseAdapter.
 */
public class BNContributeTopAdapter extends MBaseAdapter<ContributeTopEntity.DataBean> {

    public BNContributeTopAdapter(List<ContributeTopEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        // Inflating once and caching the holder in the tag means a recycled row skips the id
        // lookups.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_contributetop_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ContributeTopEntity.DataBean listData = list.get(position);
        // Each branch sets both rank views, because a recycled row may arrive showing the other
        // one.
        if (position == 0) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRank_img.setVisibility(View.VISIBLE);
            viewHolder.mTvRank_img.setBackgroundResource(R.mipmap.bn_gold_medal);
        }else if (position == 1) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRank_img.setVisibility(View.VISIBLE);
            viewHolder.mTvRank_img.setBackgroundResource(R.mipmap.bn_silver_medal);
        }else if (position == 2) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRank_img.setVisibility(View.VISIBLE);
            viewHolder.mTvRank_img.setBackgroundResource(R.mipmap.bn_copper_medal);
        }else {
            // Past the medals, the rank is the 1-based position; for example, position 3 shows
            // "4".
            viewHolder.mTvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank_img.setVisibility(View.GONE);
            viewHolder.mTvRank.setText(position + 1 + "");
        }

        // Rows without an appuser skip field binding and listener setup and are shown blank.
        if (listData != null && listData.getAppuser() != null) {
            // Avatar loading goes through ImageLoaderUtil here, while the blank branch clears the
            // view with Glide.
            ImageLoaderUtil.getInstance().loadImage(listData.getAppuser().getAvatar(), viewHolder.mIvItemPortrait);
            Rank.getInstance().selectRank(listData.getAppuser().getLevel(), viewHolder.mImgRank);
            viewHolder.mNickname.setText(listData.getAppuser().getNickname());
            // Only the exact string "male" gives the man icon; any other value, such as "Male" or
            // "female", gives the woman icon.
            if (listData.getAppuser().getSex().equals("male")){
                viewHolder.mImgSex.setBackgroundResource(R.mipmap.bn_man);
            }else {
                viewHolder.mImgSex.setBackgroundResource(R.mipmap.bn_woman);
            }
            viewHolder.mContributeNum.setText("贡献度  "+listData.getSilver_all()+"赏银");

            // Exactly one of the marker and the button is made visible, so a recycled row never
            // shows both.
            if (listData.isFollowed()){
                viewHolder.mRight.setVisibility(View.VISIBLE);
                viewHolder.mAttentionBtn.setVisibility(View.GONE);
            }else {
                viewHolder.mAttentionBtn.setVisibility(View.VISIBLE);
                viewHolder.mRight.setVisibility(View.GONE);
            }

            // The tag records which position this button was last bound to, and the response
            // handler compares against it later.
            final ViewHolder holder=viewHolder;
            holder.mAttentionBtn.setTag(position);
            viewHolder.mAttentionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request always asks to add a follow of type broker for this row's user
                    // id.
                    AttentionParam param = new AttentionParam();
                    param.setFollow_sta("add");
                    param.setFollow_type("broker");
                    param.setBroker_uid(listData.getAppuser().getId() + "");
                    OkHttpUtils
                            .post()
                            .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                            .addHeader("Authorization",
                                    "Bearer " + PreferencesUtils.getString(context, "app_token"))
                            .url(Urls.WEB_SERVER_PATH + "1085/android")
                            .addParams("data", param.toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.i("1085/android", "==========" + e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.i("1085/android", response);
                                    try {
                                        JSONObject dataJson = new JSONObject(response);
                                        // Any other status leaves the row as it is and shows
                                        // nothing.
                                        if (dataJson.getString("status").equals("100000")) {
                                            ToastMessage.showToast(context, "关注成功");
                                            // The views are changed only if the button still
                                            // carries this position. For example, if a request
                                            // from position 4 returns after the row was rebound to
                                            // position 9, the tag holds 9 and the views stay as
                                            // they are.
                                            if (Integer.valueOf(position).equals(holder.mAttentionBtn.getTag())) {
                                                holder.mHasFollow.setVisibility(View.GONE);
                                                holder.mRight.setVisibility(View.VISIBLE);
                                                holder.mAttentionBtn.setVisibility(View.GONE);
                                            }
                                            // The item is marked followed even when the row has
                                            // moved on, so the next bind of its position shows the
                                            // marker.
                                            listData.setFollowed(true);
                                        }
                                    } catch (JSONException e) {
                                        // A reply without a status, or one that is not JSON, lands
                                        // here and changes nothing.
                                        e.printStackTrace();
                                    }
                                }
                            });

                }
            });
            // The marker and the row share one navigation rule: brokers open
            // BNBorkerDetailActivity and others open UserDetailActivity, each receiving the user
            // id under "broker_id".
            viewHolder.mRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listData.getAppuser().isIs_broker()){
                        Intent intent= new Intent(context,BNBorkerDetailActivity.class);
                        intent.putExtra("broker_id",listData.getAppuser().getId());
                        context.startActivity(intent);
                    }else {
                        Intent intent= new Intent(context,UserDetailActivity.class);
                        intent.putExtra("broker_id",listData.getAppuser().getId());
                        context.startActivity(intent);
                    }
                }
            });
            viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listData.getAppuser().isIs_broker()){
                        Intent intent= new Intent(context,BNBorkerDetailActivity.class);
                        intent.putExtra("broker_id",listData.getAppuser().getId());
                        context.startActivity(intent);
                    }else {
                        Intent intent= new Intent(context,UserDetailActivity.class);
                        intent.putExtra("broker_id",listData.getAppuser().getId());
                        context.startActivity(intent);
                    }
                }
            });

        } else {
            // A recycled row shows no earlier user and its row click opens nobody.
            Glide.clear(viewHolder.mIvItemPortrait);
            viewHolder.mIvItemPortrait.setImageDrawable(null);
            viewHolder.mImgRank.setImageDrawable(null);
            // The sex icon is set as a background, so it is cleared with resource 0 rather than
            // through the image drawable.
            viewHolder.mImgSex.setBackgroundResource(0);
            viewHolder.mNickname.setText("");
            viewHolder.mContributeNum.setText("");
            // With both follow views hidden, their listeners from an earlier bind cannot be
            // reached.
            viewHolder.mRight.setVisibility(View.GONE);
            viewHolder.mAttentionBtn.setVisibility(View.GONE);
            viewHolder.mRelativeLayout.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the row's views for reuse; the constructor fills each field from the layout id in its
     * annotation.
     */
    static class ViewHolder {
        @Bind(R.id.tvRank)
        TextView mTvRank;
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.imgRank)
        ImageView mImgRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.has_follow)
        TextView mHasFollow;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.contribute_num)
        TextView mContributeNum;
        @Bind(R.id.attention_btn)
        Button mAttentionBtn;
        @Bind(R.id.right)
        ImageView mRight;
        @Bind(R.id.tvRank_img)
        ImageView mTvRank_img;
        @Bind(R.id.ll)
        RelativeLayout mRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
