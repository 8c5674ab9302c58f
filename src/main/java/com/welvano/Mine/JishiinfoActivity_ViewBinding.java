/*
 * Binds twenty views of JishiinfoActivity's layout to the activity's fields and wires seven
 * clickable views to one onViewClicked method, which has to tell them apart by the view it
 * receives. Lookups run in the order written and throw on the first missing or wrongly typed view,
 * so fields assigned before that point stay set. unbind nulls every field, then detaches every
 * listener, and throws if called a second time.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;
import com.welvano.View.WrapContentHeightViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JishiinfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first thing in unbind, so a repeated call finds null and throws instead of touching the
   * views again.
   */
  private JishiinfoActivity target;

  /**
   * One binding-owned reference per clickable view, used by unbind to remove each listener.
   */
  private View ivJishiavatarClickable;
  private View ivScClickable;
  private View btnTalkClickable;
  private View btnCommitClickable;
  private View ivRightShareClickable;
  private View jsPingjClickable;
  /**
   * The icon_zizhi view has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View iconZizhiClickable;

  /**
   * Uses the window's decor view as the search root for all lookups.
   */
  public JishiinfoActivity_ViewBinding(JishiinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JishiinfoActivity_ViewBinding(JishiinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; a view of another class
    // throws IllegalStateException here rather than a ClassCastException later.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The field is typed WrapContentHeightViewPager, so the layout must use that class at this id;
    // a plain ViewPager would fail the type check.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", WrapContentHeightViewPager.class);
    // When a view needs both a field and a listener, it is found once with findRequiredView and
    // then cast, so the same instance gets both.
    view = Utils.findRequiredView(source, R.id.iv_jishi_avatar, "field 'ivJishiavatar' and method 'onViewClicked'");
    target.ivJishiavatar = Utils.castView(view, R.id.iv_jishi_avatar, "field 'ivJishiavatar'", RoundedImageView.class);
    ivJishiavatarClickable = view;
    // The listener calls onViewClicked on the constructor's target parameter, not on this.target,
    // so the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJishiname = Utils.findRequiredViewAsType(source, R.id.tv_jishi_name, "field 'tvJishiname'", TextView.class);
    target.ivJishisex = Utils.findRequiredViewAsType(source, R.id.iv_jishi_sex, "field 'ivJishisex'", ImageView.class);
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'tvYuyueTime'", TextView.class);
    target.rattingSyNear = Utils.findRequiredViewAsType(source, R.id.ratting_sy_near, "field 'rattingSyNear'", MaterialRatingBar.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvRiderdesc = Utils.findRequiredViewAsType(source, R.id.rider_desc, "field 'tvRiderdesc'", TextView.class);
    // btnYuyue is bound as a TextView and receives no listener from this binding.
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvPingjiaCounts = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_counts, "field 'tvPingjiaCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.btn_talk, "field 'btnTalk'", Button.class);
    btnTalkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // riderTag is a second GridView, separate from gridView above, so each needs its own adapter.
    target.riderTag = Utils.findRequiredViewAsType(source, R.id.rider_tag, "field 'riderTag'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_share, "field 'ivRightShare' and method 'onViewClicked'");
    target.ivRightShare = Utils.castView(view, R.id.iv_right_share, "field 'ivRightShare'", ImageView.class);
    ivRightShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountSel = Utils.findRequiredViewAsType(source, R.id.tv_count_sel, "field 'tvCountSel'", TextView.class);
    // The id ll_jishi_list is stored in the field jsPingj; the names differ, so trace this view by
    // its id.
    view = Utils.findRequiredView(source, R.id.ll_jishi_list, "field 'jsPingj' and method 'onViewClicked'");
    target.jsPingj = Utils.castView(view, R.id.ll_jishi_list, "field 'jsPingj'", LinearLayout.class);
    jsPingjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.icon_zizhi, "method 'onViewClicked'");
    iconZizhiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JishiinfoActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference listener references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on.
    target.tabs = null;
    target.container = null;
    target.ivJishiavatar = null;
    target.tvJishiname = null;
    target.ivJishisex = null;
    target.tvYuyueTime = null;
    target.rattingSyNear = null;
    target.tvSales = null;
    target.tvRiderdesc = null;
    target.btnYuyue = null;
    target.gridView = null;
    target.tvPingjiaCounts = null;
    target.ivSc = null;
    target.btnTalk = null;
    target.btnCommit = null;
    target.tvDistance = null;
    target.riderTag = null;
    target.ivRightShare = null;
    target.tvCountSel = null;
    target.jsPingj = null;

    // Each view holds a listener that captured the activity, so removing it breaks that reference.
    ivJishiavatarClickable.setOnClickListener(null);
    ivJishiavatarClickable = null;
    ivScClickable.setOnClickListener(null);
    ivScClickable = null;
    btnTalkClickable.setOnClickListener(null);
    btnTalkClickable = null;
    btnCommitClickable.setOnClickListener(null);
    btnCommitClickable = null;
    ivRightShareClickable.setOnClickListener(null);
    ivRightShareClickable = null;
    jsPingjClickable.setOnClickListener(null);
    jsPingjClickable = null;
    iconZizhiClickable.setOnClickListener(null);
    iconZizhiClickable = null;
  }
}
