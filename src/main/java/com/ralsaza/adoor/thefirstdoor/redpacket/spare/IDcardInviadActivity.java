/*
 * A screen for entering a real name and an identity card number and submitting them for
 * verification. It can also open in a read-only state that shows an identity already verified and
 * passed in through intent extras. In input mode, a text watcher enables submit only once both
 * fields are filled in a valid form. Submitting copies the values into mParams and sends them
 * through NetUtils. The reply is parsed into an IDCardVerifyBean and resetInfo acts on its
 * verify_number: it shows inline messages, opens one of two dialogs, or switches to the verified
 * state and posts the bean on EventBus.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class IDcardInviadActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_info)
    ImageView ivInfo;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.iv_inviad)
    ImageView ivInviad;
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id_num)
    EditText etIdNum;
    @Bind(R.id.tv_wrong)
    TextView tvWrong;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id_num)
    TextView tvIdNum;
    @Bind(R.id.all_remind)
    AutoLinearLayout allRemind;

    /**
     * The three dialogs are built only in initViews' input-mode branch, so they stay null when the
     * screen opens with verified extras; every use checks for null first.
     */
    private RoundDialog mCallDialog;
    private RoundDialog mForbiddenDialog;
    private RoundDialog mSameWrongDialog;
    /**
     * Request body shared by subInfo, request and resetInfo. It is cleared in initViews and before
     * each submit, then filled with the two keys identity_card and realname.
     */
    private Map<String, String> mParams = new HashMap<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_idcard_inviad;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Sends mParams to the relative path through NetUtils. onError does nothing, so a failed
     * request leaves the screen unchanged; on success the parsed reply goes to resetInfo.
     */
    private void request() {
        NetUtils.request("1327/android", mParams, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String response) {
                L.e("idCardVerifyBean: " + response);
                // resetInfo returns at once if this bean is null, so nothing on screen changes for
                // a null result.
                IDCardVerifyBean idCardVerifyBean = JsonUtils.toBean(response, IDCardVerifyBean.class);
                L.e("idCardVerifyBean: " + idCardVerifyBean);
                resetInfo(idCardVerifyBean);
            }
        });
    }

    /**
     * Picks the screen reaction from verify_number. Cases 1 and 2 show an inline message; 3 and 4
     * open a dialog; 5 switches to the verified state. Any other value changes nothing.
     */
    private void resetInfo(IDCardVerifyBean idCardVerifyBean) {
        if (idCardVerifyBean == null) {
            return;
        }
        int verify_number = idCardVerifyBean.getVerify_number();

        switch (verify_number) {
            case 1:
                // Here tvWrong is shown and the submit button gets the re-verify label. The null
                // checks cover view fields that unbind has cleared.
                if (!mParams.isEmpty()) {

                    if (tvWrong != null) {
                        tvWrong.setVisibility(View.VISIBLE);
                    }
                    if (btnSubmit != null) {
                        btnSubmit.setText("重新验证");
                    }

                }
                break;
            // Same as case 1, except that tvRemind is shown instead of tvWrong.
            case 2:
                if (!mParams.isEmpty()) {
                    if (tvRemind != null) {
                        tvRemind.setVisibility(View.VISIBLE);
                    }
                    if (btnSubmit != null) {
                        btnSubmit.setText("重新验证");
                    }
                }
                break;
            case 3:

                // The isShowing checks stop the same dialog being shown twice, and isFinishing a
                // dialog on a screen the user has left. Dismissing this one finishes the activity
                // through mForbiddenDismissListener.
                if (mForbiddenDialog != null && !mForbiddenDialog.isShowing() && !isFinishing()) {
                    mForbiddenDialog.show();
                }


                break;
            // Dismissing this dialog runs onDismissListener, which empties both inputs. That in
            // turn makes mWatcher gray out and disable submit again.
            case 4:
                if (mSameWrongDialog != null && !mSameWrongDialog.isShowing() && !isFinishing()) {
                    mSameWrongDialog.show();
                }
                if (btnSubmit != null) {
                    btnSubmit.setText("重新验证");
                }
                break;
            // Posting to the default EventBus lets subscribers elsewhere learn the verified
            // result. reset(true) then locks this screen and fills it from the bean's result.
            case 5:
                EventBus.getDefault().post(idCardVerifyBean);
                reset(true, idCardVerifyBean);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        mainTitle.setText("身份证验证");
        Intent intent = getIntent();
        // Verified mode needs both extras. It sets up the same locked layout as reset(true), but
        // reads the name and number from the intent, and builds no dialogs.
        if (intent.hasExtra("real_name") && intent.hasExtra("identity_num")) {//已认证跳转过来的
            String realName = intent.getStringExtra("real_name");
            String idCardNum = intent.getStringExtra("identity_num");
            int color = Color.parseColor("#999999");
            int orange = getResources().getColor(R.color.orange);
            int black = getResources().getColor(R.color.black);
            ivInfo.setImageResource(R.mipmap.info_oragne);
            tvInfo.setText("恭喜您！您已验证身份证验证");
            tvInfo.setTextColor(orange);
            tvName.setTextColor(color);
            tvIdNum.setTextColor(color);
            etName.setEnabled(false);
            etIdNum.setEnabled(false);
            allRemind.setVisibility(View.GONE);
            ivInviad.setVisibility(View.VISIBLE);
            etIdNum.setText(idCardNum.trim());
            etName.setText(realName);
        } else {
            // Input mode starts from an empty request body and creates the three dialogs that
            // resetInfo and onClick later use.
            mParams.clear();
            initCallPhoneDialog();
            initForbiddenDialog();
            initSameWrongDialog();
        }

    }

    /**
     * Touches outside do not close this dialog. Closing it through btn_no also clears both inputs
     * through onDismissListener.
     */
    private void initSameWrongDialog() {
        View view = View.inflate(this, R.layout.dialog_same_wrong, null);
        mSameWrongDialog = new RoundDialog(this, view, 270, 170);
        view.findViewById(R.id.btn_no).setOnClickListener(this);
        mSameWrongDialog.setCanceledOnTouchOutside(false);
        mSameWrongDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Its dismiss listener finishes the activity, so pressing btn_sure closes this dialog and
     * leaves the screen as well.
     */
    private void initForbiddenDialog() {
        View view = View.inflate(this, R.layout.dialog_forbidden, null);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        mForbiddenDialog = new RoundDialog(this, view, 270, 170);
        mForbiddenDialog.setCanceledOnTouchOutside(false);
        mForbiddenDialog.setOnDismissListener(mForbiddenDismissListener);
    }

    /**
     * This dialog has no dismiss listener; closing it only hides it.
     */
    private void initCallPhoneDialog() {
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        mCallDialog = new RoundDialog(this, view, 270, 104);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_call).setOnClickListener(this);
        mCallDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Both edit texts share mWatcher, so an edit to either field re-evaluates the submit button's
     * state.
     */
    @Override
    protected void initEvents() {
        lImage.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        etIdNum.addTextChangedListener(mWatcher);
        etName.addTextChangedListener(mWatcher);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                // Messages from an earlier reply are hidden before the new submission. INVISIBLE
                // keeps their space, so the layout does not shift.
                if (tvWrong != null && tvWrong.getVisibility() == View.VISIBLE) {
                    tvWrong.setVisibility(View.INVISIBLE);
                }
                if (tvRemind != null && tvRemind.getVisibility() == View.VISIBLE) {
                    tvRemind.setVisibility(View.INVISIBLE);
                }
                subInfo();

                break;
            case R.id.tv_cancel:// 关闭拨打电话的dialog
                closeCallDialog();
                break;
            case R.id.l_image://返回键

                finish();
                break;
            case R.id.btn_sure:
                if (mForbiddenDialog != null && mForbiddenDialog.isShowing()) {
                    mForbiddenDialog.dismiss();
                }
                break;
            case R.id.btn_no:
                if (mSameWrongDialog != null && mSameWrongDialog.isShowing()) {
                    mSameWrongDialog.dismiss();
                }
                break;
            case R.id.tv_phone:// 客服电话
                if (mCallDialog != null && !mCallDialog.isShowing()) {
                    mCallDialog.show();
                }
                break;
            // The call dialog closes first, and dialing starts only once the permission callback
            // reports that the permission was granted.
            case R.id.tv_call:// 拨打电话
                closeCallDialog();
                PermisionUtils.newInstance().checkCallPhonePermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
                    @Override
                    public void permissionGranted() {
                        callPhone();
                    }
                });
                break;
            default:
                break;
        }

    }

    // 拨打电话
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + getString(R.string.phone_num));
        intent.setData(data);
        startActivity(intent);
    }

    // 关闭拨打电话dialog
    private void closeCallDialog() {
        if (mCallDialog != null && mCallDialog.isShowing()) {
            mCallDialog.dismiss();
        }
    }

    // 提交信息
    private void subInfo() {

        String name = etName.getText().toString().trim();
        String idNum = etIdNum.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(idNum)) {
            ToastUtils.showToast("身份证号不能为空");
        } else {
            mParams.clear();
            mParams.put("identity_card", idNum);
            mParams.put("realname", name);

            request();
        }
    }

    /**
     * Submit is enabled only when the trimmed ID is exactly 18 characters and the trimmed name is
     * not empty. For example, a 17-character ID keeps the button gray and disabled whatever the
     * name is.
     */
    private TextWatcher mWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            String idNum = etIdNum.getText().toString().trim();
            if (!TextUtils.isEmpty(idNum) && idNum.length() == 18) {

                String name = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    btnSubmit.setBackgroundResource(R.drawable.orange_shi_bg);
                    btnSubmit.setTextColor(0XFFFFFFFF);
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.gray_shi_bg);
                    btnSubmit.setTextColor(getResources().getColor(R.color.bn_gray));
                    btnSubmit.setEnabled(false);
                }
            } else {
                btnSubmit.setBackgroundResource(R.drawable.gray_shi_bg);
                btnSubmit.setTextColor(getResources().getColor(R.color.bn_gray));
                btnSubmit.setEnabled(false);

            }


        }
    };

    /**
     * Clearing the texts fires mWatcher on each field, so submit ends up disabled.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            etIdNum.setText("");
            etName.setText("");
        }
    };

    /**
     * 禁止验证的提示关闭后退出当前页面
     */
    private DialogInterface.OnDismissListener mForbiddenDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {

            finish();
        }
    };


    /**
     * Does nothing if any of the checked views is null. The true branch fills the locked fields
     * from the bean's result, while the false branch restores the editable input layout.
     */
    private void reset(boolean isInviadResult, IDCardVerifyBean idCardVerifyBean) {
        if (ivInfo == null || tvInfo == null || etName == null || etIdNum == null || allRemind == null || ivInviad == null) {
            return;
        }
        int color = Color.parseColor("#999999");
        int orange = getResources().getColor(R.color.orange);
        int black = getResources().getColor(R.color.black);
        if (isInviadResult) {
            ivInfo.setImageResource(R.mipmap.info_oragne);
            tvInfo.setText("恭喜您！您已验证身份证验证");
            tvInfo.setTextColor(orange);
            tvName.setTextColor(color);
            tvIdNum.setTextColor(color);
            etName.setEnabled(false);
            etIdNum.setEnabled(false);
            allRemind.setVisibility(View.GONE);
            ivInviad.setVisibility(View.VISIBLE);
            IDCardVerifyBean.ResultBean result = idCardVerifyBean.getResult();
            String realName = result.getRealName();
            String cardNo = result.getCardNo();
            etIdNum.setText(cardNo.trim());
            etName.setText(realName);
        } else {
            ivInfo.setImageResource(R.mipmap.info_gray);
            tvInfo.setText("示例平台会保护您的身份资料安全,可放心填写并验证");
            tvInfo.setTextColor(color);
            tvName.setTextColor(black);
            tvIdNum.setTextColor(black);
            etName.setEnabled(true);
            etIdNum.setEnabled(true);
            allRemind.setVisibility(View.VISIBLE);
            ivInviad.setVisibility(View.GONE);
        }

    }
}
