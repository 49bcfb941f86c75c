/*
 * Fills a horizontal row of brokers for one entrusted house and lets the user entrust, message or
 * call each broker. getCount reports one row for an empty list, so getView inflates a placeholder
 * layout instead of a broker item. Otherwise getView reuses or creates a ViewHolder, fills the
 * avatar, sex icon, shortened name and entrust state, and wires the click listeners. Tapping the
 * entrust button calls toAuthorizeHi, which posts the house and broker ids to the server. On a
 * success status it switches the same holder to the entrusted look and sends message 1000 to the
 * handler passed in.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustHouseMyEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 横向ListView Adapter
 */
public class HorizontalListView_LAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<EntrustHouseMyEntity.DataBean.DetailsBean.BrokerBean> mList;
    /**
     * Sent as the entrusts_house_id of every entrust request made from this adapter.
     */
    private int houseId;
    /**
     * The authorize_bg color, resolved once in the constructor and used as the background of rows
     * not yet entrusted.
     */
    private final int color;
    /**
     * Receives what=1000 after a successful entrust, so it must be non-null by the time a request
     * succeeds.
     */
    Handler mHandler;

    public HorizontalListView_LAdapter(Context ct, List<EntrustHouseMyEntity.DataBean.DetailsBean.BrokerBean> list,
                                       int id,Handler handler) {
        mContext = ct;
        mList = list;
        houseId=id;
        mHandler=handler;
        color = ct.getResources().getColor(R.color.authorize_bg);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 列表为空时返回1，用于显示空布局
     *
     * @return
     */
    @Override
    public int getCount() {
        return mList.size() == 0 ? 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions inside mList; with an empty list getCount still reports 1, but
        // position 0 has no item here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Empty list: the single reported row is the placeholder, inflated fresh and left without
        // a holder tag.
        if (mList.size() == 0) {
            view = View.inflate(mContext, R.layout.non_authorizer, null);
        } else {
            final ViewHolder holder;
            // A convertView with no tag is the empty-list placeholder, so it cannot serve as a
            // broker row and a new item view is inflated instead.
            if (convertView == null || convertView.getTag() == null) {
                view = mInflater.inflate(R.layout.horizontal_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            // Any sex value other than exactly "male", including null, gets the female icon.
            if ("male".equals(mList.get(position).getSex())) {
                holder.mSex.setImageResource(R.mipmap.nan_new);
            } else {
                holder.mSex.setImageResource(R.mipmap.nv_new);
            }
            Glide.with(mContext).load(mList.get(position).getAvatar_image()).into(holder.mIcon);

            String nickname = mList.get(position).getNickname();
            // Names longer than three characters keep the first three plus "...". For example, a
            // five-character name shows its first three characters followed by the ellipsis. The
            // nickname must not be null here.
            if (nickname.length() > 3) {
                String newName = nickname.substring(0, 3);
                holder.mName.setText(newName + "...");
            } else {
                holder.mName.setText(nickname);
            }
            // Both branches set all three views, because a recycled holder still shows the
            // previous row's state.
            if (mList.get(position).isIs_broker_entrusts()) {
                holder.has_authorize.setVisibility(View.VISIBLE);
                holder.authorize_hi.setVisibility(View.GONE);
                holder.single_layout.setBackgroundColor(Color.WHITE);
                // The drawable replaces the white color set just before, so the drawable is the
                // background that shows.
                holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
            } else {
                holder.has_authorize.setVisibility(View.GONE);
                holder.authorize_hi.setVisibility(View.VISIBLE);
                holder.single_layout.setBackgroundColor(color);
            }
            // Listeners are reset on every bind, replacing those of a recycled row, so each one
            // captures the current position and holder.
            holder.authorize_hi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("44444","委托他---");
                    toAuthorizeHi(position, holder);
                }
            });
            holder.mMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a private chat whose target id is the broker's app uid as a string and
                    // whose title is the broker's nickname.
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mList.get(position).getApp_uid()), mList.get(position).getNickname());
                }
            });

            holder.mPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phoneNum = mList.get(position).getSecret_mobile();
                    // Only null is rejected; an empty number is still handed to RingUp.
                    if (phoneNum == null) {
                        ToastMessage.showToast(mContext, "电话号码为空！");
                    } else {
                        RingUp.getInstance().callPhone(mContext, phoneNum);
                    }
                }
            });
        }
        return view;
    }

    //委托经纪人
    private void toAuthorizeHi(int position, final ViewHolder holder) {
        // The payload pairs this adapter's house id with the broker at position and is sent as the
        // "data" form field through its toString.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(houseId);
        chuShouParam.setBroker_id(mList.get(position).getBroker_uid());
        // Posts to endpoint 1137 with the app version code and a bearer Authorization header built
        // from the stored app_token. The callbacks update the captured holder directly.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1137/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure: the failure is logged and a toast shown, and the row
                        // keeps its unentrusted look.
                        Log.i("1137", "1137--" + e.toString());
                        ToastMessage.showToast(mContext, "网络异常，委托失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.i("1137", "1137--" + s);
                        try {
                            JSONObject dataJson = new JSONObject(s);
                            // Status 100000 means success: the holder takes the same entrusted
                            // look getView gives entrusted brokers, and message 1000 informs the
                            // handler's owner.
                            if (dataJson.getString("status").equals("100000")){
                                ToastMessage.showToast(mContext,"委托成功");
                                holder.has_authorize.setVisibility(View.VISIBLE);
                                holder.authorize_hi.setVisibility(View.GONE);
                                holder.single_layout.setBackgroundColor(Color.WHITE);
                                holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
                                Message msg =new Message();
                                msg.what=1000;
                                mHandler.sendMessage(msg);
                            }else if (dataJson.getString("status").equals("100113")){
                                ToastMessage.showToast(mContext,"您最多可委托三名经纪人");
                            }

                        } catch (Exception e) {
                            // JSON errors, including a missing status key, are only printed.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 存放控件
     */
    static class ViewHolder {
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.message)
        ImageView mMessage;
        @Bind(R.id.phone)
        ImageView mPhone;
        @Bind(R.id.authorize_hi)
        TextView authorize_hi;
        @Bind(R.id.has_authorize)
        LinearLayout has_authorize;
        @Bind(R.id.single_layout)
        LinearLayout single_layout;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
