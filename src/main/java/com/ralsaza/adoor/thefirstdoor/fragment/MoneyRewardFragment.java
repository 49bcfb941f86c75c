/*
 * Shows the user's reward balance and withdrawable amount, which it fetches from endpoint 1043.
 * loadData calls getHttp. On status "100000", its callback writes the two numbers into mRewordNum
 * and mRewordAblenum; on any other status, it toasts the server's "msg". initViews underlines
 * mTvJilu and registers this fragment as the click listener for three views. A single onClick
 * switch then routes them to a popup or to one of two activities. Views are bound through
 * ButterKnife and released in onDestroyView.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RecodeCashActivity;
import com.ralsaza.adoor.thefirstdoor.entity.MoneyRewardEntity;
import com.ralsaza.adoor.thefirstdoor.pop.PopWeireward;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class MoneyRewardFragment extends BaseFaragment implements View.OnClickListener {
    @Bind(R.id.reword_num)
    TextView mRewordNum;
    @Bind(R.id.reword_ablenum)
    TextView mRewordAblenum;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.tv_jilu)
    TextView mTvJilu;
    @Bind(R.id.tv_)
    TextView mTv_;

    /**
     * A new popup is created on every click of mRelease, and this field holds only the latest one.
     */
    PopWeireward mPopWeireward;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moenyreward;
    }

    @Override
    protected void loadData() {
        getHttp();
    }

    @Override
    protected void initViews() {
        // The underline flag is added to the paint's existing flags.
        mTvJilu.getPaint().setFlags(mTvJilu.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mRelease.setOnClickListener(this);
        mTvJilu.setOnClickListener(this);
        mTv_.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view registered in initViews. Any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.release:
                mPopWeireward = new PopWeireward(getActivity(), getActivity().getWindow());
                mPopWeireward.showPopupWindow();
                mPopWeireward.setContent("微信搜索关注\"示例频道\"公众号立即提现");
                break;
            case R.id.tv_jilu:
                openActivity(RecodeCashActivity.class);
                break;
            case R.id.tv_:
                startActivity(new Intent(getActivity(), BNContributeTopListActivity.class));
                break;
        }
    }

    /**
     * 获取网络数据
     */
    private void getHttp() {
        getData("1043/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1043/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1043/android", response);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // A non-success status skips Gson parsing and shows the server's message
                    // instead.
                    if (dataJson.getString("status").equals("100000")) {
                        MoneyRewardEntity moneyRewardEntity = new Gson().fromJson(response, MoneyRewardEntity.class);
                        // A success response without a data object shows "数据为空" (data empty), and
                        // the two numbers keep their previous text.
                        if (moneyRewardEntity.getData() != null) {
                            // String.valueOf renders the current silver and withdrawable amounts
                            // as text.
                            mRewordNum.setText(String.valueOf(moneyRewardEntity.getData().getCurrent_silver()));
                            mRewordAblenum.setText(String.valueOf(moneyRewardEntity.getData().getCurrent_withdraw()));
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");

                        }
                    } else {
                        // getString throws if "msg" is missing; the catch below absorbs that.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
