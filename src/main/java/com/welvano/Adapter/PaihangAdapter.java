/*
 * Shows ranking options as a single-choice RecyclerView list. The constructor turns the string
 * rows into beans through PaihangBean.getLiveTypeList and flags the one whose id matches
 * checkedType. onBindViewHolder picks the checked or unchecked icon from that flag, and row taps
 * go to the listener given to setOnItemClickListener. No code in the adapter changes the flag
 * after construction.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.PaihangBean;
import com.welvano.R;
import com.welvano.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of ranking options built from {id, name} rows; the row whose id equals
 * checkedType is marked checked. Rows use the same layout as the add-time list.
 */
public class PaihangAdapter extends RecyclerView.Adapter<PaihangAdapter.Vh> {
    /**
     * Starts as an empty list, so a null strings argument gives zero rows instead of a null list.
     */
    private List<PaihangBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener<PaihangBean> mOnItemClickListener;

    public PaihangAdapter(Context context, int checkedType, String[][] strings) {
        if (strings != null) {
            mList.addAll(PaihangBean.getLiveTypeList(strings));
            for (PaihangBean item : mList) {
                // Only the first row with a matching id is flagged, and the loop stops there; if
                // no id matches, no row starts checked.
                if (item.getId() == checkedType) {
                    item.setChecked(true);
                    break;
                }
            }
        }
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener<PaihangBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_jishiaddtime_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        PaihangBean item = mList.get(position);
        holder.mName.setText(item.getName());
        holder.mIcon.setImageResource(item.isChecked() ? item.getCheckedIcon() : item.getUnCheckedIcon());
        // The item is the one captured at bind time, while the position is read when the tap
        // happens, so it follows rows that have moved since binding.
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
