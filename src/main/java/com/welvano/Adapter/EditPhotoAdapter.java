/*
 * Shows an editable photo album: one cell per URL in mDataList, followed by as many extra cells as
 * integers has entries, all inflated from item_shop_photoalbum. getItemViewType marks the last
 * cell as the add tile (1), or as a blank cell (2) when isFirst is set, and every earlier cell as
 * a photo (0). Photo cells show a delete icon unless isFirst is set. Delete taps report the
 * adapter position to OnItemDelListener, while item taps report an index counted from the end to
 * OnItemClickListener.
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
import com.welvano.R;

import java.util.ArrayList;

/**
 * 图片相册管理器
 */
public class EditPhotoAdapter extends RecyclerView.Adapter<EditPhotoAdapter.MyViewHolder> {

    private Context context;
    /**
     * When true, photo cells lose their delete icon and the trailing cell is blanked instead of
     * showing the add image.
     */
    private boolean isFirst = false;
    private ArrayList<String> mDataList;   //图片
    /**
     * Only its size is read; it adds that many cells after the photos.
     */
    private ArrayList<Integer> integers;   // 设置默认图
    private LayoutInflater mLayoutInflater;


    /**
     * Receives the bound adapter position of the photo whose delete icon was tapped, and must be
     * set before any delete icon is shown.
     */
    private OnItemDelListener listener;
    private OnItemClickListener onItemClickListener;
    // 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }


    // 删除图片监听接口
    public interface OnItemDelListener {
        void onItemDel(int position);

    }

    /**
     * 设置Item的点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 删除图片的监听
     *
     * @param listener
     */
    public void setOnItemDelListener(OnItemDelListener listener) {
        this.listener = listener;
    }

    public EditPhotoAdapter(Context context, ArrayList<Integer> integers, ArrayList<String> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.integers = integers;
        this.context = context;
    }

    public EditPhotoAdapter(Context context, ArrayList<Integer> integers, ArrayList<String> mDataList, boolean isFirst) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.integers = integers;
        this.context = context;
        this.isFirst = isFirst;
    }


    public void updateData(ArrayList<String> mData) {
        this.mDataList = mData;
        //刷新
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the final position reaches this branch. With 3 photos and one default entry,
        // getItemCount is 4, so positions 0–2 are photos and position 3 is the add tile, or type 2
        // when isFirst is set.
        if (position >= getItemCount() - 1) {

            if (isFirst) {
                return 2;   //不显示添加图
            } else {
                return 1;   //显示添加图片
            }
        } else {
            return 0;    //删除图片
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares this layout; the type only changes what onBindViewHolder shows or
        // hides.
        View view = mLayoutInflater.inflate(R.layout.item_shop_photoalbum, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置数据
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.deer);

        if (getItemViewType(position) == 0) {
            if (isFirst) {
                holder.ivDel.setVisibility(View.GONE);
            } else {
                holder.ivDel.setVisibility(View.VISIBLE);
            }

            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so after a removal the rows
                    // must be rebound (updateData does this) before later taps report current
                    // indexes.
                    listener.onItemDel(position);
                }
            });
            //添加图片
            Glide.with(context)
                    .load(mDataList.get(position) + "?imageView2/0/w/200/h/200")
                    .apply(requestOptions)
                    .into(holder.imageView);


        } else if (getItemViewType(position) == 1) {
            holder.ivDel.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.mipmap.food_dianouguanli_tianjia)
                    .apply(requestOptions)
                    .into(holder.imageView);
        } else {
            // Type 2 hides both the image and the delete icon, leaving an empty cell.
            holder.imageView.setVisibility(View.GONE);
            holder.ivDel.setVisibility(View.GONE);
        }

        //添加Item点击监听
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
               // Reports the index counted from the end. With 4 cells, tapping position 3 (the add
               // tile) gives 0, and tapping the first photo gives 3.
               onItemClickListener.onItemClick(getItemCount()-position-1);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Photos plus default cells. With an empty mDataList and one default entry, the count is 1
        // and position 0 becomes the add tile.
        return mDataList.size() + integers.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView ivDel;


        public MyViewHolder(View itemView) {

            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del_seat);


        }
    }


}
