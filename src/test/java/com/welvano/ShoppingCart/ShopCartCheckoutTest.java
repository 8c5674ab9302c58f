/*
 * Drives the shopping cart screen through Robolectric against a backend stub. Each test loads the
 * cart's reply, opens the cart from the home screen, and taps one shop's 去结算 button. The first
 * test checks three things: the total counts only goods that were chosen, a shop with nothing
 * chosen shows a toast, and that shop starts no screen. The second test feeds the started intent
 * into the rider order screen, picks an address through a simulated activity result, and submits.
 * It then checks both the fields sent to the backend and the intent for the pay screen. setUp
 * starts a fresh stub and logs in before any screen is built, and tearDown stops the stub.
 */
package com.welvano.ShoppingCart;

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

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welvano.MainActivity;
import com.welvano.Model.AddressList;
import com.welvano.Order.OrderPayActivity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.detail.SubmitOrder_HaveRiderActivity;
import com.welvano.backend.BackendStub;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The cart screen's checkout, and the delivery order it leads to, up to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartCheckoutTest {

    /** A shop industry whose orders a rider delivers. */
    private static final String SUPERMARKET = "1012263869441789952";

    /**
     * JUnit creates a new folder for every test, so each test's stub starts from its own empty
     * root.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The returned stub is kept because the second test reads the requests it recorded.
        backend = Screens.start(data.getRoot());
        // Logging in happens after the stub starts and before any activity is built, so the
        // screens make their first requests already signed in.
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next test's setUp can start its own stub.
        backend.stop();
    }

    /**
     * Builds one cart item at a fixed price of 3.5 and quotes the whole object with
     * JSONObject.quote, so the goods array holds JSON strings rather than objects. For example,
     * goods("g1", "苹果", 2) becomes a string literal that wraps
     * {"id":"g1",...,"purchaseQuantity":2}. A count of 0 is how the tests mark an item as not
     * chosen.
     */
    private static String goods(String id, String name, int count) {
        return JSONObject.quote("{\"id\":\"" + id + "\",\"goodsname\":\"" + name + "\",\"presentprice\":\"3.5\",\"purchaseQuantity\":" + count + "}");
    }

    /** The cart, opened from the home tab's cart button: a shop with apples chosen and one with nothing chosen. */
    private ShoppingCartActivity cart() throws Exception {
        // Two shops in the same industry: 鲜果店 with apples ×2 and bananas ×0, and 面包房 with only
        // toast ×0. The expected total is therefore 2 × 3.5 = 7.0.
        answer("business/userShopingCar/getUserShopCar", "{\"isScopeResultList\":["
                + "{\"shopId\":\"s1\",\"shopName\":\"鲜果店\",\"shopindustryid\":\"" + SUPERMARKET + "\",\"goods\":["
                + goods("g1", "苹果", 2) + "," + goods("g2", "香蕉", 0) + "]},"
                + "{\"shopId\":\"s2\",\"shopName\":\"面包房\",\"shopindustryid\":\"" + SUPERMARKET + "\",\"goods\":["
                + goods("g3", "吐司", 0) + "]}],\"notScopeResultList\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home tab's iv_publish button starts the cart. Robolectric only records that intent,
        // so the next line builds the activity from it.
        click(main.findViewById(R.id.iv_publish));
        idle();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The second shop's name appearing means the cart reply has been drawn.
        waitFor(() -> shown(cart.getWindow().getDecorView(), "面包房") != null);
        return cart;
    }

    /** Taps 去结算 in the row of the shop named shopName. */
    private static void settle(ShoppingCartActivity cart, String shopName) throws ReflectiveOperationException {
        // The shop name must sit inside a row that also holds a tv_settle view. The loop climbs
        // from the name's view up to that row.
        View row = shown(cart.getWindow().getDecorView(), shopName);
        while (row.findViewById(R.id.tv_settle) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.tv_settle));
        idle();
    }

    @Test
    public void cartChecksOutADeliveryShopAndStopsAShopWithNoGoodsChosen() throws Exception {
        ShoppingCartActivity cart = cart();
        // Only the chosen apples count: 2 × 3.5 = 7.0, and the bananas at 0 add nothing.
        assertNotNull(shown(cart.getWindow().getDecorView(), "合计 ¥7.0"));

        settle(cart, "面包房");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the empty shop was stopped before leaving the cart.
        assertNull(shadowOf(cart).getNextStartedActivity());

        settle(cart, "鲜果店");
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(SubmitOrder_HaveRiderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("shopid"));
        // goodsid names only g1, because the banana in the same shop has a count of 0.
        assertEquals("g1", next.getStringExtra("goodsid"));
        assertTrue(next.getBooleanExtra("come_from_shoppingCart", false));
        // The list passed on holds the one chosen item, not both items of the shop.
        assertEquals(1, ((List<?>) next.getSerializableExtra("goodsList")).size());
    }

    @Test
    public void aDeliveryOrderFromTheCartIsSubmittedAndOpensThePayScreen() throws Exception {
        ShoppingCartActivity cart = cart();
        settle(cart, "鲜果店");
        // This reply carries no goods. When 苹果 later shows on the order screen, the list must come
        // from the goodsList extra in the intent.
        answer("business/userShopingCart/getShopingCart", "[{\"shopId\":\"s1\",\"shopName\":\"鲜果店\",\"goods\":[]}]");
        SubmitOrder_HaveRiderActivity order = Robolectric.buildActivity(SubmitOrder_HaveRiderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        waitFor(() -> shown(order.getWindow().getDecorView(), "苹果") != null);

        click(order.findViewById(R.id.btn_submit));
        idle();
        // Submitting before an address is chosen only shows this toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Tapping the address row starts a picker. The picker is never run; its result is
        // delivered by hand below.
        click(order.findViewById(R.id.ll_addressClick));
        idle();
        AddressList.ResultObjBean address = new Gson().fromJson("{\"name\":\"小鹿\",\"phoneNumber\":\"13800000000\","
                + "\"address\":\"幸福路\",\"addressdetails\":\"幸福路1号\",\"latitude\":\"30.1\",\"longitude\":\"120.2\"}",
                AddressList.ResultObjBean.class);
        // Hands the parsed address back as the picker's RESULT_OK result under the selectData
        // extra.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectData", address));
        // The submit reply is registered before the second tap, so the order id o9 comes back.
        answer("business/businessOrder/submitOutfoodShopOrder", "{\"orderid\":\"o9\"}");
        click(order.findViewById(R.id.btn_submit));
        idle();
        // peek leaves the intent in place for getNextStartedActivity further down.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

        Map<String, String> sent = backend.last("/business/businessOrder/submitOutfoodShopOrder").fields;
        assertEquals("g1", sent.get("goodsids"));
        assertEquals("小鹿", sent.get("consigneename"));
        JSONArray spec = new JSONArray(sent.get("goodsspec"));
        assertEquals(1, spec.length());
        // The quantity 2 chosen in the cart reaches the order's goodsspec unchanged.
        assertEquals(2, spec.getJSONObject(0).getInt("purchaseQuantity"));
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o9", pay.getStringExtra("orderId"));
        // The price passed to the pay screen is the cart total: 2 × 3.5 = 7.0.
        assertEquals("7.0", pay.getStringExtra("goodsPrice"));
        // The order screen closes itself once it has opened the pay screen.
        assertTrue(order.isFinishing());
    }
}
