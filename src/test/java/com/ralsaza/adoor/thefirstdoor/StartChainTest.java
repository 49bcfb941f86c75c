/*
 * Drives the app's launch path under Robolectric: the guide pager, the consent dialog that runs
 * the application's init, the splash and advert screens, the update offer, and phone, WeChat and
 * broker sign-in. Each test builds a screen with Robolectric.buildActivity and follows the intent
 * that screen starts through AppHost.next. State passes between screens through PreferencesUtils
 * keys such as is_first_lead, app_token and isBroker. The login helpers must run in order: reach
 * the login screen with loginScreen, wait for a fresh code with requestCode, then type the code
 * and tap with submit.
 */
package com.ralsaza.adoor.thefirstdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.activity.BindingInActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LeadActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SWebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingPersonInfoAct;
import com.ralsaza.adoor.thefirstdoor.activity.StartActivty;
import com.ralsaza.adoor.thefirstdoor.activity.ThreePartyLoginAct;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The guide, privacy consent, splash, new version, phone login, WeChat sign-in and broker login: the start chain from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * The application under test, cast to the app's own class so tests can read its preferences
     * and check getMoccaApi, which stays null until init has run.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        AppHost.settle();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The device plays the guide's music; Robolectric needs to be told it can.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The returned address is discarded, so only the call's effect on AppHost.SERVER counts,
        // and it happens before any screen is built.
        AppHost.SERVER.url();
    }

    /**
     * The same consent step the other test classes use, with AppHost.consent's return value
     * dropped; loginScreen calls it so init has run before the launch chain starts.
     */
    private void consent() throws Exception {
        AppHost.consent();
    }

    @Test
    public void firstRunShowsFiveGuidePagesAndTheLastLeadsToLogin() throws Exception {
        // setup() takes the guide through create, start and resume before its pager is inspected;
        // the page count of 5 comes from the pager's adapter.
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager pager = (ViewPager) lead.findViewById(R.id.lead_viewpager);
        assertEquals(5, pager.getAdapter().getCount());

        // Index 4 is the fifth and last guide page; the main looper is idled so the pager's
        // pending work for that page runs before its view is looked up and its login_app button
        // tapped.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.login_app).performClick();

        // The tap records is_first_lead as true and starts the login screen; with the flag true, a
        // later launch goes from the guide straight to the splash, as the next tests show.
        assertTrue(PreferencesUtils.getBoolean(lead, "is_first_lead", false));
        assertTrue(AppHost.next(lead) instanceof LoginActivity);
    }

    @Test
    public void theGuidesMusicIsHeardAgainWhenADialogOverItCloses() throws Exception {
        ActivityController<LeadActivity> guide = Robolectric.buildActivity(LeadActivity.class).setup();
        // mPlayer is private, so it is read by reflection and wrapped in its Robolectric shadow to
        // see the volumes the activity sets.
        java.lang.reflect.Field player = LeadActivity.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        ShadowMediaPlayer music = shadowOf((MediaPlayer) player.get(guide.get()));
        guide.pause(); // a dialog covers the guide: paused, not stopped
        // A delta of 0 requires the left volume to be exactly zero while paused; after resume,
        // both channels only need to be above zero, not a particular level.
        assertEquals(0f, music.getLeftVolume(), 0f);

        guide.resume();
        assertTrue(music.getLeftVolume() > 0f && music.getRightVolume() > 0f);
    }

    @Test
    public void consentRunsInitAndUntilThenNothingStarts() throws Exception {
        // First run: the guide's last page leads to the login screen, which asks first.
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager pager = (ViewPager) lead.findViewById(R.id.lead_viewpager);
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.login_app).performClick();
        assertTrue(AppHost.next(lead) instanceof LoginActivity);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Not agreed (or refused): init() has not run, so no SDK, client or API is set up.
        assertNull(app.getMoccaApi());
        // is_first_load is read with default false, so this also passes when the key was never
        // written; it only turns true after the dialog's tap.
        assertFalse(PreferencesUtils.getBoolean(app, "is_first_load", false));

        // The tap on no_tv is the choice that, as the assertions below show, runs init: the API
        // object exists, is_first_load is stored true and the dialog is dismissed.
        hint.findViewById(R.id.no_tv).performClick();

        assertNotNull(app.getMoccaApi());
        assertTrue(PreferencesUtils.getBoolean(app, "is_first_load", false));
        assertFalse(hint.isShowing());
        // The agreements and the other H5 pages are served where the setting points the app.
        assertEquals(System.getProperty("thefirstdoor.server"), AppConstant.WAP);
        assertEquals(System.getProperty("thefirstdoor.server") + "#/", AppConstant.WEBVIEW);
    }

    @Test
    public void laterLaunchShowsTheAdvertThenLoginWithoutTokenAndHomeWithOne() throws Exception {
        // Consent is given first, so this launch starts past the first-run dialog; is_first_lead
        // set to true makes the guide hand over straight to the splash.
        consent();
        PreferencesUtils.putBoolean(app, "is_first_lead", true);
        Activity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        // Each AppHost.next builds the screen the previous one started: the guide, then
        // StartActivty, then the SWebActivity advert.
        Activity splash = AppHost.next(lead);
        assertTrue(splash instanceof StartActivty);
        Activity advert = AppHost.next(splash);
        assertTrue(advert instanceof SWebActivity);
        // The back key on the advert is what moves on; with no app_token stored, it lands on the
        // login screen.
        advert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppHost.next(advert) instanceof LoginActivity);

        // A token from a real login against the test server is stored, and the chain is replayed
        // from a new guide. next(next(...)) skips the splash check and lands on the advert again,
        // whose back key now opens ADoorActivity.
        PreferencesUtils.putString(app, "app_token", AppHost.login("13800000001", "client"));
        Activity again = AppHost.next(AppHost.next(Robolectric.buildActivity(LeadActivity.class).setup().get()));
        assertTrue(again instanceof SWebActivity);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppHost.next(again) instanceof ADoorActivity);
    }

    @Test
    public void aNewerVersionIsOfferedOnTheMainScreenAndItsDownloadStarts() throws Exception {
        // The version entry lives in the shared server store's config, so raising latest here
        // changes what the app's version check is told.
        JsonObject version = AppHost.SERVER.store.config.getAsJsonObject("version");
        version.addProperty("latest", "2.0.0");
        try {
            consent(); // init() asks 1172 whether this version is the newest
            // isUpdate is written when the server's answer arrives, not during consent, so it is
            // polled with await rather than asserted at once.
            AppHost.await(() -> PreferencesUtils.getBoolean(app, "isUpdate", false));
        } finally {
            // This is restored in finally so later tests that share the store are not offered an
            // update, even when the wait above fails.
            version.addProperty("latest", "1.0.0");
        }
        // With a broker's token stored, the main screen opens directly, and the update offer
        // appears on it as the application's latest PopupWindow.
        PreferencesUtils.putString(app, "app_token", AppHost.login("13800000003", "broker"));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());

        // The offer's yes button starts DownAppActivity, which must have enqueued the download
        // checked below as request 0.
        pop.getContentView().findViewById(R.id.yes).performClick();
        Activity download = AppHost.next(home);
        assertTrue(download instanceof DownAppActivity);
        DownloadManager manager = (DownloadManager) download.getSystemService(Context.DOWNLOAD_SERVICE);
        // The enqueued request's URI must be the update_url the server store holds in the same
        // version entry.
        assertEquals(Uri.parse(Store.str(version, "update_url")), shadowOf(shadowOf(manager).getRequest(0)).getUri());
    }

    /** A later launch without a session: launcher → splash → advert, whose back leads to the login screen. */
    private LoginActivity loginScreen() throws Exception {
        // Consent, the skip-guide flag and an empty token together send the launch chain through
        // splash and advert to the login screen, whatever earlier tests left stored.
        consent();
        PreferencesUtils.putBoolean(app, "is_first_lead", true);
        PreferencesUtils.putString(app, "app_token", "");
        Activity advert = AppHost.next(AppHost.next(Robolectric.buildActivity(LeadActivity.class).setup().get()));
        advert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LoginActivity login = (LoginActivity) AppHost.next(advert);
        login.findViewById(R.id.cLayoutAgree).performClick();
        login.findViewById(R.id.bLayoutAgree).performClick();
        return login;
    }

    private void requestCode(Activity screen, String phone) throws Exception {
        String before = AppHost.SERVER.lastCode(phone); // another test may have logged this phone in
        ((EditText) screen.findViewById(R.id.login_phone)).setText(phone);
        screen.findViewById(R.id.getCode).performClick();
        // The wait ends only when the server holds a code for this phone that differs from the one
        // seen before the tap. For example, if before was 1234 and the server still reports 1234,
        // polling goes on, so a stale code from an earlier test is never typed.
        AppHost.await(() -> AppHost.SERVER.lastCode(phone) != null && !AppHost.SERVER.lastCode(phone).equals(before));
    }

    /**
     * Shared by every code-login screen, because only the ids differ: R.id.code with R.id.binding
     * on the binding screen, or login_auth_code with login_authorization on the broker screen.
     */
    private void submit(Activity screen, int codeField, String code, int button) throws Exception {
        ((EditText) screen.findViewById(codeField)).setText(code);
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        screen.findViewById(button).performClick();
    }

    private void submit(LoginActivity login, String code) throws Exception {
        submit(login, R.id.code, code, R.id.login);
    }

    @Test
    public void phoneLoginAsClientAndAsBrokerAndAWrongCodeShowsTheServersMessage() throws Exception {
        // Each call to loginScreen builds a fresh launch chain, so the three parts of this test
        // run on three separate login screens.
        LoginActivity login = loginScreen();
        requestCode(login, "13800000009");
        submit(login, "0");
        // The wrong code comes back as the server's error text in a toast; await is used because
        // the reply is asynchronous, and the empty app_token afterwards shows the failed attempt
        // stored nothing.
        AppHost.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PreferencesUtils.getString(login, "app_token", ""));

        // A new client has no profile yet and is sent to fill it in.
        submit(login, AppHost.SERVER.lastCode("13800000009"));
        // The right code for a new client leads to SettingPersonInfoAct instead of home, and only
        // then is a token stored.
        assertHandedTheAccountsSexAndAvatar(login);
        assertFalse(PreferencesUtils.getString(login, "app_token", "").isEmpty());

        LoginActivity broker = loginScreen();
        // jinjiren puts the screen in broker mode before the code is requested; this broker
        // account then goes home, and isBroker is stored true.
        broker.findViewById(R.id.jinjiren).performClick();
        requestCode(broker, "13800000002");
        submit(broker, AppHost.SERVER.lastCode("13800000002"));
        assertTrue(AppHost.next(broker) instanceof ADoorActivity);
        assertTrue(PreferencesUtils.getBoolean(broker, "isBroker", false));

        // In broker mode, an account that is no broker and has no profile yet.
        LoginActivity notBroker = loginScreen();
        // In the same broker mode, this account gets the profile screen rather than home, as the
        // helper checks.
        notBroker.findViewById(R.id.jinjiren).performClick();
        requestCode(notBroker, "13800000042");
        submit(notBroker, AppHost.SERVER.lastCode("13800000042"));
        assertHandedTheAccountsSexAndAvatar(notBroker);
    }

    @Test
    public void weChatSignInBindsAPhoneOnceAndThenGoesStraightHome() throws Exception {
        // The WeChat identity is set through this system property and stays the same for both
        // sign-ins below; it is cleared in finally so later tests do not sign in with it.
        System.setProperty("thefirstdoor.wechat.identity",
                "{\"openid\":\"wx-openid-9\",\"unionid\":\"u9\",\"name\":\"小周\",\"iconurl\":\"\"}");
        try {
            LoginActivity login = loginScreen();
            login.findViewById(R.id.weixin).performClick();
            // The first WeChat sign-in opens BindingInActivity, where the phone is verified with a
            // code and the R.id.binding button.
            Activity binding = AppHost.next(login);
            assertTrue(binding instanceof BindingInActivity);
            requestCode(binding, "13800000008");
            submit(binding, R.id.code, AppHost.SERVER.lastCode("13800000008"), R.id.binding);
            assertHandedTheAccountsSexAndAvatar(binding);
            assertFalse(PreferencesUtils.getString(binding, "app_token", "").isEmpty());

            LoginActivity again = loginScreen();
            again.findViewById(R.id.weixin).performClick();
            // The second sign-in with the same identity goes straight to the main screen and
            // stores the phone bound earlier under mobile.
            assertTrue(AppHost.next(again) instanceof ADoorActivity);
            assertEquals("13800000008", PreferencesUtils.getString(again, "mobile", ""));
        } finally {
            System.clearProperty("thefirstdoor.wechat.identity");
        }
    }

    /** The profile screen a new account is sent to is handed the account's own sex and avatar. */
    private static void assertHandedTheAccountsSexAndAvatar(Activity from) throws Exception {
        // The started intent must target SettingPersonInfoAct. The expected extras come from the
        // server's user record for the token the screen stored, so each one is checked against the
        // account's own data rather than fixed text.
        android.content.Intent profile = AppHost.started(from);
        assertEquals(SettingPersonInfoAct.class.getName(), profile.getComponent().getClassName());
        JsonObject u = AppHost.user(PreferencesUtils.getString(from, "app_token", ""));
        assertEquals(Store.str(u, "nickname"), profile.getStringExtra("nickname"));
        assertEquals(Store.str(u, "sex"), profile.getStringExtra("sex"));
        assertEquals(Store.str(u, "avatar"), profile.getStringExtra("avatar"));
    }

    @Test
    public void theBrokerLoginScreenLogsABrokerIn() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.jinjiren).performClick(); // the link is offered in broker mode
        // ralsaza opens ThreePartyLoginAct, whose code field and button have their own ids, as
        // passed to submit below.
        login.findViewById(R.id.ralsaza).performClick();
        Activity broker = AppHost.next(login);
        assertTrue(broker instanceof ThreePartyLoginAct);
        requestCode(broker, "13800000003");
        submit(broker, R.id.login_auth_code, AppHost.SERVER.lastCode("13800000003"), R.id.login_authorization);
        assertTrue(AppHost.next(broker) instanceof ADoorActivity);
        assertFalse(PreferencesUtils.getString(broker, "app_token", "").isEmpty());
    }

    @Test
    public void aWrongCodeOnTheBrokerLoginScreenCanBeCorrectedAndSentAgain() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.jinjiren).performClick();
        login.findViewById(R.id.ralsaza).performClick();
        Activity broker = AppHost.next(login);
        requestCode(broker, "13800000003");
        // Code "0" is wrong; the screen must show the error toast and leave its button usable for
        // a second try.
        submit(broker, R.id.login_auth_code, "0", R.id.login_authorization);
        AppHost.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A finger's tap reaches the button only while it is clickable.
        assertTrue(broker.findViewById(R.id.login_authorization).isClickable());

        // The correct code, sent from the same screen, now logs in and opens the main screen.
        submit(broker, R.id.login_auth_code, AppHost.SERVER.lastCode("13800000003"), R.id.login_authorization);
        assertTrue(AppHost.next(broker) instanceof ADoorActivity);
    }
}
