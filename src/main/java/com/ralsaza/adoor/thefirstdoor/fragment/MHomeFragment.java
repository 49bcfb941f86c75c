/*
 * Builds the home screen: a three-page ViewPager kept in step with a radio group of tabs, a
 * disabled search field with mCi opening the search screen, and two popups. A tab tap moves the
 * pager and calls notifyDataSetChanged, and the adapter answers POSITION_NONE so every page is
 * rebuilt. Page selection in turn sets the checked tab, the indicator lines, the arrow and
 * isShowpop. Tapping the hot tab while its page is current opens HotFragmentPop, which stores a
 * live type in preferences and rebuilds the pages. On first run a delayed popup loads recommended
 * lives, all preselected, and posts the checked ids back.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;
import com.ralsaza.adoor.thefirstdoor.adpter.LivePopAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CityIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeAddAttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.RecommendAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MHomeFragment extends BaseFaragment {
    @Bind(R.id.attention)
    RadioButton mAttention;
    @Bind(R.id.hot)
    RadioButton mHot;
    @Bind(R.id.sift)
    RadioButton mSift;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line3)
    View mLine3;
    @Bind(R.id.analyze_viewpager)
    ViewPager mAnalyzeViewpager;
    @Bind(R.id.home_layout)
    LinearLayout mHomeLayout;
    @Bind(R.id.searchName)
    EditText mSearch;
    @Bind(R.id.item)
    LinearLayout mItem;
    @Bind(R.id.ci)
    View mCi;
    @Bind(R.id.jiantou)
    ImageView mJiantou;
    private ArrayList<Fragment> arrayFragment;
    private HAttentionFragment mHAttentionFragment;
    private HHotFragmet mHotFragmet;
    private HSiftFragment mHSiftFragment;
    private MyFragmentPagerAdapter adapter;
    /**
     * Created once in onCreate. Each showPopupWindow call inflates and shows a new popup window.
     */
    private HotFragmentPop mPop;
    private Handler mHandler = new Handler();
    /**
     * True while the hot page (index 1) is current, so a second tap on the hot tab opens the type
     * chooser instead of switching pages. It is set false when page 0 or 2 is selected.
     */
    private boolean isShowpop = false;
    /**
     * List shared with the LivePopAdapter. getFirst adds the server's items to it, and the follow
     * button reads their flags to collect ids.
     */
    private List<RecommendAttentionEntity.DataBean> dataBeen;
    /**
     * The first-run recommendation popup. It is dismissed by its close button or once the follow
     * request reports success.
     */
    private PopupWindow window;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_frg;
    }

    @Override
    protected void loadData() {
        // The field is display-only. The search screen is reached through the mCi click listener
        // set in initViews.
        mSearch.setFocusable(false);
        mSearch.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each time the fragment is created, the live type filter is reset to all and the search
        // key to hot in shared preferences.
        PreferencesUtils.putString(getActivity(), "live_type", "all");
        PreferencesUtils.putString(getActivity(), "search_str", "hot");
        // The popup keeps only the context and the activity window; its third argument is not
        // stored.
        mPop = new HotFragmentPop(getActivity(), getActivity().getWindow(), mLine2);
    }

    @Override
    protected void initViews() {
        isShowpop = true;
        // The tab label is the last type name saved by HotFragmentPop, or the default label when
        // none was saved.
        mHot.setText(PreferencesUtils.getString(mContext, "live_type_name", "热门"));
        // First-run check: no stored last login and the popup not yet shown. showLivePop sets
        // show_pop to true, so once it has run this check fails on later visits. The popup is
        // posted 500 ms later through mHandler rather than shown inline.
        if (TextUtil.isEmpty(PreferencesUtils.getString(getActivity(), "last_login")) && !PreferencesUtils.getBoolean(getActivity(), "show_pop")) {
            mHandler.postDelayed(mRunnable, 500);
        }
        mHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the already-current hot page opens the type chooser. Otherwise
                // the pager moves to page 1. Any exception from the reflective write to mCurItem
                // is printed, and the adapter refresh and setCurrentItem still run.
                if (mAnalyzeViewpager.getCurrentItem() == 1 && isShowpop) {
                    mPop.showPopupWindow();
                } else {
                    isShowpop = true;
                    try {
                        //通过反射，修改内部属性----》调用notifdatachange才会有效
                        Field filed = mAnalyzeViewpager.getClass().getField("mCurItem");
                        filed.setAccessible(true);
                        filed.setInt(mAnalyzeViewpager, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                    mAnalyzeViewpager.setCurrentItem(1);
                }
            }
        });
        // Keeps the header in step with swipes as well as tab taps. Page indices 0, 1 and 2 map to
        // the attention, hot and sift tabs.
        mAnalyzeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mAttention.setChecked(true);

                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        mJiantou.setVisibility(View.INVISIBLE);
                        isShowpop = false;
                        mSearch.setHint("");
                        break;
                    case 1:
                        mHot.setChecked(true);

                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        // On the hot page all three lines are hidden, and the arrow shows instead
                        // to signal that the type chooser is available.
                        mJiantou.setVisibility(View.VISIBLE);
                        isShowpop = true;
                        mSearch.setHint("");
                        break;
                    case 2:
                        mSift.setChecked(true);

                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.VISIBLE);
                        mJiantou.setVisibility(View.INVISIBLE);
                        isShowpop = false;
                        mSearch.setHint("");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.attention:
                        try {
                            Field filed = mAnalyzeViewpager.getClass().getField("mCurItem");
                            filed.setAccessible(true);
                            filed.setInt(mAnalyzeViewpager, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        mAnalyzeViewpager.setCurrentItem(0);
                        break;
                    // Moving to the hot page is handled by mHot's click listener, which also
                    // decides whether to open the chooser, so this branch only logs.
                    case R.id.hot:
                        Log.i("aaaaaa", "======" + isShowpop);
                        break;
                    case R.id.sift:
                        try {
                            Field filed = mAnalyzeViewpager.getClass().getField("mCurItem");
                            filed.setAccessible(true);
                            filed.setInt(mAnalyzeViewpager, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        mAnalyzeViewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        // The page listener is registered before this call. As a result, the initial
        // setCurrentItem(1) in addfragment reaches onPageSelected and sets up the header for the
        // hot page.
        addfragment();
        mCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeSearchActivty.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Posted from initViews on first run; it opens the recommendation popup.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            showLivePop();
        }
    };

    /**
     * Fixes the page order as 0 attention, 1 hot, 2 sift. The page listener, the radio listener
     * and the hot tab's check on getCurrentItem() == 1 all depend on this order. The pages are
     * managed by the child fragment manager, so they belong to this fragment.
     */
    private void addfragment() {
        arrayFragment = new ArrayList<>();
        mHAttentionFragment = new HAttentionFragment();
        mHotFragmet = new HHotFragmet();
        mHSiftFragment = new HSiftFragment();
        arrayFragment.add(mHAttentionFragment);
        arrayFragment.add(mHotFragmet);
        arrayFragment.add(mHSiftFragment);
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mAnalyzeViewpager.setAdapter(adapter);
        mAnalyzeViewpager.setCurrentItem(1);
    }

    /**
     * Serves the three fragments from arrayFragment, so getCount is 3 after addfragment.
     */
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

        /**
         * With POSITION_NONE, every notifyDataSetChanged removes and re-adds all pages.
         * FragmentPagerAdapter finds the existing fragment instances again, so their views are
         * rebuilt instead of kept.
         */
        @Override
        public int getItemPosition(Object object) {
            //防止notifydatachange 页面不刷新
            return POSITION_NONE;
        }
    }

    /**
     * Marks the popup as shown before any network work, so a failed load still stops it from
     * appearing on later visits. The popup opens empty over mHomeLayout, and getFirst fills it
     * when the reply arrives. If mHomeLayout is null nothing is shown, but the button listeners
     * are still set.
     */
    private void showLivePop() {
        PreferencesUtils.putBoolean(getActivity(), "show_pop", true);
        dataBeen = new ArrayList<>();
        window = new PopupWindow(getActivity());
        View view = View.inflate(getActivity(), R.layout.pop_attention_live, null);
        MyGridView gvLive = (MyGridView) view.findViewById(R.id.gvLive);
        Button btnClosePop = (Button) view.findViewById(R.id.btnClosePop);
        Button btnAtt = (Button) view.findViewById(R.id.btnAtt);
        if (mHomeLayout != null) {
            // dataBeen is passed to the adapter. getFirst later adds to the same list and calls
            // notifyDataSetChanged on this adapter.
            LivePopAdapter livePopAdapter = new LivePopAdapter(dataBeen, getActivity());
            gvLive.setAdapter(livePopAdapter);

            window.setContentView(view); //设置要展示的布局
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //设置布局的高
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);   //设置布局的宽
            window.setFocusable(true); //pop窗口获取焦点
            ColorDrawable dw = new ColorDrawable(0xb0000000);//设置View背景
            window.setBackgroundDrawable(dw);
            window.setOutsideTouchable(true);//窗口外可点击
            window.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            window.showAtLocation(mHomeLayout, Gravity.BOTTOM, 0, 0);
            getFirst(livePopAdapter);
        }
        btnClosePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check also covers the case where the window was never shown
                // because mHomeLayout was null.
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        btnAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null && window.isShowing()) {
                    List<Integer> live_record_iddat = new ArrayList<>();
                    // Flags are all set on load, so every item the user has not unchecked is sent.
                    // An empty list is still sent.
                    for (RecommendAttentionEntity.DataBean data : dataBeen) {
                        if (data.isFlage()) {
                            live_record_iddat.add(data.getId());
                        }
                    }
                    Log.i("live_record_iddat", "live_record_iddat:" + live_record_iddat.size());
                    // The popup stays open until the server confirms the request in
                    // firstguanzhu_attention.
                    firstguanzhu_attention(live_record_iddat);
                }
            }
        });

    }

    /**
     * 第一次关注列表
     */
    private void getFirst(final LivePopAdapter livePopAdapter) {
        CityIdParam param = new CityIdParam();
        // The city is fixed at 1 and sent as a string; 1 + "" gives "1".
        param.setCity_id(1 + "");
        getData("1007/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a log line is written, and the popup stays open with
                // no items.
                Log.i("1007/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1007/android", "==========" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // The status "100000" is treated as success, and the full response is then
                    // parsed a second time by Gson into the entity. Any other status shows the
                    // server's msg text as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        RecommendAttentionEntity recommendAttentionEntity = new Gson().fromJson(response, RecommendAttentionEntity.class);
                        if (recommendAttentionEntity != null) {
                            for (int i = 0; i < recommendAttentionEntity.getData().size(); i++) {
                                // Every item starts selected, whatever the server sent.
                                recommendAttentionEntity.getData().get(i).setFlage(true);
                                dataBeen.add(recommendAttentionEntity.getData().get(i));
                            }
                            // Refreshes the grid that is already on screen, since the popup was
                            // shown before this reply arrived.
                            livePopAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or has no status or msg field, is only
                    // printed, and the popup keeps whatever items it already has.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected BaseActivity getHoldingActivity() {
        // Requires the host activity to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        return ((BaseActivity) getActivity());
    }

    /**
     * Type chooser for the hot page. Each of the four rows writes a live type code and its display
     * label to preferences and relabels mHot, while tapping the background only closes the
     * chooser. Every tap dismisses it, restores full window opacity and rebuilds the pager's
     * pages.
     */
    class HotFragmentPop implements View.OnClickListener {
        private PopupWindow pop;
        private Context mContext;
        private View mView;
        private Window mWindow;
        private LinearLayout background;
        private LinearLayout l_all;
        private LinearLayout l_new;
        private LinearLayout l_old;
        private LinearLayout l_rent;

        public HotFragmentPop(Context context, Window window, View btn) {
            this.mContext = context;
            this.mWindow = window;
        }

        public void showPopupWindow() {
            mView = LayoutInflater.from(mContext).inflate(
                    R.layout.hot_fragment_pop, null);
            background = (LinearLayout) mView.findViewById(R.id.background);
            l_all = (LinearLayout) mView.findViewById(R.id.ll_all);
            l_new = (LinearLayout) mView.findViewById(R.id.ll_new);
            l_old = (LinearLayout) mView.findViewById(R.id.ll_old);
            l_rent = (LinearLayout) mView.findViewById(R.id.ll_rent);

            pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setTouchable(true);

            pop.setBackgroundDrawable(new ColorDrawable(0));

            // Shown centred while the activity window is dimmed to 0.2 alpha. Outside touches and
            // focus are turned off, and the chooser is closed through its own click listeners.
            pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
            pop.setOutsideTouchable(false);
            pop.setFocusable(false);
            backgroundAlpha(0.2f);

            l_all.setOnClickListener(this);
            l_new.setOnClickListener(this);
            l_old.setOnClickListener(this);
            l_rent.setOnClickListener(this);
            background.setOnClickListener(this);
        }

        /**
         * Changes the alpha of the whole activity window. 0.2 dims it while the chooser is open,
         * and 1 restores it on any tap.
         */
        public void backgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            mWindow.setAttributes(lp);
        }

        @Override
        public void onClick(View v) {
            pop.dismiss();
            backgroundAlpha(1f);
            // live_type holds the code (all, new, second or rent), and live_type_name holds the
            // label that initViews reads back for the tab text.
            switch (v.getId()) {
                case R.id.ll_all:
                    PreferencesUtils.putString(mContext, "live_type", "all");
                    PreferencesUtils.putString(mContext, "live_type_name", "热门");
                    mHot.setText("热门");
                    break;
                case R.id.ll_new:
                    PreferencesUtils.putString(mContext, "live_type", "new");
                    PreferencesUtils.putString(mContext, "live_type_name", "新房");
                    mHot.setText("新房");
                    break;
                case R.id.ll_old:
                    PreferencesUtils.putString(mContext, "live_type", "second");
                    PreferencesUtils.putString(mContext, "live_type_name", "二手房");
                    mHot.setText("二手房");
                    break;
                case R.id.ll_rent:
                    PreferencesUtils.putString(mContext, "live_type", "rent");
                    PreferencesUtils.putString(mContext, "live_type_name", "租房");
                    mHot.setText("租房");
                    break;
            }
            // Runs for the background tap too, so the pages are rebuilt even when no type was
            // chosen.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound widget fields are null until the view is bound again, so
        // listeners that touch mHot or the pager must not run in between.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the widget fields to the root view that the base class returns, so they are set
        // when the fragment's view is created.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sends the selected ids as live_record_id. A success status closes the recommendation popup.
     * Any other status leaves it open and shows the server's msg as a toast, so the user can tap
     * follow again.
     */
    private void firstguanzhu_attention(List<Integer> live_record_id) {
        HomeAddAttentionParam homeAddAttentionParam = new HomeAddAttentionParam();
        homeAddAttentionParam.setLive_record_id(live_record_id);
        getData("1008/android", homeAddAttentionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the popup stays open and only the exception is logged.
                Log.i("1008/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1008/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        window.dismiss();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
