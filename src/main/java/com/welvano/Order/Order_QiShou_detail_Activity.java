/*
 * onCreate binds the views and sets up the goods list. It then takes the order id and type from
 * the list row passed as "orderData" and asks getShopOrder for the full detail. When a non-empty
 * resultObj arrives, it is kept in orderDetailBean, and updataUI fills the views, derives the
 * integer status and decides which blocks and buttons show. Clicks do nothing until that detail
 * exists. The pin icons open a map app at the shop or the buyer point, and the commit button sends
 * riderConfirmGet only for status 4 or 5, closing the screen when the result code is "000".
 */
package com.welvano.Order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.OrderListM;
import com.welvano.Order.adapter.OrderDetailsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rider's view of one order from the rider order hall ("orderData" is the list row). It shows
 * where to collect and where to deliver, the goods, the rider's income and, while the goods wait
 * to be collected (status 4 or 5), lets the rider confirm the pickup.
 */
public class Order_QiShou_detail_Activity extends BaseActivity {
    @BindView(R.id.tv_BenDanShouRu)
    TextView tvBenDanShouRu;
    @BindView(R.id.tv_NeedTime)
    TextView tvNeedTime;
    @BindView(R.id.tv_nameShop)
    TextView tvNameShop;
    @BindView(R.id.tv_address_shop)
    TextView tvAddressShop;
    @BindView(R.id.tv_PhoneShop)
    TextView tvPhoneShop;
    @BindView(R.id.iv_map_shop)
    ImageView ivMapShop;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_nameBuy)
    TextView tvNameBuy;
    @BindView(R.id.tv_address_buy)
    TextView tvAddressBuy;
    @BindView(R.id.tv_PhoneBuy)
    TextView tvPhoneBuy;
    @BindView(R.id.iv_map_Buy)
    ImageView ivMapBuy;
    @BindView(R.id.ll_orderDetail)
    LinearLayout llOrderDetail;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.tv_ShiFuFee)
    TextView tvShiFuFee;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_YuJiTime)
    TextView tvYuJiTime;
    @BindView(R.id.ll_ShiJiTime)
    LinearLayout llShiJiTime;
    @BindView(R.id.tv_ShiJiTime)
    TextView tvShiJiTime;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.tv_AddSendPrice)
    TextView tvAddSendPrice;
    @BindView(R.id.tv_PingTaiPTFee)
    TextView tvPingTaiPTFee;
    @BindView(R.id.tv_BuTieFee)
    TextView tvBuTieFee;
    @BindView(R.id.tv_subsidyreason)
    TextView tvSubsidyreason;
    @BindView(R.id.tv_nightsubsidymoney)
    TextView tvNightsubsidymoney;
    @BindView(R.id.tv_AllFee)
    TextView tvAllFee;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Starts empty and is handed to the adapter in initView; updataUI later swaps in the server's
     * list and passes it through updateData.
     */
    private ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> goodsList = new ArrayList<>();
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Null until the detail loads; onViewClicked returns early while it is null.
     */
    private OrderDetailM.ResultObjBean orderDetailBean;
    private String orderid;
    /**
     * Parsed from orderstatus in updataUI. Until then it is 0, which matches neither the breakdown
     * case nor the pickup case.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qishou_detail);
        ButterKnife.bind(this);
        changeTitle("订单详情", true);
        initView();
        // Callers must put the list row under "orderData"; getOrderid is called on it with no null
        // check.
        OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean =
                (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        orderid = orderhomepageBean.getOrderid();
        // The type from the list row is forwarded unchanged to the detail request.
        getShopOrderDetail(orderhomepageBean.getType());
    }

    @Override
    public void initView() {
        // The adapter is built over the still-empty goodsList, so the list shows nothing until
        // updateData supplies the goods.
        orderDetailsAdapter = new OrderDetailsAdapter(this, R.layout.item_order_details, goodsList);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(orderDetailsAdapter);
    }

    @OnClick({R.id.iv_map_shop, R.id.iv_map_Buy, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Taps are ignored before the detail loads, and after a load that failed or returned no
        // detail.
        if (orderDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_map_shop:
                showOnMap(orderDetailBean.getShoplatitude(), orderDetailBean.getShoplongitude());
                break;
            case R.id.iv_map_Buy:
                showOnMap(orderDetailBean.getDestinationlatitude(), orderDetailBean.getDestinationlongitude());
                break;
            case R.id.btn_commit:
                // This repeats the visibility rule in updataUI, so a tap can confirm pickup only
                // while the goods wait to be collected; any other status does nothing.
                if (status == 4 || status == 5) {
                    riderConfirmGet();
                }
                break;
        }
    }

    /**
     * Opens the point in whatever map app the device has.
     */
    private void showOnMap(String lat, String lng) {
        // A missing coordinate opens no map at all, rather than building a geo URI with an empty
        // part.
        if (CommonUtil.isEmpty(lat) || CommonUtil.isEmpty(lng)) {
            return;
        }
        // The point is used both as the map centre and as the query, so the map app drops a pin
        // there; for 30.1 and 120.2 the URI reads geo:30.1,120.2?q=30.1,120.2.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        // resolveActivity returns null when no installed app handles the intent. Checking first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("您尚未安装地图");
        }
    }

    private void getShopOrderDetail(String type) {
        waitDialog.show();
        Map<String, String> map = new HashMap<>();
        // The order id goes out as shoporderid here, while riderConfirmGet sends the same id as
        // orderid.
        map.put("shoporderid", orderid);
        // The position is read from Constans when the request is built.
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("type", type);
        mCompositeSubscription.add(retrofitService.getShopOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                        showToast("请求出问题了" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            // The body is read once into a string, because a ResponseBody can be
                            // consumed only once, and the same text feeds both JSONObject and
                            // Gson.
                            String string = responseBody.string();
                            // An empty-string resultObj means there is no detail.
                            if (!"".equals(new JSONObject(string).get("resultObj"))) {
                                // Gson parses the whole reply into OrderDetailM, and only its
                                // resultObj is kept.
                                orderDetailBean = new Gson().fromJson(string, OrderDetailM.class).getResultObj();
                                // updataUI reads orderDetailBean rather than taking a parameter,
                                // so the field must be set first.
                                updataUI();
                            }
                        } catch (IOException e) {
                            // Read and parse failures are only logged; the wait dialog has already
                            // been dismissed above, and the screen keeps its defaults.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 骑手确认取货
     */
    private void riderConfirmGet() {
        // The button is disabled before the request so repeated taps cannot send duplicate
        // confirmations; both onNext and onError enable it again.
        btnCommit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.riderConfirmGet(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        btnCommit.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        btnCommit.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only the result code "000" counts as success; any other code shows
                            // the server's message and keeps the screen open.
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("确认取货成功");
                                // The screen closes right after the success toast.
                                finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private void updataUI() {
        OrderDetailM.ResultObjBean bean = orderDetailBean;
        // orderstatus must be an integer string such as "4"; the parsed value decides the income
        // breakdown and the pickup button below.
        status = Integer.parseInt(bean.getOrderstatus());
        tvBenDanShouRu.setText("¥" + bean.getRidertotalmoney());
        tvNeedTime.setText(bean.getAsksendtime());
        tvNameShop.setText(bean.getShopname());
        tvAddressShop.setText(bean.getShopaddressdetail());
        tvPhoneShop.setText(bean.getShopphone());
        tvDistance.setText(bean.getDistance());
        tvNameBuy.setText(bean.getConsignee());
        tvAddressBuy.setText(bean.getUseraddressdetail());
        tvPhoneBuy.setText(bean.getUserphone());
        // A null or empty goods list hides the whole goods block instead of showing an empty list.
        if (bean.getGoodsspec() == null || bean.getGoodsspec().isEmpty()) {
            llOrderDetail.setVisibility(View.GONE);
        } else {
            // The field is replaced as well as the adapter's data, so goodsList always points at
            // the list last shown.
            goodsList = bean.getGoodsspec();
            orderDetailsAdapter.updateData(goodsList);
            llOrderDetail.setVisibility(View.VISIBLE);
        }
        tvTotalFee.setText("¥" + bean.getGoodsmoney());
        tvShiFuFee.setText("¥" + bean.getTopay());
        tvOrderNo.setText(bean.getOrderid());
        tvYuJiTime.setText(bean.getUsersendtime());
        // The actual-time row appears only when a success time exists; otherwise it is hidden
        // rather than left blank.
        if (CommonUtil.isEmpty(bean.getOrdersuccesstime())) {
            llShiJiTime.setVisibility(View.GONE);
        } else {
            tvShiJiTime.setText(bean.getOrdersuccesstime());
            llShiJiTime.setVisibility(View.VISIBLE);
        }
        // The income breakdown is shown once the order is done (status 7).
        if (status == 7) {
            // Each amount is shown as received with a ¥ prefix; nothing is added up here, and the
            // total also comes straight from ridertotalmoney.
            tvPeiSongFee.setText("¥" + bean.getShippingfee());
            tvAddSendPrice.setText("¥" + bean.getUsersendprice());
            tvPingTaiPTFee.setText("¥" + bean.getBuzhumoney());
            tvBuTieFee.setText("¥" + bean.getSubsidymoney());
            tvSubsidyreason.setText(bean.getSubsidyreason());
            tvNightsubsidymoney.setText("¥" + bean.getNightsubsidymoney());
            tvAllFee.setText("¥" + bean.getRidertotalmoney());
            llFinish.setVisibility(View.VISIBLE);
        } else {
            llFinish.setVisibility(View.GONE);
        }
        // Pickup is offered only for status 4 or 5, the same pair that onViewClicked checks before
        // it sends the request.
        if (status == 4 || status == 5) {
            btnCommit.setText("确认取货");
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            btnCommit.setVisibility(View.GONE);
        }
    }
}
