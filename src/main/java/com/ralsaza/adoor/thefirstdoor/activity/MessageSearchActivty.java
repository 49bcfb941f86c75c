/*
 * Shows a search screen with an input field, a delete icon, a back button and a result list backed
 * by MessageSearchAdapter. initViews binds the views, loadData attaches the adapter and registers
 * the activity with MyApplication, and initEvents wires the back button to finish the screen.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MessageSearchAdapter;

public class MessageSearchActivty extends BaseActivity {

    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;
    @Bind(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @Bind(R.id.search_btn_back)
    Button mSearchBtnBack;
    @Bind(R.id.message_serach)
    ListView mMessageSerach;
    private MessageSearchAdapter mMessageSearchAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_messagesearch;
    }

    @Override
    protected void loadData() {
        // The adapter is built with only the activity, so any rows it shows must come from the
        // adapter itself.
        mMessageSearchAdapter = new MessageSearchAdapter(this);
        mMessageSerach.setAdapter(mMessageSearchAdapter);
        // Adds this screen to MyApplication's activity collection, as the other screens do during
        // setup.
        MyApplication.addActivity(this);

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        // The back button closes only this activity. The input field and delete icon get no
        // listeners here.
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
