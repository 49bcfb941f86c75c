/*
 * Confirms paying a reward: the dialog shows the reward total and the account balance fetched from
 * the server, and offers recharge, cancel and confirm actions. Confirm dismisses the dialog and
 * sends payReward(mId, mType) through a CustomerPresenterImpl. That presenter reports to
 * innerCallback, which either opens a recharge prompt on an insufficient-funds result or forwards
 * success to the caller's mCallback. The balance is requested from setUiBeforShow. It is requested
 * again on each "recharge_success" event, which the dialog receives only between window attach and
 * detach.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.entity.AccountBlanceEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApiImpl;
import com.ralsaza.adoor.thefirstdoor.utils.ReadyGo;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 支付赏银弹窗
 */
public class PayRewardPop extends BaseDialog<PayRewardPop> {
    private TextView mBalanceTv, mRechageTv, mCancelTv, mOkTv;
    /**
     * Set through setCallback and may stay null, in which case a successful payment is not
     * reported outward.
     */
    private CustomerCallback mCallback;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recharge_tv:
                    // Recharge opens the account screen but leaves this dialog open, so a later
                    // recharge_success event can still refresh its balance.
                    ReadyGo.readyGo(getContext(), MyZhanghuNewActivity.class);
                    break;
                case R.id.cancel_tv:
                    dismiss();
                    break;
                case R.id.ok_tv:
                    // Dismissing first also detaches the window, which unregisters the EventBus
                    // subscriber. Payment results therefore appear only through innerCallback's
                    // pop-up or mCallback, not in this dialog.
                    dismiss();
                    // A fresh presenter is built for each confirmation and reports to
                    // innerCallback.
                    CustomerPresenter presenter = new CustomerPresenterImpl(null, innerCallback);
                    presenter.payReward(mId, mType);
                    break;
            }
        }
    };
    /**
     * The reward text is shown verbatim after its label, and mId and mType are passed unchanged to
     * payReward.
     */
    private String mReward;
    private String mId;
    private String mType;
    CustomerCallback innerCallback = new CustomerCallbackImpl() {
        @Override
        public void payNFS() {
            super.payNFS();
            TitleContentPop pop = new TitleContentPop(PayRewardPop.this.getContext()) {
                @Override
                public void okViewClick() {
                    ReadyGo.readyGo(getContext(), MyZhanghuNewActivity.class);
                }
            };
            pop.setTitle("余额不足");
            pop.setContent("您的账户余额不足，请前去充值！");
            pop.setOkText("充值");
            pop.show();
        }

        @Override
        public void paySuc() {
            super.paySuc();
            if (PayRewardPop.this.mCallback != null) {
                PayRewardPop.this.mCallback.paySuc();
            }
        }
    };

    public PayRewardPop(Context context, String id, String type, String reward) {
        super(context);
        // Registered while the dialog window is attached, so it receives "recharge_success" only
        // while it is showing.
        this.mReward = reward;
        this.mId = id;
        this.mType = type;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_pay_reward, null);
        TextView mContentTv = (TextView) view.findViewById(R.id.content_tv);
        mBalanceTv = (TextView) view.findViewById(R.id.balance_tv);
        mRechageTv = (TextView) view.findViewById(R.id.recharge_tv);
        mCancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        mOkTv = (TextView) view.findViewById(R.id.ok_tv);

        // For example, a reward of "50" displays as 赏银总额：50.
        mContentTv.setText("赏银总额：" + mReward);

        mRechageTv.setOnClickListener(onClickListener);
        mCancelTv.setOnClickListener(onClickListener);
        mOkTv.setOnClickListener(onClickListener);
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        mRechageTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRechageTv.getPaint().setAntiAlias(true);
        return view;
    }

    public void setCallback(CustomerCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void setUiBeforShow() {
        // This only starts the asynchronous balance request; balance_tv changes later, when the
        // response arrives.
        getBalance();
    }

    private void getBalance() {
        // The first argument is an empty string and errors are ignored, leaving balance_tv's
        // current text. The label is updated only when status equals "100000" exactly; any other
        // status also leaves it unchanged.
        new MoccaApiImpl(getContext()).getAccountBlance("", new GenericsCallback<AccountBlanceEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AccountBlanceEntity response, int id) {
                if (response.status.equals("100000")) {
                    mBalanceTv.setText("账户余额：" + response.data.current_diamond);
                }
            }
        });
    }

    /**
     * The simple EventBus finds this private handler through its tag, and it only re-fetches the
     * balance.
     */
    @Subscriber(tag = "recharge_success")
    private void update() {
        getBalance();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach registers once and the matching detach unregisters, so the bus holds no
        // reference after the dialog window is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
