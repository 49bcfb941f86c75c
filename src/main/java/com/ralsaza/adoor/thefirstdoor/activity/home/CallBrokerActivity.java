/*
 * Shows a screen with five tabs, picked from a radio group, and shows each tab as one fragment in
 * callbroker_framelayout. initViews reads rim_nickname and app_uid from the launching intent and
 * picks the title from app_uid. It then looks up any fragments the manager already holds under the
 * tags tab0 to tab4 and opens tab 0. Each tab change calls setClick, which uses one transaction to
 * hide every existing fragment and then shows the chosen one, or creates it, gives it the two
 * extras and adds it under its tag. Fragments are built the first time their tab opens and are
 * then kept, so returning to a tab shows the same instance.
 */
package com.ralsaza.adoor.thefirstdoor.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteNewHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteRentHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteUsedHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.HireHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.SaleHouseFragment;

public class CallBrokerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Assigned in initViews and used by setClick, so setClick must not run before initViews.
     */
    private FragmentManager mSupportFragmentManager;
    private BNInviteNewHouseFragment mNewHouseFragme; //新房
    private String rim_nickname;
    private String app_uid;
    private BNInviteRentHouseFragment mRentHouseFragment;  //租房
    private BNInviteUsedHouseFragment mUsedHouseFragment;
    private HireHouseFragment mHireHouseFragment;
    private SaleHouseFragment mSaleHouseFragment;
    /**
     * Holds only the transaction of the most recent setClick call; setClick commits it before
     * returning.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_call_broker;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        rim_nickname = getIntent().getStringExtra("rim_nickname");
        app_uid = getIntent().getStringExtra("app_uid");
        // A non-empty app_uid gives the title "在线委托"; a null or empty one gives "呼叫经纪人".
        if (!TextUtils.isEmpty(app_uid)) {
            tvTopBarTitle.setText("在线委托");
        } else {
            tvTopBarTitle.setText("呼叫经纪人");
        }

        mSupportFragmentManager = getSupportFragmentManager();
        // findFragmentByTag returns null when nothing is stored under the tag, as on first launch,
        // and setClick then creates the fragment. When the manager has restored fragments, reusing
        // them stops a second copy from being added under the same tag.
        mNewHouseFragme = (BNInviteNewHouseFragment) mSupportFragmentManager.findFragmentByTag("tab0");
        mRentHouseFragment = (BNInviteRentHouseFragment) mSupportFragmentManager.findFragmentByTag("tab1");
        mUsedHouseFragment = (BNInviteUsedHouseFragment) mSupportFragmentManager.findFragmentByTag("tab2");
        mHireHouseFragment = (HireHouseFragment) mSupportFragmentManager.findFragmentByTag("tab3");
        mSaleHouseFragment = (SaleHouseFragment) mSupportFragmentManager.findFragmentByTag("tab4");

        // Opens the first tab by default.
        setClick(0);

    }

    @Override
    protected void initEvents() {
        ivTopBarLeft.setOnClickListener(this);
        radiogroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initVariables() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTopBarLeft:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known radio id maps to a tab index from 0 to 4; any other id leaves the shown
        // fragment unchanged.
        if (checkedId == R.id.see_new_house) {
            //新房
            setClick(0);
        }

        if (checkedId == R.id.see_rent_house) {
            //租房
            setClick(1);
        }

        if (checkedId == R.id.see_used_house) {
            //二手房
            setClick(2);

        }

        if (checkedId == R.id.me_hire_house) {
            //我要招租
            setClick(3);
        }

        if (checkedId == R.id.me_sale_house) {
            //我要卖房
            setClick(4);
        }
    }

    /**
     * Example: the first call with 2 hides whichever of the other fragments exist, builds a
     * BNInviteUsedHouseFragment, adds it as "tab2" and commits. A later call with 2 only hides the
     * others and shows it again. An index outside 0 to 4 hides everything and leaves the container
     * empty.
     */
    public void setClick(int click) {
        mFragmentTransaction = mSupportFragmentManager.beginTransaction();
        // Everything is hidden first so that, after the add or show below, only the chosen
        // fragment is visible.
        hideFragment(mFragmentTransaction);
        if (click == 0) {
            //新房
            if(mNewHouseFragme == null){
                mNewHouseFragme = new BNInviteNewHouseFragment();
                // Arguments are set only when a fragment is created, so an existing fragment keeps
                // the values it was given.
                setInviteArguments(mNewHouseFragme);
                mFragmentTransaction.add(R.id.callbroker_framelayout, mNewHouseFragme, "tab0");
            }else {
                mFragmentTransaction.show(mNewHouseFragme);
            }
        } else if (click == 1) {
            //租房
            if (mRentHouseFragment == null) {
                mRentHouseFragment = new BNInviteRentHouseFragment();
                setInviteArguments(mRentHouseFragment);
                mFragmentTransaction.add(R.id.callbroker_framelayout, mRentHouseFragment, "tab1");
            } else {
                mFragmentTransaction.show(mRentHouseFragment);
            }
        } else if (click == 2) {
            //二手房
            if (mUsedHouseFragment == null) {
                mUsedHouseFragment = new BNInviteUsedHouseFragment();
                setInviteArguments(mUsedHouseFragment);
                mFragmentTransaction.add(R.id.callbroker_framelayout, mUsedHouseFragment, "tab2");
            } else {
                mFragmentTransaction.show(mUsedHouseFragment);
            }
        } else if (click == 3) {
            //我要招租
            if (mHireHouseFragment == null) {
                mHireHouseFragment = new HireHouseFragment();
                setInviteArguments(mHireHouseFragment);
                mFragmentTransaction.add(R.id.callbroker_framelayout, mHireHouseFragment, "tab3");
            } else {
                mFragmentTransaction.show(mHireHouseFragment);
            }
        } else if (click == 4) {
            //我要卖房
            if (mSaleHouseFragment == null) {
                mSaleHouseFragment = new SaleHouseFragment();
                setInviteArguments(mSaleHouseFragment);
                mFragmentTransaction.add(R.id.callbroker_framelayout, mSaleHouseFragment, "tab4");
            } else {
                mFragmentTransaction.show(mSaleHouseFragment);
            }
        }
        // commit schedules the transaction, so the change takes effect asynchronously and not
        // during this call.
        mFragmentTransaction.commit();
    }

    /**
     * Passes both intent extras to the fragment under the same keys; either value may be null if
     * the intent lacked it.
     */
    public void setInviteArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("rim_nickname", rim_nickname);
        bundle.putString("app_uid", app_uid);
        fragment.setArguments(bundle);
    }

    /**
     * Only fragments that have been created or looked up are hidden, so null tabs are skipped. The
     * parameter shadows the field of the same name.
     */
    private void hideFragment(FragmentTransaction mFragmentTransaction) {
        if (mNewHouseFragme != null) {
            mFragmentTransaction.hide(mNewHouseFragme);
        }
        if (mRentHouseFragment != null) {
            mFragmentTransaction.hide(mRentHouseFragment);
        }
        if (mUsedHouseFragment != null) {
            mFragmentTransaction.hide(mUsedHouseFragment);
        }
        if (mHireHouseFragment != null) {
            mFragmentTransaction.hide(mHireHouseFragment);
        }
        if (mSaleHouseFragment != null) {
            mFragmentTransaction.hide(mSaleHouseFragment);
        }
    }
}
