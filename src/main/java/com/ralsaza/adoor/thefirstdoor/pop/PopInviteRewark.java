/*
 * Shows the popup in its constructor, centred over parent, so the agent can pick a diamond reward
 * and enter a remark. Subclasses receive the choice through okClick. The reward range, prices and
 * type are read from SPUtils. Type "1" shows a slider from reward_min to reward_max; any other
 * type hides the reward section. Moving the slider stores its offset in mSelect and moves the
 * tv_start label along the track, using screenWidth and mMax captured at the end of setup. A tap
 * above or below the ralave_code view closes the popup.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.DpUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnSeekBarChangeListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请经纪人界面
 */
public abstract class PopInviteRewark extends PopupWindow implements TextWatcher {
    private View mView;
    EditText edit_code;
    Context mContext;
    TextView text_sure, text_num, tv_min, tv_max, tv_start, text_title;
    int mSelect = 0; //打赏所选钻石数量（相对最小值的增量）
    SeekBar range;
    String reward_min,reward_max,price_min,price_max,reward_type;
    AutoLinearLayout all_layout; // 钻石打赏布局
    /**
     * The display width in pixels minus a fixed 60 px, read once in the constructor.
     */
    private int screenWidth;
    /**
     * Copied from the slider after its max is set, so the label position uses the same range as
     * the slider.
     */
    private int mMax;
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Building an instance also displays it, so the caller only needs to construct it and
     * implement okClick.
     */
    public PopInviteRewark(final Context context, View parent) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_invite_rewark, null);
        edit_code = mView.findViewById(R.id.edit_code);
        text_sure = mView.findViewById(R.id.text_sure);
        text_num = mView.findViewById(R.id.text_num);
        tv_min = mView.findViewById(R.id.tv_min);
        tv_max = mView.findViewById(R.id.tv_max);
        tv_start = mView.findViewById(R.id.tv_start);
        text_title = mView.findViewById(R.id.text_title);
        all_layout = mView.findViewById(R.id.all_layout);
        range = mView.findViewById(R.id.range);
        mContext = context;
        // 设置PopupWindow的View
        this.setContentView(mView);
        // 设置PopupWindow弹窗的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置PopupWindow弹窗可获取焦点
        this.setFocusable(true);
        // 为PopupWindow设置动画
        this.setAnimationStyle(R.style.PopupAnimation);
        // 设置PopupWindow弹窗背景为半透明黑色（0x80000000）
        ColorDrawable dw = new ColorDrawable(0x80000000);
        this.setBackgroundDrawable(dw);
        // 软键盘不会挡着popupwindow
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is visible before the stored values are read; the views are filled in right
        // after.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Each value defaults to "" and is cast to String, so these keys must hold strings.
        reward_min = (String) SPUtils.get(mContext,"reward_min","");
        reward_max = (String) SPUtils.get(mContext,"reward_max","");
        price_min = (String) SPUtils.get(mContext,"price_min","");
        price_max = (String) SPUtils.get(mContext,"price_max","");
        reward_type = (String) SPUtils.get(mContext,"reward_type","");

        if (reward_type.equals("1")){ // 钻石打赏
            all_layout.setVisibility(View.VISIBLE);
            text_title.setText("从客户可接受的打赏范围里\n选择你为客户服务的赏银");
            tv_min.setText(reward_min+"钻"+"("+price_min+"元"+")");
            tv_max.setText(reward_max+"钻"+"("+price_max+"元"+")");
            // Both values must be integer strings here. For example, min 10 and max 50 make the
            // slider run over offsets 0 to 40.
            range.setMax((Integer.parseInt(reward_max))-(Integer.parseInt(reward_min)));
            range.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
            tv_start.setText(reward_min+"钻");
            mSelect = 0;
        }else{
            text_title.setText("免费为客户直播\n你将收获客户最真诚的好评");
            all_layout.setVisibility(View.GONE); // 是否打赏
        }
        // The resulting screenWidth is the full track width that setOnTouchTextView divides across
        // the slider range.
        screenWidth = getScreenWidth(mContext) - 60;
        mMax = range.getMax();

        edit_code.addTextChangedListener(this);
        edit_code.setSelectAllOnFocus(true);
        edit_code.setLongClickable(true);
        // The y value is relative to the popup root. On ACTION_UP, a point above the top of
        // ralave_code or below its bottom dismisses the popup. Returning true consumes every touch
        // on the root.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击内容区域以外的地方关闭popupWindow
                int height = mView.findViewById(R.id.ralave_code).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }

                int height1 = mView.findViewById(R.id.ralave_code).getBottom();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height1) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // 打赏并且邀请经纪人
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is reward_min plus the slider offset; for example, 10 + 15 gives
                // "25". An empty reward_min counts as 0.
                okClick(""+((reward_min.isEmpty() ? 0 : Integer.parseInt(reward_min))+mSelect),edit_code.getText().toString());
            }
        });
    }

    /**
     * 点击确认按钮，返回拿到的数据
     * @param deal 打赏金额
     * @param remarks 备注信息
     */
    public abstract void okClick(String deal, String remarks);

    /**
     * Sets the label to reward_min plus the offset; for example, min 5 at progress 7 shows "12钻".
     * It then stores the offset and repositions the label before passing the event on to the
     * adapter.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListenerAdapter() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            tv_start.setText((Integer.parseInt(reward_min) + progress) + "钻");
            mSelect = progress;
            setOnTouchTextView(mSelect, mMax);
            super.onProgressChanged(seekBar, progress, fromUser);
        }
    };

    /**
     * 获取seekbar当前滑块指示的钻石值显示的位置
     *
     * @param progress 当前滑动钻石值
     * @param max     总值
     */
    private void setOnTouchTextView(int progress, int max) {
        // The margin is progress * (screenWidth - 110dp) / max. For example, 1020 px minus 330
        // px (110dp at density 3) leaves 690 px, so 20 of 40 gives 345 px. When max is 0 the
        // float result is NaN, and the int cast yields 0.
        int onEntWidth = DpUtils.dp2px(mContext, (float) 110);
        float usableWidth = (screenWidth - onEntWidth);
        double leftMargin = (progress * usableWidth) / max;
        // Creates new wrap-content params that carry only a left margin, replacing whatever params
        // tv_start had.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins((int) leftMargin, 0, 0, 0);
        tv_start.setLayoutParams(param);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The counter shows the remark length out of 200, for example "37/200". Beyond 200 characters
     * the counter keeps its last value and a toast is shown instead.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (edit_code.getText().toString().length() > 0) { // 备注的文本框
            if (edit_code.getText().toString().length() <= 200) {
                text_num.setText(edit_code.getText().toString().length() + "/" + "200");
            } else {
                ToastMessage.showToast(mContext, "最多输入200个字");
            }
        } else {
            text_num.setText("0/" + "200");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 获取屏幕的宽度（单位：px）
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public int getScreenWidth(Context context) {
        // Reads widthPixels from the context's current display metrics, so the value follows the
        // current orientation.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

}
