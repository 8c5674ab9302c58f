/*
 * Shows a paged, filterable list of technicians fetched from the server, with pull-to-refresh,
 * load-more, and sort and filter tabs. onCreateView binds the views. initView then creates the
 * service and subscription set, and setView issues the first page-1 request. After that,
 * getCityList loads the area lists and only then builds the two tab panels. Sort and filter
 * choices from the ViewEnd button listener and from SelEvent are kept in fields that
 * fetchJishiNeed reads on every call, so each change is applied by requesting page 1 again.
 * Location values in Constans are also read per request, so a ChangeLocationEvent only needs to
 * trigger that refresh.
 */
package com.welvano.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welvano.Adapter.JishiAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Model.AllIndustryM;
import com.welvano.Model.ChangeLocationEvent;
import com.welvano.Model.CityFilterData;
import com.welvano.Model.PaihangBean;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.SelEvent;
import com.welvano.Model.ShaixuanBean;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.View.expandTableView.view.ViewEnd;
import com.welvano.View.expandTableView.view.ViewRight;
import com.welvano.api.RetrofitHelper;
import com.welvano.dialog.PaihangDialogFragment;
import com.welvano.dialog.ShaixuanDialogFragment;
import com.welvano.interfaces.CommonCallback;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.rest.Request;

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

/**
 * The paging state, the current list and the filter fields all live on the fragment. They are
 * shared by the scroll listeners, the response observers and the event handlers, which all run on
 * the main thread.
 */
public class JishiFragment extends BaseFragment {

