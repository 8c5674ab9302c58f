/*
 * Looks up ShouRuFromAgentFragment's list view in the inflated root and stores it in the fragment;
 * unbind sets that field back to null.
 */
package com.welvano.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShouRuFromAgentFragment_ViewBinding implements Unbinder {
  private ShouRuFromAgentFragment target;

  public ShouRuFromAgentFragment_ViewBinding(ShouRuFromAgentFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv_shouru is absent or is not a RecyclerView.
    target.rvShouru = Utils.findRequiredViewAsType(source, R.id.rv_shouru, "field 'rvShouru'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouRuFromAgentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShouru = null;
  }
}
