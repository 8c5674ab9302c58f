/*
 * Runs a distribution dashboard screen with three tabs: a paged list of recommended users, a paged
 * list of orders, and a wallet panel that shows a balance. A tab click, a date pick or an
 * order-type toggle changes currentTab, year, month or type and then calls autoRefresh. The
 * refresh layout's onRefresh and onLoadMore handlers set pageNo and call apiData, which requests
 * the current tab's list together with the balance. Each list response replaces or appends rows,
 * fills that adapter's header labels, and attaches that adapter to the one shared RecyclerView.
 * The adapters must exist before initEmptyView builds their headers, because every response writes
 * into those header TextViews.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.FenOrderM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.RecommendUserM;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.dialog.FCGzhDialog;
import com.welvano.wxapi.WxApi;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分销后台
 */
public class FenShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivHead;
    @BindView(R.id.end_time)
    TextView tvEndTime;
    @BindView(R.id.start_time)
    TextView tvStartTime;
    @BindView(R.id.user_phone)
    TextView tvPhone;
    @BindView(R.id.s_day)
    TextView tvSDay;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_qb)
    LinearLayout llQb;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ye)
    TextView tvYe;

    /**
     * These views belong to the inflated adapter headers, not the activity layout, so ButterKnife
     * never binds them; they stay null until initEmptyView runs.
     */
    TextView tvUsTime, tvUsMonth, tvUsTotal;
    TextView tvOdTime, tvOdType, tvOdMonthIn, tvOdTotalIn, tvOdMonthNum, tvOdTotalNum, tvOdMonthLs, tvOdTotalLs;

    Unbinder unbinder;
    View view;
    List<RecommendUserM.Detail> mUserList = new ArrayList<>();
    List<FenOrderM.Detail> mOrderList = new ArrayList<>();
    /**
     * 0 is the users tab, 1 the orders tab, 2 the wallet tab; apiData requests orders for any
     * value other than 0.
     */
    private int currentTab = 0;
    /**
     * One page counter is shared by both lists; every refresh resets it to 1, including the
     * refresh that a tab switch triggers.
     */
    private int pageNo = 1;
    /**
     * The year and month defaults are overwritten with the current date in initEmptyView before
     * the first request; both list requests send the same pair.
     */
    private int year = 2024;
    private int month = 9;
    /**
     * Either 1 or 2, toggled by the orders header; only the orders request sends it, and it is
     * copied into ordersAdapter so rows can show or hide the distributor line.
     */
    private int type = 1;
    /**
     * Null when the starting intent carries no userData; in that case the profile block stays
     * unfilled and the hb_gzh click does nothing.
     */
    private UserMagM.ResultObjBean userData = null;
    private UsersAdapter usersAdapter;
    private OrdersAdapter ordersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxiao);
        unbinder = ButterKnife.bind(this);
        // Must run before initUserData, which reads the userData field that this call sets.
        handleIntent();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("报表详情");
        ivBack.setOnClickListener(v -> finish());

        ivKefu.setVisibility(View.VISIBLE);
        ivKefu.setOnClickListener(v -> jumpKf());

        // Both adapters are created once and kept; the RecyclerView shows whichever one a response
        // attached last.
        usersAdapter = new UsersAdapter(R.layout.item_fc_user, mUserList);
        ordersAdapter = new OrdersAdapter(R.layout.item_fc_order, mOrderList);
        ordersAdapter.setOrderType(type);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(usersAdapter);
        // Needs both adapters already built, and sets year and month to today so the first apiData
        // call asks for the current month.
        initEmptyView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back if the request fails on
                // the network, so a failed load-more asks for that page again.
                FenShopActivity.this.pageNo++;
                FenShopActivity.this.apiData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response replace the rows instead of appending
                // them.
                FenShopActivity.this.pageNo = 1;
                FenShopActivity.this.apiData();
            }
        });
        initUserData();
        // The first load runs directly rather than through autoRefresh; currentTab is still 0, so
        // it fetches users and the balance.
        apiData();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        userData = (UserMagM.ResultObjBean) intent.getSerializableExtra("userData");
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("分销后台", true);
    }

    private void jumpKf() {
        IWXAPI wXAPI = WxApi.get();
        int wXAppSupportAPI = wXAPI.getWXAppSupportAPI();
        // The customer-service request is sent only when the installed WeChat reports at least
        // this support level; below it the tap has no effect.
        if (wXAppSupportAPI >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();//打开微信客服的参数
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            wXAPI.sendReq(req);
        }
    }


    @OnClick({R.id.ll_user, R.id.ll_dd, R.id.ll_tab_qb, R.id.rl_bb_1, R.id.rl_bb_2, R.id.rl_ye_1, R.id.hb_gzh})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.hb_gzh:
                // Without userData there is no image URL to show, so no dialog opens.
                if (userData == null) {
                    break;
                }
                FCGzhDialog cDialog = new FCGzhDialog(this);
                // The dialog is shown first and only then given its URL.
                cDialog.show();
                cDialog.setUrl(userData.getRatedImagesUrl());
                break;
            case R.id.ll_user: //点击用户
                // The adapter is not swapped here; the swap happens in the response's doWork, so
                // the previous tab's rows stay on screen until the first page for this tab arrives
                // with code "000".
                currentTab = 0;
                llQb.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_dd: //点击订单
                currentTab = 1;
                llQb.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_tab_qb: //点击钱包
                // No request is made for the wallet tab; the balance shown is the one from the
                // last apiData call.
                currentTab = 2;
                refreshLayout.setVisibility(View.GONE);
                llQb.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_bb_1:
                intent = new Intent(this, FCFromListActivity.class);
                // The report list screen receives type 1 here and type 2 for rl_bb_2.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_bb_2:
                intent = new Intent(this, FCFromListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_ye_1:
                // Reads the saved login flag and opens the balance screen only when it is true;
                // otherwise the tap does nothing.
                boolean isLogin = PreferencesUtils.getBoolean(ReflectionUtils.getActivity(), "isLogin", false);
                if (!isLogin) {
                    return;
                }
                goToActivity(MyBanlanceActivity.class);
                break;
        }
    }

    /**
     * Every refresh and load-more makes two calls: one for the active list and one for the
     * balance.
     */
    private void apiData() {
        if (currentTab == 0) {
            getRecommendUser();
        } else {
            getOrdersData();
        }
        getMyBalance();
    }

    private void getRecommendUser() {
        // Sends the stored login id and ticket as headers and as form fields, with a fixed page
        // size of 20 and the shared pageNo, year and month.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/spread/getMySpreadDetails", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("pageNo", pageNo)
                .add("pageSize", "20")
                .add("year", year)
                .add("month", month);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, RecommendUserM.class) {
            @Override
            public void doWork(Object object, String resultCode) {
                RecommendUserM uData = (RecommendUserM) object;
                // Only result code "000" changes the list; any other code leaves the rows as they
                // were, and onFinally shows the server message when the code is "-1".
                if (uData.getResultCode().equals("000")) {
                    // Page 1, reached by a refresh, a tab switch or a date change, replaces the
                    // rows; any later page appends them.
                    if (pageNo == 1) {
                        usersAdapter.setNewData(uData.getResultObj().getMySpreadDetails());
                    } else {
                        usersAdapter.addData(uData.getResultObj().getMySpreadDetails());
                    }
                    tvUsMonth.setText(String.format("当月用户人数：%d人", uData.getResultObj().getCount()));
                    tvUsTotal.setText(String.format("用户总人数：%d人", uData.getResultObj().getZcount()));
                    // Attaching the adapter here is what moves the shared RecyclerView to the
                    // users list after a tab switch.
                    recyclerview.setAdapter(usersAdapter);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String returnMsg) {
                super.onFinally(jsonObject, resultCode, returnMsg);
                if (resultCode.equals("-1")) {
                    FenShopActivity.this.showToast(returnMsg);
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                FenShopActivity.this.showToast("网络君去寻找诗和远方了");
                // Example: a load-more that fails at pageNo 3 sets it back to 2, so the next
                // load-more asks for page 3 again; page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }, false);
    }

    private void getOrdersData() {
        // Same request as the users list, plus the type field that selects first-level or
        // second-level orders.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/spread/getMySpreadDetailsOrder", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("pageNo", pageNo)
                .add("pageSize", "20")
                .add("year", year)
                .add("month", month)
                .add("type", type);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, FenOrderM.class) {
            @Override
            public void doWork(Object object, String resultCode) {
                FenOrderM uData = (FenOrderM) object;
                if (uData.getResultCode().equals("000")) {
                    FenOrderM.ResultObjBean bean = uData.getResultObj();
                    if (pageNo == 1) {
                        ordersAdapter.setNewData(bean.getMySpreadDetails());
                    } else {
                        ordersAdapter.addData(bean.getMySpreadDetails());
                    }
                    // The Dcount figures fill the month labels and the Zcount figures fill the
                    // total labels for income, order count and turnover.
                    tvOdMonthIn.setText("当月收益：" + bean.getDcount().getSysum() + "元");
                    tvOdTotalIn.setText("总收益：" + bean.getZcount().getSysum() + "元");
                    tvOdMonthNum.setText("当月订单：" + bean.getDcount().getCount() + "单");
                    tvOdTotalNum.setText("总订单：" + bean.getZcount().getCount() + "单");
                    tvOdMonthLs.setText("当月流水：" + bean.getDcount().getLssum() + "元");
                    tvOdTotalLs.setText("总流水：" + bean.getZcount().getLssum() + "元");
                    recyclerview.setAdapter(ordersAdapter);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String returnMsg) {
                super.onFinally(jsonObject, resultCode, returnMsg);
                if (resultCode.equals("-1")) {
                    FenShopActivity.this.showToast(returnMsg);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                FenShopActivity.this.showToast("网络君去寻找诗和远方了");
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }, true);
    }


    private void initEmptyView() {
        // Each adapter gets its own inflated empty view, since an Android View can belong to only
        // one parent at a time.
        View viewEmpty = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = viewEmpty.findViewById(R.id.textView);
        textView.setText("暂无数据");
        usersAdapter.setEmptyView(viewEmpty);

        View viewEmpty2 = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView2 = viewEmpty2.findViewById(R.id.textView);
        textView2.setText("暂无数据");
        ordersAdapter.setEmptyView(viewEmpty2);

        View header = View.inflate(this, R.layout.view_header_fen_us, null);
        tvUsTime = header.findViewById(R.id.tv_us_time);
        tvUsMonth = header.findViewById(R.id.tv_us_month);
        tvUsTotal = header.findViewById(R.id.tv_us_total);
        usersAdapter.setHeaderView(header);
        // Keeps the header visible when the list is empty, so the date label and the totals stay
        // on screen even with no rows.
        usersAdapter.setHeaderAndEmpty(true);
        tvUsTime.setOnClickListener(v -> {
            usTimePicker();
        });

        View header2 = View.inflate(this, R.layout.view_header_fen_order, null);
        tvOdTime = header2.findViewById(R.id.tv_time);
        tvOdMonthIn = header2.findViewById(R.id.tv_month_in);
        tvOdTotalIn = header2.findViewById(R.id.tv_total_in);
        tvOdMonthNum = header2.findViewById(R.id.tv_month_num);
        tvOdTotalNum = header2.findViewById(R.id.tv_total_num);
        tvOdMonthLs = header2.findViewById(R.id.tv_month_ls);
        tvOdTotalLs = header2.findViewById(R.id.tv_total_ls);
        tvOdType = header2.findViewById(R.id.tv_type);
        ordersAdapter.setHeaderView(header2);
        ordersAdapter.setHeaderAndEmpty(true);
        // Both headers open the same picker; its callback updates both header labels.
        tvOdTime.setOnClickListener(v -> {
            usTimePicker();
        });
        tvOdType.setOnClickListener(v -> {
            // The toggle flips between the two values: type 1 becomes 2 with its label, and any
            // other value becomes 1.
            if (type == 1) {
                type = 2;
                tvOdType.setText("二级订单");
            } else {
                type = 1;
                tvOdType.setText("一级订单");
            }
            // The adapter's type is updated before the refresh, so the rows bound from the new
            // response show the distributor line for type 2 and hide it for type 1.
            ordersAdapter.setOrderType(type);
            refreshLayout.autoRefresh();
        });
        // Only the users header label is filled from today's date here; the orders header label
        // keeps its layout text until a date is picked.
        Date date = new Date();
        year = CommonUtil.transferDataToYear(date);
        month = CommonUtil.transferDataToMonth(date);
        tvUsTime.setText(year + "-" + month);
    }

    private void initUserData() {
        if (userData == null) {
            return;
        }
        // The placeholder image shows while Glide loads the head image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.mine_touxiang);
        Glide.with(baseContent)
                .load(userData.getHeadimg() + "?imageView2/0/w/200/h/200")
                .apply(requestOptions)
                .into(ivHead);

        tvStartTime.setText(userData.getAssStartTime());
        tvEndTime.setText(userData.getAssEndTime());
        tvPhone.setText(userData.getPhone());

        long currentTimeMillis = System.currentTimeMillis();
        // Subtracts the current time from the parsed end time, then integer division truncates to
        // whole days. Example: 2.5 days ahead is 216,000,000 ms, which becomes 216,000 s, 3,600
        // min and 60 h, giving 2 days. An end time already in the past gives a negative count.
        long l = TimeUtils.string2Millis(userData.getAssEndTime(), "yyyy-MM-dd HH:mm:ss") - currentTimeMillis;
        //转换成天数
        l = l / 1000 / 60 / 60 / 24;
        tvSDay.setText(l + "");
    }

    private void getMyBalance() {
        // The wait dialog opens for each balance call and closes on completion or on error, so a
        // failed call does not leave it showing.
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
                        // Only onNext writes the balance; when the call fails, the label keeps its
                        // previous value.
                        tvYe.setText(myBalanceM.getResultObj().getBalance() + "元");
                    }
                }));
    }

    private void usTimePicker() {
        Calendar selectedDate;
        Calendar startDate;
        Calendar endDate;
        //时间设置
        Date cDate = new Date();
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        int y = CommonUtil.transferDataToYear(cDate);
        int d = CommonUtil.transferDataToDay(cDate);
        int h = CommonUtil.transferDataToHour(cDate);
        int m = CommonUtil.transferDataToMinute(cDate);
        // Calendar months start at 0, so the range opens in January 2024 on today's day, hour and
        // minute and closes in January ten years later. Example: on the 15th at 14:30 the range
        // runs from 15 January 2024 14:30.
        startDate.set(2024, 0, d, h, m);
        endDate.set(y + 10, 0, d, h, m);

        // The picker always opens on today's date, not on the year and month chosen before.
        selectedDate.setTime(cDate);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                year = CommonUtil.transferDataToYear(date);
                month = CommonUtil.transferDataToMonth(date);
                // The picked year and month are stored for both tabs, and both header labels are
                // updated to show them.
                tvUsTime.setText(year + "-" + month);
                tvOdTime.setText(year + "-" + month);
                refreshLayout.autoRefresh();
            }
        });
        pvTime.setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
        // A new picker is built on every tap; no picker is kept between taps.
        TimePickerView build = pvTime.build();
        build.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings created in onCreate.
        unbinder.unbind();
    }

    /**
     * Binds one order row from a FenOrderM.Detail; the distributor line depends on orderType,
     * which the activity sets before each refresh.
     */
    static class OrdersAdapter extends BaseQuickAdapter<FenOrderM.Detail, BaseViewHolder> {

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        /**
         * Read when each row is bound, so a change affects only rows bound after it, which is why
         * the activity refreshes right after setting it.
         */
        private int orderType = 1;

        public OrdersAdapter(int layoutResId, List<FenOrderM.Detail> data) {
            super(layoutResId, data);
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        @Override
        protected void convert(BaseViewHolder helper, FenOrderM.Detail item) {

            Glide.with(helper.itemView.getContext())
                    .load(item.getImage())
                    .apply(options)
                    .into((RoundedImageView) helper.getView(R.id.iv_avatar));

            helper.setText(R.id.tv_project, "项目：" + item.getProduct_name());//项目
            helper.setText(R.id.tv_money, "¥ " + item.getPaytotal());
            helper.setText(R.id.tv_name, "客户：" + item.getNickname());//客户
            helper.setText(R.id.tv_sf, "师傅：" + item.getJsname());//师傅
            helper.setText(R.id.tv_loc, "服务地址：" + item.getEndplacedetail());
            helper.setText(R.id.tv_time, "预约时间：" + item.getClothes_time());
            helper.setText(R.id.tv_in, "代理收益：" + item.getNumber());
            String distributor = item.getPhone();
            boolean isSecond = false;
            if (orderType == 2) {
                isSecond = true;
            }
            // Visibility is set on every bind because row views are recycled; otherwise a row
            // bound under type 2 could keep showing its distributor line under type 1.
            helper.setGone(R.id.tv_distributor, isSecond);
            if (isSecond) {
                helper.setText(R.id.tv_distributor, "分销商：" + distributor);//分销商
            }
        }
    }


    /**
     * Binds one recommended-user row from a RecommendUserM.Detail: avatar with placeholder, name,
     * phone, creation date, referral count, income and last position.
     */
    static class UsersAdapter extends BaseQuickAdapter<RecommendUserM.Detail, BaseViewHolder> {

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);

        public UsersAdapter(int layoutResId, List<RecommendUserM.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendUserM.Detail item) {

            Glide.with(helper.itemView.getContext())
                    .load(item.getHeadimg())
                    .apply(options)
                    .into((RoundedImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_phone, item.getPhone());

            helper.setText(R.id.tv_time, item.getCreate_date());
            helper.setText(R.id.tv_num, "推广人数：" + item.getSpreadusers() + "人");

            // An empty income string is replaced with "0.00" in the item itself, so the change
            // stays in the adapter's data and applies again on later rebinds.
            if ("".equals(item.getIncome())) {
                item.setIncome("0.00");
            }
            helper.setText(R.id.tv_sy, "二级收益：" + item.getIncome() + "元");
            helper.setText(R.id.tv_pos, item.getLastposition());
        }
    }
}
