package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.IndustryM;
import com.welvano.R;

import java.util.List;

/**
 * Grid of first-level shop categories: each cell shows the category name (tv_name of the given
 * row layout) and is drawn selected when the entry is marked selected. Taps go to the listener
 * with the whole list and the tapped position (long presses with the position); the caller
 * marks the choice and calls updateData.
 */
public class ShopOneTypeAdapter extends RecyclerView.Adapter<ShopOneTypeAdapter.MyViewHolder> {

    private LayoutInflater mLayoutInflater;
    private int mItemLayout;
    private List<IndustryM.ResultObjBean> mDataList;
    private OnItemClickListener onItemClickListener;

    public ShopOneTypeAdapter(Context context, int itemLayout, List<IndustryM.ResultObjBean> dataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = itemLayout;
        // The list is held by reference, not copied. The caller's changes show after updateData or
        // a notify call.
        this.mDataList = dataList;
    }

    public void updateData(List<IndustryM.ResultObjBean> dataList) {
        // This replaces the list and redraws every cell.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        IndustryM.ResultObjBean bean = mDataList.get(position);
        holder.tvName.setText(bean.getName());
        // The selected state lets the name's selector drawables and colours mark the chosen
        // category.
        holder.tvName.setSelected(bean.isSelected());
        // Both listeners are set on every bind and do nothing while no listener is registered.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it is current after the list has changed.
                // During a layout change it can be RecyclerView.NO_POSITION (-1), and the listener
                // receives that as is.
                onItemClickListener.onItemClick(holder.itemView, mDataList, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<IndustryM.ResultObjBean> datas, int pos);

        void onItemLongClick(View view, int pos);
    }
}
