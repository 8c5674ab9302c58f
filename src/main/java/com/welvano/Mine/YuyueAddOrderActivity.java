/*
 * Books an appointment order with a chosen provider. On creation it clears the shared
 * time-selection values, checks that the provider can take orders, loads the wallet balance and
 * the user's saved addresses, and fetches the existing order to prefill the contact fields.
 * Choosing an address fills the form and asks for the provider's position, then prices a
 * round-trip ride between the two points and picks a ride type from that price. Time, address,
 * photo and coupon choices come back through onActivityResult. Submitting validates the form,
 * posts it, and passes the same field map on to the confirmation screen.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.adapter.ShopOneTypeAdapter;
import com.welvano.Mine.adapter.ShopTwoTypeAdapter;
import com.welvano.Model.AddressList;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.CouponM;
import com.welvano.Model.IndustryM;
import com.welvano.Model.LocationInfo;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.OrderDetailM;
import com.welvano.Model.RouteInfo;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserGps;
import com.welvano.Model.UserShopAuthM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.GaoDeMapUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimeUtil;
import com.welvano.api.RetrofitHelper;
import com.welvano.custom.GaodeLbsLayerImpl;
import com.welvano.interfaces.ILbsLayer;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also listens to the password popup: its forget-password callback sends the user to set a payment
 * password, and its password callback does nothing.
 */
