/*
 * Finds the back image, title text, list and refresh layout of KeFuInfoActivity's layout and
 * assigns them to the activity's fields; unbind clears them once. No click listeners are set here,
 * so any interaction is wired by the activity itself.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeFuInfoActivity_ViewBinding implements Unbinder {
  private KeFuInfoActivity target;

  /**
   * Searches from the window's decor view, covering the activity's whole hierarchy.
   */
  public KeFuInfoActivity_ViewBinding(KeFuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuInfoActivity_ViewBinding(KeFuInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeFuInfoActivity target = this.target;
    // Clearing target first makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
