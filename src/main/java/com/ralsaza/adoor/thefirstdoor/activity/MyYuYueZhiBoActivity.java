/*
 * Loads one list of booked live entries from 2056/android into a plain list view and shows it
 * through MyForeshowAdapter; the back button is the only action. loadData sends a single request.
 * On a success status, its response is parsed into listData, the same list the adapter received in
 * initViews, and the adapter is then refreshed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyForeshowAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.MyYuGaoEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class MyYuYueZhiBoActivity extends BaseActivity {

    @Bind(R.id.recycleview)
    ListView mRecycleview;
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
    // 预约直播
    private MyForeshowAdapter mHomeForshowAdapter=null;
    // 预约的直播列表
    private ArrayList<MyYuGaoEntity.DataBean> listData =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields with this activity's views through its ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_yu_yue_zhi_bo;
    }

    @Override
    protected void loadData() {
        getForeshow();
    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        mMainTitle.setText("预约直播");
        // The adapter keeps this listData object, so later additions show up after
        // notifyDataSetChanged.
        mHomeForshowAdapter=new MyForeshowAdapter(listData,this);
        mRecycleview.setAdapter(mHomeForshowAdapter);
    }

    @Override
    protected void initEvents() {
        /**
         * 左上角返回按钮
         */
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

    /**
     * 获取已预约的直播
     */
    private void getForeshow() {
        // A network failure only calls netError, and listData stays untouched.
        getData("2056/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2056/android", response);
                try {
                JSONObject dataJson=new JSONObject(response);
                // Only the status "100000" counts as success. Any other status shows the server's
                // msg text, and the list is left unchanged.
                if(dataJson.getString("status").equals("100000")){
                //解析预告列表
                MyYuGaoEntity myYuGaoEntity=new Gson().fromJson(response,MyYuGaoEntity.class);
                // New entries are appended after whatever listData already holds, not put in its
                // place.
                listData.addAll(myYuGaoEntity.getData());
                mHomeForshowAdapter.notifyDataSetChanged();
                }else {
                ToastMessage.showToast(MyYuYueZhiBoActivity.this,dataJson.getString("msg"));
                }
                } catch (Exception e) {
                    // Bad JSON or a missing status or msg field is logged and reported as a
                    // network error, and the list stays as it was.
                    e.printStackTrace();
                    netError();
                }
            }
        });
    }
}
