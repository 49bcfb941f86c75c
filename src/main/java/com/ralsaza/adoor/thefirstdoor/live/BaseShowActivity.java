/*
 * Builds the watch screen in code, logs in to the channel, and leaves it to the subclass what to
 * play once the login succeeds. Two records must agree on what is playing: mRemoteViews maps each
 * engine remote slot in use to its stream, and each view's tag names its slot and stream.
 * playStreamInView fills both records, while releaseView clears them on stop or destroy. Tags
 * saved in onSaveInstanceState come back through initExtraData and are played again after the next
 * successful login. onDestroy stops every played stream, detaches the callback and logs out.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsaza.adoor.thefirstdoor.live.base.AbsShowActivity;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoRemoteViewIndex;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoVideoViewMode;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;


import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the simple watch screen (ZegoAVKit): a big and two small video views, built in code.
 * It logs in to the intent's channel ("ChannelID", as "userid"/"username"); once in, the subclass
 * plays in the views (prePublishAndPlay). A view's tag is "slot&streamID", "-1&NONE" when free.
 */
public abstract class BaseShowActivity extends AbsShowActivity {

    /**
     * split(SEPARATOR, 2) treats this as a regex, and "&" is not special in a regex; the limit of
     * 2 keeps a stream ID that contains "&" whole.
     */
    protected static final String SEPARATOR = "&";
    protected static final String TAG_VIEW_IS_FREE = "-1" + SEPARATOR + "NONE";
    private static final String KEY_LIST_ORDINAL_AND_STREAM_ID = "KEY_LIST_ORDINAL_AND_STREAM_ID";

    protected ZegoAVKit mZegoAVKit;
    protected String mChannel;
    protected boolean mHadBeenLoginned = false;
    protected List<RelativeLayout> mListVideoView = new ArrayList<>();
    /** The views' tags saved before a recreation, to play again. */
    protected List<String> mListOrdinalAndStreamID = new ArrayList<>();
    /**
     * A slot counts as free when it is absent from this map. The EnumMap iterates in enum order,
     * so playStreamInView always takes the lowest free slot.
     */
    private final Map<ZegoRemoteViewIndex, String> mRemoteViews = new EnumMap<>(ZegoRemoteViewIndex.class);

    /** Called once the channel is logged in, before prePublishAndPlay. */
    protected abstract void doLiveBusinessAfterLoginChannel();

    protected abstract void setPublishControlText();

