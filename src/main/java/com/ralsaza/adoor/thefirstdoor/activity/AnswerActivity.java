/*
 * Runs one round of a live quiz screen: the intent's "type" extra chooses between showing a
 * question and showing its results, and the "context" extra carries the JSON that Gson parses into
 * GetAnswer or PutQuestionEntity. In question mode the texts are filled in, and for a user whose
 * status is "yes" clickEffectOf is switched to "click". A tap on any option then fills that bar,
 * locks further taps and posts the choice through putAnswer. In results mode showOptionResults
 * redraws each option, and a revive popup may appear. A ten-second CountDownTimer, started by the
 * status branches, counts down, closes the popups, posts "f" for a participating user who has not
 * answered, and then finishes the activity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PutAnswer;
import com.ralsaza.adoor.thefirstdoor.entity.GetAnswer;
import com.ralsaza.adoor.thefirstdoor.entity.PutQuestionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.UserDetailEntity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveAnswerOut;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveAnswerResurgence;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogStateActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.ProgressButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @Describe 答题界面
 */
public class AnswerActivity extends BaseDialogStateActivity {
    @Bind(R.id.online_number)
    TextView onlineNumber;
    @Bind(R.id.count_down)
    TextView countDown;
    @Bind(R.id.prompts)
    ImageView prompts;
    /**
     * Plain bars shown while a question is open. After an answer arrives, showOptionResults hides them
     * and shows exactly one of the true, error or unchoose bars for each option.
     */
    @Bind(R.id.option_a)
    ProgressButton optionA;
    @Bind(R.id.option_b)
    ProgressButton optionB;
    @Bind(R.id.option_c)
    ProgressButton optionC;
    @Bind(R.id.choose_a)
    View chooseA;
    @Bind(R.id.choose_b)
    View chooseB;
    @Bind(R.id.choose_c)
    View chooseC;
    @Bind(R.id.topic)
    TextView topic;
    @Bind(R.id.option_a_topic)
    TextView optionATopic;
    @Bind(R.id.option_a_num)
    TextView optionANum;
    @Bind(R.id.option_b_topic)
    TextView optionBTopic;
    @Bind(R.id.option_b_num)
    TextView optionBNum;
    @Bind(R.id.option_c_topic)
    TextView optionCTopic;
    @Bind(R.id.option_c_num)
    TextView optionCNum;
    @Bind(R.id.answer_ll)
    LinearLayout answerLl;
    @Bind(R.id.topic_num)
    TextView topicNum;
    @Bind(R.id.option_a_true)
    ProgressButton optionATrue;
    @Bind(R.id.option_a_error)
    ProgressButton optionAError;
    @Bind(R.id.option_a_unchoose)
    ProgressButton optionAUnchoose;
    @Bind(R.id.option_b_true)
    ProgressButton optionBTrue;
    @Bind(R.id.option_b_error)
    ProgressButton optionBError;
    @Bind(R.id.option_b_unchoose)
    ProgressButton optionBUnchoose;
    @Bind(R.id.option_c_true)
    ProgressButton optionCTrue;
    @Bind(R.id.option_c_error)
    ProgressButton optionCError;
    @Bind(R.id.option_c_unchoose)
    ProgressButton optionCUnchoose;
    private UserDetailEntity userDetailEntity;
    private GetAnswer receivedQuestion;//收到的题目数据
    private PutQuestionEntity putQuestionEntity;
    /**
     * Tap gate shared by the three choose listeners. Only the value "click" lets a tap through,
     * and every accepted tap sets it back to "unable", so at most one option is sent per question.
     */
    private String clickEffectOf = "unable";
    /**
     * Set on the first run of the delayed revive task, so a second task queued by another onResume
     * does not show the popup again.
     */
    private boolean isshow = false;
    /**
     * Set both when an option is tapped and when the server reply reports status "100000".
     * onResume and onFinish both read it.
     */
    private boolean isAnswer = false;//是否作答
    private PopLiveAnswerOut mPopLiveAnswerOut;//离开popwindow
    private PopLiveAnswerResurgence mPopLiveAnswerResurgence;
    private int broker_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void loadData() {
    }


