package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welvano.Appliaction.App;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Paying a booking through WeChat, where WeChat can't be had: the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        // Logs in as u1 by writing the saved login state directly.
        PreferencesUtils.putBoolean(App.mApp, "isLogin", true);
        PreferencesUtils.putString(App.mApp, "loginId", "u1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        answer("business/taobusiness/wxpay/mailPayWx", "{\"path\":\"pages/pay/index?orderid=o1\",\"g_id\":\"gh_0001\"}");
        // The order query answers "false": the order is not paid.
        answer("business/businessOrder/queryOrder", "\"false\"");
        HashMap<String, String> order = new HashMap<>();
        order.put("orderid", "o1");
        order.put("bidid", "b1");
        order.put("projectname", "上门推拿");
        order.put("projectprice", "88");
        // The order travels to the screen as a HashMap under the "map" extra.
        ActivityController<YuyueSureOrderActivity> controller = Robolectric.buildActivity(YuyueSureOrderActivity.class,
                new Intent(App.mApp, YuyueSureOrderActivity.class).putExtra("map", order)).setup();
        YuyueSureOrderActivity screen = controller.get();
        View chooser = screen.findViewById(R.id.paylinear);
        click(chooser.findViewById(R.id.ll_weixin));
        // Lets the WeChat choice take effect before Pay is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(chooser.findViewById(R.id.btn_pay));
        // The pay request is sent off the main thread, so the test waits until the stub has
        // recorded it.
        waitFor(() -> backend.last("business/taobusiness/wxpay/mailPayWx") != null);
        assertEquals("o1", backend.last("business/taobusiness/wxpay/mailPayWx").fields.get("orderid"));
        // The answer is handled (hand-off to WeChat, wait dialog closed) before the user comes back.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The user comes back from the hand-off; the screen asks the server, which says unpaid.
        controller.pause().resume();
        waitFor(() -> backend.last("business/businessOrder/queryOrder") != null);
        assertNotNull(backend.last("business/businessOrder/queryOrder"));
        assertEquals("o1", backend.last("business/businessOrder/queryOrder").fields.get("orderid"));
        // An unpaid answer must not move on to another screen.
        assertNull("no paid order goes on to the main screen", shadowOf(screen).getNextStartedActivity());
        // Ten seconds after the user came back with no paid answer, the screen says so (and its
        // timer is spent here, not in a later test).
        for (int i = 0; i < 3 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
