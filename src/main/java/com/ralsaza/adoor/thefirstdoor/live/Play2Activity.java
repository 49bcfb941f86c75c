/*
 * Player screen started through actionStart, which packs channel, stream, target, user id and user
 * name into the intent extras. Its only logic is prePublishAndPlay, which plays the stream id from
 * the extras in the first video view when no streams are recorded yet and otherwise hands over to
 * restorePublishAndPlay. The other overridden hooks are empty.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Play2Activity extends BaseShowActivity {


    /**
     * The streamID key written here is the one prePublishAndPlay reads back; note the extra key is
     * targetId while the parameter is targetID.
     */
    public static void actionStart(Activity activity, String ChannelID, String streamID, String targetID, String userid, String username) {
        Intent intent = new Intent(activity, Play2Activity.class);
        intent.putExtra("streamID", streamID);
        intent.putExtra("targetId", targetID);
        intent.putExtra("ChannelID", ChannelID);
        intent.putExtra("userid",userid);
        intent.putExtra("username",username);
        activity.startActivity(intent);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {

    }

    @Override
    protected void doLiveBusinessAfterLoginChannel() {

    }

    @Override
    protected void setPublishControlText() {

    }

    protected void prePublishAndPlay() {
        String streamid = getIntent().getStringExtra("streamID");
        // An empty mListOrdinalAndStreamID means nothing has been recorded yet, so the intent's
        // stream plays in view 0; mListVideoView must then hold at least one view.
        if (mListOrdinalAndStreamID.size() == 0) {
            playStreamInView(mListVideoView.get(0), streamid);
        } else {
            restorePublishAndPlay();
        }
    }
}
