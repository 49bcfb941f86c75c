/*
 * Shows friend search results as list rows, each with avatar, level icon, sex icon, display name,
 * ID, phone, a live badge and an optional checkbox. getView reads one FriendListEntity.DataBean
 * per row, reusing the ButterKnife holder stored in the recycled view's tag. Taps on the live
 * badge call getComeLive, which posts the live id to the server and opens BN_PlayActivity from the
 * reply. The adapter's list is shared by reference with whoever passed it in, so updateListView
 * and clearDeviceList change what every caller holding that list sees.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TripartititeSearchAdapter extends BaseAdapter{

    private Context mContext;

    /**
     * Same list object the caller passed in, not a copy; getCount, getItem and getView index
     * straight into it.
     */
    private List<FriendListEntity.DataBean> list = null;


    public TripartititeSearchAdapter(Context mContext, List<FriendListEntity.DataBean> list) {
        this.mContext = mContext;
        this.list = list;


    }
    /**
     * Swaps in the new list reference and redraws; the old list is left untouched.
     */
    public void updateListView(List<FriendListEntity.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The row id is just the position, so ids are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final FriendListEntity.DataBean mContent = list.get(position);
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; a recycled view carries its
        // holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tripartiteitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Any exception inside this block stops the remaining binding steps for the row, but the
        // phone-icon listener set after the block is still attached.
        try {
            viewHolder.mCatalog.setVisibility(View.GONE);
            // Copies avatar into avatar_image and id into friend_uid on the shared item each time
            // the row is drawn; Glide below loads avatar_image.
            mContent.setAvatar_image(mContent.getAvatar());
            mContent.setFriend_uid(mContent.getId());

            // Any value other than "male", including null, gets the second icon.
            if ("male".equals(mContent.getSex())) {
                viewHolder.mSex.setImageResource(R.mipmap.nan_new);
            } else {
                viewHolder.mSex.setImageResource(R.mipmap.nv_new);
            }
            //设置等级
            try {
                // If the level conversion or the rank lookup throws, the icon is cleared so a
                // recycled row does not keep the previous row's level.
                Rank.getInstance().selectRank(Integer.valueOf(mContent.getLevel()), viewHolder.mLevel);
            } catch (Exception e) {
                viewHolder.mLevel.setImageDrawable(null);
            }

            viewHolder.mNickname.setText(mContent.getNickname());

            // A non-empty friend note replaces the nickname as the shown name.
            if (TextUtil.isEmpty(mContent.getFriend_note())) {
                viewHolder.mNickname.setText(mContent.getNickname());
            } else {
                viewHolder.mNickname.setText(mContent.getFriend_note());
            }

            viewHolder.mId.setText("ID:" + mContent.getUuid());
            viewHolder.mPhone.setText(mContent.getMobile());

            // The listener captures this row's item, so a recycled view always acts on the item it
            // was last bound to.
            viewHolder.mLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("getLive_id","========"+mContent.getLive_id());
                    getComeLive(String.valueOf(mContent.getLive_id()));

                }
            });



            Glide.with(mContext).load(mContent.getAvatar_image()).into(viewHolder.mMyAllyItemIcon);
            // The badge is shown or hidden on every bind so a recycled row never keeps the
            // previous row's state.
            if (mContent.isIs_live()) {
                viewHolder.mLive.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLive.setVisibility(View.GONE);
            }

            viewHolder.mMyAllyItemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            // Both branches set the state explicitly because the checkbox may come from a recycled
            // row.
            if(mContent.is_choose()){//是否选中
                viewHolder.mCheckBox.setChecked(true);
            }else{
                viewHolder.mCheckBox.setChecked(false);
            }

            // When shown, rows that are live use the select_sex_hui drawable and other rows use
            // select_sex.
            if(mContent.is_show()){//是否显示
                viewHolder.mCheckBox.setVisibility(View.VISIBLE);
                if(mContent.isIs_live()){
                    viewHolder.mCheckBox.setButtonDrawable(R.drawable.select_sex_hui);
                }else{
                    viewHolder.mCheckBox.setButtonDrawable(R.drawable.select_sex);
                }
            }else{
                viewHolder.mCheckBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // The dialed URI is "tel:" plus the mobile number; the nickname is passed along to RingUp.
        viewHolder.mPhoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingUp.getInstance().call(mContext,"tel:" + mContent.getMobile(),mContent.getMobile(),mContent.getNickname());

            }
        });
    return view;
}

    /**
     * 清空数据
     */
    public void clearDeviceList() {
        // Clears the shared list in place, so the caller's list becomes empty too; a null list is
        // skipped but the view still redraws.
        if (list != null)
            list.clear();
        notifyDataSetChanged();

    }

    static class ViewHolder {
        @Bind(R.id.catalog)
        TextView mCatalog;
        @Bind(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.id)
        TextView mId;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.live)
        TextView mLive;
        @Bind(R.id.phone_img)
        ImageView mPhoneImg;
        @Bind(R.id.ck_choose)
        CheckBox mCheckBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Writes a checkbox change back into the item at the given position and sends a broadcast so
     * listeners can react to the new selection.
     */
    class MyAdapterListener implements CompoundButton.OnCheckedChangeListener {
        private  int position;
        private ViewHolder mViewHolder;

        public MyAdapterListener(int pos, ViewHolder viewHolder){
            position = pos;
            mViewHolder = viewHolder;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(isChecked){
                list.get(position).setIs_choose(true);
            }else{
                list.get(position).setIs_choose(false);
            }
            // Receivers registered for the action string "TONGXUNBROADCASTRECEIVER" are told that
            // a selection changed; no extras are attached.
            Intent tongXunBroadcast=new Intent("TONGXUNBROADCASTRECEIVER");
            mContext.sendBroadcast(tongXunBroadcast);
        }
    }

    /**
     * Posts app_version, a Bearer token read from the "app_token" preference and the serialized
     * room parameter to the "1106/android" endpoint, then starts playback from the reply. mContext
     * must be an Activity here, and an ADoorActivity when a child stream id is present; otherwise
     * the cast throws inside the try and is only printed.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1106/android")
                .addParams("data", comeLiveRoomParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1106/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only a status of "100000" leads to parsing the full reply; any other
                            // status shows the server's msg text as a toast.
                            if (dataJson.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                ComeLiveEntity comeLiveEntity = gson.fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // When the reply has no child stream id, an empty list is
                                    // passed in its place; the remaining arguments are the same in
                                    // both branches.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        BN_PlayActivity.actionStart((ADoorActivity) mContext, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id,
                                                comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    } else {
                                        BN_PlayActivity.actionStart((Activity) mContext, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id,
                                                new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    }
                                } else {
                                    ToastMessage.showToast((Activity) mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast((Activity) mContext, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
