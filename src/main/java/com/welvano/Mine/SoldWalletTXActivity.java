/*
 * Runs a withdrawal from the compensation wallet. On creation it loads the balance into
 * tvBalanceMoney and allMoney, and checks whether a payment password exists, offering to set one
 * when the server answers 457. On commit the amount is checked against allMoney and a password pad
 * opens. The password is verified with the server, and only on success does a dialog ask for the
 * payout account and real name. The withdrawal request then sends the amount, account, name and
 * the MD5 of the password, with the heardsMap headers built once in onCreate.
 */
package com.welvano.Mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyBalanceM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.yanzhenjie.nohttp.Logger;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoldWalletTXActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Raw balance string from the last load. It is null until getMyBalance returns and becomes "0"
     * when the server gives no value.
     */
    private String allMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_wallet_tx);
        ButterKnife.bind(this);
        changeTitle("提现中心", true);
        // The headers must be built before checkPwd runs, because that call sends heardsMap.
        heardsMap = CommonUtil.getHeardsMap(baseContent);
        // The balance load and the password check run at the same time, and neither waits for the
        // other.
        getMyBalance();
        checkPwd();
    }

    /**
     * Only two of the bound ids have cases. A click on any other bound view reads both fields and
     * does nothing.
     */
    @OnClick({2131298281, R.id.tv_all_withdraw, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both strings are read on every click. The all-withdraw branch uses the displayed balance
        // text, not allMoney.
        String money = etMoney.getText().toString().trim();
        String balanceMoney = tvBalanceMoney.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_commit:
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                // Example: input "50" with allMoney "30.5" is rejected because 50 > 30.5. Input
                // "abc" makes parseFloat throw, leaves moneyF at 0 and is rejected by the next
                // check. If the amount parses but allMoney does not, balanceMoneyF stays 0 and
                // every positive amount is rejected.
                float moneyF = 0;
                float balanceMoneyF = 0;
                try {
                    moneyF = Float.parseFloat(money);
                    // balance stays 0 until it has been loaded
                    balanceMoneyF = allMoney == null ? 0 : Float.parseFloat(allMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A zero or negative amount gets the same message as an amount over the balance.
                if (moneyF <= 0) {
                    showToast("提现金额输入有误");
                    return;
                }

                if (moneyF > balanceMoneyF) {
                    showToast("提现金额输入有误");
                    return;
                }

                setPay();
                break;
            case R.id.tv_all_withdraw:
                // The displayed balance is copied into the amount field only when it is positive;
                // e.g. "0.00" is refused with a toast.
                if (Double.valueOf(balanceMoney) <= 0) {
                    showToast("可用余额不足");
                    return;
                }
                etMoney.setText(balanceMoney);
                break;
        }
    }

    /**
     * Password pad from the most recent setPay. The callbacks below dismiss it, so they rely on
     * setPay having run first.
     */
    private SelectPopupWindow menuWindow;

    public void setPay() {

        //实例化SelectPopupWindow
        menuWindow = new SelectPopupWindow(this, this, "-1", "输入提现密码", this, () -> {
            //退出
            menuWindow.dismiss();
        });
        //显示窗口
        Rect rect = new Rect();
        // The decor view's height minus the bottom of its visible frame is the height covered
        // below the visible area. Using it as the y offset from the bottom places the pad just
        // above that area, and with nothing covered the offset is 0.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int h = getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, h - rect.bottom);
    }

    /**
     * 输入密码后，回调
     */
    @Override
    public void onPopWindowClickListener(String pwd, boolean status) {
        // Only a completed entry (status true) starts the check; otherwise nothing happens and the
        // pad stays as it is.
        if (status) {
            Map<String, String> map = new HashMap<>();
            // The server gets the MD5 of the password, not the plain text. checkPwd and the
            // withdrawal request use the same encoding.
            map.put("payPassword", Md5Util.md5Encode(pwd));
            mCompositeSubscription.add(retrofitService.checkPassword(heardsMap, map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure is only logged; the pad stays open and no toast is
                            // shown.
                            Logger.d(e.toString());
                        }


                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String JsonD = responseBody.string();
                                JSONObject json = new JSONObject(JsonD);
                                // resultCode "000" means the password matched and moves on to the
                                // account dialog; any other code shows the server's message. The
                                // pad is dismissed after either branch, but stays open if reading
                                // or parsing the body throws.
                                if (json.getString("resultCode").equals("000")) {
                                    showAccountDialog(pwd);
                                } else {
                                    showToast(json.getString("message"));
                                }
                                menuWindow.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        }
    }

    private void showAccountDialog(String pwd) {

        // The window's content view is set after show(), so the custom layout replaces the
        // dialog's default content.
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.AlertDialog).create();
        mDialog.getWindow().setDimAmount(0.5f);//设置昏暗度为0.5
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//清除该标志位，让输入框能弹出软键盘
        mDialog.getWindow().setContentView(R.layout.dialog_name_sex);
        EditText etAccount = mDialog.findViewById(R.id.et_account);
        EditText etName = mDialog.findViewById(R.id.et_name);
        Button btnCommit = mDialog.findViewById(R.id.btn_commit);
        Button btnCancel = mDialog.findViewById(R.id.btn_cancel);
        btnCommit.setOnClickListener(v -> {
            // Both fields must be non-empty after trimming. The dialog stays open until they are,
            // so the user can correct them.
            if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                showToast("请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                showToast("请输入真实姓名");
                return;
            }
            mDialog.dismiss();
            Map<String, String> map = new HashMap<>();
            // The amount is read from etMoney as it stands now, untrimmed, while account and name
            // are trimmed.
            map.put("money", etMoney.getText().toString());
            map.put("account", etAccount.getText().toString().trim());
            map.put("name", etName.getText().toString().trim());
            map.put("paypassword", Md5Util.md5Encode(pwd));//提现密码
            mCompositeSubscription.add(retrofitService.tiXianToALi(heardsMap, map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d(e.toString());
                            // A network error does not show whether the withdrawal went through,
                            // so the message tells the user to check the balance later. isF is
                            // false, so the screen stays open.
                            showHintDialog("网络异常，提现结果未知，请稍后查看余额确认", false);
                        }


                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String JsonD = responseBody.string();
                                JSONObject json = new JSONObject(JsonD);
                                // On success the server message is shown with a success suffix and
                                // the activity finishes. Any other code shows the message and
                                // keeps the screen open for another try.
                                if (json.getString("resultCode").equals("000")) {
                                    showHintDialog(json.getString("message") + "成功", true);
                                    finish();
                                } else {
                                    showHintDialog(json.getString("message"), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));

        });
        // Cancel only closes the dialog. A new commit starts again from the password pad.
        btnCancel.setOnClickListener(v -> mDialog.dismiss());

    }

    /**
     * Shows a one-button notice that back and outside touches cannot close. The button closes it
     * and, when isF is true, also finishes the activity.
     */
    private void showHintDialog(String httpMsg, boolean isF) {
        final NormalDialog dialog = new NormalDialog(baseContent);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("好的")
                .content(httpMsg)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    if (isF)
                        finish();
                });
        dialog.show();
    }

    @Override
    public void onForgetPasswordClickListener() {
        // Sends the user to set a new password and closes this screen, so the balance load and
        // password check run again when it is reopened.
        startActivity(new Intent(SoldWalletTXActivity.this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }

    /**
     * Same request as the wallet screen, but the text has no 元 suffix and the raw value is also
     * kept in allMoney for the amount check.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(
                retrofitService.getMyBalanceFromJishi(CommonUtil.getHeardsMap(baseContent))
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
                                if (myBalanceM != null && myBalanceM.getResultObj() != null) {
                                    if (!TextUtils.isEmpty(myBalanceM.getResultObj().getUsersoldwallet())) {
                                        tvBalanceMoney.setText(String.format("%s", myBalanceM.getResultObj().getUsersoldwallet()));
                                        allMoney = myBalanceM.getResultObj().getUsersoldwallet();
                                    } else {
                                        tvBalanceMoney.setText("0.00");
                                        allMoney = "0";
                                    }
                                } else {
                                    tvBalanceMoney.setText("0.00");
                                    allMoney = "0";
                                }

                            }
                        }));
    }

    /**
     * 未设置密码
     */
    private void goToSetPassword() {
        // Only its button can close this dialog. The button opens SetPayPwdActivity without
        // finishing this screen.
        final NormalDialog dialog = new NormalDialog(this);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(false)
                .btnNum(1)
                .btnText("确定")
                .content("您尚未设置交易密码，去设置？")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    startActivity(new Intent(SoldWalletTXActivity.this, SetPayPwdActivity.class));
                });
        dialog.show();
    }

    /**
     * 是否设置过支付密码
     */
    private void checkPwd() {
        // Sends the MD5 of "-1" as the password. Only resultCode 457 leads to goToSetPassword; any
        // other code, and any failure, is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("payPassword", Md5Util.md5Encode("-1"));
        mCompositeSubscription.add(retrofitService.checkPassword(heardsMap, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject json = new JSONObject(str);
                            String resultCode = json.getString("resultCode");
                            if (resultCode.equals("457")) {
                                goToSetPassword();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
