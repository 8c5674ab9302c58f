/*
 * Shows a technician's projects as a paged list with group headers, fetched by technician id and
 * the stored location. The factory methods put the id, order status, check-box flag and
 * preselected project id into the arguments, and onCreate reads them. onCreateView builds the
 * login dialog, adapter and refresh listeners once and makes the first fetch. onHiddenChanged
 * fetches page one again each time the fragment is shown. fetchProjectNeed replaces or appends to
 * myProject and switches between the list and the empty view. The selection lives in the static
 * selprojectid and in Constans, so every instance shares it.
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
import com.welvano.Model.HomeData;
import com.welvano.Model.JsSkillData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.AcronymItemDecoration;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 技师 能动项目
 */
public class JishiprojectFargment extends BaseFragment {

    private static final String ARG_PARAM1 = "技师ID";
    private static final String ARG_PARAM2 = "订单状态";
    private static final String ARG_PARAM3 = "选择框状态";
    private static final String ARG_PARAM4 = "选择项目ID";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_jishi)
    LinearLayout llNoJishi;

    private String citycode;
    /**
     * Page counter for load-more: reset to 1 on refresh or when the fragment is shown, raised
     * before each load-more and stepped back when that request fails.
     */
    private int pageNum = 1;
    /**
     * Backing list, also read by the header decoration; a refresh swaps in the response's list
     * object, and the adapter then receives it through updateData.
     */
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();

    View view;
    private String riderloginid;
    ProjectAdapter projectAdapter;

    /**
     * Read from the arguments (false when the key is absent) and copied into the adapter's
     * isshowcheck once the adapter is built.
     */
    private boolean isshowcheck = false;

    /**
     * @param param1 技师ID
     * @param param2 订单状态
     * @return A new instance of fragment JishiprojectFargment.
     */
    public static JishiprojectFargment newInstance(String param1, String param2) {
        JishiprojectFargment fragment = new JishiprojectFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param param1 技师ID
     * @return A new instance of fragment JishiprojectFargment.
     */
    public static JishiprojectFargment newInstance(String param1) {
        JishiprojectFargment fragment = new JishiprojectFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public static JishiprojectFargment newInstance(String param1, String param2, boolean param3) {
        JishiprojectFargment fragment = new JishiprojectFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public static JishiprojectFargment newInstance(String param1, String param2, boolean param3, String param4) {
        JishiprojectFargment fragment = new JishiprojectFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so the selected project id is shared by all instances; onCreate overwrites it from
     * the arguments when they exist (null if that key was not put), and item clicks update it.
     */
    public static String selprojectid;




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            /**
             * 当下次显示这个页面的时候，重新刷新列表数据
             */
            pageNum=1;
            // With the refresh flag 1 the page argument is ignored, so passing 0 still requests
            // page one.
            fetchProjectNeed(0,1);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the view is built because the header decoration below is created with this
        // context.
        baseContent = getActivity();

        if (getArguments() != null) {
            riderloginid = getArguments().getString(ARG_PARAM1);
            isshowcheck = getArguments().getBoolean(ARG_PARAM3);

            selprojectid=getArguments().getString(ARG_PARAM4);
        }

    }
    private NormalDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view and everything attached to it are built only once; later calls return the
        // cached view, so the adapter, listeners and EventBus registration are not repeated.
        if (view == null) {


            // Shown instead of fetching when the user pulls while the stored isLogin flag is
            // false; its single button clears that flag and opens LoginActivity with Param.Login
            // set to "2".
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter mBasIn = new BounceTopEnter();
            dialog.isTitleShow(true)

                    .btnNum(1)
                    .btnText("去登录")
                    .content("世界很大  上车才能去看看")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(mBasIn)
            ;
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();

                            //跳转界面，登录

                            PreferencesUtils.putBoolean(getActivity(), "isLogin", false);

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra(Param.Login, "2");
                            startActivity(intent);

                        }
                    });


        view = inflater.inflate(R.layout.fragment_second_fargment, container, false);

        //绑定黄油刀

        unbinder = ButterKnife.bind(this, view);

        // The service and subscription container must exist before the first fetchProjectNeed call
        // below, which adds its request to mCompositeSubscription.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();



        // The adapter gets selprojectid so it can mark the preselected project when the list first
        // draws.
        projectAdapter = new ProjectAdapter(getActivity(), myProject, selprojectid);
        projectAdapter.isshowcheck = isshowcheck;
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new ProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<HomeData.ResultObjBean.ProjectBean> Listdata, int postion) {


                // Records the technician and tapped position in the global Constans fields and the
                // project id in selprojectid, then redraws every row so the adapter can move its
                // selection mark.
                Constans.seljishi = riderloginid;
                Constans.ischeckproject = postion;
                selprojectid=Listdata.get(postion).getId();
                projectAdapter.notifyDataSetChanged();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);

        // Draws group headers from each project's root name; a null or empty root name yields an
        // empty string.
        recyclerView.addItemDecoration(new AcronymItemDecoration(baseContent, new AcronymItemDecoration.ObtainTextCallback() {
            @Override
            public String getText(int position) {
                if (myProject.get(position) instanceof HomeData.ResultObjBean.ProjectBean) {
                    HomeData.ResultObjBean.ProjectBean onetypeBean = (HomeData.ResultObjBean.ProjectBean) myProject.get(position);
                    if (onetypeBean.getRootName() != null && onetypeBean.getRootName().length() > 0) {
                        return onetypeBean.getRootName();
                    }
                }
                return "";
            }
        }));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    dialog.show();


                } else {

                    // pageNum advances before the request is made and is rolled back if the
                    // request fails, so a failed page is asked for again on the next load.
                    pageNum++;
                    fetchProjectNeed(pageNum, 0);


                }
                // The loading indicator closes after 400 ms whether or not the request has
                // returned.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    dialog.show();


                } else {

                    pageNum = 1;
                    fetchProjectNeed(pageNum, 1);

                }


                refreshlayout.finishRefresh(400);
            }
        });

        fetchProjectNeed(0,1);
        // 注册事件
        EventBus.getDefault().register(this);


        }
        unbinder1 = ButterKnife.bind(this, view);
        return view;

    }

    /**
     * 可见项目需求
     *
     * @param pageno  页码
     * @param Refresh 1 为刷新（从第一页取），否则为加载更多
     */
    public void fetchProjectNeed(int pageno, final int Refresh) {
        // Fetches only when a longitude is stored and the fragment is marked visible; otherwise it
        // shows the empty view and hides the list without touching the adapter or pageNum.
        if (!CommonUtil.isEmpty(Constans.lng) && getUserVisibleHint() ) {





            citycode = CommonUtil.getCityCode(Constans.city, getActivity());

            // This local pageNum hides the field, which is why the error handler names
            // JishiprojectFargment.this.pageNum. Example: fetchProjectNeed(3, 0) requests page 3,
            // while fetchProjectNeed(0, 1) requests page 1.
            int pageNum;

            if (Refresh == 1) {
                pageNum = 1;
            } else {
                pageNum = pageno;
            }

            Map<String, String> map = new HashMap<>();
            map.put("longitude", Constans.lng);
            map.put("latitude", Constans.lat);
            map.put("pageNo", "" + pageNum);
            map.put("pageSize", "10");
            map.put("citycode", citycode);
            map.put("checkedcitycode", Constans.checkedcitycode);
            map.put("districtcode", Constans.distcode);
            map.put("checkddistrictcode", Constans.checkeddistrictcode);
            map.put("skilltype", "0");
            map.put("riderloginid", riderloginid);


            mCompositeSubscription.add(retrofitService.getJishiSkill(CommonUtil.getHeardsMap(getActivity()), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsSkillData>() {

                        @Override
                        public void onCompleted() {
                            Log.i("shishifragments", "onCompleted: " + Refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("shishifragments", "onError: " + e);
                            e.printStackTrace();
                            // Only a failed load-more undoes the increment made in onLoadMore, and
                            // never below page 1; a failed refresh leaves the list and counter as
                            // they were.
                            if (Refresh != 1 && JishiprojectFargment.this.pageNum > 1) {
                                JishiprojectFargment.this.pageNum--;
                            }
                        }

                        @Override
                        public void onNext(JsSkillData jsSkillData) {
                            // getProjects() may be null; a refresh then keeps an empty list and a
                            // load-more adds nothing.
                            Log.i("shishifragments", "onNext: " + jsSkillData.getResultObj().getProjects());


                            if (Refresh == 1) {
                                myProject = jsSkillData.getResultObj().getProjects();
                                if (myProject == null) {
                                    myProject = new ArrayList<>();
                                }
                            } else if (jsSkillData.getResultObj().getProjects() != null) {
                                myProject.addAll(jsSkillData.getResultObj().getProjects());
                            }
                            // An empty list, for example after a refresh that returned no
                            // projects, shows the empty view; otherwise the adapter receives the
                            // current list.
                            if (myProject == null || myProject.size() == 0) {

                                llNoJishi.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);

                            } else {
                                llNoJishi.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                projectAdapter.updateData(myProject);
                            }

                        }
                    }));
        } else {

            llNoJishi.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();//fragment时候需要使用
    }

    @Override
    public void onDestroy() {
        // Checked first because registration happens only in the first onCreateView, so a fragment
        // destroyed before its view was built was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }



}
