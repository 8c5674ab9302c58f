/*
 * Shows one order's detail, fetched by the order id from the launching intent, in one of two forms
 * chosen by the ordertype extra. Value "1" runs myCancelNeedDetails: its typed response goes
 * through updataUIForNeed, which fills the head, image row, industry tags, bid block and fees.
 * Value "2" runs myCancelOrderDetails: it parses the raw body, keeps the order detail and goods
 * list in fields, and updataUIForShop fills the goods list, address and fees. Both requests work
 * on the io scheduler and deliver on the main thread, so all view updates happen there. The submit
 * button opens the dialer with the number in Constans.CPhone.
 */
package com.welvano.Order.tuikuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.TuiKuan_Detail_Shop_M;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Order.adapter.TuiKuan_Detail_GoodsList_Adapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.zhy.autolayout.AutoLinearLayout;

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

/**
 * Each update method sets VISIBLE only on the sections it fills, so which parts show depends on
 * which request answered.
 */
public class Order_TuiKuan_Detail_Activity extends BaseActivity {


    @BindView(R.id.tv_distance_xuqiu)
    TextView tvDistanceXuqiu;
    @BindView(R.id.tv_ShouHuoAdress_xuqiu)
    TextView tvShouHuoAdressXuqiu;
    @BindView(R.id.tv_order_status_xuqiu)
    TextView tvOrderStatusXuqiu;
    @BindView(R.id.ll_head_xuqiu)
    LinearLayout llHeadXuqiu;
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
    @BindView(R.id.ll_jignjia)
    RelativeLayout llJignjia;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_peisongFee)
    AutoLinearLayout llPeisongFee;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.ll_baozhuangFee)
    AutoLinearLayout llBaozhuangFee;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.tv_address_shop)
    TextView tvAddressShop;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;


    /**
     * Comes from the "orderid" extra and is sent with both requests. If the extra is absent it is
     * null, and the request map then carries a null value.
     */
    String orderid;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;


    /**
     * Set only by the ordertype "1" request.
     */
    XuQiuOrderDetailM.ResultObjBean xuQiuOrderBean;
    TuiKuan_Detail_Shop_M tuiKuanDetailShopM;
    TuiKuan_Detail_GoodsList_Adapter adapter;
    /**
     * Filled from the shop response and passed to the adapter; it stays null for ordertype "1".
     */
    ArrayList<TuiKuan_Detail_Shop_M.ResultObjBean.GoodsspecBeanX> goodsspecBeanXList;
    /**
     * Chooses which request runs: "1" or "2". Any other value, or a missing extra, starts no
     * request and leaves only the empty goods list.
     */
    String ordertype;
    @BindView(R.id.tv_name_xuqiu)
    TextView tvNameXuqiu;
    @BindView(R.id.iv_head_img_xuqiu)
    ImageView ivHeadImgXuqiu;
    @BindView(R.id.tv_time_xuqiu)
    TextView tvTimeXuqiu;
    @BindView(R.id.tv_content_xuqiu)
    TextView tvContentXuqiu;
    @BindView(R.id.iv1_xuqiu)
    ImageView iv1Xuqiu;
    @BindView(R.id.iv2_xuqiu)
    ImageView iv2Xuqiu;
    @BindView(R.id.iv3_xuqiu)
    ImageView iv3Xuqiu;
    @BindView(R.id.ll_Image_xuqiu)
    LinearLayout llImageXuqiu;
    @BindView(R.id.ll_IndustryName_xuqiu)
    LinearLayout llIndustryNameXuqiu;
    /**
     * Set only by the ordertype "2" request; it is null until that response arrives.
     */
    TuiKuan_Detail_Shop_M.ResultObjBean.OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tui_kuan_detail);
        ButterKnife.bind(this);
        changeTitle("订单详情", true);
        orderid = getIntent().getStringExtra("orderid");
        ordertype = getIntent().getStringExtra("ordertype");
        // The requests can start before initView because observeOn(AndroidSchedulers.mainThread())
        // posts their results to the main thread's queue. They therefore cannot run before
        // onCreate returns and the adapter has been set.
        if ("1".equals(ordertype)) {
            myCancelNeedDetails();
        }
        if ("2".equals(ordertype)) {
            myCancelOrderDetails();
        }
        // The adapter is built on an empty list here, because the shop request has not yet
        // answered. The list reaches the adapter later through updateData.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new TuiKuan_Detail_GoodsList_Adapter(this, new ArrayList<>());
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(adapter);
    }

    private void myCancelOrderDetails() {
        // Assigns the activity's retrofitService and a fresh mCompositeSubscription; the
        // subscription returned for this request is added to that container.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.myCancelOrderDetails(CommonUtil.getHeardsMap(App.context), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable responeThrowable) {
                        // Failures are only printed: the screen keeps its layout defaults and the
                        // user gets no message.
                        responeThrowable.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A ResponseBody can be read only once, so its text is kept in a local
                            // and used both for the resultCode check and for the Gson mapping.
                            String string=responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // The screen is filled only when resultCode equals the string "000".
                            // Any other code, or a value that is not a string (such as the number
                            // 0), leaves the screen unchanged without notice.
                            if ("000".equals(jsonObject.get("resultCode"))) {
                                tuiKuanDetailShopM = new Gson().fromJson(string, TuiKuan_Detail_Shop_M.class);
                                orderDetailBean = tuiKuanDetailShopM.getResultObj().getOrderDetail();
                                goodsspecBeanXList = tuiKuanDetailShopM.getResultObj().getGoodsspec();
                                updataUIForShop();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            // A missing resultCode key or malformed JSON both arrive here as
                            // JSONException and are only printed.
                            e.printStackTrace();
                        }

                    }
                }));
    }

    private void myCancelNeedDetails() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderid", orderid);
        paramsMap.put("longitude", Constans.lng);
        paramsMap.put("latitude", Constans.lat);
        mCompositeSubscription.add(retrofitService.myCancelNeedDetails(CommonUtil.getHeardsMap(App.context), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XuQiuOrderDetailM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable responeThrowable) {
                        responeThrowable.printStackTrace();
                    }

                    @Override
                    public void onNext(XuQiuOrderDetailM xuQiuOrderDetail) {
                        // Unlike the shop request, the body arrives already mapped to
                        // XuQiuOrderDetailM, and no resultCode is checked before the result object
                        // is used.
                        xuQiuOrderBean = xuQiuOrderDetail.getResultObj();
                        updataUIForNeed(xuQiuOrderBean);
                    }
                }));
    }

    private void updataUIForShop() {
        rvGoods.setVisibility(View.VISIBLE);
        // The goods list and the order detail are checked separately, so a response with goods but
        // no detail still shows the goods.
        if (goodsspecBeanXList != null) {
            adapter.updateData(goodsspecBeanXList);
        }
        if (orderDetailBean != null) {
            llAddress.setVisibility(View.VISIBLE);
            tvAddressShop.setText(orderDetailBean.getAddress());
            llBaozhuangFee.setVisibility(View.VISIBLE);
            llPeisongFee.setVisibility(View.VISIBLE);
            llGongjiFee.setVisibility(View.VISIBLE);
            // Amounts are shown exactly as returned, after a "¥" sign and with no number
            // formatting.
            tvBaozhuangFee.setText("¥" + orderDetailBean.getPackfee());
            tvPeiSongFee.setText("¥" + orderDetailBean.getShippingfee());
            tvGongJi.setText("¥" + orderDetailBean.getPaytotal());
            tvDingdanhao.setText(orderDetailBean.getOrderid());
            tvShoujihao.setText(orderDetailBean.getPhone());
            tvXiadanTime.setText(orderDetailBean.getOrdertime());
        }

    }

    /**
     * The parameter shadows the field of the same name; from onNext both refer to the same object.
     */
    private void updataUIForNeed(XuQiuOrderDetailM.ResultObjBean xuQiuOrderBean) {
        llHeadXuqiu.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        Glide.with(this).load(xuQiuOrderBean.getHeadimg()).apply(options).into(ivHeadImgXuqiu);
        tvNameXuqiu.setText(xuQiuOrderBean.getNickname());
        tvTimeXuqiu.setText(xuQiuOrderBean.getCreatedate());
        tvDistanceXuqiu.setText(xuQiuOrderBean.getDestance());
        tvContentXuqiu.setText(xuQiuOrderBean.getOrdertext());
        tvShouHuoAdressXuqiu.setText(xuQiuOrderBean.getEndplacedetail());
        // Pictures arrive as one comma-separated string, and only the first three entries are
        // shown. For example, "a.jpg,b.jpg" loads two images and hides iv3Xuqiu, which keeps its
        // space because it is INVISIBLE, not GONE. A string of commas only splits to an empty
        // array, and then the whole image row is hidden.
        if (!CommonUtil.isEmpty(xuQiuOrderBean.getOrderpicture())) {
            String[] imgs = xuQiuOrderBean.getOrderpicture().split(",");
            if (imgs.length > 0) {
                Glide.with(this).load(imgs[0]).into(iv1Xuqiu);
            } else {
                iv1Xuqiu.setVisibility(View.INVISIBLE);
                llImageXuqiu.setVisibility(View.GONE);
            }
            if (imgs.length > 1) {
                Glide.with(this).load(imgs[1]).into(iv2Xuqiu);
            } else {
                iv2Xuqiu.setVisibility(View.INVISIBLE);
            }
            if (imgs.length > 2) {
                Glide.with(this).load(imgs[2]).into(iv3Xuqiu);
            } else {
                iv3Xuqiu.setVisibility(View.INVISIBLE);
            }
        }
        // Each comma-separated name becomes a "#"-prefixed gray chip with pixel padding and a 10px
        // left margin, so "x,y" yields "#x" and "#y". removeAllViews runs first, so calling this
        // again does not duplicate the chips. A string of commas only gives an empty array, and
        // the row is set to GONE.
        if (!CommonUtil.isEmpty(xuQiuOrderBean.getIndustryname())) {
            String[] indusName = xuQiuOrderBean.getIndustryname().split(",");
            if (indusName.length > 0) {
                llIndustryNameXuqiu.removeAllViews();
                for (int i = 0; i < indusName.length; i++) {
                    TextView textView = new TextView(this);
                    textView.setText("#" + indusName[i]);
                    textView.setPadding(10, 5, 10, 5);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);   //设置宽高
                    lp.setMargins(10, 0, 0, 0);   //设置间距
                    textView.setLayoutParams(lp);
                    textView.setBackground(getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                    textView.setTextColor(getResources().getColor(R.color.gray));
                    textView.setTextSize(13f);
                    llIndustryNameXuqiu.addView(textView);
                }
            } else {
                llIndustryNameXuqiu.setVisibility(View.GONE);
            }
        }
        // The bid block and the fee and total rows are made visible regardless of content; the
        // baozhuang fee row stays as the layout sets it.
        llJignjia.setVisibility(View.VISIBLE);
        Glide.with(this).load(xuQiuOrderBean.getBiderheadimg()).into(ivHeadImgJingjia);
        tvNameJingjia.setText(xuQiuOrderBean.getBidernickname());
        tvTimeJignjia.setText("送货时间：" + xuQiuOrderBean.getSendtime());
        tvPriceJingjia.setText("¥" + xuQiuOrderBean.getBidprice());
        tvContentJingjia.setText(xuQiuOrderBean.getMyadvantage());
        llPeisongFee.setVisibility(View.VISIBLE);
        llGongjiFee.setVisibility(View.VISIBLE);
        tvPeiSongFee.setText("¥" + xuQiuOrderBean.getShippingfee());
        tvGongJi.setText("¥" + xuQiuOrderBean.getTopay());
        tvXiadanTime.setText(xuQiuOrderBean.getCreatedate());
        // Only this form sets tvFukuanTime; the shop form leaves it untouched.
        tvFukuanTime.setText(xuQiuOrderBean.getPaytime());
        tvDingdanhao.setText(xuQiuOrderBean.getOrderid());
        tvShoujihao.setText(xuQiuOrderBean.getPhone());
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A null or empty CPhone shows a toast instead.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(Constans.CPhone)) {
            showToast("没有客服电话");
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constans.CPhone));
            startActivity(intent);
        }
    }
}
