/*
 * Shows a list of shops in a RecyclerView, with one item_near row for each entry of the held list.
 * onCreateViewHolder inflates a row and ViewHolder caches its child views once. onBindViewHolder
 * then fills those views from the shop at that position, including two nested horizontal lists of
 * discount and flash-sale tags drawn by the inner ZheKouAdapter and MiaoShaAdapter. The shop list
 * and the click listener are shared state: updateData swaps the list and redraws every row, and
 * each row click goes straight to the listener given to setOnItemClickListener.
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
import com.welvano.View.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NearAdapter extends RecyclerView.Adapter<NearAdapter.ViewHolder> {
    /**
     * Used to inflate rows and load images with Glide, and by the inner tag adapters to read
     * drawables and colors.
     */
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so it must not
     * be null.
     */
    private List<HomeData.ResultObjBean.ShopsBean> bean;

    /**
     * Set through setOnItemClickListener and called directly from each row click, so it has to be
     * set before rows can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public NearAdapter(Context context, List<HomeData.ResultObjBean.ShopsBean> bean) {
        this.context = context;
        this.bean = bean;
    }

    // 更新数据
    public void updateData(List<HomeData.ResultObjBean.ShopsBean> bean) {
        // The new list replaces the old reference, and notifyDataSetChanged rebinds every visible
        // row because no per-item change is computed.
        this.bean = bean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the returned view itself.
        View view = View.inflate(context, R.layout.item_near, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The placeholder is shown while the head picture loads.
        final RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        // A fixed query suffix is appended to the shop's head-picture URL before Glide loads it
        // into the avatar.
        Glide.with(context).load(bean.get(position).getShopheadpic() + "?imageView2/0/w/200/h/200").apply(requestOptions).into(holder.ivHeadImg);
        // The star level drives two views: the rating bar, through Float.valueOf, and tv_count, as
        // text.
        holder.ratingNear.setRating(Float.valueOf(bean.get(position).getStarlevel()));
        holder.tvName.setText(bean.get(position).getShopname());
        holder.tvDistance.setText(bean.get(position).getDistance());

        holder.tv_count.setText(bean.get(position).getStarlevel());
        holder.tv_address.setText(bean.get(position).getAddress());
        holder.tv_renjun.setText(bean.get(position).getPerCapitaCost());
        holder.tv_qisong.setText(bean.get(position).getStartingprice());
        holder.tv_yueshou.setText(bean.get(position).getSales());

        holder.tv_industryName.setText(bean.get(position).getIndustryName());

        // Every shop gets the same fixed description text. Visibility is reset to VISIBLE on each
        // bind so a recycled row always shows it.
        holder.project_desc.setVisibility(View.VISIBLE);
        holder.project_desc.setText("【功能说明】足底按摩，能显著刺激各部位社区，能显著刺激各部位社区，能显著刺激各部位社区，使得血液循环畅通，排除积聚在体...");

        // getLimitArr() must not be null. A layout manager and adapter are only installed when the
        // list has entries. For an empty list, the adapter a recycled holder had is dropped.
        if (bean.get(position).getLimitArr().size() > 0) {
            // A fresh FlowLayoutManager and ZheKouAdapter are created on each bind. Whether this
            // row is visible is decided below by hasLimit, not by the list size.
            holder.rl_zhekou.setLayoutManager(new FlowLayoutManager());
            holder.rl_zhekou.setAdapter(new ZheKouAdapter(R.layout.item_zhekou, bean.get(position).getLimitArr()));
        } else {
            holder.rl_zhekou.setAdapter(null);
        }

        bean.get(position).getOrdertasktype();

        List<String> msArr = bean.get(position).getSeckillArr();
        // Mirrors the discount tags: when seckillArr is empty, the old adapter is removed so a
        // recycled row shows no stale tags. getSeckillArr() must not be null.
        if (msArr.size() > 0) {
            // Only the first flash-sale entry is shown; for ["A", "B"] the nested list holds just
            // "A".
            List<String> msArrs = new ArrayList<>();
            msArrs.add(msArr.get(0));
            holder.rl_miaoSha.setLayoutManager(new FlowLayoutManager());
            holder.rl_miaoSha.setAdapter(new MiaoShaAdapter(R.layout.item_zhekou, msArrs));
        } else {
            holder.rl_miaoSha.setAdapter(null);
        }

        // A null hasLimit counts as false and hides the discount row. Otherwise the row is shown.
        if (bean.get(position).getHasLimit() == null || !bean.get(position).getHasLimit()) {
            holder.ll_zhekou.setVisibility(View.GONE);
        } else {
            holder.ll_zhekou.setVisibility(View.VISIBLE);
        }

        // Same rule for hasSeckill: null or false hides the flash-sale row, otherwise it is
        // shown.
        if (bean.get(position).getHasSeckill() == null || !bean.get(position).getHasSeckill()) {
            holder.ll_miaosha.setVisibility(View.GONE);
        } else {
            holder.ll_miaosha.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, replacing the one the recycled holder had. It
        // passes the whole list and the bind-time position, so the receiver reads the tapped shop
        // as data.get(position).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the held list, which must not be null.
        return bean.size();
    }


    /**
     * Callback for a row tap; it receives the tapped row view, the adapter's current list and the
     * row index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, List<HomeData.ResultObjBean.ShopsBean> data, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up every child view once, when the row is created, so binds do not search the view
     * hierarchy again.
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

        private LinearLayout ll_miaosha;

        private RecyclerView rl_miaoSha;
        private RecyclerView rl_zhekou;

        private TextView tv_daoDian, tv_peiSong;

        private TextView project_desc;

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
        }
    }

    /**
     * Renders each discount string as a tag in tv_zhekou with the discount background and text
     * color. As an inner class, it reads resources through the outer adapter's context.
     */
    class ZheKouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ZheKouAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Background and color are set on every convert so that recycled tag views keep the
            // discount style.
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_zhekou_2px));
            helper.setText(R.id.tv_zhekou, item).setTextColor(R.id.tv_zhekou, context.getResources().getColor(R.color.zhekou));
        }
    }

    /**
     * Renders tags the same way as ZheKouAdapter, but with the orange background and text color
     * used for flash-sale entries.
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
