/*
 * Loads the goods of one pending shop order, lets the user pick an arrival time within the next
 * seven days, submits the order and then offers a choice of payment. onCreate starts the balance
 * request and the order-info request. The order-info callback fills mDataList, computes goodsPrice
 * and goodsspec, and shows the total in tvTotal. The submit button needs a subtime from the
 * picker. It posts the order and, with the returned orderid, opens the bottom payment popup, where
 * payFlag picks balance payment (password popup, then goBalancePay), WeChat or Alipay through
 * JPay, or the bank-card dialog. Both order endpoints are chosen by the userindustry value passed
 * in the starting Intent.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.OrderSubmitInfoM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.ShoppingCartM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.adapter.SubmitOrder_goods_Adapter;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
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
import java.util.Calendar;
import java.util.Date;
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
 * 功能描述:提交订单，成功后选择支付方式
 */
public class SubmitOrder_XiuXianActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Shows the order total as a float's string form. addView and the pay button parse this text
     * back with Double.parseDouble, so it must stay a plain number with no unit or suffix.
     */
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    /**
     * Shows the chosen arrival time; its text mirrors subtime after each selection.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created in initView over mDataList and refreshed through updateData once the order goods
     * have been read.
     */
    private SubmitOrder_goods_Adapter adapter;

    /**
     * popChongZhi is the bottom payment-method popup shown after the order is created; popBank is
     * the centred bank-card dialog opened from it. Both stay null until those steps run, which
     * onBackPressed checks.
     */
    private PopupWindow popChongZhi, popBank;
    /**
     * 用户余额
     */
    String myBalance = "0.00";
    /**
     * 上一页带过来的商铺id和行业
     */
    String shopid, userindustry;
    /**
     * 提交信息接口的subtime
     */
    String subtime = "";
    /**
     * Tick marks inside the payment popup. addView reassigns them each time it inflates the
     * layout, and setVisible hides all three before one is shown again.
     */
    ImageView iv_zhifubao, iv_weixin, iv_lingqian;

    /**
     * Rebuilt on every tap of tvTime. The change listener resets the wheels through this field,
     * which build() assigns before the picker is shown and so before any scroll event.
     */
    private TimePickerView startPv;
    /**
     * Password-entry popup for balance payment, created in setPay. goBalancePay and
     * onForgetPasswordClickListener dismiss it, so they rely on setPay having run first.
     */
    private SelectPopupWindow menuWindow;
    /**
     * Holds the latest NoHttp request; getOrderInfo and submitOutfoodShopOrder each overwrite it
     * with their own POST.
     */
    private Request<String> mRequest;

    /**
     * Order id from the submit response. Every payment request sends it as orderid, so it only
     * carries a value after a successful submit.
     */
    String orderid;

    /**
     * Selected payment method: 0 balance, 1 WeChat, 2 Alipay, 3 bank card. addView sets the
     * default from the balance, the popup rows change it, and btn_pay branches on it.
     */
    int payFlag;
    /**
     * Last WeChat prepay response parsed by mailPayWx, kept as a field.
     */
    ChongZhiWxM chongZhiWxM;
    /**
     * Click handler of the bank-card dialog built in setBankView, switching on the clicked view
     * id.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Closing the card dialog also finishes this activity. The payment popup was
                // already dismissed before this dialog opened, so the user leaves the order screen
                // rather than going back to it.
                case R.id.iv_pop_dismiss: // 退出
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                        finish();
                    }
                    break;
                case R.id.btn_pay:// 开始支付
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    showToast("支付成功");
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Backing list of BankAdapter; the row click handler walks it to keep a single checked entry.
     */
    List<PayBankM> bankMList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_xiuxian);
        // Binding must come before initView, which uses the injected rvOrder.
        ButterKnife.bind(this);
        changeTitle("提交订单", true);
        Intent intent = getIntent();
        // Extras are read before getOrderInfo, which switches on userindustry. A missing
        // userindustry extra makes that switch throw NullPointerException, because a String switch
        // calls hashCode on the value.
        shopid = intent.getStringExtra("shopid");
        userindustry = intent.getStringExtra("userindustry");
        // The balance and order-info requests run at the same time. myBalance keeps its 0.00
        // default until the balance reply arrives.
        getMyBalance();
        initView();
        getOrderInfo();
    }

    @Override
    public void initView() {
        // The adapter is given mDataList; the network callbacks later pass the filled list through
        // updateData.
        adapter = new SubmitOrder_goods_Adapter(this, mDataList, false);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
    }

    /**
     * 获取我的余额
     */
    private void getMyBalance() {
        // The wait dialog is closed in both onCompleted and onError, so it disappears whether or
        // not the call succeeds.
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(rx.schedulers.Schedulers.io())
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
                        // Only the balance string is stored; addView and the pay button parse it
                        // as a double, so it must be numeric.
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * 提交之前获取订单接口数据，接口地址按商铺所属行业区分
     * 身份验证参数	必须
     * shopid	商铺id	必须	String
     * latitude	用户纬度	必须	String
     * longitude	用户经度	必须	String
     */
    private void getOrderInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopid);
        // Latitude and longitude come from the shared Constans location values.
        params.put("latitude", Constans.lat);
        params.put("longitude", Constans.lng);
        String url = "";
        // The endpoint is picked by matching the industry id from the Intent against fixed id
        // strings. Each industry has its own toPageBySendType path, mirrored by the submit paths
        // in submitOutfoodShopOrder, so the two switches must stay in step.
        switch (userindustry) {
            case "1034751379921063936":// 孕婴
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeMuying";
                break;
            case "1009994933367099392":// 休闲娱乐
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeRestPlay";
                break;
            case "1034751325768404992":// 运动健身
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeYundongJianshen";
                break;
            case "1034751594912698368":// 其他
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeOthers";
                break;
            case "1034751428914728960":// 装修建材
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeJiazhuangJiancai";
                break;
            case "1034751483801391104":// 汽车
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeCar";
                break;
            case "1034751544971120640":// 宠物
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypePat";
                break;
            case "1034712455324520448":// 美容美发
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeHairbeauty";
                break;
            case "1034682968771809280":// 教育培训
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeEducation";
                break;
            case "1034751264191827968":// 婚纱摄影
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeHunsha";
                break;
            case "1034751005894004736":// 生活服务
                url = BaseUrl.BASEURL + "business/businessOrder/toPageBySendTypeShenghuoFuwu";
                break;
            default:
                break;
        }
        // A form POST that carries the stored loginid and ticket, plus the terminal type, as
        // headers, with the three parameters as fields.
        mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add(params);
        // Results are handled in onFinally, which receives the parsed JSON with its resultCode and
        // message; doWork is left empty, and onFailed adds a toast on top of the base handling.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void doWork(Object loginResult, String contentStr) {
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                // Only result code 000 fills the list; any other code shows the server message and
                // leaves mDataList as it was.
                if (resultCode.equals("000")) {
                    try {
                        // 如果是从购物车提交订单进入，使用购物车传来的商品数据
                        if (getIntent().getBooleanExtra("come_from_shoppingCart", false)) {
                            // On the cart path the goods come from the Intent's serialized
                            // goodsList and the id string from the goodsid extra. The response
                            // body is not read, although code 000 is still required to get here.
                            List<ShoppingCartM.Goods> goodsList = (List<ShoppingCartM.Goods>) getIntent().getSerializableExtra("goodsList");
                            goodsids = getIntent().getStringExtra("goodsid");// 订单的商品id，多个时用逗号分隔，可以是不同分类的商品id
                            for (int i = 0; i < goodsList.size(); i++) {
                                // Round-tripping each item through Gson yields a fresh
                                // ShoppingCartM.Goods object for mDataList.
                                ShoppingCartM.Goods s = new Gson().fromJson(new Gson().toJson(goodsList.get(i)),
                                        ShoppingCartM.Goods.class);
                                mDataList.add(s);
                            }
                        } else {// 点击去付款直接进入提交订单数据
                            // On the direct path the whole response is parsed into
                            // OrderSubmitInfoM, and its resultGoodsList supplies the goods.
                            OrderSubmitInfoM saleHotJson = new Gson().fromJson(jo.toString(),
                                    OrderSubmitInfoM.class);

                            List<?> paymentDetailsBeanss = saleHotJson.getResultObj().getResultGoodsList();

                            // Clearing first means a repeated reply replaces the rows instead of
                            // adding to them.
                            mDataList.clear();
                            // Elements are typed only as List<?>, so each is written back to JSON
                            // and read again as ShoppingCartM.Goods.
                            for (int i = 0; i < paymentDetailsBeanss.size(); i++) {
                                // 先转成json再解析为购物车商品
                                ShoppingCartM.Goods s = new Gson().fromJson(new Gson().toJson(paymentDetailsBeanss.get(i)),
                                        ShoppingCartM.Goods.class);
                                mDataList.add(s);
                                if (null != s.getId()) {
                                    // Builds goodsids as a comma list: the first element is added
                                    // bare and later ones with a leading comma, so ids a, b and c
                                    // give a,b,c. Goods with a null id are left out.
                                    goodsids = goodsids + (i == 0 ? s.getId() : "," + s.getId());
                                }

                            }
                        }
                        // The adapter gets the filled list before the total and the spec string
                        // are computed.
                        adapter.updateData(mDataList);

                        // The total sums quantity times present price per item: 2 × "12.50" plus 1
                        // × "3.00" gives 28.0. A price string that is not a number throws
                        // NumberFormatException, which the catch below logs, leaving goodsPrice
                        // and tvTotal unset.
                        float ff = 0;
                        for (int i = 0; i < mDataList.size(); i++) {
                            ff += mDataList.get(i).getPurchaseQuantity() * Float.parseFloat(mDataList.get(i).getPresentprice());
                            // 将原始商品的数据转成全小写格式，然后再生成实体类
                            JSONObject jo1 = new JSONObject(new Gson().toJson(mDataList.get(i)));
                            // transToLowerObject lowercases the keys so that the JSON lines up
                            // with the fields of GoodsForID; the resulting objects make up
                            // goodsspec.
                            JSONObject outputO = CommonUtil.transToLowerObject(jo1);
                            ShoppingCartM.GoodsForID gsonGoodsForId = new Gson().fromJson(outputO.toString(),
                                    ShoppingCartM.GoodsForID.class);
                            mDataListForID.add(gsonGoodsForId);
                        }
                        // goodsPrice is sent later as goodsmoney, and goodsspec is the JSON array
                        // of GoodsForID objects sent as goodsspec.
                        goodsPrice = ff;
                        goodsspec = new Gson().toJson(mDataListForID);
                        // Concatenating a float gives its Java string form, such as 28.0, which
                        // addView and the pay button parse back.
                        tvTotal.setText(ff + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(message);
                }

            }
        }, true);
    }

    /**
     * Handles the arrival-time field and the submit button.
     */
    @OnClick({R.id.tv_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The select callback stores the chosen time in subtime, formatted by
                // CommonUtil.transferLongToDate, and mirrors it in tvTime.
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        subtime = CommonUtil.transferLongToDate(date.getTime());
                        tvTime.setText(subtime);

                    }

                });
                // The boolean array follows the label order: year and seconds are hidden, while
                // month, day, hour and minute are shown.
                builder.setLabel("年", "月", "日", "时", "分", "秒")
                        .setType(new boolean[]{false, true, true, true, true, false});
                Calendar selectEndTime = Calendar.getInstance();
                Calendar selectStartTime = Calendar.getInstance();
                // 可选范围：从现在起七天内
                Date dateNow = new Date();
                // Seven days in milliseconds: 60 × 60 × 24 × 7 = 604800 seconds, and multiplying
                // by 1000L gives 604800000, with the long literal making the final product a long.
                Date dateEnd = new Date(dateNow.getTime() + 60 * 60 * 24 * 7 * 1000L);
                selectStartTime.setTime(dateNow);
                selectEndTime.setTime(dateEnd);
                // The wheels are limited to the range from now to now plus seven days.
                builder.setRangDate(selectStartTime, selectEndTime);
                builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Date nowDate = new Date(System.currentTimeMillis());
                        if (date.getTime() < nowDate.getTime()) {// 如果时间小于当前的时间，则将时间设置成当前的系统时间
                            Date mData = new Date();
                            Calendar c = Calendar.getInstance();
                            c.setTime(mData);
                            // Both the built picker and the builder are set to the current time,
                            // so the wheel snaps back on screen and the builder holds the same
                            // value.
                            startPv.setDate(c);
                            builder.setDate(c);

                        }
                    }
                });
                // build() assigns startPv before show(), so the change listener above can reach
                // it.
                startPv = builder.build();
                startPv.show();
                break;
            case R.id.btn_submit:
                // Submitting needs an arrival time, and subtime stays empty until the picker's
                // select callback has run.
                if (CommonUtil.isEmpty(subtime)) {
                    showToast("请选择到店时间");
                    return;
                }
                submitOutfoodShopOrder();
                break;
        }
    }

    /***
     * 生成提交的商品订单，接口地址按商铺所属行业区分
     *      * 身份验证参数	必须
     *      * userloginid	用户loginid	必须	String
     *      * shopid	商家id	必须	String
     *      * goodsids	商品id多个以逗号分隔	必须	String
     *      * lng	经度	必须	String
     *      * lat	纬度	必须	String
     *      * regioncode	区域代码	必须	String
     *      * goodsspec	规格说明	必须	String
     *      * subinfo	订单提交信息	非必须	String
     *      * goodsmoney	订单总额	必须	String
     *      * subtime	到店时间	String
     */
    private void submitOutfoodShopOrder() {
        Map<String, Object> params = new HashMap<>();
        // userloginid is read from preferences with this activity as the context; the other fields
        // come from this screen's state and Constans.
        params.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        params.put("shopid", shopid);
        params.put("goodsids", goodsids);
        params.put("lng", Constans.lng);
        params.put("lat", Constans.lat);
        // regioncode comes from Constans.distcode, the shared district code.
        params.put("regioncode", Constans.distcode);
        params.put("goodsspec", goodsspec);
        // subinfo is optional for this interface and is always sent empty here.
        params.put("subinfo", "");
        // goodsmoney is goodsPrice turned into a string, so a total of 28.0 is sent as "28.0".
        params.put("goodsmoney", String.valueOf(goodsPrice));
        params.put("subtime", subtime);
        String baseUrl = "";
        // Uses the same id-to-industry matching as getOrderInfo, this time choosing the submit
        // endpoint for that industry.
        switch (userindustry) {
            case "1034751379921063936":// 孕婴
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitMotherandchildsShopOrder";
                break;
            case "1009994933367099392":// 休闲娱乐
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitRestPlayShopOrder";
                break;
            case "1034751325768404992":// 运动健身
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitFitnessShopOrder";
                break;
            case "1034751594912698368":// 其他
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitElseShopOrder";
                break;
            case "1034751428914728960":// 装修建材
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitHousebuildingShopOrder";
                break;
            case "1034751483801391104":// 汽车
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitCarsShopOrder";
                break;
            case "1034751544971120640":// 宠物
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitPetsShopOrder";
                break;
            case "1034712455324520448":// 美容美发
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitHairbeautyShopOrder";
                break;
            case "1034682968771809280":// 教育培训
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitEducationShopOrder";
                break;
            case "1034751264191827968":// 婚纱摄影
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitPhotoShopOrder";
                break;
            case "1034751005894004736":// 生活服务
                baseUrl = BaseUrl.BASEURL + "business/businessOrder/submitLifeserviceShopOrder";
                break;
            default:
                break;
        }
        mRequest = NoHttp.createStringRequest(baseUrl, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add(params);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void doWork(Object loginResult, String contentStr) {
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                if ("000".equals(resultCode)) {
                    try {
                        // On code 000 the order id is read from resultObj before the payment popup
                        // is built at the bottom with addGravityPop, because every payment path
                        // sends that id.
                        JSONObject jsonObject = jo.getJSONObject("resultObj");
                        orderid = jsonObject.getString("orderid");// 订单id

                        /**
                         * 订单生成后弹出支付方式选择
                         */
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);

                    } catch (JSONException e) {
                        // A reply without resultObj or orderid ends here, so no payment popup
                        // appears.
                        e.printStackTrace();
                    }

                } else {
                    showToast(message);
                }

            }
        }, true);
    }

    /**
     * Inflates the payment-method layout and preselects a method from the balance. With a total of
     * 28.0 and a balance of "20.00", 28.0 > 20.0, so the balance row is disabled, 余额不足 is shown
     * and WeChat is ticked with payFlag 1. With a balance of "30.00" the balance is shown in yuan,
     * and payFlag 0 with its tick is chosen.
     */
    public View addView() {
        View viewChongZhi = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tvBalance = (TextView) viewChongZhi.findViewById(R.id.tv_yuE);
        LinearLayout ll_lingqian = (LinearLayout) viewChongZhi.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = (LinearLayout) viewChongZhi.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) viewChongZhi.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = (LinearLayout) viewChongZhi.findViewById(R.id.ll_bank_card);
        // Both amounts are parsed from strings, so tvTotal must hold the number written by the
        // order callback and myBalance must hold a numeric string.
        double orderMoney = Double.parseDouble(tvTotal.getText().toString().trim());
        double yuE = Double.parseDouble(myBalance);
        iv_zhifubao = (ImageView) viewChongZhi.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) viewChongZhi.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) viewChongZhi.findViewById(R.id.iv_lingqian);

        // 余额不足时，只能显示余额，不能选择余额支付
        if (orderMoney > yuE) {
            tvBalance.setText("余额不足");
            // A disabled view does not fire its click listener on touch, so the balance method
            // cannot be picked from this row.
            ll_lingqian.setEnabled(false);
            payFlag = 1;
            iv_weixin.setVisibility(View.VISIBLE);
        } else {
            tvBalance.setText(myBalance + "元");
            ll_lingqian.setEnabled(true);
            payFlag = 0;
            iv_lingqian.setVisibility(View.VISIBLE);
        }

        ImageView iv_pop_dismiss = (ImageView) viewChongZhi.findViewById(R.id.iv_pop_dismiss);
        // The balance row is made visible in both cases; only its enabled state differs.
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = (Button) viewChongZhi.findViewById(R.id.btn_pay);
        // All rows and buttons share one listener, which switches on the view id.
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);// 零钱
        ll_weixin.setOnClickListener(listener);// 微信
        ll_zhifubao.setOnClickListener(listener);// 支付宝
        ll_bank_card.setOnClickListener(listener);// 银行卡
        btn_pay.setOnClickListener(listener);// 立即支付
        return viewChongZhi;
    }

    /**
     * JSON array of lowercase-keyed GoodsForID objects, built in the order callback and sent as
     * goodsspec.
     */
    private String goodsspec;
    /**
     * Order total summed from quantity × present price; it is sent as goodsmoney.
     */
    private float goodsPrice = 0;
    /****
     * 订单商品数据列表
     *
     */
    private List<ShoppingCartM.Goods> mDataList = new ArrayList<>();
    /****
     * 生成规格说明用的商品列表
     *
     */
    private List<ShoppingCartM.GoodsForID> mDataListForID = new ArrayList<>();

    /**
     * Comma-separated goods ids for the submit call. It starts empty, so the first id is appended
     * without a comma.
     */
    private String goodsids = "";


    private void getShopingCart() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("Latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        mCompositeSubscription.add(retrofitService.getShopingCart(
                CommonUtil.getHeardsMap(App.context), map)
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
                            JSONObject jo = new JSONObject(result);
                            if ("000".equals(jo.getString("resultCode")) && !"".equals(jo.getString("resultObj"))) {
                                ShoppingCartM shoppingCartM = new Gson().fromJson(result,
                                        ShoppingCartM.class);
                                if (shoppingCartM.getResultObj().size() > 0) {
                                    List<ShoppingCartM.ResultObjBean> saleHot = shoppingCartM.getResultObj();
                                    ShoppingCartM.ResultObjBean paymentDetailsBeanss = saleHot.get(0);
                                    // 如果是从购物车提交订单进入，使用购物车传来的商品数据
                                    if (getIntent().getBooleanExtra("come_from_shoppingCart", false)) {
                                        List<ShoppingCartM.Goods> goodsList = (List<ShoppingCartM.Goods>) getIntent().getSerializableExtra("goodsList");
                                        goodsids = getIntent().getStringExtra("goodsid");// 订单的商品id，多个时用逗号分隔，可以是不同分类的商品id
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            ShoppingCartM.Goods s = new Gson().fromJson(new Gson().toJson(goodsList.get(i)),
                                                    ShoppingCartM.Goods.class);
                                            mDataList.add(s);
                                        }
                                    } else {// 点击去付款直接进入提交订单数据
                                        List<?> paymentDetailsBeans = shoppingCartM.getResultObj().get(0).getGoods();
                                        mDataList.clear();
                                        for (int i = 0; i < paymentDetailsBeans.size(); i++) {
                                            ShoppingCartM.Goods s = new Gson().fromJson((String) paymentDetailsBeans.get(i),
                                                    ShoppingCartM.Goods.class);
                                            mDataList.add(s);
                                            if (null != s.getId()) {
                                                goodsids = goodsids + (i == 0 ? s.getId() : "," + s.getId());
                                            }

                                        }
                                    }
                                    adapter.updateData(mDataList);

                                    float ff = 0;
                                    for (int i = 0; i < mDataList.size(); i++) {
                                        ff += mDataList.get(i).getPurchaseQuantity() * Float.parseFloat(mDataList.get(i).getPresentprice());
                                        // 将原始商品的数据转成全小写格式，然后再生成实体类
                                        JSONObject jo1 = new JSONObject(new Gson().toJson(mDataList.get(i)));
                                        JSONObject outputO = CommonUtil.transToLowerObject(jo1);
                                        ShoppingCartM.GoodsForID gsonGoodsForId = new Gson().fromJson(outputO.toString(),
                                                ShoppingCartM.GoodsForID.class);
                                        mDataListForID.add(gsonGoodsForId);
                                    }
                                    goodsPrice = ff;
                                    goodsspec = new Gson().toJson(mDataListForID);
                                    tvTotal.setText(ff + "");
                                }

                            } else {
                                showToast(jo.getString("message"));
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
     * Click handler of the payment-method popup. Each method row clears the ticks with setVisible,
     * shows its own tick and sets payFlag.
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.iv_pop_dismiss: // 关闭界面
                // Closing the popup after the order exists returns to the home screen instead of
                // back to the goods list.
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                    // 回到首页
                    goToActivity(MainActivity.class);
                }
                break;
            case R.id.ll_lingqian: // 零钱
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin: // 微信
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao: // 支付宝
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            case R.id.ll_bank_card: // 银行卡
                // The bank-card row has no tick of its own. It closes the payment popup and opens
                // the card dialog instead.
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // Only payFlag 0, 1 and 2 start a request, and the popup is dismissed afterwards in
            // every case. The balance case repeats the comparison from addView: a balance of 20.00
            // against a total of 28.0 gives 余额不足 instead of the password popup.
            case R.id.btn_pay: // 立即支付
                Map<String, String> params = new HashMap<>();
                // The orderid from the submit response identifies which order is paid.
                params.put("orderid", orderid);
                if (payFlag == 0) {
                    String totalMoney = tvTotal.getText().toString().trim();
                    if (Double.parseDouble(myBalance) < Double.parseDouble(totalMoney)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }

                } else if (payFlag == 1) {// 微信支付
                    mailPayWx(params);
                } else if (payFlag == 2) {//支付宝支付
                    mailPayAli(params);
                }

                //消除pop
                popChongZhi.dismiss();
                break;

        }
    };

    /**
     * Hides all three ticks so that only the one shown next stays visible.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Shows the bank-card dialog centred on screen.
     */
    public void addBankPop() {
        popBank = addGravityPop(setBankView(), Gravity.CENTER, 0);
    }

    /**
     * Builds the card dialog: its close and pay buttons use banklistener, and the card list is a
     * vertical RecyclerView backed by bankMList.
     */
    public View setBankView() {
        View viewChongZhi = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = (ImageView) viewChongZhi.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = (RecyclerView) viewChongZhi.findViewById(R.id.rv_bank);
        Button btn_pay = (Button) viewChongZhi.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);
        BankAdapter bankAdapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(linearLayoutManager);
        rv_bank.setAdapter(bankAdapter);
        return viewChongZhi;
    }

    /**
     * Adds three fixed card entries, with the first one preselected, and returns the shared
     * bankMList.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    /**
     * adapter适配器
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {
        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one card row: the card name, plus a tick that setGone shows when isCheck is true
         * and sets to GONE when it is false.
         */
        @Override
        protected void convert(BaseViewHolder helper, PayBankM bean) {
            helper.setText(R.id.tv_name, bean.getName());
            // 是否显示对勾
            if (bean.isCheck()) {
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }
            // Tapping a row clears isCheck on every entry of bankMList, checks this one and
            // rebinds all rows, so exactly one tick shows.
            helper.itemView.setOnClickListener(v -> {
                // 只保留当前选中项的“√”
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);// 设置不显示“√”
                }
                bean.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Called from the password popup when the user asks to reset the payment password. It opens
     * SetPayPwdActivity, closes the popup and leaves this screen.
     */
    @Override
    public void onForgetPasswordClickListener() {
        Intent intentFor = new Intent(this, SetPayPwdActivity.class);
        startActivity(intentFor);
        menuWindow.dismiss();
        finish();
    }

    public void setPay() {
        // Closing the popup with its image button finishes every activity held by
        // ActivityContainer and returns to MainActivity.
        menuWindow = new SelectPopupWindow(this, this, "-1", this,
                new SelectPopupWindow.OnImageColseClickListener() {
                    @Override
                    public void onImageColseClickListener() {
                        ActivityContainer.getInstance().finishAllActivity();
                        goToActivity(MainActivity.class);
                    }
                });
        Rect localRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // The y offset lifts the popup above the part of the window that the visible frame leaves
        // out. A decor height of 1920 with a visible bottom of 1800 gives an offset of 120.
        int popupHeight = getWindow().getDecorView().getHeight();
        // 显示窗口
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,
                0, popupHeight - localRect.bottom);
    }

    @Override
    public void onPopWindowClickListener(String pwd, boolean isFinish) {
        // Only a completed entry (isFinish) triggers payment; the MD5 of the entered password is
        // then sent with orderid to goBalancePay.
        if (isFinish) {
            //确认后的操作
            Map<String, String> params = new HashMap<>();
            params.put("orderid", orderid);
            params.put("paypassword", Md5Util.md5Encode(pwd));
            goBalancePay(params);
        }
    }

    /**
     * 余额支付
     */
    private void goBalancePay(Map<String, String> params) {
        // The reply is read as raw JSON. Code 000 closes the popup and returns home, 457 offers to
        // set a payment password, and any other code keeps the popup open and shows the server
        // message.
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged, and the password popup stays as it is.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if ("000".equals(jsonObject.get("resultCode").toString())) {// 余额支付成功
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);// 付款成功后跳到首页
                                finish();


                            } else if ("457".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                // The dialog text is the server message followed by 去设置？, and
                                // touching outside does not close it. Its single button opens
                                // SetPayPwdActivity and finishes this screen.
                                final NormalDialog dialog = new NormalDialog(SubmitOrder_XiuXianActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true)
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content((jsonObject.get("message").toString()) + "去设置？").contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn)
                                        .show();
                                dialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                                Intent intentFor = new Intent(SubmitOrder_XiuXianActivity.this, SetPayPwdActivity.class);
                                                startActivity(intentFor);
                                                finish();
                                            }
                                        });
                            } else {// 余额支付失败
                                // The password popup is left open for another attempt while the
                                // server message is shown.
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
     * 微信支付
     */
    private void mailPayWx(Map<String, String> params) {
        // Asks the server for WeChat prepay data for orderid and hands it to JPay.
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(rx.schedulers.Schedulers.io())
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
                    public void onNext(ResponseBody result) {
                        try {
                            String str = result.string();
                            // The lowercase fields of ChongZhiWxM's resultObj are copied into jo1
                            // under the camel-case keys appId, nonceStr, partnerId, prepayId,
                            // timeStamp and sign, and that string is passed to toWxPay.
                            JSONObject jo1 = new JSONObject();
                            JSONObject jp = new JSONObject(str);
                            // An empty resultObj means there is no prepay data; the server message
                            // is shown and the screen closes.
                            if (!"".equals(jp.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(str, ChongZhiWxM.class);
                                jo1.put("appId", chongZhiWxM.getResultObj().getAppid());
                                jo1.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                jo1.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                jo1.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                jo1.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                jo1.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(SubmitOrder_XiuXianActivity.this).toWxPay(jo1.toString(), new JPay.JPayListener() {

                                    // Success only finishes this screen, an error also returns to
                                    // MainActivity, and a cancel shows a toast before finishing.
                                    @Override
                                    public void onPaySuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        showToast(message);
                                        goToActivity(MainActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                        finish();
                                    }

                                    @Override
                                    public void onUUPay(String resultCode, String errorCode, String errMsg) {

                                    }
                                });

                            } else {
                                showToast(jp.getString("message"));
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
     * 支付宝支付
     */
    private void mailPayAli(Map<String, String> params) {
        // Asks the server for Alipay order data for orderid and hands it to JPay.
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(rx.schedulers.Schedulers.io())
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
                    public void onNext(ResponseBody result) {
                        try {
                            String str = result.string();
                            JSONObject jo = new JSONObject(str);
                            // resultObj is itself a JSON object in string form, and its
                            // orderString goes to toAliPay unchanged; an empty resultObj shows the
                            // message and closes the screen.
                            if (!"".equals(jo.get("resultObj").toString())) {
                                JSONObject jp = new JSONObject(jo.getString("resultObj"));

                                JPay.getIntance(SubmitOrder_XiuXianActivity.this)
                                        .toAliPay(jp.getString("orderString"), new JPay.JPayListener() {

                                            // Success returns to the home screen before finishing,
                                            // while an error or a cancel only shows a toast and
                                            // finishes.
                                            @Override
                                            public void onPaySuccess() {
                                                goToActivity(MainActivity.class);// 付款成功后跳到首页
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
                                            public void onUUPay(String resultCode, String errorCode, String errMsg) {

                                            }
                                        });


                            } else {
                                showToast(jo.getString("message"));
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


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. Then, if both the payment popup and the password popup
        // exist and either one is showing, the home screen is opened; if either was never created,
        // the activity is finished.
        super.onBackPressed();
        if ((popChongZhi != null && menuWindow != null)) {
            if (popChongZhi.isShowing() || menuWindow.isShowing()) {
                // 回到首页
                goToActivity(MainActivity.class);
            }
        } else {
            finish();
        }
    }
}
