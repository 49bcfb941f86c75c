/*
 * Binds each entrusted-house record into a customer_list_item row: avatar, sale-or-rent badge,
 * city, time, diamonds, offer, a status button styled by its code, a collapsible detail block and
 * an optional review panel. The expand state is stored on the item itself through is_show, so a
 * reused row redraws an item the way the user last left it. A tap on the status button branches on
 * the code captured at bind time. Code 1 opens the live publish screen and 6 the evaluation
 * screen. Code 7 stores the house's reward and price bounds in SPUtils and opens an invite popup,
 * whose confirmation posts to endpoint 1136 through getDelegAccept. A success reply calls the
 * listener given to setOnFresh, so that listener has to be set before a code-7 invite is
 * confirmed.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyEntrustBean;
import com.ralsaza.adoor.thefirstdoor.activity.bean.PublishBean;
import com.ralsaza.adoor.thefirstdoor.activity.order.Evaluationctivity;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonListAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ListViewHolder;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelegSaleDetailParam;
import com.ralsaza.adoor.thefirstdoor.pop.PopInviteRewark;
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

/**
 * 我的委托
 */
public class MyEntrustAdapter extends CommonListAdapter<MyEntrustBean.DataEntity> {
    /**
     * Listener called after endpoint 1136 answers with status 100000; it is set only through
     * setOnFresh.
     */
    private setrRefresh setrRefreshs;
    /**
     * The invite lookup and getDelegAccept read this list, not the superclass's list. It holds
     * the constructor's list and then whatever updateData passes in.
     */
    List<MyEntrustBean.DataEntity> mDatas = new ArrayList<>();

    /**
     * A null list still goes to the superclass, but the local mDatas then keeps its empty list, so
     * an invite lookup finds zero rows.
     */
    public MyEntrustAdapter(Context context, List<MyEntrustBean.DataEntity> mDatas) {
        super(context, mDatas, R.layout.customer_list_item);
        if (mDatas != null) {
            this.mDatas = mDatas;
        }
    }

    /**
     * 设置数据源
     *
     * @param datas
     */
    @Override
    public void updateData(List<MyEntrustBean.DataEntity> datas) {
        super.updateData(datas);
        // Keeps the local list the same as the one the superclass shows, so a later invite
        // confirmation searches the rows that are on screen.
        this.mDatas = datas;
    }

