/*
 * Runs the checkout page for one order: it reads the order id, price and shop name from the
 * launching intent, loads the user's balance, lets the user pick balance, WeChat or Alipay
 * payment, and sends the request for the chosen method. The choice is held both in payFlag and in
 * which of the three icons is enabled, and each row click resets the two together. Balance payment
 * takes two steps: setPay opens a password keypad popup, and its completion callback hashes the
 * password and calls goBalancePay, which then works on that same popup. WeChat and Alipay requests
 * return parameters that are handed to JPay, whose success callback returns to MainActivity.
 */
package com.welvano.Order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.MainActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.jpay.JPay;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//订单支付页
public class OrderPayActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    /**
     * Order id from the intent extra "orderId", sent under the key "orderid" in every payment
     * request body.
     */
    String orderid;
    /**
     * Decimal string that starts at "0.00", so the balance check can parse a number even before
     * getMyBalance answers; until then, balance payment passes the check only for a price of zero
     * or less.
     */
    String myBalance = "0.00";
    @BindView(R.id.iv_lingqian)
    ImageView iv_lingqian;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;
    @BindView(R.id.tv_yuE)
    TextView tvYuE;//我的余额
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品价格
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.btn_pay)
    TextView btn_pay;
    /**
     * Defaults to 0, which matches getData enabling the balance icon, so balance payment is the
     * choice when the page opens.
     */
    int payFlag;//0 = 零钱支付;1 = 微信支付;2 = 支付宝支付;
    String goodsPrice;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    String shopName;
    /**
     * Created by setPay; goBalancePay and onForgetPasswordClickListener dismiss or refresh it, so
     * they rely on setPay having run first.
     */
    private SelectPopupWindow menuWindow; // 自定义的弹出框类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must follow setContentView so the @BindView fields find their views, and getData
        // writes into those views right after.
        ButterKnife.bind(this);
        changeTitle("订单支付", true);
        getData();
    }

    /**
     * Fills the header from intent extras, marks balance payment as chosen, then starts the
     * balance request. An absent shopName shows as empty text, while goodsPrice is shown as given.
     */
    private void getData() {
        orderid = getIntent().getStringExtra("orderId");
        goodsPrice = getIntent().getStringExtra("goodsPrice");
        shopName = getIntent().getStringExtra("shopName");
        tvShopName.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
        tvGoodsPrice.setText(goodsPrice);
        //初始化支付方式
        setVisible();
        // Clearing all three icons and then enabling only the balance icon leaves exactly one
        // method marked, in step with payFlag's default of 0.
        iv_lingqian.setEnabled(true);
        getMyBalance();
    }

    //获取可用储值金额
    private void getMyBalance() {
        // The dialog is closed in onCompleted or onError, so it goes away whether the request
        // succeeds or fails.
        waitDialog.show();
        // The request runs on an io thread and its results arrive on the main thread, which onNext
        // needs because it writes to tvYuE.
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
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
                    public void onNext(MyBalanceM m) {
                        // This value replaces the "0.00" default and is what the
                        // insufficient-balance check compares against the price.
                        myBalance = m.getResultObj().getBalance();  //余额

                        tvYuE.setText(myBalance);
                    }
                }));
    }

    /**
     * Row clicks clear all icons, enable the chosen one and set payFlag. The pay button dispatches
     * on payFlag; for balance it first compares the amounts as doubles, e.g. balance "12.50"
     * against price "15.00" gives 12.5 < 15.0, so a toast appears and no popup opens.
     */
    @OnClick({R.id.ll_lingqian, R.id.ll_weixin, R.id.ll_zhifubao, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lingqian:
                setVisible();
                iv_lingqian.setEnabled(true);
                payFlag = 0;
                break;
            case R.id.ll_weixin:
                setVisible();
                iv_weixin.setEnabled(true);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                iv_zhifubao.setEnabled(true);
                payFlag = 2;
                break;
            case R.id.btn_pay:
                // Only the order id goes to WeChat and Alipay; the balance path builds its own map
                // with the password in onPopWindowClickListener.
                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                if (payFlag == 0) {
                    if (Double.parseDouble(myBalance) < Double.parseDouble(goodsPrice)) {
                        //余额不足提示
                        showToast("余额不足");
                        return;
                    }
                    setPay();
                } else if (payFlag == 1) {
                    //微信支付
                    mailPayWx(map);
                } else if (payFlag == 2) {
                    //支付宝支付
                    mailPayAli(map);
                }
                break;
        }
    }

    /**
     * Clears the selection mark on all three method icons; every caller enables one icon right
     * after.
     */
    public void setVisible() {
        iv_lingqian.setEnabled(false);
        iv_weixin.setEnabled(false);
        iv_zhifubao.setEnabled(false);
    }

    // 点击立即购买
    public void setPay() {
        // 实例化SelectPopupWindow
        menuWindow = new SelectPopupWindow(this, this, "-1", (SelectPopupWindow.OnForgetPasswordClickListener) this, (SelectPopupWindow.OnImageColseClickListener) () -> {
            //返回首页
            goToActivity(MainActivity.class);
        });
        // 显示窗口
        Rect rect = new Rect();
        // The popup's close icon sends the user to MainActivity instead of staying here. The
        // offset below is the decor height minus the bottom of the visible frame, e.g. 1920 - 1800
        // = 120 px, so the popup sits above whatever covers the bottom of the window.
        View decorView = getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int h = decorView.getHeight();
        int contentViewHeight = h - rect.bottom;

        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, contentViewHeight);
    }

    //零钱支付
    private void goBalancePay(Map<String, String> map) {

        // Posts the order id and hashed password and branches on the raw body's resultCode. "000"
        // closes the popup and returns to MainActivity; "457" closes it and opens a dialog with
        // the server message that leads to SetPayPwdActivity; any other code calls setPswViewData
        // on the popup and shows the message. Network errors are only logged and leave the popup
        // open.
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            if ("000".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);
                            } else if ("457".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(OrderPayActivity.this);
                                BounceTopEnter bas_in = new BounceTopEnter();
                                // With both cancel paths off, the single button is the only way
                                // out, and it opens the set-password page.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true)// 设置是否显示标题
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content(jsonObject.get("message").toString() + "去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(bas_in)
                                        .show();

                                dialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                                //跳转设置支付密码
                                                Intent intent = new Intent(OrderPayActivity.this, SetPayPwdActivity.class);
                                                startActivity(intent);
                                                // Finishing removes this page, so backing out of
                                                // SetPayPwdActivity does not return here.
                                                finish();
                                            }
                                        });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(jsonObject.get("message").toString());
                            }
                        } catch (IOException e) {
                            // A body that is not JSON or lacks resultCode ends up here and is only
                            // logged; the popup stays as it was.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    //---------------支付弹窗------------------
    @Override
    public void onForgetPasswordClickListener() {
        //忘记密码
        startActivity(new Intent(OrderPayActivity.this, SetPayPwdActivity.class));
        // Only reachable from the popup, so menuWindow is set; the popup is dismissed and this
        // page finished after the set-password page starts.
        menuWindow.dismiss();
        finish();
    }

    @Override
    public void onPopWindowClickListener(String password, boolean isFinished) {
        // Calls with isFinished false are ignored; only a finished entry is hashed with
        // Md5Util.md5Encode and sent through goBalancePay.
        if (isFinished) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            map.put("paypassword", Md5Util.md5Encode(password));
            goBalancePay(map);
        }
    }
    //---------------支付弹窗-------------------

    //商城微信支付
    ChongZhiWxM chongZhiWxM;

    /**
     * Requests WeChat payment parameters for the order. When resultObj is not the empty string,
     * the body is parsed again with Gson into ChongZhiWxM, and its lowercase fields are copied
     * into the camelCase keys handed to JPay.toWxPay. An empty resultObj, a network error or a
     * parse error ends without anything shown to the user.
     */
    private void mailPayWx(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            // JSONObject.get throws when resultObj is missing, which lands in the
                            // JSONException catch below.
                            if (!"".equals(new JSONObject(s).get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(s, ChongZhiWxM.class);
                                JSONObject wxPayJson = new JSONObject();
                                wxPayJson.put("appId", chongZhiWxM.getResultObj().getAppid());
                                wxPayJson.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                wxPayJson.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                wxPayJson.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                wxPayJson.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                wxPayJson.put("sign", chongZhiWxM.getResultObj().getSign());

                                JPay.getIntance(OrderPayActivity.this).toWxPay(wxPayJson.toString(), new JPay.JPayListener() {

                                    @Override
                                    public void onPaySuccess() {
                                        // Success leaves for MainActivity; errors and cancellation
                                        // only show a toast, so this page stays open for another
                                        // attempt.
                                        goToActivity(MainActivity.class);
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    //商城支付宝支付
    private void mailPayAli(Map<String, String> map) {
        // Same request flow as mailPayWx, but resultObj is read as a string and parsed a second
        // time to pull out orderString, which goes unchanged to JPay.toAliPay.
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                JSONObject aliPayJson = new JSONObject(jsonObject.getString("resultObj"));

                                JPay.getIntance(OrderPayActivity.this).toAliPay(aliPayJson.getString("orderString"), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        goToActivity(MainActivity.class);
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }
}
