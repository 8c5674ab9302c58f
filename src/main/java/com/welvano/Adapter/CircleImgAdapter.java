/*
 * Shows one photo thumbnail per URL string in item_item_circle_img, with the deer placeholder
 * while Glide loads. CircleAdapter fills it from a post's comma-split imgurl and attaches the
 * click listener itself.
 */
package com.welvano.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.R;

import java.util.List;

public class CircleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CircleImgAdapter(List<String> data) {
        super(R.layout.item_item_circle_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // Appends the same query suffix that CircleAdapter uses for avatars before handing the URL
        // to Glide.
        Glide.with(mContext)
                .load(item + "?imageView2/0/w/200/h/200")
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
