/*
 * Checks the launcher's consent gate and the home tab against a backend stub. setUp points both
 * base URL fields at a fresh stub, forces the retrofit rebuild, and clears the logger. A Logger.d
 * probe that later reaches ShadowLog therefore shows whether appInit ran in this test. launch
 * builds ReqPermissionActivity and drains the main looper, and clickConsent taps one button in the
 * consent dialog. Three tests cover refusal, acceptance and stored consent; the last test seeds
 * three replies and waits for four names on the home tab.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;
import com.welvano.Appliaction.App;
import com.welvano.Fragment.ShopFragment;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.api.BaseUrl;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The launch: the consent gate of ReqPermissionActivity, then the home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Builds the stub directly rather than through Screens.start, and no test here logs in.
        backend = new BackendStub(data.getRoot());
        BaseUrl.BASEURL = backend.url();
        Api.baseUrl = backend.url();
        // RetrofitHelper keeps its first base URL (an earlier test's backend) until told to rebuild
        Constans.ischangeurl = "1";
        // appInit's one effect is the logger; it is static, so start each test without it
        Logger.clearLogAdapters();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Writes the reply into this test's stub folder.
     */
    private void answer(String path, String json) throws Exception {
        Screens.answer(data.getRoot(), path, json);
    }

    private ReqPermissionActivity launch() {
        ReqPermissionActivity launcher = Robolectric.buildActivity(ReqPermissionActivity.class).setup().get();
        // Draining the main looper lets the consent dialog appear, or the redirect to main happen,
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /**
     * button is a view id inside the consent dialog. The dialog fragment must be showing under its
     * tag.
     */
    private static void clickConsent(ReqPermissionActivity launcher, int button) throws ReflectiveOperationException {
        DialogFragment consent = (DialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("ReqPermissionDialogFragment");
        click(consent.getDialog().findViewById(button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        // Matches any captured log message containing text; entries with a null message are
        // skipped.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void refusingClosesTheLauncherAndStoresNothing() throws ReflectiveOperationException {
        ReqPermissionActivity launcher = launch();
        clickConsent(launcher, R.id.cancel);

        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyComplianceManager.hasAgreedPrivacy(app));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // With the logger cleared in setUp, this probe reaches the log only if refusing still ran
        // appInit.
        Logger.d("logger probe");
        assertFalse("the app was initialised without consent", logged("logger probe"));
    }

    @Test
    public void acceptingStoresConsentInitialisesTheAppAndOpensMain() throws ReflectiveOperationException {
        ReqPermissionActivity launcher = launch();
        clickConsent(launcher, R.id.submit);

        assertTrue(PrivacyComplianceManager.hasAgreedPrivacy(app));
        Logger.d("logger probe");
        assertTrue("appInit did not start the logger", logged("logger probe"));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aLaunchWithStoredConsentGoesStraightToMain() {
        // Consent is stored before launch, so the gate should be skipped.
        PrivacyComplianceManager.agreePrivacy(app);
        ReqPermissionActivity launcher = launch();

        // No consent dialog was added.
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("ReqPermissionDialogFragment"));
        Logger.d("logger probe");
        assertTrue("appInit did not run", logged("logger probe"));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void homeTabShowsTheIndustriesTechniciansAndProjectsTheServerSent() throws Exception {
        PrivacyComplianceManager.agreePrivacy(app);
        // appInit is called directly because this test builds MainActivity without going through
        // the launcher.
        App.mApp.appInit();
        // without location permission the technician list gives way to the permission prompt
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // These replies carry the full resultCode, message and resultObj envelope.
        answer("business/user/pageGetAllIndustry", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":["
                + "{\"id\":\"1\",\"name\":\"家政保洁\",\"logo\":\"\",\"industrytype\":\"2\"},"
                + "{\"id\":\"2\",\"name\":\"上门按摩\",\"logo\":\"\",\"industrytype\":\"2\"}]}");
        answer("business/user/getJishiList", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":{\"jishis\":["
                + "{\"loginid\":\"j1\",\"nickname\":\"王师傅\",\"sex\":\"1\",\"starlevel\":\"5\",\"distance\":\"1.2km\"}]}}");
        answer("business/user/getHomeTuijianSkill", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":{"
                + "\"advertise\":[],\"projects\":[{\"id\":\"p1\",\"label\":\"全身推拿\",\"tag\":\"热门\",\"price\":\"99\"}]}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        List<String> expected = List.of("家政保洁", "上门按摩", "王师傅", "全身推拿");
        // Waits until every expected name is drawn, so industries, technicians and projects have
        // all been answered.
        waitFor(() -> expected.stream().allMatch(text -> shown(root, text) != null));

        // The shop tab is the one selected at start.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_shop)).isChecked());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_empty);
        // The visible fragment in frame_empty is the ShopFragment that shows these lists.
        assertTrue(shown instanceof ShopFragment && shown.isVisible());
        for (String text : expected) {
            assertNotNull("screen shows " + text, shown(root, text));
        }
    }
}
