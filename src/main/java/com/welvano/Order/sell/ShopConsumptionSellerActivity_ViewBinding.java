/*
 * Binds a ShopConsumptionSellerActivity's fields to views under a root view and sends clicks on
 * four views to the activity's onViewClicked. Lookups run in constructor order and throw at the
 * first missing or mistyped view. The binding keeps its own reference to each clickable view. That
 * lets unbind, after nulling the activity fields, still detach every listener. unbind may run only
 * once.
 */
package com.welvano.Order.sell;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;

public class ShopConsumptionSellerActivity_ViewBinding implements Unbinder {
  private ShopConsumptionSellerActivity target;

  /**
   * Each View field here keeps a clickable view so its listener can be removed in unbind after the
   * activity's own field is cleared.
   */
  private View buyerPhoneView;

  private View btnCommitView;

  private View printView;

  /**
   * tv_lianxi has no matching activity field, so this is the only reference through which its
   * listener is later removed.
   */
  private View lianxiView;

  /**
   * Binds against the window's decor view, so the content view must already be set before this
   * runs.
   */
  public ShopConsumptionSellerActivity_ViewBinding(ShopConsumptionSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopConsumptionSellerActivity_ViewBinding(final ShopConsumptionSellerActivity target,
      View source) {
    this.target = target;

    View view;
    // The found view must be a NoScrollRecyclerView (or a subclass) or the cast throws.
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
    target.tvHuoDongFee = Utils.findRequiredViewAsType(source, R.id.tv_huoDongFee, "field 'tvHuoDongFee'", TextView.class);
    target.llManJian = Utils.findRequiredViewAsType(source, R.id.ll_manJian, "field 'llManJian'", LinearLayout.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyerName, "field 'tvBuyerName'", TextView.class);
    // Fetched untyped so the same view can fill tvBuyerPhone and receive a listener; the message
    // names both field and method for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone' and method 'onViewClicked'");
    target.tvBuyerPhone = Utils.castView(view, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    buyerPhoneView = view;
    // All four listeners pass the tapped view to onViewClicked, which separates tv_buyerPhone,
    // btn_commit, tv_print and tv_lianxi by id. The debouncing wrapper ignores a click arriving
    // while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiuYan = Utils.findRequiredViewAsType(source, R.id.tv_liuYan, "field 'tvLiuYan'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", LinearLayout.class);
    target.tvJieDanTime = Utils.findRequiredViewAsType(source, R.id.tv_jieDanTime, "field 'tvJieDanTime'", TextView.class);
    target.llJieDanTime = Utils.findRequiredViewAsType(source, R.id.ll_jieDanTime, "field 'llJieDanTime'", LinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finishTime, "field 'tvFinishTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_Time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_shenqingTuiKuanTime, "field 'tvShenqingTuiKuanTime'", TextView.class);
    target.llShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_shenqingTuiKuanTime, "field 'llShenqingTuiKuanTime'", LinearLayout.class);
    target.tvWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_wanChengTuiKuanTime, "field 'tvWanChengTuiKuanTime'", TextView.class);
    target.llWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_wanChengTuiKuanTime, "field 'llWanChengTuiKuanTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click: the message names just the method and nothing is assigned into
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "method 'onViewClicked'");
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws because target was cleared the first time.
   */
  @Override
  public void unbind() {
    ShopConsumptionSellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_lianxi is missing from this list because the constructor never stored it in the activity.
    target.rlOrderGoods = null;
    target.tvHuoDongFee = null;
    target.llManJian = null;
    target.tvTotalFee = null;
    target.tvBuyerName = null;
    target.tvBuyerPhone = null;
    target.tvLiuYan = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvXiadanTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvJieDanTime = null;
    target.llJieDanTime = null;
    target.tvFinishTime = null;
    target.llTime = null;
    target.btnCommit = null;
    target.tvShenqingTuiKuanTime = null;
    target.llShenqingTuiKuanTime = null;
    target.tvWanChengTuiKuanTime = null;
    target.llWanChengTuiKuanTime = null;
    target.tvPrint = null;

    // Listeners are removed through the saved views, covering tv_lianxi as well, so no click
    // reaches onViewClicked once the activity's fields are null.
    buyerPhoneView.setOnClickListener(null);
    buyerPhoneView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    printView.setOnClickListener(null);
    printView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
  }
}
