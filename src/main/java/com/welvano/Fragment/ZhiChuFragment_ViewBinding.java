/*
 * Binds ZhiChuFragment's RecyclerView and SmartRefreshLayout by id in the constructor, which fails
 * if either view is missing or has the wrong type; unbind clears both fields again.
 */
package com.welvano.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiChuFragment_ViewBinding implements Unbinder {
  private ZhiChuFragment target;

  public ZhiChuFragment_ViewBinding(ZhiChuFragment target, View source) {
    this.target = target;

    target.rvZhichu = Utils.findRequiredViewAsType(source, R.id.rv_zhichu, "field 'rvZhichu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhiChuFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZhichu = null;
    target.refreshLayout = null;
  }
}
