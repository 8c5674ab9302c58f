/*
 * Shows a paged, filterable list of shops for the industry passed in the launching intent.
 * onCreate picks city, area and coordinates, from globals or, for some industry types, from a
 * saved delivery address, then calls getCityList. That request's onNext caches area data, builds
 * the four filter tabs, panels, listeners and adapter, loads the left-tab categories and requests
 * the first page. Filter picks, pull-to-refresh, load-more and a city returned by
 * SelectCityActivity change shared query fields and call getShopList again. Results are appended
 * to mShopList, which the adapter displays; if the city request errors, it is only logged and none
 * of this setup runs.
 */
package com.welvano.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.CityFilterData;
import com.welvano.Model.SecondListData;
import com.welvano.Model.ShopListM;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Shop.adapter.ShopsAdapter;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.View.expandTableView.view.ViewEnd;
import com.welvano.View.expandTableView.view.ViewLeft;
import com.welvano.View.expandTableView.view.ViewMiddle;
import com.welvano.View.expandTableView.view.ViewRight;
import com.welvano.api.RetrofitHelper;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description ~商家列表
 */
public class ShopActivity extends BaseActivity {


    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;//筛选分类列表
    @BindView(R.id.shop_lv)
    RecyclerView shop_lv;//商家列表展示
    /**
     * The four filter panels; initVaule adds them to mViewArray in this order, which makes tab
     * positions 0 to 3 for getPositon and setTitle.
     */
    private ViewLeft viewLeft;
    private ViewMiddle viewMiddle;
    private ViewRight viewRight;
    private ViewEnd viewEnd;
    /**
     * Pages accumulate here: it is cleared before every page-1 request and appended to in
     * fetchShops onCompleted; the adapter is built over this same list.
     */
    private ArrayList<ShopListM.ResultObjBean> mShopList = new ArrayList<>();
    WaitDialog waitDialog;
    /**
     * Last response taken in onNext and read in onCompleted; a null response leaves the previous
     * one in place.
     */
    private ShopListM shopListM;
    private ShopsAdapter shopsAdapter;

