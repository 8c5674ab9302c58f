/*
 * Binds the tab strip and view pager of a Shishi_OneFragment to views found by id in its inflated
 * layout, and throws if either view is missing or has another type. unbind nulls both fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.welvano.Order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class Shishi_OneFragment_ViewBinding implements Unbinder {
  private Shishi_OneFragment target;

  @UiThread
  public Shishi_OneFragment_ViewBinding(Shishi_OneFragment target, View source) {
    this.target = target;

    target.tabss = Utils.findRequiredViewAsType(source, R.id.tabss1, "field 'tabss'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.containers1, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shishi_OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabss = null;
    target.container = null;
  }
}
