/*
 * Binds each of DailiManage1Activity's annotated fields to its view by id, failing at once if a
 * view is missing or of the wrong type. It also sends clicks on the switch view to onViewClicked;
 * unbind later clears the fields and that listener.
 */
package com.welvano.ShangPu.manger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailiManage1Activity_ViewBinding implements Unbinder {
  private DailiManage1Activity target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view7f0907d5;

  public DailiManage1Activity_ViewBinding(DailiManage1Activity target) {
    // Uses the window's decor view as the search root so ids anywhere in the activity's layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  public DailiManage1Activity_ViewBinding(final DailiManage1Activity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is absent or the view's type does not match.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.ivShezi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezi'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPaihang = Utils.findRequiredViewAsType(source, R.id.tv_paihang, "field 'tvPaihang'", TextView.class);
    target.tvBaojing = Utils.findRequiredViewAsType(source, R.id.tv_baojing, "field 'tvBaojing'", TextView.class);
    // Looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "field 'tvQiehuan' and method 'onViewClicked'");
    target.tvQiehuan = Utils.castView(view, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    view7f0907d5 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJiedanliang = Utils.findRequiredViewAsType(source, R.id.tv_jiedanliang, "field 'tvJiedanliang'", TextView.class);
    target.tvJiazhonglv = Utils.findRequiredViewAsType(source, R.id.tv_jiazhonglv, "field 'tvJiazhonglv'", TextView.class);
    target.tvHaopinglv = Utils.findRequiredViewAsType(source, R.id.tv_haopinglv, "field 'tvHaopinglv'", TextView.class);
    target.tvFensishu = Utils.findRequiredViewAsType(source, R.id.tv_fensishu, "field 'tvFensishu'", TextView.class);
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", NoScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    DailiManage1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.ivShezi = null;
    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvPaihang = null;
    target.tvBaojing = null;
    target.tvQiehuan = null;
    target.tvJiedanliang = null;
    target.tvJiazhonglv = null;
    target.tvHaopinglv = null;
    target.tvFensishu = null;
    target.SmartRefreshLayout = null;
    target.rvMenu = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f0907d5.setOnClickListener(null);
    view7f0907d5 = null;
  }
}
