/*
 * Connects the annotated fields of Order_PeiSong_Fragment to views under a given root and sends
 * clicks on three of those views to its onViewClick. The constructor finds each view by id,
 * failing when a required one is missing or of the wrong type, and assigns it to the fragment. The
 * three clickable views also get a DebouncingOnClickListener and are kept here so that unbind can
 * detach them. unbind sets every bound field back to null, clears those listeners, and can run
 * only once.
 */
package com.welvano.Order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;

public class Order_PeiSong_Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind then finds null and throws.
   */
  private Order_PeiSong_Fragment target;

  /**
   * Kept only so unbind can remove their click listeners after the fragment's fields are cleared.
   */
  private View tvReceiveAddressClickView;
  private View llPeisongClickView;
  private View tvSubmitClickView;

  public Order_PeiSong_Fragment_ViewBinding(final Order_PeiSong_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvShopPhone'", EditText.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_address1, "field 'tvShopName1'", TextView.class);
    target.llZiqu = Utils.findRequiredViewAsType(source, R.id.ll_ziqu, "field 'llZiqu'", LinearLayout.class);
    // Clickable views are first found as plain Views and then cast for the field, so the same
    // object also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress' and method 'onViewClick'");
    target.tvReceiveAddress = Utils.castView(view, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    tvReceiveAddressClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick, which
    // limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvShopName2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_address2, "field 'tvShopName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peisong, "field 'llPeisong' and method 'onViewClick'");
    target.llPeisong = Utils.castView(view, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
    llPeisongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.tvPackageFee = Utils.findRequiredViewAsType(source, R.id.tv_packageFee, "field 'tvPackageFee'", TextView.class);
    target.llPackageFee = Utils.findRequiredViewAsType(source, R.id.ll_packageFee, "field 'llPackageFee'", LinearLayout.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    target.tvAlreadyReduction1 = Utils.findRequiredViewAsType(source, R.id.tv_already_reduction1, "field 'tvAlreadyReduction1'", TextView.class);
    target.tvTotalFee1 = Utils.findRequiredViewAsType(source, R.id.tv_totalFee1, "field 'tvTotalFee1'", TextView.class);
    target.tvAlreadyReduction2 = Utils.findRequiredViewAsType(source, R.id.tv_already_reduction2, "field 'tvAlreadyReduction2'", TextView.class);
    target.tvTotalFee2 = Utils.findRequiredViewAsType(source, R.id.tv_totalFee2, "field 'tvTotalFee2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.ll_manjianyouhui = Utils.findRequiredViewAsType(source, R.id.ll_manjianyouhui, "field 'll_manjianyouhui'", LinearLayout.class);
    target.et_customer_msg = Utils.findRequiredViewAsType(source, R.id.et_customer_msg, "field 'et_customer_msg'", EditText.class);
  }

  @Override
  public void unbind() {
    Order_PeiSong_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.tv_shop_address = null;
    target.mMapView = null;
    target.tvShopPhone = null;
    target.tvShopName1 = null;
    target.llZiqu = null;
    target.tvReceiveAddress = null;
    target.tvShopName2 = null;
    target.llPeisong = null;
    target.recyclerView = null;
    target.tvPackageFee = null;
    target.llPackageFee = null;
    target.tvSendFee = null;
    target.tvReduction = null;
    target.tvAlreadyReduction1 = null;
    target.tvTotalFee1 = null;
    target.tvAlreadyReduction2 = null;
    target.tvTotalFee2 = null;
    target.tvSubmit = null;
    target.ll_manjianyouhui = null;
    target.et_customer_msg = null;

    // Listeners are removed so these views no longer hold a reference to the fragment.
    tvReceiveAddressClickView.setOnClickListener(null);
    tvReceiveAddressClickView = null;
    llPeisongClickView.setOnClickListener(null);
    llPeisongClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
