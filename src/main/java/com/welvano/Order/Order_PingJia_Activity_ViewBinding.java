/*
 * Connects each view field of the rating activity to its view by id inside a root view, and wires
 * the submit button to onViewClicked. Every lookup is required: a missing view or a view of the
 * wrong type fails with a message naming the field. unbind clears all fields and the button's
 * listener so the activity's views can be released.
 */
package com.welvano.Order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class Order_PingJia_Activity_ViewBinding implements Unbinder {
  private Order_PingJia_Activity target;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public Order_PingJia_Activity_ViewBinding(Order_PingJia_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Order_PingJia_Activity_ViewBinding(final Order_PingJia_Activity target, View source) {
    this.target = target;

    View view;
    target.ivHeadQishou = Utils.findRequiredViewAsType(source, R.id.iv_head_qishou, "field 'ivHeadQishou'", ImageView.class);
    target.tvNameQishou = Utils.findRequiredViewAsType(source, R.id.tv_name_qishou, "field 'tvNameQishou'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendTime, "field 'tvSendTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rattingSyNear = Utils.findRequiredViewAsType(source, R.id.ratting_sy_near, "field 'rattingSyNear'", MaterialRatingBar.class);
    target.rvQishou = Utils.findRequiredViewAsType(source, R.id.rv_qishou, "field 'rvQishou'", RecyclerView.class);
    target.llQiShou = Utils.findRequiredViewAsType(source, R.id.ll_QiShou, "field 'llQiShou'", LinearLayout.class);
    // The submit view is kept in its own field so unbind can remove its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.jishiComment = Utils.findRequiredViewAsType(source, R.id.jishi_comment, "field 'jishiComment'", EditText.class);
    target.jishiNiming = Utils.findRequiredViewAsType(source, R.id.jishi_niming, "field 'jishiNiming'", CheckBox.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    target.llNickCharge = Utils.findRequiredViewAsType(source, R.id.ll_nick_charge, "field 'llNickCharge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Order_PingJia_Activity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadQishou = null;
    target.tvNameQishou = null;
    target.tvSendTime = null;
    target.tvDesc = null;
    target.rattingSyNear = null;
    target.rvQishou = null;
    target.llQiShou = null;
    target.btnSubmit = null;
    target.jishiComment = null;
    target.jishiNiming = null;
    target.llSub = null;
    target.llNickCharge = null;

    // Removing the listener drops its reference to the activity along with the view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
