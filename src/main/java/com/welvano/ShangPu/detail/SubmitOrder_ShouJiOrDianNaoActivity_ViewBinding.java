/*
 * Looks up the views of SubmitOrder_ShouJiOrDianNaoActivity's layout by resource id, stores each
 * one in a field of that activity, and sends the clicks of eight of them to the activity's single
 * onViewClicked(View) method. The constructor does all lookups and listener setup at once, and
 * unbind() later reverses it by clearing the activity's fields and detaching the listeners. Every
 * lookup is required, so the layout must already be set and contain each id with the expected
 * widget type. unbind() works only once per binding, because it clears the stored target and
 * rejects a second call.
 */
package com.welvano.ShangPu.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welvano.R;

public class SubmitOrder_ShouJiOrDianNaoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind(), and that null is how a
     * repeated unbind() is detected.
     */
    private SubmitOrder_ShouJiOrDianNaoActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so that unbind() can still
     * remove their listeners after those fields have been nulled.
     */
    private View viewRbtSellerSong, viewRbtZiqu, viewLlAddressClick, viewIvChoseAdress, viewRbt3Tian, viewRbt5Tian, viewRbt7Tian, viewBtnSubmit;

    public SubmitOrder_ShouJiOrDianNaoActivity_ViewBinding(
            SubmitOrder_ShouJiOrDianNaoActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found; the content view has to be set before this runs.
        this(target, target.getWindow()
                .getDecorView());
    }

    public SubmitOrder_ShouJiOrDianNaoActivity_ViewBinding(
            final SubmitOrder_ShouJiOrDianNaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the quoted text names the field and
        // method in that error. castView then checks the widget type, so a layout that gives this
        // id to another widget type fails here instead of at first use.
        view = Utils.findRequiredView(source, R.id.rbt_seller_song, "field 'rbtSellerSong' and method 'onViewClicked'");
        target.rbtSellerSong = Utils.castView(view, R.id.rbt_seller_song, "field 'rbtSellerSong'", RadioButton.class);
        viewRbtSellerSong = view;
        // Every listener in this constructor calls the same onViewClicked(v), so the activity has
        // to tell the sources apart by v.getId(). The debouncing listener ignores further clicks,
        // on this or any other debouncing listener, until the main thread has run its next posted
        // task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_ziqu, "field 'rbtZiqu' and method 'onViewClicked'");
        target.rbtZiqu = Utils.castView(view, R.id.rbt_ziqu, "field 'rbtZiqu'", RadioButton.class);
        viewRbtZiqu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and type-checked in one call and are only
        // stored.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddressMap = Utils.findRequiredViewAsType(source, R.id.tv_address_map, "field 'tvAddressMap'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.llAddressAndType = Utils.findRequiredViewAsType(source, R.id.ll_addressAndType, "field 'llAddressAndType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_addressClick, "field 'llAddressClick' and method 'onViewClicked'");
        target.llAddressClick = Utils.castView(view, R.id.ll_addressClick, "field 'llAddressClick'", LinearLayout.class);
        viewLlAddressClick = view;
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
        // The map view is only stored here; nothing in this binding calls its lifecycle methods.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        // The three day buttons share the one click handler with the delivery choices and address
        // views, so only the view id separates a day choice from the others.
        view = Utils.findRequiredView(source, R.id.rbt_3Tian, "field 'rbt3Tian' and method 'onViewClicked'");
        target.rbt3Tian = Utils.castView(view, R.id.rbt_3Tian, "field 'rbt3Tian'", RadioButton.class);
        viewRbt3Tian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_5Tian, "field 'rbt5Tian' and method 'onViewClicked'");
        target.rbt5Tian = Utils.castView(view, R.id.rbt_5Tian, "field 'rbt5Tian'", RadioButton.class);
        viewRbt5Tian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_7Tian, "field 'rbt7Tian' and method 'onViewClicked'");
        target.rbt7Tian = Utils.castView(view, R.id.rbt_7Tian, "field 'rbt7Tian'", RadioButton.class);
        viewRbt7Tian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.llShouHuoAdress = Utils.findRequiredViewAsType(source, R.id.ll_ShouHuoAdress, "field 'llShouHuoAdress'", LinearLayout.class);
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
        target.tvShoppingCardToTalFee = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCardToTalFee, "field 'tvShoppingCardToTalFee'", TextView.class);
        target.tvToTalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvToTalFee'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shoppingCart, "field 'rlShoppingCart'", RelativeLayout.class);
        // The submit button is wired after all the other views have been stored, and every lookup
        // finishes in this constructor before any click can be delivered on the main thread.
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
        // Copies the target to a local and clears the field before anything else, so a second call
        // reaches the null check and throws instead of working on already cleared fields.
        SubmitOrder_ShouJiOrDianNaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from holding its views after unbinding, and
        // any later read of these fields gives null.
        target.rbtSellerSong = null;
        target.rbtZiqu = null;
        target.llAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddressMap = null;
        target.tvAddressDetail = null;
        target.llAddressAndType = null;
        target.llAddressClick = null;
        target.ivChoseAdress = null;
        target.mMapView = null;
        target.rbt3Tian = null;
        target.rbt5Tian = null;
        target.rbt7Tian = null;
        target.llMap = null;
        target.llShouHuoAdress = null;
        target.rlGoods = null;
        target.tvShoppingCardToTalFee = null;
        target.tvToTalFee = null;
        target.tvShopName = null;
        target.rlShoppingCart = null;
        target.btnSubmit = null;

        // Each listener captures the final target activity, so it is removed from its view before
        // the reference is dropped; otherwise the views would keep the activity reachable.
        viewRbtSellerSong.setOnClickListener(null);
        viewRbtSellerSong = null;
        viewRbtZiqu.setOnClickListener(null);
        viewRbtZiqu = null;
        viewLlAddressClick.setOnClickListener(null);
        viewLlAddressClick = null;
        viewIvChoseAdress.setOnClickListener(null);
        viewIvChoseAdress = null;
        viewRbt3Tian.setOnClickListener(null);
        viewRbt3Tian = null;
        viewRbt5Tian.setOnClickListener(null);
        viewRbt5Tian = null;
        viewRbt7Tian.setOnClickListener(null);
        viewRbt7Tian = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
