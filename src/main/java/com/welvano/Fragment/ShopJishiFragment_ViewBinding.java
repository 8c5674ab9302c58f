/*
 * Connects a ShopJishiFragment to the views in its inflated layout, ButterKnife style. The
 * constructor looks up each required view by id in source and stores it in the fragment's field.
 * It routes clicks on the two radio buttons to the fragment's onViewClicked. unbind reverses all
 * of this and can succeed only once per binding.
 */
package com.welvano.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopJishiFragment_ViewBinding implements Unbinder {
  private ShopJishiFragment target;

  /**
   * Kept here because unbind nulls target.rbShaixuan before it detaches the listener, so the
   * listener has to be removed through this separate reference.
   */
  private View rbShaixuanView;

  private View rbPaihangView;

  /**
   * ButterKnife's findRequiredView and castView throw when an id is absent from source or the view
   * has another type. A layout missing any of these ids therefore fails at bind time, not at first
   * use.
   */
  public ShopJishiFragment_ViewBinding(ShopJishiFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_shaixuan, "field 'rbShaixuan' and method 'onViewClicked'");
    target.rbShaixuan = Utils.castView(view, R.id.rb_shaixuan, "field 'rbShaixuan'", RadioButton.class);
    rbShaixuanView = view;
    // Both radio buttons call the same onViewClicked, so the fragment has to tell them apart by
    // the clicked view. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_paihang, "field 'rbPaihang' and method 'onViewClicked'");
    target.rbPaihang = Utils.castView(view, R.id.rb_paihang, "field 'rbPaihang'", RadioButton.class);
    rbPaihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvJishi = Utils.findRequiredViewAsType(source, R.id.rv_jishi, "field 'rvJishi'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.expandtabView = Utils.findRequiredViewAsType(source, R.id.expandtab_view, "field 'expandtabView'", ExpandTabView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopJishiFragment target = this.target;
    // Clearing this.target first makes a second unbind throw rather than touch fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbShaixuan = null;
    target.rbPaihang = null;
    target.rvJishi = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.expandtabView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the anonymous listeners, which still reference the fragment
    // through target.
    rbShaixuanView.setOnClickListener(null);
    rbShaixuanView = null;
    rbPaihangView.setOnClickListener(null);
    rbPaihangView = null;
  }
}
