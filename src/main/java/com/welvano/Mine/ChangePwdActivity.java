/*
 * Changes the login password after local checks, then sends the old and new password with the
 * session headers. The checks run in a fixed order, and the first failure shows a toast and
 * returns without a request. Inputs are trimmed. All three must be at least six characters, the
 * two new entries must match, and the new password must differ from the old one. On success the
 * server message is shown and the screen closes.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.ChangePwdM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class ChangePwdActivity extends BaseActivity {
    private Request<String> mRequest;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("修改密码", true);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        postData();
    }

    @Override
    public void postData() {
        super.postData();
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd1 = etNewPwd1.getText().toString().trim();
        String newPwd2 = etNewPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入当前密码");
            return;
        }
        // The current password is also held to six characters, so shorter input is rejected before
        // any request.
        if (oldPwd.length() < 6) {
            showToast("当前密码输入有误，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(newPwd1)) {
            showToast("请输入新密码");
            return;
        }
        if (newPwd1.length() < 6) {
            showToast("新密码至少6位，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(newPwd2)) {
            showToast("请再次输入新密码");
            return;
        }
        if (newPwd2.length() < 6) {
            showToast("新密码至少6位，请重新输入");
            return;
        }
        // The lengths were already checked, so this catches entries of valid length that still
        // differ, such as "abc123" and "abc124".
        if (!TextUtils.equals(newPwd1, newPwd2)) {
            showToast("再次输入新密码不一致，请重新输入");
            return;
        }
        // Runs last, so for example old "abc123" with "abc123" typed twice passes every earlier
        // check and is rejected only here.
        if (TextUtils.equals(oldPwd, newPwd1)) {
            showToast("新旧密码不能一样，请重新输入");
            return;
        }
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.modifyPassword, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("oldPassWord", oldPwd);
        mRequest.add("newPassWord", newPwd1);
        // doWork casts the parsed result to ChangePwdM, shows its message and finishes the
        // activity.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChangePwdM.class) {
            @Override
            public void doWork(Object obj, String json) {
                ChangePwdM model = (ChangePwdM) obj;
                showToast(model.getMessage());
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                // Only a "-1" code shows the server's message; other non-success codes show
                // nothing and the screen stays open.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }
}
