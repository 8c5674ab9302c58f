/*
 * Binds refund records into rows showing the user's avatar, name, order time, refund time and
 * amount, plus a status button and a contact button whose roles depend on the refundtype given to
 * the constructor. With refundtype "1" the status button reports action 1 whatever the status, and
 * the contact button reads "联系卖家". With any other value, the status button's text and enabled
 * state follow each record's refund status and the contact button reads "联系买家". Row, status and
 * contact taps reach the one listener as action codes 0, 1 and 2.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvano.Model.TuiKuanListM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.util.ArrayList;

public class Order_TuiKuan_Adapter extends RecyclerView.Adapter<Order_TuiKuan_Adapter.MyViewHolder> {
    private Context context;
    private ArrayList<TuiKuanListM.ResultObjBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed for the adapter's life and compared with "1" on every bind to choose the button
     * behaviour; equals is called on it, so it must be non-null.
     */
    private String refundtype;
    public Order_TuiKuan_Adapter(Context context, ArrayList<TuiKuanListM.ResultObjBean> mDataList, String refundtype) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
        this.refundtype = refundtype;
    }

    public void updateData(ArrayList<TuiKuanListM.ResultObjBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Order_TuiKuan_Adapter.MyViewHolder(mLayoutInflater.inflate(R.layout.item_order_tuikuan_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,int position) {
        int status=Integer.parseInt(mDataList.get(position).getRefundstatus());
        Glide.with(context).load(mDataList.get(position).getHeadimg()).into(holder.ivHeadImg);
        holder.tvName.setText(mDataList.get(position).getNickname());
        holder.tvXiadanTime.setText(mDataList.get(position).getOrdertime());
        // refundtime is a numeric string parsed to a Long and formatted by
        // CommonUtil.transferLongToDate, while ordertime is shown as received.
        holder.tvTuikuanTime.setText(CommonUtil.transferLongToDate(Long.valueOf(mDataList.get(position).getRefundtime())));
        holder.tvMoney.setText("¥"+mDataList.get(position).getRefundmoney());

        // These handlers capture the bind-time position rather than reading the holder's layout
        // position, so the reported pos is the index this row had at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView,mDataList,position,0);
            }
        });
        if(refundtype.equals("1")){
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView,mDataList,position,1);
                }
            });
            holder.tvLianxi.setText("联系卖家");
            holder.tvLianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView,mDataList,position,2);
                }
            });
        }else{
            // Status 4 is refunded and 5 is rejected, both disabled; only status 1 is enabled and
            // reports type 1. Other statuses are disabled and show the layout's default text.
            if(Integer.parseInt(mDataList.get(position).getRefundstatus())==4){
                holder.tvStatus.setText("已退款");
                holder.tvStatus.setEnabled(false);
            }else if(Integer.parseInt(mDataList.get(position).getRefundstatus())==5){
                holder.tvStatus.setText("已拒绝");
                holder.tvStatus.setEnabled(false);
            } else if(Integer.parseInt(mDataList.get(position).getRefundstatus())==1){
                holder.tvStatus.setText("退款处理");
                holder.tvStatus.setEnabled(true);
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.itemView,mDataList,position,1);
                    }
                });
            }else{
                holder.tvStatus.setText(holder.tvStatusDefault);
                holder.tvStatus.setEnabled(false);
            }
            // Both branches set the contact text on every bind, so a recycled holder always shows
            // the label for this adapter's refundtype.
            holder.tvLianxi.setText("联系买家");
            holder.tvLianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView,mDataList,position,2);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivHeadImg;
        TextView tvName,tvXiadanTime,tvTuikuanTime,tvMoney,tvLianxi,tvStatus;
        /**
         * The status view's text as inflated from the layout, read in the constructor before any
         * bind changes it, so binds for unlisted statuses can restore it.
         */
        CharSequence tvStatusDefault;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivHeadImg=(ImageView)itemView.findViewById(R.id.iv_head_img);
            tvName=(TextView)itemView.findViewById(R.id.tv_name);
            tvXiadanTime=(TextView)itemView.findViewById(R.id.tv_xiadanTime);
            tvTuikuanTime=(TextView)itemView.findViewById(R.id.tv_tuikuanTime);
            tvMoney=(TextView)itemView.findViewById(R.id.tv_money);
            tvLianxi=(TextView)itemView.findViewById(R.id.tv_lianxi);
            tvStatus=(TextView)itemView.findViewById(R.id.tv_status);
            tvStatusDefault=tvStatus.getText();
        }
    }
    public void setOnItemClickListener(Order_TuiKuan_Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * type is 0 for the row, 1 for the status button and 2 for the contact button; list is the
     * adapter's current list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<TuiKuanListM.ResultObjBean> list, int pos,int type);
    }
}
