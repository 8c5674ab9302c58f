/*
 * Opens four list screens of the mine area against canned backend answers and checks the text each
 * shows and the request fields it sent. Each test registers its answer before open, so the
 * screen's first request already finds it; assertShows then looks for every expected string on the
 * screen. The coupon test also taps a claim button and checks which screen is started next.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
import static com.welvano.Screens.open;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvano.Screens;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine area's lists: withdrawal records, notices, the coupon centre and the invite list, two rows each. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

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
    public void withdrawalRecordsShowEachRequestWithItsState() throws Exception {
        // Two records mapped by code: posetype 3 is expected to read as a bank-card withdrawal
        // with its bank name and 2 as a plain one, while isok 2 reads as approved and 1 as
        // pending. The first row's amount comes from real_money and the second's from money, both
        // shown with a ¥ prefix.
        answer("business/userShopManager/withdrawalRecord", "[{\"posetype\":\"3\",\"real_money\":\"95.00\","
                + "\"bankName\":\"招商银行\",\"isok\":\"2\",\"create_date\":\"2026-05-01\",\"update_date\":\"2026-05-02\"},"
                + "{\"posetype\":\"2\",\"money\":\"20.00\",\"isok\":\"1\",\"create_date\":\"2026-06-01\",\"update_date\":\"\"}]");
        TiXianActivity screen = open(TiXianActivity.class);

        assertShows(screen, "¥95.00", "银行卡提现", "招商银行", "审核成功", "¥20.00", "普通提现", "审核中");
        assertEquals("u1", backend.last("/business/userShopManager/withdrawalRecord").fields.get("loginid"));
    }

    @Test
    public void noticesListThePlatformsAnnouncements() throws Exception {
        answer("business/user/homePageAnnouncement", "[{\"name\":\"春节停运\",\"setuptime\":\"2026-01-20\",\"text\":\"除夕暂停接单\"},"
                + "{\"name\":\"新功能\",\"setuptime\":\"2026-03-01\",\"text\":\"可以预约了\"}]");
        NoticeActivity screen = open(NoticeActivity.class);

        assertShows(screen, "春节停运", "2026-01-20", "除夕暂停接单", "新功能", "可以预约了");
    }

    @Test
    public void couponCentreTakesTheTappedCoupon() throws Exception {
        // c1 has del_flag 1 and must show the already-claimed label; c2 has 0, so its claim button
        // is the one tapped below, and its expiry line is a prefix followed by end_time.
        answer("business/userAuth/getMyCouponByIdyhq", "[{\"id\":\"c1\",\"name\":\"满50减5\",\"money\":\"5\",\"end_time\":\"2026-12-31\","
                + "\"remarks\":\"全平台\",\"del_flag\":\"1\"},{\"id\":\"c2\",\"name\":\"满100减20\",\"money\":\"20\","
                + "\"end_time\":\"2027-01-31\",\"remarks\":\"仅限推拿\",\"del_flag\":\"0\"}]");
        answer("business/userAuth/receivePlatform", "null");
        CouponCenterActivity screen = open(CouponCenterActivity.class);
        assertShows(screen, "满50减5", "已领取", "满100减20", "有效期至：2027-01-31", "仅限推拿");

        click(shown(screen.getWindow().getDecorView(), "领取"));
        // Idles the main looper so the tap's work runs; the wait then covers the claim request and
        // the switch to MyCouponListActivity.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("c2", backend.last("/business/userAuth/receivePlatform").fields.get("couponsid"));
        assertEquals(MyCouponListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteListShowsTheInvitedFriends() throws Exception {
        // The phone 13812345678 is expected masked as 138****5678, its first three and last four
        // digits around four stars, while the three-digit 139 is shown unchanged.
        answer("business/spread/getMySpreadDetails", "{\"countpeople\":2,\"countprize\":\"10\",\"mySpreadDetails\":["
                + "{\"nickname\":\"阿明\",\"create_date\":\"2026-04-01\",\"phone\":\"13812345678\",\"cityName\":\"杭州市\"},"
                + "{\"nickname\":\"小红\",\"create_date\":\"2026-04-02\",\"phone\":\"139\",\"cityName\":\"宁波市\"}]}");
        MyRecommendListActivity screen = open(MyRecommendListActivity.class);

        assertShows(screen, "阿明", "138****5678", "杭州市", "小红", "139", "宁波市");
        // The list asks for its first page as pageNo 1.
        assertEquals("1", backend.last("/business/spread/getMySpreadDetails").fields.get("pageNo"));
    }
}
