/*
 * Shows the user's level on a titled screen. The base activity's hooks supply the layout and start
 * loading. getLevelData shows a progress dialog, asks the API for the level and, on success,
 * writes it into the level text view. ButterKnife binds the fields in onCreate, and the callbacks
 * rely on them being set.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LevelEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 类描述：等级页面
 */

public class LevelActivity extends BaseActivity {

    @Bind(R.id.r_image)
    ImageView mRImage;          //右边按钮
    @Bind(R.id.main_title)
    TextView mMainTitle;        //标题
    @Bind(R.id.r_text)
    TextView mRText;            //右边文字
    @Bind(R.id.l_image)
    ImageView mLImage;          //左边按钮后退
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.level)
    TextView mLevel;            //等级

    @Override
    protected int getContentViewId() {
        return R.layout.activity_level;
    }

    @Override
    protected void loadData() {
        //获取等级数据
        getLevelData();
    }

    @Override
    protected void initViews() {
        // The title is fixed, the right-hand text is hidden, and the left image serves as back,
        // closing the screen.
        mMainTitle.setText("我的等级");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields through the matching view binder, so it must come before
        // any field is used.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    private void getLevelData() {
        // The dialog is dismissed on both the error path and the response path, so no result
        // leaves it open.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getLevel(new GenericsCallback<LevelEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(LevelEntity response, int id) {
                // Only status "100000" updates the text; for example, a level of 3 shows "LV.3".
                // Any other status leaves the text unchanged but still closes the dialog.
                if (response.status.equals("100000")){
                    mLevel.setText("LV." + response.data.level);
                }
                dissmissProgress();
            }
        });
    }
}
