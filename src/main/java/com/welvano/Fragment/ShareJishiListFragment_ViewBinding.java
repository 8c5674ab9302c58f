/*
 * Binds ShareJishiListFragment's rvShouru from the inflated view and clears it in unbind. The
 * fragment calls unbind from onDestroyView. A second unbind throws IllegalStateException, because
 * the stored target is nulled on the first call.
 */
package com.welvano.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShareJishiListFragment_ViewBinding implements Unbinder {
  private ShareJishiListFragment target;

  @UiThread
  public ShareJishiListFragment_ViewBinding(ShareJishiListFragment target, View source) {
    this.target = target;

    // Fails at bind time if rv_shouru is missing or is not a RecyclerView.
    target.rvShouru = Utils.findRequiredViewAsType(source, R.id.rv_shouru, "field 'rvShouru'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareJishiListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShouru = null;
  }
}
