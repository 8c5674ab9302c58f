/*
 * Drives an in-store order's detail screen from one request. onCreate binds the views, sets up the
 * goods list, reads the "orderId" and optional "orderData" extras, then calls
 * getBusinessOrderDetail. A "000" reply reaches updataUI, which stores orderBean and conuseCode,
 * fills the goods list, and decides the status text and which of the pay button, after-sales
 * button and code panel are visible. It then lays out the code through showConsumptionCode.
 * onViewClicked ignores taps while orderBean is null, and the copy action reads the same
 * conuseCode field that the QR image was built from.
 */
package com.welvano.Order.buy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.OrderListM;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.Order.OrderPayActivity;
import com.welvano.Order.adapter.OrderGoodsAdapter;
import com.welvano.Order.tuikuan.ShopOrderShenQingTuiKuanActivity;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.View.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Buyer's view of one in-store shop order (the seller's side is ShopConsumptionSellerActivity).
 * It loads the order by "orderId" and shows the consumption code, as text and as a QR code, that
 * the seller enters to confirm consumption. The buyer can pay an unpaid order, ask for a refund or
 * after-sales, copy the code, call the shop and open the shop.
 */
public class ShopConsumptionActivity extends BaseActivity {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_orderStatus)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_xiaoFeiMa)
    LinearLayout llXiaoFeiMa;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_xiaoFei1)
    TextView tvXiaoFei1;
    @BindView(R.id.tv_xiaoFei2)
    TextView tvXiaoFei2;
    @BindView(R.id.tv_xiaoFei3)
    TextView tvXiaoFei3;
    @BindView(R.id.tv_tuiKuan)
    TextView tvTuiKuan;
    @BindView(R.id.tv_fuZhi)
    TextView tvFuZhi;
    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    @BindView(R.id.tv_youHui1)
    TextView tvYouHui1;
    @BindView(R.id.tv_youHui2)
    TextView tvYouHui2;
    @BindView(R.id.tv_youHui3)
    TextView tvYouHui3;
    @BindView(R.id.ll_manJian)
    LinearLayout llManJian;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.ll_payTime)
    LinearLayout llPayTime;
    @BindView(R.id.tv_jieDanTime)
    TextView tvJieDanTime;
    @BindView(R.id.ll_jieDanTime)
    LinearLayout llJieDanTime;
    @BindView(R.id.tv_orderFinishTime)
    TextView tvOrderFinishTime;
    @BindView(R.id.ll_orderFinishTime)
    LinearLayout llOrderFinishTime;
    @BindView(R.id.tv_shenqingTuiKuanTime)
    TextView tvShenqingTuiKuanTime;
    @BindView(R.id.ll_shenqingTuiKuanTime)
    LinearLayout llShenqingTuiKuanTime;
    @BindView(R.id.tv_wanChengTuiKuanTime)
    TextView tvWanChengTuiKuanTime;
    @BindView(R.id.ll_wanChengTuiKuanTime)
    LinearLayout llWanChengTuiKuanTime;
    @BindView(R.id.btn_toPay)
    Button btnToPay;
    @BindView(R.id.btn_TuiKuanOrShouHou)
    Button btnTuiKuanOrShouHou;
    /**
     * Goods rows of the order. They are appended once when the detail arrives; the detail is
     * requested only from onCreate.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();
    /**
     * Null until updataUI runs. onViewClicked reads the shop phone, address, total price and shop
     * name from it.
     */
    private ShopOrderDetail.ResultObjBean orderBean;
    /**
     * Set from the "orderId" extra in onCreate. It is used as the request key and passed on to the
     * pay and refund screens.
     */
    private String orderid = "";
    /**
     * Empty until the detail arrives and never null afterwards, because updataUI replaces a null
     * code with "". The substring calls in showConsumptionCode and the copy action rely on that.
     */
    private String conuseCode = "";
    // Only the order lists pass the list row ("orderData"), so the shop can be opened only from
    // there.
    private OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_consumption);
        // ButterKnife.bind must follow setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        changeTitle("到店·订单详情", true);
        // initView runs before the request starts, so the list already has its adapter when
        // updataUI notifies it.
        initView();
        orderid = getIntent().getStringExtra("orderId");
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        // Must run after orderid is read, because the request body is built from it.
        getBusinessOrderDetail();
    }

    @Override
    public void initView() {
        super.initView();
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rlOrderGoods.setAdapter(new OrderGoodsAdapter(mData, this));
    }

    @OnClick({R.id.tv_shopName, R.id.tv_shopAdress, R.id.img_phone, R.id.btn_toPay, R.id.tv_tuiKuan,
            R.id.tv_fuZhi, R.id.btn_TuiKuanOrShouHou})
    public void onViewClicked(View view) {
        // Nothing can be done before the detail has loaded.
        if (orderBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shopName:
                // The shop id and industry id come from the list row, not from orderBean, so
                // without the row this tap does nothing.
                if (orderhomepageBean != null) {
                    Intent intent = new Intent(this, WaiMai_ShopDetailsActivity.class);
                    intent.putExtra("shopid", orderhomepageBean.getShopid());
                    intent.putExtra("userindustry", orderhomepageBean.getIndustryid());
                    startActivity(intent);
                }
                break;
            case R.id.tv_shopAdress:
                showShopOnMap(orderBean.getShopAddress());
                break;
            case R.id.img_phone:
                if (TextUtils.isEmpty(orderBean.getShopPhone())) {
                    showToast("该商铺没有电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user places
                    // the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getShopPhone())));
                }
                break;
            case R.id.tv_fuZhi:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever conuseCode holds, which is "" if the server sent no code.
                // "conusecode" is only the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("conusecode", conuseCode));
                showToast("消费码已复制");
                break;
            case R.id.btn_toPay:
                Intent payIntent = new Intent(this, OrderPayActivity.class);
                payIntent.putExtra("orderId", orderid);
                payIntent.putExtra("goodsPrice", orderBean.getOrderPrice());
                payIntent.putExtra("shopName", orderBean.getShopName());
                startActivity(payIntent);
                // Closing this screen means that coming back from the pay screen does not land on
                // this detail with its old unpaid status.
                finish();
                break;
            // The text link and the button share one path to the refund screen. The button appears
            // only for status 7, while the link is always wired to this handler.
            case R.id.tv_tuiKuan:
            case R.id.btn_TuiKuanOrShouHou:
                // "1" is an in-store order: the refund screen shows no packing or delivery fee.
                Intent refundIntent = new Intent(this, ShopOrderShenQingTuiKuanActivity.class);
                refundIntent.putExtra("orderId", orderid);
                refundIntent.putExtra("orderType", "1");
                startActivity(refundIntent);
                // Closed so that coming back does not show this detail with its pre-refund status.
                finish();
                break;
        }
    }

    /**
     * Opens the address in whatever map app the device has.
     */
    private void showShopOnMap(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // geo:0,0?q= asks a map app to search for the given text. Uri.encode escapes spaces and
        // reserved characters, so "12 Main St" becomes "12%20Main%20St".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // resolveActivity returns null when no installed app handles the intent; starting the
        // intent anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("您尚未安装地图");
        }
    }

    private void getBusinessOrderDetail() {
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderid);
        // The call runs on an IO thread and its result is delivered on the main thread, where
        // views may be touched. The subscription is kept in mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getBusinessOrderDetail(heardsMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShopOrderDetail shopOrderDetail) {
                        // Any code other than "000" shows the server's message and leaves
                        // orderBean null, so every tap stays ignored.
                        if ("000".equals(shopOrderDetail.getResultCode())) {
                            updataUI(shopOrderDetail.getResultObj());
                        } else {
                            showToast(shopOrderDetail.getMessage());
                        }
                    }
                }));
    }

    /**
     * Status 2 is unpaid, 3 waits for the shop, 5 waits for the buyer to come in, 7 is consumed and
     * 8 is refunded; a refund status of "1" means a refund is pending. The code is shown only while
     * it can still be used (status 3 or 5, no refund pending).
     */
    private void updataUI(ShopOrderDetail.ResultObjBean resultObj) {
        orderBean = resultObj;
        String orderStutes = resultObj.getOrderStatus();
        // Read before the status switch because a pending refund overrides what that switch shows.
        boolean refunding = "1".equals(resultObj.getOrderRefundStatus());
        conuseCode = resultObj.getConusecode() == null ? "" : resultObj.getConusecode();
        mData.addAll(resultObj.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        btnToPay.setVisibility(View.GONE);
        btnTuiKuanOrShouHou.setVisibility(View.GONE);
        // The code panel starts hidden along with both buttons. Only statuses 3 and 5 turn the
        // panel on, and statuses 8 or unlisted values show none of the three.
        llXiaoFeiMa.setVisibility(View.GONE);
        if ("2".equals(orderStutes)) {
            tvOrderStatus.setText("待付款");
            btnToPay.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderStutes)) {
            tvOrderStatus.setText("等待商家接单");
            llXiaoFeiMa.setVisibility(View.VISIBLE);
        } else if ("5".equals(orderStutes)) {
            tvOrderStatus.setText("待消费");
            llXiaoFeiMa.setVisibility(View.VISIBLE);
        } else if ("7".equals(orderStutes)) {
            tvOrderStatus.setText("已完成");
            // Only a consumed order (7) offers after-sales here. Statuses 3 and 5 show no refund
            // button, leaving the tv_tuiKuan link to open the refund screen.
            btnTuiKuanOrShouHou.setText("申请售后");
            btnTuiKuanOrShouHou.setVisibility(View.VISIBLE);
        } else if ("8".equals(orderStutes)) {
            tvOrderStatus.setText("已退款");
        }
        // Example: status "5" with refund status "1" first sets 待消费 and shows the code panel. This
        // block then switches the text to 退款中 and hides the panel, so a code under refund is not
        // presented.
        if (refunding) {
            tvOrderStatus.setText("退款中");
            llXiaoFeiMa.setVisibility(View.GONE);
            btnTuiKuanOrShouHou.setVisibility(View.GONE);
        }
        // Must come after conuseCode is set. It fills the code fields and QR image even when the
        // panel is hidden.
        showConsumptionCode();
        tvShopName.setText(resultObj.getShopName());
        tvShopDistance.setText(resultObj.getDistance());
        tvShopAdress.setText(resultObj.getShopAddress());
        if (resultObj.isHasLimit()) {
            tvYouHui1.setText(resultObj.getLimitPrice());
            tvYouHui2.setText("¥" + resultObj.getLimitPrice());
        } else {
            llManJian.setVisibility(View.GONE);
            tvYouHui2.setText("");
            tvYouHui3.setText("");
        }
        tvTotalFee.setText(resultObj.getOrderPrice());
        tvOrderNumber.setText(resultObj.getOrderId());
        // For in-store orders, the customer phone is shown as the buyer's phone.
        tvBuyerPhone.setText(resultObj.getCustomerPhone());
        tvXiadanTime.setText(resultObj.getSubOrderTime());
        // Each time row stays hidden unless the server sent a value for it.
        showTime(llPayTime, tvPayTime, resultObj.getPayOrderTime());
        showTime(llJieDanTime, tvJieDanTime, resultObj.getConfirmOrderTime());
        showTime(llOrderFinishTime, tvOrderFinishTime, resultObj.getOrderSendedTime());
        showTime(llShenqingTuiKuanTime, tvShenqingTuiKuanTime, resultObj.getBackOrderBeginTime());
        showTime(llWanChengTuiKuanTime, tvWanChengTuiKuanTime, resultObj.getBackOrderEndTime());
    }

    /**
     * The code is shown in three groups of four characters (e.g. "1234 5678 9012") and as a QR
     * code with the same "liaoShang_B_" prefix the other order screens use.
     */
    private void showConsumptionCode() {
        TextView[] groups = {tvXiaoFei1, tvXiaoFei2, tvXiaoFei3};
        for (int i = 0; i < groups.length; i++) {
            // For a 12-character code, i=0 gives 0..4, i=1 gives 4..8 and i=2 gives 8..12.
            // Math.min keeps both ends inside the string, so a 6-character code yields groups of
            // 4, 2 and 0 characters instead of throwing.
            int start = Math.min(i * 4, conuseCode.length());
            // The last group takes everything left over. A 14-character code has start = min(8,
            // 14) = 8 and end = 14, so the third field gets 6 characters.
            int end = i == groups.length - 1 ? conuseCode.length() : Math.min(start + 4, conuseCode.length());
            groups[i].setText(conuseCode.substring(start, end));
        }
        // An empty code leaves the QR image as it was, rather than encoding the bare prefix.
        if (!CommonUtil.isEmpty(conuseCode)) {
            // The QR bitmap is generated at 480 by 480 pixels.
            imgErweima.setImageBitmap(QRCodeUtil.createQRCodeBitmap("liaoShang_B_" + conuseCode, 480, 480));
        }
    }

    private void showTime(LinearLayout row, TextView text, String time) {
        // The text is set and the row shown only for a non-empty value. Otherwise the row is
        // hidden and its previous text is left untouched.
        if (CommonUtil.isEmpty(time)) {
            row.setVisibility(View.GONE);
        } else {
            text.setText(time);
            row.setVisibility(View.VISIBLE);
        }
    }
}
