/*
 * Shows industry categories as tiles, each with a logo loaded through Glide and a name, sized so
 * that four tiles span the screen width. updateData swaps in a new list and redraws, and a tap
 * hands the whole list and the tapped index to the listener set by setOnItemClickListener.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.AllIndustryM;
import com.welvano.R;

import java.util.List;

public class SySortAdapter extends RecyclerView.Adapter<SySortAdapter.MyViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<AllIndustryM.ResultObjBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public SySortAdapter(Context context, List<AllIndustryM.ResultObjBean> dataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.context = context;
    }

    /**
     * Replaces the list reference instead of copying it, and logs its size, so the list passed in
     * must not be null.
     */
    public void updateData(List<AllIndustryM.ResultObjBean> dataList) {
        this.mDataList = dataList;
        Log.i("syssortadapter", "getItemCount: "+mDataList.size());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_sort, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        // A fixed query string is added to each logo URL before loading, and the deer image shows
        // until the load finishes.
        Glide.with(context).load(mDataList.get(position).getLogo()+"?imageView2/0/w/200/h/200").apply(options).into(holder.ivGoodsPhoto);
        holder.tvName.setText(mDataList.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, as it is read here without a null
                // check.
                onItemClickListener.onItemClick(holder.itemView, mDataList, position);
            }
        });
        // Sets the row width to a quarter of the screen's pixel width on each bind; a
        // 1080-pixel-wide screen gives 270-pixel tiles, with any remainder from integer division
        // dropped.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        holder.itemView.getLayoutParams().width =  screenWidth / 4;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoodsPhoto;
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivGoodsPhoto = (ImageView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<AllIndustryM.ResultObjBean> dataList, int position);
    }
}
