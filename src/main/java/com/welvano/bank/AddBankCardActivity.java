/*
 * Collects a cardholder name and card number, checks that both are non-empty, and POSTs them to
 * business/user/addBankCard. The login id and ticket from preferences go in the headers, and the
 * login id is repeated as a form field. A waitDialog is shown while the request runs. On result
 * code "000" the screen sets RESULT_OK and closes, which MyBankListActivity waits for under
 * request code 100 before reloading its list. On "-1" the server's message is shown and the user
 * stays on the form.
 */
package com.welvano.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

public class AddBankCardActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // inflated layout; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("添加银行卡");
        ivBack.setOnClickListener(v->{
            finish();
        });
    }

    /**
     * Name is checked before card number, so with both fields blank only the name message appears;
     * nothing beyond non-emptiness is validated here.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.btn_commit){
            String cardNum=etCard.getText().toString().trim();
            String cardName=etName.getText().toString().trim();
            if (TextUtils.isEmpty(cardName)){
                showToast("输入的姓名格式有误");
                return;
            }
            if (TextUtils.isEmpty(cardNum)){
                showToast("银行卡格式有误");
                return;
            }
            submit();
        }
    }

    /**
     * Re-reads and trims both fields rather than receiving them from onViewClicked; the waitDialog
     * shown here is dismissed in onFinally.
     */
    private void submit(){
        waitDialog.show();
        String cardNum=etCard.getText().toString().trim();
        String cardName=etName.getText().toString().trim();
        Request request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/addBankCard", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("cardnum",cardNum)
                .add("name",cardName);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, AllModel.class) {
            // Left empty: the outcome is decided in onFinally from the raw result code, not from
            // the parsed AllModel.
            @Override
            public void doWork(Object object, String hintInfo) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
               showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                // Codes other than "-1" and "000" produce no message and leave the form open; only
                // the dialog is dismissed.
                if (resultCode.equals("-1")){
                    showToast(resultMsg);
                }
                if (resultCode.equals("000")){
                    showToast("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                }
                waitDialog.dismiss();
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view references bound in onCreate.
        unbinder.unbind();
    }
}
