/*
 * Binds ShoperOrderManageActivity's tabs and container fields to the views with ids tabs1 and
 * container1. The one-argument constructor looks them up in the window's decor view, and a missing
 * or wrongly typed view fails at once. unbind clears both fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.welvano.Order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;

public class ShoperOrderManageActivity_ViewBinding implements Unbinder {
  private ShoperOrderManageActivity target;

  public ShoperOrderManageActivity_ViewBinding(ShoperOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoperOrderManageActivity_ViewBinding(ShoperOrderManageActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs1, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShoperOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.container = null;
  }
}
