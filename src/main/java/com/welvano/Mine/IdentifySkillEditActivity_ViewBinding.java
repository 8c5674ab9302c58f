/*
 * Connects the views of IdentifySkillEditActivity's layout to its fields. The constructor looks up
 * each required view by id under the source view and casts it into the matching activity field.
 * For the four image slots and the commit button, it also attaches a click listener that forwards
 * to onViewClicked. unbind reverses this: it nulls the fields, detaches the listeners and drops
 * the references.
 */
package com.welvano.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IdentifySkillEditActivity_ViewBinding implements Unbinder {
  private IdentifySkillEditActivity target;

  /**
   * Each of these five fields holds one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131297008;

  private View view2131297007;

  private View view2131296984;

  private View view2131296983;

  private View view2131296455;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public IdentifySkillEditActivity_ViewBinding(IdentifySkillEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifySkillEditActivity_ViewBinding(final IdentifySkillEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zheng, "field 'ivSfzZheng' and method 'onViewClicked'");
    target.ivSfzZheng = Utils.castView(view, R.id.iv_sfz_zheng, "field 'ivSfzZheng'", RoundedImageView.class);
    view2131297008 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which limits
    // repeated picker opens or duplicate submits from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fan, "field 'ivSfzFan' and method 'onViewClicked'");
    target.ivSfzFan = Utils.castView(view, R.id.iv_sfz_fan, "field 'ivSfzFan'", RoundedImageView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_zheng, "field 'ivPersonalZheng' and method 'onViewClicked'");
    target.ivPersonalZheng = Utils.castView(view, R.id.iv_personal_zheng, "field 'ivPersonalZheng'", RoundedImageView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_all, "field 'ivPersonalAll' and method 'onViewClicked'");
    target.ivPersonalAll = Utils.castView(view, R.id.iv_personal_all, "field 'ivPersonalAll'", RoundedImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views need only field binding, with no click handling.
    target.etJishiJianli = Utils.findRequiredViewAsType(source, R.id.et_jishiJianli, "field 'etJishiJianli'", EditText.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    target.gridLayout_tag = Utils.findRequiredViewAsType(source, R.id.grid_layout_tag, "field 'gridLayout_tag'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifySkillEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSfzZheng = null;
    target.ivSfzFan = null;
    target.ivPersonalZheng = null;
    target.ivPersonalAll = null;
    target.btnCommit = null;
    target.etJishiJianli = null;
    target.gridLayout = null;
    target.gridLayout_tag = null;

    // Listeners are cleared so the views no longer hold the old activity through target.
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
