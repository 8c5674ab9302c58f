/*
 * Shows an appointment order's details received through the intent, lets the user choose WeChat or
 * Alipay, and pays the order through a backend request followed by the chosen payment app.
 * onCreate fills the views from the intent map, fetches the wallet balance and inflates the
 * payment chooser, which starts on Alipay. The chooser's pay button and the commit button both
 * build the same request from orderid and bidid and route it by payFlag. Alipay reports its
 * outcome through a callback, while a WeChat handoff only sets isJumpToPay, and onResume then
 * polls the order state once the user returns. Either successful path sets Constans.ispay, opens
 * MainActivity and finishes this screen.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Model.MyBalanceM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PayUtils;
import com.welvano.interfaces.PayListener;
import com.jpay.JPay;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//预约下单
public class YuyueSureOrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_road_money)
    TextView tvRoadMoney;
    @BindView(R.id.et_shopAddress)
    TextView etShopAddress;
    @BindView(R.id.et_shopAddressDetail)
    TextView etShopAddressDetail;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_project_price)
    TextView tvProjectPrice;
    @BindView(R.id.tv_youhuiquan_money)
    TextView tvYouhuiquanMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.yuyue_liner)
    LinearLayout yuyueLiner;
    /**
     * Copied from the intent map by updateUI and sent as the order key in both payment requests
     * and in the state poll after WeChat.
     */
    private String orderid;


    String shoplatitude = "";
    String shoplongitude = "";
    /**
     * Starts at "0.00" and is overwritten only when the balance request delivers a result.
     */
    String myBalance = "0.00";
    String status = "";
    /**
     * Tick marks inside the inflated chooser; at most one is visible at a time, marking the method
     * held in payFlag.
     */
    ImageView iv_zhifubao,iv_weixin,iv_lingqian;


    /**
     * Order fields from the previous screen under the extra named map; updateUI reads it once, and
     * each pay click reads bidid from it again.
     */
    Map<String,String> map;
    @BindView(R.id.div_money)
    TextView divMoney;
    @BindView(R.id.paylinear)
    LinearLayout paylinear;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_sure_order);
        ButterKnife.bind(this);
        changeTitle("预约下单", true);
        // Unchecked cast: the intent must carry extras, and the extra must hold a Map of string
        // keys and values, or onCreate throws here.
        map= (Map<String, String>) getIntent().getExtras().get("map");
        // Runs before addView, so orderid is already set when any pay button becomes clickable.
        updateUI(map);
        initData();
        initView();
        addView();

    }

    /**
     * Inflates the payment chooser into paylinear, wires its rows and pay button to listener, and
     * preselects Alipay by showing its tick and setting payFlag to 2. Because this runs in
     * onCreate, payFlag is never still at its default 0 when a click reaches the dispatch code.
     */
    public void addView(){
        View view = getLayoutInflater().inflate(R.layout.pop_yuyue_zhifu,null);
        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = (LinearLayout) view.findViewById(R.id.ll_bank_card);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_zhifubao.setVisibility(View.VISIBLE);
        payFlag =2;
        paylinear.addView(view);

    }

    private void initData() {
        // Copied once at creation, so later changes to the shared coordinates are not seen here.
        shoplatitude = Constans.lat;
        shoplongitude = Constans.lng;
        getMyBalance();
    }




    /**
     * Fetches the wallet balance on the io scheduler and handles it on the main thread, adding the
     * subscription to mCompositeSubscription alongside the payment requests. The wait dialog is
     * shown first and dismissed on completion or error; after an error myBalance keeps its
     * previous value.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new Observer<MyBalanceM>(){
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

                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * Row taps only change the selection: setVisible clears every tick, then the tapped row's tick
     * is shown and payFlag records it, 1 for WeChat and 2 for Alipay.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.ll_weixin:
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag =1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag =2;
                break;
            case R.id.btn_pay:
                // Same request as the commit button, the order id plus the bid id from the intent
                // map; a payFlag other than 1 or 2 sends nothing.
                Map<String, String> payMap = new HashMap<>();
                payMap.put("orderid", orderid);
                payMap.put("bidid", map.get("bidid"));
                if (this.payFlag == 1) {
                    needPayWx(payMap);
                } else if (this.payFlag == 2) {
                    needPayAli(payMap);
                }
                break;

        }

    };

    /**
     * Hides all three ticks, despite the name; callers show the chosen tick right after.
     */
    public void setVisible(){
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }
    /**
     * Selected payment method, 1 for WeChat and 2 for Alipay; addView sets 2 and only the row
     * clicks change it.
     */
    int payFlag;
    public void updateUI(Map<String,String> map ){
        tvName.setText(map.get("name"));
        tvMobile.setText(map.get("mobile"));
        tvServiceTime.setText(map.get("starttime"));
        etShopAddress.setText(map.get("endplace"));
        etShopAddressDetail.setText(map.get("endplacedetail"));
        etShopAddressDetail.setText(map.get("endplacedetail"));
        tvProjectName.setText(map.get("projectname"));
        tvProjectNum.setText("X1");
        tvProjectPrice.setText("¥"+map.get("projectprice"));
        tvRoadMoney.setText("¥"+map.get("roadmoney"));
        tvBeizhu.setText(map.get("beizhu"));

        // An empty or missing couponMoney shows ¥0; otherwise the amount appears as a deduction,
        // so 20 is shown as ¥-20.
        tvYouhuiquanMoney.setText("¥" + (TextUtils.isEmpty(map.get("couponMoney")) ? "0" : "-" + map.get("couponMoney"))+"");

        // Total is road fee plus project price minus coupon, each parsed by parseMoney. With
        // roadmoney 10, projectprice 99.5 and couponMoney 20 this gives 89.5, shown as ¥89.5; with
        // all three empty it is 0.0, shown as ¥0.0.
        float money= parseMoney(map.get("roadmoney"))+parseMoney(map.get("projectprice"))-parseMoney(map.get("couponMoney"));
        totalMoney.setText("¥"+money);
        // Repeats the coupon amount without the minus sign, e.g. ¥20, or ¥0 when none is given.
        divMoney.setText("¥" + (TextUtils.isEmpty(map.get("couponMoney")) ? "0" : map.get("couponMoney"))+"");

        orderid=map.get("orderid");

    }

    /**
     * Returns 0 for null, empty or unparseable text, so a bad field counts as zero in the total
     * instead of throwing.
     */
    private float parseMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return 0;
        }

        try {
            return Float.parseFloat(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The commit button pays with whatever method the chooser currently marks, exactly as the
     * chooser's own pay button does.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Map<String, String> payMap = new HashMap<>();
                payMap.put("orderid", orderid);
                payMap.put("bidid", map.get("bidid"));
                if (payFlag == 1) {
                    needPayWx(payMap);
                } else if (payFlag == 2) {
                    needPayAli(payMap);
                }

                break;

        }
    }


    /**
     * Asks the backend to create a WeChat payment for the order, then hands the returned resultObj
     * to PayUtils.jumpToWX. The outcome is not known here: the success callback only sets
     * isJumpToPay, and checkPayState, run from onResume after the user comes back, confirms
     * payment by polling.
     */
    private void needPayWx(Map<String, String> map) {
        waitDialog.show();
        // Cleared first so that only a successful handoff in this attempt arms the poll in
        // onResume.
        isJumpToPay = false;
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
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
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String json = responseBody.string();
                            JSONObject object = new JSONObject(json);
                            // A resultCode of 000 means the backend created the payment; any other
                            // code shows the server's message and no payment app is opened.
                            if ("000".equals(object.optString("resultCode"))) {
                                PayUtils.hwOpenWeChat(YuyueSureOrderActivity.this);
                                PayUtils.jumpToWX(object.optJSONObject("resultObj"), new PayListener() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d("paydebug", "needPayWx: onSuccess");
                                        // Arms checkPayState; the payment result itself comes
                                        // later from polling the server, not from this callback.
                                        isJumpToPay = true;

                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        showToast(msg);

                                    }
                                });
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Asks the backend for an Alipay order string and passes it to JPay, whose callbacks report
     * the outcome directly, so no polling follows. Success sets Constans.ispay, opens MainActivity
     * and finishes; an error shows the SDK message and a cancel shows a cancellation toast.
     */
    private void needPayAli(Map<String, String> map) {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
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
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String json = responseBody.string();
                            JSONObject object = new JSONObject(json);
                            if ("000".equals(object.optString("resultCode"))) {
                                // A missing resultObj makes get throw, which lands in the catch
                                // below, while an empty string skips payment without a message.
                                // getString accepts either a nested object or a JSON string, since
                                // both are parsed from their text form.
                                if (!"".equals(object.get("resultObj").toString())) {
                                    JSONObject resultOBJ = new JSONObject(object.getString("resultObj"));
                                    JPay.getIntance(YuyueSureOrderActivity.this).toAliPay(resultOBJ.getString("orderString"), new JPay.JPayListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            Intent i = new Intent(YuyueSureOrderActivity.this, MainActivity.class);
                                            Constans.ispay=true;
                                            startActivity(i);
                                            finish();

                                        }

                                        @Override
                                        public void onPayError(int error_code,
                                                               String message) {
                                            showToast(message);
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            showToast("用户取消支付");
                                        }

                                        @Override
                                        public void onUUPay(String cmd, String s1, String s2) {

                                        }
                                    });
                                }
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Handle on the one-second poll, kept so both a successful check and the ten-second timer can
     * stop it.
     */
    private Subscription payCheckSubscription = null;
    /**
     * Set only after WeChat accepts the handoff; checkPayState polls only when this is true and
     * clears it at once, so each handoff is checked on a single resume.
     */
    private boolean isJumpToPay = false;
    /**
     * Records whether any poll reported success, so the ten-second timer shows the failure toast
     * only when none did.
     */
    private boolean payState = false;

    // After returning from WeChat, poll the order state every second for up to 10 seconds
    private void checkPayState() {
        // Every onResume reaches this method, including the first after onCreate; without the flag
        // nothing is requested.
        if (isJumpToPay) {

            isJumpToPay = false;
            waitDialog.show();
            payState = false;

            // interval emits 0, 1, 2 and so on, starting one second after subscribing, so checks
            // fire at about 1 s, 2 s and onward until unsubscribed.
            payCheckSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(interval -> {

                        // Each tick sends a new state query for orderid; a failed query is ignored
                        // and the next tick tries again.
                        PayUtils.checkPayState(this, orderid, new PayListener() {
                            @Override
                            public void onSuccess() {
                                showToast("支付成功");
                                Intent i = new Intent(YuyueSureOrderActivity.this, MainActivity.class);
                                Constans.ispay=true;
                                startActivity(i);
                                finish();
                                // finish does not stop the poll, so it is cancelled explicitly
                                // once success is seen.
                                if (payCheckSubscription != null && !payCheckSubscription.isUnsubscribed()) {
                                    payCheckSubscription.unsubscribe();
                                }
                                waitDialog.dismiss();
                                payState = true;
                            }


                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                            }
                        });
                        Log.d("paydebug", "Observable.interval ---:" + interval);
                    }, throwable -> {
                        payState = false;
                        Log.d("paydebug", "Observable.throwable ---:");
                    });
            // Separate ten-second timer that ends the poll; it is kept in no field, so it still
            // fires after a success, where payState being true suppresses the failure toast.
            Observable.just(1)
                    .delay(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        if (payCheckSubscription != null && !payCheckSubscription.isUnsubscribed()) {
                            payCheckSubscription.unsubscribe();
                        }
                        waitDialog.dismiss();
                        if (!payState) {
                            showToast("支付失败");
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the WeChat app resumes this activity, which is where a pending WeChat
        // payment gets checked.
        checkPayState();
        Log.d("paydebug", "onResume --------isJumpToPay: " + isJumpToPay);
    }
}
