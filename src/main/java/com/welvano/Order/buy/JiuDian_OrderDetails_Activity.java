/*
 * Loads one booking-style order (shop, goods lines, stay dates and guests) from the server and
 * shows it, with one action button whose meaning depends on the order status. onCreate reads an
 * order summary from the intent, takes its status, order id and shop id, then calls
 * getShopOrderDetail, which posts the order id, the stored coordinates and type "2". Its onNext
 * parses the reply with Gson and hands it to updataUI, which fills the views and overwrites status
 * with the server value. onViewClicked then branches on that status: it cancels at once, asks for
 * confirmation before cancelling, or opens the rating screen. Each request replaces the inherited
 * retrofitService and mCompositeSubscription fields and keeps waitDialog up until onNext or
 * onError dismisses it.
 */
package com.welvano.Order.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderDetail_For_JiuDianM;
import com.welvano.Model.OrderListM;
import com.welvano.Order.Order_PingJia_Activity;
import com.welvano.Order.adapter.JiuDian_OrderDetailsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * ================================================
 * 订单详情页面
 * ================================================
 */

public class JiuDian_OrderDetails_Activity extends BaseActivity {
    @BindView(R.id.tv_order_status1)
    TextView tvOrderStatus1;
    @BindView(R.id.tv_order_status2)
    TextView tvOrderStatus2;
    @BindView(R.id.tv_order_status3)
    TextView tvOrderStatus3;
    @BindView(R.id.tv_jiaoyima)
    TextView tvJiaoyima;
    @BindView(R.id.iv_erweima1)
    ImageView ivErweima;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;
    @BindView(R.id.iv_playPhone)
    ImageView ivPlayPhone;
    @BindView(R.id.rv_order_dishes)
    RecyclerView rvOrderDishes;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.view_header)
    View viewHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ruZhuTime)
    TextView tvRuZhuTime;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_yuDingTime)
    TextView tvYuDingTime;
    @BindView(R.id.ll_yuDingTime)
    AutoLinearLayout llYuDingTime;
    @BindView(R.id.tv_zuoWei)
    TextView tvZuoWei;
    @BindView(R.id.ll_ZuoWei)
    AutoLinearLayout llZuoWei;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.ll_jiaoyima)
    LinearLayout llJiaoyima;
    @BindView(R.id.ll_RuZhuRen)
    LinearLayout llRuZhuRen;

    /**
     * Shown when each request starts and dismissed in onNext or onError; onCompleted leaves it
     * alone.
     */
    WaitDialog waitDialog;
    OrderDetail_For_JiuDianM.ResultObjBean orderDetailBean;

    JiuDian_OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Starts empty so the adapter has a list before data arrives; updataUI later replaces this
     * reference with the server's goods list.
     */
    List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean> orderList = new ArrayList<>();
    /**
     * orderid keys the detail request, the cancel request and the rating screen's extra.
     */
    String orderid, shopid;
    /**
     * Filled from the detail reply; while it is null or empty, tapping the phone icon shows a
     * toast instead of dialing.
     */
    String phone;
    /**
     * Kept after onCreate so its isnotice value can be passed on to the rating screen.
     */
    OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;
    /**
     * Order state code; it is 0 until set, first from the intent summary and then from the server.
     * Only 4, 5 and 7 give the action button any effect.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiudian_buy_orderdetails_activity);
        ButterKnife.bind(this);
        initView();
        // The caller must put an OrderhomepageBean under "orderData"; the bean is dereferenced on
        // the next line.
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        // An empty status string skips parsing, so status stays 0 until the detail reply arrives;
        // a non-numeric value would throw NumberFormatException here.
        if (!"".equals(orderhomepageBean.getStatus())) {
            status = Integer.parseInt(orderhomepageBean.getStatus());
        }
        orderid = orderhomepageBean.getOrderid();
        shopid = orderhomepageBean.getShopid();
        getShopOrderDetail(orderid, "2");
    }

    @Override
    public void initView() {
        changeTitle("订单详情", true);
        waitDialog = new WaitDialog(this);

        // The adapter is attached before any data exists, so the list first shows as empty and is
        // refreshed through updateData.
        orderDetailsAdapter = new JiuDian_OrderDetailsAdapter(this, R.layout.item_order_details, orderList);
        rvOrderDishes.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDishes.setAdapter(orderDetailsAdapter);
    }


    private void getShopOrderDetail(String orderid, String type) {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // Each call stores a fresh container in the inherited field, so that field holds only the
        // latest request's subscription.
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("shoporderid", orderid);
        // The location goes with the order id; the distance in the reply is shown exactly as sent.
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("type", type);
        mCompositeSubscription.add(retrofitService.getShopOrder(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // turns out to be unreadable.
                        waitDialog.dismiss();
                        try {
                            // An OkHttp body can be read only once, so the string is kept and used
                            // for both the JSON check and the Gson parse.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // A reply whose resultObj is "" is ignored and the screen stays blank.
                            // A JSON null passes this check, Gson then yields a null result, and
                            // updataUI returns early. A missing key makes get throw JSONException.
                            if (!"".equals(jsonObject.get("resultObj"))) {
                                OrderDetail_For_JiuDianM orderDetailM = new Gson().fromJson(json, OrderDetail_For_JiuDianM.class);
                                orderDetailBean = orderDetailM.getResultObj();
                                updataUI(orderDetailM);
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

    @SuppressLint("SetTextI18n")
    private void updataUI(OrderDetail_For_JiuDianM orderDetailM) {
        if (orderDetailM.getResultObj() == null) {
            return;
        }
        OrderDetail_For_JiuDianM.ResultObjBean orderBean = orderDetailM.getResultObj();
        // The server's status replaces the one from the list summary, so the button follows the
        // current state.
        status = Integer.parseInt(orderBean.getOrderstatus());
        phone = orderBean.getPhone();
        tvShopName.setText(orderBean.getShopname());
        tvShopAdress.setText(orderBean.getShopaddressdetail());
        tvDistance.setText(orderBean.getDistance());
        orderList = orderBean.getGoodsspec();
        orderDetailsAdapter.updateData(orderList);

        // Concatenating "" turns whatever getSubtime returns into a String before setText receives
        // it.
        tvZuoWei.setText(orderBean.getSubtime()+"");

        llGongjiFee.setVisibility(View.VISIBLE);
        tvGongJi.setText("¥" + orderBean.getTopay());
        //预定时间
        tvYuDingTime.setText(orderBean.getSubtime());
        String conusecode=orderBean.getConusecode();
        tvJiaoyima.setText(conusecode);
        // The QR code is drawn only when CommonUtil.isEmpty says a use code exists; otherwise the
        // image keeps whatever the layout shows.
        if (!CommonUtil.isEmpty(conusecode)) {
            //生成二维码
            Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap("liaoShang_B_" + conusecode, 480, 480);
            ivErweima.setImageBitmap(mBitmap);
        }

        // Status 4: first stage, the use-code block is hidden, and the button cancels at once.
        // Status 5: second stage, and the button opens the 20% penalty dialog. Status 7: third
        // stage, and the button opens the rating screen.
        if (status == 4) {
            llJiaoyima.setVisibility(View.GONE);
            // Exactly one of the three status views gets the pressed background, and the other two
            // get the normal one; for any other status all three keep their layout backgrounds.
            tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
            tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            btnCancel.setText("我要退单");
        } else if (status == 5) {
            tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
            tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            btnCancel.setText("申请退款");
        } else if (status == 7) {
            tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
            tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
            // Shown so that an unrated order can be rated. The checks below may hide it again.
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("评价一下");
        }
        // This check and the next run after the status branch, whatever the status. They can only
        // hide the button; for statuses 4 and 5, nothing here makes it visible.
        if ("1".equals(orderBean.getIscomment())) {
            //已评价的话不再显示评价按钮
            btnCancel.setVisibility(View.GONE);
        }
        // A null refundstatus also differs from "0", so it hides the button as well.
        if (!"0".equals(orderBean.getRefundstatus())) {
            //不是可申请退款
            btnCancel.setVisibility(View.GONE);
        }
        tvXiadanTime.setText(orderBean.getCreate_date());
        // When CommonUtil.isEmpty reports the pay time empty, a not-paid label is shown in its
        // place.
        if(CommonUtil.isEmpty(orderBean.getPaytime())){
            tvFukuanTime.setText("未付款");
        }else {
            tvFukuanTime.setText(orderBean.getPaytime());
        }
        tvDingdanhao.setText(orderBean.getOrderid());
        // orderList is now the server list, and this line and the next ones read its first entry,
        // so the reply needs at least one goods entry.
        tvPhone.setText(orderList.get(0).getStayPhone());
        // Builds "<stayDay>  入住  <leaveDay>  离店", with two spaces on each side of both labels.
        tvRuZhuTime.setText(orderBean.getGoodsspec().get(0).getStayDay()+"  入住  "+orderBean.getGoodsspec().get(0).getLeaveDay()+"  离店");
        //展示入住信息
        List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean.CheckInfoArrayBean> checkInfoArray = orderBean.getGoodsspec().get(0).getCheckInfoArray();
        if(checkInfoArray.size()>0){
            for (int i=0;i<checkInfoArray.size();i++){
                // Each guest gets one horizontal row: a label with the 1-based index, a 40-pixel
                // empty spacer, then the name. With two guests the labels read 入住人1 and 入住人2. Rows
                // are appended without clearing the container first.
                LinearLayout linearLayout=new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tv=new TextView(this);
                tv.setText("入住人"+(i+1));
                linearLayout.addView(tv);

                TextView tv1=new TextView(this);
                tv1.setWidth(40);
                linearLayout.addView(tv1);
                TextView tv2=new TextView(this);
                tv2.setText(checkInfoArray.get(i).getName());
                linearLayout.addView(tv2);
                llRuZhuRen.addView(linearLayout);
            }
        }

    }

    @OnClick({R.id.btn_Cancel, R.id.iv_playPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                // Uses the status last set by updataUI, or the intent value if no detail has
                // loaded yet; status 4 cancels with no confirmation.
                if (status == 4) {
                    cancelShopOrderNoRider();
                } else if (status == 5) {
                    showDialogs();
                } else if (status == 7) {
                    Intent intent = new Intent(this, Order_PingJia_Activity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("isnotice",orderhomepageBean.getIsnotice());
                    startActivity(intent);
                    // Finishing after the rating screen starts means Back does not return to this
                    // detail.
                    finish();
                }
                break;
            case R.id.iv_playPhone:
                //拨打电话
                if (TextUtils.isEmpty(phone)) {
                    showToast("该商铺没有电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }

    /**
     * Confirmation before cancelling a status-5 order: the first listener only closes the dialog,
     * and the second closes it and sends the cancel request.
     */
    private void showDialogs() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false);
        dialog.content("\n" + "本次取消订单将要扣除20%违约金，\n" + "你还要退除该订单吗？")
                .style(1);
        dialog.show();
        // The listeners are set in the same main-thread pass as show, so they are in place before
        // any tap is handled.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        //  申请退款
                        cancelShopOrderNoRider();
                    }
                });
    }

    /**
     * Sends only the order id. It is reached directly for status 4 and through the confirmation
     * dialog for status 5.
     */
    private void cancelShopOrderNoRider() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.cancelShopOrderNoRider(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only resultCode "000" counts as success. Any other code just closes
                            // the wait dialog and stays on the screen with no message. A missing
                            // resultCode throws JSONException, which is caught and printed.
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("退单成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }
}
