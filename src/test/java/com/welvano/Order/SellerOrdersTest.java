/*
 * Covers the seller and agent side of orders. The agent's link opens the month's order list, and
 * the test checks the rows and the date range that was sent. A seller's in-store order detail is
 * tested for accepting, consuming with a code, and printing. A need order's refund is tested both
 * when refused and when agreed. sellerOrder answers the detail request with the status it is given
 * and builds the screen, so each seller test chooses its state by one argument. setUp and tearDown
 * give every test a fresh folder, stub and log-in.
 */
package com.welvano.Order;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;

import com.welvano.Appliaction.App;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.Order.tuikuan.Order_TuiKuan_ChuLi_Activity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.manger.DailiManageActivity;
import com.welvano.backend.BackendStub;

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

import java.time.YearMonth;
import java.util.Collections;

/** The agent's month orders and a seller's handling of an order and of a refund. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {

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

    @Test
    public void agentSeesTheMonthsOrders() throws Exception {
        // This answer is a bare JSON array of rows, not an object. Status 7 is expected to read as
        // completed.
        answer("business/needOrder/getAgentOrdersList", "[{\"orderid\":\"a1\",\"orderstatus\":\"7\",\"ridername\":\"王师傅\","
                + "\"username\":\"小鹿\",\"sendtime\":\"05-01 10:00\",\"paytotal\":\"88\"},"
                + "{\"orderid\":\"a2\",\"orderstatus\":\"5\",\"ridername\":\"李师傅\",\"username\":\"阿明\",\"paytotal\":\"66\"}]");
        DailiManageActivity agent = Robolectric.buildActivity(DailiManageActivity.class).setup().get();
        // The agent screen only starts the list. The list itself is built below from the captured
        // intent.
        click(agent.findViewById(R.id.ll_orders_detail));
        idle();
        Intent next = shadowOf(agent).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());

        // Building from the same intent carries across whatever extras the agent screen set, such
        // as the title text checked next.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        // Prices show as "¥" followed by paytotal, so "88" appears as ¥88.
        assertShows(orders.getWindow().getDecorView(), "本地区注册用户订单明细", "王师傅", "小鹿", "¥88", "已完成", "李师傅", "¥66");
        BackendStub.Recorded sent = backend.last("/business/needOrder/getAgentOrdersList");
        // ordertype "1" is what the agent's list sends for this view.
        assertEquals("1", sent.fields.get("ordertype"));
        // YearMonth.toString gives year-month, so adding "-01 00:00:00" gives the first second of
        // the current month.
        assertEquals(YearMonth.now() + "-01 00:00:00", sent.fields.get("starttime"));
        // atEndOfMonth gives the month's last date, so a 30-day month ends at day 30, 23:59:59.
        assertEquals(YearMonth.now().atEndOfMonth() + " 23:59:59", sent.fields.get("endtime"));
    }

    /** The seller's detail of in-store order o1 in the given state, as the order list opens it. */
    private ShopConsumptionSellerActivity sellerOrder(String status) throws Exception {
        // The two goods add up to orderPrice: 2 × 20 + 1 × 18 = 58.
        answer("business/businessOrder/getBusinessOrderDetail", "{\"orderId\":\"o1\",\"orderStatus\":\"" + status + "\","
                + "\"orderRefundStatus\":\"0\",\"customername\":\"小鹿\",\"orderPrice\":\"58\",\"shopName\":\"鲜果店\","
                + "\"info\":[{\"goodsName\":\"苹果\",\"goodsType\":\"1\",\"num\":\"2\",\"price\":\"20\"},{\"goodsName\":\"香蕉\",\"goodsType\":\"1\",\"num\":\"1\",\"price\":\"18\"}]}");
        Intent intent = new Intent(App.mApp, ShopConsumptionSellerActivity.class).putExtra("orderId", "o1");
        ShopConsumptionSellerActivity order = Robolectric.buildActivity(ShopConsumptionSellerActivity.class, intent).setup().get();
        // The customer and both goods names must be on screen before any test goes on.
        assertShows(order.getWindow().getDecorView(), "小鹿", "苹果", "香蕉");
        return order;
    }

    @Test
    public void sellerAcceptsAnOrder() throws Exception {
        // The body "null" is enough for the accept to count as done.
        answer("business/businessShopOrder/confirmOrder", "null");
        // Status "3" is the waiting-for-acceptance state, shown as 待接单.
        ShopConsumptionSellerActivity order = sellerOrder("3");
        assertNotNull(shown(order.getWindow().getDecorView(), "待接单"));

        click(order.findViewById(R.id.btn_commit));
        idle();
        // The accept goes through a confirmation dialog, and only its yes button sends
        // confirmOrder.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogYes));
        waitFor(order::isFinishing);

        assertEquals("o1", backend.last("/business/businessShopOrder/confirmOrder").fields.get("orderid"));
        // showedToast searches every toast shown in the test, not only the latest one.
        assertTrue(ShadowToast.showedToast("接单成功"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void sellerConsumesAfterAnEmptyCodeIsRefused() throws Exception {
        answer("business/businessShopOrder/sendOrder", "null");
        // Status "5" is the state that offers the consume button.
        ShopConsumptionSellerActivity order = sellerOrder("5");

        click(shown(order.getWindow().getDecorView(), "顾客已到店，现在消费"));
        idle();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // Pressing yes with an empty code only shows a toast and leaves the dialog open, so the
        // same dialog takes the real code.
        click(codeDialog.findViewById(R.id.btn_dialogYes));
        assertTrue(ShadowToast.showedToast("请输入交易码！"));
        assertTrue(codeDialog.isShowing());

        ((EditText) codeDialog.findViewById(R.id.et_jiaoYiMa)).setText("778899");
        click(codeDialog.findViewById(R.id.btn_dialogYes));
        waitFor(order::isFinishing);

        BackendStub.Recorded sent = backend.last("/business/businessShopOrder/sendOrder");
        assertEquals("o1", sent.fields.get("orderid"));
        assertEquals("778899", sent.fields.get("conusecode"));
        assertTrue(ShadowToast.showedToast("确认消费成功"));
    }

    @Test
    public void printingSaysThePrinterCannotConnect() throws Exception {
        // Grants the permission so printing goes on to the connection attempt.
        shadowOf(App.mApp).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        // A single bonded device gives the print action a printer to try.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
        ShopConsumptionSellerActivity order = sellerOrder("5");

        click(order.findViewById(R.id.tv_print));
        idle();

        assertTrue(ShadowToast.showedToast("无法连接打印机"));
        // Both toasts are looked up in the toast history, so the order they appeared in is not
        // checked.
        assertTrue(ShadowToast.showedToast("无连接"));
    }

    @Test
    public void sellerRefusesOneRefundAndAgreesToAnother() throws Exception {
        // The refund sits under userRefund, and refundmoney 30 is expected as ¥30.
        answer("business/refundOrder/toNeedRefund", "{\"userRefund\":{\"refundtype\":\"2\",\"refundmoney\":\"30\","
                + "\"refundreason\":\"服务不满意\",\"refundtext\":\"师傅迟到\",\"nickname\":\"小鹿\",\"goodsmoney\":\"98\","
                + "\"ordertext\":\"上门推拿\",\"shippingfee\":\"0\"}}");
        answer("business/refundOrder/refuseNeedRefund", "null");
        answer("business/refundOrder/agreeNeedRefund", "null");
        // As the seller's refund list opens a need order's refund.
        Intent intent = new Intent(App.mApp, Order_TuiKuan_ChuLi_Activity.class).putExtra("ordertype", "1").putExtra("refundid", "r1");
        Order_TuiKuan_ChuLi_Activity refused = Robolectric.buildActivity(Order_TuiKuan_ChuLi_Activity.class, intent).setup().get();
        assertShows(refused.getWindow().getDecorView(), "服务不满意", "师傅迟到", "¥30");

        // btn_cancle refuses the refund, and the test asserts agreeNeedRefund was never sent.
        click(refused.findViewById(R.id.btn_cancle));
        idle();
        waitFor(refused::isFinishing);
        assertEquals("r1", backend.last("/business/refundOrder/refuseNeedRefund").fields.get("refundid"));
        assertTrue(ShadowToast.showedToast("拒绝退款成功"));
        assertNull(backend.last("/business/refundOrder/agreeNeedRefund"));

        // putExtra overwrites refundid on the same intent while ordertype stays "1", so the second
        // screen opens refund r2.
        intent.putExtra("refundid", "r2");
        Order_TuiKuan_ChuLi_Activity agreed = Robolectric.buildActivity(Order_TuiKuan_ChuLi_Activity.class, intent).setup().get();
        assertShows(agreed.getWindow().getDecorView(), "服务不满意");
        // btn_submit agrees to the refund. The recorded refundid r2 shows the new extra reached
        // the request.
        click(agreed.findViewById(R.id.btn_submit));
        idle();
        waitFor(agreed::isFinishing);
        assertEquals("r2", backend.last("/business/refundOrder/agreeNeedRefund").fields.get("refundid"));
        assertTrue(ShadowToast.showedToast("同意退款成功"));
    }
}
