/*
 * Shows a buyer's mixed order list in a RecyclerView, with one of two row layouts per item chosen
 * from the item's type field. Type 1 gets the request-style row; every other type gets the
 * shop-order row. Shop-order rows take their status label and two bottom buttons from the numeric
 * status. Their buttons open the shop detail, payment, review, dialler or similar-shop screens
 * directly. Whole-row taps and cancel/delete taps on either layout go to the listener set through
 * setOnItemClickListener. The list is held by reference and replaced through updateData, which
 * rebinds every row.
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

/**
 * Row types come from getItemViewType, and onBindViewHolder branches on the holder class that
 * onCreateViewHolder built, so the two always agree.
 */
public class OrderHall_Buy_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keeps the caller's list object itself, not a copy, so changes the caller makes appear on the
     * next bind or notify.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The whole list is passed with the position so the listener can read or change the tapped
         * item in place.
         */
        void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList, int position, int type);//type=0点击整个item，type=2取消或删除
    }


    public OrderHall_Buy_Adapter(Context context, final ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mOrderBeanArrayList) {
        mLayoutInflater = LayoutInflater.from(context);
        // The list must be non-null before the RecyclerView asks for getItemCount.
        mDataList = mOrderBeanArrayList;
        this.context = context;
    }

    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> list) {
        mDataList = list;
        // Redraws every row because the new list may differ in size and content from the old one.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only the value 1 picks the request layout; any other value, including 0, falls through
        // to the shop-order layout.
        if (viewType == 1) {
            holder = new OrderXuQiuViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_xuqiu, parent, false));
        } else {
            holder = new OrderDianPuViewHolder(mLayoutInflater.inflate(R.layout.item_orderhall_dianpu_buyer, parent, false));
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Parsed once per bind and captured by the click listeners below, so a click acts on the
        // status the row had when it was last bound. parseInt throws NumberFormatException if
        // getStatus is null or not a decimal integer.
        final int status = Integer.parseInt(mDataList.get(position).getStatus());
        if (holder instanceof OrderDianPuViewHolder) {
            OrderDianPuViewHolder holder1 = (OrderDianPuViewHolder) holder;
            //查看商家
            holder1.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WaiMai_ShopDetailsActivity.class);
                    // Reads the item at the position captured at bind time, unlike the row click
                    // below, which asks the holder for its position at click time.
                    intent.putExtra("shopid", ((OrderListM.ResultObjBean.OrderhomepageBean) mDataList.get(position)).getShopid());
                    intent.putExtra("userindustry", ((OrderListM.ResultObjBean.OrderhomepageBean) mDataList.get(position)).getIndustryid());
                    context.startActivity(intent);
                }
            });
            //整个item点击，传0
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // This local shadows the bound position, so the callback gets the row's
                        // current layout position at the moment of the tap.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, position, 0);
                    }
                }
            });
            //立即付款、评价或联系商家
            holder1.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status 2 opens payment with the order id, amount and shop name. Status 7
                    // opens review only while iscomment is "0", and every other case dials the
                    // shop. These branches match the button text set further down.
                    if (status == 2) {
                        //支付
                        Intent intent = new Intent(context, OrderPayActivity.class);
                        intent.putExtra("orderId", mDataList.get(position).getOrderid());
                        intent.putExtra("goodsPrice", mDataList.get(position).getTopay());
                        intent.putExtra("shopName", mDataList.get(position).getName());
                        context.startActivity(intent);
                    } else if (status == 7) {
                        //评价
                        if (mDataList.get(position).getIscomment().equals("0")) {
                            Intent intent = new Intent(context, ShopOrder_PingJia_Activity.class);
                            intent.putExtra("orderid", mDataList.get(position).getOrderid());
                            intent.putExtra("shopid", mDataList.get(position).getShopid());
                            intent.putExtra("shopName", mDataList.get(position).getName());
                            intent.putExtra("shopImage", mDataList.get(position).getImg());
                            context.startActivity(intent);
                        } else {
                            //拨打商家
                            if (TextUtils.isEmpty(mDataList.get(position).getShopphone())) {
                                Toast.makeText(context, "没有商家电话", Toast.LENGTH_SHORT).show();
                            } else {
                                // ACTION_DIAL only opens the dialler with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataList.get(position).getShopphone()));
                                context.startActivity(intent);
                            }

                        }
                    } else {
                        //拨打商家
                        if (TextUtils.isEmpty(mDataList.get(position).getShopphone())) {
                            Toast.makeText(context, "没有商家电话", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataList.get(position).getShopphone()));
                            context.startActivity(intent);
                        }
                    }
                }
            });
            //取消订单或相似商家
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With status 2 the button is a cancel that the listener handles as type 2.
                    // Any other status opens the shop list filtered by this shop's industry and
                    // sort.
                    if (status == 2) {
                        if (onItemClickListener != null) {
                            int position = holder.getLayoutPosition();
                            onItemClickListener.onItemClick(holder.itemView, mDataList, position, 2);
                        }
                    } else {
                        //相似商家
                        Intent intent = new Intent(context, ShopActivity.class);
                        intent.putExtra("userindustry", mDataList.get(position).getShopindustry());
                        intent.putExtra("industrytype", mDataList.get(position).getShopsort());
                        context.startActivity(intent);
                    }
                }
            });
            holder1.tvName.setText(mDataList.get(position).getName());
            holder1.tv_orderShuoMing.setText(mDataList.get(position).getOrdergoodsinfoStr());
            //订单金额
            holder1.tvPrice.setText("¥" + mDataList.get(position).getTopay() + "");
            // Both tags are checked on their own, so a value that is neither text hides both. The
            // getter must not return null, because equals is called on its result.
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
            //加载图标
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            // The placeholder shows while Glide loads, and again if the image URL cannot be
            // loaded.
            Glide.with(context).load(mDataList.get(position).getImg()).apply(options).into(holder1.ivHeardImg);
            //订单状态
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
            //设置底部按钮状态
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

            // Set in both directions because recycled holders keep the visibility from their last
            // bind. Only status 7 shows the delete button.
            if (status == 7) {
                ((OrderXuQiuViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
            } else {
                ((OrderXuQiuViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }
            OrderXuQiuViewHolder holder2 = (OrderXuQiuViewHolder) holder;
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, position, 0);
                    }
                }
            });
            //删除
            holder2.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Forwards type 2, the same code the shop row uses for cancel, so the
                        // listener tells the two apart by the item's type.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, mDataList, position, 2);
                    }
                }
            });
            //订单名称
            holder2.tvName.setText(mDataList.get(position).getName());
            // createtime must be a numeric string; Long.valueOf throws NumberFormatException
            // otherwise.
            holder2.tvTime.setText(CommonUtil.transferLongToDate(Long.valueOf(mDataList.get(position).getCreatetime())));
            holder2.tvDistance.setText(mDataList.get(position).getDestance());
            holder2.tvContent.setText(mDataList.get(position).getOrdertext());
            //加载图标
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(context).load(mDataList.get(position).getImg()).apply(options).into(holder2.ivHeardImg);

            // Up to three pictures from a comma-separated string. For "a.jpg,b.jpg" the split
            // gives two parts, so iv1 and iv2 load and iv3 turns INVISIBLE, keeping its space.
            if (!CommonUtil.isEmpty(mDataList.get(position).getOrderpicture())) {
                holder2.llImage.setVisibility(View.VISIBLE);
                String[] imgArr = mDataList.get(position).getOrderpicture().split(",");
                // Java's split drops trailing empty strings, so a value of only commas, such as
                // ",", gives a zero-length array. That case hides the whole picture row.
                if (imgArr.length > 0) {
                    holder2.iv1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgArr[0]).apply(options).into(holder2.iv1);
                } else {
                    holder2.iv1.setVisibility(View.INVISIBLE);
                    holder2.llImage.setVisibility(View.GONE);
                }
                // Any parts past the third are ignored; each slot is made visible or invisible on
                // every bind so recycled rows do not show stale pictures.
                if (imgArr.length > 1) {
                    holder2.iv2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgArr[1]).apply(options).into(holder2.iv2);
                } else
                    holder2.iv2.setVisibility(View.INVISIBLE);
                if (imgArr.length > 2) {
                    holder2.iv3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgArr[2]).apply(options).into(holder2.iv3);
                } else
                    holder2.iv3.setVisibility(View.INVISIBLE);
            } else {
                holder2.llImage.setVisibility(View.GONE);
            }
            // The tag string is comma-separated. For "food,drink" the row gets two chips, "#food"
            // and "#drink", added left to right.
            if (!CommonUtil.isEmpty(mDataList.get(position).getIndustryname())) {
                holder2.llIndustryName.setVisibility(View.VISIBLE);
                String[] industryname = mDataList.get(position).getIndustryname().split(",");
                if (industryname.length > 0) {
                    // Clears the chips from the row's previous bind. Without this, a recycled row
                    // would add its new tags after the old ones.
                    holder2.llIndustryName.removeAllViews();
                    for (int j = 0; j < industryname.length; j++) {
                        TextView textView = new TextView(context);
                        textView.setText("#" + industryname[j] + "");
                        // Padding and margins here are raw pixels, so chip spacing changes with
                        // screen density.
                        textView.setPadding(10, 5, 10, 5);
                        textView.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 0, 0, 0);
                        textView.setLayoutParams(layoutParams);
                        textView.setBackground(context.getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                        textView.setTextColor(context.getResources().getColor(R.color.gray));
                        // The one-argument setTextSize uses scaled pixels, so the chip text
                        // follows the user's font-size setting.
                        textView.setTextSize(13);
                        holder2.llIndustryName.addView(textView);
                    }
                }
            } else {
                holder2.llIndustryName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type string must parse as an int; a null or non-numeric value throws here before any
        // holder is created.
        return Integer.parseInt(mDataList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        // Calls size on the held list, so a null list throws here.
        return mDataList.size();
    }

    /**
     * Passing null turns off the forwarded clicks, because each forwarding listener checks for
     * null first. The direct screen launches keep working.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Holds the request-style row's views, found once when the holder is created so binds do not
     * search the tree again.
     */
    public static class OrderXuQiuViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvDistance, tvContent, tvOrderStatus, tvShouHuoAdress, tvDelete;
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
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ivHeardImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv3);
            llIndustryName = (LinearLayout) itemView.findViewById(R.id.ll_IndustryName);
            llImage = (LinearLayout) itemView.findViewById(R.id.ll_Image);
        }

    }

    /**
     * Holds the shop-order row's views; ivHeardImg is a RoundedImageView, so the cast fails if the
     * layout's iv_head_img is another view type.
     */
    public static class OrderDianPuViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tv_daoDian, tv_peiSong, tv_orderShuoMing, tvPrice, tvGoPay, tvDelete, tvOrderStatus;
        RoundedImageView ivHeardImg;

        public OrderDianPuViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_daoDian = (TextView) itemView.findViewById(R.id.tv_daoDian);
            tv_peiSong = (TextView) itemView.findViewById(R.id.tv_peiSong);
            tv_orderShuoMing = (TextView) itemView.findViewById(R.id.tv_orderShuoMing);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoPay = (TextView) itemView.findViewById(R.id.tv_goPay);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            ivHeardImg = (RoundedImageView) itemView.findViewById(R.id.iv_head_img);
        }
    }

}
