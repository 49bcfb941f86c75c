// Stand-in for the UMeng share SDK: a share goes nowhere and reports onStart, then onResult, for its platform;
// the last share is kept (lastShared) as the platform would have received it.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static ShareAction sLast;
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener[] mListenerList = new UMShareListener[0];
    private ShareBoardlistener mBoardListener;
    private String mText;
    private BaseMediaObject mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { mPlatform = platform; return this; }
    public ShareAction setCallback(UMShareListener listener) { mListener = listener; return this; }
    public ShareAction withText(String text) { mText = text; return this; }
    public ShareAction withMedia(BaseMediaObject media) { mMedia = media; return this; }
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) { mDisplayList = platforms; return this; }
    public ShareAction setListenerList(UMShareListener... listeners) { mListenerList = listeners; return this; }
    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) { mBoardListener = listener; return this; }

    /** The last share that went out, or null before any. */
    public static synchronized ShareAction lastShared() {
        return sLast;
    }

    public SHARE_MEDIA getPlatform() { return mPlatform; }
    public BaseMediaObject getMedia() { return mMedia; }
    public String getText() { return mText; }

    public void share() {
        synchronized (ShareAction.class) {
            sLast = this;
        }
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }

    /** The share board: a list of the display platforms; a pick goes to the board listener, else it is shared. */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) names[i] = mDisplayList[i].name();
        new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA platform = mDisplayList[which];
                if (mBoardListener != null) {
                    mBoardListener.onclick(new SnsPlatform(platform), platform);
                } else {
                    mPlatform = platform;
                    if (which < mListenerList.length) mListener = mListenerList[which];
                    share();
                }
            }
        }).show();
    }
}
