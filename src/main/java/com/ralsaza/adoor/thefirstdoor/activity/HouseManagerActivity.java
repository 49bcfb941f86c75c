/*
 * Shows a paged, pull-to-refresh list in four tabs (new, rent, old and topic) and, when opened
 * with the jiezhibo extra, lets one row be ticked and confirmed. The flags newHouse, oldHouse,
 * rentHouse and istopic pick which fetch method runs. Each fetch callback refills the shared
 * listNewData in place and calls switchAdapter, which chooses the empty view, the adapter and, in
 * selection mode, the ticked row. One page counter serves every tab: switches, refresh and
 * onRestart reset it, load-more raises it and a failed load-more lowers it. Confirming saves the
 * pick, posts it on two event buses and finishes with LIVE_RESULT.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.LiveHouseManagerAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.MyHouseManagerAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.LivePostEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.PopInviteRewark;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The list calls back onRefresh and onLoadMore here, which is why the activity implements the
 * list's listener interface.
 */
public class HouseManagerActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener{

    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.create_many_house)
    TextView createManyHouse;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.relative_title)
    AutoRelativeLayout relativeTitle;
    @Bind(R.id.rabNew)
    RadioButton rabNew;
    @Bind(R.id.rabOld)
    RadioButton rabOld;
    @Bind(R.id.rabRent)
    RadioButton rabRent;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.lv_house)
    PullToRefreshSwipeMenuListView mLv_house;
    /**
     * Page last requested for whichever tab is shown; since all tabs share it, every tab change
     * must set it to 1 before fetching so the reply replaces the rows instead of appending.
     */
    private int page = 1;
    /**
     * The one backing list for both adapters and all tabs; it is only cleared and refilled, never
     * reassigned, and row clicks index it at position - 1.
     */
    private List<NewHouseListEntity.DataBean> listNewData;
    /**
     * Only one of managerAdapter and liveHouseAdapter is ever built, since jiezhibo is set once in
     * onCreate and switchAdapter picks the adapter by it.
     */
    private MyHouseManagerAdapter managerAdapter;
    private String keyword = "";
    /**
     * newHouse starts true, and every tab branch leaves at most one of the three house flags true;
     * all false means the topic tab, and each fetch reply checks its flag to drop answers for a
     * tab no longer shown.
     */
    private boolean newHouse = true;
    private boolean oldHouse;
    private boolean rentHouse;
    @Bind(R.id.ll_bottom)
    AutoLinearLayout ll_bottom;
    @Bind(R.id.sure)
    Button sure;
    /**
     * True when the jiezhibo extra is set; the list then works as a single-choice picker with the
     * confirm bar and LiveHouseManagerAdapter, and shows live_house_empty when empty.
     */
    private boolean jiezhibo;
    /**
     * The initial value is replaced from the intent; "2" opens the old tab, "1" the rent tab, and
     * anything else, null included, the new tab.
     */
    private String tag="0";
    /**
     * Result code passed to setResult when a pick is confirmed.
     */
    public static final int LIVE_RESULT = 101;
    /**
     * Set true only on the topic tab; the dispatch code tests the three house flags instead and
     * treats all false as topic.
     */
    private boolean istopic;
    @Bind(R.id.house_empty)
    RelativeLayout house_empty;
    @Bind(R.id.live_house_empty)
    ImageView live_house_empty;
    @Bind(R.id.create_house)
    TextView mCreateHouse;
    @Bind(R.id.linear_create)
    LinearLayout mLinearCreate;
    @Bind(R.id.topic)
    RadioButton topic;
    @Bind(R.id.line4)
    View line4;
    private LiveHouseManagerAdapter liveHouseAdapter;
    /**
     * typeTag and defaultTag hold the tab type and house id of the last ticked checkbox; a reload
     * of that same tab re-ticks the house, and confirming stores the id in preferences under
     * typeTag.
     */
    private String typeTag;
    private int defaultTag;
    /**
     * Type shown in selection mode, read by the checkbox listener; that listener is created once,
     * so it reads this field rather than the houseType argument of a later switchAdapter call.
     */
    private String currentHouseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing jiezhibo extra gives false; tag may come back null and is read again in
        // initEvents.
        jiezhibo = getIntent().getBooleanExtra("jiezhibo", false);
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_manager;
    }

    @Override
    protected void loadData() {
        // Created once here; each fetch callback adds into this same instance.
        listNewData = new ArrayList<>();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Both pull-down refresh and load-more are enabled, and both report back to this activity.
        mLv_house.setPullRefreshEnable(true);
        mLv_house.setPullLoadEnable(true);
        mLv_house.setXListViewListener(this);
        tag = getIntent().getStringExtra("tag");
        // Picks the starting tab from tag; each branch sets the divider under its tab, both create
        // labels, the flags and the checked button, then loads page 1.
        if ("2".equals(tag)) {
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.INVISIBLE);
            createManyHouse.setText("创建二手房");
            mCreateHouse.setText("创建二手房");
            newHouse = false;
            oldHouse = true;
            rentHouse = false;
            istopic = false;
            rabNew.setChecked(false);
            rabOld.setChecked(true);
            rabRent.setChecked(false);
            topic.setChecked(false);
            getOldData(page, keyword);
        } else if ("1".equals(tag)) {
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.INVISIBLE);
            line4.setVisibility(View.INVISIBLE);
            createManyHouse.setText("创建租房");
            mCreateHouse.setText("创建租房");
            newHouse = false;
            oldHouse = false;
            rentHouse = true;
            istopic = false;
            rabNew.setChecked(false);
            rabOld.setChecked(false);
            rabRent.setChecked(true);
            topic.setChecked(false);
            getRentData(page, keyword);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
            line4.setVisibility(View.INVISIBLE);
            createManyHouse.setText("创建新房");
            mCreateHouse.setText("创建新房");
            newHouse = true;
            oldHouse = false;
            rentHouse = false;
            istopic=false;
            rabNew.setChecked(true);
            rabOld.setChecked(false);
            rabRent.setChecked(false);
            topic.setChecked(false);
            getNewHouseData(page, keyword);
        }

        // Attached only after the setChecked calls above, so choosing the starting tab does not
        // fire it and load the list a second time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the index of the checked child: 0 is new, 1 rent, 2 old and any later
                // index topic. The previous tab's rows stay in listNewData until the new tab's
                // page 1 reply arrives and clears them.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (radioGroup.getChildAt(i).getId() == checkedId) {
                        page=1;
                        if (i == 0) {
                            line1.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.INVISIBLE);
                            line3.setVisibility(View.INVISIBLE);
                            line4.setVisibility(View.INVISIBLE);
                            createManyHouse.setText("创建新房");
                            mCreateHouse.setText("创建新房");
                            newHouse = true;
                            oldHouse = false;
                            rentHouse = false;
                            istopic=false;
                            getNewHouseData(page, keyword);
                        } else  if (i == 1){
                            line1.setVisibility(View.INVISIBLE);
                            line2.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.INVISIBLE);
                            line4.setVisibility(View.INVISIBLE);
                            createManyHouse.setText("创建租房");
                            mCreateHouse.setText("创建租房");
                            newHouse = false;
                            oldHouse = false;
                            rentHouse = true;
                            istopic=false;
                            getRentData(page, keyword);
                        } else if (i == 2) {
                            line1.setVisibility(View.INVISIBLE);
                            line2.setVisibility(View.INVISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.INVISIBLE);
                            createManyHouse.setText("创建二手房");
                            mCreateHouse.setText("创建二手房");
                            newHouse = false;
                            oldHouse = true;
                            rentHouse = false;
                            istopic=false;
                            getOldData(page, keyword);
                        }else{
                            line1.setVisibility(View.INVISIBLE);
                            line2.setVisibility(View.INVISIBLE);
                            line3.setVisibility(View.INVISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            createManyHouse.setText("创建话题");
                            mCreateHouse.setText("创建话题");
                            newHouse = false;
                            oldHouse = false;
                            rentHouse = false;
                            istopic=true;
                            getTopicData(page, keyword);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initVariables() {
        // Sets the screen title and makes the back icon close the screen, then wires the other
        // handlers.
        mainTitle.setText("房源管理");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        allOnClick();
    }

    /**
     * All handlers read the tab flags when clicked, so they follow the tab shown at that moment,
     * not the one shown when they were wired.
     */
    private void allOnClick() {
        // Routes by tab in the order new, rent, old, with the topic create screen when all three
        // flags are false.
        createManyHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newHouse){
                    Intent intent = new Intent(HouseManagerActivity.this, AddNewHouseAct.class);
                    startActivity(intent);
                }else if (rentHouse){
                    Intent intent = new Intent(HouseManagerActivity.this, AddRentHouseAct.class);
                    startActivity(intent);
                }else if (oldHouse) {
                    Intent intent = new Intent(HouseManagerActivity.this, AddOldHouseAct.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(HouseManagerActivity.this, TopicCreateActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same routing as the header button; this one lives in mLinearCreate, which switchAdapter
        // shows only while the list has rows.
        mCreateHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newHouse){
                    Intent intent = new Intent(HouseManagerActivity.this, AddNewHouseAct.class);
                    startActivity(intent);
                }else if (rentHouse){
                    Intent intent = new Intent(HouseManagerActivity.this, AddRentHouseAct.class);
                    startActivity(intent);
                }else if (oldHouse) {
                    Intent intent = new Intent(HouseManagerActivity.this, AddOldHouseAct.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(HouseManagerActivity.this, TopicCreateActivity.class);
                    startActivity(intent);
                }
            }
        });

        mLv_house.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // List positions run one ahead of listNewData, so position 1 maps to index 0; the
                // id goes out as a string under house_id, with map set to livemanage.
                bundle.putString("house_id", listNewData.get(position - 1).id + "");
                bundle.putString("map", "livemanage");
                if (newHouse) {
                    Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (oldHouse) {
                    Intent intent = new Intent(mContext, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if(rentHouse){
                    Intent intent = new Intent(mContext, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored at the confirm button and calls okClick with the reward
                // and note that were entered.
                new PopInviteRewark(HouseManagerActivity.this, sure) {
                    @Override
                    public void okClick(String reward, String note) {
                        // Reward and note are saved in preferences under reward and remark before
                        // the result is built.
                        SPUtils.put(mContext, "reward", reward);
                        SPUtils.put(mContext, "remark", note);
                        Intent intent = new Intent();
                        // Each ticked row is posted on both event buses, and houseId in the result
                        // ends up holding the id of the last ticked row.
                        for (int i = 0; i < listNewData.size(); i++) {
                            if (listNewData.get(i).isCb_select()) {
                                intent.putExtra("houseId", listNewData.get(i).id);
                                EventBus.getDefault().post(new LivePostEntity(listNewData.get(i).id));
                                // The second bus posts the same entity with the tag
                                // LivePostEntity.
                                org.simple.eventbus.EventBus.getDefault().post(new LivePostEntity(listNewData.get(i).id),"LivePostEntity");
                            }

                        }
                        // The result is set even when no row is ticked. The ticked id is then
                        // saved under the key typeTag, so switchAdapter can move that house to the
                        // top when this tab next loads in selection mode.
                        setResult(LIVE_RESULT, intent);
                        SPUtils.put(HouseManagerActivity.this,typeTag,defaultTag);
                        finish();
                    }
                };
            }
        });



    }




    /**
     * Loads the new tab at the current page and registers this activity with MyApplication.
     */
    private void loadNewHouse() {
        getNewHouseData(page, keyword);
        MyApplication.addActivity(this);
    }
    //获取新房房源列表
    private void getNewHouseData(final int requestedPage, String keyword) {
        // requestedPage is captured because page can change while the call is in flight, and the
        // callback needs the page it actually answers.
        getMoccaApi().getNewHouseList(requestedPage, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more moves page back only if no later request has changed it: page
                // 3 failing while page is still 3 gives 2, so the next load-more asks for 3 again.
                // A failure on page 1 leaves page alone.
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                netError();
                // Spinners stop on both the error and the success path, so a failed pull does not
                // hang.
                stopRefresh();
            }

            @Override
            public void onResponse(NewHouseListEntity response, int id) {
                // Status 100000 marks success; the newHouse check drops a reply that arrives after
                // the user left the new tab, so it cannot overwrite another tab's rows.
                if (response.status.equals("100000") && newHouse) {
                    // Page 1 replaces and later pages append: with 20 rows shown, a page 1 reply
                    // of 15 leaves 15 rows, while a page 2 reply of 15 leaves 35.
                    if (requestedPage == 1 && listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    listNewData.addAll(response.data);
                    switchAdapter("new");

                }
                stopRefresh();
            }
        });
    }

    //获取话题房源列表
    private void getTopicData(final int requestedPage, String keyword) {
        // Same flow as the new-house fetch, against the topic list call, passing topics as the
        // type name.
        getMoccaApi().getTopicHouseList(requestedPage, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                netError();
                stopRefresh();
            }

            @Override
            public void onResponse(NewHouseListEntity response, int id) {
                // The topic tab is the state with all three house flags false, so this is its
                // check for stale replies.
                if (response.status.equals("100000") && !newHouse && !oldHouse && !rentHouse) {
                    if (requestedPage == 1 && listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    listNewData.addAll(response.data);
                    switchAdapter("topics");

                }
                stopRefresh();
            }
        });
    }

    /**
     * Runs after each successful fetch, once listNewData holds the merged rows, with the type name
     * new, rent, old or topics.
     */
    private void switchAdapter(String houseType) {
        // Registers the empty view for the mode: live_house_empty in selection mode, house_empty
        // otherwise.
        if (jiezhibo){
            mLv_house.setEmptyView(findViewById(R.id.live_house_empty));
        }else{
            mLv_house.setEmptyView(findViewById(R.id.house_empty));
        }
        // Visibility is also set by hand. With rows, both empty views hide and the create bar
        // shows; with none, only the mode's empty view shows and the create bar hides.
        if (listNewData.size() > 0) {
           live_house_empty.setVisibility(View.GONE);
            house_empty.setVisibility(View.GONE);
            mLinearCreate.setVisibility(View.VISIBLE);
         }else {
            if(jiezhibo){
                live_house_empty.setVisibility(View.VISIBLE);
                house_empty.setVisibility(View.GONE);
                mLinearCreate.setVisibility(View.GONE);
            }else{
                live_house_empty.setVisibility(View.GONE);
                house_empty.setVisibility(View.VISIBLE);
                mLinearCreate.setVisibility(View.GONE);
            }

        }
        // Browse mode: only row 0 is tagged with the type name. The adapter is built on the first
        // data and later just notified, since the list is changed in place.
        if (!jiezhibo) {
            if (listNewData.size() > 0){
                listNewData.get(0).setHouseType(houseType);
            }
            if (managerAdapter == null) {
                managerAdapter = new MyHouseManagerAdapter(listNewData, HouseManagerActivity.this);
                mLv_house.setAdapter(managerAdapter);
            } else {
                managerAdapter.notifyDataSetChanged();
            }
        } else {
            currentHouseType = houseType;
            // Move the previously chosen house of this type to the top of the list
            int house_id = (Integer) SPUtils.get(this, houseType, 0);
            // Adding at 0 shifts the match from i to i + 1, so removing i + 1 drops the old copy:
            // with C matching at 2, [A, B, C] becomes [C, A, B, C] and then [C, A, B].
            for (int i = 0; i < listNewData.size(); i++) {
                if (listNewData.get(i).id == house_id) {
                    listNewData.add(0, listNewData.get(i));
                    listNewData.remove(i + 1);
                }
            }
            // The confirm bar appears only when there is a row to pick. A reloaded list ticks the
            // house the user ticked in this tab; row 0 is preselected when no row is selected yet,
            // even if no checkbox was tapped.
            if (listNewData.size() > 0) {
                ll_bottom.setVisibility(View.VISIBLE);
                listNewData.get(0).setHouseType(houseType);
                boolean anySelected = false;
                for (NewHouseListEntity.DataBean bean : listNewData) {
                    if (houseType.equals(typeTag) && bean.id == defaultTag) {
                        bean.setCb_select(true);
                    }
                    if (bean.isCb_select()) {
                        anySelected = true;
                    }
                }
                if (!anySelected) {
                    listNewData.get(0).setCb_select(true);
                }
            }else {
                ll_bottom.setVisibility(View.GONE);
            }

            // The checkbox listener is attached once along with the adapter and reads listNewData
            // and currentHouseType at tap time.
            if (liveHouseAdapter == null) {
                liveHouseAdapter = new LiveHouseManagerAdapter(listNewData, HouseManagerActivity.this);
                mLv_house.setAdapter(liveHouseAdapter);
                liveHouseAdapter.setOnCheckBoxClickListener(new LiveHouseManagerAdapter.OnCheckBoxClickListener() {
                    @Override
                    public void onCheck(int position) {
                        // Single choice: the tapped row is ticked and every other row unticked,
                        // and its id and the current tab type are kept for reloads and for the
                        // confirm step.
                        for (int i = 0; i < listNewData.size(); i++) {
                            if (i == position){
                                listNewData.get(i).setCb_select(true);
                                defaultTag=listNewData.get(i).id;
                                typeTag=currentHouseType;
                            }else{
                                listNewData.get(i).setCb_select(false);
                            }
                        }

                        liveHouseAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                liveHouseAdapter.notifyDataSetChanged();
            }
        }
    }

    //获取二手房房源列表
    private void getOldData(final int requestedPage, String keyword) {
        getMoccaApi().getOldHouseList(requestedPage, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                netError();
                stopRefresh();
            }

            @Override
            public void onResponse(NewHouseListEntity response, int id) {
                if (response.status.equals("100000") && oldHouse) {
                    if (requestedPage == 1 && listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    listNewData.addAll(response.data);
                    switchAdapter("old");
                }
                stopRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0, 1 and 2 reload the new, old and rent lists. The rows are emptied first,
        // then fetched at the current value of page; other codes do nothing, and the reply is
        // still dropped unless its tab flag is set.
        switch (requestCode){
            case 0:
                if (listNewData.size() > 0){
                    listNewData.clear();
                }
                getNewHouseData(page, keyword);
                break;
            case 1:
                if (listNewData.size() > 0){
                    listNewData.clear();
                }
                getOldData(page, keyword);
                break;
            case 2:
                if (listNewData.size() > 0){
                    listNewData.clear();
                }
                getRentData(page, keyword);
                break;
            default:
                break;
        }
    }

    //获取租房房源列表
    private void getRentData(final int requestedPage, String keyword) {
        getMoccaApi().getRentHouseList(requestedPage, keyword, new GenericsCallback<NewHouseListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                netError();
                stopRefresh();
            }

            @Override
            public void onResponse(NewHouseListEntity response, int id) {
                if (response.status.equals("100000") && rentHouse) {
                    if (requestedPage == 1 && listNewData.size() > 0) {
                        listNewData.clear();
                    }
                    listNewData.addAll(response.data);
                    switchAdapter("rent");

                }
                stopRefresh();
            }
        });
    }
    /**
     * Stamps the header's last-refresh time and ends both the pull-down and load-more animations,
     * whichever one started the request.
     */
    private void stopRefresh() {
        mLv_house.setRefreshTime(RefreshTime.getRefreshTime(this));
        mLv_house.stopRefresh();
        mLv_house.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 1, so the reply clears the rows before adding; dispatch
        // follows the flags, with topic as the fallback.
        page = 1;
        if (newHouse) {
            getNewHouseData(page, keyword);
        } else if (oldHouse) {
            getOldData(page, keyword);
        } else if(rentHouse){
            getRentData(page, keyword);
        }else{
            getTopicData(page,keyword);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more raises page before the call, and the fetch's onError lowers it again if that
        // request fails.
        page += 1;
        if (newHouse) {
            getNewHouseData(page, keyword);
        } else if (oldHouse) {
            getOldData(page, keyword);
        } else if(rentHouse){
            getRentData(page, keyword);
        }else{
            getTopicData(page,keyword);
        }

    }

    /**
     * Reloads the current tab from page 1 when the screen comes back to the foreground, for
     * example after a create or detail screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Page 1 makes the reply replace the rows shown instead of appending to them; the dispatch
        // order differs from onRefresh, but only one house flag is ever true, so the same tab is
        // loaded.
        page = 1;
        if (newHouse) {
            getNewHouseData(page, keyword);
        } else if (rentHouse){
            getRentData(page, keyword);
        } else if(oldHouse){
            getOldData(page, keyword);
        }else{
            getTopicData(page,keyword);
        }

    }
}
