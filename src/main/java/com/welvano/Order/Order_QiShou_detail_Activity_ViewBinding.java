/*
 * Pulls every view that Order_QiShou_detail_Activity uses out of a root view, stores each in the
 * activity's matching field, and sends clicks on ivMapShop, ivMapBuy and btnCommit to the
 * activity's onViewClicked. All lookups happen in the constructor, so the layout must already be
 * inflated when it runs. unbind undoes the constructor: it clears the activity's fields, detaches
 * the three click listeners, and may be called only once per instance.
 */
package com.welvano.Order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class Order_QiShou_detail_Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind; while it is non-null the bindings
     * are live.
     */
    private Order_QiShou_detail_Activity target;

    /**
     * The three View fields keep the clickable views reachable after unbind has nulled the
     * activity's own fields, so their listeners can still be removed.
     */
    private View view7f0b0208;

    private View view7f0b0210;

    private View view7f0b017d;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity window;
     * call it after setContentView, or the views will not be found.
     */
    public Order_QiShou_detail_Activity_ViewBinding(Order_QiShou_detail_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a missing id or a view of another class throws at once, with
     * the quoted field text in the message, instead of leaving a null field.
     */
    public Order_QiShou_detail_Activity_ViewBinding(final Order_QiShou_detail_Activity target, View source) {
        this.target = target;

        // Reused for each clickable view, holding the untyped result between the lookup, the cast
        // and the listener setup.
        View view;
        target.tvBenDanShouRu = Utils.findRequiredViewAsType(source, R.id.tv_BenDanShouRu, "field 'tvBenDanShouRu'", TextView.class);
        target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_NeedTime, "field 'tvNeedTime'", TextView.class);
        target.tvNameShop = Utils.findRequiredViewAsType(source, R.id.tv_nameShop, "field 'tvNameShop'", TextView.class);
        target.tvAddressShop = Utils.findRequiredViewAsType(source, R.id.tv_address_shop, "field 'tvAddressShop'", TextView.class);
        target.tvAddressBuy = Utils.findRequiredViewAsType(source, R.id.tv_address_buy, "field 'tvAddressBuy'", TextView.class);
        // Found untyped first because the same object is needed three ways: cast for ivMapShop,
        // stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_map_shop, "field 'ivMapShop' and method 'onViewClicked'");
        target.ivMapShop = Utils.castView(view, R.id.iv_map_shop, "field 'ivMapShop'", ImageView.class);
        view7f0b0208 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, which lets one onViewClicked method serve all
                // three clickable views in this binding.
                target.onViewClicked(clicked);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvPhoneShop = Utils.findRequiredViewAsType(source, R.id.tv_PhoneShop, "field 'tvPhoneShop'", TextView.class);
        target.tvPhoneBuy = Utils.findRequiredViewAsType(source, R.id.tv_PhoneBuy, "field 'tvPhoneBuy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_Buy, "field 'ivMapBuy' and method 'onViewClicked'");
        target.ivMapBuy = Utils.castView(view, R.id.iv_map_Buy, "field 'ivMapBuy'", ImageView.class);
        view7f0b0210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
        target.tvShiFuFee = Utils.findRequiredViewAsType(source, R.id.tv_ShiFuFee, "field 'tvShiFuFee'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvYuJiTime = Utils.findRequiredViewAsType(source, R.id.tv_YuJiTime, "field 'tvYuJiTime'", TextView.class);
        target.tvShiJiTime = Utils.findRequiredViewAsType(source, R.id.tv_ShiJiTime, "field 'tvShiJiTime'", TextView.class);
        target.llShiJiTime = Utils.findRequiredViewAsType(source, R.id.ll_ShiJiTime, "field 'llShiJiTime'", LinearLayout.class);
        target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_orderDetail, "field 'llOrderDetail'", LinearLayout.class);
        target.tvPingTaiPTFee = Utils.findRequiredViewAsType(source, R.id.tv_PingTaiPTFee, "field 'tvPingTaiPTFee'", TextView.class);
        target.tvBuTieFee = Utils.findRequiredViewAsType(source, R.id.tv_BuTieFee, "field 'tvBuTieFee'", TextView.class);
        target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
        target.tvAllFee = Utils.findRequiredViewAsType(source, R.id.tv_AllFee, "field 'tvAllFee'", TextView.class);
        target.tvSubsidyreason = Utils.findRequiredViewAsType(source, R.id.tv_subsidyreason, "field 'tvSubsidyreason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f0b017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_AddSendPrice, "field 'tvAddSendPrice'", TextView.class);
        target.tvNightsubsidymoney = Utils.findRequiredViewAsType(source, R.id.tv_nightsubsidymoney, "field 'tvNightsubsidymoney'", TextView.class);
        target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvNameBuy = Utils.findRequiredViewAsType(source, R.id.tv_nameBuy, "field 'tvNameBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field so the method can null this.target before clearing, making any second
        // call fail on the check below.
        Order_QiShou_detail_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references from this binding; any code in it that
        // touches these fields must run before unbind or check for null.
        target.tvBenDanShouRu = null;
        target.tvNeedTime = null;
        target.tvNameShop = null;
        target.tvAddressShop = null;
        target.tvAddressBuy = null;
        target.ivMapShop = null;
        target.tvDistance = null;
        target.tvPhoneShop = null;
        target.tvPhoneBuy = null;
        target.ivMapBuy = null;
        target.rvGoods = null;
        target.tvTotalFee = null;
        target.tvShiFuFee = null;
        target.tvOrderNo = null;
        target.tvYuJiTime = null;
        target.tvShiJiTime = null;
        target.llShiJiTime = null;
        target.llOrderDetail = null;
        target.tvPingTaiPTFee = null;
        target.tvBuTieFee = null;
        target.tvPeiSongFee = null;
        target.tvAllFee = null;
        target.tvSubsidyreason = null;
        target.btnCommit = null;
        target.tvAddSendPrice = null;
        target.tvNightsubsidymoney = null;
        target.llFinish = null;
        target.llTime = null;
        target.tvNameBuy = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity, so the views no longer keep it reachable.
        view7f0b0208.setOnClickListener(null);
        view7f0b0208 = null;
        view7f0b0210.setOnClickListener(null);
        view7f0b0210 = null;
        view7f0b017d.setOnClickListener(null);
        view7f0b017d = null;
    }
}
