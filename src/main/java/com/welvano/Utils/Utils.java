package com.welvano.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers.
 */
public class Utils {

    /**
     * The picture at path in the app's assets, or null when there is none.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        // try-with-resources closes the asset stream. decodeStream also returns null for data it
        // can't decode.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
