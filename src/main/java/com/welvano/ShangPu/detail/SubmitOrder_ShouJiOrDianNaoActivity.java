/*
 * Confirms and pays an order from one shop. onCreate loads the shop's cart, or goods passed in the
 * intent, and the user's balance; the cart reply fills the goods list, the shop marker on the map,
 * the total and the goodsspec JSON. The user picks delivery or pickup, a delivery span and, for
 * delivery, an address that comes back through onActivityResult. btn_submit posts the order, and
 * the returned orderid feeds a bottom pop for choosing balance, Wx, Ali or bank-card payment.
 * Balance payment goes through a SelectPopupWindow password entry whose two callbacks this class
 * implements.
 */
package com.welvano.ShangPu.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.AddressMangerActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.AddressList;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.ShoppingCartM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.adapter.SubmitOrder_goods_Adapter;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.jpay.JPay;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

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

/**
 * Implements both SelectPopupWindow listeners so the password pop built in setPay can hand the
 * entered digits and the forgot-password tap back to this activity.
 */
public class SubmitOrder_ShouJiOrDianNaoActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    @BindView(R.id.rl_shoppingCart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Parsed reply of mailPayWx; it is only read to copy its fields into the JPay request.
     */
    ChongZhiWxM chongZhiWxM;
    /**
     * Goods shown in rlGoods and summed for the total. The adapter is given this same list in
     * initview, and both loading branches fill it before adapter.updateData is called.
     */
    private List<ShoppingCartM.Goods> mDataList = new ArrayList<>();

    private String shopid;
    /**
     * Comma-joined ids of the ordered goods, posted as goodsids. It starts empty so the cart
     * branch can append to it; ids 11, 12 and 13 give "11,12,13".
     */
    private String goodsids = "";
    /**
     * 适配器
     */
    private SubmitOrder_goods_Adapter adapter;

    /**
     * Payment-method pop, created only after a successful submit; the pop listener and
     * onBackPressed read it, so it is null until an order exists.
     */
    private PopupWindow popChongZhi;
    private PopupWindow popBank;
    /**
     * Check marks inside the payment pop. addView assigns them each time it inflates the pop, and
     * setVisible hides all three so only the chosen method shows its mark.
     */
    ImageView iv_lingqian, iv_zhifubao, iv_weixin;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_address_map)
    TextView tvAddressMap;//附近商铺的地址
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_ShouHuoAdress)
    LinearLayout llShouHuoAdress;
    @BindView(R.id.iv_chose_adress)
    ImageView ivChoseAdress;
    @BindView(R.id.ll_addressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_addressAndType)
    LinearLayout llAddressAndType;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.rbt_5Tian)
    RadioButton rbt5Tian;
    @BindView(R.id.rbt_7Tian)
    RadioButton rbt7Tian;
    @BindView(R.id.rbt_3Tian)
    RadioButton rbt3Tian;
    @BindView(R.id.rbt_seller_song)
    RadioButton rbtSellerSong;
    @BindView(R.id.rbt_ziqu)
    RadioButton rbtZiqu;


    /**
     * Map taken from mMapView in onCreate; it is used once the cart reply gives the shop's
     * coordinates.
     */
    AMap aMap;
    /*
    商铺位置的纬度
     */
    String shoplatitude;
    /*
    商铺位置的经度
     */
    String shoplongitude;
    /**
     * Built at the end of the cart reply and posted unchanged by submitDianNaoOrder.
     */
    private String goodsspec;//商品规格列表(JSON)

    @BindView(R.id.tv_shoppingCardToTalFee)
    TextView tvShoppingCardToTalFee;
    /**
     * Shop pin; the old one is removed before a new one is added, so a second cart load does not
     * leave two pins.
     */
    Marker marker;


    /**
     * Password pop for balance payment; created in setPay and dismissed by goBalancePay and by the
     * forgot-password callback.
     */
    private SelectPopupWindow menuWindow;
    private Request<String> mRequest;
    @BindView(R.id.tv_totalFee)
    TextView tvToTalFee;//总价
    /**
     * Id returned by the submit request; every payment request sends it as orderid.
     */
    private String orderid;
    /**
     * Address fields stay empty until onActivityResult fills them; submitDianNaoOrder posts them
     * as they are, so a pickup order sends empty strings, and consigneename doubles as the
     * "address chosen" check for delivery.
     */
    String addressdetail="";

    AddressList.ResultObjBean addressBean;

    String consigneename="";

    String consigneephone="";

    String address="";

    String lng="";

    String lat="";

    /*
        是否配送，1是自取，2是配送
     */
    String type = "2";
    /*
    收货时长3天，5天，7天
     */
    String sendtime = "3";
    /**
     * Read from the intent in onCreate and compared with two fixed ids when the submit endpoint is
     * chosen.
     */
    String userindustry="";//商铺类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitorder_shouji_or_diannao);
        ButterKnife.bind(this);
        // The map view has to get onCreate before getMap is called, and onDestroy later, to follow
        // the AMap MapView lifecycle.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // initview has to run before the requests, because it creates waitDialog, which both
        // loaders show.
        initview();
        userindustry=getIntent().getStringExtra("userindustry");
        shopid = getIntent().getStringExtra("shopid");
        // getShopingCart creates retrofitService and mCompositeSubscription, which getMyBalance
        // then uses, so the balance call must stay after it.
        getShopingCart();
        getMyBalance();
    }

    /**
     * The radio buttons only set fields or swap views; nothing is sent until btn_submit. The
     * delivery and pickup buttons decide whether the address block or the map is shown and which
     * button is orange.
     */
    @OnClick({R.id.btn_submit, R.id.rbt_seller_song, R.id.rbt_ziqu,R.id.rbt_3Tian,R.id.rbt_5Tian,R.id.rbt_7Tian, R.id.iv_chose_adress,R.id.ll_addressClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_3Tian://3天
                sendtime="3";
                break;

            case R.id.rbt_5Tian://5天
                sendtime="5";
                break;

            case R.id.rbt_7Tian://7天
                sendtime="7";
                break;

            case R.id.rbt_seller_song:
                /**
                 * 配送
                 */
                llShouHuoAdress.setVisibility(View.VISIBLE);
                llMap.setVisibility(View.GONE);
                rbtSellerSong.setBackgroundColor(getResources().getColor(R.color.orange));
                rbtZiqu.setBackgroundColor(getResources().getColor(R.color.white));
                type = "2";
                break;
            case R.id.rbt_ziqu:

                /**
                 * 自取
                 */
                llMap.setVisibility(View.VISIBLE);
                llShouHuoAdress.setVisibility(View.GONE);
                rbtSellerSong.setBackgroundColor(getResources().getColor(R.color.white));
                rbtZiqu.setBackgroundColor(getResources().getColor(R.color.orange));
                type = "1";
                break;
            case R.id.btn_submit:
                // For delivery, the order is refused until onActivityResult has filled
                // consigneename; pickup skips the check and sends the empty address fields.
                if ("2".equals(type)) {//配送
                    if (CommonUtil.isEmpty(consigneename)) {
                        showToast("请选择收货人");
                        return;
                    }
                }
                submitDianNaoOrder();
                break;

            case R.id.iv_chose_adress:
            case R.id.ll_addressClick:
                //跳转收货地址
                Intent intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                startActivityForResult(intent, Param.selectLocation);
                break;
        }
    }

    /**
     * Sets the title and the wait dialog, and binds rlGoods to an adapter over mDataList, so later
     * updateData calls refresh that same list.
     */
    private void initview() {
        changeTitle("提交订单", true);
        waitDialog = new WaitDialog(this);
        adapter = new SubmitOrder_goods_Adapter(this, mDataList, false);
        rlGoods.setLayoutManager(new LinearLayoutManager(this));
        rlGoods.setAdapter(adapter);
    }

    /**
     * Fetches the cart of shopid near the current Constans coordinates. It also creates the
     * retrofitService and composite subscription that every later retrofit call in this class
     * reuses, and the reply is handled on the main thread.
     */
    private void getShopingCart() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("Latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        mCompositeSubscription.add(retrofitService.getShopingCart(CommonUtil.getHeardsMap(App.context), map)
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
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // The reply is only used when resultCode is "000" and resultObj is not
                            // an empty string; otherwise the server's message is shown. Only the
                            // first shop entry, result.get(0), is read.
                            if ("000".equals(jsonObject.getString("resultCode")) && !"".equals(jsonObject.getString("resultObj"))) {
                                ShoppingCartM shopingCart = new Gson().fromJson(json, ShoppingCartM.class);
                                if (shopingCart.getResultObj().size() > 0) {
                                    List<ShoppingCartM.ResultObjBean> result = shopingCart.getResultObj();
                                    final ShoppingCartM.ResultObjBean mDataBean = result.get(0);
                                    // Goods come from one of two sources. When the intent flag is
                                    // set, the list and the id string come from intent extras;
                                    // otherwise both are taken from the server's cart.
                                    if (getIntent().getBooleanExtra("come_from_shoppingCart", false)) {//从购物车过来,直接购买
                                        List<ShoppingCartM.Goods> goodsList = (List<ShoppingCartM.Goods>) getIntent().getSerializableExtra("goodsList");
                                        goodsids = getIntent().getStringExtra("goodsid");
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            // Serialising and re-parsing gives a new Goods object
                                            // for each intent item, so mDataList does not share
                                            // instances with the list taken from the intent.
                                            ShoppingCartM.Goods mBean = new Gson().fromJson(new Gson().toJson(goodsList.get(i)), ShoppingCartM.Goods.class);
                                            mDataList.add(mBean);
                                        }
                                    } else {
                                        ShoppingCartM.ResultObjBean mResultObjBean = shopingCart.getResultObj().get(0);
                                        List<String> goodsList = mResultObjBean.getGoods();
                                        // Clearing first keeps a repeated load from duplicating
                                        // rows. The server sends each good as a JSON string, which
                                        // is parsed one by one.
                                        mDataList.clear();
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            ShoppingCartM.Goods goods = new Gson().fromJson(goodsList.get(i), ShoppingCartM.Goods.class);
                                            mDataList.add(goods);
                                            // A good with a null id is still listed but adds
                                            // nothing to goodsids. A comma goes before every id
                                            // except the one at index 0.
                                            if(goods.getId()!=null){
                                                if(i==0){
                                                    goodsids +=  goods.getId();
                                                }else {
                                                    goodsids += "," + goods.getId();
                                                }
                                            }

                                        }
                                    }
                                    tvShopName.setText(mDataBean.getShopName());
                                    tvAddressMap.setText(mDataBean.getShopaddressDetail());

                                    shoplongitude=mDataBean.getShoplongitude();
                                    shoplatitude=mDataBean.getShoplatitude();

                                    // The coordinates arrive as strings. A null or non-numeric
                                    // value makes parseDouble throw, and the catches below cover
                                    // only JSONException and IOException.
                                    LatLng mLatLng = new LatLng(Double.parseDouble(shoplatitude), Double.parseDouble(shoplongitude));
                                    // Zoom level 16 is set first, then the camera is centred on
                                    // the shop, where the new marker is placed.
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                                    if (marker != null) {
                                        marker.remove();
                                    }
                                    marker = aMap.addMarker(new MarkerOptions().position(mLatLng).title("")
                                            .snippet("DefaultMarker")
                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.fav_fileicon_loc)));

                                    adapter.updateData(mDataList);
                                    // The total is the sum of quantity × presentprice as a float.
                                    // For example, 2 at "10" plus 1 at "5" gives 25.0, shown as
                                    // "25.0" and "共计 ¥25.0". tvToTalFee's text is later parsed
                                    // back as the amount in addView and in the balance check.
                                    float count = 0;
                                    List<ShoppingCartM.GoodsForID> shopingCartList = new ArrayList<>();
                                    for (int j = 0; j < mDataList.size(); j++) {
                                        count += mDataList.get(j).getPurchaseQuantity() * Float.parseFloat(mDataList.get(j).getPresentprice());
                                        JSONObject objeecto = new JSONObject(new Gson().toJson(mDataList.get(j)));
                                        // Field names are renamed to GoodsForID's so Gson can map
                                        // each item onto it; the resulting list becomes the
                                        // goodsspec JSON sent with the order.
                                        JSONObject uppeCase1 = CommonUtil.transToLowerObject(objeecto);
                                        ShoppingCartM.GoodsForID mGoodsForID = new Gson().fromJson(uppeCase1.toString(),
                                                ShoppingCartM.GoodsForID.class);
                                        shopingCartList.add(mGoodsForID);
                                    }
                                    // The goodsspec JSON list is stored as a string and posted as
                                    // is when the order is submitted.
                                    goodsspec=new Gson().toJson(shopingCartList);
                                    tvToTalFee.setText(count + "");
                                    tvShoppingCardToTalFee.setText("共计 ¥" + count);
                                }
                            } else {
                                showToast(jsonObject.getString("message"));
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
     * Posts the order through NoHttp rather than retrofit. The fields are read when the button is
     * tapped, so the latest address, type and sendtime are sent; regioncode comes from
     * Constans.distcode.
     */
    private void submitDianNaoOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        map.put("shopid", shopid);
        map.put("goodsids", goodsids);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("addressdetail", addressdetail);
        map.put("consigneename", consigneename);
        map.put("consigneephone",consigneephone);
        map.put("regioncode", Constans.distcode);
        map.put("address", address);
        map.put("goodsspec", goodsspec);
        map.put("sendtime", sendtime);
        map.put("type", type);

        // The endpoint is the base URL plus a path chosen by userindustry. A value matching
        // neither id posts to the base URL alone.
        String url= BaseUrl.BASEURL;

        if(userindustry.equals("1038989506650984448")) {
            url+="business/businessOrder/submitMobilejdShopOrder";

        }else if(userindustry.equals("1014324560159985664")) {
            url +="business/businessOrder/submitCompofficeShopOrder";
        }

        mRequest = NoHttp.createStringRequest(
               url, RequestMethod.POST);
        // The login id and ticket come from preferences, and Api.loginTerminal is added as a third
        // header.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(map);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void doWork(Object o, String str) {

            }

            @Override
            public void onFinally(JSONObject jsonObject, String str, String str0) {
                super.onFinally(jsonObject, str, str0);
                // str holds the result code. On "000" the orderid is read from resultObj and the
                // payment pop opens at the bottom; any other code shows str0 as a toast.
                if ("000".equals(str)) {
                    try {
                        JSONObject object = jsonObject.getJSONObject("resultObj");

                        orderid = object.getString("orderid");
                        // addView reads tvToTalFee and myBalance at this moment, so if the balance
                        // reply has not arrived yet the comparison uses "0.00".
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(str0);
                }
            }
        }, true);
    }

    /**
     * A null data returns before anything else, so a picker closed without a result keeps the
     * previous address. Only RESULT_OK together with Param.selectLocation is used; it fills the
     * fields that submitDianNaoOrder posts and swaps the empty address block for the filled one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return;
        }
        if(resultCode == RESULT_OK && requestCode == Param.selectLocation){
            addressBean = data.getParcelableExtra("selectData");
            lng= addressBean.getLongitude();
            lat= addressBean.getLatitude();
            addressdetail= addressBean.getAddressdetails();
            consigneename= addressBean.getName();
            consigneephone= addressBean.getPhoneNumber();
            address=addressBean.getAddress();
            llAddress.setVisibility(View.GONE);
            llAddressAndType.setVisibility(View.VISIBLE);
            // A sex of "0" adds 先生 to the name; any other value, null included, adds 女士.
            if ("0".equals(addressBean.getSex())) {
                tvName.setText(consigneename + "先生");
            } else {
                tvName.setText(consigneename + "女士");
            }
            tvPhone.setText(addressBean.getPhoneNumber());
            tvAddressDetail.setText(address+addressdetail);
        }
    }


    //选择支付方式的pop
    int payFlag;
    /**
     * Starts as "0.00" so that parseDouble works before getMyBalance replies; afterwards it holds
     * the server's balance string.
     */
    String myBalance = "0.00";
    /**
     * Handles every control of the payment pop. payFlag records the chosen method: 0 balance, 1
     * Wx, 2 Ali, 3 bank card.
     */
    View.OnClickListener listener = (View v) -> {
        switch (v.getId()) {
            case R.id.iv_pop_dismiss://关闭pop
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                    goToActivity(MainActivity.class);
                }
                break;
            case R.id.ll_lingqian://零钱
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin://微信
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao://支付宝
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            // The bank-card path closes the payment pop and opens the bank pop instead; setVisible
            // leaves no check mark shown.
            case R.id.ll_bank_card://银行支付
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            case R.id.btn_pay://支付
                // Dispatches on payFlag; 3 has no branch here because the bank path already left
                // this pop. The pop is dismissed after the dispatch in every case, including the
                // insufficient-balance toast.
                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                if (payFlag == 0) {//零钱支付
                    // Compares the balance with the total text: "20.00" against "25.0" shows 余额不足,
                    // while "30.00" opens setPay. The balance request itself is sent later from
                    // onPopWindowClickListener.
                    String substring = tvToTalFee.getText().toString().trim();
                    if (Double.parseDouble(myBalance) < Double.parseDouble(substring)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (payFlag == 1) {//微信支付
                    mailPayWx(map);
                } else if (payFlag == 2) {//阿里支付
                    mailPayAli(map);
                }
                popChongZhi.dismiss();
                break;
        }
    };

    /**
     * Inflates the payment pop and preselects a method by comparing the total v1 with the balance
     * v2. A total of 25.0 and a balance of "20.00" disable the balance row and preselect Wx
     * (payFlag 1); a balance of "30.00" preselects the balance (payFlag 0). Equal amounts pick the
     * balance, because only a strictly larger total disables it.
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = view.findViewById(R.id.tv_yuE);//余额
        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);//零钱
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);//微信
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);//支付宝
        LinearLayout ll_bank_card = view.findViewById(R.id.ll_bank_card);//银行卡
        double v1 = Double.parseDouble(tvToTalFee.getText().toString().trim());
        double v2 = Double.parseDouble(myBalance);
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        iv_weixin = view.findViewById(R.id.iv_weixin);
        iv_lingqian = view.findViewById(R.id.iv_lingqian);
        if (v1 > v2) {
            tv_yuE.setText("余额不足");
            ll_lingqian.setEnabled(false);
            payFlag = 1;
            iv_weixin.setVisibility(View.VISIBLE);
        } else {
            tv_yuE.setText(myBalance + "元");
            ll_lingqian.setEnabled(true);
            payFlag = 0;
            iv_lingqian.setVisibility(View.VISIBLE);
        }
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        // All six controls share one listener, which tells them apart by view id.
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        return view;
    }

    /**
     * Hides all three marks before the listener shows the chosen one, so the pop keeps a single
     * selection. It needs the views assigned in addView.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    //选择银行卡的pop
    public void addBankPop() {
        // Shows the bank-card list centred; popBank is kept so that banklistener can dismiss it.
        View view = setBankView();
        popBank = addGravityPop(view, Gravity.CENTER, 0);
    }

    /**
     * Builds the bank pop view: the dismiss and pay controls get banklistener, and rv_bank lists
     * the entries from setBankData.
     */
    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = view.findViewById(R.id.rv_bank);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(layoutManager);
        List<PayBankM> bankMList = setBankData();
        BankAdapter bankAdapter = new BankAdapter(R.layout.item_pop_bank, bankMList);
        rv_bank.setAdapter(bankAdapter);
        return view;
    }

    /**
     * Appends three fixed entries to the field bankMList, with the first one checked. It returns
     * that same field, which the BankAdapter click handler also walks.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    /**
     * Declared after its first use, but as an instance field it is initialised when the activity
     * is constructed, so it exists before any pop opens.
     */
    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Single-choice list of bank cards; the iv_show mark is visible only on the checked row.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {

        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PayBankM item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                // setGone(id, visible) shows the view when visible is true and sets it GONE when
                // it is false.
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }
            //实现单选功能
            helper.itemView.setOnClickListener(view -> {
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * The close icon dismisses the bank pop and finishes the activity; the pay button dismisses it
     * and shows 支付成功.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss://关闭pop
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                        finish();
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
     * Opens the password pop with this activity as both listeners, passing "-1" as given. Its
     * close icon finishes every activity held by ActivityContainer and opens MainActivity.
     */
    public void setPay() {
        menuWindow = new SelectPopupWindow(SubmitOrder_ShouJiOrDianNaoActivity.this, SubmitOrder_ShouJiOrDianNaoActivity.this,
                "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                ActivityContainer.getInstance().finishAllActivity();
                goToActivity(MainActivity.class);
            }
        });
        //显示窗口
        Rect rect = new Rect();
        View decorView = getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // h - rect.bottom is the height of the decor below the visible frame; with a decor of 2000
        // and a visible bottom of 1880, the pop is raised by 120 so it sits above that strip.
        int h = decorView.getHeight();
        menuWindow.showAtLocation(
                getWindow().getDecorView(), Gravity.BOTTOM
                , 0, h - rect.bottom);

    }

    @Override
    public void onForgetPasswordClickListener() {
        //忘记支付密码监听
        startActivity(new Intent(SubmitOrder_ShouJiOrDianNaoActivity.this, SetPayPwdActivity.class));
        // Opens SetPayPwdActivity, then closes the password pop and finishes this screen.
        menuWindow.dismiss();
        finish();

    }

    @Override
    public void onPopWindowClickListener(String content, boolean isenable) {
        // Acts only when isenable is true. The entered content is MD5-hashed with Md5Util and sent
        // as paypassword together with orderid.
        if (isenable) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            map.put("paypassword", Md5Util.md5Encode(content));
            goBalancePay(map);
        }
    }

    /**
     * 获取我的余额
     */
    private void getMyBalance() {
        // Uses the retrofitService and mCompositeSubscription created in getShopingCart. The wait
        // dialog is closed on completion or error.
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
                    public void onNext(MyBalanceM myBalanceM) {
                        // The balance string is stored as received and read only when the payment
                        // pop opens and when balance payment is tapped.
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                })
        );
    }

    /**
     * Sends orderid and the hashed password. Errors are only printed, and the password pop then
     * stays open.
     */
    private void goBalancePay(Map<String, String> map) {

        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), map)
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
                            JSONObject jsonObject = new JSONObject(json);
                            // "000" closes the password pop, shows success, opens MainActivity and
                            // finishes. "457" shows a one-button dialog that cannot be cancelled,
                            // with the message plus 去设置？, whose button opens SetPayPwdActivity.
                            // Any other code calls setPswViewData on the pop and shows the
                            // message.
                            if ("000".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);
                                finish();
                            } else if ("457".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(SubmitOrder_ShouJiOrDianNaoActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true).btnNum(1).btnText("确定").
                                        content(jsonObject.get("message").toString() + "去设置？").
                                        contentGravity(Gravity.CENTER).
                                        showAnim(mBasIn).show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Intent intent = new Intent(SubmitOrder_ShouJiOrDianNaoActivity.this, SetPayPwdActivity.class);
                                        SubmitOrder_ShouJiOrDianNaoActivity.this.startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(jsonObject.get("message").toString());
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
     * 微信支付
     */
    private void mailPayWx(Map<String, String> map) {

        // Requests Wx payment data for orderid. On success JPay opens MainActivity and finishes;
        // an error or a cancel shows a toast and finishes. An empty resultObj shows the server
        // message and finishes.
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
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
                            JSONObject jsobj = new JSONObject();
                            JSONObject jsonObject = new JSONObject(json);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(json, ChongZhiWxM.class);
                                // Six fields of the reply are copied under the key names passed to
                                // toWxPay, and the resulting JSON string is handed to JPay.
                                jsobj.put("appId", chongZhiWxM.getResultObj().getAppid());
                                jsobj.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                jsobj.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                jsobj.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                jsobj.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                jsobj.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(SubmitOrder_ShouJiOrDianNaoActivity.this).toWxPay(jsobj.toString(),
                                        new JPay.JPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                goToActivity(MainActivity.class);
                                                finish();
                                            }

                                            @Override
                                            public void onPayError(int error_code, String message) {
                                                showToast(message);
                                                finish();
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                showToast("用户取消支付");
                                                finish();
                                            }

                                            @Override
                                            public void onUUPay(String thn, String mode, String data) {
                                            }
                                        });
                            } else {
                                showToast(jsonObject.getString("message"));
                                finish();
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
     * 阿里支付
     */
    private void mailPayAli(Map<String, String> map) {
        // Requests Ali payment data for orderid. The JPay outcomes match mailPayWx: success goes
        // to MainActivity, while an error or cancel shows a toast; all three finish the activity.
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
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
                            JSONObject jsonObject = new JSONObject(json);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                // resultObj is read with getString and parsed again, which works
                                // whether it arrives as an embedded object or as a JSON string;
                                // its orderString goes to toAliPay.
                                JSONObject rsultObj = new JSONObject(jsonObject.getString("resultObj"));
                                JPay.getIntance(SubmitOrder_ShouJiOrDianNaoActivity.this).toAliPay(rsultObj.getString("orderString"),
                                        new JPay.JPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                goToActivity(MainActivity.class);
                                                finish();
                                            }

                                            @Override
                                            public void onPayError(int error_code, String message) {
                                                showToast(message);
                                                finish();
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                showToast("用户取消支付");
                                                finish();
                                            }

                                            @Override
                                            public void onUUPay(String thn, String mode, String data) {

                                            }
                                        });
                            } else {
                                showToast(jsonObject.getString("message"));
                                finish();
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

    @Override
    public void onBackPressed() {
        // super runs first. menuWindow exists only after balance payment was chosen, so before
        // that this path always reaches finish(); after that, MainActivity opens only while one of
        // the two pops is showing.
        super.onBackPressed();
        if (popChongZhi == null || menuWindow == null) {
            finish();
        } else {
            if (popChongZhi.isShowing() || menuWindow.isShowing()) {
                goToActivity(MainActivity.class);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the map view, matching the onCreate call made in this activity's
        // onCreate.
        mMapView.onDestroy();
    }
}
