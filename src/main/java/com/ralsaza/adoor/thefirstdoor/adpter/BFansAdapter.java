/*
 * Fills the rows of a fans list from CFansEntity.DataBean items and lets the user open a fan's
 * profile or follow that fan. createView reuses the row's ViewHolder through the view tag, binds
 * the appuser_follow fields, and attaches two click listeners that close over the row's item.
 * Tapping the portrait starts one of two detail activities with the user's id. Tapping the
 * attention box calls is_acttention, which posts a follow request and, on a success status, shows
 * a toast and sends message 1000 to the handler given to the constructor.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.CFansEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BFansAdapter extends HBaseAdapter<CFansEntity.DataBean> {

    /**
     * The handler is handed to the base class, and is_acttention later sends its success message
     * to it through mHandler.
     */
    public BFansAdapter(List<CFansEntity.DataBean> list, Context context, Handler mHandler) {
        super(list, context, mHandler);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated and its holder stored as the tag, while a recycled row gets its
        // holder back from the tag. This means views are looked up only once per row.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_b_fans_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CFansEntity.DataBean listData = list.get(position);
        // Fields are filled whenever listData is non-null. getAppuser_follow() must be
        // non-null whenever listData is, or this throws. With a null avatar, the portrait is cleared.
        if (listData != null) {
            if (listData.getAppuser_follow().getThumb_avatar() != null) {
                Glide.with(context).load(listData.getAppuser_follow().getThumb_avatar()).crossFade().into(viewHolder.mIvItemPortrait);
            } else {
                Glide.clear(viewHolder.mIvItemPortrait);
                viewHolder.mIvItemPortrait.setImageDrawable(null);
            }
            Rank.getInstance().selectRank(listData.getAppuser_follow().getLevel(), viewHolder.mImgRank);
            viewHolder.mNickname.setText(listData.getAppuser_follow().getNickname());
            // The uuid is shown after an "ID：" prefix.
            viewHolder.mTvUuid.setText("ID："+listData.getAppuser_follow().getUuid());
            Rank.getInstance().sexselect(listData.getAppuser_follow().getSex(), viewHolder.mImgSex);
        }

        // Listeners are set again on every bind, so a recycled row acts on its current item and
        // not on the one it showed before.
        viewHolder.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brokers open BNBorkerDetailActivity and everyone else opens UserDetailActivity;
                // both receive the user's id under the same "broker_id" key.
                if (listData.getAppuser_follow().isIs_broker()){
                    Intent intent= new Intent(context,BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id",listData.getAppuser_follow().getId());
                    context.startActivity(intent);
                }else {
                    Intent intent= new Intent(context,UserDetailActivity.class);
                    intent.putExtra("broker_id",listData.getAppuser_follow().getId());
                    context.startActivity(intent);
                }
            }
        });

        viewHolder.mBtnattention.setOnClickListener(new View.OnClickListener() {
            // These two fields live in each listener, one per bind. The click always sets stauts
            // to "add" and sends the type "broker".
            String stauts = "";
            String follow_type = "broker";
            @Override
            public void onClick(View v) {
                stauts = "add";
                is_acttention(""+listData.getAppuser_follow().getId(),stauts,follow_type);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.imgRank)
        ImageView mImgRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.btn_attention)
        CheckBox mBtnattention;
        @Bind(R.id.tv_uuid)
        TextView mTvUuid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 关注和取消关注
     */
    private void is_acttention(String broker_id,final String follow_sta,String follow_type){
        // The parameters are wrapped in an AttentionParam, and its toString form is what is both
        // logged and posted as the data field.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(follow_type);
        Log.i("attentionParam",attentionParam.toString());
        // The POST carries the version code as app_version and the stored app_token as a bearer
        // Authorization header.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization",
                        "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, so the user sees nothing.
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // A status of "100000" counts as success, and the toast text is chosen
                            // from follow_sta. Any other status shows the server's msg text
                            // instead.
                            if (dataJson.getString("status").equals("100000")) {
                                if (follow_sta.equals("add")) {
                                    ToastMessage.showToast(context, "关注成功");

                                } else {
                                    ToastMessage.showToast(context, "取消关注");
                                }

                                // what = 1000 is the signal the handler's owner receives after a
                                // successful follow change.
                                Message msg = new Message();
                                msg.what = 1000;
                                mHandler.sendMessage(msg);

                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks status or msg, ends up here
                            // and is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
