/*
 * Sends a suggestion from AppealActivity and a complaint from TousuActivity to the same
 * userComplain path and checks the fields and toasts. commit taps the submit button and drains the
 * main looper. sent waits for the screen to finish before reading the last recorded request, so a
 * test reaches its field asserts only once the screen has closed.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.welvano.R;
import com.welvano.Screens;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A suggestion (AppealActivity) and a complaint (TousuActivity), both sent as userComplain. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private static final String COMPLAIN = "business/userAuth/userComplain";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
        // Registered once for both tests, before any screen opens.
        Screens.answer(data.getRoot(), COMPLAIN, "{\"resultCode\":\"000\",\"message\":\"\",\"resultObj\":{}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void commit(Activity screen) throws ReflectiveOperationException {
        click(screen.findViewById(R.id.btn_commit));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, String> sent(Activity screen) throws InterruptedException {
        waitFor(screen::isFinishing);
        assertNotNull(backend.last(COMPLAIN));
        return backend.last(COMPLAIN).fields;
    }

    @Test
    public void aSuggestionIsSentToTheShopSideAndClosesTheScreen() throws Exception {
        // MineFragment's "投诉建议" opens it with no extras.
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class).setup().get();
        ((EditText) appeal.findViewById(R.id.et_content)).setText("希望增加夜间配送");
        commit(appeal);

        Map<String, String> fields = sent(appeal);
        assertEquals("希望增加夜间配送", fields.get("question"));
        // A suggestion goes out with target 2 and, with no picture chosen, an empty uploadPicture;
        // the complaint below uses target 1.
        assertEquals("2", fields.get("target"));
        assertEquals("", fields.get("uploadPicture"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aComplaintNeedsTextAndAUserIdThenIsSent() throws Exception {
        // Checks run in order: empty text is refused first, then a missing user id, and neither
        // refused commit may reach the backend, as the assertNull confirms.
        TousuActivity complaint = Robolectric.buildActivity(TousuActivity.class).setup().get();
        commit(complaint);
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_content)).setText("骑手态度差");
        commit(complaint);
        assertEquals("请输入要投诉的用户ID", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(COMPLAIN));

        ((EditText) complaint.findViewById(R.id.tv_userId)).setText("10086");
        // Only with both fields filled does this third commit send, carrying userID and question.
        commit(complaint);
        Map<String, String> fields = sent(complaint);
        assertEquals("1", fields.get("target"));
        assertEquals("10086", fields.get("userID"));
        assertEquals("骑手态度差", fields.get("question"));
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }
}
