/*
 * Screen for managing listings in three tabs (new homes, old homes and rentals) that all share one
 * pull-to-refresh list. Each tab, search edit, refresh, load-more and return from a create screen
 * resets or advances the shared page counter and calls the matching loader. Page 1 replaces the
 * list contents and later pages append to them. The three loaders share the callback pattern of
 * getNewHouseData, and each one gives its page back on failure through pageBack. Swiping a row
 * shows a delete button, which removes that row after the server confirms. Tapping a row opens the
 * detail screen for the current tab.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.ManagerNewHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenu;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenuCreator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenuItem;
import com.ralsaza.adoor.thefirstdoor.utils.DisplayUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class LiveManagerAct extends BaseActivity implements View.OnClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {
    @Bind(R.id.rabNew)
    RadioButton rabNew;
    @Bind(R.id.rabOld)
    RadioButton rabOld;
    @Bind(R.id.rabRent)
    RadioButton rabRent;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.searchName)
    TextView mSearchName;
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;

    /**
     * Set to this in initViews. It is then used for the adapter, the swipe-menu sizes, the toasts
     * and the refresh time.
     */
    private LiveManagerAct mContext;
    /**
     * 0 means new homes, 1 old homes and 2 rentals. It chooses the loader, the detail screen, the
     * create screen and the request code.
     */
    private int selectedTab = 0;
    private ManagerNewHouseAdapter managerNewHouseAdapter;
    /**
     * One list backs all three tabs. It must be cleared whenever selectedTab changes, or rows from the
     * previous tab stay mixed in.
     */
    private List<NewHouseListEntity.DataBean> listNewData = new ArrayList<>();
    /**
     * One-based page of the current list. onRefresh, the tab switches and searches reset it to 1,
     * onLoadMore increments it, and pageBack undoes a failed increment.
     */
    private int page = 1;
    /**
     * Search text, which is empty until the search box changes. It is sent with every list
     * request, including refresh and load-more.
     */
    private String keyword = "";


    /**
     * Registered on the list in initEvents.
     */
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // List click positions count one leading row ahead of the data, so the data index is
            // position - 1. Only tab clicks change selectedTab here, and selectedTab picks the detail screen
            // that matches the loaded list.
            bundle.putString("house_id", listNewData.get(position - 1).id + "");
            bundle.putString("map", "livemanage");
            switch (selectedTab) {
                case 0:
                    openActivity(HouseNewInfoActivity.class, bundle);
                    break;
                case 1:
                    openActivity(HouseOldInfoActivity.class, bundle);
                    break;
                case 2:
                    openActivity(HouseRentInfoActivity.class, bundle);
                    break;
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_manager;
    }

    /**
     * Requests page 1 of new homes and builds the adapter over listNewData. The loader callbacks
     * fill that same list, so rows appear through notifyDataSetChanged without resetting the
     * adapter.
     */
    @Override
    protected void loadData() {
        getNewHouseData(page, keyword);
        managerNewHouseAdapter = new ManagerNewHouseAdapter(listNewData, mContext);
        mPulltofreshlistview.setAdapter(managerNewHouseAdapter);
        // The empty layout, whose message is set on the next line, is shown while the list has no
        // rows.
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
        mEmptyText.setText(R.string.liveManager);

        MyApplication.addActivity(this);

    }

    /**
     * Gives each row a single swipe menu item, so the menu click listener only needs to handle
     * index 0.
     */
    private void initListview() {

// step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem;
                // create "delete" item
                openItem = new SwipeMenuItem(
                        mContext.getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.red)));
                // set item width
                openItem.setWidth(DisplayUtil.dip2px(mContext, 90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(14);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };

// set creator
        mPulltofreshlistview.setMenuCreator(creator);
        // The position reported here indexes listNewData as is, with no offset. The size check
        // skips the delete when the list is empty.
        mPulltofreshlistview.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        if (listNewData.size() > 0) {
                            deleteHouse(listNewData.get(position).id + "", position);
                        }
                        break;
                }
            }
        });

        // set SwipeListener
        mPulltofreshlistview.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });

        // Returning false leaves the long press unconsumed.
        mPulltofreshlistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    /**
     * Passing this as the top-bar listener routes the "创建" tap to onClick. mContext is assigned
     * here before initListview, whose menu creator reads it.
     */
    @Override
    protected void initViews() {
        setTopBarTitle("直播管理");
        mSearchName.setHint("输入楼盘名称");
        mContext = this;
        setTopBarRightViewBackground("创建", this);
        initListview();

        // Every branch follows the same steps in the same order. It records the tab, shows only
        // that tab's underline, empties the shared list and redraws it, resets to page 1, and then
        // fetches that tab's first page.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rabNew:
                        selectedTab = 0;
                        rabNew.setChecked(true);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        line3.setVisibility(View.INVISIBLE);
                        // The list is cleared and redrawn before the request, so rows from the
                        // previous tab disappear at once instead of waiting for the reply.
                        if (listNewData.size() > 0) {
                            listNewData.clear();
                        }
                        managerNewHouseAdapter.notifyDataSetChanged();
                        page = 1;
                        getNewHouseData(page, keyword);
                        break;
                    case R.id.rabOld:
                        selectedTab = 1;
                        rabOld.setChecked(true);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.INVISIBLE);
                        if (listNewData.size() > 0) {
                            listNewData.clear();
                        }
                        managerNewHouseAdapter.notifyDataSetChanged();
                        page = 1;
                        getOldData(page, keyword);
                        break;
                    case R.id.rabRent:
                        selectedTab = 2;
                        rabRent.setChecked(true);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        if (listNewData.size() > 0) {
                            listNewData.clear();
                        }
                        managerNewHouseAdapter.notifyDataSetChanged();
                        page = 1;
                        getRentData(page, keyword);
                        break;
                }
            }
        });
    }

    /**
     * Registering this as the XListViewListener sends pull-down to onRefresh and pull-up to
     * onLoadMore. Load-more starts enabled, and the watcher turns it off while a keyword is
     * present.
     */
    @Override
    protected void initEvents() {
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        mSearchName.addTextChangedListener(watcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are the ones onClick passes, equal to selectedTab (0 new, 1 old, 2 rent). The
        // matching list is reloaded with the current page and keyword.
        switch (requestCode) {
            case 0:
                if (listNewData.size() > 0) {
                    listNewData.clear();
                }
                page = 1;
                getNewHouseData(page, keyword);
                // This notify shows the cleared list right away. The loader's callback notifies
                // again when the new rows arrive.
                managerNewHouseAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Only this branch sets selectedTab. The other branches keep the tab that was active when
                // the create screen was opened.
                selectedTab = 1;
                if (listNewData.size() > 0) {
                    listNewData.clear();
                }
                page = 1;
                getOldData(page, keyword);
                managerNewHouseAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (listNewData.size() > 0) {
                    listNewData.clear();
                }
                page = 1;
                getRentData(page, keyword);
                managerNewHouseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopBarRightText:
                // The top bar's "创建" text opens the create screen for the current tab. Its request
                // code equals selectedTab so onActivityResult reloads the same list.
                if (selectedTab == 0) {
                    openActivityWithResult(AddNewHouseAct.class, 0);
                } else if (selectedTab == 1) {
                    openActivityWithResult(AddOldHouseAct.class, 1);
                } else {
                    // Any selectedTab other than 0 or 1 falls to the rental screen, with request
                    // code 2.
                    openActivityWithResult(AddRentHouseAct.class, 2);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the generated ViewBinder. A missing required view fails
        // here.
        ButterKnife.bind(this);
    }


    /**
     * The parameters shadow the page and keyword fields. Because page is final, the callback keeps
     * the page that was requested, so pageBack can compare it with the current field.
     */
    private void getNewHouseData(final int page, String keyword) {
        getMoccaApi()
                .getNewHouseList(page, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error this loader also closes the progress dialog, which
                        // getOldData and getRentData do not do in their error paths.
                        netError();
                        pageBack(page);
                        dissmissProgress();
                        stopRefresh();
                    }

                    @Override
                    public void onResponse(NewHouseListEntity response, int id) {
                        // A status of "100000" is the only one treated as success.
                        if (response.status.equals("100000")) {
                            // Page 1 replaces the list and later pages append to it. Any status
                            // other than "100000" leaves the list untouched and gives a later page
                            // back, and the spinner and refresh still stop.
                            if (page == 1 && listNewData.size() > 0) {
                                listNewData.clear();
                            }
                            listNewData.addAll(response.data);
                            managerNewHouseAdapter.notifyDataSetChanged();
                        } else {
                            pageBack(page);
                        }
                        dissmissProgress();
                        stopRefresh();
                    }
                });
    }

    /**
     * Follows the same flow as getNewHouseData against the old-home list endpoint. In both of its
     * callbacks it stops the refresh and load-more states without closing the progress dialog.
     */
    private void getOldData(final int page, String keyword) {
        getMoccaApi()
                .getOldHouseList(page, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        pageBack(page);
                        stopRefresh();
                    }

                    @Override
                    public void onResponse(NewHouseListEntity response, int id) {
                        if (response.status.equals("100000")) {
                            if (page == 1 && listNewData.size() > 0) {
                                listNewData.clear();
                            }
                            listNewData.addAll(response.data);
                            managerNewHouseAdapter.notifyDataSetChanged();
                        } else {
                            pageBack(page);
                        }
                        stopRefresh();
                    }
                });
    }

    /**
     * Follows the same flow as getOldData against the rental list endpoint, and fills the same
     * shared listNewData.
     */
    private void getRentData(final int page, String keyword) {
        getMoccaApi()
                .getRentHouseList(page, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        pageBack(page);
                        stopRefresh();
                    }

                    @Override
                    public void onResponse(NewHouseListEntity response, int id) {
                        if (response.status.equals("100000")) {
                            if (page == 1 && listNewData.size() > 0) {
                                listNewData.clear();
                            }
                            listNewData.addAll(response.data);
                            managerNewHouseAdapter.notifyDataSetChanged();
                        } else {
                            pageBack(page);
                        }
                        stopRefresh();
                    }
                });
    }

    /** A failed load-more gives its page back, so the next pull asks for that page again. */
    private void pageBack(int page) {
        // For example, if a load-more request for page 3 fails while the field is still 3, the
        // field drops to 2, so the next onLoadMore asks for 3 again. Page 1 is never lowered. If a
        // refresh has reset the field to 1 while page 3 was in flight, the field no longer matches
        // and is left as it is.
        if (page > 1 && this.page == page) {
            this.page = page - 1;
        }
    }

    /**
     * The progress dialog opens before the request and closes after either reply. position is the
     * listNewData index captured when the swipe button was tapped.
     */
    private void deleteHouse(String houseId, final int position) {
        initProgressDialog(true, "删除中...");
        getMoccaApi().deleteHouseList(houseId, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Only a confirmed delete removes the row locally. A failure status keeps the
                    // row and shows a toast instead.
                    listNewData.remove(position);
                    managerNewHouseAdapter.notifyDataSetChanged();
                    ToastMessage.showToast(mContext, "删除成功");
                } else {
                    ToastMessage.showToast(mContext, "删除失败");
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Each edit of the search box restarts the current tab from page 1 with the new keyword.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 每次输入后就重新请求一次数据
            page = 1;
            keyword = s.toString();

            // A non-empty keyword turns off pull-up loading, so search results stay on page 1. For
            // example, typing "a" requests page 1 for "a" with load-more off, and clearing the box
            // turns load-more on again and requests the unfiltered page 1.
            if (keyword.length() > 0) {
                mPulltofreshlistview.setPullLoadEnable(false);
            } else {
                mPulltofreshlistview.setPullLoadEnable(true);
            }

            switch (selectedTab) {
                case 0:
                    // The list is emptied before each search request, so stale rows do not show
                    // while the filtered page loads.
                    if (listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    managerNewHouseAdapter.notifyDataSetChanged();
                    getNewHouseData(page, keyword);
                    break;
                case 1:
                    selectedTab = 1;
                    if (listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    managerNewHouseAdapter.notifyDataSetChanged();
                    getOldData(page, keyword);
                    break;
                case 2:
                    if (listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    managerNewHouseAdapter.notifyDataSetChanged();
                    getRentData(page, keyword);
                    break;
            }
        }
    };

    //刷新控件返回下拉刷新和上拉加载操作
    @Override
    public void onRefresh() {
        // The refresh time is stored as month-day hour:minute in the default locale, and
        // stopRefresh later shows it on the list header.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        // The list is not cleared here. Old rows stay visible until the page-1 reply replaces them
        // in the loader callback.
        page = 1;
        switch (selectedTab) {
            case 0:
                getNewHouseData(page, keyword);
                break;
            case 1:
                getOldData(page, keyword);
                break;
            case 2:
                getRentData(page, keyword);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request. For example, it goes from 2 to 3, and if page 3
        // fails, pageBack returns it to 2.
        page++;
        switch (selectedTab) {
            case 0:
                getNewHouseData(page, keyword);
                break;
            case 1:
                getOldData(page, keyword);
                break;
            case 2:
                getRentData(page, keyword);
                break;
        }
    }

    /**
     * Called at the end of every loader response and error, so whichever gesture started the load,
     * both the refresh and load-more indicators end together.
     */
    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

}
