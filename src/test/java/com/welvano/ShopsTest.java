/*
 * Exercises the home tab and the shop screens through Robolectric with a backend stub. Tests
 * preload replies with answer, build an activity, and wait for known text to appear. They then act
 * on views and check either the next started intent or the fields of the last request the stub
 * recorded. The helpers home, shopList and shopPage each register the replies their screen needs
 * and return once a known name is drawn, so a test can act at once. setUp starts a fresh stub,
 * logs in and grants coarse location before any screen is built, and tearDown stops the stub.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Appliaction.App;
import com.welvano.Mine.FollowShopActivity;
import com.welvano.Mine.HistoricalRecordsActivity;
import com.welvano.Order.fragment.ProjectListFargment;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Shop.LunBoActivity;
import com.welvano.Shop.SearchActivity;
import com.welvano.Shop.ShopActivity;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The home tab and the shops it leads to: industries, banner, shop list, search, follows and visits.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    /**
     * backend.last takes the path with a leading slash, while answer takes the same path without
     * one.
     */
    private static final String TUIJIAN = "/business/user/getHomeTuijianSkill";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
        // Granted before any activity is built, so screens that check for location permission find
        // it already held.
        shadowOf(App.mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The home tab with two type 2 industries and two recommended projects. */
    private MainActivity home(String advertise) throws Exception {
        answer("business/user/pageGetAllIndustry", "[{\"id\":\"i1\",\"name\":\"家政保洁\",\"industrytype\":\"2\"},"
                + "{\"id\":\"i2\",\"name\":\"上门按摩\",\"industrytype\":\"2\"}]");
        // advertise is pasted into the reply unquoted, so callers pass a JSON array literal such
        // as "[]".
        answer("business/user/getHomeTuijianSkill", "{\"advertise\":" + advertise + ",\"projects\":["
                + "{\"id\":\"p1\",\"label\":\"全身推拿\",\"tag\":\"热门\",\"price\":\"99\"},{\"id\":\"p2\",\"label\":\"上门保洁\",\"tag\":\"新品\",\"price\":\"60\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Waits for one industry and one project, so both the industry reply and the project reply
        // have been drawn.
        waitFor(() -> shown(root, "上门按摩") != null && shown(root, "全身推拿") != null);
        return main;
    }

    @Test
    public void anIndustryOfType2FiltersTheRecommendedProjects() throws Exception {
        MainActivity main = home("[]");
        View root = main.getWindow().getDecorView();
        // The new reply is registered before the tap, so the refetch the tap triggers receives p3
        // and p4.
        answer("business/user/getHomeTuijianSkill", "{\"advertise\":[],\"projects\":["
                + "{\"id\":\"p3\",\"label\":\"肩颈按摩\",\"tag\":\"热门\",\"price\":\"79\"},{\"id\":\"p4\",\"label\":\"足底按摩\",\"tag\":\"新品\",\"price\":\"69\"}]}");
        View industry = shown(root, "上门按摩");
        // The label itself may not carry the click listener. The loop climbs to the nearest
        // ancestor that does.
        while (!industry.hasOnClickListeners()) {
            industry = (View) industry.getParent();
        }
        click(industry);
        idle();
        waitFor(() -> shown(root, "肩颈按摩") != null);

        // The refetch names the tapped industry, i2, rather than the first one.
        assertEquals("i2", backend.last(TUIJIAN).fields.get("industryid"));
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertNotNull(shown(root, "肩颈按摩"));
        // 全身推拿 is gone, so the project list was replaced by the new reply rather than appended to.
        assertNull(shown(root, "全身推拿"));
        RecyclerView projects = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProjectListFargment).findFirst().get().getView().findViewById(R.id.recycler);
        // Exactly the two new projects are left in the adapter.
        assertEquals(2, projects.getAdapter().getItemCount());
    }

    @Test
    public void pullingUpTheRecommendedProjectsAsksForTheNextPage() throws Exception {
        MainActivity main = home("[]");
        View refresh = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProjectListFargment).findFirst().get().getView().findViewById(R.id.smartrefreshLayout);
        // The first load asked for page 1.
        assertEquals("1", backend.last(TUIJIAN).fields.get("pageNo"));

        // A finger pulls the short list up and lets go.
        long time = SystemClock.uptimeMillis();
        // The finger moves from y=500 to y=100, a 400-pixel upward drag within 20 ms. The list
        // holds only two items, so the drag pulls the refresh layout itself, and the next request
        // asks for page 2.
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();

        waitFor(() -> "2".equals(backend.last(TUIJIAN).fields.get("pageNo")));
        assertEquals("2", backend.last(TUIJIAN).fields.get("pageNo"));
    }

    @Test
    public void aBannerOpensItsLinkInLunBo() throws Exception {
        // Two ads with empty image URLs. Their advertiselink and remarks values are what the
        // opened screen must receive.
        MainActivity main = home("[{\"advertiseurl\":\"\",\"advertiselink\":\"http://ad.example/1\",\"remarks\":\"春季活动\",\"linktype\":\"1\"},"
                + "{\"advertiseurl\":\"\",\"advertiselink\":\"http://ad.example/2\",\"remarks\":\"新人礼包\",\"linktype\":\"1\"}]");
        BGABanner banner = main.findViewById(R.id.sy_banner);
        // Waits until the banner has taken both ads.
        waitFor(() -> banner.getItemCount() == 2);
        // The banner loops through copies of its pages; the user taps the page in view.
        ViewGroup pager = banner.getViewPager();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen. If
            // several children match, the last one wins.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        // The banner sits on item 0, so the page tapped is the first ad.
        assertEquals(0, banner.getCurrentItem());
        click(page);
        idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LunBoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://ad.example/1", next.getStringExtra("url"));
        // The title comes from the ad's remarks and the url from its advertiselink.
        assertEquals("春季活动", next.getStringExtra("title"));
    }

    /** The shop list of an industry, as an order's "similar shops" button opens it. */
    private ShopActivity shopList() throws Exception {
        // Empty area lists and no sort kinds are all the filter bar needs here.
        answer("business/user/findAreaList", "{\"areaList\":[],\"zhinengList\":[]}");
        answer("business/user/findShopSort", "[]");
        answer("business/user/findShops", "[{\"shopid\":\"s1\",\"shopname\":\"老王面馆\",\"starlevel\":\"4.5\",\"sales\":\"30\"},"
                + "{\"shopid\":\"s2\",\"shopname\":\"小鹿水果\",\"starlevel\":\"5\",\"sales\":\"12\"}]");
        // Opened directly with the extras the screen reads: industry ind1 and industry type 1.
        Intent intent = new Intent(App.mApp, ShopActivity.class).putExtra("userindustry", "ind1").putExtra("industrytype", "1");
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        waitFor(() -> shown(shops.getWindow().getDecorView(), "小鹿水果") != null);
        return shops;
    }

    @Test
    public void anIndustrysShopListOpensTheTappedShop() throws Exception {
        ShopActivity shops = shopList();
        View root = shops.getWindow().getDecorView();
        assertNotNull(shown(root, "老王面馆"));
        // The shop request carries the industry given in the intent.
        assertEquals("ind1", backend.last("/business/user/findShops").fields.get("userindustry"));

        View row = shown(root, "小鹿水果");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        idle();
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(WaiMai_ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("shopid"));
        // The shop page receives both the tapped shop's id and the list's industry.
        assertEquals("ind1", next.getStringExtra("userindustry"));
    }

    @Test
    public void searchAsksForAWordThenListsTheShopsByThatName() throws Exception {
        ShopActivity shops = shopList();
        click(shops.findViewById(R.id.et_search));
        idle();
        // The search screen is built from the intent the tap on et_search started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(shops).getNextStartedActivity()).setup().get();

        click(search.findViewById(R.id.tv_search));
        idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // last returns null for a path never requested, so an empty search sends nothing.
        assertNull(backend.last("/business/shops/selectAll"));

        // The reply is registered before the word is typed and the button tapped.
        answer("business/shops/selectAll", "[{\"shopid\":\"s3\",\"shopname\":\"面馆一号\",\"starlevel\":\"4\"},"
                + "{\"shopid\":\"s4\",\"shopname\":\"面馆二号\",\"starlevel\":\"5\"}]");
        ((EditText) search.findViewById(R.id.et_search)).setText("面馆");
        click(search.findViewById(R.id.tv_search));
        idle();
        View root = search.getWindow().getDecorView();
        waitFor(() -> shown(root, "面馆二号") != null);
        assertNotNull(shown(root, "面馆一号"));
        Map<String, String> sent = backend.last("/business/shops/selectAll").fields;
        assertEquals("面馆", sent.get("shopname"));
        // The typed word goes out as shopname, and the shop list's industry ind1 goes out as
        // industryid.
        assertEquals("ind1", sent.get("industryid"));
    }

    @Test
    public void aFilterTabNamesTheChoiceAfterTheCityIsPicked() throws Exception {
        answer("business/user/findAreaList", "{\"areaList\":[],\"zhinengList\":[]}");
        // Exactly one sort kind, k1 named 面食.
        answer("business/user/findShopSort", "[{\"id\":\"k1\",\"name\":\"面食\"}]");
        answer("business/user/findShops", "[{\"shopid\":\"s1\",\"shopname\":\"老王面馆\",\"starlevel\":\"4.5\",\"sales\":\"30\"}]");
        Intent intent = new Intent(App.mApp, ShopActivity.class).putExtra("userindustry", "ind1").putExtra("industrytype", "3");
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        View root = shops.getWindow().getDecorView();
        waitFor(() -> shown(root, "老王面馆") != null);

        click(shops.findViewById(R.id.tv_select_city));
        idle();
        // Returns the picked place as if from the city picker, with result code 102 and extras for
        // lat, lng, address, area code and city code.
        shadowOf(shops).receiveResult(shadowOf(shops).getNextStartedActivity(), 102, new Intent().putExtra("lat", "30.1")
                .putExtra("lng", "120.2").putExtra("address", "幸福路").putExtra("waiMaiAreaCode", "330106").putExtra("checkedcitycode", "330100"));
        // A second findShopSort request shows that the city pick reloaded the filters. Waiting for
        // the list as well lets the reload finish before the tab is tapped.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/business/user/findShopSort")).count() == 2
                && shown(root, "老王面馆") != null);
        ExpandTabView tabs = shops.findViewById(R.id.expandtab_view);
        click(shown(tabs, "全部"));
        // popupWindow is private in ExpandTabView, so it is read by reflection. The sort list is
        // the first child of the popup's content.
        Field popup = ExpandTabView.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ListView sorts = (ListView) ((ViewGroup) ((PopupWindow) popup.get(tabs)).getContentView()).getChildAt(0);
        // Position 1 picks k1, as the shopsort checked below shows.
        sorts.performItemClick(null, 1, 1);
        waitFor(() -> "k1".equals(backend.last("/business/user/findShops").fields.get("shopsort")));

        // Tab 0 now shows the chosen sort's name in place of 全部.
        assertEquals("面食", tabs.getTitle(0));
        assertEquals("k1", backend.last("/business/user/findShops").fields.get("shopsort"));
    }

    /** A shop's page, as a list opens it; the page records the visit. */
    private WaiMai_ShopDetailsActivity shopPage(String shopid, String name) throws Exception {
        // The shop starts as not followed (isfollow 0), with no limited or seckill goods.
        answer("business/user/getShopDetail", "{\"shopid\":\"" + shopid + "\",\"shopname\":\"" + name + "\",\"ordertasktype\":\"1\","
                + "\"shopindustry\":\"ind1\",\"isfollow\":\"0\",\"starlevel\":\"4.5\",\"shopaddress\":\"文三路\",\"startingprice\":\"20\","
                + "\"limitArr\":[],\"seckillArr\":[],\"hasLimit\":false,\"hasSeckill\":false}");
        // An empty cart for this shop, so the page loads without goods in the cart.
        answer("business/userShopingCar/getStoreShopCar", "{\"count\":0,\"totalPrice\":\"0\",\"info\":[]}");
        Intent intent = new Intent(App.mApp, WaiMai_ShopDetailsActivity.class).putExtra("shopid", shopid).putExtra("userindustry", "ind1");
        WaiMai_ShopDetailsActivity shop = Robolectric.buildActivity(WaiMai_ShopDetailsActivity.class, intent).setup().get();
        waitFor(() -> shown(shop.getWindow().getDecorView(), name) != null);
        return shop;
    }

    @Test
    public void aShopIsFollowedOnItsPageAndUnfollowedInTheFollowList() throws Exception {
        answer("business/shops/followShop", "{}");
        WaiMai_ShopDetailsActivity shop = shopPage("s1", "老王面馆");
        Screens.forgetLastTap();
        ImageView star = shop.findViewById(R.id.iv_collectShop);
        click(star);
        idle();
        // Waits until the star image has been rebuilt from the followed icon.
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_yes);
        assertEquals(R.mipmap.icon_shoucang_yes, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Following sends type 0 for shop s1. Unfollowing below sends type 1.
        assertEquals("0", backend.last("/business/shops/followShop").fields.get("type"));
        assertEquals("s1", backend.last("/business/shops/followShop").fields.get("shopid"));

        answer("business/shops/getMyFollowShop", "[{\"shopid\":\"s1\",\"nickname\":\"老王面馆\",\"usertpye\":\"2\"},"
                + "{\"shopid\":\"s2\",\"nickname\":\"小鹿水果\",\"usertpye\":\"1\"}]");
        FollowShopActivity follows = Robolectric.buildActivity(FollowShopActivity.class).setup().get();
        View root = follows.getWindow().getDecorView();
        waitFor(() -> shown(root, "小鹿水果") != null);
        View row = shown(root, "老王面馆");
        // Climbs from the shop name to the row that holds its cancel button.
        while (row.findViewById(R.id.cancel) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.cancel));
        idle();
        // The row leaves the list once the unfollow reply arrives.
        waitFor(() -> shown(root, "老王面馆") == null);

        Map<String, String> sent = backend.last("/business/shops/followShop").fields;
        assertEquals("1", sent.get("type"));
        assertEquals("s1", sent.get("shopid"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertNull(shown(root, "老王面馆"));
        // Only the tapped shop is removed, and the other follow stays.
        assertNotNull(shown(root, "小鹿水果"));
    }

    @Test
    public void visitHistoryListsTheShopsOpenedNewestFirstAndDeletesOne() throws Exception {
        // Each shop page opened records a visit, so the history holds s1 and then s2.
        shopPage("s1", "老王面馆");
        shopPage("s2", "小鹿水果");
        HistoricalRecordsActivity history = Robolectric.buildActivity(HistoricalRecordsActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        // A RecyclerView creates no child views until it is measured and laid out. Fixed bounds of
        // 1000×2000 make room for both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The newest visit, s2, comes first.
        assertEquals("小鹿水果", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals("老王面馆", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_shopName)).getText().toString());

        // Tapping the second row's content opens the older visit, s1.
        click(rows.getChildAt(1).findViewById(R.id.ll_content));
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(WaiMai_ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("shopid"));

        // The swipe menu's first action on the top row deletes that visit. The list is then laid
        // out again so getChildAt reflects the change.
        click(rows.getChildAt(0).findViewById(R.id.right_menu_1));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("老王面馆", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_shopName)).getText().toString());
    }
}
