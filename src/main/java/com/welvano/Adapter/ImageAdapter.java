/*
 * Displays a plain list of image URLs from mDataList, one item_image_adapter cell each. Every URL
 * is loaded through Glide with a fixed query suffix and the deer placeholder. updateData replaces
 * the list reference and redraws all rows.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.ShopGoodsM;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示 适配器
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private Context context;

    /**
     * Held by reference, and getItemCount reads its size, so it must be non-null when the
     * RecyclerView first asks for items.
     */
    private ArrayList<String> mDataList;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener onItemClickListener;


    public ImageAdapter(Context context, ArrayList<String> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Replaces the reference rather than copying it; notifyDataSetChanged then rebinds every
     * visible cell.
     */
    public void updateData(ArrayList<String> mData) {
        this.mDataList = mData;
        //刷新
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_image_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //设置数据
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // "x.jpg", for example, is requested as "x.jpg?imageView2/0/w/200/h/200", and the deer
        // image stays in the cell while the load is pending.
        Glide.with(context)
                .load(mDataList.get(position) + "?imageView2/0/w/200/h/200")
                .apply(requestOptions)
                .into(holder.ivGoodsPhoto);
    }

    @Override
    public int getItemCount() {

        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivGoodsPhoto;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The cell's only view. No click handler is attached to it while binding.
            ivGoodsPhoto = itemView.findViewById(R.id.iv_image);


        }
    }


    // 点击监听接口
    public interface OnItemClickListener {
        /**
         * The callback takes the view, a list of ShopGoodsM goods items and a position, rather
         * than the String URLs this adapter holds.
         */
        void onItemClick(View view, List<ShopGoodsM.ResultObjBean> data, int position);
    }

    /**
     * 设置Item的点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }


}
