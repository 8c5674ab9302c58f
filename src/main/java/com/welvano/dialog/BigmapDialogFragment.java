/*
 * Shows a full-screen map dialog with a start marker, an end marker and a driving route, built
 * from coordinates the server returns for the order id in Constans.maporderid. onActivityCreated
 * finds the views, creates the MapView and picks the request by Constans.isbuyer: "1" calls
 * getDistens, and any other value calls getDistensNew, which also sends Constans.lat and
 * Constans.lng. Both responses are parsed and drawn in the same way on the main thread. The start
 * button reruns the same choice, and tapping ll_map closes the dialog. onDestroy cancels the
 * pending request and destroys the MapView.
 */
package com.welvano.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Constans;
import com.welvano.Model.LocationInfo;
import com.welvano.Model.RouteInfo;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;
import com.welvano.custom.GaodeLbsLayerImpl;
import com.welvano.interfaces.ILbsLayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BigmapDialogFragment extends AbsDialogFragment implements AMap.OnMapClickListener {

    MapView mMapView;
    AMap aMap;
    Button startButton;
    String orderid;
    View llMap;

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bigmap;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are both MATCH_PARENT, so the dialog covers the whole screen whatever
        // gravity is set.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM; //此处可以设置dialog显示的位置
        window.setAttributes(params);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mRootView is read here, after the fragment's view has been created.
        llMap = (LinearLayout) mRootView.findViewById(R.id.ll_map);
        mMapView = mRootView.findViewById(R.id.mMapView);
        startButton = mRootView.findViewById(R.id.bt_back_start);
        // The order id is copied once from the static field, so later changes to
        // Constans.maporderid are not seen by the start button while this fragment lives.
        orderid = Constans.maporderid;
        // MapView needs onCreate forwarded before getMap is used; the matching onDestroy is
        // forwarded in onDestroy below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        // Only the exact string "1" selects getDistens; any other value, such as "0" or "",
        // selects getDistensNew.
        if (Constans.isbuyer.equals("1")) {
            getDistens();
        } else {
            getDistensNew();
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constans.isbuyer is read again on each press, so the request type follows its
                // current value.
                if (Constans.isbuyer.equals("1")) {
                    getDistens();
                } else {
                    getDistensNew();
                }
            }
        });

        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * Reference to the marker added last, removed before a reload draws new markers.
     */
    Marker marker;
    RetrofitService retrofitService;
    CompositeSubscription mCompositeSubscription;
    /**
     * The most recently parsed coordinate response.
     */
    Order_Jishi_detail_Activity.Distens distens;

    private void getDistens() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        // A new CompositeSubscription is created for each request and stored in the field that
        // onDestroy unsubscribes.
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> params = new HashMap<>();
        params.put("shoporderid", orderid);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets onNext touch aMap safely.
        mCompositeSubscription.add(retrofitService.getDistens(CommonUtil.getHeardsMap(App.context), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the map keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body in one pass and can throw the
                            // IOException caught below.
                            String responesJson = responseBody.string();
                            JSONObject object = new JSONObject(responesJson);
                            //判断resultObj是否存在数据,直接判断没有的话字段会为空导致程序崩溃
                            if (!"".equals(object.getString("resultObj"))) {
                                // The map is redrawn only when resultCode is exactly "000".
                                if ("000".equals(object.getString("resultCode"))) {
                                    Gson gson = new Gson();
                                    // Gson parses the same JSON text again into the typed model;
                                    // only the two coordinate pairs in resultObj are used.
                                    distens = gson.fromJson(responesJson, Order_Jishi_detail_Activity.Distens.class);
                                    // Coordinates arrive as strings: latitude and longitude give
                                    // the start point, and dlatitude and dlongitude give the end
                                    // point.
                                    LatLng latLngTo = new LatLng(Double.parseDouble(distens.getResultObj().getLatitude()),
                                            Double.parseDouble(distens.getResultObj().getLongitude()));

                                    LatLng latLngToto = new LatLng(Double.parseDouble(distens.getResultObj().getDlatitude()),
                                            Double.parseDouble(distens.getResultObj().getDlongitude()));

                                    // Zoom is set to 16 first, and changeLatLng then centres on
                                    // the start point while keeping that zoom.
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngTo));//移动到指定经纬 度位置
                                    // Removes the marker left from an earlier load, so pressing
                                    // the start button does not stack markers at that spot.
                                    if (marker != null)
                                        marker.remove();

                                    marker = aMap.addMarker(new MarkerOptions()
                                                    .position(latLngTo)
                                                    .title("")
                                                    .snippet("起点")
                                                    .icon(BitmapDescriptorFactory
                                                            .fromResource(R.mipmap.map_start)));

                                    // Reassigning marker leaves it pointing at this end marker; no
                                    // reference to the start marker is kept.
                                    marker = aMap.addMarker(new MarkerOptions()
                                                    .position(latLngToto)
                                                    .title("")
                                                    .snippet("终点")
                                                    .icon(BitmapDescriptorFactory
                                                            .fromResource(R.mipmap.map_end)));

                                    // A new route layer is built on each response; driverRoute
                                    // draws a driving route from start to end in chiliPowderColor.
                                    GaodeLbsLayerImpl lbsLayer = new GaodeLbsLayerImpl(mContext, aMap);
                                    lbsLayer.driverRoute(new LocationInfo(Double.valueOf(distens.getResultObj().getLatitude()), Double.valueOf(distens.getResultObj().getLongitude())), new LocationInfo(Double.valueOf(distens.getResultObj().getDlatitude()), Double.valueOf(distens.getResultObj().getDlongitude())), R.color.chiliPowderColor, new ILbsLayer.OnRouteCompleteListener() {
                                        @Override
                                        public void onComplete(RouteInfo info) {

                                        }
                                    });

                                }

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })

        );

    }

    /**
     * Same flow as getDistens, except that it calls getDistensNew and also sends the current
     * position; the response handling below matches getDistens step by step.
     */
    private void getDistensNew() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> params = new HashMap<>();
        params.put("shoporderid", orderid);
        // Constans.lat and Constans.lng are read when the request is built, so the position sent
        // is the one stored at that moment.
        params.put("lat", Constans.lat);
        params.put("lng", Constans.lng);

        mCompositeSubscription.add(retrofitService.getDistensNew(CommonUtil.getHeardsMap(App.context), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responesJson = responseBody.string();
                            JSONObject object = new JSONObject(responesJson);
                            //判断resultObj是否存在数据,直接判断没有的话字段会为空导致程序崩溃
                            if (!"".equals(object.getString("resultObj"))) {
                                if ("000".equals(object.getString("resultCode"))) {
                                    Gson gson = new Gson();
                                    distens = gson.fromJson(responesJson, Order_Jishi_detail_Activity.Distens.class);
                                    LatLng latLngTo = new LatLng(Double.parseDouble(distens.getResultObj().getLatitude()),
                                            Double.parseDouble(distens.getResultObj().getLongitude()));
                                    LatLng latLngToto = new LatLng(Double.parseDouble(distens.getResultObj().getDlatitude()),
                                            Double.parseDouble(distens.getResultObj().getDlongitude()));

                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngTo));//移动到指定经纬度位置

                                    if (marker != null)
                                        marker.remove();

                                    marker = aMap.addMarker(new MarkerOptions()
                                                    .position(latLngTo)
                                                    .title("")
                                                    .snippet("起点")
                                                    .icon(BitmapDescriptorFactory
                                                            .fromResource(R.mipmap.map_start)));

                                    marker = aMap.addMarker(new MarkerOptions()
                                                    .position(latLngToto)
                                                    .title("")
                                                    .snippet("终点")
                                                    .icon(BitmapDescriptorFactory
                                                            .fromResource(R.mipmap.map_end)));

                                    GaodeLbsLayerImpl lbsLayer = new GaodeLbsLayerImpl(mContext, aMap);
                                    lbsLayer.driverRoute(new LocationInfo(Double.valueOf(distens.getResultObj().getLatitude()), Double.valueOf(distens.getResultObj().getLongitude())), new LocationInfo(Double.valueOf(distens.getResultObj().getDlatitude()), Double.valueOf(distens.getResultObj().getDlongitude())), R.color.chiliPowderColor, new ILbsLayer.OnRouteCompleteListener() {
                                        @Override
                                        public void onComplete(RouteInfo info) {

                                        }
                                    });
                                }

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })

        );

    }


    @Override
    public void onDestroy() {
        // Both fields are null-checked because onDestroy can run before onActivityCreated has
        // assigned them.
        if (mCompositeSubscription != null) {
            // Unsubscribing drops an in-flight response, so onNext cannot draw on a map that is
            // about to be destroyed.
            mCompositeSubscription.unsubscribe();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The base class is destroyed only after the MapView has released its resources.
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }
}
