/*
 * Binds MessActivity's form views (an avatar image, text inputs, two radio buttons and display
 * texts) to the activity and sends clicks on six views to the single onViewClicked method. Four
 * clickable views are also stored as fields; the commit button and the real-name row are bound
 * only for their clicks. unbind clears the thirteen fields, then removes all six listeners, and
 * may be called only once.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class MessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private MessActivity target;

  /**
   * Binding-owned references to every clickable view, needed because btn_commit and rl_real_name
   * have no activity field to reach them by.
   */
  private View ivHeadImgClickable;
  private View rbManClickable;
  private View cbWomanClickable;
  private View tvAgeClickable;
  private View btnCommitClickable;
  private View rlRealNameClickable;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MessActivity_ViewBinding(MessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessActivity_ViewBinding(MessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    ivHeadImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // A RadioButton toggles its own checked state before its click listener runs, so a click the
    // debouncer drops still changes which button is checked.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_woman, "field 'cbWoman' and method 'onViewClicked'");
    // castView requires a RadioButton at cb_woman; a CheckBox there would throw
    // IllegalStateException, since CheckBox is not a RadioButton subclass.
    target.cbWoman = Utils.castView(view, R.id.cb_woman, "field 'cbWoman'", RadioButton.class);
    cbWomanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etHangye = Utils.findRequiredViewAsType(source, R.id.et_hangye, "field 'etHangye'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    // The id is spelled tv_Age with a capital A and must match the layout's id exactly.
    view = Utils.findRequiredView(source, R.id.tv_Age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_Age, "field 'tvAge'", TextView.class);
    tvAgeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // Bound for its click only, so no activity field is set; the binding's own reference is what
    // unbind later uses.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    rlRealNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views even if the activity object outlives its
    // layout.
    target.ivHeadImg = null;
    target.etNickname = null;
    target.rbMan = null;
    target.cbWoman = null;
    target.etSignature = null;
    target.etCompany = null;
    target.etHangye = null;
    target.tvPhone = null;
    target.tvUserId = null;
    target.tvAge = null;
    target.etCity = null;
    target.tvRealName = null;
    target.llRoot = null;

    // The listeners captured the activity, so each is removed to stop its view from keeping the
    // activity reachable.
    ivHeadImgClickable.setOnClickListener(null);
    ivHeadImgClickable = null;
    rbManClickable.setOnClickListener(null);
    rbManClickable = null;
    cbWomanClickable.setOnClickListener(null);
    cbWomanClickable = null;
    tvAgeClickable.setOnClickListener(null);
    tvAgeClickable = null;
    btnCommitClickable.setOnClickListener(null);
    btnCommitClickable = null;
    rlRealNameClickable.setOnClickListener(null);
    rlRealNameClickable = null;
  }
}
