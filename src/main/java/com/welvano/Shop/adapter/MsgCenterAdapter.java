/*
 * Lists message-center entries (picture, name, content, time) and reports taps to one listener. A
 * row tap passes the message's own type, and a delete tap passes TYPE_DELETE; both pass the
 * current list and the adapter position. updateData swaps the backing list reference and redraws
 * every row.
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
import com.welvano.Model.MsgAndHongBaoData;
import com.welvano.R;

import java.util.List;

/**
 * 消息中心列表：点整行按消息类型回调（1 红包，2 店铺，3 买家订单，4 卖家订单），点删除回调类型 5
 */
public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.MyViewHolder> {
    /**
     * Lets the listener handle row taps and deletes by switching on a single int.
     */
    public static final int TYPE_DELETE = 5;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list itself, replaced wholesale by updateData; must not be null, since
     * getItemCount reads its size.
     */
    private List<MsgAndHongBaoData> mDataList;
    private Context context;

    public MsgCenterAdapter(Context context, List<MsgAndHongBaoData> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(List<MsgAndHongBaoData> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_msg_center, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Final so the row click can report this message's type.
        final MsgAndHongBaoData msg = mDataList.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(msg.getPic()).apply(options).into(holder.ivPic);
        holder.tvName.setText(msg.getName());
        holder.tvContent.setText(msg.getContent());
        holder.tvTime.setText(msg.getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it reflects inserts and removals
                    // since binding; it can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending.
                    onItemClickListener.onItemClick(mDataList, holder.getAdapterPosition(), msg.getType());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The adapter removes nothing itself; the listener must update the list and
                    // notify.
                    onItemClickListener.onItemClick(mDataList, holder.getAdapterPosition(), TYPE_DELETE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvName, tvContent, tvTime, tvDelete;

        public MyViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One callback serves both taps; the type argument tells them apart.
     */
    public interface OnItemClickListener {
        void onItemClick(List<MsgAndHongBaoData> list, int position, int type);
    }
}
