/*
 * Runs the hotel-room checkout screen. It reads a goods item from the launching intent, lets the
 * user pick dates, a room count and an arrival time, and recomputes the total each time. It then
 * posts the booking and, once the server returns an orderid, opens a payment popup. From that
 * popup the order is paid from the account balance (through a password popup), through JPay's
 * toWxPay or toAliPay, or through a bank-card popup. The orderid, payFlag, myBalance, the price
 * fields and the popup references are shared state that later steps read from earlier ones.
 */
package com.welvano.ShangPu.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.GoodsHotelData;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.NewHotelUpData;
import com.welvano.Model.PayBankM;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.adapter.HotelOrderAdapter;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimeUtil;
import com.welvano.View.custompicker.SelectDateActivity;
import com.welvano.api.BaseUrl;
import com.jpay.JPay;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.IOException;
import java.util.ArrayList;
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

/**
 * The activity is its own SelectPopupWindow listener: onPopWindowClickListener receives the
 * entered balance-payment password, and onForgetPasswordClickListener handles the forgot-password
 * link of that same popup.
 */
public class SubmitOrder_HotelActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.tv_data_start)
    TextView tvDataStart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the NoHttp request built by submitOutfoodShopOrder; each submit replaces it.
     */
    private Request<String> mRequest;
    /**
     * 开始日期
     */
    private Date startDate;
    /**
     * 结束日期
     */
    private Date endDate;
    private TimePickerView startPv;
    private TimePickerView endPv;
    private HotelOrderAdapter adapter;
    private String startTime;
    private String endTime;
    /**
     * Night and room counts are kept as strings and parsed with Integer.valueOf whenever the total
     * is recomputed. They start at "0", so the total stays 0 until both a date range and a room
     * count have been chosen.
     */
    private String totalDay = "0";
    /**
     * Set only by buildRecyclerView and equal to the number of guest rows. The submit loop also
     * uses it to decide how many guest names it reads.
     */
    private String roomsCount = "0";
    String shopid;
    private String goodsids;
    private String subtime;
    private TimePickerView subTimePv;
    /**
     * Unit price parsed from presentprice in onCreate. The total is onePrice × rooms × nights,
     * computed in float.
     */
    private float onePrice;
    private float totalPrice;
    private ShopGoodsData.ResultObjBean.ListBean data;
    private ChongZhiWxM chongZhiWxM;
    private PopupWindow popChongZhi;
    /**
     * Stays "0.00" until getMyBalance delivers a value, so if that call fails, addView compares
     * the total against zero.
     */
    private String myBalance = "0.00";
    /**
     * Rebuilt from scratch on every submit so that repeated taps do not pile up guest entries.
     */
    private List<NewHotelUpData.CheckInfoArrayBean> checkInfoArray = new ArrayList<>();
    /**
     * The goods fields are copied in once in onCreate. The booking fields (days, rooms, guests,
     * phone) are overwritten on each submit before the object is serialized into goodsspec.
     */
    private NewHotelUpData hotelUpData = new NewHotelUpData();
    private SelectPopupWindow menuWindow;
    ImageView iv_weixin;
    ImageView iv_zhifubao;
    ImageView iv_lingqian;
    /**
     * Assigned from the submit response and sent as "orderid" by every payment request, so no
     * payment path can work before a submit has succeeded.
     */
    private String orderid;
    /**
     * Selected payment method: 0 balance, 1 the ll_weixin row, 2 the ll_zhifubao row, 3 the
     * bank-card row. addView presets it and the listener below changes it.
     */
    int payFlag;
    private PopupWindow popBank;
    /**
     * Click handler for the views inflated by addView. It relies on addView having assigned
     * iv_lingqian, iv_weixin and iv_zhifubao, because setVisible hides all three before one
     * checkmark is shown again.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                    // Closing the payment popup abandons this flow: all activities tracked by
                    // ActivityContainer are finished before MainActivity is opened.
                    ActivityContainer.getInstance().finishAllActivity();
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
            // The bank-card choice swaps the payment popup for the bank-card popup, whose buttons
            // are handled by banklistener instead.
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // Pays the order with whichever method payFlag selects. payFlag 3 has no branch here
            // because the bank-card popup has already replaced this one.
            case R.id.btn_pay:
                Map<String, String> payMap = new HashMap<>();
                payMap.put("orderid", orderid);
                if (payFlag == 0) {
                    // tvTotal reads like "1200.0元", so splitting on the unit character leaves
                    // "1200.0". The balance is checked again here because the user can tap the
                    // balance row after it was preset.
                    String totalStr = tvTotal.getText().toString().split("元")[0];
                    if (Double.parseDouble(myBalance) < Double.parseDouble(totalStr)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (payFlag == 1) {
                    mailPayWx(payMap);
                } else if (payFlag == 2) {
                    mailPayAli(payMap);
                }
                // The popup is dismissed on every path, including the low-balance toast, so
                // retrying means reopening it.
                popChongZhi.dismiss();
                break;
            default:
                break;
        }
    };
    /**
     * Handles the bank-card popup built by setBankView: the close icon leaves for MainActivity,
     * and the pay button dismisses the popup and shows a success toast.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                        goToActivity(MainActivity.class);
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
     * Shared between setBankData, which fills it, and BankAdapter, whose row clicks clear and set
     * the check flags in place.
     */
    List<PayBankM> bankMList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_hotel);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        tvTitle.setText("提交订单");
        String dataStr = intent.getStringExtra("dataStr");
        // The extra must be the JSON of a goods list item. TypeToken keeps the generic
        // GoodsHotelData parameter during Gson parsing.
        data = new Gson().fromJson(dataStr,
                new TypeToken<ShopGoodsData.ResultObjBean.ListBean<GoodsHotelData>>() {
                }.getType());
        //初始化新酒店需要上传的bean类
        hotelUpData.setCostprice(data.getCostprice());
        hotelUpData.setGoodscount(data.getGoodscount());
        hotelUpData.setGoodsname(data.getGoodsname());
        hotelUpData.setGoodspic(data.getGoodspic());
        hotelUpData.setGoodsremark(data.getGoodsremark());
        hotelUpData.setGoodsstatus(data.getGoodsstatus());
        hotelUpData.setID(data.getId());
        hotelUpData.setIsup(data.getIsup());
        hotelUpData.setOrdercount(data.getOrdercount());
        hotelUpData.setPresentprice(data.getPresentprice());
        hotelUpData.setRemarks(data.getRemarks());
        hotelUpData.setRestcount(data.getRestcount());
        hotelUpData.setShopid(data.getShopid());
        hotelUpData.setSoldcount(data.getSoldcount());
        goodsids = data.getId();

        tvShopName.setText(data.getGoodsname());
        tvShopType.setText(data.getGoodsremark());
        shopid = data.getShopid();
        // onePrice and totalPrice both start at the unit price. Float.valueOf throws if
        // presentprice is not numeric text.
        onePrice = Float.valueOf(data.getPresentprice()).floatValue();
        totalPrice = Float.valueOf(data.getPresentprice()).floatValue();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);

        Glide.with(this)
                .load(data.getGoodspic())
                .apply(options)
                .into(ivImg);

        // Fetches the balance as the screen opens so it is ready by the time addView compares it
        // with the total.
        getMyBalance();
    }

    /**
     * Loads the account balance on the io scheduler and delivers it on the main thread. The wait
     * dialog is closed in both onCompleted and onError, so it never stays open after the call
     * ends.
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
                    public void onNext(MyBalanceM s) {
                        // The balance arrives as a string and is later parsed with
                        // Double.parseDouble in addView and in the pay handler.
                        myBalance = s.getResultObj().getBalance();
                    }

                }));
    }

    /**
     * super.onBackPressed runs first with the default back behaviour. When both popups have been
     * created and either is showing, MainActivity is opened as well. When either popup was never
     * created, finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popChongZhi != null && menuWindow != null) {
            if (popChongZhi.isShowing() || menuWindow.isShowing()) {
                goToActivity(MainActivity.class);
            }
        } else {
            finish();
        }
    }

    /**
     * Butter Knife routes the five bound views here. Submission is only allowed once an arrival
     * time, dates, a phone number and guest names have all been given.
     */
    @OnClick({R.id.iv_back, R.id.tv_data_start, R.id.tv_room_num, R.id.tv_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Request and result code 102 must match what onActivityResult checks, or the chosen
            // dates are ignored.
            case R.id.tv_data_start:
                Intent intent = new Intent(this, SelectDateActivity.class);
                startActivityForResult(intent, 102);
                break;
            // List position p means p + 1 rooms, so the ten items cover 1 to 10 rooms.
            case R.id.tv_room_num:

                final String[] stringItems = {"1间", "2间", "3间", "4间",
                        "5间", "6间", "7间", "8间", "9间", "10间"};
                final NormalListDialog dialog = new NormalListDialog(this, stringItems);
                dialog.isTitleShow(false);

                dialog.layoutAnimation(null);
                dialog.show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        // Rebuilding the list replaces the adapter, so names typed for an earlier
                        // room count are discarded.
                        tvRoomNum.setText(stringItems[position]);
                        //build RecyclerView
                        buildRecyclerView(position);
                    }
                });

                break;
            case R.id.tv_time:
                final String[] timeItems = {"9:00 之前", "12:00 之前", "16:00 之前", "18:00 之前"};
                final NormalListDialog dialog1 = new NormalListDialog(this, timeItems);
                dialog1.isTitleShow(false);
                dialog1.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the chosen label to the "HH:mm" value sent as subtime. For example,
                        // position 1 yields "12:00".
                        switch (position) {
                            case 0:
                                subtime = "09:00";
                                break;
                            case 1:
                                subtime = "12:00";
                                break;
                            case 2:
                                subtime = "16:00";
                                break;
                            case 3:
                                subtime = "18:00";
                                break;
                        }
                        dialog1.dismiss();
                        tvTime.setText(timeItems[position]);
                    }
                });
                dialog1.show();
                break;
            case R.id.btn_submit:
                if (CommonUtil.isEmpty(subtime)) {
                    showToast("请选择到店时间");
                    return;
                }
                // no room count chosen yet means no guest names
                final ArrayList<String> etName = adapter == null ? new ArrayList<>() : adapter.getEtName();
                // The date text still showing its placeholder means no valid range has come back
                // from SelectDateActivity.
                if (tvDataStart.getText().equals("请选择日期")) {
                    showToast("请选择入住日期");
                    return;
                } else {
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        showToast("请填写预约手机号");
                        return;
                    } else {
                        // The list is empty when no room count has been picked yet, because etName
                        // falls back to a new list when adapter is null.
                        if (etName.size() == 0) {
                            showToast("请填写入住人姓名");
                            return;
                        }
                        checkInfoArray.clear();
                        // Builds one check-in entry per room, numbered from "0", with the goods
                        // name and the guest name at the same index. etName is expected to hold at
                        // least roomsCount entries.
                        for (int i = 0; i < Integer.valueOf(roomsCount); i++) {
                            checkInfoArray.add(new NewHotelUpData.CheckInfoArrayBean(String.valueOf(i),
                                    data.getGoodsname(),
                                    etName.get(i),
                                    "1"));
                        }
                        // The night count is sent both as the purchase quantity and as totalDay.
                        hotelUpData.setPurchaseQuantity(totalDay);
                        hotelUpData.setRoomsCount(roomsCount);
                        hotelUpData.setCheckInfoArray(checkInfoArray);
                        hotelUpData.setLeaveDay(endTime);
                        hotelUpData.setStayDay(startTime);
                        hotelUpData.setTotalDay(totalDay);
                        hotelUpData.setStayPhone(etPhone.getText().toString());
                        List<NewHotelUpData> hotelList = new ArrayList<>();
                        hotelList.add(hotelUpData);
                        // The form fields go directly into params. The whole booking is sent as
                        // goodsspec, a JSON array holding the single hotelUpData.
                        Map<String, Object> params = new HashMap<>();
                        params.put("userloginid", PreferencesUtils.getString(this, "loginId"));
                        params.put("shopid", shopid);
                        params.put("goodsids", goodsids);
                        params.put("subinfo", "");
                        params.put("subtime", subtime);
                        params.put("regioncode", Constans.distcode);
                        Gson gson = new Gson();
                        // Gson serializes the list, so the server receives an array even though it
                        // has only one entry.
                        String goodsspec = gson.toJson(hotelList);
                        params.put("goodsspec", goodsspec);
                        submitOutfoodShopOrder(params);
                    }
                }
                break;
        }
    }

    private void buildRecyclerView(int position) {
        // Builds the guest labels 1 to position + 1. For example, position 2 gives three rows,
        // "入住人1" through "入住人3", and roomsCount becomes "3".
        List<String> list = new ArrayList<>();
        //populate list
        for (int i = 1; i < position + 2; i++) {
            list.add("入住人" + i);
        }
        roomsCount = String.valueOf(list.size());
        // For example, 200 × 3 rooms × 2 nights gives 1200.0, shown as "1200.0元". The trailing
        // unit is what addView strips and btn_pay splits on.
        totalPrice = onePrice * Integer.valueOf(roomsCount) * Integer.valueOf(totalDay);
        tvTotal.setText(totalPrice + "元");
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new HotelOrderAdapter(R.layout.item_hotel_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 提交酒店订单
     */
    private void submitOutfoodShopOrder(Map<String, Object> params) {
        // Posts the booking with NoHttp and carries the login id, ticket and terminal as headers
        // alongside the form params.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/businessOrder/submitHotelShopOrder",
                RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(params);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            // All handling happens in onFinally, which receives the parsed JSON together with its
            // resultCode and message.
            @Override
            public void doWork(Object o, String resultObj) {

            }

            @Override
            public void onFinally(JSONObject json, String resultCode, String msg) {
                super.onFinally(json, resultCode, msg);
                // "000" is the success code. Only then is resultObj read for the orderid that
                // every payment call needs.
                if ("000".equals(resultCode)) {
                    try {
                        JSONObject jsonObject = json.getJSONObject("resultObj");
                        orderid = jsonObject.getString("orderid");
                        // The payment popup is created only after orderid is set, so its pay
                        // button always has an order to pay.
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(msg);
                }
            }

            // Network-level failures show a fixed toast, while server-side errors show the
            // server's message from onFinally.
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Inflates the payment popup and preselects a method by comparing the total with the balance.
     * It stores the three checkmark views in fields that setVisible and listener use later.
     */
    public View addView() {
        View viewDialog = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = viewDialog.findViewById(R.id.tv_yuE);
        LinearLayout ll_lingqian = viewDialog.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = viewDialog.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = viewDialog.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = viewDialog.findViewById(R.id.ll_bank_card);
        // Drops the last character of tvTotal (the unit) before parsing. For example, "1200.0元"
        // becomes 1200.0.
        double v = Double.parseDouble(tvTotal.getText().toString().
                substring(0, tvTotal.getText().toString().length() - 1));
        double v1 = Double.parseDouble(myBalance);
        iv_zhifubao = viewDialog.findViewById(R.id.iv_zhifubao);
        iv_weixin = viewDialog.findViewById(R.id.iv_weixin);
        iv_lingqian = viewDialog.findViewById(R.id.iv_lingqian);
        // For example, a total of 300 against a balance of "250.00" disables the balance row and
        // preselects payFlag 1 with the ll_weixin checkmark. Otherwise the balance is shown and
        // payFlag 0 is preselected.
        if (v > v1) {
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
        ImageView iv_pop_dismiss = (ImageView) viewDialog.findViewById(R.id.iv_pop_dismiss);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = (Button) viewDialog.findViewById(R.id.btn_pay);
        // Every clickable view shares the single listener, which tells them apart by view id.
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        return viewDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picker launched with 102 and answering 102 is handled. "0" for either date
        // clears the selection back to the placeholder.
        if (requestCode == 102 && resultCode == 102) {
            startTime = data.getStringExtra("startDate");
            endTime = data.getStringExtra("endDate");
            if (startTime.equals("0") || endTime.equals("0")) {
                tvDataStart.setText("请选择日期");
            } else {
                try {
                    // If parsing fails, the exception is printed and totalDay keeps its previous
                    // value, so the label and the price use the old night count.
                    totalDay = String.valueOf(getDistanceDays(startTime, endTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvDataStart.setText("入住" + startTime + "离店" + endTime + "共" + totalDay + "日");
                // Recomputes the total with the current room count. If no rooms are chosen yet,
                // roomsCount is "0" and the total is 0.
                totalPrice = onePrice * Integer.valueOf(roomsCount) * Integer.valueOf(totalDay);
                tvTotal.setText(totalPrice + "元");
            }
        }
    }

    /**
     * 两个时间之间的天数
     */
    public long getDistanceDays(String date1, String date2) throws Exception {
        long diff;
        long days = 0;
        // Both strings are parsed by TimeUtil.getDateFromFormatString, and a parse failure
        // surfaces as the declared exception.
        Date startDate = TimeUtil.getDateFromFormatString(date1);
        Date endDate = TimeUtil.getDateFromFormatString(date2);
        long time1 = startDate.getTime();
        long time2 = endDate.getTime();
        // The order of the two dates does not matter: the absolute difference is taken.
        if (time1 < time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        // Whole days by integer division by 86,400,000 ms, so partial days are dropped. For
        // example, 36 hours gives 1 and 48 hours gives 2.
        days = diff / (1000 * 60 * 60 * 24);
        return days;
    }

    //设置图片显示隐藏
    public void setVisible() {
        // Hides all three checkmarks so that only the one the caller then shows stays visible. The
        // fields are set only in addView.
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * 添加银行卡pop
     */
    public void addBankPop() {
        // Shows the bank-card popup centered, using the view built by setBankView.
        popBank = addGravityPop(setBankView(), Gravity.CENTER, 0);

    }

    /**
     * View  银行卡
     */
    public View setBankView() {
        // Builds the bank-card popup, a vertical list of cards with close and pay buttons wired to
        // banklistener.
        View viewDialog = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = (ImageView) viewDialog.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = (RecyclerView) viewDialog.findViewById(R.id.rv_bank);
        Button btn_pay = (Button) viewDialog.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);
        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(manager);
        // The list handed to BankAdapter is the shared bankMList field, so row clicks change the
        // same objects.
        BankAdapter adapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        rv_bank.setAdapter(adapter);
        return viewDialog;
    }

    /**
     * Appends three fixed card entries to bankMList, with the first one marked as selected.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));
        return bankMList;
    }

    //点击忘记密码
    @Override
    public void onForgetPasswordClickListener() {
        // Leaves this screen for SetPayPwdActivity and dismisses the password popup first.
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    /**
     * Pop支付
     */
    public void setPay() {

        // Creates the password-entry popup with this activity as both its confirm and
        // forgot-password listener. Its close icon goes to MainActivity.
        menuWindow = new SelectPopupWindow(this, this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {

            @Override
            public void onImageColseClickListener() {
                goToActivity(MainActivity.class);
            }
        });
        //显示窗口
        Rect rect = new Rect();
        // The visible display frame excludes areas covered from below, such as the navigation bar
        // or an open keyboard.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int windowHeight = getWindow().getDecorView().getHeight();
        // The offset lifts the popup above the covered area. For example, a decor height of 2000
        // with a visible bottom of 1900 gives a y offset of 100.
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, windowHeight - rect.bottom);
    }

    //点击确定返回密码
    @Override
    public void onPopWindowClickListener(String payPwd, boolean isFastrecharge) {
        // Only a confirmed entry pays. Otherwise nothing is sent and the popup stays as it is.
        if (isFastrecharge) {
            Map<String, String> map = new HashMap<>();
            map.put("orderid", orderid);
            // The password is sent through Md5Util.md5Encode together with the orderid from the
            // submit response.
            map.put("paypassword", Md5Util.md5Encode(payPwd));
            goBalancePay(map);
        } else {
            return;
        }
    }

    /**
     * 余额支付
     */
    private void goBalancePay(Map<String, String> map) {
        // Posts the balance payment and reads the raw body to check resultCode itself, since the
        // outcome decides which screen comes next.
        mCompositeSubscription.add(retrofitService.goBalancePay(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String jsonStr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // On success the popup is dismissed and MainActivity is opened before
                            // this activity finishes.
                            if ("000".equals(jsonObject.get("resultCode").toString())) {
                                showToast("支付成功");
                                menuWindow.dismiss();
                                goToActivity(MainActivity.class);
                                finish();
                            } else if ("457".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                final NormalDialog dialog = new NormalDialog(SubmitOrder_HotelActivity.this);
                                BounceTopEnter mBasIn = new BounceTopEnter();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.isTitleShow(true)
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content(jsonObject.get("message").toString() + "去设置？").contentGravity(Gravity.CENTER)
                                        .showAnim(mBasIn)
                                        .show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Intent intent = new Intent(SubmitOrder_HotelActivity.this, SetPayPwdActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                });
                            } else {
                                // setPswViewData is called so the user can re-enter the password
                                // in the same popup.
                                menuWindow.setPswViewData();
                                showToast(jsonObject.get("message").toString());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //微信支付
    private void mailPayWx(Map<String, String> map) {
        // Requests payment parameters for the ll_weixin method and hands them to JPay.toWxPay.
        // Every result except onUUPay finishes this activity, and success also opens MainActivity.
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String jsonStr = responseBody.string();
                            JSONObject jsonObjec_wx = new JSONObject();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // An empty resultObj means the server returned no payment data; its
                            // message is shown and the screen closes.
                            if (!"".equals(jsonObject.get("resultObj").toString())) {

                                chongZhiWxM = new Gson().fromJson(jsonStr, ChongZhiWxM.class);
                                // Copies the parsed ChongZhiWxM fields into the camel-case keys of
                                // the JSON string passed to toWxPay.
                                jsonObjec_wx.put("appId", chongZhiWxM.getResultObj().getAppid());
                                jsonObjec_wx.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                jsonObjec_wx.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                jsonObjec_wx.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                jsonObjec_wx.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                jsonObjec_wx.put("sign", chongZhiWxM.getResultObj().getSign());
                                // The JPay callbacks end the flow: success opens MainActivity,
                                // while error and cancel toast and finish.
                                JPay.getIntance(SubmitOrder_HotelActivity.this).toWxPay(jsonObjec_wx.toString(), new JPay.JPayListener() {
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
                                    public void onUUPay(String activity, String topActivity, String uuPayConfig) {

                                    }
                                });
                            } else {
                                // Uses getString, so a response without "message" throws a
                                // JSONException, which the catch below only prints.
                                showToast(jsonObject.getString("message"));
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //支付宝支付
    private void mailPayAli(Map<String, String> map) {
        // Same flow as mailPayWx, except that the payment data is resultObj's orderString, which
        // is passed to JPay.toAliPay.
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String jsonstr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(jsonstr);
                            // The same emptiness check as the other payment path is applied to
                            // resultObj before it is read.
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                // resultObj is reparsed from its string form so that its
                                // orderString field can be read.
                                JSONObject jsonObjec1_2 = new JSONObject(jsonObject.getString("resultObj"));
                                JPay.getIntance(SubmitOrder_HotelActivity.this).toAliPay(jsonObjec1_2.getString("orderString"), new JPay.JPayListener() {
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
                                    public void onUUPay(String activity, String topActivity, String uuPayConfig) {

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

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    /**
     * Renders the bank cards with single selection: clicking a row clears every check flag in
     * bankMList, sets it on the clicked item and rebinds all rows.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {

        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            // The row shows the card name from the PayBankM entry.
            helper.setText(R.id.tv_name, item.getName());
            // setGone shows iv_show when given true and hides it otherwise, so only the checked
            // card displays the marker.
            if (item.isCheck()) {
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }
            // The click listener is set again on every bind, so it always refers to the item
            // currently bound to this row.
            helper.itemView.setOnClickListener(view -> {
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }
}
