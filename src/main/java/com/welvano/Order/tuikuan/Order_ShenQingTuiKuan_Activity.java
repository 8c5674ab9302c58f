/*
 * Builds a refund request for one order and sends it to one of two endpoints. onCreate takes the
 * order id, shop id and order type from the intent and sets up the form in initView. It then fills
 * the order summary, either from a serialized bean passed in "data" or, for a need order without
 * one, from a detail request. Both paths end in showFees, which sets allRefund, the ceiling for
 * the amount. Refund reasons load into the spinner alongside, and onViewClicked validates the
 * reason and the amount against allRefund before posting the form to the endpoint chosen by
 * orderType.
 */
package com.welvano.Order.tuikuan;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.TuiKuanYuanYInM;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Order.adapter.OrderDetailsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The buyer asks for a refund of a need order ("orderType" 1, "data" an XuQiuOrderDetailM bean) or
 * of a shop order with a rider ("orderType" 2, "data" an OrderDetailM bean). The delivery fee is
 * not refunded; a need order may be refunded in part. The seller answers in
 * Order_TuiKuan_ChuLi_Activity.
 */
public class Order_ShenQingTuiKuan_Activity extends BaseActivity {
    @BindView(R.id.ll_xuqiu)
    LinearLayout llXuqiu;
    @BindView(R.id.iv_head_img_xuqiu)
    ImageView ivHeadImgXuqiu;
    @BindView(R.id.tv_name_xuqiu)
    TextView tvNameXuqiu;
    @BindView(R.id.tv_time_xuqiu)
    TextView tvTimeXuqiu;
    @BindView(R.id.tv_price_xuqiu)
    TextView tvPriceXuqiu;
    @BindView(R.id.tv_content_xuqiu)
    TextView tvContentXuqiu;
    @BindView(R.id.ll_DianPu)
    LinearLayout llDianPu;
    @BindView(R.id.iv_head_img_dianpu)
    ImageView ivHeadImgDianpu;
    @BindView(R.id.tv_name_dianpu)
    TextView tvNameDianpu;
    @BindView(R.id.tv_tuikuanGoods)
    TextView tvTuikuanGoods;
    @BindView(R.id.rv_order_detail_dianpu)
    RecyclerView rvOrderDetailDianpu;
    @BindView(R.id.ll_peisongFee)
    LinearLayout llPeisongFee;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_tuikuanType)
    LinearLayout llTuikuanType;
    @BindView(R.id.rbt_all)
    RadioButton rbtAll;
    @BindView(R.id.rbt_bufen)
    RadioButton rbtBufen;
    @BindView(R.id.et_tuikuanFee)
    EditText etTuikuanFee;
    @BindView(R.id.sp_yuanyin)
    Spinner spYuanyin;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_tuihuanFee)
    TextView tvTuihuanFee;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String orderid;
    /**
     * Optional; it is sent only when the intent carried a non-empty shop id.
     */
    private String shopid;
    /**
     * 1 selects the need-order flow and endpoint and 2 the shop-order one; it defaults to 1 when
     * the extra is missing.
     */
    private int orderType;
    // What a full refund returns: the amount paid less the delivery fee.
    private String allRefund = "0";
    /**
     * Backing list of the spinner adapter, filled by getOrderCancleReason; it starts empty, so the
     * spinner has no selection until the reasons arrive.
     */
    private List<String> reasons = new ArrayList<>();
    private ArrayAdapter<String> reasonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shen_qing_tui_kuan);
        ButterKnife.bind(this);
        changeTitle("申请退款", true);
        orderid = getIntent().getStringExtra("orderid");
        shopid = getIntent().getStringExtra("shopid");
        orderType = getIntent().getIntExtra("orderType", 1);
        // initView must run before the summary is filled, because it checks rbtAll, and showFees
        // only copies the full amount into the field while that button is checked.
        initView();
        Serializable data = getIntent().getSerializableExtra("data");
        // The bean's runtime type picks the summary regardless of orderType. A shop order has no
        // fetch path here, so it must come with its bean; without one, allRefund stays "0" and
        // every amount fails the ceiling check.
        if (data instanceof OrderDetailM.ResultObjBean) {
            showShopOrder((OrderDetailM.ResultObjBean) data);
        } else if (data instanceof XuQiuOrderDetailM.ResultObjBean) {
            showNeedOrder((XuQiuOrderDetailM.ResultObjBean) data);
        } else if (orderType == 1) {
            getNeedOrderDetail();
        }
        getOrderCancleReason();
    }

    @Override
    public void initView() {
        llXuqiu.setVisibility(View.GONE);
        llDianPu.setVisibility(View.GONE);
        llPeisongFee.setVisibility(View.GONE);
        // Only a need order can be refunded in part; a shop order is always refunded in full.
        llTuikuanType.setVisibility(orderType == 1 ? View.VISIBLE : View.GONE);
        reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasons);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spYuanyin.setAdapter(reasonAdapter);
        // Checking "all" writes the full amount into the field and locks it. When the button turns
        // off, the field is unlocked and keeps its last value for editing.
        rbtAll.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                etTuikuanFee.setText(allRefund);
            }
            etTuikuanFee.setEnabled(!checked);
        });
        // The activity itself is the watcher, and its afterTextChanged mirrors the field into the
        // refund total line.
        etTuikuanFee.addTextChangedListener(this);
        // Starts in full-refund mode. The explicit setEnabled(false) below covers the case where
        // the button was already checked, because the listener only fires on a change.
        rbtAll.setChecked(true);
        etTuikuanFee.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the raw text without checking it; validation happens only on submit.
        tvTuihuanFee.setText("¥" + s.toString());
    }

    private void showNeedOrder(XuQiuOrderDetailM.ResultObjBean bean) {
        llXuqiu.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getHeadimg()).apply(new RequestOptions().placeholder(R.mipmap.deer)).into(ivHeadImgXuqiu);
        tvNameXuqiu.setText(bean.getNickname());
        tvTimeXuqiu.setText(bean.getCreatedate());
        tvPriceXuqiu.setText("¥" + bean.getTopay());
        tvContentXuqiu.setText(bean.getOrdertext());
        // Both summaries feed the same fee calculation.
        showFees(bean.getTopay(), bean.getShippingfee());
    }

    private void showShopOrder(OrderDetailM.ResultObjBean bean) {
        llDianPu.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getShopheadpic()).apply(new RequestOptions().placeholder(R.mipmap.deer)).into(ivHeadImgDianpu);
        tvNameDianpu.setText(bean.getShopname());
        // The goods list is set up only when the bean carries one.
        if (bean.getGoodsspec() != null) {
            rvOrderDetailDianpu.setLayoutManager(new LinearLayoutManager(this));
            rvOrderDetailDianpu.setAdapter(new OrderDetailsAdapter(this, R.layout.item_order_details, bean.getGoodsspec()));
        }
        showFees(bean.getTopay(), bean.getShippingfee());
    }

    /**
     * The delivery fee is shown struck through, as the seller sees it, and left out of the refund.
     */
    private void showFees(String topay, String shippingfee) {
        // A missing or malformed fee counts as zero, through money.
        BigDecimal shipFee = money(shippingfee);
        // The fee row appears only for a positive fee; for example, a fee of "0" keeps it hidden.
        if (shipFee.signum() > 0) {
            llPeisongFee.setVisibility(View.VISIBLE);
            tvPeiSongFee.setText("¥" + shipFee.toPlainString());
            tvPeiSongFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Example: topay "25.50" and shippingfee "5" give 20.50. A fee equal to or above the paid
        // amount gives zero or less, and allRefund then becomes "0".
        BigDecimal refund = money(topay).subtract(shipFee);
        allRefund = refund.signum() > 0 ? refund.toPlainString() : "0";
        // The field is overwritten only in full-refund mode, so a partial amount the user has
        // already typed survives a late detail response.
        if (rbtAll.isChecked()) {
            etTuikuanFee.setText(allRefund);
        }
    }

    /**
     * Parses a money string into BigDecimal for exact arithmetic, trimming surrounding spaces
     * first. Null, empty or non-numeric input becomes zero, so callers need no error handling.
     */
    private static BigDecimal money(String value) {
        try {
            return CommonUtil.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Fallback for a need order opened without its bean. Errors are only logged, which leaves the
     * summary hidden and allRefund at "0".
     */
    private void getNeedOrderDetail() {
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
                    }

                    @Override
                    public void onNext(XuQiuOrderDetailM m) {
                        if (m.getResultObj() != null) {
                            showNeedOrder(m.getResultObj());
                        }
                    }
                }));
    }

    private void getOrderCancleReason() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.getOrderCancleReason(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuiKuanYuanYInM>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TuiKuanYuanYInM m) {
                        // Reasons are appended only for a "000" result with a non-null list. Any
                        // other answer leaves the spinner empty, and an empty spinner blocks
                        // submission.
                        if ("000".equals(m.getResultCode()) && m.getResultObj() != null && m.getResultObj().getReasons() != null) {
                            for (TuiKuanYuanYInM.ResultObjBean.ReasonsBean reason : m.getResultObj().getReasons()) {
                                reasons.add(reason.getReason());
                            }
                            // The adapter holds this same list, so notifying it is enough to show
                            // the new entries.
                            reasonAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The checks run in order: reason first, then a positive amount, then the ceiling. Each
        // failure shows a toast and sends nothing.
        if (spYuanyin.getSelectedItem() == null) {
            showToast("请选择退款原因");
            return;
        }
        String refundMoney = etTuikuanFee.getText().toString().trim();
        // money turns unparseable text into zero, so "abc" fails here just like an empty field.
        if (money(refundMoney).signum() <= 0) {
            showToast("请输入退款金额");
            return;
        }
        // Compared as BigDecimal, so "20.5" and "20.50" count as equal; for example, an allRefund
        // of "20.50" rejects "20.51".
        if (money(refundMoney).compareTo(money(allRefund)) > 0) {
            showToast("退款金额不能超过¥" + allRefund);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        if (!CommonUtil.isEmpty(shopid)) {
            map.put("shopid", shopid);
        }
        // The trimmed text is sent as typed, not the parsed value.
        map.put("applyRefundmoney", refundMoney);
        map.put("refundreason", spYuanyin.getSelectedItem().toString());
        map.put("refundtext", etContent.getText().toString());
        // No pictures are attached from this screen.
        map.put("refundimg", "");
        // "2" is a full refund and "1" a partial one, as Order_TuiKuan_ChuLi_Activity reads them.
        map.put("refundtype", rbtAll.isChecked() ? "2" : "1");
        // orderType 2 goes to the shop-order refund endpoint; every other value, including the
        // default 1, goes to the need-order one.
        Observable<ResponseBody> request = orderType == 2
                ? retrofitService.toApplyShopCancelOrder(CommonUtil.getHeardsMap(this), map)
                : retrofitService.toApplyNeedCancelOrder(CommonUtil.getHeardsMap(this), map);
        // Disabled only after validation, so a rejected form leaves the button usable; it is
        // re-enabled on every response or error.
        btnSubmit.setEnabled(false);
        mCompositeSubscription.add(request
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
                        showToast("请求出问题了" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        btnSubmit.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // On "000" the screen closes. Otherwise the server message is shown
                            // and the form stays open for another try.
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("申请退款成功");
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
}
