/*
 * Screen where a user picks a reason and submits a refund request for one shop order. onCreate
 * binds views, sets up the goods and reason lists, reads the order id and type from the intent,
 * then starts two independent requests: one fills the shop, goods and fee views through updataUI,
 * the other fills the reason list. Tapping a reason stores its code in refoundcode and shows its
 * refund amount. The commit button posts orderid and refoundcode and closes the screen on a "000"
 * result. Order type "2" adds packing and delivery fee rows and a per-reason hint.
 */
package com.welvano.Order.tuikuan;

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
import com.welvano.Model.ShopOrderDetail;
import com.welvano.Model.TuiKuanYuanYInM;
import com.welvano.Order.adapter.OrderGoodsAdapter;
import com.welvano.Order.adapter.TuiKuanYuanYinAdapter;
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
 * 向商家申请退款
 */

public class ShopOrderShenQingTuiKuanActivity extends BaseActivity {

    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    @BindView(R.id.tv_youHui1)
    TextView tvYouHui1;
    @BindView(R.id.tv_youHui2)
    TextView tvYouHui2;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.rl_yuanYin)
    NoScrollRecyclerView rlYuanYin;
    /**
     * Latest order detail response; it is set in onNext before updataUI reads it.
     */
    private ShopOrderDetail shopOrderDetail;
    /**
     * Goods rows of the order; updataUI fills this list and then refreshes the goods list's
     * adapter.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();
    /**
     * Reasons shown in rlYuanYin; after a tap, at most one of them has its check flag set.
     */
    private List<TuiKuanYuanYInM.ResultObjBean.ReasonsBean> mTuiKuanYuanYinList = new ArrayList<>();
    private TuiKuanYuanYinAdapter tuiKuanYuanYinAdapter;
    /**
     * Stays empty until the detail loads, so a tap on the phone icon before that shows the
     * no-phone toast.
     */
    private String shopPhone = "";
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.ll_baozhuangFee)
    LinearLayout llBaozhuangFee;
    @BindView(R.id.tv_peiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_peiSongFee)
    LinearLayout llPeiSongFee;
    private String orderid = "";
    /**
     * Code of the selected reason; while it is empty the commit button only shows a toast.
     */
    private String refoundcode = "";
    /**
     * Compared with "2" via equals in updataUI and in the reason handler, so the "orderType" extra
     * must be present in the intent.
     */
    private String orderType = "";
    @BindView(R.id.tv_youHui3)
    TextView tvYouHui3;
    @BindView(R.id.tv_tuiKuanFee)
    TextView tvTuiKuanFee;
    @BindView(R.id.tv_tiShi)
    TextView tvTiShi;
    @BindView(R.id.ll_tiShi)
    LinearLayout llTiShi;
    @BindView(R.id.ll_tuiKuanFee)
    LinearLayout llTuiKuanFee;
    @BindView(R.id.ll_manJian)
    LinearLayout llManJian;

    @Override
    public void initView() {
        super.initView();
        // The goods list only displays rows; its adapter is created over mData, which updataUI
        // fills later.
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mData, this);
        rlOrderGoods.setAdapter(orderGoodsAdapter);

        rlYuanYin.setLayoutManager(new LinearLayoutManager(this));
        tuiKuanYuanYinAdapter = new TuiKuanYuanYinAdapter(mTuiKuanYuanYinList);
        tuiKuanYuanYinAdapter.setOnClickLisenter(new TuiKuanYuanYinAdapter.OnClickLisenter() {
            @Override
            public void onClick(int position) {
                // Clears every check first so only the tapped reason stays checked, e.g. tapping
                // position 1 of three reasons leaves false, true, false.
                for (int i = 0; i < mTuiKuanYuanYinList.size(); i++) {
                    mTuiKuanYuanYinList.get(i).setCheck(false);
                }
                mTuiKuanYuanYinList.get(position).setCheck(true);
                // The stored code is what orderback sends; choosing another reason overwrites it.
                refoundcode = mTuiKuanYuanYinList.get(position).getCode();
                // A full refresh is needed because the previously checked row changed too.
                tuiKuanYuanYinAdapter.notifyDataSetChanged();
                llTuiKuanFee.setVisibility(View.VISIBLE);
                tvTuiKuanFee.setText(mTuiKuanYuanYinList.get(position).getBackmoney());
                // Only order type "2" shows the reason's remark as a hint; an empty remark hides
                // the hint row again.
                if (orderType.equals("2")) {
                    if (CommonUtil.isEmpty(mTuiKuanYuanYinList.get(position).getRemark())) {
                        llTiShi.setVisibility(View.GONE);
                    } else {
                        llTiShi.setVisibility(View.VISIBLE);
                        tvTiShi.setText(mTuiKuanYuanYinList.get(position).getRemark());
                    }
                }
            }
        });
        rlYuanYin.setAdapter(tuiKuanYuanYinAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_shen_qing_tui_kuan);
        // Binding must come before initView, which uses the bound list views.
        ButterKnife.bind(this);

        changeTitle("申请退款", true);
        initView();

        // Extras are read after initView, which is fine because the click handler reads orderType
        // only when a reason is tapped. The two requests start together and may finish in either
        // order, since each writes only its own list and views.
        orderid = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        getBusinessOrderDetail();
        getOrderCancleReason();
    }

    private void getBusinessOrderDetail() {
        // heardsMap is a field inherited from BaseActivity; the headers are rebuilt for each call.
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("orderId", orderid);
        // Work runs on the io scheduler and results arrive on the main thread, so onNext can touch
        // views; the subscription is kept in the base class's composite.
        mCompositeSubscription.add(
                retrofitService.getBusinessOrderDetail(heardsMap, postMap)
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
                                // Only result code "000" fills the screen; any other code shows
                                // the server's message and leaves the views empty.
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
        shopPhone = resultObj.getShopPhone();
        // Appends rather than replaces, so each detail response adds its goods to the list.
        mData.addAll(resultObj.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        tvShopName.setText(resultObj.getShopName());
        tvShopAdress.setText(resultObj.getShopAddress());
        tvShopDistance.setText(resultObj.getDistance());
        // With a limit, tvYouHui1 gets the plain limit price and tvYouHui2 the same value prefixed
        // with ¥, e.g. 5 and ¥5. Without one, the whole llManJian row is hidden and both discount
        // texts are cleared.
        if (resultObj.isHasLimit()) {
            tvYouHui1.setText(resultObj.getLimitPrice());
            tvYouHui2.setText("¥" + resultObj.getLimitPrice());
        } else {
            llManJian.setVisibility(View.GONE);
            tvYouHui2.setText("");
            tvYouHui3.setText("");
        }

        // The packing and delivery fee rows are made visible only for order type "2"; other types
        // keep the layout's own visibility.
        if (orderType.equals("2")) {
            tvBaozhuangFee.setText(resultObj.getPacking());
            tvPeiSongFee.setText(resultObj.getDeliverFee());
            llBaozhuangFee.setVisibility(View.VISIBLE);
            llPeiSongFee.setVisibility(View.VISIBLE);
        }

        tvTotalFee.setText(resultObj.getOrderPrice());
    }

    private void getOrderCancleReason() {
        Map<String, String> postMap = new HashMap<>();
        // Reasons are requested for this order, keyed by orderid.
        postMap.put("orderid", orderid);
        mCompositeSubscription.add(
                retrofitService.getOrderCancleReason(CommonUtil.getHeardsMap(this), postMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<TuiKuanYuanYInM>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(TuiKuanYuanYInM m) {
                                // With a code other than "000" the list stays empty and no message
                                // is shown, so no reason can be chosen.
                                if (m.getResultCode().equals("000")) {
                                    mTuiKuanYuanYinList.addAll(m.getResultObj().getReasons());
                                    tuiKuanYuanYinAdapter.notifyDataSetChanged();
                                }
                            }
                        }));
    }


    @OnClick({R.id.img_phone,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Submission needs a selected reason; refoundcode is set only by the reason click
                // handler.
                if (CommonUtil.isEmpty(refoundcode)) {
                    showToast("请选择退款原因！");
                } else {
                    // Swapping the background and disabling the button blocks repeat submissions
                    // while the request is in flight; both outcomes of orderback restore it.
                    btnCommit.setBackground(getResources().getDrawable(R.mipmap.btn_order_chaoshi));
                    btnCommit.setEnabled(false);
                    orderback();
                }
                break;
            case R.id.img_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                if(TextUtils.isEmpty(shopPhone)){
                    showToast("该商铺没有电话");
                }else{
                    startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+shopPhone)));
                }
                break;
        }
    }

    /**
     * Posts the chosen reason for this order and reads the reply as raw JSON rather than as a
     * typed model.
     */
    private void orderback() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("orderid", orderid);
        postMap.put("refoundcode", refoundcode);
        mCompositeSubscription.add(
                retrofitService.orderback(CommonUtil.getHeardsMap(this), postMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                btnCommit.setBackground(getResources().getDrawable(R.mipmap.btn_order_tuikuanshenqing));
                                btnCommit.setEnabled(true);
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // The button is restored before parsing, so it is usable again
                                    // even if reading or parsing the body throws.
                                    btnCommit.setBackground(getResources().getDrawable(R.mipmap.btn_order_tuikuanshenqing));
                                    btnCommit.setEnabled(true);
                                    // A response body can be read only once, so its text is kept
                                    // in json for parsing.
                                    String json = responseBody.string();
                                    JSONObject obj = new JSONObject(json);
                                    String resultCode = obj.getString("resultCode");
                                    // On "000" the screen closes; otherwise the server's message
                                    // is shown and the user can pick a reason again and retry.
                                    if (resultCode.equals("000")) {
                                        showToast("申请退款成功");
                                        finish();
                                    } else {
                                        showToast(obj.getString("message"));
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
