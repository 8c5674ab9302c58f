/*
 * Shows a refund detail's goods as read-only rows in a RecyclerView. Each row loads the item
 * picture through Glide and fills the name, quantity and price text from the list entry at its
 * position. The list is held by reference: it is passed in at construction or swapped in by
 * updateData, which redraws every row. getItemCount reads the list's size, so the list must be
 * non-null before the view asks for items.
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
import com.welvano.Model.TuiKuan_Detail_Shop_M;
import com.welvano.R;

import java.util.ArrayList;

public class TuiKuan_Detail_GoodsList_Adapter extends RecyclerView.Adapter<TuiKuan_Detail_GoodsList_Adapter.MyViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private int mItemLayout;
    private OnItemClickListener onItemClickListener;
    private ArrayList<TuiKuan_Detail_Shop_M.ResultObjBean.GoodsspecBeanX> mDataList;


    //得到适配器
    public TuiKuan_Detail_GoodsList_Adapter(Context context, ArrayList<TuiKuan_Detail_Shop_M.ResultObjBean.GoodsspecBeanX> mDataList) {
        // The inflater is created once from the context and reused for every row that
        // onCreateViewHolder inflates.
        mLayoutInflater = LayoutInflater.from(context);
        mItemLayout = R.layout.item_tuikuan_goodlist_adapter;
        this.mDataList = mDataList;
        this.context = context;

    }

    /**
     * Only the reference is replaced, with no copy made, and notifyDataSetChanged rebinds every
     * visible row. Changing the old list in place without calling this leaves the screen stale.
     */
    public void updateData(ArrayList<TuiKuan_Detail_Shop_M.ResultObjBean.GoodsspecBeanX> list) {
        mDataList = list;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The shared row layout contains a checkbox, but goods in this list cannot be selected, so
        // it is hidden on every bind.
        holder.rbChose.setVisibility(View.GONE);

        // The placeholder image stays in the row until Glide finishes loading the goods picture.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.mipmap.deer);

        Glide.with(context).load(mDataList.get(position).getGoodspic()).apply(options1).into(holder.ivHeadImg);
        holder.tvName.setText(mDataList.get(position).getGoodsname());
        // The value is appended straight after the prefix, so a quantity of 3 shows as "X3" and a
        // price of 12.5 shows as "¥12.5".
        holder.tvCount.setText("X" + mDataList.get(position).getPurchaseQuantity());
        holder.tvPrice.setText("¥" + mDataList.get(position).getPresentprice());


    }

    @Override
    public int getItemCount() {
        // A null list throws a NullPointerException here.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 接口回调实现条目点击  一般的用法
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<TuiKuan_Detail_Shop_M.ResultObjBean.GoodsspecBeanX> data, int pos);
    }

    /**
     * Child views are looked up once per inflated row, so onBindViewHolder only has to set their
     * values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName;
        private TextView tvCount;
        private TextView tvPrice;
        private CheckBox rbChose;//复选框

        public MyViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = itemView.findViewById(R.id.iv_head_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
            rbChose = itemView.findViewById(R.id.rb_chose);

        }
    }
}
