/*
 * Looks up the views of a ShishiAddOrderActivity from a root view by resource id and writes each
 * one into a field of the activity. Clicks on four of those views are sent to the activity's
 * onViewClicked. The constructor does all the binding, and unbind later clears every field it set
 * and removes the four click listeners. The four clickable views are kept in fields of their own
 * so unbind can still reach them after the activity's fields are set to null. Each required lookup
 * fails if the id is missing from the layout or the view has the wrong type, so the layout must
 * contain every id used here.
 */
package com.welvano.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class ShishiAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShishiAddOrderActivity target;

  /**
   * Holds the iv_chose_adress view so unbind can remove its listener. The next three fields do the
   * same for their views.
   */
  private View clickViewChoseAdres;

  private View clickViewShopAddress;

  private View clickViewBtnCommit;

  private View clickViewLlSex;

  @UiThread
  public ShishiAddOrderActivity_ViewBinding(ShishiAddOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShishiAddOrderActivity_ViewBinding(final ShishiAddOrderActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, because that view has to be cast into a
    // field and also remembered for unbind.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // findRequiredView followed by castView keeps the plain View, so the same object can be stored
    // in clickViewChoseAdres and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_chose_adress, "field 'ivChoseAdres' and method 'onViewClicked'");
    target.ivChoseAdres = Utils.castView(view, R.id.iv_chose_adress, "field 'ivChoseAdres'", ImageView.class);
    clickViewChoseAdres = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main looper has run again
    // after the last one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, and each passes the clicked view
        // as the argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shopAddress, "field 'etShopAddress' and method 'onViewClicked'");
    target.etShopAddress = Utils.castView(view, R.id.et_shopAddress, "field 'etShopAddress'", TextView.class);
    clickViewShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_shopAddressDetail, "field 'etShopAddressDetail'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan, "field 'ivYouhuiquan'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    clickViewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.llProjectDetail = Utils.findRequiredViewAsType(source, R.id.ll_project_detail, "field 'llProjectDetail'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source,R.id.wv_contents, "field 'webView'", WebView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_description, "field 'tvGoodsDesc'", TextView.class);
    // ll_sex gets a click listener but no field on the activity, so unbind has no activity field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    clickViewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShishiAddOrderActivity target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the check above trips on any later call.
    this.target = null;

    // Dropping these references lets the views be garbage-collected even while the activity object
    // is still reachable.
    target.ivBack = null;
    target.tvName = null;
    target.tvServicePrice = null;
    target.tvServiceTime = null;
    target.ivChoseAdres = null;
    target.etShopAddress = null;
    target.etShopAddressDetail = null;
    target.tvYouhuiquan = null;
    target.ivYouhuiquan = null;
    target.ivHeadImg = null;
    target.btnCommit = null;
    target.radioGroupSex = null;
    target.ivSex = null;
    target.tvSex = null;
    target.llProjectDetail = null;
    target.webView = null;
    target.radioGroup = null;
    target.tvGoodsDesc = null;

    // Each listener holds the target, so it is removed before the stored view is forgotten.
    // Otherwise a later click could still call into the activity.
    clickViewChoseAdres.setOnClickListener(null);
    clickViewChoseAdres = null;
    clickViewShopAddress.setOnClickListener(null);
    clickViewShopAddress = null;
    clickViewBtnCommit.setOnClickListener(null);
    clickViewBtnCommit = null;
    clickViewLlSex.setOnClickListener(null);
    clickViewLlSex = null;
  }
}
