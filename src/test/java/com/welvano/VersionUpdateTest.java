/*
 * Starts MainActivity with a version check reply announcing 2.0.0 and finds the update dialog it
 * shows. It then taps the close button. With isUpdate "0" the dialog closes. With isUpdate "1" it
 * stays open and a toast asks for the update. Each test also checks that the app sent its own
 * version name in the check request.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.welvano.Utils.PackageUtils;
import com.welvano.backend.BackendStub;
import com.welvano.dialog.VersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's version check: a newer version shows the update dialog, a forced one stays open. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts MainActivity with the server announcing version 2.0.0, and returns the update dialog. */
    private Dialog updateDialog(String isUpdate) throws Exception {
        // The reply carries isVersion true and isShow "1"; only isUpdate varies between the tests.
        Screens.answer(data.getRoot(), "business/user/checkVersionNumber", "{\"resultCode\":\"000\",\"message\":\"ok\","
                + "\"resultObj\":{\"version\":\"2.0.0\",\"message\":\"修复了已知问题\",\"isVersion\":true,"
                + "\"isShow\":\"1\",\"isUpdate\":\"" + isUpdate + "\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Other dialogs may be shown too, so the update dialog is picked out by its type.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpdateDialog).findFirst().get();
        // last normalises paths, so this name without a leading slash still matches
        // "/business/user/checkVersionNumber".
        assertEquals(PackageUtils.getVersionName(main), backend.last("business/user/checkVersionNumber").fields.get("version"));
        return update;
    }

    /**
     * Idling the main looper lets any dismissal posted by the click run before isShowing is
     * checked.
     */
    private static void close(Dialog update) throws ReflectiveOperationException {
        click(update.findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerVersionShowsTheDialogThatCloses() throws Exception {
        Dialog update = updateDialog("0");
        View content = update.getWindow().getDecorView();
        assertTrue(update.isShowing());
        // The title text has two spaces before "请更新".
        assertNotNull(shown(content, "发现最新版本：2.0.0  请更新"));
        assertNotNull(shown(content, "修复了已知问题"));

        close(update);
        assertFalse(update.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeClosed() throws Exception {
        Dialog update = updateDialog("1");
        close(update);
        // A forced update ignores the close tap and only toasts.
        assertTrue(update.isShowing());
        assertEquals("请更新", ShadowToast.getTextOfLatestToast());
    }
}
