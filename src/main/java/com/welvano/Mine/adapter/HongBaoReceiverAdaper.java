/*
 * Fills one month of received red envelopes: the month, the total as sent, and a nested list drawn
 * by HongBao3Adapter in the row's own RecyclerView.
 */
package com.welvano.Mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.ReceiveHongbaoData;
import com.welvano.R;

import java.util.List;

public class HongBaoReceiverAdaper extends BaseQuickAdapter<ReceiveHongbaoData.ResultObjBean, BaseViewHolder> {
    public HongBaoReceiverAdaper(int layoutResId, List<ReceiveHongbaoData.ResultObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveHongbaoData.ResultObjBean item) {
        helper.setText(R.id.tv_time,item.getMonth());
        // The total is shown as the raw string, with no prefix or unit added.
        helper.setText(R.id.tv_count, item.getSum());
        RecyclerView cityRv = helper.getView(R.id.recyclerview);
        // A new inner adapter is built on every bind over the item's list; the inner rows have no
        // tap handling.
        HongBao3Adapter hongBao2Adapter = new HongBao3Adapter(R.layout.item_hongbao_detail, item.getList());
        cityRv.setLayoutManager(new LinearLayoutManager(mContext));
        cityRv.setAdapter(hongBao2Adapter);
    }
}
