/*
 * Backs a ListView of followed houses. Each row shows the project image, project name, address and
 * a checkbox toggle. The toggle's checked state comes from the item's is_check flag. When the user
 * changes the toggle, the adapter updates the flag and label at once and then posts to the
 * "1085/android" endpoint. A checked box sends "del" and is labelled "未关注"; an unchecked box sends
 * "add" and is labelled "关注". The server reply only produces a toast and does not roll back the
 * local state.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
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
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttentionHMoreEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AttentionHMoreAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so the is_check flags written by the listener persist in the caller's
     * list.
     */
    private List<AttentionHMoreEntity.DataBean> mDataBeanList;

    public AttentionHMoreAdapter(Context context, List<AttentionHMoreEntity.DataBean> dataBeanList) {
        mContext = context;
        mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_hmore_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(mDataBeanList.get(position).getProject_img_name()).into(vh.mFloorpicture);
        vh.mProgressName.setText(mDataBeanList.get(position).getProject_name());
        vh.mCityName.setText(mDataBeanList.get(position).getAddress());
        // The listener is cleared first so that restoring the box state does not send a request.
        vh.mBtnAttention.setOnCheckedChangeListener(null);
        // The restored state comes from the item, not the recycled view, so each row shows its own
        // item's flag.
        vh.mBtnAttention.setChecked(mDataBeanList.get(position).isIs_check());
        // Uses the same label mapping as the listener, so a redrawn row matches what the user last
        // saw.
        vh.mBtnAttention.setText(vh.mBtnAttention.isChecked() ? "未关注" : "关注");
        vh.mBtnAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vh.mBtnAttention.setText("未关注");
                    // The model changes before the request is sent, so a failed request leaves the
                    // new state in both the list and the box.
                    mDataBeanList.get(position).setIs_check(isChecked);
                    // The item id is sent as live_record_id, alongside the broker uid and house
                    // id. isChecked is passed so the reply can choose its message.
                    is_acttention(

                            String.valueOf(mDataBeanList.get(position).getBroker_uid()),
                            String.valueOf(mDataBeanList.get(position).getId()),
                            "del",
                            "house",
                            isChecked,
                            String.valueOf(mDataBeanList.get(position).getHouse_id())
                    );
                } else {
                    vh.mBtnAttention.setText("关注");
                    mDataBeanList.get(position).setIs_check(isChecked);
                    is_acttention(
                            String.valueOf(mDataBeanList.get(position).getBroker_uid()),
                            String.valueOf(mDataBeanList.get(position).getId()),
                            "add",
                            "house",
                            isChecked,
                            String.valueOf(mDataBeanList.get(position).getHouse_id())
                    );
                }
            }
        });

        return convertView;
    }

    /**
     * 关注
     */
    private void is_acttention(String broker_id, String live_record_id, String follow_sta, String follow_type, final boolean isChecked, String house_id) {
        // The toString of this parameter object is what gets sent as the "data" form field.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);
        attentionParam.setLive_record_id(live_record_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(follow_type);
        attentionParam.setHouse_id(house_id);
        Log.i("AttentionParam", attentionParam.toString());
        // Same request shape as the follow call elsewhere: the app version code as a form field
        // and a Bearer token from the "app_token" preference.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android").addParams("data", attentionParam.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only logged. The toggle and is_check keep the state the user chose.
                Log.i("1085/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1085/android", response);
                // Any parse error or missing "status" or "msg" key lands in the catch below and
                // only prints a stack trace.
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // A true isChecked means "del" was sent, so success shows the unfollow
                        // message. Any status other than "100000" shows the server's "msg" text.
                        if (isChecked) {
                            ToastMessage.showToast(mContext, "取消关注成功");
                        } else {
                            ToastMessage.showToast(mContext, "关注成功");
                        }
                    } else {
                        ToastMessage.showToast(mContext, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view binder. mBtnAttention is a
     * CheckBox, and its checked state drives the follow action.
     */
    static class ViewHolder {
        @Bind(R.id.floorpicture)
        ImageView mFloorpicture;
        @Bind(R.id.progress_name)
        TextView mProgressName;
        @Bind(R.id.imageView)
        ImageView mImageView;
        @Bind(R.id.city_name)
        TextView mCityName;
        @Bind(R.id.btn_attention)
        CheckBox mBtnAttention;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
