/*
 * Lets the user search by text for a person to invite to a live session, and hands the pick back
 * through EventBus. Each edit that leaves the search field non-empty sends a query through
 * getFriends, whose results fill the list. Tapping a row or its checkbox posts an InviteLiveResult
 * with the chosen entry and closes the screen. Other controls clear the input, go back, or open
 * the contact screens.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.AddFriendAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SearchParams;
import com.ralsaza.adoor.thefirstdoor.entity.InviteLiveResult;
import com.ralsaza.adoor.thefirstdoor.entity.SearchBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNLiveAddFriendAct extends BaseActivity {
    @Bind(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @Bind(R.id.search_btn_back)
    Button mSearchBtnBack;
    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;
    @Bind(R.id.tongxunlu)
    LinearLayout mTongxunlu;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.add_txl)
    TextView mAddTxl;
    @Bind(R.id.tongxunlu_ll)
    LinearLayout mTongxunluLl;
    /**
     * Rebuilt on every successful search rather than updated, so it always wraps the current list.
     */
    private AddFriendAdapter mAddFriendAdapter;

    @Override
    protected int getContentViewId() {
        // onCreate sets the layout itself with setContentView and binds the views with
        // ButterKnife.
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_bnlive);
        ButterKnife.bind(this);
        // Registers the activity with the application's activity tracking twice: once generally
        // and once under the key AddFriendActivity.
        MyApplication.addActivity(this);
        MyApplication.addDestoryActivity(this, "AddFriendActivity");
    }

    @Override
    protected void initEvents() {
        // Clearing the text fires the watcher, which hides this icon and sends no search.
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEtInput.setText("");
            }
        });
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back stores show_num as two and closes the screen without posting a
                // result.
                PreferencesUtils.putString(BNLiveAddFriendAct.this, "show_num", "two");
                finish();
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs before the edit, so it sees the old text, and afterTextChanged then
                // corrects the icon. Example: deleting the last character of a makes this step see
                // a and show the icon, then afterTextChanged sees an empty string and hides it.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mSearchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.GONE);
                } else {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    // Every edit that leaves text behind fires a request, so typing abc sends
                    // three. The query check in getFriends drops the answers for a and ab if they
                    // arrive after the text has changed.
                    getFriends();
                }
            }
        });
        mTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BNLiveAddFriendAct.this, TongXunActivity.class);
                startActivity(intent);
            }
        });
        mTongxunluLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BNLiveAddFriendAct.this, TongXunLvActivity.class);
                startActivity(intent);
                // Unlike the other contact entry, this one closes the search screen after starting
                // the next screen.
                finish();
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // list is filled only by getFriends, so rows exist only after a successful search,
                // and the position indexes that same list.
                EventBus.getDefault().post(new InviteLiveResult(list.get(position)));
                finish();
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Holds the results of the last successful search; it is replaced, never appended, and shared
     * by the row and checkbox handlers.
     */
    List<SearchBrokerEntity.DataBean> list;

    /**
     * Searches with the current input. Only status "100000" replaces the list and builds a new
     * adapter. Other statuses, parse failures, network errors and the answer to a search text
     * that has since changed leave the shown results unchanged.
     */
    private void getFriends() {
        SearchParams searchParams = new SearchParams();
        // The text is captured once so that the response can be matched against what the field
        // holds when the response arrives.
        final String query = mSearchEtInput.getText().toString();
        searchParams.setSearch(query);
        getData("1118/android", searchParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1118/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1118/android", response);
                if (!query.equals(mSearchEtInput.getText().toString())) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        SearchBrokerEntity searchBrokerEntity = new Gson().fromJson(response, SearchBrokerEntity.class);
                        list = searchBrokerEntity.getData();
                        mAddFriendAdapter = new AddFriendAdapter(BNLiveAddFriendAct.this, list, true);
                        mAddFriendAdapter.setCheckBox(new AddFriendAdapter.setOnCheckBox() {
                            @Override
                            public void onCheckbox(int position) {
                                // A checkbox tap has the same effect as a row tap: it posts the
                                // entry at that position and closes the screen.
                                EventBus.getDefault().post(new InviteLiveResult(list.get(position)));
                                finish();
                            }
                        });
                        mLv.setAdapter(mAddFriendAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
