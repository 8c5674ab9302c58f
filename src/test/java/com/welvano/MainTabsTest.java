/*
 * Checks MainActivity's bottom tabs. Each test answers the tab's request, clicks the tab through
 * clickTab and asserts the texts shown in frame_empty, plus the fields of the recorded request
 * where they matter. The logged-out test sets isLogin to false instead of calling Screens.logIn.
 * It checks that the technicians and orders tabs both raise a login prompt whose 去登录 button opens
 * LoginActivity. Tests marked for native graphics measure real text widths.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.KeFuInfoActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's technicians, orders, mine and rider hall tabs, each showing what the backend stand-in sent. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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

    /**
     * Each call builds a new MainActivity. The first idle lets setup's posted work finish; the
     * second lets the tab switch and its first request start.
     */
    private MainActivity clickTab(int tab) throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(tab));
        idle();
        return main;
    }

    @Test
    public void techniciansTabListsTheTechniciansTheServerSent() throws Exception {
        Screens.logIn();
        // Coarse location is granted before the tab opens, so the technicians tab runs with that
        // permission already held.
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        answer("business/user/getJishiList", "{\"jishis\":[{\"loginid\":\"j1\",\"nickname\":\"王师傅\","
                + "\"sex\":\"0\",\"cdistance\":\"1.5\",\"saleOrders\":\"12\",\"lifeintroduce\":\"十年推拿\"}]}");
        MainActivity main = clickTab(R.id.rb_chat);

        // "1.5KM" is cdistance 1.5 shown with a KM suffix.
        assertShows(main.findViewById(R.id.frame_empty), "技师列表", "王师傅", "1.5KM", "十年推拿");
        // The technicians list is asked for in pages of 10.
        assertEquals("10", backend.last("/business/user/getJishiList").fields.get("pageSize"));
    }

    /** Drawn natively, so a name has its real width: the technicians tab's and the rider hall's rows each show theirs on one line. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void techniciansAndRiderHallRowsShowTheirNamesWhole() throws Exception {
        Screens.logIn();
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The names use full-width brackets and are longer than plain names, so they are the ones
        // most likely to wrap or be cut in a row.
        answer("business/user/getJishiList", "{\"jishis\":[{\"loginid\":\"j1\",\"nickname\":\"王师傅（东门推拿店）\",\"sex\":\"0\"}]}");
        answer("business/userAuth/uploadGps", "{}");
        answer("business/user/riderNeedHall", "{\"iswork\":\"0\",\"waitingSendNeedOrder\":["
                + "{\"orderid\":\"r1\",\"name\":\"老街面馆（东门店）\"}]}");
        MainActivity main = clickTab(R.id.rb_chat);
        assertOnOneLine(shown(main.findViewById(R.id.frame_empty), "王师傅（东门推拿店）"));

        // The rider hall sits under the 发布 tab, so that tab is opened before rb_qishou.
        click(main.findViewById(R.id.rb_publish));
        idle();
        click(main.findViewById(R.id.rb_qishou));
        idle();
        waitFor(() -> shown(main.findViewById(R.id.frame_empty), "老街面馆（东门店）") != null);
        assertOnOneLine(shown(main.findViewById(R.id.frame_empty), "老街面馆（东门店）"));
    }

    private static void assertOnOneLine(TextView name) {
        // Two checks: the text lays out on one line, and the view is at least as wide as the
        // paint's measure of the whole text, so the name is neither wrapped nor cut.
        assertEquals(1, name.getLineCount());
        assertTrue(name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
    }

    @Test
    public void ordersTabListsTheUsersOrders() throws Exception {
        Screens.logIn();
        // status "6" with type "0" must read 技师已出发，行程中, and topay 88.00 must show with a ¥ prefix.
        answer("business/businessOrder/getOrderHomePage", "{\"isbuyer\":\"1\",\"orderhomepage\":[{\"orderid\":\"o1\","
                + "\"status\":\"6\",\"type\":\"0\",\"starttime\":\"\",\"endtime\":\"\",\"industryname\":\"上门推拿\","
                + "\"jishiname\":\"李师傅\",\"topay\":\"88.00\",\"goodsmoney\":\"98.00\",\"isfrozen\":0}]}");
        MainActivity main = clickTab(R.id.rb_order);

        assertShows(main.findViewById(R.id.frame_empty), "订单列表", "上门推拿", "李师傅", "技师已出发，行程中", "¥88.00");
        // anyMatch finds the tab's request among all recorded ones; it must carry isbuyer "1" and
        // orderstatus "230".
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/business/businessOrder/getOrderHomePage")
                && "1".equals(r.fields.get("isbuyer")) && "230".equals(r.fields.get("orderstatus"))));
    }

    @Test
    public void mineTabShowsTheUsersProfile() throws Exception {
        Screens.logIn();
        answer("business/userAuth/getGeneral", "{\"userid\":\"u1\",\"nickname\":\"小鹿\",\"signature\":\"今天也要加油\","
                + "\"status\":\"1\",\"ridestatus\":0,\"skillstatus\":\"0\",\"hasShop\":false}");
        MainActivity main = clickTab(R.id.rb_mine);

        assertShows(main.findViewById(R.id.frame_empty), "小鹿", "今天也要加油", "我的钱包");
    }

    @Test
    public void loggedOutTechniciansAndOrdersTabsAskToLogIn() throws Exception {
        // isLogin is set to false before the activity is built, so every tab starts in the
        // logged-out state.
        PreferencesUtils.putBoolean(App.mApp, "isLogin", false);
        MainActivity main = clickTab(R.id.rb_chat);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertShows(prompt.getWindow().getDecorView(), "世界很大  上车才能去看看");

        // 去登录 must both dismiss the prompt and start LoginActivity.
        click(shown(prompt.getWindow().getDecorView(), "去登录"));
        idle();
        assertFalse(prompt.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The orders tab must raise a new prompt of its own after the first one was dismissed.
        click(main.findViewById(R.id.rb_order));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "世界很大  上车才能去看看");
    }

    @Test
    public void mineTabsContactServiceOpensTheServiceScreen() throws Exception {
        Screens.logIn();
        answer("business/userAuth/getGeneral", "{\"userid\":\"u1\",\"nickname\":\"小鹿\",\"ridestatus\":0,\"skillstatus\":\"0\",\"hasShop\":false}");
        MainActivity main = clickTab(R.id.rb_mine);
        assertShows(main.findViewById(R.id.frame_empty), "联系客服");
        View entry = shown(main.findViewById(R.id.frame_empty), "联系客服");
        // The loop climbs from the text to the RecyclerView's direct child, which is the entry
        // whose click opens KeFuInfoActivity.
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        click(entry);
        idle();
        assertEquals(KeFuInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
