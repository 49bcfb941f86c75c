/*
 * Plays a looping ringtone alarm and a one-shot refusal tone through one MediaPlayer held by a
 * lazily created singleton. The two alarm methods differ only in audio routing: speakerphone in
 * normal mode, or in-call mode with the speakerphone off. Both alarm methods stop any current
 * playback first and set the static isPlaying flag once playback starts. stopAlarm and stopRefuse
 * stop and release the player and clear the flag.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ralsaza.adoor.thefirstdoor.R;

import java.io.IOException;

public class MediaPlayerUtils {
    private static MediaPlayerUtils instance;
    /**
     * Public and static, so any class can read it. It is set only after start succeeds and is
     * cleared by both stop methods.
     */
    public static boolean isPlaying = false;
    private MediaPlayer mPlayer;
    private AudioManager am;

    public static synchronized MediaPlayerUtils getInstance() {

        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    public void palyAlarm(Context mContext) {

        // Stopping first releases the old looping player instead of leaving it running beside the
        // new one.
        if (isPlaying || mPlayer != null) {
            stopAlarm();
        }

        am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(true);

        // The raw resource id is appended to the package's android.resource URI to address the
        // bundled ringtone.
        Uri ringtoneUri = Uri.parse("android.resource://com.ralsaza.adoor.thefirstdoor/" + R.raw.incallmanager_ringtone);

        mPlayer = new MediaPlayer();
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mPlayer.setDataSource(mContext, ringtoneUri); /*设置数据源*/
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();

            isPlaying = true;

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void playAlarmTelephoneReceiver(Context mContext) {

        if (isPlaying || mPlayer != null) {
            stopAlarm();
        }

        am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        am.setSpeakerphoneOn(false);
        am.setMode(AudioManager.MODE_IN_CALL);

        Uri ringtoneUri = Uri.parse("android.resource://com.ralsaza.adoor.thefirstdoor/" + R.raw.incallmanager_ringtone);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mPlayer.setDataSource(mContext, ringtoneUri); /*设置数据源*/

            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();

            isPlaying = true;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopAlarm() {

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        isPlaying = false;
    }

    //拒绝的铃声
    public void playRefuse(Context mContext){
        // The previous player is released without being stopped. create returns an already
        // prepared player for a clip that isn't looped, and isPlaying is left as it was.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(mContext, R.raw.classicbel_refuse);
        mPlayer.start();
    }

    public void stopRefuse() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        isPlaying = false;
    }

}
