/*
 * Holds a form for publishing a house for rent and submits it to the server. When the views are
 * built, a location picker and a house-type picker are prepared, and a grid of reward amounts is
 * filled from a request. The grid shares the list `data` with its click listener, which sets the
 * chosen `mRewardCode`. Tapping the finish button runs judgeData, which checks the fields in
 * order, copies them and stored region ids into `mParams`, and then calls publishRent. The
 * optional `app_uid` argument changes the button label and the params that are sent. It also
 * decides whether success opens EntrustPopActivity or shows a CompletePopwindow.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MoneyAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MoneyBean;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.entity.FreeSaleHouseEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.fragment.base.CompletePopwindow;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustPopActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.ralsaza.adoor.thefirstdoor.view.pop.PublishSaleHousePop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class HireHouseFragment extends BaseFaragment implements View.OnClickListener {


    /**
     * Picker that writes the chosen region into mTvArea; created in initViews because it needs the
     * activity window.
     */
    private LocationChoose mLocation;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.smallName)
    EditText mSmallName;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    @Bind(R.id.expectPrice)
    EditText mExpectPrice;
    @Bind(R.id.rb1)
    RadioButton mRb1;
    @Bind(R.id.rb2)
    RadioButton mRb2;
    @Bind(R.id.shoujia_rg)
    RadioGroup mShoujiaRg;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.etCommision)
    EditText mEtCommision;
    @Bind(R.id.etNotes)
    EditText mEtNotes;
    @Bind(R.id.etContacts)
    EditText mEtContacts;
    @Bind(R.id.etContacts_mobile)
    EditText mEtContactsMobile;
    @Bind(R.id.btnFinish)
    Button mBtnFinish;
    @Bind(R.id.tvHouseType)
    TextView mTvHouseType;
    /**
     * 传佣方式
     */
    int commission_type = 1;

    /**
     * Backing list for the house-type picker; onOptionsSelect indexes into it with the
     * first-column position.
     */
    private ArrayList<String> optionsItems= new ArrayList<>();
    private OptionsPopupWindow pwOptions;
    /**
     * Reused for each submit; judgeData clears it before filling, so no field is left over from an
     * earlier attempt.
     */
    private Map<String,String> mParams = new HashMap<>();
    private String cityId;
    private String proId;
    private String areaId;
    private String rim_nickname;
    /**
     * Comes from the fragment arguments, with an empty string when it is absent. Non-empty changes
     * the button label, adds an app_uid param and selects the CompletePopwindow path after
     * success.
     */
    private String app_uid;
    private MoneyAdapter moneyAdapter;
    @Bind(R.id.rv_list_money)
    RecyclerView rvListMoney;
    /**
     * Stays null until initMoney succeeds; the grid click listener and the adapter both work on
     * this same list.
     */
    private List<MoneyBean.DataEntity> data;
    /**
     * Set only when a grid item is tapped; judgeData refuses to submit while it is empty.
     */
    private String mRewardCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from the base class. Binding here makes the @Bind fields ready before
        // anything touches them.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is why publishRent's onAfter checks
        // mBtnFinish before using it.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this,rootView);
        // Without arguments both values become empty strings, so the later TextUtils.isEmpty
        // checks take the case where no person is named.
        Bundle bundle = getArguments();
        if (bundle!=null){
            rim_nickname = getArguments().getString("rim_nickname");
            app_uid = getArguments().getString("app_uid");
        }else{
            rim_nickname = "";
            app_uid = "";
        }

        // The label includes rim_nickname only when a target app_uid was given.
        if (!TextUtils.isEmpty(app_uid)){
            mBtnFinish.setText("房源委托"+rim_nickname);
        }else {
            mBtnFinish.setText("发布房源选择经纪人");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hire_house;
    }

    /**
     * Nothing is loaded here; the reward list is fetched by initMoney from initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Both popups are built before initEvents, which registers optionListeren on pwOptions.
        pwOptions = new OptionsPopupWindow(getContext(),getActivity().getWindow());
        mLocation = new LocationChoose(getContext(), mTvArea, getActivity().getWindow());
        // Three columns, vertical, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvListMoney.setLayoutManager(gridLayoutManager);
        // Starts with no list; initMoney later hands it the server data through updateList.
        moneyAdapter = new MoneyAdapter(getContext(), null);
        rvListMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared before one is set, so only one amount is marked. For
                // example, tapping position 2 after position 0 leaves only item 2 chosen, and its
                // reward_code is kept.
                for (int i = 0;i< data.size();i++){
                    data.get(i).setIschoose(false);
                }
                data.get(position).setIschoose(true);
                mRewardCode = data.get(position).getReward_code();
                moneyAdapter.notifyDataSetChanged();
            }
        });

        initEvents();
        initMoney();

    }

    private void initMoney() {
        Map<String,Object> parmas = new HashMap<>();
        // Sends an empty parameter map. A status of "100000" counts as success; any other status
        // shows the server's msg as a toast.
        NetUtils.requestObject("1269/android", parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {

                Gson  gson = new Gson();
                MoneyBean moneyBean = gson.fromJson(response, MoneyBean.class);
                if (moneyBean.getStatus().equals("100000")){
                     // Kept in the field so the item click listener can index the same objects the
                     // adapter shows.
                     data = moneyBean.getData();

                    moneyAdapter.updateList(data);
                }else{
                    ToastMessage.showToast(getContext(),moneyBean.getMsg());
                }

            }
        });
    }

    /**
     * Registers this fragment for clicks on nine views, but onClick only acts on tvArea, btnFinish
     * and tvHouseType.
     */
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mSmallName.setOnClickListener(this);
        mDetailAddress.setOnClickListener(this);
        mExpectPrice.setOnClickListener(this);
        mEtCommision.setOnClickListener(this);
        mEtContacts.setOnClickListener(this);
        mEtContactsMobile.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvHouseType.setOnClickListener(this);

        mShoujiaRg.setOnCheckedChangeListener(checkedChangeListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);

        commission_type =1;


    }
    /**
     * Only the first column index is used. For example, options1 = 2 picks the third entry, "三室",
     * from the list built in onClick.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren =
            new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    String item = optionsItems.get(options1);
                    mTvHouseType.setText(item);

                }
            };


    /**
     * Checks run in order and only the first failing one shows a toast. House type is not trimmed,
     * while the contact name is, so a name of only spaces fails its check. A reward amount must have been
     * picked from the grid, since mRewardCode is set only by the item click listener.
     */
    private void judgeData() {
        String strArea = mTvArea.getText().toString().trim();
        String strVillage = mSmallName.getText().toString().trim();
        String strDetailAdress = mDetailAddress.getText().toString().trim();
        String strExceptPrice = mExpectPrice.getText().toString().trim();

        String strNotes = mEtNotes.getText().toString().trim();

        String strHouseType = mTvHouseType.getText().toString();

        String strContacts = mEtContacts.getText().toString().trim();


        String strContactsMobile = mEtContactsMobile.getText().toString().trim();
        if ("".equals(strArea)) {
            ToastMessage.showToast(getContext(), "请选择区域");

        } else if ("".equals(strVillage)) {
            ToastMessage.showToast(getContext(), "请输入小区名称");

        } else if ("".equals(strDetailAdress)) {
            ToastMessage.showToast(getContext(), "请输入详细地址");
        } else if ("".equals(strExceptPrice)) {
            ToastMessage.showToast(getContext(), "请输入期望租金");

        } else if ("".equals(strHouseType)) {


            ToastMessage.showToast(getContext(), "请选择房型");
        } else if ("".equals(strContacts)) {
            ToastMessage.showToast(getContext(), "如何称呼您");

        } else if ("".equals(strContactsMobile)) {
            ToastMessage.showToast(getContext(), "请输入您的联系方式");

        }else if (!Regular.isMobileNO(strContactsMobile)) {
            ToastMessage.showToast(getContext(),"请输入正确的电话号码");
        }else if (TextUtils.isEmpty(mRewardCode)){
            ToastMessage.showToast(getContext(), "请选择打赏金额");
        }
        else {
            // Disabling the button keeps repeat taps from submitting twice while the request runs;
            // onAfter enables it again.
            if (mBtnFinish != null) {
                mBtnFinish.setEnabled(false);
            }
            //所需参数

            proId = PrefsUtils.loadPrefString(getContext(), "proId", "");
            cityId = PrefsUtils.loadPrefString(getContext(), "cityId", "");
            areaId = PrefsUtils.loadPrefString(getContext(), "disId", "");
            mParams.clear();
            mParams.put("pro_id",proId);
            mParams.put("city_id",cityId);
            mParams.put("area_id",areaId);
            mParams.put("project_name",strVillage);
            mParams.put("address",strDetailAdress);
            mParams.put("layout",strHouseType);
            mParams.put("price",strExceptPrice);
            // Concatenating with an empty string turns the int into its decimal text, e.g. 1
            // becomes "1".
            mParams.put("commission_type",commission_type+"");

            mParams.put("contacts",strContacts);
            mParams.put("contacts_mobile",strContactsMobile);
            mParams.put("remarks",strNotes);
            mParams.put("reward_code",mRewardCode);
            // app_uid is only sent when a target was passed in, so a general listing carries no
            // such key.
            if (!TextUtils.isEmpty(app_uid)){
                mParams.put("app_uid",app_uid);
            }

            publishRent();

        }
    }

    /**
     * Posts mParams to "1128/android". onBefore shows a progress dialog, and onAfter hides it and
     * enables the button again. onSucess reads send_num and id from the JSON reply.
     */
    private void publishRent() {
        String url = "1128/android";
        NetUtils.request(url, mParams, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onErr(String msg) {
                super.onErr(msg);
                // Prefixing with an empty string keeps a null msg from being passed on; it shows
                // as the text "null".
                To.toast(""+msg);
            }

            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog();
            }

            @Override
            public void onAfter(int id) {
                dissmissProgress();
                // The view may already be unbound when the request ends, leaving the field null.
                if (mBtnFinish != null) {
                    mBtnFinish.setEnabled(true);
                }
            }

            @Override
            public void onE(Exception e) {
                super.onE(e);
            }

            @Override
            public void onSucess(String data) {
                try {
                    // The published flag is stored before the reply is parsed, so it is set even
                    // when parsing then fails.
                    PrefsConfig.IsRentPublish(getContext());
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException if a key is missing or not a number. The catch
                    // sends that case to onError, which is empty in this callback, so the screen
                    // stays as it is.
                    int send_num = jsonObject.getInt("send_num");
                    int id = jsonObject.getInt("id");
                    // Without a target, the result screen gets the count and listing id, and this
                    // activity closes. With a target, a popup naming rim_nickname is shown
                    // instead.
                    if (TextUtils.isEmpty(app_uid)){

                        Intent intent = new Intent(getContext(), EntrustPopActivity.class);
                        intent.putExtra("entrust_building",send_num);
                        intent.putExtra("entrust_id",id);
                        intent.putExtra("type","rent");
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        CompletePopwindow completePopwindow = new CompletePopwindow(getActivity(), rim_nickname);
                        completePopwindow.showPopupWindow();
                    }
                } catch (JSONException e) {
                    onError();
                }
            }
        });
    }

    /**
     * Sends the listing as typed values through getMoccaApi().getFreeRentHouse with its own
     * "提交中..." progress dialog. It shows PublishSaleHousePop only when the status is "100000".
     */
    private void publishHouse(int pro_id, int city_id, int area_id, String project_name,
                              String address, String houseType, double price, int commission_type,
                              double commission, String contacts, String contacts_mobile, String remark) {
        initProgressDialog(true,"提交中...");
        getMoccaApi().getFreeRentHouse(pro_id,city_id,area_id,project_name,address,houseType,
                price,commission_type,commission,contacts,contacts_mobile, remark,
                new GenericsCallback<FreeSaleHouseEntity>(new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e,int id) {
                // The dialog is dismissed in both the error and response paths so it never stays
                // on screen.
                netError();
                dissmissProgress();

            }

            @Override
            public void onResponse(FreeSaleHouseEntity response,int id) {
                if (response.status.equals("100000")) {
                    PublishSaleHousePop pop = new PublishSaleHousePop(getActivity(), getActivity().getWindow());
                    pop.showPopupWindow();
                    PrefsConfig.IsRentPublish(getContext());
                }
                dissmissProgress();
            }
        });

    }

    @Override
    public void onClick(View v) {

        // The switch runs only when CustomClickListener.isFastClicks() returns true; otherwise the
        // tap is dropped.
        if (CustomClickListener.isFastClicks()) {
            switch (v.getId()) {
                case R.id.tvArea://获取区域
                    hideInput();
                    mLocation.showPop();
                    break;

                case R.id.btnFinish:
                    judgeData();
                    break;
                case R.id.tvHouseType:
                    hideInput();
                    // The list is rebuilt on every tap, so clearing first keeps it at exactly six
                    // entries.
                    optionsItems.clear();
                    optionsItems.add("一室");
                    optionsItems.add("二室");
                    optionsItems.add("三室");
                    optionsItems.add("四室");
                    optionsItems.add("五室");
                    optionsItems.add("五室以上");
                    pwOptions.setPicker(optionsItems);
                    // Shown at the bottom of the window that holds mTvHouseType.
                    pwOptions.showAtLocation(mTvHouseType, Gravity.BOTTOM,0,0);


                    break;
            }
        }
    }
    private void hideInput() {
        // Uses the decor view's window token, so the keyboard closes whichever field holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Gets changes from shoujia_rg but reads neither argument, so commission_type keeps its value
     * of 1.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };

}
