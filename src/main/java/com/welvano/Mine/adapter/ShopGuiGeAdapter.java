/*
 * Shows product size options as a list of text rows, red when the bean's selected flag is set and
 * dark otherwise. The adapter never changes that flag itself. A tap hands the row view, the whole
 * list and the tapped position to the registered listener, and the new colors appear once
 * updateData or another notify call rebinds the rows.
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
 * 商品规格
 */
public class ShopGuiGeAdapter extends RecyclerView.Adapter<ShopGuiGeAdapter.MyViewHolder> {
    /**
     * Held by reference and passed as is to the listener, so flags it changes on these beans show
     * on the next bind.
     */
    private ArrayList<GoodsGuiGeM.ResultObjBean.FoodSizesBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private int mItemLayout;
    private OnItemClickListener onItemClickListener;

    private Context context;


    public ShopGuiGeAdapter(Context context, ArrayList<GoodsGuiGeM.ResultObjBean.FoodSizesBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        // The row layout's text view is tv_name, the only view the holder uses.
        mItemLayout = R.layout.item_shopbusinsstime;
        this.mDataList = mDataList;
        this.context = context;
    }


    /**
     * 刷新数据
     */
    public void updateData(ArrayList<GoodsGuiGeM.ResultObjBean.FoodSizesBean> dataList) {
        mDataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Both states set a color because holders are reused, and a recycled row would otherwise
        // keep the previous color.
        if (!mDataList.get(position).isSelected()){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black_darker));
        }else {
            holder.tvName.setTextColor(Color.RED);

        }
        holder.tvName.setText(mDataList.get(position).getLabel());

        // A new listener replaces the old one on every bind, so it always refers to this holder.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // matches the row's current place in the layout.
                    int itemPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, mDataList, itemPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so a null list passed to the constructor or to updateData fails
        // here.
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
        void onItemClick(View view, ArrayList<GoodsGuiGeM.ResultObjBean.FoodSizesBean> mDatalist, int position);
    }
}
