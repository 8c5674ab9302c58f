/*
 * Finds MyBonusActivity's back image, title, list and refresh layout by id and assigns them to the
 * activity; unbind nulls them once. Nothing here listens for clicks.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBonusActivity_ViewBinding implements Unbinder {
  private MyBonusActivity target;

  /**
   * The window's decor view is the search root, so the content view must already be set.
   */
  public MyBonusActivity_ViewBinding(MyBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBonusActivity_ViewBinding(MyBonusActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has a different class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBonusActivity target = this.target;
    // target was nulled by the first unbind, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so they can be collected even while the activity is still referenced.
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
