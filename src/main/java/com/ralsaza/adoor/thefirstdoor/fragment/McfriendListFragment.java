/*
 * Shows the user's friend list sorted with PinyinComparator, with a side bar that jumps to a
 * letter and swipe-to-delete. mlistEntity is shared state. getFriends refetches endpoint 1025 and
 * replaces the list's contents, and the delete listener removes one entry after endpoint 1318
 * succeeds. SortAdapter reads that same list object, so every change ends with
 * notifyDataSetChanged. getFriends runs from loadData, on every onResume, and whenever an
 * "onedoor:update:friend" broadcast arrives; the receiver is registered in initView and
 * unregistered in onDestroyView.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AddFriendActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunLvActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunLvTransParentActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FriendListParam;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.activity.NewFriendActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PinyinUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.PinyinComparator;
import com.ralsaza.adoor.thefirstdoor.view.SideBar;
import com.ralsaza.adoor.thefirstdoor.view.SortAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友列表
 */
public class McfriendListFragment extends BaseFaragment {
    @Bind(R.id.tongxunlu)
    TextView mTongxunlu;
    @Bind(R.id.add_friend)
    TextView mAddFriend;
    @Bind(R.id.country_lvcountry)
    ListView mCountryLvcountry;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    //判断从哪儿进来
    public String where = "";
    private CharacterParser characterParser;
    protected SortAdapter mSortAdapter;
    private PinyinComparator pinyinComparator;
    private String half;//是否是半屏页面
    private boolean isHalfScreen;
    @Bind(R.id.third_party)
    TextView mThirdParty;
    @Bind(R.id.friend_empty)
    ImageView mFriend_empty;
    /**
     * The adapter is given this same list instance in initView. The list must therefore be changed
     * in place with clear, addAll or remove rather than reassigned, or the adapter would keep
     * showing the old object.
     */
    private List<FriendListEntity.DataBean> mlistEntity = new ArrayList<>();
    private SortAdapter.OnItemClickLis onItemClickLis = new SortAdapter.OnItemClickLis() {
        @Override
        public void onItemClick(int positon) {
            // The adapter position is used directly as an index into mlistEntity, which relies on
            // rows matching list order. Broker entries open BNBorkerDetailActivity and all others
            // open UserDetailActivity; both receive the friend uid under "broker_id".
            if (mlistEntity.get(positon).isIs_broker()) {
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", mlistEntity.get(positon).getFriend_uid());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("broker_id", mlistEntity.get(positon).getFriend_uid());
                startActivity(intent);
            }

        }
    };
    /**
     * This one request map is reused for every delete. It is cleared first so that only broker_uid
     * is sent.
     */
    private Map<String, String> mParams = new HashMap<>();
    private SortAdapter.OnSlideDeteleListener mListener = new SortAdapter.OnSlideDeteleListener() {
        //删除好友
        @Override
        public void onSlideDelete(final int position) {
            mParams.clear();
            // The uid is captured now because the response arrives later. By then the list may
            // have been refetched and the position may point at a different friend, so the success
            // callback searches by uid instead.
            final String uid = String.valueOf(mlistEntity.get(position).getFriend_uid());
            mParams.put("broker_uid", uid);
            NetUtils.request("1318/android", mParams, new CustomStringCallBack() {
                @Override
                public void onError() {

                }

                @Override
                public void onE(Exception e) {
                    L.e("删除好友: " + e.toString());
                }

                @Override
                public void onSucess(String data) {
                    // Removes the entry whose friend uid was captured when the swipe fired. The
                    // adapter is refreshed by notifying after mlistEntity changes.
                    for (int i = 0; i < mlistEntity.size(); i++) {
                        if (uid.equals(String.valueOf(mlistEntity.get(i).getFriend_uid()))) {
                            mlistEntity.remove(i);
                            // Stops at the first match, so only one entry with that uid is removed
                            // even if duplicates exist.
                            break;
                        }
                    }
                    mSortAdapter.notifyDataSetChanged();
                }
            });
        }
    };
    @Bind(R.id.new_friend)
    TextView newFriend;

