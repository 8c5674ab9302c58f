/*
 * Fills one received red-envelope row with the shop avatar loaded by Glide behind a placeholder,
 * the shop name, the amount with a yuan suffix and the time.
 */
package com.welvano.Mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.ReceiveHongbaoData;
import com.welvano.R;

import java.util.List;

public class HongBao3Adapter extends BaseQuickAdapter<ReceiveHongbaoData.ResultObjBean.ListBean, BaseViewHolder> {
    public HongBao3Adapter(int layoutResId, List<ReceiveHongbaoData.ResultObjBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveHongbaoData.ResultObjBean.ListBean item) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        // The placeholder shows until the image arrives and stays if the load fails.
        Glide.with(mContext).load(item.getShopheadpic()).apply(requestOptions).into((ImageView) helper.getView(R.id.imageView13));
        helper.setText(R.id.tv_name,item.getShopname());
        // The amount is shown as the server sent it, with only the yuan suffix added.
        helper.setText(R.id.tv_money,item.getMoney()+"元");
        helper.setText(R.id.tv_time,item.getTime());
    }
}
