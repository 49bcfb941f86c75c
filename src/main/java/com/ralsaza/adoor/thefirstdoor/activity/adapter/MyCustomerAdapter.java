/*
 * Binds each customer request row: avatar, house-type badge, offer, a status button styled by
 * status code, a collapsible details block and, for reviewed rows, the rating, date, text and tag
 * grid. The status button acts on the code captured at bind time. Code 1 opens an invite pop-up,
 * code 6 opens the evaluation screen, and code 7 saves the row's waiting id and ranges to SPUtils
 * and then opens HouseManagerActivity. When the fragment calls onResultSuccess with a house id,
 * rows matching the saved waiting id get an accept request. A successful reply sets that row to
 * code 2.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyCustomerBean;
import com.ralsaza.adoor.thefirstdoor.activity.order.Evaluationctivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.MyCustomerFragment;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonListAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ListViewHolder;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AcceptLiveParam;
import com.ralsaza.adoor.thefirstdoor.pop.BNInvitePop;
import com.ralsaza.adoor.thefirstdoor.pop.StarRatingView;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomerAdapter extends CommonListAdapter<MyCustomerBean.DataEntity> implements MyCustomerFragment.OnLiveResultSuccess {
    /**
     * Fragment this adapter registered itself with as the live-result listener.
     */
    MyCustomerFragment mMyCustomerFragment;
    /**
     * Copy of the rows for the live-result lookup. It starts empty and is only replaced in
     * updateData, so until then onResultSuccess finds no rows.
     */
    List<MyCustomerBean.DataEntity> mDatas = new ArrayList<>();

    public MyCustomerAdapter(MyCustomerFragment mMyCustomerFragment, Context context, List<MyCustomerBean.DataEntity> datas) {
        super(context, datas, R.layout.customer_list_item);
        this.mMyCustomerFragment = mMyCustomerFragment;
        // Registers as the listener so the fragment can hand a live result and house id back to
        // onResultSuccess.
        mMyCustomerFragment.setOnLiveResultSuccess(this);
    }

    @Override
    public void updateData(List<MyCustomerBean.DataEntity> datas) {
        // The base class updates the rows used for binding. mDatas is then pointed at the same
        // list, so the indexes that getAccept uses match the rows on screen.
        super.updateData(datas);
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ListViewHolder helper, final MyCustomerBean.DataEntity item) {

        ImageView mCustomimage = helper.getView(R.id.customer_image);
        TextView mCustomSubscript = helper.getView(R.id.customer_subscript);
        TextView mCustomCity = helper.getView(R.id.customer_city);
        TextView mCustomTime = helper.getView(R.id.customer_time);
        TextView mCustomMoney = helper.getView(R.id.customer_money);
        TextView mCustomOffer = helper.getView(R.id.customer_offer);
        TextView mCustomConfirm = helper.getView(R.id.customer_confirm);
        LinearLayout mDetails = helper.getView(R.id.customer_details);
        final LinearLayout mDetailsll = helper.getView(R.id.customer_detailsll);
        TextView mCustomAddress = helper.getView(R.id.customer_address);
        TextView mCustomType = helper.getView(R.id.customer_type);
        TextView mCustomTotal = helper.getView(R.id.customer_total);
        TextView mCustomRemark = helper.getView(R.id.customer_remark);

        CropCircleTransformation cropCircleTransformation = new CropCircleTransformation(mContext);
        // Loads the client avatar through Glide with a circular crop.
        Glide.with(mContext).load(item.getClient_avatar()).bitmapTransform(cropCircleTransformation).into(mCustomimage);
        
        final TextView mXingqing = helper.getView(R.id.xiangqing_tv);
        final ImageView mXingqingImage = helper.getView(R.id.xiangqing_image);


        mCustomSubscript.setText(item.getHouse_type() + "");
        // The badge background follows the house-type label: "新房", "租房" and "二手房" each have their
        // own drawable.
        if (item.getHouse_type().equals("新房")) {
            mCustomSubscript.setBackgroundResource(R.drawable.house_type);
        } else if (item.getHouse_type().equals("租房")) {
            mCustomSubscript.setBackgroundResource(R.drawable.house_rent_type);
        } else if (item.getHouse_type().equals("二手房")) {
            mCustomSubscript.setBackgroundResource(R.drawable.house_two_type);
        }
        mCustomCity.setText(item.getClient_name() + "");
        mCustomTime.setText(item.getCreated_at() + "");
        mCustomMoney.setText(item.getDiamonds() + "");
        mCustomOffer.setText("报价:" + item.getReward() + "（" + item.getReward_price() + "）");

        // Captured as a final local so the click listener below acts on the status this row had
        // when it was bound.
        final int code = item.getStatus().getCode();
        mCustomConfirm.setText(item.getStatus().getCodeName() + "");
        // Codes 2, 3, 4 and 5 get grey text on the my_customer_sure background. Codes 1, 6 and 7
        // get white text on my_customer_go.
        if (item.getStatus().getCode() == 2 || item.getStatus().getCode() == 3) {
            mCustomConfirm.setTextColor(Color.parseColor("#aaaaaa"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_sure);
        } else if (item.getStatus().getCode() == 1 || item.getStatus().getCode() == 6 || item.getStatus().getCode() == 7) {
            mCustomConfirm.setTextColor(Color.parseColor("#ffffff"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_go);
        } else if (item.getStatus().getCode() == 4 || item.getStatus().getCode() == 5) {
            mCustomConfirm.setTextColor(Color.parseColor("#aaaaaa"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_sure);
        }

        // The expanded state lives in the bean's is_show flag instead of the view, so a recycled
        // view is redrawn with the state of the row it now shows.
        if (item.isIs_show()) {
            mDetailsll.setVisibility(View.VISIBLE);
            mXingqing.setText("收起");
            mXingqingImage.setImageResource(R.mipmap.shouqi_icon);
        } else {
            mDetailsll.setVisibility(View.GONE);
            mXingqing.setText("详情");
            mXingqingImage.setImageResource(R.mipmap.xiangqing_icon);
        }

        mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the view and the bean flag together, without a data-set refresh. The
                // next bind of this row then agrees with what is on screen.
                if (item.isIs_show()) {
                    mDetailsll.setVisibility(View.GONE);
                    item.setIs_show(false);
                    mXingqing.setText("详情");
                    mXingqingImage.setImageResource(R.mipmap.xiangqing_icon);
                } else {
                    mDetailsll.setVisibility(View.VISIBLE);
                    item.setIs_show(true);
                    mXingqing.setText("收起");
                    mXingqingImage.setImageResource(R.mipmap.shouqi_icon);
                }


            }
        });

        mCustomAddress.setText("地       区:" + item.getDetail().getAddress());
        mCustomType.setText("物业类型:" + item.getDetail().getProperty());

        // The price line's label depends on the house type: total price for "二手房", rent for "租房"
        // and average price for "新房". All three read the same getPrice value.
        if (item.getHouse_type().equals("二手房")) {
            mCustomTotal.setText("总       价:" + item.getDetail().getPrice());
        } else if (item.getHouse_type().equals("租房")) {
            mCustomTotal.setText("租       金:" + item.getDetail().getPrice());
        } else if (item.getHouse_type().equals("新房")) {
            mCustomTotal.setText("均       价:" + item.getDetail().getPrice());
        }


        mCustomRemark.setText("备       注:" + item.getDetail().getNote());

        final LinearLayout mEvaluationg = helper.getView(R.id.customer_evaluation);
        // The review block is shown only when the row is marked reviewed. Otherwise the whole
        // block is hidden.
        if (!TextUtils.isEmpty(item.isIs_reviewed() + "") && item.isIs_reviewed()) {
            mEvaluationg.setVisibility(View.VISIBLE);

            StarRatingView mStarBar = helper.getView(R.id.customer_ratingbars);
            TextView mRatingTime = helper.getView(R.id.customer_rating_time);
            TextView mContent = helper.getView(R.id.customer_content);
            RecyclerView mRecycleView = helper.getView(R.id.customer_recycle);

            // An empty rating clears the star bar. A non-numeric rating makes parseInt
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(item.getReviewed().getRating())) {
                mStarBar.setRate(Integer.parseInt(item.getReviewed().getRating()));
            } else {
                mStarBar.setRate(0);
            }

            // Keeps only the text before the first space of the review time. A value with no space
            // is shown whole.
            String[] split = item.getReviewed().getTime().split(" ");
            mRatingTime.setText("" + split[0]);
            mContent.setText("" + item.getReviewed().getReview());

            // Review tags are laid out four per row in a vertical grid. A new MyHouseAdapter is
            // attached on every bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(gridLayoutManager);
            MyHouseAdapter myHouseAdapter = new MyHouseAdapter(getContext(), item.getReviewed().getTag());

            mRecycleView.setAdapter(myHouseAdapter);

        } else {
            mEvaluationg.setVisibility(View.GONE);
        }

        mCustomimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the client's detail page, passing the client uid under the extra key
                // "broker_id".
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("broker_id", item.getClient_uid());
                getContext().startActivity(intent);
            }
        });

        // The status button is hidden for code 1 and shown for every other code.
        if (item.getStatus().getCode() == 1) {
            mCustomConfirm.setVisibility(View.GONE);
        } else {
            mCustomConfirm.setVisibility(View.VISIBLE);
        }

        mCustomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code == 1) {
                        // Hands the client's avatar, name, sex, intended house, layout, level,
                        // waiting id and uid to the invite pop-up, with the fixed arguments false
                        // and "2".
                        BNInvitePop.onStartAction(getContext(), item.getClient_avatar(), item.getClient_name(), item.getSex(),
                                item.getDetail().getIntention_house_name(), item.getDetail().getLayout(), item.getClient_level(),
                                item.getInvite_house_waiting_id(), item.getClient_uid(), false, "2");

                } else if (code == 6) {
                    Intent mIntent = new Intent(getContext(), Evaluationctivity.class);
                    // The waiting id is passed as a String, together with the type "call".
                    mIntent.putExtra("waiting_id", item.getInvite_house_waiting_id() + "");
                    mIntent.putExtra("type", "call");
                    getContext().startActivity(mIntent);

                } else if (code == 7) {
                    // Saves the waiting id that onResultSuccess later reads back as an int to find
                    // this row. The reward and price ranges and the reward type are saved as
                    // Strings.
                    SPUtils.put(mContext, "live_waitting_id", item.getInvite_house_waiting_id());
                    SPUtils.put(mContext, "reward_min", String.valueOf(item.getReward_min()));
                    SPUtils.put(mContext, "reward_max", String.valueOf(item.getReward_max()));
                    SPUtils.put(mContext, "price_min", String.valueOf(item.getPrice_min()));
                    SPUtils.put(mContext, "price_max", String.valueOf(item.getPrice_max()));
                    SPUtils.put(mContext, "reward_type", String.valueOf(item.getReward_type()));
                    Intent intent = new Intent(mContext, HouseManagerActivity.class);
                    // The "jiezhibo" flag is set to true for the house manager screen.
                    intent.putExtra("jiezhibo", true);
                    // The house manager's tag from the same labels: "二手房" maps to tag "2",
                    // "租房" to tag "1", and anything else (新房) to "0".
                    if (item.getHouse_type().equals("二手房")){
                        intent.putExtra("tag", "2");
                    } else if (item.getHouse_type().equals("租房")){
                        intent.putExtra("tag", "1");
                    } else {
                        intent.putExtra("tag", "0");
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResultSuccess(int house_id) {
        // Reads the id saved when a code-7 button was tapped, with 0 when none was saved. Every
        // row with a matching waiting id triggers its own request, so duplicate ids send duplicate
        // requests.
        int live_waitting_id = (int) SPUtils.get(mContext, "live_waitting_id", 0);
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getInvite_house_waiting_id() == live_waitting_id) {
                getAccept(i,house_id);
            }
        }
    }

    private void getAccept(final int position, int house_id) {
        // The row is captured when the request is built, and the response handler updates that
        // object even if the list changes in the meantime.
        final MyCustomerBean.DataEntity entity = mDatas.get(position);
        AcceptLiveParam param = new AcceptLiveParam();
        param.invite_house_waiting_id = String.valueOf(mDatas.get(position).getInvite_house_waiting_id());
        param.house_id = String.valueOf(house_id);
        // The remark and reward come from preferences under "remark" and "reward", with the
        // defaults "" and "0". The waiting id and reward type come from the row.
        param.remark = (String) SPUtils.get(mContext, "remark", "");
        param.reward = (String) SPUtils.get(mContext, "reward", "0");
        param.reward_type = String.valueOf(mDatas.get(position).getReward_type());
        // Posts the parameter object's string form as "data", with the app version code and a
        // Bearer token from the "app_token" preference, to the WEB_SERVER_PATH endpoint
        // "2072/android".
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext))).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "2072" + "/android").addParams("data", param.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, and the row keeps its status.
                ToastMessage.showToast(mContext, "请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    String status = mJsonObject.getString("status");
                    // Only the status string "100000" counts as accepted. Any other status shows
                    // the failure toast.
                    if (status.equals("100000")) {
                        // The row captured when the request was sent is the one updated.
                        entity.getStatus().setCode(2);
                        entity.getStatus().setCodeName("待客户选择");
                        // Refreshing rebinds every row, so the new code 2 gives this row the grey
                        // my_customer_sure button.
                        notifyDataSetChanged();
                        ToastMessage.showToast(mContext, "您已接受" + entity.getClient_name()
                                + "的客户需求，等待客户直播邀请");
                    } else {
                        ToastMessage.showToast(mContext, "请求失败");
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON, or has no "status" key, is only logged: no
                    // toast is shown and the row is unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
}
