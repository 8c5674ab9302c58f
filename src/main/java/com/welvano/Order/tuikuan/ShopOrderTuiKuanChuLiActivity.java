/*
 * Shows one shop order's refund request and lets the merchant approve it. onCreate reads the order
 * id from the launching intent and requests the order detail. On a "000" result, updataUI fills
 * the text views, the goods list and the visibility of the status and time rows, and records the
 * buyer phone used by the dial actions. Tapping the commit button disables it and posts the
 * approval. The reply or an error re-enables it, and a "000" reply closes the screen.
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

/**
 * 退款处理
 */
public class ShopOrderTuiKuanChuLiActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these view fields, so they must not be touched before it.
     * The ll_ fields are row containers that updataUI shows or hides, and the matching tv_ fields
     * hold their text.
     */
    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    @BindView(R.id.tv_tuiKuanFee)
    TextView tvTuiKuanFee;
    @BindView(R.id.tv_tiShi)
    TextView tvTiShi;
    @BindView(R.id.tv_tuiKuanYuanYin)
    TextView tvTuiKuanYuanYin;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_peiSongAddress)
    TextView tvPeiSongAddress;
    @BindView(R.id.ll_peiSongAddress)
    LinearLayout llPeiSongAddress;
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
    /**
     * Approval button. Its enabled state guards against sending the approval twice while a request
     * is in flight, and updataUI hides it once the refund is done.
     */
    @BindView(R.id.btn_commit)
    Button btnCommit;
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
     * Latest detail response. onNext assigns it just before calling updataUI, which reads it
     * without a null check.
     */
    private ShopOrderDetail shopOrderDetail;
    /**
     * The same list instance is handed to the adapter in initView, so updataUI appends to it and
     * notifies rather than replacing it. Each updataUI call adds the items again.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();
    /**
     * 订单id
     */
    private String orderid = "";
    private String orderStutes="";
    /**
     * Buyer phone used by the dial clicks. It stays empty until the detail loads, and a tap then
     * only shows a toast.
     */
    private String customerPhone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder_tuikuan_chuli);
        ButterKnife.bind(this);
        changeTitle("退款处理", true);
        initView();
        // Read after initView but before the request, because getBusinessOrderDetail puts this id
        // into its parameters. A missing extra leaves it null.
        orderid = getIntent().getStringExtra("orderid");
        getBusinessOrderDetail();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is bound to the still-empty mData here, so the later notifyDataSetChanged in
        // updataUI has an adapter to refresh.
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        OrderGoodsAdapter mAdapter = new OrderGoodsAdapter(mData, this);
        rlOrderGoods.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_commit,R.id.tv_buyerPhone,R.id.tv_lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://同意退款
                // Disabled before the request so repeated taps cannot send a second approval. Both
                // onError and onNext in confirmOrderBack turn it back on.
                btnCommit.setEnabled(false);
                confirmOrderBack();
                break;
            case R.id.tv_buyerPhone:
            case R.id.tv_lianxi:
                if(TextUtils.isEmpty(customerPhone)){
                    showToast("该买家没有电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone));
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取商家订单详情
     */
    private void getBusinessOrderDetail() {
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderid);

        // The request runs on the io scheduler and results arrive on the main thread, which onNext
        // needs because it updates views. The subscription is kept in mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getBusinessOrderDetail(heardsMap, paramsMap)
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
                    public void onNext(ShopOrderDetail shopOrderDetail_) {
                        shopOrderDetail = shopOrderDetail_;
                        // Only result code "000" counts as success. Any other code shows the
                        // server message and leaves the views untouched.
                        if (shopOrderDetail.getResultCode().equals("000")) {
                            updataUI();
                        } else {
                            showToast(shopOrderDetail.getMessage());
                        }
                    }
                }));
    }

    private void updataUI() {
        ShopOrderDetail.ResultObjBean resultObj = shopOrderDetail.getResultObj();
        orderStutes=resultObj.getOrderStatus();
        customerPhone=resultObj.getCustomerPhone();


        // All three status branches set a base status text, then let refund status "1" or "4"
        // override it; "4" also hides the commit button. Branches only show rows, and the
        // emptiness checks at the end do the hiding. Example: status "6" with refund "1" shows 退款中
        // and the accept, delivery and apply-time rows. Any other status sets no status text.
        if (orderStutes.equals("3")) {
            tvOrderStatus.setText("未接单");
            if (resultObj.getOrderRefundStatus().equals("1")) {//orderRefundStatus：1已申请退款、4已退款
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("5")) {//5—已接单
            tvOrderStatus.setText("已接单");
            llJieDanTime.setVisibility(View.VISIBLE);
            if (resultObj.getOrderRefundStatus().equals("1")) {//orderRefundStatus：1已申请退款、4已退款
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("6")) {//6—配送中
            tvOrderStatus.setText("配送中");
            llJieDanTime.setVisibility(View.VISIBLE);
            llPeiSongTime.setVisibility(View.VISIBLE);
            if (resultObj.getOrderRefundStatus().equals("1")) {//orderRefundStatus：1已申请退款、4已退款
                tvOrderStatus.setText("退款中");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
            } else if (resultObj.getOrderRefundStatus().equals("4")) {
                tvOrderStatus.setText("已退款");
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                llTuikuanTime.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
            }
        }

        mData.addAll(resultObj.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        tvTiShi.setText(resultObj.getRefundRemark());
        tvTuiKuanYuanYin.setText(resultObj.getRefundReason());
        tvTuiKuanFee.setText(resultObj.getRefundMoney());
        tvBuyerName.setText(resultObj.getCustomername());
        tvBuyerPhone.setText(resultObj.getCustomerPhone());
        tvPeiSongAddress.setText(resultObj.getCustomerAddress());
        tvOrderNumber.setText(resultObj.getOrderId());
        tvXiadanTime.setText(resultObj.getSubOrderTime());
        tvPayTime.setText(resultObj.getPayOrderTime());
        tvJieDanTime.setText(resultObj.getConfirmOrderTime());
        tvPeiSongTime.setText(resultObj.getRiderSendOrderTime());
        tvShenqingTuiKuanTime.setText(resultObj.getBackOrderBeginTime());
        tvTuikuanTime.setText(resultObj.getBackOrderEndTime());

        // These checks run after the status branches, so an empty value wins. For example, status
        // "5" with no confirm time ends with the accept row hidden even though its branch showed
        // it.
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

    private void confirmOrderBack() {
        Map<String, String> mapParams = new HashMap<>();
        // Only the order id is sent, and the headers are built fresh for this call instead of
        // reusing heardsMap.
        mapParams.put("orderid", orderid);

        mCompositeSubscription.add(retrofitService.confirmOrderBack(CommonUtil.getHeardsMap(this), mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled so the merchant can retry after a failed request.
                        btnCommit.setEnabled(true);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Re-enabled before parsing, so a read or parse failure below still
                            // leaves the button usable.
                            btnCommit.setEnabled(true);

                            // string() reads the whole body, which can be consumed only once, and
                            // throws IOException if the read fails.
                            String responseString = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                showToast("同意退款成功");
                                // finish() runs without setResult, so the launching screen gets no
                                // result back.
                                finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (IOException e) {
                            // Read and parse failures are only logged: the button is already
                            // enabled and no toast appears.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
