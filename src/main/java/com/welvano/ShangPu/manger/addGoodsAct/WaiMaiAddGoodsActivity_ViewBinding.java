/*
 * Binds the add-goods screen's views into the activity's fields and wires its click handling. The
 * constructor looks up each required view by ID under the given root, casts it to the field's type
 * and assigns it to the target. The photo view, the two discount radio buttons and the commit
 * button also get a debouncing click listener that forwards the clicked view to the target's
 * onViewClicked. unbind reverses this: it clears every field and listener, and it can run only
 * once.
 */
package com.welvano.ShangPu.manger.addGoodsAct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class WaiMaiAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then doubles as the "already unbound" marker.
     */
    private WaiMaiAddGoodsActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields first and still needs
     * these four views to detach their click listeners.
     */
    private View view7f09029e;
    private View view7f0900b8;
    private View view7f0900ca;
    private View view7f0900ba;

    public WaiMaiAddGoodsActivity_ViewBinding(WaiMaiAddGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view, or each required lookup will fail.
        this(target, target.getWindow().getDecorView());
    }

    public WaiMaiAddGoodsActivity_ViewBinding(final WaiMaiAddGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'etGoodsName'", EditText.class);
        target.etGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_goodsRemark, "field 'etGoodsRemark'", EditText.class);
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goodsPrice, "field 'etGoodsPrice'", EditText.class);
        target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goodsCount, "field 'etGoodsCount'", EditText.class);
        // The description string is only used in the exception text if the view is absent or of
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_goodsPhoto, "field 'ivGoodsPhoto' and method 'onViewClicked'");
        target.ivGoodsPhoto = Utils.castView(view, R.id.iv_goodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
        view7f09029e = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, so onViewClicked must tell them
                // apart by the view's ID.
                target.onViewClicked(p0);
            }
        });
        target.etBaozhuang = Utils.findRequiredViewAsType(source, R.id.et_baozhuang, "field 'etBaozhuang'", EditText.class);
        target.llPackageFee = Utils.findRequiredViewAsType(source, R.id.ll_packageFee, "field 'llPackageFee'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnHaveZheKou, "field 'btnHaveZheKou' and method 'onViewClicked'");
        target.btnHaveZheKou = Utils.castView(view, R.id.btnHaveZheKou, "field 'btnHaveZheKou'", RadioButton.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGoodsPriceOld = Utils.findRequiredViewAsType(source, R.id.et_goodsPriceOld, "field 'etGoodsPriceOld'", EditText.class);
        target.rlGoodsPriceOld = Utils.findRequiredViewAsType(source, R.id.rl_goodsPriceOld, "field 'rlGoodsPriceOld'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNoZheKou, "field 'btnNoZheKou' and method 'onViewClicked'");
        target.btnNoZheKou = Utils.castView(view, R.id.btnNoZheKou, "field 'btnNoZheKou'", RadioButton.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaiMaiAddGoodsActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGoodsName = null;
        target.etGoodsRemark = null;
        target.etGoodsPrice = null;
        target.etGoodsCount = null;
        target.ivGoodsPhoto = null;
        target.etBaozhuang = null;
        target.llPackageFee = null;
        target.btnHaveZheKou = null;
        target.etGoodsPriceOld = null;
        target.rlGoodsPriceOld = null;
        target.btnCommit = null;
        target.btnNoZheKou = null;

        // Removing the listeners drops the anonymous classes' hold on the target, so a view that
        // outlives the activity does not keep it reachable.
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
    }
}
