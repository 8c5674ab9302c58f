/*
 * Shows one refund request, for either a demand order or a shop order, and lets the user agree to
 * it or refuse it. onCreate reads ordertype and refundid from the intent. An ordertype of "1"
 * fetches through toNeedRefund, "2" through toShoperRefund, and any other value fetches nothing.
 * Each fetch stores its parsed model and calls updataUI, which branches on the same ordertype to
 * fill the views from the matching model. The submit and cancel buttons post refundid to the agree
 * or refuse call and close the screen when resultCode is "000".
 */
package com.welvano.Order.tuikuan;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welvano.Adapter.ImageAdapter;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.NeedOrder_TuiKuan_ChuLi_M;
import com.welvano.Model.ShopOrder_TuiKuan_ChuLi_M;
import com.welvano.Order.adapter.ShopOrder_TuiKuan_GoodsList_Adapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;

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
import rx.subscriptions.CompositeSubscription;

public class Order_TuiKuan_ChuLi_Activity extends BaseActivity {

    @BindView(R.id.rbt_all)
    RadioButton rbtAll;
    @BindView(R.id.rbt_bufen)
    RadioButton rbtBufen;
    @BindView(R.id.et_tuikuanFee)
    EditText etTuikuanFee;
    @BindView(R.id.ll_tuikuanType)
    LinearLayout llTuikuanType;
    @BindView(R.id.tv_tuikuanGoods)
    TextView tvTuikuanGoods;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_yuanyin2)
    TextView tvYuanyin2;

    @BindView(R.id.rv_Image)
    RecyclerView rvImage;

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
    @BindView(R.id.ll_xuqiu)
    LinearLayout llXuqiu;
    @BindView(R.id.rv_order_detail_dianpu)
    RecyclerView rvOrderDetailDianpu;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_peisongFee)
    LinearLayout llPeisongFee;
    @BindView(R.id.tv_tuihuanFee)
    TextView tvTuihuanFee;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    /**
     * Goods rows for the shop-order branch. updataUI replaces this empty list with the model's
     * list, which may be null.
     */
    private ArrayList<ShopOrder_TuiKuan_ChuLi_M.ResultObjBean.RefundgoodsBean> mDataList = new ArrayList<>();
    /**
     * Read once in onCreate and compared again in updataUI, so both places must use the same
     * "1"/"2" values.
     */
    String ordertype;
    /**
     * Sent as the "refundid" parameter in all four requests. It is null if the intent carries no
     * such extra.
     */
    String refundid;
    /**
     * Set only by toNeedRefund and read only in the "1" branch of updataUI.
     */
    NeedOrder_TuiKuan_ChuLi_M needOrderTuiKuanChuLiM;
    /**
     * Set only by toShoperRefund and read only in the "2" branch of updataUI.
     */
    ShopOrder_TuiKuan_ChuLi_M shopOrderTuiKuanChuLiM;

    ShopOrder_TuiKuan_GoodsList_Adapter shopOrderTuiKuanGoodsListAdapter;

    NeedOrder_TuiKuan_ChuLi_M.ResultObjBean.UserRefundBean userRefundNeed;
    ShopOrder_TuiKuan_ChuLi_M.ResultObjBean.UserRefundBean userRefundBean;

    ImageAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though etTuikuanFee is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_order_tui_kuan_chu_li);
        // Binding must follow setContentView, because the @BindView ids are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        changeTitle("退款处理");
        ordertype = getIntent().getStringExtra("ordertype");
        refundid = getIntent().getStringExtra("refundid");
        // Both tests compare the same string, so at most one fetch starts.
        if ("1".equals(ordertype))
            toNeedRefund();
        if ("2".equals(ordertype))
            toShoperRefund();
    }

    @OnClick({R.id.btn_cancle, R.id.btn_submit, 2131297527, 2131297528})
    public void onViewClicked(View view) {
        // Cancel sends the refuse request and submit sends the agree request. Neither asks for
        // confirmation, and both act on refundid alone.
        switch (view.getId()) {
            case R.id.btn_cancle:
                refuseNeedRefund();
                break;

            case R.id.btn_submit:
                agreeNeedRefund();
                break;
        }
    }

    /**
     * 后台店铺退款信息
     */
    private void toShoperRefund() {
        // retrofitService and mCompositeSubscription are inherited fields. Each request here
        // assigns fresh instances, so they hold only the most recent request's subscription.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("refundid", refundid);  //用户退款id
        // The request runs on the io scheduler and the callbacks run on the main thread, which is
        // required because onNext updates views.
        mCompositeSubscription.add(retrofitService.toShoperRefund(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the views keep their layout defaults.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reads the whole body as text and can throw IOException, which is
                            // caught below.
                            String json = responseBody.string();
                            // The UI is updated only when resultObj is not the empty string. A
                            // missing resultObj key throws JSONException, which is caught and
                            // logged.
                            if (!"".equals(new JSONObject(json).get("resultObj"))) {
                                // Gson parses the same text a second time into the typed model
                                // that updataUI reads.
                                shopOrderTuiKuanChuLiM = new Gson().fromJson(json, ShopOrder_TuiKuan_ChuLi_M.class);
                                updataUI();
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
     * 需求订单退款信息
     */
    private void toNeedRefund() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("refundid", refundid);  //用户退款id
        mCompositeSubscription.add(retrofitService.toNeedRefund(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            String json = responseBody.string();
                            // Same guard as the shop fetch: the demand-order model is parsed only
                            // when resultObj is present and not the empty string.
                            if (!"".equals(new JSONObject(json).get("resultObj"))) {
                                needOrderTuiKuanChuLiM = new Gson().fromJson(json, NeedOrder_TuiKuan_ChuLi_M.class);
                                updataUI();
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
     * 同意退款
     */
    private void agreeNeedRefund() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("refundid", refundid);  //用户退款id
        mCompositeSubscription.add(retrofitService.agreeNeedRefund(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            String json = responseBody.string();
                            // Only resultCode "000" counts as success. Any other code, for example
                            // "001", leaves the screen open with no message.
                            if ("000".equals(new JSONObject(json).get("resultCode"))) {
                                showToast("同意退款成功");
                                // Closes this screen after a successful agree, returning to
                                // whatever started it.
                                finish();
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
     * 拒绝退款
     */
    private void refuseNeedRefund() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("refundid", refundid);  //用户退款id
        mCompositeSubscription.add(retrofitService.refuseNeedRefund(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            String json = responseBody.string();
                            // Same success rule as agree: without "000" the screen stays and the
                            // user sees nothing.
                            if ("000".equals(new JSONObject(json).get("resultCode"))) {
                                showToast("拒绝退款成功");
                                finish();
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
        // Demand-order branch. It fills the refund type, the requester header and the fee rows,
        // but shows no goods list or image grid.
        if ("1".equals(ordertype)) {
            userRefundNeed = needOrderTuiKuanChuLiM.getResultObj().getUserRefund();
            llTuikuanType.setVisibility(View.VISIBLE);
            llXuqiu.setVisibility(View.VISIBLE);
            // A refundtype of "1" checks rbtBufen and "2" checks rbtAll. Any other value leaves
            // both radio buttons as the layout set them.
            if ("1".equals(userRefundNeed.getRefundtype())) {
                rbtBufen.setChecked(true);
                rbtAll.setChecked(false);
            }
            if ("2".equals(userRefundNeed.getRefundtype())) {
                rbtBufen.setChecked(false);
                rbtAll.setChecked(true);
            }
            // The same refundmoney string appears in the editable field and, with a "¥" prefix, in
            // tvTuihuanFee.
            etTuikuanFee.setText(userRefundNeed.getRefundmoney());
            tvYuanyin.setText(userRefundNeed.getRefundreason());
            tvYuanyin2.setText(userRefundNeed.getRefundtext());
            // The deer mipmap shows while the avatar loads.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(this).load(userRefundNeed.getHeadimg()).apply(options).into(ivHeadImgXuqiu);
            tvNameXuqiu.setText(userRefundNeed.getNickname());
            tvTimeXuqiu.setText(userRefundNeed.getOrdertime());
            tvPriceXuqiu.setText("¥" + userRefundNeed.getGoodsmoney());
            tvContentXuqiu.setText(userRefundNeed.getOrdertext());
            // shippingfee must be a numeric string. For example, "12" parses to 12.0 and shows
            // "¥12.0". "0" fails the test, so the fee row keeps its layout visibility.
            float shipFee = Float.parseFloat(userRefundNeed.getShippingfee());
            if (shipFee > 0) {
                llPeisongFee.setVisibility(View.VISIBLE);
                tvPeiSongFee.setText("¥" + shipFee);
                // setFlags replaces the paint's entire flag set with strike-through alone, so the
                // fee is drawn struck out.
                tvPeiSongFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvTuihuanFee.setText("¥" + userRefundNeed.getRefundmoney());
        }
        if ("2".equals(ordertype)) {
            // Shop-order branch. It has no radio selection and no requester header, and instead
            // shows the refund images and the refunded goods.
            userRefundBean = shopOrderTuiKuanChuLiM.getResultObj().getUserRefund();
            mDataList = shopOrderTuiKuanChuLiM.getResultObj().getRefundgoods();
            tvYuanyin.setText(userRefundBean.getRefundreason());
            tvYuanyin2.setText(userRefundBean.getRefundtext());

            // refundimg is a comma-separated list. For example, "a.jpg,b.jpg" gives two entries,
            // and an empty string gives one empty entry.
            String[] refundimg = userRefundBean.getRefundimg().split(",");
            ArrayList<String> lstImg = new ArrayList<String>();
            for (int i = 0; i < refundimg.length; i++) {
                lstImg.add(refundimg[i]);
            }
            rvImage.setVisibility(View.VISIBLE);
            imageAdapter = new ImageAdapter(Order_TuiKuan_ChuLi_Activity.this, lstImg);
            // The refund images are laid out in a grid of four columns.
            rvImage.setLayoutManager(new GridLayoutManager(this, 4));
            rvImage.setAdapter(imageAdapter);
            // Only a null list hides the goods view. An empty list still shows the RecyclerView,
            // with no rows.
            if (mDataList != null) {          //商品列表
                rvOrderDetailDianpu.setVisibility(View.VISIBLE);
                rvOrderDetailDianpu.setLayoutManager(new LinearLayoutManager(this)); //创建布局管理
                shopOrderTuiKuanGoodsListAdapter = new ShopOrder_TuiKuan_GoodsList_Adapter(this, mDataList);
                rvOrderDetailDianpu.setAdapter(shopOrderTuiKuanGoodsListAdapter);
            }
            // Same shipping-fee rule as the demand branch: it must be numeric, and only a value
            // above zero shows the struck-through row.
            float shipFee = Float.parseFloat(userRefundBean.getShippingfee());
            if (shipFee > 0) {
                llPeisongFee.setVisibility(View.VISIBLE);
                tvPeiSongFee.setText("¥" + shipFee);
                tvPeiSongFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The refund amount fills both the editable field and the "¥"-prefixed total.
            etTuikuanFee.setText(userRefundBean.getRefundmoney());
            tvTuihuanFee.setText("¥" + userRefundBean.getRefundmoney());
        }
    }
}
