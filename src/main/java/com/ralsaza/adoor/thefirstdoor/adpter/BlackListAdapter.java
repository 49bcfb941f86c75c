/*
 * Lists blacklisted users, one row per DataBean, and lets the user remove an entry. createView
 * fills avatar, rank, nickname, sex and ID from the entry's appuser, and the row's button calls
 * getDate with that entry's black_app_uid. getDate posts the removal to the server and does not
 * change the list itself. On success it sends message 1000 through the Handler given at
 * construction so its owner can reload; otherwise it shows the server's msg as a toast.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemoveBlackParam;
import com.ralsaza.adoor.thefirstdoor.entity.BlackListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackListAdapter extends HBaseAdapter<BlackListEntity.DataBean> {

    /**
     * mHandler is the channel back to the screen that owns this adapter; getDate depends on it to
     * report a successful removal.
     */
    public BlackListAdapter(List<BlackListEntity.DataBean> list,
                            Context context, Handler mHandler) {
        super(list, context, mHandler);
    }

    /**
     * Rows are reused through the holder kept as the view's tag. Every view is rewritten for each
     * item, so a recycled row shows nothing of the previous entry.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.activity_blacklist_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        final BlackListEntity.DataBean listData=list.get(position);

        // Glide loads the avatar asynchronously. Targeting the same ImageView again replaces the
        // earlier request, which matters when a recycled row is rebound while still loading.
        Glide.with(context).load(listData.appuser.avatar).into(viewHolder.mIvItemPortrait);
        Rank.getInstance().selectRank(listData.appuser.level, viewHolder.mImgRank);
        viewHolder.mNickname.setText(listData.appuser.nickname);
        SexUtils.getInstance().selectSex(listData.appuser.sex, viewHolder.mImgSex);
        viewHolder.mTvUuid.setText("ID："+listData.appuser.uuid);

        viewHolder.mBtnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uid is turned into a String because the param field it is assigned to is a
                // String. The listener captures this row's listData.
                getDate(listData.black_app_uid+"");
            }
        });

        return convertView;
    }

    /**
     * Posts a removal request for one user to 1057/android with the version code, the bearer token
     * read from preferences under app_token, and the param string under data. The result arrives
     * later in the callback.
     */
    public void getDate(String black_app_uid){
        RemoveBlackParam param=new RemoveBlackParam();
        param.black_app_uid=black_app_uid;
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .addParams("data",param.toString())
                .url(Urls.WEB_SERVER_PATH + "1057/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the list and the screen stay unchanged.
                        Log.i("1055/android=======",e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1055/android",response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // on success, message 1000 tells the owner to refresh the list
                            if (jsonObject.getString("status").equals("100000")){
                                Message message=new Message();
                                message.what=1000;
                                mHandler.sendMessage(message);
                            }else {
                                // Unlike the success path, this shows the msg field from the
                                // reply. A reply without msg throws here and ends in the catch.
                                ToastMessage.showToast(context,jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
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
        @Bind(R.id.tv_uuid)
        TextView mTvUuid;
        @Bind(R.id.btn_attention)
        TextView mBtnAttention;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
