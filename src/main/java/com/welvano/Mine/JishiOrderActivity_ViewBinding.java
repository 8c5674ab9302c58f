/*
 * Binds the order activity's title-bar views by id and wires the service icon to the activity's
 * click handler. unbind clears both fields and the listener, and it may be called only once.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class JishiOrderActivity_ViewBinding implements Unbinder {
    private JishiOrderActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the service icon.
     */
    private View view2131297021;

    public JishiOrderActivity_ViewBinding(JishiOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JishiOrderActivity_ViewBinding(final JishiOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Looked up as a plain view first because it also gets a listener; then it is cast to
        // ImageView for the field.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", ImageView.class);
        view2131297021 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JishiOrderActivity target = this.target;
        // A second unbind throws here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.tvKefu = null;

        // Detaching the listener ends the view's reference to the activity through the anonymous
        // listener.
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
