/*
 * Looks up the views of JishiPingjiaListActivity's layout by resource id, stores them in the
 * activity's fields, and routes clicks on the back image and the right-hand text to the activity's
 * onViewClicked. The constructor must run after the activity's content view is set, because every
 * lookup is required and throws if the view is absent. unbind reverses the work and may run only
 * once.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JishiPingjiaListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, which is how a second
   * unbind call is detected.
   */
  private JishiPingjiaListActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listener after those
   * fields have been nulled.
   */
  private View ivBackClickable;
  private View tvRightClickable;

  /**
   * Searches from the window's decor view, so any view in the activity's whole hierarchy can be
   * found.
   */
  public JishiPingjiaListActivity_ViewBinding(JishiPingjiaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JishiPingjiaListActivity_ViewBinding(JishiPingjiaListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.errorNoData = Utils.findRequiredViewAsType(source, R.id.error_no_data, "field 'errorNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JishiPingjiaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.errorNoData = null;

    // The anonymous listener captured the activity, so leaving it on the view would keep the
    // activity reachable through that view.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
  }
}
