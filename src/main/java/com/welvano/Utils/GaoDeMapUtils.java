/*
 * Runs one-shot AMap location requests. Each request builds its own client, which is registered in
 * activeClients together with a 10-second timeout posted on the main thread. The location
 * callback, the timeout or a start failure then calls completeLocation, and a per-request flag
 * makes sure only the first of them releases the client and notifies the listener.
 * requestLocationOnceNeedAddress retries once in Battery_Saving mode when no address comes back.
 * handleLocationConstants copies a usable fix into the shared Constans fields.
 */
package com.welvano.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.welvano.Constans;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GaoDeMapUtils {

	private final static long LOCATION_TIMEOUT_MILLIS = 10000L;
	private static GaoDeMapUtils gaoDeMapUtils;

	/**
	 * Lazy creation without a lock, so callers are expected to use it from a single thread.
	 */
	public static GaoDeMapUtils getInstance() {
		if (gaoDeMapUtils == null)
			gaoDeMapUtils = new GaoDeMapUtils();
		return gaoDeMapUtils;
	}

	/**
	 * 开启定位
	 */
	public void startLocation(Context context, MyLocationListener myLocationListener) {
		// Performs the same single request as requestLocationOnce, with no continuous updates.
		requestSingleLocation(context, AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, myLocationListener);
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		AMapLocationClient[] activeClientArray;
		synchronized (this) {
			// The keys are copied under the lock because releaseLocationClient removes entries
			// from the map, and iterating while removing would fail. Releasing a client also
			// cancels its timeout, so that timeout never notifies the listener.
			activeClientArray = activeClients.keySet().toArray(new AMapLocationClient[0]);
		}
		for (AMapLocationClient activeClient : activeClientArray)
			releaseLocationClient(activeClient);
	}

	// ==========单次定位，等待定位结果后再回调
	public interface MyLocationListener {
		void myLocation(AMapLocation aMapLocation);
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Keyed by object identity, and each value is the client's timeout, so that release can cancel
	 * it.
	 */
	private final Map<AMapLocationClient, Runnable> activeClients = new IdentityHashMap<>();

	public void requestLocationOnce(Context context, MyLocationListener myLocationListener) {
		requestSingleLocation(context, AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, myLocationListener);
	}

	//定位到详细地址后则返回监听，若没有得到地址则改用wifi定位再请求一次。
	public void requestLocationOnceNeedAddress(Context context, MyLocationListener myLocationListener) {
		// 不授权隐私条款，不启动定位。
		if (!PrivacyComplianceManager.canStartLocation(context)) {
			// A null result means no location; listeners must handle null.
			myLocationListener.myLocation(null);
			return;
		}

		final AMapLocationClient locationClient;
		try {
			locationClient = new AMapLocationClient(context);
		} catch (Exception e) {
			e.printStackTrace();
			myLocationListener.myLocation(null);
			return;
		}

		final AtomicBoolean isFinished = new AtomicBoolean(false);
		// After 10 seconds on the main thread, the request ends with null if nothing else has
		// finished it.
		final Runnable timeoutRunnable = () -> completeLocation(locationClient, isFinished, myLocationListener, null);
		registerLocationClient(locationClient, timeoutRunnable);
		locationClient.setLocationListener(aMapLocation -> {
			// Example: if a fix arrives with an empty address, the flag is set, this client is
			// released and a Battery_Saving request starts. That retry has its own client, flag
			// and 10-second timeout, so the total wait can reach about 20 seconds.
			if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getAddress()))
				completeLocation(locationClient, isFinished, myLocationListener, aMapLocation);
			else if (isFinished.compareAndSet(false, true)) {
				releaseLocationClient(locationClient);
				requestLocationOnceWifi(context, myLocationListener);
			}
		});

		try {
			locationClient.setLocationOption(getOptionOnce(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy));
			locationClient.startLocation();
		} catch (Exception e) {
			e.printStackTrace();
			// If setup or start throws, the request ends at once with null.
			completeLocation(locationClient, isFinished, myLocationListener, null);
		}
	}
	private void requestLocationOnceWifi(Context context, final MyLocationListener myLocationListener) {
		requestSingleLocation(context, AMapLocationClientOption.AMapLocationMode.Battery_Saving, myLocationListener);
	}

	private void requestSingleLocation(Context context, AMapLocationClientOption.AMapLocationMode mode,
									   MyLocationListener myLocationListener) {
		// 不授权隐私条款，不启动定位。
		if (!PrivacyComplianceManager.canStartLocation(context)) {
			myLocationListener.myLocation(null);
			return;
		}

		final AMapLocationClient locationClient;
		try {
			locationClient = new AMapLocationClient(context);
		} catch (Exception e) {
			e.printStackTrace();
			myLocationListener.myLocation(null);
			return;
		}

		final AtomicBoolean isFinished = new AtomicBoolean(false);
		final Runnable timeoutRunnable = () -> completeLocation(locationClient, isFinished, myLocationListener, null);
		registerLocationClient(locationClient, timeoutRunnable);
		locationClient.setLocationListener(aMapLocation -> completeLocation(locationClient, isFinished,
				myLocationListener, aMapLocation));

		try {
			locationClient.setLocationOption(getOptionOnce(mode));
			locationClient.startLocation();
		} catch (Exception e) {
			e.printStackTrace();
			completeLocation(locationClient, isFinished, myLocationListener, null);
		}
	}

	private void completeLocation(AMapLocationClient locationClient, AtomicBoolean isFinished,
	                              MyLocationListener myLocationListener, AMapLocation aMapLocation) {
		// Whichever caller arrives first wins; later callbacks or the timeout return here without
		// effect.
		if (!isFinished.compareAndSet(false, true))
			return;

		// Releasing before notifying cancels the pending timeout, so the listener is called once.
		releaseLocationClient(locationClient);
		myLocationListener.myLocation(aMapLocation);
	}

	private synchronized void registerLocationClient(AMapLocationClient locationClient, Runnable timeoutRunnable) {
		activeClients.put(locationClient, timeoutRunnable);
		mainHandler.postDelayed(timeoutRunnable, LOCATION_TIMEOUT_MILLIS);
	}

	private AMapLocationClientOption getOptionOnce(AMapLocationClientOption.AMapLocationMode locationMode) {
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(locationMode);
		option.setNeedAddress(true);
		option.setGpsFirst(false);
		// The 3-second network timeout is well inside the 10-second request timeout.
		option.setHttpTimeOut(3000);  //网络请求超时三秒
		option.setOnceLocation(true);
		return option;
	}

	private void releaseLocationClient(AMapLocationClient locationClient) {
		if (locationClient == null)
			return;

		Runnable timeoutRunnable;
		synchronized (this) {
			// The remove returns null when the client was already released, and then there is
			// nothing to cancel.
			timeoutRunnable = activeClients.remove(locationClient);
		}
		if (timeoutRunnable != null)
			mainHandler.removeCallbacks(timeoutRunnable);

		try {
			locationClient.stopLocation();
			locationClient.onDestroy();
		} catch (Exception e) {
			// Stop and destroy errors are only logged, so release never throws.
			e.printStackTrace();
		}
	}
	// ==========定位end
	public void handleLocationConstants(AMapLocation aMapLocation, Context context) {
		Log.d("locdebug","GaoDeMapUtils：" + "handleLocationConstants()" + aMapLocation);
		// Only an error code of 0, a nonzero latitude and a non-empty area code update Constans;
		// anything else leaves every field unchanged.
		if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && aMapLocation.getLatitude() != 0
				&& !TextUtils.isEmpty(aMapLocation.getAdCode())) {
			Constans.lat = aMapLocation.getLatitude() + "";
			Constans.lng = aMapLocation.getLongitude() + "";
			Constans.distcode = aMapLocation.getAdCode();  //定位城市区域代码
			Constans.city = aMapLocation.getCity();   //当前城市
			Constans.locationCity = aMapLocation.getCity();   //当前城市
			Constans.street = aMapLocation.getStreet();
			// District and street are joined with no separator.
			Constans.address = aMapLocation.getDistrict() + aMapLocation.getStreet();
			Constans.district = aMapLocation.getDistrict();
			Constans.addressdetail = aMapLocation.getAddress();
			Constans.districtcode = aMapLocation.getAdCode();
			String pIdsByAear = CommonUtil.getPidsByAear(Constans.distcode, context);
			if (!pIdsByAear.isEmpty()) {  //查到上级区域代码时，取省、市代码
				String[] split = pIdsByAear.split(",");
				// Index 1 is the province code and index 2 the city code, as the home tab reads
				// them; shorter lists leave the older values in place.
				if (split.length > 1)
					Constans.provincecode = split[1];
				if (split.length > 2)
					Constans.citycodes = split[2];
				// Example: the split ["x","11"] sets provincecode to "11" and leaves citycodes at
				// its older value; if that value is empty, it becomes "11".
				if (TextUtils.isEmpty(Constans.citycodes)) {
					Constans.citycodes = Constans.provincecode;
				}
			}
		}
	}

}
