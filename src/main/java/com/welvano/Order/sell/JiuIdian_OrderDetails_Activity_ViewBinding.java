/*
 * Connects an order-details activity to the views in its window layout and forwards clicks from
 * three of them back to it. The constructor looks up each view by resource id, casts it to the
 * field's type and stores it on the activity. It also attaches a debouncing click listener to the
 * cancel button, the submit button and the code image, and all three call the same activity
 * handler. The view references are kept on the binding so that a single later call to unbind can
 * clear every field and detach those listeners.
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

public class JiuIdian_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks the bindings as already
   * cleared.
   */
  private JiuIdian_OrderDetails_Activity target;

  /**
   * The raw view is kept only so unbind can remove the click listener installed on it; the same
   * applies to the two fields below.
   */
  private View btnCancelView;

  private View btnSubmitView;

  private View ivErweimaView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups will fail.
   */
  public JiuIdian_OrderDetails_Activity_ViewBinding(JiuIdian_OrderDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiuIdian_OrderDetails_Activity_ViewBinding(final JiuIdian_OrderDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree or the view is not of
    // the requested class; the quoted text only names the field in that error message.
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
    // The view is found and cast in two steps here because the uncast view is also needed for the
    // listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The anonymous listener captures the final target, so it holds a reference to the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The cancel button, the submit button and the code image all route to this one handler,
        // which has to tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRuZhuRen = Utils.findRequiredViewAsType(source, R.id.ll_RuZhuRen, "field 'llRuZhuRen'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRuZhuTime = Utils.findRequiredViewAsType(source, R.id.tv_ruZhuTime, "field 'tvRuZhuTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared first while the activity's fields are
    // still reachable.
    JiuIdian_OrderDetails_Activity target = this.target;
    // A second call fails fast rather than dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's hold on its views.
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
    target.ivErweima = null;
    target.llRuZhuRen = null;
    target.tvPhone = null;
    target.tvRuZhuTime = null;

    // Listeners are removed because each one captured the activity; nulling the stored view
    // afterwards releases the view itself.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivErweimaView.setOnClickListener(null);
    ivErweimaView = null;
  }
}
