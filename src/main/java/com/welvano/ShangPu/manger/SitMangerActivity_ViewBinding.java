/*
 * Binds the views of SitMangerActivity's layout into its fields and routes clicks on the back
 * icon, the time text and the commit button to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once, so the layout must already be inflated
 * when it runs. unbind is the reverse step: it nulls every bound field, detaches the three click
 * listeners and may be called only once per binding.
 */
package com.welvano.ShangPu.manger;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class SitMangerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; nulling it there is also the marker that the bindings have
   * been cleared.
   */
  private SitMangerActivity target;

  /**
   * The clickable views are kept separately from the target's fields so unbind can still reach
   * them to detach their listeners.
   */
  private View view7f090281;

  private View view7f090844;

  private View view7f0906df;

  public SitMangerActivity_ViewBinding(SitMangerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SitMangerActivity_ViewBinding(final SitMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is missing from the layout; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090281 = view;
    // All three listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", Button.class);
    view7f0906df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  public void unbind() {
    SitMangerActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.recyclerview1 = null;
    target.tvAll = null;
    target.tvCommit = null;
    target.recyclerview2 = null;
    target.etNum = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
  }
}