    /**
     * Runs on every resume, so the intent is parsed and the views are refilled each time. The
     * intent must carry a non-null "type", because a switch on a null String throws
     * NullPointerException; an unknown type leaves the screen untouched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        switch (getIntent().getStringExtra("type")) {
            case "question"://收到题目
                // Options are read by position 0, 1 and 2, so the question must carry at least
                // three options or get throws. Their codes are not checked here, whereas
                // showOptionResults matches options by code.
                receivedQuestion = new Gson().fromJson(getIntent().getStringExtra("context"), GetAnswer.class);//收到题目数据
                topic.setText(receivedQuestion.getData().getQuestion_info().getQuestion());
                optionATopic.setText(receivedQuestion.getData().getQuestion_info().getOptions_ans().get(0).getOption());
                optionBTopic.setText(receivedQuestion.getData().getQuestion_info().getOptions_ans().get(1).getOption());
                optionCTopic.setText(receivedQuestion.getData().getQuestion_info().getOptions_ans().get(2).getOption());
                onlineNumber.setText(receivedQuestion.getData().getUser_info().getTotal_num() + "");
                // Builds the progress label with the current order in orange, a light grey slash
                // and the total count in grey. For order 3 of 12, the user sees 3/12.
                topicNum.setText(Html.fromHtml("<font color='#ff7711'>" + receivedQuestion.getData().getQuestion_info().getOrder() + "</font>" + "<font color='#b4b4b4'>" + "/" + "</font>"
                        + "<font color='#999999'>" + receivedQuestion.getData().getUser_info().getQue_total_num() + "</font>"));
                // Only "yes" lets the user answer. "no" and "unjoin" show a prompt icon instead of
                // the countdown and only start the timer, so the screen closes after ten seconds.
                // Any other status starts no timer.
                switch (receivedQuestion.getData().getUser_info().getUser_status()) {
                    case "no"://已出局
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_over);
                        timer.start();
                        break;
                    case "yes":
                        countDown.setVisibility(View.VISIBLE);
                        prompts.setVisibility(View.GONE);
                        // Skipped once an answer has been made, so resuming after a tap neither
                        // reopens taps nor restarts the countdown.
                        if (!isAnswer) {
                            clickEffectOf = "click";
                            timer.start();
                        }
                        break;
                    case "unjoin":
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_nothing);
                        timer.start();
                        break;
                }
                break;
            case "answers"://收到答案
                // receivedQuestion stays null in this branch, so onFinish sends no forfeit.
                // clickEffectOf stays "unable" unless a status sets it, so taps remain disabled.
                putQuestionEntity = new Gson().fromJson(getIntent().getStringExtra("context"), PutQuestionEntity.class);//收到答案数据
                // Results are drawn first and the header texts after them. In this branch the
                // option texts come from showOptionResults by code, not by list position.
                showOptionResults(putQuestionEntity);
                onlineNumber.setText(putQuestionEntity.getData().getUser_info().getTotal_num() + "");
                topic.setText(putQuestionEntity.getData().getQuestion_info().getQuestion());
                topicNum.setText(Html.fromHtml("<font color='#ff7711'>" + putQuestionEntity.getData().getQuestion_info().getOrder() + "</font>" + "<font color='#b4b4b4'>" + "/" + "</font>"
                        + "<font color='#999999'>" + putQuestionEntity.getData().getUser_info().getQue_total_num() + "</font>"));
                // Each status shows its own icon and starts the ten-second timer that closes the
                // screen. Only "revive" also schedules the revive popup.
                switch (putQuestionEntity.getData().getUser_info().getUser_status()) {
                    case "yes"://答对
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_right);
                        clickEffectOf = "unable";
                        timer.start();
                        break;
                    case "unjoin"://错过
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_nothing);
                        timer.start();
                        break;
                    case "no"://已出局
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_over);
                        timer.start();
                        break;
                    case "revive"://答错，弹出复活窗口
                        countDown.setVisibility(View.GONE);
                        prompts.setVisibility(View.VISIBLE);
                        prompts.setBackgroundResource(R.mipmap.icon_wrong);
                        timer.start();
                        clickEffectOf = "unable";
                        timer.start();
                        // The popup appears 1300 ms later, centred on answerLl, and handles its
                        // buttons with itemsOnClick. The isshow check allows only one popup even
                        // if several delayed tasks run.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isshow) {
                                    isshow = true;
                                    mPopLiveAnswerResurgence = new PopLiveAnswerResurgence(getApplicationContext(), itemsOnClick);
                                    mPopLiveAnswerResurgence.showAtLocation(answerLl, Gravity.CENTER, 0, 0);
                                }
                            }
                        }, 1300);
                        break;
                }
                break;
        }
    }


    @Override
    protected void initViews() {
        // Only registers this activity through MyApplication.addActivity.
        MyApplication.addActivity(this);


    }

    @Override
    protected void initEvents() {
        // All three listeners follow the same steps. If the gate is "click", they fill the
        // option's bar to 100, whiten its text, close the gate, mark the question answered and
        // post the code. When the gate is "unable", the switch matches nothing and the tap is
        // ignored.
        chooseA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (clickEffectOf) {
                    case "click":
                        optionA.setProgress(100);
                        optionATopic.setTextColor(Color.WHITE);
                        // Closing the gate before the network call means a quick second tap, on
                        // this or another option, is dropped even while the post is still in
                        // flight.
                        clickEffectOf = "unable";
                        isAnswer = true;
                        putAnswer("a");
                        break;
                }
            }
        });
        chooseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (clickEffectOf) {
                    case "click":
                        optionB.setProgress(100);
                        clickEffectOf = "unable";
                        optionBTopic.setTextColor(Color.WHITE);
                        isAnswer = true;
                        putAnswer("b");
                        break;
                }
            }
        });
        chooseC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (clickEffectOf) {
                    case "click":
                        optionC.setProgress(100);
                        clickEffectOf = "unable";
                        optionCTopic.setTextColor(Color.WHITE);
                        isAnswer = true;
                        putAnswer("c");
                        break;
                }
            }
        });
    }

    @Override
    protected void initVariables() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false and is never passed to super, so the default back handling does not
        // run. The screen stays until the timer finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @param context 答题页面选项展示
     * @desc
     */
    private void showOptionResults(PutQuestionEntity context) {
        // Works per option code, so list order does not matter and codes other than a, b and c are
        // skipped. A selected option shows the true bar if isRight and the error bar otherwise. An
        // unselected option shows the true bar only if its code equals right_answer, and the
        // unchoose bar otherwise. Example: with "b" chosen, right_answer "a" and a_percent "40", a
        // shows the true bar at 40, b the error bar and c the unchoose bar.
        for (PutQuestionEntity.DataBean.QuestionInfoBean.OptionsAnsBean optionsAnsBean : context.getData().getQuestion_info().getOptions_ans()) {
            switch (optionsAnsBean.getCode()) {
                case "a"://得到a的状态
                    if (optionsAnsBean.isSelected()) {//是否选择
                        if (optionsAnsBean.isRight()) {
                            optionATrue.setVisibility(View.VISIBLE);
                            // Percents arrive as strings and are parsed with Integer.valueOf, so a
                            // non-numeric or empty value throws NumberFormatException and stops
                            // the loop.
                            optionATrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getA_percent()));
                            optionA.setVisibility(View.GONE);
                            optionAError.setVisibility(View.GONE);
                            optionAUnchoose.setVisibility(View.GONE);
                        } else {
                            optionATrue.setVisibility(View.GONE);
                            optionA.setVisibility(View.GONE);
                            optionAError.setVisibility(View.VISIBLE);
                            optionAError.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getA_percent()));
                            optionAUnchoose.setVisibility(View.GONE);
                        }
                    } else {
                        // An unselected option still shows as true when it is the right answer, so
                        // the user sees the correct choice even after picking another option or
                        // none.
                        if ("a".equals(context.getData().getQuestion_info().getRight_answer())) {//正确答案
                            optionATrue.setVisibility(View.VISIBLE);
                            optionATrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getA_percent()));
                            optionA.setVisibility(View.GONE);
                            optionAError.setVisibility(View.GONE);
                            optionAUnchoose.setVisibility(View.GONE);
                        } else {
                            optionATrue.setVisibility(View.GONE);
                            optionA.setVisibility(View.GONE);
                            optionAError.setVisibility(View.GONE);
                            optionAUnchoose.setVisibility(View.VISIBLE);
                            optionAUnchoose.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getA_percent()));

                        }
                    }
                    optionATopic.setText(optionsAnsBean.getOption());
                    optionANum.setVisibility(View.VISIBLE);
                    // Shows the answer count from answers_count_info beside the option text.
                    optionANum.setText(context.getData().getAnswers_count_info().getA());
                    break;
                case "b":
                    if (optionsAnsBean.isSelected()) {//是否选择
                        if (optionsAnsBean.isRight()) {
                            optionBTrue.setVisibility(View.VISIBLE);
                            optionBTrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getB_percent()));
                            optionB.setVisibility(View.GONE);
                            optionBError.setVisibility(View.GONE);
                            optionBUnchoose.setVisibility(View.GONE);
                        } else {
                            optionBTrue.setVisibility(View.GONE);
                            optionB.setVisibility(View.GONE);
                            optionBError.setVisibility(View.VISIBLE);
                            optionBError.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getB_percent()));
                            optionBUnchoose.setVisibility(View.GONE);
                        }
                    } else {
                        // Same rule as for option a, using right_answer, b_percent and the b bars.
                        if ("b".equals(context.getData().getQuestion_info().getRight_answer())) {//正确答案
                            optionBTrue.setVisibility(View.VISIBLE);
                            optionBTrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getB_percent()));
                            optionB.setVisibility(View.GONE);
                            optionBError.setVisibility(View.GONE);
                            optionBUnchoose.setVisibility(View.GONE);
                        } else {
                            optionBTrue.setVisibility(View.GONE);
                            optionB.setVisibility(View.GONE);
                            optionBError.setVisibility(View.GONE);
                            optionBUnchoose.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getB_percent()));
                            optionBUnchoose.setVisibility(View.VISIBLE);
                        }
                    }
                    optionBTopic.setText(optionsAnsBean.getOption());
                    optionBNum.setVisibility(View.VISIBLE);
                    optionBNum.setText(context.getData().getAnswers_count_info().getB());
                    break;
                case "c":
                    if (optionsAnsBean.isSelected()) {//是否选择
                        if (optionsAnsBean.isRight()) {
                            optionCTrue.setVisibility(View.VISIBLE);
                            optionCTrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getC_percent()));
                            optionC.setVisibility(View.GONE);
                            optionCError.setVisibility(View.GONE);
                            optionCUnchoose.setVisibility(View.GONE);
                        } else {
                            optionCTrue.setVisibility(View.GONE);
                            optionC.setVisibility(View.GONE);
                            optionCError.setVisibility(View.VISIBLE);
                            optionCError.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getC_percent()));
                            optionCUnchoose.setVisibility(View.GONE);
                        }
                    } else {
                        // Same rule as for option a, using right_answer, c_percent and the c bars.
                        if ("c".equals(context.getData().getQuestion_info().getRight_answer())) {//正确答案
                            optionCTrue.setVisibility(View.VISIBLE);
                            optionCTrue.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getC_percent()));
                            optionC.setVisibility(View.GONE);
                            optionCError.setVisibility(View.GONE);
                            optionCUnchoose.setVisibility(View.GONE);
                        } else {
                            optionCTrue.setVisibility(View.GONE);
                            optionC.setVisibility(View.GONE);
                            optionCError.setVisibility(View.GONE);
                            optionCUnchoose.setVisibility(View.VISIBLE);
                            optionCUnchoose.setProgress(Integer.valueOf(context.getData().getAnswers_count_info().getC_percent()));
                        }
                    }
                    optionCTopic.setText(optionsAnsBean.getOption());
                    optionCNum.setVisibility(View.VISIBLE);
                    optionCNum.setText(context.getData().getAnswers_count_info().getC());
                    break;
            }
        }
    }

    /**
     * Retry counter shared by all putAnswer calls. onError retries while it is below 3 and resets
     * it to 0 once it reaches 3.
     */
    private int request_num = 0;

    /**
     * Sends the chosen code ("a", "b", "c", or "f" when time ran out without a tap). Needs
     * receivedQuestion to be set, which only the "question" branch does. Taps are enabled only
     * there, and onFinish checks for null.
     */
    private void putAnswer(final String code) {
        // PutAnswer carries the code plus the activity id, order and question id taken from
        // receivedQuestion. Its toString form is sent as the data parameter and also logged.
        PutAnswer mPutAnswer = new PutAnswer();
        mPutAnswer.setCode(code);
        mPutAnswer.setGuess_activity_id(receivedQuestion.getData().getQuestion_info().getGuess_activity_id());
        mPutAnswer.setOrder(receivedQuestion.getData().getQuestion_info().getOrder());
        mPutAnswer.setQuestion_id(receivedQuestion.getData().getQuestion_info().getId());
        Log.i("2812/android", mPutAnswer.toString());
        // Posts the form parameters app_version and data to the 2812/android path under
        // WEB_SERVER_PATH, with the stored app_token as a Bearer Authorization header. The reply
        // is handled in the StringCallback below.
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization",
                        "Bearer " + PreferencesUtils.getString(AnswerActivity.this,
                                "app_token")).url(Urls.WEB_SERVER_PATH + "2812/android").addParams("data", mPutAnswer.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2812/android", e.toString());
                // Trace: counts 0, 1 and 2 each retry with the same code, so one answer that keeps
                // failing makes four attempts in total. The fourth failure resets the count to 0
                // without retrying. The counter is not reset on success.
                if (request_num < 3) {
                    putAnswer(code);
                    request_num++;
                } else {
                    request_num = 0;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2812/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Status "100000" sets isAnswer, "900019" is ignored without a message, and
                    // any other status shows the server's msg as a toast. A reply that is not JSON
                    // or lacks a status field falls into the catch and is only printed.
                    if (dataJson.getString("status").equals("100000")) {//成功
                        isAnswer = true;
                    } else if (dataJson.getString("status").equals("900019")) {//不提示

                    } else {
                        ToastMessage.showToast(AnswerActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //答题倒计时
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are floored: 9999 ms shows 9 and anything under 1000 ms shows 0, so
            // the label never goes negative.
            if ((millisUntilFinished / 1000) <= 0) {
                countDown.setText("0");
            } else {
                countDown.setText((millisUntilFinished / 1000) + "");
            }
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // Both popups are dismissed first, so none stays on screen once finish runs.
            if (mPopLiveAnswerOut != null) {
                mPopLiveAnswerOut.dismiss();
            }
            if (mPopLiveAnswerResurgence != null) {
                mPopLiveAnswerResurgence.dismiss();
            }
            // The forfeit "f" is sent only for status "yes" with no answer made. finish follows at
            // once, so the reply to that post arrives after the screen has closed.
            if (receivedQuestion != null) {
                switch (receivedQuestion.getData().getUser_info().getUser_status()) {
                    case "yes":
                        if (!isAnswer) {//未作答
                            putAnswer("f");//放弃作答
                        }
                        break;
                }
            }
            finish();
        }

    };
    //点击事件处理
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Click handler passed to the revive popup. The ralave_out and text_back ids both just
        // dismiss that popup, and any other id does nothing.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ralave_out:
                case R.id.text_back:
                    mPopLiveAnswerResurgence.dismiss();
                    break;
            }
        }
    };
}
