/*
 * Fills FCFromListActivity's five annotated view fields from a root view and nulls them again on
 * unbind. ButterKnife.bind(this) in the activity finds this class by its name, and the activity's
 * onDestroy calls unbind.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FCFromListActivity_ViewBinding implements Unbinder {
    private FCFromListActivity target;

    /**
     * Uses the window's decor view as root, so the activity's content view must already be set.
     */
    public FCFromListActivity_ViewBinding(FCFromListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FCFromListActivity_ViewBinding(FCFromListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the stated
        // class; the quoted field text names the field in that message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        FCFromListActivity target = this.target;
        // Unbinding twice throws, so unbind must run once per bind; clearing target first also
        // drops this object's reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.tabLayout = null;
    }
}
