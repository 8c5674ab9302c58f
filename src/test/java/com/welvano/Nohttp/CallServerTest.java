/*
 * Sends requests through CallServer to a BackendStub and checks how CustomHttpListener splits the
 * reply, both through RealNameDialog and through a bare listener. setUp must point BaseUrl.BASEURL
 * at the backend before any request, since call builds its URLs from it; a plain Activity serves
 * as dialog host and request context. The dialog tests cover a 000 code, another code and a path
 * with no answer. The call tests record what doWork and onFinally receive for each kind of body.
 */
package com.welvano.Nohttp;

import static com.welvano.Screens.click;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welvano.Appliaction.App;
import com.welvano.Model.AllModel;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.api.BaseUrl;
import com.welvano.backend.BackendStub;
import com.welvano.bank.RealNameDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Requests through CallServer and the NoHttp stand-in to the loopback backend, and how CustomHttpListener reads the answer. */
@RunWith(RobolectricTestRunner.class)
public class CallServerTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        PrivacyComplianceManager.agreePrivacy(App.mApp);
        App.mApp.appInit();
        backend = new BackendStub(data.getRoot());
        BaseUrl.BASEURL = backend.url();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void answer(String path, String json) throws Exception {
        Screens.answer(data.getRoot(), path, json);
    }

    /**
     * Shows the dialog, idles the main looper so the show completes, fills name and ID number and
     * taps commit; it returns at once, so callers wait on the callback, the hint text or a toast.
     */
    private RealNameDialog submitRealName(AtomicBoolean callback) throws ReflectiveOperationException {
        RealNameDialog dialog = new RealNameDialog(activity);
        dialog.setCallback(callback::set);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_number)).setText("110101199001011234");
        click(dialog.findViewById(R.id.btn_commit));
        return dialog;
    }

    @Test
    public void realNameIsSentAndAcceptedWhenTheServerSays000() throws Exception {
        answer("business/userAuth/submitName", "{\"resultCode\":\"000\",\"message\":\"认证成功\",\"resultObj\":\"true\"}");
        AtomicBoolean accepted = new AtomicBoolean();
        RealNameDialog dialog = submitRealName(accepted);
        // The callback flag is set asynchronously once the answer is handled; after that the
        // dialog is expected closed and the server's message toasted.
        waitFor(accepted::get);

        assertTrue(accepted.get());
        assertFalse(dialog.isShowing());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        BackendStub.Recorded sent = backend.last("/business/userAuth/submitName");
        assertEquals("张三", sent.fields.get("name"));
        assertEquals("110101199001011234", sent.fields.get("idcard"));
    }

    @Test
    public void anotherResultCodeShowsTheMessageAndKeepsTheDialog() throws Exception {
        answer("business/userAuth/submitName", "{\"resultCode\":\"-1\",\"message\":\"身份证号不正确\"}");
        AtomicBoolean accepted = new AtomicBoolean();
        RealNameDialog dialog = submitRealName(accepted);
        TextView hint = (TextView) dialog.findViewById(R.id.hint_text);
        // With a code other than 000 the message lands in the dialog's hint text instead of a
        // toast, and the dialog stays open with the callback untouched.
        waitFor(() -> hint.getText().length() > 0);

        assertEquals("身份证号不正确", hint.getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(accepted.get());
    }

    @Test
    public void aPathTheServerHasNoAnswerForFailsWithTheNetworkToast() throws Exception {
        AtomicBoolean accepted = new AtomicBoolean();
        submitRealName(accepted);
        // No answer is registered for submitName here, so the request fails and the generic
        // network toast is expected.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("网络君去寻找诗和远方了", ShadowToast.getTextOfLatestToast());
        assertFalse(accepted.get());
    }

    /** Runs one request through CallServer and records what the listener was handed. */
    private List<Object> call(String path, boolean isGson, Class<?> model) throws InterruptedException {
        // doWork and onFinally each append to seen, so its order shows the call order: the parsed
        // object first, then flag:message.
        List<Object> seen = new ArrayList<>();
        AtomicBoolean finished = new AtomicBoolean();
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + path, RequestMethod.POST);
        CallServer.getRequestInstance().add(activity, request, new CustomHttpListener(activity, isGson, model) {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                finished.set(true);
            }

            @Override
            public void doWork(Object obj, String resultCode) {
                seen.add(obj);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag, String message) {
                seen.add(flag + ":" + message);
            }
        }, false);
        waitFor(finished::get);
        assertTrue(finished.get());
        return seen;
    }

    @Test
    public void code000WithAModelIsParsedByGson() throws Exception {
        answer("business/user/check", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":\"false\"}");
        // With isGson true and AllModel, doWork gets an AllModel whose resultObj is the string
        // false, and then onFinally gets 000:ok.
        List<Object> seen = call("business/user/check", true, AllModel.class);

        assertEquals(2, seen.size());
        assertEquals("false", ((AllModel) seen.get(0)).getResultObj());
        assertEquals("000:ok", seen.get(1));
    }

    @Test
    public void code000WithoutGsonHandsOnTheResultObject() throws Exception {
        answer("business/user/info", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":{\"name\":\"李四\"}}");
        // Without Gson, doWork receives the resultObj JSON object itself.
        List<Object> seen = call("business/user/info", false, null);

        assertEquals("李四", ((JSONObject) seen.get(0)).getString("name"));
        assertEquals("000:ok", seen.get(1));
    }

    @Test
    public void anotherCodeSkipsDoWorkButStillReachesOnFinally() throws Exception {
        answer("business/user/info", "{\"resultCode\":\"100\",\"message\":\"请先登录\"}");
        // Code 100 skips doWork, leaving one entry: 100 followed by the message.
        List<Object> seen = call("business/user/info", true, AllModel.class);

        assertEquals(1, seen.size());
        assertEquals("100:请先登录", seen.get(0));
    }

    @Test
    public void aBodyThatIsNotJsonReachesNeitherDoWorkNorOnFinally() throws Exception {
        answer("business/user/info", "<html>gateway error</html>");
        // A non-JSON body still reaches onSucceed, which ends the wait, but neither callback runs
        // and seen stays empty.
        List<Object> seen = call("business/user/info", true, AllModel.class);

        assertTrue(seen.isEmpty());
    }
}
