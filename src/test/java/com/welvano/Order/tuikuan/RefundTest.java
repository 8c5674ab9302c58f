package com.welvano.Order.tuikuan;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Model.XuQiuOrderDetailM;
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

/** The buyer's refunds: asking for one on a need order and on a shop order, its progress and a shop order's refund. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * The same two reasons serve both refund screens. The second carries code "2", a backmoney of
     * 23.00 and a remark, and the shop-order test expects exactly that code and those texts once
     * it is chosen.
     */
    private static final String REASONS = "{\"reasons\":[{\"code\":\"1\",\"reason\":\"不想要了\",\"backmoney\":\"20.00\"},"
            + "{\"code\":\"2\",\"reason\":\"送得太慢\",\"backmoney\":\"23.00\",\"remark\":\"配送费一并退还\"}]}";

    /** A shop order with two goods, refunded. */
    private static final String SHOP_ORDER = "{\"orderId\":\"o5\",\"orderStatus\":\"5\",\"orderRefundStatus\":\"4\","
            + "\"shopName\":\"鲜果店\",\"customername\":\"小鹿\",\"orderPrice\":\"23.00\",\"refundMoney\":\"23.00\","
            + "\"refundReason\":\"送得太慢\",\"hasLimit\":false,\"info\":["
            + "{\"goodsName\":\"苹果\",\"num\":\"2\",\"price\":\"3.5\",\"goodsType\":\"1\"},"
            + "{\"goodsName\":\"香蕉\",\"num\":\"1\",\"price\":\"2\",\"goodsType\":\"1\"}]}";

    /**
     * Each test gets a fresh folder, so answer files written by one test never serve another.
     */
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
    public void needOrderRefundChecksTheAmountThenSendsItWithTheReason() throws Exception {
        // Both answers go in before the screen is built: it asks for the reasons on start, and the
        // submit posts to the second path.
        answer("business/businessShopOrder/getOrderCancleReason", REASONS);
        answer("business/refundOrder/toApplyNeedCancelOrder", "{}");
        // As a need order's detail opens it, with the detail it loaded.
        XuQiuOrderDetailM.ResultObjBean order = new Gson().fromJson("{\"orderid\":\"o3\",\"nickname\":\"小鹿\","
                + "\"ordertext\":\"代买一箱苹果\",\"topay\":\"17.00\",\"shippingfee\":\"5.00\"}", XuQiuOrderDetailM.ResultObjBean.class);
        Intent intent = new Intent(App.mApp, Order_ShenQingTuiKuan_Activity.class).putExtra("orderid", "o3")
                .putExtra("shopid", "s1").putExtra("orderType", 1).putExtra("data", order);
        // setup runs the activity through create, start and resume, so the reason request is
        // already in flight when it returns.
        Order_ShenQingTuiKuan_Activity refund = Robolectric.buildActivity(Order_ShenQingTuiKuan_Activity.class, intent).setup().get();
        View screen = refund.getWindow().getDecorView();
        Spinner reasons = refund.findViewById(R.id.sp_yuanyin);
        // Two entries means the reasons answer has arrived and filled the spinner. waitFor gives
        // up without failing after its limit, so if the answer never comes it is the assertions
        // below that fail.
        waitFor(() -> reasons.getCount() == 2);
        // A full refund is what was paid less the delivery fee.
        assertNotNull(shown(screen, "代买一箱苹果"));
        // Worked number: topay 17.00 less shippingfee 5.00 gives ¥12.00, the cap the typed amount
        // is checked against further down.
        assertNotNull(shown(screen, "¥12.00"));

        // Picks rbt_bufen, then enters 15, which is above the 12.00 cap, so the submit must stop
        // at the toast instead of sending.
        click(refund.findViewById(R.id.rbt_bufen));
        EditText amount = refund.findViewById(R.id.et_tuikuanFee);
        amount.setText("15");
        click(refund.findViewById(R.id.btn_submit));
        // The tap posts its work to the main looper; idling runs it so the toast exists before it
        // is read.
        idle();
        assertEquals("退款金额不能超过¥12.00", ShadowToast.getTextOfLatestToast());
        amount.setText("");
        click(refund.findViewById(R.id.btn_submit));
        idle();
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may reach the backend, so no request is recorded for the apply
        // path.
        assertNull(backend.last("/business/refundOrder/toApplyNeedCancelOrder"));

        amount.setText("10");
        // Index 1 is the second reason, and its text is what the request must carry as
        // refundreason.
        reasons.setSelection(1);
        ((EditText) refund.findViewById(R.id.et_content)).setText("等了两个小时");
        click(refund.findViewById(R.id.btn_submit));
        idle();
        waitFor(refund::isFinishing);

        BackendStub.Recorded sent = backend.last("/business/refundOrder/toApplyNeedCancelOrder");
        assertEquals("o3", sent.fields.get("orderid"));
        // The amount is sent as typed, "10", without being reformatted to two decimals.
        assertEquals("10", sent.fields.get("applyRefundmoney"));
        assertEquals("送得太慢", sent.fields.get("refundreason"));
        assertEquals("等了两个小时", sent.fields.get("refundtext"));
        assertEquals("1", sent.fields.get("refundtype"));
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void shopOrderRefundAsksForAReasonThenSendsItsCode() throws Exception {
        // The detail answer fills the goods list and shop name, the reasons answer fills the
        // choices, and the orderback answer accepts the submit.
        answer("business/businessOrder/getBusinessOrderDetail", SHOP_ORDER);
        answer("business/businessShopOrder/getOrderCancleReason", REASONS);
        answer("business/businessShopOrder/orderback", "{}");
        // As a delivered shop order's detail opens it.
        Intent intent = new Intent(App.mApp, ShopOrderShenQingTuiKuanActivity.class)
                .putExtra("orderId", "o5").putExtra("orderType", "2");
        // orderType is passed here as the string "2", whereas the need-order screen gets an int
        // extra.
        ShopOrderShenQingTuiKuanActivity refund = Robolectric.buildActivity(ShopOrderShenQingTuiKuanActivity.class, intent)
                .setup().get();
        View screen = refund.getWindow().getDecorView();
        // Waits for both the last goods row and a reason text, because the detail and the reasons
        // come back as two separate responses.
        waitFor(() -> shown(screen, "香蕉") != null && shown(screen, "送得太慢") != null);
        assertNotNull(shown(screen, "苹果"));
        assertNotNull(shown(screen, "鲜果店"));

        // Submitting with no reason picked must show a toast and send nothing.
        click(refund.findViewById(R.id.btn_commit));
        idle();
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/business/businessShopOrder/orderback"));

        // Tapping the reason text itself picks it, and the screen then shows that reason's
        // backmoney and remark from the reasons answer.
        click(shown(screen, "送得太慢"));
        idle();
        assertNotNull(shown(screen, "23.00"));
        assertNotNull(shown(screen, "配送费一并退还"));
        click(refund.findViewById(R.id.btn_commit));
        idle();
        waitFor(refund::isFinishing);

        BackendStub.Recorded sent = backend.last("/business/businessShopOrder/orderback");
        assertEquals("o5", sent.fields.get("orderid"));
        // The request carries the chosen reason's code, "2", not its text.
        assertEquals("2", sent.fields.get("refoundcode"));
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void refundProgressShowsTheRefundsState() throws Exception {
        // refundstatus "1" is expected to show as the in-progress text, and refundmoney as ¥12.00
        // with the currency sign added.
        answer("business/refundOrder/toSchedule", "{\"refundstatus\":\"1\",\"refundmoney\":\"12.00\"}");
        // As the buyer's refund list opens a refund's progress.
        Intent intent = new Intent(App.mApp, Order_TuiKuan_JinDu_Activity.class).putExtra("refundid", "r1");
        Order_TuiKuan_JinDu_Activity progress = Robolectric.buildActivity(Order_TuiKuan_JinDu_Activity.class, intent)
                .setup().get();
        View screen = progress.getWindow().getDecorView();
        waitFor(() -> shown(screen, "退款处理中") != null);

        assertNotNull(shown(screen, "退款处理中"));
        assertNotNull(shown(screen, "¥12.00"));
        // The refund id from the intent is sent unchanged as refundid.
        assertEquals("r1", backend.last("/business/refundOrder/toSchedule").fields.get("refundid"));
    }

    @Test
    public void shopOrderRefundDetailShowsTheGoodsAndTheRefund() throws Exception {
        // Reuses the shop-order answer: its refund status, goods, reason, money and customer name
        // must all appear.
        answer("business/businessOrder/getBusinessOrderDetail", SHOP_ORDER);
        // As the refund list opens a refunded shop order.
        Intent intent = new Intent(App.mApp, ShopOrderTuiKuanDetailActivity.class)
                .putExtra("orderid", "o5").putExtra("ordertype", "2");
        ShopOrderTuiKuanDetailActivity detail = Robolectric.buildActivity(ShopOrderTuiKuanDetailActivity.class, intent)
                .setup().get();
        View screen = detail.getWindow().getDecorView();
        // The refunded-state text appears only after the detail reply has been bound, so it marks
        // the load as done.
        waitFor(() -> shown(screen, "已退款") != null);

        assertNotNull(shown(screen, "已退款"));
        assertNotNull(shown(screen, "苹果"));
        assertNotNull(shown(screen, "香蕉"));
        assertNotNull(shown(screen, "送得太慢"));
        assertNotNull(shown(screen, "23.00"));
        assertNotNull(shown(screen, "小鹿"));
        // This screen receives the id as the orderid extra and sends it to the detail path as
        // orderId.
        assertEquals("o5", backend.last("/business/businessOrder/getBusinessOrderDetail").fields.get("orderId"));
    }
}
