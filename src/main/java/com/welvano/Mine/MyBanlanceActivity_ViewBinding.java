/*
 * Binds MyBanlanceActivity's balance text, note text and right-hand text to the activity, and
 * routes clicks on four views to onViewClicked. Only tv_tixian is both a field and clickable;
 * ll_ye, tv_chongzhi and ll_card are bound just for their clicks. unbind clears the four fields,
 * detaches all four listeners, and throws if repeated.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class MyBanlanceActivity_ViewBinding implements Unbinder {
  private MyBanlanceActivity target;

  /**
   * Held by the binding so unbind can reach the three clickable views that have no activity field.
   */
  private View tvTiXianClickable;
  private View llYeClickable;
  private View tvChongzhiClickable;
  private View llCardClickable;

  /**
   * Searches from the window's decor view.
   */
  public MyBanlanceActivity_ViewBinding(MyBanlanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBanlanceActivity_ViewBinding(MyBanlanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTiXian' and method 'onViewClicked'");
    target.tvTiXian = Utils.castView(view, R.id.tv_tixian, "field 'tvTiXian'", TextView.class);
    tvTiXianClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRight is bound as a field but gets no listener here, unlike the right-hand text in
    // JishiPingjiaListActivity's binding.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Method-only binding: if ll_ye is missing, the exception's description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_ye, "method 'onViewClicked'");
    llYeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    tvChongzhiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    llCardClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBanlanceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.tvNote = null;
    target.tvTiXian = null;
    target.tvRight = null;

    // Removing the listeners drops the activity reference each one captured.
    tvTiXianClickable.setOnClickListener(null);
    tvTiXianClickable = null;
    llYeClickable.setOnClickListener(null);
    llYeClickable = null;
    tvChongzhiClickable.setOnClickListener(null);
    tvChongzhiClickable = null;
    llCardClickable.setOnClickListener(null);
    llCardClickable = null;
  }
}
