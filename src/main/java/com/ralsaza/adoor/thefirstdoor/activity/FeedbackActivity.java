/*
 * Lets the user type feedback and submit it. BaseActivity supplies the layout id hook and the init
 * hooks. Here initViews binds the views, loadData sets the title and initEvents registers the
 * activity and wires the back image and the submit button. initEvents uses fields that initViews
 * binds, so the binding has to run first. Submitting trims the text, rejects an empty result with
 * a toast, and otherwise shows a progress dialog and sends the text through
 * getMoccaApi().getOption, closing the screen only on a success status.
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
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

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
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        mMainTitle.setText("意见反馈");
    }

    @Override
    protected void initEvents() {
        MyApplication.addActivity(this);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strContent = mContent.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces also counts as empty and
                // shows the prompt instead of sending a request.
                if("".equals(strContent)){
                    ToastMessage.showToast(FeedbackActivity.this, "请输入反馈意见！");
                }else {
                    getOptionData(strContent);
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    private void getOptionData(String strContent) {
        initProgressDialog(true, "提交中...");
        // The callback is typed to SaveSuccessEntity, which onResponse receives.
        getMoccaApi().getOption(strContent, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both outcomes dismiss the progress dialog, so the screen stays usable
                        // for another attempt after a failure.
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(SaveSuccessEntity saveSuccessEntity, int id) {
                        // Only the status string "100000" counts as success. Any other status
                        // leaves the screen open with no message. status must be non-null, because
                        // equals is called on it.
                        if (saveSuccessEntity.status.equals("100000")) {
                            ToastMessage.showToast(FeedbackActivity.this, "提交成功");
                            finish();
                        }
                        dissmissProgress();
                    }
                });
    }
}
