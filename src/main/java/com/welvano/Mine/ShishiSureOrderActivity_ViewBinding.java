/*
 * Binds the views of a ShishiSureOrderActivity. Fourteen views are looked up by id from the given
 * root and written into the activity's fields. Only btn_commit also gets a click handler, which
 * calls the activity's onViewClicked. unbind undoes this by setting the same fields to null and
 * removing that one listener.
 */
package com.welvano.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShishiSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there relies on that.
   */
  private ShishiSureOrderActivity target;

  /**
   * The commit view is kept here so unbind can remove its listener.
   */
  private View clickViewBtnCommit;

  @UiThread
  public ShishiSureOrderActivity_ViewBinding(ShishiSureOrderActivity target) {
    // Searches from the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShishiSureOrderActivity_ViewBinding(final ShishiSureOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The iv_project_img view must be a RoundedImageView in the layout, or this lookup fails.
    target.ivProjectImg = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvTopay = Utils.findRequiredViewAsType(source, R.id.tv_topay, "field 'tvTopay'", TextView.class);
    target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_address, "field 'tvYuyueaddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast into btnCommit and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    clickViewBtnCommit = view;
    // Debounced: a second click before the main looper has run again is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel is only bound to a field. No click handler is attached to it here.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShishiSureOrderActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivProjectImg = null;
    target.tvName = null;
    target.tvServicePrice = null;
    target.tvServiceTime = null;
    target.tvTotalPrice = null;
    target.tvYouhuiquan = null;
    target.tvTopay = null;
    target.tvYuyueaddress = null;
    target.tvMobile = null;
    target.tvOrderNo = null;
    target.tvCreateDate = null;
    target.btnCommit = null;
    target.btnCancel = null;

    // Removing the listener drops the view's reference back to the activity.
    clickViewBtnCommit.setOnClickListener(null);
    clickViewBtnCommit = null;
  }
}
