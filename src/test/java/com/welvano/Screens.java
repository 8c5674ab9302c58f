package com.welvano;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvano.Appliaction.App;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.api.BaseUrl;
import com.welvano.backend.BackendStub;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the stand-in's answers, waiting for them, and reading the screen. */
public final class Screens {

    /** The data folder of the backend stand-in that start last started. */
    private static File root;

    private Screens() {
    }

    /**
     * Accepts the privacy consent as a user does, starts the backend stand-in on root and points
     * the app at it.
     */
    public static BackendStub start(File root) throws Exception {
        Screens.root = root;
        PrivacyComplianceManager.agreePrivacy(App.mApp);
        App.mApp.appInit();
        BackendStub backend = new BackendStub(root);
        BaseUrl.BASEURL = backend.url();
        Api.baseUrl = backend.url();
        // RetrofitHelper keeps one Retrofit per base URL; this is the app's own flag for a changed URL.
        Constans.ischangeurl = "1";
        return backend;
    }

    /** Stores a login the way LoginActivity does. */
    public static void logIn() {
        PreferencesUtils.putBoolean(App.mApp, "isLogin", true);
        PreferencesUtils.putString(App.mApp, "loginId", "u1");
        PreferencesUtils.putString(App.mApp, "ticket", "t1");
    }

    /** Makes the backend stand-in serving root answer path with json. */
    public static void answer(File root, String path, String json) throws Exception {
        File file = new File(root, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the backend stand-in that start last started answer path with success and resultObj. */
    public static void answer(String path, String resultObj) throws Exception {
        answer(root, path, "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":" + resultObj + "}");
    }

    /** Runs what the main looper holds now (clicks post work there, and ButterKnife re-arms there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until view shows each of texts, and fails on the first it doesn't. */
    public static void assertShows(View view, String... texts) throws InterruptedException {
        for (String text : texts) {
            waitFor(() -> shown(view, text) != null);
            assertNotNull("screen shows " + text, shown(view, text));
        }
    }

    public static void assertShows(Activity screen, String... texts) throws InterruptedException {
        assertShows(screen.getWindow().getDecorView(), texts);
    }

    /**
     * Taps view as a user can, a while after any tap before, and runs what the tap posts: it fails
     * with the view's id unless the view is shown, has a size and lies inside the window once its
     * scrolling parents have scrolled it into view.
     */
    public static void click(View view) throws ReflectiveOperationException {
        assertNotNull("the view to tap", view);
        // Views made in code get ids with no resource name (RadioGroup gives its buttons some).
        String name = view.getId() < 0x01000000 ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect inWindow = new Rect();
        assertTrue(name + " is inside the window", view.getGlobalVisibleRect(inWindow) && !inWindow.isEmpty());
        forgetLastTap();
        view.performClick();
        idle();
    }

    /** Opens screen as an Intent of its own class does. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(App.mApp, screen)).setup().get();
    }

    /** The first EditText under view (a dialog's or popup's input), or null. */
    public static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (answers arrive from a worker thread), 5 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Forgets the last tap that CommonUtil.isFastClick saw: it ignores a tap within a second of
     * the one before, and the host's clock starts again with each test.
     */
    public static void forgetLastTap() throws ReflectiveOperationException {
        Field last = CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The shown TextView under view whose text is exactly text, or null. */
    public static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
