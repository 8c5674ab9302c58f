/*
 * Fills one month of sent red envelopes: the month, a total line, and a nested list drawn by
 * HongBao2Adapter in the row's own RecyclerView. Tapping an inner entry opens
 * HongBaoDetialActivity with that entry's id.
 */
package com.welvano.Mine.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Mine.HongBaoDetialActivity;
import com.welvano.Model.HongBaoListD;
import com.welvano.R;

import java.util.List;

public class HongBaoAdaper extends BaseQuickAdapter<HongBaoListD.ResultObjBean, BaseViewHolder> {


    public HongBaoAdaper(int layoutResId, List<HongBaoListD.ResultObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HongBaoListD.ResultObjBean item) {
        helper.setText(R.id.tv_time, item.getMonth());
        helper.setText(R.id.tv_count, "合计" + item.getSum() + "元");
        RecyclerView cityRv = helper.getView(R.id.recyclerview);
        // A new inner adapter is built on every bind, over the item's own list.
        HongBao2Adapter hongBao2Adapter = new HongBao2Adapter(R.layout.fragment_item, item.getList());
        cityRv.setLayoutManager(new LinearLayoutManager(mContext));
        cityRv.setAdapter(hongBao2Adapter);
        // One Intent serves every inner tap in this row; each tap overwrites redpacketInfoid
        // before starting, so the detail screen gets the tapped entry's id.
        Intent intent = new Intent();
        intent.setClass(mContext, HongBaoDetialActivity.class);
        hongBao2Adapter.setOnItemClickListener((adapter,v, position) -> {
            // position indexes item.getList(), the same list handed to the inner adapter.
            intent.putExtra("redpacketInfoid",item.getList().get(position).getId());
            mContext.startActivity(intent);
        });

    }
}
