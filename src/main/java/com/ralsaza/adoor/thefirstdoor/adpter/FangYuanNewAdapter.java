/*
 * Fills list rows from the items in `mList`, showing either only the first item or all of them
 * depending on `showAll`, which the conversation fragment can change through `onTwoIsOpen`. Each
 * row's expanded or collapsed state is kept by position in `eachState` and toggled by two tap
 * areas that trigger a refresh. Tapping the label on an item whose content is "待受理" stores its
 * reward fields with `SPUtils` and opens `PopInviteRewark`. That popup's `okClick` sends the
 * accept request in `getDelegAccept`. On a "100000" status the item's content is rewritten, the
 * list is refreshed, and `count`, which the first `getView` call reads once from the first item,
 * is decremented and posted on `EventBus` as `PostAgentCount`. Rows in the "已受理" state also offer
 * a private chat through `RongIM` and a phone call through `RingUp`.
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
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelegSaleDetailParam;
import com.ralsaza.adoor.thefirstdoor.entity.FangYuanNewEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PostAgentCount;
import com.ralsaza.adoor.thefirstdoor.pop.PopInviteRewark;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.inter.OnIsOpenAgentTwoListener;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FangYuanNewAdapter extends BaseAdapter implements OnIsOpenAgentTwoListener{
    /**
     * The caller's list; the request callbacks change the content of its items in place and then
     * refresh.
     */
    private List<FangYuanNewEntity.DataBean> mList;
    private Context mContext;
    private FangYuanNewEntity mFangYuanNewEntity;

    /**
     * Guards `count` so it is read from the first item on the first `getView` call only.
     */
    private boolean isPost = true;
    /**
     * Starts from the first item's `getCount()` and drops by one per successful request callback,
     * and each new value is posted on `EventBus`.
     */
    private int count;
    private TextView tv_can_agent_count;
    /**
     * When true, `getCount` shows every item; when false, it shows only the first.
     */
    private boolean showAll;

    /**
     * One expand flag per position, allocated in the constructor at the list's size at that time.
     * True shows the detail block and the collapse area and hides the show-detail area.
     */
    private boolean[] eachState;

    private MyConversationListFragmentNew myConversationListFragmentNew;

    /**
     * Registers this adapter with the fragment so that `onTwoIsOpen` reaches it, and uses
     * `isOpenAgentHouse` as the starting value of `showAll`.
     */
    public FangYuanNewAdapter(MyConversationListFragmentNew myConversationListFragmentNew,Context mContext, List<FangYuanNewEntity.DataBean> mList, boolean isOpenAgentHouse, TextView tv_can_agent_count) {
        this.mContext = mContext;
        this.mList = mList;
        this.tv_can_agent_count = tv_can_agent_count;

        this.myConversationListFragmentNew = myConversationListFragmentNew;
        myConversationListFragmentNew.setOnIsOpenAgrentTwoClickListener(this);

        showAll = isOpenAgentHouse;
        if(mList.size() > 0){
            eachState = new boolean[mList.size()];
        }

    }

    /**
     * For example, with 5 items it returns 5 when `showAll` is true and 1 when it is false; a null
     * or empty list gives 0 either way.
     */
    @Override
    public int getCount() {
        if(mList != null && mList.size() > 0){
            if(showAll){
                return mList.size();
            }
            else
            {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The position serves as the id, so ids follow list order rather than any item field.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.aa_new_fangyuan_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Done on the first call only, so later refreshes don't reset `count` and undo the
        // decrements made in the request callbacks.
        if (isPost) {
            count =  mList.get(0).getCount();
            isPost = false;
        }

        if(eachState[position]){
            holder.detailed_ll.setVisibility(View.VISIBLE);
            holder.push.setVisibility(View.VISIBLE);
            holder.mShowDetail.setVisibility(View.GONE);
        }else{
            holder.detailed_ll.setVisibility(View.GONE);
            holder.push.setVisibility(View.GONE);
            holder.mShowDetail.setVisibility(View.VISIBLE);
        }
        // Any type other than exactly "sale", including null, gets the "出租" label and background.
        if("sale".equals(mList.get(position).getEntrusts_type())){
            holder.mType.setText("出售");
            holder.mType.setBackgroundResource(R.drawable.house_type_sale53_bg);
        }else {
            holder.mType.setText("出租");
            holder.mType.setBackgroundResource(R.drawable.house_type_renfang53_bg);
        }

        holder.mTime.setText(mList.get(position).getCreated() + "");//时  间
        holder.mCommission.setText("佣金：" + mList.get(position).getCommission());//佣   金
        holder.mAddress.setText("详细地址：" + mList.get(position).getCity_name() + mList.get(position).getArea_name() + mList.get(position).getAddress());//详细地址
        // A null or empty remark shows "无" after the label.
        if (mList.get(position).getRemarks() == null||mList.get(position).getRemarks().equals("")) {
            holder.mNote.setText("备注：" + "无");//备  注
        } else {
            holder.mNote.setText("备注：" + mList.get(position).getRemarks());
        }
        holder.mPrice.setText("期望售价：" + mList.get(position).getPrice());//售  价
        holder.mWeituoren.setText("委托人：" + mList.get(position).getNickname());//委托人
        holder.mName.setText("项目名称：" + mList.get(position).getProject_name());//名   称
        holder.mArea.setText("区域：" + mList.get(position).getCity_name() + mList.get(position).getArea_name());//区   域
        Glide.with(mContext).load(mList.get(position).getAvatar()).into(holder.mIcon);//头  像
        holder.mTvLayout.setText("房型：" +mList.get(position).getLayout());//房   型
        // `reward_type` "1" shows both ranges: `reward_min` 10, `reward_max` 20, `price_min` 1 and
        // `price_max` 2 give "赏银:10-20钻(1-2元)". Any other type shows the zero text.
        if (mList.get(position).getReward_type().equals("1")){
            holder.mTextRewark.setText("赏银:" + mList.get(position).getReward_min()+"-"+mList.get(position).getReward_max()+"钻(" +
                    mList.get(position).getPrice_min()+"-"+mList.get(position).getPrice_max()+"元)");
        }else {
            holder.mTextRewark.setText("赏银：0钻(0元)");
        }

        // The item's content chooses one of five states for the label, phone, message and title.
        // For a content matching none of them, these views keep whatever a recycled row last set.
        if (mList.get(position).getContent().equals("待受理")){ //还没接受
            holder.mJieshouweituo.setText("接受委托");
            holder.mJieshouweituo.setBackgroundResource(R.drawable.or_transparent_bg);
            holder.mJieshouweituo.setTextColor(mContext.getResources().getColor(R.color.orange));

            holder.mJieshouweituo.setVisibility(View.VISIBLE);
            holder.mPhone.setVisibility(View.GONE);
            holder.mMessage.setVisibility(View.GONE);
            holder.mProjectName.setText(mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name());//项目名称
            holder.mProjectName.setTextColor(mContext.getResources().getColor(R.color.black));


        }
        else if (mList.get(position).getContent().equals("已结束")){ //已结束
            holder.mJieshouweituo.setVisibility(View.GONE);
            holder.mPhone.setVisibility(View.GONE);
            holder.mMessage.setVisibility(View.GONE);
            holder.mProjectName.setText("已结束- " + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name());//项目名称
            holder.mProjectName.setTextColor(mContext.getResources().getColor(R.color.gray));

        }
        else if (mList.get(position).getContent().equals("已关闭")){ //已关闭
            holder.mJieshouweituo.setVisibility(View.GONE);
            holder.mPhone.setVisibility(View.GONE);
            holder.mMessage.setVisibility(View.GONE);
            holder.mProjectName.setText("已关闭- " + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name());//项目名称
            holder.mProjectName.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        else if (mList.get(position).getContent().equals("已接受")){ //已接受
            holder.mJieshouweituo.setVisibility(View.VISIBLE);
            holder.mJieshouweituo.setText("待客户选择");
            holder.mJieshouweituo.setTextColor(mContext.getResources().getColor(R.color.bn_gray));
            holder.mJieshouweituo.setBackgroundResource(R.drawable.gray_kong_bg);
            holder.mPhone.setVisibility(View.GONE);
            holder.mMessage.setVisibility(View.GONE);
            holder.mProjectName.setText(mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name());//项目名称
            holder.mProjectName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        else if (mList.get(position).getContent().equals("已受理")){ //已受理
            holder.mJieshouweituo.setVisibility(View.GONE);
            holder.mPhone.setVisibility(View.VISIBLE);
            holder.mMessage.setVisibility(View.VISIBLE);
            holder.mProjectName.setText("已受理 " + mList.get(position).getCity_name() + mList.get(position).getArea_name() + "-" + mList.get(position).getProject_name());//项目名称
            holder.mProjectName.setTextColor(Color.BLACK);
        }

        holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    // The click acts only while the item is "待受理". It saves the item's reward range and reward
    // type under fixed keys with `SPUtils`, then creates `PopInviteRewark` anchored on the label.
    holder.mJieshouweituo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mList.get(position).getContent().equals("待受理")) { //未接受(显示"接受委托"),
                SPUtils.put(mContext,"reward_min",mList.get(position).getReward_min());
                SPUtils.put(mContext,"reward_max",mList.get(position).getReward_max());
                SPUtils.put(mContext,"price_min",mList.get(position).getPrice_min());
                SPUtils.put(mContext,"price_max",mList.get(position).getPrice_max());
                SPUtils.put(mContext,"reward_type",mList.get(position).getReward_type());
                new PopInviteRewark(mContext, holder.mJieshouweituo) {
                    @Override
                    public void okClick(String reward, String note) {
                        getDelegAccept(position, holder, reward, note);
                        dismiss();
                    }
                };
            }
        }

    });



        // The show-detail area and the collapse area both flip the same flag, and the refresh
        // makes `getView` apply the new visibility.
        holder.mShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eachState[position] = !eachState[position];
                notifyDataSetChanged();
            }
        });
        holder.push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eachState[position] = !eachState[position];
                notifyDataSetChanged();
            }
        });
        //（私聊）
        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's app uid, as a string, is the chat target, and its nickname is the
                // title.
                RongIM.getInstance().startPrivateChat(mContext,
                        String.valueOf(mList.get(position).getApp_uid()),
                        mList.get(position).getNickname());
            }
        });
