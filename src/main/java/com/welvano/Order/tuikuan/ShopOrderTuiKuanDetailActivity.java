/*
 * Shows the refund details of one shop order. onCreate binds the views, sets up the goods list and
 * reads the order id from the intent, then getBusinessOrderDetail fetches the order off the main
 * thread. On a "000" result code, updataUI writes the response into the text views, fills the list
 * shared with the goods adapter and decides which time rows to show. The status branches in
 * updataUI first make rows visible, and the empty-value checks after them hide any row whose time
 * is missing, so that order must be kept. The buyer phone and contact views open the dialer with
 * the phone stored by updataUI.
 */
package com.welvano.Order.tuikuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.Order.adapter.OrderGoodsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopOrderTuiKuanDetailActivity extends BaseActivity {


    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    @BindView(R.id.tv_tuiKuanFee)
    TextView tvTuiKuanFee;
    @BindView(R.id.tv_tuiKuanYuanYin)
    TextView tvTuiKuanYuanYin;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_shenqingTuiKuanTime)
    TextView tvShenqingTuiKuanTime;
    @BindView(R.id.ll_shenqingTuiKuanTime)
    LinearLayout llShenqingTuiKuanTime;
    @BindView(R.id.tv_TuikuanTime)
    TextView tvTuikuanTime;
    @BindView(R.id.ll_TuikuanTime)
    LinearLayout llTuikuanTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_tiShi)
    TextView tvTiShi;
    @BindView(R.id.tv_peiSongAddress)
    TextView tvPeiSongAddress;
    @BindView(R.id.ll_peiSongAddress)
    LinearLayout llPeiSongAddress;
    @BindView(R.id.tv_jieDanTime)
    TextView tvJieDanTime;
    @BindView(R.id.ll_jieDanTime)
    LinearLayout llJieDanTime;
    @BindView(R.id.tv_peiSongTime)
    TextView tvPeiSongTime;
    @BindView(R.id.ll_peiSongTime)
    LinearLayout llPeiSongTime;
    @BindView(R.id.ll_tiShi)
    LinearLayout llTiShi;
    /**
     * Rows of the goods list. initView hands this same list to the adapter, and updataUI appends
     * the response goods to it before notifying the adapter.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();

    /**
     * Last response received; updataUI reads it, so it must be set before that call.
     */
    private ShopOrderDetail shopOrderDetail;

    private String orderid = "";

    /**
     * Order status code from the last response; only "3", "5" and "6" pick a label and row set in
     * updataUI.
     */
    private String orderStutes = "";
    /**
     * Starts empty, so a click before the response arrives shows the no-phone toast instead of
     * dialing.
     */
    private String customerPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder_tuikuan_detail);

        // Binding must come before initView, which uses rlOrderGoods.
        ButterKnife.bind(this);
        changeTitle("退款详情", true);
        initView();
        // Read before the request, since getBusinessOrderDetail sends it as the orderId parameter.
        orderid = getIntent().getStringExtra("orderid");
        getBusinessOrderDetail();

    }

    @OnClick({R.id.tv_buyerPhone, R.id.btn_commit, R.id.tv_lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buyerPhone:
            case R.id.tv_lianxi:
                // Empty until updataUI has run, or when the response carries no phone.
                if (TextUtils.isEmpty(customerPhone)) {
                    showToast("该买家没有电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone)));
                break;
            case R.id.btn_commit:
                // The bottom button only closes this screen.
                finish();
                break;

        }
    }

    @Override
    public void initView() {
        super.initView();
        /**商品列表*/
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mData, this);
        rlOrderGoods.setAdapter(orderGoodsAdapter);
    }

    /**
     * 获取订单详情
     */
    private void getBusinessOrderDetail() {
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> parmsMap = new HashMap<>();
        parmsMap.put("orderId", orderid);
        // The call runs on the io scheduler and delivers on the main thread, so onNext may touch
        // views; the subscription is kept in mCompositeSubscription. onError does nothing, so the
        // screen keeps its layout defaults.
        mCompositeSubscription.add(retrofitService.getBusinessOrderDetail(heardsMap, parmsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopOrderDetail shopOrderDetai) {
                        shopOrderDetail = shopOrderDetai;
                        // Only "000" counts as success; any other code shows the server message
                        // and leaves the views unfilled.
                        if (shopOrderDetail.getResultCode().equals("000")) {
                            updataUI();
                        } else {
                            showToast(shopOrderDetail.getMessage());
                        }
                    }
                }));
    }

    /**
     * 更新
     */
    private void updataUI() {
        ShopOrderDetail.ResultObjBean resultObj = shopOrderDetail.getResultObj();
        orderStutes = resultObj.getOrderStatus();
        customerPhone = resultObj.getCustomerPhone();
        /**未接单*/
        if (orderStutes.equals("3")) {
            tvOrderStatus.setText("未接单");
            if (resultObj.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);

            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
            }
            /**已接单*/
        } else if (orderStutes.equals("5")) {
            tvOrderStatus.setText("已接单");
            llJieDanTime.setVisibility(View.VISIBLE);
            if (resultObj.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);

            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
            }
            /**配送中*/
        } else if (orderStutes.equals("6")) {
            tvOrderStatus.setText("配送中");
            llJieDanTime.setVisibility(View.VISIBLE);
            llPeiSongTime.setVisibility(View.VISIBLE);
            if (resultObj.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);

            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
            }

        }
        // Appends to the list rather than replacing it; getBusinessOrderDetail runs once from
        // onCreate, so the list is filled once per screen.
        mData.addAll(resultObj.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        /**提示*/
        tvTiShi.setText(resultObj.getRefundRemark());
        /**退款原因*/
        tvTuiKuanYuanYin.setText(resultObj.getRefundReason());
        /**退款费用*/
        tvTuiKuanFee.setText(resultObj.getRefundMoney());
        /**买家姓名*/
        tvBuyerName.setText(resultObj.getCustomername());
        /**买家电话*/
        tvBuyerPhone.setText(resultObj.getCustomerPhone());
        /**配送地址*/
        tvPeiSongAddress.setText(resultObj.getCustomerAddress());
        /**订单编号*/
        tvOrderNumber.setText(resultObj.getOrderId());
        /**下单时间*/
        tvXiadanTime.setText(resultObj.getSubOrderTime());
        /**支付时间*/
        tvPayTime.setText(resultObj.getPayOrderTime());
        /**接单时间*/
        tvJieDanTime.setText(resultObj.getConfirmOrderTime());
        /**配送时间*/
        tvPeiSongTime.setText(resultObj.getRiderSendOrderTime());
        /**申请退款时间*/
        tvShenqingTuiKuanTime.setText(resultObj.getBackOrderBeginTime());
        /**退款时间*/
        tvTuikuanTime.setText(resultObj.getBackOrderEndTime());

        // These checks run after the status branches: a row made visible above is hidden again
        // when its value is empty. A row therefore ends up shown only when its status branch shows
        // it and its value is non-empty.
        if (CommonUtil.isEmpty(resultObj.getRefundRemark())) {
            llTiShi.setVisibility(View.GONE);
        }

        if (CommonUtil.isEmpty(resultObj.getCustomerAddress())) {
            llPeiSongAddress.setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(resultObj.getConfirmOrderTime())) {
            llJieDanTime.setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(resultObj.getRiderSendOrderTime())) {
            llPeiSongTime.setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(resultObj.getBackOrderBeginTime())) {
            llShenqingTuiKuanTime.setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(resultObj.getBackOrderEndTime())) {
            llTuikuanTime.setVisibility(View.GONE);
        }

    }
}
