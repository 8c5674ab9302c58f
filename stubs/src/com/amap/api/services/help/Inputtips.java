/*
 * Stand-in for the AMap search service's input tips (the vendor's search servers can't be had): it
 * suggests the words typed as one place, at the point last asked about (the centre of the last
 * nearby search, see PoiSearch.setBound), or with no point before any; no words, no tips. The
 * answer comes on the main thread, as the service's does.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    /** The point that the app last asked about. */
    public static volatile LatLonPoint lastPoint;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        if (!TextUtils.isEmpty(query.keyword)) {
            tips.add(new Tip(lastPoint, query.keyword, query.city));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
