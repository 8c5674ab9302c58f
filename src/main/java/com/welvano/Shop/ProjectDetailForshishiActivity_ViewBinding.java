/*
 * Connects ProjectDetailForshishiActivity's view fields and click handlers to its layout, and
 * undoes those links on unbind. The constructor looks up each required view by id, casts it into
 * the matching field of the target, and installs debouncing click listeners that call the target's
 * handler methods. unbind nulls those fields, removes the listeners, and can succeed only once.
 */
package com.welvano.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class ProjectDetailForshishiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, and a null value is how a second unbind is detected.
   */
  private ProjectDetailForshishiActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach those listeners later.
   */
  private View ivBackView;
  private View ivShareView;
  private View btnCommitView;
  private View rlTeseView;
  private View rlJinjiView;
  private View rlXiadanView;

  @UiThread
  public ProjectDetailForshishiActivity_ViewBinding(ProjectDetailForshishiActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailForshishiActivity_ViewBinding(final ProjectDetailForshishiActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names the field and the methods
    // involved, for use in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'doBack', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // One click on iv_back runs doBack first and then onViewClicked with the same view. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
        target.onViewClicked(p0);
      }
    });
    // Combines the lookup and the cast into one call for fields that have no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'doShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvServicetime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServicetime'", TextView.class);
    target.tvBushidesc = Utils.findRequiredViewAsType(source, R.id.tv_bushi_desc, "field 'tvBushidesc'", TextView.class);
    target.tvFuwuliucheng = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_liucheng, "field 'tvFuwuliucheng'", TextView.class);
    target.tvTese = Utils.findRequiredViewAsType(source, R.id.tv_tese, "field 'tvTese'", TextView.class);
    target.tvJinji = Utils.findRequiredViewAsType(source, R.id.tv_jinji, "field 'tvJinji'", TextView.class);
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tvXuzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'doYuyue'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doYuyue();
      }
    });
    target.ivTese = Utils.findRequiredViewAsType(source, R.id.iv_tese, "field 'ivTese'", ImageView.class);
    target.ivJinji = Utils.findRequiredViewAsType(source, R.id.iv_jinji, "field 'ivJinji'", ImageView.class);
    target.ivXuzhi = Utils.findRequiredViewAsType(source, R.id.iv_xuzhi, "field 'ivXuzhi'", ImageView.class);
    // The rl rows have no field; only their views are kept, so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.rl_tese, "method 'onViewClicked'");
    rlTeseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jinji, "method 'onViewClicked'");
    rlJinjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiadan, "method 'onViewClicked'");
    rlXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailForshishiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivBanner = null;
    target.tvGoodsName = null;
    target.tvOrderCount = null;
    target.tvGoodsPrice = null;
    target.tvServicetime = null;
    target.tvBushidesc = null;
    target.tvFuwuliucheng = null;
    target.tvTese = null;
    target.tvJinji = null;
    target.tvXuzhi = null;
    target.btnCommit = null;
    target.ivTese = null;
    target.ivJinji = null;
    target.ivXuzhi = null;

    // The listeners capture the final target, so removing them drops the views' references to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlTeseView.setOnClickListener(null);
    rlTeseView = null;
    rlJinjiView.setOnClickListener(null);
    rlJinjiView = null;
    rlXiadanView.setOnClickListener(null);
    rlXiadanView = null;
  }
}
