/*
 * Shows a paged list of projects from the home recommendation endpoint in a pull-to-refresh
 * RecyclerView, and falls back to an empty view when nothing is loaded. Every load goes through
 * getHomeTuijianSkill: type 0 resets to page 1 and replaces the list, and any other type appends
 * the results for the current pageNo. Loads start from view creation, onResume, becoming visible,
 * pull gestures (which first check the "isLogin" preference) and two EventBus events that change
 * the industry filter or the page. pageNo and industryid are shared state that is read when each
 * request is built.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.ProjectAdapter;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.FirstPageUpdateEvent;
import com.welvano.Model.HomeData;
import com.welvano.Model.MenuEvent;
import com.welvano.R;
import com.welvano.Shop.JishiListActivity;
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

public class ProjectListFargment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    ProjectAdapter projectAdapter;
    Unbinder unbinder;
    /**
     * Holds the loaded items and is handed straight to the adapter; a reload replaces this
     * reference with the response list, and later appends add to that list.
     */
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();
    private static final String ARG_PARAM1 = "技师ID";
    private static final String ARG_PARAM2 = "订单状态";

    @BindView(R.id.ll_no_jishi)
    LinearLayout llempty;


    /**
     * 加载更多
     */
    private static final int LoadMore = 0;
    /**
     * 刷新
     */
    private static final int Refresh = 1;
    /**
     * 1-based page of the last request; load-more increments it before requesting, and a failed
     * append rolls it back.
     */
    private int pageNo = 1;
    View view;
    private String citycode;
    private NormalDialog dialog;
    /**
     * Industry filter sent with every request; it starts empty and is changed only by a MenuEvent.
     */
    private String industryid = "";

    /**
     * The techid and orderstatus values are stored under the ARG_PARAM1 and ARG_PARAM2 keys; the
     * other factories leave one or both keys out.
     */
    public static ProjectListFargment newInstance(String techid, String orderstatus) {
        ProjectListFargment fragment = new ProjectListFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, techid);
        args.putString(ARG_PARAM2, orderstatus);
        fragment.setArguments(args);
        return fragment;
    }

    public static ProjectListFargment newInstance(String techid) {
        ProjectListFargment fragment = new ProjectListFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, techid);
        fragment.setArguments(args);
        return fragment;
    }


    public static ProjectListFargment newInstance() {
        ProjectListFargment fragment = new ProjectListFargment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // LoadMore is 0, so each time the fragment is shown again the list reloads from page 1 and
        // replaces what was there.
        if (!hidden) {//显示
            getHomeTuijianSkill(LoadMore);
        }
    }

    public ProjectListFargment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached because setProject uses baseContent, not getActivity(), for the adapter and the
        // click intent.
        baseContent = getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // LoadMore is 0, so this is also a full reload from page 1.
        getHomeTuijianSkill(LoadMore);
    }

    @Override
    public void onDestroy() {
        // Pairs with the single register call in onCreateView, because the view is built only
        // once.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter bas_in = new BounceTopEnter();
            // The dialog has one button; pressing it clears the stored login flag and opens
            // LoginActivity with Param.Login set to "2".
            dialog.isTitleShow(true).btnNum(1).btnText("去登录").content("世界很大  上车才能去看看").contentGravity(Gravity.CENTER)
                    .showAnim(bas_in).setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    PreferencesUtils.putBoolean(getActivity(), "isLogin",
                            false);
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    it.putExtra(Param.Login, "2");
                    startActivity(it);
                }
            });


            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            unbinder = ButterKnife.bind(ProjectListFargment.this, view);
            EventBus.getDefault().register(this);
            Constans.seljishi = "";

            // These fields are created here, and every load uses them, so no load can run before
            // this block.
            retrofitService = RetrofitHelper.getInstance(App.context).getServer();
            mCompositeSubscription = new CompositeSubscription();
            projectAdapter = new ProjectAdapter(getActivity(), myProject);
            recyclerView.setAdapter(projectAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Both pull gestures show the login dialog instead of loading when the
                    // "isLogin" preference is false or missing.
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin",
                            false)) {
                        dialog.show();
                    } else {
                        // The page moves forward before the request, so pageNo already names the
                        // page being fetched; onError undoes this on failure.
                        pageNo++;
                        getHomeTuijianSkill(1);
                    }
                    // Ends the spinner after 400 ms, whether or not the request has finished.
                    refreshLayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin",
                            false)) {
                        dialog.show();
                    } else {
                        getHomeTuijianSkill(0);
                    }
                    refreshLayout.finishRefresh(400);
                }
            });


            // First load, from page 1.
            getHomeTuijianSkill(0);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuEvent updateEvent) {
        // A new industry filter makes the old pages meaningless, so the list restarts at page 1.
        industryid = updateEvent.getIndustryid();
        pageNo = 1;
        getHomeTuijianSkill(0);

    }


    /**
     * type 为 0 时从第一页重新加载列表，否则把结果追加到当前列表
     */
    private void getHomeTuijianSkill(final int type) {

        // Used only when no city has been selected; see selcitycode below.
        citycode = CommonUtil.getCityCode(Constans.city, getActivity());

        if (type == 0) {
            pageNo = 1;
        }
        // Captured as a final copy so the callback logs, and on failure rolls back, only the page
        // that was requested, even if an event changes pageNo before the response arrives.
        final int pageno = pageNo;

        // A selected location or district takes priority, and an empty selected value falls back
        // to the device's own location, city and district.
        String sellng = Constans.sellng.isEmpty() ? Constans.lng : Constans.sellng;
        String sellat = Constans.sellat.isEmpty() ? Constans.lat : Constans.sellat;
        String selcitycode = Constans.selcitycode.isEmpty() ? citycode : Constans.selcitycode;
        String seldistrictcode = Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode;


        Map<String,String> map=new HashMap<>();
        map.put("longitude", sellng);
        map.put("latitude", sellat);
        // For example, after two load-mores pageNo is 3 and pageSize is 10, which requests items
        // 21 to 30.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("citycode", selcitycode);
        map.put("checkedcitycode", seldistrictcode);
        map.put("industryid", industryid);
        mCompositeSubscription.add(retrofitService.getHomeTuijianSkill(CommonUtil.getHeardsMap(getActivity()),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure swaps the list for the empty view only when no items are loaded;
                    // items already shown stay visible.
                    public void onError(Throwable e) {
                        Log.i("projectlist", "onError: " + e);
                        e.printStackTrace();
                        // Rolls back the load-more increment only for an append, and only if
                        // nothing has moved pageNo since the request. For example, load-more moves
                        // 3 to 4 and the request fails, so pageNo returns to 3. If a
                        // FirstPageUpdateEvent sets pageNo to 1 before the failure, 1 is not 4, so
                        // pageNo is left at 1.
                        if (type != 0 && pageNo == pageno) {
                            pageNo--;
                        }
                        if (myProject == null || myProject.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llempty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(HomeData homeData) {
                        Log.i("projectdatas", homeData.getResultObj().getProjects().size() + "--" + pageno);
                        if (type == 0) {
                            // A reload takes the response list itself as the new backing list.
                            myProject = homeData.getResultObj().getProjects();

                        } else {
                            myProject.addAll(homeData.getResultObj().getProjects());
                        }
                        // Visibility depends on the whole accumulated list, so an empty appended
                        // page still leaves the earlier items on screen.
                        if (myProject == null || myProject.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llempty.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llempty.setVisibility(View.GONE);
                            setProject(myProject);
                        }

                    }
                }));
    }


    /**
     * Reuses the adapter made in onCreateView when it exists. The click listener is set again on
     * every call; a click opens JishiListActivity with the tapped project's id.
     */
    public void setProject(List<HomeData.ResultObjBean.ProjectBean> projects) {
        if (projectAdapter != null) {
            projectAdapter.updateData(projects);
        } else {
            projectAdapter = new ProjectAdapter(baseContent, projects);
            recyclerView.setAdapter(projectAdapter);
        }
        projectAdapter.setOnItemClickListener(new ProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<HomeData.ResultObjBean.ProjectBean> projects, int pos) {
                Intent it = new Intent(baseContent, JishiListActivity.class);
                it.putExtra("projectid", projects.get(pos).getId());
                startActivity(it);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirstPageUpdateEvent updateEvent) {
        // The event chooses the page: 1 means reload and replace, and any other value appends that
        // page's results to the current list.
        pageNo = updateEvent.getPage();
        if (pageNo == 1) {
            getHomeTuijianSkill(0);
        } else {

            getHomeTuijianSkill(1);
        }

    }


}
