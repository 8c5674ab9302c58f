/*
 * Checks Android runtime permissions and, when any are missing, asks for them from an Activity or
 * Fragment. Each check method returns the grant state at the moment of the call. The request it
 * fires is answered later in the host's onRequestPermissionsResult, where the two
 * onRequestPermissionsResult helpers here turn the grant array into one boolean. Request codes tie
 * the two halves together: 111 for storage, phone, default location and voice chat, 1 for camera,
 * 2 for read, 3 for write and 4 for fragment storage. The location checks also need GPS or network
 * location switched on, via isLocServiceEnable.
 */
package com.welvano.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsUtils {

    /**
     * 检测相应权限
     * @return true:允许权限,false:拒绝权限
     */
    public static boolean checkPermission(Context context, String permissionName) {
        int permission = ContextCompat.checkSelfPermission(context,
                permissionName);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检测READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE权限
     */
    public static boolean checkNeedPermission(Activity mcontext) {
        // Both read and write must be granted. If either is missing, both are requested together
        // under code 111 and false is returned at once.
        boolean flag = false;
        int status_read = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int status_write = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (status_read == PackageManager.PERMISSION_GRANTED && status_write == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        }
        if(!flag) {
            // 请求所需权限
            ActivityCompat.requestPermissions(mcontext, new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
        return  flag;
    }
    /**
     * 检测READ_PHONE_STATE
     */
    public static boolean checkReadPhoneStatePermission(Activity mcontext) {
        // Same pattern for READ_PHONE_STATE alone, also under request code 111.
        boolean flag = false;
        int status_read = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.READ_PHONE_STATE);
        if (status_read == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        }
        if(!flag) {
            // 请求所需权限
            ActivityCompat.requestPermissions(mcontext, new String[]{
                    android.Manifest.permission.READ_PHONE_STATE}, 111);
        }
        return  flag;
    }

    /**
     * 读取权限
     */
    public static boolean checkReadStoragePermission(Activity mContext) {
        // Requests PermissionsConstant.PERMISSIONS_EXTERNAL_READ with request code 2 when reading
        // is not granted.
        boolean isAllow = (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if(!isAllow) {
            ActivityCompat.requestPermissions(mContext, PermissionsConstant.PERMISSIONS_EXTERNAL_READ,
                    2);
        }
        return isAllow;
    }

    /**
     * 读写存储卡外部权限
     */
    public static boolean checkStoragePermission(Fragment fragment) {
        boolean flag = false;
        // A null or detached fragment returns false without requesting anything.
        if(fragment == null || fragment.getContext() == null) {
            return flag;
        }
        int status_read = ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int status_write = ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (status_read == PackageManager.PERMISSION_GRANTED && status_write == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        }
        if(!flag) {
            // Fragment.requestPermissions delivers the result to the fragment's own
            // onRequestPermissionsResult, here with request code 4.
            fragment.requestPermissions(new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 4);
        }
        return  flag;
    }

    /**
     * 检测并申请地图定位权限
     */
    public static boolean checkLocationPermission(Activity mcontext){
        // Uses code 111, the one the requestCode overload of onRequestPermissionsResult actually
        // checks.
        return checkLocationPermission(mcontext,111);
    }

    /**
     * 检测并申请地图定位权限
     */
    public static boolean checkLocationPermission(Activity mcontext,int requestCode){
        boolean flag = true;
        int fineStatus = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isFinePermissionPassed = fineStatus == PackageManager.PERMISSION_GRANTED;
        int corseStatus = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean isCorsePermissionPassed = corseStatus == PackageManager.PERMISSION_GRANTED;
        // Either missing grant triggers a request for both fine and coarse location.
        if(!isFinePermissionPassed || !isCorsePermissionPassed) {
            flag = false;
            // 请求定位权限
            ActivityCompat.requestPermissions(mcontext, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }else{
            flag = true;
        }
        // This second test decides the flag: true only when both are granted, overriding the value
        // set above.
        if(isFinePermissionPassed && isCorsePermissionPassed) {
            flag = true;
        }else{
            flag = false;
        }
        // Even with both grants, false is returned while GPS and network location are both off. A
        // request may already have been sent by this point.
        if (!isLocServiceEnable(mcontext)) {
            return false;
        }
       return flag;
    }

    /**
     * 检测并申请地图定位权限
     */
    public static boolean checkLocationPermission(Fragment fragment){
        boolean flag = true;
        if(fragment == null || fragment.getContext() == null) {
            return false;
        }
        int fineStatus = ContextCompat.checkSelfPermission(fragment.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isFinePermissionPassed = fineStatus == PackageManager.PERMISSION_GRANTED;
        int corseStatus = ContextCompat.checkSelfPermission(fragment.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean isCorsePermissionPassed = corseStatus == PackageManager.PERMISSION_GRANTED;
        if(!isFinePermissionPassed || !isCorsePermissionPassed) {
            flag = false;
            // 请求定位权限
            fragment.requestPermissions(new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 111);
        }else{
            flag = true;
        }
        if(isFinePermissionPassed && isCorsePermissionPassed) {
            flag = true;
        }else{
            flag = false;
        }
        if (!isLocServiceEnable(fragment.getContext())) {
            return false;
        }
        return flag;
    }




    /**
     * 写入权限
     */
    public static boolean checkWriteStoragePermission(Activity mContext) {
        // Requests PermissionsConstant.PERMISSIONS_EXTERNAL_WRITE under code 3 when writing is not
        // granted.
        boolean isAllow = (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if(!isAllow) {
            ActivityCompat.requestPermissions(mContext, PermissionsConstant.PERMISSIONS_EXTERNAL_WRITE,
                    3);
        }
        return isAllow;
    }

    /**
     * 写入权限
     */
    public static boolean checkWriteStoragePermission(Fragment fragment) {
        // A detached fragment has no context, so false is returned without a request.
        Context context = fragment.getContext();
        if(context == null) {
            return false;
        }

        boolean isAllow =  (ContextCompat.checkSelfPermission(fragment.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if(!isAllow) {
            fragment.requestPermissions(PermissionsConstant.PERMISSIONS_EXTERNAL_WRITE,
                    3);
        }
        return isAllow;
    }

    /**
     * 摄像头权限
     */
    public static boolean checkCameraPermission(Fragment fragment) {
        Context context = fragment.getContext();
        if(context == null) {
            return false;
        }

        boolean isAllow =  (ContextCompat.checkSelfPermission(fragment.getContext(), android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
        if(!isAllow) {
            // Camera requests use code 1 in both the Fragment and Activity versions.
            fragment.requestPermissions(PermissionsConstant.PERMISSIONS_CAMERA, 1);
        }
        return isAllow;
    }

    /**
     * 摄像头权限
     */
    public static boolean checkCameraPermission(Activity mContext) {
        boolean isAllow =  (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
        if(!isAllow) {
            mContext.requestPermissions(PermissionsConstant.PERMISSIONS_CAMERA,
                    1);
        }
        return isAllow;
    }


    /**
     * 检测语音聊天室所需要的权限
     */
    public static boolean checkVoiceChatRoomNeedPermission(Activity activity) {
        // All four of read, write, RECORD_AUDIO and WAKE_LOCK must be granted; otherwise all four
        // are requested at once under code 111.
        boolean flag = false;
        int status_read = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int status_write = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audioStatus =  ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO);
        int wakeLock =  ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WAKE_LOCK);
        if (status_read == PackageManager.PERMISSION_GRANTED &&
                status_write == PackageManager.PERMISSION_GRANTED &&
                audioStatus == PackageManager.PERMISSION_GRANTED &&
                wakeLock == PackageManager.PERMISSION_GRANTED
                ) {
            flag = true;
        }
        if(!flag) {
            // 请求所需权限
            ActivityCompat.requestPermissions(activity, new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WAKE_LOCK}, 111);
        }
        return  flag;
    }

    /**
     * 处理请求权限回调
     * @return true:允许权限,false:拒绝权限
     */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults){
        // Only code 111 is judged from grantResults; every other request code returns true.
        switch (requestCode) {
            case 111:
                // An empty grantResults array gives true, since the loop never runs.
                for(int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * @return true:允许权限,false:拒绝权限
     */
    public static boolean onRequestPermissionsResult(String[] permissions,
                                                     int[] grantResults){
        // Ignores request codes: false if any entry is not PERMISSION_GRANTED, true otherwise,
        // including for an empty array.
        for(int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测GPS或网络定位服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LOCATION_SERVICE yields false.
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; for example, GPS off with network location on returns true.
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Opens the system app-details screen for this package, where permissions can be changed; a
     * failed start is only printed.
     */
    private static void goIntentSetting(Context context) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
