/*
 * Shows a mixed list of order entries in a RecyclerView and picks one of two row layouts from each
 * entry's type string, parsed as an int. Each entry's status string, also parsed as an int, sets
 * the labels, the button styling and what the buttons do. Some taps start activities directly:
 * shop details, payment, review, the dialer or similar shops. Other taps go back to the host
 * through OnItemClickListener, with action code 0 for a row tap and 2 for cancel or delete.
 * updateData swaps the whole list and redraws every row.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.OrderListM;
import com.welvano.Order.OrderPayActivity;
import com.welvano.Order.ShopOrder_PingJia_Activity;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Shop.ShopActivity;
import com.welvano.Utils.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class Shishi_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept as given, and item types, binding and every click handler read it,
     * so the host must call updateData or a notify method after it changes the list.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList;
    /**
     * Used for Glide loads, resource lookups and every startActivity call made by the row buttons.
     */
    private Context context;


    /**
     * The list must not be null, because getItemCount and getItemViewType read it before any row
     * is bound.
     */
    public Shishi_Adapter(Context context, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = dataList;
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row, because no per-item differences are
     * worked out.
     */
    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * type is the value returned by getItemViewType. For example, an entry whose type is "1" gets
     * a request row from item_shishi_list, and "0" or "2" gets a shop-order row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 1 is a request, as in OrderHall_Buy_Adapter; any other type is a shop order.
        if (type == 1) {
            return new OrderXuQiuViewHolder(mLayoutInflater.inflate(R.layout.item_shishi_list, parent, false));
        }
        return new OrderDianPuViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_dianpu_buyer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The status is parsed once per bind, and the listeners below capture it, so a button acts
        // on the status the row had when it was last bound. A non-numeric status throws
        // NumberFormatException here.
        final int status = Integer.parseInt(mDataList.get(position).getStatus());
        if (holder instanceof OrderDianPuViewHolder) {
            OrderDianPuViewHolder holder1 = (OrderDianPuViewHolder) holder;

            // Tapping the shop name opens shop details, passing the shop id and industry id from
            // the entry at the bind-time position.
            holder1.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WaiMai_ShopDetailsActivity.class);
                    intent.putExtra("shopid", mDataList.get(position).getShopid());
                    intent.putExtra("userindustry", mDataList.get(position).getIndustryid());
                    context.startActivity(intent);

                }
            });
            //条目点击，去详情

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time with getLayoutPosition. The whole
                        // list and that index go to the host with action code 0, meaning a row
                        // tap.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 0);
                    }
                }
            });
            //去付款
            holder1.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch order must stay the same as the styling branches further down,
                    // so that each button's label matches its action.
                    if (status == 2) {//待付款，立即付款
                        Intent intent1 = new Intent(context, OrderPayActivity.class);
                        intent1.putExtra("orderId", mDataList.get(position).getOrderid());
                        intent1.putExtra("goodsPrice", mDataList.get(position).getTopay());
                        intent1.putExtra("shopName", mDataList.get(position).getName());
                        context.startActivity(intent1);
                    } else if (status == 7 && mDataList.get(position).getIscomment().equals("0")) {
                        //去评价
                        Intent intent1 = new Intent(context, ShopOrder_PingJia_Activity.class);
                        intent1.putExtra("orderid", mDataList.get(position).getOrderid());
                        intent1.putExtra("shopid", mDataList.get(position).getShopid());
                        intent1.putExtra("shopName", mDataList.get(position).getName());
                        intent1.putExtra("shopImage", mDataList.get(position).getImg());
                        context.startActivity(intent1);
                    } else {
                        // Reached for every status except 2, and for status 7 once a review
                        // exists. A null or empty shop phone shows a toast and stops; otherwise
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call.
                        if (TextUtils.isEmpty(mDataList.get(position).getShopphone())) {
                            Toast.makeText(context, "没有商家电话", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataList.get(position).getShopphone()));
                        context.startActivity(intent);
                    }
                }
            });
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {//取消订单或相似商家
                @Override
                public void onClick(View v) {
                    // Only status 2 hands cancellation to the host, with action code 2. Every
                    // other status opens ShopActivity with the shop's industry and sort as extras,
                    // which matches the "similar shops" label set below.
                    if (status == 2) {
                        if (onItemClickListener != null) {
                            int pos = holder.getLayoutPosition();
                            onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 2);
                        }
                    } else {
                        //去相似商店
                        Intent intent = new Intent(context, ShopActivity.class);
                        intent.putExtra("userindustry", mDataList.get(position).getShopindustry());
                        intent.putExtra("industrytype", mDataList.get(position).getShopsort());
                        context.startActivity(intent);
                    }
                }
            });
            // Every view below is set on every bind, including its hidden or empty state, because
            // a recycled holder still shows whatever entry it last held.
            holder1.tvName.setText(mDataList.get(position).getName());
            holder1.tv_orderShuoMing.setText(mDataList.get(position).getOrdergoodsinfoStr());
            // The topay string is shown unformatted after a ¥ sign; for example, "12.5" shows as
            // ¥12.5.
            holder1.tvPrice.setText("¥" + mDataList.get(position).getTopay());
            // Each badge is set to VISIBLE or GONE on every bind, so a recycled row never keeps a
            // badge from its previous entry. A consume type that is neither of the two strings
            // hides both badges.
            if (mDataList.get(position).getOrderconsumetypeStr().equals("到店")) {
                holder1.tv_daoDian.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_daoDian.setVisibility(View.GONE);
            }
            if (mDataList.get(position).getOrderconsumetypeStr().equals("配送")) {
                holder1.tv_peiSong.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_peiSong.setVisibility(View.GONE);
            }
            // The bundled deer image shows while the shop image loads.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context).load(mDataList.get(position).getImg()).apply(options).into(holder1.ivHeardImg);
            // Status to label: 2 is awaiting payment, 3 is awaiting acceptance, 5 is awaiting use
            // when isrider is "0" and awaiting delivery otherwise, 6 is out for delivery, and 7 is
            // completed or reviewed depending on iscomment. Any other value clears the label.
            if (status == 2) {
                holder1.tvOrderStatus.setText("待付款");
            } else if (status == 3) {
                holder1.tvOrderStatus.setText("待接单");
            } else if (status == 5) {
                if (mDataList.get(position).getIsrider().equals("0")) {
                    holder1.tvOrderStatus.setText("待消费");
                } else {
                    holder1.tvOrderStatus.setText("待配送");
                }


            } else if (status == 6) {
                holder1.tvOrderStatus.setText("派送中");
            } else if (status == 7) {

                if (mDataList.get(position).getIscomment().equals("0")) {
                    holder1.tvOrderStatus.setText("已完成");
                } else {
                    holder1.tvOrderStatus.setText("已评价");
                }
            } else {
                holder1.tvOrderStatus.setText("");
            }

            // Status 2 shows a pay button and an orange "cancel order" button. Status 7 without a
            // review shows a filled "review" button. Every other status shows an outlined "contact
            // shop" button, and the second button becomes "similar shops".
            if (status == 2) {
                holder1.tvGoPay.setText("立即付款");
                holder1.tvGoPay.setBackgroundResource(R.color.bottom_base_new);
                holder1.tvDelete.setBackgroundResource(R.color.bottom_base_new);
                holder1.tvDelete.setText("取消订单");
                holder1.tvDelete.setTextColor(context.getResources().getColor(R.color.orange));
                holder1.tvGoPay.setTextColor(context.getResources().getColor(R.color.white));
            } else {

                if (status == 7 && mDataList.get(position).getIscomment().equals("0")) {
                    holder1.tvGoPay.setBackgroundResource(R.drawable.rec_round_orange_6px);
                    holder1.tvGoPay.setText("评论");
                    holder1.tvGoPay.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder1.tvGoPay.setBackgroundResource(R.drawable.rec_line_round_orange_6px);
                    holder1.tvGoPay.setText("联系商家");
                    holder1.tvGoPay.setTextColor(context.getResources().getColor(R.color.orange));
                }
                holder1.tvDelete.setBackgroundResource(R.drawable.rec_line_round_red_6px);
                holder1.tvDelete.setText("相似商家");
                holder1.tvDelete.setTextColor(context.getResources().getColor(R.color.zhekou));
            }
        } else if (holder instanceof OrderXuQiuViewHolder) {
            // The delete button is shown only for status 7, and its tap reports action code 2 to
            // the host.
            if (status == 7) {
                ((OrderXuQiuViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
            } else {
                ((OrderXuQiuViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }
            OrderXuQiuViewHolder holder1 = (OrderXuQiuViewHolder) holder;
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Same as a shop-order row tap: the click-time position is sent with
                        // action code 0.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 0);
                    }
                }
            });
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, pos, 2);
                    }
                }
            });
            holder1.tvName.setText(mDataList.get(position).getName());
            // createtime is a numeric string that Long.valueOf parses; null or non-numeric text
            // throws. CommonUtil then formats the parsed number.
            holder1.tvTime.setText(CommonUtil.transferLongToDate(Long.valueOf(mDataList.get(position).getCreatetime())));
            holder1.tvDistance.setText(mDataList.get(position).getDestance());
            holder1.tvContent.setText(mDataList.get(position).getOrdertext());

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context).load(mDataList.get(position).getImg()).apply(options).into(holder1.ivHeardImg);
            // orderpicture holds image addresses separated by commas, and at most the first three
            // are shown in iv1 to iv3. Unused slots become INVISIBLE, so they keep their space in
            // the row. For example, "a.jpg,b.jpg" fills iv1 and iv2 and leaves iv3 blank.
            if (!CommonUtil.isEmpty(mDataList.get(position).getOrderpicture())) {
                holder1.llImage.setVisibility(View.VISIBLE);
                String[] split = mDataList.get(position).getOrderpicture().split(",");
                // split drops trailing empty strings, so a value made only of commas, such as
                // ",,", gives zero parts. In that case the image row is hidden.
                if(split.length>0){
                    holder1.iv1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(split[0]).apply(options).into(holder1.iv1);
                }else{
                    holder1 .iv1.setVisibility(View.INVISIBLE);
                    holder1 .llImage.setVisibility(View.GONE);
                }

                if (split.length > 1) {
                    holder1.iv2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(split[1]).apply(options).into(holder1.iv2);
                } else {
                    holder1.iv2.setVisibility(View.INVISIBLE);
                }
                if (split.length > 2) {
                    holder1.iv3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(split[2]).apply(options).into(holder1.iv3);
                } else {
                    holder1.iv3.setVisibility(View.INVISIBLE);
                }
            } else {
                holder1 .llImage.setVisibility(View.GONE);
            }
            // industryname is a comma-separated list, and each part becomes a gray tag chip; for
            // example, "food,drinks" gives #food and #drinks.
            if (!CommonUtil.isEmpty(mDataList.get(position).getIndustryname())) {
                holder1.llIndustryName.setVisibility(View.VISIBLE);
                String[] split = mDataList.get(position).getIndustryname().split(",");
                if (split.length > 0) {
                    // The old chips are removed before new ones are added, because a recycled row
                    // would otherwise keep adding chips from earlier entries.
                    holder1.llIndustryName.removeAllViews();
                    for (int i = 0; i < split.length; i++) {
                        TextView tv = new TextView(context);
                        tv.setText("#" + split[i]);
                        // setPadding and setMargins take pixels, while setTextSize(13) uses scaled
                        // sp units, so chip spacing does not scale with screen density the way the
                        // text does.
                        tv.setPadding(10, 5, 10, 5);
                        tv.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 0, 0, 0);
                        tv.setLayoutParams(layoutParams);
                        tv.setBackground(context.getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                        tv.setTextColor(context.getResources().getColor(R.color.gray));
                        tv.setTextSize(13);
                        holder1.llIndustryName.addView(tv);

                    }
                }
            } else {
                holder1.llIndustryName.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Parses the entry's type string; the result goes to onCreateViewHolder, where 1 selects
        // the request layout.
        return Integer.parseInt(mDataList.get(position).getType());
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the current list.
        return mDataList.size();
    }

    /**
     * Holds the views of a shop-order row; onBindViewHolder replaces their listeners on every
     * bind.
     */
    public static class OrderDianPuViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivHeardImg;
        TextView tvName, tv_daoDian, tv_peiSong, tv_orderShuoMing;//名称
        TextView tvPrice; //费用
        TextView tvGoPay; //去付款
        TextView tvDelete; //删除
        TextView tvOrderStatus;

        public OrderDianPuViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tv_daoDian = view.findViewById(R.id.tv_daoDian);
            tv_peiSong = view.findViewById(R.id.tv_peiSong);
            tv_orderShuoMing = view.findViewById(R.id.tv_orderShuoMing);
            tvPrice = view.findViewById(R.id.tv_price);
            tvGoPay = view.findViewById(R.id.tv_goPay);
            tvDelete = view.findViewById(R.id.tv_delete);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            ivHeardImg = view.findViewById(R.id.iv_head_img);
        }


    }

    /**
     * Holder for a request row (type 1). tvOrderStatus and tvShouHuoAdress are looked up but never
     * bound.
     */
    public static class OrderXuQiuViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvTime, tvDistance, tvContent;//名称
        ImageView iv1, iv2, iv3;
        TextView tvOrderStatus, tvShouHuoAdress;

        LinearLayout llIndustryName, llImage;
        ImageView ivHeardImg;
        TextView tvDelete; //删除


        public OrderXuQiuViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvContent = view.findViewById(R.id.tv_content);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            tvShouHuoAdress = view.findViewById(R.id.tv_ShouHuoAdress);
            tvDelete = view.findViewById(R.id.tv_delete);
            ivHeardImg = view.findViewById(R.id.iv_head_img);
            iv1 = view.findViewById(R.id.iv1);
            iv2 = view.findViewById(R.id.iv2);
            iv3 = view.findViewById(R.id.iv3);
            llIndustryName = view.findViewById(R.id.ll_IndustryName);
            llImage = view.findViewById(R.id.ll_Image);

        }


    }

    //===========设置条目的点击监听==================
    private OnItemClickListener onItemClickListener;

    /**
     * Only one listener is kept, and setting a new one replaces the old one. While it is null, row
     * taps and status-2 cancel taps do nothing, but the buttons that start activities still work.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    //定义一个监听器接口
    public interface OnItemClickListener {
        /**
         * @param position 订单的下标
         * @param type     :点击位置的类型，0-条目，2-按钮
         */
        void onItemClick(View item, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data, int position, int type);
    }
}
