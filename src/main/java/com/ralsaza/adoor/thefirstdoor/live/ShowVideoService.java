/*
 * Runs an unbound background service that puts a small window over other apps and plays a video
 * inside it. onCreate builds the window, sizes and positions it from the display size, and starts
 * playback from the path stored under the "path" preference. onDestroy removes the window again,
 * so the service must be stopped to take it off screen.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class ShowVideoService extends Service {
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private LinearLayout mFloatLayout;
    VideoView videoview;
    private static final String TAG = "ShowVideoService";

    TextView house_type;
    private LinearLayout relative_house;

    public ShowVideoService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        createFloatView();


    }

    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        // The window is added through the application context so that it belongs to the service
        // and not to an activity.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(getApplicationContext().WINDOW_SERVICE);
        // 设置window type
        wmParams.type = LayoutParams.TYPE_PHONE;
        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        // 调整悬浮窗口至左上角
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值
        int width = mWindowManager.getDefaultDisplay().getWidth();
        int height = mWindowManager.getDefaultDisplay().getHeight();
        // x is set to the full display width, which places the window's left edge at the right
        // side of the screen.
        wmParams.x = width;
        Log.i("aaaaaaaaa","width=="+width+"     height=="+height);
        // The vertical offset is picked by display height. For example, 2560 gives 1610 and 1920
        // gives 920. With 1280, integer division gives 1280/13 = 98, so y = 1280 - 658 = 622.
        if (height>=2560) {
            wmParams.y = height-950;
        }else if (height>1280){
            wmParams.y = height-1000;
        }else{
            wmParams.y = height-(height/13+560);
        }
        Log.i("aaaaaaaaa","wmParams.x=="+wmParams.x+"     wmParams.y=="+wmParams.y);

        // 设置悬浮窗口长宽数据
        wmParams.width = LayoutParams.WRAP_CONTENT;
        wmParams.height = LayoutParams.WRAP_CONTENT;
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        // 获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.activity_show_video,
                null);
        // 添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);
        videoview = (VideoView) mFloatLayout.findViewById(R.id.videoview);
        videoview.requestFocus();

        // An empty default path is used when no path has been saved.
        videoview.setVideoPath(PreferencesUtils.getString(this,"path",""));
        videoview.start();
        // Measuring with unspecified specs makes the layout compute its natural size for the
        // wrap-content window.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window is removed only if createFloatView got as far as creating the layout.
        if(mFloatLayout != null)
        {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatLayout);
        }

    }

}
