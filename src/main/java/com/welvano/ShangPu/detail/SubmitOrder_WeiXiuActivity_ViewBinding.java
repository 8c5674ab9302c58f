/*
 * Finds the views of SubmitOrder_WeiXiuActivity's layout by id, assigns them to the activity's
 * fields, and routes clicks from the address row, the address chooser icon and the submit button
 * to the activity's one onViewClicked(View) method. The constructor performs every lookup and
 * listener setup, and unbind() clears those fields and listeners and may be called only once. All
 * lookups are required, so construction fails if any id is absent or holds a different widget
 * type.
 */
package com.welvano.ShangPu.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class SubmitOrder_WeiXiuActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); the null check in unbind() relies on it to reject a second call.
     */
    private SubmitOrder_WeiXiuActivity target;

    /**
     * The three clickable views, kept so their listeners can be removed in unbind().
     */
    private View viewLlAddressClick, viewIvChoseAdress, viewBtnSubmit;

    public SubmitOrder_WeiXiuActivity_ViewBinding(
            SubmitOrder_WeiXiuActivity target) {
        // The decor view covers the whole window content, so the activity's layout must be set
        // before this constructor runs.
        this(target, target.getWindow()
                                           .getDecorView());
    }

    public SubmitOrder_WeiXiuActivity_ViewBinding(
            final SubmitOrder_WeiXiuActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not the stated class,
        // naming the field from the quoted text.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvAddresstype = Utils.findRequiredViewAsType(source, R.id.tv_addresstype, "field 'tvAddresstype'", TextView.class);
        target.tvShouHuoAdress = Utils.findRequiredViewAsType(source, R.id.tv_ShouHuoAdress, "field 'tvShouHuoAdress'", TextView.class);
        target.llAddressAndType = Utils.findRequiredViewAsType(source, R.id.ll_addressAndType, "field 'llAddressAndType'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llNameAndPhone = Utils.findRequiredViewAsType(source, R.id.ll_nameAndPhone, "field 'llNameAndPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_addressClick, "field 'llAddressClick' and method 'onViewClicked'");
        target.llAddressClick = Utils.castView(view, R.id.ll_addressClick, "field 'llAddressClick'", LinearLayout.class);
        viewLlAddressClick = view;
        // Both address views and the submit button call the same onViewClicked(v), so the activity
        // tells them apart by v.getId(). The debouncing listener drops further clicks until the
        // main thread has handled its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chose_adress, "field 'ivChoseAdress' and method 'onViewClicked'");
        target.ivChoseAdress = Utils.castView(view, R.id.iv_chose_adress, "field 'ivChoseAdress'", ImageView.class);
        viewIvChoseAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShouHuoAdress = Utils.findRequiredViewAsType(source, R.id.ll_ShouHuoAdress, "field 'llShouHuoAdress'", LinearLayout.class);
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
        // The goods photo, name and price views come after the submit button, but the order makes
        // no difference because all of them are stored before the constructor returns.
        target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        target.llZhekou = Utils.findRequiredViewAsType(source, R.id.ll_zhekou, "field 'llZhekou'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first so that a repeated call throws at the null check.
        SubmitOrder_WeiXiuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the activity no longer references its views.
        target.llAddress = null;
        target.tvAddresstype = null;
        target.tvShouHuoAdress = null;
        target.llAddressAndType = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llNameAndPhone = null;
        target.llAddressClick = null;
        target.ivChoseAdress = null;
        target.llShouHuoAdress = null;
        target.tvTotal = null;
        target.btnSubmit = null;
        target.ivGoodsPhoto = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvPriceOld = null;
        target.llZhekou = null;

        // The listeners hold the activity, so each one is detached to keep the views from keeping
        // it alive.
        viewLlAddressClick.setOnClickListener(null);
        viewLlAddressClick = null;
        viewIvChoseAdress.setOnClickListener(null);
        viewIvChoseAdress = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
