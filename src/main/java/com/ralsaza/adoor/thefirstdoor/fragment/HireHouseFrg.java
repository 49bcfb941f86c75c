/*
 * Fragment form for publishing a rental listing. It binds its layout views, lets the user pick an
 * area and a house type from popups, checks every entry when finish is tapped, and then submits
 * the listing to the network API. initViews builds both popups and then registers listeners.
 * onClick routes taps on the area, house-type and finish views. judgeData runs its checks in a
 * fixed order and shows only the first failure. On success it loads the province, city and
 * district ids from preferences and calls publishHouse, which keeps a progress dialog up until the
 * request returns.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.FreeSaleHouseEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.ralsaza.adoor.thefirstdoor.view.pop.PublishSaleHousePop;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * The fragment is itself the click listener for its form views, so onClick tells them apart by
 * view id.
 */
public class HireHouseFrg extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.smallName)
    EditText mSmallName;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    @Bind(R.id.tvHouseType)
    TextView mTvHouseType;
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
    @Bind(R.id.chuzu)
    EditText mChuzu;
    /**
     * Passed to publishHouse as commission_type. initEvents sets it to 1 each time the listeners
     * are wired.
     */
    int commission_type = 1;

    private OptionsPopupWindow pwOptions;
    /**
     * Backing list for pwOptions. onOptionsSelect indexes into it, so it must hold exactly the
     * items given to setPicker.
     */
    private ArrayList<String> optionsItems = new ArrayList<String>();
    private LocationChoose mLocation;
    /**
     * Loaded from preferences just before publishing, and parsed with Integer.valueOf when the
     * request is built.
     */
    private String proId,cityId,areaId;



    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_hire_house;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Both popups attach to the activity's window, so getActivity() must be non-null when this
        // runs.
        pwOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mLocation = new LocationChoose(getActivity(), mTvArea,getActivity().getWindow());
        // Must come after pwOptions is created, because initEvents registers the option listener
        // on it.
        initEvents();
    }



    private void initEvents() {
        // Only tvArea, btnFinish and tvHouseType have cases in onClick. Taps on the other views
        // registered here match no case and do nothing.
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

        commission_type = 1;
    }


    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            // options1 is the row picked in the single column. For example, the third row gives 2
            // and sets the label to the third item added. option2 and options3 are not read.
            String houseType = optionsItems.get(options1);
            mTvHouseType.setText(houseType);
        }
    };


    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the root view returned by the superclass.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView() and nulls the bound fields, so the fragment holds no
        // views from the destroyed hierarchy.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                // The keyboard is dismissed before the picker opens, so it does not stay open over
                // the popup.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.btnFinish:
                judgeData();
                break;
            case R.id.tvHouseType:
                hideInput();
                // Clearing first stops repeated taps from adding the six entries again and again;
                // the list always ends up holding six items.
                optionsItems.clear();
                optionsItems.add("一室");
                optionsItems.add("二室");
                optionsItems.add("三室");
                optionsItems.add("四室");
                optionsItems.add("五室");
                optionsItems.add("五室以上");
                pwOptions.setPicker(optionsItems);
                // Anchored to the bottom of the window with no offset.
                pwOptions.showAtLocation(mTvHouseType, Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
         // 隐藏软键盘
        if (imm != null) {
            // The decor view's token hides the keyboard whichever field has focus; flag 0 means no
            // special hide options.
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }

    }


    //获取各个录入框中的数据。
    private void judgeData() {
        // Every value is trimmed except the house type. The commission string comes from mChuzu.
        String strArea = mTvArea.getText().toString().trim();
        String strVillage = mSmallName.getText().toString().trim();
        String strDetailAdress = mDetailAddress.getText().toString().trim();
        String strExceptPrice = mExpectPrice.getText().toString().trim();
        String strNotes = mEtNotes.getText().toString().trim();
        String strcommision = mChuzu.getText().toString().trim();
        String strHouseType = mTvHouseType.getText().toString();
        String strContacts = mEtContacts.getText().toString().trim();
        String strContactsMobile = mEtContactsMobile.getText().toString().trim();
        // Only the first failing check in this chain shows its toast, and nothing is submitted
        // until every check passes.
        if("".equals(strArea)){
            ToastMessage.showToast(getActivity(),"请选择区域");
        }else if("".equals(strVillage)){
            ToastMessage.showToast(getActivity(),"请输入小区名称");
        }else if("".equals(strDetailAdress)){
            ToastMessage.showToast(getActivity(),"请输入详细地址");
        }else if("".equals(strExceptPrice)){
            ToastMessage.showToast(getActivity(),"请输入期望租金");
        }else if("".equals(strHouseType)){
            ToastMessage.showToast(getActivity(),"请选择房型");
        }else if("".equals(strcommision)){
            ToastMessage.showToast(getActivity(),"请输入出租佣金");
        }else if("".equals(strContacts)){
            ToastMessage.showToast(getActivity(),"如何称呼您");
        }else if("".equals(strContactsMobile)){
            ToastMessage.showToast(getActivity(),"请输入您的联系方式");
        }else if(!Regular.isMobileNO(strContactsMobile)){
            ToastMessage.showToast(getActivity(),"请输入正确的电话号码");
        }
        else if(!TextUtil.isDecimal(strExceptPrice) || !TextUtil.isDecimal(strcommision)){
            ToastMessage.showToast(getActivity(),"请输入正确的金额");
        }
        else if(Double.valueOf(strExceptPrice) < Double.valueOf(strcommision)){
            ToastMessage.showToast(getActivity(),"出租佣金不能大于期望租金");
        }else{

            //省id
            proId= PrefsUtils.loadPrefString(mContext,"proId","");
            cityId=PrefsUtils.loadPrefString(mContext,"cityId","");
            // The district id is stored under the key "disId". Integer.valueOf throws
            // NumberFormatException on the empty-string default if a key was never saved.
            areaId=PrefsUtils.loadPrefString(mContext,"disId","");
            publishHouse(Integer.valueOf(proId), Integer.valueOf(cityId), Integer.valueOf(areaId),strVillage,strDetailAdress, strHouseType,
                    Double.valueOf(strExceptPrice), commission_type ,Double.valueOf(strcommision),strContacts, strContactsMobile,strNotes);
        }

    }

    /**
     * 发布的接口
     */
    private void publishHouse(int pro_id, int city_id, int area_id, String project_name,
                              String address, String strHouseType, double price, int commission_type, double commission,
                              String contacts, String contacts_mobile,
                              String remarks) {
        // The dialog is shown before the call, and both callbacks dismiss it.
        initProgressDialog(true, "提交中...");
        getMoccaApi().getFreeRentHouse(pro_id, city_id, area_id, project_name,address, strHouseType,
                price, commission_type, commission,contacts, contacts_mobile, remarks, new GenericsCallback<FreeSaleHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(FreeSaleHouseEntity response, int id) {
                        // Success is signalled only by the status "100000". The getActivity()
                        // check stops the popup from being built after the fragment has detached.
                        // Any other status dismisses the dialog without showing a message.
                        if (response.status.equals("100000") && getActivity() != null) {
                            PublishSaleHousePop pop = new PublishSaleHousePop(getActivity(),getActivity().getWindow());
                            pop.showPopupWindow();
                            // Calls PrefsConfig.IsRentPublish with the activity, and only after a
                            // successful publish.
                            PrefsConfig.IsRentPublish(getActivity());
                        }
                        dissmissProgress();
                    }
                });

    }
}
