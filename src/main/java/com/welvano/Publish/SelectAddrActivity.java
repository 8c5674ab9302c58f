/*
 * Lets the user pick an address and hands it back to the activity that launched this one, as the
 * result of startActivityForResult. In map mode it lists places of interest around the map centre
 * and runs the search again each time the camera stops moving. In tips-only mode it hides the map
 * and asks for input tips for the city. Typed keywords bring up tips in a popup list, and tapping
 * a tip returns it at once. A tapped nearby item is only held in mSelectData until the confirm
 * button returns it under "selectData" with RESULT_OK.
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
import com.amap.api.services.core.AMapException;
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
import com.welvano.Utils.PrivacyComplianceManager;

import java.util.ArrayList;
import java.util.List;

public class SelectAddrActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Fetched from mMapView in onCreate, after the map view's own onCreate has run. Used for
     * camera moves and for the camera listener.
     */
    private AMap aMap;

    @BindView(R.id.rv_addr)
    RecyclerView rvAddr;

    /**
     * Backs the popup's search adapter. onGetInputtips refills this same list in place, so an
     * adapter built over it sees the newest tips.
     */
    List<AddrPoi> addrPoiList = new ArrayList<>();
    SearchAddrAdapter addrAdapter;
    RecyclerView rv_addr_search;
    private PopupWindow popSearch;
    @BindView(R.id.frame_search)
    FrameLayout frameSearch;

    @BindView(R.id.et_addr_search)
    EditText etAddrSearch;

    @BindView(R.id.frame_map)
    FrameLayout frameMap;
    AddrAdapter adapter;
    /**
     * Nearby results shown in rvAddr. onPoiSearched replaces its contents in place, and each item
     * carries the check flag that AddrAdapter toggles.
     */
    List<AddrPoi> poiList = new ArrayList<>();
    private double mLat;
    private double mLng;
    private String addrDetail, mCity;
    /**
     * The current choice. It stays null until an item is tapped, and the confirm button will not
     * finish while it is null.
     */
    private AddrPoi mSelectData;
    /**
     * The latest POI query. onPoiSearched compares each response's query with it, so responses to
     * older searches are ignored.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;

    /**
     * Launches this screen for a result under request code Param.SelectAddr. ifShowMap chooses
     * between map mode and tips-only mode, and city limits the searches.
     */
    public static void start(Activity activity, boolean ifShowMap, String city) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectAddrActivity.class);
        intent.putExtra("ifShowMap", ifShowMap);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, Param.SelectAddr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_addr);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // The map can only be fetched after mMapView.onCreate, and initView uses aMap, so this
        // order matters.
        aMap = mMapView.getMap();

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("位置", "确定", "取消", false);

        // mCity is null if the extra was not supplied, and it is passed to the queries as it is.
        mCity = getIntent().getStringExtra("city");
        boolean ifShowMap = getIntent().getBooleanExtra("ifShowMap", false);

        if (ifShowMap) {
            frameMap.setVisibility(View.VISIBLE);

            // Double.parseDouble throws if Constans.lat or Constans.lng is null or not numeric, so
            // both must hold a parsable coordinate before this screen opens in map mode.
            LatLng Latlng = new LatLng(Double.parseDouble(Constans.lat), Double.parseDouble(Constans.lng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(Latlng));

            // Each time the camera settles, a fresh nearby search runs at the new centre, with no
            // keyword and no city.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    doSearchQuery("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            });

            // The first search runs at the stored coordinate and is limited to mCity.
            doSearchQuery("", mCity, Double.parseDouble(Constans.lat), Double.parseDouble(Constans.lng));
        } else {
            frameMap.setVisibility(View.GONE);

            //搜索
            InputtipsQuery inputquery = new InputtipsQuery("", mCity);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

        setAddrView();
        etAddrSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etAddrSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // Handles both the keyboard search action and a hardware Enter key. event is null
                // for IME actions, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keyword = etAddrSearch.getText().toString().trim();
                    // A blank keyword is consumed without starting a search.
                    if (TextUtils.isEmpty(keyword)) return true;

                    //搜索
                    String searchkeyword = Constans.district + keyword;
                    InputtipsQuery inputquery = new InputtipsQuery(searchkeyword, mCity);
                    Log.i("map_inputquerys", mCity + "--" + searchkeyword);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SelectAddrActivity.this, inputquery);
                    inputTips.setInputtipsListener(SelectAddrActivity.this);
                    inputTips.requestInputtipsAsyn();

                    CommonUtil.hideInputWindow(SelectAddrActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each call builds a new popup from popView, anchors it on frameSearch and stores it in
     * popSearch, which the item click later dismisses.
     */
    public void addPop() {
        popSearch = PopUtils.addPop(popView(), frameSearch, false);
    }

    public View popView() {
        View view = getLayoutInflater().inflate(R.layout.pop_search, null);
        rv_addr_search = view.findViewById(R.id.rv_addr_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_addr_search.setLayoutManager(linearLayoutManager);
        // The adapter wraps addrPoiList itself, so filling that list before this call shows the
        // newest tips.
        addrAdapter = new SearchAddrAdapter(R.layout.item_map_addr, addrPoiList);
        addrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a tip returns RESULT_OK immediately instead of waiting for the confirm
                // button.
                mSelectData = addrPoiList.get(position);

                popSearch.dismiss();

                Intent intent = new Intent();
                intent.putExtra("selectData", mSelectData);
                setResult(RESULT_OK, intent);
                baseContent.finish();
            }
        });
        rv_addr_search.setAdapter(addrAdapter);
        return view;
    }

    @OnClick({R.id.tv_left_15sp, R.id.tv_right})
    public void onViewClicked(View view) {
        // The left text closes the screen without setting a result. The right one returns
        // mSelectData only if something was chosen.
        switch (view.getId()) {
            case R.id.tv_left_15sp:
                baseContent.finish();
                break;
            case R.id.tv_right:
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
        List<AddrPoi> addrList = new ArrayList<>();
        // On any other result code the popup is not shown and addrPoiList keeps its previous
        // contents.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            AddrPoi tipsinfo;
            for (int j = 0; j < list.size(); j++) {
                Tip tip = list.get(j);
                tipsinfo = new AddrPoi();
                tipsinfo.setIscheck(false);

                // Tips without a point are skipped, so every listed item has coordinates. For
                // example, if two of five tips lack a point, three are shown.
                if (tip.getPoint() != null) {
                    tipsinfo.setLat(tip.getPoint().getLatitude() + "");
                    tipsinfo.setLng(tip.getPoint().getLongitude() + "");
                    tipsinfo.setmAddr(tip.getAddress());
                    tipsinfo.setmName(tip.getName());
                    tipsinfo.setmDistrict(tip.getDistrict());
                    tipsinfo.setAearcode(tip.getAdcode());

                    addrList.add(tipsinfo);
                }
            }

            // Cleared and refilled rather than reassigned, because the search adapter holds a
            // reference to this list.
            addrPoiList.clear();
            addrPoiList.addAll(addrList);

            addPop();
        }
    }

    public void setAddrView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAddr.setLayoutManager(linearLayoutManager);
        // The adapter shares poiList, so onPoiSearched only has to refill the list and notify.
        adapter = new AddrAdapter(R.layout.item_map_addr, poiList);
        rvAddr.setAdapter(adapter);
    }

    class AddrAdapter extends BaseQuickAdapter<AddrPoi, BaseViewHolder> {
        public AddrAdapter(int layoutResId, List<AddrPoi> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrPoi item) {
            helper.setText(R.id.tv_addr_lable, item.getmName());
            helper.setText(R.id.tv_addr_detail, item.getmAddr());

            // The item's check flag decides whether the selection mark iv_select shows for this
            // row.
            if (item.isIscheck())
                helper.setGone(R.id.iv_select, true);
            else helper.setGone(R.id.iv_select, false);

            helper.itemView.setOnClickListener(v -> {
                // Keeps at most one item checked. All flags are cleared before the tapped item is
                // set, and then every row is redrawn.
                for (int i = 0; i < poiList.size(); i++) {
                    poiList.get(i).setIscheck(false);
                }
                item.setIscheck(true);
                notifyDataSetChanged();

                // Reads from poiList by layout position, since poiList is the adapter's own data
                // list.
                mSelectData = poiList.get(helper.getLayoutPosition());
            });
        }
    }

    class SearchAddrAdapter extends BaseQuickAdapter<AddrPoi, BaseViewHolder> {
        public SearchAddrAdapter(int layoutResId, List<AddrPoi> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrPoi item) {
            helper.setText(R.id.tv_addr_lable, item.getmName());
            helper.setText(R.id.tv_addr_detail, item.getmAddr());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();

    }

    protected void doSearchQuery(String keyword, String city, double latitude, double longitude) {
        // Returns without searching when canUseAmap is false, so the list stays as it was.
        if (!PrivacyComplianceManager.canUseAmap(this)) return;
        Log.i("selectadd", "doSearchQuery: " + keyword);

        // Searches only the POI type groups listed here, separated by '|'.
        query = new PoiSearch.Query(keyword, "地名地址信息|写字楼|餐饮服务|住宿服务|商务住宅|", city);
        // Only the first page of up to 40 results is fetched. Later pages are never requested.
        query.setPageSize(40);
        query.setPageNum(1);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits the search to a circle of 3000 m around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 3000, true));//设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Camera moves can start searches faster than they return. Only a response whose query
        // equals the latest query is applied.
        if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            List<PoiItem> poiItems = poiResult.getPois();

            List<AddrPoi> resList = new ArrayList<>();

            // An empty or missing POI list leaves the previous items on screen.
            if (poiItems != null && poiItems.size() > 0) {
                for (int j = 0; j < poiItems.size(); j++) {

                    PoiItem item = poiItems.get(j);
                    AddrPoi tipsinfo = new AddrPoi();
                    tipsinfo.setIscheck(false);

                    tipsinfo.setLat(item.getLatLonPoint().getLatitude() + "");
                    tipsinfo.setLng(item.getLatLonPoint().getLongitude() + "");
                    tipsinfo.setmAddr(item.getSnippet());
                    tipsinfo.setmName(item.getTitle());
                    // The district is the province, city and area names joined with no separator.
                    tipsinfo.setmDistrict(item.getProvinceName() + item.getCityName() + item.getAdName());
                    tipsinfo.setAearcode(item.getAdCode());

                    Log.e("poi_result", item.getTitle() + "," + item.getProvinceName() + "," + item.getCityName()
                            + "," + item.getAdName() + "," + item.getSnippet() + "," + item.getLatLonPoint() + "\n");

                    resList.add(tipsinfo);
                }
                poiList.clear();
                poiList.addAll(resList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
