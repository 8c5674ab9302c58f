/*
 * Shows one money record's breakdown in a flyco BaseDialog. The constructor keeps the context and
 * the MoneyDetailBean. onCreateView inflates dialog_spread_money_detail, applies a 0.85 width
 * scale, a ZoomOutExit dismiss animation and a white background, then hands the view to initView.
 * initView looks up eight TextViews and writes each non-empty bean value into its view, prefixing
 * amounts with ￥; an empty value leaves that view's layout text in place. The bean is read only
 * when the view is created, so it must be fully populated before the dialog is shown.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.bean.MoneyDetailBean;
import com.welvano.R;

public class SpreadMoneyDetailDialog extends BaseDialog<SpreadMoneyDetailDialog> {

    private Context context;
    private OnGetEtTextClickListener listener;
    private TextView tvAddClockMoney;
    private TextView tvZongMoney;
    private TextView tvRoadMoney;
    private TextView tvProjectName;
    private TextView tvProjectPrice;
    private TextView tvShareamount;
    private TextView tvOrderNo;
    private TextView tvCoupon;

    public void setOnGetEtTextClickListener(OnGetEtTextClickListener listener) {
        this.listener = listener;
    }

    private MoneyDetailBean moneyDetailBean;

    public SpreadMoneyDetailDialog(Context context, MoneyDetailBean moneyDetailBean) {
        super(context);
        this.context = context;
        this.moneyDetailBean = moneyDetailBean;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_spread_money_detail, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;
    }

    /**
     * The add-clock, road, total, share, project name and order number getters are called with
     * isEmpty() directly, so each must return a non-null string. Project price and coupon go
     * through TextUtils.isEmpty, which treats null as empty.
     */
    private void initView(View inflate) {
        tvAddClockMoney = (TextView) inflate.findViewById(R.id.tv_add_clock_money);
        tvZongMoney = (TextView) inflate.findViewById(R.id.tv_zong_money);
        tvRoadMoney = (TextView) inflate.findViewById(R.id.tv_road_money);
        tvProjectName = (TextView) inflate.findViewById(R.id.tv_project_name);
        tvProjectPrice = (TextView) inflate.findViewById(R.id.tv_project_price);
        tvShareamount = inflate.findViewById(R.id.tv_money_fencheng);
        tvOrderNo = inflate.findViewById(R.id.tv_order_no);
        tvCoupon = inflate.findViewById(R.id.tv_coupon_money);

        // For example, an add-clock value of "30" shows "￥30", while "" skips the setText call.
        if (!moneyDetailBean.getAddclockmoney().isEmpty()) {
            tvAddClockMoney.setText("￥" + moneyDetailBean.getAddclockmoney());
        }
        if (!moneyDetailBean.getRoadmoney().isEmpty()) {
            tvRoadMoney.setText("￥" + moneyDetailBean.getRoadmoney());
        }
        if (!moneyDetailBean.getZongmoney().isEmpty()) {
            tvZongMoney.setText("￥" + moneyDetailBean.getZongmoney());
        }
        if (!moneyDetailBean.getShareamount().isEmpty()) {
            tvShareamount.setText("￥" + moneyDetailBean.getShareamount());
        }
        if (!moneyDetailBean.getProjectname().isEmpty()) {
            // Name and order number get no currency sign; concatenating with "" just passes the
            // string through.
            tvProjectName.setText("" + moneyDetailBean.getProjectname());
        }
        if (!TextUtils.isEmpty(moneyDetailBean.getProjectPrice())) {
            tvProjectPrice.setText("￥" + moneyDetailBean.getProjectPrice());
        }
        if (!moneyDetailBean.getOrderno().isEmpty()) {
            tvOrderNo.setText("" + moneyDetailBean.getOrderno());
        }
        if (!TextUtils.isEmpty(moneyDetailBean.getCoupon())) {
            tvCoupon.setText("￥" + moneyDetailBean.getCoupon());
        }

    }

    public interface OnGetEtTextClickListener {
        void getEtClickListener(String name, String phone);
    }
}
