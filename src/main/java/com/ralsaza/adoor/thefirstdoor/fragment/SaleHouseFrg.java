/*
 * Presents a form for publishing a house for sale and submits it to the server. The user picks a
 * region through a LocationChoose popup opened from the area text view and types the project name,
 * address, expected price, commission, notes and contact details. A radio group chooses whether
 * the commission is a fixed sum or a percentage, which sets commission_type. Tapping the finish
 * button runs judgeData, which validates the inputs in a fixed order and, when all pass, reads
 * province, city and district ids from preferences and hands everything to publishHouse. A
 * successful reply shows a PublishSaleHousePop and records the publish through PrefsConfig.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.ralsaza.adoor.thefirstdoor.view.pop.PublishSaleHousePop;

import okhttp3.Call;

public class SaleHouseFrg extends BaseFaragment implements View.OnClickListener{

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
    /**
     * Region picker that receives mTvArea, whose text judgeData later reads as the chosen area. It
     * is created in initViews, so it is null before that runs.
     */
    private LocationChoose mLocation;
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

    /**
     * These three ids are read from preferences only when a submission passes validation. Each
     * must hold an integer string, since judgeData parses them with Integer.valueOf, and the
     * district id is stored under the key disId.
     */
    private String proId;
    private String cityId;
    private String areaId;
    /**
     * 1 means a fixed commission amount and 2 a percentage, as set by checkedChangeListener. It
     * starts at 1, so the commission-versus-price check applies until rb2 is chosen.
     */
    int commission_type = 1;

    @Override
    protected void initView(View rootView, Bundle bundle) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sale_house;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        // The views must already be bound here, because both this constructor and initEvents read
        // the bound fields.
        mLocation = new LocationChoose(getActivity(), mTvArea, getActivity().getWindow());
        initEvents();

    }

    private void initEvents() {
        // Only the area view and the finish button have cases in onClick; clicks on the other
        // views registered here reach the switch and do nothing.
        mTvArea.setOnClickListener(this);
        mSmallName.setOnClickListener(this);
        mDetailAddress.setOnClickListener(this);
        mExpectPrice.setOnClickListener(this);
        mEtCommision.setOnClickListener(this);
        mEtContacts.setOnClickListener(this);
        mEtContactsMobile.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mShoujiaRg.setOnCheckedChangeListener(checkedChangeListener);
        mTvTopBarTitle.setText("创建出售房源");
    }

    /**
     * Checks stop at the first failure and show a single toast. The order is: each required field
     * in turn (notes are optional), then the mobile format, then that both amounts are decimals,
     * then, for a fixed commission, that it does not exceed the price. Price 100 and commission
     * 120 with commission_type 1 show the 'cannot exceed' toast, while the same numbers with type
     * 2 pass, because a percentage is not compared with the price.
     */
    private void judgeData() {
        String strArea = mTvArea.getText().toString().trim();
        String strVillage = mSmallName.getText().toString().trim();
        String strDetailAdress = mDetailAddress.getText().toString().trim();
        String strExceptPrice = mExpectPrice.getText().toString().trim();
        String strNotes = mEtNotes.getText().toString().trim();
        String strcommision = mEtCommision.getText().toString().trim();
        String strContacts = mEtContacts.getText().toString().trim();
        String strContactsMobile = mEtContactsMobile.getText().toString().trim();
        if ("".equals(strArea)) {
            ToastMessage.showToast(getActivity(), "请选择区域");
        } else if ("".equals(strVillage)) {
            ToastMessage.showToast(getActivity(), "请输入小区名称");
        } else if ("".equals(strDetailAdress)) {
            ToastMessage.showToast(getActivity(), "请输入详细地址");
        } else if ("".equals(strExceptPrice)) {
            ToastMessage.showToast(getActivity(), "请输入期望售价");
        } else if ("".equals(strcommision)) {
            ToastMessage.showToast(getActivity(), "请输入返利佣金");
        } else if ("".equals(strContacts)) {
            ToastMessage.showToast(getActivity(), "如何称呼您");
        } else if ("".equals(strContactsMobile)) {
            ToastMessage.showToast(getActivity(), "请输入您的联系方式");
        } else if (!Regular.isMobileNO(strContactsMobile)) {
            ToastMessage.showToast(getActivity(), "请输入正确的手机号");
        } else if (!TextUtil.isDecimal(strExceptPrice) || !TextUtil.isDecimal(strcommision)) {
            ToastMessage.showToast(getActivity(), "请输入正确的金额");
        } else if (commission_type == 1 && Double.valueOf(strcommision) > Double.valueOf(strExceptPrice)) {
            ToastMessage.showToast(getActivity(), "返利佣金不能大于期望售价");
        } else {
            proId = PrefsUtils.loadPrefString(mContext, "proId", "");
            cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
            areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
            publishHouse(Integer.valueOf(proId), Integer.valueOf(cityId), Integer.valueOf(areaId), strVillage, strDetailAdress, Double.valueOf(strExceptPrice),
                    commission_type, Double.valueOf(strcommision), strContacts, strContactsMobile, strNotes);
        }


    }

    /**
     * 出售房源
     */
    private void publishHouse(int pro_id, int city_id, int area_id, String project_name, String address,
                              double price, int commission_type, double commission, String contacts, String contacts_mobile,
                              String remarks) {
        // Both the error and response callbacks close this dialog, whatever the status.
        initProgressDialog(true, "提交中...");
        getMoccaApi().getFreeSaleHouse(pro_id, city_id, area_id, project_name, address, price,
                commission_type, commission, contacts, contacts_mobile, remarks, new
                GenericsCallback<FreeSaleHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(final FreeSaleHouseEntity response, int id) {
                        // Only status 100000 counts as success. getActivity is checked because the
                        // reply can arrive after the fragment has left its activity. Any other
                        // status just closes the dialog without a message.
                        if (response.status.equals("100000") && getActivity() != null) {
                            PublishSaleHousePop pop = new PublishSaleHousePop(getActivity(), getActivity().getWindow());
                            pop.showPopupWindow();
                            PrefsConfig.IsSalePublish(getActivity());
                        }
                        dissmissProgress();

                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Ties the fields to the hierarchy the superclass returns; onDestroyView undoes this
        // binding.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so code that runs after this point must not read
        // them.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                // The keyboard is hidden first so it does not cover the region popup shown next.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.btnFinish:
                judgeData();
                break;
        }
    }

    /**
     * 描述：隐藏输入框
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden. The token comes from the
        // activity's decor view, so the keyboard closes whichever field has focus.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Besides setting commission_type, each choice relabels the commission field: rb1 asks for an
     * amount in units of ten thousand yuan, rb2 for a percentage. Any other id leaves everything
     * unchanged.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb1:
                    commission_type = 1;
                    mEtCommision.setHint("请输入销售佣金");
                    mTvPrice.setText("返利佣金（万元）");
                    break;
                case R.id.rb2:
                    commission_type = 2;
                    mEtCommision.setHint("请输入佣金比例");
                    mTvPrice.setText("返利比例（%）");
                    break;
            }
        }
    };

}
