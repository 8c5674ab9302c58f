/*
 * Binds SelectGoodsGroupActivity's rlGoodsGroup field to the view with id rl_goodsGroup. Unbind
 * clears that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.welvano.ShangPu.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class SelectGoodsGroupActivity_ViewBinding implements Unbinder {
    private SelectGoodsGroupActivity target;

    public SelectGoodsGroupActivity_ViewBinding(SelectGoodsGroupActivity target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectGoodsGroupActivity_ViewBinding(SelectGoodsGroupActivity target, View source) {
        this.target = target;

        target.rlGoodsGroup = Utils.findRequiredViewAsType(source, R.id.rl_goodsGroup, "field 'rlGoodsGroup'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectGoodsGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoodsGroup = null;
    }
}
