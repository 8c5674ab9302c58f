/*
 * Shows the details of one demand-type purchase order and lets the buyer cancel it, request a
 * refund, confirm receipt or confirm use. onCreate reads the list item passed in the intent, takes
 * its status and notice flag, and asks the server for the full detail. The reply overwrites status
 * and drives updataUIOfXuQiu, which fills the views and decides which buttons show and what they
 * say. The click handlers then branch on status, isnotice and the submit button's current label.
 * orderid, shopid, status, isnotice and xuQiuOrderBean are shared between the network callbacks
 * and the click handlers.
 */
package com.welvano.Order.buy;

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
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderListM;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.Order_Rider_LocationActivity;
import com.welvano.Order.tuikuan.Order_ShenQingTuiKuan_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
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
import rx.subscriptions.CompositeSubscription;

/**
 * retrofitService, mCompositeSubscription, showToast, changeTitle and baseContent are inherited
 * from BaseActivity, not declared here.
 */
public class Order_need_Details_Activity extends BaseActivity {
    @BindView(R.id.iv_head_img_xuqiu)
    ImageView ivHeadImgXuqiu;
    @BindView(R.id.tv_content_xuqiu)
    TextView tvContentXuqiu;
    @BindView(R.id.ll_Image_xuqiu)
    LinearLayout llImageXuqiu;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_ShouHuoAdress_xuqiu)
    TextView tvShouHuoAdressXuqiu;
    @BindView(R.id.tv_order_status_xuqiu)
    TextView tvOrderStatusXuqiu;
    @BindView(R.id.ll_head_xuqiu)
    LinearLayout llHeadXuqiu;
    @BindView(R.id.tv_distance_xuqiu)
    TextView tvDistanceXuqiu;
    @BindView(R.id.tv_name_xuqiu)
    TextView tvNameXuqiu;
    @BindView(R.id.tv_time_xuqiu)
    TextView tvTimeXuqiu;
    @BindView(R.id.ll_jignjia)
    RelativeLayout llJignjia;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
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
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv1_xuqiu)
    ImageView iv1Xuqiu;
    @BindView(R.id.iv2_xuqiu)
    ImageView iv2Xuqiu;
    @BindView(R.id.iv3_xuqiu)
    ImageView iv3Xuqiu;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_peisongFee)
    AutoLinearLayout llPeisongFee;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.ll_baozhuangFee)
    AutoLinearLayout llBaozhuangFee;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.tv_QiShouWeiZhi)
    TextView tvQiShouWeiZhi;
    @BindView(R.id.ll_IndustryName_xuqiu)
    LinearLayout llIndustryNameXuqiu;
    @BindView(R.id.ll_orderStatus)
    AutoLinearLayout llOrderStatus;

    WaitDialog waitDialog;
    /**
     * List item received under the "orderData" extra; it is read only in onCreate to seed the
     * fields below.
     */
    OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;
    /**
     * Set only when the detail request succeeds; it stays null until then and is what
     * startToTuiKuanActivity forwards to the refund screen.
     */
    XuQiuOrderDetailM.ResultObjBean xuQiuOrderBean;
    /**
     * Status code, first taken from the intent item (left at 0 when that string is empty) and then
     * replaced by the server's orderstatus. The values 4, 5, 6 and 7 select button layouts and
     * actions.
     */
    int status;
    /**
     * When this is 1, the submit button calls comfirmReceive and the fuller status panel is shown;
     * any other value sends submit to comfirmUse.
     */
    int isnotice=0;
    String orderid;
    String shopid;
    /**
     * NoHttp request built by comfirmUse; it is the only call here that does not go through
     * Retrofit.
     */
    private Request<String> mRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needorder_details_buy);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call just inflated.
        ButterKnife.bind(this);
        // initView must run before getNeedOrderDetail, since that request calls waitDialog.show().
        initView();
        // The launching intent must carry an "orderData" extra; everything below dereferences it.
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        // Only an empty string is skipped here; any other value must parse as an int, for example
        // "5" becomes 5.
        if (!"".equals(orderhomepageBean.getStatus())) {
            status = Integer.parseInt(orderhomepageBean.getStatus());
        }
        if (!"".equals(orderhomepageBean.getIsnotice())) {
            isnotice = Integer.parseInt(orderhomepageBean.getIsnotice());
        }
        orderid = orderhomepageBean.getOrderid();
        shopid = orderhomepageBean.getShopid();
        // The detail request runs asynchronously, so until it returns, status still holds the
        // value from the list item.
        getNeedOrderDetail(orderid);
    }

    @Override
    public void initView() {
        changeTitle("订单详情", true);
        // A single dialog is reused by every Retrofit request; each one shows it and dismisses it
        // in onNext or onError.
        waitDialog = new WaitDialog(this);
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_submit, R.id.tv_QiShouWeiZhi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_Cancel://退单
                needHasRiderTK();
                break;
            case R.id.btn_submit:
                // Submit does nothing while its label reads "评价一下". Otherwise isnotice 1 confirms
                // receipt through Retrofit and any other value confirms use through NoHttp.
                if (!btnSubmit.getText().toString().equals("评价一下")) {
                    if (isnotice == 1)
                        comfirmReceive();
                    else
                        comfirmUse();
                }
                break;
            case R.id.tv_QiShouWeiZhi:
                // The rider location screen receives this order's id under the key "shoporderid".
                intent = new Intent(this, Order_Rider_LocationActivity.class);
                intent.putExtra("shoporderid", orderid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Status 4 cancels directly on the server, status 5 or 6 opens the refund screen, and any
     * other status makes the button do nothing.
     */
    private void needHasRiderTK() {
        if (status == 4) {
            cancelNeedOrderRiderBe();
        } else if (status == 5 || status == 6) {
            startToTuiKuanActivity();
        }
    }

    /**
     * 退单
     */
    private void cancelNeedOrderRiderBe() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // Each request assigns a fresh CompositeSubscription to the inherited field, replacing the
        // one stored by the previous call.
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        // The call runs on the io scheduler and delivers to the main thread, so the callbacks can
        // touch the dialog, toasts and finish().
        mCompositeSubscription.add(retrofitService.cancelNeedOrderRiderBe(CommonUtil.getHeardsMap(App.context), map)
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
                    public void onNext(ResponseBody mXuqiDeailM) {
                        // The dialog is closed on every reply. Only resultCode "000" shows a toast
                        // and closes the screen; any other code leaves the screen open with no
                        // message.
                        waitDialog.dismiss();
                        JSONObject jsonObject = null;
                        try {
                            // The body can be consumed only once, so it is read straight into a
                            // JSONObject. Parse or read failures are only printed.
                            jsonObject = new JSONObject(mXuqiDeailM.string());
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
                }));
    }

    /**
     * 获取详情信息
     *
     * @param orderid 订单号
     */
    private void getNeedOrderDetail(String orderid) {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        // The stored coordinates from Constans are sent along with the order id.
        map.put("latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        mCompositeSubscription.add(retrofitService.getNeedOrderDetail(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XuQiuOrderDetailM>() {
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
                    public void onNext(XuQiuOrderDetailM mXuqiDeailM) {
                        waitDialog.dismiss();
                        // The whole result object is kept so the refund screen can receive it
                        // later, then it is rendered.
                        xuQiuOrderBean = mXuqiDeailM.getResultObj();
                        updataUIOfXuQiu(xuQiuOrderBean);
                    }
                }));
    }

    /**
     * 确认收货
     */
    private void comfirmReceive() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        // Uses the same request and reply pattern as cancelNeedOrderRiderBe: "000" shows the
        // success toast and finishes, and any other code is silent.
        mCompositeSubscription.add(retrofitService.comfirmReceive(CommonUtil.getHeardsMap(App.context), map)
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
                    public void onNext(ResponseBody mXuqiDeailM) {
                        waitDialog.dismiss();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(mXuqiDeailM.string());
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("确认收货成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 确认使用
     */
    private void comfirmUse() {
        // The button is disabled so it cannot be tapped again while the request is pending; both
        // onFinally and onFailed enable it again.
        btnSubmit.setEnabled(false);
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/businessOrder/comfirmUse", RequestMethod.POST);
        // The login id and ticket are read from preferences and sent as headers together with
        // Api.loginTerminal.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("orderid", orderid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void doWork(Object o, String s) {
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String desc) {
                // The parent handler runs first, then a "000" code shows success and closes the
                // screen, while any other code shows the server's desc text.
                super.onFinally(jsonObject, resultCode, desc);
                btnSubmit.setEnabled(true);
                if (resultCode.equals("000")) {
                    showToast("确认收货成功");
                    finish();
                } else {
                    showToast(desc);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures get a fixed network-error toast instead of the server
                // message.
                super.onFailed(what, response);
                btnSubmit.setEnabled(true);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    private void startToTuiKuanActivity() {
        Intent intent = new Intent(this, Order_ShenQingTuiKuan_Activity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("shopid", shopid);
        intent.putExtra("orderType", 1);
        // Passes null if the detail request has not finished yet.
        intent.putExtra("data", xuQiuOrderBean);
        startActivity(intent);
        // This screen is closed so that backing out of the refund screen does not return to it.
        finish();
    }

    private void updataUIOfXuQiu(XuQiuOrderDetailM.ResultObjBean bean) {
        // The server value replaces the status taken from the intent, and the button logic below
        // and in needHasRiderTK uses it from now on.
        status = Integer.parseInt(bean.getOrderstatus());
        llHeadXuqiu.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        // Every image URL gets the same fixed query suffix, and the placeholder shows until the
        // image loads.
        Glide.with(this).load(bean.getHeadimg() + "?imageView2/0/w/200/h/200")
                .apply(options).into(ivHeadImgXuqiu);
        tvNameXuqiu.setText(bean.getNickname());
        tvTimeXuqiu.setText(bean.getCreatedate());
        tvDistanceXuqiu.setText(bean.getDestance());
        tvContentXuqiu.setText(bean.getOrdertext());
        tvShouHuoAdressXuqiu.setText(bean.getEndplacedetail());
        // The address text is filled but kept INVISIBLE, so it still takes up its layout space.
        tvShouHuoAdressXuqiu.setVisibility(View.INVISIBLE);
        if (!CommonUtil.isEmpty(bean.getOrderpicture())) {
            // At most three comma-separated pictures are shown. "a.jpg,b.jpg" loads the first two
            // and hides the third, while "," splits into zero elements and hides the whole row. An
            // empty field leaves the image views as they are.
            String[] args = bean.getOrderpicture().split(",");
            if (args.length > 0) {
                Glide.with(this).load(args[0] + "?imageView2/0/w/200/h/200")
                        .apply(options).into(iv1Xuqiu);
            } else {
                iv1Xuqiu.setVisibility(View.INVISIBLE);
                llImageXuqiu.setVisibility(View.GONE);
            }
            if (args.length > 1) {
                Glide.with(this).load(args[1] + "?imageView2/0/w/200/h/200")
                        .apply(options).into(iv2Xuqiu);
            } else {
                iv2Xuqiu.setVisibility(View.INVISIBLE);
            }
            if (args.length > 2) {
                Glide.with(this).load(args[2] + "?imageView2/0/w/200/h/200")
                        .apply(options).into(iv3Xuqiu);
            } else {
                iv3Xuqiu.setVisibility(View.INVISIBLE);
            }
        }
        if (!CommonUtil.isEmpty(bean.getIndustryname())) {
            String[] tags = bean.getIndustryname().split(",");
            if (tags.length > 0) {
                // Old tags are removed first, so rendering again does not duplicate them.
                llIndustryNameXuqiu.removeAllViews();
                // Each tag becomes a grey, rounded "#tag" label with a left margin, so "a,b"
                // produces "#a" and "#b".
                for (int i = 0; i < tags.length; i++) {
                    TextView textView = new TextView(this);
                    textView.setText("#" + tags[i]);
                    textView.setPadding(10, 5, 10, 5);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams affirmOrderParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    affirmOrderParams.setMargins(10, 0, 0, 0);
                    textView.setLayoutParams(affirmOrderParams);
                    textView.setBackground(getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                    textView.setTextColor(getResources().getColor(R.color.gray));
                    textView.setTextSize(13);
                    llIndustryNameXuqiu.addView(textView);
                }
            } else {
                llIndustryNameXuqiu.setVisibility(View.GONE);
            }
        }
        llJignjia.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getBiderheadimg() + "?imageView2/0/w/200/h/200")
                .apply(options).into(ivHeadImgJingjia);
        tvNameJingjia.setText(bean.getBidernickname());
        tvTimeJignjia.setText("送货时间：" + bean.getSendtime());
        tvPriceJingjia.setText("¥" + bean.getBidprice());
        tvContentJingjia.setText(bean.getMyadvantage());
        // With isnotice 1, status 4 hides both buttons and status 5 keeps submit visible with its
        // layout label. Status 6 relabels submit "确认收货", and status 7 relabels it "评价一下" and hides
        // it. Every branch hides the cancel button.
        if (isnotice == 1) {
            llOrderStatus.setVisibility(View.VISIBLE);
            llPeisongFee.setVisibility(View.VISIBLE);
            llGongjiFee.setVisibility(View.VISIBLE);
            if (status == 4) {
                btnCancel.setText("撤销订单");
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.order_jiedan);
            } else if (status == 5) {
                btnCancel.setText("申请退款");
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                tvQiShouWeiZhi.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.order_quhuo);
            } else if (status == 6) {
                btnCancel.setText("申请退款");
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setText("确认收货");
                ivOrderStatus.setImageResource(R.mipmap.order_songhuo);
                tvQiShouWeiZhi.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.VISIBLE);
            } else if (status == 7) {
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setText("评价一下");
                btnSubmit.setVisibility(View.GONE);
                tvQiShouWeiZhi.setVisibility(View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.order_finish);
                llOrderStatus.setVisibility(View.VISIBLE);
            }
        } else {
            // Without the notice flag, the status panel and rider location link are hidden. Only
            // statuses 5 and 7 change the buttons.
            llOrderStatus.setVisibility(View.GONE);
            tvQiShouWeiZhi.setVisibility(View.GONE);
            if (status == 5) {
                btnCancel.setText("申请退款");
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setText("确认收货");
            } else if (status == 7) {
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                btnSubmit.setText("评价一下");
            }
        }
        if ("1".equals(bean.getIscomment())) {
            btnSubmit.setVisibility(View.GONE);
        }
        // Both branches leave the cancel button hidden; only its label differs.
        if ("0".equals(bean.getRefundstatus())) {
            btnCancel.setText("申请退款");
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        tvPeiSongFee.setText("¥" + bean.getShippingfee());
        tvGongJi.setText("¥" + bean.getTopay());
        tvXiadanTime.setText(bean.getCreatedate());
        tvFukuanTime.setText(bean.getPaytime());
        tvDingdanhao.setText(bean.getOrderid());
        tvShoujihao.setText(bean.getBiderphone());
        // This last check runs after every branch above. It hides submit whenever its label ended
        // up as "评价一下" or "立即支付", whether that label came from the layout or from the code above.
        if (btnSubmit.getText().toString().equals("评价一下") || btnSubmit.getText().toString().equals("立即支付")) {
            btnSubmit.setVisibility(View.GONE);
        }
    }
}
