/*
 * Shows a list of service projects in a RecyclerView, reusing the item_near row layout built for
 * shops. onCreateViewHolder inflates each row and ViewHolder caches its child views.
 * onBindViewHolder fills the picture, label, service time, description, new-user discount and
 * sales for the project at that position. The held project list and the click listener are shared
 * state: updateData swaps the list and redraws all rows, and each row click goes straight to the
 * listener given to setOnItemClickListener.
 */
package com.welvano.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.HomeData;
import com.welvano.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShishiAdapter extends RecyclerView.Adapter<ShishiAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load thumbnails with Glide and read resources in the inner tag
     * adapters.
     */
    private Context context;
    /**
     * Held by reference. It must not be null, since getItemCount and each bind read it directly.
     */
    private List<HomeData.ResultObjBean.ProjectBean> bean;

    private OnItemClickListener onItemClickListener;

    public ShishiAdapter(Context context, List<HomeData.ResultObjBean.ProjectBean> bean) {
        this.context = context;
        this.bean = bean;
    }

    // 更新数据
    public void updateData(List<HomeData.ResultObjBean.ProjectBean> bean) {
        // Replacing the reference alone would not redraw anything; notifyDataSetChanged makes
        // every visible row bind again from the new list.
        this.bean = bean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as NearAdapter, so the holder below finds the same shop views
        // plus the project-specific ones.
        View view = View.inflate(context, R.layout.item_near, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        // The thumbnail URL gets the same fixed query suffix as the shop head pictures, and the
        // placeholder is shown until it loads.
        Glide.with(context).load(bean.get(position).getThumbImg() + "?imageView2/0/w/200/h/200").apply(requestOptions).into(holder.ivHeadImg);
        holder.tvName.setText(bean.get(position).getLabel());
        // tv_count, which holds the star level in the shop list, shows the service time here.
        // String.valueOf ensures the value is set as text, since passing a number to setText(int)
        // would be read as a string resource id.
        holder.tv_count.setText(String.valueOf(bean.get(position).getServiceTime()));

        String desc = bean.get(position).getContent();
        // Reset to VISIBLE on every bind so a recycled row always shows the project content.
        holder.project_desc.setVisibility(View.VISIBLE);
        holder.project_desc.setText(desc);

        float new_price = bean.get(position).getNewUserPrice();
        // A price of zero or less hides the badge. The else branch also matters for a recycled row
        // that showed the badge before.
        if (new_price > 0) {
            // Float concatenation keeps the decimal, so a price of 5 becomes "新用户减5.0元".
            String str = "新用户减" + new_price + "元";
            holder.new_user.setText(str);
            holder.new_user.setVisibility(View.VISIBLE);
        } else {
            holder.new_user.setVisibility(View.GONE);
        }

        // Converted to text for the same reason as the service time above.
        holder.sales.setText(String.valueOf(bean.get(position).getSales()));

        // The listener is set again on each bind so that a recycled holder reports its current
        // position. The receiver reads data.get(position) to get the tapped project.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the held list.
        return bean.size();
    }


    /**
     * Receives the tapped row view, the adapter's current list and the row index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, List<HomeData.ResultObjBean.ProjectBean> data, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Caches every child view of the row once, at creation, including the project fields new_user,
     * project_price and sales.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName, tv_address;
        private TextView tvDistance, tv_count, tv_renjun, tv_qisong, tv_industryName;
        private MaterialRatingBar ratingNear;

        private TextView tv_yueshou;
        private LinearLayout ll_industryName;
        private LinearLayout ll_renjun;
        private LinearLayout ll_zhekou;

        private RecyclerView rl_miaoSha;
        private RecyclerView rl_zhekou;

        private TextView tv_daoDian, tv_peiSong;

        private TextView project_desc, new_user, project_price, sales;

        private LinearLayout ll_miaosha;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_shop_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_renjun = (TextView) itemView.findViewById(R.id.tv_renjun);
            tv_qisong = (TextView) itemView.findViewById(R.id.tv_qisong);
            tv_industryName = (TextView) itemView.findViewById(R.id.tv_industryName);
            ratingNear = (MaterialRatingBar) itemView.findViewById(R.id.ratting_sy_near);
            tv_yueshou = (TextView) itemView.findViewById(R.id.tv_yueshou);
            ll_industryName = itemView.findViewById(R.id.ll_industryName);
            ll_renjun = itemView.findViewById(R.id.ll_renjun);
            ll_zhekou = itemView.findViewById(R.id.ll_zhekou);
            ll_miaosha = itemView.findViewById(R.id.ll_miaosha);
            rl_miaoSha = itemView.findViewById(R.id.rl_miaoSha);
            rl_zhekou = itemView.findViewById(R.id.rl_zhekou);
            tv_daoDian = itemView.findViewById(R.id.tv_daoDian);
            tv_peiSong = itemView.findViewById(R.id.tv_peiSong);

            project_desc = itemView.findViewById(R.id.project_desc);
            new_user = itemView.findViewById(R.id.new_user);
            project_price = itemView.findViewById(R.id.project_price);
            sales = itemView.findViewById(R.id.sales);
        }
    }

    /**
     * Styles each string in tv_zhekou with the discount background and color, using the outer
     * adapter's context to read the resources.
     */
    class ZheKouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ZheKouAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_zhekou_2px));
            helper.setText(R.id.tv_zhekou, item).setTextColor(R.id.tv_zhekou, context.getResources().getColor(R.color.zhekou));
        }
    }

    /**
     * Styles tags the same way as ZheKouAdapter, but with the orange flash-sale background and
     * text color.
     */
    class MiaoShaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MiaoShaAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_orange_2px));
            helper.setText(R.id.tv_zhekou, item).setTextColor(R.id.tv_zhekou, context.getResources().getColor(R.color.orange));
        }
    }
}
