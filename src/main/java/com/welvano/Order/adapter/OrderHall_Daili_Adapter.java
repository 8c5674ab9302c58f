/*
 * Shows agent orders in a RecyclerView, one item_daili_order row each, with rider name, send time,
 * buyer name and total. The status area depends only on whether the order status is 7. Card taps
 * go to an OnItemClickListener with the position captured at bind time. updateData replaces the
 * list and redraws every row.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.bean.DailiOrderListM;
import com.welvano.R;

import java.util.ArrayList;

public class OrderHall_Daili_Adapter extends RecyclerView.Adapter<OrderHall_Daili_Adapter.OrderDaili_ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * updateData replaces this reference; click handlers read whichever list is current when
     * tapped.
     */
    private ArrayList<DailiOrderListM.ResultObjBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public OrderHall_Daili_Adapter(Context context, ArrayList<DailiOrderListM.ResultObjBean> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Swaps in the new list by reference and redraws all rows without per-item change events.
     */
    public void updateData(ArrayList<DailiOrderListM.ResultObjBean> mDataList_new) {
        this.mDataList = mDataList_new;
        notifyDataSetChanged();
    }


    @Override
    public OrderDaili_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_daili_order, parent, false);
        return new OrderDaili_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderDaili_ViewHolder holder, final int position) {
        // Parsed on every bind; a non-numeric or null status makes parseInt throw before the row
        // is filled.
        int orderState = Integer.parseInt(mDataList.get(position).getOrderstatus());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnItemClickListener has to run before any row
                // is tapped. It passes the position captured when the row was bound.
                onItemClickListener.onItemClick(holder.itemView, mDataList, position);
            }
        });

        holder.tvNameShop.setText(mDataList.get(position).getRidername());
        holder.tvTime.setText(mDataList.get(position).getSendtime());
        holder.tvBuy.setText(mDataList.get(position).getUsername());
        // The total is appended as is after a yen sign, so paytotal "30" shows "¥30".
        holder.tvHeJi.setText("¥" + mDataList.get(position).getPaytotal());
        //显示状态
        if (orderState == 7) {
            // Both branches set the label, the finish marker and the time row, so a recycled row
            // never keeps another order's state. Status 7 shows the finish marker and hides the
            // time; any other status clears the label and shows the time.
            holder.tvOrderStatus.setText("已完成");          //已完成
            holder.tvFinish.setVisibility(View.VISIBLE);
            holder.llTime.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatus.setText("");
            holder.tvFinish.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<DailiOrderListM.ResultObjBean> data, int position);
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses these references.
     */
    public static class OrderDaili_ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llTime;
        TextView tvNameShop;
        TextView tvTime;
        TextView tvDistanceQu;
        TextView tvDistanceSong;
        TextView tvXiTongPaiDan;
        TextView tvOrderStatus;
        TextView tvQuHuoAddress;
        TextView tvShouHuoAdress;
        TextView tvHeJi;
        TextView tvFinish;
        TextView tvBuy;
        TextView tvAddressBuy;

        public OrderDaili_ViewHolder(View view) {
            super(view);

            llTime = view.findViewById(R.id.ll_time);
            tvNameShop = view.findViewById(R.id.tv_name_shop);
            tvTime = view.findViewById(R.id.tv_time);
            tvDistanceQu = view.findViewById(R.id.tv_distance_Qu);
            tvDistanceSong = view.findViewById(R.id.tv_distance_Song);
            tvXiTongPaiDan = view.findViewById(R.id.tv_XiTongPaiDan);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            tvQuHuoAddress = view.findViewById(R.id.tv_address_shop);
            tvShouHuoAdress = view.findViewById(R.id.tv_address_buy);
            tvHeJi = view.findViewById(R.id.tv_HeJi);
            tvFinish = view.findViewById(R.id.tv_finish);
            tvBuy = view.findViewById(R.id.tv_buy);
            tvAddressBuy = view.findViewById(R.id.tv_address_buy);

        }

    }

}
