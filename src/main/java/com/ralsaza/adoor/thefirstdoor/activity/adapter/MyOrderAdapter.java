/*
 * Binds order rows of three kinds of house request (看新房, 我要租房, 看二手房) into myorder_list_item. Data
 * binding fills most fields, and the parts that depend on cancellation and expand state are set by
 * hand. Each kind has its own tag grid and detail block, and at most the block matching the type
 * can show. That block's visibility follows the item's is_show flag, which the details button
 * flips and writes back to the item. Ending a call is passed to the OnClick callback given at
 * construction, with the row position. The go-look button opens the ended-call or ongoing-call
 * screen with the order id.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderCalledActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderCallingActivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonListAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ListViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.ReadyGo;

import java.util.List;

/**
 * 我的订单Adapter
 */
public class MyOrderAdapter extends CommonListAdapter<MyOrderBean.DataEntity> {
    /**
     * Receives the row position when end is tapped on a row that is not cancelled.
     */
    private final OnClick mOnClick;

    public MyOrderAdapter(Context context, List<MyOrderBean.DataEntity> mDatas, OnClick onClick) {
        super(context, mDatas, R.layout.myorder_list_item);
        this.mOnClick = onClick;
    }

    @Override
    protected void convert(final ListViewHolder helper, final MyOrderBean.DataEntity item) {
        // Binds the item to variable id 1 and runs pending bindings at once, so the bound fields
        // are filled before the manual updates below.
        helper.getBinding().setVariable(1, item);
        helper.getBinding().executePendingBindings();
        TextView mEndof = helper.getView(R.id.endof);//结束或已结束
        RecyclerView mRecycle1 = helper.getView(R.id.rv_list1);
        RecyclerView mRecycle2 = helper.getView(R.id.rv_list2);
        RecyclerView mRecycle3 = helper.getView(R.id.rv_list3);

        final LinearLayout mNewHouse = helper.getView(R.id.look_new_house);
        final LinearLayout mRrntHouse = helper.getView(R.id.look_rent_house);
        final LinearLayout mTwoHouse = helper.getView(R.id.look_two_house);

        TextView mNumberSum = helper.getView(R.id.number_sum);//人数总共
        final TextView mXingqing = helper.getView(R.id.xiangqing_tv);//详情
        TextView text_below = helper.getView(R.id.text_below);//人数前的文字
        TextView text_after = helper.getView(R.id.text_after);//人数后的文字
        final ImageView mXingqingImage = helper.getView(R.id.xiangqing_image);//收起或详情箭头
        LinearLayout mDetails = helper.getView(R.id.details);//详情按钮
        TextView mGoLook = helper.getView(R.id.go_look);//去呼叫或去查看
        TextView mHouseType = helper.getView(R.id.house_type);//房源类型背景图

        mNumberSum.setText(item.getSign() + "");
        // Cancellation picks the wording around the broker count. For a cancelled order with sign
        // 3 the row reads 本次呼叫共 3 位经纪人为您服务; an open order reads 共 3 位经纪人已接单.
        if (item.isIs_cancelled()) {
            mEndof.setText("呼叫已结束");
            mEndof.setBackgroundResource(R.drawable.btn_login_yes_ff);
            text_below.setText("本次呼叫共");
            text_after.setText("位经纪人为您服务");
            mGoLook.setText("去查看");
        } else {
            mEndof.setText("结束呼叫");
            mEndof.setBackgroundResource(R.drawable.btn_login_no_ff);
            text_below.setText("共");
            text_after.setText("位经纪人已接单");
            mGoLook.setText("去呼叫");
        }

        // Each grid gets its own four-column manager, because RecyclerView does not allow one
        // LayoutManager to be attached to two views.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecycle1.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecycle2.setLayoutManager(gridLayoutManager2);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecycle3.setLayoutManager(gridLayoutManager3);
        // A single tag adapter over house_label is attached only to the grid that matches the
        // type.
        MyHouseAdapter myHouseAdapter = new MyHouseAdapter(getContext(), item.getHouse_label());
        // Any type string other than the three listed changes none of the detail blocks and does
        // not set the badge background.
        if (item.getHouse_type().equals("看新房")) {
            mRecycle1.setAdapter(myHouseAdapter);
            if (item.isIs_show()) {
                mNewHouse.setVisibility(View.VISIBLE);
            } else {
                mNewHouse.setVisibility(View.GONE);
            }
            mRrntHouse.setVisibility(View.GONE);
            mTwoHouse.setVisibility(View.GONE);
            mHouseType.setBackgroundResource(R.drawable.house_type);
        } else if (item.getHouse_type().equals("我要租房")) {
            mRecycle2.setAdapter(myHouseAdapter);
            if (item.isIs_show()) {
                mRrntHouse.setVisibility(View.VISIBLE);
            } else {
                mRrntHouse.setVisibility(View.GONE);
            }
            mNewHouse.setVisibility(View.GONE);
            mTwoHouse.setVisibility(View.GONE);
            mHouseType.setBackgroundResource(R.drawable.house_rent_type);
        } else if (item.getHouse_type().equals("看二手房")) {
            mRecycle3.setAdapter(myHouseAdapter);
            if (item.isIs_show()) {
                mTwoHouse.setVisibility(View.VISIBLE);
            } else {
                mTwoHouse.setVisibility(View.GONE);
            }
            mNewHouse.setVisibility(View.GONE);
            mRrntHouse.setVisibility(View.GONE);
            mHouseType.setBackgroundResource(R.drawable.house_two_type);
        }


        //收起和详情切换
        if (item.isIs_show()) {
            mXingqing.setText("收起");
            mXingqingImage.setImageResource(R.mipmap.shouqi_icon);
        } else {
            mXingqing.setText("详情");
            mXingqingImage.setImageResource(R.mipmap.xiangqing_icon);
        }
        // The text and icon are chosen from the flag before it changes below. The block flip and
        // the is_show update happen only for the three known types.
        mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isIs_show()) {
                    mXingqing.setText("详情");
                    mXingqingImage.setImageResource(R.mipmap.xiangqing_icon);
                } else {
                    mXingqing.setText("收起");
                    mXingqingImage.setImageResource(R.mipmap.shouqi_icon);
                }
                if (item.getHouse_type().equals("看新房")) {
                    if (item.isIs_show()) {
                        mNewHouse.setVisibility(View.GONE);
                        item.setIs_show(false);
                    } else {
                        mNewHouse.setVisibility(View.VISIBLE);
                        item.setIs_show(true);
                    }
                    mRrntHouse.setVisibility(View.GONE);
                    mTwoHouse.setVisibility(View.GONE);
                } else if (item.getHouse_type().equals("我要租房")) {
                    if (item.isIs_show()) {
                        mRrntHouse.setVisibility(View.GONE);
                        item.setIs_show(false);
                    } else {
                        mRrntHouse.setVisibility(View.VISIBLE);
                        item.setIs_show(true);
                    }
                    mNewHouse.setVisibility(View.GONE);
                    mTwoHouse.setVisibility(View.GONE);
                } else if (item.getHouse_type().equals("看二手房")) {
                    if (item.isIs_show()) {
                        mTwoHouse.setVisibility(View.GONE);
                        item.setIs_show(false);
                    } else {
                        mTwoHouse.setVisibility(View.VISIBLE);
                        item.setIs_show(true);
                    }
                    mNewHouse.setVisibility(View.GONE);
                    mRrntHouse.setVisibility(View.GONE);
                }
            }
        });

        // Only an open call reports its end. getPosition is read at tap time, so it reflects where
        // the row is then.
        mEndof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isIs_cancelled()) {
                    mOnClick.OnEndof(helper.getPosition());
                }
            }
        });


        // Passes the order id under the key id. A cancelled order opens TakeOrderCalledActivity
        // and an open one opens TakeOrderCallingActivity.
        mGoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                if (item.isIs_cancelled()) {
                    ReadyGo.readyGo(getContext(), TakeOrderCalledActivity.class, bundle);
                } else {
                    ReadyGo.readyGo(getContext(), TakeOrderCallingActivity.class, bundle);
                }

            }
        });


    }

    /**
     * Implemented by the screen that owns the list, which handles ending a call.
     */
    public interface OnClick {

        void OnEndof(int position);
    }
}
