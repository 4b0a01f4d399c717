/*
 * Drives the account screens under Robolectric against the stubserver backend in server.store.
 * Each test starts an activity, types into its public fields and clicks, then waits with waitFor
 * or follow until the asynchronous answer has been handled on the main looper. Tests set up
 * accounts with addUser and check the server's tables directly, for example the stored password
 * after a registration. recorded(path) is called before the click that sends a request, and its
 * first entry is checked with assertSentSafely afterwards. ProgressNotes is installed by the
 * launch test only, to capture the download's progress notifications.
 */
package com.xy.zs.xingye;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.zs.xingye.activity.ActivitySetting;
import com.xy.zs.xingye.activity.AgreementActivity;
import com.xy.zs.xingye.activity.ForgetPwdActivity;
import com.xy.zs.xingye.activity.GuideActivity3;
import com.xy.zs.xingye.activity.LaunchActivity2;
import com.xy.zs.xingye.activity.LoginActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.activity.ReLoginActivity;
import com.xy.zs.xingye.activity.RegisterActivity;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.service.DownUpdateApk;
import com.xy.zs.xingye.utils.SPU2tils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.widegt.dialog.DialogActivity;
import com.xy.zs.xingye.widegt.dialog.RealNameDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.Request;

/** The account jobs: launch and update, guide, register, login, password reset, settings. */
public class AccountJobsTest extends JobsBase {

