/*
 * Binds the fragment's sySort field to the R.id.sy_sort RecyclerView in source and throws if that
 * view is missing. unbind clears the field, and a second unbind call throws.
 */
package com.welvano.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShopOfHangyeFragment_ViewBinding implements Unbinder {
  private ShopOfHangyeFragment target;

  public ShopOfHangyeFragment_ViewBinding(ShopOfHangyeFragment target, View source) {
    this.target = target;

    target.sySort = Utils.findRequiredViewAsType(source, R.id.sy_sort, "field 'sySort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopOfHangyeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sySort = null;
  }
}
