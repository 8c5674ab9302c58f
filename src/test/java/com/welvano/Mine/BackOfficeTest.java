/*
 * Robolectric tests that drive the technician's back-office screens against a stubbed backend:
 * order accept and arrive, default and three-day time slots, study videos, a technician's coupons,
 * and the all-orders entry. Each test first sets canned replies with answer, then builds the
 * activity, clicks through it, and checks two things: the requests the stub recorded (backend.last
 * and its fields) and the toasts or views shown. Two helpers, row and clickRow, locate list rows
 * by their visible text. Button actions run asynchronously, so the tests call idle and waitFor
 * before asserting.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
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
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.Order.fragment.ShoperOrderManageActivity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.manger.JishiManageActivity;
import com.welvano.Utils.TimerUtil;
import com.welvano.backend.BackendStub;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The technician's back office: orders, time slots, study videos, and a technician's coupons. */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Created fresh in setUp for each test and stopped in tearDown. Tests read the requests it
     * recorded through last(path).fields.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The stub is started on the per-test folder before logIn, so each test begins with its
        // own replies and its own request record.
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Stops the stub after every test, so one test's recorded requests are not seen by the
        // next.
        backend.stop();
    }

    /** The list row (a RecyclerView's child) that shows text. */
    private static View row(View root, String text) {
        // The text must appear inside a RecyclerView. If it does not, the walk climbs past the
        // window's root view, and the cast of a non-View parent throws ClassCastException.
        View view = shown(root, text);
        // Stops at the child whose direct parent is the RecyclerView, which is the whole item
        // view. Lookups such as findViewById(R.id.tv_goPay) then stay inside that one row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Intent clickRow(Activity screen, String text) throws ReflectiveOperationException {
        click(row(screen.getWindow().getDecorView(), text));
        idle();
        // Returns the intent the row's click started, or null if it started none. The call
        // consumes the intent, so a second call would not see it again.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void technicianAcceptsAnOrderAndArrivesOnlyWithinOnePointFiveKm() throws Exception {
        // Fields shared by all three orders. They differ only in orderid, status, destance and
        // industryname, so the outcome depends on those fields alone.
        String order = "\"type\":\"0\",\"starttime\":\"\",\"endtime\":\"\",\"isfrozen\":0,\"goodsmoney\":\"98\"";
        answer("business/businessOrder/getOrderHomePage", "{\"orderhomepage\":["
                + "{\"orderid\":\"o1\",\"status\":\"5\",\"industryname\":\"上门推拿\"," + order + "},"
                + "{\"orderid\":\"o2\",\"status\":\"6\",\"destance\":\"2.3km\",\"industryname\":\"足疗\"," + order + "},"
                + "{\"orderid\":\"o3\",\"status\":\"6\",\"destance\":\"1.2km\",\"industryname\":\"拔罐\"," + order + "}]}");
        // Starts with a bare null reply. The o3 step below swaps in an error reply and then
        // restores this one.
        answer("business/needOrder/setOrderStatus", "null");
        // As the back office's first menu entry opens it.
        JishiOrderActivity orders = Robolectric.buildActivity(JishiOrderActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        assertShows(root, "立即接单", "足疗", "拔罐");

        // o2 lies 2.3km away, which is over the 1.5km limit. The click must only show the refusal
        // toast and must not send setOrderStatus, as the assertNull checks.
        click(row(root, "o2").findViewById(R.id.tv_goPay));
        idle();
        assertTrue(ShadowToast.showedToast("距离超过1.5KM，不可点击"));
        assertNull(backend.last("/business/needOrder/setOrderStatus"));

        // The three-argument form takes the whole reply. Here it carries resultCode -1 and a
        // message, and the screen is expected to show that message as a toast instead of the
        // success one.
        Screens.answer(data.getRoot(), "business/needOrder/setOrderStatus", "{\"resultCode\":\"-1\",\"message\":\"订单已取消\"}");
        // o3 lies 1.2km away, within the limit, so this click reaches the server and gets the
        // error reply set just above.
        click(row(root, "o3").findViewById(R.id.tv_goPay));
        idle();
        waitFor(() -> ShadowToast.showedToast("订单已取消"));
        assertTrue(ShadowToast.showedToast("订单已取消"));
        assertFalse(ShadowToast.showedToast("操作成功"));

        // Restores the plain reply, so the same o3 click now succeeds.
        answer("business/needOrder/setOrderStatus", "null");
        click(row(root, "o3").findViewById(R.id.tv_goPay));
        idle();
        waitFor(() -> ShadowToast.showedToast("操作成功"));
        assertEquals("o3", backend.last("/business/needOrder/setOrderStatus").fields.get("orderid"));
        // o3 has status 6, and accepting it sends order_status 22.
        assertEquals("22", backend.last("/business/needOrder/setOrderStatus").fields.get("order_status"));

        // The o3 step already showed the success toast, so the toasts are reset here. Without the
        // reset, the check after the o1 click would pass even if o1 showed nothing.
        ShadowToast.reset();
        click(row(root, "o1").findViewById(R.id.tv_goPay));
        idle();
        waitFor(() -> ShadowToast.showedToast("操作成功"));
        assertEquals("o1", backend.last("/business/needOrder/setOrderStatus").fields.get("orderid"));
        // o1 has status 5 and no distance, and it sends order_status 21. Each status therefore
        // maps to its own next value.
        assertEquals("21", backend.last("/business/needOrder/setOrderStatus").fields.get("order_status"));
        assertTrue(ShadowToast.showedToast("操作成功"));
    }

    /** A day of 48 half-hour slots, none chosen, as the server keeps it. */
    private static String day(String id) {
        // Indexes run 0 to 47. Each one is a half hour from midnight, so index n starts at n/2
        // hours: 18 is 9:00 and 21 is 10:30.
        StringBuilder slots = new StringBuilder();
        for (int i = 0; i < 48; i++) {
            // Puts a comma before every entry except the first, so the selTimes array stays valid
            // JSON.
            slots.append(i == 0 ? "" : ",").append("{\"index\":").append(i).append(",\"isSel\":0}");
        }
        return "{\"id\":\"" + id + "\",\"isDefault\":0,\"selTimes\":[" + slots + "]}";
    }

    @Test
    public void defaultAndThreeDayTimeSlotsAreSaved() throws Exception {
        // An empty list from getJishiTime means nothing is saved yet, so the default screen opens
        // with every slot unchosen.
        answer("business/userAuth/getJishiTime", "[]");
        answer("business/userAuth/setJishiTime", "null");
        TimeDefaultManageActivity defaults = Robolectric.buildActivity(TimeDefaultManageActivity.class).setup().get();
        assertShows(defaults.getWindow().getDecorView(), "9:00");

        click(shown(defaults.getWindow().getDecorView(), "9:00"));
        click(defaults.findViewById(R.id.tv_right));
        idle();
        waitFor(() -> backend.last("/business/userAuth/setJishiTime") != null);
        BackendStub.Recorded saved = backend.last("/business/userAuth/setJishiTime");
        // issetdefault 1 marks the default-week save. The three-day save below sends 0.
        assertEquals("1", saved.fields.get("issetdefault"));
        assertEquals("1", saved.fields.get("ishassel"));
        JSONArray slots = new JSONArray(saved.fields.get("time")).getJSONObject(0).getJSONArray("seltime");
        assertEquals(48, slots.length());
        // 9:00 is index 18, since 9 times 2 is 18, so only that slot is set. Its neighbour, index
        // 19 (9:30), stays 0.
        assertEquals(1, slots.getJSONObject(18).getInt("isSel"));
        assertEquals(0, slots.getJSONObject(19).getInt("isSel"));

        click(defaults.findViewById(R.id.t_set_three_day));
        idle();
        Intent next = shadowOf(defaults).getNextStartedActivity();
        assertEquals(TimeManageActivity.class.getName(), next.getComponent().getClassName());
        // This reply is set after the default save, so only the three-day screen built next reads
        // the three sample days d0 to d2.
        answer("business/userAuth/getJishiTime", "[" + day("d0") + "," + day("d1") + "," + day("d2") + "]");
        TimeManageActivity threeDays = Robolectric.buildActivity(TimeManageActivity.class, next).setup().get();
        assertShows(threeDays.getWindow().getDecorView(), "10:30");

        click(shown(threeDays.getWindow().getDecorView(), "10:30"));
        click(threeDays.findViewById(R.id.tv_right));
        idle();
        // The default save already recorded a setJishiTime request. The wait therefore checks for
        // issetdefault 0, so it stops at the second save and not the first.
        waitFor(() -> "0".equals(backend.last("/business/userAuth/setJishiTime").fields.get("issetdefault")));
        saved = backend.last("/business/userAuth/setJishiTime");
        assertEquals("0", saved.fields.get("issetdefault"));
        JSONArray days = new JSONArray(saved.fields.get("time"));
        assertEquals(3, days.length());
        // The days are sent in order with dates from today, matching TimerUtil.getDateByAddday(0)
        // for the first day and getDateByAddday(2) for the third.
        assertEquals(TimerUtil.getDateByAddday(0), days.getJSONObject(0).getString("timeDate"));
        assertEquals(TimerUtil.getDateByAddday(2), days.getJSONObject(2).getString("timeDate"));
        // 10:30 is index 21, from 10.5 times 2. Only the first day shows it as chosen; index 20
        // and the second day's index 21 stay 0.
        assertEquals(1, days.getJSONObject(0).getJSONArray("seltime").getJSONObject(21).getInt("isSel"));
        assertEquals(0, days.getJSONObject(0).getJSONArray("seltime").getJSONObject(20).getInt("isSel"));
        assertEquals(0, days.getJSONObject(1).getJSONArray("seltime").getJSONObject(21).getInt("isSel"));
    }

    @Test
    public void studyVideoListOpensACategoryAndPlaysTheTappedVideo() throws Exception {
        // Only the first category has videos. The second has an empty list, so it appears as a
        // category with nothing under it.
        answer("business/userAuth/training", "[{\"name\":\"推拿基础\",\"logo\":\"\",\"list\":["
                + "{\"name\":\"第一课\",\"videoUrl\":\"http://video.test/1.mp4\"},{\"name\":\"第二课\",\"videoUrl\":\"http://video.test/2.mp4\"}]},"
                + "{\"name\":\"足疗进阶\",\"logo\":\"\",\"list\":[]}]");
        StudyVideoListActivity categories = Robolectric.buildActivity(StudyVideoListActivity.class).setup().get();
        assertShows(categories.getWindow().getDecorView(), "推拿基础", "足疗进阶");

        // The intent the category row started is passed on to build the video list, which is how
        // the list learns which category was picked.
        Intent category = clickRow(categories, "推拿基础");
        StudyVideoActivity videos = Robolectric.buildActivity(StudyVideoActivity.class, category).setup().get();
        assertShows(videos.getWindow().getDecorView(), "第一课", "第二课");

        Intent play = clickRow(videos, "第二课");
        assertEquals(StudyVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        StudyVideoPlayerActivity player = Robolectric.buildActivity(StudyVideoPlayerActivity.class, play).setup().get();
        assertNotNull(shown(player.getWindow().getDecorView(), "第二课"));
        VideoView video = player.findViewById(R.id.video_view);
        // The player must load the tapped video's own URL. A mismatch would show the wrong lesson
        // under the right title.
        assertEquals("http://video.test/2.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void aTechniciansCouponIsTaken() throws Exception {
        // c1 has del_flag 1 and c2 has del_flag 0. The screen shows c1 as already taken (已领取), and
        // c2 is the one left to take.
        answer("business/userAuth/getMyCouponByIdjscan", "[{\"id\":\"c1\",\"name\":\"满50减5\",\"money\":\"5\","
                + "\"end_time\":\"2026-12-31\",\"remarks\":\"推拿可用\",\"del_flag\":\"1\"},"
                + "{\"id\":\"c2\",\"name\":\"满100减20\",\"money\":\"20\",\"end_time\":\"2027-01-31\",\"remarks\":\"足疗可用\",\"del_flag\":\"0\"}]");
        answer("business/userAuth/receivePlatform", "null");
        // As the technician's page opens it.
        Intent intent = new Intent(App.mApp, JSCouponListActivity.class).putExtra("jsLoginId", "j1");
        JSCouponListActivity coupons = Robolectric.buildActivity(JSCouponListActivity.class, intent).setup().get();
        View root = coupons.getWindow().getDecorView();
        assertShows(root, "满50减5", "已领取", "满100减20", "有效期至：2027-01-31", "足疗可用");
        assertEquals("j1", backend.last("/business/userAuth/getMyCouponByIdjscan").fields.get("jsloginid"));

        // c1 already reads 已领取, so the assert on couponsid below proves that this 领取 button
        // belongs to c2.
        click(shown(root, "领取"));
        idle();
        waitFor(() -> ShadowToast.showedToast("领取成功"));

        assertEquals("c2", backend.last("/business/userAuth/receivePlatform").fields.get("couponsid"));
        assertTrue(ShadowToast.showedToast("领取成功"));
        TextView second = row(root, "满100减20").findViewById(R.id.get);
        // After a successful take, c2's button text changes in place to 已领取 without a reload.
        assertEquals("已领取", second.getText().toString());
    }

    @Test
    public void techniciansBackOfficeAllOrdersOpensTheSellersOrderScreen() throws Exception {
        // As the Mine tab opens it for a certified technician.
        JishiManageActivity office = Robolectric.buildActivity(JishiManageActivity.class).setup().get();
        click(office.findViewById(R.id.rbt_quanBu));
        idle();
        Intent next = shadowOf(office).getNextStartedActivity();
        assertEquals(ShoperOrderManageActivity.class.getName(), next.getComponent().getClassName());
        // The all-orders button opens the seller's order screen and passes index 5 as an extra.
        assertEquals(5, next.getIntExtra("index", -1));
    }
}
