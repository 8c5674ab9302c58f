/*
 * Binds a list of order-hall entries into two row layouts, chosen per entry by its numeric type.
 * Type 1 rows show a requester's avatar, text, up to three pictures and comma-separated industry
 * tags. Every other type shows a seller's order card with buyer details, price, delivery mode and
 * a status-driven action button. The list is held by reference and swapped whole by updateData,
 * which redraws everything. Both row kinds report clicks through one OnItemClickListener, passing
 * the list, the row's current layout position and an action code, so the caller decides what each
 * tap does.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.OrderListM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.util.ArrayList;

public class OrderHall_Sell_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; replaced only through the constructor or updateData, and read
     * by every bind and click callback.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setOnItemClickListener is called; every click handler here checks it, so taps
     * before then do nothing.
     */
    private OrderHall_Sell_Adapter.OnItemClickListener onItemClickListener;

    public OrderHall_Sell_Adapter(Context context, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row is rebound and
     * view types are recomputed from the new entries.
     */
    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1 falls through to the seller card, so a type such as 0 or 2
        // still gets the seller layout.
        if (viewType == 1) {
            return new OrderHall_Sell_Adapter.OrderXuQiuViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_xuqiu, viewGroup, false));
        }
        return new OrderHall_Sell_Adapter.OrderDianPuViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_dianpu_seller, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type string is parsed as a decimal int and becomes the RecyclerView view
        // type that onCreateViewHolder switches on; a non-numeric string makes parseInt throw
        // NumberFormatException.
        int type = Integer.parseInt(mDataList.get(position).getType());
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        // Parsed once per bind. The button handler below captures this value, so a tap acts on the
        // status the row had when it was last bound, while the position is read afresh at click
        // time.
        int status = Integer.parseInt(mDataList.get(p).getStatus());
        if (holder instanceof OrderDianPuViewHolder) {
            OrderDianPuViewHolder holder1 = (OrderDianPuViewHolder) holder;
            // A tap anywhere on the seller card reports action code 0.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 0);
                    }
                }
            });
            holder1.tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = holder.getLayoutPosition();
                        // Maps the bound status to an action code: 3 gives 1, 5 gives 2 and 6
                        // gives 3. For any other status the press reports nothing, which matches
                        // the branches below that hide the button for status 2, 7 and unknown
                        // values.
                        if (status == 3) {
                            onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 1);
                        } else if (status == 5) {
                            onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 2);
                        } else if (status == 6) {
                            onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 3);
                        }
                    }

                }
            });
            holder1.tv_buyerName.setText(mDataList.get(p).getConsignee());
            holder1.tv_buyerPhone.setText(mDataList.get(p).getPhone());
            holder1.tv_orderXuHao.setText(mDataList.get(p).getCountnum());
            holder1.tv_distance.setText(mDataList.get(p).getDestancetwo());
            holder1.tv_address.setText(mDataList.get(p).getEndplace());
            holder1.tv_orderShuoMing.setText(mDataList.get(p).getOrdergoodsinfoStr());
            // The remark row is hidden when the message is empty by CommonUtil.isEmpty, but the
            // text is still set below, so a recycled view never keeps an older remark.
            if (CommonUtil.isEmpty(mDataList.get(p).getOrdermsg())) {
                holder1.ll_beizu.setVisibility(View.GONE);
            } else {
                holder1.ll_beizu.setVisibility(View.VISIBLE);
            }
            holder1.tv_beiZu.setText(mDataList.get(p).getOrdermsg());
            holder1.tvPrice.setText("¥" + mDataList.get(p).getTopay());
            // The two delivery-mode badges are decided separately against exact strings, so a
            // consume type matching neither hides both.
            if (mDataList.get(p).getOrderconsumetypeStr().equals("到店")) {
                holder1.tv_daoDian.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_daoDian.setVisibility(View.GONE);
            }
            if (mDataList.get(p).getOrderconsumetypeStr().equals("配送")) {
                holder1.tv_peiSong.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_peiSong.setVisibility(View.GONE);
            }
            // Every branch sets both the status text and the button's visibility, because recycled
            // holders would otherwise keep the previous row's state. For example, status 5 with
            // isrider "0" shows "待消费" and an orange "立即消费" button, while any other isrider shows
            // "待配送" with "送货".
            if (status == 2) {
                holder1.tvOrderStatus.setText("待付款");
                holder1.tv_commit.setVisibility(View.GONE);
            } else if (status == 3) {
                holder1.tvOrderStatus.setText("待接单");
                holder1.tv_commit.setText("接单");
                holder1.tv_commit.setBackgroundResource(R.drawable.rec_round_red_6px);
                holder1.tv_commit.setVisibility(View.VISIBLE);
            } else if (status == 5) {
                if (mDataList.get(p).getIsrider().equals("0")) {
                    //出单 为待消费
                    holder1.tvOrderStatus.setText("待消费");
                    holder1.tv_commit.setText("立即消费");
                } else {
                    //出单为待配送
                    holder1.tvOrderStatus.setText("待配送");
                    holder1.tv_commit.setText("送货");
                }
                holder1.tv_commit.setVisibility(View.VISIBLE);
                holder1.tv_commit.setBackgroundResource(R.drawable.rec_round_orange_6px);
            } else if (status == 6) {
                holder1.tvOrderStatus.setText("派送中");
                holder1.tv_commit.setText("送达");
                holder1.tv_commit.setVisibility(View.VISIBLE);
                holder1.tv_commit.setBackgroundResource(R.drawable.rec_round_orange_6px);
            } else if (status == 7) {
                holder1.tvOrderStatus.setText("已完成");
                holder1.tv_commit.setVisibility(View.GONE);
            } else {
                holder1.tvOrderStatus.setText("");
                holder1.tv_commit.setVisibility(View.GONE);
            }
        } else if (holder instanceof OrderXuQiuViewHolder) {
            OrderXuQiuViewHolder holder1 = (OrderXuQiuViewHolder) holder;
            // Requirement rows only report action code 0; this layout has no action button.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 0);
                    }
                }
            });
            holder1.tvName.setText(mDataList.get(p).getName());
            // createtime is a numeric string parsed to a Long and formatted by
            // CommonUtil.transferLongToDate.
            holder1.tvTime.setText(CommonUtil.transferLongToDate(Long.valueOf(mDataList.get(p).getCreatetime())));
            holder1.tvDistance.setText(mDataList.get(p).getDestance());
            holder1.tvContent.setText(mDataList.get(p).getOrdertext());
            // One placeholder option set is reused for the avatar and all three picture slots.
            RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context).load(mDataList.get(p).getImg()).apply(myOptions).into(holder1.ivHeardImg);
            if (!CommonUtil.isEmpty(mDataList.get(p).getOrderpicture())) {
                // The picture string is split on commas and at most the first three parts are
                // loaded. For "a.jpg,b.jpg", slots one and two load those URLs and slot three is
                // made INVISIBLE, which keeps its space in the layout.
                String[] strarry = mDataList.get(p).getOrderpicture().split(",");
                if (strarry.length > 0) {
                    holder1.llImage.setVisibility(View.VISIBLE);
                    holder1.iv1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(strarry[0]).apply(myOptions).into(holder1.iv1);
                } else {
                    // Slots and llImage are hidden here and shown again when a later bind has
                    // pictures for them.
                    holder1.iv1.setVisibility(View.INVISIBLE);
                    holder1.llImage.setVisibility(View.GONE);
                }
                if (strarry.length > 1) {
                    holder1.iv2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(strarry[1]).apply(myOptions).into(holder1.iv2);
                } else {
                    holder1.iv2.setVisibility(View.INVISIBLE);
                }
                if (strarry.length > 2) {
                    holder1.iv3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(strarry[2]).apply(myOptions).into(holder1.iv3);
                } else {
                    holder1.iv3.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no picture string the whole picture strip is hidden.
                holder1.llImage.setVisibility(View.GONE);
            }
            // Tags are added as new views on each bind, so the container is emptied first; without
            // this a recycled row would append its tags after the previous row's.
            holder1.llIndustryName.removeAllViews();
            if (!CommonUtil.isEmpty(mDataList.get(p).getIndustryname())) {
                String[] strarry = mDataList.get(p).getIndustryname().split(",");
                if (strarry.length > 0) {
                    holder1.llIndustryName.setVisibility(View.VISIBLE);
                    // Each comma-separated name becomes its own chip prefixed with "#":
                    // "food,travel" yields "#food" and "#travel". Each chip has a 10-pixel left
                    // margin, padding in pixels and a text size of 13 scaled pixels.
                    for (int i = 0; i < strarry.length; i++) {
                        TextView tvstatus = new TextView(context);
                        tvstatus.setText("#" + strarry[i]);
                        tvstatus.setPadding(10, 5, 10, 5);
                        tvstatus.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); //控制textView的长短宽窄
                        linearParams.setMargins(10, 0, 0, 0);
                        tvstatus.setLayoutParams(linearParams);
                        tvstatus.setBackground(context.getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                        tvstatus.setTextColor(context.getResources().getColor(R.color.gray));
                        tvstatus.setTextSize(13);
                        holder1.llIndustryName.addView(tvstatus);
                    }
                } else {
                    holder1.llIndustryName.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the views of the requirement layout, looked up once when the holder is created so
     * later binds reuse them.
     */
    public static class OrderXuQiuViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvDistance, tvContent, tvOrderStatus, tvShouHuoAdress;
        ImageView ivHeardImg, iv1, iv2, iv3;
        LinearLayout llIndustryName, llImage;

        public OrderXuQiuViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvShouHuoAdress = (TextView) itemView.findViewById(R.id.tv_ShouHuoAdress);
            ivHeardImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv3);
            llIndustryName = (LinearLayout) itemView.findViewById(R.id.ll_IndustryName);
            llImage = (LinearLayout) itemView.findViewById(R.id.ll_Image);
        }
    }

    /**
     * Holds the views of the seller order card, looked up once per inflated view.
     */
    public static class OrderDianPuViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderXuHao, tv_buyerName, tvPrice, tv_buyerPhone, tv_distance, tvOrderStatus, tv_address, tv_orderShuoMing, tv_beiZu, tv_daoDian, tv_peiSong, tv_hasPay, tv_commit;
        LinearLayout ll_beizu;

        public OrderDianPuViewHolder(View itemView) {
            super(itemView);
            tv_orderXuHao = (TextView) itemView.findViewById(R.id.tv_orderXuHao);
            tv_buyerName = (TextView) itemView.findViewById(R.id.tv_buyerName);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tv_buyerPhone = (TextView) itemView.findViewById(R.id.tv_buyerPhone);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_orderStatus);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_orderShuoMing = (TextView) itemView.findViewById(R.id.tv_orderShuoMing);
            tv_beiZu = (TextView) itemView.findViewById(R.id.tv_beiZu);
            tv_daoDian = (TextView) itemView.findViewById(R.id.tv_daoDian);
            tv_peiSong = (TextView) itemView.findViewById(R.id.tv_peiSong);
            tv_hasPay = (TextView) itemView.findViewById(R.id.tv_hasPay);
            tv_commit = (TextView) itemView.findViewById(R.id.tv_commit);
            ll_beizu = (LinearLayout) itemView.findViewById(R.id.ll_beizu);
        }
    }

    public void setOnItemClickListener(OrderHall_Sell_Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * type is 0 for a tap on the row, and 1 to 3 for the seller card's action button, mapped from
     * order status 3, 5 and 6. pos is the holder's layout position at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> list, int pos, int type);
    }
}
