/*
 * Connects a SendCircleActivity to its layout. The constructor finds the cancel, title, send,
 * input, treaty and list views by id, stores them in the activity's fields, and wires the cancel,
 * send and treaty views to onViewClicked(View). unbind nulls those fields, removes the three
 * listeners and must not be called twice.
 */
package com.welvano.Chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class SendCircleActivity_ViewBinding implements Unbinder {
  private SendCircleActivity target;

  /**
   * These three fields keep the clickable views so unbind can still remove their listeners after
   * the activity's fields have been nulled.
   */
  private View tvCancelView;

  private View tvSendView;

  private View tvTreatyView;

  @UiThread
  public SendCircleActivity_ViewBinding(SendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleActivity_ViewBinding(final SendCircleActivity target, View source) {
    this.target = target;

    View view;
    // The view with id tv_left_15sp becomes tvCancel and the one with id tv_right becomes tvSend,
    // so these ids differ from the field names.
    view = Utils.findRequiredView(source, R.id.tv_left_15sp, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_left_15sp, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Each listener passes the clicked view on, and onViewClicked switches on its id to choose
    // cancel, send or treaty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_right, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_treaty, "field 'tvTreaty' and method 'onViewClicked'");
    target.tvTreaty = Utils.castView(view, R.id.tv_treaty, "field 'tvTreaty'", TextView.class);
    tvTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCircleActivity target = this.target;
    // Throws on a second call, since the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.etSend = null;
    target.tvTreaty = null;
    target.recyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvTreatyView.setOnClickListener(null);
    tvTreatyView = null;
  }
}
