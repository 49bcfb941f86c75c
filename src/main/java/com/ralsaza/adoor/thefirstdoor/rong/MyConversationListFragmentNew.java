package com.ralsaza.adoor.thefirstdoor.rong;

import com.ralsaza.adoor.thefirstdoor.rong.inter.OnIsOpenAgentListener;
import com.ralsaza.adoor.thefirstdoor.rong.inter.OnIsOpenAgentTwoListener;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The conversation list tab (main screen, LiveMessageActivity). The client and house request
 * adapters built on it register here to follow its show-all switches and accepted live results.
 */
public class MyConversationListFragmentNew extends ConversationListFragment {
    private OnIsOpenAgentListener mOnIsOpenAgentListener;
    private OnIsOpenAgentTwoListener mOnIsOpenAgentTwoListener;
    private OnLiveResultSuccess mOnLiveResultSuccess;

    /**
     * Told the house id once a live invitation was accepted.
     */
    public interface OnLiveResultSuccess {
        void onResultSuccess(int house_id);
    }

    public void setOnIsOpenAgentClickListener(OnIsOpenAgentListener listener) {
        mOnIsOpenAgentListener = listener;
    }

    public void setOnIsOpenAgrentTwoClickListener(OnIsOpenAgentTwoListener listener) {
        mOnIsOpenAgentTwoListener = listener;
    }

    public void setOnLiveResultSuccess(OnLiveResultSuccess listener) {
        mOnLiveResultSuccess = listener;
    }
}