    @BindView(R.id.rv_jishi)
    RecyclerView rvJishi;
    Unbinder unbinder;
    @BindView(R.id.ll_no_jishi)
    LinearLayout llNoJishi;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @BindView(R.id.rb_paihang)
    RadioButton rbPaihang;
    @BindView(R.id.rb_shaixuan)
    RadioButton rbShaixuan;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_permission)
    Button btnPermission;
    public Fragment mFragment;
    private View view;
    private JishiAdapter jishiAdapter;
    /**
     * The page last requested, starting at 1. Load-more increments it, refresh resets it to 1, and
     * a failed load-more decrements it again.
     */
    int pageNo = 1;
    private String citycode = "";
    /**
     * The last id chosen in the filter dialog, passed back as its checkedId argument so the dialog
     * reopens on that choice. mPaihangType does the same for the ranking dialog.
     */
    private int mShaixuanType = 0;
    private CommonCallback<ShaixuanBean> mShaixuanCallback;
    private CommonCallback<PaihangBean> mPaihangCallback;
    private int mPaihangType = 0;

    String mlat, mlng;
    /**
     * Backing list for the adapter. A refresh replaces this reference with the list from the
     * response, and load-more appends to it. After a refresh it is no longer the list the adapter
     * was built with, until updateData passes the new one in.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();
    private Request<String> mRequest;
    protected Map<String, String> heardsMap;
    private ViewRight viewRight;
    private ViewEnd viewEnd;

    /**
     * Tab panels in tab order: index 0 is viewRight and index 1 is viewEnd. getPositon relies on
     * this order to turn a panel back into its tab index.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * Whether the arrow for tab 1 to 4 is currently shown as pressed. setImageShow keeps at most
     * one of them true.
     */
    private boolean one = false;
    private boolean two = false;
    private boolean three = false;
    private boolean four = false;

    private List<AllIndustryM.ResultObjBean> dataList = new ArrayList<>();
    private int type = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_jishi_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();
        // Registers for sort and location events; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        // initView must run before getCityList, because it creates the service and the
        // subscription set that getCityList adds its request to.
        initView();
        getCityList(false);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("技师列表");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // The service and subscription set are created here, before setView, because setView
        // issues the first list request through them.
        retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
        mCompositeSubscription = new CompositeSubscription();
        setView();

        // Each dialog id from 0 to 3 only records the choice in mShaixuanType. Other ids are
        // ignored, and no list request is made here.
        mShaixuanCallback = new CommonCallback<ShaixuanBean>() {
            @Override
            public void callback(ShaixuanBean result) {
                switch (result.getId()) {
                    case 0:
                        onShaixuanormal(result);
                        break;
                    case 1:
                        onShaixuanormal(result);
                        break;
                    case 2:
                        onShaixuanormal(result);
                        break;
                    case 3:
                        onShaixuanormal(result);
                        break;
                }
            }
        };
        // As with the filter dialog, ids 0 to 3 are stored in mPaihangType and nothing is fetched.
        mPaihangCallback = new CommonCallback<PaihangBean>() {
            @Override
            public void callback(PaihangBean result) {
                switch (result.getId()) {
                    case 0:
                        onPaihang(result);
                        break;
                    case 1:
                        onPaihang(result);
                        break;
                    case 2:
                        onPaihang(result);
                        break;
                    case 3:
                        onPaihang(result);
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so no event is delivered
        // after unbind releases the bound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Wires up the list, item clicks, paging and the permission button, and starts the first
     * request for page 1 as a refresh.
     */
    @Override
    public void setView() {
        super.setView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvJishi.setLayoutManager(linearLayoutManager);
        jishiAdapter = new JishiAdapter(baseContent, jishiData);
        rvJishi.setAdapter(jishiAdapter);

        pageNo = 1;
        fetchJishiNeed(1, 1);
        jishiAdapter.setOnItemClickListener(new JishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<RiderLevelData.ResultObjBean.JishiBean> data, int pos) {
                // Opens the detail screen with the tapped technician's login id and distance. The
                // other extras are fixed defaults: orderid is the string "0" and projectid is
                // empty.
                Intent intent = new Intent(getActivity(), JishiinfoActivity.class);
                intent.putExtra("jishiid", data.get(pos).getLoginid());
                intent.putExtra("issel", 0);
                intent.putExtra("orderid", "0");
                intent.putExtra("projectid", "");
                intent.putExtra("istoorder", 0);
                intent.putExtra("distance", data.get(pos).getDistance());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter is advanced before the request and rolled back on error, so a
                // failed load-more asks for that page again on the next scroll.
                pageNo++;
                fetchJishiNeed(pageNo, 0);
                // The indicator closes after a 400 ms delay without waiting for the response. The
                // list updates whenever onNext arrives.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the counter, so the next load-more asks for page 2.
                pageNo = 1;
                fetchJishiNeed(pageNo, 1);
                refreshlayout.finishRefresh(400);
            }
        });

        // Asks the host for permission only when it is MainActivity; with any other host the click
        // does nothing.
        btnPermission.setOnClickListener(v -> {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).reqPermission();
            }
        });
    }

    /**
     * Opens the filter dialog preselected with mShaixuanType. Its result comes back through
     * mShaixuanCallback.
     */
    private void chooseShaixuanType() {
        Bundle args = new Bundle();
        args.putInt("checkedId", mShaixuanType);
        ShaixuanDialogFragment shaixuanDialogFragment = new ShaixuanDialogFragment();
        shaixuanDialogFragment.setArguments(args);
        shaixuanDialogFragment.setCallback(mShaixuanCallback);
        shaixuanDialogFragment.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onShaixuanormal(ShaixuanBean checkedId) {
        mShaixuanType = checkedId.getId();
    }

    /**
     * Same flow as chooseShaixuanType, but for the ranking dialog; it reuses the same fragment
     * tag.
     */
    private void choosePaihangType() {
        Bundle args = new Bundle();
        args.putInt("checkedId", mPaihangType);
        PaihangDialogFragment shaixuanDialogFragment = new PaihangDialogFragment();
        shaixuanDialogFragment.setArguments(args);
        shaixuanDialogFragment.setCallback(mPaihangCallback);
        shaixuanDialogFragment.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onPaihang(PaihangBean checkedId) {
        mPaihangType = checkedId.getId();
    }

    @OnClick({R.id.rb_paihang, R.id.rb_shaixuan})
    public void onViewClicked(View view) {
        // canClick comes from the base class. When it returns false, the click is dropped and no
        // dialog opens.
        if (!canClick()) {
            return;
        }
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
     * Requests one page of 10 technicians. type 1 means refresh: the page is forced to 1 and the
     * response replaces the list. Any other type appends the response to the current list. The
     * pageNo parameter shadows the field, so the field is changed only in onError.
     */
    public void fetchJishiNeed(int pageNo, int type) {
        // The city code is recomputed from Constans.city on every call and stored in the field, so
        // a location change is picked up by the next request.
        citycode = CommonUtil.getCityCode(Constans.city, getActivity());
        if (type == 1) {
            pageNo = 1;
        }

        // A user-selected position, city or district wins whenever its Constans value is
        // non-empty; otherwise the current location's value is used. For example, if sellng is
        // empty and lng is "120.1", longitude "120.1" is sent.
        String lng = Constans.sellng.isEmpty() ? Constans.lng : Constans.sellng;
        String lat = Constans.sellat.isEmpty() ? Constans.lat : Constans.sellat;

        String citycode_ = Constans.selcitycode.isEmpty() ? citycode : Constans.selcitycode;
        String districtcode = Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode;

        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("citycode", citycode_);
        map.put("checkedcitycode", districtcode);
        map.put("districtcode", districtcode);
        map.put("checkddistrictcode", districtcode);
        map.put("selType", String.valueOf(selType));
        map.put("paixusel", paixusel);
        map.put("shaixuanservice", shaixuanselforservice);
        map.put("shaixuandistance", shaixuanselfordistance);
        // An unset sex is sent as "-1".
        map.put("shaixuansex", String.valueOf(shaixuanselforsex));
        // A type of 0 is rewritten to 2 in the field itself, so later requests keep sending 2. A
        // type of -1 (no choice) is sent unchanged.
        if (shaixuanselfortype == 0) {
            shaixuanselfortype = 2;
        }
        map.put("shaixuantype", String.valueOf(shaixuanselfortype));
        map.put("projectid", "");
        map.put("istuijian", "0");
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the handlers below can touch views. The subscription is kept in
        // mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getJishiList(
                CommonUtil.getHeardsMap(getActivity()),
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<RiderLevelData>() {
                    @Override
                    public void onCompleted() {
                        // In these handlers, type is this method's parameter, not the field of the
                        // same name.
                        Log.i("jishifragments", "onCompleted: " + type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("jishifragments", "onError: " + e);
                        e.printStackTrace();
                        // Refreshes never roll back, and the field is never taken below 1. The
                        // check reads the field, not the shadowed parameter.
                        if (type != 1 && JishiFragment.this.pageNo > 1) {
                            JishiFragment.this.pageNo--;
                        }
                    }

                    @Override
                    public void onNext(RiderLevelData jishiData_) {
                        if (type == 1) {
                            // A refresh (type 1) swaps in the server's list object, so later
                            // load-more pages append to that same list; any other type appends to
                            // whatever list is current. If the server returns a null list here, an
                            // empty list is kept instead so a later load-more can append to it.
                            jishiData = jishiData_.getResultObj().getJishis();
                            if (jishiData == null) {
                                jishiData = new ArrayList<>();
                            }
                        } else {
                            jishiData.addAll(jishiData_.getResultObj().getJishis());
                        }

                        // The data is already stored by this point. Without permission, the
                        // no-permission panel replaces both the list and the empty state, and the
                        // adapter is not updated.
                        MainActivity mainActivity = (MainActivity) requireActivity();
                        if (!mainActivity.hasPermission()) {
                            llNoPermission.setVisibility(View.VISIBLE);
                            llNoJishi.setVisibility(View.GONE);
                            rvJishi.setVisibility(View.GONE);
                            return;
                        }
                        // An empty result shows the empty panel. Otherwise the adapter gets the
                        // current list, which after a load-more holds every page fetched since the
                        // last refresh.
                        if (jishiData == null || jishiData.size() == 0) {
                            llNoJishi.setVisibility(View.VISIBLE);
                            rvJishi.setVisibility(View.GONE);
                            llNoPermission.setVisibility(View.GONE);
                        } else {
                            rvJishi.setVisibility(View.VISIBLE);
                            llNoJishi.setVisibility(View.GONE);
                            llNoPermission.setVisibility(View.GONE);
                            jishiAdapter.updateData(jishiData);
                        }

                    }
                }));
    }

    /**
     * Builds the two tab panels. viewEnd's select listener only retitles its tab, while its button
     * listener applies the filter and reloads.
     */
    public void initViews() {

        viewRight = new ViewRight(baseContent);
        viewEnd = new ViewEnd(baseContent);
        viewEnd.setOnSelectListener(new ViewEnd.OnSelectListener() {


            @Override
            public void getValue(String showText, String showDis) {
                onRefresh(viewEnd, showDis);
            }
        });


        viewEnd.setOnBtnListener(new ViewEnd.OnBtnListener() {
            @Override
            public void setClickListener(int selType, String paixusel, String shaixuanselfordistance, String shaixuanselforservice, Integer shaixuanselforsex, Integer shaixuanselfortype) {
                // Only button type 2 applies the filter; other types return before anything
                // changes.
                if (selType != 2) {
                    return;
                }
                // The open panel is closed and all six filter values are copied into the fields
                // first, because fetchJishiNeed reads them from there.
                expandtabView.onPressBack();
                JishiFragment.this.selType = selType;
                JishiFragment.this.paixusel = paixusel;

                JishiFragment.this.shaixuanselfordistance = shaixuanselfordistance;
                JishiFragment.this.shaixuanselforservice = shaixuanselforservice;
                JishiFragment.this.shaixuanselforsex = shaixuanselforsex;
                JishiFragment.this.shaixuanselfortype = shaixuanselfortype;

                // shaixuanselforsex and shaixuanselfortype are used as indexes into these arrays,
                // with -1 meaning no choice.
                String[] sex = getResources().getStringArray(R.array.filterSexCondition);
                String[] serviceType = getResources().getStringArray(R.array.filterTypeCondition);

                StringBuilder text = new StringBuilder();
                // Builds the tab title as sex label, comma, type label. For example, sex 1 and
                // type -1 give the label at sex index 1 plus a comma, and the trailing comma is
                // removed below. Sex -1 and type 0 never add the comma, because the text is still
                // empty at that point.
                if (shaixuanselforsex != -1) {
                    text.append(sex[shaixuanselforsex]);
                }
                if (text.length() != 0) {
                    text.append(",");
                }

                if (shaixuanselfortype != -1) {
                    text.append(serviceType[shaixuanselfortype]);
                }

                if (text.toString().endsWith(",")) {
                    text.deleteCharAt(text.length() - 1);
                }

                // With neither value chosen, the tab goes back to its default filter title with
                // the false flag. Otherwise the joined label is shown with true.
                if (TextUtils.isEmpty(text.toString())) {
                    expandtabView.setTitle("筛选", 1, false);
                } else {
                    expandtabView.setTitle(text.toString(), 1, true);
                }

                // Reloads page 1 as a refresh with the new filter.
                fetchJishiNeed(1, 1);
            }
        });
    }

    /**
     * Current sort and filter values sent with every list request. selType, paixusel, distance and
     * service are set by both the ViewEnd button and SelEvent. Sex and type are set only by the
     * ViewEnd button, and -1 for them means no choice.
     */
    private int selType = 0;
    private String paixusel = "";
    private String shaixuanselfordistance = "";
    private String shaixuanselforservice = "";
    private Integer shaixuanselforsex = -1;
    private Integer shaixuanselfortype = -1;

    /**
     * Registers the panels with the tab view. The titles list must follow the same order as
     * mViewArray: sort first, filter second.
     */
    private void initVaule() {
        mViewArray.add(viewRight);
        mViewArray.add(viewEnd);
        //设置控件默认显示内容
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add("排序");
        mTextArray.add("筛选");
        expandtabView.setValue(mTextArray, mViewArray);
        expandtabView.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onClick(int position) {
                // Tab positions are 0-based while setImageShow takes 1 to 4, hence the plus one;
                // tapping the filter tab at position 1 toggles iv2.
                setImageShow(position + 1);
            }
        });
    }

    /**
     * Toggles the arrow of tab i and resets every other arrow and flag to down. For example,
     * tapping tab 1 twice sets iv1 to pressed and then back to down; tapping tab 2 in between sets
     * iv2 to pressed and iv1 to down. Any i outside 1 to 4 changes nothing.
     */
    private void setImageShow(int i) {
        if (i == 1) {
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
        if (i == 2) {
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
        if (i == 3) {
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
        if (i == 4) {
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
     * Fetches the area lists for the current and the checked city code.
     */
    private void getCityList(boolean needfresh) {

        Map<String, String> map = new HashMap<>();
        map.put("citycode", CommonUtil.getCityCode(Constans.city, baseContent));
        map.put("checkedcitycode", Constans.checkedcitycode);
        heardsMap = CommonUtil.getHeardsMap(baseContent);
        mCompositeSubscription.add(retrofitService.findAreaList(heardsMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityFilterData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the panels are still built, so the tabs exist even without the
                        // stored area lists.
                        Logger.d(e.toString());
                        initViews();
                        initVaule();
                    }

                    @Override
                    public void onNext(CityFilterData cityFilterData) {
                        // On result code "000", the three lists in the result are saved as JSON
                        // under their preference keys. Any other code clears the area entry and
                        // shows the server message.
                        if (cityFilterData.getResultCode().equals("000")) {
                            PreferencesUtils.putString(baseContent, Constans.CITY_SP_KEY, new Gson().toJson(cityFilterData.getResultObj().getAreaList()));
                            PreferencesUtils.putString(baseContent, Constans.CITY_FILTER, new Gson().toJson(cityFilterData.getResultObj().getZhinengList()));
                            PreferencesUtils.putString(baseContent, Constans.INDUS_FILTER, new Gson().toJson(cityFilterData.getResultObj().getIndusList()));
                        } else {
                            PreferencesUtils.putString(baseContent, Constans.CITY_SP_KEY, "");
                            showToast(cityFilterData.getMessage());
                        }
                        // The filter views are only built after the area list request returns, and
                        // they are built on success, on failure and on error, so expandtabView and
                        // viewRight are set before onEvent(SelEvent) uses them.
                        initViews();
                        initVaule();
                    }
                }));
    }


    /**
     * Handles a sort choice: closes the open panel, hides viewRight, copies the four sort values
     * and reloads page 1. Sex and type are not in the event, so the current filter is kept. Tab 0
     * is retitled only when the event carries a non-empty title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelEvent event) {
        expandtabView.onPressBack();
        viewRight.hide();
        selType = event.getSelType();
        paixusel = event.getPaixusel();
        shaixuanselfordistance = event.getShaixuanselfordistance();
        shaixuanselforservice = event.getShaixuanselforservice();
        //请求排序接口
        fetchJishiNeed(1, 1);
        if (!TextUtils.isEmpty(event.title)) {
            expandtabView.setTitle(event.title, 0, true);
        }
    }


    /**
     * A location change reloads page 1, and fetchJishiNeed reads the new values from Constans. A
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeLocationEvent event) {
        if (event == null) return;
        fetchJishiNeed(1, 1);
    }

    /**
     * Closes the panel and retitles the tab that owns view, when the new text differs from the
     * current title. A view not in mViewArray gives -1 and leaves all titles unchanged.
     */
    private void onRefresh(View view, String result) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(result)) {
            String text = result;
            // Titles longer than 4 characters are cut to their first 3, lowercased, plus "...".
            // For example, "Distance" becomes "dis...", while a 4-character title is kept whole.
            if (text.length() > 4) {
                text = text.substring(0, 3).toLowerCase() + "...";
            }
            expandtabView.setTitle(text, position);
        }

    }

    /**
     * Matches by reference rather than equals, and returns the first index holding that exact
     * panel, or -1.
     */
    private int getPositon(View view) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == view) {
                return i;
            }
        }
        return -1;
    }
}
