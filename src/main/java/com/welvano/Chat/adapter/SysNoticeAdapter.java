/*
 * Lists friend-request notices in a RecyclerView. Taps are reported through the adapter's own
 * OnItemClickListener with an option code, and the caller does the add, delete or open. updateData
 * swaps in a whole new list and redraws every row.
 */
package com.welvano.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvano.Model.PushAddFriData;
import com.welvano.R;

import java.util.List;

/**
 * System notices of friend requests. A row shows who asked and offers add (option 0, for a request
 * still open, addtype "2"), delete (option 1) and the asker's card (option 2, the avatar).
 */
public class SysNoticeAdapter extends RecyclerView.Adapter<SysNoticeAdapter.ViewHolder> {

    private Context context;
    private List<PushAddFriData> list;
    private OnItemClickListener onItemClickListener;

    public SysNoticeAdapter(Context context, List<PushAddFriData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list reference and redraws all rows; a null list then shows as no rows,
     * because getItemCount guards it.
     */
    public void updateData(List<PushAddFriData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sys_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PushAddFriData data = list.get(position);
        holder.tvName.setText(data.getNickname());
        // Only addtype "2" shows the accept label; any other value, null included, shows the
        // already-added label. The click on tvAdd is bound either way, so a tap on it reports
        // option 0 whatever addtype is.
        holder.tvAdd.setText("2".equals(data.getAddtype()) ? "同意" : "已添加");
        Glide.with(context).load(data.getHeadimg()).into(holder.ivHead);
        // Each listener reads the holder's position at tap time rather than using the bound
        // position, so it matches the list after rows are inserted or removed.
        holder.tvAdd.setOnClickListener(v -> click(v, holder.getAdapterPosition(), 0));
        holder.tvDelete.setOnClickListener(v -> click(v, holder.getAdapterPosition(), 1));
        holder.ivHead.setOnClickListener(v -> click(v, holder.getAdapterPosition(), 2));
    }

    /**
     * Passes the whole list with the position so the listener can read the tapped entry itself;
     * before setOnItemClickListener is called, taps do nothing.
     */
    private void click(View view, int position, int option) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, list, position, option);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any notices have
        // loaded.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvAdd;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemClickListener {
        /**
         * view is the tapped child, the add label, the delete label or the avatar, not the whole
         * row.
         */
        void onItemClick(View view, List<PushAddFriData> list, int position, int option);
    }
}
