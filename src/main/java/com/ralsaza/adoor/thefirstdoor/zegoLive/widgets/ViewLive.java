package com.ralsaza.adoor.thefirstdoor.zegoLive.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one stream of a live room: a TextureView the engine draws into, and the id of the stream
 * it shows (none: the view is free). With hideWhenFree it is only visible while it shows a stream.
 */
public class ViewLive extends RelativeLayout {

    /** Gives the room id for sharing the stream this view shows. */
    public interface IShareToQQCallback {
        String getRoomID();
    }

    private TextureView mTextureView;
    private String mStreamID;
    private boolean mIsPlayView;
    private boolean mHideWhenFree;
    private List<String> mListShareUrls = new ArrayList<>();
    private Activity mActivityHost;
    private ZegoLiveRoom mZegoLiveRoom;
    private IShareToQQCallback mShareToQQCallback;

    public ViewLive(Context context) {
        super(context);
        init(context);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public String getStreamID() {
        return mStreamID;
    }

    public void setStreamID(String streamID) {
        mStreamID = streamID;
        if (mHideWhenFree) {
            setVisibility(isFree() ? GONE : VISIBLE);
        }
    }

    public boolean isFree() {
        return TextUtils.isEmpty(mStreamID);
    }

    /** Frees the view: no stream, no share urls. */
    public void setFree() {
        mIsPlayView = false;
        mListShareUrls.clear();
        setStreamID(null);
    }

    public void setHideWhenFree(boolean hideWhenFree) {
        mHideWhenFree = hideWhenFree;
        setStreamID(mStreamID);
    }

    /** true: the view plays a remote stream; false: it shows the local preview being published. */
    public void setPlayView(boolean isPlayView) {
        mIsPlayView = isPlayView;
    }

    public boolean isPlayView() {
        return mIsPlayView;
    }

    public void setListShareUrls(List<String> listShareUrls) {
        mListShareUrls = new ArrayList<>(listShareUrls);
    }

    public List<String> getListShareUrls() {
        return mListShareUrls;
    }

    public void setActivityHost(Activity activity) {
        mActivityHost = activity;
    }

    public void setZegoLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        mZegoLiveRoom = zegoLiveRoom;
    }

    public void setShareToQQCallback(IShareToQQCallback callback) {
        mShareToQQCallback = callback;
    }

    /** Stops the stream this view plays and frees it, when its screen is closing. */
    public void destroy() {
        if (mZegoLiveRoom != null && mIsPlayView && !isFree()) {
            mZegoLiveRoom.stopPlayingStream(mStreamID);
        }
        setFree();
        mActivityHost = null;
        mShareToQQCallback = null;
    }
}
