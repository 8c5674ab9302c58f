/*
 * Runs the withdrawal screen: it loads the user's balance, default bank card, hint text and fee,
 * and checks whether a transaction password has been set. The four requests start together from
 * onCreate and finish in any order, each updating the views or shared fields when its response
 * arrives. A commit tap checks the entered amount against taxFee and the balance, then hands the
 * amount, fee and selectCard to WithdrawalDialog, which submits the withdrawal and reports back
 * through string tokens. Binding a card or picking another card opens other screens, and
 * onActivityResult feeds their results back into selectCard.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.BankCardM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.UserTagAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.MoneyTextWatcher;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.bank.AddBankCardActivity;
import com.welvano.bank.MyBankListActivity;
import com.welvano.bank.WithdrawalDialog;
import com.welvano.interfaces.CommonCallback;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawCashActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.ll_bind)
    LinearLayout llBind;

    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;

    @BindView(R.id.card_name)
    TextView cardName;

    /**
     * Fee in whole units that an amount must exceed. It stays 3 until getHintText parses a value
     * from the server, so a tap before that response arrives uses 3.
     */
    private int taxFee = 3; // 默认 3 元提现费

    /**
     * Card the withdrawal goes to, set by defaultBankCard or by the card returned under request
     * code 101; while it is null, btn_commit stops with a toast.
     */
    private BankCardM.BankCard selectCard = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_cash);

        // Binding must come before initView, which touches tvRight and etMoney, and heardsMap must
        // be built before getMyBalance and checkPwd, which pass it as request headers.
        ButterKnife.bind(this);
        baseContent = this;
        heardsMap = CommonUtil.getHeardsMap(baseContent);
        waitDialog = new WaitDialog(this);
        initView();
        // None of these calls waits for another; the hint text and fee can arrive after the user
        // can already tap.
        getMyBalance();
        checkPwd();
        defaultBankCard();
        getHintText();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("提现中心", true);
        tvRight.setText("提现记录");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        etMoney.addTextChangedListener(new MyMoneyTextWatcher(etMoney));
        setTranslucentStatus();
    }

    /*金额输入监听，根据是否有输入切换提交按钮状态*/
    class MyMoneyTextWatcher extends MoneyTextWatcher {
        public MyMoneyTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The emptiness check reads etMoney after super returns, so the text as it stands
            // after the parent's handling decides the button style and clickability.
            super.afterTextChanged(s);
            if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                btnCommit.setBackgroundResource(R.drawable.rec_round_light_orange_6px);
                btnCommit.setClickable(false);
            } else {
                btnCommit.setBackgroundResource(R.drawable.rec_round_orange_6px);
                btnCommit.setClickable(true);
            }
        }
    }

    /**
     * 我的余额
     */
    private void getMyBalance() {
        // The wait dialog is dismissed in both onCompleted and onError. The same method runs again
        // after a successful withdrawal to refresh the shown balance.
        waitDialog.show();
        mCompositeSubscription.add(
                retrofitService.getMyBalance(heardsMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyBalanceM>() {
                            @Override
                            public void onCompleted() {
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onNext(MyBalanceM myBalanceM) {
                                // Only "000" counts as success. The balance text set here is later
                                // parsed by tv_all_withdraw and used as the full withdrawal
                                // amount.
                                if (myBalanceM.getResultCode().equals("000")) {
                                    tvBalanceMoney.setText(myBalanceM.getResultObj().getBalance());
                                } else {
                                    showToast(myBalanceM.getMessage());
                                }
                            }
                        }));
    }

    /**
     * 去设置密码
     */
    private void goToSetPassword() {
        final NormalDialog dialog = new NormalDialog(this);
        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.setCancelable(false);
        // The dialog cannot be cancelled or dismissed by touching outside, and its single button
        // leads to SetPayPwdActivity; this screen stays open underneath.
        dialog.isTitleShow(false).btnNum(1).btnText("确定").content("您尚未设置交易密码，去设置？").contentGravity(Gravity.CENTER).showAnim(bas_in).setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                });
        dialog.show();
    }

    @OnClick({R.id.tv_all_withdraw, R.id.tv_right, R.id.btn_commit, R.id.change, R.id.bind_card})
    public void onViewClicked(View view) {
        // Both strings are read for every click, though only the withdraw-all and commit cases use
        // them.
        String money = etMoney.getText().toString().trim();
        String tiXianMoney = tvBalanceMoney.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // A balance of "3.00" with the fee at 3 is refused; "10.50" is copied into etMoney
                // as "10.50", which also enables the commit button through the watcher.
                if (Double.valueOf(tiXianMoney) <= taxFee) {
                    showToast("可用余额不足");
                    return;
                }
                etMoney.setText(tiXianMoney);
                break;
            case R.id.tv_right:
                goToActivity(TiXianActivity.class);
                break;
            case R.id.btn_commit:
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }

                // Text that fails to parse becomes 0 and so falls into the invalid-amount toast
                // below instead of throwing.
                float moneyN;
                try {
                    moneyN = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    moneyN = 0f;
                }

                if (moneyN <= 0) {
                    showToast("提现金额输入有误");
                    return;
                }

                // With the fee at 3, an input of "3" is refused and "3.01" passes; the float
                // amount is compared against the int fee.
                if (moneyN <= taxFee) {
                    showToast("提现金额需要大于手续费" + taxFee + "元");
                    return;
                }

                if (selectCard == null) {
                    showToast("请先绑定银行卡");
                    return;
                }

                // Both the id and the display name are passed to the dialog, so a card missing
                // either is refused here.
                if (TextUtils.isEmpty(selectCard.getId()) ||
                        TextUtils.isEmpty(selectCard.getShowCardName())) {
                    showToast("提现银行卡数据有误");
                    return;
                }

                /*提现弹窗*/
                WithdrawalDialog dialog = new WithdrawalDialog(this);
                // "loading" and "dis_loading" drive this screen's wait dialog. On "success" the
                // input is cleared and the balance is fetched again.
                dialog.setCallback(new CommonCallback<String>() {
                    @Override
                    public void callback(String value) {
                        if (value.equals("loading")) {
                            waitDialog.show();
                        } else if (value.equals("dis_loading")) {
                            waitDialog.dismiss();
                        } else if (value.equals("success")) {
                            etMoney.setText("");
                            getMyBalance();
                        }
                    }
                });
                // The withdrawal itself is submitted by the dialog. This screen passes the float
                // amount, the fee in force at this moment, the card id and the card name.
                dialog.setData(moneyN, taxFee, selectCard.getId(), selectCard.getShowCardName());
                dialog.showAtLocation(Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bind_card:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                // Request codes 100 and 101 are matched in onActivityResult. Only code 100 also
                // requires RESULT_OK there.
                startActivityForResult(intent, 100);
                break;
            case R.id.change:
                Intent changeIntent = new Intent(this, MyBankListActivity.class);
                changeIntent.putExtra("from", "select_card");
                // The chosen card comes back as the "data" extra under code 101.
                startActivityForResult(changeIntent, 101);
                break;
        }
    }


    @Override
    public void onForgetPasswordClickListener() {
        startActivity(new Intent(this, SetPayPwdActivity.class));
        finish();
    }

    /**
     * 校验用户是否设置交易密码，没设置跳到设置密码界面
     */
    private void checkPwd() {
        // The fixed string "-1" is hashed and sent. Only the response's resultCode is read: "457"
        // opens the set-password prompt, and every other code is ignored.
        Map<String, String> params = new HashMap<>();
        String payPassword = "-1";
        payPassword = Md5Util.md5Encode(payPassword);//加密
        params.put("payPassword", payPassword);
        mCompositeSubscription.add(
                retrofitService.checkPassword(heardsMap, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; the user sees nothing and may still
                                // reach the withdrawal dialog.
                                Logger.d(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Unreadable bodies or a missing resultCode are caught below
                                    // and only printed.
                                    JSONObject jsonObject = new JSONObject(responseBody.string());
                                    String resultCode = jsonObject.getString("resultCode");
                                    if (resultCode.equals("457")) {
                                        goToSetPassword();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }
                        }));
    }

    @Override
    public void onPopWindowClickListener(String value, boolean payOk) {


    }

    /**
     * 获取默认银行卡
     */
    private void defaultBankCard() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/defaultBankCard", RequestMethod.GET);
        // The login id goes both as a header and as a query parameter, together with the stored
        // ticket and the terminal header.
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, BankCardM.class) {
            @Override
            public void doWork(Object result, String code) {
                BankCardM carD = (BankCardM) result;
                // A card is shown only when the code is "000", the result object exists and its
                // card number is non-empty. Any other response switches to the unbound layout.
                if (code.equals("000") &&
                        carD.getResultObj() != null &&
                        !TextUtils.isEmpty(carD.getResultObj().getCardnum())) {

                    BankCardM.BankCard card = carD.getResultObj();

                    llBind.setVisibility(View.VISIBLE);
                    llUnbind.setVisibility(View.GONE);

                    // This replaces any card chosen earlier, for example after a new card is bound
                    // through request code 100.
                    selectCard = card;
                    cardName.setText(card.getShowCardName());


                } else {
                    llUnbind.setVisibility(View.VISIBLE);
                    llBind.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // On network failure only the toast appears; the bound and unbound layouts keep
                // their current visibility.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);

    }

    /**
     * 获取提现顶部的提示语，并从第一条提示中解析手续费
     */
    private void getHintText() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/withdrawalCopy", RequestMethod.GET);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, UserTagAuthlM.class) {
            @Override
            public void doWork(Object result, String code) {
                // The cast below assumes the listener has already turned the response into a
                // UserTagAuthlM.
                if ("000".equals(code)) {
                    UserTagAuthlM authlM = (UserTagAuthlM) result;
                    List<UserTagAuthlM.ResultObjBean> list = authlM.getResultObj();
                    if (list != null) {
                        // Every label is joined into the hint view, each followed by a newline.
                        StringBuilder sb = new StringBuilder();
                        for (UserTagAuthlM.ResultObjBean item : list) {
                            sb.append(item.getLabel());
                            sb.append("\n");
                        }
                        hint.setText(sb.toString());

                        // Only the first label is parsed for the fee. When extractFee returns an
                        // empty string, taxFee keeps its current value.
                        if (!list.isEmpty()) {
                            String hintText = list.get(0).getLabel();
                            String fee = extractFee(hintText);
                            if (!TextUtils.isEmpty(fee)) {
                                taxFee = Integer.parseInt(fee);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                // A resultCode of "-1" shows the server's message as a toast, in addition to
                // anything the parent class does.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Returns the first run of digits after the first '.', or an empty string when the text is
     * null, empty, has no '.', or has no digits after it. For example, "1.提现手续费5元/笔" splits into
     * "1" and "提现手续费5元/笔", and "5" is returned.
     */
    public static String extractFee(String hintText) {
        if (hintText == null || hintText.isEmpty()) {
            return "";
        }

        // 取第一个小数点之后的部分
        String[] parts = hintText.split("\\.", 2);
        if (parts.length < 2) {
            return "";
        }

        // 取其中第一段连续数字
        String feeText = parts[1];
        Matcher matcher = Pattern.compile("\\d+").matcher(feeText);

        return matcher.find() ? matcher.group(0) : "";
    }


    /**
     * 银行卡列表回显
     *
     * @param requestCode 100 拉起绑卡，101 拉起选择银行卡
     * @param resultCode  绑卡成功时为 RESULT_OK
     * @param data        选择银行卡时携带所选卡片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 re-fetches the default card only on RESULT_OK. Code 101 takes the "data" extra
        // whenever an Intent came back, whatever the result code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            defaultBankCard();  //绑卡
        } else if (requestCode == 101 && data != null) {
            BankCardM.BankCard card = (BankCardM.BankCard) data.getSerializableExtra("data");
            selectCard = card;
            cardName.setText(card.getShowCardName());
        }
    }
}
