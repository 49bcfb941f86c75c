/*
 * Shows the history live-stream screen with a title bar and implements the pull-to-refresh list's
 * callbacks. initViews binds the views and sets the title, initEvents makes the image bound as
 * mLImage close the activity, and loadData registers the activity with MyApplication. onRefresh
 * and onLoadMore keep listData and page in step. A refresh empties the list, records the refresh
 * time and restarts paging, while each load-more moves to the next page.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.HistoryVideoAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 历史直播
 */

public class HistoryVideoActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.one)
    RadioButton mOne;
    @Bind(R.id.two)
    RadioButton mTwo;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.one_x)
    TextView mOneX;
    @Bind(R.id.two_x)
    TextView mTwoX;
    @Bind(R.id.vp)
    ViewPager mVp;

    private HistoryVideoAdapter mHistoryVideoAdapter;
    private List<HisLiveEntity.DataBean.HistoryListBean>listData=new ArrayList<>();
    /**
     * Page number for paging. It starts at 1, onRefresh resets it to 1 and onLoadMore increments
     * it; for example, a refresh followed by two load-mores leaves it at 3.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_historyvideo;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Both text updates use views bound on the line above, so they must come after
        // ButterKnife.bind.
        mRText.setText("");
        mMainTitle.setText("历史直播");
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onRefresh() {
        if (listData.size() > 0) {
            listData.clear();
        }
        // Records the current time, formatted as month-day hour:minute in the default locale,
        // through RefreshTime.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());// 设置日期格式
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
    }

    @Override
    public void onLoadMore() {
        page++;
    }
}
