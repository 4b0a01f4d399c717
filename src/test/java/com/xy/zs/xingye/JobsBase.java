package com.xy.zs.xingye;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.LoginActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import stubserver.Request;

/**
 * Runs the app under Robolectric against the backend stand-in, which each test class starts on
 * the port the JVM proxy properties name (so a test fails rather than send anything elsewhere).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobsBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(BackendServer.proxyPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /** The user allows what the app asks for at the system's permission prompt. */
    @Before
    public void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /** Runs what a test's last taps left posted (ButterKnife re-enables clicks through the looper). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at 1080 x 1920, as the next frame would; returns its decor view. */
    protected static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The first view under root, depth first, that is a TextView showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the bottom tab that shows this title. */
    protected static void tapTab(MainActivity main, String title) {
        ((View) withText(main.findViewById(R.id.bottom_tab_view), title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the building from the home title (rl_change) as the user would: its row in BuildingsActivity. */
    protected static void pickBuilding(MainActivity main, String name) {
        main.findViewById(R.id.rl_change).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        BuildingsActivity buildings = start(BuildingsActivity.class, pick);
        rowWithText((RecyclerView) buildings.findViewById(R.id.recycler), name).performClick();
        assertTrue(buildings.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());
    }

    /** The list's row that shows this text, once the list shows it. */
    protected static View rowWithText(RecyclerView list, String text) {
        View[] row = new View[1];
        waitFor("a row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A user the stand-in holds, as registering would leave it; extra fields as name, value pairs. */
    protected static Map<String, Object> addUser(String phone, String password, Object... fields) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tell", phone);
        user.put("password", password);
        user.put("nick_name", phone);
        user.put("certification_status", 1L);
        user.put("post_id", 0L);
        for (int i = 0; i < fields.length; i += 2) {
            user.put((String) fields[i], fields[i + 1]);
        }
        return server.store.insert("users", "user_id", user);
    }

    /** The requests that reach this route from now on, each answered as before. */
    protected static List<Request> recorded(String route) {
        List<Request> seen = new CopyOnWriteArrayList<>();
        BackendServer.Handler handler = server.handler(route);
        server.route(route, request -> {
            seen.add(request);
            return handler.handle(request);
        });
        return seen;
    }

    /** The request came through TLS, with the password in its form body and not in its address. */
    protected static void assertSentSafely(Request request, String password) {
        assertTrue(request.route, request.secure);
        assertTrue(request.route, new String(request.body, StandardCharsets.UTF_8).contains("password=" + password));
    }

    /** Logs in through LoginActivity as the user would; returns the MainActivity it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        login.et_phone.setText(phone);
        login.et_pwd.setText(password);
        login.bt_login.performClick();
        MainActivity main = follow(login, MainActivity.class);
        assertNotNull(UserManager.getUser());
        return main;
    }

    /** Runs the main looper (where answers from the io threads arrive) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one, and starts that one as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !expected.getName().equals(intent.getComponent().getClassName()))) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        assertNotNull(next[0]);
        return start(expected, next[0]);
    }
}
