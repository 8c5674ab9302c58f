/*
 * ButterKnife binding for HangYeFragment. The constructor looks up the recycler view and refresh
 * layout by id and stores them in the fragment's fields, and routes debounced clicks on the
 * publish icon to onViewClicked. unbind nulls those fields and detaches the click listener; it may
 * run only once, since a second call throws IllegalStateException.
 */
package com.welvano.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HangYeFragment_ViewBinding implements Unbinder {
  private HangYeFragment target;

  /**
   * Kept only so unbind can detach the click listener from it.
   */
  private View ivPublish;

  @UiThread
  public HangYeFragment_ViewBinding(final HangYeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has a different
    // type.
    target.rvHangye = Utils.findRequiredViewAsType(source, R.id.rv_hangye, "field 'rvHangye'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    ivPublish = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HangYeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above instead
    // of touching the fragment again.
    this.target = null;

    target.rvHangye = null;
    target.refreshLayout = null;

    ivPublish.setOnClickListener(null);
    ivPublish = null;
  }
}