    private ArrayList<View> mViewArray = new ArrayList<>();
    /**
     * 1-based page number: load-more adds one, while refresh, a filter change and a city pick
     * reset it to 1.
     */
    private int pageNum = 1;
    private String userindustry, industrytype; //商家的行业id
    /**
     * Query values sent on every getShopList call; they start empty and some are filled by the
     * filter panels.
     */
    private String isNearby = "";
    private String radius = "";
    private String checkedcitycode = "";
    private String sortType = "";
    private String isNewest = "";
    private String shopsort;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * Pressed state of each tab arrow; setImageShow keeps at most one of the four true.
     */
    private boolean one = false;
    @BindView(R.id.iv2)
    ImageView iv2;
    private boolean two = false;
    @BindView(R.id.iv3)
    ImageView iv3;
    private boolean three = false;
    @BindView(R.id.iv4)
    ImageView iv4;
    private boolean four = false;
    private String lat = "";
    private String lng = "";
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.et_search1)
    TextView etSearch1;
    private String citycode = "";
    private String areacode = "";

    @BindView(R.id.back_img)
    ImageView back_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop);

        ButterKnife.bind(this);
        //初始化
        waitDialog = new WaitDialog(this);
        checkedcitycode = Constans.checkedcitycode;
        citycode = CommonUtil.getCityCode(Constans.city, this);
        areacode = Constans.distcode;
        lat = Constans.lat;
        lng = Constans.lng;
        // industrytype must be present in the intent, since the next line calls equals on it and a
        // missing extra throws NullPointerException.
        userindustry = getIntent().getStringExtra("userindustry");
        industrytype = getIntent().getStringExtra("industrytype");
        // For industry types 3, 4, 8 and 12 the saved delivery address overrides city, area and
        // coordinates, and the city picker plus second search box replace the plain search box.
        // Both branches pass isfirst true, so the first shop request leaves out areacode.
        if (industrytype.equals("3") || industrytype.equals("4") || industrytype.equals("8") || industrytype.equals("12")) {
            // With no saved "waiMaiCityCode", both checkedcitycode and citycode fall back to the
            // code of the located city.
            checkedcitycode = PreferencesUtils.getString(this, "waiMaiCityCode", citycode);
            citycode = PreferencesUtils.getString(this, "waiMaiCityCode", citycode);
            areacode = PreferencesUtils.getString(this, "waiMaiAreaCode", areacode);
            getCityList(checkedcitycode, true);
            etSearch.setVisibility(View.GONE);
            tvSelectCity.setVisibility(View.VISIBLE);
            etSearch1.setVisibility(View.VISIBLE);
            String waiMaiAddress = PreferencesUtils.getString(this, "waiMaiAddress", Constans.street);
            lat = PreferencesUtils.getString(this, "WaiMaiLat", Constans.lat);
            lng = PreferencesUtils.getString(this, "WaiMaiLng", Constans.lng);
            tvSelectCity.setText(waiMaiAddress);
        } else {
            getCityList(checkedcitycode, true);
            etSearch.setVisibility(View.VISIBLE);
            tvSelectCity.setVisibility(View.GONE);
            etSearch1.setVisibility(View.GONE);
        }

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {
                // Load-more asks for the next page and appends it; finishLoadMore(400) stops the
                // footer after 400 ms whether or not the request has finished.
                pageNum += 1;
                getShopList(false);
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(final RefreshLayout layout) {
                // Refresh clears the list first so page 1 replaces rather than extends what is
                // shown.
                pageNum = 1;
                mShopList.clear();
                getShopList(false);
                refreshlayout.finishRefresh(400);
            }
        });

        RetrofitHelper.getInstance(this).resetApp();
        // getCityList has only subscribed so far; its onNext is delivered later on the main
        // thread, so the first getShopList sends this empty string instead of null.
        shopsort = "";
    }

    @Override
    public void initView() { //找控件
        expandtabView = (ExpandTabView) findViewById(R.id.expandtab_view);
        viewLeft = new ViewLeft(this);
        viewMiddle = new ViewMiddle(this);
        viewRight = new ViewRight(this);
        viewEnd = new ViewEnd(this);
    }

    /**
     * Builds the shop query from the shared fields with a fixed page size of 20. Only when isFirst
     * is false is areacode added, e.g. after a city pick the area chosen there is sent.
     */
    private void getShopList(boolean isFirst) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "20");
        map.put("userindustry", userindustry);
        map.put("shopsort", shopsort);
        map.put("isnearby", isNearby);
        map.put("radius", radius);
        map.put("citycode", citycode);//相当于当前定位
        map.put("checkedcitycode", checkedcitycode);//用户选择的城市
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("sorttype", sortType);
        map.put("isNewest", isNewest);
        if (!isFirst) {
            map.put("areacode", areacode);
        }
        Map<String, String> heards = CommonUtil.getHeardsMap(this);
        fetchShops(heards, map);

    }

    /**
     * The citycode parameter always comes from the located city, while checkedcitycode is the
     * argument, which shadows the field of the same name.
     */
    private void getCityList(final String checkedcitycode, final boolean isfirst) {
        Map<String, String> map = new HashMap<>();
        map.put("citycode", CommonUtil.getCityCode(Constans.city, this));
        map.put("checkedcitycode", checkedcitycode);
        mCompositeSubscription.add(retrofitService.findAreaList(heardsMap, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityFilterData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
            }

            @Override
            public void onNext(CityFilterData cityFilterData) {
                // On result code "000" the area list and the smart-sort list are stored as JSON
                // under CITY_SP_KEY and CITY_FILTER; otherwise the area entry is emptied and the
                // server message is shown.
                if (cityFilterData.getResultCode().equals("000")) {
                    PreferencesUtils.putString(ShopActivity.this, Constans.CITY_SP_KEY, new Gson().toJson(cityFilterData.getResultObj().getAreaList()));
                    PreferencesUtils.putString(ShopActivity.this, Constans.CITY_FILTER, new Gson().toJson(cityFilterData.getResultObj().getZhinengList()));
                } else {
                    PreferencesUtils.putString(ShopActivity.this, Constans.CITY_SP_KEY, "");
                    showToast(cityFilterData.getMessage());
                }
                // Order matters: panels are created before being placed in the tabs and given
                // listeners, and the adapter exists before getShopList, so its onCompleted can
                // push data to it. The setup runs whether or not the result code was "000".
                initView();
                initVaule();
                initListener();
                initEvent();
                getSecondList();
                getShopList(isfirst);
            }
        }));

    }

    private void initVaule() {
        // Cleared first because this runs again after every city pick and would otherwise collect
        // old panels.
        mViewArray.clear();
        mViewArray.add(viewLeft);
        mViewArray.add(viewMiddle);
        mViewArray.add(viewRight);
        mViewArray.add(viewEnd);

        ArrayList<String> titleL = new ArrayList<String>();
        titleL.add("全部");
        titleL.add("附近");
        titleL.add("智能排序");
        titleL.add("筛选");
        expandtabView.setValue(titleL, mViewArray);
        expandtabView.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onClick(int position) {
                // The tab reports a 0-based position and setImageShow expects 1 to 4, hence the
                // +1.
                setImageShow(position + 1);
            }
        });
    }

    private void initListener() {
        viewLeft.setOnSelectListener(new ViewLeft.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                shopsort = value;
                onRefresh(viewLeft, showText);
            }
        });
        viewMiddle.setOnSelectListener(new ViewMiddle.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                // The middle panel returns either a distance or an area code. For "3千米", splitting
                // on "千米" gives ["3"], so radius is "3". A value such as "500米" has no "千米", so
                // radius gets "500米" unchanged. Setting one field does not clear the other, so
                // both can be sent.
                if (value.endsWith("米")) {
                    String[] split = value.split("千米");
                    radius = split[0];
                } else {
                    areacode = value;
                }
                onRefresh(viewMiddle, showText);
            }
        });
        viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                sortType = value;//智能排序类型
                onRefresh(viewRight, showText);
            }
        });
        viewEnd.setOnSelectListener(new ViewEnd.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                // This panel changes no query field; picking from it only retitles the tab and
                // reloads.
                onRefresh(viewEnd, showText);
            }
        });
    }

    private void initEvent() {

        // The adapter is given mShopList, the list that refresh, filters and paging clear and
        // append to.
        shopsAdapter = new ShopsAdapter(this, R.layout.item_shop_view, mShopList);
        shop_lv.setAdapter(shopsAdapter);
        shopsAdapter.setOnItemClickListener(new ShopsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<ShopListM.ResultObjBean> data, int position) {
                Intent intent = new Intent(ShopActivity.this, WaiMai_ShopDetailsActivity.class);
                // The detail screen gets the shop id, type 0 and the current industry id.
                intent.putExtra("shopid", data.get(position).getShopid());
                intent.putExtra("type", 0);
                intent.putExtra("userindustry", userindustry);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        shop_lv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Loads the categories shown in the left panel. It uses the global coordinates rather than the
     * lat and lng fields, so a saved delivery address does not affect it. It also replaces the
     * shared heardsMap.
     */
    private void getSecondList() {
        Map<String, String> map = new HashMap<>();
        map.put("userindustry", userindustry);
        map.put("industrytype", industrytype);
        map.put("lat", Constans.lat);
        map.put("lng", Constans.lng);
        heardsMap = CommonUtil.getHeardsMap(this);
        mCompositeSubscription.add(retrofitService.getSecondList(heardsMap, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SecondListData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(SecondListData secondListData) {
                viewLeft.setItemsVaule(secondListData.getResultObj());
            }
        }));
    }


    private void fetchShops(Map<String, String> header, Map<String, String> params) {
        // The dialog is dismissed in both onCompleted and onError.
        waitDialog.show();
        mCompositeSubscription.add(
                retrofitService.fetchShopList(header, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopListM>() {
                            @Override
                            public void onCompleted() {
                                waitDialog.dismiss();
                                // Appends the page stored by onNext. The "暂无数据" toast appears only
                                // when the whole accumulated list is still empty, which in
                                // practice means an empty first page.
                                mShopList.addAll(shopListM.getResultObj());
                                if (mShopList != null && mShopList.size() == 0) {
                                    showToast("暂无数据");
                                }
                                if (shopsAdapter != null) {
                                    shopsAdapter.updateData(mShopList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the list is left unchanged and pageNum keeps any
                                // value already added by load-more.
                                e.printStackTrace();
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onNext(ShopListM shopListM) {
                                if (shopListM != null) {
                                    ShopActivity.this.shopListM = shopListM;
                                }
                            }
                        }));
    }

    /**
     * Toggles the arrow of tab id (1 to 4) and resets the other three to the down image. Tapping
     * tab 2 twice shows it pressed, then down again. Any other id changes nothing.
     */
    private void setImageShow(int id) {
        if (id == 1) {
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
        if (id == 2) {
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
        if (id == 3) {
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
        if (id == 4) {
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

    private void onRefresh(View view, String showText) {
        // Closes the open panel first, then retitles and reloads only if the picked text differs
        // from the tab's current title. If the text matches, no request is made, even though the
        // listener has already changed the query field.
        expandtabView.onPressBack();
// 设置选择后更改筛选框名称
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText)) {
            String text = "";
            // Long labels are cut. "智能排序推荐" has 6 characters, so it becomes "智能排...". A
            // 4-character label is kept whole.
            if (showText.length() > 4) {
                String substring = showText.substring(0, 3);
                text = substring.toLowerCase() + "...";
            } else {
                text = showText;
            }
            expandtabView.setTitle(text, position);
            pageNum = 1;
            mShopList.clear();
            getShopList(false);
        }
    }


    /**
     * Matches by reference against mViewArray and returns -1 for a view that is not one of the
     * four panels.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.back_img, R.id.tv_select_city, R.id.et_search, R.id.et_search1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both search views open the same search screen with the current industry id.
            case R.id.et_search:
            case R.id.et_search1:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("industryid", userindustry);
                startActivity(intent);
                break;
            case R.id.tv_select_city:
                // Request code 102 is matched in onActivityResult, which also requires result code
                // 102.
                startActivityForResult(new Intent(this, SelectCityActivity.class), 102);

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Saves the chosen address, coordinates and area code, which onCreate reads back for
        // delivery industries. The list is then rebuilt: getCityList(false) recreates the tabs and
        // requests page 1 with the new areacode. The city code is not written to preferences here.
        if (requestCode == 102 && resultCode == 102) {
            mShopList.clear();
            pageNum = 1;
            PreferencesUtils.putString(this, "waiMaiAddress", data.getStringExtra("address"));
            PreferencesUtils.putString(this, "WaiMaiLat", data.getStringExtra("lat"));
            PreferencesUtils.putString(this, "WaiMaiLng", data.getStringExtra("lng"));
            PreferencesUtils.putString(this, "waiMaiAreaCode", data.getStringExtra("waiMaiAreaCode"));
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            checkedcitycode = data.getStringExtra("checkedcitycode");
            areacode = data.getStringExtra("waiMaiAreaCode");
            citycode = checkedcitycode;
            getCityList(checkedcitycode, false);
            tvSelectCity.setText(data.getStringExtra("address"));
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from onPressBack consumes the back press; only on false does the activity
        // finish.
        if (!expandtabView.onPressBack()) {
            this.finish();
        }
    }
}
