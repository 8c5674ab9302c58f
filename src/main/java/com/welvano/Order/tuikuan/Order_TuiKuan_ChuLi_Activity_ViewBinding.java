/*
 * Binds the views of Order_TuiKuan_ChuLi_Activity's layout into that activity's fields, and sends
 * clicks on four of them to the activity's onViewClicked. The constructor finds each required view
 * under the given root and casts it to the field's widget type. For the clickable views it also
 * keeps the View in this object, so that unbind can later detach the listener. unbind clears the
 * activity's fields and the four listeners exactly once; a second call throws.
 */
package com.welvano.Order.tuikuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

/**
 * Holds the target from binding until unbind; a null target marks the bindings as already cleared.
 */
public class Order_TuiKuan_ChuLi_Activity_ViewBinding implements Unbinder {
  private Order_TuiKuan_ChuLi_Activity target;

  /**
   * These four views are kept only so that unbind can remove the click listeners set on them; the
   * activity's own fields for them are nulled separately.
   */
  private View rbtAllView;
  private View rbtBufenView;
  private View btnCancleView;
  private View btnSubmitView;

  /**
   * Convenience form for an Activity: the window's decor view is the search root, so every id must
   * already be in the content view set before this runs.
   */
  public Order_TuiKuan_ChuLi_Activity_ViewBinding(Order_TuiKuan_ChuLi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the expected class;
   * the quoted text is what that error reports. Binding therefore fails at the first missing view
   * instead of leaving a null field behind.
   */
  public Order_TuiKuan_ChuLi_Activity_ViewBinding(final Order_TuiKuan_ChuLi_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbt_all, "field 'rbtAll' and method 'onViewClicked'");
    target.rbtAll = Utils.castView(view, R.id.rbt_all, "field 'rbtAll'", RadioButton.class);
    rbtAllView = view;
    // All four listeners forward to the same onViewClicked with the clicked view, so the activity
    // has to tell them apart by the view's id. DebouncingOnClickListener suppresses rapid repeat
    // clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_bufen, "field 'rbtBufen' and method 'onViewClicked'");
    target.rbtBufen = Utils.castView(view, R.id.rbt_bufen, "field 'rbtBufen'", RadioButton.class);
    rbtBufenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.etTuikuanFee = Utils.findRequiredViewAsType(source, R.id.et_tuikuanFee, "field 'etTuikuanFee'", EditText.class);
    target.llTuikuanType = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanType, "field 'llTuikuanType'", LinearLayout.class);
    target.tvTuikuanGoods = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanGoods, "field 'tvTuikuanGoods'", TextView.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.tvYuanyin2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin2, "field 'tvYuanyin2'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_Image, "field 'rvImage'", RecyclerView.class);
    target.ivHeadImgXuqiu = Utils.findRequiredViewAsType(source, R.id.iv_head_img_xuqiu, "field 'ivHeadImgXuqiu'", ImageView.class);
    target.tvNameXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_name_xuqiu, "field 'tvNameXuqiu'", TextView.class);
    target.tvTimeXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_time_xuqiu, "field 'tvTimeXuqiu'", TextView.class);
    target.tvPriceXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_price_xuqiu, "field 'tvPriceXuqiu'", TextView.class);
    target.tvContentXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_content_xuqiu, "field 'tvContentXuqiu'", TextView.class);
    target.llXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_xuqiu, "field 'llXuqiu'", LinearLayout.class);
    target.rvOrderDetailDianpu = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_dianpu, "field 'rvOrderDetailDianpu'", RecyclerView.class);
    target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
    target.llPeisongFee = Utils.findRequiredViewAsType(source, R.id.ll_peisongFee, "field 'llPeisongFee'", LinearLayout.class);
    target.tvTuihuanFee = Utils.findRequiredViewAsType(source, R.id.tv_tuihuanFee, "field 'tvTuihuanFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A second
    // unbind then sees null and throws IllegalStateException instead of clearing fields twice.
    Order_TuiKuan_ChuLi_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtAll = null;
    target.rbtBufen = null;
    target.etTuikuanFee = null;
    target.llTuikuanType = null;
    target.tvTuikuanGoods = null;
    target.tvYuanyin = null;
    target.tvYuanyin2 = null;
    target.rvImage = null;
    target.ivHeadImgXuqiu = null;
    target.tvNameXuqiu = null;
    target.tvTimeXuqiu = null;
    target.tvPriceXuqiu = null;
    target.tvContentXuqiu = null;
    target.llXuqiu = null;
    target.rvOrderDetailDianpu = null;
    target.tvPeiSongFee = null;
    target.llPeisongFee = null;
    target.tvTuihuanFee = null;
    target.btnCancle = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the final target.
    // Views that outlive the activity then no longer keep it reachable.
    rbtAllView.setOnClickListener(null);
    rbtAllView = null;
    rbtBufenView.setOnClickListener(null);
    rbtBufenView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
