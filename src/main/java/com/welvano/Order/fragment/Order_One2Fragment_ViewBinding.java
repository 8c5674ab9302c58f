/*
 * Connects Order_One2Fragment's tabs and container fields to views in its inflated layout. The
 * constructor, reached through ButterKnife.bind, looks up tabs1 and container1, casts them and
 * assigns them. unbind clears both fields and may be called only once per binding; a second call
 * throws IllegalStateException.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class Order_One2Fragment_ViewBinding implements Unbinder {
  private Order_One2Fragment target;

  public Order_One2Fragment_ViewBinding(Order_One2Fragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs1, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Order_One2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.container = null;
  }
}
