package com.welvano.ShangPu;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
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

/** A shop's screen and its cart popup. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        // Stores only the login flag and id, not the ticket that Screens.logIn also writes.
        PreferencesUtils.putBoolean(App.mApp, "isLogin", true);
        PreferencesUtils.putString(App.mApp, "loginId", "u1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cartIconOpensThePopupWithTheGoodsInTheCart() throws Exception {
        answer("business/user/getShopDetail", "{\"shopid\":\"s1\",\"shopname\":\"小鹿面馆\",\"ordertasktype\":\"2\","
                + "\"startingprice\":\"10\",\"isfollow\":\"0\",\"starlevel\":\"5\",\"shopindustry\":\"1009994706610442240\","
                + "\"limitArr\":[],\"seckillArr\":[],\"hasLimit\":false,\"hasSeckill\":false}");
        // Worked numbers: count 4 is 2 + 1 + 1 pieces, and totalPrice 46.00 is 12×2 + 10 + 12. The
        // popup must list three rows, one per info entry.
        answer("business/userShopingCar/getStoreShopCar", "{\"count\":4,\"totalPrice\":\"46.00\",\"info\":["
                + "{\"goodsId\":\"g1\",\"goodsName\":\"牛肉面\",\"isCommon\":1,\"price\":\"12\",\"num\":2},"
                + "{\"goodsId\":\"g2\",\"goodsName\":\"拉面\",\"isCommon\":1,\"price\":\"10\",\"num\":1},"
                + "{\"goodsId\":\"g3\",\"goodsName\":\"可乐\",\"isCommon\":1,\"price\":\"12\",\"num\":1}]}");
        Intent intent = new Intent(App.mApp, WaiMai_ShopDetailsActivity.class).putExtra("shopid", "s1");
        WaiMai_ShopDetailsActivity shop = Robolectric.buildActivity(WaiMai_ShopDetailsActivity.class, intent).setup().get();
        TextView count = shop.findViewById(R.id.tv_shop_num2);
        // The badge reading 4 shows that the cart answer has been bound.
        waitFor(() -> "4".contentEquals(count.getText()));

        click(shop.findViewById(R.id.ll_left_cart));
        // Runs what the tap posted so the popup is created before the wait for it begins.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shadowOf(App.mApp).getLatestPopupWindow() != null);

        PopupWindow pop = shadowOf(App.mApp).getLatestPopupWindow();
        assertNotNull("the cart popup opens", pop);
        assertTrue(pop.isShowing());
        RecyclerView rows = pop.getContentView().findViewById(R.id.rlv_shopping);
        // Rows follow info entries, not pieces: there are 3 rows, while the badge showed 4.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertNotNull(shown(pop.getContentView(), "牛肉面"));
        assertNotNull(shown(pop.getContentView(), "46.00"));
    }
}
