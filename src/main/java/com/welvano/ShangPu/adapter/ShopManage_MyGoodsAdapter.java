/*
 * Binds a shop owner's goods list into a RecyclerView, one inflated row per
 * GoodsListData.ResultObjBean, filling name, remark, price, stock summary and a Glide-loaded
 * thumbnail. Each row has delete, edit and listing-state buttons that all report to one registered
 * OnItemClickListener with an action code of 0, 1 or 2. They pass the whole current list plus the
 * row's position so the caller can look up the item. updateData swaps the list reference and
 * redraws every row, and the adapter never edits the list itself.
 */
package com.welvano.ShangPu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.GoodsListData;
import com.welvano.R;

import java.util.ArrayList;

public class ShopManage_MyGoodsAdapter extends RecyclerView.Adapter<ShopManage_MyGoodsAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind or notify.
     */
    private ArrayList<GoodsListData.ResultObjBean> mDataList;
    private Context context;


    /**
     * mItemLayout is inflated for every row, so it must contain all nine view ids looked up in
     * MyViewHolder.
     */
    public ShopManage_MyGoodsAdapter(Context context, int mItemLayout, ArrayList<GoodsListData.ResultObjBean> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = mItemLayout;
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(ArrayList<GoodsListData.ResultObjBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GoodsListData.ResultObjBean d = mDataList.get(position);
        holder.tvName.setText(d.getGoodsname());
        holder.tvReamrk.setText(d.getGoodsremark());
        // Price gets a yuan sign prefix, e.g. presentprice "9.90" is shown as "￥9.90".
        holder.tvPrice.setText("￥"+d.getPresentprice());
        // Stock summary joins total, sold and remaining with bars, e.g. 共10|已售3|余7.
        holder.tvState.setText("共"+d.getGoodscount()+"|已售"+d.getSoldcount()+"|余"+d.getRestcount());
        holder.tvSellCount.setText(d.getSoldcount());

        //商品小图
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        // The placeholder R.mipmap.deer shows until the picture loads, and also on a recycled row
        // until the new image replaces the old one.
        Glide.with(context).load(d.getGoodspic()).apply(options).into(holder.ivGoodsPhoto);

        // 删除按钮
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //getLayoutPosition()是当前的viewholder的位置
                    int pos = holder.getLayoutPosition();
                    // Action 0 is delete; the full list is passed so the listener can remove or
                    // index the item itself.
                    onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 0);
                }
            }
        });
        // 编辑按钮
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //getLayoutPosition()是当前的viewholder的位置
                    int pos = holder.getLayoutPosition();
                    // Action 1 is edit, with the same list and position as delete.
                    onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 1);
                }
            }
        });
        // 上下架按钮
        holder.tvChangeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //getLayoutPosition()是当前的viewholder的位置
                    int pos = holder.getLayoutPosition();
                    // Action 2 toggles the listing state; the button label set below shows which
                    // way the toggle goes.
                    onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 2);
                }
            }
        });

        // Status "0" is treated as listed: the button offers 下架 on orange, and any other status
        // offers 上架 on red. Both branches set text and background, so a recycled row never keeps
        // the previous item's look.
        if ("0".endsWith(d.getGoodsstatus())){
            holder.tvChangeState.setText("下架");
            holder.tvChangeState.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_3dp));
        }else {
            holder.tvChangeState.setText("上架");
            holder.tvChangeState.setBackground(context.getResources().getDrawable(R.drawable.bg_red_3dp));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up each child view once per inflated row so binding does no repeated findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName, tvReamrk, tvPrice, tvState, tvSellCount, tvDelete, tvEdit, tvChangeState;
        private ImageView ivGoodsPhoto;
        public MyViewHolder(View view){
            super(view);
            tvName = (TextView)view.findViewById(R.id.tv_name);
            tvReamrk = (TextView)view.findViewById(R.id.tv_reamrk);
            tvPrice = (TextView)view.findViewById(R.id.tv_price);
            tvState = (TextView)view.findViewById(R.id.tv_state);
            tvSellCount = (TextView)view.findViewById(R.id.tv_sellCount);
            tvDelete = (TextView)view.findViewById(R.id.tv_delete);
            tvEdit = (TextView)view.findViewById(R.id.tv_edit);
            tvChangeState = (TextView)view.findViewById(R.id.tv_changeState);
            ivGoodsPhoto = (ImageView)view.findViewById(R.id.iv_goodsPhoto);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only onItemClick is called by this adapter, yet listeners must still implement
     * onItemLongClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ArrayList<GoodsListData.ResultObjBean> mDataList,int pos, int action);

        void onItemLongClick(View v,  int pos);
    }
}
