/*
 * Shows one row per entrust record and lets the user accept an entrust, open a chat with the
 * owner, or call. getView reuses rows through a ViewHolder kept in the view's tag. The holder's
 * position field records which item the row shows at the moment, so a late reply from
 * getDelegAccept restyles or reopens a row only if it still shows the same item. The accept
 * button's look from the layout is saved when the holder is built and restored on every bind, so a
 * reused row never keeps the accepted style of an earlier item.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelegSaleDetailParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustTheHoustonEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EntrustHouseAdapter extends BaseAdapter {


    /**
     * The list is kept as passed in, not copied; getCount, getItem and getView all index into it,
     * so changes to it reach the screen only after notifyDataSetChanged.
     */
    private List<EntrustTheHoustonEntity.DataBean> mList;
    private Context mContext;

    public EntrustHouseAdapter(Context context, List<EntrustTheHoustonEntity.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it changes whenever the list is reordered.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.entrusthouse_item, null);
            holder = new ViewHolder(convertView);
            // The holder is stored on the view so a reused view hands it back at the next call
            // without binding again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //=========================设值holder
        if ("sale".equals(mList.get(position).getEntrusts_type())) {
            holder.mType.setText("出售");
        } else {
            holder.mType.setText("出租");
        }
        // The text is "[" + city + area + "-" + project. If it is longer than 18 chars, the first
        // 18 are kept and "…]" is added, so a 25-char string becomes 20 chars. Otherwise "]" is
        // added, so an 18-char string becomes 19. Null parts show as the text "null".
        if (("[" + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name()).length() > 18) {
            holder.mProjectName.setText(("[" + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name()).substring(0, 18) + "…]");
        } else {
            holder.mProjectName.setText("[" + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name() + "]");
        }
        holder.mName.setText("项目名称：" + mList.get(position).getProject_name());
        // The empty-string prefix turns the created value into its string form, whatever its type.
        holder.mTime.setText("" + mList.get(position).getCreated());
        holder.mCommission.setText("佣金：" + mList.get(position).getCommission());
        holder.mAddress.setText("详细地址：" + mList.get(position).getCity_name() + mList.get(position).getArea_name() + mList.get(position).getAddress());
        holder.mNote.setText("备注：" + mList.get(position).getRemarks());
        holder.mPrice.setText("期望售价：" + mList.get(position).getPrice());
        holder.mWeituoren.setText("委托人：" + mList.get(position).getNickname());
        holder.mArea.setText("区域：" + mList.get(position).getCity_name() + mList.get(position).getArea_name());
        // A new load is started on every bind, so a reused row's icon is replaced by this item's
        // avatar.
        Glide.with(mContext).load(mList.get(position).getAvatar()).into(holder.mIcon);
        holder.mState.setText(mList.get(position).getContent());
        // Set on every bind, before any click can happen, so the callbacks in getDelegAccept can
        // compare it with the position they were started for.
        holder.position = position;
        // These three lines put back the look saved in the constructor. Without them a reused row
        // whose earlier item had been accepted would keep the accepted text, white color and
        // has_accept background.
        holder.mJieshouweituo.setText(holder.mDefaultText);
        holder.mJieshouweituo.setTextColor(holder.mDefaultTextColors);
        holder.mJieshouweituo.setBackgroundDrawable(holder.mDefaultBackground);
        // The status text decides which button bar is visible. Any other value hides both bars.
        if ("待受理".equals(mList.get(position).getContent())) {
            holder.mToaccept.setVisibility(View.VISIBLE);
            holder.mAccept.setVisibility(View.GONE);
        } else if ("已受理".equals(mList.get(position).getContent())) {
            holder.mAccept.setVisibility(View.VISIBLE);
            holder.mToaccept.setVisibility(View.GONE);
        } else {
            holder.mToaccept.setVisibility(View.GONE);
            holder.mAccept.setVisibility(View.GONE);
        }

        //=======================接受委托


        holder.mJieshouweituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accept bar is hidden at once, before the server answers. It is shown again
                // if the request fails on the network while the row still shows this entrust.
                holder.mToaccept.setVisibility(View.GONE);
                getDelegAccept(position, holder);
            }
        });

        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // app_uid becomes the chat target id and the nickname becomes the chat title.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mList.get(position).getApp_uid()), mList.get(position).getNickname());
            }
        });

        holder.mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null number is turned away; any other value, empty included, is passed to
                // RingUp.
                String phoneNum = mList.get(position).getMobile();
                if (phoneNum == null) {
                    ToastMessage.showToast(mContext, "电话号码为空！");
                } else {
                    RingUp.getInstance().callPhone(mContext, phoneNum);
                }
            }
        });

        return convertView;
    }


    /**
     * Posts the accept request for the row's entrusts_house_id, with the app version and the
     * stored token. On status "100000" the button on the given holder is restyled as accepted if
     * the holder still shows this position. Any other status or a network error shows a toast, and
     * JSON errors are only logged.
     */
    private void getDelegAccept(final int position, final ViewHolder finalHolder) {
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = String.valueOf(mList.get(position).getEntrusts_house_id());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1136/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1136", e.toString());
                        // If the row now shows another item, the bar is left as it is and only the
                        // toast appears.
                        if (finalHolder.position == position) {
                            finalHolder.mToaccept.setVisibility(View.VISIBLE);
                        }
                        ToastMessage.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1136", "========" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply with no status key makes getString throw; the catch below
                            // only prints it, so the user sees no toast and the bar stays hidden.
                            if (jsonObject.getString("status").equals("100000")) {
                                if (finalHolder.position == position) {
                                    finalHolder.mJieshouweituo.setText("已接受");
                                    finalHolder.mJieshouweituo.setTextColor(Color.WHITE);
                                    finalHolder.mJieshouweituo.setBackgroundResource(R.mipmap.has_accept);
                                }
                            } else {
                                ToastMessage.showToast(mContext, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Holds the bound row views plus three saved defaults and the position of the item last bound.
     */
    static class ViewHolder {
        @Bind(R.id.area)
        TextView mArea;
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.type)
        TextView mType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.state)
        TextView mState;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.address)
        TextView mAddress;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.commission)
        TextView mCommission;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.weituoren)
        TextView mWeituoren;
        @Bind(R.id.house_detail_ll)
        AutoLinearLayout mHouseDetailLl;
        @Bind(R.id.jieshouweituo)
        Button mJieshouweituo;
        @Bind(R.id.refuse)
        Button mRefuse;
        @Bind(R.id.toaccept)
        AutoLinearLayout mToaccept;
        @Bind(R.id.message)
        ImageView mMessage;
        @Bind(R.id.phone)
        ImageView mPhone;
        @Bind(R.id.accept)
        AutoLinearLayout mAccept;

        /**
         * Written by getView on every bind and read by the network callbacks to tell whether the
         * row still shows their item.
         */
        int position;
        CharSequence mDefaultText;
        ColorStateList mDefaultTextColors;
        Drawable mDefaultBackground;

        /**
         * The defaults are read straight after binding, while the button is freshly inflated and
         * still has the layout's look.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mDefaultText = mJieshouweituo.getText();
            mDefaultTextColors = mJieshouweituo.getTextColors();
            mDefaultBackground = mJieshouweituo.getBackground();
        }
    }
}
