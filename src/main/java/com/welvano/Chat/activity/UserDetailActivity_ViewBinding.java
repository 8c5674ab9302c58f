/*
 * Connects each view field of UserDetailActivity to its view by id. When only the activity is
 * given, the views are searched in its decor view. The six views that take clicks get debounced
 * listeners, which forward to the activity's onViewClicked and are kept in fields here. unbind
 * clears the activity's view fields and detaches those listeners, and it may be called only once.
 */
package com.welvano.Chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null makes a second unbind throw.
   */
  private UserDetailActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View ivBackView;
  private View ivUserSettingView;
  private View tvHisCompanyView;
  private View tvHisCircleView;
  private View tvLiaotianView;
  private View tvTianjiaView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Activity form that searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing or the view has another type. The
    // click goes through a debouncing listener that drops further clicks until the main thread has
    // handled the current one.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_setting, "field 'ivUserSetting' and method 'onViewClicked'");
    target.ivUserSetting = Utils.castView(view, R.id.iv_user_setting, "field 'ivUserSetting'", ImageView.class);
    ivUserSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up, cast and stored in the activity's fields.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMark = Utils.findRequiredViewAsType(source, R.id.tv_user_mark, "field 'tvUserMark'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_his_company, "field 'tvHisCompany' and method 'onViewClicked'");
    target.tvHisCompany = Utils.castView(view, R.id.tv_his_company, "field 'tvHisCompany'", TextView.class);
    tvHisCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rattingSyNear = Utils.findRequiredViewAsType(source, R.id.ratting_sy_near, "field 'rattingSyNear'", MaterialRatingBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_his_circle, "field 'tvHisCircle' and method 'onViewClicked'");
    target.tvHisCircle = Utils.castView(view, R.id.tv_his_circle, "field 'tvHisCircle'", TextView.class);
    tvHisCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_liaotian, "field 'tvLiaotian' and method 'onViewClicked'");
    target.tvLiaotian = Utils.castView(view, R.id.tv_liaotian, "field 'tvLiaotian'", TextView.class);
    tvLiaotianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onViewClicked'");
    target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
    tvTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
    target.ivBack111 = Utils.findRequiredViewAsType(source, R.id.iv_back_111, "field 'ivBack111'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity release its view references.
    target.ivBack = null;
    target.ivUserSetting = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserMark = null;
    target.tvUserInfo = null;
    target.recyclerview = null;
    target.tvHisCompany = null;
    target.llCompany = null;
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.rattingSyNear = null;
    target.tvCount = null;
    target.tvAddress = null;
    target.tvHisCircle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvMark = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.tvLookNum = null;
    target.ivLook = null;
    target.tvLiaotian = null;
    target.tvTianjia = null;
    target.llCircle = null;
    target.llSkill = null;
    target.ivSex = null;
    target.smartrefreshLayout = null;
    target.ivBack111 = null;
    target.tvUserId = null;

    // Listeners are detached so the views stop holding the activity through the forwarding
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUserSettingView.setOnClickListener(null);
    ivUserSettingView = null;
    tvHisCompanyView.setOnClickListener(null);
    tvHisCompanyView = null;
    tvHisCircleView.setOnClickListener(null);
    tvHisCircleView = null;
    tvLiaotianView.setOnClickListener(null);
    tvLiaotianView = null;
    tvTianjiaView.setOnClickListener(null);
    tvTianjiaView = null;
  }
}