    private static McfriendListFragment mcfriendListFragment;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            where = bundle.getString("where");
            half = bundle.getString("half");
        }
        // The comparison is called on the literal, so a null where (arguments that lack the key)
        // just hides mThirdParty.
        if ("LiveMessageActivity".equals(where)) {
            mThirdParty.setVisibility(View.VISIBLE);
        } else {
            mThirdParty.setVisibility(View.GONE);
        }
        //动态注册广播接收更新好友列表
        // jpush.MyReceiver and RongMessageUtil send it as an ordinary broadcast within the app.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("onedoor:update:friend");
        //注册广播
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
        mTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Chooses TongXunLvActivity when MyApplication.isHalfScreen is set, and the
                // transparent variant otherwise.
                if (MyApplication.isHalfScreen) {
                    intent = new Intent(getActivity(), TongXunLvActivity.class);
                } else {
                    intent = new Intent(getActivity(), TongXunLvTransParentActivity.class);
                }
                startActivity(intent);
            }
        });
        mAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                intent.putExtra("isHalfScreen", isHalfScreen);
                startActivity(intent);
            }
        });
        // The ListView shows mFriend_empty whenever the adapter has no rows, for example before
        // the first fetch succeeds or after the last friend is deleted.
        mCountryLvcountry.setEmptyView(mFriend_empty);
        mSortAdapter = new SortAdapter(getActivity(), mlistEntity);
        mCountryLvcountry.setAdapter(mSortAdapter);
        mSortAdapter.setOnSlideDeteleListener(mListener);
        mSortAdapter.setOnItemClickLis(onItemClickLis);
        newFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friendlist;
    }

    @Override
    protected void loadData() {
        // filledData calls characterParser for entries with an empty nickname, so it is assigned
        // here before the first fetch.
        characterParser = CharacterParser.getInstance();
        getFriends();
    }

    /**
     * Any broadcast with action "onedoor:update:friend" triggers a full refetch of the list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("onedoor:update:friend")) {
                // Any broadcast with this action causes a full refetch.
                getFriends();
            }
        }
    };

    private void getFriends() {
        getData("1025/android", new FriendListParam().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1025/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1025/android", "==========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "100000" updates the list. Any other status or a JSON parse
                    // error leaves the current rows unchanged.
                    if (jsonObject.getString("status").equals("100000")) {
                        FriendListEntity entity = new Gson().fromJson(response, FriendListEntity.class);

                        pinyinComparator = new PinyinComparator();
                        // filledData sets sort letters on the parsed entries in place and returns
                        // the same list.
                        List<FriendListEntity.DataBean> dataBeen = filledData(entity.getData());
                        mlistEntity.clear();
                        mlistEntity.addAll(dataBeen);
                        // Sorting happens after the copy into mlistEntity, so the adapter's rows
                        // follow the comparator order that getPositionForSection relies on.
                        Collections.sort(mlistEntity, pinyinComparator);
                        mSortAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // An empty letter is ignored. Otherwise its first character is looked up, and -1
                // (no friend under that letter) leaves the scroll position unchanged.
                if (!s.equals("")) {
                    int position = mSortAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mCountryLvcountry.setSelection(position);
                    }
                }
            }
        });
    }

    /**
     * Picks the sort letter for each entry. When the nickname is non-empty, friend_note is used if
     * present and the nickname if not. When the nickname is empty, characterParser's result for
     * "#" is used and the note is ignored. The first character of the pinyin is upper-cased and
     * kept only if it is A–Z; otherwise the letter is "#". For example, pinyin "zhang" gives "Z",
     * and pinyin starting with "3" gives "#".
     */
    private List<FriendListEntity.DataBean> filledData(List<FriendListEntity.DataBean> mSortList) {

        for (int i = 0; i < mSortList.size(); i++) {
            String pinyin = "";
            // 汉字转换成拼音
            if (!TextUtil.isEmpty(mSortList.get(i).getNickname())) {
                if (TextUtil.isEmpty(mSortList.get(i).getFriend_note())) {
                    pinyin = PinyinUtils.getPingYin(mSortList.get(i).getNickname());
                } else {
                    pinyin = PinyinUtils.getPingYin(mSortList.get(i).getFriend_note());
                }
            } else {
                pinyin = characterParser.getSelling("#");
            }

            // pinyin must not be empty here, because substring(0, 1) throws on an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();


            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                mSortList.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                mSortList.get(i).setSortLetters("#");
            }
        }
        return mSortList;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. It must run once for each registration, or
        // unregisterReceiver throws.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so friends added or accepted in activities
        // started from here appear on return.
        getFriends();
    }
}
