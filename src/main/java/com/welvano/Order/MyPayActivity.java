/*
 * Lets the user pay for an order. payOrder stores the order id and price and fetches the account
 * balance; when the balance arrives, a bottom popup offering balance, WeChat or Alipay payment is
 * built. Choosing a method sets payFlag. The pay button then either checks the balance and opens a
 * password keyboard, or requests payment parameters from the server and hands them to JPay. The
 * balance path ends in goBalancePay, which reacts to the server's resultCode. Network calls run on
 * the io scheduler, report back on the main thread, and are added to mCompositeSubscription.
 */
package com.welvano.Order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.MainActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Order.fragment.Order_PeiSong_Fragment;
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

/**
 * 订单支付
 */

public class MyPayActivity extends BaseActivity implements Order_PeiSong_Fragment.PayListener, SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    /**
     * Set by payOrder before the balance request that builds the payment popup, so the pay button
     * sees them filled in.
     */
    String orderid, goodsPrice;
    /**
     * Decimal string from the balance response; this default stays until the response arrives, and
     * the pay button compares it with goodsPrice as a double.
     */
    String myBalance = "0.00";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay);
    }

    @Override
    public void payOrder(String orderId, String goodsprice) {

        this.orderid = orderId;
        this.goodsPrice = goodsprice;
        getMyBalance();
    }

    private PopupWindow popChongZhi;
    /**
     * Must run after myBalance is set, because the balance text is read once here and the local
     * TextView is not updated later.
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tvYuE = (TextView) view.findViewById(R.id.tv_yuE);
        tvYuE.setText(myBalance + "元");
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_pop_dismiss);
        // Assigning the check-mark fields here is what makes setVisible usable; before addView
        // runs they are null.
        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = (LinearLayout) view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bankCard = (LinearLayout) view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);

        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        ivDismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bankCard.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        // Balance payment is the default: its check mark is shown and payFlag is reset to 0, so
        // the visible choice and the flag agree each time the popup is rebuilt.
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return view;
    }
    /**
     * Shared click handler for the popup; each method row hides all check marks, shows its own and
     * records payFlag (0 balance, 1 WeChat, 2 Alipay).
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.ll_lingqian:
                setVisible();
                this.iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;//零钱支付
                break;

            case R.id.ll_weixin:
                setVisible();
                this.iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                //微信支付
                break;

            case R.id.ll_zhifubao:
                //支付宝支付
                setVisible();
                this.iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;

            case R.id.btn_pay:
                //支付
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderid", orderid);
                // Example: balance "12.50" and price "20.00" give 12.5 < 20, so the toast shows
                // and break skips the dismiss below, leaving the popup open for another choice.
                if (this.payFlag == 0) {
                    if (Double.parseDouble(myBalance) < Double.parseDouble(goodsPrice)) {
                        showToast("余额不足");
                        break;
                    } else {
                        // Balance payment is not sent yet; setPay opens the password keyboard and
                        // onPopWindowClickListener submits it.
                        setPay();
                    }
                } else if (this.payFlag == 1) {
                    mailPayWx(params);
                } else if (this.payFlag == 2) {
                    mailPayAli(params);
                }
                // Reached for every method except an insufficient balance, so the method popup
                // closes while the keyboard or the external payment takes over.
                popChongZhi.dismiss();
                break;

            case R.id.iv_pop_dismiss:
                // Closing the popup abandons payment and navigates to MainActivity.
                if (popChongZhi.isShowing()) {
                    goToActivity(MainActivity.class);
                    popChongZhi.dismiss();
                }
                break;
        }
    };
    //获取余额
   private void getMyBalance() {
        // The wait dialog is dismissed in both onCompleted and onError, so it closes whether the
        // request finishes or fails.
        waitDialog.show();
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
                    public void onNext(MyBalanceM myBalanceM) {
                        // myBalance must be assigned before addView builds the popup text, and
                        // creating the popup here ties its appearance to a successful balance
                        // response.
                        myBalance = myBalanceM.getResultObj().getBalance();
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }));
    }



    /**
     * Hides all three check marks; callers then reveal the selected one.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Opens the password keyboard window; its close icon sends the user to MainActivity, and a
     * completed entry arrives in onPopWindowClickListener.
     */
    public void setPay() {
        //实例化SelectPopupWindow
        menuWindow = new SelectPopupWindow(MyPayActivity.this, MyPayActivity.this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                goToActivity(MainActivity.class);
            }
        });
        //显示窗口
        //设置layout在PopupWindow中显示的位置
        Rect rect = new Rect();
        // Offset example: a decor height of 1920 with a visible frame ending at 1800 gives y =
        // 120, lifting the window above the part of the screen outside the visible frame.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(MyPayActivity.this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, height - rect.bottom);
    }

    //余额支付
    private void goBalancePay(final Map<String, String> params) {
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the keyboard window stays open.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject obj = new JSONObject(str);
                            // "000" closes the keyboard and leaves for MainActivity, "457" prompts
                            // the user to set a payment password, and any other code calls
                            // setPswViewData on the keyboard and shows the server message.
                            if ("000".equals(obj.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);
                            } else if ("457".equals(obj.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                //弹出提示框
                                final NormalDialog dialog = new NormalDialog(MyPayActivity.this);
                                //其他效果
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                // The dialog cannot be closed by back or an outside touch, so its
                                // only button decides the outcome: open SetPayPwdActivity and
                                // finish this screen.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true).btnNum(1).btnText("确定").content(obj.get("message").toString() + "去设置？").contentGravity(Gravity.CENTER).showAnim(mBasIn).show();
                                dialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(MyPayActivity.this, SetPayPwdActivity.class);
                                                MyPayActivity.this.startActivity(intent);
                                                MyPayActivity.this.finish();
                                            }
                                        });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(obj.get("message").toString());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * Requests WeChat payment parameters for the order and, when resultObj is non-empty, starts
     * the WeChat payment through JPay.
     */
    private void mailPayWx(Map<String, String> params) {
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), params)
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
                            String str = responseBody.string();
                            JSONObject wxObj = new JSONObject();
                            JSONObject mobj = new JSONObject(str);
                            // An empty resultObj ends here with no feedback; a missing one throws
                            // JSONException, which is caught and logged.
                            if (!"".equals(mobj.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(str, ChongZhiWxM.class);
                                // The server's field values are copied into a new JSON string
                                // under the keys appId, nonceStr, partnerId, prepayId, timeStamp
                                // and sign for toWxPay.
                                wxObj.put("appId", chongZhiWxM.getResultObj().getAppid());
                                wxObj.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                wxObj.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                wxObj.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                wxObj.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                wxObj.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay jPay = JPay.getIntance(MyPayActivity.this);
                                jPay.toWxPay(wxObj.toString(), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {//支付成功
                                        // Only success leaves this screen; errors and cancellation
                                        // show a toast and keep the user here.
                                        goToActivity(MainActivity.class);
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {//支付失败
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {//支付取消
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String paydata, String uuSession, String sign) {//使用优优支付返回的结果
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

    /**
     * Alipay counterpart of mailPayWx: resultObj is itself parsed as JSON and its orderString is
     * passed to toAliPay.
     */
    private void mailPayAli(Map<String, String> params) {
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), params)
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
                            String str = responseBody.string();
                            JSONObject obj = new JSONObject(str);
                            // Same empty and missing resultObj handling as mailPayWx.
                            if (!"".equals(obj.get("resultObj").toString())) {
                                JSONObject alipayObj = new JSONObject(obj.getString("resultObj"));
                                JPay jPay = JPay.getIntance(MyPayActivity.this);
                                jPay.toAliPay(alipayObj.getString("orderString"), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {//支付成功
                                        goToActivity(MainActivity.class);
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {//支付失败
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {//支付取消
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String paydata, String uuSession, String sign) {//使用优优支付返回的结果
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

    /**
     * Created fresh by each setPay call; goBalancePay's response handler dismisses it and so
     * relies on setPay having run.
     */
    private SelectPopupWindow menuWindow; //自定义的弹出框类
    /**
     * Holds the last parsed WeChat response.
     */
    ChongZhiWxM chongZhiWxM;
    @Override
    public void onForgetPasswordClickListener() {
        Intent intent = new Intent(MyPayActivity.this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    /**
     * Selected payment method, set by addView and the click handler: 0 balance, 1 WeChat, 2
     * Alipay.
     */
    int payFlag;
    @Override
    public void onPopWindowClickListener(String s, boolean isLong) {
        if (isLong) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("orderid", orderid);
            params.put("paypassword", Md5Util.md5Encode(s));
            goBalancePay(params);
        }
    }

    @Override
    public void onBackPressed() {
        // Once the payment popup has been built for an order, back goes to MainActivity instead of
        // the default back behaviour.
        if (popChongZhi!=null && orderid!=null) {
            goToActivity(MainActivity.class);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Check-mark images in the payment popup, assigned in addView.
     */
    ImageView iv_lingqian, iv_weixin, iv_zhifubao;

}
