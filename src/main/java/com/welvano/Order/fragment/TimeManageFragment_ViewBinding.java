/*
 * Binds TimeManageFragment's tabss and container fields to the views with ids tabss1 and
 * containers1 inside a given root view. unbind clears both fields again.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class TimeManageFragment_ViewBinding implements Unbinder {
  private TimeManageFragment target;

  public TimeManageFragment_ViewBinding(TimeManageFragment target, View source) {
    this.target = target;

    target.tabss = Utils.findRequiredViewAsType(source, R.id.tabss1, "field 'tabss'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.containers1, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TimeManageFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabss = null;
    target.container = null;
  }
}
