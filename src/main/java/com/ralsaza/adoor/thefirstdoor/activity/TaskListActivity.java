/*
 * Shows a task list screen under a header whose title is fixed, whose right text is hidden and
 * whose left image closes the screen. The rows come from a TaskListAdapter created in loadData.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.TaskListAdapter;

public class TaskListActivity extends BaseActivity {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.lv)
    ListView mLv;


    private TaskListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the views are bound here, while getContentViewId returns 0.
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
        // Registers this activity with MyApplication.
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // Uses mLv, so the bind in onCreate must already have run when loadData is called.
        mAdapter = new TaskListAdapter(this);
        mLv.setAdapter(mAdapter);
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("任务列表");
        // Hides the right-hand header text, since this screen has no action for it.
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }
}
