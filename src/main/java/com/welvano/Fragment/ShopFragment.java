/*
 * Drives the shop home screen: an ad banner, a one-page pager, and a second pager with two list
 * tabs, all under one pull-to-refresh layout. Every reload goes through getHomeAdvertiseList,
 * which requests the home data with the currently chosen coordinates, city codes and industry
 * filter, fills the banner, and posts a FirstPageUpdateEvent that resets paging to page 1. The
 * chosen location lives in the shared Constans fields and in preferences; the city picker, the
 * Inputtips lookup and the location-update event rewrite those values before they trigger a
 * reload. retrofitService and mCompositeSubscription must be set in onCreateView before initView
 * runs, because initView already sends the first request.
 */
package com.welvano.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.MessagePagerAdapter;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.MainActivity;
import com.welvano.Mine.NoticeActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.FirstPageUpdateEvent;
import com.welvano.Model.HaveNewHongBaoEvent;
import com.welvano.Model.HomeData;
import com.welvano.Model.MenuEvent;
import com.welvano.Model.MessageEvent;
import com.welvano.Order.fragment.JishiListFargment;
import com.welvano.Order.fragment.ProjectListFargment;
import com.welvano.R;
import com.welvano.Shop.LunBoActivity;
import com.welvano.Shop.MsgCenterActivity;
import com.welvano.ShoppingCart.ShoppingCartActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WrapContentHeightViewPager;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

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
 * Fragment bound with ButterKnife and registered on the EventBus for its whole view lifetime; most
 * actions first check the "isLogin" preference and show the login dialog instead when it is false.
 */
public class ShopFragment extends BaseFragment {


