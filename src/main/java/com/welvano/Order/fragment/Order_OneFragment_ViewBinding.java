/*
 * Connects Order_OneFragment's tabs and container fields to the views with ids tabs1 and
 * container1 under a given root view, and clears those fields again on unbind.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class Order_OneFragment_ViewBinding implements Unbinder {
  private Order_OneFragment target;

  public Order_OneFragment_ViewBinding(Order_OneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not of
    // the requested type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs1, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Order_OneFragment target = this.target;
    // A second unbind finds target already set to null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.container = null;
  }
}
