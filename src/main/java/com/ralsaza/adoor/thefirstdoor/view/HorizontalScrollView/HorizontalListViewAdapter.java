package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;

import java.util.List;

/**
 * Round avatars of the viewers in a live room, newest first as the room keeps the list.
 */
public class HorizontalListViewAdapter extends ImageStripAdapter {
    private final List<LiveHeadMessage.AvatarBean> mAvatars;

    public HorizontalListViewAdapter(Context context, List<LiveHeadMessage.AvatarBean> avatars) {
        super(context, avatars, 36, 36, true);
        mAvatars = avatars;
    }

    @Override
    String urlOf(int position) {
        return mAvatars.get(position).getAvatar();
    }
}
