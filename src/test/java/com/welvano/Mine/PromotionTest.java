/*
 * Robolectric tests for promotion screens against a stubbed backend: sending a shop red packet,
 * red-packet records and their detail, the invite code and QR image, distribution sign-up, and
 * shop and technician reviews. Each test sets canned replies, opens the screen, and checks what it
 * shows together with the request fields the stub recorded. Some replies are given whole through
 * Screens.answer with the folder root, where the screen reads the message instead of a result.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
import static com.welvano.Screens.firstEditText;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.open;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Promotion: red packets sent and their records, recommending a friend, distribution, and reviews. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    /**
     * Starts the stub on this test's folder before logIn. tearDown stops it, so no recorded
     * requests carry over.
     */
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
    public void shopSendsARedPacketWithThePayPasswordAfterAnEmptyAmountIsRefused() throws Exception {
        answer("business/redpacket/beforeSendRedPacket", "{\"flag\":\"2\"}");
        answer("business/redpacket/shopSendRedPacket", "null");
        QingDianActivity send = open(QingDianActivity.class);
        // The ll_people section appears only after the beforeSendRedPacket reply (flag 2) is
        // applied. The test waits for both before sending.
        waitFor(() -> backend.last("/business/redpacket/beforeSendRedPacket") != null
                && send.findViewById(R.id.ll_people).getVisibility() == View.VISIBLE);

        // With no amount entered, the send is refused with 请输入红包金额.
        click(send.findViewById(R.id.btn_send));
        idle();
        assertTrue(ShadowToast.showedToast("请输入红包金额"));

        click(send.findViewById(R.id.tv_people));
        View audience = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing 新粉丝 in the audience dialog is expected to send fanstype 2.
        click(shown(audience, "新粉丝"));
        click(audience.findViewById(R.id.btn_sure));
        ((EditText) send.findViewById(R.id.et_money)).setText("10");
        ((EditText) send.findViewById(R.id.et_num)).setText("2");
        click(send.findViewById(R.id.btn_send));
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(shown(confirm.getWindow().getDecorView(), "确定"));
        idle();
        PopupWindow password = shadowOf(App.mApp).getLatestPopupWindow();
        // Entering the six digits is the whole input. The test presses nothing else before it
        // waits for the screen to finish.
        firstEditText(password.getContentView()).setText("123456");
        waitFor(send::isFinishing);

        BackendStub.Recorded sent = backend.last("/business/redpacket/shopSendRedPacket");
        assertEquals("10", sent.fields.get("summoney"));
        assertEquals("2", sent.fields.get("redcount"));
        assertEquals("2", sent.fields.get("fanstype"));
        // The MD5 digest of the UTF-8 password is formatted as 32 lowercase hex digits. %032x
        // keeps leading zeros that BigInteger would drop.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("123456".getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, sent.fields.get("paypassword"));
        // A shop sends through shopSendRedPacket, so the user endpoint must stay unused.
        assertNull(backend.last("/business/redpacket/userSendRedPacket"));
        assertTrue(ShadowToast.showedToast("发红包成功"));
    }

    @Test
    public void redPacketRecordsOpenAPacketsDetail() throws Exception {
        answer("business/redpacket/getRedPacketRecord", "[{\"month\":\"2026年5月\",\"sum\":\"30\",\"list\":["
                + "{\"id\":\"rp1\",\"sendtype\":\"2\",\"summoney\":\"20\",\"sendtime\":\"05-01 10:00\"},"
                + "{\"id\":\"rp2\",\"sendtype\":\"1\",\"summoney\":\"10\",\"sendtime\":\"05-03 12:00\"}]}]");
        answer("business/redpacket/getRedPacketDetail", "{\"shopOrUser\":\"1\",\"userShop\":{\"shopname\":\"鲜果店\"},"
                + "\"redPack\":{\"note\":\"开业大吉\",\"alreadycount\":\"2\",\"surpluscount\":\"3\",\"alreadymoney\":\"4\","
                + "\"surplusmoney\":\"6\"},\"detailList\":[{\"nickname\":\"阿明\",\"money\":\"1.5\",\"time\":\"05-03 12:05\"},"
                + "{\"nickname\":\"小红\",\"money\":\"2.5\",\"time\":\"05-03 12:09\"}]}");
        HongBaoActivity records = open(HongBaoActivity.class);
        assertShows(records, "2026年5月", "合计30元", "拼手气红包", "20元", "普通红包", "10元");
        // The record list is requested with type 1.
        assertEquals("1", backend.last("/business/redpacket/getRedPacketRecord").fields.get("type"));

        View row = shown(records.getWindow().getDecorView(), "10元");
        // Climbs from the text to the RecyclerView's item view, so the click lands on the row
        // itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        idle();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(HongBaoDetialActivity.class.getName(), next.getComponent().getClassName());
        HongBaoDetialActivity detail = Robolectric.buildActivity(HongBaoDetialActivity.class, next).setup().get();

        // The counts line pairs taken with remaining: alreadycount 2 and surpluscount 3 give 2/3,
        // and alreadymoney 4 and surplusmoney 6 give 4/6.
        assertShows(detail, "鲜果店", "开业大吉", "已领取2/3个，共4/6元", "阿明", "1.5", "小红", "2.5");
        // The 10元 row is rp2, so the detail request carries its id.
        assertEquals("rp2", backend.last("/business/redpacket/getRedPacketDetail").fields.get("redpacketInfoid"));
    }

    @Test
    public void recommendAFriendShowsTheInviteCodeAndItsQrCode() throws Exception {
        answer("business/spread/getMySpreadCode", "{\"spreadCode\":\"AB12CD\",\"spreadUrl\":\"http://invite.test/AB12CD\"}");
        RecommendFriActivity recommend = open(RecommendFriActivity.class);
        assertShows(recommend, "AB12CD");

        ImageView qr = recommend.findViewById(R.id.iv_erweima1);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR bitmap is 480 pixels wide.
        assertEquals(480, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void distributionSignUpOpensTheDistributionShop() throws Exception {
        // Both replies are given whole, because these screens read message and not a result. The
        // agreement's HTML is rendered, so only its text, 分销协议, is checked.
        Screens.answer(data.getRoot(), "business/user/fxagent", "{\"resultCode\":\"000\",\"message\":\"<b>分销协议</b>\"}");
        Screens.answer(data.getRoot(), "business/user/addBroke", "{\"resultCode\":\"000\",\"message\":\"ok\"}");
        answer("business/userAuth/getGeneral", "{\"userid\":\"u1\",\"nickname\":\"小鹿\",\"assStartTime\":\"2026-05-01\"}");
        FCOpenActivity open = open(FCOpenActivity.class);
        assertShows(open, "分销协议");

        click(open.findViewById(R.id.btn_commit));
        idle();
        // Peeking leaves the intent in place for getNextStartedActivity below, which consumes it.
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);

        // The sign-up sends the profile's userid as loginid.
        assertEquals("u1", backend.last("/business/user/addBroke").fields.get("loginid"));
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(FenShopActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("userData"));
        // After sign-up the screen opens the distribution shop with the user data and closes
        // itself.
        assertTrue(open.isFinishing());
    }

    @Test
    public void shopReviewsListTheCommentsWithTheirStars() throws Exception {
        answer("business/shops/toShopComment", "{\"commentlist\":[{\"username\":\"阿明\",\"createDate\":\"2026-05-01\","
                + "\"comment\":\"水果新鲜\",\"starnum\":\"5\"},{\"username\":\"小红\",\"createDate\":\"2026-05-02\","
                + "\"comment\":\"送得慢\",\"starnum\":\"3\"}]}");
        ShopCommentActivity reviews = open(ShopCommentActivity.class);
        assertShows(reviews, "阿明", "水果新鲜", "小红", "2026-05-02", "送得慢");

        View row = shown(reviews.getWindow().getDecorView(), "送得慢");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Each row's RatingBar takes the comment's starnum, so 送得慢 shows 3.
        assertEquals(3f, ((RatingBar) row.findViewById(R.id.rating)).getRating(), 0f);
        // The list is asked for its first page.
        assertEquals("1", backend.last("/business/shops/toShopComment").fields.get("pageNo"));
    }

    @Test
    public void technicianReviewsListTheTechniciansComments() throws Exception {
        answer("business/user/findJishiComment", "[{\"ridername\":\"王师傅\",\"projectname\":\"推拿\",\"createDate\":\"2026-05-01\","
                + "\"comment\":\"手法专业\",\"starnum\":\"5\",\"username\":\"阿明\"},{\"ridername\":\"王师傅\",\"projectname\":\"足疗\","
                + "\"createDate\":\"2026-05-03\",\"comment\":\"\",\"starnum\":\"4\",\"username\":\"小红\"}]");
        // As the back office's review entry opens it.
        Intent intent = new Intent(App.mApp, JishiPingjiaListActivity.class).putExtra("title", "技师评价").putExtra("tologinid", "u1");
        JishiPingjiaListActivity reviews = Robolectric.buildActivity(JishiPingjiaListActivity.class, intent).setup().get();

        // The title comes from the intent extra, and a comment with empty text still shows its
        // project, date and user.
        assertShows(reviews, "技师评价", "推拿", "手法专业", "阿明", "足疗", "2026-05-03", "小红");
        assertEquals("u1", backend.last("/business/user/findJishiComment").fields.get("tologinid"));
    }
}
