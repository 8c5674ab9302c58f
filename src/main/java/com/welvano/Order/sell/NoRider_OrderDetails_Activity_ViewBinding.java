/*
 * Binds an order-details activity to its layout. The constructor looks up each view by resource
 * id, casts it to the field's type and stores it in the activity. It also attaches debounced click
 * listeners to the cancel button, the submit button and the ivErweima image, all routed to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package com.welvano.Order.sell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The activity keeps this as an Unbinder so it can release its view references when it is torn
 * down.
 */
public class NoRider_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as "already cleared".
   */
  private NoRider_OrderDetails_Activity target;

  /**
   * Kept apart from the activity's btnCancel field so unbind can still remove the listener after
   * that field has been nulled.
   */
  private View viewBtnCancel;

  private View viewBtnSubmit;

  private View viewIvErweima;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public NoRider_OrderDetails_Activity_ViewBinding(NoRider_OrderDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoRider_OrderDetails_Activity_ViewBinding(final NoRider_OrderDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each Utils lookup throws IllegalStateException naming the quoted field if the id is absent
    // from source or the view has another class. A layout change that drops or retypes one of
    // these views therefore fails here, not later as a null field.
    target.ivBuyerImage = Utils.findRequiredViewAsType(source, R.id.iv_buyerImage, "field 'ivBuyerImage'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_Name, "field 'tvBuyerName'", TextView.class);
    target.tvBuyerAge = Utils.findRequiredViewAsType(source, R.id.tv_buyer_age, "field 'tvBuyerAge'", TextView.class);
    target.tvBuyerQianMing = Utils.findRequiredViewAsType(source, R.id.tv_buyer_QianMing, "field 'tvBuyerQianMing'", TextView.class);
    target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
    target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
    target.llGongjiFee = Utils.findRequiredViewAsType(source, R.id.ll_gongjiFee, "field 'llGongjiFee'", AutoLinearLayout.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    target.tvDaoDianTime = Utils.findRequiredViewAsType(source, R.id.tv_daoDianTime, "field 'tvDaoDianTime'", TextView.class);
    target.llDaoDianTime = Utils.findRequiredViewAsType(source, R.id.ll_daoDianTime, "field 'llDaoDianTime'", AutoLinearLayout.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_endAddress, "field 'tvEndAddress'", TextView.class);
    target.llEndAdress = Utils.findRequiredViewAsType(source, R.id.ll_endAdress, "field 'llEndAdress'", AutoLinearLayout.class);
    target.tvTiHuoTime = Utils.findRequiredViewAsType(source, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'", TextView.class);
    target.llTiHuoTime = Utils.findRequiredViewAsType(source, R.id.ll_TiHuoTime, "field 'llTiHuoTime'", AutoLinearLayout.class);
    target.tvYuDingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuDingTime, "field 'tvYuDingTime'", TextView.class);
    target.llYuDingTime = Utils.findRequiredViewAsType(source, R.id.ll_yuDingTime, "field 'llYuDingTime'", AutoLinearLayout.class);
    target.tvZuoWei = Utils.findRequiredViewAsType(source, R.id.tv_zuoWei, "field 'tvZuoWei'", TextView.class);
    target.llZuoWei = Utils.findRequiredViewAsType(source, R.id.ll_ZuoWei, "field 'llZuoWei'", AutoLinearLayout.class);
    // Clickable views are fetched untyped first so the same reference can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so onViewClicked must tell cancel, submit and
        // ivErweima apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the AutoLinearLayout containers above, these are cast to plain LinearLayout, and the
    // layout's view types must stay compatible with that.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.ll_jiudian = Utils.findRequiredViewAsType(source, R.id.ll_jiudian, "field 'll_jiudian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    viewIvErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoRider_OrderDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes any second unbind throw above.
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on. Code
    // that touches them after unbind sees null.
    target.ivBuyerImage = null;
    target.tvBuyerName = null;
    target.tvBuyerAge = null;
    target.tvBuyerQianMing = null;
    target.rvOrderDishes = null;
    target.tvGongJi = null;
    target.llGongjiFee = null;
    target.tvDingdanhao = null;
    target.tvShoujihao = null;
    target.tvXiadanTime = null;
    target.tvFukuanTime = null;
    target.tvDaoDianTime = null;
    target.llDaoDianTime = null;
    target.tvEndAddress = null;
    target.llEndAdress = null;
    target.tvTiHuoTime = null;
    target.llTiHuoTime = null;
    target.tvYuDingTime = null;
    target.llYuDingTime = null;
    target.tvZuoWei = null;
    target.llZuoWei = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.llBtn = null;
    target.ll_jiudian = null;
    target.ivErweima = null;

    // Each listener holds the activity through target, so detaching them drops that reference from
    // the views.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvErweima.setOnClickListener(null);
    viewIvErweima = null;
  }
}