    /**
     * Runs for each bound row, and the row may still hold another item's values. For that reason
     * text, visibility and icons are set again on every call.
     */
    @Override
    protected void convert(ListViewHolder helper, final MyEntrustBean.DataEntity item) {
        ImageView mCustomimage = helper.getView(R.id.customer_image);
        TextView mCustomSubscript = helper.getView(R.id.customer_subscript);
        TextView mCustomCity = helper.getView(R.id.customer_city);
        TextView mCustomTime = helper.getView(R.id.customer_time);
        TextView mCustomMoney = helper.getView(R.id.customer_money);
        TextView mCustomOffer = helper.getView(R.id.customer_offer);
        final TextView mCustomConfirm = helper.getView(R.id.customer_confirm);
        final ImageView mXingqingImage = helper.getView(R.id.xiangqing_image);
        final TextView mXingqing = helper.getView(R.id.xiangqing_tv);

        LinearLayout mDetails = helper.getView(R.id.customer_details);
        final LinearLayout mDetailsll = helper.getView(R.id.house_detail_ll);
        TextView area = helper.getView(R.id.area);
        TextView name = helper.getView(R.id.name);
        TextView address = helper.getView(R.id.address);
        TextView price = helper.getView(R.id.price);
        TextView note = helper.getView(R.id.note);
        TextView weituoren = helper.getView(R.id.weituoren);
        TextView houses = helper.getView(R.id.houses);

        CropCircleTransformation cropCircleTransformation = new CropCircleTransformation(mContext);
        // The avatar URL is loaded through Glide and cropped to a circle by
        // CropCircleTransformation.
        Glide.with(mContext).load(item.getUser().getAvatar()).bitmapTransform(cropCircleTransformation).into(mCustomimage);
        mCustomSubscript.setText(item.getHouse().getHouse_type() + "");
        // Only the exact strings 出售 and 出租 choose a badge background. Any other type leaves the
        // background the view already had.
        if (item.getHouse().getHouse_type().equals("出售")) {
            mCustomSubscript.setBackgroundResource(R.drawable.house_chushou);
        } else if (item.getHouse().getHouse_type().equals("出租")) {
            mCustomSubscript.setBackgroundResource(R.drawable.house_chuzu);
        }
        mCustomCity.setText(item.getHouse().getHouse_area_name() + "");
        mCustomTime.setText(item.getHouse().getCreate_at() + "");
        mCustomMoney.setText(item.getHouse().getDiamonds() + "");
        // Reward and reward_price are joined into one label; for reward 3 and reward_price 300 the
        // text reads 报价:3（300）.
        mCustomOffer.setText("报价:" + item.getReward() + "（" + item.getReward_price() + "）");
        // Kept final so the button's click handler acts on the code this row had when it was
        // bound.
        final int code = item.getStatus().getCode();
        // The label text is the server's codeName. Codes 2, 3 and any unlisted code get grey text
        // on my_customer_sure; 1, 6 and 7 get white text on my_customer_go; 4 gets green text on
        // my_customer_yes.
        mCustomConfirm.setText(item.getStatus().getCodeName() + "");
        //按状态码设置按钮的文字颜色和背景
        if (item.getStatus().getCode() == 2 || item.getStatus().getCode() == 3) {
            mCustomConfirm.setTextColor(Color.parseColor("#aaaaaa"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_sure);
        } else if (item.getStatus().getCode() == 1 || item.getStatus().getCode() == 6 || item.getStatus().getCode() == 7) {
            mCustomConfirm.setTextColor(Color.parseColor("#ffffff"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_go);
        } else if (item.getStatus().getCode() == 4) {
            mCustomConfirm.setTextColor(Color.parseColor("#7cdbae"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_yes);
        } else {
            mCustomConfirm.setTextColor(Color.parseColor("#aaaaaa"));
            mCustomConfirm.setBackgroundResource(R.drawable.my_customer_sure);
        }

        //收起和详情切换
        if (item.isIs_show()) {
            mDetailsll.setVisibility(View.VISIBLE);
            mXingqing.setText("收起");
            mXingqingImage.setImageResource(R.mipmap.shouqi_icon);
        } else {
            mDetailsll.setVisibility(View.GONE);
            mXingqing.setText("详情");
            mXingqingImage.setImageResource(R.mipmap.xiangqing_icon);
        }

        // Each tap writes the new is_show back to the item, so the next bind of this item opens in
        // the same state. The view changes mirror the branch just above.
        mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Sale rows hide the layout line and label the price as an expected sale price. Every
        // other type, not only 出租, shows the layout and labels the price as expected rent.
        if (item.getHouse().getHouse_type().equals("出售")) {
            houses.setVisibility(View.GONE);
            area.setText("区       域：" + item.getHouse().getArea());
            name.setText("项目名称：" + item.getHouse().getProject_name());
            address.setText("详细地址：" + item.getHouse().getHouse_area_name());
            price.setText("期望售价：" + item.getHouse().getPrice());
            note.setText("备       注：" + item.getHouse().getRemarks());
            weituoren.setText("委  托  人：" + item.getUser().getNickname());
        } else {
            houses.setVisibility(View.VISIBLE);
            area.setText("区       域：" + item.getHouse().getArea());
            name.setText("小区名称：" + item.getHouse().getProject_name());
            address.setText("详细地址：" + item.getHouse().getHouse_area_name());
            houses.setText("房       型：" + item.getHouse().getLayout());
            price.setText("期望租金：" + item.getHouse().getPrice());
            note.setText("备       注：" + item.getHouse().getRemarks());
            weituoren.setText("委  托  人：" + item.getUser().getNickname());
        }

        //评价是否存在
        LinearLayout mEvaluationg = helper.getView(R.id.customer_evaluation);
        if (item.isIs_reviewed()) {
            // The review panel is filled only for reviewed items; otherwise it is hidden so a
            // reused row drops a review left from an earlier item.
            mEvaluationg.setVisibility(View.VISIBLE);
            //评价列表
            StarRatingView mStarBar = helper.getView(R.id.customer_ratingbars);
            TextView mRatingTime = helper.getView(R.id.customer_rating_time);
            TextView mContent = helper.getView(R.id.customer_content);
            RecyclerView mRecycleView = helper.getView(R.id.customer_recycle);
            // The rating arrives as a string and is parsed to an int before it is passed on; a
            // rating of "4" calls setRate(4).
            mStarBar.setRate(Integer.parseInt(item.getReviewed().getRating()));
            mRatingTime.setText(item.getReviewed().getTime());
            mContent.setText(item.getReviewed().getReview());
            // Every bind builds a new four-column vertical grid and a new MyHouseAdapter over the
            // review's tags.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(gridLayoutManager);
            MyHouseAdapter myHouseAdapter = new MyHouseAdapter(getContext(), item.getReviewed().getTag());
            mRecycleView.setAdapter(myHouseAdapter);
        } else {
            mEvaluationg.setVisibility(View.GONE);
        }

        // A tap on the avatar opens UserDetailActivity and passes the user's id under the key
        // broker_id.
        mCustomimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("broker_id", item.getUser().getId());
                getContext().startActivity(intent);
            }
        });

        // The branch reads the code captured at bind time, so a tap on a row with any code other
        // than 1, 6 or 7 does nothing.
        mCustomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按钮点击事件：1发布直播  6去评价  7邀请并设置报酬
                if (code==1){
                    // PublishBean carries the project name, area, address, integer price and house
                    // type to BNPublishLiveAct. It goes as a Serializable extra named publish, and
                    // the entrust id goes as the string extra playid.
                    PublishBean publishBean = new PublishBean();
                    publishBean.setName(item.getHouse().getProject_name());
                    publishBean.setArea(item.getHouse().getArea());
                    publishBean.setAddress(item.getHouse().getHouse_area_name());
                    publishBean.setMoney(item.getHouse().getPrice_int());
                    publishBean.setType(item.getHouse().getHouse_type());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("publish",publishBean);
                    Intent intent=new Intent(getContext(),BNPublishLiveAct.class);
                    intent.putExtras(bundle);
                    intent.putExtra("playid",""+item.getId());
                    getContext().startActivity(intent);
                }else if (code==6){
                    // The evaluation screen receives the entrust id as the string waiting_id, and
                    // type is set to entrust.
                    Intent intent = new Intent(getContext(), Evaluationctivity.class);
                    intent.putExtra("waiting_id",""+item.getId());
                    intent.putExtra("type","entrust");
                    getContext().startActivity(intent);
                }else if (code==7){
                    //保存报酬和价格范围后弹出邀请框
                    SPUtils.put(mContext, "reward_min", item.getHouse().getReward_min() + "");
                    // All five values are stored as strings in SPUtils before the popup is built;
                    // none of them is passed to the popup directly.
                    SPUtils.put(mContext, "reward_max", item.getHouse().getReward_max() + "");
                    SPUtils.put(mContext, "price_min", item.getHouse().getPrice_min() + "");
                    SPUtils.put(mContext, "price_max", item.getHouse().getPrice_max() + "");
                    SPUtils.put(mContext, "reward_type", item.getHouse().getReward_type() + "");
                    // The popup is constructed with the button as its anchor and no reference is
                    // kept. okClick receives the entered reward text and note.
                    new PopInviteRewark(mContext, mCustomConfirm) {

                        @Override
                        public void okClick(String ratrtext, String notetxt) {

                            // getDelegAccept takes a position, so the position is found by
                            // matching entrusts_house_id in the local list. If several rows share
                            // the id, one request is sent for each match.
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getEntrusts_house_id()==item.getEntrusts_house_id()){
                                    getDelegAccept(i, ratrtext, notetxt);
                                    dismiss();
                                }
                            }
                        }
                    };
                }
            }
        });

    }

    /**
     * Builds a DelegSaleDetailParam from the row at posi and the popup's text, then posts it. posi
     * must be a valid index into mDatas at the time of the call.
     */
    private void getDelegAccept(final int posi, String rateText, String note) {
        DelegSaleDetailParam param = new DelegSaleDetailParam();
        param.entrusts_house_id = String.valueOf(mDatas.get(posi).getEntrusts_house_id());
        param.remark = note;
        // An empty reward text is sent as "0": for example, "" becomes "0" while "200" is sent
        // unchanged.
        param.reward = rateText.toString().length() > 0 ? rateText : "0";
        // The reward type comes from the house record and not from the popup input.
        param.reward_type = String.valueOf(mDatas.get(posi).getHouse().getReward_type());

        // A form post to WEB_SERVER_PATH plus "1136/android". It carries the app version code, the
        // param's toString under data, and a Bearer header built from the stored app_token.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1136/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged under tag 1136 and shown to the user as a
                        // generic failure toast.
                        Log.i("1136", e.toString());
                        ToastMessage.showToast(mContext, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1136", "========" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // The status string 100000 counts as success and triggers the list
                            // refresh; any other status shows the server's msg. A reply that is
                            // not JSON, or lacks these keys, is only printed.
                            if (dataJson.getString("status").equals("100000")) {
                                setrRefreshs.refresh();
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //接口回调
    public interface setrRefresh {
        /**
         * Implemented by the list's owner to reload the entrust list after an invite is accepted.
         */
        void refresh();
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnFresh(setrRefresh setrRefresh) {
        this.setrRefreshs = setrRefresh;
    }
}
