/*
 * Shows the purchased goods of an order detail in a RecyclerView, one row per goods entry, built
 * from the layout id the caller passes. Each row gets the picture, the name, "X" followed by the
 * purchase quantity, and the price after "¥". updateData replaces the held list and redraws all
 * rows at once.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.OrderDetailM;
import com.welvano.R;

import java.util.ArrayList;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {


    private LayoutInflater mLayoutInflater;
    private int mItemLayout;
    /**
     * Kept by reference, not copied, and must not be null, since getItemCount reads its size.
     */
    private ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> mDataList;

    private Context context;


    /**
     * The given layout has to provide every view id that MyViewHolder finds, or binding fails on a
     * null view.
     */
    public OrderDetailsAdapter(Context context, int ItemLayout, ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> orderList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = ItemLayout;
        this.mDataList = orderList;
        this.context = context;
    }


    /**
     * 由于我们要刷新整个RecyclerView的数据，因此我们提供一个用于更新实例里面mDataList的方法。
     * notifyDataSetChanged()是Adapter本身就有的，它通知更新列表数据。
     *
     * @param orderList 此参数是更新后的列表实例。
     */
    public void updateData(ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> orderList) {
        mDataList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过LayoutInflater实例化Adapter创建出来的View
        View v = mLayoutInflater.inflate(mItemLayout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // The placeholder covers the row while the picture loads, and it remains if the load
        // fails.
        Glide.with(context).load(mDataList.get(position).getGoodspic()).apply(options).into(holder.ivHeadImg);


        holder.tvName.setText(mDataList.get(position).getGoodsname());
        // A purchase quantity of 3 appears as "X3", and the price is shown unformatted after the
        // "¥" sign.
        holder.tvCount.setText("X" + mDataList.get(position).getPurchaseQuantity());
        holder.tvPrice.setText("¥" + mDataList.get(position).getPresentprice());


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row's four views, found once when the row is created, so recycled rows are only
     * rebound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvCount;
        private TextView tvPrice;

        private ImageView ivHeadImg;


        public MyViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_butCount);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_Fee);

        }
    }


    //声明你实现OnItemClickListener 编写的接口未对象
    private OnItemClickListener onItemClickListener;

    //设置监听事件的回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    //接口回调技术
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<OrderDetailM.ResultObjBean.GoodsspecBeanX> data, int position);

        void onItemLongClick(View view, int position);
    }


}
