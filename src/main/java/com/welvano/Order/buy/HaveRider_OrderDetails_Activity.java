/*
 * Shows the details of one placed order and runs the actions each order status allows: paying,
 * cancelling, requesting a refund, confirming receipt, rating and tracking the rider. onCreate
 * reads the list bean from the intent and fetches full details only when its type is 2. The
 * orderstatus in that response then replaces the intent's status and decides which buttons
 * updataUI shows. The detail request creates the retrofitService and mCompositeSubscription that
 * the balance and payment calls later add to, so those calls must run after it. Payment uses a
 * bottom popup where payFlag picks one of four paths: balance pay (password keypad, then
 * goBalancePay), the two JPay flows, or a bank-card popup.
 */
package com.welvano.Order.buy;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.OrderListM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Order.Order_PingJia_Activity;
import com.welvano.Order.Order_Rider_LocationActivity;
import com.welvano.Order.adapter.OrderDetailsAdapter;
import com.welvano.Order.tuikuan.Order_ShenQingTuiKuan_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.jpay.JPay;
import com.yanzhenjie.nohttp.rest.Request;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 异地购 已接单页面
 */
public class HaveRider_OrderDetails_Activity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.ll_orderStatus)
    AutoLinearLayout llOrderStatus;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_sellCount)
    TextView tvSellCount;
    @BindView(R.id.tv_pinglunCount)
    TextView tvPinglunCount;
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_shopPhoto)
    ImageView ivShopPhoto;
    @BindView(R.id.ratting_sy_near)
    MaterialRatingBar rattingSyNear;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.rv_order_dishes)
    RecyclerView rvOrderDishes;
    @BindView(R.id.ll_baozhuangFee)
    AutoLinearLayout llBaozhuangFee;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.ll_peisongFee)
    AutoLinearLayout llPeisongFee;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.tv_QiShouWeiZhi)
    TextView tvQiShouWeiZhi;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.iv_playPhone)
    ImageView ivPlayPhone;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Starts empty so the adapter can be built in initView before any data arrives. updataUI swaps
     * in the server's list and passes it to the adapter through updateData.
     */
    ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> orderList = new ArrayList<>();
    /**
     * First parsed from the intent, then overwritten by the server's orderstatus in updataUI. The
     * click handlers and shopHasRiderTK branch on the overwritten value.
     */
    int status;
    String orderid, shopid;
    WaitDialog waitDialog;
    /**
     * Set only by a successful detail response, and forwarded to the refund screen as "data".
     */
    OrderDetailM.ResultObjBean orderDetailBean;
    XuQiuOrderDetailM.ResultObjBean xuQiuOrderBean;
    /**
     * The list-row bean received through the intent. Its isnotice string is passed on unchanged to
     * the rating screen.
     */
    OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;
    /**
     * These stay 0 when the matching intent string is empty. type 2 is the only value that
     * triggers the detail request, and it is also sent to the refund screen under the key
     * "orderType".
     */
    int orderType, type, isnotice = 0;
    /**
     * Filled from the detail response. When it is empty or null, tapping the phone icon shows a
     * toast instead of opening the dialer.
     */
    String phone;
    /**
     * These three check icons belong to the payment popup and are assigned each time addView
     * inflates it. The click listener and setVisible toggle them so that at most one is shown.
     */
    ImageView iv_lingqian;
    ImageView iv_weixin;
    ImageView iv_zhifubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails_buy_haverider);
        ButterKnife.bind(this);
        // initView runs before the intent is read so that the adapter and wait dialog exist before
        // any request can call back.
        initView();
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        // Each intent string is parsed only when it is non-empty; an empty value keeps the field's
        // default of 0. Any other value must be a decimal integer, or Integer.parseInt throws
        // NumberFormatException and onCreate fails.
        if (!"".equals(orderhomepageBean.getOrdertype())) {
            orderType = Integer.parseInt(orderhomepageBean.getOrdertype());
        }
        if (!"".equals(orderhomepageBean.getType())) {
            type = Integer.parseInt(orderhomepageBean.getType());
        }
        if (!"".equals(orderhomepageBean.getStatus())) {
            status = Integer.parseInt(orderhomepageBean.getStatus());
        }
        if (!"".equals(orderhomepageBean.getIsnotice())) {
            isnotice = Integer.parseInt(orderhomepageBean.getIsnotice());
        }
        orderid = orderhomepageBean.getOrderid();
        shopid = orderhomepageBean.getShopid();
        // Only type 2 loads details from the server. For any other type the screen keeps its
        // layout defaults, and status keeps the intent's value.
        if (type == 2) {
            getShopOrderDetail(orderid, type + "");
        }
    }

    @Override
    public void initView() {
        changeTitle("订单详情", true);
        waitDialog = new WaitDialog(this);
        // The adapter is given the orderList instance that exists at this point. Later lists reach
        // it only through updateData.
        orderDetailsAdapter = new OrderDetailsAdapter(this, R.layout.item_order_details, orderList);
        rvOrderDishes.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDishes.setAdapter(orderDetailsAdapter);
    }

    private void getShopOrderDetail(String shoporderid, String type) {
        waitDialog.show();
        // Replaces the shared service and subscription container. getMyBalance, goBalancePay,
        // mailPayWx and mailPayAli reuse both without creating them, so this request has to run
        // before any of them.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("shoporderid", shoporderid);
        // The location values are read from the static Constans fields at call time and sent with
        // the order id, so the server can return the distance shown in tvDistance.
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("type", type);
        mCompositeSubscription.add(retrofitService.getShopOrder(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("请求出问题了" + e.toString());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The wait dialog is dismissed before parsing, so it also closes when the
                        // body cannot be read or parsed and the exception is only printed.
                        waitDialog.dismiss();
                        try {
                            String string = responseBody.string();
                            // JSONObject.get throws JSONException when resultObj is missing, and
                            // that exception is caught below. The UI is updated only when
                            // resultObj is not the empty string. For example, {"resultObj":""}
                            // leaves the screen unchanged.
                            if (!"".equals(new JSONObject(string).get("resultObj"))) {
                                // The same body is parsed twice: first with org.json for the
                                // emptiness check, then with Gson into the typed model.
                                OrderDetailM orderDetailM = new Gson().fromJson(string, OrderDetailM.class);
                                orderDetailBean = orderDetailM.getResultObj();
                                updataUI(orderDetailM);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    private void updataUI(OrderDetailM orderDetailM) {
        if (orderDetailM.getResultObj() != null) {
            OrderDetailM.ResultObjBean resultObjBean = orderDetailM.getResultObj();
            // The server's orderstatus overrides the status read from the intent. It must be an
            // integer string, or parseInt throws.
            status = Integer.parseInt(resultObjBean.getOrderstatus());
            phone = resultObjBean.getPhone();
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(this).load(resultObjBean.getShopheadpic() + "?imageView2/0/w/200/h/200")
                    .apply(requestOptions).into(ivShopPhoto);
            tvShopName.setText(resultObjBean.getShopname());
            // starlevel must be a numeric string, or Float.parseFloat throws
            // NumberFormatException.
            rattingSyNear.setRating(Float.parseFloat(resultObjBean.getStarlevel()));
            tvPinglunCount.setText(resultObjBean.getComment_count() + "人评论");
            tvSellCount.setText("已售" + resultObjBean.getSales() + "单");
            tvShopAdress.setText(resultObjBean.getShopaddressdetail());
            tvDistance.setText("距您" + resultObjBean.getDistance());
            // Reassigning the field keeps orderList pointing at the list the adapter now shows.
            orderList = resultObjBean.getGoodsspec();
            orderDetailsAdapter.updateData(orderList);
            //包装费
            tvBaozhuangFee.setText("¥"+resultObjBean.getPackfee());
            //配送费
            tvPeiSongFee.setText("¥"+resultObjBean.getShippingfee());
            //共计
            tvGongJi.setText("¥"+resultObjBean.getTopay());
            // Hidden by default here and shown again only in the status 6 branch, which is the
            // only status that offers rider tracking.
            tvQiShouWeiZhi.setVisibility(View.GONE);
            // Each status picks which buttons show, their labels and the status image. Status 2
            // alone shows the pay button, starts the balance fetch the payment popup needs, and
            // hides the status strip. Statuses 3 and 4 offer cancellation, 5 offers a refund, 6
            // offers a refund plus confirming receipt, and 7 offers rating.
            if (status == 2) {
                getMyBalance();
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("立即支付");
                llOrderStatus.setVisibility(View.GONE);
            } else if (status == 3) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("我要退单");
                llOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_jiedan);
            } else if (status == 4) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("我要退单");
                llOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_jiedan);
            } else if (status == 5) {
                btnCancel.setText("申请退款");
                btnCancel.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_quhuo);
            } else if (status == 6) {
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setText("申请退款");
                btnSubmit.setText("确认收货");
                tvQiShouWeiZhi.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_songhuo);
            } else if (status == 7) {
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("评价一下");
                llOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_finish);
            }
            // These two checks run after the status branches, so they override them. An order
            // already commented on loses the submit button, and any refundstatus other than "0"
            // hides the cancel or refund button.
            if ("1".equals(resultObjBean.getIscomment())) {
                btnSubmit.setVisibility(View.GONE);
            }
            if (!"0".equals(resultObjBean.getRefundstatus())){
                btnCancel.setVisibility(View.GONE);
            }
            tvXiadanTime.setText(resultObjBean.getCreate_date());
            // An empty payment time is shown as "未付款" rather than as blank text.
            if (CommonUtil.isEmpty(resultObjBean.getPaytime())){
                tvFukuanTime.setText("未付款");
            }else {
                tvFukuanTime.setText(resultObjBean.getPaytime());
            }
            tvDingdanhao.setText(resultObjBean.getOrderid());
            tvShoujihao.setText(resultObjBean.getUserphone());
        }
    }

    /**
     * Adds to the subscription container created by getShopOrderDetail. It is called only from
     * updataUI, so that container already exists.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        // The balance stays a string. addView shows it as it is, and the pay
                        // listener parses it with Double.parseDouble. Until this response arrives
                        // it keeps its default of "0.00".
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * Called from onPopWindowClickListener after the keypad popup was created in setPay, so
     * menuWindow is set by the time this response is handled.
     */
    private void goBalancePay(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            JSONObject object = new JSONObject(str);
                            // The resultCode decides the outcome. "000" closes the keypad, shows a
                            // toast and finishes. "457" closes the keypad and opens a
                            // non-cancelable dialog that leads to SetPayPwdActivity. Any other
                            // code clears the entered password so the user can retry, and shows
                            // the server message.
                            if ("000".equals(object.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                finish();
                            } else if ("457".equals(object.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(HaveRider_OrderDetails_Activity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                // Back presses and outside touches are both blocked, so the
                                // dialog's single button is the only way to leave it.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true).btnNum(1).btnText("确定").content(object.get("message").toString()+"去设置？").contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn)
                                        .show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Intent intent = new Intent(HaveRider_OrderDetails_Activity.this, SetPayPwdActivity.class);
                                        startActivity(intent);
                                        // The order screen finishes after opening the password
                                        // screen, so the user returns to the previous screen
                                        // rather than to this order.
                                        finish();
                                    }
                                });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(object.get("message").toString());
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
     * 微信支付订单确认
     */
    private void mailPayWx(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            String string = responseBody.string();
                            // An empty object that gets filled with the six fields JPay's toWxPay
                            // expects, copied from the server's resultObj. The server response is
                            // parsed separately on the next line.
                            JSONObject object = new JSONObject();
                            if (!"".equals(new JSONObject(string).get("resultObj").toString())) {
                                // The parsed model is kept in the chongZhiWxM field, not in a
                                // local variable.
                                chongZhiWxM = new Gson().fromJson(string, ChongZhiWxM.class);
                                object.put("appId", chongZhiWxM.getResultObj().getAppid());
                                object.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                object.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                object.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                object.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                object.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(HaveRider_OrderDetails_Activity.this).toWxPay(object.toString(), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        // Only a successful payment closes the screen. An error or
                                        // a cancel just shows a toast and leaves the order open.
                                        finish();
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
                                    public void onUUPay(String data, String s1, String s2) {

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
     * 支付宝订单确认
     */
    private void mailPayAli(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            String string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            if (!"".equals(object.get("resultObj").toString())) {
                                // getString returns resultObj as text, which is parsed again so
                                // its orderString can be read and handed unchanged to toAliPay.
                                JSONObject object1 = new JSONObject(object.getString("resultObj"));
                                JPay.getIntance(HaveRider_OrderDetails_Activity.this).toAliPay(object1.getString("orderString"), new JPay.JPayListener() {

                                    @Override
                                    public void onPaySuccess() {
                                        finish();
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
                                    public void onUUPay(String data, String s1, String s2) {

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

    @OnClick({R.id.iv_playPhone, R.id.btn_Cancel, R.id.btn_submit, R.id.tv_QiShouWeiZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_playPhone:
                if (TextUtils.isEmpty(phone)) {
                    showToast("该商铺没有电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.btn_Cancel:
                shopHasRiderTK();
                break;
            case R.id.btn_submit:
                // The submit button does different things by status. Status 2 opens the payment
                // popup, 6 confirms receipt, and 7 opens the rating screen. Any other status does
                // nothing.
                if (status == 2) {
                    // The popup is inflated fresh on each tap, so the balance and the default
                    // selection (balance pay) are reset every time.
                    popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, -1);
                } else if (status == 6) {
                    comfirmReceive(orderid);
                } else if (status == 7) {
                    Intent intent = new Intent(this, Order_PingJia_Activity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("isnotice", orderhomepageBean.getIsnotice());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_QiShouWeiZhi:
                Intent intent = new Intent(this, Order_Rider_LocationActivity.class);
                // The order id is sent under the key "shoporderid", which is the same key the
                // detail request uses.
                intent.putExtra("shoporderid", orderid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 根据订单状态进行不同的退订操作
     */
    private void shopHasRiderTK() {
        // Statuses 3 and 4 send a cancel request directly. Statuses 5 and 6 open the refund form
        // instead. Any other status ignores the tap.
        switch (status) {
            case 3:
            case 4:
                //骑手已接单  取消申请
                cancelShopOrderRiderBe();
                break;
            case 5:
            case 6:
                startToTuiKuanActivity();
                break;
        }
    }

    private void startToTuiKuanActivity() {
        Intent intent = new Intent(this, Order_ShenQingTuiKuan_Activity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("shopid", shopid);
        intent.putExtra("orderType", type);
        // orderDetailBean is set only by the detail request, which runs only for type 2. That is
        // why the bean is attached only in that case.
        if (type == 2) {
            intent.putExtra("data", orderDetailBean);
        }
        startActivity(intent);
        finish();
    }


    //骑手已接单时取消申请 退单
    private void cancelShopOrderRiderBe() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // Like getShopOrderDetail, this replaces the shared service and subscription container
        // before adding its request.
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.cancelShopOrderRiderBe(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("请求出问题了" + e.toString());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String string = responseBody.string();
                            // Only resultCode "000" finishes the screen. Any other code closes the
                            // wait dialog and leaves the screen unchanged, without a message.
                            if ("000".equals(new JSONObject(string).getString("resultCode"))) {
                                showToast("退单成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    //用户确认收货
    private void comfirmReceive(String orderid) {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.comfirmReceive(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("请求出问题了" + e.toString());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            if ("000".equals(object.getString("resultCode"))) {
                                showToast("确认收货成功");
                                // After a successful confirmation, type 2 orders go on to the
                                // rating screen. For any type, the current screen finishes.
                                if (type == 2) {
                                    Intent intent = new Intent(HaveRider_OrderDetails_Activity.this, Order_PingJia_Activity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("isnotice", orderhomepageBean.getIsnotice());
                                    startActivity(intent);
                                }
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 充值pop
     */
    private PopupWindow popChongZhi;

    //充值金额
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = view.findViewById(R.id.tv_yuE);
        // The balance text is fixed when the popup is inflated. If getMyBalance has not answered
        // yet, it shows the default "0.00".
        tv_yuE.setText(myBalance + "元");
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        iv_weixin = view.findViewById(R.id.iv_weixin);
        iv_lingqian = view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        // Each new popup starts with balance pay selected: its icon is shown and payFlag is reset
        // to 0, whatever was chosen last time.
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return view;
    }

    /**
     * 充值金额的点击listener
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                break;
            case R.id.ll_lingqian:
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin:
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            case R.id.ll_bank_card:
                // The bank choice leaves no check icon shown. It closes the payment popup before
                // opening the bank popup, so the two popups never show at the same time.
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            case R.id.btn_pay:
                //点击支付
                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                if (this.payFlag == 0) {
                    // The total is read back from tvGongJi with its leading "¥" removed. For
                    // example, a balance of "20.00" against "¥25.50" compares 20.0 < 25.5, so the
                    // toast shows and no keypad opens.
                    String substring = tvGongJi.getText().toString().substring(1);
                    // Both strings must be numeric, or Double.parseDouble throws
                    // NumberFormatException.
                    if (Double.parseDouble(this.myBalance) < Double.parseDouble(substring)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (this.payFlag == 1) {
                    // The map holds only the order id. The server works out the amount for both
                    // JPay flows.
                    mailPayWx(map);
                } else if (this.payFlag == 2) {
                    mailPayAli(map);
                }
                // The popup closes after any pay tap, including when the balance is too low.
                popChongZhi.dismiss();
                break;
        }
    };

    /**
     * 描述：选择的图片 那一个为可见
     */
    public void setVisible() {
        // Hides all three check icons. Callers then show the chosen icon, so at most one is
        // visible.
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Holds the last parsed response from mailPayWx.
     */
    ChongZhiWxM chongZhiWxM;

    /**********************银行卡支付**********************/
    private PopupWindow popBank;

    public void addBankPop() {
        // The bank popup is centred, while the payment popup sits at the bottom.
        popBank = addGravityPop(setBankView(), Gravity.CENTER, -1);
    }

    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = view.findViewById(R.id.rv_bank);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(layoutManager);
        // The adapter receives the bankMList field itself. Its item click handler changes that
        // same list, so the checks shown stay in step with the data.
        BankAdapter bankAdapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        rv_bank.setAdapter(bankAdapter);
        return view;
    }

    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    break;
                case R.id.btn_pay:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    // The pay button only closes the bank popup and shows this toast. No request
                    // is sent from this listener.
                    showToast("支付成功");
                    //点击银行卡支付
                    break;
            }
        }
    };

    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Each call appends three entries to the same field without clearing it. Opening the bank
     * popup a second time therefore lists six cards.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    /**
     * An inner class, so that its click handler can reach the enclosing bankMList.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {

        public BankAdapter(int layoutResId, @Nullable List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                // For BaseQuickAdapter's setGone, true means visible and false means gone. So only
                // the checked card shows its iv_show icon.
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }
            helper.itemView.setOnClickListener(view -> {
                // Clears every check before setting this one, which keeps at most one card
                // selected. notifyDataSetChanged then redraws every row with the new state.
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Which payment path the pay button takes: 0 for balance, 1 for mailPayWx, 2 for mailPayAli, 3
     * for the bank popup. It is set by addView and the payment listener.
     */
    private int payFlag;
    //余额
    String myBalance = "0.00";
    /**
     * The password keypad popup. It is created in setPay, then dismissed or cleared by
     * goBalancePay and onForgetPasswordClickListener.
     */
    private SelectPopupWindow menuWindow;
    private Request<String> mRequest;

    @Override
    public void onForgetPasswordClickListener() {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        startActivity(intent);
        // The keypad closes and the order screen finishes as soon as the password screen opens, so
        // paying again means reopening the order.
        menuWindow.dismiss();
        finish();
    }

    /**
     * 支付
     */
    public void setPay() {
        //实例化SelectPopupWindow
        menuWindow = new SelectPopupWindow(this, HaveRider_OrderDetails_Activity.this,  "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                // Closing the keypad with its close icon finishes the whole order screen, not just
                // the keypad.
                finish();
            }
        });
        // getWindowVisibleDisplayFrame fills outRect with the visible part of the window. The gap
        // between the decor view's height and outRect.bottom is the covered strip at the bottom.
        // For example, a height of 1920 with a visible bottom at 1800 gives an offset of 120,
        // which lifts the keypad above that strip.
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int mHeight = getWindow().getDecorView().getHeight();
        //显示窗口
        menuWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, mHeight - outRect.bottom);
    }

    @Override
    public void onPopWindowClickListener(String psw, boolean isShow) {
        //密码输入完成后进行余额支付
        if (isShow) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            map.put("paypassword", Md5Util.md5Encode(psw));
            goBalancePay(map);
        }
    }

}
