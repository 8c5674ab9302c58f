/*
 * Shows browsing-history rows grouped by day, each with a date header that is visible only where
 * the day differs from the row above. Times are epoch milliseconds stored as strings and parsed
 * with Long. updateData swaps the whole list and redraws; taps on the content area and on the
 * right menu go to one listener, told apart by a tag.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.HisNameBean;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.TimeUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HistoricalRecordsAdapter extends RecyclerView.Adapter<HistoricalRecordsAdapter.MyViewHolder> {
    /**
     * 数据列表
     */
    private List<HisNameBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private Context context;
    //Item点击事件
    private OnItemClickListener onItemClickListener;

    public HistoricalRecordsAdapter(Context context, List<HisNameBean> datalist) {
        mLayoutInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, so later changes to it appear after a notify.
        this.mDataList = datalist;
        this.context = context;
    }

    public void updateData(List<HisNameBean> datalist) {
        this.mDataList = datalist;
        // Rebinds every row, since the new list may differ in size and order.
        this.notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder mViewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_histroy_adapter, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String time = mDataList.get(position).getTime();
        // The first row always shows its header: the today label when its time falls on the
        // current day, else the formatted date.
        if (position == 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            if (TimeUtil.isSameDay(Long.parseLong(time), System.currentTimeMillis())) {
                holder.tvTime.setText("今天");
            } else {
                holder.tvTime.setText(CommonUtil.getDateByLong(Long.valueOf(time)));
            }
        } else {
            // Other rows compare with the previous row's day; rows at 09:00 and 18:00 of one day
            // hide the second header, and a row from an earlier day shows its own date. The text
            // is set before the visibility so a recycled holder never keeps an old date.
            String time2 = mDataList.get(position - 1).getTime();
            holder.tvTime.setText(CommonUtil.getDateByLong(Long.valueOf(time)));
            if (TimeUtil.isSameDay(Long.parseLong(time), Long.parseLong(time2))) {
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        }
        holder.tvName.setText(mDataList.get(position).getName());
        // starlevel must parse as a float; "4.5" fills four and a half stars and shows "4.5分".
        holder.ratingBar.setRating(Float.parseFloat(mDataList.get(position).getStarlevel()));
        holder.tvAddress.setText(mDataList.get(position).getAddress());
        holder.tvPrice.setText("¥" + mDataList.get(position).getPrice());
        holder.tvStarlevel.setText(mDataList.get(position).getStarlevel() + "分");
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(mDataList.get(position).getImage()).apply(requestOptions).into(holder.ivHead);
        // position is captured at bind time and the whole list is passed, so the listener indexes
        // the same data. The listener is called without a null check, so it must be set before any
        // tap.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, mDataList, position, 0);
            }
        });
        holder.tvRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, mDataList, position, 1);
            }
        });
    }


    @Override
    public int getItemCount() {
        // mDataList must not be null, since its size is read directly.
        return mDataList.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivHead;
        private TextView tvRightMenu;
        private TextView tvAddress, tvStarlevel;
        private MaterialRatingBar ratingBar;
        private TextView tvPrice;
        LinearLayout llContent;
        private TextView tvTime;

        public MyViewHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.tv_shopName);
            ivHead = (ImageView) view.findViewById(R.id.iv_shopPhoto);
            tvRightMenu = (TextView) view.findViewById(R.id.right_menu_1);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvStarlevel = (TextView) view.findViewById(R.id.tv_shopScore);
            ratingBar = view.findViewById(R.id.ratting_sy_near);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTime = view.findViewById(R.id.tv_time);
            llContent = view.findViewById(R.id.ll_content);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * tag is 0 for a tap on the content area and 1 for the right menu.
     */
    public interface OnItemClickListener {
        /**
         * Item的点击事件
         */
        void onItemClick(View itemView, List<HisNameBean> data, int position, int tag);
    }
}
