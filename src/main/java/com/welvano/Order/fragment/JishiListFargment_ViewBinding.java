/*
 * Binds the five view fields of JishiListFargment from the inflated layout by id and clears them
 * again on unbind. Utils.findRequiredViewAsType fails when a view is missing or of another type,
 * so the layout must hold all five ids.
 */
package com.welvano.Order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JishiListFargment_ViewBinding implements Unbinder {
    private JishiListFargment target;

    public JishiListFargment_ViewBinding(JishiListFargment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoJishi = Utils.findRequiredViewAsType(source, R.id.ll_no_jishi, "field 'llNoJishi'", LinearLayout.class);
        target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPermission'", LinearLayout.class);
        target.btnPermission = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'btnPermission'", Button.class);
    }

    @Override
    public void unbind() {
        JishiListFargment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the fragment must not touch the views again.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoJishi = null;
        target.llNoPermission = null;
        target.btnPermission = null;
    }
}
