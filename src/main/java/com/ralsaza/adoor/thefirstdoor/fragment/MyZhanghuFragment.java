/*
 * Runs the account recharge screen: it shows the diamond balance, a grid of recharge prices to
 * pick from, and the pay flow. loadData sets the role from preferences, then requests the balance
 * and the price list. The price callback and the grid click listener both write the shared
 * selection fields listData, strRmb, rmb and diamond. Tapping pay with the agreement ticked and a
 * price known opens a WeChat/Alipay popup, whose choice places an order, posts its id for a charge
 * object and starts the payment activity with it. The result comes back as a toast or as a success
 * or fail popup, and those popups can message mHandler to reorder or reload the balance.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ChongZhiJiLuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyAgreeActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.RechargePriceAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RechargePayParam;
import com.ralsaza.adoor.thefirstdoor.entity.AccountBlanceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargeOrderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargePriceEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.MyPayPopupWindow;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.PayFailPop;
import com.ralsaza.adoor.thefirstdoor.view.pop.PaySuccessPop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyZhanghuFragment extends BaseFaragment implements View.OnClickListener {

    /**
     * Tag under which showMsg posts on EventBus once a payment reports success.
     */
    public static final String EVENT_RECHARGE = "recharge_success";

    @Bind(R.id.accountNum)
    TextView mAccountNum;      //账户金额
    @Bind(R.id.lvRecharge)
    GridView mLvRecharge;
    @Bind(R.id.check_agree)
    CheckBox mCheckAgree;
    @Bind(R.id.c_agree_content)
    TextView mCAgreeContent;  //服务协议
    @Bind(R.id.tv_help)              //帮助按钮
    TextView mTvHelp;
    @Bind(R.id.tv_jilu)
    TextView mTvJilu;
    @Bind(R.id.tv_pay)
    TextView mTvPay;

    /**
     * Built anew on each pay tap, and dismissed by itemsOnClick before the chosen branch runs.
     */
    MyPayPopupWindow myPayPopupWindow;           //自定义的 选择支付方式窗口

    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";

    private RechargePriceAdapter rechargePriceAdapter;
    String strRmb;
    /**
     * Index of the price cell currently flagged as selected. It starts at 0 because the price
     * callback flags entry 0, and the click listener unflags it before flagging a new cell.
     */
    int lastPosition = 0;

    /**
     * Backing list shared with rechargePriceAdapter, so changes here show only after
     * notifyDataSetChanged. Each successful price request appends to it.
     */
    private List<RechargePriceEntity.DataBean> listData = new ArrayList<RechargePriceEntity.DataBean>();

    /**
     * 1 means WeChat and 2 means Alipay. getRechargeOrder reads it, not its pay_way argument, to
     * pick the channel sent with the charge request.
     */
    private int payMethod = 1;  //默认是微信
    private String payType = CHANNEL_WECHAT; //默认为微信
    /**
     * Integer part of the chosen price, set when a pay method is picked and kept so that handler
     * code 1000 can order the same amount again.
     */
    private int amount = 0;  //价格
    private int diamond = 0; //钻石
    /**
     * Order id from the last successful order, sent as recharge_id.
     */
    private int serial_order = 0;
    /**
     * Passed to MyPayPopupWindow. It is false until a pay method is chosen and then keeps the last
     * choice.
     */
    boolean wechatChosen;
    boolean isBroker;
    /**
     * Chosen price cut at the first dot, e.g. "68.00" becomes "68". It stays empty until a price
     * is known, and onClick treats empty as not yet loaded.
     */
    String rmb = "";

    //支付结果弹窗回调：1000 重新下单，2000 刷新余额
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any what other than 1000 and 2000 is ignored. Code 1000 reuses the amount, diamond
            // and payType left by the last pay choice.
            switch (msg.what) {
                case 1000:
                    getRechargeOrder(amount, diamond, payType);
                    break;
                case 2000:
                    getAccountBalance();
                    break;
            }
        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // loadData and initViews dereference these @Bind fields, so they depend on this binding
        // having been done.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_zhanghu;
    }

    @Override
    protected void loadData() {
        // The stored flag chooses role_type for the balance request, and only brokers see the
        // records link.
        isBroker = PreferencesUtils.getBoolean(getActivity(), "isBroker", false);
        if (isBroker) {
            role_type = "broker";
            mTvJilu.setVisibility(View.VISIBLE);
        } else {
            role_type = "user";
            mTvJilu.setVisibility(View.GONE);
        }
        // The price request is answered through a callback that calls rechargePriceAdapter, which
        // is created just below, and later taps refresh the same adapter.
        getAccountBalance();
        getRechargePrice();
        rechargePriceAdapter = new RechargePriceAdapter(lastPosition, listData, mContext);
        mLvRecharge.setAdapter(rechargePriceAdapter);
    }

    @Override
    protected void initViews() {
        mTvJilu.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mTvHelp.setOnClickListener(this);
        mCAgreeContent.setOnClickListener(this);

        mLvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unflagging the previous cell before flagging the new one keeps a single cell
                // marked. For example, tapping 2 after 0 unflags 0 and flags 2.
                if (lastPosition != -1) {
                    listData.get(lastPosition).setFlag(false);
                }
                lastPosition = position;
                listData.get(position).setFlag(true);
                rechargePriceAdapter.notifyDataSetChanged();
                strRmb = listData.get(position).getRmb();
                diamond = listData.get(position).getDiamonds();

                // The dot is escaped because split takes a regex. arr[0] is the text before the
                // first dot, so "68.00" gives "68" and "68" stays "68".
                String[] arr = strRmb.split("\\.");
                for (int i = 0; i < arr.length; i++) {
                    rmb = arr[0];
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sent with the balance request. loadData overwrites this default with "broker" or "user"
     * before it calls getAccountBalance.
     */
    String role_type = "broker";

    /**
     * 查询账户余额接口.
     */
    private void getAccountBalance() {
        // Both callbacks dismiss this progress dialog. A request error also calls netError.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getAccountBlance(role_type, new GenericsCallback<AccountBlanceEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }

            @Override
            public void onResponse(AccountBlanceEntity response, int id) {
                dissmissProgress();
                // The balance is applied only when status equals "100000". Any other status leaves
                // the display and the preferences unchanged.
                if (response.status.equals("100000")) {
                    // mAccountNum is null after onDestroyView unbinds, so a late response skips
                    // both the display and the save under the key "accpintNum".
                    if (mAccountNum != null) {
                        mAccountNum.setText(response.data.current_diamond + "");
                        PreferencesUtils.putString(mContext, "accpintNum", response.data.current_diamond + "");

                    }
                }
            }
        });
    }

    /**
     * 查询充值价格列表接口.
     */
    private void getRechargePrice() {
        initProgressDialog(true, "加载中...");
        getMoccaApi().getRechargePrice(new GenericsCallback<RechargePriceEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(RechargePriceEntity response, int id) {
                dissmissProgress();
                // Entry 0 is flagged and its price and diamonds become the default, matching
                // lastPosition 0, so pay works without a tap on the grid.
                if (response.getStatus().equals("100000")) {
                    response.getData().get(0).setFlag(true);
                    listData.addAll(response.getData());
                    rechargePriceAdapter.notifyDataSetChanged();
                    strRmb = listData.get(0).getRmb();
                    diamond = listData.get(0).getDiamonds();
                    String[] arr = strRmb.split("\\.");
                    for (int i = 0; i < arr.length; i++) {
                        rmb = arr[0];
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jilu:  //充值记录
                openActivity(ChongZhiJiLuActivity.class);
                break;
            case R.id.tv_pay:     //支付
                // Pay requires the agreement box to be ticked. If no price is loaded yet (rmb is
                // empty), it requests the price list again instead of opening the popup.
                if (mCheckAgree.isChecked()) {
                    if (!TextUtil.isEmpty(rmb)) {
                        myPayPopupWindow = new MyPayPopupWindow(mContext, itemsOnClick, wechatChosen);
                        //显示窗口
                        myPayPopupWindow.showAtLocation((View) getView().findViewById(R.id.tv_jilu), Gravity.BOTTOM, 0, 0); //显示自定义布局
                    } else {
                        getRechargePrice();
                    }
                } else {
                    ToastMessage.showToast(getActivity(), "我已阅读并同意《用户充值协议》");
                }
                break;
            case R.id.tv_help:    //帮助
                Bundle bundle = new Bundle();
                // MyAgreeActivity opens for both help and the agreement, and the "type" extra
                // tells the two apart.
                bundle.putString("type", "problem");
                openActivity(MyAgreeActivity.class, bundle);
                break;
            case R.id.c_agree_content: //用户充值协议
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "rechargeprotocol");
                openActivity(MyAgreeActivity.class, bundle1);
                break;
        }
    }

    /**
     * 选择支付方式窗口中的 选项.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Both branches store the method and channel in fields before ordering, because
            // handler code 1000 and getRechargeOrder read those fields later. amount takes the
            // integer part of rmb, e.g. "68" gives 68.
            myPayPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.layoutWX:  //微信
                    wechatChosen = true;
                    payMethod = 1;
                    payType = CHANNEL_WECHAT; //微信
                    amount = (int) Double.parseDouble(rmb);
                    getRechargeOrder(amount, diamond, payType);
                    break;
                case R.id.layoutZF: //支付宝
                    wechatChosen = false;
                    payMethod = 2;
                    payType = CHANNEL_ALIPAY; //支付宝
                    amount = (int) Double.parseDouble(rmb);
                    getRechargeOrder(amount, diamond, payType);
                    break;
            }
        }
    };

    public static int REQUEST_CODE_PAYMENT = 1010;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the Ping++ payment request code and RESULT_OK are handled. The
        // pay_result string then decides what showMsg displays.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                int code = data.getExtras().getInt("code");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.e("payMessage", "code=" + code + "********result=" + result + "********errorMsg=" + errorMsg + "********extraMsg=" + extraMsg);
                showMsg(result, errorMsg, extraMsg);
                // 开启 Ping++ Debug 模式
                Pingpp.enableDebugLog(true);
            }
        }
    }

    /**
     * title selects the outcome: "cancel" gives a toast, "success" gives the success popup plus an
     * EventBus post, and any other value gives the fail popup. Both popups receive mHandler, whose
     * codes 1000 and 2000 reorder or reload the balance.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null !=msg1&& msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null !=msg2&&msg2.length() != 0) {
            str += "\n" + msg2;
        }

        switch (title) {
            case "cancel":
                ToastMessage.showToast(getActivity(), "取消支付");
                break;
            case "success":
                PaySuccessPop paySuccessPop = new PaySuccessPop(getActivity(), getActivity().getWindow(), mAccountNum,mHandler);
                paySuccessPop.showPopupWindow();
                // Posts the string "default" as the event, with EVENT_RECHARGE as its tag.
                EventBus.getDefault().post("default", EVENT_RECHARGE);
                break;
            default:
                PayFailPop payFailPop = new PayFailPop(getActivity(), getActivity().getWindow(),mAccountNum,mHandler);
                payFailPop.showPopupWindow();
                break;
        }
    }


    String result = "";

    /**
     * 充值下订单
     */
    private void getRechargeOrder(int amount, int diamond, String pay_way) {
        // Places the order and, when status equals "100000", hands the returned id to postJson to
        // fetch the charge object. The dialog is dismissed on every response and every error.
        initProgressDialog(true, "支付中...");
        getMoccaApi().getRechargeOrder(amount, diamond, pay_way, new GenericsCallback<RechargeOrderEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(RechargeOrderEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Integer.valueOf throws NumberFormatException when the returned id is not a
                    // decimal integer.
                    serial_order = Integer.valueOf(response.data.id);
                    RechargePayParam payParam = new RechargePayParam();
                    if (payMethod == 1) {
                        payParam.pay_way = "wx";
                    } else {
                        payParam.pay_way = "alipay";
                    }
                    payParam.recharge_id = serial_order;
                    postJson("1140/android", payParam.toString());
                }
                dissmissProgress();
            }
        });
    }

    /**
     * post 提交数据至服务器.
     */
    private String postJson(String code, String data) {
        // When status equals "100000", the charge_obj inside data is serialized, kept in result
        // and passed to openWX. Any other status toasts the server's msg, and unparsable JSON is
        // only printed.
        getData(code, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(code, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("100000")) {
                        JSONObject optJSONObject = jsonObject.optJSONObject("data");
                        JSONObject charge = optJSONObject.optJSONObject("charge_obj");
                        Log.e("chargeOBj", charge.toString());
                        result = charge.toString();
                        openWX(result);
                    } else {
                        ToastMessage.showToast(mContext, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return result;
    }


    private void openWX(String charge) {
        // Starts this app's own wxapi.WXPayEntryActivity by explicit component name for either
        // channel, passing the charge JSON under the Ping++ PaymentActivity extra key. Its result
        // returns through onActivityResult.
        String packageName = getActivity().getPackageName();
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }


}
