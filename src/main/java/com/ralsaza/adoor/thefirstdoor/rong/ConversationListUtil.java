/*
 * Helpers for a conversation list that keeps pinned items first and sorts each group newest-first.
 * Static methods find where to insert a new item, a newly pinned item or a newly unpinned item.
 * The instance keeps a per-type gather flag, and getMessageDigest maps a message type to a short
 * preview text.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

public class ConversationListUtil {

    /**
     * An unpinned item goes after all pinned items and the unpinned items newer than it. A pinned
     * item goes before the first unpinned item or the first pinned item not newer than it. For
     * [pinned 9, plain 7, plain 3] and an unpinned item at time 5, the result is 2.
     */
    public static int findPositionForNewConversation(UIConversation uiconversation, BaseAdapter<UIConversation> mAdapter) {
        int tap = 0;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (!uiconversation.isTop()) {
                if (mAdapter.getItem(i).isTop() || mAdapter.getItem(i).getUIConversationTime() > uiconversation
                        .getUIConversationTime()) {
                    tap++;
                } else {
                    return tap;
                }
            } else {
                if (!mAdapter.getItem(i).isTop() || mAdapter.getItem(i).getUIConversationTime() <= uiconversation
                        .getUIConversationTime()) {
                    return tap;
                } else {
                    tap++;
                }
            }
        }
        return tap;
    }

    /**
     * Counts the leading items that are both pinned and newer than the given one, and stops at the
     * first that is not. For [pinned 9, pinned 4, plain 7] and time 5, the result is 1.
     */
    public static int findPositionForSetTop(UIConversation uiconversation, BaseAdapter<UIConversation> mAdapter) {
        int tap = 0;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (mAdapter.getItem(i).isTop() && mAdapter.getItem(i).getUIConversationTime() > uiconversation
                    .getUIConversationTime()) {
                tap++;
            } else {
                return tap;
            }
        }
        return tap;
    }

    /**
     * Scans the items after index, skipping pinned items and unpinned items newer than the item at
     * index, and returns index plus the count skipped. For [A pinned 5, B pinned 8, C plain 7, D
     * plain 3] with index 0, it skips B and C and stops at D, giving 2. An index greater than
     * count throws, and an index equal to count returns itself.
     */
    public static int findPositionForCancleTop(int index, BaseAdapter<UIConversation> mAdapter) {
        int tap = 0;
        int count = mAdapter.getCount();
        if (index > count) {
            throw new IllegalArgumentException("the index for the position is error!");
        }
        for (int i = (index + 1); i < count; i++) {
            if (!mAdapter.getItem(i).isTop() && mAdapter.getItem(index).getUIConversationTime() >= mAdapter.getItem(i)
                    .getUIConversationTime()) {
                return (index + tap);
            }
            tap++;
        }
        return (index + tap);
    }

    /**
     * Per-type flags; a type never set reads as false.
     */
    private Map<String, Boolean> mConversationTypeStateMap = new HashMap<>();

    public void setConversationGatherState(String conersationType, Boolean state) {
        // Null types are refused, so the map never holds a null key and a null lookup always
        // returns false.
        if (conersationType == null) {
            throw new IllegalArgumentException("The name of the register conversation type can't be null");
        }
        mConversationTypeStateMap.put(conersationType, state);
    }

    public Boolean getConversationGatherState(String conversationType) {
        if (!mConversationTypeStateMap.containsKey(conversationType)) {
            return false;
        }
        return mConversationTypeStateMap.get(conversationType);
    }

    public static String getMessageDigest(Message message) {
        // Unlisted object names fall through the switch and yield the empty string. Voice and
        // high-quality voice share one label, and image, GIF and image-text share another.
        String digest = "";
        switch (message.getObjectName()) {
            case "RC:TxtMsg":
                // The text is taken between the first and second single quote of the content's
                // toString. It needs at least one quote, or quoteParts[1] throws.
                String[] quoteParts = message.getContent().toString().split("'");
                digest = digest + quoteParts[1];
                break;
            case "RC:VcMsg":
                digest = "[语音消息]";
                break;
            case "RC:HQVCMsg":
                digest = "[语音消息]";
                break;
            case "RC:ImgMsg":
                digest = "[图片]";
                break;
            case "RC:GIFMsg":
                digest = "[图片]";
                break;
            case "RC:ImgTextMsg":
                digest = "[图片]";
                break;
            case "RC:FileMsg":
                digest = "[文件]";
                break;
            case "RC:LBSMsg":
                digest = "[位置]";
                break;
            case "RC:SightMsg":
                digest = "[小视频]";
                break;
        }

        return digest;
    }
}
