/*
 * Drives the app's screens under Robolectric against the server held in AppHost.SERVER, then reads
 * that server's Store to check what each screen saved. Each case signs in or logs in through the
 * login screen. It then walks from screen to screen with AppHost.next or AppHost.started, hands
 * activity results back by hand through answer, and uses AppHost.await to wait for work finished
 * off the main thread. setUp runs before every case and points external storage and the
 * FileProvider roots at the app's own storage, so camera file addresses resolve to real files. The
 * cases cover the first profile, broker certification, real-name checks, the settings pages,
 * feedback and appeals.
 */
package com.ralsaza.adoor.thefirstdoor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AboutUsActivity;
import com.ralsaza.adoor.thefirstdoor.activity.CertifyActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ComplainActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ConventionActivity;
import com.ralsaza.adoor.thefirstdoor.activity.EditSelfActivity;
import com.ralsaza.adoor.thefirstdoor.activity.FeedbackActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingPersonInfoAct;
import com.ralsaza.adoor.thefirstdoor.activity.UseHelpActivity;
import com.ralsaza.adoor.thefirstdoor.activity.phone.TakePhotoActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.BrokerVerifyActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDcardInviadActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import server.Store;

/** The first profile, broker certification, real name, settings, feedback and appeal. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Replaced before every case by setUp, so each case works on the application AppHost.consent
     * hands back.
     */
    private MyApplication app;
    /**
     * The server's store, shared with the code that answers requests; every read in this class
     * holds its lock and copies rows out before releasing it.
     */
    private final Store store = AppHost.SERVER.store;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        // As on a device, the app's external files lie on the external storage (Robolectric keeps
        // them apart); the support FileProvider keeps the roots it parsed first in a static cache,
        // which a fresh process starts without.
        File appFiles = app.getExternalFilesDir(null); // <storage>/Android/data/<package>
        // The three getParentFile steps strip the Android/data/<package> suffix named in the
        // comment above, so the storage root becomes the directory that contains the app's files;
        // the camera step later resolves its output file under this root.
        ShadowEnvironment.setExternalStorageDirectory(appFiles.getParentFile().getParentFile().getParentFile().toPath());
        // Clears the private static sCache by reflection, so the next FileProvider lookup parses
        // its roots against the storage root set just above instead of reusing a path cached by an
        // earlier case; a renamed field would fail here with NoSuchFieldException.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The rows of a table that this user added. */
    private JsonObject last(String table, String token) {
        // Scans the whole table in store order and keeps overwriting found, so the row returned is
        // the last matching one; it returns null when the user has no row, and a deep copy so
        // callers can read it after the lock is gone.
        synchronized (store) {
            JsonObject found = null;
            // Example: if this user has two feedback rows, the loop passes both and the second,
            // later one is returned.
            for (JsonObject row : store.table(table)) if (Store.str(row, "app_uid").equals(Store.str(store.userOf(token), "id"))) found = row;
            return found == null ? null : found.deepCopy();
        }
    }

    /**
     * Fails the case unless the latest popup window is showing; with no popup at all, pop is null
     * and the call throws instead.
     */
    private static View popup(MyApplication app) {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** Waits for a popup holding the view with this id; returns its content. */
    private static View awaitPopup(MyApplication app, int id) throws Exception {
        // Popups often open only after a server reply, so this polls until the latest one is
        // showing and already contains the wanted view; popup then reads that same latest window.
        AppHost.await(() -> {
            PopupWindow pop = shadowOf(app).getLatestPopupWindow();
            return pop != null && pop.isShowing() && pop.getContentView().findViewById(id) != null;
        });
        return popup(app);
    }

    /** A camera-sized photo, as JPEG bytes (noise, so it stays large). */
    private static byte[] photo() throws Exception {
        // Random pixels at 1200x900 compress badly, so the JPEG stays big; seed 14 makes the bytes
        // the same on every run, and certification relies on this size to show that uploads were
        // shrunk.
        BufferedImage img = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(14);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** Answers the screen's request for an activity result with this result, as Android does when it returns. */
    private static void answer(Activity screen, Intent request, int code, Intent data) {
        // Robolectric matches the request intent to the request code the screen used, so the
        // intent passed here must be the very one AppHost.started returned.
        shadowOf(screen).receiveResult(request, code, data);
    }

    @Test
    public void firstLoginSetsUpTheProfileWithACameraPhotoAndOpensTheMainScreen() throws Exception {
        // Granting the camera permission up front keeps the profile screen from stopping at a
        // runtime permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cLayoutAgree).performClick();
        login.findViewById(R.id.bLayoutAgree).performClick();
        String phone = "13800001450";
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.getCode).performClick();
        // Polls the server until it has recorded a code for this phone, which happens only once
        // the getCode request has reached it.
        AppHost.await(() -> AppHost.SERVER.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.code)).setText(AppHost.SERVER.lastCode(phone));
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        login.findViewById(R.id.login).performClick();
        Activity profile = AppHost.next(login);
        assertTrue(profile instanceof SettingPersonInfoAct);
        // The login saves its token under app_token; the store lookups below find the user by it.
        String token = PreferencesUtils.getString(app, "app_token", "");

        // Three taps on finish show the order of checks: with nothing filled the info toast comes
        // first, and once sex and name are set the photo toast comes next.
        profile.findViewById(R.id.btnFinish).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.female).performClick();
        EditText name = (EditText) profile.findViewById(R.id.name);
        name.setText("小林");
        profile.findViewById(R.id.btnFinish).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.ImgPortrait).performClick();
        popup(app).findViewById(R.id.item_popupwindows_camera).performClick();
        Intent take = AppHost.started(profile);
        assertEquals(TakePhotoActivity.class.getName(), take.getComponent().getClassName());
        // Robolectric does not launch started activities, so the camera screen is built by hand
        // from the intent the profile screen asked for.
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, take).setup().get();
        Intent shot = AppHost.started(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera app writes the picture where it was asked to (the file behind the app's
        // FileProvider address, "external" = the external storage), then reports OK.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("external", output.getPathSegments().get(0));
        // Example: an output path of /external/a/b.jpg loses its /external/ prefix and becomes
        // <storage root>/a/b.jpg, under the root set in setUp.
        File picture = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(photo());
        }
        // The camera result carries no data, because the picture was already written to
        // EXTRA_OUTPUT; the camera screen then finishes and its own result is passed on to the
        // profile screen.
        answer(camera, shot, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        answer(profile, take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // An images row for this user appears only once the upload has been handled, which shows
        // the photo went up before finish is tapped.
        AppHost.await(() -> {
            synchronized (store) {
                return store.find("images", "uid", Store.str(store.userOf(token), "id")) != null;
            }
        });
        AppHost.settle(); // the reply reaches the screen
        name.setText(" "); // a blank nickname is refused
        profile.findViewById(R.id.btnFinish).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        name.setText("小林");
        profile.findViewById(R.id.btnFinish).performClick();
        // With name, sex and photo all valid, finish opens the main screen and the user row is
        // marked complete.
        assertTrue(AppHost.next(profile) instanceof ADoorActivity);
        JsonObject u = AppHost.user(token);
        assertTrue(Store.bool(u, "is_fin"));
        assertEquals("female", Store.str(u, "sex"));
        assertEquals("小林", Store.str(u, "nickname"));
        synchronized (store) {
            // The avatar saved for the user must be the URL of the image this user uploaded.
            assertEquals(Store.str(store.find("images", "uid", Store.str(u, "id")), "url"), Store.str(u, "avatar"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aClientAppliesForBrokerCertificationWithTwoCardPhotos() throws Exception {
        // Signs in as a client phone and returns the token the screens will use.
        String token = AppHost.signIn("13800001400", "client");
        Activity certify = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.dingfang);
        assertTrue(certify instanceof CertifyActivity);
        AppHost.settle(); // 1065's reply reaches the screen (the layout starts with the same word)
        assertEquals("未认证", AppHost.text(certify, R.id.tv_certify_status));
        // Both storage permissions are granted so that choosing from the gallery is not held up by
        // a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", Manifest.permission.WRITE_EXTERNAL_STORAGE);

        certify.findViewById(R.id.btn_certify).performClick();
        Intent open = AppHost.started(certify);
        BrokerVerifyActivity verify = Robolectric.buildActivity(BrokerVerifyActivity.class, open).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("冯丽");
        byte[] card = photo();
        // Runs once for each card side, feeding the same JPEG bytes both times.
        for (int side : new int[]{R.id.iv_postive, R.id.iv_nagetive}) {
            AppHost.reach(verify.findViewById(side)).performClick();
            popup(app).findViewById(R.id.item_popupwindows_Photo).performClick();
            Intent pick = AppHost.started(verify);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The gallery answers with a content address of the picture it holds.
            Uri picked = Uri.parse("content://media/external/images/media/" + side);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(card));
            answer(verify, pick, Activity.RESULT_OK, new Intent().setData(picked));
            // Counts the uploads expected so far: after the front side it is 1, after the back
            // side 1 + 1 = 2, and await polls the images table until it matches.
            int uploads = 1 + (side == R.id.iv_postive ? 0 : 1);
            AppHost.await(() -> images(token) == uploads);
            AppHost.settle(); // the reply reaches the screen
        }

        AppHost.reach(verify.findViewById(R.id.btn_submit)).performClick();
        AppHost.await(verify::isFinishing);
        // The verify screen finishes on submit; its result is handed to the certify screen that
        // started it, which then shows the submitted popup.
        answer(certify, open, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertEquals("认证资料已提交，请耐心等待审核", AppHost.text(awaitPopup(app, R.id.no), R.id.content));
        JsonObject application = last("broker_verifies", token);
        assertEquals("冯丽", Store.str(application, "realname"));
        assertEquals("pending", Store.str(application, "verify_status"));
        for (String side : new String[]{"person_business_card_img_positive", "person_business_card_img_negative"}) {
            synchronized (store) {
                // Each card URL in the application must belong to an images row uploaded by this
                // same user.
                assertEquals(Store.str(AppHost.user(token), "id"), Store.str(store.find("images", "url", Store.str(application, side)), "uid"));
            }
            // compressed before the upload
            assertTrue(bytes(Store.str(application, side)) < card.length);
        }
        // The status label switches to the under-review text once the screen reloads its state.
        AppHost.awaitText(certify, R.id.tv_certify_status, "认证中");
        // Dismissing the popup through its no button closes the certify screen.
        popup(app).findViewById(R.id.no).performClick();
        assertTrue(certify.isFinishing());

        // Opened again, the application under review is shown, not offered anew.
        Activity again = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.dingfang);
        AppHost.awaitText(again, R.id.tv_certify_status, "认证中");
        again.findViewById(R.id.btn_certify).performClick();
        // Opened a second time, the verify screen shows the stored name in a disabled field and
        // hides submit, so it cannot be sent again.
        Activity shown = AppHost.next(again);
        assertEquals("冯丽", AppHost.text(shown, R.id.et_name));
        assertFalse(shown.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_submit).getVisibility());
    }

    /**
     * Downloads the URL synchronously with a fresh OkHttp client and returns the body length;
     * try-with-resources closes the response.
     */
    private static int bytes(String url) throws Exception {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().bytes().length;
        }
    }

    /**
     * Counts the rows in images whose uid is this token's user, under the same lock as last.
     */
    private int images(String token) {
        synchronized (store) {
            int n = 0;
            for (JsonObject img : store.table("images")) if (Store.str(img, "uid").equals(Store.str(store.userOf(token), "id"))) n++;
            return n;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void realNameIsCheckedAndTheEditPageShowsItVerified() throws Exception {
        String token = AppHost.signIn("13800001401", "client");
        Activity edit = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.self_edit);
        assertTrue(edit instanceof EditSelfActivity);
        AppHost.awaitText(edit, R.id.tv_idcard_verify, "未认证");
        AppHost.await(() -> ((ImageView) edit.findViewById(R.id.ivItemPortrait)).getDrawable() != null); // the avatar
        AppHost.reach(edit.findViewById(R.id.tv_idcard_verify)).performClick();
        Activity verify = AppHost.next(edit);
        assertTrue(verify instanceof IDcardInviadActivity);
        EditText name = (EditText) verify.findViewById(R.id.et_name), number = (EditText) verify.findViewById(R.id.et_id_num);

        // Submitting with both fields empty stops at the name check before any request is made.
        verify.findViewById(R.id.btn_submit).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        // A wrong check digit: the screen offers to check again.
        name.setText("陈明");
        // This number and the accepted one below differ only in their last character; the first
        // fails the check, which shows the wrong-input hint and relabels the button for a retry.
        number.setText("440304199001011234");
        verify.findViewById(R.id.btn_submit).performClick();
        AppHost.await(() -> verify.findViewById(R.id.tv_wrong).getVisibility() == View.VISIBLE);
        AppHost.awaitText(verify, R.id.btn_submit, "重新验证");

        number.setText("440304199001011233");
        verify.findViewById(R.id.btn_submit).performClick();
        // A successful check disables the name field, saves the number and name on the user row,
        // and updates the edit page's label as well.
        AppHost.await(() -> !name.isEnabled());
        assertEquals("恭喜您！您已验证身份证验证", AppHost.text(verify, R.id.tv_info));
        assertEquals("440304199001011233", Store.str(AppHost.user(token), "identity_card"));
        assertEquals("陈明", Store.str(AppHost.user(token), "realname"));
        assertEquals("已认证", AppHost.text(edit, R.id.tv_idcard_verify));
    }

    @Test
    public void realNameRefusesAnotherAccountsNumberThenTheSameWrongPairThenAFourthTryToday() throws Exception {
        AppHost.signIn("13800001404", "client");
        Activity edit = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.self_edit);
        edit.findViewById(R.id.tv_idcard_verify).performClick();
        Activity verify = AppHost.next(edit);
        EditText name = (EditText) verify.findViewById(R.id.et_name), number = (EditText) verify.findViewById(R.id.et_id_num);

        // verified on another account: the hint to call customer service
        name.setText("杨洋");
        // A number already verified on another account shows the remind hint, while the
        // wrong-input hint stays invisible.
        number.setText("11010519491231002X");
        verify.findViewById(R.id.btn_submit).performClick();
        AppHost.await(() -> verify.findViewById(R.id.tv_remind).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, verify.findViewById(R.id.tv_wrong).getVisibility());

        number.setText("11010119800307451Y");
        verify.findViewById(R.id.btn_submit).performClick();
        AppHost.await(() -> verify.findViewById(R.id.tv_wrong).getVisibility() == View.VISIBLE);
        // the same wrong pair again: a dialog, and closing it empties the form
        verify.findViewById(R.id.btn_submit).performClick();
        // Submitting the same refused pair again brings up a dialog; the check for btn_no makes
        // sure it is that dialog and not an earlier one.
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_no) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // Runs the main-thread work queued by the button, so the fields are cleared before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", name.getText().toString());
        assertEquals("", number.getText().toString());

        // three failed tries today: no more, and closing the notice leaves the screen
        name.setText("杨洋");
        number.setText("11010119800307451X");
        // After three failed tries in the day the next submit shows a notice, and its confirm
        // button finishes the screen.
        verify.findViewById(R.id.btn_submit).performClick();
        AppHost.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void realNameLeftBeforeTheSameWrongPairIsAnsweredShowsNoDialog() throws Exception {
        AppHost.signIn("13800001405", "client");
        Activity edit = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.self_edit);
        edit.findViewById(R.id.tv_idcard_verify).performClick();
        Activity verify = AppHost.next(edit);
        ((EditText) verify.findViewById(R.id.et_name)).setText("杨洋");
        ((EditText) verify.findViewById(R.id.et_id_num)).setText("11010119800307451Y");
        verify.findViewById(R.id.btn_submit).performClick();
        AppHost.await(() -> verify.findViewById(R.id.tv_wrong).getVisibility() == View.VISIBLE);

        // the same wrong pair again, and back before the reply
        verify.findViewById(R.id.btn_submit).performClick();
        // Leaves through the back view while the repeat request is still in flight.
        verify.findViewById(R.id.l_image).performClick();
        assertTrue(verify.isFinishing());
        // Waits until no OkHttp call thread is left, meaning the reply has arrived, then idles the
        // main looper so its callback runs before the dialog check.
        AppHost.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a dialog shows on the screen the user left",
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Settings from the Me page of a client (its "设置" row). */
    private SettingActivity settings(String phone) throws Exception {
        // Signs in and opens the settings screen from the Me page row R.id.zhanghu.
        AppHost.signIn(phone, "client");
        Activity settings = AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), R.id.zhanghu);
        assertTrue(settings instanceof SettingActivity);
        return (SettingActivity) settings;
    }

    /**
     * Taps a settings row, requires the next screen to be exactly the given class, and returns the
     * URL its WebView loaded last.
     */
    private String loaded(Activity settings, int row, Class<? extends Activity> screen, int web) throws Exception {
        settings.findViewById(row).performClick();
        Activity page = AppHost.next(settings);
        assertEquals(screen, page.getClass());
        return shadowOf((WebView) page.findViewById(web)).getLastLoadedUrl();
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutHelpAndTheAgreements() throws Exception {
        // A 4096-byte file in the cache makes the shown cache size differ from 0K before clearing.
        File cached = new File(app.getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings("13800001402");
        assertNotEquals("0K", AppHost.text(settings, R.id.huancun));
        settings.findViewById(R.id.setting_cache).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("DIALOG " + shadowOf(ask).getMessage() + " " + ask.isShowing());
        // Confirming the dialog deletes the cache; idling the looper lets the screen refresh its
        // size label to 0K.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0K", AppHost.text(settings, R.id.huancun));

        // Only the about page adds the app's version name to its URL; the agreement and privacy
        // rows share ConventionActivity and the same WebView id.
        assertEquals(AppConstant.WAP + "wap/aboutus/android?version=" + AppUtils.getVersionName(app),
                loaded(settings, R.id.setting_about, AboutUsActivity.class, R.id.aboutus));
        assertEquals(AppConstant.WAP + "wap/usehelp/android", loaded(settings, R.id.setting_help, UseHelpActivity.class, R.id.usehelp));
        assertEquals(AppConstant.WAP + "wap/agreement/android", loaded(settings, R.id.setting_agree, ConventionActivity.class, R.id.aboutus));
        assertEquals(AppConstant.WAP + "wap/privacy/android", loaded(settings, R.id.setting_private, ConventionActivity.class, R.id.aboutus));
    }

    @Test
    public void feedbackIsSentAndKeptAndAnEmptyOneIsRefused() throws Exception {
        SettingActivity settings = settings("13800001402");
        settings.findViewById(R.id.setting_feekback).performClick();
        Activity feedback = AppHost.next(settings);
        assertTrue(feedback instanceof FeedbackActivity);

        ((EditText) feedback.findViewById(R.id.content)).setText("   ");
        // Whitespace alone counts as empty and is refused with a toast.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈意见！", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.content)).setText(" 地图找房希望能按地铁线筛选 ");
        feedback.findViewById(R.id.submit).performClick();
        AppHost.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String token = PreferencesUtils.getString(app, "app_token", "");
        // The stored content has its surrounding spaces trimmed.
        assertEquals("地图找房希望能按地铁线筛选", Store.str(last("feedbacks", token), "content"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anAppealIsFiledAfterGoingBackIsCancelledAndAnEmptyOneIsRefused() throws Exception {
        SettingActivity settings = settings("13800001403");
        settings.findViewById(R.id.complain).performClick();
        Activity complain = AppHost.next(settings);
        assertTrue(complain instanceof ComplainActivity);

        // Back asks whether to leave; "cancel" stays on the screen.
        complain.findViewById(R.id.l_image).performClick();
        assertEquals("确定放弃本次申诉并返回吗？", AppHost.text(popup(app), R.id.content));
        assertEquals("确定", AppHost.text(popup(app), R.id.pay));
        AppHost.reach(popup(app).findViewById(R.id.cancel)).performClick();
        assertFalse(complain.isFinishing());

        // An empty reason is refused before any request is made.
        complain.findViewById(R.id.submit).performClick();
        assertEquals("请输入申诉原因！", ShadowToast.getTextOfLatestToast());

        ((EditText) complain.findViewById(R.id.content)).setText("我的账号被误封，请核实");
        complain.findViewById(R.id.submit).performClick();
        String token = PreferencesUtils.getString(app, "app_token", "");
        // Waits for the appeal row, which appears only after the server has handled the submit.
        AppHost.await(() -> last("appeals", token) != null);
        assertEquals("我的账号被误封，请核实", Store.str(last("appeals", token), "content"));
        View done = awaitPopup(app, R.id.imgCall);
        assertEquals("申诉已提交，我们会尽快处理；如有疑问，请拨打客服电话", AppHost.text(done, R.id.content));
        // The call button dials the service number it shows.
        AppHost.reach(done.findViewById(R.id.imgCall)).performClick();
        // The call button starts a dial intent whose tel: address is the phone_num string
        // resource.
        Intent dial = AppHost.started(complain);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.phone_num), dial.getData().toString());
        // Closing the done popup finishes the appeal screen.
        AppHost.reach(done.findViewById(R.id.close)).performClick();
        assertTrue(complain.isFinishing());
    }
}
