/*
 * Binds delivery orders into item_orderhall_qishou rows: shop name, requested send time, pickup
 * and delivery addresses, two distances and the shipping fee. Each row also gets a status label
 * and a system-dispatch tag. The numeric status chooses between showing the time row and the
 * finished view, and isallocation decides whether the dispatch tag shows. A tap on a row's root
 * view passes the list and a position to the listener set through setOnItemClickListener.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.OrderListM;
import com.welvano.R;

import java.util.ArrayList;

public class OrderHall_QiShou_Adapter extends RecyclerView.Adapter<OrderHall_QiShou_Adapter.OrderHallQiShou_ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList;
    private Context context;
    private OnItemClickListener onItemClickListener; //声明自定义的接口把匿名内部类的对象赋值给它

    public OrderHall_QiShou_Adapter(Context context, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data) {
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = data;
        this.context = context;
    }

    /**
     * Swaps in the given list and redraws every row from it.
     */
    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * One layout serves every view type, and viewType is not consulted.
     */
    @Override
    public OrderHall_QiShou_Adapter.OrderHallQiShou_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //返回一个Holder
        return new OrderHallQiShou_ViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_qishou, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderHall_QiShou_Adapter.OrderHallQiShou_ViewHolder holder, final int position) {
        // Both status and isallocation must be numeric strings, or parseInt throws
        // NumberFormatException during the bind.
        int status = Integer.parseInt(mDataList.get(position).getStatus());
        // The handler passes the position given to this bind, together with the row's root view
        // and the full list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //向外界传入正确的postion 下标
                onItemClickListener.onItemClick(holder.itemView, mDataList, position);
            }
        });
        holder.tvNameShop.setText(mDataList.get(position).getName());
        holder.tvTime.setText(mDataList.get(position).getAsksendtime());
        holder.tvQuHuoAddress.setText(mDataList.get(position).getOriginaddress());
        holder.tvShouHuoAdress.setText(mDataList.get(position).getEndplace());
        holder.tvDistanceQu.setText(mDataList.get(position).getDestance());
        holder.tvDistanceSong.setText(mDataList.get(position).getDestancetwo());
        // The fee is shown as returned with a ¥ prefix, and no number formatting is done here.
        holder.tvHeJi.setText("¥"+mDataList.get(position).getShippingfee());
        // Statuses 4 and 5 both show the same pending pickup label. Any status outside 4 to 7
        // clears the text and, like an unfinished order, hides tvFinish and shows llTime.
        if (status == 5) {
            holder.tvOrderStatus.setText("待取货");
            holder.tvFinish.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        } else
        if (status == 4) {
            holder.tvOrderStatus.setText("待取货");
            holder.tvFinish.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        } else
        if (status == 6) {
            holder.tvOrderStatus.setText("派送中");
            holder.tvFinish.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        }else
        if (status == 7) {
            holder.tvOrderStatus.setText("已完成");
            holder.tvFinish.setVisibility(View.VISIBLE);
            holder.llTime.setVisibility(View.GONE);
        }else{

            holder.tvOrderStatus.setText("");
            holder.tvFinish.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        }

        // Only isallocation 1 shows the dispatch label, and all other values hide it, so a
        // recycled row does not keep an earlier tag.
        int isallocation = Integer.parseInt(mDataList.get(position).getIsallocation());
        if (isallocation ==1) {
            holder.tvXiTongPaiDan.setText("系统派单");
            holder.tvXiTongPaiDan.setVisibility(View.VISIBLE);
        }else{
           holder.tvXiTongPaiDan.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Type must parse as an integer. It is returned as the view type, though
        // onCreateViewHolder uses one layout for all.
        return Integer.parseInt(mDataList.get(position).getType());
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    /**
     * No typeId is passed, because the only click source in this adapter is the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList, int position);
    }
    //把接口传过来
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Caches each child view once at inflation so onBindViewHolder can set them directly.
     */
    public static class OrderHallQiShou_ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llTime;
        TextView tvXiTongPaiDan;
        TextView tvNameShop;
        TextView tvHeJi;
        TextView tvFinish;
        TextView tvTime;
        TextView tvDistanceQu;
        TextView tvDistanceSong;
        TextView tvOrderStatus;
        TextView tvShouHuoAdress;
        TextView tvQuHuoAddress;

        public OrderHallQiShou_ViewHolder(View view){
            super(view);
            llTime = (LinearLayout)view.findViewById(R.id.ll_time);
            tvNameShop = (TextView)view.findViewById(R.id.tv_name_shop);
            tvTime = (TextView)view.findViewById(R.id.tv_time);
            tvDistanceQu = (TextView)view.findViewById(R.id.tv_distance_Qu);
            tvDistanceSong = (TextView)view.findViewById(R.id.tv_distance_Song);
            tvXiTongPaiDan = (TextView)view.findViewById(R.id.tv_XiTongPaiDan);
            tvOrderStatus = (TextView)view.findViewById(R.id.tv_order_status);
            tvQuHuoAddress = (TextView)view.findViewById(R.id.tv_address_shop);
            tvShouHuoAdress = (TextView)view.findViewById(R.id.tv_address_buy);
            tvHeJi = (TextView) view.findViewById(R.id.tv_HeJi);
            tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        }

}
}
