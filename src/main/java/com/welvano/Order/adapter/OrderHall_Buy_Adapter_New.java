/*
 * Binds a list of service orders to RecyclerView cards, picking the status label, the visible
 * action buttons and the shown times from each order's numeric status, its type string and its
 * isbid flag. Every row uses the same layout. onBindViewHolder first hides the optional buttons
 * and then shows again only those the status allows, because holders are reused across rows. Card,
 * cancel/delete, refund and tvTuiKuan taps go to the OnItemClickListener with an action code. Pay
 * and tvXuanZe taps start activities directly with fields of the bound order. updateData swaps the
 * whole list and redraws every row.
 */
package com.welvano.Order.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Mine.ShishiSureOrderActivity;
import com.welvano.Mine.YuyueAddOrderActivity;
import com.welvano.Model.OrderListM;
import com.welvano.R;
import com.welvano.Shop.JishiListActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderHall_Buy_Adapter_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Shared by binding, getItemCount and the click handlers. Handlers read it at tap time, so
     * after updateData a tap looks into the new list.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList;
    /**
     * Null until setOnItemClickListener is called. The listener-based taps check for null and then
     * do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Used to start activities, resolve colors and give Glide its lifecycle.
     */
    private Context context;

    public OrderHall_Buy_Adapter_New(Context context, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Replaces the list reference instead of copying into it, then redraws all rows. No per-item
     * change events are sent.
     */
    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList_new) {
        this.mDataList = mDataList_new;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used here, so every order, whatever its type, gets item_order_list_new
        // and an OrderXuQiuViewHolder.
        return new OrderXuQiuViewHolder(mLayoutInflater.inflate(R.layout.item_order_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Parsed once per bind and captured by the pay handler, so that handler acts on the status
        // the row was drawn with. For example, "2" gives 2 and enables payment. A non-numeric
        // status makes parseInt throw before anything is bound.
        final int status = Integer.parseInt(mDataList.get(position).getStatus());
        if (holder instanceof OrderXuQiuViewHolder) {
            int isfrozen = mDataList.get(position).getIsfrozen();
            OrderXuQiuViewHolder holder1 = (OrderXuQiuViewHolder) holder;
            // Hidden on every bind because only the status 4 / isbid "1" branch shows it. Without
            // this reset, a recycled row would keep an earlier order's hint.
            holder1.tvOrderSend.setVisibility(View.GONE);
            final OrderXuQiuViewHolder finalHolder = (OrderXuQiuViewHolder) holder;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Takes the holder's layout position at tap time, not the position
                        // captured at bind. Action code 0 marks a tap on the whole card.
                        int index=holder.getLayoutPosition();
                        onItemClickListener.onItemClick(finalHolder.itemView,mDataList, index,0);
                    }
                }
            });
            holder1.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paying only acts on status 2 (awaiting payment). For type "0", the order
                    // fields go to YuyueAddOrderActivity. Type "1" opens ShishiSureOrderActivity
                    // with the order id, and any other type is only logged.
                    if(status==2) { //待付款
                        // Uses the position captured when this row was bound, unlike the
                        // listener-based taps that ask the holder at tap time.
                        String type = mDataList.get(position).getType();
                        if(type.equals("0")){
                            Intent intent = new Intent(context, YuyueAddOrderActivity.class);
                            intent.putExtra("projectid", mDataList.get(position).getIndustryid());
                            intent.putExtra("jishiid", mDataList.get(position).getRiderloginid());
                            intent.putExtra("orderid", mDataList.get(position).getOrderid());
                            intent.putExtra("endplacedetail", mDataList.get(position).getEndplacedetail());
                            intent.putExtra("endplace", mDataList.get(position).getEndplace());
                            intent.putExtra("projectprice", mDataList.get(position).getTopay());
                            intent.putExtra("projectname", mDataList.get(position).getOrdertext());
                            context.startActivity(intent);
                        }
                        else if(type.equals("1")){
                            Intent intent = new Intent(context, ShishiSureOrderActivity.class);
                            intent.putExtra("orderid", mDataList.get(position).getOrderid());
                            context.startActivity(intent);
                        }
                        else{
                            Log.i("orderhall_buy", "onClick: ");
                        }

                    }
                }
            });
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int index=holder.getLayoutPosition();
                        // Action code 2 belongs to tvDelete. The status branch below shows that
                        // button for statuses 2, 7 and 8.
                        onItemClickListener.onItemClick(finalHolder.itemView,mDataList, index,2);
                    }
                }
            });
            holder1.tvRefundOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int index=holder.getLayoutPosition();
                        // Action code 10 belongs to tvRefundOrder. That button is shown only for
                        // status 4 when isbid is "2".
                        onItemClickListener.onItemClick(finalHolder.itemView,mDataList, index,10);
                    }
                }
            });
            holder1.tvTuiKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int index=holder.getLayoutPosition();
                        // Action code 20 belongs to tvTuiKuan, which becomes visible only through
                        // showTuiKuan.
                        onItemClickListener.onItemClick(finalHolder.itemView,mDataList, index,20);
                    }
                }
            });
            holder1.tvXuanZe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the technician list for this order, passing its id, coordinates and a
                    // "from" tag. The button is shown only for status 40.
                    Intent intent = new Intent(context, JishiListActivity.class);
                    intent.putExtra("orderid", mDataList.get(position).getOrderid());
                    intent.putExtra("orderLat",mDataList.get(position).getLat());
                    intent.putExtra("orderLng", mDataList.get(position).getLng());
                    intent.putExtra("from","OrderChangeJS");
                    context.startActivity(intent);
                }
            });
            // Reset on every bind; only the status 4 / isbid "2" branch sets its text and shows it
            // again.
            holder1.tvRefundOrder.setVisibility(View.GONE);
            // The start/end range is computed but only the pay time is shown
            String serviceTime = "";
            // Each timestamp is a numeric string passed to Long.parseLong. With both present the
            // text becomes "start-end"; with only a start it becomes "start-".
            if (!mDataList.get(position).getStarttime().isEmpty()) {
                serviceTime += DateUtil.toDate(Long.parseLong(mDataList.get(position).getStarttime()),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())) + "-";
            }
            if (!mDataList.get(position).getEndtime().isEmpty()) {
                serviceTime += DateUtil.toDate(Long.parseLong(mDataList.get(position).getEndtime()),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
            }
            // A pay time replaces the whole text and makes the time row visible. Without one the
            // text is emptied, so start and end never reach the screen.
            if(mDataList.get(position).getPaytime()!=null && !mDataList.get(position).getPaytime().isEmpty()){
                serviceTime=DateUtil.toDate(Long.parseLong(mDataList.get(position).getPaytime()),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                holder1.llServiceTime.setVisibility(View.VISIBLE);
            } else {
                serviceTime = "";
            }

            holder1.tv_service_time.setText(serviceTime);
            holder1.tv_project_name.setText(mDataList.get(position).getIndustryname());

            // Reset before the status chain, which shows again only the buttons that suit each
            // status.
            holder1.tvDelete.setVisibility(View.GONE);
            holder1.tvTuiKuan.setVisibility(View.GONE);
            holder1.tvXuanZe.setVisibility(View.GONE);

            //显示状态
            if (status == 2) {
                // Status 2 offers cancel here; the pay button itself is set up further down, in
                // the payment block.
                holder1.tvOrderStatus.setText("待付款");//待付款   2
                holder1.tvDelete.setVisibility(View.VISIBLE);//取消订单

            } else if (status == 3) {
                // Type "1" orders wait for a technician to grab them; other types wait for one to
                // accept.
                if(mDataList.get(position).getType().equals("1")){
                    holder1.tvOrderStatus.setText("已支付，等待技师抢单");
                }
                else{
                    holder1.tvOrderStatus.setText("已支付，等待技师接单");
                }
                showTuiKuan(holder);

            } else if (status == 4) {
                // Type "0" is labelled like status 3. Other types branch on isbid: "1" shows the
                // pick-a-technician hint, "0" waits for a grab, and "2" waits for platform
                // dispatch and offers the refund button. A null isbid sets nothing in this branch.
                if(mDataList.get(position).getType().equals("0")){
                    holder1.tvOrderStatus.setText("已支付，等待技师接单");
                    showTuiKuan(holder);
                }
                else{
                    if(mDataList.get(position).getIsbid()!=null) {
                        if(mDataList.get(position).getIsbid().equals("1")){
                            holder1.tvOrderStatus.setText("已支付，待派单");
                            holder1.tvOrderSend.setVisibility(View.VISIBLE);
                            holder1.tvOrderSend.setText("提示：点击选择技师");
                        }
                        if(mDataList.get(position).getIsbid().equals("0")){
                            holder1.tvOrderStatus.setText("已支付，等待技师抢单");
                        }
                        if(mDataList.get(position).getIsbid().equals("2")){
                            holder1.tvOrderStatus.setText("已支付，等待平台派单");
                            holder1.tvRefundOrder.setText("超时无人接单,点击退款");
                            holder1.tvRefundOrder.setVisibility(View.VISIBLE);
                        }

                    }
                }

            } else if (status == 5) {
                holder1.tvOrderStatus.setText("已支付，等待技师接单");
                showTuiKuan(holder);
            } else if (status == 6) {
                holder1.tvOrderStatus.setText("技师已出发，行程中");//技师已出发   6
                showTuiKuan(holder);
            } else if (status == 7) {
                // ispingjia 0 means the order is not yet rated; any other value shows it as
                // completed. The delete button is shown in both cases.
                holder1.tvDelete.setVisibility(View.VISIBLE);//删除订单
                if (mDataList.get(position).getIspingjia() == 0) {
                    //未评价
                    holder1.tvOrderStatus.setText("已服务，待评价");         // 已服务 7
                } else {
                    holder1.tvOrderStatus.setText("已完成");          //已完成
                }

            }else if (status == 21) {
                holder1.tvOrderStatus.setText("技师已接单，待出发");         // 技师已接单
                showTuiKuan(holder);
            }
            else if (status == 20) {
                holder1.tvOrderStatus.setText("服务中");         // 服务中
                showTuiKuan(holder);
            }
            else if (status == 22) {
                holder1.tvOrderStatus.setText("技师已到达，待服务");         // 技师已到达
                showTuiKuan(holder);
            }
            else if (status == 40) {
                holder1.tvOrderStatus.setText("技师拒绝接单");         // 拒绝
                // Status 40 (technician refused) is the only status that shows tvXuanZe, letting
                // the user choose another technician.
                holder1.tvXuanZe.setVisibility(View.VISIBLE);
                showTuiKuan(holder);
            } else if (status == 8) {
                holder1.tvOrderStatus.setText("已取消");                   //取消订单  8
                holder1.tvDelete.setVisibility(View.VISIBLE);
            }
            else {
                // Any unlisted status, for example 1 or 9, gets an empty label and, after the
                // resets above, none of the optional buttons.
                holder1.tvOrderStatus.setText("");
            }

            // Set on every bind: the value 1 shows the frozen marker and any other value hides it.
            if(mDataList.get(position).getIsfrozen()==1){
                holder1.tvIsfrozen.setVisibility(View.VISIBLE);
            }else{
                holder1.tvIsfrozen.setVisibility(View.GONE);
            }
            //显示支付
            if (status == 2) {
                // Only status 2 shows the pay button, styling it and the cancel button with label,
                // background and white text. All other statuses hide the pay button.
                holder1.tvGoPay.setVisibility(View.VISIBLE);
                holder1.tvGoPay.setText("立即付款");
                holder1.tvGoPay.setBackgroundResource(R.color.bottom_base_new);
                holder1.tvDelete.setBackgroundResource(R.drawable.rec_round_gray_transparent_20);
                holder1.tvDelete.setText("取消订单");
                holder1.tvDelete.setTextColor(context.getResources().getColor(R.color.white));
                holder1.tvGoPay.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder1.tvGoPay.setVisibility(View.GONE);
            }
            // The amount is appended as is after a yen sign, so topay "88.00" shows "¥88.00". No
            // rounding or formatting is applied.
            holder1.tvPrice.setText("¥" + mDataList.get(position).getTopay());
            holder1.tvName.setText(mDataList.get(position).getJishiname());
            // This check also covers a null start time. With no start time, tvTime is not set
            // during this bind.
            if (mDataList.get(position).getStarttime() != null &&
                    !mDataList.get(position).getStarttime().isEmpty()) {
                Long beginTime = Long.parseLong(mDataList.get(position).getStarttime());
                holder1.tvTime.setText(CommonUtil.transferLongToDate(beginTime));
            }

            holder1.pay_money.setText("¥"+mDataList.get(position).getGoodsmoney());
            // The coupon amount is fixed at ¥0 for every row.
            holder1.tv_youhuiquan_money.setText("¥0");

            // The placeholder image shows while Glide loads the thumbnail, or in its place if
            // nothing loads.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context).load(mDataList.get(position).getThumb_img()).apply(options)
                    .into(holder1.ivHeardImg);
        }
    }

    /**
     * Makes tvTuiKuan visible only when CommonUtil.getDeviceType() equals one of two fixed
     * lowercase strings. On any other device it stays hidden by the reset in onBindViewHolder. It
     * is called for statuses 3, 5, 6, 20, 21, 22, 40, and for 4 when the type is "0".
     */
    private void showTuiKuan(RecyclerView.ViewHolder holder){
        if("huawei".equals(CommonUtil.getDeviceType())
                || "xiaomi".equals(CommonUtil.getDeviceType())){
            ((OrderXuQiuViewHolder)holder).tvTuiKuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type string becomes the view type, so "0" gives 0 and "1" gives 1. Since
        // onCreateViewHolder ignores it, it only separates recycled holders into pools. A
        // non-numeric type throws here.
        return Integer.parseInt(mDataList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    /**
     * which is 0 for a card tap, 2 for tvDelete, 10 for tvRefundOrder and 20 for tvTuiKuan.
     * position is the holder's layout position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> data,int position,int which);
    }

    /**
     * Looks up every child view once per inflated row, so binding reuses these references instead
     * of searching the layout again.
     */
    public static class OrderXuQiuViewHolder extends RecyclerView.ViewHolder{

        ImageView ivHeardImg;
        TextView tv_service_time;
        TextView tvOrderStatus;
        TextView tv_project_name;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvGoPay;
        TextView tvDelete;
        TextView tvXuanZe;
        TextView tvTuiKuan;
        TextView pay_money,tv_youhuiquan_money;
        TextView tvOrderType,tvIsfrozen;
        TextView tvOrderSend;
        TextView tvRefundOrder;
        LinearLayout llservivetime,llServiceTime;
        public OrderXuQiuViewHolder(View view) {
            super(view);
            ivHeardImg=view.findViewById(R.id.iv_head_img);
            tv_service_time =view.findViewById(R.id.tv_service_time);
            tvOrderStatus=view.findViewById(R.id.tv_order_status);
            tv_project_name=view.findViewById(R.id.tv_project_name);
            tvName=view.findViewById(R.id.tv_name);
            tvTime=view.findViewById(R.id.tv_time);
            tvPrice=view.findViewById(R.id.tv_price);
            tvGoPay=view.findViewById(R.id.tv_goPay);
            tvDelete=view.findViewById(R.id.tv_delete);
            tvXuanZe=view.findViewById(R.id.tv_xuanze);
            tvTuiKuan=view.findViewById(R.id.tv_tuikuan);
            pay_money=view.findViewById(R.id.pay_money);
            tv_youhuiquan_money=view.findViewById(R.id.tv_youhuiquan_money);
            tvOrderType=view.findViewById(R.id.tv_ordertype);
            tvIsfrozen=view.findViewById(R.id.tv_isfrozen);
            tvOrderSend=view.findViewById(R.id.tv_order_send);

            tvRefundOrder=view.findViewById(R.id.tv_refund_order);
            llservivetime=view.findViewById(R.id.ll_servive_time);
            llServiceTime=view.findViewById(R.id.ll_service_time);
        }
    }

}
