/*
 * Connects a MeiShi_OrderDetails_Activity to the views of its layout and later disconnects it.
 * Construction looks up each view by resource id and stores it in a field of the activity. Three
 * views (the phone icon, the cancel button and the open-map row) also get click listeners, and all
 * three call the activity's single onViewClicked(View). unbind() must be called at most once: it
 * clears the activity's 30 view fields and removes the three listeners.
 */
package com.welvano.Order.buy;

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

public class MeiShi_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind(), and null means the
   * bindings were already cleared.
   */
  private MeiShi_OrderDetails_Activity target;

  /**
   * This field and the next two hold the views that got click listeners, so unbind() can take the
   * listeners off again.
   */
  private View ivPlayPhoneView;

  private View btnCancelView;

  private View llOpenMapView;

  /**
   * With no source view given, the search starts at the window's decor view, so every id in the
   * activity's content can be found; the window must already hold the layout.
   */
  public MeiShi_OrderDetails_Activity_ViewBinding(MeiShi_OrderDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call into it.
   */
  public MeiShi_OrderDetails_Activity_ViewBinding(final MeiShi_OrderDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view has another type, and the quoted text names the field in that message; a failure midway
    // leaves the earlier fields already set.
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_order_status2, "field 'tvOrderStatus2'", TextView.class);
    target.tvOrderStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_order_status3, "field 'tvOrderStatus3'", TextView.class);
    target.tvJiaoyima = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyima, "field 'tvJiaoyima'", TextView.class);
    target.ivErweima1 = Utils.findRequiredViewAsType(source, R.id.iv_erweima1, "field 'ivErweima1'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShopAdress = Utils.findRequiredViewAsType(source, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
    // Found once as a plain View, then cast for the field, so the same instance is both stored on
    // the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_playPhone, "field 'ivPlayPhone' and method 'onViewClicked'");
    target.ivPlayPhone = Utils.castView(view, R.id.iv_playPhone, "field 'ivPlayPhone'", ImageView.class);
    ivPlayPhoneView = view;
    // The debouncing listener drops a click that comes too soon after a previous click, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
    target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
    target.llBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.ll_baozhuangFee, "field 'llBaozhuangFee'", AutoLinearLayout.class);
    target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
    target.llPeisongFee = Utils.findRequiredViewAsType(source, R.id.ll_peisongFee, "field 'llPeisongFee'", AutoLinearLayout.class);
    target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
    target.llGongjiFee = Utils.findRequiredViewAsType(source, R.id.ll_gongjiFee, "field 'llGongjiFee'", AutoLinearLayout.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    target.tvYuDingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuDingTime, "field 'tvYuDingTime'", TextView.class);
    target.llYuDingTime = Utils.findRequiredViewAsType(source, R.id.ll_yuDingTime, "field 'llYuDingTime'", AutoLinearLayout.class);
    target.tvZuoWei = Utils.findRequiredViewAsType(source, R.id.tv_zuoWei, "field 'tvZuoWei'", TextView.class);
    target.llZuoWei = Utils.findRequiredViewAsType(source, R.id.ll_ZuoWei, "field 'llZuoWei'", AutoLinearLayout.class);
    // Unlike the other row containers, this one is bound as a plain LinearLayout; the lookup
    // throws if the layout declares a type that is not a LinearLayout.
    target.ll_jiaoyima = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyima, "field 'll_jiaoyima'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaoDianTime = Utils.findRequiredViewAsType(source, R.id.tv_daoDianTime, "field 'tvDaoDianTime'", TextView.class);
    target.llDaoDianTime = Utils.findRequiredViewAsType(source, R.id.ll_daoDianTime, "field 'llDaoDianTime'", AutoLinearLayout.class);
    target.tvTiHuoTime = Utils.findRequiredViewAsType(source, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'", TextView.class);
    target.llTiHuoTime = Utils.findRequiredViewAsType(source, R.id.ll_TiHuoTime, "field 'llTiHuoTime'", AutoLinearLayout.class);
    // Only a click handler is bound here: the activity keeps no field for this row, so the view is
    // known only through llOpenMapView.
    view = Utils.findRequiredView(source, R.id.ll_openMap, "method 'onViewClicked'");
    llOpenMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeiShi_OrderDetails_Activity target = this.target;
    // A second unbind() fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a later call hits the check above even if the nulling
    // below throws.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object lives on.
    target.tvOrderStatus1 = null;
    target.tvOrderStatus2 = null;
    target.tvOrderStatus3 = null;
    target.tvJiaoyima = null;
    target.ivErweima1 = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvShopAdress = null;
    target.ivPlayPhone = null;
    target.rvOrderDishes = null;
    target.tvBaozhuangFee = null;
    target.llBaozhuangFee = null;
    target.tvPeiSongFee = null;
    target.llPeisongFee = null;
    target.tvGongJi = null;
    target.llGongjiFee = null;
    target.tvDingdanhao = null;
    target.tvShoujihao = null;
    target.tvXiadanTime = null;
    target.tvFukuanTime = null;
    target.tvYuDingTime = null;
    target.llYuDingTime = null;
    target.tvZuoWei = null;
    target.llZuoWei = null;
    target.ll_jiaoyima = null;
    target.btnCancel = null;
    target.tvDaoDianTime = null;
    target.llDaoDianTime = null;
    target.tvTiHuoTime = null;
    target.llTiHuoTime = null;

    // The anonymous listeners hold the activity; removing them stops the views from keeping it
    // reachable and from calling onViewClicked after unbinding.
    ivPlayPhoneView.setOnClickListener(null);
    ivPlayPhoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llOpenMapView.setOnClickListener(null);
    llOpenMapView = null;
  }
}
