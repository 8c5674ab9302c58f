/*
 * Looks up ShouRuFragment's list and refresh layout in the inflated root view and stores them in
 * its fields; unbind sets those fields back to null.
 */
package com.welvano.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouRuFragment_ViewBinding implements Unbinder {
  private ShouRuFragment target;

  public ShouRuFragment_ViewBinding(ShouRuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.rvShouru = Utils.findRequiredViewAsType(source, R.id.rv_shouru, "field 'rvShouru'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouRuFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShouru = null;
    target.refreshLayout = null;
  }
}
