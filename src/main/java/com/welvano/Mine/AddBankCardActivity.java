/*
 * Collects the bank name, cardholder name and card number from three text fields, rejects a blank
 * one, then POSTs them to a card-binding endpoint. The request also carries the stored login id
 * and ticket. The click handler fills the three string fields that bindingBankCard then reads, so
 * the fields must be set before the request is built. On a "000" reply it shows a success toast,
 * returns RESULT_OK to the caller and closes; on "-1" it shows the server's message.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_cardNo)
    EditText etCardNo;
    /**
     * Filled from the trimmed inputs on each commit click; bindingBankCard reads these, not the
     * views.
     */
    String openbank;
    String cardnum;
    String openname;
    private Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        super.initView();
        changeTitle("添加银行卡", true);
    }

    //绑定银行卡
    private void bindingBankCard() {
        // Each call builds a fresh request and replaces mRequest.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/bindingBankCard", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("userloginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("openbank", openbank)
                .add("cardnum", cardnum)
                .add("openname", openname);
        // The outcome is decided by the status code passed to onFinally.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object allModel, String message) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure shows a fixed toast, and the screen stays open.
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                // Codes other than -1 and 000 show nothing from here and leave the screen open.
                if (code.equals("-1")) {
                    showToast(message);
                }
                if (code.equals("000")) {
                    showToast("绑定成功");
                    // RESULT_OK lets the launching activity know a card was bound before finish
                    // returns control to it.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, true);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        openbank = etBankName.getText().toString().trim();
        cardnum = etCardNo.getText().toString().trim();
        openname = etUserName.getText().toString().trim();
        // Checks run in the order bank, holder, card number, and the first blank one shows its
        // prompt and stops, so one click gives at most one prompt. Because of the trim above,
        // input made only of spaces counts as blank.
        if (TextUtils.isEmpty(openbank)) {
            showToast("请输入银行名称");
            return;
        }
        if (TextUtils.isEmpty(openname)) {
            showToast("请输入持卡人");
            return;
        }
        if (TextUtils.isEmpty(cardnum)) {
            showToast("请输入银行卡号");
            return;
        }

        bindingBankCard();
    }
}
