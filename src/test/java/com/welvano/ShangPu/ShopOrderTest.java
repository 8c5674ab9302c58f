/*
 * Exercises buying from a shop through GoodsDetailActivity and SubmitOrder_HaveRiderActivity, with
 * BackendStub serving answers from a temporary folder. Each goods test posts a sticky
 * GoodsDetailEvent with the industry, goods, a type string and the shop id before building the
 * detail screen, and tearDown clears sticky events so that one test's goods never reach the next.
 * Supermarket goods go to the server cart through addShopingCart. Food goods are picked in a spec
 * dialog into the static WaiMai_ShopDetailsActivity.meishiNeedList, which each food test clears
 * first. The order test loads a two-goods cart, supplies an address as an activity result and
 * checks the goodsspec sent on submit.
 */
package com.welvano.ShangPu;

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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Appliaction.App;
import com.welvano.Model.AddressList;
import com.welvano.Model.GoodsMeiShiData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.bean.GoodsDetailEvent;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.detail.SubmitOrder_HaveRiderActivity;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Shop.GoodsDetailActivity;
import com.welvano.backend.BackendStub;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying from a shop: the goods detail's add button and the order that sends the cart's goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    /** A shop industry whose goods are added one at a time to the server cart. */
    private static final String SUPERMARKET = "1012263869441789952";

    /** The food industry, whose goods are picked in a spec dialog into a list kept on the phone. */
    private static final String FOOD = "1009994706610442240";

    /**
     * Each test writes its answers into a fresh folder.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // start points the app at this test's stub, so it comes before logIn and before any screen
        // is built.
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Sticky events stay on the default bus until removed. Without this, the next test's
        // detail screen could receive this test's goods.
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    @Test
    public void goodsDetailAddsOneToTheCart() throws Exception {
        // The total (3.5) and count (1) here are what the screen later shows as "共计 ¥3.5".
        answer("business/userShopingCart/addShopingCart", "{\"money\":\"3.5\",\"sum\":\"1\"}");
        // As the shop's goods list opens a row's detail.
        ShopGoodsData.ResultObjBean.ListBean goods = new Gson().fromJson(
                "{\"id\":\"g1\",\"goodsname\":\"苹果\",\"presentprice\":\"3.5\"}", ShopGoodsData.ResultObjBean.ListBean.class);
        // The shop id "s1" is the one the cart request must carry below.
        EventBus.getDefault().postSticky(new GoodsDetailEvent(SUPERMARKET, goods, "2", "s1"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();

        click(detail.findViewById(R.id.btn_submit));
        idle();
        // The answer arrives on a worker thread, so both the recorded request and the shown total
        // are awaited, for up to 5 s.
        waitFor(() -> backend.last("/business/userShopingCart/addShopingCart") != null
                && shown(detail.getWindow().getDecorView(), "共计 ¥3.5") != null);

        BackendStub.Recorded sent = backend.last("/business/userShopingCart/addShopingCart");
        assertEquals("s1", sent.fields.get("shopId"));
        // goodsDetail is sent as a JSON string of the goods, and one tap gives a purchaseQuantity
        // of 1.
        JSONObject sentGoods = new JSONObject(sent.fields.get("goodsDetail"));
        assertEquals("g1", sentGoods.getString("id"));
        assertEquals(1, sentGoods.getInt("purchaseQuantity"));
        assertNotNull(shown(detail.getWindow().getDecorView(), "共计 ¥3.5"));
    }

    @Test
    public void foodPickedTwiceInTheSpecDialogIsInTheCartOnce() throws Exception {
        // meishiNeedList is static and outlives the activity, so picks from an earlier test would
        // otherwise still be counted.
        WaiMai_ShopDetailsActivity.meishiNeedList.clear();
        // The TypeToken keeps the generic GoodsMeiShiData, so Gson parses goodsspec into that type
        // and not into a map.
        ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData> goods = new Gson().fromJson(
                "{\"id\":\"g1\",\"goodsname\":\"牛肉面\",\"presentprice\":\"12\",\"goodsspec\":{"
                        + "\"foodSizes\":[{\"ID\":\"z1\",\"label\":\"大碗\"}],\"foodTastes\":[{\"ID\":\"t1\",\"label\":\"微辣\"}]}}",
                new TypeToken<ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData>>() { }.getType());
        EventBus.getDefault().postSticky(new GoodsDetailEvent(FOOD, goods, "1", "s1"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();

        // Each round picks the same size and taste and taps the third child of cicleAddAndSubView
        // once before committing.
        for (int i = 0; i < 2; i++) {
            click(detail.findViewById(R.id.btn_submit));
            // Each submit tap opens a new dialog, so the latest one is the one this round works
            // in.
            Dialog spec = ShadowDialog.getLatestDialog();
            View root = spec.getWindow().getDecorView();
            click(shown(root, "大碗"));
            click(shown(root, "微辣"));
            click(((ViewGroup) spec.findViewById(R.id.cicleAddAndSubView)).getChildAt(2));
            click(spec.findViewById(R.id.btn_commit));
        }

        // Two identical picks leave a single entry and a badge of 1.
        assertEquals(1, WaiMai_ShopDetailsActivity.meishiNeedList.size());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_shop_num)).getText().toString());
    }

    @Test
    public void foodWithNoTasteListIsAddedWithItsSize() throws Exception {
        WaiMai_ShopDetailsActivity.meishiNeedList.clear();
        // This goodsspec has foodSizes and no foodTastes, so only a size can be picked.
        ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData> goods = new Gson().fromJson(
                "{\"id\":\"g2\",\"goodsname\":\"米饭\",\"presentprice\":\"2\",\"goodsspec\":{"
                        + "\"foodSizes\":[{\"ID\":\"z1\",\"label\":\"大碗\"}]}}",
                new TypeToken<ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData>>() { }.getType());
        EventBus.getDefault().postSticky(new GoodsDetailEvent(FOOD, goods, "1", "s1"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();

        click(detail.findViewById(R.id.btn_submit));
        Dialog spec = ShadowDialog.getLatestDialog();
        click(shown(spec.getWindow().getDecorView(), "大碗"));
        click(((ViewGroup) spec.findViewById(R.id.cicleAddAndSubView)).getChildAt(2));
        click(spec.findViewById(R.id.btn_commit));

        // The dialog closes on commit even though no taste was picked.
        assertFalse(spec.isShowing());
        assertEquals(1, WaiMai_ShopDetailsActivity.meishiNeedList.size());
    }

    @Test
    public void orderingFromAShopTypeWithNoOrderScreenOpensNothing() throws Exception {
        answer("business/userShopingCart/addShopingCart", "{\"money\":\"3.5\",\"sum\":\"1\"}");
        ShopGoodsData.ResultObjBean.ListBean goods = new Gson().fromJson(
                "{\"id\":\"g1\",\"goodsname\":\"苹果\",\"presentprice\":\"3.5\"}", ShopGoodsData.ResultObjBean.ListBean.class);
        // An industry id that matches neither SUPERMARKET nor FOOD.
        EventBus.getDefault().postSticky(new GoodsDetailEvent("1099999999999999999", goods, "2", "s1"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        click(detail.findViewById(R.id.btn_submit));
        idle();
        TextView badge = detail.findViewById(R.id.tv_shop_num);
        // A badge of 1 shows that the cart answer has arrived before the order button is tapped.
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals("1", badge.getText().toString());

        click(detail.findViewById(R.id.btn_commit));
        idle();
        // null means the order button started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void orderSendsEachCartGoodsIdAndCount() throws Exception {
        // Each cart entry's goods are JSON strings inside the array, so JSONObject.quote writes
        // them as string literals.
        answer("business/userShopingCart/getShopingCart", "[{\"shopId\":\"s1\",\"shopname\":\"鲜果店\",\"goods\":["
                + JSONObject.quote("{\"id\":\"g1\",\"goodsname\":\"苹果\",\"presentprice\":\"3.5\",\"purchaseQuantity\":2}") + ","
                + JSONObject.quote("{\"id\":\"g2\",\"goodsname\":\"香蕉\",\"presentprice\":\"2\",\"purchaseQuantity\":1}") + "]}]");
        answer("business/businessOrder/submitOutfoodShopOrder", "{\"orderid\":\"o9\"}");
        // As the goods detail's order button opens it for a shop with riders.
        Intent intent = new Intent(App.mApp, SubmitOrder_HaveRiderActivity.class)
                .putExtra("shopid", "s1").putExtra("userindustry", SUPERMARKET);
        SubmitOrder_HaveRiderActivity order = Robolectric.buildActivity(SubmitOrder_HaveRiderActivity.class, intent)
                .setup().get();
        // Waiting for the second goods ensures both rows have loaded before ordering.
        waitFor(() -> shown(order.getWindow().getDecorView(), "香蕉") != null);

        // The address tap starts a picker, which the test answers below without running it.
        click(order.findViewById(R.id.ll_addressClick));
        idle();
        AddressList.ResultObjBean address = new Gson().fromJson("{\"name\":\"小鹿\",\"phoneNumber\":\"13800000000\","
                + "\"address\":\"幸福路\",\"addressdetails\":\"幸福路1号\",\"latitude\":\"30.1\",\"longitude\":\"120.2\"}",
                AddressList.ResultObjBean.class);
        // Delivers the address under selectData with RESULT_OK as the result of the picker's
        // Intent.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectData", address));
        click(order.findViewById(R.id.btn_submit));
        idle();
        waitFor(() -> backend.last("/business/businessOrder/submitOutfoodShopOrder") != null);

        // goodsspec is a JSON array with one object per cart goods in cart order: g1 with 2 and g2
        // with 1.
        JSONArray spec = new JSONArray(backend.last("/business/businessOrder/submitOutfoodShopOrder").fields.get("goodsspec"));
        assertEquals(2, spec.length());
        assertEquals("g1", spec.getJSONObject(0).getString("ID"));
        assertEquals(2, spec.getJSONObject(0).getInt("purchaseQuantity"));
        assertEquals("g2", spec.getJSONObject(1).getString("ID"));
        assertEquals(1, spec.getJSONObject(1).getInt("purchaseQuantity"));
        // The screen closes after the orderid answer, and waitFor gives it up to 5 s.
        waitFor(order::isFinishing);
        assertTrue(order.isFinishing());
    }
}
