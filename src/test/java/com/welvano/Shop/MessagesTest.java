/*
 * Feeds push messages to the app's receiver as broadcasts, then checks what the message centre
 * lists, opens and deletes, and which screen a tapped notification opens. Messages are kept per
 * logged-in user in a preference. The order of login changes and pushes in the first test
 * therefore decides which messages the centre shows.
 */
package com.welvano.Shop;

import static com.welvano.Screens.click;
import static com.welvano.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.MainActivity;
import com.welvano.Order.tuikuan.ShopOrderTuiKuanChuLiActivity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.backend.BackendStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/** The message centre: the messages that pushes left for the user logged in, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Delivers a custom push message the way the push service hands it to the app's receiver. */
    private static void push(JSONObject extra) {
        // The action, category and package address the broadcast to the app's receiver the way the
        // push service would, and the extra carries the message JSON as a string.
        App.mApp.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.welvano")
                .setPackage(App.mApp.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        // Broadcast delivery runs on the main looper, so idling stores the message before the next
        // step.
        idle();
    }

    private static JSONObject orderMessage(String nickname, String content) throws Exception {
        // pushtype "9" makes an order message, and its nickname is what the centre's row shows in
        // tv_name.
        return new JSONObject().put("pushtype", "9").put("content", content).put("headimg", "").put("orderid", "o1")
                .put("nickname", nickname).put("isrider", "1");
    }

    private static String name(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Measuring and laying out makes the RecyclerView bind its rows as child views, which name and
     * the row taps then read.
     */
    private static void layout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
    }

    @Test
    public void messageCentreListsOwnMessagesNewestFirstOpensAShopAndDeletesOne() throws Exception {
        // This push arrives while loginId is u2, so it belongs to that user and must not appear
        // once u1 is logged in.
        PreferencesUtils.putString(App.mApp, "loginId", "u2");
        push(orderMessage("别人的技师", "不是你的订单"));
        // From here on, pushed messages belong to u1, the id that logIn stores.
        Screens.logIn();
        push(new JSONObject().put("pushtype", "8").put("goodsname", "新品上市").put("goodspic", "").put("industryid", "ind1")
                .put("shopid", "s1").put("shopname", "小鹿面馆"));
        push(orderMessage("王师傅", "订单已送达"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.iv_msg));
        idle();
        // The centre is built from the intent the icon tap started, as the app itself would open
        // it.
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = centre.findViewById(R.id.recyclerview);
        layout(rows);
        // There are two rows, not three, because the u2 message is left out. The order message
        // pushed last comes first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("王师傅", name(rows, 0));
        assertEquals("小鹿面馆", name(rows, 1));

        click(rows.getChildAt(1));
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(WaiMai_ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("shopid"));

        // Deletes row 0, the newest message, so the shop message moves up to row 0.
        click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        layout(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("小鹿面馆", name(rows, 0));
        // Read back from preferences, the stored list must contain neither the deleted message nor
        // the other user's message.
        String stored = PreferencesUtils.getString(App.mApp, "HongBaoOrMsgList");
        assertFalse(stored.contains("王师傅"));
        assertFalse(stored.contains("别人的技师"));
    }

    @Test
    public void aTappedRefundNotificationOpensTheSellersRefundScreenOverTheApp() throws Exception {
        Screens.logIn();
        // MainActivity is started first so the app is running when the notification is tapped.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        App.mApp.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.welvano")
                .setPackage(App.mApp.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("pushtype", "14").put("orderid", "o7").toString()));
        idle();

        // The screen is started from the application context, so it is read from the application's
        // shadow rather than an activity's.
        Intent opened = shadowOf(App.mApp).getNextStartedActivity();
        assertEquals(ShopOrderTuiKuanChuLiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("o7", opened.getStringExtra("orderid"));
    }
}
