/*
 * Turns each customer action into a ReqManager request and hands the JudgeStatusObserver reply
 * back to the screen through two collaborators: ActivityAssistMethods for the loading, empty,
 * network-error and progress views, and CustomerCallback for list data and success hooks. The two
 * listing calls follow one path. They show loading unless refreshing; on a reply they restore the
 * view and call onBack, then on page 1 either show the empty view or replace the list, and on
 * later pages append. Pay, complain, comment and complete post the affected id on the default
 * EventBus under a tag, toast a message and call a success hook. Their failures mostly toast the
 * server message.
 */
package com.ralsaza.adoor.thefirstdoor.presenter.impl;

import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.entity.ResponseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.TakeOrderCallingEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.service.ReqManager;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.net.JudgeStatusObserver;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 雇佣人 Presenter
 */
public class CustomerPresenterImpl implements CustomerPresenter {

    public static final String EVENT_PAY_REWARD = "pay_reward";
    public static final String EVENT_COMPLAIN = "take_over_complain";
    public static final String EVENT_COMPLETE = "take_over_complete";
    public static final String EVENT_COMMENT = "take_over_comment";
    /**
     * Created in the constructor and shared by every request this presenter sends.
     */
    private ReqManager manager;
    private ActivityAssistMethods methods;
    private CustomerCallback callback;

    /**
     * Both collaborators are called from every reply handler, so they must stay usable for as long
     * as a request may still answer.
     */
    public CustomerPresenterImpl(ActivityAssistMethods methods, CustomerCallback callback) {
        manager = new ReqManager();
        this.methods = methods;
        this.callback = callback;
    }

    @Override
    public void takeOrder(boolean refresh, final int page, String entrusts_house_id, String isPhone) {
        // Only a non-refresh load, e.g. refresh false when a list first opens, shows the loading
        // view; a refresh leaves the current view up.
        if (!refresh)
            methods.showLoading();
        manager.takeOrder(page, entrusts_house_id, isPhone, new JudgeStatusObserver<List<EntrustBrokerBean>>() {
            @Override
            public void onResponse(ResponseEntity<List<EntrustBrokerBean>> listResponseEntity) {
                // onBack is called here and in onError, so every reply ends with it whichever way
                // it goes.
                methods.restore();
                callback.onBack();
                // The page number decides between replacing and appending: page 1 with no rows
                // shows the empty view, while page 2 with no rows still goes to addMoreList.
                if (page == 1) {
                    if (CommonUtil.isEmpty(listResponseEntity.getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshList(listResponseEntity.getData());
                    }
                } else {
                    callback.addMoreList(listResponseEntity.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();

            }

            @Override
            public void onFailure(ResponseEntity<List<EntrustBrokerBean>> responseEntity) {
                // A failure status takes the transport-error path with a null throwable:
                // network-error view, toast and onBack; the response body is not read.
                onError(null);
            }
        });
    }

    @Override
    public void takeOrderCalling(boolean refresh, final int page, String invite_house_id, String isPhone) {
        if (!refresh) methods.showLoading();
        manager.takeOrderCalling(page, invite_house_id, isPhone, new JudgeStatusObserver<TakeOrderCallingEntity>() {
            @Override
            public void onResponse(ResponseEntity<TakeOrderCallingEntity> listResponseEntity) {
                methods.restore();
                callback.onBack();
                if (page == 1) {
                    // Same flow as takeOrder, except the rows sit one level deeper, inside the
                    // TakeOrderCallingEntity's own getData.
                    if (CommonUtil.isEmpty(listResponseEntity.getData().getData())) {
                        methods.showEmpty();
                    } else {
                        callback.refreshList(listResponseEntity.getData().getData());
                    }
                } else {
                    callback.addMoreList(listResponseEntity.getData().getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                methods.showNetworkError();
                To.toast("网络加载失败，请检查网络连接后重试");
                callback.onBack();

            }

            @Override
            public void onFailure(ResponseEntity<TakeOrderCallingEntity> responseEntity) {
                onError(null);
            }
        });
    }


    @Override
    public void payReward(final String id, String pay_type) {
        manager.payReward(id, pay_type, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> listResponseEntity) {
                callback.paySuc();
                // paySuc runs before the id is posted under EVENT_PAY_REWARD.
                EventBus.getDefault().post(id, EVENT_PAY_REWARD);
                To.toast("委托成功，等待对方回应");
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                // Status 600000 goes to payNFS instead of a toast; any other failure status shows
                // the server message.
                if (responseEntity.getStatus().equals("600000")) {
                    callback.payNFS();
                } else {
                    To.toast(responseEntity.getMsg());
                }
            }
        });
    }



    @Override
    public void complain(final String id, String complaint_id, final String type) {
        manager.complain(id, complaint_id, type, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                EventBus.getDefault().post(id, type);
                To.toast(objectResponseEntity.getMsg());
                callback.complainSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                // Concatenating "" turns a null message into the text "null" instead of passing
                // null to toast.
                To.toast(responseEntity.getMsg() + "");
            }
        });
    }

    @Override
    public void comment(final String id, String type, String review, String review_tag, String rating) {
        // The progress dialog opened here is dismissed in both onResponse and onFailure before the
        // toast.
        methods.showProgressDialog();
        manager.comment(id, type, review, review_tag, rating, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                EventBus.getDefault().post(id, EVENT_COMMENT);
                methods.dismissProgressDialog();
                To.toast(objectResponseEntity.getMsg());
                callback.commentSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                methods.dismissProgressDialog();
                To.toast(responseEntity.getMsg());
            }
        });
    }

    @Override
    public void complete(final String entrusts_house_id) {
        manager.complete(entrusts_house_id, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> objectResponseEntity) {
                // The house id is posted under EVENT_COMPLETE before the toast and the completeSuc
                // hook.
                EventBus.getDefault().post(entrusts_house_id, EVENT_COMPLETE);
                To.toast(objectResponseEntity.getMsg());
                callback.completeSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                To.toast(responseEntity.getMsg() + "");
            }
        });
    }
}
