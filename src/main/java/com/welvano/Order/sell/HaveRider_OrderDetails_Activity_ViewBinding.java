/*
 * Connects the views of a layout to the fields of a HaveRider_OrderDetails_Activity and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the target. It also keeps the four
 * clickable views here so that unbind can detach their listeners. unbind may run only once: it
 * nulls the target's fields, removes the listeners and drops every reference held here, and a
 * second call throws.
 */
package com.welvano.Order.sell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HaveRider_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HaveRider_OrderDetails_Activity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the same holds for the other
   * three View fields.
   */
  private View tvPrintView;

  private View tvQiShouWeiZhiView;

  private View btnCancelView;

  private View btnSubmitView;

  public HaveRider_OrderDetails_Activity_ViewBinding(HaveRider_OrderDetails_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HaveRider_OrderDetails_Activity_ViewBinding(final HaveRider_OrderDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from source. A layout lacking any of these ids therefore fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both requires and casts the view; a view of another class under this
    // id raises IllegalStateException naming the field.
    target.ivHeadImgSell = Utils.findRequiredViewAsType(source, R.id.iv_head_img_sell, "field 'ivHeadImgSell'", ImageView.class);
    target.tvShopnameDianpu = Utils.findRequiredViewAsType(source, R.id.tv_shopname_dianpu, "field 'tvShopnameDianpu'", TextView.class);
    target.tvGongsiDianpu = Utils.findRequiredViewAsType(source, R.id.tv_gongsi_dianpu, "field 'tvGongsiDianpu'", TextView.class);
    target.tvAddressDianpu = Utils.findRequiredViewAsType(source, R.id.tv_address_dianpu, "field 'tvAddressDianpu'", TextView.class);
    target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
    target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
    target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
    target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    target.tvFukuanName = Utils.findRequiredViewAsType(source, R.id.tv_fukuanName, "field 'tvFukuanName'", TextView.class);
    target.tvFukuanAddress = Utils.findRequiredViewAsType(source, R.id.tv_fukuanAddress, "field 'tvFukuanAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi' and method 'onViewClicked'");
    target.tvQiShouWeiZhi = Utils.castView(view, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi'", TextView.class);
    tvQiShouWeiZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderStatus, "field 'llOrderStatus'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    HaveRider_OrderDetails_Activity target = this.target;
    // The target is read and cleared first, so a second unbind sees null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected and makes later use of them through the
    // activity fail with a NullPointerException.
    target.tvPrint = null;
    target.ivHeadImgSell = null;
    target.tvShopnameDianpu = null;
    target.tvGongsiDianpu = null;
    target.tvAddressDianpu = null;
    target.rvOrderDishes = null;
    target.tvBaozhuangFee = null;
    target.tvPeiSongFee = null;
    target.tvGongJi = null;
    target.ivOrderStatus = null;
    target.tvDingdanhao = null;
    target.tvShoujihao = null;
    target.tvXiadanTime = null;
    target.tvFukuanTime = null;
    target.tvFukuanName = null;
    target.tvFukuanAddress = null;
    target.tvQiShouWeiZhi = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.llOrderStatus = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // its views.
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvQiShouWeiZhiView.setOnClickListener(null);
    tvQiShouWeiZhiView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
