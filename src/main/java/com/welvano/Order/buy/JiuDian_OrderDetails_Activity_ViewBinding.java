/*
 * Connects each annotated field of JiuDian_OrderDetails_Activity to the view with the matching id
 * under a root view, and sends taps on the phone icon and the action button to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * undoes the work: it clears every field, detaches both click listeners, and can run only once per
 * binding.
 */
package com.welvano.Order.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

public class JiuDian_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear it; a null value marks the bindings as already
   * cleared.
   */
  private JiuDian_OrderDetails_Activity target;

  /**
   * The phone icon view, kept so unbind can remove its click listener.
   */
  private View view2131296968;

  /**
   * The action button view, kept for the same reason.
   */
  private View view2131296446;

  @UiThread
  public JiuDian_OrderDetails_Activity_ViewBinding(JiuDian_OrderDetails_Activity target) {
    // Searching from the decor view finds ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuDian_OrderDetails_Activity_ViewBinding(final JiuDian_OrderDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is absent or of another type,
    // so the layout must contain all these ids.
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_order_status2, "field 'tvOrderStatus2'", TextView.class);
    target.tvOrderStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_order_status3, "field 'tvOrderStatus3'", TextView.class);
    target.tvJiaoyima = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyima, "field 'tvJiaoyima'", TextView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima1, "field 'ivErweima'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShopAdress = Utils.findRequiredViewAsType(source, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
    // The view is fetched uncast first so the same instance can be cast into the field and also
    // keep the listener.
    view = Utils.findRequiredView(source, R.id.iv_playPhone, "field 'ivPlayPhone' and method 'onViewClicked'");
    target.ivPlayPhone = Utils.castView(view, R.id.iv_playPhone, "field 'ivPlayPhone'", ImageView.class);
    view2131296968 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
    target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
    target.llGongjiFee = Utils.findRequiredViewAsType(source, R.id.ll_gongjiFee, "field 'llGongjiFee'", AutoLinearLayout.class);
    // No cast is needed here because the field is a plain View.
    target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRuZhuTime = Utils.findRequiredViewAsType(source, R.id.tv_ruZhuTime, "field 'tvRuZhuTime'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    target.tvYuDingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuDingTime, "field 'tvYuDingTime'", TextView.class);
    target.llYuDingTime = Utils.findRequiredViewAsType(source, R.id.ll_yuDingTime, "field 'llYuDingTime'", AutoLinearLayout.class);
    target.tvZuoWei = Utils.findRequiredViewAsType(source, R.id.tv_zuoWei, "field 'tvZuoWei'", TextView.class);
    target.llZuoWei = Utils.findRequiredViewAsType(source, R.id.ll_ZuoWei, "field 'llZuoWei'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJiaoyima = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyima, "field 'llJiaoyima'", LinearLayout.class);
    target.llRuZhuRen = Utils.findRequiredViewAsType(source, R.id.ll_RuZhuRen, "field 'llRuZhuRen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiuDian_OrderDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus1 = null;
    target.tvOrderStatus2 = null;
    target.tvOrderStatus3 = null;
    target.tvJiaoyima = null;
    target.ivErweima = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvShopAdress = null;
    target.ivPlayPhone = null;
    target.rvOrderDishes = null;
    target.tvGongJi = null;
    target.llGongjiFee = null;
    target.viewHeader = null;
    target.tvPhone = null;
    target.tvRuZhuTime = null;
    target.tvDingdanhao = null;
    target.tvXiadanTime = null;
    target.tvFukuanTime = null;
    target.tvYuDingTime = null;
    target.llYuDingTime = null;
    target.tvZuoWei = null;
    target.llZuoWei = null;
    target.btnCancel = null;
    target.llJiaoyima = null;
    target.llRuZhuRen = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer reach it through them.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
