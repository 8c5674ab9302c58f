/*
 * Shows an area-agent dashboard with the signed-in user's profile and counts of new users,
 * technicians and orders in the agent's city for yesterday, today, the current week and a month.
 * getData sends one profile request and four count requests. Each count response is stored by its
 * window index in string fields, and updateUI redraws all twelve counters from those fields, so
 * responses may arrive in any order. The month window follows a month picked in a dialog, and a
 * counter drops month responses that a later month request has replaced. Detail rows open an order
 * list with a type code, and a QR scan (after a permission check) is split into an order id and a
 * consume code for the seller screen.
 */
package com.welvano.ShangPu.manger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.AgentM;
import com.welvano.Model.MenuM;
import com.welvano.Model.OrderCount_JishiManagerM;
import com.welvano.Model.OrderCount_ShopManagerM;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.OrderListActivity;
import com.welvano.Order.fragment.ShoperOrderManageActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimeUtil;
import com.welvano.Utils.TimerUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DailiManageActivity extends BaseActivity {
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadimg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_dailiquyu)
    TextView tvDailiquyu;
    @BindView(R.id.tv_paihang)
    TextView tvPaihang;
    @BindView(R.id.ll_qiehuan)
    LinearLayout llQiehuan;
    @BindView(R.id.ll_orders_detail)
    LinearLayout llOrdersdetail;
    @BindView(R.id.ll_jishi_detail)
    LinearLayout llJishidetail;
    @BindView(R.id.ll_out_local_orders)
    LinearLayout llOutlocalorders;
    @BindView(R.id.ll_local_out_orders)
    LinearLayout llLocaloutorders;
    @BindView(R.id.ll_baojing)
    LinearLayout llBaojing;
    @BindView(R.id.tv_sel_month)
    TextView tvSelMonth;
    @BindView(R.id.newusertoday)
    TextView newusertoday;
    @BindView(R.id.newuseryestoday)
    TextView newuseryestoday;
    @BindView(R.id.newuserweek)
    TextView newuserweek;
    @BindView(R.id.newusermonth)
    TextView newusermonth;
    @BindView(R.id.newjishitoday)
    TextView newjishitoday;
    @BindView(R.id.newjishiyestoday)
    TextView newjishiyestoday;
    @BindView(R.id.newjishiweek)
    TextView newjishiweek;
    @BindView(R.id.newjishimonth)
    TextView newjishimonth;
    @BindView(R.id.newordertoday)
    TextView newordertoday;
    @BindView(R.id.neworderyestoday)
    TextView neworderyestoday;
    @BindView(R.id.neworderweek)
    TextView neworderweek;
    @BindView(R.id.newordermonth)
    TextView newordermonth;
    private GoodSortAdapter adapter;
    private Request<String> mRequest;
    /**
     * Shared by the permission request in jump, the scanner launch and both result callbacks,
     * which match on this value (onActivityResult matches on the literal 10).
     */
    private final int REQUEST_CODE = 10;
    private int jumpCode = -1;

    private List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> mData = new ArrayList<>();
    TimePickerView pvTime1;               //控件
    List<MenuM> mListMenu = new ArrayList<>();
    /**
     * Two-digit month from the picker, such as "07". It stays empty until the user picks one, and
     * getData uses that emptiness to choose the current month instead.
     */
    private String mMonth = "";
    /**
     * Label shown on the month selector and passed to OrderListActivity as the "month" extra.
     * onCreate overwrites it from the current month.
     */
    private String mMonthFormat = "3月";
    /**
     * Counter for month-window requests (index 3). Each one takes the next value, so a response
     * can tell whether it is still the latest.
     */
    private int mMonthReqId = 0;

    private String starttime = "";
    private String endtime = "";

    /**
     * The twelve strings below cache one count per window so that updateUI can redraw every
     * counter after any single response. They start empty, so a window whose response has not
     * arrived shows blank.
     */
    private String newuserYestoday = "";
    private String newuserToday = "";
    private String newuserWeek = "";
    private String newUserMonth = "";

    private String newjishiYestoday = "";
    private String newjishiToday = "";
    private String newjishiWeek = "";
    private String newjishiMonth = "";

    private String neworderYestoday = "";
    private String neworderToday = "";
    private String neworderWeek = "";
    private String neworderMonth = "";

    private ArrayList<AgentM.ResultObjBean> tongjiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daili_manage);
        // From API 21 the layout extends under a transparent status bar, so the header is drawn
        // behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must follow setContentView and come before any bound view, such as the refresh
        // layout below, is used.
        ButterKnife.bind(this);
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getData();
                // The spinner is closed after 0.4 seconds whatever state the five asynchronous
                // requests are in.
                refreshlayout.finishRefresh(400);  //0.4秒后刷新完成
            }
        });
        // The selector starts on the current month, while mMonth stays empty so getData queries
        // the current month's range.
        mMonthFormat = TimerUtil.getMonth()+ "月";
        tvSelMonth.setText(mMonthFormat);
        //没有加载更多
        SmartRefreshLayout.setEnableLoadMore(false);
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading when the screen returns to the foreground refreshes the counts after a detail
        // screen closes.
        getData();
    }

    /**
     * Only the six ids listed here are routed to this method, so other case labels in the switch
     * run only if the method is called from elsewhere.
     */
    @OnClick({R.id.tv_qiehuan, R.id.ll_orders_detail, R.id.ll_jishi_detail,
              R.id.ll_local_out_orders, R.id.ll_out_local_orders, R.id.tv_sel_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qiehuan:
                finish();
                break;
            case R.id.tv_shangPinGuanLi:
                goToActivity(GoodsManagerActivity.class);
                break;
            case R.id.tv_jieDan:
                startShoperOrderManageActivity(0);
                break;
            case R.id.rbt_peiSongZhong:
                startShoperOrderManageActivity(2);
                break;
            case R.id.rbt_daiPeiSong:
                startShoperOrderManageActivity(1);
                break;
            case R.id.rbt_quanBu:
                startShoperOrderManageActivity(5);
                break;
            case R.id.rbt_tuiKuanZhong:
                startShoperOrderManageActivity(4);
                break;

            case R.id.tv_yanQuan:
                jump(CaptureActivity.class);
                break;

            // The last argument is the type code OrderListActivity receives: 1 local users'
            // orders, 2 technicians, 3 outside customers ordering in this area, 4 local customers
            // ordering elsewhere.
            case R.id.ll_orders_detail:
                goOrderActivity("本地区注册用户订单明细",mMonthFormat,"1");
                break;
            case R.id.ll_jishi_detail:
                goOrderActivity("本地区技师明细",mMonthFormat,"2");
                break;
            case R.id.ll_out_local_orders:
                goOrderActivity("外地客户本区域订单",mMonthFormat,"3");
                break;
            case R.id.ll_local_out_orders:
                goOrderActivity("本地区客户外地订单",mMonthFormat,"4");
                break;
            case R.id.tv_sel_month:
                setDate();
                break;
        }
    }

    /**
     * Opens the scanner only when storage, vibrate and camera are all granted. Each missing
     * permission either triggers a request for all three or, when the system wants a rationale
     * shown, a toast telling the user to re-enable it.
     */
    private void jump(Class className) {
        /**
         * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
         */
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.CAMERA};
        // Any permission that is not granted clears this flag, and a granted one leaves it as it
        // was.
        boolean hasPermissions = true;
        for (String str : permissions) {
            if (ActivityCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                //没有授权，编写申请权限代码
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                } else {
                    showToast("您已禁止所需要权限，需要重新开启");
                }
                hasPermissions = false;
            } else {
                //用户已授权
                hasPermissions = hasPermissions & true;
            }
        }
        if (hasPermissions) {
            //如果允许该权限，则直接进入扫描界面，不允许则申请
            Intent intent = new Intent(this, className);
            intent.putExtra(QRCodeIntent.FRAME_WIDTH,250);
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT,250);
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            // Starting the scanner for a result with SET_RESULT true sends the scan back to
            // onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void startShoperOrderManageActivity(int position) {
        Intent intent = new Intent(this, ShoperOrderManageActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the scanner. A cancelled scan has no data and returns early.
        switch (requestCode) {
            case 10:
                if (data == null) {
                    return;
                }
                String result = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
                if (!TextUtils.isEmpty(result)) {
                    // The scan must split on commas into exactly two parts. For example "123,456"
                    // gives orderId "123" and conusecode "456". "123,456,7" gives three parts and
                    // shows the failure toast, and "123," becomes one part because split drops
                    // trailing empty strings.
                    String[] results = result.split(",");
                    if (results.length == 2) {
                        Intent intent = new Intent(this, ShopConsumptionSellerActivity.class);
                        intent.putExtra("orderId", results[0]);
                        intent.putExtra("conusecode", results[1]);
                        startActivity(intent);
                    } else {
                        showToast("扫码失败");
                    }
                }
                break;
        }
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission is treated as granted only if every entry in grantResults is granted. An
        // empty array leaves the flag true, and the length check below stops that case from
        // starting anything.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            boolean hasPermission = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                } else {
                    hasPermission = hasPermission & true;
                }
            }
            if (hasPermission) {
                Intent intent = new Intent();
                // The target is set only when jumpCode is 0, and the start needs a non-negative
                // jumpCode, so the value of jumpCode decides whether anything opens after a grant.
                if (jumpCode == 0) {
                    intent.setClass(this, CaptureActivity.class);
                }

                if (jumpCode >= 0 && grantResults.length > 0) {
                    startActivity(intent);
                }
            } else {
                showToast("您已禁止所需要权限，需要重新开启");
            }
        }
    }

    /**
     * 同步数据
     */
    public void setUI(OrderCount_JishiManagerM orderCountShopManagerM) {
        int fensi = 0;
        int ordercount = 0;
        ordercount = orderCountShopManagerM.getResultObj().getOrderCount();
        fensi = orderCountShopManagerM.getResultObj().getFensinum();
        String orderArv = "0";
        String fensiArv = "0";
        orderArv = orderCountShopManagerM.getResultObj().getJiazhongrateformat();
        fensiArv = orderCountShopManagerM.getResultObj().getStarlevelformat();

        if (orderArv.isEmpty())
            orderArv = "0.0";
        if (fensiArv.isEmpty())
            fensiArv = "0.0";
    }

    /**
     * 加载网络数据 (获取会员信息)
     */
    @Override
    public void postData() {
        //是否登录
        boolean isLogin = PreferencesUtils.getBoolean(this, "isLogin", false);
        if (isLogin) {
            // The profile is requested only when the stored login flag is true. The login id and
            // ticket from preferences go in as headers, the same way as in getAgentCount.
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String paserJson) {
                    UserMagM userMagM = (UserMagM) o;
                    //获取数据
                    UserMagM.ResultObjBean rb = userMagM.getResultObj();
                    // Fills the header with the nickname and city. The nickname is disabled and
                    // the ranking label hidden on this screen.
                    tvNickname.setText(rb.getNickname());
                    tvDailiquyu.setText("代理区域：" + rb.getCity());
                    tvNickname.setEnabled(false);
                    tvPaihang.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.mine_touxiang);
                    // The size query is appended to the head image URL, and the placeholder shows
                    // while it loads or if it fails.
                    Glide.with(baseContent)
                            .load(rb.getHeadimg() + "?imageView2/0/w/200/h/200")
                            .apply(options)
                            .into(ivHeadimg);

                    CommonUtil.isEmpty(rb.getSignature());
                }

                @Override
                public void onFinally(JSONObject jsonObject, String paserJson, String status) {
                    super.onFinally(jsonObject, paserJson, status);
                }

                @Override
                public void onFailed(int returnCode, Response<String> response) {
                    super.onFailed(returnCode, response);
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }
    }

    /**
     * Binds each item's number and caption into item_dianpuguanli_shuju.
     */
    class GoodSortAdapter extends BaseQuickAdapter<OrderCount_ShopManagerM.ResultObjBean.OtherBean, BaseViewHolder> {
        public GoodSortAdapter(List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> data) {
            super(R.layout.item_dianpuguanli_shuju, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCount_ShopManagerM.ResultObjBean.OtherBean itemBean) {
            // The number is concatenated with an empty string so it is set as text and not read as
            // a resource id.
            helper.setText(R.id.tv_showNum, itemBean.getShowNum() + "")
                    .setText(R.id.tv_showStr, itemBean.getShowStr());
        }
    }

    //跳转订单界面
    public void goOrderActivity(String title,String month,String type) {
        // The label is taken from the mMonthFormat field, so the screen opens with the month
        // currently shown on the selector.
        Intent intent = new Intent(DailiManageActivity.this, OrderListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("month", mMonthFormat);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Opens a picker that shows only the month column. On confirm it updates mMonth and the label
     * and reloads the month window for that month.
     */
    public void setDate(){
        Date date = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int years = CommonUtil.transferDataToYear(date);
        int day = CommonUtil.transferDataToDay(date);
        int hour = CommonUtil.transferDataToHour(date);
        int min = CommonUtil.transferDataToMinute(date);
        // The range runs from January of the current year to January ten years later, at today's
        // day, hour and minute.
        startDate.set(years, 0, day, hour, min);
        endDate.set(years + 10, 0, day, hour, min);
        selectedDate.setTime(date);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Taking the month as "MM" and then parsing it, for example "07" becomes the label
                // "07月" and getData(7).
                mMonth = TimeUtil.getDateTimeString(date, "MM");
                mMonthFormat = mMonth + "月";
                tvSelMonth.setText(mMonthFormat);
                int month = Integer.parseInt(mMonth);
                getData(month);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{false, true, false, false, false, false});
        pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });

        // The picker is rebuilt on each tap, and the field keeps the most recent one.
        pvTime1 = pvTime.build();
        pvTime1.show();
    }

    //获取代理区域内数据---------------------------------------------------------------------------------------------
    public void getAgentCount(String starttime,String endtime,int index){

        // Sends the agent-area counts request for one time window. index picks the slot updateUI
        // writes: 0 yesterday, 1 today, 2 week, 3 month. mRequest is overwritten on every call, so
        // it only refers to the newest request.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getCountAgentBytime, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // The city code is read from Constans.distcode when the request is built.
        mRequest.add("citycode", Constans.distcode);
        mRequest.add("starttime",starttime);
        mRequest.add("endtime",endtime);
        // Only month requests take a new id. If the user picks May (id 1) and then June (id 2), a
        // late May response sees 1 != 2 in doWork and is dropped, so the label and the counts stay
        // in step.
        final int reqId = index == 3 ? ++mMonthReqId : 0;
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AgentM.class) {
            @Override
            public void doWork(Object o, String paserJson) {
                if (index == 3 && reqId != mMonthReqId) {
                    return;
                }
                AgentM agentM = (AgentM) o;
                //获取数据
                updateUI(agentM,index);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String paserJson, String status) {
                super.onFinally(jsonObject, paserJson, status);
            }

            @Override
            public void onFailed(int returnCode, Response<String> response) {
                super.onFailed(returnCode, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, false);
    }

    /**
     * Stores the three counts in the slot for index, then rewrites all twelve counters from the
     * cached strings. Any other index stores nothing but still redraws.
     */
    public void updateUI(AgentM agentM,int index){
        AgentM.ResultObjBean rb = agentM.getResultObj();
        switch (index){
            case 0:
                newuserYestoday = rb.getCountusers();
                newjishiYestoday = rb.getCountjishs();
                neworderYestoday = rb.getCountorders();
                break;
            case 1:
                newuserToday = rb.getCountusers();
                newjishiToday = rb.getCountjishs();
                neworderToday= rb.getCountorders();
                break;
            case 2:
                newuserWeek = rb.getCountusers();
                newjishiWeek = rb.getCountjishs();
                neworderWeek = rb.getCountorders();
                break;
            case 3:
                newUserMonth = rb.getCountusers();
                newjishiMonth = rb.getCountjishs();
                neworderMonth = rb.getCountorders();
                break;
        }

        newusertoday.setText(newuserToday);
        newuseryestoday.setText(newuserYestoday);
        newuserweek.setText(newuserWeek);
        newusermonth.setText(newUserMonth);

        newjishiyestoday.setText(newjishiYestoday);
        newjishitoday.setText(newjishiToday);
        newjishiweek.setText(newjishiWeek);
        newjishimonth.setText(newjishiMonth);

        neworderyestoday.setText(neworderYestoday);
        newordertoday.setText(neworderToday);
        neworderweek.setText(neworderWeek);
        newordermonth.setText(neworderMonth);
    }

    //获取数据
    private void getData() {
        String yesterdaystart = TimerUtil.getYestodayTime("00:00:00");
        String yesterdayend = TimerUtil.getYestodayTime("23:59:59");

        String today = TimerUtil.getTodayTime("00:00:00");
        String todayend = TimerUtil.getTodayTime("23:59:59");
        String week = TimerUtil.getBeginWeekStr("yyyy-MM-dd HH:mm:ss");
        String weekend = TimerUtil.getEndWeekStr("yyyy-MM-dd HH:mm:ss");
        String month = TimerUtil.getBeginMonthStr("yyyy-MM-dd HH:mm:ss");
        String monthend = TimerUtil.getEndMonthStr("yyyy-MM-dd HH:mm:ss");
        // Sends the profile request first, then the three fixed windows. Each uses "yyyy-MM-dd
        // HH:mm:ss" text bounds such as 00:00:00 to 23:59:59 for a day.
        postData();
        getAgentCount(yesterdaystart,yesterdayend,0);
        getAgentCount(today,todayend,1);
        getAgentCount(week,weekend,2);
        // With no month picked, the current month is queried. Otherwise the picked month is
        // reloaded, so a refresh keeps the user's choice.
        if (mMonth.isEmpty()) {
            getAgentCount(month,monthend,3);
        } else {
            getData(Integer.parseInt(mMonth));
        }

    }
    /**
     * Builds the start and end of the given month number, for example 7 for July, through
     * TimerUtil, and queries it as window 3.
     */
    private void getData(int month) {
        String monthStart = TimerUtil.getSomeoneStarMonthStr(month);;
        String monthend = TimerUtil.getSomeoneEndMonthStr(month);
        getAgentCount(monthStart,monthend,3);
    }
}
