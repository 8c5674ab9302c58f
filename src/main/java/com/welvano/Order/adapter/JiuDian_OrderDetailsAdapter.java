/*
 * Shows the goods lines of one order detail in a RecyclerView, one row per item, built from the
 * layout id passed in. Each row shows the picture, the name, the quantity as "X" plus the room
 * count, and the price after "¥". The list is held by reference, and updateData swaps it for a new
 * one and redraws every row.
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
import com.welvano.Model.OrderDetail_For_JiuDianM;
import com.welvano.R;

import java.util.List;

public class JiuDian_OrderDetailsAdapter extends RecyclerView.Adapter<JiuDian_OrderDetailsAdapter.MyViewHolder> {


    private LayoutInflater mLayoutInflater;
    private int mItemLayout;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean> mDataList;

    private Context context;


    /**
     * ItemLayout must contain the four view ids that MyViewHolder looks up. Otherwise those fields
     * stay null and setText fails during binding.
     */
    public JiuDian_OrderDetailsAdapter(Context context, int ItemLayout, List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean> orderResultList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = ItemLayout;
        this.mDataList = orderResultList;
        this.context = context;
    }


    /**
     * 由于我们要刷新整个RecyclerView的数据，因此我们提供一个用于更新实例里面mDataList的方法。
     * notifyDataSetChanged()是Adapter本身就有的，它通知更新列表数据。
     *
     * @param orderResultList 此参数是更新后的列表实例。
     */
    public void updateData(List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean> orderResultList) {
        mDataList = orderResultList;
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

        // Glide shows the placeholder while the picture loads, and it stays in place if the
        // picture cannot be loaded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        Glide.with(context).load(mDataList.get(position).getGoodspic()).apply(options).into(holder.ivHeadImg);


        holder.tvName.setText(mDataList.get(position).getGoodsname());
        // A room count of 2, for example, shows as "X2".
        holder.tvCount.setText("X" + mDataList.get(position).getRoomsCount());
        holder.tvPrice.setText("¥" + mDataList.get(position).getPresentprice());


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up its four views once, so rebinding a recycled row only has to reset their contents.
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
        void onItemClick(View view, List<OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean> data, int position);

        void onItemLongClick(View view, int position);
    }


}
