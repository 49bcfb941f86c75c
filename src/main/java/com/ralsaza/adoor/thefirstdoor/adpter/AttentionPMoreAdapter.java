/*
 * Fills the rows of a list of followed brokers and lets the user toggle each row's follow state
 * with a checkbox. getView reuses a row and its ViewHolder when one is handed in, then writes the
 * avatar, level, sex, nickname and address of the item at that position, and rewires the checkbox.
 * A checkbox change updates the item's is_check flag in the shared list and calls is_acttention.
 * That method posts the change to the server and shows a toast built from the reply.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttentionPMoreEntity;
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

public class AttentionPMoreAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so it must be non-null. getCount, getItem and
     * the checkbox listener all read or write it, and its changes show up on the next redraw.
     */
    private List<AttentionPMoreEntity.DataBean> mAttentionPListdata;

    public AttentionPMoreAdapter(Context context, List<AttentionPMoreEntity.DataBean> attentionPListdata) {
        mContext = context;
        mAttentionPListdata = attentionPListdata;
    }

    @Override
    public int getCount() {
        return mAttentionPListdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mAttentionPListdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the order of the list rather than the
        // items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag. Otherwise the stored holder is reused.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_pmore_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //头像
        Glide.with(mContext).load(mAttentionPListdata.get(position).getAvatar()).into(holder.mIvItemPortrait);
        Rank.getInstance().selectRank(mAttentionPListdata.get(position).getLevel(),holder.mRank);

     // A missing sex falls back to male, so the sex icon of a recycled row is overwritten in both
     // branches.
     if (mAttentionPListdata.get(position).getSex() != null){
         Rank.getInstance().sexselect(mAttentionPListdata.get(position).getSex(),holder.mSex);
     }

        else {

         Rank.getInstance().sexselect("male",holder.mSex);

     }
        //昵称
     holder.mNickname.setText(mAttentionPListdata.get(position).getNickname());

        holder.mTotalSilver.setText(mAttentionPListdata.get(position).getAddress());

        // The listener is cleared first so that restoring the box state does not send a request.
        holder.mBtnAttention.setOnCheckedChangeListener(null);
        holder.mBtnAttention.setChecked(mAttentionPListdata.get(position).isIs_check());
        holder.mBtnAttention.setText(holder.mBtnAttention.isChecked() ? "未关注" : "已关注");

        // A new listener is attached on each bind, so position refers to the row's current item.
        // Checked sends del and unchecked sends add, each with follow type broker and the item's
        // follow_app_uid and id.
        holder.mBtnAttention.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    holder.mBtnAttention.setText("未关注");
                    // Writing isChecked back into the item keeps the new state when this row is
                    // recycled and rebuilt from is_check.
                    mAttentionPListdata.get(position).setIs_check(isChecked);
                    is_acttention(String.valueOf(mAttentionPListdata.get(position).getFollow_app_uid()),
                            String.valueOf(mAttentionPListdata.get(position).getId()),"del","broker",isChecked);


                }else{
                    holder.mBtnAttention.setText("已关注");
                    mAttentionPListdata.get(position).setIs_check(isChecked);
                    is_acttention(String.valueOf(mAttentionPListdata.get(position).getFollow_app_uid()),
                            String.valueOf(mAttentionPListdata.get(position).getId()),"add","broker",isChecked);

                }
           }
        });

        return convertView;
    }

    /**
     * Builds an AttentionParam from the broker id, follow action and type, then posts its string
     * form as the data parameter. The request also carries the app version and a bearer token read
     * from the app_token preference. isChecked only chooses which success toast is shown.
     */
    private void is_acttention (String broker_id, String live_record_id,String follow_sta
            ,String follow_type,final boolean isChecked){
        final AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);

        attentionParam.setFollow_sta(follow_sta);

        attentionParam.setFollow_type(follow_type);

        Log.i("attentionParam",attentionParam.toString());

        OkHttpUtils
                .post()

                .addParams("app_version",String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization","Bearer "+ PreferencesUtils.getString(mContext,"app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data",attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    // A network failure is only logged, so the checkbox and is_check keep the
                    // value the user set.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1085/android",e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android",response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Success is judged by the status string alone, and any other status
                            // shows the server's msg. A reply that is not JSON or lacks these keys
                            // is only printed, with no toast.
                            if (dataJson.getString("status").equals("100000")){

                                if (isChecked){
                                    ToastMessage.showToast(mContext,"取消关注成功");
                                }

                                else {
                                    ToastMessage.showToast(mContext,"关注成功");
                                }

                            }else {

                                ToastMessage.showToast(mContext,dataJson.getString("msg"));
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                });

    }

    static class ViewHolder {
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.total_silver)
        TextView mTotalSilver;
        @Bind(R.id.linearLayout2)
        LinearLayout mLinearLayout2;
        @Bind(R.id.btn_attention)
        CheckBox mBtnAttention;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
