/*
 * Connects the views of the Order_ShenQingTuiKuan_Activity layout to that activity's fields and
 * wires its submit button, then undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor looks up each id under
 * source, casts the view to the field's type and assigns it to target. unbind may run once. After
 * it, every bound field of target is null and the submit button no longer holds a listener that
 * points back at the activity.
 */
package com.welvano.Order.tuikuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class Order_ShenQingTuiKuan_Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private Order_ShenQingTuiKuan_Activity target;

  /**
   * Held apart from target.btnSubmit so unbind can still detach the click listener after that
   * field has been set to null.
   */
  private View btnSubmitView;

  @UiThread
  public Order_ShenQingTuiKuan_Activity_ViewBinding(Order_ShenQingTuiKuan_Activity target) {
    // The decor view contains the activity's content view, so this must run after setContentView
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_ShenQingTuiKuan_Activity_ViewBinding(final Order_ShenQingTuiKuan_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when the id is
    // absent or the view has a different type. The layout must therefore contain every id bound
    // here.
    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.rbt_all, "field 'rbtAll'", RadioButton.class);
    target.rbtBufen = Utils.findRequiredViewAsType(source, R.id.rbt_bufen, "field 'rbtBufen'", RadioButton.class);
    target.etTuikuanFee = Utils.findRequiredViewAsType(source, R.id.et_tuikuanFee, "field 'etTuikuanFee'", EditText.class);
    target.llTuikuanType = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanType, "field 'llTuikuanType'", LinearLayout.class);
    target.tvTuikuanGoods = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanGoods, "field 'tvTuikuanGoods'", TextView.class);
    target.spYuanyin = Utils.findRequiredViewAsType(source, R.id.sp_yuanyin, "field 'spYuanyin'", Spinner.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.ivHeadImgDianpu = Utils.findRequiredViewAsType(source, R.id.iv_head_img_dianpu, "field 'ivHeadImgDianpu'", ImageView.class);
    target.tvNameDianpu = Utils.findRequiredViewAsType(source, R.id.tv_name_dianpu, "field 'tvNameDianpu'", TextView.class);
    target.llDianPu = Utils.findRequiredViewAsType(source, R.id.ll_DianPu, "field 'llDianPu'", LinearLayout.class);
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
    // The button is fetched as a plain View first because the same view backs both the field and
    // the click listener. The description names both so that a lookup failure reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onViewClicked, so the activity must declare that
        // method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_ShenQingTuiKuan_Activity target = this.target;
    // A second call fails loudly here instead of trying to clear fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind trips the check above.
    this.target = null;

    target.rbtAll = null;
    target.rbtBufen = null;
    target.etTuikuanFee = null;
    target.llTuikuanType = null;
    target.tvTuikuanGoods = null;
    target.spYuanyin = null;
    target.etContent = null;
    target.rvPicture = null;
    target.tvLable = null;
    target.ivHeadImgDianpu = null;
    target.tvNameDianpu = null;
    target.llDianPu = null;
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
    target.btnSubmit = null;

    // Removes the anonymous listener, which captures target, so the button view no longer keeps
    // the activity reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
