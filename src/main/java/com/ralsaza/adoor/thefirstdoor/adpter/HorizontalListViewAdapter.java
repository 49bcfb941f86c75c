/*
 * Shows a horizontal strip of brokers for one house. Each row has an avatar, a shortened nickname,
 * a sex icon and an entrust state, plus message, call and entrust actions. getView reuses rows
 * through the tagged ViewHolder and rebinds every view and listener from mList on each call. The
 * entrust action posts a request carrying houseId and the row's broker uid. On a success status it
 * sets that broker's is_broker_entrusts flag and calls notifyDataSetChanged, which redraws the row
 * in its entrusted style. The constructor stores the caller's list reference, so that flag is
 * written into the caller's list.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.graphics.Color;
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
import com.ralsaza.adoor.thefirstdoor.entity.ChuShouDetailEntity;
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

public class HorizontalListViewAdapter extends BaseAdapter {


    private Context mContext;
    private List<ChuShouDetailEntity.DataBean.BrokerBean> mList;
    private LayoutInflater mInflater;
    /**
     * Id of the house the brokers belong to; every entrust request sends it as entrusts_house_id.
     */
    private int houseId;
    /**
     * Resolved once in the constructor, so getView can paint rows that are not entrusted without a
     * resource lookup per row.
     */
    private final int color;



    public HorizontalListViewAdapter(Context context, List<ChuShouDetailEntity.DataBean.BrokerBean> datas ,int houseId) {
        this.mContext = context;
        this.mList = datas;
        this.houseId = houseId;
        color = context.getResources().getColor(R.color.authorize_bg);

        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the strip shows no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows its position rather than its broker
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.horizontal_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any sex value other than "male", including null, gets the second icon. The constant is
        // on the left, so a null sex does not throw.
        if ("male".equals(mList.get(position).getSex())){
            holder.mSex.setImageResource(R.mipmap.nan_new);
        }else {
            holder.mSex.setImageResource(R.mipmap.nv_new);
        }
        Glide.with(mContext).load(mList.get(position).getAvatar_image()).into(holder.mIcon);
        String nickname = mList.get(position).getNickname();
        // Names longer than three characters keep their first three plus an ellipsis, so
        // "Alexander" becomes "Ale...". A name of three characters or fewer is shown whole.
        if (nickname.length()>3){
            String newName = nickname.substring(0,3);
            holder.mName.setText(newName+"...");
        }else{
            holder.mName.setText(nickname);
        }
        // Both branches set visibility and background, so a recycled row never keeps the previous
        // broker's entrust style.
        if ( mList.get(position).isIs_broker_entrusts()){
            holder.has_authorize.setVisibility(View.VISIBLE);
            holder.authorize_hi.setVisibility(View.GONE);
            holder.single_layout.setBackgroundColor(Color.WHITE);
            holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
        }else {
            holder.has_authorize.setVisibility(View.GONE);
            holder.authorize_hi.setVisibility(View.VISIBLE);
            holder.single_layout.setBackgroundColor(color);
        }
        // Final copy so the anonymous listener can reach this row's holder.
        final ViewHolder itemHolder = holder;
        itemHolder.authorize_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the request targets the broker
                // shown at that time.
                toAuthorizeHi(position,itemHolder);
            }
        });

        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private chat keyed by the broker's app uid as a string, with the
                // nickname as the chat title.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mList.get(position).getApp_uid()), mList.get(position).getNickname());
            }
        });
        holder.mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = mList.get(position).getSecret_mobile();
                if (phoneNum == null){
                    ToastMessage.showToast(mContext,"电话号码为空！");
                }else {
                    RingUp.getInstance().callPhone(mContext,phoneNum);
                }
            }
        });
        return convertView;
    }

    /**
     * Posts the entrust request for this house and broker. Status "100000" marks the broker
     * entrusted locally, and "100113" means the three-broker limit is reached. Any other status is
     * only logged, and a network error shows a toast.
     */
    private void toAuthorizeHi(final int position, final ViewHolder holder) {
        // The data parameter is the string form of this ChuShouParam, carrying the house id and
        // the broker uid.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(houseId);
        chuShouParam.setBroker_id(mList.get(position).getBroker_uid());
        // Besides data, the request sends the app version code and a Bearer token read from the
        // app_token preference.
        OkHttpUtils.post() .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext,"app_token"))
                .url(Urls.WEB_SERVER_PATH+"1137/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1137","1137--"+e.toString());
                        ToastMessage.showToast(mContext,"委托失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1137","1137--"+response);
                        try {
                            // Invalid JSON or a missing status field throws into the catch below,
                            // which only prints the stack trace. A malformed reply therefore
                            // changes nothing on screen.
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                               ToastMessage.showToast(mContext,"委托成功");
                                // Setting the flag and calling notifyDataSetChanged makes getView
                                // run again, which hides authorize_hi and shows has_authorize for
                                // this broker.
                                mList.get(position).setIs_broker_entrusts(true);
                                notifyDataSetChanged();

                            } else if (dataJson.getString("status").equals("100113")) {
                                ToastMessage.showToast(mContext,"您最多可委托三名经纪人");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fields must keep the ids and widget types that the binder looks up and casts to.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
