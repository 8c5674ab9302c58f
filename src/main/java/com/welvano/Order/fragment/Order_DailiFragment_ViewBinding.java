/*
 * Binds the two views of Order_DailiFragment from its inflated layout and later clears them.
 * ButterKnife.bind in that fragment creates this object, and unbind drops the fragment's
 * references to both views.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class Order_DailiFragment_ViewBinding implements Unbinder {
  private Order_DailiFragment target;

  public Order_DailiFragment_ViewBinding(Order_DailiFragment target, View source) {
    this.target = target;

    target.tabs3 = Utils.findRequiredViewAsType(source, R.id.tabs3, "field 'tabs3'", TabLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Order_DailiFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs3 = null;
    target.container3 = null;
  }
}
