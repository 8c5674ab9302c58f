/*
 * Shows one period's paged order list from getDailiOrderPage in a pull-to-refresh list. The period
 * comes from the arguments: onCreate turns the month number into start and end strings, and every
 * request sends those with the order type and the current page. A reload to page 1 happens on
 * resume, when the fragment is shown again, on pull-to-refresh and on each DailiTime event it
 * receives, while pulling up fetches the next page. Both pull actions first check the stored
 * isLogin flag and show a login dialog instead when it is false. Each response either replaces or
 * extends mDataList, which is then handed to the adapter.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.bean.DailiOrderListM;
import com.welvano.Order.adapter.OrderHall_Daili_Adapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.custompicker.bean.DailiTime;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DailiFargment extends BaseFragment {
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * 加载更多
     */
    private static final int LoadMore = 0;
    /**
     * 刷新
     */
    private static final int Refresh = 1;
    Unbinder unbinder;
    /**
     * Root view kept across onCreateView calls: once set, later calls return it as is and skip the
     * whole setup, so the dialog, adapter and listeners are built once per fragment instance.
     */
    View view;


    private NormalDialog dialog;
    private String orderid = "";
    private String orderstatus;
    private String orderStutes;
    private String isbuyer;


    private OrderHall_Daili_Adapter orderDailiAdapter;
    /**
     * Page requested next, starting at 1; load-more increments it before the request and onError
     * steps it back, and every reload resets it to 1.
     */
    private int pageNum = 1;
    /**
     * List shown by the adapter; a refresh may replace this reference with the response's list, so
     * the current value is what gets passed to updateData.
     */
    private ArrayList<DailiOrderListM.ResultObjBean> mDataList = new ArrayList<>();


    /**
     * Defaults hold when no arguments are given: month "1" (not parsed in that case), type "0",
     * and empty start and end strings sent as they are.
     */
    private String month = "1";
    private String type = "0";
    private String starttime = "";
    private String endtime = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible reloads; hiding sends no request.
        if (!hidden) {
            pageNum = 1;
            getOrderHomePage(starttime, endtime, type, Refresh);
        }

    }

    private static final String ARG_PARAM1 = "时间";
    private static final String ARG_PARAM2 = "类型";

    /**
     * Stores the month number and order type; onCreate reads them back under the same keys, and
     * the month must be an integer string or parseInt throws.
     */
    public static DailiFargment newInstance(String param1, String param2) {
        DailiFargment fargment = new DailiFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fargment.setArguments(args);
        return fargment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
        // Without arguments the fragment keeps the defaults and is never registered on EventBus,
        // so it gets no DailiTime events; the isRegistered check in onDestroy covers that case.
        if (getArguments() != null) {
            month = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
            // Both range ends derive from the same month number, so that value fixes the request
            // window for the life of this instance.
            starttime = TimerUtil.getSomeoneStarMonthStr(Integer.parseInt(month));
            endtime = TimerUtil.getSomeoneEndMonthStr(Integer.parseInt(month));
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads page 1 as well, so the first display sends this request in addition to
        // the one at the end of onCreateView.
        pageNum = 1;
        getOrderHomePage(starttime, endtime, type, Refresh);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void getOrderHomePage(String starttime, String endtime, String type, int refresh) {
        // Each call makes a fresh service reference and a new CompositeSubscription, replacing the
        // ones held in the fields before.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> paramNew = new HashMap<>();
        paramNew.put("starttime", starttime);
        paramNew.put("endtime", endtime);
        paramNew.put("ordertype", type);
        // pageNum is read at call time, so callers set it before calling; pages hold 10 items
        // each.
        paramNew.put("pageNo", String.valueOf(pageNum));
        paramNew.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.getDailiOrderPage(CommonUtil.getHeardsMap(App.context), paramNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Undo the increment from onLoadMore so the next pull asks for the same
                        // page again; a failed refresh leaves pageNum at 1.
                        if (refresh == LoadMore) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        try {
                            result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when the key is missing, which the
                            // catch below only prints, leaving the list unchanged.
                            String resultObj = jsonObject.getString("resultObj");
                            // An empty resultObj string skips everything, including the adapter
                            // update.
                            if (!"".equals(resultObj)) {
                                DailiOrderListM homePageM = new Gson().fromJson(result, DailiOrderListM.class);
                                if (homePageM.getResultObj() != null) {
                                    ArrayList<DailiOrderListM.ResultObjBean> allPage = homePageM.getResultObj();
                                    // Mode 0 (LoadMore) appends the page; mode 1 (Refresh) swaps
                                    // in the new list, e.g. a page 1 of 10 items replaces 30 items
                                    // already shown.
                                    if (refresh == 0) {
                                        mDataList.addAll(allPage);
                                    } else if (refresh == 1) {
                                        mDataList = allPage;
                                    }
                                } else {
                                    //集合数据没了
                                    if (refresh == 1) {
                                        mDataList.clear();
                                    }
                                }
                                orderDailiAdapter.updateData(mDataList);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            // The dialog is built once and shared by both pull handlers.
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter bas_in = new BounceTopEnter();
            dialog.isTitleShow(true)
                    .btnNum(1)
                    .btnText("去登录")
                    .content("世界很大  上车才能去看看")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(bas_in)
                    .setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // Clears the stored login flag before opening the login screen with
                    // Param.Login set to "2".
                    dialog.dismiss();
                    PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                }
            });
            // Binding must happen before any use of refreshLayout or recyclerView below; the
            // inflated root is also saved into view here.
            unbinder = ButterKnife.bind(this, view = inflater.inflate(R.layout.fragment_second_fargment, container, false));
            orderDailiAdapter = new OrderHall_Daili_Adapter(getActivity(), mDataList);
            // item clicks currently do nothing
            orderDailiAdapter.setOnItemClickListener(new OrderHall_Daili_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<DailiOrderListM.ResultObjBean> mDataList, int position) {
                }
            });
            recyclerView.setAdapter(orderDailiAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // When the stored isLogin flag is false, the page is not advanced and the
                    // dialog is shown.
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        pageNum++;
                        getOrderHomePage(starttime, endtime, type, LoadMore);
                    } else {
                        dialog.show();
                    }
                    // The indicator closes after 400 ms whatever the request result, since the
                    // request callbacks never touch refreshLayout.
                    refreshLayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        pageNum = 1;
                        getOrderHomePage(starttime, endtime, type, Refresh);
                    } else {
                        dialog.show();
                    }

                    refreshLayout.finishRefresh(400);
                }
            });
            // The first load runs without the isLogin check that guards the pull actions.
            getOrderHomePage(starttime, endtime, type, Refresh);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailiTime dailiTime) {
        pageNum = 1;
        getOrderHomePage(starttime, endtime, type, Refresh);
    }
}
