/*
 * Shows rider rating tags as rows of a single text view, each drawn as selected or unselected from
 * the entry's isSelected flag. Taps reach OnItemClickListener with the list and the tapped layout
 * position. A full bind sets text, style and the click listener, while with ispart set a bind only
 * restyles the row at selposition. Entries whose id is "-1" or "-2" are drawn as flat,
 * start-aligned rows and get no click listener.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.PingLunM;
import com.welvano.R;

import java.util.ArrayList;

public class Order_PingJia_QiShouAdapter extends RecyclerView.Adapter<Order_PingJia_QiShouAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<PingLunM.ResultObjBean.RiderratetagBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private Order_PingJia_QiShouAdapter.OnItemClickListener onItemClickListener;
    private RecyclerView.Adapter mInnerAdapter;
    /**
     * Sparse maps whose sizes are the header and footer counts returned by getHeadersCount and
     * getFootersCount.
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    /**
     * Public so the caller can switch binds into restyle-only mode; with it set, a bind of any row
     * other than selposition changes nothing on the view.
     */
    public boolean ispart = false;
    public int selposition = 0;

    public Order_PingJia_QiShouAdapter(Context context, ArrayList<PingLunM.ResultObjBean.RiderratetagBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(ArrayList<PingLunM.ResultObjBean.RiderratetagBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    /**
     * True for any position at or past the data size, since getItemCount counts only list entries.
     */
    private boolean isFooterViewPos(int position) {
        return position >= getItemCount();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Order_PingJia_QiShouAdapter.MyViewHolder(mLayoutInflater.inflate(R.layout.item_order_pingjia_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Order_PingJia_QiShouAdapter.MyViewHolder holder, int position) {
        if (ispart) {
            // Only colours and background change here; text and the click listener stay as an
            // earlier full bind of the same view left them.
            if (selposition == position) {
                if (mDataList.get(position).isSelected()) {
                    holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_3dp));
                    holder.tvName.setTextColor(Color.WHITE);
                } else {
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.gray));
                    holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.text_line_yuanjiao));
                }
            }
        } else {
            // Ids "-1" and "-2" are compared as strings. These rows get the flat #f8f8f8
            // background and start gravity, and this branch sets no click listener on them.
            if ("-1".equals(mDataList.get(position).getId()) || "-2".equals(mDataList.get(position).getId())) {
                holder.tvName.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.tvName.setTextColor(context.getResources().getColor(R.color.gray));
                holder.tvName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holder.tvName.setText(mDataList.get(position).getLabel());
            } else {
                // The unselected style is applied first and then overwritten when the entry is
                // selected, so a recycled view that was orange is reset for an unselected entry.
                holder.tvName.setGravity(Gravity.CENTER);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.gray));
                holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.text_line_yuanjiao));
                if (mDataList.get(position).isSelected()) {
                    Log.i("order_pingjia_qishou", holder.tvName.getText().toString());
                    holder.tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_3dp));
                    holder.tvName.setTextColor(Color.WHITE);
                }
                holder.tvName.setText(mDataList.get(position).getLabel());
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The position is read at click time, so the listener gets the row's
                            // current layout position even after items shift.
                            int pos = holder.getLayoutPosition();
                            onItemClickListener.onItemClick(holder.itemView, mDataList, pos);
                        }
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(Order_PingJia_QiShouAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<PingLunM.ResultObjBean.RiderratetagBean> list, int pos);
    }
}
