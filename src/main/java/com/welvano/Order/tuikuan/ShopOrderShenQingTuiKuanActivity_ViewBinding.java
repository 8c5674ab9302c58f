/*
 * Connects ShopOrderShenQingTuiKuanActivity's annotated fields to views found by id under a root
 * view, and routes clicks on img_phone and btn_commit to its onViewClicked. The constructor looks
 * up every view and attaches the two click listeners; unbind reverses this by clearing the
 * activity's fields and the listeners. The two clickable views are kept in their own fields so
 * that unbind can detach their listeners. Binding must happen before the activity touches any of
 * these fields, and unbind may run only once.
 */
package com.welvano.Order.tuikuan;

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

public class ShopOrderShenQingTuiKuanActivity_ViewBinding implements Unbinder {
  private ShopOrderShenQingTuiKuanActivity target;

  private View view2131296865;

  private View view2131296458;

  /**
   * Uses the activity window's decor view as the root, so each id is searched in all the content
   * the activity has set.
   */
  public ShopOrderShenQingTuiKuanActivity_ViewBinding(ShopOrderShenQingTuiKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderShenQingTuiKuanActivity_ViewBinding(final ShopOrderShenQingTuiKuanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // so the layout and the fields must agree.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
    target.tvShopAdress = Utils.findRequiredViewAsType(source, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
    // The lookup message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    view2131296865 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then hands the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
    target.tvYouHui1 = Utils.findRequiredViewAsType(source, R.id.tv_youHui1, "field 'tvYouHui1'", TextView.class);
    target.tvYouHui2 = Utils.findRequiredViewAsType(source, R.id.tv_youHui2, "field 'tvYouHui2'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
    target.rlYuanYin = Utils.findRequiredViewAsType(source, R.id.rl_yuanYin, "field 'rlYuanYin'", NoScrollRecyclerView.class);
    target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
    target.llBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.ll_baozhuangFee, "field 'llBaozhuangFee'", LinearLayout.class);
    target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_peiSongFee, "field 'tvPeiSongFee'", TextView.class);
    target.llPeiSongFee = Utils.findRequiredViewAsType(source, R.id.ll_peiSongFee, "field 'llPeiSongFee'", LinearLayout.class);
    target.llManJian = Utils.findRequiredViewAsType(source, R.id.ll_manJian, "field 'llManJian'", LinearLayout.class);
    target.tvYouHui3 = Utils.findRequiredViewAsType(source, R.id.tv_youHui3, "field 'tvYouHui3'", TextView.class);
    target.tvTuiKuanFee = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanFee, "field 'tvTuiKuanFee'", TextView.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_tiShi, "field 'tvTiShi'", TextView.class);
    target.llTiShi = Utils.findRequiredViewAsType(source, R.id.ll_tiShi, "field 'llTiShi'", LinearLayout.class);
    target.llTuiKuanFee = Utils.findRequiredViewAsType(source, R.id.ll_tuiKuanFee, "field 'llTuiKuanFee'", LinearLayout.class);
    // The commit button gets the same routing as the phone icon; onViewClicked tells the two apart
    // by id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes any second call throw IllegalStateException; the views and
   * listeners are released so the activity no longer holds them.
   */
  @Override
  public void unbind() {
    ShopOrderShenQingTuiKuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopDistance = null;
    target.tvShopAdress = null;
    target.imgPhone = null;
    target.rlOrderGoods = null;
    target.tvYouHui1 = null;
    target.tvYouHui2 = null;
    target.tvTotalFee = null;
    target.rlYuanYin = null;
    target.tvBaozhuangFee = null;
    target.llBaozhuangFee = null;
    target.tvPeiSongFee = null;
    target.llPeiSongFee = null;
    target.llManJian = null;
    target.tvYouHui3 = null;
    target.tvTuiKuanFee = null;
    target.tvTiShi = null;
    target.llTiShi = null;
    target.llTuiKuanFee = null;
    target.btnCommit = null;

    // Removing the listeners drops the captured target reference that each anonymous listener
    // holds.
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
