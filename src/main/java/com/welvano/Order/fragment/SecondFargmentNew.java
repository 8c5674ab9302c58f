/*
 * A fragment that shows one paged list of orders for a person type and an order status, loaded
 * from the server through Retrofit and RxJava and displayed by OrderHall_Buy_Adapter_New. The two
 * strings given to newInstance are read in onCreate and sent with every list request. pageNum is
 * shared state: refresh paths set it to 1 and load-more raises it before getOrderHomePage runs,
 * and the reply then replaces or extends mDataList. The view is built once and reused, and item
 * taps lead to delete, refund or detail screens. EventBus events with certain codes reload page 1,
 * and onDestroy removes the registration.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.OrderListM;
import com.welvano.Model.ShopChuLiDingDanEvent;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.Order.adapter.OrderHall_Buy_Adapter_New;
import com.welvano.R;
import com.welvano.Shop.JishiListFromOrderActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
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

/**
 * 订单大厅
 */
public class SecondFargmentNew extends BaseFragment {

    /**
     * Bundle keys for the two newInstance arguments, read back in onCreate into isbuyer and
     * orderstatus.
     */
    private static final String ARG_PARAM1 = "人员类型";
    private static final String ARG_PARAM2 = "订单状态";

    private String isbuyer;
    private String orderstatus;
    private Intent intent;
    /**
     * Type codes for getOrderHomePage: LoadMore appends the reply to mDataList and Refresh
     * replaces it. Callers passing a literal 1 get Refresh behaviour.
     */
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Cached root view. onCreateView builds it, the adapter and the listeners, and registers with
     * EventBus, only while this is null.
     */
    View view;
    Unbinder unbinder;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private NormalDialog dialog;
    private String orderStutes;
    private OrderHall_Buy_Adapter_New orderHallBuyAdapter;
    private String orderid = "";
    /**
     * One-based page number sent as pageNo, with a fixed page size of 10.
     */
    private int pageNum = 1;
    /**
     * The same list object is handed to the adapter at creation. A Refresh swaps in a new list, so
     * every change is pushed to the adapter through updateData.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList = new ArrayList<>();

    public static SecondFargmentNew newInstance(String param1, String param2) {
        SecondFargmentNew fragment = new SecondFargmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static SecondFargmentNew newInstance(String param1, String param2, String param3) {
        SecondFargmentNew fragment = new SecondFargmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * fragment隐藏显示的监听
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the first page is reloaded and the current
        // list is replaced.
        if (!hidden) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseContent = getActivity();
        // Without arguments, isbuyer and orderstatus stay null and are sent as null in the request
        // map.
        if (getArguments() != null) {
            isbuyer = getArguments().getString(ARG_PARAM1);
            orderstatus = getArguments().getString(ARG_PARAM2);
        }
        Log.i("order_one2", "initBuyOrderFragment: " + Constans.loginid);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from a detail or refund screen shows fresh
        // data. On first display this follows the load already started in onCreateView, so two
        // requests go out.
        pageNum=1;
        getOrderHomePage(isbuyer, orderstatus, 1);

    }

    @Override
    public void onDestroy() {
        // Registration happens only when the view is first built, so this check covers a fragment
        // whose view was never created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Builds the query from the person type, status, the location stored in Constans and the
     * current pageNum. type decides how the reply merges into mDataList. For example, with pageNum
     * 2 and type LoadMore, ten new items are appended to the first ten, giving twenty.
     */
    private void getOrderHomePage(final String isbuyer, String orderstatus1, final int type) {

        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // A fresh CompositeSubscription replaces the field each call. The delete and refund
        // methods do the same, so the field only holds the latest request.
        mCompositeSubscription = new CompositeSubscription();

        Map<String, String> map = new HashMap<>();
        map.put("isbuyer", isbuyer);
        map.put("orderstatus", orderstatus1);
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.getOrderHomePage(CommonUtil.getHeardsMap(App.context), map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Undoes the increment made before a load-more. For example, pageNum 3
                        // goes back to 2, so the next pull asks for page 3 again. A failed refresh
                        // leaves the list untouched.
                        if (type == LoadMore) {
                            pageNum--;
                        }


                    }


                    @Override
                    public void onNext(ResponseBody loginResultMBaseResultM) {
                        try {
                            // The body can be read only once, so the string is kept and reused
                            // both for the check and for Gson.
                            String s1 = loginResultMBaseResultM.string();
                            JSONObject jsonObject = new JSONObject(s1);
                            Log.i("secondfragment_dingdan", "onNext: " + jsonObject.getString("resultObj"));

                            // An empty string or "{}" in resultObj means no data. The list is
                            // hidden only when this happens on page 1.
                            if (!"".equals(jsonObject.getString("resultObj")) && !"{}".equals(jsonObject.getString("resultObj"))) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();
                                OrderListM orderListM = gson.fromJson(s1, OrderListM.class);
                                // A missing order array clears the list on refresh but keeps
                                // existing items on load-more.
                                if (orderListM.getResultObj().getOrderhomepage() != null) {
                                    ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> orderhomepage = orderListM.getResultObj().getOrderhomepage();

                                    if (type == LoadMore) {
                                        mDataList.addAll(orderhomepage);
                                    } else if (type == Refresh) {
                                        // The parsed list itself becomes mDataList, so later
                                        // removals act on the Gson list.
                                        mDataList = orderhomepage;
                                    }
                                } else {
                                    if (type == Refresh) {
                                        mDataList.clear();
                                    }
                                }
                                // The adapter is only refreshed for person type "1", the same case
                                // in which it is attached to the RecyclerView.
                                if ("1".equals(isbuyer)) {
                                    orderHallBuyAdapter.updateData(mDataList);
                                }
                            } else {
                                Log.i("secondfragment_dingdan", "onNext: " + pageNum);
                                // An empty later page leaves the shown items in place. pageNum is
                                // not lowered here, so the next load-more asks for the page after
                                // it.
                                if (pageNum == 1) {
                                    refreshLayout.setVisibility(View.GONE);
                                }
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
        // The whole setup runs only on the first call. Later calls return the cached view with its
        // listeners and adapter intact.
        if (view == null) {
            // A non-cancelable login prompt, shown by refresh or load-more when the stored
            // "isLogin" flag is false. Its button clears the flag and opens LoginActivity with
            // Param.Login set to "2".
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter mBasIn = new BounceTopEnter();
            dialog.isTitleShow(true).btnNum(1).btnText("去登录").content("世界很大  上车才能去看看").contentGravity(Gravity.CENTER).showAnim(mBasIn)
                    .setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                }
            });
            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            //绑定初始化view
            unbinder = ButterKnife.bind(this, view);
            // The adapter starts with a reference to mDataList, which is still empty at this
            // point.
            orderHallBuyAdapter = new OrderHall_Buy_Adapter_New(getActivity(), mDataList);
            orderHallBuyAdapter.setOnItemClickListener(new OrderHall_Buy_Adapter_New.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> list, final int position, int type) {
                    String type1 = list.get(position).getType();
                    String isrider1 = list.get(position).getIsrider();
                    if (list.get(position).getIsfrozen() == 1) {
                        showToast("该订单异常，详情请联系客服");
                    } else if (type == 2) {
                        hanDeleteOrder(list.get(position).getOrderid(), position);
                    } else if (type == 10) {
                        //申请退款并从列表移除
                        cancelNeedOrderRiderAf(list.get(position).getOrderid(),
                                list.get(position).getTopay(), "订单到期无人抢单，申请退款");
                        // The row is removed as soon as the refund request is sent, before any
                        // reply arrives. A failed refund therefore still disappears until the next
                        // refresh.
                        mDataList.remove(position);
                        orderHallBuyAdapter.updateData(mDataList);

                    } else if (type == 20) {
                        BounceTopEnter mBasIn = new BounceTopEnter();
                        final NormalDialog dialog = new NormalDialog(baseContent);
                        dialog.isTitleShow(false)//
                                .content("确认这个订单申请退款? ")//
                                .contentGravity(Gravity.CENTER)
                                .showAnim(mBasIn)//
                                .show();
                        // The first listener only closes the dialog. The second closes it and
                        // sends the refund request for the tapped order.
                        dialog.setOnBtnClickL(
                                () -> {
                                    dialog.dismiss();
                                },
                                () -> {
                                    dialog.dismiss();
                                    tuiKuanOrder(list.get(position).getOrderid());
                                });
                    } else {
                        Log.i("secondfragments", list.toString());
                        if (list.get(position).getStatus().equals("4")) {
                            intent = new Intent();
                            intent.putExtra("orderid", list.get(position).getOrderid());
                            intent.setClass(baseContent, JishiListFromOrderActivity.class);
                            // The order's second coordinate pair is stored in the static Constans
                            // fields just before the screen is started.
                            Constans.orderlatitude = list.get(position).getLat2();
                            Constans.orderlongitude = list.get(position).getLng2();
                            startActivity(intent);
                        } else {
                            goActivity(list, position);

                        }
                    }
                }
            });
            // The adapter is attached only when isbuyer is "1". For any other person type, the
            // RecyclerView shows nothing.
            if ("1".equals(isbuyer)) {
                recyclerView.setAdapter(orderHallBuyAdapter);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);
            //下拉刷新与上拉加载，未登录时弹出登录提示
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                    // Login state is read from preferences on each pull, so a logout elsewhere
                    // takes effect at the next gesture.
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        // Raised before the request. onError lowers it again if the load fails.
                        pageNum++;
                        getOrderHomePage(isbuyer, orderstatus, LoadMore);
                    } else {
                         dialog.show();

                    }

                    // The spinner is closed after 400 ms whether or not the request has finished
                    // or succeeded.
                    refreshLayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        pageNum = 1;
                        getOrderHomePage(isbuyer, orderstatus, Refresh);
                    } else {
                        dialog.show();

                    }
                    refreshLayout.finishRefresh(400);
                }
            });

            // The initial load uses 1, the Refresh code, so it replaces mDataList.
            getOrderHomePage(isbuyer, orderstatus, 1);
            // Registration happens only when the view is first built; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Shows a confirmation dialog. Only the second button sends the delete request, and both
     * buttons close the dialog.
     */
    private void hanDeleteOrder(final String orderid, final int position) {
        BounceTopEnter mBasIn = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(baseContent);
        dialog.isTitleShow(false)//
                .content("是删除此订单?")//
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)//
                .show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),//
                () -> {
                    deleteOrder(orderid, position);
                    dialog.dismiss();

                });
    }

    /**
     * 用户直接删除订单
     *
     * @param orderid 订单id
     */
    private void deleteOrder(final String orderid, final int position) {

        // Sends the delete request. The row at the given position is removed only when resultCode
        // is "000", and a network error shows the exception text in a toast.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();

        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);

        mCompositeSubscription.add(retrofitService.deleteOrderFromUser(CommonUtil.getHeardsMap(App.context),
                map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(App.context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody loginResultMBaseResultM) {
                        try {
                            String s1 = loginResultMBaseResultM.string();
                            JSONObject jsonObject = new JSONObject(s1);

                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                Toast.makeText(App.context, "删除成功", Toast.LENGTH_SHORT).show();
                                // Removal is by the position captured when the row was tapped, not
                                // by order id.
                                mDataList.remove(position);
                                orderHallBuyAdapter.updateData(mDataList);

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
     * 退款
     *
     * @param orderid 得到的订单的id号
     */
    private void tuiKuanOrder(String orderid) {
        // Sends a refund request for the order and shows the server's message in a one-button
        // dialog, whatever the result code. The list itself is not changed here.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();

        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);

        mCompositeSubscription.add(retrofitService.tuiKuanOrderFromUser(CommonUtil.getHeardsMap(App.context), map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(App.context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody loginResultMBaseResultM) {
                        try {

                            String s1 = loginResultMBaseResultM.string();
                            JSONObject jsonObject = new JSONObject(s1);
                            BounceTopEnter mBasIn = new BounceTopEnter();
                            NormalDialog dialog = new NormalDialog(baseContent);
                            // The result dialog can only be closed with its button, so the user
                            // must acknowledge the message.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.isTitleShow(false).content(jsonObject.optString("message")).btnNum(1).btnText("好的").contentGravity(Gravity.CENTER).showAnim(mBasIn)
                                    .show();
                            dialog.setOnBtnClickL(() -> {
                                dialog.dismiss();
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }));
    }

    /**
     * Delivered on the main thread. Code 0 reloads only the status "3" list, code 1 only the
     * status "4" list, and code 2 reloads any list. Each reload restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopChuLiDingDanEvent shopChuLiDingDanEvent) {
        int type = shopChuLiDingDanEvent.getEventCode();

        if (type == 0) {
            // orderstatus must be non-null here, which holds when the fragment was made through
            // newInstance with a status.
            if (orderstatus.equals("3")) {
                pageNum = 1;
                getOrderHomePage(isbuyer, orderstatus, 1);
            }
        }
        if (type == 1) {
            if (orderstatus.equals("4")) {
                pageNum = 1;
                getOrderHomePage(isbuyer, orderstatus, 1);
            }

        }
        if (type == 2) {
            showToast("2");
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);
        }

    }

    /**
     * Opens Order_Jishi_detail_Activity for the tapped order, passing the person type, order id
     * and status as extras.
     */
    public void goActivity(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> list, int position) {

        Intent intent = new Intent();
        intent.putExtra("isnotice", list.get(position).getIsnotice());
        intent.setClass(baseContent, Order_Jishi_detail_Activity.class);
        intent.putExtra("isbuyer", isbuyer);
        intent.putExtra("isnotice", 1);
        intent.putExtra("orderid", list.get(position).getOrderid());
        intent.putExtra("status", list.get(position).getStatus());
        startActivity(intent);
    }


    /**
     * Requests a refund with refundtype "2", empty reason and image, and the item's topay value as
     * the amount. Only a "000" resultCode gives feedback, and other codes are silent.
     */
    private void cancelNeedOrderRiderAf(String orderid, String applyRefundmoney, String refundtext) {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();

        Map<String, String> map = new HashMap<>();

        map.put("orderid", orderid);
        map.put("applyRefundmoney", applyRefundmoney);
        map.put("refundreason", "");
        map.put("refundimg", "");
        map.put("refundtype", "2");
        map.put("refundtext", refundtext);

        mCompositeSubscription.add(retrofitService.cancelNeedOrderRiderAf(CommonUtil.getHeardsMap(App.context), map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("请求出问题了" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody loginResultMBaseResultM) {
                        try {
                            String s1 = loginResultMBaseResultM.string();
                            JSONObject jsonObject = new JSONObject(s1);
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                showToast("退款成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }));

    }

}
