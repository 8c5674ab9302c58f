/*
 * Shows product taste options as text rows, coloring a row red when its bean reports selected and
 * dark otherwise. Taps are only forwarded: the listener receives the row view, the shared list and
 * the row's position. Any flag it changes appears once updateData or another notify call rebinds
 * the rows.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.GoodsGuiGeM;
import com.welvano.R;

import java.util.ArrayList;

/**
 * 商品口味
 */
public class ShopKouWeiAdapter extends RecyclerView.Adapter<ShopKouWeiAdapter.MyViewHolder> {
    /**
     * Kept by reference; the listener is given this same list, so it can change the beans the
     * adapter draws from.
     */
    private ArrayList<GoodsGuiGeM.ResultObjBean.FoodTastesBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private int mItemLayout;
    private OnItemClickListener onItemClickListener;

    private Context context;


    public ShopKouWeiAdapter(Context context, ArrayList<GoodsGuiGeM.ResultObjBean.FoodTastesBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        // Uses the same row layout as the size list, with its text in tv_name.
        mItemLayout = R.layout.item_shopbusinsstime;
        this.mDataList = mDataList;
        this.context = context;
    }


    /**
     * 刷新数据
     */
    public void updateData(ArrayList<GoodsGuiGeM.ResultObjBean.FoodTastesBean> dataList) {
        mDataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The color is set in both branches, since a reused holder keeps whatever color it had
        // before.
        if (!mDataList.get(position).isSelected()){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black_darker));
        }else {
            holder.tvName.setTextColor(Color.RED);

        }
        holder.tvName.setText(mDataList.get(position).getLabel());
        // Rebinding replaces the previous listener on this text view.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClickListener != null) {
                    // Taken when the tap happens, so a row that has moved since binding still
                    // reports its current place.
                    int itemPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, mDataList, itemPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so callers must pass a list even when it is empty.
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;


        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<GoodsGuiGeM.ResultObjBean.FoodTastesBean> mDatalist, int position);
    }
}
