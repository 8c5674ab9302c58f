/*
 * Binds the views of a shop-consumption order screen to its activity with Butter Knife, and
 * releases them on request. The constructor searches one root view for every required id, stores
 * each result in an activity field, and gives seven clickable views a debounced listener that
 * forwards the click to the activity's onViewClicked. Plain lookups and clickable lookups are
 * interleaved in a fixed order, and any missing or mistyped view aborts construction. unbind may
 * run once: it nulls the activity's fields, removes the seven listeners and forgets the views it
 * kept.
 */
package com.welvano.Order.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;

/**
 * Implements Unbinder so the activity can hold this object and release every binding with one
 * unbind call.
 */
public class ShopConsumptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind relies on this to reject a
   * second call.
   */
  private ShopConsumptionActivity target;

  /**
   * These seven fields hold exactly the views that got click listeners, so unbind can detach them;
   * views bound without a listener are not kept here.
   */
  private View shopNameView;
  private View shopAdressView;
  private View imgPhoneView;
  private View toPayView;
  private View tuiKuanView;
  private View fuZhiView;
  private View tuiKuanOrShouHouView;

  /**
   * Roots the search at the window's decor view, which requires the activity's layout to be set
   * before this call so the ids below can be found.
   */
  public ShopConsumptionActivity_ViewBinding(ShopConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source or the
   * view is not of the requested class; the quoted text names the field for that error.
   */
  public ShopConsumptionActivity_ViewBinding(final ShopConsumptionActivity target, View source) {
    this.target = target;

    // Plain lookup: find by id, cast to TextView and assign to the activity's field, with no
    // listener attached.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    View view;
    // Clickable views are found as plain Views first, because the same View is both cast into the
    // field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    shopNameView = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still in progress, so rapid taps trigger one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to the same onViewClicked, so that method
        // must branch on the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopAdress, "field 'tvShopAdress' and method 'onViewClicked'");
    target.tvShopAdress = Utils.castView(view, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
    shopAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the found view to be a NoScrollRecyclerView or a subclass of it; a plain
    // RecyclerView under this id would make construction throw.
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
    target.tvYouHui1 = Utils.findRequiredViewAsType(source, R.id.tv_youHui1, "field 'tvYouHui1'", TextView.class);
    target.tvYouHui2 = Utils.findRequiredViewAsType(source, R.id.tv_youHui2, "field 'tvYouHui2'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_buyerPhone, "field 'tvBuyerPhone'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_toPay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_toPay, "field 'btnToPay'", Button.class);
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderStatus, "field 'llOrderStatus'", LinearLayout.class);
    // The field name ll matches the layout id R.id.ll, and the description string reports that
    // same name if the lookup fails.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.tvXiaoFei1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoFei1, "field 'tvXiaoFei1'", TextView.class);
    target.tvXiaoFei2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoFei2, "field 'tvXiaoFei2'", TextView.class);
    target.tvXiaoFei3 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoFei3, "field 'tvXiaoFei3'", TextView.class);
    // Clickable lookups continue in layout order between plain lookups; the order does not matter
    // for correctness, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_tuiKuan, "field 'tvTuiKuan' and method 'onViewClicked'");
    target.tvTuiKuan = Utils.castView(view, R.id.tv_tuiKuan, "field 'tvTuiKuan'", TextView.class);
    tuiKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuZhi, "field 'tvFuZhi' and method 'onViewClicked'");
    target.tvFuZhi = Utils.castView(view, R.id.tv_fuZhi, "field 'tvFuZhi'", TextView.class);
    fuZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXiaoFeiMa = Utils.findRequiredViewAsType(source, R.id.ll_xiaoFeiMa, "field 'llXiaoFeiMa'", LinearLayout.class);
    target.llManJian = Utils.findRequiredViewAsType(source, R.id.ll_manJian, "field 'llManJian'", LinearLayout.class);
    target.tvYouHui3 = Utils.findRequiredViewAsType(source, R.id.tv_youHui3, "field 'tvYouHui3'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", LinearLayout.class);
    target.tvJieDanTime = Utils.findRequiredViewAsType(source, R.id.tv_jieDanTime, "field 'tvJieDanTime'", TextView.class);
    target.llJieDanTime = Utils.findRequiredViewAsType(source, R.id.ll_jieDanTime, "field 'llJieDanTime'", LinearLayout.class);
    target.tvShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_shenqingTuiKuanTime, "field 'tvShenqingTuiKuanTime'", TextView.class);
    target.llShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_shenqingTuiKuanTime, "field 'llShenqingTuiKuanTime'", LinearLayout.class);
    target.tvWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_wanChengTuiKuanTime, "field 'tvWanChengTuiKuanTime'", TextView.class);
    target.llWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_wanChengTuiKuanTime, "field 'llWanChengTuiKuanTime'", LinearLayout.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_orderFinishTime, "field 'tvOrderFinishTime'", TextView.class);
    target.llOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_orderFinishTime, "field 'llOrderFinishTime'", LinearLayout.class);
    // The last of the seven clickable views, wired the same way as the others and released last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_TuiKuanOrShouHou, "field 'btnTuiKuanOrShouHou' and method 'onViewClicked'");
    target.btnTuiKuanOrShouHou = Utils.castView(view, R.id.btn_TuiKuanOrShouHou, "field 'btnTuiKuanOrShouHou'", Button.class);
    tuiKuanOrShouHouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopConsumptionActivity target = this.target;
    // Throws on a repeated unbind, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops referencing its views; activity code that
    // runs after unbinding must not touch these fields.
    target.tvOrderStatus = null;
    target.tvShopName = null;
    target.tvShopDistance = null;
    target.tvShopAdress = null;
    target.imgPhone = null;
    target.rlOrderGoods = null;
    target.tvYouHui1 = null;
    target.tvYouHui2 = null;
    target.tvTotalFee = null;
    target.tvOrderNumber = null;
    target.tvBuyerPhone = null;
    target.tvXiadanTime = null;
    target.btnToPay = null;
    target.llOrderStatus = null;
    target.ll = null;
    target.imgErweima = null;
    target.tvXiaoFei1 = null;
    target.tvXiaoFei2 = null;
    target.tvXiaoFei3 = null;
    target.tvTuiKuan = null;
    target.tvFuZhi = null;
    target.llXiaoFeiMa = null;
    target.llManJian = null;
    target.tvYouHui3 = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvJieDanTime = null;
    target.llJieDanTime = null;
    target.tvShenqingTuiKuanTime = null;
    target.llShenqingTuiKuanTime = null;
    target.tvWanChengTuiKuanTime = null;
    target.llWanChengTuiKuanTime = null;
    target.tvOrderFinishTime = null;
    target.llOrderFinishTime = null;
    target.btnTuiKuanOrShouHou = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the view
    // reference is cleared, which lets the activity be released even while the views still exist.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    shopAdressView.setOnClickListener(null);
    shopAdressView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    tuiKuanView.setOnClickListener(null);
    tuiKuanView = null;
    fuZhiView.setOnClickListener(null);
    fuZhiView = null;
    tuiKuanOrShouHouView.setOnClickListener(null);
    tuiKuanOrShouHouView = null;
  }
}