    @Override
    protected int getContentViewLayout() {
        // The screen is built in code in initViews, so no layout id is given here.
        return 0;
    }

    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        mChannel = getIntent().getStringExtra("ChannelID");
        // Without a saved list the empty list stays, so restorePublishAndPlay plays nothing.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(KEY_LIST_ORDINAL_AND_STREAM_ID) != null) {
            mListOrdinalAndStreamID = savedInstanceState.getStringArrayList(KEY_LIST_ORDINAL_AND_STREAM_ID);
        }
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        mZegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
        // initViews calls mZegoAVKit.loginChannel, so this must already have run; the Callback set
        // here is what receives onLoginChannel.
        mZegoAVKit.setZegoLiveCallback(new Callback());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        // The big view is created first, so it is index 0 of mListVideoView and getFreeView hands
        // it out before the small ones.
        root.addView(newVideoView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each small view is a quarter of the screen width at a 9:16 portrait ratio. For example,
        // a screen 1080 px wide gives views 270 x 480.
        int width = metrics.widthPixels / 4, height = width * 16 / 9;
        LinearLayout smalls = new LinearLayout(this);
        smalls.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 2; i++) {
            smalls.addView(newVideoView(), new LinearLayout.LayoutParams(width, height));
        }
        root.addView(smalls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setContentView(root);
        setPublishControlText();
        // The login comes last because its callback plays into views that must already exist.
        mZegoAVKit.loginChannel(new ZegoUser(getIntent().getStringExtra("userid"),
                getIntent().getStringExtra("username")), mChannel);
    }

    /**
     * Adds the view to mListVideoView in creation order. Child 0 is the SurfaceView that
     * playStreamInView hands to the engine as the render target.
     */
    private RelativeLayout newVideoView() {
        RelativeLayout view = new RelativeLayout(this);
        view.addView(new SurfaceView(this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setTag(TAG_VIEW_IS_FREE);
        mListVideoView.add(view);
        return view;
    }

    /** After the login: by default the streams shown before a recreation play again. */
    protected void prePublishAndPlay() {
        restorePublishAndPlay();
    }

    /** Plays streamID in view, on a free remote slot of the engine. */
    protected void playStreamInView(RelativeLayout view, String streamID) {
        ZegoRemoteViewIndex index = null;
        for (ZegoRemoteViewIndex candidate : ZegoRemoteViewIndex.values()) {
            if (!mRemoteViews.containsKey(candidate)) {
                index = candidate;
                break;
            }
        }
        // When every slot is taken, nothing is played and the view keeps its free tag.
        if (view == null || index == null || streamID == null) {
            return;
        }
        mRemoteViews.put(index, streamID);
        // For example, a slot whose code is 1 playing stream "s42" gets the tag "1&s42".
        view.setTag(index.code + SEPARATOR + streamID);
        mZegoAVKit.setRemoteViewMode(index, ZegoVideoViewMode.ScaleAspectFill);
        mZegoAVKit.setRemoteView(index, view.getChildAt(0));
        mZegoAVKit.startPlayStream(streamID, index);
    }

    /**
     * Only the stream ID of each saved tag is used. A new free slot and view are picked, so the
     * saved slot number is not reused. Free tags are skipped, and once no free view remains the
     * rest of the saved streams are dropped.
     */
    protected void restorePublishAndPlay() {
        for (String tag : mListOrdinalAndStreamID) {
            String[] parts = tag.split(SEPARATOR, 2);
            RelativeLayout free = getFreeView();
            if (parts.length == 2 && !TAG_VIEW_IS_FREE.equals(tag) && free != null) {
                playStreamInView(free, parts[1]);
            }
        }
    }

    protected RelativeLayout getFreeView() {
        for (RelativeLayout view : mListVideoView) {
            if (TAG_VIEW_IS_FREE.equals(view.getTag())) {
                return view;
            }
        }
        return null;
    }

    /**
     * Frees every view tagged with this stream, but unbinds only the first slot found playing it.
     */
    private void releaseView(String streamID) {
        for (RelativeLayout view : mListVideoView) {
            // A null tag becomes "null", which has one part and is skipped.
            String[] parts = String.valueOf(view.getTag()).split(SEPARATOR, 2);
            if (parts.length == 2 && parts[1].equals(streamID)) {
                view.setTag(TAG_VIEW_IS_FREE);
            }
        }
        for (Map.Entry<ZegoRemoteViewIndex, String> entry : mRemoteViews.entrySet()) {
            if (entry.getValue().equals(streamID)) {
                mZegoAVKit.setRemoteView(entry.getKey(), null);
                mRemoteViews.remove(entry.getKey());
                break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tags are saved in view order, and a free view is saved as "-1&NONE".
        ArrayList<String> tags = new ArrayList<>();
        for (RelativeLayout view : mListVideoView) {
            tags.add(String.valueOf(view.getTag()));
        }
        outState.putStringArrayList(KEY_LIST_ORDINAL_AND_STREAM_ID, tags);
    }

    @Override
    protected void onDestroy() {
        // Iterates over a copy because releaseView removes entries from mRemoteViews inside the
        // loop.
        for (String streamID : new ArrayList<>(mRemoteViews.values())) {
            mZegoAVKit.stopPlayStream(streamID);
            releaseView(streamID);
        }
        mZegoAVKit.setZegoLiveCallback(null);
        mZegoAVKit.logoutChannel();
        super.onDestroy();
    }

    private class Callback implements ZegoLiveCallback {
        @Override
        public void onLoginChannel(String liveChannel, int retCode) {
            // Only a return code of 0 counts as a success. On any other code nothing is played and
            // mHadBeenLoginned stays false.
            if (retCode == 0) {
                doLiveBusinessAfterLoginChannel();
                prePublishAndPlay();
                // This is set after the hooks run, so during the first login the hooks still see
                // false.
                mHadBeenLoginned = true;
            }
        }

        @Override
        public void onPlayStop(int retCode, String streamID, String liveChannel) {
            // Clears the tag and the slot so that later streams can reuse both.
            releaseView(streamID);
        }

        @Override
        public void onPublishSucc(String streamID, String liveChannel, HashMap<String, Object> info) {
        }

        @Override
        public void onPublishStop(int retCode, String streamID, String liveChannel) {
        }

        @Override
        public void onPlaySucc(String streamID, String liveChannel) {
        }

        @Override
        public void onMixStreamConfigUpdate(int retCode, String mixStreamID, HashMap<String, Object> info) {
        }

        @Override
        public void onVideoSizeChanged(String streamID, int width, int height) {
        }

        @Override
        public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoRemoteViewIndex index) {
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap) {
        }

        @Override
        public void onCaptureVideoSize(int width, int height) {
        }

        @Override
        public void onPlayQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        }

        @Override
        public void onPublishQulityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        }

        @Override
        public AuxData onAuxCallback(int dataLen) {
            // No auxiliary data is supplied.
            return null;
        }
    }
}
