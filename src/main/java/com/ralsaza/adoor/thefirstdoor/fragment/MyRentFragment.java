/*
 * Shows a paged, pull-to-refresh list of rent entries, filtered by a radio group. Each filter
 * change, each pull-down and each handler message 1000 reloads page 1 through getData, and a
 * pull-up loads the next page into the shared listData behind MySaleAdapter. A close action from
 * the adapter records the row position and opens a dialog, whose tv_cancle button posts a close
 * request for that row and refreshes on success. Every request is built from page, type and id,
 * and id is read from the fragment arguments in initViews. addfragment fills a list of three
 * fragments that MyFragmentPagerAdapter serves by index.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MySaleAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MySaleParam;
import com.ralsaza.adoor.thefirstdoor.entity.MySaleEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.RoundDialog;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyRentFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {
    /**
     * Last page requested; getData's callbacks move it back by one when a later page fails.
     */
    int page = 1;
    @Bind(R.id.raball)
    RadioButton mRaball;
    @Bind(R.id.rabwait)
    RadioButton mRabwait;
    @Bind(R.id.rabalready)
    RadioButton mRabalready;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Current filter sent with each request: all, wait or already, as set by the radio group.
     */
    String type = "all";
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    MySaleAdapter mMySaleAdapter;
    MySaleEntity mMySaleEntity;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line3)
    View mLine3;
    /**
     * Read from the fragment arguments in initViews and sent with every list request. It is empty
     * when the argument is absent.
     */
    String id;
    private List<MySaleEntity.DataBean> listData = new ArrayList<>();
    private ArrayList<Fragment> arrayFragment = new ArrayList<>();
    /**
     * Reused for each close request and cleared first, so only entrusts_house_id is ever sent.
     */
    private Map<String, String> mParams = new HashMap<>();
    private RoundDialog mCloseDialog;
    /**
     * Row index saved by onCloseClick and read when the dialog's tv_cancle is pressed. It is used
     * as a listData index as is.
     */
    private int mDeletePosition;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // tv_sure only dismisses the dialog, while tv_cancle dismisses it and then sends the
            // close request.
            switch (view.getId()) {
                case R.id.tv_sure:
                    if (mCloseDialog != null && mCloseDialog.isShowing()) {
                        mCloseDialog.dismiss();
                    }

                    break;
                //关闭所选委托后刷新列表
                case R.id.tv_cancle:
                    if (mCloseDialog != null && mCloseDialog.isShowing()) {
                        mCloseDialog.dismiss();
                    }
                    mParams.clear();
                    // Reads the row chosen by the last onCloseClick; that row's id becomes the
                    // entrusts_house_id parameter.
                    MySaleEntity.DataBean dataBean = listData.get(mDeletePosition);
                    mParams.put("entrusts_house_id", dataBean.getId() + "");
                    NetUtils.request("1132/android", mParams, new CustomStringCallBack() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onE(Exception e) {
                            L.e("关闭委托: " + e.toString());
                        }

                        @Override
                        public void onSucess(String data) {
                            L.e("关闭委托: " + data);
                            // Reloads from page 1 so the closed entry's new state is shown. Errors
                            // are only logged and leave the list as it is.
                            onRefresh();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    private MySaleAdapter.OnCloseClickListener onCloseClickListener = new MySaleAdapter.OnCloseClickListener() {
        @Override
        public void onCloseClick(int postion) {
            mDeletePosition = postion;
            // Shows the dialog only when it exists and is not already open, so a second tap while
            // it is open just updates the stored position.
            if (mCloseDialog != null && !mCloseDialog.isShowing()) {
                mCloseDialog.show();
            }
        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Builds the dialog here so that onCloseClickListener has something to show. Until it
        // exists, that listener's null check skips showing it.
        initCloseDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mysale_layout;
    }

    @Override
    protected void loadData() {
        getData(page, type);
    }

    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    private void initCloseDialog() {
        // Both buttons share onClickListener, which tells them apart by view id. Touches outside
        // the dialog do not dismiss it, so the user must press one of the two buttons.
        View closeDialogView = LayoutInflater.from(getContext()).inflate(R.layout.close_weituo_dialog, null);
        closeDialogView.findViewById(R.id.tv_cancle).setOnClickListener(onClickListener);
        closeDialogView.findViewById(R.id.tv_sure).setOnClickListener(onClickListener);
        mCloseDialog = new RoundDialog(getActivity(), closeDialogView, R.style.dialog, 0.728f);
        mCloseDialog.setCanceledOnTouchOutside(false);
    }

    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    protected void initViews() {
        // getArguments must be non-null here or this line throws; a missing id key yields an empty
        // string.
        id = getArguments().getString("id", "");
        initEvent();
        // The adapter receives mHandler, through which it can ask for a reload with message 1000,
        // and it receives the close listener so its close action reaches this fragment.
        mMySaleAdapter = new MySaleAdapter(listData, getActivity(), mHandler, 0);
        mRecycleview.setAdapter(mMySaleAdapter);
        mMySaleAdapter.setOnCloseClickListener(onCloseClickListener);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case shows only the chosen tab's underline, sets type and reloads from page
                // 1, so listData is replaced with the first page of the new filter.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.raball:
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        type = "all";
                        onRefresh();
                        break;
                    case R.id.rabwait:
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        type = "wait";
                        onRefresh();
                        break;
                    case R.id.rabalready:
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.VISIBLE);
                        type = "already";
                        onRefresh();
                        break;
                }
            }
        });

    }

    /**
     * Handles only what == 1000, by reloading the list; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Builds the three filter fragments in the order all, wait, already, all given the same empty
     * Bundle. Calling it again appends another three.
     */
    public void addfragment() {
        Bundle bundle = new Bundle();
        MySaleAllFrg mySaleAllFrg = new MySaleAllFrg();
        mySaleAllFrg.setArguments(bundle);
        MySaleWaitFrg mySaleWaitFrg = new MySaleWaitFrg();
        mySaleWaitFrg.setArguments(bundle);
        MySaleAlreadyFrg mySaleAlreadyFrg = new MySaleAlreadyFrg();
        mySaleAlreadyFrg.setArguments(bundle);
        arrayFragment.add(mySaleAllFrg);
        arrayFragment.add(mySaleWaitFrg);
        arrayFragment.add(mySaleAlreadyFrg);
    }

    /**
     * Builds a MySaleParam with entrusts_type fixed to rent and posts it to 1313/android. page is
     * final so the callbacks can compare it with the current page field.
     */
    public void getData(int page, String type) {
        final MySaleParam mySaleParam = new MySaleParam();
        mySaleParam.setPage(page);
        mySaleParam.setType(type);
        mySaleParam.setEntrusts_type("rent");
        mySaleParam.setId(id);
        getData("1313/android", mySaleParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the load-more increment only if no newer request has changed page. A
                // failed page 2 returns page to 1, but if a refresh has already set it to 1, this
                // check fails and nothing changes.
                if (page > 1 && MyRentFragment.this.page == page) {
                    MyRentFragment.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1313/android", mySaleParam.toString() + "   " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Status "100000" is success. Other statuses toast msg and roll back like an
                    // error, and bodies that cannot be parsed go to the catch.
                    if (dataJson.getString("status").equals("100000")) {
                        mMySaleEntity = new Gson().fromJson(response, MySaleEntity.class);
                        // Page 1 replaces the rows; later pages append to them.
                        if (page == 1 && listData.size() > 0) {
                            listData.clear();
                        }
                        listData.addAll(mMySaleEntity.getData());
                        mMySaleAdapter.notifyDataSetChanged();
                        refreshComplete();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                        if (page > 1 && MyRentFragment.this.page == page) {
                            MyRentFragment.this.page = page - 1;
                        }
                        refreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page > 1 && MyRentFragment.this.page == page) {
                        MyRentFragment.this.page = page - 1;
                    }
                    refreshComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before sending so the response replaces listData instead of appending to it.
        page = 1;
        getData(page, type);
    }

    @Override
    public void onLoadMore() {
        // Advanced before sending; getData's callbacks step it back if this page fails.
        page++;
        getData(page, type);

    }

    /**
     * Serves arrayFragment by index. Its count is zero until addfragment has filled the list.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return arrayFragment.get(i);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view that the base class returns.
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. refreshComplete's null check then keeps late responses
        // from touching the destroyed list.
        ButterKnife.unbind(this);
    }
}
