/*
 * Drives the technicians tab and the booking screens in Robolectric against BackendStub.
 * BackendStub replies to each request path with canned JSON and records the form fields the app
 * sent. Each test queues replies with answer before the screen that calls the path is built. It
 * then acts through the views and asserts on both what is shown and the fields recorded for a
 * path. Screens the app would start are rebuilt by hand from the started intent. Activity results
 * are handed back through the shadow, so the booking flow runs technician page, order form, time
 * picker, confirm screen in that order.
 */
package com.welvano;

import static com.welvano.Screens.answer;
import static com.welvano.Screens.click;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvano.Appliaction.App;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Mine.TimeSelActivity;
import com.welvano.Mine.YuyueAddOrderActivity;
import com.welvano.Mine.YuyueSureOrderActivity;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The technicians tab's sort and filter, a technician's page, and booking one through to the confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class TechniciansTest {

    /**
     * Each test gets a fresh folder whose root is given to Screens.start, so queued replies do not
     * leak between tests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * The server that answers this test's requests; last(path) returns the newest request to a
     * path, or null before any.
     */
    private BackendStub backend;
    /**
     * The static Constans.lng and Constans.lat are saved here because one test overwrites them;
     * tearDown puts them back so later tests see the originals.
     */
    private String lng;
    private String lat;

    /**
     * The backend must be started before logIn, and the coordinates are read before any test body
     * can change them.
     */
    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
        lng = Constans.lng;
        lat = Constans.lat;
    }

    /**
     * Restores the shared static coordinates and closes the server socket, which ends the accept
     * loop of BackendStub.
     */
    @After
    public void tearDown() {
        Constans.lng = lng;
        Constans.lat = lat;
        backend.stop();
    }

    /**
     * Clicks the tab labelled title and returns the content of the newest popup window the
     * application has shown. The tab label must already be on screen, and the assertion fails the
     * test if no panel opened.
     */
    private static View openTab(View tabs, String title) throws Exception {
        click(shown(tabs, title));
        PopupWindow pop = shadowOf(App.mApp).getLatestPopupWindow();
        assertNotNull("the tab's panel opens", pop);
        return pop.getContentView();
    }

    @Test
    public void sortAndFilterSendTheChoiceWithItsType() throws Exception {
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Two sort options: picking position 1 ("销量最高") should send its value "2" as paixusel.
        answer("business/user/findAreaList", "{\"areaList\":[],\"indusList\":[],\"zhinengList\":["
                + "{\"name\":\"距离最近\",\"value\":\"1\"},{\"name\":\"销量最高\",\"value\":\"2\"}]}");
        answer("business/user/getJishiList", "{\"jishis\":[{\"loginid\":\"j1\",\"nickname\":\"王师傅\",\"sex\":\"0\"},"
                + "{\"loginid\":\"j2\",\"nickname\":\"赵师傅\",\"sex\":\"1\"}]}");
        // setup() runs the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.rb_chat));
        View tabs = main.findViewById(R.id.expandtab_view);
        // The list is looked up among the siblings of the tab strip, in the same layout as the
        // tabs.
        RecyclerView list = ((View) tabs.getParent()).findViewById(R.id.rv_jishi);
        // Waits until both the sort tab label is shown and both technicians from the reply are
        // bound.
        waitFor(() -> shown(tabs, "排序") != null && list.getAdapter().getItemCount() == 2);
        assertNotNull(shown(list, "王师傅"));
        assertEquals(2, list.getAdapter().getItemCount());

        // The sort panel's first child is the option list.
        ListView sorts = (ListView) ((android.view.ViewGroup) openTab(tabs, "排序")).getChildAt(0);
        // Clicks the second option, passing its row view, position 1 and id 1.
        sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
        idle();
        // The sort request is recognised by paixusel "2"; it also carries selType "1", while the
        // filter request below sends selType "2".
        waitFor(() -> "2".equals(backend.last("/business/user/getJishiList").fields.get("paixusel")));
        assertEquals("1", backend.last("/business/user/getJishiList").fields.get("selType"));
        // After the choice, the tab's title becomes the chosen option's name.
        assertNotNull("the sort tab shows the choice", shown(tabs, "销量最高"));

        // In the filter panel, "女" and "到店服务" are picked and then "确定" sends the request.
        View filter = openTab(tabs, "筛选");
        click(shown(filter, "女"));
        click(shown(filter, "到店服务"));
        click(shown(filter, "确定"));
        waitFor(() -> "2".equals(backend.last("/business/user/getJishiList").fields.get("selType")));
        Map<String, String> sent = backend.last("/business/user/getJishiList").fields;
        // "女" goes out as shaixuansex "1" and "到店服务" as shaixuantype "1".
        assertEquals("1", sent.get("shaixuansex"));
        assertEquals("1", sent.get("shaixuantype"));
        // The filter tab's title joins the chosen labels with a comma.
        assertNotNull("the filter tab shows the choice", shown(tabs, "女,到店服务"));
    }

    @Test
    public void aTechnicianWithNoSexIsListed() throws Exception {
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        answer("business/user/findAreaList", "{\"areaList\":[],\"indusList\":[],\"zhinengList\":[]}");
        // This technician has no "sex" field, unlike the rows in the sort test; the row must still
        // be shown.
        answer("business/user/getJishiList", "{\"jishis\":[{\"loginid\":\"j1\",\"nickname\":\"王师傅\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.rb_chat));
        RecyclerView list = main.findViewById(R.id.rv_jishi);
        waitFor(() -> shown(list, "王师傅") != null);
        assertNotNull("the technician is listed", shown(list, "王师傅"));
    }

    @Test
    public void technicianPageAsksForAProjectThenBooksTheChosenOneAndFollows() throws Exception {
        // Set for the technician page; tearDown restores the previous values.
        Constans.lng = "113.62";
        Constans.lat = "34.75";
        // isfollow "0" means not yet followed, so the follow tap below sends type "0". The two
        // life photos plus the avatar make three album pages.
        answer("business/user/getJishiDetail", "{\"isfollow\":\"0\",\"countcollection\":\"3\",\"saleOrders\":\"12\","
                + "\"userinfo\":{\"nickname\":\"王师傅\",\"sex\":\"0\",\"starlevel\":\"5\",\"usertpye\":\"2\","
                + "\"headimg\":\"h.png\",\"lifeimage\":\"a.png,b.png\"}}");
        // One group with two projects; adapter position 1 is p2 "肩颈推拿" at 68.
        answer("business/user/newGetJishiSkill", "{\"projects\":[{\"name\":\"推拿\",\"list\":["
                + "{\"id\":\"p1\",\"label\":\"全身推拿\",\"price\":\"98\",\"tag\":\"\"},"
                + "{\"id\":\"p2\",\"label\":\"肩颈推拿\",\"price\":\"68\",\"tag\":\"\"}]}]}");
        answer("business/user/getProjectById", "{\"projectBeans\":{\"id\":\"p2\",\"label\":\"肩颈推拿\",\"price\":\"68\"}}");
        answer("business/needOrder/addNeedNew", "{\"orderid\":\"o9\"}");
        answer("business/shops/followJishi", "{}");
        // As the technicians tab opens it for a tapped row.
        Intent intent = new Intent(App.mApp, JishiinfoActivity.class).putExtra("jishiid", "j1").putExtra("issel", 0)
                .putExtra("orderid", "0").putExtra("projectid", "").putExtra("istoorder", 0).putExtra("distance", "1.5KM");
        JishiinfoActivity page = Robolectric.buildActivity(JishiinfoActivity.class, intent).setup().get();
        RecyclerView projects = page.findViewById(R.id.recycler);
        // Waits for both the detail reply (nickname) and the skill reply (project rows) to be
        // bound.
        waitFor(() -> shown(page.getWindow().getDecorView(), "王师傅") != null && shown(projects, "肩颈推拿") != null);

        // Committing before a project is chosen only toasts and sends nothing.
        click(page.findViewById(R.id.btn_commit));
        assertEquals("请选择预约项目", ShadowToast.getTextOfLatestToast());

        // The album is the avatar and then the life photos: the last life photo opens at index 2.
        GridView photos = page.findViewById(R.id.gridView);
        // Grid position 1 is the second life photo, and the avatar is page 0 of the album, so the
        // pager should open at 1 + 1 = 2.
        click(photos.getChildAt(1).findViewById(R.id.iv_image));
        // The album dialog's content holds the ViewPager as its first child.
        ViewGroup album = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(2, ((ViewPager) album.getChildAt(0)).getCurrentItem());

        click(projects.findViewHolderForAdapterPosition(1).itemView);
        click(page.findViewById(R.id.btn_commit));
        // peek leaves the intent queued so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Choosing position 1 makes the page fetch p2, then place the need for technician j1. The
        // next screen gets orderid "o9" from the addNeedNew reply and price "68" from
        // getProjectById.
        assertEquals("p2", backend.last("/business/user/getProjectById").fields.get("id"));
        assertEquals("j1", backend.last("/business/needOrder/addNeedNew").fields.get("riderloginid"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YuyueAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o9", next.getStringExtra("orderid"));
        assertEquals("68", next.getStringExtra("projectprice"));

        // The follow icon is checked by the resource its drawable was created from, since the view
        // keeps no other state to compare.
        ImageView follow = page.findViewById(R.id.iv_sc);
        click(follow);
        // last returns null until the follow request has arrived, so this waits for it.
        waitFor(() -> backend.last("/business/shops/followJishi") != null);
        assertEquals("0", backend.last("/business/shops/followJishi").fields.get("type"));
        assertEquals("j1", backend.last("/business/shops/followJishi").fields.get("jishiid"));
        waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_yes);
        assertEquals(R.mipmap.icon_shoucang_yes, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bookingPicksATimeChecksTheNameAndConfirmsWithTheTotal() throws Exception {
        answer("business/user/getIseService", "{}");
        // getAdders returns two addresses; the form is expected to fill in the last one, 李四.
        answer("business/shops/getMyBalance", "{\"balance\":\"10.00\"}");
        answer("business/businessOrder/getShopOrder", "\"\"");
        answer("business/shops/getAdders", "[{\"name\":\"张三\",\"phoneNumber\":\"13800000001\",\"sex\":\"0\","
                + "\"serviceaddress\":\"旧地址\",\"addressdetails\":\"1号\",\"latitude\":\"34.70\",\"longitude\":\"113.60\"},"
                + "{\"name\":\"李四\",\"phoneNumber\":\"13800000002\",\"sex\":\"1\",\"serviceaddress\":\"二七广场\","
                + "\"addressdetails\":\"3号楼201\",\"latitude\":\"34.75\",\"longitude\":\"113.62\"}]");
        answer("business/needOrder/getJishiGps", "{\"latitude\":\"34.80\",\"longitude\":\"113.70\"}");
        // Builds three days of 48 slots each, as [{"selTimes":[{"isSel":0},…]},…], with isSel 1
        // only for the day at index 1.
        StringBuilder days = new StringBuilder("[");
        for (int day = 0; day < 3; day++) {
            days.append(day == 0 ? "{\"selTimes\":[" : ",{\"selTimes\":[");
            for (int slot = 0; slot < 48; slot++) {
                // Only tomorrow's slots are free, so the pick doesn't hang on the hour the test runs.
                days.append(slot == 0 ? "" : ",").append("{\"isSel\":").append(day == 1 ? 1 : 0).append('}');
            }
            // Closes one day's slot array and its object.
            days.append("]}");
        }
        // The closing bracket ends the array of three days.
        answer("business/userAuth/getJishiTime", days.append(']').toString());
        answer("business/needOrder/setOrderInfo", "{\"bidid\":\"b1\"}");
        // As the technician's page opens it once the need is placed.
        Intent intent = new Intent(App.mApp, YuyueAddOrderActivity.class).putExtra("projectid", "p2")
                .putExtra("orderid", "o9").putExtra("jishiid", "j1").putExtra("projectprice", "68")
                .putExtra("projectname", "肩颈推拿");
        YuyueAddOrderActivity add = Robolectric.buildActivity(YuyueAddOrderActivity.class, intent).setup().get();
        TextView road = add.findViewById(R.id.tv_road_money);
        EditText name = add.findViewById(R.id.tv_name);
        // A non-empty road fee means the form has finished loading its replies.
        waitFor(() -> road.getText().length() > 0);
        assertEquals("the last saved address is taken", "李四", name.getText().toString());

        click(add.findViewById(R.id.tv_service_time));
        // Robolectric records the started intent without launching it, so the picker is built from
        // that intent by hand.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(TimeSelActivity.class.getName(), pick.getComponent().getClassName());
        TimeSelActivity times = Robolectric.buildActivity(TimeSelActivity.class, pick).setup().get();
        RecyclerView daysList = times.findViewById(R.id.recycleView);
        waitFor(() -> daysList.getAdapter() != null && daysList.getAdapter().getItemCount() == 3);
        // The row for day 1 is only bound once scrolled to; the wait below holds until its view
        // holder exists.
        daysList.scrollToPosition(1);
        waitFor(() -> daysList.findViewHolderForAdapterPosition(1) != null);
        View tomorrow = daysList.findViewHolderForAdapterPosition(1).itemView;
        // The "10:30" label's parent is the clickable slot.
        click((View) shown(tomorrow, "10:30").getParent());
        // The right-hand title button confirms the pick and should finish with RESULT_OK.
        click(times.findViewById(R.id.tv_right));
        assertEquals(Activity.RESULT_OK, shadowOf(times).getResultCode());
        // Robolectric does not deliver results between activities, so the picker's result intent
        // is handed to the form here.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        String when = ((TextView) add.findViewById(R.id.tv_service_time)).getText().toString();
        // The date before the time depends on the day the test runs, so only the time is checked.
        assertTrue(when, when.endsWith(" 10:30"));

        // Each failing check only toasts; the commit succeeds only after the valid name is put
        // back.
        name.setText("");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("欧阳小明明");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("姓名长度不可超过五个字", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        click(add.findViewById(R.id.btn_commit));
        // Waits for the confirm screen to be started, which happens after setOrderInfo answers.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);

        Map<String, String> sent = backend.last("/business/needOrder/setOrderInfo").fields;
        assertEquals("o9", sent.get("orderid"));
        assertEquals("李四", sent.get("name"));
        // The phone number comes from the chosen address, 李四's 13800000002.
        assertEquals("13800000002", sent.get("mobile"));
        assertEquals(when, sent.get("starttime"));
        assertEquals("二七广场", sent.get("endplace"));
        // The fee shown on the form is exactly what is sent.
        assertEquals(road.getText().toString(), sent.get("roadmoney"));
        Intent confirm = shadowOf(add).getNextStartedActivity();
        assertEquals(YuyueSureOrderActivity.class.getName(), confirm.getComponent().getClassName());
        YuyueSureOrderActivity sure = Robolectric.buildActivity(YuyueSureOrderActivity.class, confirm).setup().get();
        // Float addition, then Float's text form: a fee of "12.5" gives 80.5 and "¥80.5", while a
        // fee of "10" gives 78.0 and "¥78.0".
        float total = Float.parseFloat(sent.get("roadmoney")) + 68;
        assertEquals("¥" + total, ((TextView) sure.findViewById(R.id.total_money)).getText().toString());
        // The confirm screen also shows the project name from the intent.
        assertNotNull(shown(sure.getWindow().getDecorView(), "肩颈推拿"));
    }
}
