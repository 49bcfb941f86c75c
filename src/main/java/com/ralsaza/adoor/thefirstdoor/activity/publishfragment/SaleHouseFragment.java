/*
 * Runs the form for listing a house for sale. The user picks a region through a location popup and
 * fills in text fields, then picks a reward amount from a three-column grid that is loaded from
 * the "1269/android" endpoint. The finish button runs judgeData, which validates the fields in
 * order, builds the shared mParams map and calls publishSale to post it to "1127/android". On
 * success it either opens EntrustPopActivity and closes the host activity, or shows a completion
 * popup for the agent whose nickname came in the arguments. The fields data and mRewardCode stay
 * unset until the grid has loaded and an item has been tapped.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MoneyAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MoneyBean;
import com.ralsaza.adoor.thefirstdoor.entity.FreeSaleHouseEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.fragment.base.CompletePopwindow;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustPopActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.ralsaza.adoor.thefirstdoor.view.pop.PublishSaleHousePop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment listens for its own clicks, but onClick only acts on the area view and the finish
 * button.
 */
public class SaleHouseFragment extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.smallName)
    EditText mSmallName;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    @Bind(R.id.expectPrice)
    EditText mExpectPrice;
    @Bind(R.id.etNotes)
    EditText mEtNotes;
    @Bind(R.id.etContacts)
    EditText mEtContacts;
    @Bind(R.id.etContacts_mobile)
    EditText mEtContactsMobile;
    @Bind(R.id.btnFinish)
    Button mBtnFinish;

    @Bind(R.id.rv_list_money)
    RecyclerView rvListMoney;

    /**
     * One map is reused for every submission, and judgeData clears it before refilling.
     */
    private Map<String, String> mParams = new HashMap<>();
    private String proId;
    private String cityId;
    private String areaId;
    /**
     * mRewardCode stays null until a reward item is tapped, and judgeData refuses to submit while
     * it is empty.
     */
    private String rim_nickname, mRewardCode;
    /**
     * A non-empty app_uid sends the listing to one agent: it changes the button text and is added
     * to the request.
     */
    private String app_uid;
    private LocationChoose mLocation;
    /**
     * Holds the list given to the adapter once initMoney succeeds, so that item clicks change the
     * same objects the adapter draws.
     */
    private List<MoneyBean.DataEntity> data;
    private MoneyAdapter moneyAdapter;

    int commission_type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the root view returned by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why the network callbacks check
        // mBtnFinish for null before using it.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // With no arguments, both values become empty strings, so every later isEmpty check takes
        // the generic path.
        if (arguments != null) {
            rim_nickname = getArguments().getString("rim_nickname");
            app_uid = getArguments().getString("app_uid");
        } else {
            rim_nickname = "";
            app_uid = "";
        }

        // For example, app_uid "42" with nickname "Li" gives the button "房源委托Li"; an empty app_uid
        // gives the generic "choose an agent" text.
        if (!TextUtils.isEmpty(app_uid)) {
            mBtnFinish.setText("房源委托" + rim_nickname);
        } else {
            mBtnFinish.setText("发布房源选择经纪人");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_house;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {

        // The popup is given mTvArea, and judgeData later reads that view only to check that an
        // area was chosen.
        mLocation = new LocationChoose(getContext(), mTvArea, getActivity().getWindow());

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);


        rvListMoney.setLayoutManager(gridLayoutManager2);

        // The adapter starts with a null list, and initMoney hands it the real list when the
        // response arrives.
        moneyAdapter = new MoneyAdapter(getContext(), null);

        rvListMoney.setAdapter(moneyAdapter);

        moneyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single choice: every flag is cleared before the tapped one is set. Tapping
                // position 2 of 6 leaves only index 2 chosen and copies its reward code.
                for (int i = 0; i < data.size(); i++) {

                    data.get(i).setIschoose(false);
                }

                data.get(position).setIschoose(true);

                mRewardCode = data.get(position).getReward_code();

                moneyAdapter.notifyDataSetChanged();
            }
        });

        // Listeners are attached before the reward list is requested.
        initEvents();
        initMoney();

    }

    private void initMoney() {
        Map<String, Object> parmas = new HashMap<>();

        // The request carries an empty parameter map.
        NetUtils.requestObject("1269/android", parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {

                Gson gson = new Gson();
                MoneyBean moneyBean = gson.fromJson(response, MoneyBean.class);
                // "100000" marks success. Any other status shows the server's message, and data
                // stays unset.
                if (moneyBean.getStatus().equals("100000")) {
                    data = moneyBean.getData();
                    moneyAdapter.updateList(data);
                } else {
                    ToastMessage.showToast(getContext(), moneyBean.getMsg());
                }
            }
        });
    }

    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mSmallName.setOnClickListener(this);
        mDetailAddress.setOnClickListener(this);
        mExpectPrice.setOnClickListener(this);
        mEtContacts.setOnClickListener(this);
        mEtContactsMobile.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
    }


    /**
     * The checks run in this order and stop at the first failure, showing a single toast. The
     * contact name is trimmed, so a name of only spaces fails the empty check.
     */
    private void judgeData() {

        String strArea = mTvArea.getText().toString().trim();
        String strVillage = mSmallName.getText().toString().trim();
        String strDetailAdress = mDetailAddress.getText().toString().trim();
        String strExceptPrice = mExpectPrice.getText().toString().trim();
        // Notes are read but never validated, so an empty remark is sent as "".
        String strNotes = mEtNotes.getText().toString().trim();
        String strContacts = mEtContacts.getText().toString().trim();
        String strContactsMobile = mEtContactsMobile.getText().toString().trim();

        // The first field that fails wins, so a user with several empty fields sees only the first
        // of these messages.
        if ("".equals(strArea)) {
            ToastMessage.showToast(getContext(), "请选择区域");
        } else if ("".equals(strVillage)) {

            ToastMessage.showToast(getContext(), "请输入小区名称");
        } else if ("".equals(strDetailAdress)) {
            ToastMessage.showToast(getContext(), "请输入详细地址");
        } else if ("".equals(strExceptPrice)) {
            ToastMessage.showToast(getContext(), "请输入期望售价");
        } else if ("".equals(strContacts)) {
            ToastMessage.showToast(getContext(), "如何称呼您");
        } else if ("".equals(strContactsMobile)) {
            ToastMessage.showToast(getContext(), "请输入您的联系方式");
        } else if (!Regular.isMobileNO(strContactsMobile)) {
            ToastMessage.showToast(getContext(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty(mRewardCode)) {
            ToastMessage.showToast(getContext(), "请选择打赏金额");
        } else {

            if (mBtnFinish != null) {
                // Disabled to block a second tap while the request is in flight; onAfter in
                // publishSale enables it again.
                mBtnFinish.setEnabled(false);
            }

            // The region ids come from preferences, not from the area text, and default to "" if
            // never stored. Note that areaId is read from the "disId" key.
            proId = PrefsUtils.loadPrefString(getContext(), "proId", "");
            cityId = PrefsUtils.loadPrefString(getContext(), "cityId", "");
            areaId = PrefsUtils.loadPrefString(getContext(), "disId", "");


            mParams.clear();
            mParams.put("pro_id", proId);
            mParams.put("city_id", cityId);
            mParams.put("area_id", areaId);

            mParams.put("project_name", strVillage);
            mParams.put("address", strDetailAdress);
            mParams.put("price", strExceptPrice);
            // The commission type is always sent as "1" with an empty commission, whatever the
            // field commission_type holds.
            mParams.put("commission_type", "1");
            mParams.put("commission", "");
            mParams.put("contacts", strContacts);
            mParams.put("contacts_mobile", strContactsMobile);
            mParams.put("remarks", strNotes);
            mParams.put("reward_code", mRewardCode);

            // The app_uid entry is added only for a targeted listing, and the map was cleared
            // above, so it never remains from an earlier submission.
            if (!TextUtils.isEmpty(app_uid)) {
                mParams.put("app_uid", app_uid);
            }

            publishSale();
        }
    }

    private void publishSale() {

        NetUtils.request("1127/android", mParams, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onBefore(Request request, int id) {
                // Shows the progress dialog; onAfter below dismisses it and re-enables the finish
                // button.
                initProgressDialog();
            }

            @Override
            public void onAfter(int id) {
                dissmissProgress();
                if (mBtnFinish != null) {
                    mBtnFinish.setEnabled(true);
                }
            }

            @Override
            public void onE(Exception e) {
                super.onE(e);
                L.e("房屋出售：" + e.toString());
            }

            @Override
            public void onSucess(String data) {
                L.e("房屋出售：" + data);

                try {
                    // This runs before parsing, so it happens even when the response then fails to
                    // parse.
                    PrefsConfig.IsSalePublish(getContext());
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException if send_num or id is missing or not a number,
                    // which sends control to the catch block.
                    int send_num = jsonObject.getInt("send_num");
                    int id = jsonObject.getInt("id");

                    // The branch is chosen by rim_nickname, not app_uid. With no nickname, the
                    // entrust screen gets the send count, the new listing id and type "sell", and
                    // the host activity is closed; otherwise a completion popup names the agent.
                    if (TextUtils.isEmpty(rim_nickname)) {
                        Intent intent = new Intent(getContext(), EntrustPopActivity.class);
                        intent.putExtra("entrust_building", send_num);
                        intent.putExtra("entrust_id", id);
                        intent.putExtra("type", "sell");
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        CompletePopwindow completePopwindow = new CompletePopwindow(getActivity(), rim_nickname);
                        completePopwindow.showPopupWindow();
                    }

                } catch (JSONException e) {

                    onError();
                }
            }
        });
    }

    private void publishHouse(int pro_id, int city_id, int area_id, String project_name, String address,
                              double price, int commission_type, double commission, String contacts,
                              String contacts_mobile, String remarks) {

        initProgressDialog(true, "提交中...");
        getMoccaApi().getFreeSaleHouse(pro_id, city_id, area_id, project_name, address, price, commission_type, commission,
                contacts, contacts_mobile, remarks, new GenericsCallback<FreeSaleHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(FreeSaleHouseEntity response, int id) {
                        if (response.status.equals("100000")) {
                            new PublishSaleHousePop(getActivity(), getActivity().getWindow());
                        }

                        dissmissProgress();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                // Hides the keyboard first so it does not cover the location popup.
                hideInput();
                mLocation.showPop();
                break;

            // Clicks on the text fields, which are also registered, fall through this switch with
            // no effect.
            case R.id.btnFinish:
                judgeData();
                break;
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup may return null, so the window token is used only when a manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
