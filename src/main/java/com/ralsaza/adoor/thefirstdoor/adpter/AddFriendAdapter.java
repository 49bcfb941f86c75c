/*
 * Backs a ListView of broker search results. Each row shows an avatar, rank icon, sex icon,
 * nickname, project name, a selection checkbox and a follow button. Checkbox state lives in a
 * position-keyed map instead of the recycled views. An optional callback is told each time a box
 * becomes checked. Tapping the follow button on an unfollowed row posts a follow request to the
 * "1085/android" endpoint. On success, the adapter sets the item's follow_flag to 1 so later
 * redraws show it as followed.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.ralsaza.adoor.thefirstdoor.entity.SearchBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <P>添加好友适配器
 */


public class AddFriendAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, so getView always reads the current item objects, including
     * follow_flag values that a successful request changed.
     */
    private   Context mContext;
    private   List<SearchBrokerEntity.DataBean> mList;
    /**
     * When true, getView makes each row's checkbox visible. When false, the box keeps whatever
     * visibility the row layout gives it.
     */
    private boolean is_show = false;
    /**
     * Stores the checked state by list position rather than in the views, so it survives row
     * recycling. A position that was never stored reads as false.
     */
    private final SparseBooleanArray mCheckedPositions = new SparseBooleanArray();

    public AddFriendAdapter(Context context, List<SearchBrokerEntity.DataBean> list) {
        mContext=context;
        mList=list;
    }

    public AddFriendAdapter(Context context, List<SearchBrokerEntity.DataBean> list, boolean is_show) {
        mContext=context;
        mList=list;
        this.is_show=is_show;
    }

    /**
     * Optional. While it is null, checkbox changes are only recorded in mCheckedPositions.
     */
    private setOnCheckBox setOnCheckbox;

    /**
     * Called with the row position only when a box turns checked, never when it is unchecked.
     */
    public interface setOnCheckBox{
        void onCheckbox(int position);
    }
       public void setCheckBox(setOnCheckBox setOnCheckbox){
        this.setOnCheckbox = setOnCheckbox;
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
        // The id is simply the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled rows carry their holder in the view tag, so inflation and binding happen only
        // for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_addfriend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(mList.get(position).getAvatar()).into(holder.mIvItemPortrait);
        Rank.getInstance().selectRank(Integer.valueOf(mList.get(position).getLevel()), holder.mRank);
        if (is_show){
            holder.mCheckBox.setVisibility(View.VISIBLE);
        }
        // The old listener is removed before the stored state is restored. Otherwise setChecked on
        // a recycled row would fire the previous row's listener and write this row's state under
        // that row's position.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mCheckedPositions.get(position));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both true and false are stored, so unchecking clears a position that was checked
                // before.
                mCheckedPositions.put(position, isChecked);
                if (isChecked && setOnCheckbox != null){
                    setOnCheckbox.onCheckbox(position);
                }
            }
        });
        // Any other sex value, including null, shows the male icon, because the constant-first
        // equals handles null.
        if ("female".equals(mList.get(position).getSex())) {
            holder.mSex.setImageResource(R.mipmap.xingbienv);
        } else {
            holder.mSex.setImageResource(R.mipmap.xingbienan);
        }

        holder.mNickname.setText(mList.get(position).getNickname());
        holder.mProjectname.setText(mList.get(position).getProject_name());
        // 0 未关注 ,1关注
        if (mList.get(position).getFollow_flag()==0) {
            holder.mGuanzhu.setText("+关注");
            holder.mGuanzhu.setBackgroundResource(R.drawable.orange_shi_bg_xiao);
        } else {
            holder.mGuanzhu.setText("已关注");
            holder.mGuanzhu.setBackgroundResource(R.drawable.gray_shi_bg_xiao);

        }

        // The position tag lets the asynchronous response tell whether this button still belongs
        // to the same row when the reply arrives.
        holder.mGuanzhu.setTag(position);
        holder.mGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent whenever the flag is anything other than 1. Tapping a row
                // whose flag is 1 does nothing, so this handler never unfollows.
                if (mList.get(position).getFollow_flag() != 1) {
                    //关注事件
                    final AttentionParam param = new AttentionParam();
                    param.setFollow_sta("add");
                    //关注目标为"broker"
                    param.setFollow_type("broker");
                    param.setBroker_uid(mList.get(position).getId()+"");
                    // POSTs the app version code and the serialized AttentionParam as form fields,
                    // with a Bearer token read from the "app_token" preference.
                    OkHttpUtils.post()
                            .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                            .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                            .url(Urls.WEB_SERVER_PATH + "1085/android").addParams("data", param.toString()).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged. The button and follow_flag are left as
                            // they were, so the user can tap again.
                            Log.i("1085/android", "==========" + e.toString());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("1085/android", response);
                            try {
                                JSONObject dataJson = new JSONObject(response);
                                // Only status "100000" counts as success. Other statuses are
                                // ignored silently. A reply without "status" throws JSONException,
                                // which is caught below.
                                if (dataJson.getString("status").equals("100000")) {
                                    ToastMessage.showToast(mContext, "关注成功");
                                    // If the row scrolled away and its view was rebound, the tag
                                    // now holds another position. In that case the button is left
                                    // alone, and the model update below takes effect on the next
                                    // redraw.
                                    if (Integer.valueOf(position).equals(holder.mGuanzhu.getTag())) {
                                        holder.mGuanzhu.setText("已关注");
                                        holder.mGuanzhu.setBackgroundResource(R.drawable.gray_shi_bg_xiao);
                                    }
                                    // The model is updated whether or not the view was repainted,
                                    // so the next getView for this position draws the followed
                                    // style.
                                    mList.get(position).setFollow_flag(1);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching view
     * binder.
     */
    static class  ViewHolder{
        @Bind(R.id.guanzhu)
        Button mGuanzhu;
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.nickname)
        TextView  mNickname;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.projectname)
        TextView  mProjectname;
        @Bind(R.id.ck_choose)
        CheckBox mCheckBox;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
