/*
 * Binds the tab strip, pager and month label of OrderListFragment's layout to its fields. Clicks
 * on the month label go to onViewClicked, which opens the month picker. The label view is also
 * held here so unbind can drop its listener after clearing the fragment's fields.
 */
package com.welvano.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  private View tvOrderMonthView;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    target.tabs3 = Utils.findRequiredViewAsType(source, R.id.tabs3, "field 'tabs3'", TabLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler, and its description names both, so a
    // missing id is reported against each.
    view = Utils.findRequiredView(source, R.id.tv_order_month, "field 'tvOrderMonth' and method 'onViewClicked'");
    target.tvOrderMonth = Utils.castView(view, R.id.tv_order_month, "field 'tvOrderMonth'", TextView.class);
    tvOrderMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Throws if the bindings were already cleared, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs3 = null;
    target.container3 = null;
    target.tvOrderMonth = null;

    // Removing the listener stops the label from calling into the fragment after unbind.
    tvOrderMonthView.setOnClickListener(null);
    tvOrderMonthView = null;
  }
}
