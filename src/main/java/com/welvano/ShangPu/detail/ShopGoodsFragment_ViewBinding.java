/*
 * Binds the fragment's two RecyclerView fields to views found in the inflated layout and nulls
 * them again in unbind. findRequiredViewAsType fails if either id is missing or has another type,
 * and target is cleared first, so a second unbind throws.
 */
package com.welvano.ShangPu.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
    this.target = target;

    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
  }
}
