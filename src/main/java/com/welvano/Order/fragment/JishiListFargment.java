/*
 * Loads a paged list from getJishiList for a location taken from Constans, shows it in a
 * two-column grid and opens JishiinfoActivity for a tapped item. fetchJishiNeed is the single
 * request path: a refresh flag of 0 restarts at page 1 and replaces the data, while any other
 * value requests the current pageNo and appends. The first view creation, pull-to-refresh, being
 * shown again and FirstPageUpdateEvent drive it, and the pull actions run only when the stored
 * isLogin flag is true. After each response the fragment shows the grid, an empty placeholder or a
 * no-permission placeholder, the last depending on MainActivity.hasPermission.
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
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.ShopJishiAdapter;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.MainActivity;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Model.FirstPageUpdateEvent;
import com.welvano.Model.RiderLevelData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JishiListFargment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.ll_no_jishi)
    LinearLayout llNoJishi;

    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPermission;

    @BindView(R.id.btn_permission)
    Button btnPermission;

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
     * Root view cached so the setup in onCreateView runs once per fragment instance.
     */
    View view;


    private NormalDialog dialog;
    /**
     * Page to request, starting at 1; load-more advances it, reloads reset it, and
     * FirstPageUpdateEvent can set it directly.
     */
    private int pageNo = 1;


    private ShopJishiAdapter jishiAdapter;
    /**
     * Copy of what the adapter holds, cleared and appended in step with it, used to choose between
     * the grid and the empty placeholder.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();
    /**
     * Recomputed from Constans.city on every fetch and sent as citycode even when the fallback
     * location is used.
     */
    private String citycode;


    private static final String ARG_PARAM1 = "技师ID";
    private static final String ARG_PARAM2 = "订单状态";


    /**
     * Two strings go into the argument Bundle; the overloads below store one or none.
     */
    public static JishiListFargment newInstance(String param1, String param2) {
        JishiListFargment fargment = new JishiListFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fargment.setArguments(args);
        return fargment;
    }

    public static JishiListFargment newInstance(String param1) {
        JishiListFargment fargment = new JishiListFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fargment.setArguments(args);
        return fargment;
    }

    public static JishiListFargment newInstance() {
        JishiListFargment fargment = new JishiListFargment();
        Bundle args = new Bundle();
        fargment.setArguments(args);
        return fargment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("jishilist_type", "onHiddenChanged: ");
        // Becoming visible always reloads page 1; hiding does nothing.
        if (!hidden) {
            pageNo = 1;
            fetchJishiNeed(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseContent is set here so that onCreateView can build the adapter and grid with it.
        baseContent = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, resuming sends no request.
        Log.i("jishilist_type", "onResume: ");
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the cached root, which also keeps
        // the EventBus registration below to one, since registering twice throws.
        if (view == null) {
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
                    dialog.dismiss();
                    PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                }
            });
            unbinder = ButterKnife.bind(this, view = inflater.inflate(R.layout.fragment_second_fargment, container, false));

            // The permission request goes out only when the host is MainActivity; any other host
            // just logs the click.
            btnPermission.setOnClickListener(v -> {
                Log.d("permtag", "btnPermission click");

                if (requireActivity() instanceof MainActivity) {
                    Log.d("permtag", "btnPermission sss click");

                    ((MainActivity) requireActivity()).reqPermission();
                }


            });

            // fetchJishiNeed uses these two fields, so it can run only after this first
            // onCreateView has set them.
            retrofitService = RetrofitHelper.getInstance(App.context).getServer();
            mCompositeSubscription = new CompositeSubscription();

            jishiAdapter = new ShopJishiAdapter(baseContent);
            recyclerView.setLayoutManager(new GridLayoutManager(baseContent, 2, GridLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(jishiAdapter);
            // Passes the tapped item's login id as jishiid with issel 0 and orderid "0"; the list
            // must hold JishiBean items for the cast.
            jishiAdapter.setOnItemClickListener((view1, list, position) -> {
                startActivity(new Intent(getActivity(), JishiinfoActivity.class).putExtra("jishiid", ((RiderLevelData.ResultObjBean.JishiBean) list.get(position)).getLoginid()).putExtra("issel", 0).putExtra("orderid", "0"));
            });

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        // Advanced before the request; onError steps it back if the request fails.
                        pageNo++;
                        // Flag 1 keeps the advanced page and appends its results.
                        fetchJishiNeed(1);
                    } else {
                        dialog.show();
                    }
                    refreshLayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        pageNo = 1;
                        fetchJishiNeed(0);
                    } else {
                        dialog.show();
                    }
                    // Closes the indicator after 400 ms whatever the request result, since the
                    // request callbacks never touch refreshLayout.
                    refreshLayout.finishRefresh(400);
                }
            });
            fetchJishiNeed(0);

            Log.i("jishilist_type", "onCreateView: ");

            // Registered once the views exist, since onEvent fetches and updates them; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);

        }
        return view;
    }

    // refresh == 0 reloads from the first page, any other value keeps the current page
    public void fetchJishiNeed(int refresh) {
        String longitude, latitude, selcitycode, districtcode;
        String selType = "0";
        String paixusel = "";
        String shaixuanservice = "";
        String shaixuandistance = "";
        String projectid = "";
        String istuijian = "1";
        citycode = CommonUtil.getCityCode(Constans.city, getActivity());
        if (refresh == 0) {
            pageNo = 1;
        }
        // Each selected value (the sel fields) wins when it is non-empty; otherwise the current
        // location's value is used.
        longitude = Constans.sellng.isEmpty() ? Constans.lng : Constans.sellng;
        latitude = Constans.sellat.isEmpty() ? Constans.lat : Constans.sellat;
        selcitycode = Constans.selcitycode.isEmpty() ? citycode : Constans.selcitycode;
        districtcode = Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode;


        // Fixed fallback coordinates and codes are used only when both coordinates are empty; they
        // overwrite selcitycode and districtcode but not citycode, and with one coordinate present
        // the other stays empty.
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
            longitude = "116.443108";
            latitude = "39.92147";
            selcitycode = "110000";
            districtcode = "110000";
        }

        Map<String, String> paramNew = new HashMap<String, String>();
        paramNew.put("longitude", longitude);
        paramNew.put("latitude", latitude);
        paramNew.put("pageNo", pageNo + "");
        // Pages hold 30 items; districtcode goes out under both district keys, and the filter and
        // sort fields always carry the constant values set above.
        paramNew.put("pageSize", "30");
        paramNew.put("citycode", citycode);
        paramNew.put("checkedcitycode", selcitycode);
        paramNew.put("districtcode", districtcode);
        paramNew.put("checkddistrictcode", districtcode);
        paramNew.put("selType", selType);
        paramNew.put("paixusel", paixusel);
        paramNew.put("shaixuanservice", shaixuanservice);
        paramNew.put("shaixuandistance", shaixuandistance);
        paramNew.put("projectid", projectid);
        paramNew.put("istuijian", istuijian);


        mCompositeSubscription.add(retrofitService.getJishiList(CommonUtil.getHeardsMap(getActivity()), paramNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiderLevelData>() {
                    @Override
                    public void onCompleted() {
                        Log.i("jishifragments", "onCompleted: " + refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("jishilist_type", "onError: " + e);
                        e.printStackTrace();
                        // Only a failed load-more above page 1 steps back, e.g. a failed page 3
                        // makes the next pull ask for 3 again; a failed reload stays on 1.
                        if (refresh != 0 && pageNo > 1) {
                            pageNo--;
                        }
                        // The empty placeholder replaces the grid only when nothing is loaded;
                        // with data already shown, a failure leaves the grid as it was.
                        if (jishiData == null || jishiData.size() <= 0) {
                            llNoJishi.setVisibility(View.VISIBLE);
                            llNoPermission.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(RiderLevelData jishiData) {
                        Log.i("jishilist_type", jishiData.getResultObj().getJishis().size() + "--");
                        // Page 1 replaces both the field list and the adapter data, later pages
                        // append to both; the parameter shadows the field, hence
                        // JishiListFargment.this.
                        if (pageNo == 1) {
                            JishiListFargment.this.jishiData.clear();
                            jishiAdapter.clear();
                        }
                        JishiListFargment.this.jishiData.addAll(jishiData.getResultObj().getJishis());
                        jishiAdapter.addData(jishiData.getResultObj().getJishis());
                        // The cast requires the host to be MainActivity; without permission the
                        // no-permission placeholder wins even when items were loaded.
                        boolean hasPermission = ((MainActivity) requireActivity()).hasPermission();
                        if (!hasPermission) {
                            llNoPermission.setVisibility(View.VISIBLE);
                            llNoJishi.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            // With permission, the grid shows if any item is held across all
                            // loaded pages, otherwise the empty placeholder; e.g. a page 1
                            // returning 0 items shows the placeholder.
                            if (JishiListFargment.this.jishiData != null && JishiListFargment.this.jishiData.size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoJishi.setVisibility(View.GONE);
                                llNoPermission.setVisibility(View.GONE);
                            } else {
                                llNoJishi.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                llNoPermission.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirstPageUpdateEvent event) {
        // The event sets the page directly: page 1 reloads with flag 0, and any other page is
        // fetched with flag 1 and appended, e.g. page 2 adds to what is shown.
        pageNo = event.getPage();
        if (pageNo == 1) {
            fetchJishiNeed(0);
        } else {
            fetchJishiNeed(1);
        }
    }
}
