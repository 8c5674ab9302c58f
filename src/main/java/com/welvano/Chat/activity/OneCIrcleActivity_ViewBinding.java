/*
 * Connects a OneCIrcleActivity to its layout. The constructor finds the back image, title text and
 * list by id and stores them in the activity's fields. It also gives the back image a click
 * listener that calls onViewClicked(). The unbind method undoes this and may run only once.
 */
package com.welvano.Chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class OneCIrcleActivity_ViewBinding implements Unbinder {
  private OneCIrcleActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View ivBackView;

  @UiThread
  public OneCIrcleActivity_ViewBinding(OneCIrcleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCIrcleActivity_ViewBinding(final OneCIrcleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCIrcleActivity target = this.target;
    // A second call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
