/*
 * Shows a list of service providers as RecyclerView rows, each with an avatar, star rating, name,
 * distance, sales, first available time, description, district and a wrapping row of tag chips.
 * Callers fill the list with addData, which appends and refreshes, and empty it with clear. Each
 * bind nests a ZheKouAdapter into the row's inner RecyclerView to draw that row's tags. Row taps
 * go to the listener set through setOnItemClickListener, which gets the whole list and the tapped
 * index.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.RiderLevelData;
import com.welvano.R;
import com.welvano.View.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopJishiAdapter extends RecyclerView.Adapter<ShopJishiAdapter.ViewHolder> {
    /**
     * Backing list, created in the constructor and never set to null by the code here, so
     * getItemCount reads it without a check.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> bean;
    private Context context;
    /**
     * Booking-button mode read in onBindViewHolder: 1 hides the button on every row, and any other
     * value shows it.
     */
    private int flag = 0;
    private OnItemClickListener onItemClickListener;

    public ShopJishiAdapter(Context context) {
        this.context = context;
        bean = new ArrayList<>();
    }
    /**
     * Empties the list without notifying the RecyclerView, so rows already on screen stay until a
     * later addData refreshes it.
     */
    public void clear(){
        if(bean!=null){
            bean.clear();
        }
    }

    /**
     * Appends rather than replaces: a page loaded after clear fills an empty list, and one loaded
     * without it goes after the rows already shown. The list passed in must not be null.
     */
    public void addData(List<RiderLevelData.ResultObjBean.JishiBean> bean) {
        if(this.bean==null)this.bean=new ArrayList<>();
        this.bean.addAll(bean);
        notifyDataSetChanged();
    }


    @Override
    public ShopJishiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.item_shop_jishi, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShopJishiAdapter.ViewHolder holder, final int position) {
        // The deer image shows while the avatar loads.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(bean.get(position).getHeadimg()).apply(options).into(holder.ivHeadImg);
        // A null or empty star level becomes "0", so the bar shows no stars; "4.5" sets 4.5 stars,
        // and a non-numeric value throws NumberFormatException from Float.valueOf.
        holder.ratingNear.setRating(Float.valueOf(bean.get(position).getStarlevel()  != null && !bean.get(position).getStarlevel().isEmpty()? bean.get(position).getStarlevel():"0"));
        holder.tvName.setText(bean.get(position).getNickname());
        holder.tvDistance.setText(bean.get(position).getDistance());
        holder.sales.setText(bean.get(position).getSaleOrders());
        holder.yuyue_time.setText(bean.get(position).getFirstTime());
        holder.rider_desc.setText(bean.get(position).getRiderdesc());
        if (flag == 1){
            holder.btn_yuyue.setVisibility(View.GONE);
        }else {
            holder.btn_yuyue.setVisibility(View.VISIBLE);
        }
        // Parses sex with "0" for a null or empty value and discards the result, so a non-numeric
        // sex still throws here.
        Integer.parseInt(bean.get(position).getSex() != null && !bean.get(position).getSex().isEmpty()?bean.get(position).getSex():"0");
        holder.jishi_fenlei.setText(bean.get(position).getNowdistrict());
        List<String> tag = bean.get(position).getTag();
        // Rows with no tags drop whatever tag adapter a recycled holder had from an earlier
        // position.
        if (tag != null && tag.size() > 0){
            // A fresh FlowLayoutManager and ZheKouAdapter are made on every bind, so a recycled
            // holder never keeps the previous row's tags.
            holder.rl_tag.setLayoutManager(new FlowLayoutManager());
            holder.rl_tag.setAdapter(new ZheKouAdapter(R.layout.item_zhekou,tag));
        } else {
            holder.rl_tag.setAdapter(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener at tap time, so it must be set before any row is tapped;
                // position is the one captured when the row was bound.
                onItemClickListener.onItemClick(holder.itemView, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binds don't search
     * the layout again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvDistance;
        private TextView yuyue_time,jishi_fenlei,sales,btn_yuyue,rider_desc;
        private ImageView ivHeadImg;
        private MaterialRatingBar ratingNear;
        private LinearLayout tabLayout;
        private RecyclerView rl_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_shop_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            jishi_fenlei = itemView.findViewById(R.id.jishi_fenlei);
            yuyue_time = itemView.findViewById(R.id.yuyue_time);
            sales = itemView.findViewById(R.id.sales);
            tabLayout = (LinearLayout) itemView.findViewById(R.id.tabLayout);
            btn_yuyue = itemView.findViewById(R.id.btn_yuyue);
            rider_desc = itemView.findViewById(R.id.rider_desc);
            ratingNear = (MaterialRatingBar) itemView.findViewById(R.id.ratting_sy_near);
            rl_tag = itemView.findViewById(R.id.rl_tag);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<RiderLevelData.ResultObjBean.JishiBean> bean, int position);
    }


    //折扣
    class ZheKouAdapter extends BaseQuickAdapter<String , BaseViewHolder>{

        public ZheKouAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Draws each tag string as a chip with the discount-style background and text color,
            // taking resources from the outer adapter's context.
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_zhekou_2px));
            helper.setText(R.id.tv_zhekou,item).setTextColor(R.id.tv_zhekou,context.getResources().getColor(R.color.zhekou));
        }
    }

    class MiaoShaAdapter extends BaseQuickAdapter<String , BaseViewHolder>{

        public MiaoShaAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Same chip as ZheKouAdapter, but with the orange background and text color.
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_orange_2px));
            helper.setText(R.id.tv_zhekou,item).setTextColor(R.id.tv_zhekou,context.getResources().getColor(R.color.orange));
        }
    }
}
