/*
 * Shows the user's own tags and two lists of tags fetched from the server on one screen. loadData
 * sets the title, makes the left image a back button and starts the request. The response callback
 * parses the JSON into a MyRemarkEntity, stores it in the entity field and hands its data to
 * setBrokerData, which fills a tag flow layout and two list adapters. A failed request, a parse
 * failure or an error while showing the data all end in netError.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyRemarkAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.MyRemarkUnOpenAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.MyRemarkEntity;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import okhttp3.Call;

public class MyRemarkActivity extends BaseActivity {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.choose_type)
    TagFlowLayout mChooseType;
    @Bind(R.id.linear_biaoqian)
    LinearLayout mLinearBiaoqian;
    @Bind(R.id.linear_remark)
    LinearLayout mLinearRemark;
    @Bind(R.id.list_my_remark)
    ScroListview mListMyRemark;
    @Bind(R.id.list_remark_unopen)
    ScroListview mListRemarkUnopen;
    @Bind(R.id.activity_my_remark)
    LinearLayout mActivityMyRemark;
    /**
     * Both adapters are created only once a response has been shown; until then these fields are
     * null.
     */
    MyRemarkAdapter mMyRemarkAdapter;
    MyRemarkUnOpenAdapter mMyRemarkUnOpenAdapter;

    /**
     * Last parsed response. setBrokerData reads the open and unopened lists from here rather than
     * from its argument, which is this same object's data.
     */
    MyRemarkEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_remark);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_remark;
    }

    @Override
    protected void loadData() {
        mMainTitle.setText("我的标签");
        getRemark();
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * The callback runs once the request completes; the path string also serves as the log tag.
     */
    private void getRemark() {
        getData("2055/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2055/android", response);
                // Catching Exception routes malformed JSON from Gson, and a NullPointerException
                // when the parsed entity or its data is null, to the same netError path as a
                // failed request.
                try {
                    Gson g = new Gson();
                    entity = g.fromJson(response, MyRemarkEntity.class);
                    setBrokerData(entity.getData());
                } catch (Exception e) {
                    Log.e("2055/android", "failed to parse or show remark data", e);
                    netError();
                }
            }
        });
    }

    /**
     * Each string in my_remark becomes one TextView in the flow layout; an empty list yields no
     * tags.
     */
    private void setBrokerData(MyRemarkEntity.DataBean myRemark) {
        //我的标签列表
        mChooseType.setAdapter(new TagAdapter<String>( myRemark.getMy_remark()) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflating with mChooseType as parent but attachToRoot false gives the TextView
                // the flow layout's layout params while leaving TagFlowLayout to add it. The cast
                // requires the my_remark layout's root to be a TextView.
                TextView tv = (TextView) LayoutInflater.from(MyRemarkActivity.this).inflate(R.layout.my_remark,
                        mChooseType, false);
                tv.setText(o);
                return tv;
            }
        });

        // Open tags fill mListMyRemark and unopened tags fill mListRemarkUnopen. Each new response
        // replaces both adapters.
        mMyRemarkAdapter = new MyRemarkAdapter(entity.getData().getRemark_open(),this,this);
        mListMyRemark.setAdapter(mMyRemarkAdapter);
        mMyRemarkUnOpenAdapter = new MyRemarkUnOpenAdapter(entity.getData().getRemark_unopen(),this);
        mListRemarkUnopen.setAdapter(mMyRemarkUnOpenAdapter);


        mMyRemarkAdapter.notifyDataSetChanged();
        mMyRemarkUnOpenAdapter.notifyDataSetChanged();
    }
}
