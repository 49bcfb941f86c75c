/*
 * Wraps the BizJni native bridge for SDK setup, room entry, stream creation, room listing and
 * logging, and checks or fills in arguments before each native call. The constructor registers
 * this object as BizJni's event receiver and binds a Handler to the main looper. Events that are
 * forwarded are posted to that handler, so BizCallback and BizRoomListCallback run on the main
 * thread. Log setup picks a directory that exists and clamps the level before passing both to the
 * native side.
 */
package com.zego.biz;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zego.biz.callback.BizCallback;
import com.zego.biz.callback.BizJNICallback;
import com.zego.biz.callback.BizRoomListCallback;

import java.io.File;

/**
 *
 * 直播业务层封装，JNI 回调转发到 UI 线程
 *
 */
public class BizLiveRoom implements BizJNICallback {

    // ================================================= public =======================================================

    public void setBizCallback(BizCallback cb) {
        // The listener is read when each posted runnable runs, not when the native event arrives,
        // so setting null also drops events that are already queued.
        mBizCallback = cb;
    }

    public void setBizListCallback(BizRoomListCallback cb) {
        mBizRoomListCallback = cb;
    }



    public BizLiveRoom() {
        mBizJni = new BizJni();

        // Registers this object so that native events reach the BizJNICallback methods at the end
        // of this class.
        mBizJni.setBizJNICallback(this);

        // Bound to the main looper, so forwarded callbacks run on the UI thread whichever thread
        // builds this object.
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns false without calling the native layer when any check fails. The context must be
     * non-null, or getPackageName throws NullPointerException.
     */
    public boolean initSdk(long appID, byte[] signKey, int signKeyLen, Context context) {

        // Apps whose package name lacks this prefix are refused and the refusal is logged.
        if (!context.getPackageName().startsWith("com.zego")) { // application id 以 com.zego 开头的apk才能使用BizLiveRoom
            Log.i(TAG, "BizLiveRoom only can be used by Zego");
            return false;
        }

        // Values above 0xffffffff are refused, so 4294967296 fails and 4294967295 passes; negative
        // longs are not caught by this check.
        if (appID > 0xffffffffL)    // 4294967295以下才有效
            return false;

        // The key array must be non-null and its length must equal signKeyLen, so a 32-byte key
        // with signKeyLen 16 fails.
        if (signKey == null || signKey.length != signKeyLen)
            return false;

        return mBizJni.initSdk(appID, signKey, signKeyLen);
    }

    public boolean unInitSdk() {
        return mBizJni.unInitSdk();
    }


    /**
     * A null or empty userID returns false with no native call. Only a null userName is replaced
     * by the placeholder; an empty name is passed on unchanged. The next two methods apply the
     * same rule.
     */
    public boolean getInCustomRoom(long roomKey, String userID, String userName) {

        if (TextUtils.isEmpty(userID))  // 必须填 userID
            return false;


        if (userName == null)
            userName = "defaultUserName";


        return mBizJni.getInCustomRoom(roomKey, userID, userName);
    }

    public boolean getInExistedRoom(long roomKey, long serverKey, String userID, String userName) {

        if (TextUtils.isEmpty(userID))
            return false;

        if (userName == null)
            userName = "defaultUserName";

        return mBizJni.getInExistedRoom(roomKey, serverKey, userID, userName);
    }

    public boolean createRoomAndGetIn(String userID, String userName) {
        if (TextUtils.isEmpty(userID))
            return false;

        if (userName == null)
            userName = "defaultUserName";

        return mBizJni.createRoomAndGetIn(userID, userName);
    }

    /**
     * No argument is refused here: a null title gets a placeholder and a null streamID becomes an
     * empty string.
     */
    public boolean createSreamInRoom(String title, String streamID) {


        if (title == null)
            title = "defaultTitle";

        if (streamID == null)
            streamID = "";


        return mBizJni.createSreamInRoom(title, streamID);
    }


    public boolean leaveRoom() {

        return mBizJni.leaveRoom();

    }

    public boolean getRoomList(long beginIndex, long count) {

        return mBizJni.getRoomList(beginIndex, count);
    }

    public boolean dropRoomInfoCache() {

        return mBizJni.dropRoomInfoCache();
    }

    public boolean getReplayInfoList(long beginIndex, long count) {
        return true;
    }

    public boolean dropReplayInfoCache() {
        return true;
    }

    public boolean setTestServer(String serverAddress, int port) {
        return true;
    }

    public boolean setTestBaseUrl(String baseUrl) {
        return true;
    }

    public boolean setTestEnv(boolean bTest) {
        return true;
    }

    public boolean getStreamList() {
        return mBizJni.getStreamList();
    }

    public boolean reportStreamState(boolean isActive, String streamID, String userID) {
        return mBizJni.reportStreamState(isActive, streamID, userID);
    }

    public long sendRelayBroadcastCustomMsg(String message, int length) {

        return mBizJni.sendRelayBroadcastCustomMsg(message, length);
    }

    /**
     * Delegates to createLog, so it returns false for a null context or for a log directory that
     * cannot be created.
     */
    public boolean setLogLevel(Context context,  int logLevel, String logPath) {

        return createLog(context, logLevel, logPath);
    }

    public boolean setNetType(int netType) {
        return true;
    }


    // ================================================= private =======================================================

    private BizJni mBizJni;
    private BizCallback mBizCallback;      // 业务回调
    private BizRoomListCallback mBizRoomListCallback;   // 直播列表业务回调
    /**
     * Shared by every forwarding callback to move delivery onto the main thread.
     */
    private Handler mUIHandler;

    private static final String TAG = "BizLiveRoom";


    /**
     * Chooses the directory in this order: a non-empty logPath, then the app's external files
     * directory if external storage is mounted, then the internal files directory.
     */
    private boolean createLog(Context context, int logLevel, String logPath) {
        boolean bResult = false;
        if (context == null)
            return bResult;

        File fileLogDir = null;


        if (!TextUtils.isEmpty(logPath)) {  //设置了日志路径
            fileLogDir = new File(logPath);
        } else {
            // getExternalFilesDir can still return null, which is why the result is checked before
            // use.
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            if (sdCardExist) {
                File fileTmpLogDir = context.getExternalFilesDir(null);

                if (fileTmpLogDir != null) {
                    String tmpLogDirPath  = fileTmpLogDir.getAbsolutePath();
                    if (!TextUtils.isEmpty(tmpLogDirPath)) {
                        fileLogDir = new File(tmpLogDirPath);
                    }
                }
            }

            // Reached when storage is not mounted or the external directory or its path was
            // unusable.
            if (fileLogDir == null) {
                File fileFilesDir = context.getFilesDir();

                if (fileFilesDir != null) {
                    String filesDirPath = fileFilesDir.getAbsolutePath();

                    if (!TextUtils.isEmpty(filesDirPath)) {
                        fileLogDir = new File(filesDirPath);
                    }
                }

            }
        }

        if (fileLogDir != null) {

            if (!fileLogDir.exists()) {
                // The result of mkdirs is ignored; existence is checked again, so a directory that
                // could not be created makes the method return false.
                fileLogDir.mkdirs();

                if (!fileLogDir.exists())
                    return bResult;
            }

            // clamp logLevel
            if (logLevel < 0)
                logLevel = 0;
            else if (logLevel > 4)
                logLevel = 4;

            // The level has already been clamped to 0..4, matching BizLogLevel GRIEVOUS..DEBUG, so
            // -2 is sent as 0 and 9 as 4. The native result becomes the return value.
            bResult = mBizJni.setLogLevel(logLevel, fileLogDir.toString());

        }


        return bResult;
    }


    // ================================================= BizJNICallback =======================================================

    public void onLoginRoom(final int errCode, final long roomKey, final long serverKey) {

        // Arguments are final so the runnable can capture them; posting moves delivery off the
        // native callback thread.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable because the listener may change between posting and
                // running.
                if (mBizCallback != null) {
                    mBizCallback.onLoginRoom(errCode, roomKey, serverKey);
                }
            }
        });
    }

    public void onLeaveRoom(final int errCode) {
        // 这里也不在 UI 线程
    }

    public void onDisconnected(final int errCode, final long roomKey, final long serverKey) {
        // 这里也不在 UI 线程
    }

    public void onKickOut(final int errCode, final String reason) {
        // 这里也不在 UI 线程
    }

    public void onRoomUserUpdate(final BizUser[] listUser, final int len, final int flag) {
        // 这里也不在 UI 线程
    }

    public void onRoomUserCountUpdate(final int userCount) {
        // 这里也不在 UI 线程
    }


    public void onGetRoomList(final int errCode, final int total, final int beginIndex, final BizRoom[] listRoom, final int len) {

        // Sent to the room-list listener, which is kept apart from mBizCallback.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBizRoomListCallback != null) {
                    mBizRoomListCallback.onGetRoomList(errCode, total, beginIndex, listRoom, len);
                }
            }
        });

    }

    public void onStreamCreate(final String streamID, final String url) {

        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBizCallback != null) {
                    mBizCallback.onStreamCreate(streamID, url);
                }
            }
        });
    }

    public void onStreamUpdate(final BizStream[] listStream, final int flag) {

        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBizCallback != null) {

                    // flag 0 goes to onStreamAdd and 1 to onStreamDelete; any other value is
                    // dropped without a callback.
                    if (flag == 0) {    // 增加列表
                        mBizCallback.onStreamAdd(listStream);
                    } else if (flag == 1) { // 删除列表

                        mBizCallback.onStreamDelete(listStream);
                    }


                }
            }
        });
    }
    public void onUploadCutomFile(final int errCode, final String key, final long roomKey, final long serverKey) {
        // 这里也不在 UI 线程
    }

    public void onSendMsg(final int errCode, final int msgType, final String content) {
        // 这里也不在 UI 线程
    }

    public void onReceiveMsg(final int type, final String data) {


        // Forwarded unchanged, on the main thread like the other forwarded events.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBizCallback != null) {
                    mBizCallback.onReceiveMsg(type, data);
                }
            }
        });


    }

}
