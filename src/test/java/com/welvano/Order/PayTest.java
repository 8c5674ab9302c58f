/*
 * Tests the order pay screen: paying from the balance with a pay password, and the WeChat and
 * Alipay paths, which are expected to end with a not-paid toast. Every answer here uses the full
 * envelope with resultCode, message and resultObj. open() registers the balance answer, builds the
 * screen as a submitted order would, and waits until the shop name, price and balance appear. Each
 * test then chooses a method, taps pay, and checks the toast, the recorded request fields and
 * whether any next activity was started.
 */
package com.welvano.Order;

import static com.welvano.Screens.click;
import static com.welvano.Screens.firstEditText;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welvano.Appliaction.App;
import com.welvano.MainActivity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Utils.Md5Util;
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

/** The order pay screen: balance with the pay password, and WeChat and Alipay, which can't be had and answer not paid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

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

    /**
     * Binds the folder-taking Screens.answer overload to this test's folder, so the calls below
     * need only a path and a body.
     */
    private void answer(String path, String json) throws Exception {
        Screens.answer(data.getRoot(), path, json);
    }

    /** The pay screen as a submitted order opens it, showing the user's balance. */
    private OrderPayActivity open() throws Exception {
        // The balance sits inside resultObj, and the screen is expected to show it as "100.00".
        answer("business/shops/getMyBalance", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":{\"balance\":\"100.00\"}}");
        Intent intent = new Intent(App.mApp, OrderPayActivity.class).putExtra("orderId", "o1")
                .putExtra("goodsPrice", "36.5").putExtra("shopName", "老王烧烤");
        OrderPayActivity screen = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The loop variable is effectively final on each pass, so the lambda can capture it. The
        // assertion message names whichever text never appeared.
        for (String text : new String[]{"老王烧烤", "36.5", "100.00"}) {
            waitFor(() -> shown(root, text) != null);
            assertNotNull("screen shows " + text, shown(root, text));
        }
        return screen;
    }

    @Test
    public void balancePayRefusesAWrongPasswordThenPaysWithTheRightOne() throws Exception {
        // resultCode 001 is a refusal, and its message is what the test expects as the toast.
        answer("business/shops/goBalancePay", "{\"resultCode\":\"001\",\"message\":\"支付密码错误\",\"resultObj\":null}");
        OrderPayActivity screen = open();
        click(screen.findViewById(R.id.btn_pay));
        // The password popup has no fixed id to look up, so its first EditText is taken.
        EditText password = firstEditText(shadowOf(App.mApp).getLatestPopupWindow().getContentView());

        // Setting the text is enough to submit, with no tap needed, just as in the real-time order
        // test.
        password.setText("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After a refusal the field is emptied, so the same EditText can take the second attempt.
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Registering the same path again replaces the refusal, so the second entry gets
        // resultCode 000.
        answer("business/shops/goBalancePay", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":null}");
        password.setText("123456");
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity can
        // still read it below.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("o1", backend.last("business/shops/goBalancePay").fields.get("orderid"));
        assertEquals(Md5Util.md5Encode("123456"), backend.last("business/shops/goBalancePay").fields.get("paypassword"));
    }

    @Test
    public void weChatPayAnswersNotPaid() throws Exception {
        // A successful answer carrying WeChat's signing fields. Even so, the screen is expected to
        // report the payment as not done.
        answer("business/taobusiness/wxpay/mailPayWx", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":"
                + "{\"appid\":\"wx1\",\"noncestr\":\"n1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        OrderPayActivity screen = open();
        // Picks WeChat before pay, so the request goes to mailPayWx and not to the balance path.
        click(screen.findViewById(R.id.ll_weixin));
        click(screen.findViewById(R.id.btn_pay));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // orderid o1 comes from the "orderId" extra set in open().
        assertEquals("o1", backend.last("business/taobusiness/wxpay/mailPayWx").fields.get("orderid"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        answer("business/taobusiness/alipay/mailPayAli", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":"
                + "{\"orderString\":\"app_id=1&biz_content=o1\"}}");
        OrderPayActivity screen = open();
        // Picks Alipay before pay, so the request goes to mailPayAli.
        click(screen.findViewById(R.id.ll_zhifubao));
        click(screen.findViewById(R.id.btn_pay));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("o1", backend.last("business/taobusiness/alipay/mailPayAli").fields.get("orderid"));
        // A not-paid result starts no activity, unlike the balance path, which returns to
        // MainActivity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
