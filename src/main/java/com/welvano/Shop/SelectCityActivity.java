/*
 * Lets the user pick the delivery location and returns it to the calling screen with result code
 * 102. The result can come from four places: a saved address loaded from the server, a nearby
 * place found by a POI search around the stored coordinates, a place returned by
 * SelectAddrActivity, or the current located position. Each path puts the same extras (lng, lat,
 * address, waiMaiAreaCode, checkedcitycode) into an Intent and finishes. The chosen city is kept
 * in preferences under WaiMaiCity and WaiMaiCityCode. The city picker writes those keys and the
 * result paths read them.
 */
package com.welvano.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.AddAddressActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.AddressList;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.rv_addr)
    RecyclerView rvAddr;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    TextView etAddress;
    /**
     * Adapter over lists, or over only its first three entries. It is rebuilt every time the
     * address list loads.
     */
    private AddressListAdapter adapter;
    /**
     * Full address list from the last server response; the adapter may show only a view of its
     * first three items.
     */
    private List<AddressList.ResultObjBean> lists;
    /**
     * True while the list is collapsed, so the next tap on tv_show_all expands it; flipped on
     * every tap.
     */
    private boolean ifClick = true;
    /**
     * Place last chosen from the search list or returned by SelectAddrActivity; its fields are
     * copied into the result Intent right after it is set.
     */
    private AddrPoi mSelectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("选择城市");
        tvRight.setText("新增地址");

        // The stored city wins over the located Constans.city, so tvCity shows the city last
        // picked while tvAddress shows the located one.
        String waiMaiCity = PreferencesUtils.getString(this, "WaiMaiCity", Constans.city);
        this.tvCity.setText(waiMaiCity);
        tvAddress.setText(Constans.city);
        initDatas();
        // The search list's adapter must be attached here, before the background search can call
        // notifyDataSetChanged on rvAddr's adapter.
        setAddrView();

        // Stored coordinates are strings; a stored value that isn't numeric makes parseDouble
        // throw NumberFormatException and aborts onCreate.
        final double lng = Double.parseDouble(PreferencesUtils.getString(this, "WaiMaiLng", Constans.lng));
        final double lat = Double.parseDouble(PreferencesUtils.getString(this, "WaiMaiLat", Constans.lat));
        PreferencesUtils.getString(this, "WaiMaiCityCode", CommonUtil.getCityCode(Constans.city, SelectCityActivity.this));
        // An empty keyword makes the search list places of the query's categories near lat/lng
        // within the stored city.
        new Thread(() -> {
            doSearchQuery("", waiMaiCity, lat, lng);// 第一个参数表示搜索字符串，第二个参数表示省或者城市编码或者区号
        }).start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the saved addresses whenever the screen comes back to the front, so an address
        // added through tv_right's screen shows up.
        initDatas();
    }

    @OnClick({R.id.iv_back, R.id.tv_city, R.id.tv_show_all, R.id.tv_right, R.id.tv_dingwei, R.id.et_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                SelectAddrActivity.start(this, false, PreferencesUtils.getString(SelectCityActivity.this, "WaiMaiCity", Constans.city));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                showSelectCityDialog();
                break;

            case R.id.tv_show_all:
                // With five addresses, the first tap shows all five and the next tap goes back to
                // the first three. tvShowAll is made visible when there are more than three, which
                // keeps subList(0, 3) in range.
                if (ifClick) {
                    adapter.setNewData(lists);
                } else {
                    adapter.setNewData(lists.subList(0, 3));
                }
                ifClick = !ifClick;
                break;
            case R.id.tv_right:
                goToActivity(AddAddressActivity.class);
                break;

            // Returns the currently located position from Constans and makes its city the stored
            // WaiMaiCity.
            case R.id.tv_dingwei:
                Intent data = new Intent();
                data.putExtra("lng", Constans.lng);
                data.putExtra("lat", Constans.lat);
                data.putExtra("address", Constans.address);
                data.putExtra("waiMaiAreaCode", Constans.distcode);
                data.putExtra("checkedcitycode", PreferencesUtils.getString(this, "WaiMaiCityCode", CommonUtil.getCityCode(Constans.city, SelectCityActivity.this)));
                PreferencesUtils.putString(this, "WaiMaiCity", Constans.city);
                // 102 is the result code that every return path in this screen uses.
                setResult(102, data);
                finish();
                break;
        }
    }

    /**
     * Opens the city picker with a fixed hot-city list; a pick is kept only when a city code can
     * be found for it.
     */
    private void showSelectCityDialog() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity(Constans.city, "河南", "101210101"))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Position -1 means no real city was picked, so nothing changes.
                        if (position != -1) {
                            // A trailing 市 is dropped before the code lookup, so 杭州市 becomes 杭州
                            // and 杭州 passes unchanged; the displayed and stored name keep the full
                            // form.
                            String city = data.getName().endsWith("市") ? data.getName().split("市")[0] : data.getName();
                            String code = CommonUtil.getSelectCityCode(city, SelectCityActivity.this);
                            // An empty code leaves tvCity and preferences untouched. Otherwise
                            // name and code are stored together, so later results read a matching
                            // checkedcitycode.
                            if (TextUtils.isEmpty(code)) {
                                showToast("暂未查到该城市");
                            } else {
                                tvCity.setText(data.getName());
                                PreferencesUtils.putString(baseContent, "WaiMaiCityCode", code);
                                PreferencesUtils.putString(baseContent, "WaiMaiCity", data.getName());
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
     * Fetches the saved addresses with the request headers on the io scheduler and delivers them
     * on the main thread; the subscription is added to mCompositeSubscription.
     */
    private void initDatas() {
        mCompositeSubscription.add(retrofitService.getAddressList(CommonUtil.getHeardsMap(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and the list keeps whatever it showed
                        // before.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(AddressList data) {
                        // With more than three addresses, the first three are shown and
                        // tv_show_all is revealed. With three or fewer, all of them are shown.
                        lists = data.getResultObj();
                        if (lists.size() > 3) {
                            tvShowAll.setVisibility(View.VISIBLE);
                            adapter = new AddressListAdapter(R.layout.item_address2, lists.subList(0, 3));
                        } else {
                            adapter = new AddressListAdapter(R.layout.item_address2, lists);
                        }
                        recyclerView1.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
                        recyclerView1.setAdapter(adapter);

                        View emptyView = View.inflate(SelectCityActivity.this, R.layout.layout_empty_view, null);
                        ((TextView) emptyView.findViewById(R.id.textView)).setText("您暂时还没有收货地址");
                        // The empty view appears when the server returns no addresses.
                        adapter.setEmptyView(emptyView);

                        // When collapsed, the adapter shows a prefix of the response list, so
                        // position points to the same entry in the full list either way.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                intent.putExtra("lng", data.getResultObj().get(position).getLongitude());
                                intent.putExtra("lat", data.getResultObj().get(position).getLatitude());
                                intent.putExtra("address", data.getResultObj().get(position).getAddress());
                                intent.putExtra("waiMaiAreaCode", data.getResultObj().get(position).getCitycode());
                                // Here checkedcitycode is derived from the address's own area code
                                // rather than from the stored city.
                                intent.putExtra("checkedcitycode", CommonUtil.getCityCodeByAear(data.getResultObj().get(position).getCitycode(), SelectCityActivity.this));
                                setResult(102, intent);
                                finish();
                            }
                        });
                    }
                }));
    }

    /**
     * Binds a saved address row. The type tag is shown only when addresstype is non-empty, and the
     * codes 0, 1 and 2 each pick their own label and colour pair.
     */
    class AddressListAdapter extends BaseItemDraggableAdapter<AddressList.ResultObjBean, BaseViewHolder> {
        public AddressListAdapter(int layoutResId, List<AddressList.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressList.ResultObjBean item) {
            helper.setText(R.id.tv_address, item.getAddress())
                    .setText(R.id.tv_xing, item.getName())
                    .setText(R.id.tv_bie, item.getSex().equals("0") ? "男" : "女")
                    .setText(R.id.tv_phone, item.getPhoneNumber())
                    .setVisible(R.id.tv_type, !TextUtils.isEmpty(item.getAddresstype()));
            TextView tv = helper.getView(R.id.tv_type);
            String addresstype = item.getAddresstype();
            if ("0".equals(addresstype)) {
                tv.setText("家");
                tv.setTextColor(getResources().getColor(R.color.small_yellow_t));
                tv.setBackgroundColor(getResources().getColor(R.color.small_yellow));
            } else if ("1".equals(addresstype)) {
                tv.setText("公司");
                tv.setTextColor(getResources().getColor(R.color.small_blue_t));
                tv.setBackgroundColor(getResources().getColor(R.color.small_blue));
            } else if ("2".equals(addresstype)) {
                tv.setText("学校");
                tv.setTextColor(getResources().getColor(R.color.small_green_t));
                tv.setBackgroundColor(getResources().getColor(R.color.small_green));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A child screen that returns no Intent is ignored.
        if (intent == null) return;
        if (resultCode == RESULT_OK) {
            // Only a place returned under Param.SelectAddr is handled. It is forwarded as this
            // screen's result, with its name rather than its detail address sent as address.
            if (requestCode == Param.SelectAddr) {
                mSelectData = (AddrPoi) intent.getSerializableExtra("selectData");
                tvAddress.setText(mSelectData.getmAddr());
                Intent data = new Intent();
                data.putExtra("lng", mSelectData.getLng());
                data.putExtra("lat", mSelectData.getLat());
                data.putExtra("address", mSelectData.getmName());
                data.putExtra("waiMaiAreaCode", mSelectData.getAearcode());
                data.putExtra("checkedcitycode", PreferencesUtils.getString(SelectCityActivity.this, "WaiMaiCityCode", CommonUtil.getCityCode(Constans.city, SelectCityActivity.this)));
                setResult(102, data);
                finish();
            }
        }
    }

    /**
     * The latest search and its query. The listener compares each result's query with this field,
     * so only the current search's result is used.
     */
    PoiSearch poiSearch;
    PoiSearch.Query query;

    //开始搜索
    protected void doSearchQuery(String keyWord, String cityCode, double latitude, double longitude) {
        // Categories are separated by |, and results are limited to the city passed in cityCode,
        // which here is the stored city name.
        query = new PoiSearch.Query(keyWord, "写字楼|餐饮服务|住宿服务|商务住宅|", cityCode);
        query.setPageSize(20);
        query.setPageNum(1);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // Results for an older query, or with no query at all, are dropped.
                if (result == null || result.getQuery() == null || !result.getQuery().equals(query)) {
                    return;
                }
                List<PoiItem> pois = result.getPois();
                List<AddrPoi> resList = new ArrayList<>();
                // A null or empty POI list keeps the previous entries on screen.
                if (pois != null && pois.size() > 0) {
                    for (int i = 0; i < pois.size(); i++) {
                        PoiItem poi = pois.get(i);
                        AddrPoi data = new AddrPoi();
                        data.setIscheck(false);
                        // Coordinates become strings by concatenation, so 30.25 is stored as
                        // "30.25" and later sent as a string extra.
                        data.setLat(poi.getLatLonPoint().getLatitude() + "");
                        data.setLng(poi.getLatLonPoint().getLongitude() + "");
                        data.setmAddr(poi.getSnippet());
                        data.setmName(poi.getTitle());
                        data.setAearcode(poi.getAdCode());
                        Log.e("yufs", poi.getTitle() + "," + poi.getProvinceName() + "," + poi.getCityName() + "," + poi.getAdName() + "," + poi.getSnippet() + "," + poi.getLatLonPoint() + "\n");
                        resList.add(data);
                    }
                    // poiList is the same list object that AddrAdapter was built with, so it is
                    // refilled in place rather than replaced before the adapter is told to redraw.
                    poiList.clear();
                    poiList.addAll(resList);
                    rvAddr.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Restricts the search to a 3000 m circle around the given point; the true flag asks for
        // results sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 3000, true));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * Backing list for rvAddr; it starts empty and is filled only by the search callback.
     */
    List<AddrPoi> poiList = new ArrayList<>();

    public void setAddrView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(baseContent);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);

        rvAddr.setLayoutManager(layoutmanager);
        AddrAdapter addrAdapter = new AddrAdapter(R.layout.item_map_addr, poiList);
        rvAddr.setAdapter(addrAdapter);
    }

    class AddrAdapter extends BaseQuickAdapter<AddrPoi, BaseViewHolder> {
        public AddrAdapter(int layoutResId, List<AddrPoi> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrPoi item) {
            helper.setText(R.id.tv_addr_lable, item.getmName());
            helper.setText(R.id.tv_addr_detail, item.getmAddr());
            // setGone(id, true) makes the view visible, so the check mark shows only for checked
            // items; search results all start unchecked.
            if (item.isIscheck()) {
                helper.setGone(R.id.iv_select, true);
            } else {
                helper.setGone(R.id.iv_select, false);
            }
            helper.itemView.setOnClickListener(view -> {
                // The position is read at click time, so the click picks the row's current item
                // even after poiList has been refilled.
                mSelectData = poiList.get(helper.getLayoutPosition());
                Intent data = new Intent();
                data.putExtra("lng", mSelectData.getLng());
                data.putExtra("lat", mSelectData.getLat());
                // As on the SelectAddr path, the place name is sent as address.
                data.putExtra("address", mSelectData.getmName());
                data.putExtra("waiMaiAreaCode", mSelectData.getAearcode());
                data.putExtra("checkedcitycode", PreferencesUtils.getString(SelectCityActivity.this, "WaiMaiCityCode", CommonUtil.getCityCode(Constans.city, SelectCityActivity.this)));
                setResult(102, data);
                finish();
            });

        }
    }

}
