/*
 * Connects an Order_need_Details_Activity to its layout. The constructor looks up each required
 * view under a root view, casts it to the field's type and stores it in the activity. It also
 * sends clicks on two of those views to the activity's onViewClicked. The binding keeps the target
 * and both clickable views so that unbind can later null every field and detach both listeners.
 * Call unbind at most once, after the activity stops using these views; a second call throws
 * IllegalStateException.
 */
package com.welvano.Order.sell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Order_need_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and a null value marks the binding
   * as already released.
   */
  private Order_need_Details_Activity target;

  /**
   * Held here because unbind nulls target.tvQiShouWeiZhi before removing listeners, so this is the
   * only reference left for detaching its click listener.
   */
  private View tvQiShouWeiZhiView;

  private View btnSubmitView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view;
   * otherwise the first lookup fails.
   */
  public Order_need_Details_Activity_ViewBinding(Order_need_Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first id missing under source throws an
   * IllegalStateException whose message names the field, so the binding is never created and the
   * fields after that point stay unset.
   */
  public Order_need_Details_Activity_ViewBinding(final Order_need_Details_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, so a view of a different class throws
    // instead of storing a mistyped reference.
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
    target.ivHeadImgJingjia = Utils.findRequiredViewAsType(source, R.id.iv_head_img_jingjia, "field 'ivHeadImgJingjia'", ImageView.class);
    target.tvNameJingjia = Utils.findRequiredViewAsType(source, R.id.tv_name_jingjia, "field 'tvNameJingjia'", TextView.class);
    target.tvTimeJignjia = Utils.findRequiredViewAsType(source, R.id.tv_time_jignjia, "field 'tvTimeJignjia'", TextView.class);
    target.tvPriceJingjia = Utils.findRequiredViewAsType(source, R.id.tv_price_jingjia, "field 'tvPriceJingjia'", TextView.class);
    target.tvContentJingjia = Utils.findRequiredViewAsType(source, R.id.tv_content_jingjia, "field 'tvContentJingjia'", TextView.class);
    // llJignjia is cast to RelativeLayout, while the other ll fields are LinearLayout or
    // AutoLinearLayout, so the layout must declare that view as a RelativeLayout for the cast to
    // pass.
    target.llJignjia = Utils.findRequiredViewAsType(source, R.id.ll_jignjia, "field 'llJignjia'", RelativeLayout.class);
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
    target.tvFukuanAddress = Utils.findRequiredViewAsType(source, R.id.tv_fukuanAddress, "field 'tvFukuanAddress'", TextView.class);
    // Clickable views are fetched as plain Views first, so one reference can be cast into the
    // field and also given a listener. The message names both field and method, so a missing id
    // reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi' and method 'onViewClicked'");
    target.tvQiShouWeiZhi = Utils.castView(view, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi'", TextView.class);
    tvQiShouWeiZhiView = view;
    // Both listeners call the same onViewClicked, which must tell tv_QiShouWeiZhi and btn_submit
    // apart by the id of the view it receives. DebouncingOnClickListener drops a click that
    // arrives while an earlier one is still pending, so a fast double tap reaches onViewClicked
    // once.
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
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvPickupcode = Utils.findRequiredViewAsType(source, R.id.tv_pickupcode, "field 'tvPickupcode'", TextView.class);
    target.llPickupcode = Utils.findRequiredViewAsType(source, R.id.ll_pickupcode, "field 'llPickupcode'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    Order_need_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree; the activity must not
    // read these fields after unbind.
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
    target.ivHeadImgJingjia = null;
    target.tvNameJingjia = null;
    target.tvTimeJignjia = null;
    target.tvPriceJingjia = null;
    target.tvContentJingjia = null;
    target.llJignjia = null;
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
    target.tvFukuanAddress = null;
    target.tvQiShouWeiZhi = null;
    target.btnSubmit = null;
    target.llBtn = null;
    target.tvPickupcode = null;
    target.llPickupcode = null;

    // The saved views are used because the matching activity fields were just nulled. Removing the
    // listeners stops clicks from reaching onViewClicked after unbind.
    tvQiShouWeiZhiView.setOnClickListener(null);
    tvQiShouWeiZhiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
