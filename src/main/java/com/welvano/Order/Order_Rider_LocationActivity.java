/*
 * onCreate binds the map view, passes it the saved state, takes the AMap instance, and then
 * queries getDistens for the order in "shoporderid". A usable reply is parsed into the Distens
 * model declared in Order_Jishi_detail_Activity, and showPoints places two markers, centring on
 * the rider. onResume, onPause and onDestroy forward each lifecycle step to the MapView by hand.
 */
package com.welvano.Order;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows on a map where the rider of the order "shoporderid" is and where the order goes, from the
 * same distance query the route map uses (getDistens).
 */
public class Order_Rider_LocationActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;

    private AMap aMap;
    private String shoporderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rider_location);
        ButterKnife.bind(this);
        changeTitle("骑手位置", true);
        // The MapView must receive onCreate with the saved state before getMap is called on the
        // next line.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        shoporderid = getIntent().getStringExtra("shoporderid");
        getDistens();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is told to destroy itself before the activity's own teardown runs; after this it
        // must not be used.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void getDistens() {
        Map<String, String> params = new HashMap<>();
        params.put("shoporderid", shoporderid);
        mCompositeSubscription.add(retrofitService.getDistens(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the map stays empty and no message is
                        // shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject object = new JSONObject(json);
                            // A code other than "000", or an empty-string resultObj, counts as
                            // having no position. If resultCode is missing, getString throws
                            // JSONException, which is caught below.
                            if (!"000".equals(object.getString("resultCode")) || "".equals(object.get("resultObj"))) {
                                showToast("暂无骑手位置");
                                return;
                            }
                            Order_Jishi_detail_Activity.Distens.ResultObjBean point =
                                    new Gson().fromJson(json, Order_Jishi_detail_Activity.Distens.class).getResultObj();
                            showPoints(point);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            showToast("暂无骑手位置");
                        }
                    }
                }));
    }

    /**
     * The start point is where the rider is, the end point where the order is delivered.
     */
    private void showPoints(Order_Jishi_detail_Activity.Distens.ResultObjBean point) {
        // All four coordinates must pass CommonUtil.isEmpty before any of them is parsed;
        // otherwise only the no-position toast appears.
        if (point == null || CommonUtil.isEmpty(point.getLatitude()) || CommonUtil.isEmpty(point.getLongitude())
                || CommonUtil.isEmpty(point.getDlatitude()) || CommonUtil.isEmpty(point.getDlongitude())) {
            showToast("暂无骑手位置");
            return;
        }
        LatLng rider = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
        LatLng destination = new LatLng(Double.parseDouble(point.getDlatitude()), Double.parseDouble(point.getDlongitude()));
        // Zoom and centre are set as two separate camera moves; the view ends at zoom level 16,
        // centred on the rider.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(rider));
        // The rider gets the start icon and the destination gets the end icon.
        aMap.addMarker(new MarkerOptions().position(rider).title("骑手")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_start)));
        aMap.addMarker(new MarkerOptions().position(destination).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_end)));
    }
}
