/*
 * Looks up three views in an inflated layout by resource id and assigns them to a
 * ShishiSecondFargment: the list, the refresh container and the empty-state layout. Each lookup
 * throws if its view is missing or has another type. unbind drops the stored target and nulls all
 * three fields, so it may run only once.
 */
package com.welvano.Order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShishiSecondFargment_ViewBinding implements Unbinder {
  private ShishiSecondFargment target;

  @UiThread
  public ShishiSecondFargment_ViewBinding(ShishiSecondFargment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llempty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShishiSecondFargment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails at the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llempty = null;
  }
}
