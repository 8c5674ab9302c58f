/*
 * Shows one paginated list of orders in a RecyclerView, filtered by the buyer flag and order
 * status passed in as arguments. Pages are fetched through a Retrofit observable into mDataList,
 * and the shared adapter is refreshed from that list. Row taps are routed by a tag from the
 * adapter into status changes, deletion, grabbing an order, or opening the detail screen.
 * Successful status changes post an OrderUpdateEvent that this fragment also receives, so the list
 * reloads from page one. The list also reloads on resume, when the fragment is shown again, and on
 * the other subscribed events.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.OrderListM;
import com.welvano.Model.OrderUpdateEvent;
import com.welvano.Model.ShopChuLiDingDanEvent;
import com.welvano.Model.TabRefreshEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.Order.adapter.OrderHall_Jishi_Adapter_New;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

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
 * The fragment builds its view and adapter once and then reuses them, and it registers itself with
 * EventBus until onDestroy. It depends on baseContent, waitDialog, mCompositeSubscription and
 * retrofitService, which it inherits and assigns in onCreate and onCreateView.
 */
public class JishiorderFargmentNew extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the id of the row most recently acted on in the tag 1 branch, and is handed to
     * robbingAtonce.
     */
    private String orderid = "";
    private static final String ARG_PARAM1 = "人员类型";
    private static final String ARG_PARAM2 = "订单状态";
    /**
     * Static and set from outside the class. It is shared by every instance, and the
     * TabRefreshEvent handler skips it while it is null.
     */
    public static TabLayout tab3;

    private String orderStutes;

    View view;
    /**
     * These values are passed as the type argument of getOrderHomePage. Every plain reload passes
     * the literal 1, which is the same as Refresh.
     */
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private String isbuyer;
    private OrderHall_Jishi_Adapter_New orderHallBuyAdapter;
    /**
     * This is the page number sent as pageNo. getOrderHomePage reads this field rather than taking
     * the page as a parameter, so callers must set it before each request.
     */
    private int pageNum = 1;
    /**
     * This is the list the adapter is built from. A Refresh response replaces this reference with
     * the parsed list, while LoadMore appends to it.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList = new ArrayList<>();

    public JishiorderFargmentNew() {
        // Required empty public constructor
    }

    /**
     * Stores the buyer flag and the order status under the two argument keys, which onCreate reads
     * back.
     */
    public static JishiorderFargmentNew newInstance(String param1, String param2) {
        JishiorderFargmentNew fragment = new JishiorderFargmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static JishiorderFargmentNew newInstance(String param1, String param2, String param3) {
        JishiorderFargmentNew fragment = new JishiorderFargmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
        if (getArguments() != null) {
            isbuyer = getArguments().getString(ARG_PARAM1);
            // Both values stay null when no arguments were supplied. They are sent as-is in every
            // list request.
            orderstatus = getArguments().getString(ARG_PARAM2);
        }
        waitDialog = new WaitDialog(baseContent);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from the detail or login screen shows fresh data.
        super.onResume();
        pageNum = 1;
        getOrderHomePage(isbuyer, orderstatus, 1);
    }

    @Override
    public void onDestroy() {
        // Registration happens only inside the first onCreateView, so the check avoids
        // unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Requests one page of ten orders for the current location, then merges the result into
     * mDataList on the main thread. For example, with pageNum 3 and type LoadMore, the third page
     * is appended to the list.
     */
    private void getOrderHomePage(String isBuyer, String orderStatus, int type) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("isbuyer", isBuyer);
        parameter.put("orderstatus", orderStatus);
        parameter.put("longitude", Constans.lng);
        parameter.put("latitude", Constans.lat);
        parameter.put("pageNo", String.valueOf(pageNum));
        parameter.put("pageSize", "10");
        // The subscription is added to whatever CompositeSubscription the field holds at this
        // moment. Other methods in this class replace that field with a new instance.
        mCompositeSubscription.add(retrofitService.getOrderHomePage(CommonUtil.getHeardsMap(App.context), parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Load-more increments pageNum before the request, so a failed load-more
                        // steps it back. That way the next attempt asks for the same page again
                        // rather than skipping one.
                        if (type == LoadMore) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String josn = responseBody.string();
                            JSONObject jsonObject = new JSONObject(josn);
                            // An empty resultObj string skips the update entirely. A missing
                            // resultObj key makes getString throw JSONException, which the catch
                            // below only logs.
                            if (!"".equals(jsonObject.getString("resultObj"))) {
                                OrderListM order = new Gson().fromJson(josn, OrderListM.class);
                                if (order.getResultObj().getOrderhomepage() != null) {
                                    ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> orderhomepage = order.getResultObj().getOrderhomepage();
                                    if (type == LoadMore) {
                                        mDataList.addAll(orderhomepage);
                                    } else if (type == Refresh) {
                                        // After this line the list reference is the one Gson
                                        // produced, not the list the adapter was first built with.
                                        // The later updateData call passes the new reference to
                                        // the adapter.
                                        mDataList = orderhomepage;
                                    }
                                } else {
                                    // A null page on refresh means no orders, so the list is
                                    // emptied. A null page on load-more leaves the existing rows
                                    // untouched.
                                    if (type == Refresh) {
                                        mDataList.clear();
                                    }
                                }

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

    private String orderstatus;
    private Request<String> mRequest;
    private NormalDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // This login-prompt dialog is shown instead of fetching when a pull gesture happens
            // while the stored isLogin flag is false.
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);

            final BounceTopEnter bas_in = new BounceTopEnter();
            dialog.isTitleShow(true).btnNum(1).btnText("去登录").content("世界很大  上车才能去看看").contentGravity(Gravity.CENTER).showAnim(bas_in);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // The isLogin flag is cleared before the login screen opens. The value
                            // "2" passed under Param.Login is read by LoginActivity.
                            PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra(Param.Login, "2");
                            startActivity(intent);
                        }
                    }
            );

            // All of this setup runs only while view is null, so a recreated view hierarchy reuses
            // the first inflated view and its bindings.
            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            unbinder = ButterKnife.bind(this, view);
            mCompositeSubscription = new CompositeSubscription();
            retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
            orderHallBuyAdapter = new OrderHall_Jishi_Adapter_New(getActivity(), mDataList, isbuyer);
            orderHallBuyAdapter.setOnItemClickListener(new OrderHall_Jishi_Adapter_New.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> orderhomepageBeans,
                                        int position, int tag) {
                    // The status is parsed before the frozen check, so a non-numeric status throws
                    // NumberFormatException for any tag. A row with isfrozen equal to 1 only shows
                    // a toast.
                    final int status = Integer.parseInt(orderhomepageBeans.get(position).getStatus());
                    if (orderhomepageBeans.get(position).getIsfrozen() == 1) {
                        //异常订单
                        showToast("该订单异常，详情请联系客服");
                    } else {
                        // The tag is chosen by the adapter. Tag 1 is the main action button, 2
                        // deletes, 3 opens details, 4 reports a timed-out order, and 5 refuses.
                        switch (tag) {
                            case 1:
                                String currentType = orderhomepageBeans.get(position).getType();
                                String currentRider = orderhomepageBeans.get(position).getIsrider();
                                orderid = orderhomepageBeans.get(position).getOrderid();
                                // Tag 1 sends the next status code for the current one: 5 to 21,
                                // 21 to 6, 6 to 22, 22 to 20 and 20 to 7. Status 4 grabs the order
                                // through robbingAtonce, and any other status does nothing.
                                if (status == 5) {
                                    updateOrderStatus("21", orderhomepageBeans, position);
                                } else if (status == 21) {
                                    updateOrderStatus("6", orderhomepageBeans, position);
                                } else if (status == 6) {
                                    // Moving from 6 to 22 is blocked unless the row's distance is
                                    // at most 1.5.
                                    if (!checkUserDestance(orderhomepageBeans.get(position))) {
                                        Toast.makeText(App.context, "距离超过1.5KM，不可点击", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    updateOrderStatus("22", orderhomepageBeans, position);
                                } else if (status == 22) {
                                    updateOrderStatus("20", orderhomepageBeans, position);
                                } else if (status == 20) {
                                    updateOrderStatus("7", orderhomepageBeans, position);
                                } else if (status == 21) {
                                    updateOrderStatus("6", orderhomepageBeans, position);
                                } else if (status == 4) {
                                    robbingAtonce(orderid, orderhomepageBeans, position);
                                }
                                break;
                            case 2://删除
                                deleteOrder(orderhomepageBeans.get(position).getOrderid(), position);
                                break;
                            case 3:
                                goActivity(orderhomepageBeans, position);
                                break;
                            case 4:
                                Toast.makeText(App.context, "订单已超时", Toast.LENGTH_SHORT).show();
                                break;
                            case 5:// 拒绝订单
                                // Refusal is offered only for status 5. A confirm dialog sends
                                // status 40 on its second button, and the first button just closes
                                // the dialog.
                                if (status == 5) {
                                    final BounceTopEnter bas_in = new BounceTopEnter();
                                    final NormalDialog dialog = new NormalDialog(baseContent);
                                    dialog.isTitleShow(false)
                                            .content("确定要拒绝此订单?")
                                            .contentGravity(Gravity.CENTER)
                                            .showAnim(bas_in)
                                            .show();
                                    dialog.setOnBtnClickL(
                                            () -> {
                                                dialog.dismiss();
                                            },
                                            () -> {
                                                // The position comes from the adapter's list.
                                                // updateOrderStatus later uses the same position to
                                                // mark that row's new status.
                                                updateOrderStatus("40", orderhomepageBeans, position); //拒绝订单
                                                dialog.dismiss();
                                            });
                                }
                                break;
                        }
                    }
                }
            });
            recyclerView.setAdapter(orderHallBuyAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(false);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Paging requires the stored login flag. When it is false, the login dialog
                    // appears and pageNum stays unchanged.
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false) == false) {
                        dialog.show();
                    } else {
                        pageNum++;
                        getOrderHomePage(isbuyer, orderstatus, LoadMore);
                    }
                    // Finishing after 400 ms does not wait for the response, so the spinner can
                    // stop before the new rows arrive.
                    refreshLayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false) == false) {
                        dialog.show();
                    } else {
                        pageNum = 1;
                        getOrderHomePage(isbuyer, orderstatus, Refresh);
                    }
                    refreshLayout.finishRefresh(400);
                }
            });
            // Loads the first page as soon as the view is built. onResume then requests page one
            // again.
            getOrderHomePage(isbuyer, orderstatus, 1);
            // 在Eventbus中注册自己
            EventBus.getDefault().register(this);
        }


        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopChuLiDingDanEvent myEvent) {
        int eventCode = myEvent.getEventCode();
        if (eventCode == 0 && orderstatus.equals("3")) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);
        } else if (eventCode == 1 && orderstatus.equals("4")) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderUpdateEvent event) {
        if (event != null) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, 1);
        }
    }

    /**
     * Removes the row at index locally only when the server answers "000". Any other code is
     * silently ignored, and a request error toasts the exception text.
     */
    private void deleteOrder(String orderid, int index) {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // The field is replaced by a new CompositeSubscription before the request is added to it.
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.deleteOrderFromJishi(CommonUtil.getHeardsMap(App.context), parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(App.context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String result = jsonObject.getString("resultCode");
                            if ("000".equals(result)) {
                                Toast.makeText(App.context, "删除成功", Toast.LENGTH_SHORT).show();
                                // The index is the adapter position reported at click time.
                                // mDataList is shifted before the adapter receives it again.
                                mDataList.remove(index);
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
     * Passes the notice flag, the buyer flag, the whole order object, its id and its status to the
     * detail screen.
     */
    public void goActivity(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> orderhomepageBeans, int position) {
        Intent intent = new Intent();
        intent.setClass(baseContent, Order_Jishi_detail_Activity.class);
        intent.putExtra("isnotice", orderhomepageBeans.get(position).getIsnotice());
        intent.putExtra("isbuyer", isbuyer);
        intent.putExtra("orderData", orderhomepageBeans.get(position));
        intent.putExtra("orderid", orderhomepageBeans.get(position).getOrderid());
        intent.putExtra("status", orderhomepageBeans.get(position).getStatus());
        startActivity(intent);
    }

    /**
     * Sends the new status for datas[index] and, when the server answers "000", marks it locally
     * and broadcasts an OrderUpdateEvent; any other code shows the server's message.
     */
    private void updateOrderStatus(String orderstatus, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> datas, int index) {
        // The wait dialog is dismissed in both onError and onNext, so it closes on either outcome.
        waitDialog.show();
        Log.i("jishiorders", "updateOrderStatus: " + orderstatus);
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("orderid", datas.get(index).getOrderid());
        parameter.put("order_status", orderstatus);
        mCompositeSubscription.add(retrofitService.setOrderStatus(CommonUtil.getHeardsMap(App.context), parameter)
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
                        try {
                            JSONObject result = new JSONObject(responseBody.string());
                            // A missing resultCode reads as an empty string here, so it counts as
                            // a failure. The server's message is then shown, even if it is empty.
                            if (!"000".equals(result.optString("resultCode"))) {
                                showToast(result.optString("message"));
                                return;
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        showToast("操作成功");
                        // The row is changed in place before the event triggers a full reload of
                        // page one.
                        datas.get(index).setStatus(orderstatus);
                        EventBus.getDefault().post(new OrderUpdateEvent(orderstatus));
                    }
                }));
    }


    /**
     * Sends the bid as a NoHttp form POST with login headers and the current coordinates. The
     * result arrives through the CustomHttpListener callbacks.
     */
    private void robbingAtonce(String orderid, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> datas, int index) {
        String requesUrl = BaseUrl.BASEURL + "business/needOrder/saveOrUpdateBidPriceNew";
        mRequest = NoHttp.createStringRequest(requesUrl, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("orderid", orderid)
                .add("biderlongitude", Constans.lng)
                .add("biderlatitude", Constans.lat);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMessage) {
                super.onFinally(jsonObject, resultCode, resultMessage);
                // On "000" the list reloads from page one, so the grabbed order shows its new
                // state. Any other code shows the server's message.
                if (resultCode.equals("000")) {
                    pageNum = 1;
                    getOrderHomePage(isbuyer, orderstatus, 1);

                } else {
                    showToast(resultMessage);
                }
            }

            @Override
            public void doWork(Object data, String resultMessage) {
            }
        }, true);
    }


    /**
     * 判断用户距离是否在1.5km以内
     */
    private boolean checkUserDestance(OrderListM.ResultObjBean.OrderhomepageBean bean) {
        String distance = bean.getDestance();
        if (TextUtils.isEmpty(distance)) {
            return false;
        }
        if (distance.endsWith("km")) {
            // Only a trailing "km" is stripped. Any other unit, such as "800m", fails to parse and
            // is rejected.
            distance = distance.replace("km", "");
        }
        float destance1 = 0f;
        try {
            destance1 = Float.parseFloat(distance);
            // Written as a negation so that NaN, which Float.parseFloat accepts, also returns
            // false. NaN <= 1.5 is false, so the negation is true.
            if (!(destance1 <= 1.5f)) { //大于1.5
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabRefreshEvent myEvent) {
        pageNum = 1;
        getOrderHomePage(isbuyer, orderstatus, 1);
        if (tab3 != null) {
            tab3.getTabAt(1).select();
        }
    }
}
