/*
 * Shows one page-by-page list of orders for one role and one order status, fetched from the server
 * and drawn by one of three adapters picked by the role code. Pull-to-refresh, load-more, becoming
 * visible, resuming and successful actions all set pageNum and then call getOrderHomePage, which
 * either replaces mDataList (Refresh) or appends to it (LoadMore). Seller row buttons store an
 * order id and action code in fields and open a confirmation dialog; its yes button calls
 * confirmOrder, begiSendOrder or sendOrder. Successful accept and start-delivery calls post a
 * ShopChuLiDingDanEvent, which onEvent uses to reload page 1. onCreateView builds everything once
 * and registers with EventBus, and onDestroy unregisters.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.welvano.Order.Order_QiShou_detail_Activity;
import com.welvano.Order.adapter.OrderHall_Buy_Adapter;
import com.welvano.Order.adapter.OrderHall_QiShou_Adapter;
import com.welvano.Order.adapter.OrderHall_Sell_Adapter;
import com.welvano.Order.buy.HaveRiderOrderBuyerActivity;
import com.welvano.Order.buy.Order_need_Details_Activity;
import com.welvano.Order.buy.ShopConsumptionActivity;
import com.welvano.Order.sell.HaveRiderOrderSellerActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.QueRenDialog;
import com.welvano.View.ShuRuQueRenDialog;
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
 * 配送大厅 类型的订单 fragment
 */

public class SecondFargment extends BaseFragment {


    /**
     * Bundle keys written in newInstance and read back in onCreate for the role and the order
     * status.
     */
    private static final String ARG_PARAM1 = "人员类型";
    private static final String ARG_PARAM2 = "订单状态";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;//刷新


    /**
     * Role code from the arguments: "1", "2" and "3" select the buy, sell and rider adapter, both
     * in onCreateView and in getOrderHomePage's onNext. Any other value leaves the RecyclerView
     * without an adapter.
     */
    private String isbuyer;
    /**
     * Sent as the request's orderstatus parameter, and compared with "3" and "4" in onEvent to
     * decide whether an event reloads this list.
     */
    private String orderstatus;
    /**
     * All three adapters are created once in onCreateView, each with the mDataList of that moment,
     * but only the one matching isbuyer is attached.
     */
    private OrderHall_Buy_Adapter orderHallBuyAdapter;
    private OrderHall_Sell_Adapter orderHallSellAdapter;
    private OrderHall_QiShou_Adapter orderHallQiShouAdapter;
    /**
     * Plain yes/no dialog whose title and yes-button text are set per action just before it is
     * shown; built once in initQueRenDialog.
     */
    private QueRenDialog queRenDialog;
    private ShuRuQueRenDialog shuRuQueRenDialog;//请输入交易码，确定的dialog
    /**
     * Views looked up once from the dialogs' custom views in initQueRenDialog and kept so click
     * handlers can read or relabel them.
     */
    private EditText etJiaoYiMa;//交易码
    private Button btnShuRuDialogYes;//交易码
    private Button btnShuRuDialogNo;//交易码
    private TextView tvDialogTital;//确认的dialog
    private Button btnDialogYes;//确认的dialog
    private Button btnDialogNo;//确认的dialog

    /**
     * Pending seller action read by the queRenDialog yes button: "3" accept, "5" start delivery,
     * "6" complete. It is set together with orderid in the seller adapter's click handler.
     */
    private String orderStutes;//订单状态
    private String orderid = "";//当前操作的订单id
    /**
     * One-based page index sent as pageNo. It is reset to 1 before each Refresh, incremented
     * before each LoadMore, and decremented back when a LoadMore request fails.
     */
    private int pageNum = 1;

    /**
     * Values of the type argument of getOrderHomePage: LoadMore appends the page, Refresh replaces
     * the list.
     */
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    /**
     * Login prompt shown when a refresh or load-more gesture happens while the "isLogin"
     * preference is false.
     */
    private NormalDialog dialog;
    /**
     * view caches the inflated root so the setup in onCreateView runs only on the first call.
     */
    Unbinder unbinder;
    View view;

    public SecondFargment() {
        // Required empty public constructor
    }