    @BindView(R.id.tabs)
    TabLayout tabss;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.iv_hbc)
    ImageView ivHbc;
    @BindView(R.id.tv_HbcNum)
    TextView tvHbcNum;
    @BindView(R.id.fl_hbc)
    FrameLayout flHbc;
    @BindView(R.id.et_sy_search)
    TextView etSySearch;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.sy_banner)
    BGABanner syBanner;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.fl_gwc)
    FrameLayout flGwc;
    @BindView(R.id.tv_GwcNum)
    TextView tvGwcNum;
    @BindView(R.id.container)
    WrapContentHeightViewPager containers;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Not read or assigned anywhere in this class.
     */
    private Request<String> mRequest;
    /**
     * Single page of the top pager, created in setSort.
     */
    private ShopOfHangyeFragment shopOfHangyeFragment;
    Unbinder unbinder;
    private View view;
    /**
     * Pages for the top pager; setSort appends to it on each call, so it is not cleared between
     * calls.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The two list pages for the lower pager, in tab order: index 0 is the technician list and
     * index 1 is the project list; onEvent(MenuEvent) relies on index 1.
     */
    private List<Fragment> fragmentListnew = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Starts at -1, so the red-packet badge click takes the "no new red packets" branch unless the
     * value is raised above zero.
     */
    private int hongbaoNum = -1;

    /**
     * Current page for load-more; incremented per load-more and reset to 1 on every home request.
     */
    private int pageNo = 1;
    private NormalDialog dialog;
    /**
     * City code derived from Constans.city on a location update; used as the second fallback for
     * the "citycode" request parameter.
     */
    private String citycode = "";
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();
    /**
     * Industry id sent as "industryid"; the empty string means no project filter, and
     * pull-to-refresh resets it to empty.
     */
    private String industryid = "";//选择项目和推荐技师

    TabViewPagerAdapter tabViewPagerAdapter;      //自定义滑动适配器
    List<String> titleList =new ArrayList<>();  //存储页名称
    private boolean error_init = false;
    /**
     * Builds the view, the login dialog, the network objects and the refresh listeners, then loads
     * the data and shows the selected address.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied against
        // the container.
        view = inflater.inflate(R.layout.activity_shop_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();
        // Paired with the unregister in onDestroyView; without it the @Subscribe handlers below
        // never fire.
        EventBus.getDefault().register(this);
        dialog = new NormalDialog(getActivity());
        dialog.setCancelable(false);


        //内容居中
        BounceTopEnter animation = new BounceTopEnter();
        // One-button login prompt reused by refresh and load-more whenever the user is not logged
        // in.
        dialog.isTitleShow(true).
                btnNum(1).
                btnText("去登录").content("世界很大  上车才能去看看").contentGravity(Gravity.CENTER)
                .showAnim(animation);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                       dialog.dismiss();
                                      // Clears the stored login flag before opening LoginActivity
                                      // with the Login extra set to "2".
                                      PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                                      Intent intent = new Intent(getActivity(), LoginActivity.class);
                                      intent.putExtra(Param.Login, "2");
                                      startActivity(intent);
                                  }
                              }
        );


        //加载服务
        retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
        // Created before initView so the first getHomeTuijianSkill call has a subscription
        // container to add to.
        mCompositeSubscription = new CompositeSubscription();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh is allowed only when logged in; otherwise the login dialog opens and
                // nothing is reloaded.
                if (!(PreferencesUtils.getBoolean(getActivity(), "isLogin", false))) {
                    dialog.show();
                } else {
                    // Clearing the industry filter makes a refresh always fall back to the
                    // unfiltered home list.
                    industryid = "";
                    getHomeAdvertiseList();
                    // Address label precedence: saved district name, then Constans.district, then
                    // a fixed default district.
                    String name=PreferencesUtils.getString(baseContent,"choseDistrictName","");
                    if(!name.equals("")){
                        tvSelectAddress.setText(name);
                    }else{
                        if(!TextUtils.isEmpty(Constans.district)){
                            tvSelectAddress.setText(Constans.district);
                        }else{
                            tvSelectAddress.setText("朝阳区");
                        }
                    }

                }
                // Runs in both branches, so the refresh spinner closes after 400 ms even when only
                // the login dialog was shown.
                refreshLayout.finishRefresh(400);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!(PreferencesUtils.getBoolean(getActivity(), "isLogin", false))) {
                    dialog.show();
                } else {
                    // Example: after two load-mores from a fresh load, pageNo goes 1 → 2 → 3 and
                    // events carry 2 then 3; subscribers of FirstPageUpdateEvent are left to fetch
                    // that page.
                    pageNo = pageNo + 1;
                    synchronized (refreshLayout) {
                        EventBus.getDefault().post(new FirstPageUpdateEvent(pageNo));
                    }
                    refreshLayout.finishLoadMore(400);
                }

            }
        });

        // Must run after retrofitService and mCompositeSubscription are set, since it sends the
        // first home request.
        initView();

        //显示已选地址
        String name=PreferencesUtils.getString(baseContent,"choseDistrictName","");
        // Same label precedence as in the refresh handler: saved district name, then
        // Constans.district, then the fixed default.
        if(!TextUtils.isEmpty(name)){
            tvSelectAddress.setText(name);
        }else{
            if(!TextUtils.isEmpty(Constans.district)){
                tvSelectAddress.setText(Constans.district);
            }else{
                tvSelectAddress.setText("朝阳区");
            }
        }

        return view;
    }


    /**
     * Order matters: both pagers and their adapters are in place before the first home request
     * posts its FirstPageUpdateEvent.
     */
    @Override
    public void initView() {
        super.initView();

        setSort();
        initSellOrderFragment();
        getHomeAdvertiseList();

    }

    /**
     * Single click handler for the cart, notice, message, red-packet and address views; the view
     * id selects the action.
     */
    @OnClick({R.id.iv_publish, R.id.tv_select_address, R.id.iv_msg, R.id.fl_hbc, R.id.iv_gonggao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish://购物车
                Intent intent3 = new Intent(getActivity(), ShoppingCartActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_gonggao://平台公告
                Intent intent4 = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent4);
                break;
            case R.id.iv_msg://消息
                goToActivity(MsgCenterActivity.class);
                break;
            case R.id.fl_hbc://红包查看
                // Example: 7 shows "7" and 150 shows "99+"; any count of zero or less clears and
                // hides the badge and shows a toast instead.
                if (hongbaoNum > 0) {
                    EventBus.getDefault().post(new HaveNewHongBaoEvent());
                    if (hongbaoNum > 99) {
                        tvHbcNum.setText("99+");
                    } else {
                        tvHbcNum.setText("" + hongbaoNum);
                    }
                    tvHbcNum.setVisibility(View.VISIBLE);

                } else {
                    tvHbcNum.setText("");
                    tvHbcNum.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), "当前暂无新红包", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_select_address:
                showSelectCityDialog();
                break;
        }
    }

    /**
     * 显示选择城市窗口.
     */
    private void showSelectCityDialog() {
        //热门城市
        final List<HotCity> hotCities = new ArrayList<>();
        // Fixed hot-city list passed to the picker as name, province and code triples.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // The located-city entry is a fixed placeholder; picking it is detected in onPick by its
        // pinyin and turned into a live location request.
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity("回到当前位置", "河南", "101210101"))//APP自定义定位城市
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The located entry is handled first and returns early, so no city code
                        // lookup or reload happens for it here.
                        if ("定位城市".equals(data.getPinyin())) {
                            if (baseContent instanceof MainActivity) {
                                ((MainActivity) baseContent).requestCurrentLocation();
                            }
                            return;
                        }
                        // A position of -1 means no list row was picked, and nothing is changed.
                        if (position != -1) {
                            String city = "";
                            // Strips the trailing city suffix before the code lookup, for example
                            // "广州市" becomes "广州"; split keeps only the text before the first
                            // occurrence.
                            if (data.getName().endsWith("市")) {
                                city = data.getName().split("市")[0];
                            } else {
                                city = data.getName();
                            }
                            String code = CommonUtil.getSelectCityCode(city, getActivity());
                            // Stored even when empty; the next request then falls back to the
                            // default "checkedcitycode".
                            Constans.checkedcitycode = code;
                            // An unknown city leaves the address label and saved city unchanged
                            // and only resets the tag text and warns.
                            if (TextUtils.isEmpty(code)) {
                                tvTag1.setText("附近三公里");
                                showToast("暂未查到该城市");

                            } else {
                                // On success the label, saved city name and Constans.city change
                                // first, then the Inputtips search and a reload run; the search
                                // result reaches MainActivity asynchronously, after this reload
                                // has already been sent.
                                tvSelectAddress.setText(data.getName());
                                PreferencesUtils.putString(baseContent, "choseCityName", data.getName());
                                Constans.city=data.getName();
                                searchCityLoc( Constans.city);
                                getHomeAdvertiseList();

                            }
                        }

                    }

                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }



    /**
     * Single entry point for reloading home data; every refresh path in this class goes through
     * here.
     */
    private void getHomeAdvertiseList() {
        getHomeTuijianSkill();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event handler runs after the bound views are
        // released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 初始化第一页的ViewPager
     */
    public void setSort() {
        // Pager fragments are added to the host activity's fragment manager, not this fragment's
        // child manager.
        fragmentManager = baseContent.getSupportFragmentManager();
        shopOfHangyeFragment = shopOfHangyeFragment.newInstest(0);
        fragmentList.add(shopOfHangyeFragment);
        String[] titles = {"第一页"};
        // One title for one page; the adapter takes titles and pages as parallel arrays.
        MessagePagerAdapter vpAdapter = new MessagePagerAdapter(fragmentManager, titles, fragmentList);
        viewpager.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(viewpager);

        //ViewPager的监听事件
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Keeps the radio buttons in step with the page under the scroll: position 0
                // checks rb1 and position 1 checks rb2.
                if (arg0 == 0) {
                    rb1.setChecked(true);
                }
                if (arg0 == 1) {
                    rb2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
    }

    /**
     * Switches the lower pager to the project list tab, which is index 1 in fragmentListnew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuEvent message) {
        TabLayout.Tab tab = tabss.getTabAt(1);
        tab.select();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the location-update message is handled; every other MessageEvent is ignored.
        if (event.getMessage().equals(EventType.Location_Update_UI)) {
            // Sets the field; the local citycode declared a few lines below shadows it inside this
            // method and in the dialog callbacks.
            citycode = CommonUtil.getCityCode(Constans.city, getActivity());
            String name=PreferencesUtils.getString(baseContent,"choseDistrictName","");
            String code=PreferencesUtils.getString(baseContent,"choseDistrictCode","");
            String lat=PreferencesUtils.getString(baseContent,"chooseLat","");
            String lng=PreferencesUtils.getString(baseContent,"chooseLng","");
            // Saved selection values captured here are the ones the dialog's first button
            // reapplies.
            String citycode=PreferencesUtils.getString(baseContent,"choseCityCode","");
            getHomeAdvertiseList();
            tvSelectAddress.setText(name);

            // Label precedence again: saved district name, then Constans.district, then the fixed
            // default.
            if(!name.equals("")){
                tvSelectAddress.setText(name);
            }else{
                if(!TextUtils.isEmpty(Constans.district)){
                    tvSelectAddress.setText(Constans.district);
                }else{
                    tvSelectAddress.setText("朝阳区");
                }
            }

            // The switch prompt appears only if all four hold: a saved district name exists, a
            // located district code exists, the two codes differ, and Constans.firstUpdateUI is
            // true.
            if(!name.equals("")){
                    if( !"".equals( Constans.districtcode)){
                        if(!code.equals( Constans.districtcode)){
                            // While the prompt is open the label shows the located district; the
                            // first button restores the saved name.
                            if(Constans.firstUpdateUI){
                                tvSelectAddress.setText(Constans.district);
                                NormalDialog builder = new NormalDialog(baseContent);
                                //内容居中
                                BounceTopEnter animation = new BounceTopEnter();
                                builder
                                        .isTitleShow(true)
                                        .content("当前所在区是" + Constans.district+"\n"+"是否切换?")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(animation)
                                        .show();
                                // The dialog can only be closed with one of its buttons, and each
                                // button triggers a reload.
                                builder.setCanceledOnTouchOutside(false);
                                builder.setCancelable(false);

                                //注册事件按钮
                                builder.setOnBtnClickL(() -> {
                                            // First button keeps the saved selection: it copies
                                            // the saved coordinates and codes into the
                                            // Constans.sel* fields that the request reads first.
                                            builder.dismiss();
                                            tvSelectAddress.setText(name);
                                           Constans.sellng=lng;
                                           Constans.sellat=lat;
                                           Constans.seldistrictcode=code;
                                           Constans.selcitycode=citycode;
                                            getHomeAdvertiseList();
                                        },
                                        () ->{
                                            // Second button adopts the located position: it saves
                                            // the located city, district, coordinates, street and
                                            // address to preferences, then points the sel* fields
                                            // at them.
                                            builder.dismiss();
                                            PreferencesUtils.putString(baseContent, "choseCityName",  Constans.city);
                                            PreferencesUtils.putString(baseContent, "choseCity", Constans.city);
                                            PreferencesUtils.putString(baseContent, "choseCityCode",  Constans.selcitycode);
                                            PreferencesUtils.putString(baseContent, "choseDistrictName",  Constans.district);
                                            PreferencesUtils.putString(baseContent, "choseDistrictCode",  Constans.districtcode);
                                            PreferencesUtils.putString(baseContent, "chooseLat",  Constans.lat);
                                            PreferencesUtils.putString(baseContent, "chooseLng",Constans.lng);
                                            PreferencesUtils.putString(baseContent, "choseStreet",  Constans.street);
                                            PreferencesUtils.putString(baseContent, "choseAddress",  Constans.address);
                                            // The result is read as a comma-separated list; only
                                            // index 1 (province) and index 2 (city) are used.
                                            String res=CommonUtil.getPidsByAear(Constans.distcode,baseContent);  //获取 省市 区id
                                            if(!res.isEmpty()){
                                                String[] sourceStrArray = res.split(",");
                                                for (int i = 0; i < sourceStrArray.length; i++) {
                                                    // Example: for "a,b,c" provincecode becomes "b", and
                                                    // citycodes and selcitycode become "c"; index 0 and
                                                    // anything after index 2 are skipped.
                                                    switch (i){
                                                        case 1://省
                                                            Constans.provincecode= sourceStrArray[i];
                                                            break;
                                                        case 2 :  //市
                                                            Constans.citycodes= sourceStrArray[2];
                                                            Constans.selcitycode= Constans.citycodes;
                                                            break;
                                                    }
                                                }
                                            }
                                            // Done after the preferences are written so the reload
                                            // below requests with the located coordinates and
                                            // district.
                                            Constans.sellng=Constans.lng;
                                            Constans.sellat=Constans.lat;
                                            Constans.seldistrictcode=Constans.districtcode;
                                            getHomeAdvertiseList();

                                        }

                                );

                            }
                        }
                    }
                }
        }
    }


    /**
     * Sends the home request and rebinds the banner when it answers; the paging reset at the end
     * runs at once, not after the response.
     */
    private void getHomeTuijianSkill() {
        //请求参数
        Map<String, String> maps = new HashMap<>();
        // Each location parameter falls back in order: selected value, then located value, then a
        // fixed default; for example an empty sellng with lng set sends lng.
        maps.put("longitude", !TextUtils.isEmpty(Constans.sellng) ? Constans.sellng : TextUtils.isEmpty(Constans.lng) ? "116.443108" : Constans.lng);
        maps.put("latitude", !TextUtils.isEmpty(Constans.sellat) ? Constans.sellat : TextUtils.isEmpty(Constans.lat) ? "39.92147" : Constans.lat);
        // This request always asks for the first page of ten; later pages are driven through
        // FirstPageUpdateEvent.
        maps.put("pageNo", "1");
        maps.put("pageSize", "10");
        // City code fallback: Constans.selcitycode, then the citycode field, then a fixed default
        // code.
        maps.put("citycode", !TextUtils.isEmpty(Constans.selcitycode) ? Constans.selcitycode : TextUtils.isEmpty(citycode) ? "110000" : citycode);
        // Defaults when no city was picked or the picked city had no code.
        maps.put("checkedcitycode", TextUtils.isEmpty(Constans.checkedcitycode) ? "110000" : Constans.checkedcitycode);
        maps.put("industryid", industryid);//选择项目id
        // Runs on the IO scheduler and delivers on the main thread so onNext can touch the banner;
        // the subscription is kept in the composite.
        mCompositeSubscription.add(retrofitService.getHomeTuijianSkill(CommonUtil.getHeardsMap(getActivity()),
                maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeData>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final HomeData template) {
                        // Converts the ad list into three parallel lists indexed by banner
                        // position: image urls, links and remarks.
                        List<HomeData.ResultObjBean.AdvertiseBean> advertise = template.getResultObj().getAdvertise();
                        List<String> images = new ArrayList<>();
                        List<String> pic = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        // An empty ad list leaves all three lists empty and gives the banner no
                        // images.
                        for (int i = 0; i < advertise.size(); i++) {
                            images.add(advertise.get(i).getAdvertiseurl());
                            pic.add(advertise.get(i).getAdvertiselink());
                            names.add(advertise.get(i).getRemarks());
                        }

                        //轮播图
                        syBanner.setData(images, pic);
                        // Click handling uses the banner position as an index into both the ad
                        // list and the parallel lists.
                        syBanner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position) -> {
                            Intent intent = new Intent();

                            // Link type "1" opens the link in LunBoActivity, titled with the ad's
                            // remarks, but only when the link is non-empty; other types treat the
                            // position as an index into myProject.
                            if(advertise.get(position).getLinktype().equals("1")){
                            if (pic.get(position) != null && !pic.get(position).isEmpty()) {
                                intent.setClass(getActivity(), LunBoActivity.class);
                                intent.putExtra("url", pic.get(position));
                                intent.putExtra("title", names.get(position));
                                if (!CommonUtil.isEmpty(pic.get(position))) {
                                    startActivity(intent);
                                }
                            }
                            }else if(position < myProject.size()){
                                // Sets the project filter and reloads, so the next request sends
                                // this industry id.
                                industryid=myProject.get(position).getIndustryid();
                                getHomeAdvertiseList();
                            }

                        });
                        // Every banner image gets rounded corners and shows the placeholder while
                        // loading.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15)).placeholder(com.welvano.R.mipmap.deer);
                        // Loads each banner image url into its ImageView with Glide.
                        syBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                            Glide.with(itemView.getContext())
                                    .load(model)
                                    .apply(options)
                                    .into(itemView);
                        });

                    }

                })
        );
        // Resets paging as soon as the request is queued, so load-more restarts from page 2.
        pageNo = 1;
        EventBus.getDefault().post(new FirstPageUpdateEvent(1));
    }



    //初始化空间顶部的适配器
    private void initSellOrderFragment() {
        // 推荐技师、推荐项目两个fragment 放入到集合中
        for (int i = 0; i < 2; i++) {
            switch (i) {
                case 0:
                    JishiListFargment fragmentOrders = JishiListFargment.newInstance();
                    fragmentListnew.add(fragmentOrders);
                    titleList.add("推荐技师");
                    break;
                case 1:
                    ProjectListFargment fragmentOrdere = ProjectListFargment.newInstance();
                    fragmentListnew.add(fragmentOrdere);
                    titleList.add("推荐项目");
                    break;
            }
        }
        //创建适配器
        tabViewPagerAdapter = new TabViewPagerAdapter(baseContent.getSupportFragmentManager(), fragmentListnew, titleList);
        // Attaching tabss to this pager gives it the two titles, so tabss.getTabAt(1) is the
        // project list tab.
        containers.setAdapter(tabViewPagerAdapter);
        tabss.setupWithViewPager(containers);
        // The selected page decides the pager's height cap and whether load-more is active.
        containers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // The project tab caps the height at 600 dp and disables load-more; the technician
                // tab removes the cap (-1) and enables load-more.
                if(arg0==1){
                    containers.maxHeight = SizeUtils.dp2px(600);
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    containers.maxHeight = -1;
                    refreshLayout.setEnableLoadMore(true);
                }
                // The relayout runs 500 ms later so it picks up the new maxHeight after the page
                // switch.
                postDelayed(() -> {
                    containers.requestLayout();
                }, 500);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * Searches Inputtips for the city name and passes the first usable result to MainActivity as
     * an AddrPoi.
     */
    private void searchCityLoc(String currentCityName) {
        String cotyname = "";
        // Adds the city suffix to the keyword when missing, for example "杭州" becomes "杭州市"; the
        // bare name is the search city.
        if (!currentCityName.contains("市")) {
            cotyname = currentCityName + "市";
        } else {
            cotyname = currentCityName;
        }
        InputtipsQuery inputquery = new InputtipsQuery(cotyname, currentCityName);
        // Keeps results inside the given city.
        inputquery.setCityLimit(true);
        // The query runs asynchronously; results arrive in the listener below.
        Inputtips inputTips = new Inputtips(baseContent, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Nothing happens unless rCode equals 1000 and the list is non-empty.
                if (rCode == 1000) {
                    if (list.size() > 0) {
                        AddrPoi poi = new AddrPoi();
                        poi.setIscheck(false);
                        // Name, address, district and area code always come from the first tip,
                        // even when its coordinates come from another tip.
                        Tip tip = list.get(0);

                        // If the first tip has no point, the first tip whose name contains "政府"
                        // and has a point supplies the coordinates.
                        if (tip.getPoint() == null) {
                            for (Tip t : list) {
                                if (t.getName().contains("政府")) {
                                    if (t.getPoint() != null) {
                                        poi.setLat(t.getPoint().getLatitude() + "");
                                        poi.setLng(t.getPoint().getLongitude() + "");
                                        break;
                                    }
                                }
                            }
                        } else {
                            poi.setLat(tip.getPoint().getLatitude() + "");
                            poi.setLng(tip.getPoint().getLongitude() + "");
                        }

                        poi.setmAddr(tip.getAddress());
                        poi.setmName(tip.getName());
                        poi.setmDistrict(tip.getDistrict());
                        poi.setAearcode(tip.getAdcode());
                        // Last fallback: the first tip with any point supplies the coordinates.
                        if (poi.getLng() == null || poi.getLat() == null) {
                            for (Tip t : list) {
                                if (t.getPoint() != null) {
                                    poi.setLat(t.getPoint().getLatitude() + "");
                                    poi.setLng(t.getPoint().getLongitude() + "");
                                    break;
                                }
                            }
                        }
                        // The AddrPoi is handed on only when the host is MainActivity.
                        if (baseContent instanceof MainActivity) {
                            ((MainActivity) baseContent).onSelectLoc(poi);
                        }
                    }
                }
            }
        });
        // Starts the asynchronous search; the listener above handles the results.
        inputTips.requestInputtipsAsyn();
    }

}
