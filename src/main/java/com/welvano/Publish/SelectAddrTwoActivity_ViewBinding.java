/*
 * Connects SelectAddrTwoActivity to its layout. The constructor finds five views by id and stores
 * them in the activity's fields, then attaches debounced click listeners to the two title buttons,
 * both calling onViewClicked. unbind reverses this exactly once, clearing the fields and removing
 * the listeners.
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

public class SelectAddrTwoActivity_ViewBinding implements Unbinder {
  private SelectAddrTwoActivity target;

  private View view932;

  private View view933;

  @UiThread
  public SelectAddrTwoActivity_ViewBinding(SelectAddrTwoActivity target) {
    // Views are searched under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddrTwoActivity_ViewBinding(final SelectAddrTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rv_addr, "field 'rvAddr'", RecyclerView.class);
    target.frameSearch = Utils.findRequiredViewAsType(source, R.id.frame_search, "field 'frameSearch'", FrameLayout.class);
    target.etAddrSearch = Utils.findRequiredViewAsType(source, R.id.et_addr_search, "field 'etAddrSearch'", EditText.class);
    target.frameMap = Utils.findRequiredViewAsType(source, R.id.frame_map, "field 'frameMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_15sp, "method 'onViewClicked'");
    // Kept so unbind can remove this listener later.
    view932 = view;
    // The debouncing listener filters quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view933 = view;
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
    SelectAddrTwoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call sees the bindings as already gone.
    this.target = null;

    target.mMapView = null;
    target.rvAddr = null;
    target.frameSearch = null;
    target.etAddrSearch = null;
    target.frameMap = null;

    // Removing the listeners stops the views from calling back into the activity.
    view932.setOnClickListener(null);
    view932 = null;
    view933.setOnClickListener(null);
    view933 = null;
  }
}
