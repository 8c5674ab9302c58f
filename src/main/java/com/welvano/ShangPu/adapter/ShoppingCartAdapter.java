/*
 * Shows shopping-cart goods in a RecyclerView using a fixed row layout, with name, price, remark
 * and a quantity stepper per row. When the stepper changes, the new count is written into the
 * matching list item and the whole list is handed to the registered listener, so the caller can
 * recompute totals from it. The list is shared with the caller by reference, and updateData swaps
 * it and redraws all rows.
 */
package com.welvano.ShangPu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.ShoppingCartM;
import com.welvano.R;
import com.welvano.View.CicleAddAndSubView;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;
    private List<ShoppingCartM.Goods> mDataList;
    private Context context;

    // 获取数据源
    public ShoppingCartAdapter(Context context, List<ShoppingCartM.Goods> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        // The layout is fixed here, so item_shoppinglist_adapter must hold the four ids looked up
        // in MyViewHolder.
        this.mItemLayout = R.layout.item_shoppinglist_adapter;
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(List<ShoppingCartM.Goods> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvGoodsName.setText(mDataList.get(position).getGoodsname());
        holder.tvGoodsPrice.setText(mDataList.get(position).getPresentprice());
        holder.tvChoseGoodsSizes.setText(mDataList.get(position).getGoodsremark());
        // The stepper starts from the stored quantity so a recycled row shows this item's count,
        // not the last one bound to it.
        holder.cicleAddAndSubView.setNum(mDataList.get(position).getPurchaseQuantity());

        // Each bind replaces the stepper's listener, tying it to the item at this position.
        holder.cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {

                // The quantity is saved only when a listener is registered; without one the
                // stepper shows a new number but the list item keeps its old count.
                if (onItemClickListener != null) {

                    mDataList.get(position).setPurchaseQuantity(num);
                    // Uses the position captured at bind time, not the holder's current position.
                    onItemClickListener.onItemClick(holder.itemView, mDataList, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvGoodsName, tvGoodsPrice, tvChoseGoodsSizes;
        private CicleAddAndSubView cicleAddAndSubView;
        public MyViewHolder(View view){
            super(view);
            tvGoodsName = (TextView)view.findViewById(R.id.tv_shopping_name);
            tvGoodsPrice = (TextView)view.findViewById(R.id.tv_shopping_price);
            tvChoseGoodsSizes = (TextView)view.findViewById(R.id.tv_shopping_guige);
            cicleAddAndSubView = (CicleAddAndSubView)view.findViewById(R.id.add_sub_shopping);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, List<ShoppingCartM.Goods> mDataList,int pos);
    }

}
