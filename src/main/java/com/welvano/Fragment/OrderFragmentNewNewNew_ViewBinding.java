/*
 * Binds the tab strip and pager of OrderFragmentNewNewNew's layout to its fields and clears them
 * again on unbind; no click handlers are attached.
 */
package com.welvano.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class OrderFragmentNewNewNew_ViewBinding implements Unbinder {
  private OrderFragmentNewNewNew target;

  @UiThread
  public OrderFragmentNewNewNew_ViewBinding(OrderFragmentNewNewNew target, View source) {
    this.target = target;

    // Either lookup throws with the quoted field name if its id is missing from source or the view
    // is of another type.
    target.tabs3 = Utils.findRequiredViewAsType(source, R.id.tabs3, "field 'tabs3'", TabLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentNewNewNew target = this.target;
    // A second unbind on the same binding throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs3 = null;
    target.container3 = null;
  }
}
