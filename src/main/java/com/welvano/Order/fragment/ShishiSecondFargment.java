/*
 * Shows a paged list of projects fetched from the server for the given skilltype, and turns a tap
 * on a project into a new order, then opens ShishiAddOrderActivity. All view setup happens once,
 * and later onCreateView calls return the cached view. fetchProjectNeed loads the list. It runs on
 * creation, on every resume, when the fragment is shown again, and from pull-to-refresh or
 * load-more. pageNum is the shared page counter, and myProject is the list the adapter shows.
 * Refresh and load-more first check the stored isLogin flag and show a login prompt if it is
 * false. A tap calls setProjectOrder, which posts the order through NoHttp.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.ProjectShishiAdapter;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.ShishiAddOrderActivity;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.HomeData;
import com.welvano.Model.OrderListM;
import com.welvano.Model.ShopChuLiDingDanEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.adapter.OrderHall_QiShou_Adapter;
import com.welvano.Order.adapter.OrderHall_Sell_Adapter;
import com.welvano.Order.adapter.Shishi_Adapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.QueRenDialog;
import com.welvano.View.ShuRuQueRenDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShishiSecondFargment extends BaseFragment {
    /**
     * Cached root view. Its null check in onCreateView makes all setup run only once per fragment
     * instance.
     */
    View view;
    Unbinder unbinder;
    @BindView(R.id.ll_empty)
    LinearLayout llempty;
    /**
     * Refresh and LoadMore are the type values fetchProjectNeed compares against. Refresh always
     * requests page 1.
     */
    private static final int Refresh = 1;//刷新和更多
    /**
     * Argument key whose value becomes skilltype, which is sent with every listing request.
     */
    private static final String ARG_PARAM1 = "人员类型";
    private static final String ARG_PARAM2 = "订单状态";
    private static final int LoadMore = 0;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    ProjectShishiAdapter projectShishiAdapter;
    private String skilltype;
    private String orderStutes;
    private String orderid = "";//订单号
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raised by load-more and reset to 1 by refresh, resume and re-show. onError rolls it back
     * after a failed load-more.
     */
    private int pageNum = 1;
    private int pageNo = 1;
    private Intent intent;
    private OrderHall_Sell_Adapter orderHallSellAdapter;
    private OrderHall_QiShou_Adapter orderHallQiShouAdapter;
    private Shishi_Adapter orderHallBuyAdapter;
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList = new ArrayList<>();
    private String citycode;
    /**
     * Backing list for projectShishiAdapter. A first-page result replaces it, and later pages are
     * appended to it.
     */
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();

    /**
     * Both strings go into the arguments bundle, so they survive when the system recreates the
     * fragment.
     */
    public static ShishiSecondFargment newInstance(String param1, String param2) {
        ShishiSecondFargment fragment = new ShishiSecondFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only ARG_PARAM1, which is the key onCreate reads.
     */
    public static ShishiSecondFargment newInstance(String param1) {
        ShishiSecondFargment fragment = new ShishiSecondFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private String orderstatus;
    private String isbuyer;
    private NormalDialog dialog;
    private ShuRuQueRenDialog shuRuQueRenDialog;
    private TextView tvDialogTital;
    private Button btnDialogNo;
    private Button btnDialogYes;
    private EditText etJiaoYiMa;
    private Button btnShuRuDialogYes;
    private Button btnShuRuDialogNo;
    private QueRenDialog queRenDialog;
    private String projectid;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible, and reloads from page 1. Passing 0 does no
        // harm because a Refresh request always uses page 1.
        if (!hidden) {
            pageNum = 1;
            fetchProjectNeed(0, Refresh);


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("concreatviewss", "onCreate: ");
        super.onCreate(savedInstanceState);
        // baseContent is the context that setProjectOrder later uses for preferences, the request
        // and the Intent.
        baseContent = getActivity();
        if (getArguments() != null) {
            // skilltype stays null if the argument was not given, and is then put into the request
            // map as null.
            skilltype = getArguments().getString(ARG_PARAM1);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the first page.
        pageNum = 1;
        fetchProjectNeed(0, Refresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {

            Log.i("concreatviewss", "onCreateView: ");
            // Login prompt used by refresh and load-more when isLogin is false. It cannot be
            // dismissed by back or by an outside touch.
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter bas_in = new BounceTopEnter();
            dialog
                    .isTitleShow(true)//
                    .btnNum(1)//
                    .btnText("去登录")//
                    .content("世界很大  上车才能去看看")//
                    .contentGravity(Gravity.CENTER)//
                    .showAnim(bas_in)//
            ;
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The button clears isLogin and opens LoginActivity with Param.Login
                            // set to "2".
                            dialog.dismiss();
                            PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra(Param.Login, "2");
                            startActivity(intent);
                        }
                    });

            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            // Binding must follow inflation, because recyclerView, refreshLayout and llempty are
            // used right below.
            unbinder = ButterKnife.bind(this, view);
            // retrofitService and mCompositeSubscription must be set before the first
            // fetchProjectNeed call, which uses both.
            retrofitService = RetrofitHelper.getInstance(App.context).getServer();
            mCompositeSubscription = new CompositeSubscription();
            projectShishiAdapter = new ProjectShishiAdapter(getActivity(), myProject);
            recyclerView.setAdapter(projectShishiAdapter);
            projectShishiAdapter.setOnItemClickListener(new ProjectShishiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, List<HomeData.ResultObjBean.ProjectBean> data, int position) {
                    // The tapped item's label and id are passed to setProjectOrder.
                    setProjectOrder(data.get(position).getLabel(), data.get(position).getId(), data.get(position).getPrice());
                }
            });


            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Without the isLogin flag, only the login dialog is shown and no request is
                    // made.
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        // Raised before the request is made. If the request fails, onError lowers
                        // it again.
                        pageNum++;
                        fetchProjectNeed(pageNum, LoadMore);
                    }
                    // The loading indicator stops after 400 ms whatever the request's outcome.
                    refreshlayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        pageNum = 1;
                        fetchProjectNeed(pageNum, Refresh);
                    }


                    // Same as load-more: the indicator stops after 400 ms whether or not a request
                    // was sent.
                    refreshlayout.finishRefresh(400);
                }
            });

            fetchProjectNeed(0, Refresh);
            // This sits in the once-only block, so the fragment is registered only once. EventBus
            // rejects a second register of the same subscriber.
            EventBus.getDefault().register(this);

        }
        return view;
    }

    public void fetchProjectNeed( final int pageNumber, final int type) {
         // Recomputed on every call, so a change of Constans.city takes effect on the next load.
         citycode = CommonUtil.getCityCode(Constans.city, getActivity());
        // a refresh always starts from the first page
        final int pageno = type == Refresh ? 1 : pageNumber;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        // Example: a load-more with pageNumber 3 sends pageNo 3, and any Refresh sends 1.
        map.put("pageNo", "" + pageno);
        map.put("pageSize", "10");
        map.put("citycode", citycode);//城市code
        map.put("checkedcitycode", Constans.checkedcitycode);
        map.put("districtcode", Constans.distcode);
        map.put("checkddistrictcode", Constans.checkeddistrictcode);
        map.put("skilltype", skilltype);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views. The subscription is kept in mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getShishiSkill(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeData>() {
                    @Override
                    public void onCompleted() {
                        Log.i("shishifragments", "onCompleted: " + type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("shishifragments", "onError: " + e);
                        e.printStackTrace();
                        // Only load-more failures are rolled back and shown as a toast. Example:
                        // pageNum is 2, load-more raises it to 3 and requests page 3, the request
                        // fails, pageNum still equals 3, so it drops back to 2, and the next
                        // load-more asks for page 3 again. If a refresh has reset pageNum to 1 in
                        // the meantime, it is left alone.
                        if (type == LoadMore) {
                            if (pageNum == pageNumber) {
                                pageNum--;
                            }
                            showToast("加载失败，请重试");
                        }
                    }

                    @Override
                    public void onNext(HomeData dataBean) {
                        // An empty first page hides the list and shows ll_empty. An empty later
                        // page takes the else branch and appends nothing.
                        if (pageno == 1 && dataBean.getResultObj().getProjects().size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llempty.setVisibility(View.VISIBLE);
                        } else {
                            llempty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            if (pageno == 1) {
                                // myProject now refers to the list from the response, so later
                                // pages are appended to that list.
                                myProject = dataBean.getResultObj().getProjects();
                            } else {
                                myProject.addAll(dataBean.getResultObj().getProjects());
                            }
                            // The adapter is given the current list after both a replace and an
                            // append.
                            projectShishiAdapter.updateData(myProject);
                        }

                    }
                }));
    }

    /**
     * Creates an order for the tapped project with a NoHttp POST, sending the stored loginId and
     * ticket as headers along with Api.loginTerminal.
     */
    private void setProjectOrder(final String label, final String projectid, final String price) {

        Map<String, Object> map = new HashMap<>();
        map.put("ordertext", label);
        map.put("orderpicture", "");//图片
        map.put("skillid", projectid);//技能 ID
        map.put("areacode", Constans.distcode);
        // newordertype is always "1", and orderpicture and riderloginid are sent as empty strings.
        map.put("newordertype", "1");
        map.put("riderloginid", "");

        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeedNew", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId")).addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket")).addHeader("loginTerminal", Api.loginTerminal).add(map);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
            @Override
            public void doWork(Object o, String msg) {
                CommitNeedM d = (CommitNeedM) o;
                // Only result code 000 opens ShishiAddOrderActivity. The projectid passed in and
                // the orderid from the response go along as extras.
                if (d.getResultCode().equals("000")) {
                    intent = new Intent(baseContent, ShishiAddOrderActivity.class);
                    intent.putExtra("projectid", projectid);
                    intent.putExtra("orderid", d.getResultObj().getOrderid());
                    startActivity(intent);

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }


            @Override
            public void onFinally(JSONObject jo, String resultCode, String msg) {
                super.onFinally(jo, resultCode, msg);
                // For any result code other than 000, the server's msg is shown as a toast.
                if (!resultCode.equals("000")) {
                    showToast(msg);
                }

            }
        }, true);


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopChuLiDingDanEvent messageEvent) {
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
