/*
 * Shows one order's details: it reads the order summary passed by the caller, loads the full
 * record from the server, and fills the screen, then handles cancel or refund, review, dialing and
 * map navigation. onCreate parses status and order type from the extra, shows the optional rows
 * for that type, and starts getShopOrderDetail, whose onNext parses the JSON into OrderDetailM,
 * stores orderDetailBean and calls updataUI. status is set twice: first from the summary, then
 * from the server record. It picks both the action button's label and what a click on it does. The
 * navigation popup needs orderDetailBean to be loaded, and payFlag carries the chosen map button
 * over to showMyDialog.
 */
package com.welvano.Order.buy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.OrderListM;
import com.welvano.Order.Order_PingJia_Activity;
import com.welvano.Order.adapter.OrderDetailsAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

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
import rx.subscriptions.CompositeSubscription;

//订单详情
public class MeiShi_OrderDetails_Activity extends BaseActivity {

    @BindView(R.id.tv_order_status1)
    TextView tvOrderStatus1;
    @BindView(R.id.tv_order_status2)
    TextView tvOrderStatus2;
    @BindView(R.id.tv_order_status3)
    TextView tvOrderStatus3;
    @BindView(R.id.iv_erweima1)
    ImageView ivErweima1;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shopAdress)
    TextView tvShopAdress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_playPhone)
    ImageView ivPlayPhone;
    @BindView(R.id.rv_order_dishes)
    RecyclerView rvOrderDishes;
    @BindView(R.id.tv_GongJi)
    TextView tvGongJi;
    @BindView(R.id.ll_gongjiFee)
    AutoLinearLayout llGongjiFee;
    @BindView(R.id.tv_PeiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.ll_peisongFee)
    AutoLinearLayout llPeisongFee;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.ll_baozhuangFee)
    AutoLinearLayout llBaozhuangFee;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_daoDianTime)
    TextView tvDaoDianTime;
    @BindView(R.id.ll_daoDianTime)
    AutoLinearLayout llDaoDianTime;
    @BindView(R.id.tv_TiHuoTime)
    TextView tvTiHuoTime;
    @BindView(R.id.ll_TiHuoTime)
    AutoLinearLayout llTiHuoTime;
    @BindView(R.id.tv_zuoWei)
    TextView tvZuoWei;
    @BindView(R.id.ll_ZuoWei)
    AutoLinearLayout llZuoWei;
    @BindView(R.id.tv_yuDingTime)
    TextView tvYuDingTime;
    @BindView(R.id.ll_yuDingTime)
    AutoLinearLayout llYuDingTime;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;
    @BindView(R.id.tv_jiaoyima)
    TextView tvJiaoyima;
    @BindView(R.id.ll_jiaoyima)
    LinearLayout ll_jiaoyima;
    /**
     * Starts empty so the adapter has a list before the request returns; updataUI later points
     * this field at the server's list and passes it to updateData.
     */
    ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> orderList = new ArrayList<>();
    OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Stays null until the first successful detail response; the navigation popup and every map
     * URL read coordinates from it.
     */
    OrderDetailM.ResultObjBean orderDetailBean;

    private SelectPopupWindow menuWindow;

    /**
     * Filled from the detail record; dialing is refused while it is null or empty.
     */
    String phone;
    /**
     * Holds 4, 5 or 7 for the states the action button handles; any other value leaves the button
     * label from the layout, and a click on it does nothing.
     */
    int status;
    String orderid;  //订单ID
    /**
     * Parsed once from the summary and never refreshed from the server; it picks the optional rows
     * and whether seat data is filled.
     */
    int orderType;
    String shopid;
    OrderListM.ResultObjBean.OrderhomepageBean orderhomepageBean;
    WaitDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meishi_buy_orderdetails_activity);
        ButterKnife.bind(this);
        initView();
        // The caller must supply the "orderData" extra; without it the object is null and the next
        // getStatus call throws.
        orderhomepageBean = (OrderListM.ResultObjBean.OrderhomepageBean) getIntent().getSerializableExtra("orderData");
        // An empty string skips the parse and leaves status at 0; a null or non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        if (!"".equals(orderhomepageBean.getStatus()))
            status = Integer.parseInt(orderhomepageBean.getStatus());
        if (!"".equals(orderhomepageBean.getOrdertype()))
            orderType=Integer.parseInt(orderhomepageBean.getOrdertype());
        orderid = orderhomepageBean.getOrderid();

            // Must run after the order type is parsed, because it only reads orderType; the rows
            // appear before the detail data arrives.
            showAndHintView();

        shopid = orderhomepageBean.getShopid();
        getShopOrderDetail(orderid);
    }

    /**
     * Only ever sets rows to VISIBLE. Type 2 shows seat and booking time, 5 shows arrival time, 6
     * and 9 show pickup time, 7 shows none, and any other value, including 0 from an empty type,
     * shows arrival time.
     */
    private void showAndHintView() {
        if (orderType==2){
            llZuoWei.setVisibility(View.VISIBLE);
            llYuDingTime.setVisibility(View.VISIBLE);
        }else if (orderType==5){

            llDaoDianTime.setVisibility(View.VISIBLE);
        }else if (orderType==6){
            llTiHuoTime.setVisibility(View.VISIBLE);
        }else if (orderType==7){

        }else if (orderType==9){
            llTiHuoTime.setVisibility(View.VISIBLE);
        }else {
            llDaoDianTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        changeTitle("订单详情", true);
        waitDialog = new WaitDialog(MeiShi_OrderDetails_Activity.this);
        // The adapter is built around the empty orderList so the RecyclerView is valid before any
        // data is loaded.
        orderDetailsAdapter = new OrderDetailsAdapter(this, R.layout.item_order_details, orderList);
        rvOrderDishes.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDishes.setAdapter(orderDetailsAdapter);
    }

    /**
     * Sends the order id, the device coordinates from Constans and a fixed type of "2"; the
     * server's distance text is shown as is. The wait dialog opened here is closed in onError or
     * onNext.
     */
    private void getShopOrderDetail(String orderId) {  //获得有订单数据
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        final Map<String, String> map = new HashMap<>();
        map.put("shoporderid", orderId);
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("type", "2");
        // Network work runs on the IO scheduler and results arrive on the main thread, so onNext
        // can touch views directly.
        mCompositeSubscription.add(retrofitService.getShopOrder(CommonUtil.getHeardsMap(App.context), map)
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
                    public void onNext(ResponseBody responseBody) {
                        // Dismissed before parsing so a thrown exception below still leaves the
                        // dialog closed.
                        waitDialog.dismiss();
                        try {
                            // ResponseBody.string() consumes the body, so it is read once into
                            // result and reused for both parses.
                            String result = responseBody.string();
                            // JSONObject.get throws JSONException when resultObj is missing. When
                            // it is an empty string the response is dropped with no message, and
                            // the screen keeps its empty state.
                            if (!"".equals(new JSONObject(result).get("resultObj"))) {
                                // Gson maps the same JSON text onto the model; the raw JSONObject
                                // above is used only for the emptiness check.
                                OrderDetailM waimaiOrderDetailM=new Gson().fromJson(result,OrderDetailM.class);
                                orderDetailBean =waimaiOrderDetailM.getResultObj();
                                updataUI(waimaiOrderDetailM);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })

        );
    }
    /**
     * Fills every detail view from one server record; nothing is done when getResultObj is null.
     */
    private void updataUI(OrderDetailM m) {  //刷新订单详情界面
        if (m.getResultObj()!=null) {
            OrderDetailM.ResultObjBean resultObj = m.getResultObj();
          // Replaces the status taken from the summary, so the button logic below and the click
          // handler follow the server's value; an empty orderstatus throws NumberFormatException.
          status= Integer.parseInt(resultObj.getOrderstatus());
            //电话
            phone = resultObj.getPhone();
            //交易码
            String verificationCode=resultObj.getConusecode();
            tvJiaoyima.setText(verificationCode);
            //二维码(通过交易码生成)
            if (!CommonUtil.isEmpty(verificationCode)){
                // The QR payload is the fixed prefix followed by the transaction code, drawn at
                // 480 by 480 pixels; it is skipped when the code is empty.
                Bitmap bitmap= QRCodeUtil.createQRCodeBitmap("liaoShang_B_"+verificationCode,480,480);
                ivErweima1.setImageBitmap(bitmap);
            }
            //商店
            tvShopName.setText(resultObj.getShopname());
            tvShopAdress.setText(resultObj.getShopaddressdetail());
            //距离
            tvDistance.setText(resultObj.getDistance());
            //菜名和份数
            orderList = resultObj.getGoodsspec();
            orderDetailsAdapter.updateData(orderList);
            // The total row is always shown, with the yuan sign in front of the server's amount
            // string.
            llGongjiFee.setVisibility(View.VISIBLE);
            tvGongJi.setText("¥" + resultObj.getTopay());
            //到店时间
            tvDaoDianTime.setText(resultObj.getSubtime());
            //领菜时间
            if (!CommonUtil.isEmpty(resultObj.getSendtime())){
                tvTiHuoTime.setText(resultObj.getSendtime());
            }else {
                llTiHuoTime.setVisibility(View.GONE);
            }
                   // Builds the seat text for type 2 and needs getSubinfo to be non-null. Example:
                   // hall seats A1 and A2 plus room R1 with seatcount 8 give "大厅  A1  A2  包间
                   // R1(8人间)". If both lists are null or empty, the trimmed text is empty and
                   // "未预定" is shown.
                   if (orderType==2){
                       String hall = "";
                       List<OrderDetailM.ResultObjBean.SubinfoBean.DelifoodHallBean> delifoodHall = resultObj.getSubinfo().getDelifoodHall();
                       List<OrderDetailM.ResultObjBean.SubinfoBean.DelifoodRoomBean> delifoodRoom = resultObj.getSubinfo().getDelifoodRoom();
                       //大厅号
                   if (delifoodHall!=null&&delifoodHall.size()>0){
                       hall+="大厅";
                       for (int i = 0; i < delifoodHall.size(); i++) {
                           hall += ("  " + delifoodHall.get(i).getSeatnum() );
                       }
                   }
                       //包间号
                       String room = "";
                      if (delifoodRoom!=null&&delifoodRoom.size()>0){
                     room+=("  包间");
                      for (int i = 0; i < delifoodRoom.size(); i++) {
                      room+= ("  " + delifoodRoom.get(i).getSeatnum() + "(" + delifoodRoom.get(i).getSeatcount() + "人间)");
                       }
                      }
                       hall+=room;
                       hall=CommonUtil.isEmpty(hall.trim())?"未预定":hall;
                       tvZuoWei.setText(hall);
                       //预订时间
                       String yudingtime = resultObj.getSubinfo().getAppointmentTime();
                       // An empty appointment time falls back to the same "未预定" text used for
                       // seats.
                       yudingtime = !CommonUtil.isEmpty(yudingtime) ? yudingtime : "未预定";
                       tvYuDingTime.setText(yudingtime);
                   }
            //订单状态
            if (status == 4) {
             ll_jiaoyima.setVisibility(View.GONE);
                tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
                tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                btnCancel.setText("我要退单");
            }else if (status==5){
                tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
                tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                btnCancel.setText("申请退款");
            }else if (status == 7) {
                tvOrderStatus3.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_pressed);
                tvOrderStatus2.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                tvOrderStatus1.setBackgroundResource(R.mipmap.dingdanxiangqing_zt_normal);
                btnCancel.setText("评价一下");
            }

            //评价按钮的显示或隐藏
            if ("1".equals(resultObj.getIscomment())) {
                btnCancel.setVisibility(View.GONE);
            }
            //退款状态
            if (!"0".equals(resultObj.getRefundstatus())) {
                btnCancel.setVisibility(View.GONE);
            }
            //下单时间
            tvXiadanTime.setText(resultObj.getCreate_date());
            //付款时间
            if (CommonUtil.isEmpty(resultObj.getPaytime())){
                tvFukuanTime.setText("未付款");
            }else {
                tvFukuanTime.setText(resultObj.getPaytime());
            }
            //订单号
            tvDingdanhao.setText(resultObj.getOrderid());
            //手机号
                tvShoujihao.setText(resultObj.getUserphone());
        }
    }
    /**
     * A single handler serves the dial icon, the action button and the map entry; the case is
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_playPhone, R.id.btn_Cancel, R.id.ll_openMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_openMap:   //点击了导航按钮
                // The map sheet needs the shop's coordinates, so the click is ignored until the
                // detail request has succeeded.
                if (orderDetailBean == null) {
                    return;
                }
                // The returned popup is kept in popUpMap so the sheet's button listener can
                // dismiss it.
                popUpMap = addGravityPop(addViewMap(), Gravity.BOTTOM, 0);
                break;
            case R.id.iv_playPhone://拨打电话
                // TextUtils.isEmpty treats both null and "" as missing, so a toast is shown
                // instead of opening the dialer.
                if (TextUtils.isEmpty(phone)) {
                    showToast("该商铺没有电话");
                    return;
                }
                storewePhone();
                break;
            case R.id.btn_Cancel:
                //退单接口
                if (status == 4) {
                    cancelShopOrderNoRider();
                }else if (status==5){
                    showDialogs();
                } else if (status == 7) {
                    Intent intent = new Intent(MeiShi_OrderDetails_Activity.this, Order_PingJia_Activity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("isnotice", orderhomepageBean.getIsnotice());
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Two-button confirmation whose text states a 20% deduction. The first listener only closes
     * the dialog; the second closes it and then sends the cancel request.
     */
    private void showDialogs() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false);
        dialog.content("\n本次取消订单将要扣除20%违约金，\n你还要退除该订单吗？")//
                .style(NormalDialog.STYLE_TWO)//
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        cancelShopOrderNoRider();
                    }
                });
    }

    /**
     * Posts only the order id. When resultCode is "000" it shows a success toast and closes the
     * screen. Any other code just closes the wait dialog with no message, and a missing resultCode
     * throws JSONException, which is caught and printed.
     */
    private void cancelShopOrderNoRider() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        final Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(
                retrofitService.cancelShopOrderNoRider(CommonUtil.getHeardsMap(App.context), map)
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
                            public void onNext(ResponseBody responseBody) {
                                waitDialog.dismiss();
                                try {
                                    String result = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(result);
                                    if ("000".equals(jsonObject.getString("resultCode"))) {
                                        showToast("退单成功");
                                        MeiShi_OrderDetails_Activity.this.finish();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void storewePhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//自动跳转
        startActivity(intent);
    }

    /**
     * Set to 0, 1 or 2 by the three map buttons and read by showMyDialog to choose which store
     * page to open; addViewMap resets it to 0.
     */
    int payFlag;

    /**
     * Inflates the navigation sheet and routes all four of its buttons to the shared listener, so
     * each press is told apart by view id in one place.
     */
    public View addViewMap() {
        View v = getLayoutInflater().inflate(R.layout.map_navagation_sheet,
                null);
        Button btnBaidu = (Button) v.findViewById(R.id.baidu_btn);
        Button btnGaode = (Button) v.findViewById(R.id.gaode_btn);
        Button btnTencent = (Button) v.findViewById(R.id.tencent_btn);
        Button btncancel = (Button) v.findViewById(R.id.cancel_btn2);
        //设置
        btnBaidu.setOnClickListener(listener);
        btnGaode.setOnClickListener(listener);
        btnTencent.setOnClickListener(listener);
        btncancel.setOnClickListener(listener);
        payFlag = 0;
        return v;
    }
    private PopupWindow popUpMap;
    // 为弹出窗口实现监听类
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.baidu_btn:
                    payFlag = 0;
                    popUpMap.dismiss();
                    if (CommonUtil.isAvilible(MeiShi_OrderDetails_Activity.this, "com.baidu.BaiduMap")) {
                        Intent intent;
                        try {
                            // Intent.getIntent parses an intent: URI whose destination is latitude
                            // then longitude; a malformed string raises URISyntaxException, which
                            // is only logged.
                            intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:" + orderDetailBean.getShoplatitude() + "," + orderDetailBean.getShoplongitude() + "|name:" + "我的目的地" + //终点
                                    "&mode=driving&" + //导航路线方式
                                    "&src=" + "appname" + "#Intent;" +
                                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent); //启动调用
                        } catch (java.net.URISyntaxException e) {
                            Log.e("intent", e.getMessage());
                        }
                    } else {//未安装
                        showMyDialog("您尚未安装百度地图");
                    }
                    break;
                case R.id.gaode_btn:    //高德地图
                    payFlag = 1;
                    popUpMap.dismiss();
                    if (CommonUtil.isAvilible(MeiShi_OrderDetails_Activity.this, "com.autonavi.minimap")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // This app's route URI takes latitude as dlat and longitude as dlon, both
                        // taken from orderDetailBean.
                        String url = "amapuri://route/plan/?sourceApplication=" + "appname" + "&dlat=" + orderDetailBean.getShoplatitude() + "&dlon=" + orderDetailBean.getShoplongitude() + "&dev=1&t=0";
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);

                    } else {//未安装
                        showMyDialog("您尚未安装高德地图");
                    }

                    break;

                case R.id.tencent_btn:      //腾讯地图
                    payFlag = 2;
                    popUpMap.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The destination coordinates go in tocoord as latitude, then longitude.
                    String url = "qqmap://map/routeplan?type=drive&to=" + "我的目的地" + "&tocoord=" + orderDetailBean.getShoplatitude() + "," + orderDetailBean.getShoplongitude();
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);//启动导航
                    // startActivity would throw ActivityNotFoundException if no app handles the
                    // URI, so a long toast is shown instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);

                    } else {//未安装
                        Toast.makeText(MeiShi_OrderDetails_Activity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();

                    }
                    break;

                case R.id.cancel_btn2:

                    popUpMap.dismiss();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * The title comes from the caller. Confirming opens the store page chosen by payFlag, where
     * only 0 and 1 have a page and 2 does nothing; cancelling just closes the dialog.
     */
    private void showMyDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(title);
        builder.setMessage("确定安装吗？");
        builder.setCancelable(true);
        //设置确定按钮及其监听事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payFlag == 0) {  // /安装百度，打开市场
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store intent is started only if some app can open market: links, so a
                    // device without one silently does nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (payFlag == 1) {  //安装高德 打开市场
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        //设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //显示提示框
        AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns null until the dialog has been shown, so the button colors
        // are set after show.
        dialog.show();
        //改变文字的颜色
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnPositive.setTextColor(Color.BLACK);
        btnNegative.setTextColor(Color.BLACK);
    }
}
