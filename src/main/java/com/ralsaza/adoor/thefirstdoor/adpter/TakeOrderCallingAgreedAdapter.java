/*
 * Binds each row of the agreed-call list to its layout, showing the broker's avatar, level and sex
 * icons, reward, project, property and an optional remark. Each bind builds a CustomerCallback
 * whose paySuc posts the row's waiting id to 2065/android. A success status there opens
 * WaitingLiveactivity with "lianmai". The delegation button opens either a free confirm popup or a
 * paid reward popup, and both lead into that same callback. The private respond sends the same
 * request with no payment step, and passes an empty string as the last WaitingLiveactivity
 * argument.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerParam;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.pop.ContentPop;
import com.ralsaza.adoor.thefirstdoor.pop.PayRewardPop;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 呼叫
 * 已应约
 */
public class TakeOrderCallingAgreedAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Kept as an Activity because WaitingLiveactivity.actionStart is handed this reference rather
     * than getContext().
     */
    private Activity activity;
    /**
     * Passed through unchanged to BNBorkerDetailActivity.startAction when the avatar is tapped.
     */
    String type;

    /**
     * Binds every row to adapter_take_order_calling_greed and stores the activity and type for the
     * click handlers.
     */
    public TakeOrderCallingAgreedAdapter(Activity context, List<EntrustBrokerBean> mDatas, String type) {
        super(context, mDatas, R.layout.adapter_take_order_calling_greed);
        this.activity = context;
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder helper, final EntrustBrokerBean item, int position) {
        final CirImageView headImg = helper.getView(R.id.head_img);
        final ImageView sexImg = helper.getView(R.id.sex_img);
        final ImageView mRank = helper.getView(R.id.rank);

        GlideImageLoader.loadHeadImageView(getContext(), item.getBroker_avatar(), headImg);

        // A non-null sex goes to sexselect, and a null sex shows bn_man, so the sex image is
        // assigned on both paths.
        Rank.getInstance().selectRank(item.getBroker_level(), mRank);
        if (item.getBroker_sex() != null) {
            Rank.getInstance().sexselect(item.getBroker_sex(), sexImg);

        } else {
            sexImg.setImageResource(R.mipmap.bn_man);
        }

        helper.setText(R.id.name_tv, item.getBroker_name());
        // The display uses getReward, while the delegation click branches on getRewards, which is
        // a separate getter.
        helper.setText(R.id.reward_tv, "赏银：" + item.getReward());
        helper.setText(R.id.project_tv, item.getHouse_name());
        helper.setText(R.id.property_tv, item.getProperty());

        TextView desc_tv = helper.getView(R.id.desc_tv);
        // The remark view's visibility is set on both branches, so a row with no remark hides it
        // rather than keeping an earlier state.
        if (!TextUtil.isEmpty(item.getRemark())) {
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        } else {
            desc_tv.setVisibility(View.GONE);
        }

        // A new callback is made on every bind and captures this row's item, so a payment success
        // always refers to the id of the row that was clicked.
        CustomerCallback callback = new CustomerCallbackImpl() {
            @Override
            public void paySuc() {
                // Runs the base implementation before sending the call request.
                super.paySuc();
                InviteBrokerParam param = new InviteBrokerParam();
                // The id is turned into a string with + "" because the request parameter is a
                // String field.
                param.invite_house_waiting_id = item.getId() + "";
                // The request carries app_version, a bearer token read from the app_token
                // preference, and the parameter object serialized into the "data" field.
                OkHttpUtils
                        .post()
                        .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getContext())))
                        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_token"))
                        .url(Urls.WEB_SERVER_PATH + "2065/android")
                        .addParams("data", param.toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network failures are logged and the user is told the call failed.
                                Log.d("2065/android", e.toString());
                                // Network failures show the same retry toast that is used for
                                // unparseable replies.
                                ToastMessage.showToast(getContext(), "呼叫失败，请稍后重试");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("2065/android", response);
                                try {
                                    JSONObject dataJson = new JSONObject(response);
                                    // Only the status "100000" counts as success and starts the
                                    // live waiting screen with the broker's details and "lianmai".
                                    // Any other status shows the server's msg. A missing "status"
                                    // key makes getString throw, and the catch below handles it.
                                    if (dataJson.getString("status").equals("100000")) {
                                        //我方应约，拨打电话
                                        WaitingLiveactivity.actionStart(activity, item.getBroker_uid(), item.getBroker_name(),
                                                item.getAvatar_image(), item.getBroker_level(), item.getId(), "broker",
                                                item.getProperty(), item.getHouse_name(), item.getBroker_sex(),"lianmai");

                                    } else {
                                        // The server's message is shown as is, for example when
                                        // the other party can't be called.
                                        ToastMessage.showToast(getContext(), dataJson.getString("msg"));
                                    }
                                } catch (Exception e) {
                                    // A malformed response, or one missing "status" or "msg", ends
                                    // here and the user is told the call failed.
                                    e.printStackTrace();
                                    ToastMessage.showToast(getContext(), "呼叫失败，请稍后重试");
                                }

                            }

                        });
            }
        };


        // The branch depends on the row. If getRewards is "0", a confirm popup appears. If rewards
        // is "50" and sign is 3, the paid reward popup appears. If rewards is "50" and sign is
        // anything else, the click does nothing. getRewards must not be null, because equals is
        // called on it.
        helper.getView(R.id.delegation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getRewards().equals("0")) {
                    ContentPop pop = new ContentPop(getContext()) {
                        @Override
                        public void okViewClick() {
                            // The popup is dismissed before the reward request starts.
                            dismiss();
                            // The presenter gets a null first argument and the row's callback, and
                            // payReward is called with the row id and "call". The callback whose
                            // paySuc posts the call request is the one passed here.
                            CustomerPresenter presenter = new CustomerPresenterImpl(null, callback);
                            presenter.payReward(item.getId(), "call");
                        }
                    };
                    pop.setContent("经纪人选择免费为您直播\n快去点击确定呼叫这位经纪人吧！");
                    pop.setOkText("确定");
                    pop.show();
                } else if (item.getSign() == 3) {
                    // The popup gets the row id, the "call" kind and the rewards amount, and it is
                    // given the same callback as the free path.
                    PayRewardPop pop = new PayRewardPop(getContext(), item.getId(), "call", item.getRewards());
                    pop.setCallback(callback);
                    pop.show();
                }

            }
        });

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the broker detail with the broker uid, the adapter's type and the row id.
                BNBorkerDetailActivity.startAction(getContext(), item.getBroker_uid(), type, item.getId());
            }
        });

    }

    /**
     * Sends the same 2065/android request as the payment callback. Here errors and parse failures
     * are only logged, with no toast, and the last actionStart argument is an empty string instead
     * of "lianmai".
     */
    private void respond(final EntrustBrokerBean item) {
        InviteBrokerParam param = new InviteBrokerParam();
        param.invite_house_waiting_id = item.getId() + "";
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getContext())))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_token"))
                .url(Urls.WEB_SERVER_PATH + "2065/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the user gets no feedback on this path.
                        Log.d("2065/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("2065/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                //我方应约，拨打电话
                                WaitingLiveactivity.actionStart(activity, item.getBroker_uid(), item.getBroker_name(), item.getAvatar_image(), item.getBroker_level(), item.getId(), "broker", item.getProperty(), item.getHouse_name(), item.getBroker_sex(), "");

                            } else {
                                ToastMessage.showToast(getContext(), dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }
}
