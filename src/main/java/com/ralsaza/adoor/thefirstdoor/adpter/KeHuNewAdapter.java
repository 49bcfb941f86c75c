/*
 * Shows a list of client housing requests, either every entry or only the first, as the owning
 * conversation fragment switches it through onIsOpen. Each row can be expanded to show its request
 * detail, and the expanded state is tracked per position in eachState. Tapping the grab button on
 * a row not yet agreed stores that request's fields in SPUtils and opens HouseManagerActivity for
 * a result. When the fragment later calls onResultSuccess with a house id, the adapter matches the
 * stored waiting id against the list and posts an accept request for each match. On success it
 * marks the row agreed and redraws.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AcceptLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.KeHuListEntity;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.inter.OnIsOpenAgentListener;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class KeHuNewAdapter extends BaseAdapter implements OnIsOpenAgentListener, MyConversationListFragmentNew.OnLiveResultSuccess {
    private Context mContext;
    private Activity mActivity;
    private List<KeHuListEntity.DataBean> mList;
    //true 展开
    private boolean showAll;
    /**
     * One expanded flag per list entry, sized once in the constructor from the list length at that
     * time; true shows that row's detail block.
     */
    private boolean[] eachState;
    /**
     * Request code used when the grab button opens HouseManagerActivity for a result.
     */
    public static final int JIEZHIBO = 100;
    private final MyConversationListFragmentNew mMyConversationListFragmentNew;

    /**
     * context must be an Activity, because it is cast for startActivityForResult. A null or empty
     * list leaves eachState null, and getCount then returns 0, so getView never indexes it. The
     * adapter registers itself with the fragment for both the open-all switch and the live result
     * callback.
     */
    public KeHuNewAdapter(MyConversationListFragmentNew myConversationListFragmentNew, Context context, List<KeHuListEntity.DataBean> list, boolean isOpenAgentClient) {
        mMyConversationListFragmentNew = myConversationListFragmentNew;
        mContext = context;
        mActivity = (Activity) context;
        mList = list;
        this.showAll = isOpenAgentClient;
        if (mList != null) {
            if (mList.size()>0) {
                eachState = new boolean[mList.size()];
            }
        }
        mMyConversationListFragmentNew.setOnIsOpenAgentClickListener(this);
        myConversationListFragmentNew.setOnLiveResultSuccess(this);
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, the full size when showAll is true, and otherwise 1
        // so only the first entry is shown. For example, five entries with showAll false give a
        // count of 1.
        int count = 0;
        if (mList != null) {
            if (mList.size()>0) {
                if (showAll) {
                    count = mList.size();
                } else {
                    count = 1;
                }
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses a recycled row and its holder when one is given; otherwise a fresh row is
        // inflated and bound once, and its holder is kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.aa_new_kehu_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // House types 1, 2 and 3 select the new-house, second-hand and rental labels, each with
        // its own background.
        if (!TextUtils.isEmpty(mList.get(position).getHouse_type()+"")){
            if (mList.get(position).getHouse_type() == 1){
                holder.mType.setText("新房");
                holder.mType.setBackgroundResource(R.drawable.house_type_new53_bg);
            }else if (mList.get(position).getHouse_type() == 2){
                holder.mType.setText("二手房");
                holder.mType.setBackgroundResource(R.drawable.house_type_two53_bg);
            }else if (mList.get(position).getHouse_type() == 3){
                holder.mType.setText("租房");
                holder.mType.setBackgroundResource(R.drawable.house_type_rent53_bg);
            }
        }
        // An agreed request shows a gray waiting-for-client label; otherwise the row shows the
        // orange grab-client label, the only state in which a tap does anything.
        if(mList.get(position).isBroker_agreed()){
            holder.mJieshouweituo.setText("待客户选择");
            holder.mJieshouweituo.setTextColor(mContext.getResources().getColor(R.color.bn_gray));
            holder.mJieshouweituo.setBackgroundResource(R.drawable.gray_kong_bg);
        }else{
            holder.mJieshouweituo.setText("抢客户");
            holder.mJieshouweituo.setTextColor(Color.parseColor("#ff7711"));
            holder.mJieshouweituo.setBackgroundResource(R.drawable.or_transparent_bg);
        }
        if (eachState[position]) {
            holder.mXiala.setBackgroundResource(R.mipmap.shouqi_icon);
            holder.detailed_ll.setVisibility(View.VISIBLE);
            // Clears the detail texts and hides the intended-house line first. This stops a
            // recycled row from keeping another entry's values when this entry has no detail or no
            // address.
            holder.mAddress.setText("");
            holder.mProperty.setText("");
            holder.mPrice.setText("");
            holder.mNote.setText("");
            holder.intention_house.setVisibility(View.GONE);
            // The detail block is filled only when both the detail object and its address are
            // present; otherwise it stays visible but empty.
            if(mList.get(position).getDetail()!=null){
                if(mList.get(position).getDetail().getAddress()!=null){
                    holder.mAddress.setText("区域：" + mList.get(position).getDetail().getAddress());
                    holder.mProperty.setText("物业类型：" + mList.get(position).getDetail().getProperty());
                    // A null note, or one whose text is empty, shows the note label followed by a
                    // none marker.
                    if (mList.get(position).getDetail().getNote() != null && !TextUtils.isEmpty(String.valueOf(mList.get(position).getDetail().getNote()))) {
                        holder.mNote.setText("备注：" + mList.get(position).getDetail().getNote());
                    } else {
                        holder.mNote.setText("备注：无");
                    }
                    // The intended-house line appears only when a name is given.
                    if (!TextUtils.isEmpty(mList.get(position).getDetail().getIntention_house_name())){
                        holder.intention_house.setVisibility(View.VISIBLE);
                        holder.intention_house.setText(mList.get(position).getDetail().getIntention_house_name());
                    }else {
                        holder.intention_house.setVisibility(View.GONE);
                    }
                    holder.mPrice.setText("总价：" + mList.get(position).getDetail().getPrice());
                }
            }

        } else {
            // Collapsed rows hide the detail block and show the expand icon instead of the
            // collapse icon.
            holder.detailed_ll.setVisibility(View.GONE);
            holder.mXiala.setBackgroundResource(R.mipmap.xiangqing_icon);
        }
        holder.mTime.setText(mList.get(position).getCreated_at() + "");
        holder.mClientName.setText(mList.get(position).getClient_name() + "");
        // Glide loads the avatar URL asynchronously into the row's circular icon view.
        Glide.with(mContext).load(mList.get(position).getClient_avatar()).into(holder.mIcon);
        holder.mTextRewark.setText(mList.get(position).getDiamonds() + "");
        // Listeners are set anew on every bind, so the position captured by the click handlers
        // matches the row now shown in a recycled view.
        holder.mJieshouweituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mList.get(position).isBroker_agreed()){
                    // These values are left in SPUtils for the next screen and for
                    // onResultSuccess, which reads live_waitting_id back to find which entry to
                    // accept.
                    SPUtils.put(mContext,"live_waitting_id",mList.get(position).getInvite_house_waiting_id());
                    SPUtils.put(mContext,"reward_min",mList.get(position).getReward_min());
                    SPUtils.put(mContext,"reward_max",mList.get(position).getReward_max());
                    SPUtils.put(mContext,"price_min",mList.get(position).getPrice_min());
                    SPUtils.put(mContext,"price_max",mList.get(position).getPrice_max());
                    SPUtils.put(mContext, "reward_type", mList.get(position).getReward_type());
                    Intent intent = new Intent(mContext, HouseManagerActivity.class);
                    intent.putExtra("jiezhibo",true);
                    // House type maps to the tag extra as 2 to "2" and 3 to "1"; anything else,
                    // including 1, maps to "0".
                    if (mList.get(position).getHouse_type() == 2){
                        intent.putExtra("tag","2");
                    } else if (mList.get(position).getHouse_type() == 3){
                        intent.putExtra("tag","1");
                    }else {
                        intent.putExtra("tag","0");
                    }
                    // The result returns to the Activity with request code JIEZHIBO. The accept
                    // step runs later, only when the fragment calls onResultSuccess.
                    mActivity.startActivityForResult(intent,JIEZHIBO);
                }
            }
        });
        holder.mShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this row's expanded flag and redraws the list, so the next getView pass
                // shows or hides the detail block.
                eachState[position] = !eachState[position];
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /*
    * 接受直播邀请
    * */
    private void getAccept(final int position, int house_id) {
        // Builds the accept body from the entry's waiting id and reward type, the chosen house id,
        // and the remark and reward held in SPUtils. The remark and reward default to an empty
        // string and "0" when nothing was stored.
        AcceptLiveParam param = new AcceptLiveParam();
        param.invite_house_waiting_id=String.valueOf(mList.get(position).getInvite_house_waiting_id());
        param.house_id=String.valueOf(house_id);
        param.remark= (String) SPUtils.get(mContext,"remark","");
        param.reward= (String) SPUtils.get(mContext,"reward","0");
        param.reward_type = mList.get(position).getReward_type();
        // Sends the app version code and the serialized body as form parameters, with the stored
        // app_token as a bearer Authorization header.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))//app版本号
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "2072/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the row keeps its grab state and can be
                        // tapped again.
                        Log.i("1075",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // A status of "100000" marks the entry agreed and redraws. That turns
                            // its button into the gray waiting label and ends further grabs on it.
                            // Any other status shows the server's msg text.
                            if (dataJson.getString("status").equals("100000")) {
                                mList.get(position).setBroker_agreed(true);
                                notifyDataSetChanged();
                                ToastMessage.showToast(mContext, "您已接受" + mList.get(position).getClient_name() + "的客户需求，等待客户直播邀请");
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A response that is not JSON, or that lacks status or msg, lands here
                            // and is only printed, so the row stays unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    static class ViewHolder {
        @Bind(R.id.client_detail_ll)
        LinearLayout detailed_ll;
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.client_name)
        TextView mClientName;
        @Bind(R.id.type)
        TextView mType;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.jieshouweituo)
        TextView mJieshouweituo;
        @Bind(R.id.address)
        TextView mAddress;
        @Bind(R.id.property)
        TextView mProperty;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.xiangqing_tv)
        TextView mXiangqingTv;
        @Bind(R.id.xiala)
        ImageView mXiala;
        @Bind(R.id.show_detail)
        LinearLayout mShowDetail;
        @Bind(R.id.intention_house)
        TextView intention_house;
        @Bind(R.id.text_rewark)
        TextView mTextRewark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onIsOpen(boolean isOpenSubclient) {
        showAll = isOpenSubclient;
        notifyDataSetChanged();
    }


    @Override
    public void onResultSuccess(int house_id) {
        int live_waitting_id = (int) SPUtils.get(mContext,"live_waitting_id",0);
        for (int i = 0; i < mList.size(); i++){
            if (mList.get(i).getInvite_house_waiting_id()==live_waitting_id){
                getAccept(i,house_id);
            }
        }
    }
}
