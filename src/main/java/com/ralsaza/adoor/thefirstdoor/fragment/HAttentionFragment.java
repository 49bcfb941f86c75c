/*
 * Shows a search header above a container that switches between two child fragments,
 * HcHouseFragment and HcPeopleFragment, under the control of a radio group. initViews finds any
 * existing children by tag, shows the house child and checks mBroker. It then wires the radio
 * group to swap the child and the search hint, and wires mCi to open HomeSearchActivty. Both show
 * methods follow one pattern: hide every known child, then add the target under its tag the first
 * time, or show it if it already exists. loadData makes the search field unfocusable and disabled.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;

public class HAttentionFragment extends BaseFaragment {

    @Bind(R.id.broker)
    RadioButton mBroker;//房源
    @Bind(R.id.house)
    RadioButton mHouse;//经纪人
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.searchName)
    EditText mSearchName;
    @Bind(R.id.item)
    LinearLayout mItem;
    @Bind(R.id.ci)
    View mCi;


    private FragmentTransaction ft;
    private HcHouseFragment mHcHouseFragment;
    private HcPeopleFragment mHcPeopleFragment;
    /**
     * Holds whatever the activity's fragment manager has in fl_content. Each show method skips its
     * whole transaction when this is already of the target type.
     */
    private Fragment fragment;

    @Override
    protected void initView(View viewById, Bundle savedInstanceState) {
        ButterKnife.bind(this, viewById);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void loadData() {
        mSearchName.setFocusable(false);
        mSearchName.setEnabled(false);
    }

    @Override
    protected void initViews() {
        mSearchName.setHint("请输入房屋名称");
        fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The tag lookup recovers children that the child fragment manager already holds, so the
        // show methods reuse them instead of adding a second fragment under the same tag.
        if (mHcHouseFragment == null) {
            mHcHouseFragment = (HcHouseFragment) getChildFragmentManager().findFragmentByTag("HcHouseFragment");
        }
        if (mHcPeopleFragment == null) {
            mHcPeopleFragment = (HcPeopleFragment) getChildFragmentManager().findFragmentByTag("HcPeopleFragment");
        }
        showHcHouseFragment();
        // On the first run no listener is set yet, so checking mBroker here does not run the
        // switch below.
        mBroker.setChecked(true);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other ID, such as -1 when the check is cleared, falls through and changes
                // nothing.
                switch (checkedId) {
                    case R.id.broker:
                        showHcHouseFragment();
                        mSearchName.setHint("请输入房屋名称");
                        break;
                    case R.id.house:
                        showHcPeopleFragment();
                        mSearchName.setHint("请输入经纪人姓名");
                        break;
                }
            }
        });
        mCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeSearchActivty.class);
                startActivity(intent);
            }
        });
    }


    private void showHcHouseFragment() {
        if (!(fragment instanceof HcHouseFragment)) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Hiding happens in the same transaction, so after commit only the target child is
            // visible. For example, switching from house to people hides mHcHouseFragment and adds
            // or shows mHcPeopleFragment in one step.
            hideFragment(ft);
            if (mHcHouseFragment == null) {
                mHcHouseFragment = new HcHouseFragment();
                ft.add(R.id.fl_content, mHcHouseFragment, "HcHouseFragment");
            } else {
                ft.show(mHcHouseFragment);
            }
            ft.commit();
        }
    }

    private void showHcPeopleFragment() {
        if (!(fragment instanceof HcPeopleFragment)) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            hideFragment(ft);
            if (mHcPeopleFragment == null) {
                mHcPeopleFragment = new HcPeopleFragment ();
                ft.add(R.id.fl_content, mHcPeopleFragment, "HcPeopleFragment");
            } else {
                ft.show(mHcPeopleFragment);
            }
            ft.commit();
        }
    }

    private void hideFragment(FragmentTransaction ft) {
        if (mHcHouseFragment != null) {
            ft.hide(mHcHouseFragment);
        }
        if (mHcPeopleFragment != null) {
            ft.hide(mHcPeopleFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, initViews reruns: it re-reads the
        // container, shows the house child, resets the hint and replaces both listeners.
        if (!hidden) {
            initViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
