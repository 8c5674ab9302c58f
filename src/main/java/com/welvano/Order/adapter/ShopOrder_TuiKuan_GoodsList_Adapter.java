/*
 * Shows the goods of a refund as read-only rows: the picture, the name, the quantity prefixed with
 * X and the current price prefixed with ¥. The shared row layout has a checkbox, which is hidden
 * on every bind. updateData replaces the list and redraws all rows.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.ShopOrder_TuiKuan_ChuLi_M;
import com.welvano.Model.ShopOrder_TuiKuan_Detail_M;
import com.welvano.R;

import java.util.ArrayList;

public class ShopOrder_TuiKuan_GoodsList_Adapter extends RecyclerView.Adapter<ShopOrder_TuiKuan_GoodsList_Adapter.MyViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * A single layout is used for every row, so viewType is ignored.
     */
    private int mItemLayout;
    private ArrayList<ShopOrder_TuiKuan_ChuLi_M.ResultObjBean.RefundgoodsBean> mDataList;

    /**
     * The list is stored without copying and must not be null, because getItemCount reads its
     * size.
     */
    public ShopOrder_TuiKuan_GoodsList_Adapter(Context context, ArrayList<ShopOrder_TuiKuan_ChuLi_M.ResultObjBean.RefundgoodsBean> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = R.layout.item_tuikuan_goodlist_adapter;
        mDataList = dataList;
        this.context = context;
    }

    /**
     * Swaps the list reference and redraws every row, because no per-item differences are worked
     * out.
     */
    public void updateData(ArrayList<ShopOrder_TuiKuan_ChuLi_M.ResultObjBean.RefundgoodsBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Hidden on every bind, so the layout's checkbox never shows in this list, even on
        // recycled rows.
        holder.rbChose.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(mDataList.get(position).getGoodspic()).apply(options).into(holder.ivHeadImg);
        holder.tvName.setText(mDataList.get(position).getGoodsname());
        // The values are shown as given; for example, a purchase quantity of 3 shows as X3 and a
        // present price of "9.90" shows as ¥9.90.
        holder.tvCount.setText("X" + mDataList.get(position).getPurchaseQuantity());
        holder.tvPrice.setText("¥" + mDataList.get(position).getPresentprice());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName;
        private TextView tvCount;
        private TextView tvPrice;
        private CheckBox rbChose;

        public MyViewHolder(View view) {
            super(view);
            ivHeadImg = view.findViewById(R.id.iv_head_img);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
            rbChose = view.findViewById(R.id.rb_chose);
        }
    }

    //===========设置条目的点击监听==================
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    //定义一个监听器接口
    public interface OnItemClickListener {
        void onItemClick(View item, ArrayList<ShopOrder_TuiKuan_Detail_M.ResultObjBean.GoodsspecBeanX> data, int pos);
    }
}