public class YuyueAddOrderActivity extends BaseActivity implements SelectPopupWindow.OnForgetPasswordClickListener, SelectPopupWindow.OnPopWindowClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_shopAddress)
    TextView etShopAddress;
    @BindView(R.id.et_shopAddressDetail)
    TextView etShopAddressDetail;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * First- and second-level industry lists; a first-level click rebuilds the second list from
     * the full industry result.
     */
    ShopOneTypeAdapter shopOneTypeAdapter;
    ShopTwoTypeAdapter shopTwoTypeAdapter;
    /**
     * Holds the most recent photo upload request built by uploadImg.
     */
    private Request<String> mRequest;
    //商家行业类别
    IndustryM industry;
    @BindView(R.id.rg)
    RadioGroup group;
    /**
     * Builds the payment-method popup content. It shows the cached balance with a yuan suffix and
     * assigns the three check-mark image fields that setVisible and the click listener rely on. It
     * selects change (payFlag 0) by default, so this must run before either of them is used.
     */
    public View addView() {
        View view = this.getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        ((TextView) view.findViewById(R.id.tv_yuE)).setText(myBalance + "元");//余额
        ImageView iv_dismiss = (ImageView) view.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = (LinearLayout) view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = (LinearLayout) view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        iv_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);//默认选零钱支付
       payFlag = 0 ;
        return view;
    }

    /**
     * Handles clicks inside the payment popup. Every method row first hides all check marks
     * through setVisible, so only the chosen row's mark is left showing, then records the method
     * in payFlag.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss://关闭充值弹窗
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();
                }
                break;

            // Change is 0, WeChat 1, Alipay 2 and bank card 3.
            case R.id.ll_lingqian:
                setVisible();
                this.iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            //微信支付
            case R.id.ll_weixin:
                setVisible();
                this.iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                this.iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            // The bank card row shows no check mark. It sets payFlag to 3 and closes the popup
            // straight away.
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();//隐藏
                }
                break;
            default:
                break;
        }
    };
    private PopupWindow popChongZhi;
    private PopupWindow popBank;
    private SelectPopupWindow menuWindow;
    private String orderid;
    private String jishiid;

    /**
     * Holds the user's chosen address. Filled either by the address picker result or by the last
     * entry of the saved address list; setOrderInfo refuses to submit while it is null.
     */
    boolean isShangWu = true;
    private OrderDetailM orderDetailM;

    private String seatId;
    private String projectid;
    private AddressList.ResultObjBean mSelectData;
    /**
     * Service time as "yyyy-MM-dd HH:mm". onCreate resets it to an empty string, so an unchosen
     * time passes the null check in setOrderInfo and is caught by the empty check there.
     */
    private String mTime;
    private Date selDate;
    String shopheadpic = "", shoproompic = "", shopruningpic = "";
    /**
     * Industry lists backing the two adapters; twoIndustryList is cleared and refilled in place on
     * each first-level click.
     */
    List<IndustryM.ResultObjBean> oneIndustryList = new ArrayList<>();
    List<IndustryM.ResultObjBean> twoIndustryList = new ArrayList<>();
    /**
     * Set from the clicked second-level item: shopsort takes its id and shopindustry takes its
     * parent id.
     */
    String shopindustry = "", shopsort = "";
    String shoplatitude = "", shoplongitude = "";
    /**
     * Dispatches the form's clickable views. Each screen opened for a result comes back to
     * onActivityResult under its request code.
     */
    @OnClick({R.id.iv_chose_adress, R.id.iv_chose_time, R.id.tv_service_time, R.id.btn_commit, R.id.need_to_know,R.id.et_shopAddress,R.id.tv_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_time:
            case R.id.iv_chose_time:
                // The first argument is ignored; the time screen writes its choice into the shared
                // Constans fields before returning.
                startTimeForResult(10, Param.seltime);
                break;
            case R.id.need_to_know:
                // Opens the ordering notes page in a web view with a fixed title and address.
                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "下单须知");
                intent.putExtra("url", "http://203.0.113.10:8088/%e3%80%8a%e4%b8%8b%e5%8d%95%e9%a1%bb%e7%9f%a5%e3%80%8b/");
                startActivity(intent);
                break;
            // The flag tells the address manager it was opened from order submission; the chosen
            // address comes back as the "selectData" parcelable under Param.selectLocation.
            case R.id.et_shopAddress://选择地址
            case R.id.iv_chose_adress:
                intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                startActivityForResult(intent, Param.selectLocation);
                break;
            // The coupon list is filtered by the provider id and by the project price passed to
            // this screen; the choice returns under request code 111.
            case R.id.tv_select_coupon:
                intent = new Intent(this, OrderCanUseCouponListActivity.class);
                intent.putExtra("jsLoginId",jishiid);
                intent.putExtra("projectprice",getIntent().getStringExtra("projectprice"));
                startActivityForResult(intent, 111);
                break;
            case R.id.btn_commit:
                setOrderInfo();
                break;
            default:
                break;
        }
    }
    //选择时间
    private void startTimeForResult(int i, int requestCode) {
        // Opens the time picker screen for the given provider, so it can show that provider's
        // slots.
        startActivityForResult(new Intent(this, TimeSelActivity.class).putExtra("jishiid",jishiid), requestCode);
    }
    /**
     * Each flag is false while its photo slot (0 outside, 1 inside, 2 licence) is uploading, and
     * is set back to true in the upload's onFinally.
     */
    private boolean canuplode_shopheadpic = true;
    private boolean canuplode_shoproompic = true;
    private boolean canuplode_shopruningpic = true;
    /**
     * Payment method picked in the popup: 0 change, 1 WeChat, 2 Alipay, 3 bank card.
     */
    int payFlag;
    String shopid = "";
    private String shopId;
    UserShopAuthM userShopAuthM;
    ImageView iv_zhifubao;
    ImageView iv_weixin;
    ImageView iv_lingqian;
    String showInfo = "";
    String perCapitaCost = "";
    File fileShopOutPic;
    File fileShopInPic;
    File fileShopBusinessLicencePic;
    /**
     * Chooses which photo slot the next picked image fills in onActivityResult: 0 outside, 1
     * inside, 2 licence.
     */
    private int countPic = 0;

    /**
     * Offers camera or gallery in an action sheet. Camera starts TakePhotoActivity with flag 1
     * under request 101, and gallery starts it with flag 2 under request 102. The local dialog
     * hides the NormalDialog field, so this.dialog is used for the notice that replaces the sheet
     * when status is "0" and the licence slot is current.
     */
    @Override
    public void selectPic() {
        super.selectPic();
        String[] sexs = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, sexs, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).itemTextColor(Color.parseColor("#666666"));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
            }
            dialog.dismiss();
        });
        // In this case the action sheet is never shown, so no photo can be chosen.
        if ("0".equals(status) && countPic == 2) {
            this.dialog.content(showInfo);
            this.dialog.show();
        } else {
            dialog.show();
        }
    }


    /**
     * Wires the two industry lists and the sex radio group. When status is "0", either list click
     * only shows the notice dialog with showInfo and changes no selection.
     */
    @Override
    public void initView() {
        super.initView();

        //设置商家一级类别的跟随布局
        shopOneTypeAdapter = new ShopOneTypeAdapter(this, R.layout.item_shoptype, oneIndustryList);
        shopOneTypeAdapter.setOnItemClickListener(new ShopOneTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<IndustryM.ResultObjBean> data, int position) {
                if ("0".equals(status)) {
                    dialog.content(showInfo);
                    dialog.show();
                } else {
                    // Clears every selection so only the clicked item stays marked.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelected(false);
                    }
                    data.get(position).setSelected(true);
                    // Needs industry to be loaded. The second level is every entry at level "2"
                    // whose parent id equals the clicked item's id; for example, clicking id "5"
                    // keeps the level-2 entries whose parentid is "5".
                    List<IndustryM.ResultObjBean> list = industry.getResultObj();
                    twoIndustryList.clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getLevel().equals("2") && list.get(j).getParentid().equals(data.get(position).getId())) {
                            twoIndustryList.add(list.get(j));
                        }
                    }
                    shopTwoTypeAdapter.updateData(twoIndustryList);
                    shopOneTypeAdapter.updateData(data);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //设置商家二级类别的跟随布局
        shopTwoTypeAdapter = new ShopTwoTypeAdapter(this, R.layout.item_shoptype, twoIndustryList);
        shopTwoTypeAdapter.setOnItemClickListener(new ShopTwoTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<IndustryM.ResultObjBean> data, int position) {
                if ("0".equals(status)) {
                    dialog.content(showInfo);
                    dialog.show();
                } else {
                    // The category id and its parent are what end up identifying the chosen
                    // industry and sort.
                    shopsort = data.get(position).getId();
                    shopindustry = data.get(position).getParentid();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelected(false);
                    }
                    data.get(position).setSelected(true);
                    shopTwoTypeAdapter.updateData(data);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Maps the checked button to the order's sex code: "0" for the first button and "1" for
        // the second. Any other id keeps the previous value, which starts as "0".
        group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radioButton_nan:
                    sex = "0";
                    break;
                case R.id.radioButton_nv:
                    sex = "1";
                    break;
                default:
                    break;
            }
        });

    }
    TimePickerView pvTime1;
    /**
     * Shows an in-place time picker limited to the range from now to ten years later. Month, day,
     * hour and minute wheels are shown; year and seconds are hidden. A confirmed choice writes the
     * same fields that the time screen result does.
     */
    public void setDate(){
        Date date = new Date();
        final Calendar cal = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The helper gives a month from 1 to 12, while Calendar expects 0 to 11, so 1 is taken
        // off. For example, March gives 3, which is set as 2.
        int year1 = CommonUtil.transferDataToYear(date);
        int month1 = CommonUtil.transferDataToMonth(date);
        int day1 = CommonUtil.transferDataToDay(date);
        int hour1 = CommonUtil.transferDataToHour(date);
        int minute1 = CommonUtil.transferDataToMinute(date);
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        startDate.set(year1,month1-1,day1,hour1,minute1);
        endDate.set(year1+10,month1-1,day1,hour1,minute1);

        cal.setTime(date);

        // On confirm, the combined, date-only and time-only strings are all refreshed from one
        // Date, so the three views always agree.
        final TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调;
                mTime = TimeUtil.getDateTimeString(date, "yyyy-MM-dd HH:mm");
                tvServiceTime.setText(mTime);
                serviceDate.setText(TimeUtil.getDateTimeString(date, "yyyy-MM-dd"));
                serviceTime.setText(TimeUtil.getDateTimeString(date, "HH:mm"));
                selDate = date;
            }
        }).setDate(cal)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{false, true, true, true, true, false});
        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date1) {
                // Scrolling to a moment before the picker opened snaps both the open picker and
                // the builder back to the opening time.
                if(date.getTime()>date1.getTime()){
                    pvTime1.setDate(cal);
                    timePickerBuilder.setDate(cal);
                }
            }
        });
        pvTime1 =timePickerBuilder.build();
        pvTime1.show();
    }

    /**
     * ButterKnife.bind must run before anything touches a bound view. The notice dialog is built
     * before the load calls so their callbacks and list clicks can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_add_order);
        ButterKnife.bind(this);
        PreferencesUtils.getString(this,"userPhone");
        changeTitle("预约下单",true);
        projectid = getIntent().getStringExtra("projectid");
        jishiid = getIntent().getStringExtra("jishiid");
        orderid = getIntent().getStringExtra("orderid");
        // Shared notice dialog with one button, which cannot be dismissed by the back key or by
        // touching outside. Its button closes the whole screen when status is "1" and otherwise
        // only closes the dialog.
        dialog = new NormalDialog(this);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("确定")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ("1".equals(status)) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // The initData requests and the order-detail request run at the same time. Both can set
        // the name and mobile fields, so whichever response arrives last wins.
        initData();
        initView();
        mTime = "";
        // Refreshes the stored device location. The order-detail request below reads Constans.lat
        // and Constans.lng as they are at this moment, not the new fix.
        getLocation();
        getShopOrderDetail(orderid, "1");

    }

    /**
     * Asks once for a location fix and passes it to the shared handler only when it carries a real
     * latitude and differs from the stored coordinates.
     */
    private void getLocation() {
        GaoDeMapUtils.getInstance().requestLocationOnce(getApplicationContext(), aMapLocation -> {
            if (aMapLocation == null) {
                return;
            }
            Log.i("mylocationss", aMapLocation.toString());
            Log.i("mylocationss", Constans.lat + "--" + Constans.lng + "--" + Constans.distcode + "--" + Constans.city);
            // A latitude of exactly 0 is taken as having no fix and is ignored.
            if (aMapLocation.getLatitude() == 0)
                return;
            // The stored values are strings, so the fix is turned into text before comparing. A
            // change in either coordinate updates the stored location.
            if (!Constans.lat.equals("" + aMapLocation.getLatitude()) || !Constans.lng.equals("" + aMapLocation.getLongitude())) {
                GaoDeMapUtils.getInstance().handleLocationConstants(aMapLocation, baseContent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared provider selection when the screen closes.
        Constans.seljishi = "";

    }

    //余额
    String myBalance = "0.00";
    String ispay = "-1";
    /**
     * Decides what the notice dialog and list clicks do: "1" makes the dialog button finish the
     * screen, and "0" blocks the industry and photo choices.
     */
    String status = "";
    private String seatName;
    private Intent intent;

    /**
     * Resets the shared time-picker state so a choice made for an earlier order does not prefill
     * this one, then starts three independent requests.
     */
    private void initData() {
        // Copies the stored coordinates at this moment; the location request started later in
        // onCreate does not update these copies.
        shoplatitude = Constans.lat;
        shoplongitude = Constans.lng;
        Constans.selposition = -1;
        Constans.settabposition = 0;
        Constans.seltime = "";
        Constans.seldate = "";
        Constans.seldatetime = "";
        getIsService();
        getMyBalance();
        getDefaultAddress();

    }
    //访问获取余额
    private void getMyBalance() {
        // The wait dialog is closed when the balance stream completes or fails.
        waitDialog.show();

        mCompositeSubscription.add(retrofitService.getMyBalance(
                CommonUtil.getHeardsMap(baseContent))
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
                        if (myBalanceM == null) {
                            return;
                        }
                        // The balance is taken whenever a result code is present, whatever its
                        // value; addView shows the last value, which stays "0.00" until this
                        // arrives.
                        if (myBalanceM.getResultCode() != null) {
                            myBalance = myBalanceM.getResultObj().getBalance();
                        }

                    }
                }));
    }

    /**
     * The flag picks camera (1) or gallery (2) in TakePhotoActivity, and the request code tells
     * the two apart in onActivityResult.
     */
    private void startActForResult(int i, int requestCode) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("flag", i);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each result is matched by result and request code. A missing Intent ends handling, even for
     * the time screen, whose values come from Constans rather than from the Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        //时间返回值
        if (resultCode == RESULT_OK && requestCode == Param.seltime) {
            // The time screen leaves its choice in the shared Constans fields; the combined value
            // is the one submitted.
            mTime = Constans.seldatetime;
            tvServiceTime.setText(mTime);
            serviceDate.setText(Constans.seldate);
            serviceTime.setText(Constans.seltime);
        }
        //地址返回值
        if (resultCode == RESULT_OK && requestCode == Param.selectLocation) {
            // A missing parcelable leaves the current address unchanged; otherwise the form is
            // refilled and the ride price is recomputed for the new address.
            Parcelable selectDataParcelable = data.getParcelableExtra("selectData");
            if (selectDataParcelable == null)
                return;
            mSelectData = (AddressList.ResultObjBean) selectDataParcelable;
            if (mSelectData != null) {

                updateUIData();

            }

        }

        // Requests 101 and 102 are the camera and gallery picks; an empty path is ignored.
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            String picPath = data.getStringExtra("data");
            if (CommonUtil.isEmpty(picPath)) {
                return;
            }
            File file = new File(picPath);
            // The slot is chosen by countPic. Its upload flag is cleared before the upload starts
            // and set back when the upload finishes.
            if (countPic == 0) {
                fileShopOutPic = file;//门面照片
                canuplode_shopheadpic = false;
                uploadImg(file, countPic);
            }
            if (countPic == 1) {
                fileShopInPic = file;//内部照片
                canuplode_shoproompic = false;
                uploadImg(file, countPic);
            }
            if (countPic == 2) {
                canuplode_shopruningpic = false;
                fileShopBusinessLicencePic = file;//营业执照
                uploadImg(file, countPic);
            }
        }
        // The coupon comes back as a Serializable. Its name is shown here, and its id and amount
        // are sent with the order.
        if(resultCode == RESULT_OK && requestCode == 111){//优惠券
            mCoupon = (CouponM.ResultObjBean) data.getSerializableExtra("data");

            tvCoupon.setText(mCoupon.getName());//优惠券选择之后,界面显示

        }
    }
    /**
     * Sex code sent with the order: "0" or "1". The radio group and the chosen address both set
     * it.
     */
    private String sex = "0";
    private CouponM.ResultObjBean mCoupon;
    /**
     * dialog is the shared one-button notice; it is built in onCreate and also used by selectPic
     * and the list clicks.
     */
    private NormalDialog dialog, dialogZhiFu;

    /**
     * Uploads one image as a multipart POST through NoHttp, with login and terminal headers taken
     * from stored preferences. The countPic parameter hides the field, so the callbacks use the
     * slot that was current when the upload started.
     */
    public void uploadImg(File file, int countPic) {
        super.postData();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        //添加请求头
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // The file is sent under the form field name "image".
        mRequest.add("image", file);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object object, String msg) {
            }

            @Override
            public void onFinally(JSONObject jo, String result, String msg) {
                // Runs at the end of the request and marks this slot as free to upload again.
                super.onFinally(jo, result, msg);
                if (countPic == 0) {
                    canuplode_shopheadpic = true;
                } else if (countPic == 1) {
                    canuplode_shoproompic = true;
                } else if (countPic == 2) {
                    canuplode_shopruningpic = true;
                }
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.menmian);

                RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.neibu);
                RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
                Gson gson = new Gson();
                // Parses the server reply into the upload model. jo must be non-null here, or
                // toString throws.
                UpLoadHeadImgM headImgM = gson.fromJson(jo.toString(), UpLoadHeadImgM.class);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request only shows a network error toast.
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");

                RequestOptions options = new RequestOptions().placeholder(R.mipmap.menmian);
                RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.neibu);
                RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
            }
        }, true);
    }


    /**
     * Hides all three payment check marks. It needs addView to have run first, since the image
     * fields are null until then.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }


    private String riderloginid;

    /**
     * 设置密码回调的方法
     */
    @Override
    public void onForgetPasswordClickListener() {
        // Finishing here means returning from the password screen does not come back to this
        // order. menuWindow must already exist.
        startActivity(new Intent(this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }

    @Override
    public void onPopWindowClickListener(String pwd, boolean inputType) {
    }

    @BindView(R.id.service_date)
    TextView serviceDate;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.radioButton_nan)
    RadioButton radioButtonNan;
    @BindView(R.id.radioButton_nv)
    RadioButton radioButtonNv;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.yuyue_liner)
    LinearLayout yuyueLiner;
    @BindView(R.id.tv_didi)
    Button tvDidi;
    @BindView(R.id.tv_bus)
    Button tvBus;
    @BindView(R.id.tv_road_money)
    TextView tvRoadMoney;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_select_coupon)
    TextView tvCoupon;
    /**
     * Ride type sent with the order: 0 when the one-way taxi estimate is under 8, otherwise 1.
     */
    private int ridetype =0;
    /**
     * Round-trip ride cost as text. It starts as "0" so an order can be sent before any route has
     * been priced.
     */
    private String roadmoney = "0";
    /**
     * Gets the provider's current position for this order, then asks the map layer for a driving
     * route from the chosen address to the provider. The route's taxi cost sets roadmoney and
     * ridetype.
     */
    private void getRoadMoney(String longitude, String latitude, String orderID) {
        Map<String, String> maps = new HashMap<>();
        maps.put("orderid", orderID);
        maps.put("jishiid", jishiid);
        mCompositeSubscription.add(retrofitService.getJishiGps(CommonUtil.getHeardsMap(this), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<UserGps>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("postData31", e.toString());

                    }

                    @Override
                    public void onNext(UserGps userGps) {
                        // Position fields come back as strings, and Double.valueOf throws if one
                        // is empty or not a number.
                        String latitude1 = userGps.getResultObj().getLatitude();
                        String longitude1 = userGps.getResultObj().getLongitude();
                        GaodeLbsLayerImpl gaodeLbsLayer = new GaodeLbsLayerImpl(YuyueAddOrderActivity.this);
                        // The start point is the customer address (latitude, longitude) and the
                        // end point is the provider position.
                        gaodeLbsLayer.driverRoute(new LocationInfo(Double.valueOf(latitude), Double.valueOf(longitude)), new LocationInfo(Double.valueOf(latitude1), Double.valueOf(longitude1)), new ILbsLayer.OnRouteCompleteListener() {
                            @Override
                            public void onComplete(RouteInfo routeInfo) {
                                Float componentCost = routeInfo.getTaxiCost();

                                // Doubled for the round trip. For example, a one-way estimate of
                                // 12.5 gives 25.0, shown as "25.00".
                                Float rideCost = componentCost * 2;//往返价格
                                DecimalFormat decimalFormat =new DecimalFormat(".00");
                                roadmoney = decimalFormat.format(rideCost);
                                tvRoadMoney.setText(roadmoney);

                                // The one-way cost, not the doubled one, is compared with 8. An
                                // estimate of 6 still highlights the bus button and gives ridetype
                                // 0 even though roadmoney is "12.00".
                                if (routeInfo.getTaxiCost() < 8) {
                                    ridetype = 0;
                                    tvBus.setTextColor(getResources().getColor(R.color.bottom_base_new));
                                    tvDidi.setTextColor(getResources().getColor(R.color.black));
                                }else {
                                    tvDidi.setTextColor(getResources().getColor(R.color.bottom_base_new));
                                    tvBus.setTextColor(getResources().getColor(R.color.black));
                                    ridetype = 1;
                                }
                            }

                        });
                    }
                }));
    }

    private List<AddressList.ResultObjBean> lists=new ArrayList<>();
    /**
     * Loads the saved addresses and, when there are any, uses the last one as the default and
     * refills the form from it.
     */
    private void getDefaultAddress() {
        mCompositeSubscription.add(retrofitService.getAddressList(
                CommonUtil.getHeardsMap(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(AddressList addressList) {
                        // Keeps the whole list in lists; the chosen default is the entry at size
                        // minus one.
                        lists = addressList.getResultObj();
                        if (lists.size()>0){
                            int i =lists.size()-1;
                            mSelectData = lists.get(i);
                            updateUIData();
                        }
                    }
                }));
    }

    /**
     * Validates the form in a fixed order and shows the first failing message as a toast. It then
     * posts the order and, on a response, opens the confirmation screen with the submitted fields.
     */
    private void setOrderInfo() {
        String name = tvName.getText().toString();
        String mobile = tvMobile.getText().toString();
        String serviceTime = mTime;
        // Guards against a missing address before its coordinates are read; mTime and roadmoney
        // are always set at this point by onCreate and the field defaults.
        if (serviceTime==null || mSelectData==null || roadmoney==null) {
            showToast("请选择时间/地址信息");
            return;
        }
        String address = etShopAddress.getText().toString();
        String address2 = etShopAddressDetail.getText().toString();
        String lng = mSelectData.getLongitude();
        String lat = mSelectData.getLatitude();
        String ridetype2 = String.valueOf(ridetype);
        String beizhu = tvBeizhu.getText().toString();
        if (CommonUtil.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if(!CommonUtil.isUsername(name)){
            showToast("姓名请不要输入特殊字符");
            return;
        }
        // Names of up to four characters are accepted; a five-character name is rejected.
        if (name.length() > 4) {
            showToast("姓名长度不可超过五个字");
            return;
        }
        if (CommonUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        // Only the length is checked: any 11 characters pass, digits or not.
        if (mobile.length() != 11) {
            showToast("请输入正确手机号");
            return;
        }
        if (CommonUtil.isEmpty(serviceTime)) {
            showToast("请选择时间");
            return;
        }
        if (CommonUtil.isEmpty(address)) {
            showToast("请选择地址");
            return;
        }
        if (CommonUtil.isEmpty(address2)) {
            showToast("请填写详细地址");
            return;
        }


        // Keys are the server's form field names. The same map is later extended and forwarded to
        // the confirmation screen.
        final Map<String, String> maps = new HashMap<>();
        maps.put("orderid", orderid);
        maps.put("name", name);
        maps.put("mobile", mobile);
        maps.put("starttime", serviceTime);
        maps.put("endplace", address);
        maps.put("endplacedetail", address2);
        maps.put("destinationlongitude", lng);
        maps.put("destinationlatitude", lat);
        maps.put("ridetype", ridetype2);
        // An empty price string is sent as "0".
        maps.put("roadmoney",roadmoney.isEmpty()?"0":roadmoney);
        maps.put("beizhu",beizhu);
        // Coupon fields are added only when a coupon was chosen.
        if(mCoupon!=null) {
            maps.put("couponid", mCoupon.getId());//优惠券id
            maps.put("couponMoney", mCoupon.getMoney());//优惠券金额
        }
        maps.put("sex",sex);
        mCompositeSubscription.add(retrofitService.setOrderInfo(
                CommonUtil.getHeardsMap(this),
                  maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<CommitNeedM>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("postData31", e.toString());

                    }

                    @Override
                    public void onNext(CommitNeedM commitNeedM) {
                        Intent intent=new Intent(YuyueAddOrderActivity.this,YuyueSureOrderActivity.class);
                        Bundle bu = new Bundle();
                        // Adds the id returned by the server and this screen's project name and
                        // price. The map is passed as one Serializable HashMap under the key
                        // "map".
                        maps.put("bidid",commitNeedM.getResultObj().getBidid());
                        maps.put("projectname",getIntent().getStringExtra("projectname"));
                        maps.put("projectprice",getIntent().getStringExtra("projectprice"));

                        bu.putSerializable("map", (Serializable) maps);
                        intent.putExtras(bu);
                        startActivity(intent);
                    }
                }));
    }


    /**
     * Asks whether the provider can currently take orders. Any result code other than "000" shows
     * the server message and closes the screen; unreadable or unparsable replies are only logged.
     */
    private void getIsService() {
        Map<String, String> maps = new HashMap<>();
        maps.put("riderloginid", jishiid);
        mCompositeSubscription.add(retrofitService.getIsService(CommonUtil.getHeardsMap(this), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once, so it is read a single time into a
                            // string and parsed from that.
                            String responses = responseBody.string();
                            JSONObject object = null;
                            object = new JSONObject(responses);

                            String resultCode = object.getString("resultCode");
                            if(!resultCode.equals("000")){
                                showToast(object.getString("message"));
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("yuyue_service", responseBody.toString());
                    }
                }));
    }


    /**
     * Loads the existing order for prefilling. It installs a new service and a new subscription
     * container first; subscriptions added earlier stay in the previous container.
     */
    private void getShopOrderDetail(String orderId, String flag) {
        waitDialog.show();
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> maps = new HashMap<>();
        maps.put("shoporderid", orderId);
        maps.put("lng", Constans.lng);
        maps.put("lat", Constans.lat);
        // onCreate passes "1" as the type for this screen.
        maps.put("type", flag);
        mCompositeSubscription.add(retrofitService.getShopOrder(
                CommonUtil.getHeardsMap(App.context), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {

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
                            String responses = responseBody.string();
                            JSONObject object = new JSONObject(responses);

                            // The server sends an empty string for resultObj when there is no
                            // order, and in that case the form is left alone. A missing key throws
                            // JSONException and is only logged.
                            if (!"".equals(object.get("resultObj"))) {
                                orderDetailM = new Gson().fromJson(responses, OrderDetailM.class);
                                updateUI();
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
     * Copies the chosen address and its contact details into the form. Only "0" and "1" change the
     * sex buttons, and a null sex throws. It then recomputes the ride price, so every address
     * change reprices the trip.
     */
    private void updateUIData() {
        if (mSelectData == null) {
            return;
        }
        etShopAddress.setText(mSelectData.getServiceaddress());
        etShopAddressDetail.setText(mSelectData.getAddressdetails());
        tvName.setText(mSelectData.getName());
        tvMobile.setText(mSelectData.getPhoneNumber());
        if (mSelectData.getSex().equals("0")) {
            radioButtonNan.setChecked(true);
        } else if (mSelectData.getSex().equals("1")) {
            radioButtonNv.setChecked(true);
        }
        getRoadMoney(mSelectData.getLongitude(), mSelectData.getLatitude(), orderid);


    }

    /**
     * Prefills name and phone from the order only when they are non-empty. The address text comes
     * from the extras this screen was started with, not from the order.
     */
    public void updateUI() {
        if (orderDetailM != null) {
            OrderDetailM.ResultObjBean resultObjBean = orderDetailM.getResultObj();
            if (resultObjBean.getConsignee() != null && !resultObjBean.getConsignee().isEmpty())
                tvName.setText(resultObjBean.getConsignee());
            if(resultObjBean.getPhone() != null && !resultObjBean.getPhone().isEmpty())
                tvMobile.setText(resultObjBean.getPhone());

            // Each extra overwrites its field only when non-empty, so a default address already
            // filled in stays if the extra is absent.
            String endPlaceDetail = getIntent().getStringExtra("endplacedetail");
            String endPlace =getIntent().getStringExtra("endplace");
            if(!TextUtils.isEmpty(endPlace))
                etShopAddress.setText(endPlace);
            if(!TextUtils.isEmpty(endPlaceDetail))
                etShopAddressDetail.setText(endPlaceDetail);

        }
    }
}
