/*
 * A dialog-style screen where the user types an invite code and submits it. initViews wires the
 * back button, the confirm button, a tap-outside-to-close handler and two focus helpers.
 * setEditText keeps the field unfocusable until a soft keyboard listener reports the keyboard
 * shown, and setListener opens the keyboard on click. onTextChanged switches the confirm button's
 * look and clickability by whether the field is empty. httpData posts the code; on a success
 * status it posts the string invite_code on the default EventBus and closes the screen.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveAnswerCodeActivity extends BaseDialogActivity implements TextWatcher{
    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.edit_code)
    EditText mEditCode;
    @Bind(R.id.text_sure)
    TextView mTextSure;
    @Bind(R.id.ralave_code)
    LinearLayout mRalaveCode;
    @Bind(R.id.linear_code)
    LinearLayout mLinearCode;
    /**
     * Request body map. It is cleared before each send, so only invite_code is serialized.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Held in a field so the keyboard listener stays referenced for the activity's lifetime.
     */
    private SoftKeyBoardListener softKeyBoardListener;
    @Override
    protected int getContentViewId() {
        return R.layout.layout_live_code;
    }

    @Override
    protected void initViews() {
        mEditCode.addTextChangedListener(this); //定义实现TextWatcher的activity


        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setOnClickListener makes the view clickable, so before any text change the
                // button can still be tapped. This check stops an empty code from being sent.
                if(mEditCode.getText().toString().length()>0){
                    httpData();
                }

            }
        });

        mLinearCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop and getBottom are relative to mLinearCode, and event.getY is relative to
                // the touched view, which is also mLinearCode, so both are in one space. Example:
                // with the card spanning y 400 to 900, a release at 300 or 950 closes the screen,
                // and one at 600 does nothing.
                int codeTop = mRalaveCode.getTop(); //linearLayout 的顶部
                int y = (int)event.getY(); //点击的Y坐标
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y < codeTop){
                        // 在mainlayout中但位于linearlayout上
                        finish();
                    }
                }
                
                
                int codeBottom = mRalaveCode.getBottom(); //linearLayout 的底部
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y > codeBottom){
                        // 在mainlayout中但位于linearlayout下
                        finish();
                    }
                }
                // Returning true consumes every event, including ACTION_DOWN. Without that,
                // ACTION_UP would never reach this listener.
                return true;
            }
        });

        setEditText();
        setListener();


    }


    /**
     * The field starts unfocusable, so opening the screen shows no cursor. Focus comes back only
     * when the keyboard listener reports the keyboard visible, and it is removed again when the
     * keyboard hides.
     */
    private void setEditText() {
        //让EditText失去焦点
        mEditCode.setFocusable(false);
        mEditCode.setFocusableInTouchMode(false);
        mEditCode.setCursorVisible(false);

        //自己定义的软键盘监听类
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mEditCode.setFocusable(true);
                mEditCode.setFocusableInTouchMode(true);
                mEditCode.setCursorVisible(true);
                mEditCode.requestFocus();
            }
            @Override
            public void keyBoardHide(int height) {
                mEditCode.setFocusable(false);
                mEditCode.setFocusableInTouchMode(false);
                mEditCode.setCursorVisible(false);
            }
        });
    }

    //调起软键盘
    private void setListener() {
        mEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //弹出软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so a second click while it is open closes it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        mEditCode.setOnTouchListener(new View.OnTouchListener(){
            // The count is per listener instance. A tap delivers DOWN (count 1) and UP (count 2,
            // reset to 0), so usually each tap restores focusability on its UP event.
            int touchCount = 0;//触摸计数，初始值是0
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                ++touchCount;
                if (touchCount == 2){
                    touchCount = 0;
                    //输入框获取对焦点
                    mEditCode.setFocusable(true);
                    mEditCode.setFocusableInTouchMode(true);
                    mEditCode.setCursorVisible(true);
                    // Returning false lets the EditText handle the touch itself, so its click
                    // listener and cursor placement still run.
                    return false;
                }
                return false;
            }
        });
    }








    @Override
    protected void loadData() {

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
        setContentView(R.layout.layout_live_code);
        // This must follow setContentView so the bound ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty input shows the selected image with no label. Clearing the field restores the
        // gray background, the label and the non-clickable state.
        if(mEditCode.getText().toString().length()>0){
            mTextSure.setBackgroundResource(R.mipmap.home_btn_sure_selected);
            mTextSure.setText("");
            mTextSure.setClickable(true);
        }else{
            mTextSure.setBackgroundResource(R.drawable.gray_shi_bg);
            mTextSure.setText("确定");
            mTextSure.setClickable(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Sends the code as a JSON body to 2818/android. Network errors show a toast. A reply that is
     * not JSON, or that lacks status, data or msg, is only printed.
     */
    public void httpData(){
        mParams.clear();
        // The code is sent exactly as typed, with no trimming.
        mParams.put("invite_code",mEditCode.getText().toString());
        String params = new JSONObject(mParams).toString();
        getData("2818/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastMessage.showToast(LiveAnswerCodeActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    String status = dataJson.getString("status");
                    // Only the exact string 100000 counts as success. Posting a plain String means
                    // EventBus subscribers that take a String receive it before this screen
                    // finishes.
                    if(status.equals("100000")){
                        ToastMessage.showToast(LiveAnswerCodeActivity.this,dataJson.getString("data"));
                        EventBus.getDefault().post("invite_code");
                        finish();
                    }else{
                        ToastMessage.showToast(LiveAnswerCodeActivity.this,dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
