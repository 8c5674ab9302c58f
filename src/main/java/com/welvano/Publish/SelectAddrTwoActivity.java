/*
 * Lets the user pick an address and returns it to the launching activity as the "selectData" extra
 * with RESULT_OK. In map mode the screen centres on Constans.lat/lng. Each time the camera stops
 * moving, the activity runs an AMap POI search within 3000 m of the new centre and refills poiList
 * and the embedded list. Tapping a row there marks it and stores it in mSelectData until the right
 * title button returns it. A typed keyword, or opening the screen without the map, requests input
 * tips for mCity; these fill addrPoiList and a popup list, and tapping a popup row returns that
 * address at once.
 */
package com.welvano.Publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.AddrPoi;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both async search callbacks itself, so every PoiSearch and Inputtips request registers
 * this activity as its listener.
 */
public class SelectAddrTwoActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    @BindView(R.id.et_addr_search)
    EditText etAddrSearch;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.rv_addr)
    RecyclerView rvAddr;
    @BindView(R.id.frame_map)
    FrameLayout frameMap;
    @BindView(R.id.frame_search)
    FrameLayout frameSearch;
    /**
     * Map controller obtained from mMapView in onCreate; only moved and listened to when the map
     * is shown.
     */
    private AMap aMap;
    private PoiSearch mPoiSearch;
    /**
     * City passed in by start(); it limits the input tips and scopes the first POI search.
     */
    private String mCity;
    private String addrDetail;
    private double mLat, mLng;
    /**
     * Rows for the search popup; onGetInputtips replaces them in place, and SearchAddrAdapter
     * shows this same list, so a popup row position indexes it directly.
     */
    List<AddrPoi> addrPoiList = new ArrayList<>();
    /**
     * Rows for the embedded list; onPoiSearched replaces them in place and then notifies
     * AddrAdapter, which was built on this list.
     */
    List<AddrPoi> poiList = new ArrayList<>();
    RecyclerView rv_addr_search;
    AddrAdapter adapter;
    SearchAddrAdapter addrAdapter;
    /**
     * Popup created by addPop; the popup row click dismisses it before finishing.
     */
    private PopupWindow popSearch;
    /**
     * Address the right title button returns; while it is null that button shows a prompt instead
     * of finishing.
     */
    private AddrPoi mSelectData;


    //初始化AMap对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_addr);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used, and
        // mMapView is only assigned once ButterKnife.bind has run.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        // initView uses aMap, so it has to come after the map is obtained.
        initView();

    }

    /**
     * Starts for result with request code Param.SelectAddr; b turns on map mode and city becomes
     * mCity.
     */
    public static void start(Activity activity, boolean b,String city) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectAddrTwoActivity.class);
        intent.putExtra("ifShowMap", b);
        intent.putExtra("city", city);
        Log.i("selectadd", "start: "+city);
        activity.startActivityForResult(intent, Param.SelectAddr);

    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("位置", "", "取消", false);
        mCity = getIntent().getStringExtra("city");
        // Without the extra the map stays hidden and only the tip request below runs.
        if (getIntent().getBooleanExtra("ifShowMap", false)) {
            frameMap.setVisibility(View.VISIBLE);
            // Constans.lat and Constans.lng must hold decimal text, since Double.parseDouble
            // throws on null or non-numeric values.
            LatLng mLLStart = new LatLng(Double.parseDouble(Constans.lat), Double.parseDouble(Constans.lng));
            // Both camera moves are instant: zoom level 16 first, then recentre on the start
            // point.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLLStart));
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
//                当地图被用户触摸并移动，或使用代码例如CameraUpdateFactory.newCameraPosition(cameraPosition)来改变时，该回调将返回过程中屏幕的最新位置。
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
//                显示用户移动后的新位置
                    doSearchQuery("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);

                }
            });
            Log.i("selectadd", "initView: "+mCity);
            // The first search uses mCity, unlike later camera moves, so the list fills before the
            // user touches the map.
            doSearchQuery("", mCity, Double.parseDouble(Constans.lat), Double.parseDouble(Constans.lng));
        } else {
            frameMap.setVisibility(View.GONE);
            // An empty keyword asks for tips straight away; the answer arrives in onGetInputtips,
            // which opens the popup.
            InputtipsQuery inputquery = new InputtipsQuery("", mCity);
            inputquery.setCityLimit(true);//限制在当前城市
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();

        }
        // Creates the embedded list adapter that onPoiSearched later notifies.
        setAddrView();
        etAddrSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etAddrSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action and a hardware Enter key both trigger; event is null for plain
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String trim = etAddrSearch.getText().toString().trim();
                    // Blank input is consumed so nothing else handles it, but no request is sent.
                    if (TextUtils.isEmpty(trim)) {
                        return true;
                    } else {
                        // Same city-limited tip request as at startup, now with the typed keyword.
                        InputtipsQuery inputquery = new InputtipsQuery(trim, mCity);
                        inputquery.setCityLimit(true);//限制在当前城市
                        Inputtips inputTips = new Inputtips(SelectAddrTwoActivity.this, inputquery);
                        inputTips.setInputtipsListener(SelectAddrTwoActivity.this);
                        inputTips.requestInputtipsAsyn();
                        /*隐藏软键盘*/
                        CommonUtil.hideInputWindow(SelectAddrTwoActivity.this);
                        return true;
                    }

                }
                // Other actions are left to the default handling.
                return false;
            }
        });
    }

    /**
     * Called on every tip answer, so each answer builds a new popup view and adapter; the popup is
     * kept so a row click can dismiss it.
     */
    public void addPop() {
        popSearch = PopUtils.addPop(popView(), frameSearch, false);
    }

    public View popView() {
        View view = getLayoutInflater().inflate(R.layout.pop_search, null);
        rv_addr_search = view.findViewById(R.id.rv_addr_search);
        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_addr_search.setLayoutManager(manager);
        // The adapter wraps addrPoiList, which onGetInputtips has filled before calling addPop.
        addrAdapter = new SearchAddrAdapter(R.layout.item_map_addr, addrPoiList);
        addrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes addrPoiList directly because the adapter shows that list in
                // order.
                mSelectData = addrPoiList.get(position);
                popSearch.dismiss();
                Intent intent = new Intent();
                intent.putExtra("selectData", mSelectData);
                setResult(RESULT_OK, intent);
                // Finishes at once, so the right title button is not needed for popup choices.
                baseContent.finish();

            }
        });
        rv_addr_search.setAdapter(addrAdapter);

        return view;
    }


    @OnClick({R.id.tv_left_15sp, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left title button finishes without setResult, so the caller receives
            // RESULT_CANCELED.
            case R.id.tv_left_15sp:
                baseContent.finish();
                break;
            case R.id.tv_right:
                // Only a tap in the embedded list sets mSelectData without finishing.
                if (mSelectData == null) {
                    showToast("请选择地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectData", mSelectData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Rows are gathered in a local list and copied into addrPoiList after the loop, so the
        // popup data is swapped in one step.
        List<AddrPoi> poiList = new ArrayList<>();
        // Any other status code is ignored: no popup opens and addrPoiList keeps its old rows.
        if (i == 1000) {
            for (int j = 0; j < list.size(); j++) {
                Tip tip = list.get(j);
                AddrPoi addrPoi = new AddrPoi();
                addrPoi.setIscheck(false);
                // Tips without a point are dropped; for example, 5 tips with 2 lacking coordinates
                // give 3 rows.
                if (tip.getPoint() != null) {
                    // Coordinates are stored as text through string concatenation.
                    addrPoi.setLat(tip.getPoint().getLatitude() + "");
                    addrPoi.setLng(tip.getPoint().getLongitude() + "");
                    addrPoi.setmAddr(tip.getAddress());
                    addrPoi.setmName(tip.getName());
                    addrPoi.setmDistrict(tip.getDistrict());
                    addrPoi.setAearcode(tip.getAdcode());
                    poiList.add(addrPoi);
                }

            }
            addrPoiList.clear();
            addrPoiList.addAll(poiList);
            // A popup opens even when no tip had coordinates, and then its list is empty.
            addPop();
        }


    }


    public void setAddrView() {

        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddr.setLayoutManager(manager);
        adapter = new AddrAdapter(R.layout.item_map_addr, poiList);
        rvAddr.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view's resources are released together with the activity.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's resume and pause, as it requires.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Latest POI query; onPoiSearched compares each result against it so only the newest request's
     * results are shown.
     */
    PoiSearch.Query query;
    /**
     * Each call to doSearchQuery creates a new search client and stores it here.
     */
    PoiSearch poiSearch;

    protected void doSearchQuery(String trim, String city, double lat, double lng) {
        Log.i("selectadd", "doSearchQuery: "+trim);
        // The second argument lists several POI types separated by "|".
        query = new PoiSearch.Query(trim, "地名地址信息|写字楼|餐饮服务|住宿服务|商务住宅|", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // Only the first page, at most 20 items, is ever requested.
        query.setPageNum(1);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以lp点为圆心，其周围3000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 3000, true));
        poiSearch.searchPOIAsyn();//异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The status code i is not checked; a null result or null query is skipped.
        if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
            // For example, if the user drags twice and the first answer arrives after the second
            // query is set, that first answer is ignored.
            if (poiResult.getQuery().equals(query)) {// 是否是同一条
                List<PoiItem> poiItems = poiResult.getPois();// 取得搜索到的poiitems有分页数据
                List<AddrPoi> mPoiList = new ArrayList<>();
                // An empty or null item list leaves the previous rows on screen.
                if (poiItems != null && poiItems.size() > 0) {
                    for (int j = 0; j < poiItems.size(); j++) {
                        PoiItem item = poiItems.get(j);
                        AddrPoi addrPoi = new AddrPoi();
                        addrPoi.setIscheck(false);
                        addrPoi.setLat(item.getLatLonPoint().getLatitude() + "");
                        addrPoi.setLng(item.getLatLonPoint().getLongitude() + "");
                        addrPoi.setmAddr(item.getSnippet());
                        addrPoi.setmName(item.getTitle());
                        // Province, city and area names are joined with no separator.
                        addrPoi.setmDistrict(item.getProvinceName() + item.getCityName() + item.getAdName());
                        addrPoi.setAearcode(item.getAdCode());
                        Log.e("poitag", item.getTitle() + "," + item.getProvinceName() + "," + item.getCityName() + "," + item.getAdName() + "," + item.getSnippet() + "," + item.getLatLonPoint() + "\n");
                        mPoiList.add(addrPoi);
                    }
                    // Clearing and refilling in place keeps the list the adapter holds up to date.
                    poiList.clear();
                    poiList.addAll(mPoiList);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Single-item lookups are never requested, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Embedded list rows over poiList with single-choice marking through each item's check flag.
     */
    class AddrAdapter extends BaseQuickAdapter<AddrPoi, BaseViewHolder> {

        public AddrAdapter(int layoutResId, @Nullable List<AddrPoi> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrPoi item) {
            helper.setText(R.id.tv_addr_lable, item.getmName());
            helper.setText(R.id.tv_addr_detail, item.getmAddr());
            // The select icon's visibility follows the item's check flag.
            if (item.isIscheck()) {
                helper.setGone(R.id.iv_select, true);
            } else {
                helper.setGone(R.id.iv_select, false);
            }
            // The listener is set again on every bind and captures this row's item.
            helper.itemView.setOnClickListener((view) -> {
                // Clearing every flag first keeps at most one row checked.
                for (int i = 0; i < poiList.size(); i++) {
                    poiList.get(i).setIscheck(false);

                }
                item.setIscheck(true);
                notifyDataSetChanged();
                // The layout position indexes poiList and names the same item as long as the list
                // has not changed since binding.
                mSelectData = poiList.get(helper.getLayoutPosition());

            });

        }
    }

    /**
     * Popup rows show only name and detail; row clicks are handled by the listener set in popView.
     */
    class SearchAddrAdapter extends BaseQuickAdapter<AddrPoi, BaseViewHolder> {

        public SearchAddrAdapter(int layoutResId, @Nullable List<AddrPoi> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrPoi item) {
            helper.setText(R.id.tv_addr_lable, item.getmName());
            helper.setText(R.id.tv_addr_detail, item.getmAddr());


        }
    }


}
