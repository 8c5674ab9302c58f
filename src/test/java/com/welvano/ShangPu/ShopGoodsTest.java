package com.welvano.ShangPu;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvano.Appliaction.App;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * A shop's page: its goods, by category, and adding them to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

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

    /**
     * Builds one goods entry in the shape findShopGoods returns; only the id, name and price
     * differ between goods.
     */
    private static String good(String id, String name, String price) {
        return "{\"id\":\"" + id + "\",\"goodName\":\"" + name + "\",\"goodsPic\":\"\",\"costPrice\":\"0\",\"presentPrice\":\""
                + price + "\",\"orderCount\":\"5\",\"goodsType\":1,\"isCommonGoods\":false,\"discount\":\"-1\",\"remark\":\"\",\"orderNum\":\"0\"}";
    }

    /** Taps the ＋ of the goods row that shows name. */
    private static void addToCart(View root, String name) throws ReflectiveOperationException {
        // The name text and the add-and-subtract control share a parent row, so the row is found
        // through the text.
        ViewGroup row = (ViewGroup) shown(root, name).getParent();
        // Child 2 of the control is the ＋. click fails unless that view is shown, has a size and
        // lies inside the window.
        click(((ViewGroup) row.findViewById(R.id.cicleAddAndSubView)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addingTwoGoodsPutsBothInTheCart() throws Exception {
        answer("business/user/getShopDetail", "{\"ordertasktype\":\"1\",\"industrytype\":\"1\",\"shopindustry\":\"1012263869441789952\","
                + "\"isfollow\":\"0\",\"shopname\":\"老王面馆\",\"shopid\":\"s1\",\"starlevel\":\"4.5\",\"shopheadpic\":\"\","
                + "\"shopaddress\":\"文三路\",\"startingprice\":\"20\",\"distance\":\"1km\",\"limitArr\":[],\"seckillArr\":[],"
                + "\"hasLimit\":false,\"hasSeckill\":false,\"notice\":\"\"}");
        answer("business/userShopingCar/getStoreShopCar", "{\"count\":0,\"totalPrice\":\"0\",\"info\":[]}");
        // label and shopGoodsArr run in parallel: the first label's list holds the noodle item and
        // the second label's list holds the drink.
        answer("business/user/findShopGoods", "{\"label\":[\"面食\",\"饮品\"],\"shopGoodsArr\":[["
                + good("g1", "牛肉面", "18") + "],[" + good("g2", "酸梅汤", "5") + "]]}");
        Intent intent = new Intent(App.mApp, WaiMai_ShopDetailsActivity.class).putExtra("shopid", "s1").putExtra("userindustry", "1");
        WaiMai_ShopDetailsActivity shop = Robolectric.buildActivity(WaiMai_ShopDetailsActivity.class, intent).setup().get();
        View root = shop.getWindow().getDecorView();
        // Each text is waited for in turn, because the shop detail and the goods list arrive as
        // separate responses.
        for (String text : new String[]{"老王面馆", "面食", "饮品", "牛肉面", "酸梅汤"}) {
            waitFor(() -> shown(root, text) != null);
            assertNotNull("shop shows " + text, shown(root, text));
        }

        // Answers for the first tap: one item, with a total of 18, the first good's price.
        answer("business/userShopingCar/addShopingCar", "{\"count\":1,\"total\":\"18\"}");
        answer("business/userShopingCar/getStoreShopCar", "{\"count\":1,\"totalPrice\":\"18\",\"info\":[{\"goodsId\":\"g1\",\"num\":1}]}");
        addToCart(root, "牛肉面");
        // The add request is sent from a worker thread, so its recorded entry is what shows the
        // tap took effect.
        waitFor(() -> backend.last("/business/userShopingCar/addShopingCar") != null);
        assertEquals("g1", backend.last("/business/userShopingCar/addShopingCar").fields.get("goodsId"));
        // Answers for the second tap: the total of 23 is 18 plus the second good's 5.
        answer("business/userShopingCar/addShopingCar", "{\"count\":2,\"total\":\"23\"}");
        answer("business/userShopingCar/getStoreShopCar", "{\"count\":2,\"totalPrice\":\"23\",\"info\":[{\"goodsId\":\"g1\",\"num\":1},"
                + "{\"goodsId\":\"g2\",\"num\":1}]}");
        addToCart(root, "酸梅汤");
        TextView count = shop.findViewById(R.id.tv_shop_num2);
        waitFor(() -> "2".contentEquals(count.getText()));

        // last returns only the newest request, so these fields come from the second tap.
        Map<String, String> sent = backend.last("/business/userShopingCar/addShopingCar").fields;
        assertEquals("g2", sent.get("goodsId"));
        assertEquals("2", sent.get("operType"));
        assertEquals("s1", sent.get("shopId"));
        assertEquals("2", count.getText().toString());
        assertEquals("23", ((TextView) shop.findViewById(R.id.tv_shopping_price2)).getText().toString());
        assertNotNull(shown(root, "去结算"));
    }
}
