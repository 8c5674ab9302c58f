/*
 * Opens a need order's refund detail with ordertype "1" and checks that values from the
 * myCancelNeedDetails answer appear on screen. setUp gives the test a fresh folder, a started stub
 * and a logged-in user, and tearDown stops the stub.
 */
package com.welvano.Order;

import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;

import android.content.Intent;

import com.welvano.Appliaction.App;
import com.welvano.Order.tuikuan.Order_TuiKuan_Detail_Activity;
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

/** Order detail screens opened from the order lists, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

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
    public void needOrderRefundDetailShowsTheNeedAndItsBid() throws Exception {
        // Registered before the activity is built, because the detail asks for its data while it
        // is being set up.
        answer("business/refundOrder/myCancelNeedDetails", "{\"orderid\":\"o1\",\"nickname\":\"小鹿\","
                + "\"ordertext\":\"代买一箱苹果\",\"endplacedetail\":\"幸福路1号\",\"bidernickname\":\"王骑手\","
                + "\"bidprice\":\"12.00\",\"shippingfee\":\"5.00\",\"topay\":\"17.00\"}");
        // As MyTuiKuanFargment opens a need order's row.
        Intent intent = new Intent(App.mApp, Order_TuiKuan_Detail_Activity.class)
                .putExtra("orderid", "o1").putExtra("ordertype", "1");
        Order_TuiKuan_Detail_Activity detail = Robolectric.buildActivity(Order_TuiKuan_Detail_Activity.class, intent)
                .setup().get();

        // ¥17.00 is topay, which equals bidprice 12.00 plus shippingfee 5.00 in this answer.
        assertShows(detail.getWindow().getDecorView(), "代买一箱苹果", "幸福路1号", "王骑手", "¥17.00");
    }
}
