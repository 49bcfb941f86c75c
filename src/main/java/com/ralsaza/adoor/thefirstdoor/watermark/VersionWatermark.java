/*
 * Hooks the app's activity lifecycle so that each activity, when it resumes, gets a full-size
 * VersionWatermarkView added on top of its window's decor view. The view is tagged, and the tag is
 * checked on every later resume, so each window holds only one watermark. install must be called
 * once with the Application; every other lifecycle callback is left empty.
 */
package com.ralsaza.adoor.thefirstdoor.watermark;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the version watermark over every screen of the app.
 */
public final class VersionWatermark {

    /**
     * Tag that marks the added watermark view, so that a later resume of the same activity can
     * find it.
     */
    private static final String TAG = "version_watermark";

    private VersionWatermark() {
    }

    /**
     * Each call registers a further listener, so calling it twice would run the check twice per
     * resume, though the tag still keeps one view per window.
     */
    public static void install(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Added on resume, not on create, so that screens can still request window
                // features before their content is set.
                View decor = activity.getWindow().getDecorView();
                // The decor view is usually a ViewGroup; if it isn't, nothing is added. The tag
                // lookup stops a second view being added each time the activity comes back from
                // the background.
                if (decor instanceof ViewGroup && decor.findViewWithTag(TAG) == null) {
                    View mark = new VersionWatermarkView(activity);
                    mark.setTag(TAG);
                    ((ViewGroup) decor).addView(mark, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
