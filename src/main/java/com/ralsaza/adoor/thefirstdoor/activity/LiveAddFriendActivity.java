/*
 * Runs the add-friend search screen: text typed in the search box is sent to the server, and the
 * matching results fill the list, while other controls switch screens. The layout is set and the
 * views are bound in onCreate, and initEvents attaches listeners to those fields. Each non-empty
 * text change calls getFriends, which captures the query, posts it through getData, and replaces
 * the list adapter when the reply still matches the box and carries status "100000".
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.AddFriendAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SearchParams;
import com.ralsaza.adoor.thefirstdoor.entity.SearchBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名    称：添加好友页面
 */

public class LiveAddFriendActivity extends BaseActivity {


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here with setContentView, while getContentViewId returns 0. Binding
        // must follow this call, because it looks the ids up in this layout.
        setContentView(R.layout.activity_add_friend_live);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        MyApplication.addDestoryActivity(this,"AddFriendActivity");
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
            public void onClick(View v) {
                mSearchEtInput.setText("");
            }
        });
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button writes "two" to "show_num" and the message radio button writes
                // "one", so the stored value records which control closed the screen.
                PreferencesUtils.putString(LiveAddFriendActivity.this,"show_num","two");
                finish();
            }
        });


        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before the edit, so it sees the old text; afterTextChanged sets the
                // icon again from the new text, and that later setting is what remains.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())){
                    mSearchIvDelete.setVisibility(View.VISIBLE);

                }else {
                    mSearchIvDelete.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends its own search, so typing "abc" sends three.
                // Clearing the box hides the icon, sends nothing, and leaves the last results
                // listed.
                if (TextUtil.isEmpty(mSearchEtInput.getText().toString())){

                    mSearchIvDelete.setVisibility(View.GONE);

                }else {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    getFriends();
                }
            }
        });

        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putString(LiveAddFriendActivity.this,"show_num","one");
                finish();
            }
        });

        mTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens TongXunActivity and keeps this screen open, while the row below
                // opens TongXunLvActivity and finishes this one.
                Intent intent=new Intent(LiveAddFriendActivity.this,TongXunActivity.class);
                startActivity(intent);
            }
        });

        mTongxunluLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LiveAddFriendActivity.this,TongXunLvActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


    private AddFriendAdapter mAddFriendAdapter;

    private void getFriends(){
        SearchParams params=new SearchParams();
        // The query is captured so the reply can be matched to the text that produced it.
        final String query = mSearchEtInput.getText().toString();
        params.setSearch(query);
        // The params go out as their toString form. Errors are only logged, so a failed search
        // leaves the list unchanged.
        getData("1118/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1118/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1118/android",response);
                // Replies can arrive out of order. If the reply for "ab" lands after the user has
                // typed "abc", it is dropped, so older results never overwrite newer ones.
                if (!query.equals(mSearchEtInput.getText().toString())){
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // org.json reads the status first, and Gson parses the full body only for
                    // "100000". Other statuses and unparseable JSON leave the list as it was.
                    if (jsonObject.getString("status").equals("100000")){
                        SearchBrokerEntity entity=new Gson().fromJson(response,SearchBrokerEntity.class);
                        List<SearchBrokerEntity.DataBean> list = entity.getData();
                        mAddFriendAdapter = new AddFriendAdapter(LiveAddFriendActivity.this, list);
                        mLv.setAdapter(mAddFriendAdapter);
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
}
