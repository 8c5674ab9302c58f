/*
 * Binds bid entries to rows built from a layout id chosen by the caller. Each row shows the
 * bidder's avatar and nickname, the bid price plus delivery price as one total, the send time, the
 * bidder's stated advantage, and a check mark that follows each entry's isCheck flag. Row taps go
 * to the registered listener together with the whole list, and updateData replaces the list and
 * redraws every row.
 */
package com.welvano.Publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvano.Model.NeedOrderDetailM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.math.BigDecimal;
import java.util.List;

public class NeedJingJiaAdapter extends RecyclerView.Adapter<NeedJingJiaAdapter.MyViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<NeedOrderDetailM.BidListBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * Layout resource inflated for every row; it must contain the view ids that MyViewHolder looks
     * up.
     */
    private int mItemLayout;


    public NeedJingJiaAdapter(Context context, int mItemLayout, List<NeedOrderDetailM.BidListBean> datas) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = mItemLayout;
        this.mDataList = datas;
        this.context = context;


    }

    public void updateData(List<NeedOrderDetailM.BidListBean> mDataList) {
        this.mDataList = mDataList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row root's XML layout
        // parameters and leaves attaching to RecyclerView.
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NeedOrderDetailM.BidListBean bean = mDataList.get(position);

        Glide.with(context).load(bean.getHeadimg()).into(holder.ivHeadImage);
        holder.tvName.setText(bean.getNickname());

        // Each price string is trimmed before parsing because BigDecimal rejects surrounding
        // whitespace. An empty one counts as zero, and a non-numeric one throws
        // NumberFormatException.
        BigDecimal f = BigDecimal.ZERO;
        if (!CommonUtil.isEmpty(bean.getBidprice())) {
            f = f.add(new BigDecimal(bean.getBidprice().trim()));
        }
        if (!CommonUtil.isEmpty(bean.getSend_price())) {
            f = f.add(new BigDecimal(bean.getSend_price().trim()));
        }
        // Trailing zeros are stripped, then the scale is raised to at least one. 12.50 plus 2.5 is
        // 15.00, which strips to 1.5E+1 with scale -1 and is then set to 15.0; 3.25 keeps scale 2
        // and prints as 3.25.
        f = f.stripTrailingZeros();
        if (f.scale() < 1) {
            f = f.setScale(1);
        }
        // At least one decimal is always printed, so a total of 15 shows as "￥15.0".
        holder.tvPrice.setText("￥" + f.toPlainString());
        holder.tvTime.setText(bean.getSendtime());
        holder.tvContent.setText(bean.getMyadvantage());

        // Both cases are set because a recycled row would otherwise keep the previous entry's
        // mark.
        if (bean.isCheck()) {
            holder.ivChose.setVisibility(View.VISIBLE);
        } else {
            holder.ivChose.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // row can be tapped.
                onItemClickListener.onItemClick(holder.itemView, mDataList, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTime;
        private TextView tvContent;

        private ImageView ivHeadImage;
        private ImageView ivChose;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_agent_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

            ivHeadImage = (ImageView) view.findViewById(R.id.iv_agent_head_img);
            ivChose = (ImageView) view.findViewById(R.id.iv_chose);

            ivChose.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * This adapter only ever calls onItemClick; onItemLongClick is declared for implementers but
     * never invoked here.
     */
    public interface OnItemClickListener {
        void onItemLongClick(View view, int position);

        void onItemClick(View view, List<NeedOrderDetailM.BidListBean> listBeans, int position);
    }
}
