/*
 * Binds SubmitOrder_XiuXianActivity's list, time text, total text and submit button by id and
 * routes clicks on the time text and the button to the activity's onViewClicked(View). The
 * constructor does all lookups and wiring, and unbind() undoes them once; a second unbind()
 * throws. Every lookup is required, so a missing id or a wrong widget type fails at construction.
 */
package com.welvano.ShangPu.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class SubmitOrder_XiuXianActivity_ViewBinding implements Unbinder {
    private SubmitOrder_XiuXianActivity target;

    /**
     * Kept so unbind() can detach the two listeners after the activity's fields are nulled.
     */
    private View viewTvTime, viewBtnSubmit;

    public SubmitOrder_XiuXianActivity_ViewBinding(
            SubmitOrder_XiuXianActivity target) {
        this(target, target.getWindow()
                                           .getDecorView());
    }

    public SubmitOrder_XiuXianActivity_ViewBinding(
            final SubmitOrder_XiuXianActivity target, View source) {
        this.target = target;

        View view;
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTvTime = view;
        // The time text and the submit button share onViewClicked(v), so the handler has to switch
        // on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes any repeated unbind() fail at the null check.
        SubmitOrder_XiuXianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.tvTime = null;
        target.tvTotal = null;
        target.btnSubmit = null;

        // Removes the listeners, which capture the activity, so the views stop referencing it.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
