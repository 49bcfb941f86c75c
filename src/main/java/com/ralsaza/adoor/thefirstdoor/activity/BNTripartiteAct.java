/*
 * A screen for picking up to two people to invite into a live stream's three-way negotiation, and
 * for sending that invitation. Friends, phone contacts, search results and search history each
 * fill a list; once picking is enabled, tapping a row toggles it in addlist. invite() then moves
 * picks into showlist and into the two avatar slots tracked by firstInviteeUuid and
 * secondInviteeUuid. Each pick records its source list in its choose code, so that clearing a slot
 * can unmark the right row. The send button sends the ids of shown invitees that are not yet
 * linked, under the intent's live record id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.TripartititeAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TripartititeSearchAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNIsLivingParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerInviteLiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FriendListParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SearchParams;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteLiveResult;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PinyinUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.PinyinComparator;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.ralsaza.adoor.thefirstdoor.view.SideBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播 三方协商
 */
public class BNTripartiteAct extends BaseDialogActivity {
    /**
     * Also serves as the send button. Its tag holds a Boolean that invite() and show_invite() set
     * to whether showlist is non-empty, and its click handler sends only while the tag is true.
     */
    @Bind(R.id.invite_come)
    TextView mInviteCome;
    /**
     * Avatar of slot one. Whenever its invitee is cleared, it is reset to the bn_live_inviteman
     * image; when it is filled, it loads the invitee's avatar_image.
     */
    @Bind(R.id.invite_one)
    CircleImageView mInviteOne;
    @Bind(R.id.invite_two)
    CircleImageView mInviteTwo;
    /**
     * The friend list. Its row positions are used as indexes into mlistEntity by the friend-row
     * click handler.
     */
    @Bind(R.id.country_lvcountry)
    ScroListview mCountryLvcountry;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.ll_all)
    AutoLinearLayout mLlAll;
    @Bind(R.id.tripartiter_ll)
    AutoRelativeLayout mTripartiterLl;
    @Bind(R.id.add_friend_ll)
    AutoLinearLayout mAddFriendLl;
    @Bind(R.id.address_ll)
    AutoLinearLayout mAddressLl;
    @Bind(R.id.none_ll)
    AutoLinearLayout mNoneLl;
    @Bind(R.id.have_friend)
    AutoLinearLayout mHaveFriend;
    /**
     * The first press of this view enables picking in the lists; later presses do nothing, as
     * is_first guards it.
     */
    @Bind(R.id.add_broker)
    AutoLinearLayout mAddBroker;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    /**
     * Friend rows sorted by their sort letters. It stays null until the friend response or an
     * InviteLiveResult event sets it, and onEventMainThread replaces it with a one-row list.
     */
    private List<FriendListEntity.DataBean> mlistEntity;
    protected TripartititeAdapter mSortAdapter;//好友
    @Bind(R.id.button_invite)
    TextView button_invite;

    /**
     * Rows the user has picked by tapping, in tap order, each marked with its source code.
     * invite() drops any pick that finds both slots taken.
     */
    private List<FriendListEntity.DataBean> addlist = new ArrayList<>();
    /**
     * The invitees that fill the slots: linked friends from the server, invitees from events, and
     * picks moved over by invite(). Its size sets the send button's state, and its entries are
     * what tripartite_invite sends and broadcasts.
     */
    private List<FriendListEntity.DataBean> showlist = new ArrayList<>();
    private String firstInviteeUuid = "";//第一位受邀人的uuid
    private String secondInviteeUuid = "";//第二位受邀人的uuid
    /**
     * Set to true once slot one holds an already linked invitee, either in show_invite or in
     * onEventMainThread. While it is true, tapping slot one does nothing. two_Protect does the
     * same for slot two.
     */
    private boolean one_Protect = false;
    private boolean two_Protect = false;
    private boolean is_change = false;//是否可以选择受邀人
    /**
     * Lets the add-broker handler run its body only once per screen.
     */
    private boolean is_first = true;
    /**
     * The friend_uid values to send in the next invitation. The send button's handler rebuilds
     * this list on each tap.
     */
    private List<Integer> mIntegers = new ArrayList<>();
    /**
     * searchList, mContactList and mHistoryList are given to their adapters once. Later responses
     * clear and refill them in place, so each adapter keeps seeing the current rows.
     */
    private List<FriendListEntity.DataBean> searchList = new ArrayList<>();
    private List<FriendListEntity.DataBean> mContactList = new ArrayList<>();
    private List<FriendListEntity.DataBean> mHistoryList = new ArrayList<>();

    @Bind(R.id.search)
    EditText mSearch;
    @Bind(R.id.text_search)
    TextView mTextSearch;
    @Bind(R.id.list_search)
    ScroListview mListSearch;
    @Bind(R.id.text_clear)
    TextView mTextClear;
    @Bind(R.id.list_history)
    ScroListview mListHistory;
    @Bind(R.id.text_quxiao)
    TextView mTextQuxiao;
    @Bind(R.id.linear_search)
    AutoLinearLayout mLinearSearch;
    @Bind(R.id.linear_history)
    AutoLinearLayout mLinearHistory;
    @Bind(R.id.linear_friends)
    AutoLinearLayout mLinearFriends;
    @Bind(R.id.list_contact)
    ScroListview mListContact;
    @Bind(R.id.linear_contact)
    AutoLinearLayout mLinearContact;
    @Bind(R.id.linear_search_nodata)
    AutoLinearLayout mLinearSearchNodata;

    /**
     * The search, contact and history adapters are created on the first successful response of
     * their request and stay null until then. For that reason the slot and add-broker handlers
     * check them for null before refreshing.
     */
    protected TripartititeSearchAdapter mSortAdapterSearch;//搜索
    protected TripartititeSearchAdapter mContactAdapter;//通讯录联系人
    protected TripartititeSearchAdapter mHistoryAdapter;//历史联系人

    @Bind(R.id.invite_one_answer)
    ImageView mInviteOneAnswer;
    @Bind(R.id.invite_two_answer)
    ImageView mInviteTwoAnswer;
    /**
     * Kept so that onDestroy can unregister, through the same manager, the receiver that initViews
     * registered.
     */
    private LocalBroadcastManager broadcastManager;
    @Bind(R.id.linear_searchall)
    AutoLinearLayout mLinearSearchall;

    /**
     * 启动三方协商页面
     * @param activity
     * @param live_record_id 直播记录id
     */
    public static void actionStart(Activity activity, int live_record_id) {
        Intent intent = new Intent(activity,BNTripartiteAct.class);
        intent.putExtra("live_record_id", live_record_id);
        activity.startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tripartiter;
    }

    @Override
    protected void loadData() {
        // Registration lets EventBus deliver posted InviteLiveResult events to onEventMainThread.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // The receiver is registered with the local manager for the "onedoor:update:friend" action
        // only, and onDestroy removes it through broadcastManager.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("onedoor:update:friend");
        broadcastManager.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
            }
        });
        // A tap on a friend row. It toggles the row's pick and then lets invite() place the pick
        // into a slot.
        mCountryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are ignored until picking is enabled by add-broker or a search, and rows of
                // people who are live cannot be picked at all.
                if (is_change && !mlistEntity.get(i).is_live()) {
                    // When two picks are already held, a tap can only take a row out. If the row
                    // is one of the picks it is unmarked and removed; any other row is left
                    // unpicked, which caps the picks at two.
                    if (addlist.size() == 2) {
                        for (int j = 0; j < addlist.size(); j++) {
                            if (addlist.get(j).getUuid() == mlistEntity.get(i).getUuid()) {
                                mlistEntity.get(i).setIs_choose(false);
                                addlist.remove(j);
                            }
                        }
                        // If the removed row also fills a slot, that slot's avatar is reset and
                        // its uuid is cleared, so that invite() can reuse the slot.
                        for (int j = 0; j < showlist.size(); j++) {
                            if (showlist.size() > 0) {
                                if (showlist.get(j).getUuid() == mlistEntity.get(i).getUuid()) {
                                    if (firstInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                        firstInviteeUuid = "";
                                    }
                                    if (secondInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                        secondInviteeUuid = "";
                                    }
                                    showlist.remove(j);
                                }
                            }
                        }
                    } else {
                        // With fewer than two picks, the tap toggles the row: a picked row is
                        // unpicked and cleared from addlist, showlist and its slot, and an
                        // unpicked row is picked.
                        if (mlistEntity.get(i).is_choose()) {
                            mlistEntity.get(i).setIs_choose(false);
                            for (int j = 0; j < addlist.size(); j++) {
                                if (addlist.get(j).getUuid() == mlistEntity.get(i).getUuid()) {
                                    addlist.remove(j);
                                }
                            }
                            for (int j = 0; j < showlist.size(); j++) {
                                if (showlist.size() > 0) {
                                    if (showlist.get(j).getUuid() == mlistEntity.get(i).getUuid()) {
                                        if (firstInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                            firstInviteeUuid = "";
                                        }
                                        if (secondInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                            secondInviteeUuid = "";
                                        }
                                        showlist.remove(j);
                                    }
                                }
                            }
                        } else {
                            mlistEntity.get(i).setIs_choose(true);
                            // Choose code "1" marks the pick as coming from mlistEntity. This is
                            // how the slot handlers know which list to unmark when the slot is
                            // cleared.
                            mlistEntity.get(i).setChoose("1");
                            addlist.add(mlistEntity.get(i));
                        }
                    }

                    // invite() must run before the refresh so that the slots, showlist and send
                    // button already reflect this tap when the list redraws.
                    invite();
                    mSortAdapter.notifyDataSetChanged();//进行刷新
                }
            }
        });
        // Tapping slot one clears its invitee, unless that invitee is locked by one_Protect.
        mInviteOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!one_Protect) {
                    // The placeholder is shown at once, before the lists are searched, whether or
                    // not a matching entry is found.
                    Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                    for (int i = 0; i < showlist.size(); i++) {
                        // The choose code of the matching entry selects the source list (1
                        // friends, 2 contacts, 3 search, 4 history). Only the first row in that
                        // list with the same uuid is unmarked.
                        if (firstInviteeUuid.equals(showlist.get(i).getUuid())) {
                            if (showlist.get(i).getChoose().equals("1")) {
                                for (int j = 0; j < mlistEntity.size(); j++) {
                                    if (firstInviteeUuid.equals(mlistEntity.get(j).getUuid())) {
                                        mlistEntity.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (showlist.get(i).getChoose().equals("2")) {
                                for (int j = 0; j < mContactList.size(); j++) {
                                    if (firstInviteeUuid.equals(mContactList.get(j).getUuid())) {
                                        mContactList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (showlist.get(i).getChoose().equals("3")) {
                                for (int j = 0; j < searchList.size(); j++) {
                                    if (firstInviteeUuid.equals(searchList.get(j).getUuid())) {
                                        searchList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            }else if (showlist.get(i).getChoose().equals("4")) {
                                for (int j = 0; j < mHistoryList.size(); j++) {
                                    if (firstInviteeUuid.equals(mHistoryList.get(j).getUuid())) {
                                        mHistoryList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            }
                            // The break stops at the first match, so at most one showlist entry is
                            // removed for each tap.
                            showlist.remove(i);
                            break;
                        }
                    }
                    // The same lookup runs over addlist. firstInviteeUuid is reset only when the uuid
                    // is found here.
                    for (int j = 0; j < addlist.size(); j++) {
                        if (firstInviteeUuid.equals(addlist.get(j).getUuid())) {
                            if (addlist.get(j).getChoose().equals("1")) {
                                for (int i = 0; i < mlistEntity.size(); i++) {
                                    if (firstInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                        mlistEntity.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (addlist.get(j).getChoose().equals("2")) {
                                for (int i = 0; i < mContactList.size(); i++) {
                                    if (firstInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                        mContactList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (addlist.get(j).getChoose().equals("3")) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (firstInviteeUuid.equals(searchList.get(i).getUuid())) {
                                        searchList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            }else if (addlist.get(j).getChoose().equals("4")) {
                                for (int i = 0; i < mHistoryList.size(); i++) {
                                    if (firstInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                        mHistoryList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            }
                            addlist.remove(j);
                            firstInviteeUuid = "";
                            break;
                        }
                    }

                    // The unmarked row may sit in any of the four lists, so every adapter that
                    // exists is refreshed.
                    if (mSortAdapter != null) {
                        mSortAdapter.notifyDataSetChanged();//进行刷新
                    }
                    if (mSortAdapterSearch != null) {
                        mSortAdapterSearch.notifyDataSetChanged();//进行刷新
                    }
                    if (mContactAdapter != null) {
                        mContactAdapter.notifyDataSetChanged();//进行刷新
                    }
                    if (mHistoryAdapter != null) {
                        mHistoryAdapter.notifyDataSetChanged();//进行刷新
                    }
                }
            }
        });

        mInviteTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the slot-one handler, using secondInviteeUuid and two_Protect.
                if (!two_Protect) {
                    Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                    for (int i = 0; i < showlist.size(); i++) {
                        if (secondInviteeUuid.equals(showlist.get(i).getUuid())) {
                            if (showlist.get(i).getChoose().equals("1")) {
                                for (int j = 0; j < mlistEntity.size(); j++) {
                                    if (secondInviteeUuid.equals(mlistEntity.get(j).getUuid())) {
                                        mlistEntity.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (showlist.get(i).getChoose().equals("2")) {
                                for (int j = 0; j < mContactList.size(); j++) {
                                    if (secondInviteeUuid.equals(mContactList.get(j).getUuid())) {
                                        mContactList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (showlist.get(i).getChoose().equals("3")) {
                                for (int j = 0; j < searchList.size(); j++) {
                                    if (secondInviteeUuid.equals(searchList.get(j).getUuid())) {
                                        searchList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            }else if (showlist.get(i).getChoose().equals("4")) {
                                for (int j = 0; j < mHistoryList.size(); j++) {
                                    if (secondInviteeUuid.equals(mHistoryList.get(j).getUuid())) {
                                        mHistoryList.get(j).setIs_choose(false);
                                        break;
                                    }
                                }
                            }
                            showlist.remove(i);
                            break;
                        }
                    }
                    for (int j = 0; j < addlist.size(); j++) {
                        if (secondInviteeUuid.equals(addlist.get(j).getUuid())) {
                            if (addlist.get(j).getChoose().equals("1")) {
                                for (int i = 0; i < mlistEntity.size(); i++) {
                                    if (secondInviteeUuid.equals(mlistEntity.get(i).getUuid())) {
                                        mlistEntity.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (addlist.get(j).getChoose().equals("2")) {
                                for (int i = 0; i < mContactList.size(); i++) {
                                    if (secondInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                        mContactList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            } else if (addlist.get(j).getChoose().equals("3")) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (secondInviteeUuid.equals(searchList.get(i).getUuid())) {
                                        searchList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            }else if (addlist.get(j).getChoose().equals("4")) {
                                for (int i = 0; i < mHistoryList.size(); i++) {
                                    if (secondInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                        mHistoryList.get(i).setIs_choose(false);
                                        break;
                                    }
                                }
                            }
                            addlist.remove(j);
                            secondInviteeUuid = "";
                            break;
                        }
                    }

                    if (mSortAdapter != null) {
                        mSortAdapter.notifyDataSetChanged();//进行刷新
                    }
                    if (mSortAdapterSearch != null) {
                        mSortAdapterSearch.notifyDataSetChanged();//进行刷新
                    }
                    if (mContactAdapter != null) {
                        mContactAdapter.notifyDataSetChanged();//进行刷新
                    }
                    if (mHistoryAdapter != null) {
                        mHistoryAdapter.notifyDataSetChanged();//进行刷新
                    }
                }
            }
        });

        // Sends the invitation. This happens only when the tag set by invite() or show_invite() is
        // true, that is, when showlist is non-empty.
        mInviteCome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInviteCome.getTag() != null) {
                    if ((boolean) mInviteCome.getTag()) {
                        mIntegers.clear();
                        for (FriendListEntity.DataBean mdata : showlist) {
                            // Invitees already linked are left out of the request. For example,
                            // with showlist [A linked, B not linked], mIntegers becomes [B's
                            // friend_uid].
                            if (!mdata.isLink_with_me()){
                                mIntegers.add(mdata.getFriend_uid());
                            }
                        }
                        tripartite_invite();//进行三方协商邀请
                    }
                }
            }
        });

        // Opens the add-friend screen. The friend list here is not refreshed by this tap.
        mAddFriendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BNTripartiteAct.this,BNLiveAddFriendAct.class);
                startActivity(intent);
            }
        });
        // Opens the contact-book screen.
        mAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BNTripartiteAct.this,LiveTongXunLvActivity.class);
                startActivity(intent);
            }
        });

        mAddBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_first) {
                    is_first = false;
                    // Greys the label and the background, so the button shows as used after its
                    // one press.
                    button_invite.setTextColor(getResources().getColor(R.color.gray));
                    mAddBroker.setBackgroundResource(R.drawable.gray_shi_bg);
                    if (mlistEntity != null) {
                        if (mlistEntity.size() > 0) {
                            for (int i = 0; i < mlistEntity.size(); i++) {
                                // Setting is_show makes the adapters show a pick control on each
                                // row. The same flag is set below on contacts and search results.
                                mlistEntity.get(i).setIs_show(true);
                            }
                        }
                    }
                    // From here on, the list click handlers accept taps.
                    is_change = true;
                    if (mSortAdapter != null) {
                        mSortAdapter.notifyDataSetChanged();
                    }
                    if (mContactList.size() > 0) {
                        for (int i = 0; i < mContactList.size(); i++) {
                            mContactList.get(i).setIs_show(true);
                        }
                    }
                    if (mContactAdapter != null) {
                        mContactAdapter.notifyDataSetChanged();
                    }
                    if (searchList.size() > 0) {
                        for (int i = 0; i < searchList.size(); i++) {
                            searchList.get(i).setIs_show(true);
                        }
                    }

                    if (mSortAdapterSearch != null) {
                        mSortAdapterSearch.notifyDataSetChanged();
                    }
                }

            }
        });

        // A tap on a search result. It follows the friend-row rules, but the pick's choose code is
        // "3", and a new pick is also stored in the search history.
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (is_change && !searchList.get(i).is_live()) {
                    if (addlist.size() == 2) {
                        for (int j = 0; j < addlist.size(); j++) {
                            if (addlist.get(j).getUuid() == searchList.get(i).getUuid()) {
                                searchList.get(i).setIs_choose(false);
                                addlist.remove(j);
                            }
                        }
                        for (int j = 0; j < showlist.size(); j++) {
                            if (showlist.size() > 0) {
                                if (showlist.get(j).getUuid() == searchList.get(i).getUuid()) {
                                    if (firstInviteeUuid.equals(searchList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                        firstInviteeUuid = "";
                                    }
                                    if (secondInviteeUuid.equals(searchList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                        secondInviteeUuid = "";
                                    }
                                    showlist.remove(j);
                                }
                            }
                        }
                    } else {
                        if (searchList.get(i).is_choose()) {
                            searchList.get(i).setIs_choose(false);
                            for (int j = 0; j < addlist.size(); j++) {
                                if (addlist.get(j).getUuid() == searchList.get(i).getUuid()) {
                                    addlist.remove(j);
                                }
                            }
                            for (int j = 0; j < showlist.size(); j++) {
                                if (showlist.size() > 0) {
                                    if (showlist.get(j).getUuid() == searchList.get(i).getUuid()) {
                                        if (firstInviteeUuid.equals(searchList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                            firstInviteeUuid = "";
                                        }
                                        if (secondInviteeUuid.equals(searchList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                            secondInviteeUuid = "";
                                        }
                                        showlist.remove(j);
                                    }
                                }
                            }
                        } else {
                            searchList.get(i).setIs_choose(true);
                            searchList.get(i).setChoose("3");
                            addlist.add(searchList.get(i));
                            // A new search pick is kept in the "historylist" preferences, which
                            // the next search shows as history.
                            List<FriendListEntity.DataBean> history = getDataList();
                            // The row is appended without any check, so picking, unpicking and
                            // picking the same result again stores it twice.
                            history.add(searchList.get(i));
                            setDataList(history);
                        }
                    }

                    invite();
                    mSortAdapterSearch.notifyDataSetChanged();//进行刷新
                }
            }
        });

        // A tap on a contact row. It follows the friend-row rules with choose code "2" and
        // refreshes mContactAdapter.
        mListContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (is_change && !mContactList.get(i).is_live()) {
                    if (addlist.size() == 2) {
                        for (int j = 0; j < addlist.size(); j++) {
                            if (addlist.get(j).getUuid() == mContactList.get(i).getUuid()) {
                                mContactList.get(i).setIs_choose(false);
                                addlist.remove(j);
                            }
                        }
                        for (int j = 0; j < showlist.size(); j++) {
                            if (showlist.size() > 0) {
                                if (showlist.get(j).getUuid() == mContactList.get(i).getUuid()) {
                                    if (firstInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                        firstInviteeUuid = "";
                                    }
                                    if (secondInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                        secondInviteeUuid = "";
                                    }
                                    showlist.remove(j);
                                }
                            }
                        }
                    } else {
                        if (mContactList.get(i).is_choose()) {
                            mContactList.get(i).setIs_choose(false);
                            for (int j = 0; j < addlist.size(); j++) {
                                if (addlist.get(j).getUuid() == mContactList.get(i).getUuid()) {
                                    addlist.remove(j);
                                }
                            }
                            for (int j = 0; j < showlist.size(); j++) {
                                if (showlist.size() > 0) {
                                    if (showlist.get(j).getUuid() == mContactList.get(i).getUuid()) {
                                        if (firstInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                            firstInviteeUuid = "";
                                        }
                                        if (secondInviteeUuid.equals(mContactList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                            secondInviteeUuid = "";
                                        }
                                        showlist.remove(j);
                                    }
                                }
                            }
                        } else {
                            mContactList.get(i).setIs_choose(true);
                            mContactList.get(i).setChoose("2");
                            addlist.add(mContactList.get(i));
                        }
                    }

                    invite();
                    mContactAdapter.notifyDataSetChanged();//进行刷新
                }
            }
        });

        // A tap on a history row. It follows the friend-row rules with choose code "4" and
        // refreshes mHistoryAdapter.
        mListHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (is_change && !mHistoryList.get(i).is_live()) {
                    if (addlist.size() == 2) {
                        for (int j = 0; j < addlist.size(); j++) {
                            if (addlist.get(j).getUuid() == mHistoryList.get(i).getUuid()) {
                                mHistoryList.get(i).setIs_choose(false);
                                addlist.remove(j);
                            }
                        }
                        for (int j = 0; j < showlist.size(); j++) {
                            if (showlist.size() > 0) {
                                if (showlist.get(j).getUuid() == mHistoryList.get(i).getUuid()) {
                                    if (firstInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                        firstInviteeUuid = "";
                                    }
                                    if (secondInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                        Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                        secondInviteeUuid = "";
                                    }
                                    showlist.remove(j);
                                }
                            }
                        }
                    } else {
                        if (mHistoryList.get(i).is_choose()) {
                            mHistoryList.get(i).setIs_choose(false);
                            for (int j = 0; j < addlist.size(); j++) {
                                if (addlist.get(j).getUuid() == mHistoryList.get(i).getUuid()) {
                                    addlist.remove(j);
                                }
                            }
                            for (int j = 0; j < showlist.size(); j++) {
                                if (showlist.size() > 0) {
                                    if (showlist.get(j).getUuid() == mHistoryList.get(i).getUuid()) {
                                        if (firstInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteOne);
                                            firstInviteeUuid = "";
                                        }
                                        if (secondInviteeUuid.equals(mHistoryList.get(i).getUuid())) {
                                            Glide.with(BNTripartiteAct.this).load(R.mipmap.bn_live_inviteman).into(mInviteTwo);
                                            secondInviteeUuid = "";
                                        }
                                        showlist.remove(j);
                                    }
                                }
                            }
                        } else {
                            mHistoryList.get(i).setIs_choose(true);
                            mHistoryList.get(i).setChoose("4");
                            addlist.add(mHistoryList.get(i));
                        }
                    }
                    invite();
                    mHistoryAdapter.notifyDataSetChanged();//进行刷新
                }
            }
        });


        // Runs the search when the keyboard's search action fires.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false, so the field's default handling still
                // applies.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    InputMethodManager imm = (InputMethodManager) BNTripartiteAct.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(BNTripartiteAct.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The contact and friend sections are hidden and the search area is shown
                    // first; the results themselves arrive later, in getData's callback.
                    mListContact.setVisibility(View.GONE);
                    mLinearFriends.setVisibility(View.GONE);
                    mLinearSearchall.setVisibility(View.VISIBLE);
                    getData();
                    return true;
                }
                return false;
            }
        });

        // Cancels the search. It empties the field, hides the search area and restores the friend
        // or empty view, depending on whether friends were loaded.
        mTextQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearch.setText("");
                mTextQuxiao.setVisibility(View.GONE);
                mLinearSearchall.setVisibility(View.GONE);
                if (mlistEntity != null && mlistEntity.size() > 0) {
                    mLinearFriends.setVisibility(View.VISIBLE);
                    mNoneLl.setVisibility(View.GONE);
                    // The contact section is shown again only if the contact request returned
                    // rows.
                    if (mContactList.size() > 0) {
                        mLinearContact.setVisibility(View.VISIBLE);
                    }else {
                        mLinearContact.setVisibility(View.GONE);
                    }

                } else {
                    mNoneLl.setVisibility(View.VISIBLE);
                    mHaveFriend.setVisibility(View.GONE);
                }
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTextQuxiao.setVisibility(View.VISIBLE);
            }
        });

        // Clears every stored history entry along with the list on screen. commit writes
        // synchronously, so a search started right after no longer sees the old history.
        mTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("historylist", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear().commit();
                mHistoryList.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataSetChanged();//进行刷新
                }
            }
        });

        // A tap above the ll_all panel closes the screen, which lets the area outside the sheet
        // act as a dismiss area.
        mTripartiterLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                int height = mTripartiterLl.findViewById(R.id.ll_all)
                        .getTop();
                int touchY = (int) event.getY();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {
                    // The lift position is compared with the top of ll_all. For example, with the
                    // top at 400 and a lift at y 250, the screen finishes; a lift at y 500 does
                    // not.
                    if (touchY < height) {
                        finish();
                        return true;
                    }
                }
                // Every event returns true, so this layout consumes all the touches it receives,
                // including those below the panel.
                return true;
            }
        });

    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("onedoor:update:friend")) {

            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initVariables() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // Both requests start here. characterParser is set just above because filledData uses it
        // for rows without a nickname when the friend response arrives.
        getDataContact();
        getFriends();
    }

    /**
     * Loads the whole friend list. On success it sorts the friends, builds the friend adapter, and
     * fills the slots with friends already linked.
     */
    private void getFriends() {
        FriendListParam params = new FriendListParam();
        // An empty nickname keyword is sent so that no friend is filtered out.
        params.setKeyword_nickname("");
        getData("2047/android",params.toString(),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2047/android","==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2047/android","==========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status of "100000" is acted on. Any other status, a JSON error, or
                    // onError leaves the screen as it was.
                    if (jsonObject.getString("status").equals("100000")){
                        FriendListEntity mFriendListEntity = new Gson().fromJson(response, FriendListEntity.class);
                        if (mFriendListEntity.getData().size()>0){
                            mNoneLl.setVisibility(View.GONE);
                            mHaveFriend.setVisibility(View.VISIBLE);
                            pinyinComparator = new PinyinComparator();
                            // filledData sets each row's sort letter, and the rows are then sorted
                            // with the PinyinComparator created just above.
                            mlistEntity = filledData(mFriendListEntity.getData());
                            Collections.sort(mlistEntity, pinyinComparator);
                            List<FriendListEntity.DataBean> friendRows = new ArrayList<>();
                            // If the list view is already null, no adapter is built and showlist
                            // is not filled.
                            if (mCountryLvcountry != null) {
                                for (int i = 0; i < mFriendListEntity.getData().size(); i++) {
                                    // Rows start unpicked, with their pick controls hidden until
                                    // add-broker or a search sets is_show.
                                    mFriendListEntity.getData().get(i).setIs_choose(false);
                                    mFriendListEntity.getData().get(i).setIs_show(false);
                                    // Rows in friendRows must keep mlistEntity's order, because the
                                    // friend-list click handler looks up mlistEntity by row
                                    // position.
                                    friendRows.add(mFriendListEntity.getData().get(i));
                                    // Friends already linked go straight into showlist, bypassing
                                    // addlist, and show_invite then locks their slots.
                                    if (mFriendListEntity.getData().get(i).isLink_with_me()){
                                        showlist.add(mFriendListEntity.getData().get(i));
                                    }
                                }
                                mSortAdapter = new TripartititeAdapter(BNTripartiteAct.this, friendRows);
                                Log.i("1025","mlistEntity" + mlistEntity.toString());
                                mCountryLvcountry.setAdapter(mSortAdapter);
                                if (showlist.size()>0){
                                    show_invite();
                                }
                            }
                        }else {
                            mNoneLl.setVisibility(View.VISIBLE);
                            mHaveFriend.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the slots from showlist, locks each filled slot against clearing, shows its answer
     * mark, and updates the send button.
     */
    private void show_invite() {
        // One or two entries fill that many slots in list order. Any other size, including 0 or 3,
        // hides both answer marks and touches neither the slots nor the protect flags.
        switch (showlist.size()) {
            case 1:
                Glide.with(BNTripartiteAct.this).load(showlist.get(0).getAvatar_image()).into(mInviteOne);
                firstInviteeUuid = showlist.get(0).getUuid();
                one_Protect = true;
                mInviteOneAnswer.setVisibility(View.VISIBLE);
                mInviteTwoAnswer.setVisibility(View.GONE);
                break;
            case 2:
                Glide.with(BNTripartiteAct.this).load(showlist.get(0).getAvatar_image()).into(mInviteOne);
                firstInviteeUuid = showlist.get(0).getUuid();
                Glide.with(BNTripartiteAct.this).load(showlist.get(1).getAvatar_image()).into(mInviteTwo);
                secondInviteeUuid = showlist.get(1).getUuid();
                one_Protect = true;
                two_Protect = true;
                mInviteOneAnswer.setVisibility(View.VISIBLE);
                mInviteTwoAnswer.setVisibility(View.VISIBLE);
                break;
            default:
                mInviteOneAnswer.setVisibility(View.GONE);
                mInviteTwoAnswer.setVisibility(View.GONE);
                break;
        }
        // The send button becomes active whenever showlist has any entry, even in the default case
        // above.
        if (showlist.size() > 0) {
            mInviteCome.setTextColor(getResources().getColor(R.color.white));
            mInviteCome.setBackgroundResource(R.drawable.orange_shi_bg);
            mInviteCome.setTag(true);
        } else {
            mInviteCome.setTextColor(getResources().getColor(R.color.black));
            mInviteCome.setBackgroundResource(R.drawable.gray_shi_bg);
            mInviteCome.setTag(false);
        }
    }

    /**
     * 为ListView填充数据
     * @param mSortList
     * @return
     */
    private List<FriendListEntity.DataBean> filledData(List<FriendListEntity.DataBean> mSortList){

        for(int i=0; i<mSortList.size(); i++){
            String pinyin;
            // A non-empty friend_note is used in place of the nickname, but only when a nickname
            // is present as well.
            if (!TextUtil.isEmpty(mSortList.get(i).getNickname())) {
                if (TextUtil.isEmpty(mSortList.get(i).getFriend_note())) {
                    pinyin = PinyinUtils.getPingYin(mSortList.get(i).getNickname());
                } else {
                    pinyin = PinyinUtils.getPingYin(mSortList.get(i).getFriend_note());
                }
            } else {
                // A row without a nickname gets its text from characterParser, which is why
                // characterParser must be set before this method runs.
                pinyin = characterParser.getSelling("#");
            }
            // The pinyin must have at least one character here, or substring throws.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            Log.i("1025","======pinyin=====" + pinyin +"=======sortString====" + sortString);
            // For example, a pinyin of "zhang" gives "Z", while one that starts with "3" or a
            // non-Latin letter gives "#".
            if(sortString.matches("[A-Z]")){
                mSortList.get(i).setSortLetters(sortString.toUpperCase());
            }else{
                mSortList.get(i).setSortLetters("#");
            }
        }
        return mSortList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base class has set up the content.
        ButterKnife.bind(this);
    }
    /**
     * 三方协商
     */
    private void tripartite_invite() {
        BrokerInviteLiveParam brokerInviteLiveParam = new BrokerInviteLiveParam();
        brokerInviteLiveParam.setLive_record_id(getIntent().getIntExtra("live_record_id",0));
        brokerInviteLiveParam.setWatcher_id(mIntegers);
        getData("2044/android", brokerInviteLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2044/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2044/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // On success it shows the server's msg, broadcasts the invitees and closes the
                    // screen. On any other status it only shows msg and stays open.
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(BNTripartiteAct.this, dataJson.getString("msg"));
                        Intent mIntent = new Intent("invite_live");
                        // showlist is created as an ArrayList and never replaced, so the cast
                        // holds. Its entries are sent as Parcelables under "data".
                        mIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) showlist);
                        // This goes out through the Context's sendBroadcast, not through the local
                        // broadcast manager that initViews uses.
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        ToastMessage.showToast(BNTripartiteAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each InviteLiveResult posted while the activity
     * is registered. It turns the result into a picked, linked invitee.
     */
    public void onEventMainThread(InviteLiveResult result){
        mNoneLl.setVisibility(View.GONE);
        mHaveFriend.setVisibility(View.VISIBLE);
        FriendListEntity.DataBean invitee = new FriendListEntity.DataBean(Parcel.obtain());
        invitee.setAvatar_image(result.getDataBean().getAvatar());
        invitee.setUuid(result.getDataBean().getUuid());
        invitee.setNickname(result.getDataBean().getNickname());
        invitee.setFriend_uid(result.getDataBean().getId());
        invitee.setLevel(result.getDataBean().getLevel());
        invitee.setMobile("");
        // The row is created already picked, but with no choose code, so a slot handler that finds
        // it in showlist unmarks it in no list.
        invitee.setIs_choose(true);

        pinyinComparator = new PinyinComparator();
        List<FriendListEntity.DataBean> friendRows = new ArrayList<>();

        // The list has one row, so sorting it leaves it unchanged; filledData still gives the row
        // its sort letter.
        friendRows.add(invitee);
        friendRows= filledData(friendRows);
        // 根据a-z进行排序源数据
        Collections.sort(friendRows, pinyinComparator);

        // The invitee goes straight into showlist, not into addlist.
        showlist.add(invitee);

        // The friend list is replaced by this single row, and friends shown earlier disappear from
        // it.
        mlistEntity = friendRows;
        if (mCountryLvcountry != null) {
            mSortAdapter = new TripartititeAdapter(this, friendRows);
            mCountryLvcountry.setAdapter(mSortAdapter);
            if (showlist.size()>0){
                // Slot one gets showlist's first entry, which may be an earlier invitee. For
                // example, with showlist [A] and then an event for B, slot one shows A again and B
                // is not shown in any slot.
                Glide.with(BNTripartiteAct.this).load(showlist.get(0).getAvatar_image()).into(mInviteOne);
                firstInviteeUuid = showlist.get(0).getUuid();
                one_Protect = true;
            }
        }
        // invite() then merges any held picks and refreshes the send button's state.
        invite();
    }

    /**
     * 邀请
     */
    private void invite() {
        // With showlist empty, each pick fills slot one if it is free and slot two otherwise. For
        // example, with picks [A, B] and no first uuid, A goes to slot one and B to slot two.
        if (showlist.size() == 0){
            for (int i=0;i<addlist.size();i++){
                if (TextUtil.isEmpty(firstInviteeUuid)){
                    Glide.with(BNTripartiteAct.this).load(addlist.get(i).getAvatar_image()).into(mInviteOne);
                    showlist.add(addlist.get(i));
                    firstInviteeUuid = addlist.get(i).getUuid();
                }else {
                    Glide.with(BNTripartiteAct.this).load(addlist.get(i).getAvatar_image()).into(mInviteTwo);
                    showlist.add(addlist.get(i));
                    secondInviteeUuid = addlist.get(i).getUuid();
                }
            }
        }else {
            for (int i=0;i<addlist.size();i++){
                // A pick that is already shown is skipped, so running invite() again does not
                // place it twice.
                if (inShowlist(addlist.get(i))){
                    continue;
                }
                if (TextUtil.isEmpty(firstInviteeUuid)){
                    // showlist is non-empty in this branch, so the loop runs, and the pick is
                    // placed at the first shown entry with a different uuid.
                    for (int j=0;j<showlist.size();j++){
                        if (addlist.get(i).getUuid() != showlist.get(j).getUuid()){
                            Glide.with(BNTripartiteAct.this).load(addlist.get(i).getAvatar_image()).into(mInviteOne);
                            showlist.add(addlist.get(i));
                            firstInviteeUuid = addlist.get(i).getUuid();
                            break;
                        }
                    }
                }else if (TextUtil.isEmpty(secondInviteeUuid)){
                    for (int j=0;j<showlist.size();j++){
                        if (addlist.get(i).getUuid() != showlist.get(j).getUuid()){
                            Glide.with(BNTripartiteAct.this).load(addlist.get(i).getAvatar_image()).into(mInviteTwo);
                            showlist.add(addlist.get(i));
                            secondInviteeUuid = addlist.get(i).getUuid();
                            break;
                        }
                    }
                }else {
                    // Both slots are taken, so the pick is dropped.
                    addlist.get(i).setIs_choose(false);
                    // The i-- makes the loop next look at the element that moved into the freed
                    // index.
                    addlist.remove(i--);
                }
            }
        }
        // Same button rule as in show_invite: active with a true tag when showlist is non-empty,
        // grey with a false tag otherwise.
        if (showlist.size() > 0) {
            mInviteCome.setTextColor(getResources().getColor(R.color.white));
            mInviteCome.setBackgroundResource(R.drawable.orange_shi_bg);
            mInviteCome.setTag(true);
        } else {
            mInviteCome.setTextColor(getResources().getColor(R.color.black));
            mInviteCome.setBackgroundResource(R.drawable.gray_shi_bg);
            mInviteCome.setTag(false);
        }
    }

    /**
     * Loads the phone contacts into mContactList and shows or hides the contact section.
     */
    private void getDataContact() {
        // This overload of getData is given no parameter string.
        getData("2071/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2071/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2071/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        FriendListEntity mFriendListEntity = new Gson().fromJson(response, FriendListEntity.class);
                        // The list is cleared in place, not replaced, so an adapter that already
                        // exists keeps pointing at it.
                        if (mContactList != null) {
                            if (mContactList.size() > 0) {
                                mContactList.clear();
                            }
                        }

                        if (mFriendListEntity.getData() != null && mFriendListEntity.getData().size() > 0) {
                            mLinearContact.setVisibility(View.VISIBLE);
                            mContactList.addAll(mFriendListEntity.getData());
                        } else {
                            mLinearContact.setVisibility(View.GONE);
                        }
                        // The adapter is created only on the first successful response; later
                        // responses only refresh it.
                        if (mContactAdapter == null) {
                            mContactAdapter = new TripartititeSearchAdapter(BNTripartiteAct.this, mContactList);
                            mListContact.setAdapter(mContactAdapter);
                            mContactAdapter.notifyDataSetChanged();
                        } else {
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Searches by the text in the search field, shows the results, and reloads the stored history.
     */
    private void getData() {
        final SearchParams params = new SearchParams();
        // The raw text is sent as typed, so an empty field sends an empty keyword.
        params.setKeyword(mSearch.getText().toString());
        getData("2070/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2070/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2070/android", params.toString() + "   " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        FriendListEntity mFriendListEntity = new Gson().fromJson(response, FriendListEntity.class);
                        if (searchList != null) {
                            if (searchList.size() > 0) {
                                searchList.clear();
                            }
                        }

                        if (mFriendListEntity.getData() != null && mFriendListEntity.getData().size() > 0) {
                            mLinearSearch.setVisibility(View.VISIBLE);
                            searchList.addAll(mFriendListEntity.getData());
                            // Search results enable picking in every list without add-broker being
                            // pressed, and each result gets its pick control shown.
                            is_change = true;
                            if (is_change) {
                                if (searchList.size() > 0) {
                                    for (int i = 0; i < searchList.size(); i++) {
                                        searchList.get(i).setIs_show(true);
                                    }
                                }
                            }
                            // The heading reports the number of results and the keyword, read
                            // again from the field when the response arrives.
                            mTextSearch.setText("找到" + mFriendListEntity.getData().size() + "项有关\"" + mSearch.getText().toString() + "\"的昵称");
                        } else {
                            mLinearSearch.setVisibility(View.GONE);
                        }
                        if (mSortAdapterSearch == null) {
                            mSortAdapterSearch = new TripartititeSearchAdapter(BNTripartiteAct.this, searchList);
                            mListSearch.setAdapter(mSortAdapterSearch);
                            mSortAdapterSearch.notifyDataSetChanged();
                        } else {
                            mSortAdapterSearch.notifyDataSetChanged();
                        }
                        // The stored history is read twice, once for this check and once for the
                        // copy below.
                        if (getDataList().size() > 0) {
                            mHistoryList.clear();
                            mLinearHistory.setVisibility(View.VISIBLE);
                            mLinearSearchNodata.setVisibility(View.GONE);
                            mHistoryList.addAll(getDataList());
                            // The ids of the stored entries are sent to getDataHistory, whose
                            // response then replaces mHistoryList. If that request fails, the
                            // stored copy stays shown.
                            mIntegerHistory.clear();
                            for (FriendListEntity.DataBean mdata : mHistoryList) {
                                mIntegerHistory.add(mdata.getId());
                            }
                            getDataHistory(mIntegerHistory);
                        }else {
                            mLinearHistory.setVisibility(View.GONE);
                            // The no-data view appears only when there is no stored history and
                            // the search also returned nothing.
                            if (mFriendListEntity.getData().size() <= 0){
                                mLinearSearchNodata.setVisibility(View.VISIBLE);
                            }else {
                                mLinearSearchNodata.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    List<Integer> mIntegerHistory = new ArrayList<>();
    /**
     * Reloads the history rows from the server using the given ids, replacing mHistoryList and
     * enabling picking.
     */
    private void getDataHistory(List<Integer> list) {
        BNIsLivingParam mBNIsLivingParam = new BNIsLivingParam();
        mBNIsLivingParam.setBroker_uids(list);
        getData("2079/android", mBNIsLivingParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2079/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2079/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        FriendListEntity mFriendListEntity = new Gson().fromJson(response, FriendListEntity.class);
                        if (mHistoryList != null) {
                            if (mHistoryList.size() > 0) {
                                mHistoryList.clear();
                            }
                        }

                        // An empty response hides only the history list; the history section
                        // around it stays as getData left it.
                        if (mFriendListEntity.getData() != null && mFriendListEntity.getData().size() > 0) {
                            mListHistory.setVisibility(View.VISIBLE);
                            mHistoryList.addAll(mFriendListEntity.getData());
                            is_change = true;
                            if (is_change) {
                                if (mHistoryList.size() > 0) {
                                    for (int i = 0; i < mHistoryList.size(); i++) {
                                        mHistoryList.get(i).setIs_show(true);
                                    }
                                }
                            }
                        } else {
                            mListHistory.setVisibility(View.GONE);
                        }
                        // As with the other adapters, this one is created once and only refreshed
                        // after that.
                        if (mHistoryAdapter == null) {
                            mHistoryAdapter = new TripartititeSearchAdapter(BNTripartiteAct.this, mHistoryList);
                            mListHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.notifyDataSetChanged();
                        } else {
                            mHistoryAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the list as JSON under the key "historylist" in the "historylist" preferences file.
     */
    public void setDataList(List<FriendListEntity.DataBean> datalist) {
        SharedPreferences sp = getSharedPreferences("historylist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null or empty list is ignored, so this method never overwrites the stored history with
        // nothing; clearing is done by the clear button.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString("historylist", strJson);
        // commit writes synchronously before returning.
        editor.commit();

    }

    /**
     * Reads the stored history. It returns a new empty list when nothing is stored, so callers can
     * add to the result and check its size.
     */
    public List<FriendListEntity.DataBean> getDataList() {
        SharedPreferences sp = getSharedPreferences("historylist", Context.MODE_PRIVATE);
        List<FriendListEntity.DataBean> datalist = new ArrayList<>();
        String strJson = sp.getString("historylist", null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<FriendListEntity.DataBean>>() {
        }.getType());
        Log.i("history==",strJson + " " +datalist.toString());
        return datalist;
    }

    /**
     * Returns true when showlist holds an entry with the same uuid as data.
     */
    private boolean inShowlist(FriendListEntity.DataBean data) {
        for (FriendListEntity.DataBean shown : showlist) {
            if (shown.getUuid() == data.getUuid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in loadData and initViews, so that no event or broadcast
        // reaches the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (mHistoryAdapter != null) {
            mHistoryAdapter.clearDeviceList();
        }
    }
}