    /** Notes the progress of every notification the app posts, in order. */
    @Implements(NotificationManager.class)
    public static class ProgressNotes extends ShadowNotificationManager {
        /**
         * Static, so the test reads it without reaching the shadow instance; it also lives across
         * tests, which is why the launch test clears it first. The synchronized wrapper lets
         * additions and the test's copy run at the same time.
         */
        static final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            // A notification without a progress bar has no EXTRA_PROGRESS_MAX, and Bundle.getInt
            // gives 0 for a missing key, so only notifications with a maximum of 100 are noted;
            // for example max 100 and progress 42 adds 42.
            if (notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX) == 100) {
                progress.add(notification.extras.getInt(Notification.EXTRA_PROGRESS));
            }
            // Passing on to super keeps the normal shadow behaviour, so the notification is still
            // posted.
            super.notify(tag, id, notification);
        }
    }

    /**
     * The first launch goes to the guide. A second launch, with the server's version raised, must
     * offer the update. Accepting it starts DownUpdateApk, and the download is then checked
     * through the install intent's content URI, the file on disk and the noted progress.
     */
    @Test
    @Config(shadows = ProgressNotes.class)
    public void launchRoutesByVersionCheckAndDownloadsTheUpdate() throws Exception {
        // Cleared because the static list may still hold notes from an earlier test.
        ProgressNotes.progress.clear();
        LaunchActivity2 first = start(LaunchActivity2.class);
        // With no GUIDE_KEY stored, the launch screen opens the guide; later tests put GUIDE_KEY
        // first to skip it.
        follow(first, GuideActivity3.class);

        Map<String, Object> version = server.store.object("version");
        // put returns the old value, which the finally block puts back so later tests see the
        // normal version. 1.6.8 is above the V1.6.7 that settings shows, so the launch offers the
        // update.
        Object latest = version.put("version_code", "1.6.8");
        LaunchActivity2 launch;
        DialogActivity dialog;
        try {
            launch = start(LaunchActivity2.class);
            dialog = follow(launch, DialogActivity.class);
        } finally {
            version.put("version_code", latest);
        }
        // The login and register bar is shown behind the update dialog.
        assertEquals(View.VISIBLE, launch.findViewById(R.id.ll_lr).getVisibility());
        assertEquals("是否升级到1.6.8版本？", text(dialog, R.id.tv_title));

        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isFinishing());
        // Robolectric only records a started service, so the test builds DownUpdateApk from the
        // recorded intent and calls startCommand itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownUpdateApk.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownUpdateApk.class, download).create().startCommand(0, 1);
        // The install prompt is an ACTION_VIEW activity, and it may come from any component, hence
        // next rather than the dialog's shadow.
        Intent install = next(Intent.ACTION_VIEW);

        Uri apk = install.getData();
        // The APK is shared through the app's FileProvider authority, so the query below returns
        // the provider's OpenableColumns for the file.
        assertEquals("com.xy.zs.xingye.fileprovider", apk.getAuthority());
        byte[] served = (byte[]) server.store.object("version").get("apk_bytes");
        try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver().query(apk, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("xingye.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The same bytes must also sit in the app's external Downloads directory under xingye.apk.
        File kept = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xingye.apk");
        assertArrayEquals(served, Files.readAllBytes(kept.toPath()));
        // Copied so the checks read one fixed snapshot. The first note must be 0 and the last 100,
        // and more than five notes show progress was posted in steps, not only at start and end.
        List<Integer> progress = new ArrayList<>(ProgressNotes.progress);
        assertEquals(Integer.valueOf(0), progress.get(0));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue("progress steps " + progress, progress.size() > 5);
    }

    @Test
    public void guideShowsPagesDotsAndTheLastPagesBar() {
        GuideActivity3 guide = start(GuideActivity3.class);
        ViewPager pager = guide.findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        // One dot per page in llPoint; on the first page, dot 0 uses the enabled image and the bar
        // is hidden.
        assertEquals(3, guide.llPoint.getChildCount());
        assertEquals(R.mipmap.point_enabled, dot(guide, 0));
        assertEquals(View.GONE, guide.ll_lr.getVisibility());

        // Moving to the last page (index 2 of 3) disables dot 0, enables dot 2 and shows the bar,
        // whose register button then opens RegisterActivity.
        pager.setCurrentItem(2);
        assertEquals(R.mipmap.point_disabled, dot(guide, 0));
        assertEquals(R.mipmap.point_enabled, dot(guide, 2));
        assertEquals(View.VISIBLE, guide.ll_lr.getVisibility());
        guide.findViewById(R.id.bt_register).performClick();
        follow(guide, RegisterActivity.class);
    }

    @Test
    public void registersWithTheSmsCodeAndThenLogsIn() {
        RegisterActivity register = start(RegisterActivity.class);
        register.et_phone.setText("13900000002");
        TextView codeButton = register.findViewById(R.id.tv_getCode);
        codeButton.performClick();
        // The code request answers asynchronously, and the countdown starts at 60 seconds once it
        // succeeds, with the button disabled.
        waitFor("the code button to count down", () -> "60秒后重新获取".equals(codeButton.getText().toString()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(codeButton.isEnabled());
        // Advancing the main looper's clock by one second must tick the countdown once, from 60 to
        // 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", codeButton.getText().toString());

        // The code the server issued for this phone is typed in, as a user would from the SMS.
        register.et_code.setText(server.store.codes.get("13900000002"));
        register.et_pwd.setText("abc123");
        // Taken before the click so the register request it sends is captured; its first entry is
        // then checked with the password abc123.
        List<Request> sent = recorded("API/api/register");
        register.bt_register.performClick();
        follow(register, MainActivity.class);
        assertSentSafely(sent.get(0), "abc123");
        // The server's users table must now hold the account with the chosen password.
        assertEquals("abc123", server.store.find("users", "tell", "13900000002").get("password"));
        // A successful registration also shows RealNameDialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RealNameDialog));

        // Logging in with the new account proves it works.
        login("13900000002", "abc123");
    }

    @Test
    public void logsInRemembersAndShowsTheServersRefusal() {
        // The account exists on the server before the screen opens, so a wrong password is refused
        // by the server, not by local checks.
        addUser("13900000003", "abc123");
        LoginActivity login = start(LoginActivity.class);
        login.et_phone.setText("13900000003");
        login.et_pwd.setText("abc124");
        login.bt_login.performClick();
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        login.et_pwd.setText("abc123");
        List<Request> sent = recorded("API/api/login-new");
        login.bt_login.performClick();
        // After the second, correct click the app opens MainActivity, and UserManager's user
        // carries the phone.
        MainActivity main = follow(login, MainActivity.class);
        assertSentSafely(sent.get(0), "abc123");
        assertEquals("13900000003", UserManager.getUser().realmGet$tell());
        // MainActivity's bottom pager has three tabs, each with its label in bottom_tab_view.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).getAdapter().getCount());
        for (String tab : new String[]{"首页", "服务", "我的"}) {
            assertNotNull(tab, withText(main.findViewById(R.id.bottom_tab_view), tab));
        }
        // A login stores remember_user, remember_phone and remember_pwd through SPUtils;
        // launchLogsTheRememberedUserIn puts the same three keys to skip the login screen.
        assertEquals(true, SPUtils.get(login, "remember_user", false));
        assertEquals("13900000003", SPUtils.get(login, "remember_phone", ""));
        assertEquals("abc123", SPUtils.get(login, "remember_pwd", ""));
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        addUser("13900000004", "old123");
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        forget.et_phone.setText("13900000004");
        forget.tv_getCode.performClick();
        // Waits for both the server to have issued a code and isTime to turn true; isTime stays
        // false when the code request is refused, as baseSubscriberMapsTheAnswerStatus shows.
        waitFor("the code", () -> server.store.codes.containsKey("13900000004") && forget.isTime);
        forget.et_code.setText(server.store.codes.get("13900000004"));
        forget.et_pwd_new.setText("new456");
        List<Request> sent = recorded("API/api/forget-password");
        forget.bt_finish.performClick();
        // The activity finishes itself once the reset succeeds.
        waitFor("the reset", forget::isFinishing);
        assertSentSafely(sent.get(0), "new456");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now be refused and the new one accepted.
        LoginActivity login = start(LoginActivity.class);
        login.et_phone.setText("13900000004");
        login.et_pwd.setText("old123");
        login.bt_login.performClick();
        waitFor("the old password to be refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("13900000004", "new456");
    }

    @Test
    public void settingsShowClearCacheOpenTheAgreementAndLogOut() throws Exception {
        // External storage is mounted so getExternalCacheDir returns a directory the settings
        // screen can measure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 = 307200 zero bytes, which the screen shows as 300.00KB, so its KB is
            // 1024 bytes.
            out.write(new byte[300 * 1024]);
        }
        ActivitySetting setting = start(ActivitySetting.class);
        assertEquals("V1.6.7", setting.tv_version.getText().toString());
        assertEquals("300.00KB", setting.tv_cache.getText().toString());
        // Clearing asks for confirmation first; after 确定 the size reads 0K and the file is gone.
        setting.rl_clear.performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("0K", setting.tv_cache.getText().toString());
        assertFalse(cached.exists());

        setting.rl_agreement.performClick();
        AgreementActivity agreement = follow(setting, AgreementActivity.class);
        assertEquals("http://203.0.113.10/index.php?r=mobile/default/proery-notice&id=57&cateid=2",
                shadowOf(agreement.wv).getLastLoadedUrl());

        // Logged in, the user logs out from 我的 → 设置.
        addUser("13900000005", "abc123");
        // A logged-in user reaches settings through the 我的 tab's item_set entry.
        MainActivity main = login("13900000005", "abc123");
        tapTab(main, "我的");
        main.findViewById(R.id.item_set).performClick();
        setting = follow(main, ActivitySetting.class);
        // After confirming, logout opens LoginActivity and finishes the settings screen.
        setting.bt_exit.performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        follow(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());

        // The next start shows the login and register buttons and logs nobody in.
        SPU2tils.put("GUIDE_KEY", true);
        // GUIDE_KEY skips the guide; with nothing remembered the launch screen shows its buttons
        // and must not move on by itself.
        LaunchActivity2 launch = start(LaunchActivity2.class);
        assertEquals(View.VISIBLE, launch.findViewById(R.id.ll_lr).getVisibility());
        assertStartsNothing(launch);
    }

    /** 200 goes on to the caller, 205 opens ReLoginActivity, any other status shows the server's message. */
    @Test
    public void baseSubscriberMapsTheAnswerStatus() {
        // An unregistered phone gets an answer other than 200, so the server's message is shown
        // and the countdown never starts.
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        forget.et_phone.setText("13900000006");
        forget.tv_getCode.performClick();
        waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isTime);

        // Here the logout answer is 205, so ReLoginActivity opens with the expired-login toast and
        // settings stays open, unlike the logout in the settings test.
        ActivitySetting setting = start(ActivitySetting.class);
        setting.bt_exit.performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        ReLoginActivity relogin = follow(setting, ReLoginActivity.class);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());

        // The account is added only now, so the phone refused above can log in through
        // ReLoginActivity, which finishes itself on success.
        addUser("13900000006", "abc123");
        relogin.et_phone.setText("13900000006");
        relogin.et_pwd.setText("abc123");
        relogin.bt_login.performClick();
        waitFor("the login", relogin::isFinishing);
        assertEquals("13900000006", UserManager.getUser().realmGet$tell());
    }

    /** RegularUtils and the phone rule stop bad input before anything is sent. */
    @Test
    public void loginChecksItsInputFirst() throws Exception {
        // The stored password holds Chinese characters so the last case reaches the Chinese-text
        // rule with an account that exists.
        addUser("13900000007", "密码abc");
        LoginActivity login = start(LoginActivity.class);
        // Each row is phone, password, expected toast: a blank phone, a phone the phone rule
        // rejects, a blank password, then Chinese in the password.
        String[][] cases = {
                {" ", "abc123", "手机不能为空"},
                {"12900000007", "abc123", "手机号输入有误！"},
                {"13900000007", "  ", "密码不能为空"},
                {"13900000007", "密码abc", "不能输入中文"},
        };
        for (String[] c : cases) {
            login.et_phone.setText(c[0]);
            login.et_pwd.setText(c[1]);
            login.bt_login.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Idling runs whatever the click posted before the next case sets new text.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // None of the cases may have sent a login that then opened a screen.
        assertStartsNothing(login);
    }

    /** A remembered user is logged in by the launch screen; a remembered password that no longer works goes to login. */
    @Test
    public void launchLogsTheRememberedUserIn() {
        addUser("13900000008", "abc123");
        SPU2tils.put("GUIDE_KEY", true);
        SPUtils.put(RuntimeEnvironment.getApplication(), "remember_user", true);
        SPUtils.put(RuntimeEnvironment.getApplication(), "remember_phone", "13900000008");
        SPUtils.put(RuntimeEnvironment.getApplication(), "remember_pwd", "abc123");
        LaunchActivity2 launch = start(LaunchActivity2.class);
        // With a remembered user the bar stays hidden and the launch screen logs in by itself.
        assertEquals(View.GONE, launch.findViewById(R.id.ll_lr).getVisibility());
        follow(launch, MainActivity.class);
        assertEquals("13900000008", UserManager.getUser().realmGet$tell());

        // Changing the stored password makes the remembered one wrong, so the next launch shows
        // the refusal, opens LoginActivity and finishes.
        server.store.find("users", "tell", "13900000008").put("password", "changed1");
        LaunchActivity2 again = start(LaunchActivity2.class);
        follow(again, LoginActivity.class);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** Runs the main looper for 1.5 s of real time, so that any answer on its way arrives; the activity starts nothing. */
    private static void assertStartsNothing(Activity activity) throws InterruptedException {
        // Real time, not looper time: an answer comes from the network on another thread, so the
        // loop idles the main looper about every 20 ms for 1500 ms, roughly 75 rounds, to run any
        // callback it posts.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Null means the activity started nothing, even after late answers were handled.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static int dot(GuideActivity3 guide, int index) {
        // The resource id the dot's background drawable was created from, for example
        // R.mipmap.point_enabled for the current page.
        return shadowOf(guide.llPoint.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    /** Waits for an activity with the action to be started (from anywhere in the app). */
    private static Intent next(String action) {
        // A one-element array, since the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(action, () -> {
            Intent intent;
            // Drains the application's queue of started activities, dropping intents with other
            // actions, so an activity started by any component is found; dropped intents are gone
            // for later checks.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void clickText(Dialog dialog, String text) {
        // Finds the view with that text anywhere in the dialog's decor view and clicks it, then
        // idles the main looper so the click's effects have run when the caller checks.
        withText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
