/*
 * Wires WanShanZiLiaoActivity's views into its fields, and routes clicks on the avatar, the age
 * row, both radio buttons and the commit button to onViewClicked. The one-argument constructor
 * binds against the activity's decor view. Each clickable view is also kept in its own field so
 * that unbind can detach its listener. unbind clears every field and works once; a second call
 * throws IllegalStateException.
 */
package com.welvano.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WanShanZiLiaoActivity_ViewBinding implements Unbinder {
  private WanShanZiLiaoActivity target;

  private View view2131296954;

  private View view2131297501;

  private View view2131297503;

  private View view2131297093;

  private View view2131298285;

  @UiThread
  public WanShanZiLiaoActivity_ViewBinding(WanShanZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WanShanZiLiaoActivity_ViewBinding(final WanShanZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, and castView then checks the view
    // type. A layout mismatch is therefore caught here, not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    view2131296954 = view;
    // DebouncingOnClickListener ignores further clicks, across all its instances, until a
    // re-enable posted to the main thread runs. This way, taps that arrive almost at once reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'll_age' and method 'onViewClicked'");
    target.ll_age = Utils.castView(view, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_Sex, "field 'etSex'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_Nan, "field 'rbNan' and method 'onViewClicked'");
    target.rbNan = Utils.castView(view, R.id.rb_Nan, "field 'rbNan'", RadioButton.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Nv, "field 'rbNv' and method 'onViewClicked'");
    target.rbNv = Utils.castView(view, R.id.rb_Nv, "field 'rbNv'", RadioButton.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_Age, "field 'etAge'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WanShanZiLiaoActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of acting
    // on an activity it no longer binds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.ll_age = null;
    target.etNickName = null;
    target.etSex = null;
    target.rbNan = null;
    target.rbNv = null;
    target.etIndustry = null;
    target.etCompanyName = null;
    target.tvCommit = null;
    target.etAge = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above. This also drops each anonymous listener's reference to the activity.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131298285.setOnClickListener(null);
    view2131298285 = null;
  }
}
