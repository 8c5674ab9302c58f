/*
 * Tests the path from the city picker's 定位城市 row to MainActivity's explanation dialog, and what
 * each button there does. 取消 asks for nothing and ignores a later permission result. 同意并定位 with
 * permissions held shows a WaitDialog and starts the AMap location service. Without permissions it
 * requests them under MainActivity.BAIDU_LOCATION, and a denial shows DENIED_TOAST and posts one
 * EventType.ERROR message. setUp agrees to privacy, runs appInit, points both base URLs at a
 * BackendStub and registers Events; tearDown undoes these and takes the activity through pause,
 * stop and destroy.
 */
package com.welvano;

import static com.welvano.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.welvano.Appliaction.App;
import com.welvano.Model.MessageEvent;
import com.welvano.Utils.EventType;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.backend.BackendStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * "Locate me" from the home screen: the city picker's "定位城市" entry opens MainActivity's
 * explanation dialog; only "同意并定位" asks for permission or a fix.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFlowTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** Records the MessageEvents the app posts. */
    public static class Events {
        /**
         * The messages are kept in posting order, so a test can compare them with an exact list.
         */
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            messages.add(event.getMessage());
        }
    }

    private static final String DENIED_TOAST = "未获得定位权限，您仍可手动选择城市";

    private final Events events = new Events();
    private BackendStub backend;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The privacy agreement is stored before appInit runs, and both happen before any activity
        // is built.
        PrivacyComplianceManager.agreePrivacy(App.mApp);
        App.mApp.appInit();
        backend = new BackendStub(data.getRoot());
        // Both base URL fields are set, so requests built from either one reach the local backend.
        BaseUrl.BASEURL = backend.url();
        Api.baseUrl = backend.url();
        // Events is registered before the activity starts, so an event posted during setup is
        // counted too.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // controller stays null if a test fails before openExplanation builds the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        // Twenty-five rounds of 20 ms give work started during setup about half a second, and each
        // round runs whatever has reached the main looper.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Home tab → city label → "定位城市" entry; returns the explanation dialog it opens. */
    private Dialog openExplanation() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        settle();
        Screens.click(main.findViewById(R.id.tv_select_address));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment added under the tag CityPicker, and its root view is the
        // ListView of cities.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ((ListView) picker.getView()).performItemClick(null, 0, 0); // "定位城市  回到当前位置"
        shadowOf(Looper.getMainLooper()).idle();
        // The explanation is a plain Dialog, so it is read from ShadowDialog rather than from the
        // fragment manager.
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertNotNull(shown(explanation.getWindow().getDecorView(), "定位服务说明"));
        return explanation;
    }

    private void click(Dialog dialog, String button) throws ReflectiveOperationException {
        Screens.click(shown(dialog.getWindow().getDecorView(), button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startedService() {
        return shadowOf(App.mApp).getNextStartedService();
    }

    private boolean waitDialogShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof WaitDialog && latest.isShowing();
    }

    @Test
    public void cancelAsksForNothing() throws Exception {
        Dialog explanation = openExplanation();
        click(explanation, "取消");

        assertFalse(explanation.isShowing());
        // With 取消 no permission request is recorded, no service is started and no WaitDialog is
        // left showing.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(startedService());
        assertFalse(waitDialogShowing());
        // A late permission result is not taken as the user's answer.
        main.onRequestPermissionsResult(MainActivity.BAIDU_LOCATION,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowToast.showedToast(DENIED_TOAST)); // the home screen's failed requests toast too
        // No ERROR event is posted either, because the result arrived after the user had
        // cancelled.
        assertTrue(events.messages.isEmpty());
    }

    @Test
    public void agreeWithPermissionStartsOneFix() throws Exception {
        // Both location permissions are granted before the activity is built, so 同意并定位 goes
        // straight to a fix.
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Dialog explanation = openExplanation();
        click(explanation, "同意并定位");

        assertFalse(explanation.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertTrue(waitDialogShowing());
        Intent service = startedService();
        assertNotNull("the AMap client starts its location service", service);
        // The started service's class name shows the fix is made by the AMap location client.
        assertEquals("com.amap.api.location.APSService", service.getComponent().getClassName());
    }

    @Test
    public void agreeWithoutPermissionAsksAndADenialIsReported() throws Exception {
        Dialog explanation = openExplanation();
        click(explanation, "同意并定位");

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(MainActivity.BAIDU_LOCATION, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));

        // Every requested permission is denied, and the array matches the request's length
        // whatever count was asked for.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is fed in directly, the way the system would return it to the activity.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(DENIED_TOAST));
        // Exactly one message, ERROR, must be posted for the denial.
        assertEquals(Collections.singletonList(EventType.ERROR), events.messages);
        assertNull(startedService());
        assertFalse(waitDialogShowing());
    }
}
