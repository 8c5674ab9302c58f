/*
 * Shows a paged list of technicians in a RecyclerView, loading pages of ten from a Retrofit
 * endpoint with the device location, city codes and the current sort and filter choices.
 * onCreateView binds the views, registers with EventBus and runs initView, which creates the
 * Retrofit service and the subscription holder, sets up the list and starts the first load.
 * getCityList then fetches area data, stores it in preferences and builds the sort and filter
 * tabs. Filter choices come from the tab panel's button listener or from a SelEvent; both store
 * them in fields that fetchJishiNeed reads, then reload page one. Pull-to-refresh returns to page
 * one, and load-more advances pageNo, which fetchJishiNeed lowers again when a page fails.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Adapter.JishiAdapter;
import com.welvano.Adapter.SySortAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.AllIndustryM;
import com.welvano.Model.CityFilterData;
import com.welvano.Model.HangYeM;
import com.welvano.Model.HomeData;
import com.welvano.Model.PaihangBean;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.SelEvent;
import com.welvano.Model.ShaixuanBean;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.adapter.HangYeAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.View.expandTableView.view.ViewEnd;
import com.welvano.View.expandTableView.view.ViewLeft;
import com.welvano.View.expandTableView.view.ViewMiddle;
import com.welvano.View.expandTableView.view.ViewRight;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.welvano.dialog.PaihangDialogFragment;
import com.welvano.dialog.ShaixuanDialogFragment;
import com.welvano.interfaces.CommonCallback;
import com.orhanobut.logger.Logger;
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

/**
 * Uses baseContent, retrofitService, mCompositeSubscription, canClick and showToast inherited from
 * BaseFragment, and assigns the first three itself before any request is made.
 */
