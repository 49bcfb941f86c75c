package com.ralsaza.adoor.thefirstdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.LookHouseFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The picture command (README): logs in as a client and then as a broker through the login screen
 * against the backend stand-in, opens the main screen's 看房 tab, the Me page and the settings as a
 * user does, at 360×780 dp, and writes target/lookhouse.png, target/me-client.png,
 * target/settings.png and target/me-broker.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppPictures {

    @Test
    public void pictures() throws Exception {
        AppHost.consent();
        ADoorActivity main = login("13800000001", R.id.kanfang, R.id.cLayoutAgree);
        tab(main, 3, LookHouseFragment.class);
        write(main, "lookhouse");
        Fragment me = tab(main, 5, MMySelfFragment.class);
        write(main, "me-client");
        me.getView().findViewById(R.id.zhanghu).performClick();
        write(AppHost.next(main), "settings");

        main = login("13800000002", R.id.jinjiren, R.id.bLayoutAgree);
        tab(main, 5, MMySelfFragment.class);
        write(main, "me-broker");
    }

    /** Logs in on the login screen with the SMS code the backend sent; returns the main screen it opens. */
    private static ADoorActivity login(String phone, int ident, int agree) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(ident).performClick();
        login.findViewById(agree).performClick();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.getCode).performClick();
        AppHost.await(() -> AppHost.SERVER.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.code)).setText(AppHost.SERVER.lastCode(phone));
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        login.findViewById(R.id.login).performClick();
        return (ADoorActivity) AppHost.next(login);
    }

    /** Taps the main screen's tab with this index and waits for its page (of this type) to be laid out. */
    private static Fragment tab(ADoorActivity main, int index, Class<? extends Fragment> type) throws Exception {
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.adoor_tabs);
        tabs.getChildAt(index).performClick();
        Fragment[] page = new Fragment[1];
        AppHost.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.getView().getWidth() > 0) page[0] = f;
            }
            return page[0] != null;
        });
        long end = System.currentTimeMillis() + 1500; // replies that fill the page
        AppHost.await(() -> System.currentTimeMillis() > end);
        return page[0];
    }

    private static void write(Activity screen, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
