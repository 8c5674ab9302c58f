/*
 * Connects the refund activity's view fields and click handler to a view tree. The constructor
 * looks up each view by id, casts it into the matching target field, and attaches click listeners
 * that forward to onViewClicked. unbind reverses this, clearing the fields and removing the
 * listeners. The lookups run once in the constructor, and unbind may run only once afterward.
 */
package com.welvano.Order.tuikuan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;

public class ShopOrderTuiKuanChuLiActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShopOrderTuiKuanChuLiActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The lianxi view has
   * no field on the activity, so this is the only reference to it.
   */
  private View buyerPhoneView;

  private View btnCommitView;

  private View lianxiView;

  public ShopOrderTuiKuanChuLiActivity_ViewBinding(ShopOrderTuiKuanChuLiActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before this runs, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderTuiKuanChuLiActivity_ViewBinding(final ShopOrderTuiKuanChuLiActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout change therefore breaks binding at once instead of
    // failing later.
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
    target.tvTuiKuanFee = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanFee, "field 'tvTuiKuanFee'", TextView.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_tiShi, "field 'tvTiShi'", TextView.class);
    target.tvTuiKuanYuanYin = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanYuanYin, "field 'tvTuiKuanYuanYin'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyerName, "field 'tvBuyerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone' and method 'onViewClicked'");
    target.tvBuyerPhone = Utils.castView(view, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    buyerPhoneView = view;
    // The listener forwards the clicked view itself, so onViewClicked can switch on its id.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeiSongAddress = Utils.findRequiredViewAsType(source, R.id.tv_peiSongAddress, "field 'tvPeiSongAddress'", TextView.class);
    target.llPeiSongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peiSongAddress, "field 'llPeiSongAddress'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_shenqingTuiKuanTime, "field 'tvShenqingTuiKuanTime'", TextView.class);
    target.llShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_shenqingTuiKuanTime, "field 'llShenqingTuiKuanTime'", LinearLayout.class);
    target.tvTuikuanTime = Utils.findRequiredViewAsType(source, R.id.tv_TuikuanTime, "field 'tvTuikuanTime'", TextView.class);
    target.llTuikuanTime = Utils.findRequiredViewAsType(source, R.id.ll_TuikuanTime, "field 'llTuikuanTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJieDanTime = Utils.findRequiredViewAsType(source, R.id.tv_jieDanTime, "field 'tvJieDanTime'", TextView.class);
    target.llJieDanTime = Utils.findRequiredViewAsType(source, R.id.ll_jieDanTime, "field 'llJieDanTime'", LinearLayout.class);
    target.tvPeiSongTime = Utils.findRequiredViewAsType(source, R.id.tv_peiSongTime, "field 'tvPeiSongTime'", TextView.class);
    target.llPeiSongTime = Utils.findRequiredViewAsType(source, R.id.ll_peiSongTime, "field 'llPeiSongTime'", LinearLayout.class);
    target.llTiShi = Utils.findRequiredViewAsType(source, R.id.ll_tiShi, "field 'llTiShi'", LinearLayout.class);
    // This view is bound for its click only. onViewClicked handles it like the phone text and
    // opens the dialer.
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "method 'onViewClicked'");
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderTuiKuanChuLiActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOrderGoods = null;
    target.tvTuiKuanFee = null;
    target.tvTiShi = null;
    target.tvTuiKuanYuanYin = null;
    target.tvBuyerName = null;
    target.tvBuyerPhone = null;
    target.tvPeiSongAddress = null;
    target.llPeiSongAddress = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvXiadanTime = null;
    target.tvPayTime = null;
    target.tvShenqingTuiKuanTime = null;
    target.llShenqingTuiKuanTime = null;
    target.tvTuikuanTime = null;
    target.llTuikuanTime = null;
    target.btnCommit = null;
    target.tvJieDanTime = null;
    target.llJieDanTime = null;
    target.tvPeiSongTime = null;
    target.llPeiSongTime = null;
    target.llTiShi = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    buyerPhoneView.setOnClickListener(null);
    buyerPhoneView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
  }
}
