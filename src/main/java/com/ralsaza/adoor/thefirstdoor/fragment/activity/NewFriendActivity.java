/*
 * Shows incoming friend requests as a paged list with pull-to-refresh and load-more, and lets the
 * user accept a request or open the sender's profile. The shared page counter decides what
 * reqeustFriends asks for: refresh and accept set it to 1, load-more raises it, and a failed
 * later-page request can roll it back. Each response either replaces mFriends or appends to it,
 * then notifies the adapter, which holds the same list. Accepting posts the sender id and then
 * reloads the first page.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.bean.NewFriendAdapter;
import com.ralsaza.adoor.thefirstdoor.fragment.bean.VerfiyFriend;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.To;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * The page number sent to the server. It starts at 1 and is shared by refresh, load-more,
     * accept and the error rollback.
     */
    private int page = 1;

    /**
     * The adapter receives this same instance, so it is only changed in place with clear and
     * addAll and is never reassigned.
     */
    private List<VerfiyFriend> mFriends = new ArrayList<VerfiyFriend>();
    private NewFriendAdapter newFriendAdapter;
    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.xlistView)
    XListView lvList;

    @Override
    protected int getContentViewId() {
        return R.layout.newfriend_activity;
    }

    @Override
    protected void initViews() {
        ivTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopBarTitle.setText("新的好友");
        // Both gestures start enabled. Load-more is switched off once a short or empty page
        // arrives and back on by any non-empty page.
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.setXListViewListener(this);

        newFriendAdapter = new NewFriendAdapter(this, mFriends, R.layout.item_new_friend);
        newFriendAdapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void agreeClick(int position) {
                //同意
                String relator_id = String.valueOf(mFriends.get(position).getSource_id());
                // Once the request succeeds, agreeVerify reloads from page 1, so the
                // status comes from the server's answer.
                agreeVerify(relator_id);
            }

            @Override
            public void headClick(int position) {
                //查看用户详情
                int source_id = mFriends.get(position).getSource_id();
                // The flag only picks the detail screen. Both screens get the sender id under the
                // extra broker_id.
                boolean is_broker = mFriends.get(position).isIs_broker();
                if (is_broker == true) {
                    //我是经纪人
                    Intent intent = new Intent(NewFriendActivity.this.getContext(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", source_id);
                    mContext.startActivity(intent);
                } else {
                    //我是用户

                    Intent intent = new Intent(NewFriendActivity.this.getContext(), UserDetailActivity.class);
                    intent.putExtra("broker_id", source_id);
                    mContext.startActivity(intent);
                }
            }
        });
        lvList.setAdapter(newFriendAdapter);
        reqeustFriends();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initEvents() {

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


    private void reqeustFriends() {
        Map<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("page", page + "");
        // Captures the page this request asked for, so the error handler can tell whether page has
        // changed since the request was sent.
        final int requestedPage = page;
        NetUtils.request("9006/android", commonParams, new CustomStringCallBack() {
            @Override
            public void onError() {
                // Rolls back only a failed load-more, and only if nothing changed page in the
                // meantime. For example, if page 2 is requested and a refresh then sets page to 1,
                // a late error for page 2 leaves page at 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }

            }

            @Override
            public void onSucess(String data) {


                List<VerfiyFriend> verfiyFriends = JsonUtils.toList(data, VerfiyFriend.class);

                if (verfiyFriends.size() != 0) {
                    lvList.setPullLoadEnable(true);

                    // Chooses between replacing and appending by the value page holds when the
                    // response arrives.
                    if (page == 1) {
                        mFriends.clear();
                        mFriends.addAll(verfiyFriends);
                        newFriendAdapter.notifyDataSetChanged();
                    } else {
                        mFriends.addAll(verfiyFriends);
                        newFriendAdapter.notifyDataSetChanged();
                    }
                    // A page with fewer than 30 rows is treated as the last one, so load-more is
                    // disabled. A page of exactly 30 leaves it on.
                    if (verfiyFriends.size() < 30) {
                        lvList.setPullLoadEnable(false);
                    }

                } else {
                    // An empty answer clears the list only for page 1. On later pages the existing
                    // rows stay and a toast says there is no more data.
                    lvList.setPullLoadEnable(false);
                    if (page == 1) {
                        mFriends.clear();
                        newFriendAdapter.notifyDataSetChanged();
                    } else {
                        To.toast("没有更多数据");
                    }
                }
                lvList.stopLoadMore();

            }
        });

    }

    private void agreeVerify(String uid) {
        Map<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("source_id", uid + "");
        NetUtils.request("9005/android", commonParams, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                page = 1;
                reqeustFriends();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        reqeustFriends();
        // The notify and stopRefresh run right after the request is issued, not inside the
        // callback. The rows change again when onSucess runs.
        newFriendAdapter.notifyDataSetChanged();
        lvList.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so reqeustFriends sends the next page. onError lowers it again
        // if that page fails.
        page++;
        reqeustFriends();
        newFriendAdapter.notifyDataSetChanged();
        lvList.stopLoadMore();
    }
}
