/*
 * Connects HaveRiderOrderBuyerActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's matching field. For five views (shop name, shop address,
 * refund-or-after-sales button, pay button and phone icon) it also attaches a debouncing listener
 * that forwards the click to the activity's single onViewClicked, which must tell the views apart
 * by its View argument. Those five views are also kept in fields here so that unbind can later
 * detach their listeners. unbind reverses the whole setup exactly once, because the target field
 * doubles as the bound/unbound flag.
 */
package com.welvano.Order.buy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.welvano.View.NoScrollRecyclerView;

public class HaveRiderOrderBuyerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings have already been cleared.
     */
    private HaveRiderOrderBuyerActivity target;

    /**
     * The clickable views are kept here rather than read back from the activity because unbind
     * nulls the activity's fields first, and the phone icon has no activity field at all.
     */
    private View tvShopNameView;
    private View tvShopAdressView;
    private View btnTuiKuanOrShouHouView;
    private View btnToPayView;
    private View imgPhoneView;

    public HaveRiderOrderBuyerActivity_ViewBinding(HaveRiderOrderBuyerActivity target) {
        // Searches the whole window's decor view, so the activity must already have set its
        // content view. Otherwise each required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public HaveRiderOrderBuyerActivity_ViewBinding(final HaveRiderOrderBuyerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not in the layout or the view is not a
        // TextView. The quoted description names the field in that error message.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderStatus, "field 'llOrderStatus'", LinearLayout.class);
        // The local view is reused for each clickable lookup. The view is found as a plain View
        // first, so the same reference can be cast into the activity's field and also kept here
        // for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName' and method 'onViewClicked'");
        target.tvShopName = Utils.castView(view, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        tvShopNameView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables clicking on
        // the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shopAdress, "field 'tvShopAdress' and method 'onViewClicked'");
        target.tvShopAdress = Utils.castView(view, R.id.tv_shopAdress, "field 'tvShopAdress'", TextView.class);
        tvShopAdressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The declared type must match the layout's element, or the lookup fails at bind time.
        target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_orderGoods, "field 'rlOrderGoods'", NoScrollRecyclerView.class);
        target.tvYouHui1 = Utils.findRequiredViewAsType(source, R.id.tv_youHui1, "field 'tvYouHui1'", TextView.class);
        target.tvYouHui2 = Utils.findRequiredViewAsType(source, R.id.tv_youHui2, "field 'tvYouHui2'", TextView.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
        target.tvPeiSongPhone = Utils.findRequiredViewAsType(source, R.id.tv_peiSongPhone, "field 'tvPeiSongPhone'", TextView.class);
        target.tvPeiSongName = Utils.findRequiredViewAsType(source, R.id.tv_peiSongName, "field 'tvPeiSongName'", TextView.class);
        target.tvPeiSongAddress = Utils.findRequiredViewAsType(source, R.id.tv_peiSongAddress, "field 'tvPeiSongAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", LinearLayout.class);
        target.tvJieDanTime = Utils.findRequiredViewAsType(source, R.id.tv_jieDanTime, "field 'tvJieDanTime'", TextView.class);
        target.llJieDanTime = Utils.findRequiredViewAsType(source, R.id.ll_jieDanTime, "field 'llJieDanTime'", LinearLayout.class);
        target.tvStartPerSongTime = Utils.findRequiredViewAsType(source, R.id.tv_startPerSongTime, "field 'tvStartPerSongTime'", TextView.class);
        target.llStartPerSongTime = Utils.findRequiredViewAsType(source, R.id.ll_startPerSongTime, "field 'llStartPerSongTime'", LinearLayout.class);
        target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_orderFinishTime, "field 'tvOrderFinishTime'", TextView.class);
        target.llOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_orderFinishTime, "field 'llOrderFinishTime'", LinearLayout.class);
        // Both buttons are wired the same way as the text views above, and share the one
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_TuiKuanOrShouHou, "field 'btnTuiKuanOrShouHou' and method 'onViewClicked'");
        target.btnTuiKuanOrShouHou = Utils.castView(view, R.id.btn_TuiKuanOrShouHou, "field 'btnTuiKuanOrShouHou'", Button.class);
        btnTuiKuanOrShouHouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toPay, "field 'btnToPay' and method 'onViewClicked'");
        target.btnToPay = Utils.castView(view, R.id.btn_toPay, "field 'btnToPay'", Button.class);
        btnToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The discount-row container is bound as a LinearLayout. A different container type in the
        // layout would make this lookup fail.
        target.llManJian = Utils.findRequiredViewAsType(source, R.id.ll_manJian, "field 'llManJian'", LinearLayout.class);
        target.tvYouHui3 = Utils.findRequiredViewAsType(source, R.id.tv_youHui3, "field 'tvYouHui3'", TextView.class);
        target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
        target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_peiSongFee, "field 'tvPeiSongFee'", TextView.class);
        target.tvShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_shenqingTuiKuanTime, "field 'tvShenqingTuiKuanTime'", TextView.class);
        target.llShenqingTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_shenqingTuiKuanTime, "field 'llShenqingTuiKuanTime'", LinearLayout.class);
        target.tvWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_wanChengTuiKuanTime, "field 'tvWanChengTuiKuanTime'", TextView.class);
        target.llWanChengTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_wanChengTuiKuanTime, "field 'llWanChengTuiKuanTime'", LinearLayout.class);
        target.tvQuXiaoTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_quXiaoTuiKuanTime, "field 'tvQuXiaoTuiKuanTime'", TextView.class);
        target.llQuXiaoTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_quXiaoTuiKuanTime, "field 'llQuXiaoTuiKuanTime'", LinearLayout.class);
        // The phone icon only gets a click listener and no activity field, so its description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
        imgPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared through it after this.target is
        // nulled.
        HaveRiderOrderBuyerActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these views sees null, so it must not run
        // after unbind.
        target.tvOrderStatus = null;
        target.llOrderStatus = null;
        target.tvShopName = null;
        target.tvShopDistance = null;
        target.tvShopAdress = null;
        target.rlOrderGoods = null;
        target.tvYouHui1 = null;
        target.tvYouHui2 = null;
        target.tvTotalFee = null;
        target.tvPeiSongPhone = null;
        target.tvPeiSongName = null;
        target.tvPeiSongAddress = null;
        target.tvOrderNumber = null;
        target.tvXiadanTime = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.tvJieDanTime = null;
        target.llJieDanTime = null;
        target.tvStartPerSongTime = null;
        target.llStartPerSongTime = null;
        target.tvOrderFinishTime = null;
        target.llOrderFinishTime = null;
        target.btnTuiKuanOrShouHou = null;
        target.btnToPay = null;
        target.llManJian = null;
        target.tvYouHui3 = null;
        target.tvBaozhuangFee = null;
        target.tvPeiSongFee = null;
        target.tvShenqingTuiKuanTime = null;
        target.llShenqingTuiKuanTime = null;
        target.tvWanChengTuiKuanTime = null;
        target.llWanChengTuiKuanTime = null;
        target.tvQuXiaoTuiKuanTime = null;
        target.llQuXiaoTuiKuanTime = null;

        // Detaching each listener stops the views from keeping the anonymous listeners, and
        // through them the activity, reachable.
        tvShopNameView.setOnClickListener(null);
        tvShopNameView = null;
        tvShopAdressView.setOnClickListener(null);
        tvShopAdressView = null;
        btnTuiKuanOrShouHouView.setOnClickListener(null);
        btnTuiKuanOrShouHouView = null;
        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
        imgPhoneView.setOnClickListener(null);
        imgPhoneView = null;
    }
}
