/*
 * Binds the views and click handlers of ProjectDetailActivity's detail screen. The one-argument
 * constructor searches the activity window. The two-argument constructor finds each required view
 * by id, casts it and stores it in the matching activity field. Five views also get debounced
 * click listeners that forward to activity methods, and those views are kept so unbind can detach
 * the listeners. unbind may run only once: it nulls every field, removes the listeners and drops
 * the view references.
 */
package com.welvano.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.CicleAddAndSubView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  /**
   * These five fields hold the views that receive click listeners, so unbind can detach them; they
   * are set only in the constructor.
   */
  private View ivBackClickView;

  private View ivShareClickView;

  private View btnSubmitClickView;

  private View llGWCClickView;

  private View btnCommitClickView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Starts from the decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found untyped, then cast to the
    // field's type, then given its listener.
    View view;
    // The description string names both the field and the method, and is used in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a quick double tap calls doBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'doShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_costprice, "field 'tvGoodsCostPrice'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_description, "field 'tvGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
    target.tvGwc = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvGwc'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCardToTalFee, "field 'tvTotal'", TextView.class);
    // Clicking this container layout, rather than a button, calls commitOrder.
    view = Utils.findRequiredView(source, R.id.ll_gouwuche, "field 'llGWC' and method 'commitOrder'");
    target.llGWC = Utils.castView(view, R.id.ll_gouwuche, "field 'llGWC'", LinearLayout.class);
    llGWCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
    // The commit button is routed to doYuyue, while btnSubmit above goes to doSubmit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'doYuyue'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doYuyue();
      }
    });
    // The custom add-and-subtract view is bound like any other view and gets no listener here.
    target.cicleAddAndSubView = Utils.findRequiredViewAsType(source, R.id.cicleAddAndSubView, "field 'cicleAddAndSubView'", CicleAddAndSubView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    target.llProjectDetail = Utils.findRequiredViewAsType(source, R.id.ll_project_detail, "field 'llProjectDetail'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_contents, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivBanner = null;
    target.tvGoodsName = null;
    target.tvServiceTime = null;
    target.tvOrderCount = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCostPrice = null;
    target.tvGoodsDesc = null;
    target.btnSubmit = null;
    target.tvGwc = null;
    target.tvTotal = null;
    target.llGWC = null;
    target.btnCommit = null;
    target.cicleAddAndSubView = null;
    target.tvTag = null;
    target.tvDiscount = null;
    target.tvLimit = null;
    target.radioGroup = null;
    target.llProjectDetail = null;
    target.webView = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners capture
    // the activity and would otherwise keep it reachable through views that outlive the binding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    llGWCClickView.setOnClickListener(null);
    llGWCClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