    /**
     * @param param1 人员类型。
     * @param param2 订单状态
     * @return 新的 fragment
     */
    public static SecondFargment newInstance(String param1, String param2) {
        // Role and status go into the arguments Bundle so the system can restore them if it
        // recreates the fragment.
        SecondFargment fragment = new SecondFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rows shown by the active adapter. Refresh replaces this reference with the parsed list,
     * LoadMore appends to it, and a successful delete removes one index.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList = new ArrayList<>();

    /*
     * 隐藏展示 fragment 回调
     * */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, page 1 is reloaded so the list reflects changes
        // made while it was hidden.
        if (!hidden) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, Refresh);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosting activity kept as context for the dialogs and for the detail intents built in the
        // click handlers.
        baseContent = getActivity();
        // Without arguments, isbuyer and orderstatus stay null, so no adapter matches the role
        // checks.
        if (getArguments() != null) {
            isbuyer = getArguments().getString(ARG_PARAM1);
            orderstatus = getArguments().getString(ARG_PARAM2);
        }
    }

    /*
     * 请求数据
     * */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, for example when returning from a detail
        // activity opened from this list.
        pageNum = 1;
        getOrderHomePage(isbuyer, orderstatus, Refresh);
    }

    private void getOrderHomePage(String isbuyer, String orderstatus, final int type) {
        // A fresh service and CompositeSubscription are made on each call. confirmOrder,
        // begiSendOrder and sendOrder add their requests to whichever composite was assigned last
        // here or in deleteOrder.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        // Example: isbuyer "2", orderstatus "3" and pageNum 2 send pageNo "2" with pageSize "10",
        // asking for rows 11 to 20 of that status.
        Map<String, String> map = new HashMap<>();
        map.put("isbuyer", isbuyer);
        map.put("orderstatus", orderstatus);
        // The location values are read from Constans when the request is built, so they reflect
        // the latest values stored there.
        map.put("longitude", Constans.lng);//经度
        map.put("latitude", Constans.lat);//纬度
        map.put("pageNo", String.valueOf(pageNum));//第几页
        map.put("pageSize", "10");//一页多少条记录

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the adapter updates in onNext run on the UI thread.
        mCompositeSubscription.add(retrofitService.getOrderHomePage(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Undoes the pageNum++ done in onLoadMore so the next load-more asks for
                        // the same page again. Refresh needs no undo because pageNum was already
                        // 1.
                        if (type == LoadMore) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr;
                        try {
                            // The body can be read only once, so the string is kept and parsed
                            // twice: as a JSONObject to check resultObj, then by Gson into
                            // OrderListM.
                            responseStr = responseBody.string();
                            String resultObj = new JSONObject(responseStr).getString("resultObj");
                            // If resultObj is an empty string, neither the list nor the adapter
                            // changes.
                            if (!"".equals(resultObj)) {
                                OrderListM orderhomepage = new Gson().fromJson(responseStr, OrderListM.class);
                                // A missing order array clears the list on Refresh but keeps the
                                // rows already loaded on LoadMore.
                                if (orderhomepage.getResultObj().getOrderhomepage() != null) {
                                    ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> orderhomepageBeanList
                                            = orderhomepage.getResultObj().getOrderhomepage();
                                    if (type == LoadMore) {
                                        mDataList.addAll(orderhomepageBeanList);
                                    } else if (type == Refresh) {
                                        // Assigning the parsed list means later LoadMore appends
                                        // go into this new list object.
                                        mDataList = orderhomepageBeanList;
                                    }
                                } else {
                                    if (type == Refresh) {
                                        mDataList.clear();
                                    }
                                }
                                // Same role-to-adapter mapping as in onCreateView, so the attached
                                // adapter is the one that receives the new rows.
                                if ("3".equals(isbuyer)) {
                                    orderHallQiShouAdapter.updateData(mDataList);
                                } else if ("2".equals(isbuyer)) {
                                    orderHallSellAdapter.updateData(mDataList);
                                } else if ("1".equals(isbuyer)) {
                                    orderHallBuyAdapter.updateData(mDataList);
                                }

                            }

                        } catch (IOException e) {
                            // Read or parse failures are only printed, and the list keeps its
                            // previous content.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is returned unchanged. This keeps adapters, listeners,
        // the first load and the EventBus registration to one time per fragment instance.
        if (view == null) {
            initQueRenDialog();
            // Login prompt with a single button that cannot be dismissed by back or by touching
            // outside, so the button is the only way out.
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter bas_in = new BounceTopEnter();
            //设置点击事件
            dialog.isTitleShow(true)
                    .btnNum(1)
                    .btnText("去登录")
                    .content("世界很大  上车才能去看看")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(bas_in);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {

                @Override
                public void onBtnClick() {

                    dialog.dismiss();
                    // Clears the stored login flag before opening LoginActivity, passing "2" under
                    // Param.Login.
                    PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                }

            });
            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            // Binding must follow inflation so recyclerView and refreshLayout are set before the
            // adapter and listener calls below use them.
            unbinder = ButterKnife.bind(this, view);
            // Buyer rows: click type 2 deletes the order. Other types open a detail screen chosen
            // by the row's type, with "1" going to the need-details screen and "2" depending on
            // isrider.
            orderHallBuyAdapter = new OrderHall_Buy_Adapter(getActivity(), mDataList);
            orderHallBuyAdapter.setOnItemClickListener(new OrderHall_Buy_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data, int position, int type) {
                    String type1 = data.get(position).getType();
                    String isrider = data.get(position).getIsrider();
                    if (type == 2) {
                        deleteOrder(data.get(position).getOrderid(), position);
                    } else {
                        Intent intent = new Intent();
                        if (type1.equals("1")) {
                            intent.putExtra("isnotice", data.get(position).getIsnotice());
                            intent.setClass(baseContent, Order_need_Details_Activity.class);
                        } else if (type1.equals("2")) {
                            // isrider "0" opens ShopConsumptionActivity; any other value opens
                            // HaveRiderOrderBuyerActivity.
                            if (isrider.equals("0")) {
                                intent.setClass(baseContent, ShopConsumptionActivity.class);
                            } else {
                                intent.setClass(baseContent, HaveRiderOrderBuyerActivity.class);
                            }
                        }

                        // The whole row is passed as orderData, along with its order id, whichever
                        // detail screen was chosen.
                        intent.putExtra("orderData", data.get(position));
                        intent.putExtra("orderId", data.get(position).getOrderid());
                        startActivity(intent);
                    }


                }
            });
            // Seller rows: click type 0 opens a detail screen. Types 1, 2 and 3 store the action
            // code and order id, then show a dialog that performs the action when confirmed.
            orderHallSellAdapter = new OrderHall_Sell_Adapter(getActivity(), mDataList);
            orderHallSellAdapter.setOnItemClickListener(new OrderHall_Sell_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data, int position, int type) {
                    String type1 = data.get(position).getType();
                    String isrider = data.get(position).getIsrider();
                    if (type == 0) {//点击跳转
                        Intent intent = new Intent();
                        if (type1.equals("1")) //生活服务
                        {
                            intent.setClass(baseContent, com.welvano.Order.sell.Order_need_Details_Activity.class);
                            intent.putExtra("orderType", data.get(position).getType());
                            intent.putExtra("isnotice", data.get(position).getIsnotice());
                            intent.putExtra("orderid", data.get(position).getOrderid());
                            // Sent as the integer 2 to mark the seller side for the sell package's
                            // need-details screen.
                            intent.putExtra("isbuyer", 2);//1表示买家，2表示卖家
                        } else if (type1.equals("2")) //店铺外卖
                        {
                            if (isrider.equals("0")) {
                                intent.setClass(baseContent, ShopConsumptionSellerActivity.class);
                            } else {
                                intent.setClass(baseContent, HaveRiderOrderSellerActivity.class);
                            }

                            // Shop-delivery seller screens receive only the order id, not the
                            // whole row.
                            intent.putExtra("orderId", data.get(position).getOrderid());
                        }
                        startActivity(intent);
                    } else if (type == 1) //确认接单
                    {

                        // Example: tapping accept on a row sets orderStutes "3" and that row's
                        // orderid, so the dialog's yes button calls confirmOrder for that order.
                        orderStutes = "3";
                        orderid = data.get(position).getOrderid();
                        tvDialogTital.setText("确认接单");
                        btnDialogYes.setText("接单");
                        queRenDialog.show();
                    } else if (type == 2) //立即送货
                    {
                        orderStutes = "5";
                        orderid = data.get(position).getOrderid();
                        // With isrider "0" the code-entry dialog opens, and its yes button calls
                        // sendOrder with the typed code. Otherwise queRenDialog opens with "5",
                        // whose yes button calls begiSendOrder.
                        if (data.get(position).getIsrider().equals("0")) {
                            shuRuQueRenDialog.show();
                        } else {
                            tvDialogTital.setText("确认现在前去送货");
                            btnDialogYes.setText("前去送货");
                            queRenDialog.show();
                        }

                    } else if (type == 3) //直接完成
                    {
                        // With "6" the yes button calls sendOrder(""), so the request goes without
                        // a conusecode.
                        orderStutes = "6";
                        orderid = data.get(position).getOrderid();
                        tvDialogTital.setText("确认我已送达");
                        btnDialogYes.setText("确认送达");
                        queRenDialog.show();

                    }


                }
            });
            // Rider rows have one click action: opening the rider detail screen with the whole
            // row.
            orderHallQiShouAdapter = new OrderHall_QiShou_Adapter(getActivity(), mDataList);
            orderHallQiShouAdapter.setOnItemClickListener(new OrderHall_QiShou_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data, int position) {
                    Intent intent = new Intent(getActivity(), Order_QiShou_detail_Activity.class);
                    intent.putExtra("orderData", data.get(position));
                    startActivity(intent);

                }
            });


            // Only the adapter for this role is attached; the other two keep their own listeners
            // but are not shown.
            if ("3".equals(isbuyer)) {
                recyclerView.setAdapter(orderHallQiShouAdapter);
            } else if ("2".equals(isbuyer)) {
                recyclerView.setAdapter(orderHallSellAdapter);
            } else if ("1".equals(isbuyer)) {
                recyclerView.setAdapter(orderHallBuyAdapter);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The list size changes with every load, so fixed size is turned off.
            recyclerView.setHasFixedSize(false);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Both gestures check the stored login flag first; when logged out they show
                    // the login prompt instead of loading, and pageNum is left unchanged.
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        pageNum++;
                        getOrderHomePage(isbuyer, orderstatus, LoadMore);
                    }

                    // The load-more indicator closes after 400 ms whether or not the request has
                    // finished or succeeded.
                    refreshlayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        pageNum = 1;
                        getOrderHomePage(isbuyer, orderstatus, Refresh);
                    }

                    refreshlayout.finishRefresh(400);
                }
            });
            // First load when the view is built; onResume also loads page 1, so the first display
            // can issue two requests.
            getOrderHomePage(isbuyer, orderstatus, Refresh);
            // Registration happens inside the one-time setup block and is paired with the
            // unregister call in onDestroy.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 确认删除已取消订单
     *
     * @param orderId
     * @param position
     */
    private void deleteOrder(String orderId, int position) {
        // Called only from the buyer adapter's delete click. It sends the order id and, on result
        // code "000", removes that row locally.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderId);

        mCompositeSubscription.add(retrofitService.deleteOrderFromUser(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures show the exception text to the user in a toast.
                        Toast.makeText(App.context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr;
                        try {
                            responseStr = responseBody.string();
                            JSONObject object = new JSONObject(responseStr);
                            String resultCode = object.getString("resultCode");
                            if ("000".equals(resultCode)) {
                                Toast.makeText(App.context, "删除成功", Toast.LENGTH_SHORT).show();
                                // Removal uses the position captured at click time and then pushes
                                // the list to the buyer adapter.
                                mDataList.remove(position);
                                orderHallBuyAdapter.updateData(mDataList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );

    }

    /**
     * Each dialog is built only when its field is null, and neither can be cancelled by back or by
     * touching outside, so the yes and no buttons are the only ways to close them.
     */
    private void initQueRenDialog() {
        if (shuRuQueRenDialog == null) {
            shuRuQueRenDialog = new ShuRuQueRenDialog(baseContent);
            etJiaoYiMa = (EditText) shuRuQueRenDialog.getCustomView().findViewById(R.id.et_jiaoYiMa);
            btnShuRuDialogYes = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnShuRuDialogNo = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnShuRuDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty code shows a toast and leaves the dialog open for another try.
                    if (CommonUtil.isEmpty(etJiaoYiMa.getText().toString())) {
                        showToast("请输入交易码！");
                    } else {
                        shuRuQueRenDialog.dismiss();
                        // The dialog is dismissed before the request is sent, and the typed code
                        // becomes sendOrder's conusecode.
                        sendOrder(etJiaoYiMa.getText().toString());
                    }

                }
            });
            btnShuRuDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuRuQueRenDialog.dismiss();
                }
            });

            shuRuQueRenDialog.setCancelable(false);
            shuRuQueRenDialog.setCanceledOnTouchOutside(false);
        }
        if (queRenDialog == null) {
            queRenDialog = new QueRenDialog(baseContent);
            tvDialogTital = (TextView) queRenDialog.getCustomView().findViewById(R.id.tv_dialogTital);
            btnDialogYes = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnDialogNo = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queRenDialog.dismiss();
                    // Dispatches on the action code stored by the seller row click; orderid from
                    // that same click is used by the called method.
                    if (orderStutes.equals("3")) {
                        confirmOrder();//				接单（立即接单）
                    } else if (orderStutes.equals("5")) {
                        begiSendOrder();//                       开始配送
                    } else if (orderStutes.equals("6")) {
                        sendOrder("");//				完成订单
                    }

                }
            });
            btnDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queRenDialog.dismiss();
                }
            });
            queRenDialog.setCancelable(false);
            queRenDialog.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Accepts the order in orderid, adding the request to the composite most recently created by
     * getOrderHomePage or deleteOrder. Errors are ignored without feedback.
     */
    private void confirmOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription.add(retrofitService.confirmOrder(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String responseStr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // The server message is shown whatever the result code is.
                            showToast(jsonObject.getString("message"));
                            // On "000" page 1 is reloaded here, and a JieDan event is posted so
                            // subscribers such as onEvent can refresh their lists.
                            if (jsonObject.getString("resultCode").equals("000")) {
                                pageNum = 1;
                                getOrderHomePage(isbuyer, orderstatus, Refresh);
                                EventBus.getDefault().post(new ShopChuLiDingDanEvent(EventType.JieDan));
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }));

    }

    //	开始配送
    private void begiSendOrder() {
        // Starts delivery for orderid using the same request pattern as confirmOrder, posting a
        // SongHuo event on success.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription.add(retrofitService.begiSendOrder(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String responseStr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStr);
                            showToast(jsonObject.getString("message"));
                            if (jsonObject.getString("resultCode").equals("000")) {
                                pageNum = 1;
                                getOrderHomePage(isbuyer, orderstatus, Refresh);
                                EventBus.getDefault().post(new ShopChuLiDingDanEvent(EventType.SongHuo));
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }));
    }

    //    完成订单
    private void sendOrder(String useCode) {
        // Completes orderid. conusecode is added only for a non-empty code, so the code dialog's
        // path sends it and the "6" path does not.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        if (!CommonUtil.isEmpty(useCode)) {
            map.put("conusecode", useCode);
        }
        // Uses the retrofitService assigned by an earlier call, not a new one. On success it
        // reloads page 1 but posts no event.
        mCompositeSubscription.add(retrofitService.sendOrder(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String responseStr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseStr);
                            showToast(jsonObject.getString("message"));
                            if (jsonObject.getString("resultCode").equals("000")) {
                                pageNum = 1;
                                getOrderHomePage(isbuyer, orderstatus, Refresh);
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
     * 响应处理订单之后
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopChuLiDingDanEvent event) {
        // Event code 0 reloads a fragment showing status "3", and event code 1 reloads one showing
        // status "4"; all other pairs are ignored.
        if (event.getEventCode() == 0 && orderstatus.equals("3")) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, Refresh);
        }
        else if (event.getEventCode() == 1 && orderstatus.equals("4")) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, Refresh);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class's teardown so no later event reaches this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
