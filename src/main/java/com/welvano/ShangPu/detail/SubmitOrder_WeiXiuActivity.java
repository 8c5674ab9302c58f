/*
 * Lets a user order one goods item from a shop, pick a delivery address, and then pay for the
 * order the server creates. The item arrives as JSON in the launching intent. onCreate fills the
 * header views and starts a balance request, address selection comes back through
 * onActivityResult, and the submit button posts the order. Only when the server returns an order
 * id does the payment popup open; the method chosen there is kept in payFlag and leads to balance
 * payment behind a password popup, to the JPay Wx or Ali flows, or to a bank-card popup. The
 * orderid field carries the submit result into every payment request, and myBalance carries the
 * early balance fetch into the payment popup.
 */
package com.welvano.ShangPu.detail;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.lang.reflect.Type;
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
 * Activity that also serves as the password-entry and forgot-password listener of
 * SelectPopupWindow, which is why setPay passes this activity in more than once.
 */
public class SubmitOrder_WeiXiuActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    /**
     * Check marks inside the payment popup; they are assigned only in addView, so setVisible and
     * the popup listener depend on the popup having been built first.
     */
    ImageView iv_zhifubao, iv_weixin, iv_lingqian;
    /**
     * Besides the two values noted here, 0 selects balance payment and 3 the bank card; addView
     * sets the starting value from the balance check.
     */
    int payFlag;//1表示微信2表示支付宝
    private Request<String> mRequest;
    private SelectPopupWindow menuWindow;
    /**
     * shopid comes from the goods JSON; orderid stays null until the submit request succeeds, and
     * every payment request then sends it.
     */
    String shopid, orderid;
    String goodId;
    /**
     * Kept as text starting at "0.00" so Double.parseDouble still works before getMyBalance
     * answers or when it fails.
     */
    String myBalance = "0.00";
    /**
     * Holds the last Wx pay response parsed in mailPayWx.
     */
    ChongZhiWxM chongZhiWxM;
    /**
     * The consignee fields stay empty until an address is picked, and the submit button checks
     * consigneename to enforce that.
     */
    String addressdetail = "";
    String consigneename = "";
    String consigneephone = "";
    String address = "";    //详细地址加点
    /**
     * Copied from the chosen address and sent with the order; empty strings until then.
     */
    String lng = "", lat = "";
    @BindView(R.id.iv_goodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.ll_addressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.ll_ShouHuoAdress)
    LinearLayout llShouHuoAdress;
    @BindView(R.id.tv_ShouHuoAdress)
    TextView tvShouHuoAdress;
    @BindView(R.id.iv_chose_adress)
    ImageView ivChoseAdress;
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_zhekou)
    LinearLayout llZhekou;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_addressAndType)
    LinearLayout llAddressAndType;
    @BindView(R.id.tv_addresstype)
    TextView tvAddresstype;
    @BindView(R.id.ll_nameAndPhone)
    LinearLayout llNameAndPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Reads the goods item from the "dataStr" extra, which must be present and parse to a ListBean
     * because data is dereferenced right away. ButterKnife binds before initView so the injected
     * views exist when it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_weixiu);
        ButterKnife.bind(this);
        changeTitle("提交订单", true);
        String dataStr = getIntent().getStringExtra("dataStr");
        Type ft = new TypeToken<ShopGoodsData.ResultObjBean.ListBean>() {
        }.getType();
        data = new Gson().fromJson(dataStr, ft);
        shopid = data.getShopid();
        goodId = data.getId();
        initView();
        // The balance request starts here so that myBalance is usually filled by the time a
        // successful submit opens the payment popup.
        getMyBalance();
    }

    /**
     * The goods item for this order; the submit click changes its id fields and quantity in place
     * before serializing it.
     */
    private ShopGoodsData.ResultObjBean.ListBean data;

    /**
     * Shows the goods and a total written as "¥" plus the price. Later code drops the first
     * character and parses the rest, so "¥25.00" becomes 25.0, and that depends on this exact
     * format.
     */
    @Override
    public void initView() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.deer);
        Glide.with(this).load(data.getGoodspic()).apply(options).into(ivGoodsPhoto);
        tvGoodsName.setText(data.getGoodsname());
        tvPrice.setText(data.getPresentprice());
        tvTotal.setText("¥" + data.getPresentprice());

        //获取地址
        llAddress.setVisibility(View.VISIBLE);
        // The address prompt stays visible and the filled address block stays hidden until
        // onActivityResult swaps them.
        llAddressAndType.setVisibility(View.GONE);
        // The discount row is hidden and the old price is cleared for this order screen.
        llZhekou.setVisibility(View.GONE);
        tvPriceOld.setText("");
    }

    /**
     * Shows the wait dialog and fetches the balance on an IO thread, delivering the result on the
     * main thread; the subscription joins mCompositeSubscription. The dialog is closed on
     * completion or on error. After an error myBalance keeps its earlier value, so with the
     * default "0.00" any positive total counts as more than the balance.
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
                    public void onNext(MyBalanceM myBalanceM) {
                        // Stores the balance as text; addView and the pay button parse it as a
                        // double.
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * The address last returned by AddressMangerActivity.
     */
    AddressList.ResultObjBean addressBean;

    /**
     * Inside this method the parameter named data is the result Intent, and it hides the goods
     * field of the same name. A null intent returns early, and only a RESULT_OK reply to the
     * Param.selectLocation request is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK && requestCode == Param.selectLocation) {
            addressBean = data.getParcelableExtra("selectData");
            lng = addressBean.getLongitude();
            lat = addressBean.getLatitude();
            addressdetail = addressBean.getAddressdetails();
            consigneename = addressBean.getName();
            consigneephone = addressBean.getPhoneNumber();
            address = addressBean.getAddress();
            // Replaces the address prompt with the filled block that shows name, phone and address
            // type.
            llAddress.setVisibility(View.GONE);
            llAddressAndType.setVisibility(View.VISIBLE);
            llNameAndPhone.setVisibility(View.VISIBLE);
            // Sex "0" gets the 先生 suffix; any other value, including null, gets 女士.
            if ("0".equals(addressBean.getSex())) {
                tvName.setText(consigneename + "先生");
            } else {
                tvName.setText(consigneename + "女士");
            }
            // Only "0", "1" and "2" map to a label; any other type leaves the label's previous
            // text.
            String addresstype = addressBean.getAddresstype();
            if ("0".equals(addresstype)) {
                tvAddresstype.setText("家");
            } else if ("1".equals(addresstype)) {
                tvAddresstype.setText("公司");
            } else if ("2".equals(addresstype)) {
                tvAddresstype.setText("学校");
            }
            tvPhone.setText(addressBean.getPhoneNumber());
            tvShouHuoAdress.setText(addressdetail);
        }
    }


    /**
     * Both address views open the address manager with comefromTiJiaoDingDan set and request code
     * Param.selectLocation, so the chosen address comes back through onActivityResult.
     */
    @OnClick({R.id.ll_addressClick, R.id.iv_chose_adress, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_addressClick:
            case R.id.iv_chose_adress:
                Intent intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                startActivityForResult(intent, Param.selectLocation);
                break;
            case R.id.btn_submit:
                // Only onActivityResult sets consigneename, so an empty name means no address has
                // been chosen yet.
                if (CommonUtil.isEmpty(consigneename)) {
                    showToast("请选择收货地址");
                    return;
                }
                // The login id comes from preferences, the shop and goods ids from the item, and
                // the address fields from the picked address; regioncode is read from the static
                // Constans.distcode.
                Map<String, Object> paras = new HashMap<>();
                paras.put("userloginid", PreferencesUtils.getString(this, "loginId"));
                paras.put("shopid", shopid);
                paras.put("goodsids", goodId);
                paras.put("lng", lng);
                paras.put("lat", lat);
                paras.put("addressdetail", addressdetail);
                paras.put("consigneename", consigneename);
                paras.put("consigneephone", consigneephone);
                paras.put("regioncode", Constans.distcode);

                // The goods id moves from the id accessor to the ID accessor, id is cleared, and
                // the quantity is forced to 1 before serialization. goodId keeps the id, so a
                // second submit still sends the right goodsids even though data's id is now null.
                data.setID(goodId);
                data.setId(null);
                data.setPurchaseQuantity(1);
                // goodsspec is a JSON array that holds this single item.
                List<ShopGoodsData.ResultObjBean.ListBean> list = new ArrayList<ShopGoodsData.ResultObjBean.ListBean>();
                list.add(data);
                paras.put("goodsspec", new Gson().toJson(list));
                paras.put("address", address);
                submitOutfoodShopOrder(paras);
                break;
        }
    }

    private void uploadGps() {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> paras = new HashMap<>();
        paras.put("longitude", Constans.lng);
        paras.put("latitude", Constans.lat);
        paras.put("nowdistrict", Constans.district);
        paras.put("citycode", Constans.distcode);
        mCompositeSubscription.add(retrofitService.uploadGps(CommonUtil.getHeardsMap(App.context), paras)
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
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBody.string());
                            String code = jsonObject.getString("resultCode");
                            if (!"000".equals(code)) {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /*
    提交订单
     */
    private void submitOutfoodShopOrder(Map<String, Object> paras) {
        // Posts the order through NoHttp to the submitDoorrepairShopOrder endpoint, with loginid,
        // ticket and loginTerminal headers plus the form fields built in onViewClicked. Results
        // come back through CustomHttpListener: doWork is empty and onFinally does the handling.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/businessOrder/submitDoorrepairShopOrder", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(paras);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void doWork(Object what, String result) {
            }

            @Override
            public void onFinally(JSONObject jsonResult, String resultCode, String message) {
                super.onFinally(jsonResult, resultCode, message);
                // On "000" the orderid from resultObj is stored, and only then is the payment
                // popup built and shown at the bottom. Any other code shows the server message and
                // opens no popup. A resultObj without orderid throws JSONException, which is
                // printed, and the popup stays closed.
                if ("000".equals(resultCode)) {
                    try {
                        JSONObject resultObj = jsonResult.getJSONObject("resultObj");
                        orderid = resultObj.getString("orderid");
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(message);
                }
            }

            // Network failures show a fixed toast, and orderid stays unset.
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }


    /**
     * Handles clicks in the payment popup. Inside this lambda, this is the activity, so
     * this.popChongZhi reads the field set by the submit callback.
     */
    View.OnClickListener listener = (View v) -> {
        switch (v.getId()) {
            // Each method row first hides all three check marks through setVisible, then shows its
            // own mark and sets payFlag, so only one method is selected at a time.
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
            // Closing the popup while it is showing leaves the payment step and opens
            // MainActivity.
            case R.id.iv_pop_dismiss:
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();
                    goToActivity(MainActivity.class);
                }
                break;

            case R.id.ll_zhifubao://支付宝
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            // The bank-card row sets payFlag to 3, closes the payment popup and opens the bank
            // popup in its place; no check mark is shown for it.
            case R.id.ll_bank_card:

                setVisible();
                payFlag = 3;
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // Pay sends orderid with the method that payFlag selects. 0 checks the balance again
            // and opens the password popup, 1 calls mailPayWx, 2 calls mailPayAli, and any other
            // value sends nothing. The popup is closed after each branch.
            case R.id.btn_pay://付款
                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                if (payFlag == 0) {
                    // Drops the "¥" from the total. With "¥25.00" and a balance of "10.00", 10.0 <
                    // 25.0 shows 余额不足 and no password popup opens.
                    String s1 = tvTotal.getText().toString().substring(1).trim();
                    if (Double.parseDouble(myBalance) < Double.parseDouble(s1)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (payFlag == 1) {
                    mailPayWx(map);
                } else if (payFlag == 2) {
                    mailPayAli(map);
                }

                this.popChongZhi.dismiss();
                break;
        }
    };
    /**
     * Handles the bank popup: pay closes it if it is showing and shows 支付成功, and the close icon
     * closes it and ends the activity.
     */
    View.OnClickListener banklistener = (View v) -> {
        switch (v.getId()) {
            case R.id.btn_pay:
                if (this.popBank.isShowing()) {
                        this.popBank.dismiss();
                }
                showToast("支付成功");
                break;
            case R.id.iv_pop_dismiss:
                if (this.popBank.isShowing()) {
                    this.popBank.dismiss();
                    finish();
                }
                break;
            default:
                break;
        }
    };

    /**
     * Hides all three check marks in the payment popup; addView must have run first.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Bank-card popup, created by addBankPop with Gravity.CENTER.
     */
    private PopupWindow popBank;

    public void addBankPop() {
        popBank = addGravityPop(setBankView(), Gravity.CENTER, 0);
    }

    /**
     * Inflates the bank layout, sends both of its buttons to banklistener, and lists the cards in
     * a vertical RecyclerView through BankAdapter.
     */
    public View setBankView() {
        View bankView = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView ivPopDismiss = (ImageView) bankView.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rvBank = bankView.findViewById(R.id.rv_bank);
        Button btnPay = bankView.findViewById(R.id.btn_pay);

        ivPopDismiss.setOnClickListener(banklistener);
        btnPay.setOnClickListener(banklistener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBank.setLayoutManager(linearLayoutManager);
        rvBank.setAdapter(new BankAdapter(R.layout.item_pop_bank, setBankData()));
        return bankView;
    }

    /**
     * List shared with BankAdapter; row clicks change the check flags on these same objects.
     */
    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Appends three fixed cards, with only the first one checked, and returns the shared list.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    /**
     * Shows each card's name, with the iv_show mark following the card's check flag.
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
            // A row click clears every card's flag, checks this card and redraws the whole list,
            // so exactly one card stays checked.
            helper.itemView.setOnClickListener((View v) -> {
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Builds the payment popup and picks the default method from the balance, and also reassigns
     * the three check-mark fields. With a total of 25.0 and a balance of 10.0, the balance row is
     * disabled, the text reads 余额不足, and payFlag becomes 1 with the Wx mark shown. With a balance
     * of "30.00", the text reads 30.00元, the row is enabled and payFlag becomes 0.
     */
    public View addView() {
        View payView = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tvYuE = payView.findViewById(R.id.tv_yuE);
        LinearLayout llLingqian = payView.findViewById(R.id.ll_lingqian);
        LinearLayout llWeixin = payView.findViewById(R.id.ll_weixin);
        LinearLayout llZhifubao = payView.findViewById(R.id.ll_zhifubao);
        LinearLayout llBankCard = payView.findViewById(R.id.ll_bank_card);
        // Uses the same "¥" stripping as the pay button; a total equal to the balance counts as
        // enough.
        double v_tatal = Double.parseDouble(tvTotal.getText().toString().substring(1));
        double balance = Double.parseDouble(myBalance);
        iv_zhifubao = payView.findViewById(R.id.iv_zhifubao);
        iv_weixin = payView.findViewById(R.id.iv_weixin);
        iv_lingqian = payView.findViewById(R.id.iv_lingqian);
        if (v_tatal > balance) {
            tvYuE.setText("余额不足");
            llLingqian.setEnabled(false);
            payFlag = 1;
            iv_weixin.setVisibility(View.VISIBLE);
        } else {
            tvYuE.setText(myBalance + "元");
            llLingqian.setEnabled(true);//可用
            payFlag = 0;
            iv_lingqian.setVisibility(View.VISIBLE);
        }
        ImageView ivPopDismiss = (ImageView) payView.findViewById(R.id.iv_pop_dismiss);
        llLingqian.setVisibility(View.VISIBLE);
        Button btnPay = (Button) payView.findViewById(R.id.btn_pay);

        // Every row and button in the popup shares listener, which switches on the clicked view's
        // id.
        ivPopDismiss.setOnClickListener(listener);
        llLingqian.setOnClickListener(listener);
        llWeixin.setOnClickListener(listener);
        llZhifubao.setOnClickListener(listener);
        llBankCard.setOnClickListener(listener);
        btnPay.setOnClickListener(listener);
        return payView;
    }

    //支付密码验证弹框
    public void setPay() {
        // The close icon of the password popup finishes every activity tracked by
        // ActivityContainer and then opens MainActivity.
        menuWindow = new SelectPopupWindow(this, this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                ActivityContainer.getInstance().finishAllActivity();
                goToActivity(MainActivity.class);
            }
        });
        // heightDifference is the decor view's height minus the bottom of the visible frame. For
        // example, 1920 − 1200 = 720 while something such as the soft keyboard covers the lower
        // part, and it is 0 when nothing does. It is used as the offset from the bottom so the
        // popup sits above the covered area.
        Rect localRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        int screenHeight = getWindow().getDecorView().getHeight();
        int heightDifference = screenHeight - localRect.bottom;
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, heightDifference);

    }

    //忘记支付密码点击事件
    @Override
    public void onForgetPasswordClickListener() {
        // Opens the pay-password setup screen, closes the password popup and ends this activity.
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    @Override
    public void onPopWindowClickListener(String s, boolean isAllNumber) {
        // Only an all-digit entry is sent: the Md5Util hash of the entered text goes as
        // paypassword together with orderid. Any other entry is ignored.
        if (isAllNumber) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            map.put("paypassword", Md5Util.md5Encode(s));
            goBalancePay(map);
        }

    }

    //零钱支付
    private void goBalancePay(Map<String, String> map) {
        // Sends the balance payment; errors are only printed, and the password popup stays as it
        // was.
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
                        String string = null;
                        try {
                            string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            // "000" closes the popup, opens MainActivity and finishes. "457"
                            // closes the popup and shows a one-button dialog with the server
                            // message plus 去设置？; its button opens SetPayPwdActivity and finishes.
                            // Any other code keeps the popup open, calls setPswViewData on it and
                            // shows the server message.
                            if ("000".equals(object.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                //跳转首页
                                goToActivity(MainActivity.class);
                                finish();
                            } else if ("457".equals(object.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                //弹框确定
                                final NormalDialog normalDialog = new NormalDialog(SubmitOrder_WeiXiuActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                // With both cancel options off, the dialog's button is the only
                                // way to close it.
                                normalDialog.setCancelable(false);
                                normalDialog.setCanceledOnTouchOutside(false);
                                normalDialog
                                        .isTitleShow(true)
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content(object.get("message").toString() + "去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn)
                                        .show();
                                normalDialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                normalDialog.dismiss();
                                                Intent intent = new Intent(SubmitOrder_WeiXiuActivity.this, SetPayPwdActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(object.get("message").toString());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    //邮币微信支付
    private void mailPayWx(Map<String, String> map) {
        // Requests Wx pay parameters for orderid; network errors are only printed.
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
                        String string = null;
                        try {
                            string = responseBody.string();
                            JSONObject jsonObject = new JSONObject();
                            JSONObject object = new JSONObject(string);
                            // An empty resultObj shows the server message and finishes. A body
                            // without a resultObj key throws JSONException, which the catch below
                            // prints. Otherwise the whole body is parsed again with Gson into
                            // ChongZhiWxM.
                            if (!"".equals(object.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(string, ChongZhiWxM.class);
                                // The server's lower-case fields are copied under the camel-case
                                // keys that are passed to toWxPay as one JSON string.
                                jsonObject.put("appId", chongZhiWxM.getResultObj().getAppid());
                                jsonObject.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                jsonObject.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                jsonObject.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                jsonObject.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                jsonObject.put("sign", chongZhiWxM.getResultObj().getSign());
                                // Success opens MainActivity and finishes; an error or a cancel
                                // shows a toast and finishes. onUUPay does nothing here.
                                JPay.getIntance(SubmitOrder_WeiXiuActivity.this).toWxPay(jsonObject.toString(), new JPay.JPayListener() {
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
                                        showToast("用户取支付");
                                        finish();
                                    }

                                    @Override
                                    public void onUUPay(String respCode, String respMsg, String appPayRequest) {
                                    }
                                });
                            } else {
                                showToast(object.getString("message"));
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

    //邮币支付宝
    private void mailPayAli(Map<String, String> map) {
        // Follows the same request and response handling as mailPayWx, except that resultObj is
        // parsed again as a JSON object and only its orderString goes to toAliPay.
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
                        String string = null;
                        try {
                            string = responseBody.string();
                            JSONObject object = new JSONObject(string);
                            if (!"".equals(object.get("resultObj").toString())) {

                                JSONObject objectAli = new JSONObject(object.getString("resultObj"));
                                JPay.getIntance(SubmitOrder_WeiXiuActivity.this).toAliPay(objectAli.getString("orderString"), new JPay.JPayListener() {
                                    // Here success only finishes, while an error also opens
                                    // MainActivity; a cancel shows a toast and finishes.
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
                                    public void onUUPay(String respCode, String respMsg, String appPayRequest) {

                                    }
                                });
                            } else {
                                showToast(object.getString("message"));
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
     * super.onBackPressed runs first. If either popup has never been created, the activity
     * finishes. Once both exist, MainActivity opens when either one is showing. popChongZhi exists
     * only after a successful submit, and menuWindow only after setPay.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popChongZhi == null || menuWindow == null) {
            finish();
        } else if (popChongZhi.isShowing() || menuWindow.isShowing()) {
            goToActivity(MainActivity.class);
        }
    }

    /**
     * Payment popup, created in the submit callback once an order id arrives.
     */
    private PopupWindow popChongZhi;

}
