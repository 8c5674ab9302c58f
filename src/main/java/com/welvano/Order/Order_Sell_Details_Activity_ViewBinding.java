/*
 * Fills the view fields of Order_Sell_Details_Activity from a root view and routes clicks on
 * btnCancel, btnSubmit, tvQiShouWeiZhi and tvPrint to the activity's single onViewClicked method.
 * The constructor does every lookup up front and stores the four clickable views a second time in
 * private View fields; unbind later nulls all the activity's bound fields, then uses those private
 * fields to detach the listeners. The two calls must come in that order, once each: binding after
 * the layout is inflated, unbinding once when the views are no longer needed.
 */
package com.welvano.Order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Order_Sell_Details_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to find which activity to clear and
     * nulls it to block a second pass.
     */
    private Order_Sell_Details_Activity target;

    /**
     * Each of these four fields holds one clickable view only so that unbind can reach it after
     * the activity's own field has been cleared; none is read anywhere else.
     */
    private View view7f0b00d7;

    private View view7f0b00db;

    private View view7f0b0239;

    private View view7f0b0462;

    /**
     * Binds against the window's decor view, so it finds views anywhere in the activity's content
     * and must be called after the content view is set.
     */
    public Order_Sell_Details_Activity_ViewBinding(Order_Sell_Details_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view whose class does not match the requested
     * one throws immediately, naming the field from the quoted text, so a layout change that drops
     * or retypes a view fails at bind time rather than later as a null field.
     */
    public Order_Sell_Details_Activity_ViewBinding(final Order_Sell_Details_Activity target, View source) {
        this.target = target;

        // Reused for each clickable view, holding the untyped result between the lookup, the cast
        // into the activity field and the listener setup.
        View view;
        // A lookup that throws stops the constructor at that point, so fields listed after it stay
        // unassigned; the order of these lines has no other effect.
        target.ivHeadImgSell = Utils.findRequiredViewAsType(source, R.id.iv_head_img_sell, "field 'ivHeadImgSell'", ImageView.class);
        target.llHeadSell = Utils.findRequiredViewAsType(source, R.id.ll_head_Sell, "field 'llHeadSell'", LinearLayout.class);
        target.ivHeadImgXuqiu = Utils.findRequiredViewAsType(source, R.id.iv_head_img_xuqiu, "field 'ivHeadImgXuqiu'", ImageView.class);
        target.tvNameXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_name_xuqiu, "field 'tvNameXuqiu'", TextView.class);
        target.tvTimeXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_time_xuqiu, "field 'tvTimeXuqiu'", TextView.class);
        target.tvDistanceXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_distance_xuqiu, "field 'tvDistanceXuqiu'", TextView.class);
        target.tvOrderStatusXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_order_status_xuqiu, "field 'tvOrderStatusXuqiu'", TextView.class);
        target.tvContentXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_content_xuqiu, "field 'tvContentXuqiu'", TextView.class);
        target.iv1Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv1_xuqiu, "field 'iv1Xuqiu'", ImageView.class);
        target.iv2Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv2_xuqiu, "field 'iv2Xuqiu'", ImageView.class);
        target.iv3Xuqiu = Utils.findRequiredViewAsType(source, R.id.iv3_xuqiu, "field 'iv3Xuqiu'", ImageView.class);
        target.llImageXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_Image_xuqiu, "field 'llImageXuqiu'", LinearLayout.class);
        target.tvShouHuoAdressXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_ShouHuoAdress_xuqiu, "field 'tvShouHuoAdressXuqiu'", TextView.class);
        target.llIndustryNameXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_IndustryName_xuqiu, "field 'llIndustryNameXuqiu'", LinearLayout.class);
        target.llHeadXuqiu = Utils.findRequiredViewAsType(source, R.id.ll_head_xuqiu, "field 'llHeadXuqiu'", LinearLayout.class);
        target.ivHeadImgJingjia = Utils.findRequiredViewAsType(source, R.id.iv_head_img_jingjia, "field 'ivHeadImgJingjia'", ImageView.class);
        target.tvNameJingjia = Utils.findRequiredViewAsType(source, R.id.tv_name_jingjia, "field 'tvNameJingjia'", TextView.class);
        target.tvTimeJignjia = Utils.findRequiredViewAsType(source, R.id.tv_time_jignjia, "field 'tvTimeJignjia'", TextView.class);
        target.tvPriceJingjia = Utils.findRequiredViewAsType(source, R.id.tv_price_jingjia, "field 'tvPriceJingjia'", TextView.class);
        target.tvContentJingjia = Utils.findRequiredViewAsType(source, R.id.tv_content_jingjia, "field 'tvContentJingjia'", TextView.class);
        // llJignjia is requested as a RelativeLayout, unlike the other ll-prefixed containers, so
        // the layout must declare that id with RelativeLayout or a subclass.
        target.llJignjia = Utils.findRequiredViewAsType(source, R.id.ll_jignjia, "field 'llJignjia'", RelativeLayout.class);
        target.rvOrderDishes = Utils.findRequiredViewAsType(source, R.id.rv_order_dishes, "field 'rvOrderDishes'", RecyclerView.class);
        target.tvBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangFee, "field 'tvBaozhuangFee'", TextView.class);
        // Several containers are requested as AutoLinearLayout from the com.zhy.autolayout
        // library; the cast check means a plain LinearLayout under these ids would throw here.
        target.llBaozhuangFee = Utils.findRequiredViewAsType(source, R.id.ll_baozhuangFee, "field 'llBaozhuangFee'", AutoLinearLayout.class);
        target.tvPeiSongFee = Utils.findRequiredViewAsType(source, R.id.tv_PeiSongFee, "field 'tvPeiSongFee'", TextView.class);
        target.llPeisongFee = Utils.findRequiredViewAsType(source, R.id.ll_peisongFee, "field 'llPeisongFee'", AutoLinearLayout.class);
        target.tvGongJi = Utils.findRequiredViewAsType(source, R.id.tv_GongJi, "field 'tvGongJi'", TextView.class);
        target.llGongjiFee = Utils.findRequiredViewAsType(source, R.id.ll_gongjiFee, "field 'llGongjiFee'", AutoLinearLayout.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderStatus, "field 'llOrderStatus'", AutoLinearLayout.class);
        target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
        target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
        target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadanTime, "field 'tvXiadanTime'", TextView.class);
        target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
        // Looked up untyped first because the same object is cast into btnCancel, stored in
        // view7f0b00d7 for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
        view7f0b00d7 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap on btnCancel reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // is the one place that tells these views apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0b00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A TextView, not a button, is made clickable here; the castView check still requires it
        // to be a TextView in the layout.
        view = Utils.findRequiredView(source, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi' and method 'onViewClicked'");
        target.tvQiShouWeiZhi = Utils.castView(view, R.id.tv_QiShouWeiZhi, "field 'tvQiShouWeiZhi'", TextView.class);
        view7f0b0462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvShopnameDianpu = Utils.findRequiredViewAsType(source, R.id.tv_shopname_dianpu, "field 'tvShopnameDianpu'", TextView.class);
        target.tvGongsiDianpu = Utils.findRequiredViewAsType(source, R.id.tv_gongsi_dianpu, "field 'tvGongsiDianpu'", TextView.class);
        target.tvAddressDianpu = Utils.findRequiredViewAsType(source, R.id.tv_address_dianpu, "field 'tvAddressDianpu'", TextView.class);
        target.tvFukuanName = Utils.findRequiredViewAsType(source, R.id.tv_fukuanName, "field 'tvFukuanName'", TextView.class);
        target.tvFukuanAddress = Utils.findRequiredViewAsType(source, R.id.tv_fukuanAddress, "field 'tvFukuanAddress'", TextView.class);
        // tvPrint is bound after tvQiShouWeiZhi but its listener is removed last in unbind; the
        // order of detaching does not matter because each listener is removed independently.
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        view7f0b0239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.tvYuDingTime = Utils.findRequiredViewAsType(source, R.id.tv_yuDingTime, "field 'tvYuDingTime'", TextView.class);
        target.llYuDingTime = Utils.findRequiredViewAsType(source, R.id.ll_yuDingTime, "field 'llYuDingTime'", AutoLinearLayout.class);
        target.tvZuoWei = Utils.findRequiredViewAsType(source, R.id.tv_zuoWei, "field 'tvZuoWei'", TextView.class);
        target.llZuoWei = Utils.findRequiredViewAsType(source, R.id.ll_ZuoWei, "field 'llZuoWei'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so the rest of the method still
        // has the activity while any later call sees null and throws.
        Order_Sell_Details_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, including the four clickable views, so the
        // activity's references to them end here even though the private View fields still hold
        // them a little longer.
        target.ivHeadImgSell = null;
        target.llHeadSell = null;
        target.ivHeadImgXuqiu = null;
        target.tvNameXuqiu = null;
        target.tvTimeXuqiu = null;
        target.tvDistanceXuqiu = null;
        target.tvOrderStatusXuqiu = null;
        target.tvContentXuqiu = null;
        target.iv1Xuqiu = null;
        target.iv2Xuqiu = null;
        target.iv3Xuqiu = null;
        target.llImageXuqiu = null;
        target.tvShouHuoAdressXuqiu = null;
        target.llIndustryNameXuqiu = null;
        target.llHeadXuqiu = null;
        target.ivHeadImgJingjia = null;
        target.tvNameJingjia = null;
        target.tvTimeJignjia = null;
        target.tvPriceJingjia = null;
        target.tvContentJingjia = null;
        target.llJignjia = null;
        target.rvOrderDishes = null;
        target.tvBaozhuangFee = null;
        target.llBaozhuangFee = null;
        target.tvPeiSongFee = null;
        target.llPeisongFee = null;
        target.tvGongJi = null;
        target.llGongjiFee = null;
        target.ivOrderStatus = null;
        target.llOrderStatus = null;
        target.tvDingdanhao = null;
        target.tvShoujihao = null;
        target.tvXiadanTime = null;
        target.tvFukuanTime = null;
        target.btnCancel = null;
        target.btnSubmit = null;
        target.tvQiShouWeiZhi = null;
        target.tvShopnameDianpu = null;
        target.tvGongsiDianpu = null;
        target.tvAddressDianpu = null;
        target.tvFukuanName = null;
        target.tvFukuanAddress = null;
        target.tvPrint = null;
        target.llBtn = null;
        target.tvYuDingTime = null;
        target.llYuDingTime = null;
        target.tvZuoWei = null;
        target.llZuoWei = null;

        // Detaching each listener drops the view's reference to its anonymous listener, which
        // captures the activity, and nulling the field then leaves this binding holding no views.
        view7f0b00d7.setOnClickListener(null);
        view7f0b00d7 = null;
        view7f0b00db.setOnClickListener(null);
        view7f0b00db = null;
        view7f0b0462.setOnClickListener(null);
        view7f0b0462 = null;
        view7f0b0239.setOnClickListener(null);
        view7f0b0239 = null;
    }
}
