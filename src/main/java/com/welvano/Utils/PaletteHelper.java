/*
 * Runs androidx Palette colour extraction on a bitmap asynchronously and hands the result to the
 * listener; a null bitmap is ignored without any callback.
 */
package com.welvano.Utils;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

public class PaletteHelper {
    public static void getPaletteColor(Bitmap bitmap, Palette.PaletteAsyncListener listener) {
        if (bitmap == null) {
            return;
        }
        Palette.from(bitmap).generate(listener);
    }
}
