/*
 * Shows a horizontal row per broker who accepted an entrust, with sex icon, avatar, a shortened
 * nickname, chat and call buttons, and either an entrust button or an entrusted mark. Tapping
 * entrust calls toAuthorizeHi with the row's position. On success the flag in the list item is set
 * and the whole list is redrawn, so the shown state comes from the data rather than from the
 * views. Rows are reused through a ViewHolder stored in each view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.annotation.SuppressLint;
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
import com.ralsaza.adoor.thefirstdoor.entity.EntrustInfoClientEntity;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class EntrustInfoHorizontalAdapter extends BaseAdapter {

    private List<EntrustInfoClientEntity.DataBean.BrokerAcceptEntrustsBean> mList;
    private Context mContext;
    /**
     * One house id for the whole adapter, sent with every entrust request whichever broker row is
     * tapped.
     */
    private int houseId;
    private LayoutInflater mInflater;
    private final int  color;

    public EntrustInfoHorizontalAdapter(Context context, List<EntrustInfoClientEntity.DataBean.BrokerAcceptEntrustsBean> list,int hosueId) {
        this.mContext = context;
        this.mList = list;
        this.houseId = hosueId;
        color = context.getResources().getColor(R.color.authorize_bg);
        // The inflater is fetched once here and reused by every getView call.
        mInflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called for it.
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.horizontal_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //显示性别
        Rank.getInstance().sexselect(mList.get(position).getSex(),holder.mSex);
        //显示圆形头像
        Glide.with(mContext).load(mList.get(position).getAvatar_image()).into(holder.mIcon);
        //+++++++显示经纪人姓名
        String nickname = mList.get(position).getNickname();
        // Names longer than three chars are cut to three plus "...", so a six-char nickname shows
        // as its first three chars followed by "..."; one of three chars or fewer shows unchanged.
        if(nickname.length()>3){
            String shortNickname = nickname.substring(0,3);
            holder.mName.setText(shortNickname+"...");
        }else{
            holder.mName.setText(nickname);
        }
        // The flag decides which of the two views shows. Both branches set the same background,
        // and setBackgroundResource replaces the white color set on the line before it.
        if (mList.get(position).isIs_broker_entrusts()) {
            holder.has_authorize.setVisibility(View.VISIBLE);
            holder.authorize_hi.setVisibility(View.GONE);
            holder.single_layout.setBackgroundColor(Color.WHITE);
            holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
        } else {
            holder.has_authorize.setVisibility(View.GONE);
            holder.authorize_hi.setVisibility(View.VISIBLE);
            holder.single_layout.setBackgroundColor(Color.WHITE);
            holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
        }
        //委托
        holder.authorize_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuthorizeHi(position,holder);
            }
        });

        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open conversation screen, if any, is finished before the new private chat starts.
                if (ConversationActivity.mConversationActivity != null) {
                    ConversationActivity.mConversationActivity.finish();
                }
                // broker_uid becomes the chat target id and the nickname becomes the chat title.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mList.get(position).getBroker_uid()),mList.get(position).getNickname());
            }
        });

        holder.mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The secret_mobile value is dialed, not any other number field; only null is
                // turned away with a toast.
                String num = mList.get(position).getSecret_mobile();
                if (num == null){
                    ToastMessage.showToast(mContext,"电话号码为空！");
                }else {
                    RingUp.getInstance().callPhone(mContext,num);
                }
            }
        });
        return convertView;
    }

    /**
     * Sends houseId and the broker's uid. On "100000" the row is marked entrusted and the whole
     * list is redrawn, which swaps the button for the mark. On "100113" a toast says at most three
     * brokers can be entrusted. Other statuses pass without a message; network errors and
     * unreadable replies show a failure toast.
     */
    private void toAuthorizeHi(final int position, final ViewHolder finalHolder) {
        ChuShouParam chuShouParam = new ChuShouParam();
        // The house comes from the constructor and the broker from the tapped row, so one request
        // pairs that house with one broker.
        chuShouParam.setEntrusts_house_id(houseId);
        chuShouParam.setBroker_id(mList.get(position).getBroker_uid());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1137/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1137","1137--"+e.toString());
                        ToastMessage.showToast(mContext, "网络异常，委托失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1137","1137--"+response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                ToastMessage.showToast(mContext, "委托成功");
                                // The flag is changed on the data, and notifyDataSetChanged makes
                                // getView run again, which hides the button and shows the mark. A
                                // row that is reused later still shows the right state.
                                mList.get(position).setIs_broker_entrusts(true);
                                EntrustInfoHorizontalAdapter.this.notifyDataSetChanged();
                            } else if (dataJson.getString("status").equals("100113")) {
                                ToastMessage.showToast(mContext, "您最多可委托三名经纪人");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMessage.showToast(mContext, "委托失败");
                        }
                    }
                });
    }


     /**
      * Holds only the bound views; no position is kept because the reply handler updates the list
      * item rather than the row.
      */
     static class ViewHolder {
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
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

        /**
         * Binding must come first; the views are used by getView right after this constructor
         * returns.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
