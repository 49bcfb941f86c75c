package com.ralsaza.adoor.thefirstdoor.wxapi;

import com.pingplusplus.android.PaymentActivity;

/**
 * WeChat Pay's callback screen, which Ping++ runs its payment in: it returns the payment result
 * (pay_result, error_msg, extra_msg) to the screen that started it and closes.
 */
public class WXPayEntryActivity extends PaymentActivity {
}
