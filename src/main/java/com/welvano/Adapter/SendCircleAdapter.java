/*
 * Feeds a RecyclerView with image-URL cells followed by one trailing footer cell. getItemViewType
 * gives type 1 to the position equal to imgs.size() and type 2 to all others, and
 * onCreateViewHolder inflates item_send_circle or footer_send_circle from that. getItemCount drops
 * the footer once the list holds exactly imgCount entries. setDatas replaces the list. Clicks on
 * any cell, footer included, go to OnSendClickListener with the position, and delete clicks go to
 * OnDeleteClickListener.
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
import java.util.List;

public class SendCircleAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so before setDatas is called the adapter shows only the footer: a count of 1.
     */
    private List<String> imgs = new ArrayList<>();
    private Context context;
    private SendCircleAdapter.OnDeleteClickListener onDeleteClickListener;
    private SendCircleAdapter.OnSendClickListener listener;
    /**
     * Default of 9; getItemCount compares the list size to it with exact equality.
     */
    private int imgCount = 9;

    public SendCircleAdapter(Context context, List<String> imgs) {
        this.context = context;
    }

    /**
     * 设置图片数量
     *
     * @param imgCount
     */
    public void setImgCount(int imgCount) {
        // Does not call notifyDataSetChanged, so a new limit shows only after the next refresh.
        this.imgCount = imgCount;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setDatas(List<String> strings) {
        // The given list is kept as the same object.
        imgs = strings;
        notifyDataSetChanged();
    }

    public void setOnSendClickListener(SendCircleAdapter.OnSendClickListener listener) {
        this.listener = listener;
    }
    public void setOnDeleteClickListener(SendCircleAdapter.OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates an image cell; any other type inflates the footer.
        if (viewType == 2) {
            return new SendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_send_circle, parent, false));
        } else
            return new SendFootViewHolder(LayoutInflater.from(context).inflate(R.layout.footer_send_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only image cells load a picture and get a delete handler; the footer gets only the item
        // click below.
        if (holder instanceof SendViewHolder) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions
                    .placeholder(R.mipmap.deer);
            Glide.with(context).load(imgs.get(position) + "?imageView2/0/w/200/h/200").apply(requestOptions).into(((SendViewHolder) holder).imageView);
            ((SendViewHolder)holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    onDeleteClickListener.click(position);
                }
            });


        }
        // Applies to every cell. For the footer the position equals imgs.size(), for example 3
        // when three images are shown.
        holder.itemView.setOnClickListener(v -> {
            listener.click(position);
        });
    }

    /**
     * 设置view的种类  根据position返回一个int类型的值作为ViewType，这个值在onCreateViewHolder中就可以获取到，然后根据这个值的不同，创建不同的View。
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with three images, positions 0 to 2 are type 2 and position 3 is the footer.
        if (position == imgs.size())
            return 1;
        return 2;
    }

    @Override
    public int getItemCount() {
        // Example: with imgCount 9, nine images give nine cells and no footer, while eight images
        // give nine cells with the footer at position 8.
        if (imgCount == imgs.size()) {
            return imgs.size();
        }
        return imgs.size() + 1;
    }

    class SendViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView ivDelete;

        public SendViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_send_item);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }


    /**
     * Holds no view references; the footer has no bound content.
     */
    class SendFootViewHolder extends RecyclerView.ViewHolder {

        public SendFootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the clicked position; when it equals the image count, the footer was clicked.
     */
    public interface OnSendClickListener {
        void click(int position);
    }

    public interface OnDeleteClickListener {
        void click(int position);
    }
}
