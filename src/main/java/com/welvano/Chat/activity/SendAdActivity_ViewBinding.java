/*
 * Connects a SendAdActivity to its layout. The two-argument constructor finds each required view
 * by id under source, casts it and writes it into the matching activity field. Seven of those
 * views also get a click listener, and every one calls the same target.onViewClicked(View), so
 * that method must tell them apart by the view passed in. Each clickable view is also kept in a
 * field of this class so unbind can remove its listener. unbind clears the activity's fields and
 * listeners and throws if it is called a second time.
 */
package com.welvano.Chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class SendAdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SendAdActivity target;

  /**
   * This field and the six View fields below hold the clickable views only for unbind; the
   * activity's own fields are nulled separately.
   */
  private View tvLeftView;

  private View tvTreatyView;

  private View allShengView;

  private View allShiView;

  private View allQuView;

  private View tvMoneyView;

  private View tvSendView;

  @UiThread
  public SendAdActivity_ViewBinding(SendAdActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAdActivity_ViewBinding(final SendAdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View and then cast, so the same
    // reference can get the listener and be stored for unbind.
    View view;
    // The description string names the field and method and goes into the error raised when no
    // view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops clicks that follow an earlier one too quickly, then passes the
    // clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // The recyclerView field is bound to the id recyclerView2, not to an id that matches its name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
    target.ivFar = Utils.findRequiredViewAsType(source, R.id.iv_far, "field 'ivFar'", ImageView.class);
    target.tvFar = Utils.findRequiredViewAsType(source, R.id.tv_far, "field 'tvFar'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.ivRoom = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'ivRoom'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_sheng, "field 'allSheng' and method 'onViewClicked'");
    target.allSheng = Utils.castView(view, R.id.all_sheng, "field 'allSheng'", TextView.class);
    allShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_shi, "field 'allShi' and method 'onViewClicked'");
    target.allShi = Utils.castView(view, R.id.all_shi, "field 'allShi'", TextView.class);
    allShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_qu, "field 'allQu' and method 'onViewClicked'");
    target.allQu = Utils.castView(view, R.id.all_qu, "field 'allQu'", TextView.class);
    allQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAdActivity target = this.target;
    // Guards against a second unbind, since the first one sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etSend = null;
    target.tvTreaty = null;
    target.recyclerView = null;
    target.ivFar = null;
    target.tvFar = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioGroup = null;
    target.ivRoom = null;
    target.tvRoom = null;
    target.allSheng = null;
    target.allShi = null;
    target.allQu = null;
    target.tvMoney = null;
    target.tvSend = null;
    target.tvPayMoney = null;

    // Listeners are removed through this class's own view references because the activity fields
    // were already set to null above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvTreatyView.setOnClickListener(null);
    tvTreatyView = null;
    allShengView.setOnClickListener(null);
    allShengView = null;
    allShiView.setOnClickListener(null);
    allShiView = null;
    allQuView.setOnClickListener(null);
    allQuView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
