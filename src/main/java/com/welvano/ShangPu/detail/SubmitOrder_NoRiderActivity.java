/*
 * Shows the order's goods in a list with a running total, lets the user pick a delivery address
 * from the address manager, and on submit uploads the current GPS position, then posts the order
 * and opens a bottom popup for choosing how to pay. Fields filled from the address result and the
 * orderid returned by the order request are shared state that later steps read, so an address must
 * be chosen before submit and the order must exist before any payment call. Payment goes through
 * the wallet balance behind a password keyboard popup, through WeChat or Alipay via JPay, or
 * through a bank-card popup. The balance fetched at start decides which payment option the popup
 * preselects.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.welvano.Model.ShopGoodsData;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.adapter.WaiMai_OrderDetailAdapter;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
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
 * 提交订单
 */
public class SubmitOrder_NoRiderActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shoppingCardToTalFee)
    TextView tvShoppingCardToTalFee;
    @BindView(R.id.rl_shoppingCart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.iv_chose_adress)
    ImageView ivChoseAdress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_Distributionfee)
    TextView tvDistributionfee;
    @BindView(R.id.tv_Packingfee)
    TextView tvPackingfee;
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.tv_ShouHuoAdress)
    TextView tvShouHuoAdress;
    @BindView(R.id.ll_addressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.ll_nameAndPhone)
    LinearLayout llNameAndPhone;
    @BindView(R.id.ll_ShouHuoAdress)
    LinearLayout llShouHuoAdress;
    @BindView(R.id.ll_addressAndType)
    LinearLayout llAddressAndType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_addresstype)
    TextView tvAddresstype;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Created in initView over the same data list, so quantity changes made through the adapter
     * are seen by the total and by the submitted order.
     */
    private WaiMai_OrderDetailAdapter orderDetailAdapter;
    /**
     * One list instance is shared by the adapter, the total calculation, the comma-joined goodsids
     * and the Gson-serialized goodsspec sent with the order.
     */
    private ArrayList<ShopGoodsData.ResultObjBean.ListBean> data = new ArrayList<>();
    /**
     * Sum of quantity times present price. It is reset and recomputed on every item click rather
     * than adjusted by the difference.
     */
    private float goodsPrice = 0.00f;   //商品总价

    /**
     * NoHttp request that posts the order, built fresh in each submitOutfoodShopOrder call.
     */
    private Request<String> mRequest;
    /**
     * Last address returned from AddressMangerActivity; its fields are copied into the consignee
     * and position strings below.
     */
    AddressList.ResultObjBean addressBean;
    /**
     * Read from the launching intent in onCreate and sent unchanged with the order.
     */
    String shopid;
    /**
     * Also from the intent; submitOutfoodShopOrder compares it with one fixed value to decide
     * which endpoint path is appended to the base URL.
     */
    String userindustry;
    /**
     * Set from resultObj.orderid when the order request succeeds. Every payment request sends it,
     * so no payment can start before the order exists.
     */
    String orderid;

    /**
     * Payment-method popup. It stays null until an order succeeds, and onBackPressed relies on
     * that null to decide whether to finish.
     */
    private PopupWindow popChongZhi;
    /**
     * These three tick images are kept as fields so the shared click listener can hide all of them
     * and show the chosen one.
     */
    ImageView iv_lingqian;
    ImageView iv_weixin;
    ImageView iv_zhifubao;
    /**
     * Parsed WeChat prepay response; its fields are copied into the JSON passed to JPay.
     */
    ChongZhiWxM chongZhiWxM;
    /**
     * Selected payment method: 0 balance, 1 WeChat, 2 Alipay, 3 bank card. btn_pay dispatches on
     * it; with 3 it only dismisses the popup.
     */
    int payFlag;
    /**
     * Centered bank-card popup opened from the bank row of the payment popup.
     */
    private PopupWindow popBank;
    /**
     * Password keyboard popup created in setPay; goBalancePay dismisses it or resets it depending
     * on the server's result code.
     */
    private SelectPopupWindow menuWindow;
    // 我的余额
    String myBalance = "0.00";
    /**
     * Consignee and position fields start empty and are filled in onActivityResult. An empty
     * consigneename is what blocks submission.
     */
    String addressdetail = "";
    String consigneename = "";
    String consigneephone = "";
    String address="";
    String lng="";
    String lat="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_no_takeaway);
        ButterKnife.bind(this);
        changeTitle("提交订单", true);
        Intent intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        userindustry = intent.getStringExtra("userindustry");
        initView();
        getMyBalance();
    }

    @Override
    public void initView() {
        orderDetailAdapter = new WaiMai_OrderDetailAdapter(this, R.layout.item_shop_goods_commend, data, false);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderDetailAdapter);
        // On any item click the whole list is summed again, so the total tracks quantity changes
        // made inside the adapter.
        orderDetailAdapter.setOnItemClickListener(new WaiMai_OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<ShopGoodsData.ResultObjBean.ListBean> datas, int position) {
                // Reset first; otherwise each click would add the full sum on top of the previous
                // total.
                goodsPrice = 0.00f;
                for (int i = 0; i < datas.size(); i++) {
                    int s = data.get(i).getPurchaseQuantity();
                    float goodsPrices = Float.parseFloat(data.get(i).getPresentprice());
                    goodsPrice += (s * goodsPrices);
                }
                // 商品总价
                goodsPrice = (float) Math.round(goodsPrice * 100) / 100;
                tvTotal.setText("¥" + goodsPrice);
            }
        });

        // Initial sum with no rounding step; a present price that is not a number makes
        // Float.parseFloat throw here.
        for (int i = 0; i < data.size(); i++) {
            int s = data.get(i).getPurchaseQuantity();
            float goodsPrices = Float.parseFloat(data.get(i).getPresentprice());
            goodsPrice += (s * goodsPrices);
        }
        tvTotal.setText("¥" + goodsPrice);

        // The "choose address" prompt is shown and the name, phone and address block is hidden
        // until onActivityResult swaps them.
        llAddress.setVisibility(View.VISIBLE);
        llAddressAndType.setVisibility(View.GONE);

    }


    @OnClick({R.id.btn_submit, R.id.iv_chose_adress, R.id.ll_addressClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (CommonUtil.isEmpty(consigneename)) {
                    showToast("请选择收货地址");
                    return;
                }
                uploadGps();
                break;
            case R.id.iv_chose_adress:
            case R.id.ll_addressClick:
                //选择地址
                Intent intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                startActivityForResult(intent, Param.selectLocation);
                break;
        }
    }

    /**
     * 上传gps，成功后提交订单
     */
    private void uploadGps() {
        // The wait dialog is dismissed in onNext or onError, so it stays up for the whole GPS
        // request.
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // A new subscription set replaces the field; the payment requests made later add to this
        // new set.
        mCompositeSubscription = new CompositeSubscription();
        // The GPS upload sends the global Constans position and district. The chosen address's own
        // lng and lat go into the order body instead.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("nowdistrict", Constans.district);
        map.put("citycode", Constans.distcode);
        mCompositeSubscription.add(retrofitService.uploadGps(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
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
                        // Dismissed before parsing so the dialog closes whether the result code is
                        // accepted or not.
                        waitDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(responseBody.string());
                            String resultCode = obj.getString("resultCode");
                            // The order is built and posted only on "000"; any other code shows
                            // the server message and no order is created.
                            if ("000".equals(resultCode)) {
                                // Ids are comma-joined and null ids are skipped. Example: ids 11,
                                // null, 12 give "11,12".
                                String goodsid = "";
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setPurchaseQuantity(data.get(i).getPurchaseQuantity());
                                    if (data.get(i).getId() != null) {
                                        if (goodsid.equals("")) {
                                            goodsid += data.get(i).getId();
                                        } else {
                                            goodsid += ("," + data.get(i).getId());
                                        }
                                    }
                                }
                                String json = new Gson().toJson(data);
                                Map<String, Object> map = new HashMap<String, Object>();
                                // Order parameters combine the login id from preferences, the shop
                                // id from the intent, the address fields from onActivityResult and
                                // the region code from Constans.
                                map.put("userloginid", PreferencesUtils.getString(SubmitOrder_NoRiderActivity.this, "loginId"));
                                map.put("shopid", shopid);
                                map.put("goodsids", goodsid);
                                map.put("lng", lng);
                                map.put("lat", lat);
                                map.put("addressdetail", addressdetail);
                                map.put("consigneename", consigneename);
                                map.put("consigneephone", consigneephone);
                                map.put("regioncode", Constans.distcode);
                                map.put("address", address);
                                // The whole goods list, including quantities, is serialized with
                                // Gson as the spec.
                                map.put("goodsspec", new Gson().toJson(data));
                                map.put("abouttime", "");
                                map.toString();
                                submitOutfoodShopOrder(map);
                            } else {
                                showToast(obj.getString("message"));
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
     * 提交订单
     * **/
    private void submitOutfoodShopOrder(Map<String, Object> maps) {
        // Only for the one userindustry value checked here is the door-repair order path appended;
        // any other value keeps the bare base URL.
        String url = BaseUrl.BASEURL;
        if (userindustry.equals("1014324314877087744")) {
            url = url + "business/businessOrder/submitDoorrepairShopOrder";
        }
        mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // loginid and ticket come from preferences, and loginTerminal from Api, as request
        // headers; the map entries are added as request parameters.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(maps);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject result, String ResultCode, String message) {
                super.onFinally(result, ResultCode, message);
                // On success, orderid is stored before the payment popup opens, because every
                // payment option sends it.
                if ("000".equals(ResultCode)) {
                    JSONObject json = null;
                    try {
                        json = result.getJSONObject("resultObj");
                        orderid = json.getString("orderid");
                        // The payment popup is built by addView and shown at the bottom of the
                        // screen.
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(message);
                }
            }

            @Override
            public void doWork(Object what, String result) {

            }
        }, true);
    }

    /**
     * 从地址管理跳转回来的
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns early, so backing out of the address manager keeps any earlier
        // selection.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // The chosen address's fields are copied into the fields the order request reads, and the
        // display swaps from the prompt to the filled address block.
        if (resultCode == RESULT_OK && requestCode == Param.selectLocation) {
            addressBean = data.getParcelableExtra("selectData");
            lng = addressBean.getLongitude();
            lat = addressBean.getLatitude();
            addressdetail = addressBean.getAddressdetails();
            consigneename = addressBean.getName();
            consigneephone = addressBean.getPhoneNumber();
            address = addressBean.getAddress();
            llAddress.setVisibility(View.GONE);
            llAddressAndType.setVisibility(View.VISIBLE);
            llNameAndPhone.setVisibility(View.VISIBLE);
            // Sex "0" gets the 先生 suffix; any other value, including null, gets 女士.
            if ("0".equals(addressBean.getSex())) {
                tvName.setText(addressBean.getName() + "先生");
            } else {
                tvName.setText(addressBean.getName() + "女士");
            }
            String type = addressBean.getAddresstype();

            // Address type "0" shows 家 and "1" shows 公司; any other value leaves the label's
            // previous text.
            if ("0".equals(type)) {
                tvAddresstype.setText("家");
            } else if ("1".equals(type)) {
                tvAddresstype.setText("公司");
            } else if ("1".equals(type)) {
                tvAddresstype.setText("学校");
            }
            // Only the detailed address is displayed; the plain address string is used only in the
            // order body.
            tvPhone.setText(addressBean.getPhoneNumber());
            tvShouHuoAdress.setText(addressdetail);

        }
    }


    /**
     * Builds the payment popup and preselects a method by comparing the total with the balance.
     * Example: "¥8.25" against a balance of "5.00" shows 余额不足, disables the balance row and
     * preselects WeChat (payFlag 1). Against "10.00" it shows "10.00元" and preselects the balance
     * (payFlag 0).
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = view.findViewById(R.id.tv_yuE);
        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = view.findViewById(R.id.ll_bank_card);

        // 总价文本以"¥"开头
        double tv_total = Double.parseDouble(tvTotal.getText().toString().substring(1).trim());
        //零钱余额
        double lingqian = Double.parseDouble(myBalance);

        // The tick images are stored in fields so the shared listener can toggle them after the
        // popup is built.
        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);

        if (tv_total > lingqian) {
            tv_yuE.setText("余额不足");
            // A disabled row does not fire its click listener, so the balance option cannot be
            // chosen once the total exceeds the balance.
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
        // The balance row is always shown; when the balance is too low it is disabled rather than
        // hidden.
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        // Every control in the popup shares one listener that branches on the view id.
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        return view;
    }

    /**
     * Closing the payment popup goes to MainActivity, because the order was already created. The
     * method rows hide all ticks, show their own and set payFlag. The bank row swaps this popup
     * for the bank popup.
     */
    View.OnClickListener listener = (view) -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                    goToActivity(MainActivity.class);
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
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // btn_pay dispatches on payFlag and dismisses the payment popup in every case,
            // including when the balance check fails.
            case R.id.btn_pay:
                Map<String, String> param = new HashMap<>();
                param.put("orderid", orderid);
                if (payFlag == 0) {
                    // Drops the leading "¥" and checks the balance against the total again before
                    // the password keyboard opens.
                    String s = tvTotal.getText().toString().substring(1).trim();
                    if (Double.parseDouble(myBalance) < Double.parseDouble(s)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }

                } else if (payFlag == 1) {
                    mailPayWx(param);
                } else if (payFlag == 2) {
                    mailPayAli(param);


                }
                popChongZhi.dismiss();
                break;
        }
    };

    /**
     * Hides all three ticks so that, after a row click, only the tick that row shows again is
     * visible.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    public void addBankPop() {
        // The bank popup is centered, unlike the payment popup, which is anchored at the bottom.
        popBank = addGravityPop(setBankView(), Gravity.CENTER, 0);
    }

    /**
     * Inflates the bank list with BankAdapter over setBankData. The close and pay buttons share
     * banklistener.
     */
    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = view.findViewById(R.id.rv_bank);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);

        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(manager);

        BankAdapter adapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        rv_bank.setAdapter(adapter);

        return view;
    }

    /**
     * Both buttons dismiss the bank popup when it is showing. Pay also shows the success toast; no
     * request is made here.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Shared by setBankData and the adapter's click handler, which clears every check flag in this
     * list.
     */
    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Each call appends three entries with the first one checked, so opening the bank popup again
     * adds more entries to the same list.
     */
    public List<PayBankM> setBankData() {

        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }


    /**
     * Single-choice bank list: the checked item shows iv_show and the others hide it. Clicking a
     * row clears every flag, checks that row and redraws the whole list.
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
            helper.itemView.setOnClickListener(v -> {
                // Iterates bankMList, the same list instance the adapter was given, so clearing it
                // here clears the adapter's data.
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });

        }

    }

    public void setPay() {

        menuWindow = new SelectPopupWindow(this, this, "-1",
                this, () -> {
            ActivityContainer.getInstance().finishAllActivity();
            goToActivity(MainActivity.class);
        });
        // The y offset lifts the popup above the window area outside the visible frame. Example:
        // decor height 1920 and visible bottom 1800 give an offset of 120.
        Rect rect = new Rect();
        View decorView = getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = decorView.getHeight();
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, height - rect.bottom);

    }


    @Override
    public void onForgetPasswordClickListener() {
        startActivity(new Intent(this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }

    @Override
    public void onPopWindowClickListener(String password, boolean isFinishPayPsw) {
        if (isFinishPayPsw) {
            Map<String, String> param = new HashMap<>();
            param.put("orderid", orderid);
            param.put("paypassword", Md5Util.md5Encode(password));
            goBalancePay(param);
        }
    }


    //获取我的余额
    private void getMyBalance() {
        // The dialog is dismissed on completion or error. A failure leaves myBalance at its last
        // value, which starts as "0.00".
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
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
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    //余额支付
    private void goBalancePay(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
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
                            // A missing resultCode or message key makes get throw JSONException,
                            // which is only printed, so the keyboard stays as it was.
                            String body = responseBody.string();
                            JSONObject obj = new JSONObject(body);
                            if ("000".equals(obj.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);
                                finish();
                            } else if ("457".equals(obj.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(SubmitOrder_NoRiderActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true)
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content(obj.get("message").toString() + "去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn)
                                        .show();
                                dialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                                Intent intent = new Intent(SubmitOrder_NoRiderActivity.this, SetPayPwdActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(obj.get("message").toString());

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    //微信
    private void mailPayWx(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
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
                            String body = responseBody.string();
                            // Built empty here and filled only in the branch where resultObj is
                            // not empty.
                            org.json.JSONObject upload = new org.json.JSONObject();
                            JSONObject obj = new JSONObject(body);
                            // If resultObj is absent, get throws JSONException, which is caught
                            // and only printed, leaving the screen open.
                            if (!"".equals(obj.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(body, ChongZhiWxM.class);
                                upload.put("appId", chongZhiWxM.getResultObj().getAppid());
                                upload.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                upload.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                upload.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                upload.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                upload.put("sign", chongZhiWxM.getResultObj().getSign());

                                JPay.getIntance(SubmitOrder_NoRiderActivity.this).toWxPay(upload.toString(), new JPay.JPayListener() {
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
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });

                            } else {
                                showToast(obj.getString("message"));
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

    //支付宝支付
    private void mailPayAli(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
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
                            String body = responseBody.string();
                            JSONObject obj = new JSONObject(body);

                            if (!"".equals(obj.get("resultObj").toString())) {
                                JSONObject json = new JSONObject(obj.getString("resultObj"));
                                JPay.getIntance(SubmitOrder_NoRiderActivity.this).toAliPay(json.getString("orderString"), new JPay.JPayListener() {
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
                                    public void onUUPay(String s, String s1, String s2) {

                                    }
                                });
                            } else {
                                showToast(obj.getString("message"));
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
        super.onBackPressed();
        if (popChongZhi == null || menuWindow == null) {
            finish();
        } else {
            if (popChongZhi.isShowing() || menuWindow.isShowing()) {
                goToActivity(MainActivity.class);
            }
        }
    }
}
