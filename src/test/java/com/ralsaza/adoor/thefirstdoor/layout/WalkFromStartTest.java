/*
 * A Robolectric test walks by touch alone from the guide screen through consent, broker and client
 * login, code sign-in, all six main tabs and the publish menu, drawing with native graphics on a
 * 360×740 dp screen. touch() sends a down and an up event at a view's centre through its root
 * view, so the hierarchy's own hit-testing decides which control takes the tap. After each step,
 * assertControls() walks the whole view tree: every visible view with a click listener, and every
 * edit, must have a size and fit inside the window unless a scrolling ancestor, found by moves(),
 * can bring it on screen.
 */
package com.ralsaza.adoor.thefirstdoor.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.CustomerPublishActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LeadActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * From the first screen by touch on a 360×740 phone: the guide, the consent, sign-in, the main screen's six tabs and
 * the publish menu. Each touch lands on its control, and every control a screen shows has a size and lies on the
 * screen (or in a list, pager or scroller that brings it there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {

    /** A finger's tap: down and up at the control's middle, sent to its window as the screen sends them. */
    private static void touch(View v) {
        // Pending layout runs first, so the location read next is current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a view at (20,100) sized 80×40 is tapped at (60,120).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching at the root lets a view overlapping the control take the tap instead, which
        // is what the test wants to catch.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, making it a tap rather than a drag
        // or a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers and whatever they post before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean moves(View v) {
        // Walks up until a parent is not a View, which is where the root view hands over to the
        // window.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AdapterView
                    || p instanceof ViewPager || p instanceof android.support.v7.widget.RecyclerView) return true;
        }
        return false;
    }

    /** Every shown control (a view with a click listener, or an edit) has a size and, unless it scrolls, lies in the window. */
    private static void assertControls(String screen, View v) {
        // A hidden view's whole subtree is skipped, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            String name = screen + " " + v.getClass().getSimpleName()
                    + (v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId()));
            assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            View root = v.getRootView();
            // The bounds are checked against the root view's size; a control inside a scroller,
            // list, pager or recycler passes even when it is off screen.
            assertTrue(name + " at " + at[0] + "," + at[1] + " is off the screen", moves(v) || (at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) assertControls(screen, ((ViewGroup) v).getChildAt(i));
        }
    }

    private static void pause(long ms) throws Exception {
        // Waits at least ms of wall time, expressed as an AppHost.await condition.
        long end = System.currentTimeMillis() + ms;
        AppHost.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void fromTheGuideThroughSignInToEveryTabAndThePublishMenu() throws Exception {
        AppHost.settle();
        // Every media source reports a length of 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager guide = lead.findViewById(R.id.lead_viewpager);
        // Jumps straight to the guide's last page with no animation, where the login control is.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        View last = ((FragmentPagerAdapter) guide.getAdapter()).getItem(guide.getAdapter().getCount() - 1).getView();
        assertControls("guide", last);
        touch(last.findViewById(R.id.login_app));
        Activity login = AppHost.next(lead);
        assertTrue(login instanceof LoginActivity);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertControls("consent", consent.getWindow().getDecorView());
        // Tapping no_tv must close the consent dialog.
        touch(consent.findViewById(R.id.no_tv));
        assertFalse(consent.isShowing());

        View screen = login.getWindow().getDecorView();
        // Both login modes are shown in turn, so each layout's controls are checked.
        touch(login.findViewById(R.id.jinjiren));
        assertControls("broker login", screen);
        touch(login.findViewById(R.id.kanfang));
        assertControls("client login", screen);
        touch(login.findViewById(R.id.agree));
        touch(login.findViewById(R.id.login_phone));
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        touch(login.findViewById(R.id.getCode));
        // Waits until a code has been issued for this number, then types it in.
        AppHost.await(() -> AppHost.smsCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.code)).setText(AppHost.smsCode("13800000001"));
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        touch(login.findViewById(R.id.login));
        ADoorActivity main = (ADoorActivity) AppHost.next(login);

        RadioGroup tabs = main.findViewById(R.id.adoor_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            touch(tabs.getChildAt(i));
            // The checked button must be the child that was touched, which proves the touch
            // reached that tab.
            assertEquals("tab " + i + " taken by a touch", tabs.getChildAt(i).getId(), tabs.getCheckedRadioButtonId());
            pause(1500); // the replies that fill the page
            assertControls("tab " + i, main.getWindow().getDecorView());
        }
        // The publish button must open the publish menu, whose controls are checked last.
        touch(main.findViewById(R.id.adoor_publish));
        Activity publish = AppHost.next(main);
        assertTrue(publish instanceof CustomerPublishActivity);
        assertControls("publish menu", publish.getWindow().getDecorView());
    }
}
