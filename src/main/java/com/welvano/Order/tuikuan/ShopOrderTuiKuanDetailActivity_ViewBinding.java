/*
 * Connects ShopOrderTuiKuanDetailActivity to its layout. The constructor looks up each annotated
 * view under a root view and assigns it to the matching activity field. It also attaches click
 * listeners that forward to onViewClicked for the buyer phone, commit button and contact views.
 * unbind reverses this by clearing every field and listener, and can run only once per binding.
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

public class ShopOrderTuiKuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopOrderTuiKuanDetailActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View view2131297990;

  private View view2131298141;

  private View view2131296458;

  /**
   * Activity form: uses the window decor view as the root, so setContentView must already have
   * run, as onCreate does before ButterKnife.bind.
   */
  public ShopOrderTuiKuanDetailActivity_ViewBinding(ShopOrderTuiKuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderTuiKuanDetailActivity_ViewBinding(final ShopOrderTuiKuanDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. Such a view needs both a field and a listener, so it is
    // looked up once and then cast.
    View view;
    // Each required lookup throws if the id is missing under source or the view has a different
    // type, naming the field in the message.
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
    target.tvTuiKuanFee = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanFee, "field 'tvTuiKuanFee'", TextView.class);
    target.tvTuiKuanYuanYin = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanYuanYin, "field 'tvTuiKuanYuanYin'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyerName, "field 'tvBuyerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone' and method 'onViewClicked'");
    target.tvBuyerPhone = Utils.castView(view, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    view2131297990 = view;
    // The debouncing listener ignores clicks that repeat before the previous one has been handled,
    // so a double tap does not open two dialers or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked tells the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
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
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_tiShi, "field 'tvTiShi'", TextView.class);
    target.tvPeiSongAddress = Utils.findRequiredViewAsType(source, R.id.tv_peiSongAddress, "field 'tvPeiSongAddress'", TextView.class);
    target.llPeiSongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peiSongAddress, "field 'llPeiSongAddress'", LinearLayout.class);
    target.tvJieDanTime = Utils.findRequiredViewAsType(source, R.id.tv_jieDanTime, "field 'tvJieDanTime'", TextView.class);
    target.llJieDanTime = Utils.findRequiredViewAsType(source, R.id.ll_jieDanTime, "field 'llJieDanTime'", LinearLayout.class);
    target.tvPeiSongTime = Utils.findRequiredViewAsType(source, R.id.tv_peiSongTime, "field 'tvPeiSongTime'", TextView.class);
    target.llPeiSongTime = Utils.findRequiredViewAsType(source, R.id.ll_peiSongTime, "field 'llPeiSongTime'", LinearLayout.class);
    target.llTiShi = Utils.findRequiredViewAsType(source, R.id.ll_tiShi, "field 'llTiShi'", LinearLayout.class);
    // This view has a listener but no field on the activity, so only its click handling is bound.
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "method 'onViewClicked'");
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderTuiKuanDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.rlOrderGoods = null;
    target.tvTuiKuanFee = null;
    target.tvTuiKuanYuanYin = null;
    target.tvBuyerName = null;
    target.tvBuyerPhone = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvXiadanTime = null;
    target.tvPayTime = null;
    target.tvShenqingTuiKuanTime = null;
    target.llShenqingTuiKuanTime = null;
    target.tvTuikuanTime = null;
    target.llTuikuanTime = null;
    target.btnCommit = null;
    target.tvTiShi = null;
    target.tvPeiSongAddress = null;
    target.llPeiSongAddress = null;
    target.tvJieDanTime = null;
    target.llJieDanTime = null;
    target.tvPeiSongTime = null;
    target.llPeiSongTime = null;
    target.llTiShi = null;

    // Listeners are removed because they capture target; leaving them would keep the activity
    // reachable from its views.
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
  }
}
