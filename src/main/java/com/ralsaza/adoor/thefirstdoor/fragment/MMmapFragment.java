/*
 * Hosts two child map fragments, the house map and the broker map, in one FrameLayout and switches
 * between them from a two-button radio group. Each switch opens a new child transaction, queues a
 * hide for whichever children exist, then adds the wanted child on first use or shows it
 * afterwards, so each child is created at most once and kept. initViews wires the radio listener,
 * onResume always brings up the house map and resets the isMap preference, and onPause queues
 * hides through the stored transaction. Views are bound with ButterKnife and unbound in
 * onDestroyView.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

public class MMmapFragment extends BaseFaragment {
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.rabNew)
    RadioButton mRabNew;
    @Bind(R.id.rabOld)
    RadioButton mRabOld;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line)
    LinearLayout mLine;


    /**
     * Most recent child transaction; it is reassigned before every switch because a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction ft;

    /**
     * Whatever the activity's own fragment manager held at fl_content when initViews ran; only the
     * two show guards read it.
     */
    private Fragment fragment;
    /**
     * Created lazily on first selection and then reused; the shown code hides and shows these
     * children but never removes them.
     */
    private MapHouseFrg mMapHouseFrg;
    private MapBrokerFrg mMapBrokerFrg;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_map_frg;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {


        ft = getChildFragmentManager().beginTransaction();

        fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The button is checked before the listener is attached, so this call does not reach the
        // listener and switches nothing by itself.
        mRabNew.setChecked(true);
        //选项组监听器
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids are handled; any other checked id is ignored.
                switch (checkedId){
                    case R.id.rabNew:
                        showHcHouseFragment();
                        break;
                    case R.id.rabOld:
                        showHcPeopleFragment();
                        break;
                }
            }
        });


    }

    /**
     * 房源地图
     */
    private void showHcHouseFragment() {
        // The guard tests the fragment captured in initViews from the activity's manager, not the
        // child fragments added below.
        if ((fragment instanceof HcHouseFragment)) {
            return;
        }

        ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);

        // First use adds the child to fl_content; later uses show the hidden instance, which keeps
        // its existing state.
        if (mMapHouseFrg == null) {
            mMapHouseFrg = new MapHouseFrg();
            ft.add(R.id.fl_content, mMapHouseFrg);
        }else{
            ft.show(mMapHouseFrg);
        }
        ft.commit();
    }


    /**
     * 经纪人地图
     */
    private void showHcPeopleFragment() {
        if ((fragment instanceof HcPeopleFragment)) {
            return;
        }

        ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);

        if (mMapBrokerFrg == null) {
            mMapBrokerFrg = new MapBrokerFrg();
            ft.add(R.id.fl_content, mMapBrokerFrg);
        }else{
            ft.show(mMapBrokerFrg);
        }
        ft.commit();
    }

    /**
     * Queues a hide for every child created so far; the null checks cover a child that has never
     * been opened. The caller must commit the transaction.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (null != mMapHouseFrg) {
            ft.hide(mMapHouseFrg);
        }

        if (null != mMapBrokerFrg) {
            ft.hide(mMapBrokerFrg);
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
        // Becoming visible again reruns initViews, which starts a fresh transaction, repeats the
        // fragment lookup, rechecks the house button and sets a new listener.
        if (!hidden) {
            initViews();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("MMap", "onResume");
       // Every resume shows the house map and checks its button, whichever button was last selected.
       mRabNew.setChecked(true);
       showHcHouseFragment();

        //取消地图跳转
        PrefsUtils.loadPrefBoolean(getActivity(), "isMap", false);
        PrefsUtils.savePrefBoolean(getActivity(), "isMap", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MMap", "onPause");
        hideFragment(ft);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}
