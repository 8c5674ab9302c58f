/*
 * Wires a JishiFragment to the views of its inflated layout. The constructor looks up each view by
 * id, casts it and stores it in the fragment's field. It also routes clicks on the two radio
 * buttons to the fragment's onViewClicked. Those two clickable views are kept here as well, so
 * unbind can detach their listeners. unbind may run only once: it clears all thirteen fields the
 * constructor set and both listeners, leaving the fragment with no view references.
 */
package com.welvano.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JishiFragment_ViewBinding implements Unbinder {
  private JishiFragment target;

  /**
   * Held apart from target.rbShaixuan so unbind can still reach the view to clear its listener
   * after the fragment's field has been nulled.
   */
  private View rbShaixuanView;

  private View rbPaihangView;

  @UiThread
  public JishiFragment_ViewBinding(final JishiFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source or of another type, so a layout missing any of these views fails here at
    // bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_shaixuan, "field 'rbShaixuan' and method 'onViewClicked'");
    target.rbShaixuan = Utils.castView(view, R.id.rb_shaixuan, "field 'rbShaixuan'", RadioButton.class);
    rbShaixuanView = view;
    // Both radio buttons share one handler, and onViewClicked tells them apart by the clicked
    // view; the debouncing listener ignores clicks arriving in quick succession.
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
    target.llNoJishi = Utils.findRequiredViewAsType(source, R.id.ll_no_jishi, "field 'llNoJishi'", LinearLayout.class);
    target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPermission'", LinearLayout.class);
    target.btnPermission = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'btnPermission'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JishiFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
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
    target.llNoJishi = null;
    target.llNoPermission = null;
    target.btnPermission = null;
    target.refreshLayout = null;

    // Detaching the listeners removes the path from each radio button back to the fragment that
    // the anonymous listeners hold through target.
    rbShaixuanView.setOnClickListener(null);
    rbShaixuanView = null;
    rbPaihangView.setOnClickListener(null);
    rbPaihangView = null;
  }
}
