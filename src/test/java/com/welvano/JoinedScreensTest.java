/*
 * Reaches screens the way a user does and checks what they show and which requests they send. It
 * covers the shop manager's menu, MainActivity's 发布 tab with its industry and rider halls, a
 * need's detail, the bid popup and PublishNeedActivity. setUp starts the backend on the test's
 * folder and calls Screens.logIn. Each test sets replies with answer(path, json) before the screen
 * that asks for them is started, and reads backend.last(path) for the latest recorded request and
 * its fields. needDetail and answerNeedDetail build the shared path to HangYeDetailActivity, with
 * checked choosing the buyer, closed or bidder view.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.Mine.ShopOrderActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Publish.HangYeDetailActivity;
import com.welvano.Publish.PublishNeedActivity;
import com.welvano.ShangPu.manger.ShopManageActivity;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens of the first commit that joined the build, each reached through the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class JoinedScreensTest {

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
    public void shopManageShowsTheDayAndItsOrdersRowOpensTheOrderCentre() throws Exception {
        // The reply is set before ShopManageActivity is built, because the screen asks for it
        // during setup; waitFor then polls until the shop name appears.
        answer("business/businessShopOrder/orderCount", "{\"shopname\":\"Noodle Bar\",\"todayOrderCount\":\"3\","
                + "\"todayOrderMoney\":\"42.5\",\"wantConfirmOrderCount\":2,"
                + "\"other\":[{\"showNum\":\"7\",\"showStr\":\"visits\"},{\"showNum\":\"9\",\"showStr\":\"sales\"}]}");
        ShopManageActivity manage = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        View root = manage.getWindow().getDecorView();
        waitFor(() -> shown(root, "Noodle Bar") != null);
        assertNotNull(shown(root, "42.5"));
        assertNotNull(shown(root, "sales"));
        assertNotNull(backend.last("business/businessShopOrder/orderCount"));

        // The menu is measured and laid out by hand at 1000 by 2000 so that RecyclerView binds its
        // rows; without this it has no children for shown to find.
        RecyclerView menu = manage.findViewById(R.id.rv_menu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        View row = shown(menu, "我的订单");
        // shown returns the matching text view, so the loop climbs to the menu's direct child,
        // which is the row that gets clicked.
        while (row.getParent() != menu) {
            row = (View) row.getParent();
        }
        click(row);
        idle();
        // getNextStartedActivity takes the recorded intent off the queue, so it is read once and
        // reused below.
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), next.getComponent().getClassName());

        // Building ShopOrderActivity from the same intent passes on whatever extras the menu put
        // in it.
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class, next).setup().get();
        assertNotNull(shown(orders.getWindow().getDecorView(), "订单中心"));
    }

    /** MainActivity with its 发布 tab tapped. */
    private MainActivity publishTab() throws Exception {
        // The idle before the click lets setup's posted work finish; the idle after it lets the
        // tab switch run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.rb_publish));
        idle();
        return main;
    }

    @Test
    public void publishTabShowsTheIndustryHallAndItsButtonOpensPublishNeed() throws Exception {
        answer("business/user/industryNeedHall", "[{\"orderid\":\"n1\",\"nickname\":\"Ann\",\"ordertext\":\"Fix a tap\"},"
                + "{\"orderid\":\"n2\",\"nickname\":\"Bo\",\"ordertext\":\"Paint a wall\"}]");
        MainActivity main = publishTab();
        View root = main.findViewById(R.id.frame_empty);
        waitFor(() -> shown(root, "Paint a wall") != null);
        assertNotNull(shown(root, "商机"));
        assertNotNull(shown(root, "Fix a tap"));
        // pageNo "1" shows that the hall's first request starts at page one.
        assertEquals("1", backend.last("business/user/industryNeedHall").fields.get("pageNo"));

        click(shown(root, "发布需求"));
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishNeedActivity.class.getName(), next.getComponent().getClassName());
        PublishNeedActivity publish = Robolectric.buildActivity(PublishNeedActivity.class, next).setup().get();
        assertNotNull(shown(publish.getWindow().getDecorView(), "发布需求"));
    }

    @Test
    public void riderHallsStartWorkSendsTheStatusAndReloadsTheHall() throws Exception {
        answer("business/userAuth/uploadGps", "{}");
        // iswork "0" puts the hall in the off-duty state, where 开工 is offered, with one waiting
        // order.
        answer("business/user/riderNeedHall", "{\"iswork\":\"0\",\"waitingSendNeedOrder\":["
                + "{\"orderid\":\"r1\",\"name\":\"Fruit shop\",\"shippingfee\":\"6\"}]}");
        answer("business/userAuth/setRiderWorkStatus", "{}");
        MainActivity main = publishTab();
        click(main.findViewById(R.id.rb_qishou));
        idle();
        View root = main.findViewById(R.id.frame_empty);
        waitFor(() -> shown(root, "Fruit shop") != null);
        assertNotNull(shown(root, "Fruit shop"));
        assertNotNull(shown(root, "开工"));

        // The reply is swapped before the click, so the hall's reload gets iswork "1" and a
        // different order. Bakery appearing and Fruit shop vanishing proves the hall asked again.
        answer("business/user/riderNeedHall", "{\"iswork\":\"1\",\"waitingSendNeedOrder\":["
                + "{\"orderid\":\"r2\",\"name\":\"Bakery\",\"shippingfee\":\"8\"}]}");
        click(shown(root, "开工"));
        idle();
        waitFor(() -> shown(root, "Bakery") != null);
        assertNotNull(shown(root, "Bakery"));

        // The status request must carry iswork "1" for 开工, and the button must then read 收工.
        assertEquals("1", backend.last("business/userAuth/setRiderWorkStatus").fields.get("iswork"));
        assertEquals("开始上班了", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(root, "收工"));
        assertNull(shown(root, "Fruit shop"));
    }

    /** The row of list that shows text. */
    private static View row(RecyclerView list, String text) {
        // This climbs from the matched text view to the direct child of list; the text must
        // already be shown, because shown gives null when it is not.
        View row = shown(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The industry hall's need n1 tapped, its detail answered with checked (1 buyer, 2 closed, 3 bidder) and two bids. */
    private HangYeDetailActivity needDetail(String checked, String isrider) throws Exception {
        // Only n1 is in the hall, so the tapped row and the orderid in the intent are unambiguous.
        answer("business/user/industryNeedHall", "[{\"orderid\":\"n1\",\"nickname\":\"Ann\",\"ordertext\":\"Fix a tap\"}]");
        answerNeedDetail(checked, isrider, "Wang");
        MainActivity main = publishTab();
        waitFor(() -> shown(main.findViewById(R.id.frame_empty), "Fix a tap") != null);
        // The whole row is clicked so that the item's listener fires; the started intent must
        // carry orderid n1.
        click(row(main.findViewById(R.id.rv_hangye), "Fix a tap"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("n1", next.getStringExtra("orderid"));
        HangYeDetailActivity detail = Robolectric.buildActivity(HangYeDetailActivity.class, next).setup().get();
        // #Repair is built from the second of the comma-separated industry names, so seeing it
        // means the detail reply has been drawn.
        waitFor(() -> shown(detail.getWindow().getDecorView(), "#Repair") != null);
        return detail;
    }

    private void answerNeedDetail(String checked, String isrider, String firstBidder) throws Exception {
        // checked, isrider and the first bidder's name are spliced into the JSON; only the first
        // bid, b1, has a send_price.
        Screens.answer(data.getRoot(), "business/needOrder/needOrderDetailBer", "{\"resultCode\":\"000\",\"message\":\"ok\",\"checked\":\"" + checked + "\","
                + "\"orderDetail\":{\"orderid\":\"n1\",\"nickname\":\"Ann\",\"ordertext\":\"Fix a tap\",\"isrider\":\"" + isrider + "\",\"industryname\":\"Plumbing,Repair\"},"
                + "\"bidList\":[{\"bidid\":\"b1\",\"nickname\":\"" + firstBidder + "\",\"bidprice\":\"50\",\"send_price\":\"5\"},{\"bidid\":\"b2\",\"nickname\":\"Li\",\"bidprice\":\"40\"}]}");
    }

    @Test
    public void needDetailsSortByPriceAsksAgainAndKeepsOneTagPerIndustry() throws Exception {
        HangYeDetailActivity detail = needDetail("1", "0");
        // The detail reply is changed before the sort tap, so Zhao replacing Wang proves that a
        // new detail request was made.
        answerNeedDetail("1", "0", "Zhao");
        click(detail.findViewById(R.id.tv_by_price));
        waitFor(() -> shown(detail.getWindow().getDecorView(), "Zhao") != null);

        // searchtype "2" is the price sort. Two children of ll_IndustryName mean one tag each for
        // Plumbing and Repair, with no second set added by the reload.
        assertEquals("2", backend.last("business/needOrder/needOrderDetailBer").fields.get("searchtype"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_IndustryName)).getChildCount());
    }

    @Test
    public void aClosedNeedsDetailHidesTheSortTabsAndTheBids() throws Exception {
        // checked "2" is the closed need, so only the need's text stays: no sort tabs, no bids and
        // no commit button.
        HangYeDetailActivity detail = needDetail("2", "0");
        View root = detail.getWindow().getDecorView();

        assertNotNull(shown(root, "Fix a tap"));
        assertNull(shown(root, "全部"));
        assertNull(shown(root, "Wang"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void anIndustryBidAsksForMoneyTimeAndAdvantageOnlyAndSendsThem() throws Exception {
        // checked "3" with isrider "0" gives the bidder's view of an industry need, in which the
        // popup hides the fee field and the rider choice.
        HangYeDetailActivity detail = needDetail("3", "0");
        click(shown(detail.getWindow().getDecorView(), "参与竞价"));
        View pop = shadowOf(App.mApp).getLatestPopupWindow().getContentView();
        assertFalse(pop.findViewById(R.id.et_fee).isShown());
        assertFalse(pop.findViewById(R.id.rb_Yes).isShown());

        ((EditText) pop.findViewById(R.id.et_money)).setText("35");
        click(pop.findViewById(R.id.et_time));
        // Tapping et_time opens an AlertDialog list; item 2 is picked, and the request must then
        // carry sendtime "30".
        ListView times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        times.performItemClick(times.getChildAt(2), 2, 2);
        ((EditText) pop.findViewById(R.id.et_content)).setText("Five years");
        answer("business/needOrder/saveOrUpdateBidPrice", "{\"bidid\":\"b9\"}");
        click(pop.findViewById(R.id.tv_commit));
        // waitFor polls until the success toast shows, which happens only after the save request
        // has been answered.
        waitFor(() -> "竞价成功".equals(ShadowToast.getTextOfLatestToast()));

        BackendStub.Recorded bid = backend.last("business/needOrder/saveOrUpdateBidPrice");
        assertEquals("35", bid.fields.get("bidprice"));
        assertEquals("30", bid.fields.get("sendtime"));
        // riderorindustry "2" is the value expected for an industry bid.
        assertEquals("2", bid.fields.get("riderorindustry"));
    }

    @Test
    public void aRidersBidSendsTheOriginAddressPickedInThePopup() throws Exception {
        // getSendPrice is answered before the detail opens, because this test uses a rider need
        // (isrider "1").
        answer("business/needOrder/getSendPrice", "\"6\"");
        HangYeDetailActivity detail = needDetail("3", "1");
        click(shown(detail.getWindow().getDecorView(), "参与竞价"));
        View pop = shadowOf(App.mApp).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_money)).setText("35");
        ((TextView) pop.findViewById(R.id.et_time)).setText("30");
        ((EditText) pop.findViewById(R.id.et_content)).setText("Five years");
        click(pop.findViewById(R.id.tv_addr));
        // tv_addr starts a picker activity; receiveResult sends an AddrPoi back, and its second
        // string must come back as originaddress in the bid.
        Intent pick = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectData", new AddrPoi("Depot", "Station Road 5", false)));
        answer("business/needOrder/saveOrUpdateBidPrice", "{\"bidid\":\"b9\"}");
        click(pop.findViewById(R.id.tv_commit));
        waitFor(() -> backend.last("business/needOrder/saveOrUpdateBidPrice") != null);

        assertEquals("Station Road 5", backend.last("business/needOrder/saveOrUpdateBidPrice").fields.get("originaddress"));
    }

    /** Drawn natively, so the text has its real width. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void industryHallRowsShowTheirWholeTextAndPicturesOnlyWhereTheNeedHasThem() throws Exception {
        // Only n1 carries an orderpicutre value, so only its row's iv1 should be visible.
        answer("business/user/industryNeedHall", "[{\"orderid\":\"n1\",\"createDate\":\"2024-05-01 10:00\",\"ordertext\":\"Fix a tap\",\"orderpicutre\":\"http://x/a.png\"},"
                + "{\"orderid\":\"n2\",\"createDate\":\"2024-05-02 11:00\",\"ordertext\":\"Paint a wall\"}]");
        MainActivity main = publishTab();
        RecyclerView hall = main.findViewById(R.id.rv_hangye);
        waitFor(() -> shown(hall, "Paint a wall") != null);

        TextView time = shown(hall, "2024-05-01 10:00");
        // One line for the time means the row gives the date its full measured width under native
        // graphics.
        assertEquals(1, time.getLineCount());
        assertTrue(row(hall, "Fix a tap").findViewById(R.id.iv1).isShown());
        assertFalse(row(hall, "Paint a wall").findViewById(R.id.iv1).isShown());
    }

    @Test
    public void theBuyersChosenBidShowsItsMarkAndABalanceBelowItIsRefused() throws Exception {
        // A balance of 30 is less than Wang's bidprice of 50, so paying for that bid has to be
        // refused.
        answer("business/shops/getMyBalance", "{\"balance\":\"30\"}");
        HangYeDetailActivity detail = needDetail("1", "0");
        RecyclerView bids = detail.findViewById(R.id.rl_jingjia);
        // The row is looked up again after the click, so the mark is checked on the view shown
        // now.
        click(row(bids, "Wang"));
        ImageView mark = row(bids, "Wang").findViewById(R.id.iv_chose);
        assertTrue(mark.isShown());
        assertNotNull(mark.getDrawable());

        click(shown(detail.getWindow().getDecorView(), "确认竞价"));
        click(shadowOf(App.mApp).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pay));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishNeedsAddPictureTileShowsItsPictureAndLabelAndOpensTheChooser() throws Exception {
        PublishNeedActivity publish = Robolectric.buildActivity(PublishNeedActivity.class).setup().get();
        idle();
        RecyclerView pictures = publish.findViewById(R.id.rv_picture);
        // With no picture chosen, child 0 is the add tile; either a drawable or a background
        // counts as its picture.
        ImageView add = pictures.getChildAt(0).findViewById(R.id.iv_photo);
        assertTrue(add.getDrawable() != null || add.getBackground() != null);
        assertNotNull(shown(publish.getWindow().getDecorView(), "请上传需求图片"));

        click(pictures.getChildAt(0));
        // Tapping the tile must start a content chooser, which shows as an ACTION_GET_CONTENT
        // intent.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(publish).getNextStartedActivity().getAction());
    }
}
