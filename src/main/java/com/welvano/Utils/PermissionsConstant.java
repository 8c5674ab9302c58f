/*
 * Constant arrays of Android manifest permission names, grouping the permissions needed for the
 * camera, for reading storage, and for reading and writing storage.
 */
package com.welvano.Utils;

import android.Manifest;

/**
 * The permission groups the app asks for together.
 */
public class PermissionsConstant {

    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    public static final String[] PERMISSIONS_EXTERNAL_READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_EXTERNAL_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
