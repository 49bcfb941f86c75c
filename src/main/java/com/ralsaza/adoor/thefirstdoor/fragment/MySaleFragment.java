/*
 * Shows the user's sale entrusts in a pull-to-refresh list, filtered by three radio tabs and
 * fetched page by page from the server. Checking a tab sets type and calls onRefresh, which resets
 * page to 1. Pulling up calls onLoadMore, which advances page. Both go through getData, whose
 * callback parses the reply with Gson into listData, the list shared with MySaleAdapter. Closing
 * an entry runs from the adapter's close callback, which records the row and opens the
 * confirmation dialog; its confirming button posts the row's id and refreshes on success. The
 * adapter can also force a refresh by sending message 1000 to mHandler.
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

public class MySaleFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.raball)
    RadioButton mRaball;
    @Bind(R.id.rabwait)
    RadioButton mRabwait;
    @Bind(R.id.rabalready)
    RadioButton mRabalready;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line3)
    View mLine3;
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;

    private ArrayList<Fragment> arrayFragment = new ArrayList<>();
    /**
     * page is the last page requested. It is reset to 1 by onRefresh, incremented by onLoadMore,
     * and stepped back when a request for a page above 1 fails. type is the tab filter, and id is
     * read from the fragment arguments in initViews.
     */
    int page = 1;
    String type = "all", id;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);

        initCloseDialog();
    }

    private RoundDialog mCloseDialog;

    /**
     * Builds the dialog once and reuses it for every close. Both buttons share onClickListener,
     * and outside touches are ignored, so only a button dismisses it.
     */
    private void initCloseDialog() {
        View closeDialogView;
        closeDialogView = LayoutInflater.from(getContext()).inflate(
                R.layout.close_weituo_dialog, null);

        closeDialogView.findViewById(R.id.tv_cancle).setOnClickListener(onClickListener);
        closeDialogView.findViewById(R.id.tv_sure).setOnClickListener(onClickListener);

        mCloseDialog = new RoundDialog(getActivity(), closeDialogView,
                R.style.dialog, 0.728f);
        mCloseDialog.setCanceledOnTouchOutside(false);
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

    /**
     * The null check matters because a response can arrive after onDestroyView, when unbind has
     * already nulled mRecycleview.
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }


    MySaleEntity mMySaleEntity;

    @Override
    protected void initViews() {
        // getArguments() must be non-null here; a missing "id" key yields "", which is still sent
        // with every request.
        id = getArguments().getString("id", "");
        initEvent();
        // The adapter holds listData itself, so getData mutates that list in place and then only
        // needs notifyDataSetChanged.
        mMySaleAdapter = new MySaleAdapter(listData, getActivity(), mHandler, 0);
        mRecycleview.setAdapter(mMySaleAdapter);

        mMySaleAdapter.setOnCloseClickListener(onCloseClickListener);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab shows its own underline, hides the other two, stores its filter in type
                // and reloads from page 1.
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

    private List<MySaleEntity.DataBean> listData = new ArrayList<>();

    MySaleAdapter mMySaleAdapter;

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }

    /**
     * The page and type parameters shadow the fields; the callbacks capture the requested page and
     * compare it with the field.
     */
    public void getData(final int page, String type) {
        final MySaleParam mySaleParam = new MySaleParam();
        mySaleParam.setPage(page);
        mySaleParam.setType(type);
        mySaleParam.setEntrusts_type("sale");
        mySaleParam.setId(id);
        getData("1313/android", mySaleParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Rolls back a failed load-more only if no newer request moved page: loading page
                // 3 fails, so page returns to 2. If onRefresh has since reset page to 1, it is
                // left alone.
                if (page > 1 && MySaleFragment.this.page == page) {
                    MySaleFragment.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1313/android", mySaleParam.toString() + "   " + response);
                refreshComplete();
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // Only a status equal to "100000" is parsed into the entity; any other status
                    // shows the server's msg instead.
                    if (dataJson.getString("status").equals("100000")) {
                        mMySaleEntity = new Gson().fromJson(response, MySaleEntity.class);
                        // A first page replaces the list, and load-more stays enabled only when
                        // that page returned at least one item.
                        if (page == 1) {
                            listData.clear();
                            if (mMySaleEntity.getData().size() > 0) {
                                mRecycleview.setPullLoadEnable(true);
                            } else {
                                mRecycleview.setPullLoadEnable(false);
                            }

                        } else if (mMySaleEntity.getData().size() <= 0) {
                            mRecycleview.setPullLoadEnable(false);
                        } else {
                            mRecycleview.setPullLoadEnable(true);
                        }

                        // Items are appended after any existing rows, which keeps previously
                        // loaded pages visible.
                        listData.addAll(mMySaleEntity.getData());
                        mMySaleAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                        if (page > 1 && MySaleFragment.this.page == page) {
                            MySaleFragment.this.page = page - 1;
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply, such as a missing status or data field, lands here and
                    // gets the same page rollback as a network error.
                    e.printStackTrace();
                    if (page > 1 && MySaleFragment.this.page == page) {
                        MySaleFragment.this.page = page - 1;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging so that the response handler clears listData before adding the first page.
        page = 1;
        getData(page, type);

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; the error paths in getData undo this step on
        // failure.
        page++;
        getData(page, type);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.tv_sure:
                    // This button only dismisses the dialog, leaving the entrust untouched.
                    if (mCloseDialog != null && mCloseDialog.isShowing()) {
                        mCloseDialog.dismiss();
                    }
                    break;
                case R.id.tv_cancle:
                    // this button confirms closing the selected entrust
                    if (mCloseDialog != null && mCloseDialog.isShowing()) {
                        mCloseDialog.dismiss();
                    }
                    // mParams is shared across close requests, so it is cleared to hold only the
                    // current entrust's id.
                    mParams.clear();
                    // mDeletePosition is the row last reported by the adapter's close callback
                    // before the dialog opened.
                    MySaleEntity.DataBean dataBean = listData.get(mDeletePosition);
                    mParams.put("entrusts_house_id", dataBean.getId() + "");

                    NetUtils.request("1132/android", mParams, new CustomStringCallBack() {
                        @Override
                        public void onError() {
                            ToastMessage.showToast(getActivity(), "关闭委托失败");
                        }

                        @Override
                        public void onSucess(String data) {
                            L.e("关闭委托: " + data);
                            // A successful close reloads from page 1, so the list reflects the
                            // closed entrust.
                            onRefresh();
                        }

                        @Override
                        public void onE(Exception e) {
                            L.e("关闭委托: " + e.toString());
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Set by onCloseClickListener and read when the confirming button is pressed.
     */
    private int mDeletePosition;
    private Map<String, String> mParams = new HashMap<>();


    private MySaleAdapter.OnCloseClickListener onCloseClickListener = new MySaleAdapter.OnCloseClickListener() {
        @Override
        public void onCloseClick(int postion) {

            // The position is stored before the dialog shows, and the isShowing check avoids
            // reopening a dialog already on screen.
            mDeletePosition = postion;
            if (mCloseDialog != null && !mCloseDialog.isShowing()) {
                mCloseDialog.show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by the base class; initView binds
        // again on the same root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound field, which refreshComplete guards
        // against.
        ButterKnife.unbind(this);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is passed to the adapter; message what 1000 triggers a full refresh, and
            // any other message is ignored.
            switch (msg.what) {
                case 1000:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };

}
