/*
 * Robolectric tests for technician sign-up, technician and skill certification, the technician
 * profile, and shop certification, each run against a stubbed backend. The local answer wraps
 * every canned result in a success envelope whose message becomes the success toast. toastAfter
 * returns the toast a click raises. Each form is first submitted with something missing, to check
 * that the refusal toast appears and no request is sent. It is then completed so the test can
 * check the fields sent. Photo and address pickers are simulated by feeding their started activity
 * a result through receiveResult.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvano.Model.AddrPoi;
import com.welvano.Mine.UserSkill.UserSkillActivity;
import com.welvano.Publish.SelectAddrActivity;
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

import java.util.Map;

/** Technician sign-up, skill certification, the technician profile and shop certification. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Started per test in setUp and stopped in tearDown. Its last(path).fields holds the form
     * fields of the newest request to that path.
     */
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

    private void answer(String path, String resultObj) throws Exception {
        // Every reply built here has resultCode 000 and message 提交成功. This is why a successful
        // submit is later expected to show 提交成功 as its toast.
        Screens.answer(data.getRoot(), path, "{\"resultCode\":\"000\",\"message\":\"提交成功\",\"resultObj\":" + resultObj + "}");
    }

    private static String toastAfter(View button) throws Exception {
        // Clears earlier toasts first, so the wait below ends on the toast this click raises and
        // not on an older one.
        ShadowToast.reset();
        click(button);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void technicianSignUpAsksForTheNameThenSendsAuthJishi() throws Exception {
        // The profile supplies the phone, sex, ID number and ID front image. The submit later
        // resends them unchanged, and the form does not ask for them again.
        answer("business/userAuth/getGeneral", "{\"isName\":true,\"phone\":\"13800000001\",\"sex\":\"1\","
                + "\"idcard\":\"41010519900101002X\",\"idcardimga\":\"http://img/a.jpg\"}");
        answer("business/siteManage/authJishi", "{}");
        IdentifyJishiOneActivity signUp = Robolectric.buildActivity(IdentifyJishiOneActivity.class).setup().get();
        EditText phone = signUp.findViewById(R.id.et_jishiMobile);
        // The phone field fills once the profile reply has been applied. Submitting earlier would
        // race the load.
        waitFor(() -> phone.getText().length() > 0);

        assertEquals("请输入姓名", toastAfter(signUp.findViewById(R.id.btn_commit)));
        // The missing name stops the submit before any request is made.
        assertNull(backend.last("business/siteManage/authJishi"));

        // The hand-held ID photo, taken and uploaded, goes out as faceimg beside the ID's front.
        answer("business/user/uploadImg", "{\"urls\":\"http://img/f.jpg\"}");
        // The permission is granted first, so the click on the photo goes straight to the picker.
        shadowOf(signUp.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(signUp.findViewById(R.id.iv_personal_zheng));
        // Answers the started picker with a file path under the data extra. This stands for a
        // photo taken with the camera, which the screen then uploads.
        shadowOf(signUp).receiveResult(shadowOf(signUp).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", data.newFile("hand.jpg").getPath()));
        waitFor(() -> backend.last("business/user/uploadImg") != null);
        // Runs the main looper so the upload's reply is applied on the UI thread before the form
        // is submitted. Without it, faceimg could still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) signUp.findViewById(R.id.et_jishiName)).setText("王师傅");
        click(signUp.findViewById(R.id.btn_commit));
        // The screen finishes after a successful submit, so its finishing marks that the request
        // has gone out and returned.
        waitFor(() -> signUp.isFinishing());
        Map<String, String> sent = backend.last("business/siteManage/authJishi").fields;
        assertEquals("王师傅", sent.get("jishiname"));
        assertEquals("13800000001", sent.get("jishimobile"));
        assertEquals("41010519900101002X", sent.get("idcard"));
        assertEquals("http://img/a.jpg", sent.get("idcardimga"));
        assertEquals("http://img/f.jpg", sent.get("faceimg"));
        assertEquals("1", sent.get("jishisex"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The photo picker's intent was already consumed, so the next started activity is the
        // skill step that follows sign-up.
        assertEquals(IdentifySkillActivity.class.getName(),
                shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void technicianCertificationSendsTheJobTypePicked() throws Exception {
        answer("business/user/uploadImg", "{\"urls\":\"http://img/id.jpg\"}");
        answer("business/siteManage/authJishi", "{}");
        JishiCertificationActivity form = Robolectric.buildActivity(JishiCertificationActivity.class).setup().get();
        click(form.findViewById(R.id.iv_shop_businessLicencePic));
        // The click opens a dialog that offers sources. The album entry (从相册选择) is clicked as a
        // ListView item, because that is how the list reports choices.
        View gallery = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        ListView choices = (ListView) gallery.getParent();
        choices.performItemClick(gallery, choices.getPositionForView(gallery), 0);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", data.newFile("id.jpg").getPath()));
        waitFor(() -> backend.last("business/user/uploadImg") != null);
        // Lets the upload's reply reach the form, so jishicardimg holds its URL when the form is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.et_jishiName)).setText("李师傅");
        ((EditText) form.findViewById(R.id.et_jishiMobile)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_jishiNianxian)).setText("5");
        // Choosing the radio_quanzhi job type is expected to send jishijob 0.
        click(form.findViewById(R.id.radio_quanzhi));
        click(form.findViewById(R.id.btn_commit));
        waitFor(() -> backend.last("business/siteManage/authJishi") != null);
        Map<String, String> sent = backend.last("business/siteManage/authJishi").fields;
        assertEquals("http://img/id.jpg", sent.get("jishicardimg"));
        assertEquals("0", sent.get("jishijob"));
        assertEquals("0", sent.get("usertype"));
    }

    @Test
    public void skillCertificationSendsTheTwoChosenSkills() throws Exception {
        // The saved record lists one skill, 按摩. The skills field showing it confirms that the
        // record has loaded.
        answerSavedSkillRecord("[{\"id\":\"s0\",\"label\":\"按摩\"}]");
        answer("business/userAuth/getUserSkill", "{\"siteList\":[],\"userskillList\":[{\"label\":\"推拿\",\"userTwoSkillList\":["
                + "{\"id\":\"s1\",\"label\":\"全身推拿\",\"isrider\":\"0\"},{\"id\":\"s2\",\"label\":\"足疗\",\"isrider\":\"0\"},"
                + "{\"id\":\"s3\",\"label\":\"拔罐\",\"isrider\":\"0\"}]}]}");
        answer("business/userAuth/userSkillAuth", "{}");
        IdentifyMajorActivity major = Robolectric.buildActivity(IdentifyMajorActivity.class).setup().get();
        TextView skills = major.findViewById(R.id.tv_HangYe);
        waitFor(() -> "按摩".contentEquals(skills.getText()));

        click(major.findViewById(R.id.rl_HangYe));
        Intent pick = shadowOf(major).getNextStartedActivity();
        assertEquals(UserSkillActivity.class.getName(), pick.getComponent().getClassName());
        UserSkillActivity picker = Robolectric.buildActivity(UserSkillActivity.class, pick).setup().get();
        View list = picker.findViewById(R.id.rl_userSkill);
        // Waits for the last of the three second-level skills, so that every row can be clicked.
        waitFor(() -> shown(list, "拔罐") != null);
        click(shown(list, "全身推拿"));
        click(shown(list, "足疗"));
        click(picker.findViewById(R.id.ti_enter));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Returns the picker's result to the certification screen by hand, because Robolectric
        // does not deliver it between two separately built activities.
        shadowOf(major).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Labels are joined with commas in the order picked. The saved 按摩 is replaced, not added
        // to.
        assertEquals("全身推拿,足疗", skills.getText().toString());

        click(major.findViewById(R.id.btn_commit));
        waitFor(() -> major.isFinishing());
        Map<String, String> sent = backend.last("business/userAuth/userSkillAuth").fields;
        // The ids s1 and s2 are sent in the order picked. The name and the ID back image come from
        // the saved record, not from anything typed.
        assertEquals("s1,s2", sent.get("userskill"));
        assertEquals("王五", sent.get("name"));
        assertEquals("http://img/b.jpg", sent.get("idcardimgb"));
        assertEquals(IdentifySkillActivity.class.getName(),
                shadowOf(major).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skillCertificationShowsASavedRecordWithNoSkills() throws Exception {
        // An empty userskill array in a saved record must still load the name, and must leave the
        // skills field blank.
        answerSavedSkillRecord("[]");
        answer("business/userAuth/getUserSkill", "{\"siteList\":[],\"userskillList\":[]}");
        IdentifyMajorActivity major = Robolectric.buildActivity(IdentifyMajorActivity.class).setup().get();
        TextView name = major.findViewById(R.id.et_name);
        waitFor(() -> "王五".contentEquals(name.getText()));

        assertEquals("王五", name.getText().toString());
        assertEquals("", ((TextView) major.findViewById(R.id.tv_HangYe)).getText().toString());
    }

    @Test
    public void technicianProfileSendsTheChosenTypeAndTag() throws Exception {
        answer("business/userAuth/getGeneral", "{\"nickname\":\"小王\",\"lifeintroduce\":\"十年推拿\","
                + "\"lifeimage\":\"http://img/a.jpg,http://img/b.jpg,http://img/f.jpg\",\"headimg\":\"http://img/h.jpg\","
                + "\"qualificationcertificate\":\"http://img/q.jpg\"}");
        answer("business/userAuth/getUserSkillAndIndustry", "{\"userskillList\":[{\"name\":\"推拿\",\"skillList\":["
                + "{\"id\":\"p1\",\"label\":\"全身\",\"price\":\"98\",\"service_Time\":\"60\",\"isselect\":\"0\"},"
                + "{\"id\":\"p2\",\"label\":\"肩颈\",\"price\":\"68\",\"service_Time\":\"40\",\"isselect\":\"0\"}]}]}");
        answer("business/businessOrder/getUserSkillTag", "[{\"id\":\"t1\",\"label\":\"准时\"},{\"id\":\"t2\",\"label\":\"手法好\"}]");
        answer("business/userAuth/userSkillAuthNew", "{}");
        IdentifySkillActivity profile = Robolectric.buildActivity(IdentifySkillActivity.class).setup().get();
        View screen = profile.getWindow().getDecorView();
        // The waits cover the tag list, the service cell and the nickname, because each comes from
        // a different request. A cell's text is label, newline, ¥price-service_Time分钟, so p2 reads
        // 肩颈, ¥68-40分钟.
        waitFor(() -> shown(screen, "手法好") != null && shown(screen, "肩颈\n¥68-40分钟") != null
                && ((EditText) profile.findViewById(R.id.et_nickname)).getText().length() > 0);

        // Without a chosen service type the submit is refused with 请选择技师类型.
        assertEquals("请选择技师类型", toastAfter(profile.findViewById(R.id.btn_commit)));
        click(shown(screen, "肩颈\n¥68-40分钟"));
        click(shown(screen, "手法好"));
        click(profile.findViewById(R.id.btn_commit));
        waitFor(() -> profile.isFinishing());
        Map<String, String> sent = backend.last("business/userAuth/userSkillAuthNew").fields;
        // Each chosen id is followed by a comma, so one pick sends p2 with a trailing comma.
        assertEquals("p2,", sent.get("userskill"));
        // The tag is sent as its label (手法好), not its id (t2), again with a trailing comma.
        assertEquals("手法好,", sent.get("usertag"));
        assertEquals("小王", sent.get("nickname"));
        assertEquals("十年推拿", sent.get("jishijianjie"));
        // Fields the user did not touch are still sent from the getGeneral profile.
        assertEquals("http://img/q.jpg", sent.get("qualificationcertificate"));
    }

    @Test
    public void shopCertificationAgreesSendsTheCodeAndAsksForThePictures() throws Exception {
        answer("business/user/getIndustryList", "[{\"id\":\"i1\",\"level\":\"1\",\"name\":\"美食\"},"
                + "{\"id\":\"i2\",\"level\":\"1\",\"name\":\"维修\"}]");
        answer("business/shops/getMyBalance", "{\"balance\":\"0.00\"}");
        answer("business/shops/getUserShopAuth", "\"\"");
        answer("business/user/getToken", "{\"token\":\"k1\"}");
        answer("business/user/getYzm", "{}");
        ShopCertificationActivity shop = Robolectric.buildActivity(ShopCertificationActivity.class).setup().get();
        // The agreement dialog opens by itself when the screen starts, so the test waits for it
        // before anything else.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(R.id.tv_tongyi));
        assertFalse("agreeing closes the agreement", agreement.isShowing());
        // Agreeing closes the dialog and keeps the screen open.
        assertFalse(shop.isFinishing());

        ((EditText) shop.findViewById(R.id.etPhone)).setText("13800000003");
        TextView code = shop.findViewById(R.id.tv_yzm);
        click(code);
        // The code request goes in two steps: getToken is sent with the phone, then getYzm is sent
        // with the returned token.
        waitFor(() -> backend.last("business/user/getYzm") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000003", backend.last("business/user/getToken").fields.get("phone"));
        assertEquals("k1", backend.last("business/user/getYzm").fields.get("token"));
        // Once the code is sent, the button text becomes a countdown that ends in s.
        assertTrue("the code button counts down", code.getText().toString().endsWith("s"));

        ((EditText) shop.findViewById(R.id.et_jishiName)).setText("小鹿面馆");
        click(shop.findViewById(R.id.et_shopAddress));
        Intent pick = shadowOf(shop).getNextStartedActivity();
        assertEquals(SelectAddrActivity.class.getName(), pick.getComponent().getClassName());
        AddrPoi place = new AddrPoi("二七广场", "二七区", "34.75", "113.62", true);
        place.setmDistrict("二七区");
        // The chosen place comes back under the selectData extra as an AddrPoi.
        shadowOf(shop).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectData", place));
        ((EditText) shop.findViewById(R.id.et_shopAddressDetail)).setText("3号");
        ((EditText) shop.findViewById(R.id.et_yzm)).setText("123456");
        ((EditText) shop.findViewById(R.id.et_renJun)).setText("30");
        // Every text field and the address are filled, but the storefront picture is missing. The
        // submit is refused with that toast and authShop is never called.
        assertEquals("请上传店铺门面图", toastAfter(shop.findViewById(R.id.btn_commit)));
        assertNull(backend.last("business/shops/authShop"));
    }

    /** The skill certification record saved earlier, with the given userskill list. */
    private void answerSavedSkillRecord(String userskill) throws Exception {
        // A saved record with name 王五 and image URLs. The skill test expects the name and
        // idcardimgb to be sent again with the chosen skills.
        answer("business/userAuth/getUserSkillAuth", "{\"name\":\"王五\",\"idcard\":\"41010519900101002X\",\"status\":\"0\","
                + "\"siteid\":\"\",\"faceimg\":\"http://img/f.jpg\",\"idcardimga\":\"http://img/a.jpg\","
                + "\"idcardimgb\":\"http://img/b.jpg\",\"usertpye\":\"0\",\"userskill\":" + userskill + "}");
    }
}
