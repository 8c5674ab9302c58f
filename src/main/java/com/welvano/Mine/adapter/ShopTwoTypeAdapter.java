package com.welvano.Mine.adapter;

import android.content.Context;

import com.welvano.Model.IndustryM;

import java.util.List;

/**
 * Grid of second-level shop categories; it shows and reports its entries as the first-level grid
 * does.
 */
public class ShopTwoTypeAdapter extends ShopOneTypeAdapter {

    /**
     * This adds nothing; binding and click reporting all come from ShopOneTypeAdapter.
     */
    public ShopTwoTypeAdapter(Context context, int itemLayout, List<IndustryM.ResultObjBean> dataList) {
        super(context, itemLayout, dataList);
    }
}
