/*
 * Fills FCOpenActivity's four annotated view fields from a root view and nulls them on unbind. It
 * pairs with ButterKnife.bind in onCreate and with unbinder.unbind in onDestroy.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class FCOpenActivity_ViewBinding implements Unbinder {
    private FCOpenActivity target;

    public FCOpenActivity_ViewBinding(FCOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FCOpenActivity_ViewBinding(FCOpenActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the given class, so the
        // layout's tv_kefu must be an ImageView.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'ivKefu'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", ImageView.class);
    }

    @Override
    public void unbind() {
        FCOpenActivity target = this.target;
        // A second unbind throws; nulling target first keeps this object from holding on to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivKefu = null;
        target.tvTitle = null;
        target.ivKf = null;
    }
}
