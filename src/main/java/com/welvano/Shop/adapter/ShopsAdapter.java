/*
 * Binds shop list rows (logo, name, rating, monthly sales, starting price, distance, address)
 * using an item layout chosen by the caller. That lets several layouts share the adapter, as long
 * as each has the seven view ids MyViewHolder looks up. A click reports the view, the whole list
 * and the position. A long click reports the view and the position and always consumes the event.
 */
package com.welvano.Shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.ShopListM;
import com.welvano.R;

import java.util.ArrayList;

// 商家列表
public class ShopsAdapter extends RecyclerView.Adapter<ShopsAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Any layout passed here must contain every id found in MyViewHolder, or binding would call
     * setText on a null view.
     */
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ShopListM.ResultObjBean> mDataList;
    private Context context;

    public ShopsAdapter(Context context, int mItemLayout, ArrayList<ShopListM.ResultObjBean> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = mItemLayout;
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Swaps the list reference instead of copying it, then redraws every row.
     */
    public void updateData(ArrayList<ShopListM.ResultObjBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ShopListM.ResultObjBean shop = mDataList.get(position);
        // The placeholder shows until Glide loads the shop logo.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(shop.getShopheadpic()).apply(options).into(holder.ivShopHead);
        holder.tvShopName.setText(shop.getShopname());
        holder.tvStarLevel.setText(shop.getStarlevel());
        // Prefixes raw values, so sales of 120 show as "月售120" and a starting price of 20 as
        // "起送¥20".
        holder.tvSales.setText("月售" + shop.getSales());
        holder.tvStartPrice.setText("起送¥" + shop.getStartingprice());
        holder.tvDistance.setText(shop.getDistance());
        holder.tvShopAddress.setText(shop.getShopaddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals since binding.
                    onItemClickListener.onItemClick(holder.itemView, mDataList, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                }
                // Returns true even with no listener, so a long press never also fires the click
                // listener.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds only set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivShopHead;
        private TextView tvShopName, tvStarLevel, tvSales, tvStartPrice, tvDistance, tvShopAddress;

        public MyViewHolder(View view) {
            super(view);
            ivShopHead = (ImageView) view.findViewById(R.id.iv_shopHead);
            tvShopName = (TextView) view.findViewById(R.id.tv_shopName);
            tvStarLevel = (TextView) view.findViewById(R.id.tv_starLevel);
            tvSales = (TextView) view.findViewById(R.id.tv_sales);
            tvStartPrice = (TextView) view.findViewById(R.id.tv_startPrice);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvShopAddress = (TextView) view.findViewById(R.id.tv_shopAddress);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implementers must supply both callbacks; the long-click one gets no data list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<ShopListM.ResultObjBean> data, int position);

        void onItemLongClick(View view, int position);
    }
}
