/*
 * Binds the views of CertificateShowActivity into its fields and sends clicks on its two image
 * views to the activity's onViewClicked. The constructor looks up each view by id under the given
 * root. A missing view, or one of the wrong type, makes the lookup throw. It keeps the two
 * clickable views so that unbind can detach their listeners. Each binding can be unbound once, and
 * a second unbind throws.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CertificateShowActivity_ViewBinding implements Unbinder {
  private CertificateShowActivity target;

  private View ivImage1View;
  private View ivImage2View;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must
   * already be set or the required lookups fail.
   */
  public CertificateShowActivity_ViewBinding(CertificateShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateShowActivity_ViewBinding(final CertificateShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image_1, "field 'ivImage1'", RoundedImageView.class);
    ivImage1View = view;
    // Both images share one activity handler, which tells them apart by the view passed in. The
    // debouncing listener filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'llZs'", LinearLayout.class);
    target.crTitle = Utils.findRequiredViewAsType(source, R.id.cr_title, "field 'crTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image_2, "field 'ivImage2'", RoundedImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificateShowActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage1 = null;
    target.llZs = null;
    target.crTitle = null;
    target.ivImage2 = null;
    target.llYyzz = null;

    // Removing the listeners drops the anonymous classes' reference back to the activity.
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
  }
}
