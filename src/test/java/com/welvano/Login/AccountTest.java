/*
 * Drives the login, registration, password and profile screens under Robolectric against a local
 * backend stub. Each test writes canned answers for request paths into a fresh temporary folder
 * before acting, then taps views through the Screens helpers. It then waits for a toast, a dialog
 * or the screen finishing. Assertions check both what the stub recorded as sent and what ended up
 * in preferences, such as isLogin, loginId and ticket. The stub is started before and stopped
 * after every test, so no answer or request carries over.
 */
package com.welvano.Login;

import static com.welvano.Screens.click;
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welvano.Appliaction.App;
import com.welvano.MainActivity;
import com.welvano.Mine.ChangePwdActivity;
import com.welvano.Mine.MessActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Mine.SheZhiActivity;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.backend.BackendStub;
import com.welvano.dialog.AliCodeDialog;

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

import java.time.Duration;
import java.util.Map;

/** Logging in, registering, a forgotten, changed or pay password, logging out and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each test gets its own root, shared by the stub and every canned answer.
     */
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
     * Wraps resultObj in a success envelope with resultCode "000" and an empty message. Tests that
     * need a refusal, a message or a differently shaped body write the whole body through
     * Screens.answer instead.
     */
    private void answer(String path, String resultObj) throws Exception {
        Screens.answer(data.getRoot(), path, "{\"resultCode\":\"000\",\"message\":\"\",\"resultObj\":" + resultObj + "}");
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the screen it opened last, or null. */
    private static Intent tap(Activity screen, int id) throws ReflectiveOperationException {
        // Idling after the click lets the click handler start its activity before the queue is
        // read.
        click(screen.findViewById(id));
        idle();
        Intent last = null;
        // Drains the started-activity queue and keeps the last entry, so earlier starts are
        // consumed. If a tap started A then B, B is returned, and a later getNextStartedActivity
        // sees neither.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Waits first, then asserts, so a wait that runs out fails with the expected and actual
        // toast text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** LoginActivity as the "去登录" prompt of BaseActivity opens it. */
    private static LoginActivity openLogin() {
        // The Param.Login extra of "1" marks this entry; logging out opens the same screen with
        // "2".
        Intent intent = new Intent(App.mApp, LoginActivity.class).putExtra(Param.Login, "1");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private Map<String, String> sent(String path) throws InterruptedException {
        // Returns the form fields of the latest request the stub recorded for the path, after
        // waiting for one to exist.
        waitFor(() -> backend.last(path) != null);
        assertNotNull("sent " + path, backend.last(path));
        return backend.last(path).fields;
    }

    @Test
    public void loggingInStoresTheSessionAndARefusalStoresNothing() throws Exception {
        // First answer: a plain refusal with code -1, whose message becomes the toast.
        Screens.answer(data.getRoot(), "business/user/login", "{\"resultCode\":\"-1\",\"message\":\"密码错误\"}");
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.login_text_radio)).setChecked(true);
        tap(login, R.id.btn_login);
        waitForToast("密码错误");
        // The login password is sent as typed, unlike the pay password below.
        assertEquals("abc123", sent("business/user/login").get("password"));
        assertFalse(PreferencesUtils.getBoolean(App.mApp, "isLogin"));
        // Neither the login flag nor the ticket is written on a refusal.
        assertEquals("", PreferencesUtils.getString(App.mApp, "ticket"));

        // A refusal can also come as "000" with the reason in the message.
        Screens.answer(data.getRoot(), "business/user/login", "{\"resultCode\":\"000\",\"message\":\"账号已冻结\",\"resultObj\":{}}");
        // Advances the main looper 200 ms after rewriting the answer and before tapping again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(login, R.id.btn_login);
        waitForToast("账号已冻结");
        assertFalse(PreferencesUtils.getBoolean(App.mApp, "isLogin"));
        // A "000" code carrying a message and an empty resultObj is still a refusal: the toast
        // shows the message and the screen stays open.
        assertFalse(login.isFinishing());

        // Only a resultObj with id and ticket logs in: id is stored as loginId and ticket as
        // ticket.
        answer("business/user/login", "{\"id\":\"u9\",\"ticket\":\"t9\",\"userid\":\"10009\",\"phone\":\"13800138000\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesUtils.getBoolean(App.mApp, "isLogin"));
        assertEquals("u9", PreferencesUtils.getString(App.mApp, "loginId"));
        assertEquals("t9", PreferencesUtils.getString(App.mApp, "ticket"));
    }

    @Test
    public void openingLoginWhenLoggedInGoesStraightToTheMainScreen() throws Exception {
        // With the login already stored, LoginActivity finishes during setup and starts exactly
        // one activity, the main screen. The null check proves there is no second start.
        Screens.logIn();
        LoginActivity login = openLogin();
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeringAsksForACodeThenRefusesDifferingPasswordsThenSubmits() throws Exception {
        // All three answers exist before the screen opens; the token from getToken is what getYzm
        // must echo.
        answer("business/user/getToken", "{\"token\":\"k1\"}");
        answer("business/user/getYzm", "{}");
        answer("business/user/register", "{}");
        LoginActivity login = openLogin();
        Intent open = tap(login, R.id.tv_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        type(register, R.id.et_phone, "13800138000");
        tap(register, R.id.tv_yzm);
        waitForToast("验证码已发送");
        // Extra idling lets the countdown tick before its label is read.
        idle();
        Map<String, String> code = sent("business/user/getYzm");
        assertEquals("k1", code.get("token"));
        // Code type "1" is registration; the forgotten password uses "2" and the pay password "3".
        assertEquals("1", code.get("type"));
        TextView countdown = register.findViewById(R.id.tv_yzm);
        // After a send, the code button shows digits followed by s and no longer takes taps.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d+s"));
        assertFalse(countdown.isClickable());

        type(register, R.id.et_yzm, "2468");
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd_again, "abc124");
        // Mismatched passwords are refused on the device: the toast appears at once and the stub
        // records no register request.
        tap(register, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("business/user/register"));

        type(register, R.id.et_pwd_again, "abc123");
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);
        Map<String, String> fields = sent("business/user/register");
        assertEquals("13800138000", fields.get("phone"));
        assertEquals("abc123", fields.get("password"));
        assertEquals("2468", fields.get("validateCode"));
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordSendsTheCodeAfterTheSliderCheckThenTheNewPassword() throws Exception {
        // This answer carries result rather than resultObj, so it is written whole.
        Screens.answer(data.getRoot(), "business/user/getYzmHk", "{\"resultCode\":\"000\",\"message\":\"\",\"result\":true}");
        answer("business/user/getToken", "{\"token\":\"k2\"}");
        answer("business/user/getYzm", "{}");
        answer("business/user/forget", "{}");
        LoginActivity login = openLogin();
        Intent open = tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().get();
        type(forget, R.id.et_phone, "13800138000");
        tap(forget, R.id.tv_yzm);
        // On this screen, tapping for a code first shows the slider dialog instead of sending.
        Dialog slider = ShadowDialog.getLatestDialog();
        assertTrue(slider instanceof AliCodeDialog && slider.isShowing());
        WebView page = slider.findViewById(R.id.webView);
        ((AliCodeDialog.JsInterface) shadowOf(page).getJavascriptInterface("JsInterface")).getVerifyResult("{\"verified\":true}");

        waitForToast("验证码已发送");
        // That JSON is forwarded unchanged as captchaVerifyParam, the dialog closes, and only then
        // is the code requested.
        assertEquals("{\"verified\":true}", sent("business/user/getYzmHk").get("captchaVerifyParam"));
        assertFalse(slider.isShowing());
        Map<String, String> code = sent("business/user/getYzm");
        assertEquals("k2", code.get("token"));
        assertEquals("2", code.get("type"));

        type(forget, R.id.et_yzm, "1357");
        type(forget, R.id.et_pwd, "newpw1");
        type(forget, R.id.et_pwd_again, "newpw1");
        // This screen's submit button reuses the btn_register id.
        tap(forget, R.id.btn_register);
        waitFor(forget::isFinishing);
        Map<String, String> fields = sent("business/user/forget");
        assertEquals("13800138000", fields.get("phone"));
        assertEquals("newpw1", fields.get("newPassWord"));
        assertEquals("1357", fields.get("validateCode"));
        assertEquals("忘记密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingThePasswordRefusesTheOldOneThenSendsBoth() throws Exception {
        Screens.logIn();
        // modifyPassword answers with a message and no resultObj, and the success toast is that
        // message.
        Screens.answer(data.getRoot(), "business/userAuth/modifyPassword", "{\"resultCode\":\"000\",\"message\":\"修改成功\"}");
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        Intent open = tap(settings, R.id.ll_login_pwd);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, open).setup().get();
        // Old and new passwords are equal, so the change is refused locally and nothing is sent.
        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_new_pwd1, "abc123");
        type(change, R.id.et_new_pwd2, "abc123");
        tap(change, R.id.btn_commit);
        assertEquals("新旧密码不能一样，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("business/userAuth/modifyPassword"));

        type(change, R.id.et_new_pwd1, "xyz789");
        type(change, R.id.et_new_pwd2, "xyz789");
        tap(change, R.id.btn_commit);
        waitFor(change::isFinishing);
        Map<String, String> fields = sent("business/userAuth/modifyPassword");
        assertEquals("abc123", fields.get("oldPassWord"));
        assertEquals("xyz789", fields.get("newPassWord"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingThePayPasswordSendsItsMd5AfterTheCode() throws Exception {
        Screens.logIn();
        // The pay screen reads the phone from userPhone: it shows it and sends it with the
        // request.
        PreferencesUtils.putString(App.mApp, "userPhone", "13800138000");
        answer("business/user/getToken", "{\"token\":\"k3\"}");
        answer("business/user/getYzm", "{}");
        answer("business/userAuth/setPayPassword", "{}");
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        Intent open = tap(settings, R.id.ll_pay_pwd);
        SetPayPwdActivity pay = Robolectric.buildActivity(SetPayPwdActivity.class, open).setup().get();
        assertNotNull(shown(pay.getWindow().getDecorView(), "13800138000"));
        tap(pay, R.id.tv_yzm);
        waitForToast("验证码已发送");
        assertEquals("3", sent("business/user/getYzm").get("type"));

        type(pay, R.id.et_yzm, "8642");
        type(pay, R.id.et_pwd, "123456");
        type(pay, R.id.et_pwd_again, "123456");
        tap(pay, R.id.btn_commit);
        waitFor(pay::isFinishing);
        Map<String, String> fields = sent("business/userAuth/setPayPassword");
        // The pay password is not sent as typed: the expected value is a 32-hex-digit digest of
        // the digits typed, which the test name calls its MD5.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", fields.get("paypassword"));
        assertEquals("8642", fields.get("validateCode"));
        assertEquals("13800138000", fields.get("phone"));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutClearsTheLoginAndOpensLoginActivity() throws Exception {
        Screens.logIn();
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        // Exit first asks for confirmation; nothing is cleared until 确定 is clicked in that dialog.
        tap(settings, R.id.btn_exit);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(shown(ask.getWindow().getDecorView(), "是否退出登录?"));
        click(shown(ask.getWindow().getDecorView(), "确定"));
        idle();
        Intent next = shadowOf(settings).getNextStartedActivity();

        // Logging out clears isLogin, loginId and ticket, opens LoginActivity with Param.Login "2"
        // and finishes the settings screen.
        assertFalse(PreferencesUtils.getBoolean(App.mApp, "isLogin"));
        assertEquals("", PreferencesUtils.getString(App.mApp, "loginId"));
        assertEquals("", PreferencesUtils.getString(App.mApp, "ticket"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(Param.Login));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void submittingTheProfileBeforeItLoadedSendsNothing() throws Exception {
        Screens.logIn();
        // getGeneral has no answer, so the profile never arrives.
        MessActivity mess = Robolectric.buildActivity(MessActivity.class).setup().get();
        // Waiting for the request ensures the screen is still in its not-yet-loaded state when
        // commit is tapped.
        waitFor(() -> backend.last("business/userAuth/getGeneral") != null);
        idle();

        type(mess, R.id.et_nickname, "小鹿");
        tap(mess, R.id.btn_commit);
        // Before the profile arrives, commit only shows the under-review toast and sends no
        // update.
        assertEquals("会员信息审核中，请耐心等待。。。", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("business/userAuth/updateGeneral"));
    }

    @Test
    public void editingTheProfileRefusesALongNicknameThenUpdatesIt() throws Exception {
        Screens.logIn();
        answer("business/userAuth/getGeneral", "{\"userid\":\"10001\",\"nickname\":\"小鹿\",\"phone\":\"13800138000\","
                + "\"sex\":\"1\",\"ischeck\":1,\"isName\":false,\"city\":\"郑州市\",\"signature\":\"你好\"}");
        answer("business/userAuth/updateGeneral", "{}");
        // MineFragment opens it with no extras.
        MessActivity mess = Robolectric.buildActivity(MessActivity.class).setup().get();
        // Waits for the phone from getGeneral to appear as the sign that the profile has loaded.
        waitFor(() -> shown(mess.getWindow().getDecorView(), "13800138000") != null);
        assertEquals("小鹿", ((EditText) mess.findViewById(R.id.et_nickname)).getText().toString());
        // With isName false in the answer, the screen shows the 未实名 label.
        assertNotNull(shown(mess.getWindow().getDecorView(), "未实名"));

        // Nickname limit: this five-character name is refused locally, while the three-character
        // one below is sent.
        type(mess, R.id.et_nickname, "五个字昵称");
        tap(mess, R.id.btn_commit);
        assertEquals("昵称不可超过四个字", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("business/userAuth/updateGeneral"));

        type(mess, R.id.et_nickname, "小鹿鹿");
        tap(mess, R.id.btn_commit);
        Map<String, String> fields = sent("business/userAuth/updateGeneral");
        assertEquals("小鹿鹿", fields.get("nickname"));
        // Sex and city are sent back as loaded, though only the nickname was edited.
        assertEquals("1", fields.get("sex"));
        assertEquals("郑州市", fields.get("city"));
        // Success opens a dialog, and the screen closes only after that dialog's 确定 button is
        // clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(shown(done.getWindow().getDecorView(), "提交成功！信息审核中请耐心等待。。。"));
        click(shown(done.getWindow().getDecorView(), "确定"));
        idle();
        assertTrue(mess.isFinishing());
    }
}
