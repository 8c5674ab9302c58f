/*
 * Food-shop order submission screen. onCreate reads shopid, userindustry and a JSON list of goods
 * from the intent, sums price times quantity into totle, shows it as "N元", and loads the wallet
 * balance. The seat picker returns through onActivityResult and fills seatId and subinfo.
 * Submitting posts the order; on code "000" the returned orderid is stored and the payment popup
 * is built. The popup's listener sets payFlag and sends btn_pay to the password popup and
 * goBalancePay, or to mailPayWx or mailPayAli, which hand server parameters to JPay, so orderid
 * must be set before any payment call.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.GoodsMeiShiData;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.SeatData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.SuinfoData;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.adapter.WaiMai_OrderDetailAdapter;
import com.welvano.ShangPu.manger.SitMangerActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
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

/**
 * Also serves as the password popup's callback target: onPopWindowClickListener receives the typed
 * password, and onForgetPasswordClickListener opens SetPayPwdActivity.
 */
public class SubmitOrder_MeiShiActivity extends BaseActivity implements
        SelectPopupWindow.OnPopWindowClickListener,
        SelectPopupWindow.OnForgetPasswordClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the parsed WeChat pay response; only mailPayWx writes and reads it.
     */
    private ChongZhiWxM chongZhiWxM;
    /**
     * Created in setPay; goBalancePay and onForgetPasswordClickListener dismiss it, so they rely
     * on setPay having run first.
     */
    private SelectPopupWindow menuWindow;
    /**
     * Check marks inside the payment popup, assigned in addView; setVisible and the listener
     * dereference them, so they only work after addView.
     */
    ImageView iv_lingqian, iv_zhifubao, iv_weixin;
    private PopupWindow popChongZhi;
    private PopupWindow popBank;
    /**
     * Payment choice: 0 balance, 1 WeChat, 2 Alipay, 3 bank card. addView sets the default from
     * the balance comparison before the user touches anything.
     */
    int payFlag;
    private WaiMai_OrderDetailAdapter orderDetailAdapter;
    private Request<String> mRequest;
    /**
     * Filled from the submit response and sent with every payment request, balance, WeChat or
     * Alipay.
     */
    private String orderid;
    @BindView(R.id.tv_select_sit)
    TextView tvSelectSit;

    /**
     * Running order total. For items at 12.5 × 2 and 8 × 1 it is 33.0, shown as "33.0元".
     */
    private double totle;
    /**
     * One listener shared by every clickable view in the pop_chong_zhi layout, so each case keys
     * off the view id.
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.ll_lingqian://零钱支付
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin://微信支付
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao://支付宝支付
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            // The bank-card row marks nothing: it closes the payment popup and opens the bank list
            // popup in its place.
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // Pay button: the request map carries only orderid, and the branch taken depends on
            // payFlag.
            case R.id.btn_pay://支付

                Map<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                if (payFlag == 0) {
                    // The total is read back from the label by cutting at "元", so "33.0元" gives
                    // "33.0". myBalance stays "0.00" until getMyBalance's response arrives.
                    String s = tvTotal.getText().toString().split("元")[0];
                    if (Double.parseDouble(this.myBalance) < Double.parseDouble(s)) {
                        showToast("余额不足");
                    } else {
                        setPay();

                    }
                } else if (payFlag == 1) {
                    mailPayWx(map);
                } else if (payFlag == 2) {
                    mailPayAli(map);
                }
                // The popup is dismissed after every branch, including the insufficient-balance
                // toast, so the user has no popup left to pick another method.
                popChongZhi.dismiss();
                break;
            // Closing the payment popup sends the user to MainActivity, not back to this screen.
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                    goToActivity(MainActivity.class);
                }
                break;
            default:
                break;
        }
    };
    /**
     * Listener for the bank popup. Its pay button only dismisses the popup and shows a toast; its
     * close button dismisses the popup and finishes the activity.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss://关闭
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                        finish();
                    }
                    break;
                case R.id.btn_pay://支付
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
     * Shared by setBankData and BankAdapter's click handler. Each setBankData call appends three
     * more entries, so reopening the bank popup makes the list longer.
     */
    List<PayBankM> bankMList = new ArrayList<>();
    /**
     * Replaced in onCreate by the parsed intent JSON and handed to the adapter. The submit handler
     * mutates its items in place before serialising them.
     */
    private ArrayList<ShopGoodsData.ResultObjBean.ListBean> data = new ArrayList<>();
    /**
     * shopid is forwarded to the seat picker and the order request; userindustry picks which order
     * path and extra fields are used.
     */
    String shopid, userindustry;
    /**
     * "0" means no seat chosen yet; the submit handler refuses to send while it holds this value.
     */
    private String seatId = "0";

    /**
     * Order matters: data must be parsed before initView, because the adapter is built over that
     * list, and the total loop also reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_meishi);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        tvTitle.setText("提交订单");
        shopid = intent.getStringExtra("shopid");
        userindustry = intent.getStringExtra("userindustry");
        String data1 = intent.getStringExtra("meishiData");
        // Gson yields an ArrayList for a List type, which is why the result fits the ArrayList
        // field.
        Type type = new TypeToken<List<ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData>>>() {
        }.getType();
        data = new Gson().fromJson(data1, type);
        initView();
        getMyBalance();
        // presentprice is a string parsed with Double.valueOf, so a non-numeric price throws here
        // and stops onCreate.
        for (int i = 0; i < data.size(); i++) {
            double unitPrice = Double.valueOf(data.get(i).getPresentprice());
            int count = data.get(i).getPurchaseQuantity();
            totle += unitPrice * count;
        }
        tvTotal.setText(totle + "元");
    }

    /**
     * Builds the list. The item callback recomputes totle from scratch over the list the adapter
     * passes back, so quantity changes in rows update the label.
     */
    @Override
    public void initView() {
        orderDetailAdapter = new WaiMai_OrderDetailAdapter(SubmitOrder_MeiShiActivity.this, R.layout.item_shop_goods_commend, data, true);
        rvOrder.setLayoutManager(new LinearLayoutManager(SubmitOrder_MeiShiActivity.this));
        rvOrder.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setOnItemClickListener(new WaiMai_OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<ShopGoodsData.ResultObjBean.ListBean> datas, int poi) {
                totle = 0;
                for (int i = 0; i < datas.size(); i++) {
                    double unitPrice = Double.valueOf(datas.get(i).getPresentprice());
                    int count = datas.get(i).getPurchaseQuantity();
                    totle += unitPrice * count;
                }
                tvTotal.setText(totle + "元");
            }
        });
    }

    /**
     * Kept as a string and parsed with Double.parseDouble wherever it is compared with the total.
     */
    private String myBalance = "0.00";

    /**
     * Shows the wait dialog and fetches the balance. onNext stores it; on error the dialog is
     * closed and myBalance keeps its previous value.
     */
    private void getMyBalance() {//余额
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
                    public void onNext(MyBalanceM myYue) {
                        myBalance = myYue.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * ButterKnife routes the back arrow, seat selector and submit button here.
     */
    @OnClick({R.id.iv_back, R.id.tv_select_sit, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_sit:
                Intent intent = new Intent(this, SitMangerActivity.class);
                intent.putExtra("shopId", shopid);
                // Request code 102; onActivityResult only acts when both the request code and the
                // result code are 102.
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_submit://提交订单
                if (seatId.equals("0")) {
                    showToast("预约座位不能为空");
                    return;
                }
                // Builds a comma-joined id list, for example "a,b,c", with no leading comma.
                StringBuilder goodids = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    // After an earlier submit tap, id is null and the value sits in ID, so it is
                    // copied back before use.
                    if (data.get(i).getId() == null) {
                        data.get(i).setId(data.get(i).getID());
                    }
                    if (goodids.toString().equals("")) {
                        goodids.append(data.get(i).getId());
                    } else {
                        goodids.append(",").append(data.get(i).getId());
                    }
                    // Each item's id is moved from id to ID before data is serialised into
                    // goodsspec, so the JSON carries it under the other field and id goes out as
                    // null. The loop mutates the shared list, so on a later tap id is first
                    // restored from ID.
                    data.get(i).setID(data.get(i).getId());
                    data.get(i).setId(null);
                }

                // Request body: user, shop, goods ids, location from Constans, the goods list as
                // JSON, the seat info as JSON, and the total.
                Map<String, Object> map = new HashMap<>();
                map.put("userloginid", PreferencesUtils.getString(SubmitOrder_MeiShiActivity.this, "loginId"));
                map.put("shopid", shopid);
                map.put("goodsids", goodids);
                map.put("lng", Constans.lng);
                map.put("lat", Constans.lat);
                map.put("regioncode", Constans.distcode);
                map.put("goodsspec", new Gson().toJson(data));
                // seatId only leaves "0" in onActivityResult, which also fills subinfo, so subinfo
                // holds the chosen seats whenever this line runs.
                map.put("subinfo", new Gson().toJson(subinfo));
                // Sent as String.valueOf(totle), for example "33.0".
                map.put("goodsmoney", String.valueOf(totle));
                submitOutfoodShopOrder(map);//提交订单
                break;


        }
    }

    /**
     * Posts the order through NoHttp with loginid, ticket and loginTerminal headers, and on
     * success opens the payment popup.
     */
    private void submitOutfoodShopOrder(Map<String, Object> map) {
        String url = BaseUrl.BASEURL;

        // Only when userindustry equals this fixed id are the order path, the fixed address,
        // contact, packing and shipping fields, and seatids added. Otherwise the request goes to
        // BaseUrl.BASEURL as is.
        if (userindustry.equals("1009994706610442240")) {
            url = url + "business/businessOrder/submitDelfoodShopOrder";
            map.put("address", "示例路1号楼101室");
            map.put("addressdetail", "示例市示例区示例小区");
            map.put("consignee", "测试用户");
            map.put("phone", "13800000000");
            map.put("packing", "10");
            map.put("shipping", "20");
            map.put("seatids", seatId);
        }

        mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(map);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFinally(JSONObject jsonObj, String code, String msg) {
                super.onFinally(jsonObj, code, msg);
                // "000" means success. orderid comes from resultObj, and addView then reads the
                // current tvTotal and myBalance to set up the popup.
                if ("000".equals(code)) {
                    try {//订单id
                        JSONObject obj = jsonObj.getJSONObject("resultObj");
                        orderid = obj.getString("orderid");
                        // The popup is kept in popChongZhi, which the listener and onBackPressed
                        // check.
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    showToast(msg);
                }

            }

            // Network or transport failure: a toast only; orderid stays unset and no popup is
            // built.
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void doWork(Object jsonObj, String msg) {


            }
        }, true);
    }

    /**
     * Inflates the payment popup, wires every control to listener, and preselects a method by
     * comparing the total with the balance.
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = view.findViewById(R.id.tv_yuE);
        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = view.findViewById(R.id.ll_bank_card);
        // Drops the final character of the label, "33.0元" becoming "33.0". Here the total is cut
        // by length, unlike the split used in the listener; both rely on the one-character suffix.
        String s = tvTotal.getText().toString().substring(0, tvTotal.getText().toString().length() - 1);
        double m = Double.parseDouble(s);
        double v = Double.parseDouble(myBalance);
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        iv_weixin = view.findViewById(R.id.iv_weixin);
        iv_lingqian = view.findViewById(R.id.iv_lingqian);
        // With a total of 33.0 and a balance of "20.00", the balance row is disabled and WeChat is
        // preselected (payFlag 1). An equal balance keeps balance payment.
        if (m > v) {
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
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        return view;
    }

    /**
     * Seat and appointment info sent as JSON with the order; onActivityResult overwrites its
     * fields in place.
     */
    SuinfoData subinfo = new SuinfoData();

    /**
     * Copies the seat picker's result into seatId, the label, and subinfo's hall and room lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 102) {
            seatId = data.getStringExtra("seatid");
            // Drops the last character of the returned id string; for example "12,15," becomes
            // "12,15".
            seatId = seatId.substring(0, seatId.length() - 1);
            tvSelectSit.setText(data.getStringExtra("msg"));
            // The keys "hellList" and "roomList" must match those the seat screen puts; a missing
            // list would make the size calls below throw.
            ArrayList<SeatData.ResultObjBean.DelifoodHallBean> hallBeanList = data.getParcelableArrayListExtra("hellList");
            ArrayList<SeatData.ResultObjBean.DelifoodRoomBean> roomBeanList = data.getParcelableArrayListExtra("roomList");
            List<SuinfoData.DelifoodHallBean> delifoodHallBeanList = new ArrayList<>();
            // Each hall is copied field by field into the upload bean and marked selected "1";
            // rooms get the same treatment below.
            int hall = hallBeanList.size();
            for (int i = 0; i < hall; i++) {
                SuinfoData.DelifoodHallBean delifoodHallBean = new SuinfoData.DelifoodHallBean();
                delifoodHallBean.setId(hallBeanList.get(i).getId());
                delifoodHallBean.setRegion(hallBeanList.get(i).getRegion());
                delifoodHallBean.setRemarks(hallBeanList.get(i).getRemarks());
                delifoodHallBean.setSeatcount(hallBeanList.get(i).getSeatcount());
                delifoodHallBean.setSeatnum(hallBeanList.get(i).getSeatnum());
                delifoodHallBean.setSelected("1");
                delifoodHallBean.setShopid(hallBeanList.get(i).getShopid());
                delifoodHallBean.setStatus(hallBeanList.get(i).getStatus());
                delifoodHallBeanList.add(delifoodHallBean);
            }
            List<SuinfoData.DelifoodRoomBean> delifoodRoomBeanList = new ArrayList<>();
            int room = roomBeanList.size();
            for (int i = 0; i < room; i++) {
                SuinfoData.DelifoodRoomBean delifoodRoomBean = new SuinfoData.DelifoodRoomBean();
                delifoodRoomBean.setId(roomBeanList.get(i).getId());
                delifoodRoomBean.setRegion(roomBeanList.get(i).getRegion());
                delifoodRoomBean.setRemarks(roomBeanList.get(i).getRemarks());
                delifoodRoomBean.setSeatcount(roomBeanList.get(i).getSeatcount());
                delifoodRoomBean.setSeatnum(roomBeanList.get(i).getSeatnum());
                delifoodRoomBean.setSelected("1");
                delifoodRoomBean.setShopid(roomBeanList.get(i).getShopid());
                delifoodRoomBean.setStatus(roomBeanList.get(i).getStatus());
                delifoodRoomBeanList.add(delifoodRoomBean);
            }

            subinfo.setAppointmentTime(data.getStringExtra("time"));
            // Seat count is halls plus rooms; 2 halls and 1 room give "3".
            subinfo.setNumber(String.valueOf(hall + room));
            subinfo.setDelifoodHall(delifoodHallBeanList);
            subinfo.setDelifoodRoom(delifoodRoomBeanList);


        }
    }

    /**
     * Joins with commas and no trailing separator: [a, b, c] gives "a,b,c", and an empty list
     * gives "".
     */
    private String editString(List<String> list) {
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                sb.append(list.get(i)).append(",");
            } else {
                sb.append(list.get(i));
            }

        }
        return sb.toString();
    }

    /**
     * Clears all three marks so that the listener can show just one; the bank-card case leaves all
     * three hidden.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Builds the bank list view and keeps the centred popup in popBank for banklistener to
     * dismiss.
     */
    public void addBankPop() {
        popBank = addGravityPop(setBankView(), Gravity.CENTER, 0);
    }

    /**
     * Inflates the bank popup, wires its close and pay buttons to banklistener, and fills the list
     * from setBankData.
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
        rv_bank.setAdapter(new BankAdapter(R.layout.item_pop_bank, setBankData()));
        return view;

    }

    /**
     * Single-choice list: tapping a row clears check on every entry in bankMList, sets it on the
     * tapped item, and redraws the whole list.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {

        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                // In BaseViewHolder, setGone(id, true) makes the view visible, so only the checked
                // row shows iv_show.
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }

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
     * Appends three fixed card entries with the first checked and returns the shared list itself.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    /**
     * Opens the pay-password setup screen, closes the password popup and finishes this screen,
     * leaving the order unpaid here.
     */
    @Override
    public void onForgetPasswordClickListener() {
        //设置支付密码
        Intent inentPayPassword = new Intent(SubmitOrder_MeiShiActivity.this, SetPayPwdActivity.class);
        startActivity(inentPayPassword);
        menuWindow.dismiss();
        finish();
    }

    /**
     * Shows the password keyboard popup at the bottom of the window, offset by the part of the
     * decor view below the visible frame. A decor height of 1920 with a visible bottom of 1800
     * gives 120. Its close icon finishes the activity.
     */
    public void setPay() {

        menuWindow = new SelectPopupWindow(SubmitOrder_MeiShiActivity.this, SubmitOrder_MeiShiActivity.this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                finish();
            }
        });
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int measuredHeight = getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, measuredHeight - rect.bottom);

    }

    /**
     * Only when isDismiss is true is the password MD5-hashed and sent with orderid for balance
     * payment.
     */
    @Override
    public void onPopWindowClickListener(String password, boolean isDismiss) {
        if (isDismiss) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            map.put("paypassword", Md5Util.md5Encode(password));
            goBalancePay(map);
        }
    }

    /**
     * Balance payment. "000" goes to MainActivity; "457" opens a dialog whose button leads to
     * SetPayPwdActivity; any other code clears the password view and shows the server message.
     * Errors are only logged.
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
                    public void onNext(ResponseBody responseBody) {//余额支付
                        try {
                            String s = responseBody.string();
                            JSONObject payJson = new JSONObject(s);
                            if ("000".equals(payJson.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                showToast("支付成功");
                                goToActivity(MainActivity.class);
                                finish();

                            } else if ("457".equals(payJson.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(SubmitOrder_MeiShiActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true).btnNum(1)
                                        .btnText("确定")
                                        .content(payJson.get("message").toString() + "去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn).show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Intent inentPayPassword = new Intent(SubmitOrder_MeiShiActivity.this, SetPayPwdActivity.class);
                                        startActivity(inentPayPassword);
                                        finish();
                                    }
                                });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(payJson.get("message").toString());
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
     * WeChat payment. An empty resultObj shows the message and finishes; otherwise the response
     * fields are renamed into the key names JPay.toWxPay reads. Each SDK outcome finishes the
     * activity, and success first opens MainActivity.
     */
    private void mailPayWx(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.mailPayWx(
                CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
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
                            String s = responseBody.string();
                            // Filled only in the non-empty branch with appId, nonceStr, partnerId,
                            // prepayId, timeStamp and sign.
                            JSONObject wxPayParams = new JSONObject();
                            JSONObject payResult = new JSONObject(s);
                            if ("".equals(payResult.get("resultObj").toString())) {
                                showToast(payResult.getString("message"));
                                finish();
                            } else {
                                chongZhiWxM = new Gson().fromJson(s, ChongZhiWxM.class);
                                wxPayParams.put("appId", chongZhiWxM.getResultObj().getAppid());
                                wxPayParams.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                wxPayParams.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                wxPayParams.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                wxPayParams.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                wxPayParams.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(SubmitOrder_MeiShiActivity.this).toWxPay(wxPayParams.toString(), new JPay.JPayListener() {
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
                                    public void onUUPay(String code, String result, String message) {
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
     * Alipay payment. resultObj is itself JSON whose orderString is handed to JPay.toAliPay; the
     * callbacks end the activity the same way as in the WeChat path.
     */
    private void mailPayAli(Map<String, String> map) {

        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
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
                            String s = responseBody.string();

                            JSONObject payResult = new JSONObject(s);
                            if ("".equals(payResult.get("resultObj").toString())) {
                                showToast(payResult.getString("message"));
                                finish();
                            } else {
                                JSONObject orderJson = new JSONObject(payResult.getString("resultObj"));
                                JPay.getIntance(SubmitOrder_MeiShiActivity.this).toAliPay(orderJson.getString("orderString"), new JPay.JPayListener() {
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
                                    public void onUUPay(String code, String result, String message) {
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
     * super runs first, before the popups are checked. MainActivity opens only when both popups
     * exist and one of them is showing; if either is still null, finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popChongZhi != null && menuWindow != null) {
            if (popChongZhi.isShowing()||menuWindow.isShowing()) {
                goToActivity(MainActivity.class);
            }
        } else {
            finish();
        }

    }
}
