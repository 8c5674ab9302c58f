/*
 * Shows the detail of one money record in a flyco BaseDialog. Either setData overload, for TiXianM
 * or ZhiChuM result beans, copies the record into string fields, maps its isok code to a status
 * label and computes the fee. onCreateView then inflates dialog_zc_money_detail, and initView
 * writes those fields into its TextViews. Because initView reads the fields only when the view is
 * created, setData has to be called before the dialog is shown.
 */
package com.welvano.View;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.TiXianM;
import com.welvano.Model.ZhiChuM;
import com.welvano.R;

public class ZCMoneyDetailDialog extends BaseDialog<ZCMoneyDetailDialog> {

    private Context context;
    private String money;
    private String realMoney;
    private String state;
    private String reqTime;
    private String updTime;
    private String bankName;
    private String id;
    private double sxf;

    public ZCMoneyDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * isok "1" gives the under-review label, and both "2" and "3" give the success label; any
     * other code leaves state as it was, which is null on a first call. The money field holds
     * real_money and realMoney holds money.
     */
    public void setData(TiXianM.ResultObjBean data) {
        money = "¥" + data.getReal_money();
        realMoney = "¥" + data.getMoney();
        if ("1".equals(data.getIsok())) {
            state = "审核中";
        } else if ("2".equals(data.getIsok())) {
            state = "审核成功";
        } else if ("3".equals(data.getIsok())) {
            state = "审核成功";
        }
        reqTime = data.getCreate_date();
        updTime = data.getUpdate_date();
        bankName = data.getBankName();
        // This overload takes the displayed id from getUserbalancedetailsid, the other from getId.
        id = data.getUserbalancedetailsid();
        // Fee is real_money minus money, e.g. "100" and "98" give 2.0. A null or non-numeric value
        // throws here.
        sxf=BigDecimal.valueOf(Double.parseDouble(data.getReal_money())).subtract(BigDecimal.valueOf(Double.parseDouble(data.getMoney()))).doubleValue();
    }

    public void setData(ZhiChuM.ResultObjBean data) {
        money = "¥" + data.getReal_money();
        realMoney = "¥" + data.getMoney();
        if ("1".equals(data.getIsok())) {
            state = "审核中";
        } else if ("2".equals(data.getIsok())) {
            state = "审核成功";
        } else if ("3".equals(data.getIsok())) {
            state = "审核成功";
        }
        reqTime = data.getCreate_date();
        updTime = data.getUpdate_date();
        bankName = data.getBankName();
        id = data.getId();
        // BigDecimal subtraction keeps the decimal result exact where plain doubles drift:
        // real_money "100.1" and money "98" give 2.1, while 100.1 - 98 in double arithmetic gives
        // 2.0999999999999943.
        sxf=BigDecimal.valueOf(Double.parseDouble(data.getReal_money())).subtract(BigDecimal.valueOf(Double.parseDouble(data.getMoney()))).doubleValue();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_zc_money_detail, null);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        TextView tvMoney = inflate.findViewById(R.id.tv_money);
        TextView tvRealMoney = inflate.findViewById(R.id.tv_real_money);
        TextView tvState = inflate.findViewById(R.id.tv_state);
        TextView tvReqTime = inflate.findViewById(R.id.tv_req_time);
        TextView tvShTime = inflate.findViewById(R.id.tv_sh_time);
        TextView tvBankName = inflate.findViewById(R.id.tv_bank_name);
        TextView tvId = inflate.findViewById(R.id.tv_id);
        TextView tvSxf = inflate.findViewById(R.id.tv_sxf);
        tvMoney.setText(money);
        tvRealMoney.setText(realMoney);
        tvState.setText(state);
        tvReqTime.setText(reqTime);
        tvShTime.setText(updTime);
        tvBankName.setText(bankName);
        tvId.setText(id);
        // %s formats the double with Double.toString, so a fee of 2 shows as "¥2.0".
        tvSxf.setText(String.format("¥%s", sxf));
    }
}
