/*
 * Searches remotely as the user types and lists the matches, with a message tab and two contact
 * entries leading to other screens. onCreate inflates the layout, binds views and chooses
 * full-screen or half-screen styling. initEvents wires the search box so that each edit sends a
 * request; the JSON reply refills the shared list behind one AddFriendAdapter. Replies for text
 * the user has since changed are dropped. Leaving through the back button or the message tab
 * stores a show_num preference first. onStart and onStop pair connect-and-start with
 * end-and-disconnect on a GoogleApiClient used for app indexing.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.AddFriendAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SearchParams;
import com.ralsaza.adoor.thefirstdoor.entity.SearchBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendActivity extends BaseActivity {
    @Bind(R.id.add_ll2)
    LinearLayout mLi2;
    @Bind(R.id.message)
    RadioButton mMessage;
    @Bind(R.id.friend)
    RadioButton mFriend;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;
    @Bind(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @Bind(R.id.search_btn_back)
    Button mSearchBtnBack;
    @Bind(R.id.tongxunlu)
    LinearLayout mTongxunlu;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.add_txl)
    TextView mAddTxl;
    @Bind(R.id.tongxunlu_ll)
    LinearLayout mTongxunluLl;


    /**
     * One list instance is shared with every AddFriendAdapter built here. It is cleared and
     * refilled in place, so notifyDataSetChanged on the adapter reflects new results.
     */
    private List<SearchBrokerEntity.DataBean> list = new ArrayList<SearchBrokerEntity.DataBean>(); //创建空数组

    private AddFriendAdapter mAddFriendAdapter;  ///创建一个adapter

    /**
     * 半屏幕
     */
    private boolean isHalfScreen;
    @Bind(R.id.add_friend_view)
    LinearLayout add_friend_view;
    @Bind(R.id.bg_title)
    LinearLayout bg_title;

    /**
     * Both colors are resolved once in onCreate: gray_f9f9f9 for the half-screen style and
     * blackbutton for full screen.
     */
    private int bg_gray;
    private int bg_black;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here directly, before ButterKnife.bind, because the bound containers
        // are sized and colored a few lines below.
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);

        /**
         * 接收上个界面是否传值
         */
        isHalfScreen = getIntent().getBooleanExtra("isHalfScreen", false);
        bg_gray = getResources().getColor(R.color.gray_f9f9f9);
        bg_black = getResources().getColor(R.color.blackbutton);
        MyApplication.addActivity(this);
        /**
         * 页面跳转时，判断哪个界面，销毁指定界面
         */
        MyApplication.addDestoryActivity(this, "AddFriendActivity");
        // Styling follows the shared MyApplication.isHalfScreen flag. When it is set, the
        // container gets a fixed height of 900 pixels and the title area and mLi2 turn gray;
        // otherwise both are black and the height is left alone.
        if (MyApplication.isHalfScreen == true) {


            ViewGroup.LayoutParams layoutParams = add_friend_view.getLayoutParams();
            layoutParams.height = 900;
            add_friend_view.setLayoutParams(layoutParams);

            bg_title.setBackgroundColor(bg_gray);
            mLi2.setBackgroundColor(bg_gray);
        } else {

            bg_title.setBackgroundColor(bg_black);
            mLi2.setBackgroundColor(bg_black);
        }
        // The client must exist before onStart, which connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEtInput.setText("");
            }
        });

        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back stores show_num as "two", while the message tab stores "one"; the value
                // stays in preferences after this screen finishes.
                PreferencesUtils.putString(AddFriendActivity.this,"show_num","two");
                finish();
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit, so the visibility set here
                // reflects the old content; afterTextChanged sets it again from the new text.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);

                } else {
                    mSearchIvDelete.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box is emptied, the clear icon hides. If results were showing, the list
                // is cleared and a fresh adapter over the same list is attached so the ListView
                // empties. Any non-empty text sends a search on every edit.
                if (TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.GONE);
                    if (list != null && list.size() > 0) {
                        list.clear();
                        mAddFriendAdapter = new AddFriendAdapter(AddFriendActivity.this, list);
                        mLv.setAdapter(mAddFriendAdapter);
                    }
                } else {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    getFriends();
                }
            }
        });
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putString(AddFriendActivity.this,"show_num","one");

                finish();
            }
        });


        mTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddFriendActivity.this, TongXunActivity.class);
                startActivity(intent);
            }
        });

        // Opens TongXunLvActivity and finishes this screen, whereas the mTongxunlu entry above
        // opens TongXunActivity and keeps this screen on the back stack.
        mTongxunluLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddFriendActivity.this, TongXunLvActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }



    /**
     * Re-checks the text before searching. When it is empty, the list is cleared and the adapter,
     * if one exists yet, is refreshed.
     */
    private void getFriends() {

        if (TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
            list.clear();
            if (mAddFriendAdapter != null) {
                mAddFriendAdapter.notifyDataSetChanged();
            }
        } else {
            getData();
        }
    }
    private void getData() {

        SearchParams searchParams = new SearchParams();
        // The query is captured as final so the callback can compare it with whatever the box
        // holds when the reply arrives.
        final String query = mSearchEtInput.getText().toString();
        searchParams.setSearch(query);
        // Sends the params' toString form to the "1118/android" endpoint through
        // BaseActivity.getData. Errors are only logged, so the previous results remain on screen.
        getData( "1118/android", searchParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1118/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1118/android", response);
                // One request goes out per edit, so replies can arrive out of date. For example,
                // after the user types "ab", a late reply for "a" is ignored here because "a" no
                // longer equals "ab".
                if (!query.equals(mSearchEtInput.getText().toString())) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only a status of "100000" updates the list; any other status, or a
                    // JSONException, leaves the current results as they are.
                    if (status.equals("100000")) {
                        SearchBrokerEntity searchBrokerEntity = new Gson().fromJson(response, SearchBrokerEntity.class);
                        // Results replace rather than append: the list is cleared first and
                        // refilled only when data is non-null and non-empty, so an empty result
                        // blanks the list.
                        if (list != null&&list.size() > 0) {
                            list.clear();
                        }
                        if (searchBrokerEntity.getData()!=null &&searchBrokerEntity.getData().size() > 0) {
                            list.addAll(searchBrokerEntity.getData());
                        }
                        // The first accepted reply creates and attaches the adapter. Later replies
                        // reuse it, which works because it wraps the same list object.
                        if (mAddFriendAdapter==null){
                            mAddFriendAdapter = new AddFriendAdapter(AddFriendActivity.this, list);
                            mLv.setAdapter(mAddFriendAdapter);
                        }else {
                            mAddFriendAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }


    /**
     * Created in onCreate and used only by onStart and onStop for app indexing.
     */
    private GoogleApiClient client;

    /**
     * Builds a new view action describing this page. onStart and onStop each build their own,
     * passing equivalent actions to start and end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("AddFriend Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects first and then starts the indexing action; onStop ends the action before
        // disconnecting, mirroring this order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
