/*
 * Connects SelectAddrActivity's view fields and its click handler to the layout. The constructor
 * looks up each required view by id. It also attaches debounced click listeners to two title
 * views, and both listeners forward to onViewClicked. unbind clears the fields and listeners and
 * may run only once per binding.
 */
package com.welvano.Publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welvano.R;

public class SelectAddrActivity_ViewBinding implements Unbinder {
    private SelectAddrActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view7f09075b;
    private View view7f0907e9;

    @UiThread
    public SelectAddrActivity_ViewBinding(SelectAddrActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddrActivity_ViewBinding(SelectAddrActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description if the id is absent or the view has another
        // type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rv_addr, "field 'rvAddr'", RecyclerView.class);
        target.frameSearch = Utils.findRequiredViewAsType(source, R.id.frame_search, "field 'frameSearch'", FrameLayout.class);
        target.etAddrSearch = Utils.findRequiredViewAsType(source, R.id.et_addr_search, "field 'etAddrSearch'", EditText.class);
        target.frameMap = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frameMap'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left_15sp, "method 'onViewClicked'");
        view7f09075b = view;
        // Debouncing drops rapid repeat clicks, so one tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f0907e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddrActivity target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.rvAddr = null;
        target.frameSearch = null;
        target.etAddrSearch = null;
        target.frameMap = null;

        view7f09075b.setOnClickListener(null);
        view7f09075b = null;
        view7f0907e9.setOnClickListener(null);
        view7f0907e9 = null;
    }
}
