/*
 * Lists the goods of a shop order with BaseQuickAdapter, which inflates item_good_order for each
 * row and calls convert with that row's item. Each row shows the name, "x" plus the count, the
 * price after "¥", a spec line and a thumbnail.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.R;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<ShopOrderDetail.ResultObjBean.InfoBean, BaseViewHolder> {
    /**
     * Kept for Glide, which loads each thumbnail against this context.
     */
    private Context mContext;
    public OrderGoodsAdapter( List<ShopOrderDetail.ResultObjBean.InfoBean> data,Context context) {
        super(R.layout.item_good_order, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetail.ResultObjBean.InfoBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName())
                .setText(R.id.tv_goodsNumber, "x" + item.getNum())
                .setText(R.id.tv_goodsPrice, "¥" + item.getPrice())
                .setText(R.id.tv_goodsGuiGe, item.getAttrValue());
        // Rows are recycled, so visibility is set in both directions. The spec line shows only for
        // goods type "2", and getGoodsType must not return null.
        if (!item.getGoodsType().equals("2")){
            helper.getView(R.id.tv_goodsGuiGe).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_goodsGuiGe).setVisibility(View.VISIBLE);
        }
        // A fixed sizing query is appended to every picture URL before loading.
        Glide.with(mContext).load(item.getGoodsPic() + "?imageView2/0/w/200/h/200").into(((ImageView) helper.getView(R.id.img_goods)));

    }
}
