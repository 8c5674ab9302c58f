/*
 * Binds each nearby person's nickname into tv_name of the row layout the caller passes in;
 * BaseQuickAdapter handles the view holders and the list.
 */
package com.welvano.Chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.NearbyData;
import com.welvano.R;

import java.util.List;

/**
 * Rows of people nearby: each shows the person's nickname.
 */
public class NearbyAdapter extends BaseQuickAdapter<NearbyData.ResultObjBean, BaseViewHolder> {

    public NearbyAdapter(int layoutResId, List<NearbyData.ResultObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyData.ResultObjBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
