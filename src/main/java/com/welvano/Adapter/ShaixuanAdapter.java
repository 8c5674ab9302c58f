/*
 * Shows filter options as a single-choice RecyclerView list. ShaixuanBean.getLiveTypeList turns
 * the string rows into beans, and the first one whose id equals checkedType is flagged. Binding
 * shows the checked or unchecked icon from that flag, and a tap hands the bean and its current
 * position to the listener. The flag is set only in the constructor.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.ShaixuanBean;
import com.welvano.R;
import com.welvano.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of filter options built from {id, name} rows; the row whose id equals
 * checkedType is marked checked. Rows use the same layout as the add-time list.
 */
public class ShaixuanAdapter extends RecyclerView.Adapter<ShaixuanAdapter.Vh> {
    /**
     * Created empty, so when strings is null the list simply has no rows and getItemCount returns
     * 0.
     */
    private List<ShaixuanBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener<ShaixuanBean> mOnItemClickListener;

    public ShaixuanAdapter(Context context, int checkedType, String[][] strings) {
        if (strings != null) {
            mList.addAll(ShaixuanBean.getLiveTypeList(strings));
            for (ShaixuanBean item : mList) {
                // A checkedType that matches no id leaves every row unchecked; the break stops at
                // the first match, so at most one row is flagged.
                if (item.getId() == checkedType) {
                    item.setChecked(true);
                    break;
                }
            }
        }
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener<ShaixuanBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_jishiaddtime_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        ShaixuanBean item = mList.get(position);
        holder.mName.setText(item.getName());
        holder.mIcon.setImageResource(item.isChecked() ? item.getCheckedIcon() : item.getUnCheckedIcon());
        // A tap with no listener set does nothing. getAdapterPosition is read at tap time, so the
        // position reported is current even if rows shifted after binding.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
        }
    }
}
