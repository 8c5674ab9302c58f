/*
 * Fills each followed-shop row for BaseQuickAdapter with the avatar loaded by Glide behind a
 * placeholder, name, order count, tag, distance, a five-star rating and a status badge chosen from
 * the user type. Taps on the row top and on the cancel button both pass the item to the single
 * listener set through setImageClickListener; with no listener set, taps do nothing.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.FollowShopData;
import com.welvano.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FollowShopAdapter extends BaseQuickAdapter<FollowShopData.ResultObjBean, BaseViewHolder> {
    private Context context;

    public FollowShopAdapter(int layoutResId, List<FollowShopData.ResultObjBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowShopData.ResultObjBean item) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(mContext).load(item.getHeadimg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_shop_avatar));
        MaterialRatingBar ratingBar = helper.getView(R.id.ratting);
        // The rating is the constant 5 for every shop, whatever the item holds.
        ratingBar.setRating(Float.parseFloat("5"));
        helper.setText(R.id.tv_shop_name, item.getNickname())
                .setText(R.id.tv_count, "已接 " + item.getSaleOrders() + "单")
                .setText(R.id.tv_desc, item.getUsertag())
                .setText(R.id.tv_faraway, item.getDistance());
        TextView tvStatus = helper.getView(R.id.btn_yuyue);
        // Type "2" gives the bookable label on the purple colour; any other value gives the
        // resting label on pink. equals is called on the value, so it must not be null.
        if (item.getUsertpye().equals("2")) {
            tvStatus.setText("可预约");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.coolPurpleColor));
        } else {
            tvStatus.setText("休息中");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.pinkColor));
        }
        Button btnCancel = helper.getView(R.id.cancel);
        // The listener field is read when the tap happens, so one set after binding still receives
        // it.
        helper.getView(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(item);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onCancel(item);
                }
            }
        });
    }

    private OnItemClickListener listener;

    public void setImageClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public interface OnItemClickListener {

        void itemClick(FollowShopData.ResultObjBean item);

        void onCancel(FollowShopData.ResultObjBean item);
    }
}
