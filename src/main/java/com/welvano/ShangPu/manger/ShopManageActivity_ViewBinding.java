/*
 * Connects ShopManageActivity's annotated fields and its click handler to the views of a layout.
 * Each view is looked up by id under a root view and cast to the field's type; the root defaults
 * to the window's decor view. The eight clickable views pass their clicks through debouncing
 * listeners to onViewClicked, and this class keeps a reference to each one. unbind uses those
 * references to detach the listeners, then clears the activity's fields. It can run only once and
 * throws on a second call.
 */
package com.welvano.ShangPu.manger;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  /**
   * These references exist only so unbind can detach the listeners. qiehuan and tv_shangPinGuanLi
   * have no field in the activity, so these are the only references to them.
   */
  private View tvJieDanView;
  private View tvYanQuanView;
  private View rbtDaiPeiSongView;
  private View rbtPeiSongZhongView;
  private View rbtTuiKuanZhongView;
  private View rbtQuanBuView;
  private View qiehuanView;
  private View shangPinGuanLiView;

  /**
   * Uses the decor view as the root, so it must be called after setContentView has installed the
   * layout.
   */
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming this field if the id is missing or the
    // view has another type. The quoted text is used only in that message.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tvNum'", TextView.class);
    target.tvJinRiDingDan = Utils.findRequiredViewAsType(source, R.id.tv_jinRiDingDan, "field 'tvJinRiDingDan'", TextView.class);
    target.tvJinRiShouRu = Utils.findRequiredViewAsType(source, R.id.tv_jinRiShouRu, "field 'tvJinRiShouRu'", TextView.class);
    // A view that is both a field and a click source is looked up once, then cast. The field and
    // the listener therefore refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_jieDan, "field 'tvJieDan' and method 'onViewClicked'");
    target.tvJieDan = Utils.castView(view, R.id.tv_jieDan, "field 'tvJieDan'", TextView.class);
    tvJieDanView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanQuan, "field 'tvYanQuan' and method 'onViewClicked'");
    target.tvYanQuan = Utils.castView(view, R.id.tv_yanQuan, "field 'tvYanQuan'", TextView.class);
    tvYanQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_daiPeiSong, "field 'rbtDaiPeiSong' and method 'onViewClicked'");
    target.rbtDaiPeiSong = Utils.castView(view, R.id.rbt_daiPeiSong, "field 'rbtDaiPeiSong'", RadioButton.class);
    rbtDaiPeiSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_peiSongZhong, "field 'rbtPeiSongZhong' and method 'onViewClicked'");
    target.rbtPeiSongZhong = Utils.castView(view, R.id.rbt_peiSongZhong, "field 'rbtPeiSongZhong'", RadioButton.class);
    rbtPeiSongZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_tuiKuanZhong, "field 'rbtTuiKuanZhong' and method 'onViewClicked'");
    target.rbtTuiKuanZhong = Utils.castView(view, R.id.rbt_tuiKuanZhong, "field 'rbtTuiKuanZhong'", RadioButton.class);
    rbtTuiKuanZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_quanBu, "field 'rbtQuanBu' and method 'onViewClicked'");
    target.rbtQuanBu = Utils.castView(view, R.id.rbt_quanBu, "field 'rbtQuanBu'", RadioButton.class);
    rbtQuanBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDianPuShuJu = Utils.findRequiredViewAsType(source, R.id.rl_dianPuShuJu, "field 'rlDianPuShuJu'", NoScrollRecyclerView.class);
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", NoScrollRecyclerView.class);
    // Only the click handler is bound here; the activity has no field for this view, so it is
    // found without a cast.
    view = Utils.findRequiredView(source, R.id.qiehuan, "method 'onViewClicked'");
    qiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangPinGuanLi, "method 'onViewClicked'");
    shangPinGuanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopManageActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind that fails partway still counts as
    // done.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object stays alive.
    target.tvShopName = null;
    target.tvNum = null;
    target.tvJinRiDingDan = null;
    target.tvJinRiShouRu = null;
    target.tvJieDan = null;
    target.tvYanQuan = null;
    target.rbtDaiPeiSong = null;
    target.rbtPeiSongZhong = null;
    target.rbtTuiKuanZhong = null;
    target.rbtQuanBu = null;
    target.rlDianPuShuJu = null;
    target.SmartRefreshLayout = null;
    target.rvMenu = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it
    // in memory.
    tvJieDanView.setOnClickListener(null);
    tvJieDanView = null;
    tvYanQuanView.setOnClickListener(null);
    tvYanQuanView = null;
    rbtDaiPeiSongView.setOnClickListener(null);
    rbtDaiPeiSongView = null;
    rbtPeiSongZhongView.setOnClickListener(null);
    rbtPeiSongZhongView = null;
    rbtTuiKuanZhongView.setOnClickListener(null);
    rbtTuiKuanZhongView = null;
    rbtQuanBuView.setOnClickListener(null);
    rbtQuanBuView = null;
    qiehuanView.setOnClickListener(null);
    qiehuanView = null;
    shangPinGuanLiView.setOnClickListener(null);
    shangPinGuanLiView = null;
  }
}
