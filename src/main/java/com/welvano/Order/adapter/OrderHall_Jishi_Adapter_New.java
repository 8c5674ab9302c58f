/*
 * Shows order-hall entries in a RecyclerView, using one inflated row layout per item. Each row's
 * action buttons depend on the item's numeric status and on the isbuyer flag given at
 * construction. onBindViewHolder fills text, dates, the avatar image and visibility from the item,
 * then sends button decisions through setBtn. setBtn either uses fixed labels when isbuyer is "1"
 * or follows the flags passed in. Taps are forwarded to the registered OnItemClickListener with
 * the whole list, the holder's layout position and a typeId telling which control was pressed,
 * while updateData swaps the held list reference and redraws every row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.OrderListM;
import com.welvano.Order.OrderPayActivity;
import com.welvano.R;
import com.welvano.Utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderHall_Jishi_Adapter_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean>  mDataList;
    private Context context;
    /**
     * Compared with "1" in setBtn, and any other value uses the flag-driven branch. It must be
     * non-null because equals is called on it.
     */
    private String isbuyer;
    /**
     * Stays null until setOnItemClickListener is called, and each handler that forwards to it
     * checks for null first, so those taps do nothing before then.
     */
    private OnItemClickListener onItemClickListener; //声明自定义的接口把匿名内部类的对象赋值给它

    public OrderHall_Jishi_Adapter_New(Context context, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> dataList, String isbuyer) {
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = dataList;
        this.context = context;
        this.isbuyer = isbuyer;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row rebinds from
     * the new list.
     */
    public void updateData(ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored: every type reported by getItemViewType gets the same
     * item_order_jishi_list_new layout and an OrderXuQiuViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //返回一个Holder
        return new OrderXuQiuViewHolder(mLayoutInflater.inflate(R.layout.item_order_jishi_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Status must be a numeric string, or parseInt throws NumberFormatException and the bind
        // fails. It is parsed once here and reused by the click handler and by every setBtn call
        // below.
        int status = Integer.parseInt(mDataList.get(position).getStatus());
        if (holder instanceof OrderXuQiuViewHolder) {
           final OrderXuQiuViewHolder dataHolder = (OrderXuQiuViewHolder) holder;
            dataHolder.llJishilist.setVisibility(View.VISIBLE);
            dataHolder.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status == 2){
                        Intent intent=new Intent(context, OrderPayActivity.class);
                        intent.putExtra("orderId",mDataList.get(position).getOrderid());
                        intent.putExtra("goodsPrice",mDataList.get(position).getTopay());
                        intent.putExtra("shopName",mDataList.get(position).getName());
                        context.startActivity(intent);
                    }
                }
            });
            dataHolder.tvDelete.setVisibility(View.GONE);
            // Builds the service window as "start-end". With both times the result is start, a
            // dash, then end; with only a start it ends in a trailing dash; with only an end it is
            // just that time; with neither it stays empty. Both getters must return non-null,
            // since isEmpty is called on them directly.
            String orderTime = "";
            if(!mDataList.get(position).getStarttime().isEmpty()){
                // The stored value is parsed as a long and formatted as yyyy-MM-dd HH:mm in the
                // device's default locale, so a non-numeric value throws NumberFormatException.
                String mystartyime = DateUtil.toDate(Long.parseLong(mDataList.get(position).getStarttime()), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                orderTime = orderTime+mystartyime + "-";
            }
            if(!mDataList.get(position).getEndtime().isEmpty()){
                String myendtime = DateUtil.toDate(Long.parseLong(mDataList.get(position).getEndtime()), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                orderTime = orderTime+myendtime;
            }
            String comment_time = "";
            // Pay time, unlike start and end, is null-checked first, and when it is absent the
            // time text stays empty.
            if(mDataList.get(position).getPaytime()!=null&&!mDataList.get(position).getPaytime().isEmpty()){
                comment_time = DateUtil.toDate(Long.parseLong(mDataList.get(position).getPaytime()), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                dataHolder.lltime.setVisibility(View.VISIBLE);
            }
            // Type "1" gets the first label and hides the service-time row. Any other non-null
            // type gets the second label and shows that row, and a null type leaves both views as
            // the recycled holder had them.
            if (mDataList.get(position).getType()!=null){
                if(mDataList.get(position).getType().equals("1")){
                    dataHolder.llservicetime.setVisibility(View.GONE);
                    dataHolder.tvordertype.setText("实时单");
                }else{
                    dataHolder.tvordertype.setText("预约单");
                    dataHolder.llservicetime.setVisibility(View.VISIBLE);
                }
            }

            Log.i("orderhall_order_status", "onBindViewHolder: "+status);

            // Each status picks a button label and whether tvGoPay shows, and the reject and
            // delete flags are false for every status. For example, status 6 with isbuyer "0"
            // shows tvGoPay with its label, but with isbuyer "1" setBtn hides it, since it shows
            // tvGoPay only for 22 and 20.
            if (status == 5) {
                setBtn(false,true,false,"立即接单","",String.valueOf(status),dataHolder);
            } else
            if (status == 21) {
                setBtn(false,true,false,"立即出发","",String.valueOf(status),dataHolder);
            } else
            if (status == 6) {
                setBtn(false,true,false,"确认到达","",String.valueOf(status),dataHolder);
            } else
            if (status == 22) {
                setBtn(false,false,false,"开始服务","",String.valueOf(status),dataHolder);
            } else
            if (status == 20) {
                setBtn(false,false,false,"服务完成","",String.valueOf(status),dataHolder);
            }else
            if (status == 7) {
                setBtn(false, false,false, "查看评价", "", String.valueOf(status), dataHolder);
                // Runs after setBtn, so the delete view is visible for status 7 whether or not
                // isbuyer is "1".
                dataHolder.tvDelete.setVisibility(View.VISIBLE);

            } else if (status == 4) {
                setBtn(false,true,false, "立即抢单","", String.valueOf(status), dataHolder);

            } else {
                setBtn(false, false,false, "", "", String.valueOf(status), dataHolder);
            }

            dataHolder.tvPrice.setText("¥"+mDataList.get(position).getGoodsmoney());
            dataHolder.tvTime.setText(comment_time);
            // The coupon amount is always shown as ¥0, whatever the item holds.
            dataHolder.tv_youhuiquan_money.setText("¥"+0);
            dataHolder.tv_service_time.setText(orderTime);
            dataHolder.tv_project_name.setText(mDataList.get(position).getIndustryname());
            dataHolder.tv_order_no.setText(mDataList.get(position).getOrderid());
            dataHolder.tv_address.setText(mDataList.get(position).getEndplace());
            dataHolder.tv_add_time.setText("¥"+mDataList.get(position).getAddtimemoney());
            dataHolder.tv_road_money.setText("¥"+mDataList.get(position).getRoadmoney());
            //头像
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context)
                    .load(mDataList.get(position).getThumb_img())
                    .apply(options)
                    .into(dataHolder.ivHeardImg);
            // Only an isfrozen value of exactly 1 shows the frozen row, and every other value
            // hides it, which also resets a recycled row.
            if(mDataList.get(position).getIsfrozen()==1){
                dataHolder.llIsfrozen.setVisibility(View.VISIBLE);
            }else{
                dataHolder.llIsfrozen.setVisibility(View.GONE);
            }
            // The typeId passed to the listener identifies the control: 1 for tvGoPay, 2 for
            // tvDelete, 5 for tvJuJue, and 3 or 4 for the whole row.
            dataHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is read at click time rather than taken from the bind, so
                        // it reflects moves made after binding.
                        int layoutPosition = holder.getLayoutPosition();
                        //向外界传入正确的postion 下标
                        onItemClickListener.onItemClick(view, mDataList, layoutPosition, 2);
                    }
                }
            });
            dataHolder.tvJuJue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        //向外界传入正确的postion 下标
                        onItemClickListener.onItemClick(view, mDataList, layoutPosition, 5);
                    }
                }
            });

            dataHolder.tvGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        //向外界传入正确的postion 下标
                        onItemClickListener.onItemClick(view, mDataList, layoutPosition, 1);
                    }
                }
            });
            dataHolder.ll_orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        int layoutPosition = holder.getLayoutPosition();
                        // A row tap on an item whose isbid is "2" reports typeId 4. Any other
                        // isbid, including null, reports 3, and the item is looked up with the
                        // click-time position.
                        if(mDataList.get(layoutPosition).getIsbid()!=null&&mDataList.get(layoutPosition).getIsbid().equals("2")){
                            onItemClickListener.onItemClick(view,mDataList,layoutPosition,4);
                        }else{
                            onItemClickListener.onItemClick(view, mDataList,layoutPosition,3);
                        }
                    }
                }
            });
            // Runs after the status chain, so for status 4 it overrides the earlier label: isbid
            // "1" and "2" each set their own tvGoPay text, and other values keep the earlier one.
            // With isbuyer "1" these calls still hide tvGoPay.
            if(mDataList.get(position).getIsbid()!=null){
                if(status==4){
                    if(mDataList.get(position).getIsbid().equals("1")){
                        setBtn(false,true,false,"抢单中...等待用户选择","",String.valueOf(status),dataHolder);
                    }
                    if(mDataList.get(position).getIsbid().equals("2")){
                        setBtn(false,true,false,"订单已超时","",String.valueOf(status),dataHolder);
                    }
                }
            }
        }
    }

    /**
     * Type must be a numeric string. The parsed value is reported as the view type, but
     * onCreateViewHolder inflates one layout for all types.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(mDataList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * typeId carries which control was tapped, using the codes assigned in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean>mDataList , int position,int typeId);
    }

    //把接口传过来
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up each child view once when the row is inflated, so binding can set them directly
     * without further lookups.
     */
    public static class OrderXuQiuViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHeardImg;
        TextView tv_service_time;
        TextView tvOrderStatus;
        TextView tv_project_name;
        TextView tvTime;
        TextView tvPrice;
        TextView tv_youhuiquan_money;
        TextView tvGoPay;
        TextView tvDelete;
        TextView tv_order_no;
        TextView tv_address;
        TextView tv_add_time;
        TextView tv_road_money;
        RelativeLayout ll_orders;
        LinearLayout llIsfrozen;
        LinearLayout llJishilist;
        LinearLayout llservicetime;
        TextView tvordertype;
        LinearLayout lltime;
        TextView tvJuJue;

            public OrderXuQiuViewHolder(View itemView) {
                super(itemView);
                ivHeardImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
                tv_service_time = (TextView) itemView.findViewById(R.id.tv_service_time);
                tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
                tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                tvGoPay = (TextView) itemView.findViewById(R.id.tv_goPay);
                tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
                tvJuJue = (TextView)itemView.findViewById(R.id.tv_jujue);
                tv_youhuiquan_money = (TextView)itemView.findViewById(R.id.tv_youhuiquan_money);
                tv_order_no = (TextView)itemView.findViewById(R.id.tv_order_no);
                tv_address = (TextView)itemView.findViewById(R.id.tv_address);
                tv_add_time = (TextView)itemView.findViewById(R.id.tv_add_time);
                tv_road_money = (TextView)itemView.findViewById(R.id.tv_road_money);
                ll_orders = (RelativeLayout)itemView.findViewById(R.id.ll_orders);
                llIsfrozen = (LinearLayout)itemView.findViewById(R.id.ll_isfrozen);
                llJishilist = (LinearLayout)itemView.findViewById(R.id.ll_jishi_list);
                llservicetime = (LinearLayout)itemView.findViewById(R.id.ll_service_times);
                tvordertype = (TextView)itemView.findViewById(R.id.tv_order_type);
                lltime = (LinearLayout)itemView.findViewById(R.id.ll_time);
            }
        }
    /**
     * With isbuyer "1", every flag and label argument is ignored. Only status "22" or "20" shows
     * tvGoPay with a fixed label, any other status hides it, tvDelete is always hidden and tvJuJue
     * is left as it was. Otherwise each flag sets its view VISIBLE or GONE, and a label is applied
     * only to a view being shown.
     */
    public void setBtn(boolean isShowjujue,boolean isShowGoPay, boolean isShowDelete, String goPayName, String deletename,String status, OrderXuQiuViewHolder dataHolder) {
        if (isbuyer.equals("1")){

            if(status.equals("22")){
                dataHolder.tvGoPay.setText("开始服务");
                dataHolder.tvGoPay.setVisibility(View.VISIBLE);
                dataHolder.tvDelete.setVisibility(View.GONE);
            }else if (status.equals("20")){
                dataHolder.tvGoPay.setText("服务完成");
                dataHolder.tvGoPay.setVisibility(View.VISIBLE);
                dataHolder.tvDelete.setVisibility(View.GONE);
            }else{
                dataHolder.tvGoPay.setVisibility(View.GONE);
                dataHolder.tvDelete.setVisibility(View.GONE);
            }
        }else{
            if (isShowGoPay) {
                dataHolder.tvGoPay.setText(goPayName);
                dataHolder.tvGoPay.setVisibility(View.VISIBLE);

            } else {
                dataHolder.tvGoPay.setVisibility(View.GONE);
            }
            if (isShowDelete) {
                dataHolder.tvDelete.setText(deletename);
                dataHolder.tvDelete.setVisibility(View.VISIBLE);

            } else {
                dataHolder.tvDelete.setVisibility(View.GONE);
            }
            if (isShowjujue) {
                dataHolder.tvJuJue.setVisibility(View.VISIBLE);

            } else {
                dataHolder.tvJuJue.setVisibility(View.GONE);
            }
        }

    }
}
