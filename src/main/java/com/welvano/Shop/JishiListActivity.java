/*
 * Shows a paged, pull-to-refresh list of technicians fetched from the server, in one of two modes
 * chosen by the "from" extra. In the normal mode the list is filtered and sorted by the drop-down
 * bar and the filter fields, and tapping a row opens that technician's detail screen. In the
 * order-change mode the list is centred on the order's coordinates with the filter bar hidden;
 * tapping a row estimates travel cost from a route lookup, asks for confirmation, then reassigns
 * the order. Every request goes through fetchJishiNeed, which reads the shared pageNo and filter
 * fields, and each subscription is added to mCompositeSubscription.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.JishiAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Model.AllModel;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.LocationInfo;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.RouteInfo;
import com.welvano.Model.SelEvent;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.View.expandTableView.view.ViewEnd;
import com.welvano.View.expandTableView.view.ViewRight;
import com.welvano.api.RetrofitHelper;
import com.welvano.custom.GaodeLbsLayerImpl;
import com.welvano.interfaces.ILbsLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JishiListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Current page for paging; load-more raises it, pull-to-refresh and filter changes reset it to
     * 1.
     */
    int pageNo = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView ivRight;
    private JishiAdapter jishiAdapter;
    private Intent intent;
    /**
     * Backing list for the adapter; a refresh replaces this reference with the server's list and a
     * load-more appends to whichever list it then holds.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private String citycode = "";
    private String projectid = "";
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    /**
     * Arrow state for iv1 to iv4; setImageShow keeps at most one of them true.
     */
    private boolean one = false, two = false, three = false, four = false;
    /**
     * Filter values sent by fetchJishiNeed in the normal mode; they are set together by the
     * ViewEnd button listener or by onEvent, and each change is followed by a page-1 fetch.
     */
    private int selType = 0;
    private String paixusel = "";
    private String shaixuanselforservice = "";
    private String shaixuanselfordistance = "";
    /**
     * -1 is the unset value; it is sent as the string "-1".
     */
    private Integer shaixuanselforsex = -1;
    private Integer shaixuanselfortype = -1;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;
    private ViewRight viewRight;
    private ViewEnd viewEnd;
    /**
     * Drop-down panels in tab order: viewRight at index 0, viewEnd at index 1; getPositon relies
     * on this order to find a tab title.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    @BindView(R.id.filter_bar)
    FrameLayout filterBar;

    /**
     * Order context read from the intent; orderLat and orderLng stay strings and are parsed only
     * in getNewJishiLf, so they must hold numbers when a row is tapped in order-change mode.
     */
    private String orderid;
    private String orderLat;
    private String orderLng;
    private String from;

    /**
     * Opens the list with no extras and with CLEAR_TOP, so "from" is null and the normal mode is
     * used.
     */
    public static void start(Context context) {
        start(context, null, true);
    }

    /**
     * SINGLE_TOP is always added, and CLEAR_TOP only when clearTop is true; any extras are copied
     * onto the new intent, and they are where the mode and order values come from.
     */
    public static void start(Context context, Intent extras, boolean clearTop) {
        Intent intent = new Intent();
        intent.setClass(context, JishiListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    /**
     * The extras are read before initData, because its first fetch and the mode checks depend on
     * orderid, the coordinates and "from"; initTop runs after it, so the first request is already
     * under way when the filter bar is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_recyclerview);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivRight.setText("筛选");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("技师列表");
        projectid = getIntent().getStringExtra("projectid");
        orderid = getIntent().getStringExtra("orderid");
        orderLat = getIntent().getStringExtra("orderLat");
        orderLng = getIntent().getStringExtra("orderLng");
        from = getIntent().getStringExtra("from");

        initData();
        initTop();
    }

    /**
     * Gives the two tabs their titles, "排序" for viewRight and "筛选" for viewEnd, in the same order
     * as mViewArray.
     */
    private void initVaule() {
        mViewArray.add(viewRight);
        mViewArray.add(viewEnd);
        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("排序");
        mTextArray.add("筛选");
        expandtabView.setValue(mTextArray, mViewArray);

        expandtabView.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onClick(int position) {
                // Tab position 0 maps to iv1, position 1 to iv2, and so on, since setImageShow
                // counts from 1.
                setImageShow(position + 1);
            }
        });
        
        // In the order-change mode the list is fixed to the order's location, so the filter bar is
        // hidden and the filter fields are never sent.
        if (isOrderChangeList()){
            filterBar.setVisibility(View.GONE);
        }
    }

    /**
     * The panels must be built before initVaule, which adds them to mViewArray and hands them to
     * the tab view.
     */
    private void initTop() {
        viewRight = new ViewRight(baseContent);
        viewEnd = new ViewEnd(baseContent);

        initVaule();

        viewEnd.setOnSelectListener(new ViewEnd.OnSelectListener() {

            @Override
            public void getValue(String distance, String showText) {
                onRefresh(viewEnd, showText);
            }
        });


        // Only a confirm with selType 2 does anything: it closes the open panel, copies all six
        // values into the fields and fetches page 1 again as a refresh.
        viewEnd.setOnBtnListener(new ViewEnd.OnBtnListener() {
            @Override
            public void setClickListener(int selType, String paixusel, String shaixuanselfordistance, String shaixuanselforservice, Integer shaixuanselforsex, Integer shaixuanselfortype) {
                if (selType == 2) {
                    expandtabView.onPressBack();
                    JishiListActivity.this.selType = selType;
                    JishiListActivity.this.paixusel = paixusel;
                    JishiListActivity.this.shaixuanselforservice = shaixuanselforservice;
                    JishiListActivity.this.shaixuanselfordistance = shaixuanselfordistance;
                    JishiListActivity.this.shaixuanselforsex = shaixuanselforsex;
                    JishiListActivity.this.shaixuanselfortype = shaixuanselfortype;
                    fetchJishiNeed(1, 1);
                }
            }

        });

    }

    /**
     * Closes the open panel, then renames the tab whose panel is view to showText, unless the view
     * is not a tab or the title already matches.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText)) {
            // Long titles are cut to their first three characters plus an ellipsis; for example
            // "Within 5km" (10 characters) becomes "wit...", while "5km" (3 characters) is kept as
            // it is.
            if (showText.length() > 4) {
                showText = showText.substring(0, 3).toLowerCase() + "...";
            }
            expandtabView.setTitle(showText, position);
        }

    }

    /**
     * Compares by reference, so only the exact panel objects in mViewArray match; returns their
     * index, or -1 when the view is not a tab.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Toggles the arrow of the pressed tab and resets the other three to the down arrow. Pressing
     * id 1 twice shows the pressed arrow, then the down arrow again; ids outside 1 to 4 change
     * nothing.
     */
    private void setImageShow(int id) {
        if (id == 1) {
            if (one) {
                iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
                one = false;
            } else {
                one = true;
                iv1.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            three = false;
            four = false;
        }

        if (id == 2) {
            if (two) {
                iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
                two = false;
            } else {
                two = true;
                iv2.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            one = false;
            three = false;
            four = false;
        }

        if (id == 3) {
            if (three) {
                iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
                three = false;
            } else {
                three = true;
                iv3.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            one = false;
            four = false;
        }
        if (id == 4) {
            if (four) {
                iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
                four = false;
            } else {
                four = true;
                iv4.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            three = false;
            one = false;
        }

    }

    /**
     * Creates the request service and the subscription container before setView, because setView
     * starts the first fetch at once.
     */
    private void initData() {
        retrofitService = RetrofitHelper.getInstance(this).getServer();
        mCompositeSubscription = new CompositeSubscription();
        setView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again if that request
                // fails, so the next load-more asks for the failed page again.
                pageNo++;
                fetchJishiNeed(pageNo, 0);
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchJishiNeed(pageNo, 1);
                refreshLayout.finishRefresh(400);
            }
        });
    }

    /**
     * A result for request code 1 with RESULT_OK rebuilds the service, the subscription container
     * and the adapter, and reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                initData();
            }
        }
    }

    /**
     * Only the back button is handled; it closes this screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    /**
     * Builds a vertical list whose adapter starts with jishiData in mode 1, then resets pageNo and
     * fetches page 1 as a refresh.
     */
    @Override
    public void setView() {
        super.setView();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        jishiAdapter = new JishiAdapter(baseContent, jishiData, 1);
        recyclerView.setAdapter(jishiAdapter);
        pageNo = 1;
        fetchJishiNeed(1, 1);
        jishiAdapter.setOnItemClickListener(new JishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<RiderLevelData.ResultObjBean.JishiBean> riderList, int position) {
                // In the order-change mode a tap starts the route-cost dialog and the
                // reassignment; otherwise it opens the detail screen with issel 0, istoorder 1 and
                // the row's distance.
                if (isOrderChangeList()) {
                    getNewJishiLf(riderList.get(position));
                } else {
                    startActivity(new Intent(JishiListActivity.this, JishiinfoActivity.class)
                            .putExtra("jishiid", riderList.get(position).getLoginid())
                            .putExtra("issel", 0)
                            .putExtra("projectid", projectid)
                            .putExtra("istoorder", 1)
                            .putExtra("distance", riderList.get(position).getDistance())


                    );
                }

            }
        });
        // Load-more asks for the next page and appends it, while refresh asks for page 1 and
        // replaces the list; both stop the spinner after 400 ms, whether or not the request has
        // finished.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                fetchJishiNeed(pageNo, 0);
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchJishiNeed(pageNo, 1);
                refreshLayout.finishRefresh(400);
            }
        });
    }

    /**
     * 获取技师列表信息
     *
     * @param pageno 页码
     * @param type   1 刷新 0 加载
     */
    public void fetchJishiNeed(int pageno, final int type) {
        // Nothing is requested until a longitude is known, so the list stays as it is when no
        // location is available.
        if (!CommonUtil.isEmpty(Constans.lng)) {
            citycode = CommonUtil.getCityCode(Constans.city, this);
            if (type == 1) {
                // A refresh always asks for page 1, even if the caller passed another page.
                pageno = 1;
            }
            Observable<RiderLevelData> observable;
            // The order-change mode sends only the order's coordinates, the page and the orderid;
            // none of the filter fields are sent.
            if (isOrderChangeList()) {
                Map<String, String> params = new HashMap<>();
                params.put("longitude", orderLng);
                params.put("latitude", orderLat);
                params.put("pageNo", pageno + "");
                params.put("pageSize", "10");
                params.put("orderid", orderid);
                observable = retrofitService.findSkillRiderList(CommonUtil.getHeardsMap(this), params);
            } else {
                // A location or city picked by the user wins over the current one whenever it is
                // non-empty.
                String longitude = Constans.sellng.isEmpty() ? Constans.lng : Constans.sellng;
                String latitude = Constans.sellat.isEmpty() ? Constans.lat : Constans.sellat;
                String citycodethis = Constans.selcitycode.isEmpty() ? citycode : Constans.selcitycode;
                String checkedcitycode = Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode;

                Map<String, String> params = new HashMap<>();
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                params.put("pageNo", pageno + "");
                params.put("pageSize", "10");
                params.put("citycode", citycodethis);
                params.put("checkedcitycode", checkedcitycode);
                // The chosen district code is sent under three keys.
                params.put("districtcode", checkedcitycode);
                params.put("checkddistrictcode", checkedcitycode);
                params.put("selType", selType + "");
                params.put("paixusel", paixusel);
                params.put("shaixuanservice", shaixuanselforservice);
                params.put("shaixuandistance", shaixuanselfordistance);
                params.put("shaixuansex", shaixuanselforsex + "");
                // A missing projectid is sent as an empty string.
                params.put("projectid", projectid == null ? "" : projectid);
                params.put("istuijian", "0");
                observable = retrofitService.getJishiList(CommonUtil.getHeardsMap(this), params);
            }

            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so the adapter is updated on the UI thread.
            mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RiderLevelData>() {
                        @Override
                        public void onCompleted() {
                            Log.i("jishifragments", "onCompleted: " + type);

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("jishifragments", "onError: " + e);
                            e.printStackTrace();
                            // Only a failed load-more lowers the page again. For example, if the
                            // request for page 3 fails, pageNo goes back to 2; a failed refresh
                            // leaves pageNo at 1.
                            if (type != 1 && pageNo > 1) {
                                pageNo--;
                            }
                        }

                        @Override
                        public void onNext(RiderLevelData allModel) {
                            Log.i("jishifragments", "onNext: " + allModel);

                            if (type == 1) {
                                // A refresh replaces the list with the page-1 response, and a
                                // load-more appends the new rows to it.
                                jishiData = allModel.getResultObj().getJishis();
                            } else {
                                jishiData.addAll(allModel.getResultObj().getJishis());
                            }
                            // Errors do not touch the list, so on failure the list keeps its old
                            // content.
                            jishiAdapter.updateData(jishiData, 1);
                        }
                    }));
        }
    }


    /**
     * Posts the chosen rider's login id with the orderid. Any response opens the detail screen
     * with the orderid added to the usual extras; the response body is not read, and errors are
     * only logged.
     */
    private void setOrderRider(String loginid, String distance) {
        Map<String, String> params = new HashMap<>();
        params.put("riderloginid", loginid);
        params.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.setOrderRider(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommitNeedM>() {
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

                        startActivity(new Intent(JishiListActivity.this, JishiinfoActivity.class)
                                .putExtra("jishiid", loginid)
                                .putExtra("issel", 0)
                                .putExtra("orderid", orderid)
                                .putExtra("projectid", projectid)
                                .putExtra("istoorder", 1)
                                .putExtra("distance", distance));

                    }
                }));
    }

    /**
     * Looks up a driving route from the order's location to the technician's location; the parsed
     * strings throw if a coordinate is null or not a number.
     */
    private void getNewJishiLf(RiderLevelData.ResultObjBean.JishiBean bean) {
        String lat = bean.getLatitude();
        String lng = bean.getLongitude();
        new GaodeLbsLayerImpl(this).driverRoute(new LocationInfo(Double.valueOf(orderLat), Double.valueOf(orderLng)),
                new LocationInfo(Double.valueOf(lat), Double.valueOf(lng))
                , R.color.almondColor, new ILbsLayer.OnRouteCompleteListener() {
                    @Override
                    public void onComplete(RouteInfo routeInfo) {


                        // The estimated cost is the route's taxi cost doubled and formatted to two
                        // decimals; for example, a taxi cost of 12.5 becomes 25.0 and then
                        // "25.00".
                        Float allCost = routeInfo.getTaxiCost() * 2.0F;
                        DecimalFormat df = new DecimalFormat(".00");
                        String cost = df.format(allCost);

                        final BounceTopEnter mBasIn = new BounceTopEnter();

                        final NormalDialog dialog = new NormalDialog(baseContent);
                        dialog.isTitleShow(false)
                                .content("新换技师路费约" + cost + "元，技师到达后" + "根据出行费凭证多退少补")
                                .contentGravity(Gravity.CENTER)
                                .showAnim(mBasIn)
                                .show();


                        // The first button only closes the dialog; the second sends the
                        // reassignment with the same formatted cost string, so the price shown is
                        // the price sent.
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
                                        changeOrderJishi(bean, cost);
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the technician's recipient login id and phone, the orderid and the cost as sendprice.
     */
    private void changeOrderJishi(RiderLevelData.ResultObjBean.JishiBean bean, String cost) {
        Map<String, String> params = new HashMap<>();
        params.put("riderId", bean.getRecipientloginid());
        params.put("orderid", orderid);
        params.put("sendprice", cost);
        params.put("phone", bean.getRecipientphone());

        mCompositeSubscription.add(retrofitService.changeOrderJishi(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AllModel model) {
                        // Result code "000" opens the order detail screen for this orderid and
                        // closes the list; any other code shows the server's message, and a failed
                        // request changes nothing.
                        if (model.getResultCode().equals("000")) {
                            Intent intent = new Intent();
                            intent.setClass(baseContent, Order_Jishi_detail_Activity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                }));
    }

    // 从订单更换技师进入时为 true
    private boolean isOrderChangeList() {
        // The order-change mode depends on this exact value; any other value, or none, selects the
        // normal mode.
        return "OrderChangeJS".equals(from);
    }


    /**
     * When a SelEvent arrives on the main thread, it replaces the type, sort, distance and service
     * filters and reloads page 1 as a refresh; the sex and type fields keep their current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelEvent event) {
        selType = event.getSelType();
        paixusel = event.getPaixusel();
        shaixuanselfordistance = event.getShaixuanselfordistance();
        shaixuanselforservice = event.getShaixuanselforservice();
        fetchJishiNeed(1, 1);
    }
}
