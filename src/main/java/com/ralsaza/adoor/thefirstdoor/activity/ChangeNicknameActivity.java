/*
 * Screen for editing the note name shown for a friend; the current name comes from the intent's
 * name extra, and the right-hand title text acts as the save button. Saving sends the note name
 * along with the friend id taken from the phone extra. On status "100000" it shows a toast,
 * finishes and refreshes the RongIM user info cache with that id, the new name and the img extra
 * as the portrait. Network errors show a failure toast. Other statuses show nothing, and a JSON
 * error is only logged.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChangeNicknameParam;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNicknameActivity extends BaseActivity {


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
    @Bind(R.id.nickname)
    EditText mNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist when the ids are looked
        // up.
        this.setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_nickname;
    }
    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }
    @Override
    protected void initVariables() {

    }
    @Override
    protected void initViews() {
        mMainTitle.setText("备注信息");
        // Shows the right-hand title text and labels it as the action that saves the note.
        mRText.setVisibility(View.VISIBLE);
        mRText.setText("完成");
        // A missing name extra passes null, which the EditText shows as empty text.
        mNickname.setText(getIntent().getStringExtra("name"));
    }
    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeNicknameActivity.this.finish();
            }
        });
        mRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtil.isEmpty guards the request; an empty name only gets a toast, and
                // nothing is sent.
                if(!TextUtil.isEmpty(mNickname.getText().toString())){
                    ChangeNicknameParam param = new ChangeNicknameParam();
                    param.setNote_name(mNickname.getText().toString());
                    // The friend id is read as an int from the extra named phone and defaults to 0
                    // when absent; the same value, as a string, becomes the RongIM user id below.
                    param.setFriend_id(getIntent().getIntExtra("phone",0));
                    getData("1157/android", param.toString(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("1157/android",e.toString());
                            ToastMessage.showToast(ChangeNicknameActivity.this,"修改失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("1157/android",response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString throws JSONException when status is missing, so that
                                // reply reaches the catch and is only logged; any other status
                                // does nothing.
                                if(jsonObject.getString("status").equals("100000")){
                                    Toast.makeText(ChangeNicknameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    // finish only marks the activity to close, so the cache
                                    // refresh below still runs and can read the intent and the
                                    // EditText.
                                    finish();
                                    // Replaces the cached user entry for the friend id with the
                                    // edited name and with the img extra parsed as the portrait
                                    // URI.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(getIntent().getIntExtra("phone",0)),mNickname.getText().toString(), Uri.parse(getIntent().getStringExtra("img"))));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    ToastMessage.showToast(ChangeNicknameActivity.this,"备注不可以为空");
                }

            }
        });
    }
}
