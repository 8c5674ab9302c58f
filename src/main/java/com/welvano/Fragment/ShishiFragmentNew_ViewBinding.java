/*
 * Copies three required views of ShishiFragmentNew from a source view into its fields, and clears
 * them again on unbind. Each lookup is required, so a missing id or a wrong view type fails in the
 * constructor rather than later.
 */
package com.welvano.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShishiFragmentNew_ViewBinding implements Unbinder {
  private ShishiFragmentNew target;

  @UiThread
  public ShishiFragmentNew_ViewBinding(ShishiFragmentNew target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabss = Utils.findRequiredViewAsType(source, R.id.tabss, "field 'tabss'", TabLayout.class);
    target.container2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShishiFragmentNew target = this.target;
    // Because target is cleared on the first call, a second unbind throws; the fragment therefore
    // drops its Unbinder reference after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabss = null;
    target.container2 = null;
  }
}
