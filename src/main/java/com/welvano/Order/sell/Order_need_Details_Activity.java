/*
 * Shows one need order from the seller's side and lets the seller confirm that a rider has
 * collected the goods. onCreate reads the order id and the optional delivery flag from the intent,
 * then getNeedOrderDetail fetches the order. Its result flows into updataUI, which fills every
 * section and stores the numeric order status in a field. onViewClicked reads that status together
 * with the flag, so the confirm button only acts after a detail response has set them, and a
 * successful confirmation closes the screen. Both network calls are added to
 * mCompositeSubscription and deliver their results on the main thread.
 */
package com.welvano.Order.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Order.Order_Rider_LocationActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.zhy.autolayout.AutoLinearLayout;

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
 * Seller's view of a need order it won (the buyer's side is Order_need_Details_Activity in
 * Order/buy). It loads the order by "orderid". For a delivered order ("isnotice" "1") the seller
 * can follow the rider and, while the rider is collecting the goods (status 5), confirm the
 * pickup.
 */
public class Order_need_Details_Activity extends BaseActivity {
    @BindView(R.id.ll_head_xuqiu)
    LinearLayout llHeadXuqiu;
    @BindView(R.id.iv_head_img_xuqiu)
    ImageView ivHeadImgXuqiu;
    @BindView(R.id.tv_name_xuqiu)
    TextView tvNameXuqiu;
    @BindView(R.id.tv_time_xuqiu)
    TextView tvTimeXuqiu;
    @BindView(R.id.tv_distance_xuqiu)
    TextView tvDistanceXuqiu;
    @BindView(R.id.tv_order_status_xuqiu)
    TextView tvOrderStatusXuqiu;
    @BindView(R.id.tv_content_xuqiu)
    TextView tvContentXuqiu;
    @BindView(R.id.ll_Image_xuqiu)
    LinearLayout llImageXuqiu;
    @BindView(R.id.iv1_xuqiu)
    ImageView iv1Xuqiu;
    @BindView(R.id.iv2_xuqiu)
    ImageView iv2Xuqiu;
    @BindView(R.id.iv3_xuqiu)
    ImageView iv3Xuqiu;
    @BindView(R.id.tv_ShouHuoAdress_xuqiu)
    TextView tvShouHuoAdressXuqiu;
    @BindView(R.id.ll_IndustryName_xuqiu)
    LinearLayout llIndustryNameXuqiu;
    @BindView(R.id.ll_jignjia)
    RelativeLayout llJignjia;
    @BindView(R.id.iv_head_img_jingjia)
    ImageView ivHeadImgJingjia;
    @BindView(R.id.tv_name_jingjia)
    TextView tvNameJingjia;
    @BindView(R.id.tv_time_jignjia)
    TextView tvTimeJignjia;
    @BindView(R.id.tv_price_jingjia)
    TextView tvPriceJingjia;
    @BindView(R.id.tv_content_jingjia)
    TextView tvContentJingjia;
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
    @BindView(R.id.ll_orderStatus)
    AutoLinearLayout llOrderStatus;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_fukuanAddress)
    TextView tvFukuanAddress;
    @BindView(R.id.ll_pickupcode)
    AutoLinearLayout llPickupcode;
    @BindView(R.id.tv_pickupcode)
    TextView tvPickupcode;
    @BindView(R.id.tv_QiShouWeiZhi)
    TextView tvQiShouWeiZhi;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Id of the shown order, taken from the intent and sent with both requests and to the
     * rider-location screen.
     */
    private String orderid;
    /**
     * Order status parsed by updataUI; it stays 0 until the first detail response arrives, so a
     * tap on the button before then sends nothing.
     */
    private int status;
    /**
     * Delivery flag parsed from the "isnotice" extra; it stays 0 when the extra is absent or
     * empty, which selects the no-rider branch in updataUI.
     */
    private int isnotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needorder_details_sell);
        ButterKnife.bind(this);
        changeTitle("订单详情", true);
        orderid = getIntent().getStringExtra("orderid");
        String notice = getIntent().getStringExtra("isnotice");
        // The extra arrives as a string; an empty or missing one leaves isnotice at 0 instead of
        // passing it to parseInt.
        if (!CommonUtil.isEmpty(notice)) {
            isnotice = Integer.parseInt(notice);
        }
        // The screen is filled only from this request, so nothing order-specific is drawn until it
        // answers.
        getNeedOrderDetail();
    }

    @OnClick({R.id.tv_QiShouWeiZhi, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_QiShouWeiZhi:
                // The rider-location screen receives the id under the key "shoporderid", not
                // "orderid".
                Intent intent = new Intent(this, Order_Rider_LocationActivity.class);
                intent.putExtra("shoporderid", orderid);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Mirrors the condition under which updataUI shows the button, so the confirmation
                // is only sent for a rider-delivered order whose rider is collecting (status 5).
                if (isnotice == 1 && status == 5) {
                    riderConfirmGet();
                }
                break;
        }
    }

    private void getNeedOrderDetail() {
        // The wait dialog is dismissed in both onNext and onError, so every outcome of the request
        // closes it.
        waitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        mCompositeSubscription.add(retrofitService.getNeedOrderDetail(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XuQiuOrderDetailM>() {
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
                    public void onNext(XuQiuOrderDetailM m) {
                        waitDialog.dismiss();
                        // A response without resultObj only shows its message, and the screen
                        // stays unfilled.
                        if (m.getResultObj() != null) {
                            updataUI(m.getResultObj());
                        } else {
                            showToast(m.getMessage());
                        }
                    }
                }));
    }

    /**
     * 商家确认骑手已取货
     */
    private void riderConfirmGet() {
        // Disabling the button blocks a second confirmation while this one is in flight; it is
        // enabled again on any response or error.
        btnSubmit.setEnabled(false);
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
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        btnSubmit.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only resultCode "000" counts as success, and the screen then closes
                            // instead of reloading; any other code shows the server message and
                            // keeps the screen open.
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("确认取货成功");
                                finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            // A body that cannot be read or parsed is only logged, and the user
                            // sees no toast.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private void updataUI(XuQiuOrderDetailM.ResultObjBean bean) {
        // Stored before anything is drawn, so onViewClicked checks the same status that chose the
        // visible controls below.
        status = Integer.parseInt(bean.getOrderstatus());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        // The publisher of the need, i.e. the buyer.
        Glide.with(this).load(bean.getHeadimg() + "?imageView2/0/w/200/h/200").apply(options).into(ivHeadImgXuqiu);
        tvNameXuqiu.setText(bean.getNickname());
        tvTimeXuqiu.setText(bean.getCreatedate());
        tvDistanceXuqiu.setText(bean.getDestance());
        tvContentXuqiu.setText(bean.getOrdertext());
        tvShouHuoAdressXuqiu.setText(bean.getEndplacedetail());
        // The comma-separated URL list is matched to the three fixed views in order; for example
        // "a,b" loads a and b into the first two views and hides the third, and any URL after the
        // third is ignored.
        ImageView[] pictures = {iv1Xuqiu, iv2Xuqiu, iv3Xuqiu};
        String[] urls = CommonUtil.isEmpty(bean.getOrderpicture()) ? new String[0] : bean.getOrderpicture().split(",");
        // The whole picture row is hidden when the order has no pictures.
        llImageXuqiu.setVisibility(urls.length > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < pictures.length; i++) {
            if (i < urls.length) {
                Glide.with(this).load(urls[i] + "?imageView2/0/w/200/h/200").apply(options).into(pictures[i]);
            } else {
                // INVISIBLE rather than GONE, so the filled views keep their width and place in
                // the row.
                pictures[i].setVisibility(View.INVISIBLE);
            }
        }
        // Cleared first, so a repeated call does not add the tags twice.
        llIndustryNameXuqiu.removeAllViews();
        if (!CommonUtil.isEmpty(bean.getIndustryname())) {
            // Each comma-separated industry name becomes its own tag view, prefixed with "#".
            for (String tag : bean.getIndustryname().split(",")) {
                TextView textView = new TextView(this);
                textView.setText("#" + tag);
                textView.setPadding(10, 5, 10, 5);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                llIndustryNameXuqiu.addView(textView);
            }
        }
        // The seller's own bid.
        Glide.with(this).load(bean.getBiderheadimg() + "?imageView2/0/w/200/h/200").apply(options).into(ivHeadImgJingjia);
        tvNameJingjia.setText(bean.getBidernickname());
        tvTimeJignjia.setText("送货时间：" + bean.getSendtime());
        tvPriceJingjia.setText("¥" + bean.getBidprice());
        tvContentJingjia.setText(bean.getMyadvantage());
        // A need order has no packing fee.
        llBaozhuangFee.setVisibility(View.GONE);
        tvPeiSongFee.setText("¥" + bean.getShippingfee());
        tvGongJi.setText("¥" + bean.getTopay());
        tvDingdanhao.setText(bean.getOrderid());
        tvShoujihao.setText(bean.getPhone());
        tvXiadanTime.setText(bean.getCreatedate());
        // An empty pay time means the order has not been paid, and a fixed label is shown in its
        // place.
        tvFukuanTime.setText(CommonUtil.isEmpty(bean.getPaytime()) ? "未付款" : bean.getPaytime());
        tvFukuanAddress.setText(bean.getEndplacedetail());
        // The pickup-code row appears only when the server sends a code.
        if (CommonUtil.isEmpty(bean.getPickupcode())) {
            llPickupcode.setVisibility(View.GONE);
        } else {
            tvPickupcode.setText(bean.getPickupcode());
            llPickupcode.setVisibility(View.VISIBLE);
        }
        // The button row and the rider link start hidden, and only the status 5 and 6 branches
        // below show them again.
        llBtn.setVisibility(View.GONE);
        tvQiShouWeiZhi.setVisibility(View.GONE);
        if (isnotice == 1) {
            // Delivered by a rider: 4 accepted, 5 rider collecting, 6 on the way, 7 done.
            llPeisongFee.setVisibility(View.VISIBLE);
            llOrderStatus.setVisibility(View.VISIBLE);
            // Statuses 4 and 5 show the same status text and differ only in icon, rider link and
            // button.
            if (status == 4) {
                tvOrderStatusXuqiu.setText("待取货");
                ivOrderStatus.setImageResource(R.mipmap.order_jiedan);
            } else if (status == 5) {
                tvOrderStatusXuqiu.setText("待取货");
                ivOrderStatus.setImageResource(R.mipmap.order_quhuo);
                tvQiShouWeiZhi.setVisibility(View.VISIBLE);
                btnSubmit.setText("确认取货");
                llBtn.setVisibility(View.VISIBLE);
            } else if (status == 6) {
                tvOrderStatusXuqiu.setText("派送中");
                ivOrderStatus.setImageResource(R.mipmap.order_songhuo);
                tvQiShouWeiZhi.setVisibility(View.VISIBLE);
            } else if (status == 7) {
                tvOrderStatusXuqiu.setText("已完成");
                ivOrderStatus.setImageResource(R.mipmap.order_finish);
            }
        } else {
            // Without a rider, the progress row and the delivery fee are hidden, and only statuses
            // 5 and 7 change the status text; any other status keeps whatever text the view
            // already holds.
            llOrderStatus.setVisibility(View.GONE);
            llPeisongFee.setVisibility(View.GONE);
            if (status == 5) {
                tvOrderStatusXuqiu.setText("待买家确认");
            } else if (status == 7) {
                tvOrderStatusXuqiu.setText("已完成");
            }
        }
    }
}
