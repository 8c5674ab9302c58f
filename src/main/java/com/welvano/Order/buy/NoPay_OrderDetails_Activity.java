/*
 * Shows an unpaid order's details and lets the user pay for it. onCreate reads the order summary
 * passed in the Intent. When its type is 2, getShopOrderDetail fetches the full order, and
 * updataUI fills the shop header, goods list, fees, seats and times. When the server reports
 * status 2, updataUI also loads the wallet balance and turns the submit button into a pay button.
 * That button opens a bottom sheet with four choices. The balance choice leads through the
 * SelectPopupWindow password keypad to goBalancePay. The wx and ali choices request a payment
 * order from the server and hand it to JPay. A successful payment finishes the activity.
 */
package com.welvano.Order.buy;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.OrderListM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Order.Order_Rider_LocationActivity;
import com.welvano.Order.adapter.OrderDetailsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.jpay.JPay;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The activity itself serves as the password keypad's callback for entered text and for the
 * forget-password link. The payment method and the Rx plumbing are held in fields shared across
 * the network callbacks.
 */
public class NoPay_OrderDetails_Activity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_orderStatus)
    AutoLinearLayout llOrderStatus;
    @BindView(R.id.iv_shopPhoto)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.ratting_sy_near)
    MaterialRatingBar rattingSyNear;
    @BindView(R.id.tv_pinglunCount)
    TextView tvPinglunCount;
    @BindView(R.id.tv_sellCount)
    TextView tvSellCount;
    @BindView(R.id.rv_order_dishes)
    RecyclerView rvOrderDishes;
    @BindView(R.id.ll_head_Buy)
    AutoLinearLayout llHeadBuy;
    @BindView(R.id.ll_baozhuangFee)
    AutoLinearLayout llBaozhuangFee;
    @BindView(R.id.ll_peisongFee)
    AutoLinearLayout llPeisongFee;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.tv_zuoWei)
    TextView tvZuoWei;
    @BindView(R.id.ll_ZuoWei)
    AutoLinearLayout llZuoWei;
    @BindView(R.id.tv_yuDingTime)
    TextView tvYuDingTime;
    @BindView(R.id.ll_yuDingTime)
    AutoLinearLayout llYuDingTime;
    @BindView(R.id.tv_QiShouWeiZhi)
    TextView tvQiShouWeiZhi;
    @BindView(R.id.iv_playPhone)
    ImageView ivPlayPhone;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_jignjia)
    RelativeLayout llJignjia;
    @BindView(R.id.ll_Image_xuqiu)
    LinearLayout llImageXuqiu;
    @BindView(R.id.iv1_xuqiu)
    ImageView iv1Xuqiu;
    @BindView(R.id.iv2_xuqiu)
    ImageView iv2Xuqiu;
    @BindView(R.id.iv3_xuqiu)
    ImageView iv3Xuqiu;
    @BindView(R.id.ll_IndustryName_xuqiu)
    LinearLayout llIndustryNameXuqiu;
    @BindView(R.id.tv_order_status_xuqiu)
    TextView tvOrderStatusXuqiu;
    @BindView(R.id.tv_distance_xuqiu)
    TextView tvDistanceXuqiu;
    @BindView(R.id.tv_time_xuqiu)
    TextView tvTimeXuqiu;
    @BindView(R.id.tv_name_xuqiu)
    TextView tvNameXuqiu;
    @BindView(R.id.tv_ShouHuoAdress_xuqiu)
    TextView tvShouHuoAdressXuqiu;
    @BindView(R.id.tv_content_xuqiu)
    TextView tvContentXuqiu;
    @BindView(R.id.iv_head_img_xuqiu)
    ImageView ivHeadImgXuqiu;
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
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;


    /**
     * Built in initView around orderList. It is later refreshed through updateData with the goods
     * list from the server.
     */
    OrderDetailsAdapter orderDetailsAdapter;
    WaitDialog waitDialog;
    /**
     * Starts empty so the adapter has a list before any data arrives. updataUI replaces this
     * reference with the server's list.
     */
    ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> orderList=new ArrayList<>();
    XuQiuOrderDetailM.ResultObjBean xuQiuOrderBean;
    OrderDetailM.ResultObjBean orderDetailBean;

    /**
     * Parsed from the Intent summary in onCreate. Only the value 2 triggers the detail request,
     * and that value is also sent as the request's type parameter.
     */
    int type;
    /**
     * Starts from the Intent summary but is overwritten with the server's orderstatus in updataUI.
     * The value 2 gates both the pay UI and the submit click.
     */
    int status;
    String shopid;
    String orderid;
    /**
     * Equal to 2 when the seat and appointment rows should be shown; it stays 0 when the Intent
     * value is an empty string.
     */
    int orderType;
    /**
     * When it is 1, updataUI shows the packing and delivery fee rows and the status header.
     */
    int isnotice=0;
    /**
     * Set from the server response and used by the dial button. It stays null until the details
     * have loaded.
     */
    String phone;
    OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;
    private PopupWindow popChongZhi;//充值窗口
    private PopupWindow popBank;//银行弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_buy_nopay);
        ButterKnife.bind(this);
        // Runs before the Intent is read so that the adapter and the wait dialog already exist
        // when the detail response reaches updataUI.
        initView();

        Intent intent = getIntent();
        // The summary is expected to be Serializable under the orderData key; each numeric field
        // below is stored as a string.
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) intent.getSerializableExtra("orderData");
        // Each numeric field is parsed only when it is not an empty string, so an empty value
        // leaves the int field at its default. For example, an empty isnotice keeps isnotice at 0
        // and hides the fee rows.
        if (!"".equals(orderhomepageBean.getOrdertype())){
            orderType=Integer.parseInt(orderhomepageBean.getOrdertype());
        }
        if (!"".equals(orderhomepageBean.getType())){
         type =Integer.parseInt(orderhomepageBean.getType());
        }
        if (!"".equals(orderhomepageBean.getStatus())){
            status=Integer.parseInt(orderhomepageBean.getStatus());
        }
        if (!"".equals(orderhomepageBean.getIsnotice())){
            isnotice = Integer.parseInt(orderhomepageBean.getIsnotice());
        }
        orderid=orderhomepageBean.getOrderid();
        shopid=orderhomepageBean.getShopid();
        // Only orders of type 2 load details. Otherwise the screen keeps its layout defaults and
        // no Rx fields are created.
        if (type == 2) {
            getShopOrderDetail(orderid,type+"");
        }
    }

    @Override
    public void initView() {
        changeTitle("订单详情",true);
        waitDialog = new WaitDialog(this);
        orderDetailsAdapter=new OrderDetailsAdapter(this,R.layout.item_order_details,orderList);
        rvOrderDishes.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDishes.setAdapter(orderDetailsAdapter);
    }



    /**
     * Fetches the full order with the stored coordinates and then renders it. This method also
     * creates retrofitService and mCompositeSubscription, which getMyBalance and the pay calls
     * reuse, so it must run before any of them.
     */
    private void getShopOrderDetail(String orderid,String type) {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("shoporderid",orderid);
        paramMap.put("lng", Constans.lng);
        paramMap.put("lat",Constans.lat);
        paramMap.put("type",type);

        mCompositeSubscription.add(retrofitService.getShopOrder(CommonUtil.getHeardsMap(App.context),paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("请求出问题了"+e.toString());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        OrderDetailM orderDetailM;
                        // Dismissed before parsing so the spinner closes even when the body cannot
                        // be read or parsed.
                        waitDialog.dismiss();
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // Parsing is skipped when the server sends resultObj as an empty
                            // string instead of an object. A missing key throws JSONException,
                            // which is caught below and leaves the screen unchanged.
                            if (!"".equals(jsonObject.get("resultObj"))){
                                orderDetailM = new Gson().fromJson(result, OrderDetailM.class);
                                orderDetailBean = orderDetailM.getResultObj();
                                updataUI(orderDetailM);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }))
        ;
    }

    /**
     * Copies the parsed order onto the views. It also re-derives status and phone from the server,
     * so later clicks act on the server's view of the order rather than on the Intent summary.
     */
    private void updataUI(OrderDetailM orderDetailM) {
        if (orderDetailM.getResultObj()!=null) {
            OrderDetailM.ResultObjBean result=orderDetailM.getResultObj();
            status = Integer.parseInt(result.getOrderstatus());
            phone = result.getPhone();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            // Appends a fixed image-processing query to the head picture URL and shows the deer
            // placeholder while it loads.
            Glide.with(this).load(result.getShopheadpic() + "?imageView2/0/w/200/h/200").apply(options).into(ivShopPhoto);

            llHeadBuy.setVisibility(View.VISIBLE);
            tvShopName.setText(result.getShopname());
            rattingSyNear.setRating(Float.parseFloat(result.getStarlevel()));
            tvPinglunCount.setText(result.getComment_count() + "人评论");
            tvSellCount.setText("已售"+result.getSales()+"单");
            tvShopAdress.setText(result.getShopaddressdetail());
            tvDistance.setText("距您" + result.getDistance());

            ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> goodsspec=result.getGoodsspec();
            // Keeps the field pointing at the list the adapter now shows.
            orderList=goodsspec;
            orderDetailsAdapter.updateData(goodsspec);

            if (isnotice==1){
                llBaozhuangFee.setVisibility(View.VISIBLE);
                llPeisongFee.setVisibility(View.VISIBLE);
            }
            // The total row is always shown. The packing and delivery rows appear only when
            // isnotice is 1, although all three texts are set either way.
            llGongjiFee.setVisibility(View.VISIBLE);
            tvBaozhuangFee.setText("¥" + result.getPackfee());
            tvPeiSongFee.setText("¥" + result.getShippingfee());
            // The total is written as the currency sign followed by topay. The balance check in
            // the pay listener strips that first character to get the number back.
            tvGongJi.setText("¥" + result.getTopay());
            if (orderType == 2) {
                llZuoWei.setVisibility(View.VISIBLE);
                llYuDingTime.setVisibility(View.VISIBLE);

                // Builds the seat line from hall and room entries. For example, hall seats A1 and
                // A2 plus room R1 with seatcount 6 give "大厅  A1  A2  包间  R1(6人间)". With neither
                // list, the string stays empty and is replaced by 未预定.
                String zuoWei="";
                List<OrderDetailM.ResultObjBean.SubinfoBean.DelifoodHallBean> delifoodHall = orderDetailM.getResultObj().getSubinfo().getDelifoodHall();
                List<OrderDetailM.ResultObjBean.SubinfoBean.DelifoodRoomBean> delifoodRoom = orderDetailM.getResultObj().getSubinfo().getDelifoodRoom();
                if (delifoodHall!=null&&delifoodHall.size()>0){
                    zuoWei+="大厅";
                    for (int i = 0; i < delifoodHall.size(); i++) {
                        zuoWei+="  "+delifoodHall.get(i).getSeatnum();
                    }
                }
                if (delifoodRoom!=null&&delifoodRoom.size()>0){
                    zuoWei+="  包间";
                    for (int i = 0; i < delifoodRoom.size(); i++) {
                        zuoWei+="  "+delifoodRoom.get(i).getSeatnum()+"("+delifoodRoom.get(i).getSeatcount()+"人间)";
                    }
                }
                // The trim matters only for the empty check. A rooms-only string keeps its two
                // leading spaces when shown.
                zuoWei=CommonUtil.isEmpty(zuoWei.trim())?"未预定":zuoWei;
                tvZuoWei.setText(zuoWei);
                String appointmentTime=orderDetailM.getResultObj().getSubinfo().getAppointmentTime();
                appointmentTime=CommonUtil.isEmpty(appointmentTime)?"未预定":appointmentTime;
                tvYuDingTime.setText(appointmentTime);
            }
            // Status 2 is the only case that prepares payment. It loads the balance for the pay
            // sheet, hides the cancel button, relabels submit and shows the status header only
            // when isnotice is 1.
            if (status==2) {
                getMyBalance();
                ivOrderStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnSubmit.setText("立即支付");
                if (isnotice==1){
                    llOrderStatus.setVisibility(View.VISIBLE);
                }else {
                    llOrderStatus.setVisibility(View.GONE);
                }
            }
            tvXiadanTime.setText(orderDetailM.getResultObj().getCreate_date());
            // An empty paytime shows 未付款 in place of a time.
            if (CommonUtil.isEmpty(orderDetailM.getResultObj().getPaytime())) {
                tvFukuanTime.setText("未付款");
            } else {
                tvFukuanTime.setText(orderDetailM.getResultObj().getPaytime());
            }
            tvDingdanhao.setText(orderDetailM.getResultObj().getOrderid());
            tvShoujihao.setText(orderDetailM.getResultObj().getUserphone());
        }
    }

    /**
     * Stores the wallet balance as a string in myBalance for the pay sheet and the balance check.
     * Until the response arrives, myBalance keeps its default of "0.00". It reuses the
     * subscription created by getShopOrderDetail.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyBalanceM>() {
                    @Override
                    public void onCompleted() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBalanceM model) {
                        myBalance = model.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * Posts the order id and the hashed pay password from the keypad. resultCode 000 closes the
     * keypad and finishes the activity. 457 closes the keypad and shows a one-button dialog built
     * from the server message that leads to SetPayPwdActivity. Any other code keeps the keypad
     * open and toasts the message.
     */
    private void goBalancePay(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent),map)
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
                            String string = responseBody.string();
                            JSONObject jsonObject=new JSONObject(string);
                            if ("000".equals(jsonObject.get("resultCode").toString())){
                                menuWindow.dismiss();
                                showToast("支付成功");
                                finish();
                            }else if ("457".equals(jsonObject.get("resultCode").toString())){
                                menuWindow.dismiss();
                                // The dialog cannot be cancelled by back or an outside touch, so
                                // its button is the only way out, and that button leaves this
                                // screen.
                                final NormalDialog dialog = new NormalDialog(NoPay_OrderDetails_Activity.this);
                                BounceTopEnter bas_in = new BounceTopEnter();
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true).btnNum(1).btnText("确定")
                                        .content(jsonObject.get("message").toString()+"去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(bas_in)
                                        .show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Intent intent=new Intent(NoPay_OrderDetails_Activity.this, SetPayPwdActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                            }else {
                                // Calls setPswViewData on the still-open keypad before the error
                                // toast, so the user can retry in place.
                                menuWindow.setPswViewData();
                                showToast(jsonObject.get("message").toString());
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
     * Asks the server to create a wx payment for the order, then passes the returned fields to
     * JPay. The JSON keys are renamed into the camelCase names built below. If resultObj is an
     * empty string, nothing happens and no message is shown.
     */
    private void mailPayWx(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent),map)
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
                            String string = responseBody.string();
                            // Starts as an empty object and is filled from the parsed ChongZhiWxM
                            // only after the resultObj check passes.
                            JSONObject jsonObject = new JSONObject();
                            if (!"".equals(new JSONObject(string).get("resultObj").toString())){
                                // Kept in a field, though only this callback reads it.
                                chongZhiWxM= new Gson().fromJson(string, ChongZhiWxM.class);
                                jsonObject.put("appId",chongZhiWxM.getResultObj().getAppid());
                                jsonObject.put("nonceStr",chongZhiWxM.getResultObj().getNoncestr());
                                jsonObject.put("partnerId",chongZhiWxM.getResultObj().getPartnerid());
                                jsonObject.put("prepayId",chongZhiWxM.getResultObj().getPrepayid());
                                jsonObject.put("timeStamp",chongZhiWxM.getResultObj().getTimestamp());
                                jsonObject.put("sign",chongZhiWxM.getResultObj().getSign());

                                //调起微信支付代码
                                JPay.getIntance(NoPay_OrderDetails_Activity.this).toWxPay(jsonObject.toString(), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        // A successful payment closes the screen. Errors and
                                        // cancellation only toast, and the user stays on the
                                        // order.
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int i, String s) {
                                        showToast(s);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });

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
     * Asks the server for an ali payment. resultObj is parsed as a nested JSON string, and its
     * orderString is handed unchanged to JPay.toAliPay. An empty resultObj skips payment silently,
     * and a missing orderString throws JSONException, which is caught.
     */
    private void mailPayAli(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent),map)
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
                            String string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            if (!"".equals(object.get("resultObj").toString())){
                                JSONObject jsonObject=new JSONObject(object.getString("resultObj"));
                                JPay.getIntance(NoPay_OrderDetails_Activity.this).toAliPay(jsonObject.getString("orderString"), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int i, String s) {
                                        showToast(s);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });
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
     * Submit opens the pay sheet only when status is 2. The dial button needs a phone number from
     * the details, and the rider link passes orderid to Order_Rider_LocationActivity under the
     * shoporderid key.
     */
    @OnClick({R.id.iv_playPhone, R.id.btn_Cancel, R.id.btn_submit, R.id.tv_QiShouWeiZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (status==2){
                    // Each click builds a fresh sheet through addView. That rebinds the three
                    // check-mark fields and resets payFlag to 0.
                    popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                break;
            case R.id.iv_playPhone:
                // phone stays empty until the details load, so an early tap toasts instead of
                // dialling.
                if (TextUtils.isEmpty(phone)) {
                    showToast("该商铺没有电话");
                    return;
                }
                Intent intentPlayPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intentPlayPhone);
                break;
            case R.id.tv_QiShouWeiZhi:
                Intent intentQishou = new Intent(this, Order_Rider_LocationActivity.class);
                intentQishou.putExtra("shoporderid", orderid);
                startActivity(intentQishou);
                break;
        }
    }

    ChongZhiWxM chongZhiWxM;
    ImageView iv_zhifubao;
    ImageView iv_weixin;
    ImageView iv_lingqian;
    /**
     * A string so it can be shown directly and parsed with Double.parseDouble in the balance
     * check; "0.00" is used until getMyBalance returns.
     */
    String myBalance = "0.00";
    /**
     * Handles the pay sheet from addView. Each method row first calls setVisible so exactly one
     * check mark shows, then sets payFlag: 0 for ll_lingqian, 1 for ll_weixin, 2 for ll_zhifubao
     * and 3 for ll_bank_card. Because setVisible uses the fields that addView assigns, this
     * listener works only on views built by addView.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popChongZhi.isShowing()) {
                        popChongZhi.dismiss();
                    }
                    break;
                case R.id.ll_lingqian:
                    setVisible();
                    iv_lingqian.setVisibility(View.VISIBLE);
                    payFlag = 0;
                    break;
                case R.id.ll_weixin:
                    setVisible();
                    iv_weixin.setVisibility(View.VISIBLE);
                    payFlag = 1;
                    break;
                case R.id.ll_zhifubao:
                    setVisible();
                    iv_zhifubao.setVisibility(View.VISIBLE);
                    payFlag = 2;
                    break;
                // The bank row closes the sheet and opens the bank picker in its place.
                case R.id.ll_bank_card:
                    setVisible();
                    payFlag = 3;
                    if (popChongZhi.isShowing()) {
                        popChongZhi.dismiss();
                    }
                    addBankPop();
                    break;
                // Dispatches on payFlag and then closes the sheet in every case. A payFlag of 3
                // sends no request.
                case R.id.btn_pay:
                    Map<String, String> map = new HashMap<>();
                    map.put("orderid", orderid);
                    if (payFlag == 0) {
                        // The first character of the total is the currency sign. For example,
                        // "¥25.50" becomes "25.50", and a balance of "20.00" compares 20.0 < 25.5,
                        // so the user sees 余额不足 and no keypad opens.
                        String substring = tvGongJi.getText().toString().substring(1);
                        if (Double.parseDouble(myBalance) < Double.parseDouble(substring)) {
                            showToast("余额不足");
                        } else {
                            setPay();
                        }
                    } else if (payFlag == 1) {
                        mailPayWx(map);
                    } else if (payFlag == 2) {
                        mailPayAli(map);
                    }
                    popChongZhi.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the pay sheet and shows the balance as it stands at click time. If getMyBalance has
     * not answered yet, it shows 0.00元.
     */
    public View addView() {
        View views = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);

        ((TextView) views.findViewById(R.id.tv_yuE)).setText(myBalance + "元");
        ImageView iv_shopDismiss = views.findViewById(R.id.iv_pop_dismiss);

        iv_zhifubao = views.findViewById(R.id.iv_zhifubao);
        iv_weixin = views.findViewById(R.id.iv_weixin);
        iv_lingqian = views.findViewById(R.id.iv_lingqian);

        LinearLayout ll_lingqian = views.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = views.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = views.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = views.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);

        Button btnpay = views.findViewById(R.id.btn_pay);

        iv_shopDismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btnpay.setOnClickListener(listener);
        // The balance row starts selected with payFlag 0, so pressing pay without choosing a
        // method takes the balance path.
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return views;
    }

    /**
     * Hides all three check marks so the caller can show exactly one.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    public void addBankPop() {
        popBank = addGravityPop(setBankView(), Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Handles the bank picker. Both buttons close it if it is showing, and pay shows the 支付成功
     * toast without any network request.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    break;
                case R.id.btn_pay:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }

                    showToast("支付成功");
                    break;
            }
        }
    };

    /**
     * Builds the bank picker with a vertical list fed by setBankData.
     */
    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView bankDiss = view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView bankList = view.findViewById(R.id.rv_bank);
        Button btnSureBank = view.findViewById(R.id.btn_pay);

        bankDiss.setOnClickListener(banklistener);
        btnSureBank.setOnClickListener(banklistener);

        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(manager.VERTICAL);
        bankList.setLayoutManager(manager);
        BankAdapter adapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        bankList.setAdapter(adapter);
        return view;
    }


    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Appends three entries, with the first marked checked, to bankMList and returns that same
     * list. BankAdapter's click handler walks this list to clear the other selections.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));

        return bankMList;
    }

    /**
     * Shows each bank name and passes its isCheck flag to setGone for the iv_show mark.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {
        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }

            // Single selection: a tap clears every entry in bankMList, checks the tapped one and
            // redraws the whole list.
            helper.itemView.setOnClickListener(v -> {
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Created in setPay. goBalancePay's response handler dismisses or resets it, so the balance
     * request must come from a keypad that setPay has shown.
     */
    private SelectPopupWindow menuWindow;
    /**
     * Selected pay method: 0 for balance, 1 for wx, 2 for ali and 3 for bank card. addView resets
     * it to 0.
     */
    int payFlag;

    @Override
    public void onForgetPasswordClickListener() {
        startActivity(new Intent(NoPay_OrderDetails_Activity.this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }


    /**
     * Opens the password keypad at the bottom of the decor view. The keypad's close icon finishes
     * the whole activity, not just the keypad.
     */
    public void setPay() {
        //实例化SelectPopupWindow
        menuWindow = new SelectPopupWindow(this, NoPay_OrderDetails_Activity.this, "-1", NoPay_OrderDetails_Activity.this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                finish();
            }
        });
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // The y offset lifts the keypad above any part of the decor view that is hidden at the
        // bottom. For example, a decor height of 2000 with a visible bottom of 1900 gives an
        // offset of 100.
        int height = this.getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - rect.bottom);
    }

    @Override
    public void onPopWindowClickListener(String text, boolean isBack) {
        if (isBack) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            //密码使用md5加密传递
            map.put("paypassword", Md5Util.md5Encode(text));
            goBalancePay(map);
        }

    }


}
