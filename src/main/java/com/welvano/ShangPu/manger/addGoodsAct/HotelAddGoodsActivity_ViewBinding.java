/*
 * Wires HotelAddGoodsActivity's annotated fields to views found by id and routes clicks on the
 * photo, both discount buttons and the commit button to onViewClicked. The constructor does every
 * lookup up front and keeps the four clickable views in fields, so unbind can detach their
 * listeners after clearing the target's references; unbind may run once per binding.
 */
package com.welvano.ShangPu.manger.addGoodsAct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class HotelAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that is already released.
     */
    private HotelAddGoodsActivity target;

    /**
     * The four clickable views, kept only so unbind can detach their listeners.
     */
    private View view7f09029e;
    private View view7f0900b8;
    private View view7f0900ba;
    private View view7f0900ca;

    /**
     * Binds against the activity's decor view, so any id in its window is found; the content view
     * must already be set, as onCreate does before binding.
     */
    public HotelAddGoodsActivity_ViewBinding(HotelAddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotelAddGoodsActivity_ViewBinding(final HotelAddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from source or the view has another
        // type, naming the field in the message.
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'etGoodsName'", EditText.class);
        target.etGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_goodsRemark, "field 'etGoodsRemark'", EditText.class);
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goodsPrice, "field 'etGoodsPrice'", EditText.class);
        target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goodsCount, "field 'etGoodsCount'", EditText.class);
        // The photo view needs both a field and a click hookup, so it is found untyped first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_goodsPhoto, "field 'ivGoodsPhoto' and method 'onViewClicked'");
        target.ivGoodsPhoto = Utils.castView(view, R.id.iv_goodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
        view7f09029e = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radioGroup1'", RadioGroup.class);
        target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radio_group2, "field 'radioGroup2'", RadioGroup.class);
        target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.radio_group3, "field 'radioGroup3'", RadioGroup.class);
        target.etRoomSize = Utils.findRequiredViewAsType(source, R.id.et_room_size, "field 'etRoomSize'", EditText.class);
        target.etGoodsPriceOld = Utils.findRequiredViewAsType(source, R.id.et_goodsPriceOld, "field 'etGoodsPriceOld'", EditText.class);
        target.rlGoodsPriceOld = Utils.findRequiredViewAsType(source, R.id.rl_goodsPriceOld, "field 'rlGoodsPriceOld'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnHaveZheKou, "field 'btnHaveZheKou' and method 'onViewClicked'");
        target.btnHaveZheKou = Utils.castView(view, R.id.btnHaveZheKou, "field 'btnHaveZheKou'", RadioButton.class);
        view7f0900b8 = view;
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
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotelAddGoodsActivity target = this.target;
        // A second unbind throws here rather than failing later on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGoodsName = null;
        target.etGoodsRemark = null;
        target.etGoodsPrice = null;
        target.etGoodsCount = null;
        target.ivGoodsPhoto = null;
        target.radioGroup1 = null;
        target.radioGroup2 = null;
        target.radioGroup3 = null;
        target.etRoomSize = null;
        target.etGoodsPriceOld = null;
        target.rlGoodsPriceOld = null;
        target.btnHaveZheKou = null;
        target.btnNoZheKou = null;
        target.btnCommit = null;

        // Listeners are removed before the view fields are dropped, so the views no longer hold
        // callbacks into the released activity.
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
    }
}
