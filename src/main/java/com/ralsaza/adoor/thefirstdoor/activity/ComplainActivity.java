/*
 * Screen where the user writes a complaint reason and sends it to the server. BaseActivity's hooks
 * supply the layout, bind the views, set the title and attach the click handlers. The submit
 * handler trims the text and passes non-empty input to getOptionData. getOptionData shows a
 * progress dialog and posts an OptionParam carrying the text to 1156/android through
 * BaseActivity.getData; a status of 100000 shows ComplainSuccessPop. Tapping the left title image
 * opens ComplainPop.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OptionParam;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.ComplainPop;
import com.ralsaza.adoor.thefirstdoor.view.pop.ComplainSuccessPop;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * explain：  申述页面
 *            1156/android        提交信息接口
 */
public class ComplainActivity extends BaseActivity implements View.OnClickListener{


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
    @Bind(R.id.content)
    EditText mContent;
    @Bind(R.id.submit)
    Button mSubmit;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void loadData() {
        //初始化title
        mMainTitle.setText("申诉问题");
    }

    @Override
    protected void initViews() {
        // The @Bind fields stay null until this runs, so it has to come before loadData and
        // initEvents, which both use them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        MyApplication.addActivity(this);
        this.mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainPop pop = new ComplainPop(ComplainActivity.this, ComplainActivity.this.getWindow(),
                        mSubmit);
                pop.showPopupWindow();
            }
        });
        // 提交申诉
        this.mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and only
                // the toast appears, with no request sent.
                String strContent = mContent.getText().toString().trim();
                if ("".equals(strContent)) {
                    ToastMessage.showToast(ComplainActivity.this, "请输入申诉原因！");
                } else {
                    getOptionData(strContent);
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 提交申诉信息接口
     */
    private void getOptionData(String content){
        // The dialog opened here is closed in both callbacks below, on error and on any response.
        this.initProgressDialog(true, "提交中...");
        OptionParam optionParam = new OptionParam();
        optionParam.content = content;
        this.getData("1156/android", optionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the base class's error feedback and closes the dialog;
                // the request is not sent again.
                ComplainActivity.this.netError();
                ComplainActivity.this.dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing so the dialog goes away even when the body is not valid
                // JSON.
                ComplainActivity.this.dissmissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString yields an empty string when status is missing, so a missing
                    // status, like any value other than 100000, closes the dialog with no popup or
                    // message.
                    if (jsonObject.optString("status").equals("100000")) {
                        ComplainSuccessPop pop = new ComplainSuccessPop(ComplainActivity.this, ComplainActivity.this.getWindow(),
                                mSubmit);
                        pop.showPopupWindow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a body that cannot be parsed as JSON reaches this failure toast.
                    ToastMessage.showToast(ComplainActivity.this, "提交失败，请稍后重试！");
                }
            }
        });
    }
}
