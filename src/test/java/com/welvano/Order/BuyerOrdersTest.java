/*
 * Drives the buyer's order screens under Robolectric. Each test first registers backend answers
 * with answer(...). It then builds an activity the way the app starts it, taps views, and checks
 * three things: the intent that was started, the latest toast, and the fields the BackendStub
 * recorded for each request. setUp and tearDown give every test its own folder and stub, so
 * recorded requests never carry over between tests. Two helpers copy how the order list opens
 * screens: one builds a need order's detail from a JSON row, and the other taps main's orders tab
 * and returns the first tab's page.
 */
package com.welvano.Order;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.MainActivity;
import com.welvano.Mine.ShishiSureOrderActivity;
import com.welvano.Model.OrderListM;
import com.welvano.Order.buy.Order_need_Details_Activity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Shop.JishiListFromOrderActivity;
import com.welvano.Utils.Md5Util;
import com.welvano.View.RatingBarView;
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

/** The buyer's orders: the orders tab, a need order's detail and reviewing an order. */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrdersTest {

    /**
     * A new folder for each test, which both Screens.start and the folder-taking Screens.answer
     * overload receive.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Assigned in setUp. The tests read a null from last(path) as "that request was never sent",
     * for example in the review test before the comment is valid.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Runs after a failing test as well, so the next setUp always starts a fresh stub.
        backend.stop();
    }

    /** Opens a need order's detail as the order list does, with the row's bean under "orderData". */
    private Order_need_Details_Activity needOrderDetail(String row) {
        // Parses the row into the bean class the list adapter holds, so the extras carry typed
        // values. Gson leaves any field missing from the row at its Java default, which is null
        // for the String fields.
        OrderListM.ResultObjBean.OrderhomepageBean order = new Gson().fromJson(row, OrderListM.ResultObjBean.OrderhomepageBean.class);
        Intent intent = new Intent(App.mApp, Order_need_Details_Activity.class)
                .putExtra("isnotice", order.getIsnotice()).putExtra("orderData", order).putExtra("orderId", order.getOrderid());
        // setup() runs the create, start and resume steps, so whatever the detail starts in its
        // lifecycle has already begun when the test looks at it.
        return Robolectric.buildActivity(Order_need_Details_Activity.class, intent).setup().get();
    }

    /** Taps main's orders tab and gives its first tab's page ("进行中"). */
    private static View ordersTabsFirstPage(MainActivity main) throws ReflectiveOperationException {
        // Flushes main-looper work left over from MainActivity's setup, so the tab button reacts
        // to the click.
        idle();
        click(main.findViewById(R.id.rb_order));
        // The second idle lets the tab switch and the page fragment's creation finish. Without it,
        // getView() on the fragment below could still be null.
        idle();
        ViewPager pager = main.findViewById(R.id.container1);
        // getAdapter() returns a plain PagerAdapter, so the cast is needed to reach getItem. Item
        // 0 is the fragment whose view holds the recycler.
        return ((com.welvano.Adapter.TabViewPager2Adapter) pager.getAdapter()).getItem(0).getView();
    }

    @Test
    public void ordersTabOpensEachKindsDetailAndDeletesAnOrder() throws Exception {
        // Row o1 (type 0, status 7, ispingjia 0) is expected to show as served and waiting for
        // review. Row o2 (type 1, status 4, isbid 1) is expected to show as paid and waiting for
        // dispatch, priced from topay as ¥17.00.
        answer("business/businessOrder/getOrderHomePage", "{\"isbuyer\":\"1\",\"orderhomepage\":["
                + "{\"orderid\":\"o1\",\"type\":\"0\",\"status\":\"7\",\"ispingjia\":0,\"industryname\":\"上门推拿\","
                + "\"jishiname\":\"李师傅\",\"topay\":\"88.00\",\"starttime\":\"\",\"endtime\":\"\",\"isfrozen\":0},"
                + "{\"orderid\":\"o2\",\"type\":\"1\",\"status\":\"4\",\"isbid\":\"1\",\"industryname\":\"代买水果\","
                + "\"topay\":\"17.00\",\"starttime\":\"\",\"endtime\":\"\",\"isfrozen\":0,\"lat2\":\"30.1\",\"lng2\":\"120.2\"}]}");
        // An empty object is enough for the delete to count as done, which the toast check below
        // depends on.
        answer("business/businessOrder/deleteOrderFromUser", "{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = ordersTabsFirstPage(main);
        RecyclerView list = page.findViewById(R.id.recycler);
        // The rows appear only after the list's request is answered, so the test waits for the
        // first row's status text before touching the view holders.
        waitFor(() -> shown(page, "已服务，待评价") != null);
        assertNotNull(shown(page, "上门推拿"));

        // A served technician order opens its detail.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        idle();
        // getNextStartedActivity removes the intent from Robolectric's queue. Because of that, the
        // check after the second click sees only the intent started by that click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Order_Jishi_detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderid"));
        // A need order waiting for a technician opens the technicians to choose from.
        list.scrollToPosition(1);
        idle();
        assertNotNull(shown(page, "已支付，待派单"));
        assertNotNull(shown(page, "¥17.00"));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        idle();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(JishiListFromOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o2", next.getStringExtra("orderid"));

        list.scrollToPosition(0);
        idle();
        // The delete button is looked up inside o1's row, not the whole page, so the tap goes to
        // that order.
        click(shown(list.findViewHolderForAdapterPosition(0).itemView, "删除订单"));
        idle();
        // The delete first asks for confirmation in a dialog, and the request goes out only after
        // its confirm button is tapped.
        click(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // The recorded orderid shows that the confirmed row's id, not the other row's, reached the
        // delete request.
        assertEquals("o1", backend.last("/business/businessOrder/deleteOrderFromUser").fields.get("orderid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        idle();
        // Two rows less the deleted one leaves one, and o1's industry text is gone from the page.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(shown(page, "上门推拿"));
    }

    @Test
    public void needOrderDetailConfirmsReceipt() throws Exception {
        // orderstatus 6 with iscomment 0 is the state where the detail offers the receipt
        // confirmation. topay 17.00 is bidprice 12.00 plus shippingfee 5.00.
        answer("business/user/getNeedOrderDetail", "{\"orderid\":\"o3\",\"orderstatus\":\"6\",\"ordertext\":\"代买一箱苹果\","
                + "\"bidernickname\":\"王骑手\",\"bidprice\":\"12.00\",\"shippingfee\":\"5.00\",\"topay\":\"17.00\","
                + "\"refundstatus\":\"0\",\"iscomment\":\"0\"}");
        answer("business/businessOrder/comfirmReceive", "{}");
        // The row's isnotice and orderid end up in the intent extras that the detail reads.
        Order_need_Details_Activity detail = needOrderDetail("{\"orderid\":\"o3\",\"type\":\"1\",\"status\":\"6\",\"isnotice\":\"1\"}");
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> shown(screen, "王骑手") != null);
        assertNotNull(shown(screen, "代买一箱苹果"));
        assertNotNull(shown(screen, "¥17.00"));

        click(shown(screen, "确认收货"));
        idle();
        // The detail closes itself once the confirmation is answered, so finishing marks the end
        // of the request.
        waitFor(detail::isFinishing);

        assertEquals("o3", backend.last("/business/businessOrder/comfirmReceive").fields.get("orderid"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void needOrderDetailCancelsAnOrderNoOneHasTaken() throws Exception {
        // The detail hides the cancel button once it loads; it stays while the detail can't be had.
        answer("business/refundOrder/cancelNeedOrderRiderBe", "{}");
        // No answer is registered for getNeedOrderDetail here, so the detail's load fails and the
        // cancel button is left visible.
        Order_need_Details_Activity detail = needOrderDetail("{\"orderid\":\"o4\",\"type\":\"1\",\"status\":\"4\",\"isnotice\":\"1\"}");
        View screen = detail.getWindow().getDecorView();
        // Waits until the detail request has been recorded and a toast has been shown, so the
        // failed load has been handled before the cancel is tapped.
        waitFor(() -> backend.last("/business/user/getNeedOrderDetail") != null
                && ShadowToast.getTextOfLatestToast() != null);

        click(shown(screen, "撤销订单"));
        idle();
        waitFor(detail::isFinishing);

        // The cancel request carries the order id that came from the row's extras.
        assertEquals("o4", backend.last("/business/refundOrder/cancelNeedOrderRiderBe").fields.get("orderid"));
        assertEquals("退单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reviewNeedsStarsAndEightCharactersThenSendsTheComment() throws Exception {
        // No other path is answered, so only the comment request can succeed in this test.
        answer("business/businessOrder/addOrderComment", "{}");
        // As the order list opens a finished shop order that has no comment yet.
        Intent intent = new Intent(App.mApp, ShopOrder_PingJia_Activity.class).putExtra("orderid", "o1")
                .putExtra("shopid", "s1").putExtra("shopName", "鲜果店").putExtra("shopImage", "");
        ShopOrder_PingJia_Activity review = Robolectric.buildActivity(ShopOrder_PingJia_Activity.class, intent).setup().get();
        assertNotNull(shown(review.getWindow().getDecorView(), "鲜果店"));
        EditText text = review.findViewById(R.id.rt_goodsRemark);

        // Text long enough to pass the length rule but no stars yet, which shows the star check
        // runs first.
        text.setText("苹果很新鲜，送得也快");
        click(review.findViewById(R.id.btn_submit));
        idle();
        assertEquals("请选择星星为我评分哦！", ShadowToast.getTextOfLatestToast());

        // Children are numbered from 0, so tapping child 3 selects four stars, and starnum "4" is
        // checked below.
        click(((RatingBarView) review.findViewById(R.id.custom_ratingbar)).getChildAt(3));
        // The padded text is 6 characters, or 2 without the spaces, so it is under 8 either way.
        text.setText("  很好  ");
        click(review.findViewById(R.id.btn_submit));
        idle();
        assertEquals("评价不能少于8个字！", ShadowToast.getTextOfLatestToast());
        // Both refusals stop before any request goes out.
        assertNull(backend.last("/business/businessOrder/addOrderComment"));

        // This text is 10 characters, which meets the 8-character minimum.
        text.setText("苹果很新鲜，送得也快");
        click(review.findViewById(R.id.btn_submit));
        idle();
        waitFor(review::isFinishing);

        BackendStub.Recorded sent = backend.last("/business/businessOrder/addOrderComment");
        assertEquals("苹果很新鲜，送得也快", sent.fields.get("comment"));
        assertEquals("4", sent.fields.get("starnum"));
        assertEquals("o1", sent.fields.get("orderid"));
        assertEquals("s1", sent.fields.get("shopid"));
        // isNoname "0" is sent because the test never turns on anonymous posting.
        assertEquals("0", sent.fields.get("isNoname"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }

    @Test
    public void payNowOnARealTimeOrderOpensItsConfirmationWithTheOrderId() throws Exception {
        // A type 1 order in status 2 is expected to show the pay-now button.
        answer("business/businessOrder/getOrderHomePage", "{\"isbuyer\":\"1\",\"orderhomepage\":["
                + "{\"orderid\":\"o5\",\"type\":\"1\",\"status\":\"2\",\"industryname\":\"上门保洁\","
                + "\"topay\":\"60.00\",\"starttime\":\"\",\"endtime\":\"\",\"isfrozen\":0}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = ordersTabsFirstPage(main);
        waitFor(() -> shown(page, "立即付款") != null);

        click(shown(page, "立即付款"));
        idle();
        // The confirmation screen gets the row's id under the extra "orderid".
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShishiSureOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o5", next.getStringExtra("orderid"));
    }

    @Test
    public void realTimeOrderConfirmationShowsTheOrderAndPaysFromTheBalance() throws Exception {
        // The detail is parsed from the whole answer, so orderDetail and userSkill sit beside resultCode.
        Screens.answer(data.getRoot(), "business/needOrder/getneedOrderDetailBer", "{\"resultCode\":\"000\",\"message\":\"ok\","
                + "\"orderDetail\":{\"orderid\":\"o5\",\"paytotal\":\"60.00\",\"couponmoney\":\"5.00\",\"topay\":\"55.00\","
                + "\"endplacedetail\":\"东街1号\",\"phone\":\"13800000000\",\"create_date\":1700000000000},"
                + "\"userSkill\":{\"thumbImg\":\"\",\"label\":\"上门保洁\",\"serviceTime\":\"90\"}}");
        // The balance comes back as 700.00 and is expected in the pay sheet as "700.00元".
        answer("business/shops/getMyBalance", "{\"balance\":\"700.00\"}");
        answer("business/needOrder/confirmShishiOrder", "{}");
        Intent intent = new Intent(App.mApp, ShishiSureOrderActivity.class).putExtra("orderid", "o5");
        ShishiSureOrderActivity sure = Robolectric.buildActivity(ShishiSureOrderActivity.class, intent).setup().get();
        View root = sure.getWindow().getDecorView();
        // Waits for both the detail's label and the balance request, so the sheet opened by the
        // pay tap already has a balance to show.
        waitFor(() -> shown(root, "上门保洁") != null && backend.last("business/shops/getMyBalance") != null);
        assertEquals("o5", backend.last("business/needOrder/getneedOrderDetailBer").fields.get("orderid"));
        // topay 55.00 is paytotal 60.00 less couponmoney 5.00, and that difference is the amount
        // shown.
        assertNotNull(shown(root, "¥55.00"));

        click(shown(root, "确认支付"));
        // The pay tap opens a popup sheet, which Robolectric reports as the application's latest
        // PopupWindow.
        View sheet = shadowOf(App.mApp).getLatestPopupWindow().getContentView();
        waitFor(() -> shown(sheet, "700.00元") != null);
        // Picks paying from the balance before pressing pay, which opens a second popup for the
        // password.
        click(sheet.findViewById(R.id.ll_lingqian));
        click(sheet.findViewById(R.id.btn_pay));
        PopupWindow password = shadowOf(App.mApp).getLatestPopupWindow();
        // No submit button is tapped. Entering the six digits is what sends the payment.
        Screens.firstEditText(password.getContentView()).setText("123456");
        waitFor(sure::isFinishing);

        // The password is sent as the MD5 encoding of the typed digits, never as the digits
        // themselves.
        assertEquals(Md5Util.md5Encode("123456"), backend.last("business/needOrder/confirmShishiOrder").fields.get("paypassword"));
        assertEquals("o5", backend.last("business/needOrder/confirmShishiOrder").fields.get("orderid"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