//       （拨打电话）
        holder.mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = mList.get(position).getMobile();
                // Only a null number shows the toast; an empty string is still passed to `RingUp`.
                if ( phoneNum == null )
                    ToastMessage.showToast( mContext, "电话号码为空！" );
                else
                    RingUp.getInstance().callPhone( mContext, phoneNum );
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so `getView` doesn't look them up again on each call. The fields are
     * filled by ButterKnife when the constructor runs.
     */
    static class ViewHolder {
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.type)
        TextView mType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.phone)
        ImageView mPhone;
        @Bind(R.id.message)
        ImageView mMessage;
        @Bind(R.id.jieshouweituo)
        TextView mJieshouweituo;
        @Bind(R.id.area)
        TextView mArea;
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
        LinearLayout detailed_ll;
        @Bind(R.id.xiangqing_tv)
        TextView mXiangqingTv;
        @Bind(R.id.xiala)
        ImageView mXiala;
        @Bind(R.id.show_detail)
        LinearLayout mShowDetail;
        @Bind(R.id.push)
        LinearLayout push;
        @Bind(R.id.tv_refuse)
        TextView tv_refuse;
        @Bind(R.id.text_rewark)
        TextView mTextRewark;
        @Bind(R.id.tv_layout)
        TextView mTvLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Posts the item's `entrusts_house_id`, wrapped in `DelegSaleDetailParam`, to the
     * "1316/android" path with the app version and a bearer token from preferences. Network errors
     * are only logged.
     */
    private void getRefuse(final int position,final ViewHolder holder){
        DelegSaleDetailParam param=new DelegSaleDetailParam();
        param.entrusts_house_id=String.valueOf(mList.get(position).getEntrusts_house_id());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext))).addHeader("Authorization",
                "Bearer "+ PreferencesUtils.getString(mContext, "app_token")).url(Urls.
                WEB_SERVER_PATH + "1316/android").addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1136",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1136","========"+response);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // On status "100000" the item becomes "已结束", so the refreshed row hides its
                    // actions and greys its title. `count` drops by one and is broadcast. Any
                    // other status shows a generic toast.
                    if (dataJson.getString("status").equals("100000")) {
                        mList.get(position).setContent("已结束");
                    notifyDataSetChanged();
                    count -= 1;
                    EventBus.getDefault().post(new PostAgentCount(count));
                    } else {
                        ToastMessage.showToast(mContext,"请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Sends the accept request for one item with the note as `remark`, the entered reward, and the
     * item's own reward type. The response decides whether the row changes state.
     */
    private void getDelegAccept(final int position, final ViewHolder holder,String reward,String note) {
        DelegSaleDetailParam param=new DelegSaleDetailParam();
        param.entrusts_house_id=String.valueOf(mList.get(position).getEntrusts_house_id());
        param.remark=note;
        // An empty reward is sent as "0": "" becomes "0", while "5" is sent unchanged.
        param.reward=reward.toString().length() > 0 ? reward:"0";
        param.reward_type=mList.get(position).getReward_type();
        OkHttpUtils.post().addParams("app_version",String.valueOf(AppUtils.getVersionCode(mContext))).addHeader("Authorization",
                "Bearer "+ PreferencesUtils.getString(mContext, "app_token")).url(Urls.
                WEB_SERVER_PATH + "1136/android").addParams("data",param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are logged and shown as a toast, and the item stays "待受理".
                Log.i("1136",e.toString());
                ToastMessage.showToast(mContext,"请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1136","========"+response);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // On success the content becomes "已接受", so the refreshed row shows the gray
                    // "待客户选择" label, and the decremented `count` is posted as `PostAgentCount`.
                    // Any other status shows the server's "msg" text.
                    if (dataJson.getString("status").equals("100000")) {
                        mList.get(position).setContent("已接受");
                        notifyDataSetChanged();
                        count -= 1;
                        EventBus.getDefault().post(new PostAgentCount(count));
                    } else {
                        ToastMessage.showToast(mContext,dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by the fragment this adapter registered with. The refresh makes `getCount` return one
     * or all items according to the new value.
     */
    @Override
    public void onTwoIsOpen(boolean isOpen) {
        this.showAll = isOpen;
        notifyDataSetChanged();
    }

}
