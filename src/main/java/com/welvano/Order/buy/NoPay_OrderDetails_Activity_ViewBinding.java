/*
 * Binds the views of a NoPay_OrderDetails_Activity layout into 48 fields of that activity and
 * later releases them. The layout is read as several blocks: one set of views with a _xuqiu
 * suffix, a shop block with rating, counts and photo, one set with a jingjia suffix, a fee block,
 * an order-info block and booking rows. Four views (phone icon, cancel button, submit button and
 * the QiShouWeiZhi text) get click listeners that all forward to the activity's single
 * onViewClicked(View), which must tell them apart by view. unbind() undoes the fields and
 * listeners and may be called only once.
 */
package com.welvano.Order.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Provides unbinding from instances of {@link NoPay_OrderDetails_Activity}
 */
public class NoPay_OrderDetails_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to detect a repeated call.
   */
  private NoPay_OrderDetails_Activity target;

  /**
   * This field and the three after it keep the clickable views so unbind() can remove their
   * listeners; the activity's own fields are nulled before that happens.
   */
  private View btnCancelView;

  private View btnSubmitView;

  private View tvQiShouWeiZhiView;

  private View ivPlayPhoneView;

  /**
   * Searches from the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws.
   */
  public NoPay_OrderDetails_Activity_ViewBinding(NoPay_OrderDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose subtree holds every id below; the lookups run in order, and the first
   * missing or mistyped view throws IllegalStateException, leaving earlier fields set and
   * listeners attached.
   */
  public NoPay_OrderDetails_Activity_ViewBinding(final NoPay_OrderDetails_Activity target,
                                                 View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every one of these ids even if the
    // activity hides some blocks at run time.
    target.ivHeadImgXuqiu = Utils.findRequiredViewAsType(source, R.id.iv_head_img_xuqiu, "field 'ivHeadImgXuqiu'", ImageView.class);
    target.tvNameXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_name_xuqiu, "field 'tvNameXuqiu'", TextView.class);
    target.tvTimeXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_time_xuqiu, "field 'tvTimeXuqiu'", TextView.class);
    target.tvDistanceXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_distance_xuqiu, "field 'tvDistanceXuqiu'", TextView.class);
    target.tvOrderStatusXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_order_status_xuqiu, "field 'tvOrderStatusXuqiu'", TextView.class);
    target.tvContentXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_content_xuqiu, "field 'tvContentXuqiu'", TextView.class);
    target.iv1Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv1_xuqiu, "field 'iv1Xuqiu'", ImageView.class);
    target.iv2Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv2_xuqiu, "field 'iv2Xuqiu'", ImageView.class);
    target.iv3Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv3_xuqiu, "field 'iv3Xuqiu'", ImageView.class);
    target.llImageXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_Image_xuqiu, "field 'llImageXuqiu'", LinearLayout.class);
    target.tvShouHuoAdressXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_ShouHuoAdress_xuqiu, "field 'tvShouHuoAdressXuqiu'", TextView.class);
    target.llIndustryNameXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_IndustryName_xuqiu, "field 'llIndustryNameXuqiu'", LinearLayout.class);
    target.llHeadXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_head_xuqiu, "field 'llHeadXuqiu'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    // The view must be a MaterialRatingBar from the material rating bar library; the cast inside
    // the lookup throws for a plain RatingBar.
    target.rattingSyNear = Utils.findRequiredViewAsType(source, R.id.ratting_sy_near, "field 'rattingSyNear'", MaterialRatingBar.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglunCount, "field 'tvPinglunCount'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sellCount, "field 'tvSellCount'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shopPhoto, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopAdress = Utils.findRequiredViewAsType(source, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The phone icon is both a field and a click target, so it is looked up once as View and cast,
    // keeping the listener and the field on one instance.
    view = Utils.findRequiredView(source, R.id.iv_playPhone, "field 'ivPlayPhone' and method 'onViewClicked'");
    target.ivPlayPhone = Utils.castView(view, R.id.iv_playPhone, "field 'ivPlayPhone'", ImageView.class);
    ivPlayPhoneView = view;
    // All four listeners pass the clicked view itself to onViewClicked; the debouncing base class
    // ignores a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeadBuy = Utils.findRequiredViewAsType(source, R.id.ll_head_Buy, "field 'llHeadBuy'", AutoLinearLayout.class);
    target.ivHeadImgJingjia = Utils.findRequiredViewAsType(source, R.id.iv_head_img_jingjia, "field 'ivHeadImgJingjia'", ImageView.class);
    target.tvNameJingjia = Utils.findRequiredViewAsType(source, R.id.tv_name_jingjia, "field 'tvNameJingjia'", TextView.class);
    target.tvTimeJignjia = Utils.findRequiredViewAsType(source, R.id.tv_time_jignjia, "field 'tvTimeJignjia'", TextView.class);
    target.tvPriceJingjia = Utils.findRequiredViewAsType(source, R.id.tv_price_jingjia, "field 'tvPriceJingjia'", TextView.class);
    target.tvContentJingjia = Utils.findRequiredViewAsType(source, R.id.tv_content_jingjia, "field 'tvContentJingjia'", TextView.class);
    // This container is bound as a RelativeLayout while the fee and order rows use
    // AutoLinearLayout; the lookup checks the actual type in the layout.
    target.llJignjia = Utils.findRequiredViewAsType(source, R.id.ll_jignjia, "field 'llJignjia'", RelativeLayout.class);
    target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
    target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
    target.llBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.ll_baozhuangFee, "field 'llBaozhuangFee'", AutoLinearLayout.class);
    target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
    target.llPeisongFee = Utils.findRequiredViewAsType(source, R.id.ll_peisongFee, "field 'llPeisongFee'", AutoLinearLayout.class);
    target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
    target.llGongjiFee = Utils.findRequiredViewAsType(source, R.id.ll_gongjiFee, "field 'llGongjiFee'", AutoLinearLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderStatus, "field 'llOrderStatus'", AutoLinearLayout.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    // The cancel button, submit button and QiShouWeiZhi text follow the same find, cast, remember
    // and listen steps as the phone icon.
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
    // A TextView with a click handler, so clicks on this text also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi' and method 'onViewClicked'");
    target.tvQiShouWeiZhi = Utils.castView(view, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi'", TextView.class);
    tvQiShouWeiZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views come after the listeners; if one is missing, the exception is thrown
    // with all four listeners already in place and no binding object returned.
    target.tvYuDingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuDingTime, "field 'tvYuDingTime'", TextView.class);
    target.llYuDingTime = Utils.findRequiredViewAsType(source, R.id.ll_yuDingTime, "field 'llYuDingTime'", AutoLinearLayout.class);
    target.tvZuoWei = Utils.findRequiredViewAsType(source, R.id.tv_zuoWei, "field 'tvZuoWei'", TextView.class);
    target.llZuoWei = Utils.findRequiredViewAsType(source, R.id.ll_ZuoWei, "field 'llZuoWei'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    NoPay_OrderDetails_Activity target = this.target;
    // A second call throws here, so callers must ensure unbind() runs once, typically when the
    // activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields marks the bindings as cleared even if a later
    // step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, 48 in all; a field added to the
    // constructor needs a matching line here or the view stays referenced.
    target.ivHeadImgXuqiu = null;
    target.tvNameXuqiu = null;
    target.tvTimeXuqiu = null;
    target.tvDistanceXuqiu = null;
    target.tvOrderStatusXuqiu = null;
    target.tvContentXuqiu = null;
    target.iv1Xuqiu = null;
    target.iv2Xuqiu = null;
    target.iv3Xuqiu = null;
    target.llImageXuqiu = null;
    target.tvShouHuoAdressXuqiu = null;
    target.llIndustryNameXuqiu = null;
    target.llHeadXuqiu = null;
    target.tvShopName = null;
    target.rattingSyNear = null;
    target.tvPinglunCount = null;
    target.tvSellCount = null;
    target.ivShopPhoto = null;
    target.tvShopAdress = null;
    target.tvDistance = null;
    target.ivPlayPhone = null;
    target.llHeadBuy = null;
    target.ivHeadImgJingjia = null;
    target.tvNameJingjia = null;
    target.tvTimeJignjia = null;
    target.tvPriceJingjia = null;
    target.tvContentJingjia = null;
    target.llJignjia = null;
    target.rvOrderDishes = null;
    target.tvBaozhuangFee = null;
    target.llBaozhuangFee = null;
    target.tvPeiSongFee = null;
    target.llPeisongFee = null;
    target.tvGongJi = null;
    target.llGongjiFee = null;
    target.ivOrderStatus = null;
    target.llOrderStatus = null;
    target.tvDingdanhao = null;
    target.tvShoujihao = null;
    target.tvXiadanTime = null;
    target.tvFukuanTime = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.tvQiShouWeiZhi = null;
    target.tvYuDingTime = null;
    target.llYuDingTime = null;
    target.tvZuoWei = null;
    target.llZuoWei = null;

    // Each listener captured the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable and could still call onViewClicked.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvQiShouWeiZhiView.setOnClickListener(null);
    tvQiShouWeiZhiView = null;

    // The phone icon's listener is removed last, apart from the other three; the order of removal
    // does not change the result.
    ivPlayPhoneView.setOnClickListener(null);
    ivPlayPhoneView = null;
  }
}
