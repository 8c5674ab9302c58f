package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Fragment.PublishFragment;
import com.welvano.Mine.ShopOrderActivity;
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
        answer("business/businessShopOrder/orderCount", "{\"shopname\":\"Noodle Bar\",\"todayOrderCount\":\"3\","
                + "\"todayOrderMoney\":\"42.5\",\"wantConfirmOrderCount\":2,"
                + "\"other\":[{\"showNum\":\"7\",\"showStr\":\"visits\"},{\"showNum\":\"9\",\"showStr\":\"sales\"}]}");
        ShopManageActivity manage = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        View root = manage.getWindow().getDecorView();
        waitFor(() -> shown(root, "Noodle Bar") != null);
        assertNotNull(shown(root, "42.5"));
        assertNotNull(shown(root, "sales"));
        assertNotNull(backend.last("business/businessShopOrder/orderCount"));

        RecyclerView menu = manage.findViewById(R.id.rv_menu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        View row = shown(menu, "我的订单");
        while (row.getParent() != menu) {
            row = (View) row.getParent();
        }
        click(row);
        idle();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), next.getComponent().getClassName());

        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class, next).setup().get();
        assertNotNull(shown(orders.getWindow().getDecorView(), "订单中心"));
    }

    @Test
    public void publishShowsTheIndustryHallAndItsButtonOpensPublishNeed() throws Exception {
        answer("business/user/industryNeedHall", "[{\"orderid\":\"n1\",\"nickname\":\"Ann\",\"ordertext\":\"Fix a tap\"},"
                + "{\"orderid\":\"n2\",\"nickname\":\"Bo\",\"ordertext\":\"Paint a wall\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PublishFragment()).commitNow();
        idle();
        View root = host.getWindow().getDecorView();
        waitFor(() -> shown(root, "Paint a wall") != null);
        assertNotNull(shown(root, "Fix a tap"));
        assertEquals("1", backend.last("business/user/industryNeedHall").fields.get("pageNo"));

        click(root.findViewById(R.id.iv_publish));
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PublishNeedActivity.class.getName(), next.getComponent().getClassName());
        PublishNeedActivity publish = Robolectric.buildActivity(PublishNeedActivity.class, next).setup().get();
        assertNotNull(shown(publish.getWindow().getDecorView(), "发布需求"));
    }
}
