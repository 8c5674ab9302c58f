/*
 * Connects Order_One3Fragment's tabs3 and container3 fields to views in its inflated layout. The
 * constructor, reached through ButterKnife.bind, looks up tabs3 and container3 by id and assigns
 * them. unbind clears both fields and may be called only once per binding; a second call throws
 * IllegalStateException.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class Order_One3Fragment_ViewBinding implements Unbinder {
  private Order_One3Fragment target;

  public Order_One3Fragment_ViewBinding(Order_One3Fragment target, View source) {
    this.target = target;

    target.tabs3 = Utils.findRequiredViewAsType(source, R.id.tabs3, "field 'tabs3'", TabLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Order_One3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs3 = null;
    target.container3 = null;
  }
}
