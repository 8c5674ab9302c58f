/*
 * Fills one sent red-envelope row with its type label, total with a yuan suffix, and send time.
 */
package com.welvano.Mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.HongBaoListD;
import com.welvano.R;

import java.util.List;

public class HongBao2Adapter extends BaseQuickAdapter<HongBaoListD.ResultObjBean.ListBean, BaseViewHolder> {
    public HongBao2Adapter(int layoutResId, List<HongBaoListD.ResultObjBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HongBaoListD.ResultObjBean.ListBean item) {
        // Only sendtype "2" picks the second label; any other value, unexpected ones included,
        // gets the first, and a null sendtype cannot be compared.
        helper.setText(R.id.tv_type, !item.getSendtype().equals("2") ? "普通红包" : "拼手气红包");
        helper.setText(R.id.tv_money, item.getSummoney() + "元");
        helper.setText(R.id.tv_time, item.getSendtime());

    }
}
