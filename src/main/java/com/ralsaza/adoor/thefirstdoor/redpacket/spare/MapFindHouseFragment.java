/*
 * Hosts two map pages in a NoScrollViewPager: a house page at index 0 and a broker page at index
 * 1. MapProvider.useAMap() chooses between the AMap and Baidu versions of both pages. The toggle
 * view switches pages and hides the search entry on the broker page, while search opens
 * SearchHouseActivity with the house page's city. The toggle state is read in onPause and
 * reapplied in onResume. The title bar is hidden or shown by a VisableEvent or by the house page's
 * visiable callback.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.AMapBrokerFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.AMapHouseFrg;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MapFindHouseFragment extends Fragment implements View.OnClickListener, MapHouseFragment.OnListChangeListener {
    @Bind(R.id.vp_pager)
    NoScrollViewPager vpPager;
    @Bind(R.id.tv_toggl)
    TogglView tvToggl;
    @Bind(R.id.tv_sreach)
    TextView tvSreach;
    @Bind(R.id.all_title)
    AutoLinearLayout allTitle;
    /**
     * Typed by the interface so that either implementation fits; instantiateItem may replace it
     * with the instance the pager actually shows.
     */
    private MapHousePage houseFragment;

    private List<Fragment> mFrags = new ArrayList<>();
    private static final String TAG = MapFindHouseFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frag_map_house, container, false);
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        L.e(TAG,"onCreateView: ");
        initFrag();
        initPager();
        initListener();

        return inflate;
    }

    private void initListener() {
        tvToggl.setOnClickListener(this);
        tvSreach.setOnClickListener(this);
    }

    private void initFrag() {
        // onCreateView can run again when the view is recreated, and without the clear the list
        // would grow past two pages.
        mFrags.clear();
        if (MapProvider.useAMap()) {
            houseFragment = new AMapHouseFrg();
            // Both implementations are Fragments as well as MapHousePage, so the cast holds.
            mFrags.add((Fragment) houseFragment);
            mFrags.add(new AMapBrokerFrg());
        } else {
            houseFragment = new MapHouseFragment();
            mFrags.add((Fragment) houseFragment);
            mFrags.add(new MapBrokerFrag());
        }
        houseFragment.setOnListChangeListener(this);
    }

    private void initPager() {
        vpPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFrags.get(position);
            }

            @Override
            public int getCount() {
                return mFrags.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment already held by the child
                // FragmentManager rather than the one in mFrags, so the reference and listener are
                // reattached to whatever it returns.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    houseFragment = (MapHousePage) item;
                    houseFragment.setOnListChangeListener(MapFindHouseFragment.this);
                }
                return item;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(VisableEvent event) {
        boolean state = event.isState();
        if (allTitle != null) {
            allTitle.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Read while the toggle view still exists so onResume can reapply it; before any pause
        // mToggle is false, which selects page 0.
        mToggle = tvToggl.ismToggl();
    }

    @Override
    public void onResume() {
        super.onResume();
        tvToggl.setmToggl(mToggle);
        // true selects the broker page (1), and false selects the house page (0) with search
        // visible.
        vpPager.setCurrentItem(mToggle ? 1 : 0);
        tvSreach.setVisibility(mToggle ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean mToggle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sreach:
                Intent intentSearch = new Intent(getContext(), SearchHouseActivity.class);
                // Asks whichever house-page instance houseFragment currently references.
                String cityName = houseFragment.getCity();
                intentSearch.putExtra("city_search", cityName);
                startActivity(intentSearch);
                break;
            case R.id.tv_toggl:
                // The returned state drives the page and the search visibility exactly as in
                // onResume.
                boolean currentState = tvToggl.changeToggl();
                vpPager.setCurrentItem(currentState ? 1 : 0);
                tvSreach.setVisibility(currentState ? View.INVISIBLE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the house page through OnListChangeListener, and uses the same INVISIBLE rule as
     * the VisableEvent handler.
     */
    @Override
    public void visiable(boolean visiable) {
        allTitle.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }
}