public class ShopJishiFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "人员类型";
    private static final String ARG_PARAM2 = "订单状态";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_jishi)
    RecyclerView rvJishi;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page last asked for. It starts at 1, refresh sets it back to 1, load-more raises it, and
     * fetchJishiNeed lowers it again when a load-more page fails.
     */
    int pageNo = 1;
    private JishiAdapter jishiAdapter;
    /**
     * Rows shown by jishiAdapter. A first-page load replaces this reference with the server's
     * list, and load-more appends to whichever list it then points at.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();

    /**
     * Panels for the ExpandTabView in tab order; getPositon turns a panel into its tab index by
     * its place in this list.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    private String isNearby = "", radius = "", checkedcitycode = "", sortType = "";
    private String isNewest = "";
    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;
    private View view;
    Unbinder unbinder;

    private ViewLeft viewLeft;
    private ViewRight viewRight;
    private ViewMiddle viewMiddle;
    private ViewEnd viewEnd;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * Arrow states for iv1 to iv4, where true means that arrow shows the pressed image;
     * setImageShow clears the other three each time it sets one.
     */
    private boolean one = false, two = false, three = false, four = false;
    String mlat,mlng;
    private String lat = "", lng = "";
    private String areacode = "";
    private HangYeAdapter adapter;
    private List<HangYeM.ResultObjBean> bean = new ArrayList<>();
    private List<AllIndustryM.ResultObjBean> dataList = new ArrayList<>();
    private HangYeM model;
    private int type = 0;
    private String citycode = "";
    private int hongbaoNum = -1;
    private List<HomeData.ResultObjBean.ShopsBean> myData = new ArrayList<>();
    public Fragment mFragment;
    @BindView(R.id.rb_paihang)
    RadioButton rbPaihang;
    @BindView(R.id.rb_shaixuan)
    RadioButton rbShaixuan;
    private NormalDialog dialog;
    /**
     * Id last chosen in the filter dialog, handed back to the dialog as checkedId when it next
     * opens; starts at 0.
     */
    private int mShaixuanType = 0;

    protected Map<String, String> heardsMap;
    private CommonCallback<PaihangBean> mPaihangCallback;
    /**
     * Id last chosen in the ranking dialog, handed back as checkedId in the same way; starts at 0.
     */
    private int mPaihangType = 0;
    private HomeData homeData;
    private SySortAdapter sySortAdapter;
    private Request<String> mRequest;
    private CommonCallback<ShaixuanBean> mShaixuanCallback;

    /**
     * Packs the two strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, the form
     * the framework keeps when it re-creates a fragment.
     */
    public static ShopJishiFragment newInstance(String param1, String param2) {
        ShopJishiFragment fragment = new ShopJishiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_jishi_fragment, null);
        // Binding must come before initView, which writes to tvTitle and the RecyclerView.
        // baseContent must be set before setView builds the adapter with it.
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();
        // Pairs with the unregister in onDestroyView; while registered, onEvent receives SelEvent
        // posts.
        EventBus.getDefault().register(this);
        initView();
        // getCityList uses retrofitService and mCompositeSubscription, which initView creates, so
        // this call must stay after initView.
        getCityList(false);

        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(view.VISIBLE);
        tvTitle.setText("师傅");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // Both the service and the subscription holder must exist before setView, because setView
        // starts the first request through them.
        retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
        mCompositeSubscription = new CompositeSubscription();
        setView();
        // Ids 0 to 3 all store the chosen id through onShaixuanormal. Any other id matches no
        // case, so mShaixuanType keeps its old value.
        mShaixuanCallback = new CommonCallback<ShaixuanBean>() {
            @Override
            public void callback(ShaixuanBean bean) {
                int id = bean.getId();
                switch (id) {
                    case 0:
                        onShaixuanormal(bean);
                        break;
                    case 1:
                        onShaixuanormal(bean);
                        break;
                    case 2:
                        onShaixuanormal(bean);
                        break;
                    case 3:
                        onShaixuanormal(bean);
                        break;
                }
            }
        };
        // Ids 0 to 3 all store the chosen id through onPaihang; any other id leaves mPaihangType
        // unchanged.
        mPaihangCallback = new CommonCallback<PaihangBean>() {
            @Override
            public void callback(PaihangBean bean) {
                int id = bean.getId();
                switch (id) {
                    case 0:
                        onPaihang(bean);
                        break;
                    case 1:
                        onPaihang(bean);
                        break;
                    case 2:
                        onPaihang(bean);
                        break;
                    case 3:
                        onPaihang(bean);
                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here and the EventBus registration is dropped, but subscriptions stay
        // alive. A later response can still reach code that touches the bound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void setView() {
        super.setView();

        //师傅
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvJishi.setLayoutManager(linearLayoutManager);
        jishiAdapter = new JishiAdapter(baseContent, jishiData);
        rvJishi.setAdapter(jishiAdapter);
        // Resets paging and asks for page one. If fetchJishiNeed returns early because location is
        // missing or the fragment is not user-visible, the list stays empty until a refresh or a
        // filter change.
        pageNo = 1;
        fetchJishiNeed(1, 1);

        jishiAdapter.setOnItemClickListener(new JishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<RiderLevelData.ResultObjBean.JishiBean> myjishiData, int posi) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request and rolled back if the page fails or is
                // not "000". For example, with pageNo at 2 and a failed request for page 3, the
                // next call asks for page 3 again.
                pageNo++;
                fetchJishiNeed(pageNo, 0);
                // Closes the footer after 400 ms whether or not the request has answered; the rows
                // arrive later through onNext.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts over at page one, and type 1 makes onNext replace the rows
                // rather than append.
                pageNo = 1;
                fetchJishiNeed(pageNo, 1);
                refreshlayout.finishRefresh(400);
            }
        });
    }

    private void chooseShaixuanType() {
        Bundle bundle = new Bundle();
        // Passes the current choice so the dialog receives the id picked last time; its callback
        // then writes the new id back through mShaixuanCallback.
        bundle.putInt("checkedId", mShaixuanType);
        ShaixuanDialogFragment fragment = new ShaixuanDialogFragment();
        fragment.setArguments(bundle);
        fragment.setCallback(mShaixuanCallback);
        fragment.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onShaixuanormal(ShaixuanBean bean) {
        mShaixuanType = bean.getId();
    }

    private void choosePaihangType() {
        Bundle bundle = new Bundle();
        bundle.putInt("checkedId", mPaihangType);
        PaihangDialogFragment fragment = new PaihangDialogFragment();
        fragment.setArguments(bundle);
        fragment.setCallback(mPaihangCallback);
        fragment.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onPaihang(PaihangBean bean) {
        mPaihangType = bean.getId();
    }

    @OnClick({R.id.rb_paihang, R.id.rb_shaixuan})
    public void onViewClicked(View view) {
        // Returns without opening a dialog whenever canClick reports false.
        if (!canClick()) return;
        switch (view.getId()) {
            case R.id.rb_paihang:
                choosePaihangType();
                break;
            case R.id.rb_shaixuan:
                chooseShaixuanType();
                break;
        }
    }

    /**
     * 师傅需求
     */
    public void fetchJishiNeed(int currPage, final int type) {
        // With either coordinate empty by CommonUtil.isEmpty no request is made. pageNo keeps
        // whatever the caller set, so a load-more that stops here keeps its raised page.
        if (CommonUtil.isEmpty(Constans.lng) || CommonUtil.isEmpty(Constans.lat))
            return;
        // Requests run only while the fragment is user-visible; otherwise the call does nothing,
        // with the same effect on pageNo as above.
        if (getUserVisibleHint()) {
            citycode = CommonUtil.getCityCode(Constans.city, getActivity());
            // Type 1 always sends page 1 whatever page was passed, so a reload after a filter
            // change restarts paging.
            if (type == 1) currPage = 1;
            Map<String, String> map = new HashMap<>();
            map.put("longitude", Constans.lng);
            map.put("latitude", Constans.lat);
            map.put("pageNo", "" + currPage);
            // Page size is fixed at 10 rows.
            map.put("pageSize", "10");
            map.put("citycode", citycode);
            // The checked city and district codes come from the shared Constans values, not from
            // this fragment's own checkedcitycode field.
            map.put("checkedcitycode", Constans.checkedcitycode);
            map.put("districtcode", Constans.distcode);
            map.put("checkddistrictcode", Constans.checkeddistrictcode);

            // Sort and filter fields set by onEvent or the ViewEnd button listener; with nothing
            // chosen, selType is 0 and the three strings are empty.
            map.put("selType", String.valueOf(selType));
            map.put("paixusel", paixusel);
            map.put("shaixuanservice", shaixuanselforservice);
            map.put("shaixuandistance", shaixuanselfordistance);

            map.put("projectid", "");
            map.put("istuijian", "1");
            // The call runs on the io scheduler and delivers on the main thread, so onNext can
            // update the adapter directly; the subscription is kept in mCompositeSubscription.
            mCompositeSubscription.add(retrofitService.getJishiList(CommonUtil.getHeardsMap(getActivity()), map).subscribeOn(Schedulers.io())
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
                            // A failed first-page load changes nothing. A failed load-more lowers
                            // pageNo unless it is already 1, e.g. 4 becomes 3.
                            if (type != 1 && pageNo > 1) {
                                pageNo--;
                            }
                        }

                        @Override
                        public void onNext(RiderLevelData jishiData) {
                            Log.i("jishifragments", "onNext: " + jishiData);
                            if (type == 1) {
                                // Type 1 is a first-page load, so the adapter's list is replaced
                                // outright with the server's list, but only when the result code
                                // is "000". Any other reply leaves the shown rows untouched.
                                if ("000".equals(jishiData.getResultCode())) {
                                    ShopJishiFragment.this.jishiData = jishiData.getResultObj().getJishis();
                                }
                            } else if (type == 0) {
                                // Load-more appends the new page to the current rows only when the
                                // result code is "000".
                                if ("000".equals(jishiData.getResultCode())) {
                                    ShopJishiFragment.this.jishiData.addAll(jishiData.getResultObj().getJishis());
                                } else if (pageNo > 1) {
                                    pageNo--;
                                }
                            }
                            // Runs for every reply, so a reply that is not "000" hands the adapter
                            // the same list again.
                            jishiAdapter.updateData(ShopJishiFragment.this.jishiData);
                        }
                    }));

        }
    }

    public void initViews() {
        // Four panels are created; initVaule adds only viewRight and viewEnd to the tab bar.
        viewLeft = new ViewLeft(baseContent);
        viewMiddle = new ViewMiddle(baseContent);
        viewRight = new ViewRight(baseContent);
        viewEnd = new ViewEnd(baseContent);

        // Picking a distance closes the panel and retitles its tab through onRefresh, but does not
        // reload the list.
        viewEnd.setOnSelectListener(new ViewEnd.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(viewEnd, showText);
            }
        });
        viewEnd.setOnBtnListener(new ViewEnd.OnBtnListener() {
            @Override
            public void setClickListener(int seltype, String paixusel, String shaixuanselfordistance, String shaixuanselforservice, Integer shaixuanselforsex, Integer shaixuanselfortype) {
                // Only selection type 2 acts: it closes the panel, copies every choice into the
                // fields and reloads page one. Other types are ignored.
                if (seltype == 2) {
                    expandtabView.onPressBack();
                    selType = seltype;
                    ShopJishiFragment.this.paixusel = paixusel;
                    ShopJishiFragment.this.shaixuanselfordistance = shaixuanselfordistance;
                    ShopJishiFragment.this.shaixuanselforservice = shaixuanselforservice;
                    ShopJishiFragment.this.shaixuanselforsex = shaixuanselforsex;
                    ShopJishiFragment.this.shaixuanselfortype = shaixuanselfortype;
                    fetchJishiNeed(1, 1);
                }

            }
        });
    }

    private void initVaule() {

        // viewRight becomes tab 0 and viewEnd tab 1, matching the two titles below; getPositon
        // relies on this order.
        mViewArray.add(viewRight);
        mViewArray.add(viewEnd);
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add("排序");
        mTextArray.add("筛选");
        expandtabView.setValue(mTextArray, mViewArray);
        expandtabView.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onClick(int index) {
                // Tab indexes start at 0 while setImageShow counts from 1, so a tap on tab 0
                // toggles iv1.
                setImageShow(index + 1);
            }
        });

    }

    /**
     * Toggles arrow i between pressed and down, then sets the other three arrows and flags to
     * down. Tapping tab 1 twice gives pressed, then down; tapping tab 1 and then tab 2 leaves only
     * iv2 pressed. Any i outside 1 to 4 changes nothing.
     */
    private void setImageShow(int i) {
        if (i == 1) {

            if (one) {
                one = false;
                iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            } else {
                one = true;
                iv1.setImageResource(R.mipmap.meishi_shang_pressed);
            }

            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = three = four = false;
        }
        if (i == 2) {


            if (two) {
                two = false;
                iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            } else {
                two = true;
                iv2.setImageResource(R.mipmap.meishi_shang_pressed);
            }

            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);

            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            one = three = four = false;
        }
        if (i == 3) {

            if (three) {
                three = false;
                iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            } else {
                three = true;
                iv3.setImageResource(R.mipmap.meishi_shang_pressed);
            }

            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = one = four = false;
        }
        if (i == 4) {

            if (four) {
                four = false;
                iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            } else {
                four = true;
                iv4.setImageResource(R.mipmap.meishi_shang_pressed);
            }

            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = three = one = false;
        }
    }

    /**
     * Closes the open panel, then retitles that panel's tab if the text differs. Titles longer
     * than four characters become their first three, lowercased, plus "...": "Within 5 km" becomes
     * "wit...", while a four-character title is kept whole. A panel not in the tab bar gives
     * position -1 and no title change.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText)) {
            if (showText.length() > 4) {
                showText = showText.substring(0, 3).toLowerCase() + "...";
            }
            expandtabView.setTitle(showText, position);
        }
    }

    /**
     * Compares by reference, not by equals, and returns -1 for a panel not in mViewArray.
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
     * On "000" the area, zhineng and indus lists are saved to preferences as Gson JSON under three
     * keys. Any other code blanks the area key and shows the server's message. Either way the tabs
     * are then built; a network error only writes a log line, so no tabs are built.
     */
    private void getCityList(boolean flag) {

        Map<String, String> map2 = new HashMap<>();
        map2.put("citycode", CommonUtil.getCityCode(Constans.city, baseContent));
        map2.put("checkedcitycode", Constans.checkedcitycode);
        heardsMap = CommonUtil.getHeardsMap(baseContent);
        mCompositeSubscription.add(retrofitService.findAreaList(heardsMap, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityFilterData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(CityFilterData data) {
                        if (data.getResultCode().equals("000")) {
                            PreferencesUtils.putString(baseContent, Constans.CITY_SP_KEY, new Gson().toJson(data.getResultObj().getAreaList()));
                            PreferencesUtils.putString(baseContent, Constans.CITY_FILTER, new Gson().toJson(data.getResultObj().getZhinengList()));
                            PreferencesUtils.putString(baseContent, Constans.INDUS_FILTER, new Gson().toJson(data.getResultObj().getIndusList()));

                        } else {
                            PreferencesUtils.putString(baseContent, Constans.CITY_SP_KEY, "");
                            showToast(data.getMessage());
                        }
                        // Building the tabs here means they are built again each time this request
                        // succeeds; mViewArray is cleared first so earlier tabs are not kept.
                        mViewArray.clear();
                        initViews();
                        initVaule();
                    }
                }));
    }


    private void pageGetAllIndustry() {
        // Posts to the all-industry endpoint through NoHttp, with the login id and ticket from
        // preferences and Api.loginTerminal as headers and the current coordinates as parameters.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/pageGetAllIndustry", RequestMethod.POST);
        mRequest
                .addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("Latitude", Constans.lat)
                .add("longitude", Constans.lng);
        CallServer
                .getRequestInstance()
                .add(getActivity(), mRequest, new CustomHttpListener(getActivity(), true, AllIndustryM.class) {
                    @Override
                    public void doWork(Object o, String s) {
                        AllIndustryM data = (AllIndustryM) o;
                        if (data.getResultCode().equals("000")) {
                            // New rows are appended to dataList, which setSortData then replaces
                            // with its filtered copy, so each call keeps the rows from earlier
                            // calls.
                            dataList.addAll(data.getResultObj());
                            dataList = setSortData();
                            Log.i("shophangye:", "" + dataList.size());
                            sySortAdapter.updateData(dataList);
                        }
                    }

                    @Override
                    public void onFinally(JSONObject json, String response, String message) {
                        super.onFinally(json, response, message);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                        showToast("网络君去寻找诗和远方了");
                    }
                }, true);
    }

    /**
     * Builds a new list from dataList: with type 0 it copies every row, otherwise it skips the
     * first ten. For example, 15 rows with a nonzero type give rows 10 to 14, five in all, and 10
     * rows or fewer give an empty list.
     */
    public List<AllIndustryM.ResultObjBean> setSortData() {
        List<AllIndustryM.ResultObjBean> filterDateList = new ArrayList<>();
        if (type == 0) {
            for (int j = 0; j < dataList.size(); j++) {
                filterDateList.add(dataList.get(j));
            }
        } else {
            for (int j = 10; j < dataList.size(); j++) {
                filterDateList.add(dataList.get(j));
            }
        }
        return filterDateList;
    }

    /**
     * Current sort and filter choices read by fetchJishiNeed; onEvent and the ViewEnd button
     * listener write them.
     */
    private int selType = 0;
    private String paixusel = "";
    private String shaixuanselforservice = "";
    private String shaixuanselfordistance = "";
    /**
     * The sex and type choices start at -1, and only the ViewEnd button listener changes them.
     */
    private Integer shaixuanselforsex = -1;
    private Integer shaixuanselfortype = -1;

    /**
     * EventBus delivers this on the main thread while the fragment is registered. It copies the
     * sort and filter values from the event and reloads page one, leaving the sex and type fields
     * as they were.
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
