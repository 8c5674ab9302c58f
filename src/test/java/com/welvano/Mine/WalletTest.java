/*
 * Exercises the wallet screens against canned backend answers: the balance, a card withdrawal with
 * its fee check and password dialog, an Alipay withdrawal from the compensation wallet, the income
 * and spending tabs, the top-up refusal and the bank-card list reload. A screen that another
 * screen starts is reached through follow, which takes the intent Robolectric recorded instead of
 * launching it and builds the target from that intent. Each test registers its answers before
 * opening the first screen and reads back the last recorded request for a path to check what was
 * sent.
 */
package com.welvano.Mine;

import static com.welvano.Screens.answer;
import static com.welvano.Screens.assertShows;
import static com.welvano.Screens.click;
import static com.welvano.Screens.firstEditText;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.welvano.Appliaction.App;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The wallet: balance, withdrawals to the default card and to Alipay, income and spending records, top-up. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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

    /** Opens the screen that from started, as the app would. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the recorded intent, so each start can be followed once;
        // the asserts fail if nothing was started or another class was.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void balanceShowsTheServersAmount() throws Exception {
        answer("business/shops/getMyBalance", "{\"balance\":\"128.50\"}");
        MyBanlanceActivity screen = Robolectric.buildActivity(MyBanlanceActivity.class).setup().get();

        // The balance string 128.50 is expected with 元 appended.
        assertShows(screen.getWindow().getDecorView(), "128.50元");
    }

    @Test
    public void withdrawToTheDefaultCardRefusesAnAmountBelowTheFeeThenSendsThePassword() throws Exception {
        answer("business/shops/getMyBalance", "{\"balance\":\"100.00\"}");
        answer("business/userAuth/checkPayPassword", "null");
        answer("business/user/defaultBankCard", "{\"id\":\"b1\",\"openbank\":\"招商银行\",\"cardnum\":\"6222020000001234\"}");
        answer("business/user/withdrawalCopy", "[{\"label\":\"1.每笔手续费2元\"},{\"label\":\"2.一个工作日到账\"}]");
        answer("business/money/AppDepositeMoney", "null");
        WithDrawCashActivity screen = Robolectric.buildActivity(WithDrawCashActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The card reads as the bank name plus the last four digits of cardnum, 6222020000001234
        // giving 1234, and the withdrawalCopy labels are joined with a newline after each one.
        assertShows(root, "100.00", "招商银行(1234)", "1.每笔手续费2元\n2.一个工作日到账\n");

        EditText money = screen.findViewById(R.id.et_money);
        // The fee is 2, so an amount of exactly 2 is refused by toast: the amount must exceed the
        // fee, not equal it.
        money.setText("2");
        click(screen.findViewById(R.id.btn_commit));
        assertEquals("提现金额需要大于手续费2元", ShadowToast.getTextOfLatestToast());

        money.setText("50");
        click(screen.findViewById(R.id.btn_commit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // For 50 the dialog shows the amount 50.0, the fee 2 and 50.0 − 2 = 48.0 to be received,
        // all in the same decimal form.
        assertShows(confirm.getWindow().getDecorView(), "¥50.0", "¥2", "¥48.0", "招商银行(1234)");
        ((EditText) confirm.findViewById(R.id.et_pwd)).setText("123456");
        click(confirm.findViewById(R.id.btn_commit));

        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = backend.last("business/money/AppDepositeMoney").fields;
        assertEquals("b1", sent.get("cardid"));
        assertEquals("50.0", sent.get("depositmoney"));
        // The password is not sent as typed: paypassword must equal Md5Util.md5Encode of it, and
        // depositmoney goes out as 50.0 rather than the typed 50.
        assertEquals(Md5Util.md5Encode("123456"), sent.get("paypassword"));
        // After success the amount field is cleared.
        assertEquals("", money.getText().toString());
    }

    @Test
    public void compensationWalletWithdrawsToAlipayAfterThePassword() throws Exception {
        answer("business/shops/getMyBalanceFromJishi", "{\"usersoldwallet\":\"60.00\"}");
        answer("business/userAuth/checkPayPassword", "null");
        Screens.answer(data.getRoot(), "business/taobusiness/alipay/userWithdraw",
                "{\"resultCode\":\"000\",\"message\":\"提现\",\"resultObj\":null}");
        SoldWalletActivity wallet = Robolectric.buildActivity(SoldWalletActivity.class).setup().get();
        assertShows(wallet.getWindow().getDecorView(), "60.00元");
        click(wallet.findViewById(R.id.tv_tixian));
        SoldWalletTXActivity screen = follow(wallet, SoldWalletTXActivity.class);
        assertShows(screen.getWindow().getDecorView(), "60.00");

        ((EditText) screen.findViewById(R.id.et_money)).setText("20");
        click(screen.findViewById(R.id.btn_commit));
        PopupWindow password = shadowOf(App.mApp).getLatestPopupWindow();
        assertShows(password.getContentView(), "输入提现密码");
        // No confirm button is tapped: filling the popup's first field is enough for the password
        // check to be sent, and the test then waits for the account dialog that follows.
        firstEditText(password.getContentView()).setText("654321");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_account) != null);
        // checkPayPassword takes the hash under payPassword, while the withdrawal below carries it
        // as paypassword.
        assertEquals(Md5Util.md5Encode("654321"), backend.last("business/userAuth/checkPayPassword").fields.get("payPassword"));

        Dialog account = ShadowDialog.getLatestDialog();
        ((EditText) account.findViewById(R.id.et_account)).setText("alice@example.com");
        ((EditText) account.findViewById(R.id.et_name)).setText("王丽");
        click(account.findViewById(R.id.btn_commit));

        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        Map<String, String> sent = backend.last("business/taobusiness/alipay/userWithdraw").fields;
        // Here the amount goes out as typed, 20, unlike the card withdrawal's 50.0.
        assertEquals("20", sent.get("money"));
        assertEquals("alice@example.com", sent.get("account"));
        assertEquals("王丽", sent.get("name"));
        assertEquals(Md5Util.md5Encode("654321"), sent.get("paypassword"));
        // Success is shown in a dialog rather than a toast, after the screen has begun finishing.
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现成功");
    }

    @Test
    public void costDetailListsIncomeThenSpending() throws Exception {
        answer("business/userAuth/getConsumeDetail", "[{\"id\":\"i1\",\"type\":\"1\",\"transtype\":\"订单收入\","
                + "\"price\":\"88.00\",\"create_date\":\"2026-05-01\"},{\"id\":\"i2\",\"type\":\"2\","
                + "\"transtype\":\"推荐奖励\",\"price\":\"5.00\",\"create_date\":\"2026-05-02\"}]");
        MyBanlanceActivity balance = Robolectric.buildActivity(MyBanlanceActivity.class).setup().get();
        click(balance.findViewById(R.id.ll_ye));
        CostDetailActivity screen = follow(balance, CostDetailActivity.class);
        View root = screen.getWindow().getDecorView();
        assertShows(root, "¥88.00", "订单收入", "2026-05-01", "¥5.00", "推荐奖励");
        // The screen opens on income, sent as incometype 1.
        assertEquals("1", backend.last("business/userAuth/getConsumeDetail").fields.get("incometype"));

        answer("business/userAuth/getConsumeDetail", "[{\"id\":\"s1\",\"paytype\":\"3\",\"openbank\":\"工商银行\","
                + "\"cardnum\":\"6222000044445678\",\"isok\":\"1\",\"transtype\":\"提现\",\"price\":\"50.00\","
                + "\"create_date\":\"2026-06-01\"},{\"id\":\"s2\",\"paytype\":\"1\",\"transtype\":\"订单支付\","
                + "\"price\":\"30.00\",\"create_date\":\"2026-06-02\"}]");
        // The spending answer is registered before the tab is tapped so that the new request
        // receives it; the tab sends incometype 2.
        click(screen.findViewById(R.id.tv_zhichu));
        // A paytype 3 row shows the bank name and card tail, 6222000044445678 giving 5678, with
        // isok 1 read as pending.
        assertShows(root, "¥50.00", "工商银行(5678)", "审核中", "¥30.00", "订单支付");
        assertEquals("2", backend.last("business/userAuth/getConsumeDetail").fields.get("incometype"));
        // The income rows are gone, so the tab replaces the list rather than appending to it.
        assertNull(shown(root, "¥88.00"));
    }

    @Test
    public void topUpAnswersNotPaid() throws Exception {
        answer("business/shops/getMyBalance", "{\"balance\":\"10.00\"}");
        MyBanlanceActivity balance = Robolectric.buildActivity(MyBanlanceActivity.class).setup().get();
        click(balance.findViewById(R.id.tv_chongzhi));
        ChongZhiActivity screen = follow(balance, ChongZhiActivity.class);

        ((EditText) screen.findViewById(R.id.et_money)).setText("50");
        click(screen.findViewById(R.id.btn_commit));

        // Top-up is refused by toast and starts no payment screen.
        assertEquals("暂不支持在线充值，未完成支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void addBankCardOpensTheAddScreenAndItsResultReloadsTheCards() throws Exception {
        answer("business/userAuth/getAllBankCard", "[{\"id\":\"b1\",\"openbank\":\"招商银行\",\"cardnum\":\"6225880011112222\"},"
                + "{\"id\":\"b2\",\"openbank\":\"工商银行\",\"cardnum\":\"6222020033334444\"}]");
        // As the Mine tab's 银行卡 opens it.
        BankManagerActivity cards = Robolectric.buildActivity(BankManagerActivity.class).setup().get();
        View root = cards.getWindow().getDecorView();
        assertShows(root, "招商银行(2222)", "工商银行(4444)");

        click(shown(root, "添加银行卡"));
        // The add screen is started for a result, so it is read from the for-result record.
        Intent next = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());

        // The answer is swapped before the result arrives, so the reload triggered by RESULT_OK
        // lists only the new card, 6217000055556666 giving 6666.
        answer("business/userAuth/getAllBankCard", "[{\"id\":\"b3\",\"openbank\":\"建设银行\",\"cardnum\":\"6217000055556666\"}]");
        shadowOf(cards).receiveResult(next, Activity.RESULT_OK, null);
        assertShows(root, "建设银行(6666)");
    }
}
