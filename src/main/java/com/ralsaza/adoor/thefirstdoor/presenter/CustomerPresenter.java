/*
 * Declares the customer-side actions a screen can request: paged order lists, paying a reward,
 * complaining, completing and commenting, plus shared string and int constants.
 */
package com.ralsaza.adoor.thefirstdoor.presenter;

/**
 * 雇佣人 Presenter
 */
public interface CustomerPresenter {

    String TAKE_OVER_AGREED = "agreed_no_reward";
    String TAKE_OVER_CALLING_AGREED = "agreed_no_reward";
    int NOT_REWARD_ZERO = 2;
    int NOT_REWARD = 3;

    /**
     * In the implementation, refresh true skips the loading view, and page 1 replaces the list
     * rather than appending to it.
     */
    void takeOrder(boolean refresh, int page, String entrusts_house_id, String isPhone);

    void takeOrderCalling(boolean refresh, int page, String invite_house_id, String isPhone);

    void payReward(String id, String pay_type);

    void complain(String entrustsId, String complaint_id, String pay_type);

    void complete(String entrustsId);

    void comment(String id, String type, String review, String review_tag, String rating);
}
