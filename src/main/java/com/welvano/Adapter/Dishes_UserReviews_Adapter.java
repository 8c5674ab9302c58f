/*
 * Lists shop reviews, each row showing the reviewer name, comment text in a MoreTextView, date and
 * avatar, plus a four-column grid of review photos when the image field has any. The caller
 * supplies the row layout, which must contain all five view ids that MyViewHolder looks up.
 * updateData swaps the whole list and redraws every row. The photo grid uses the inner
 * ShopMarkAdapter, which opens ImageViewDialog with the outer adapter's Context when a photo is
 * tapped.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.ShopCommentM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.ImageViewDialog;
import com.welvano.View.MoreTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家评论 适配器
 */
public class Dishes_UserReviews_Adapter extends RecyclerView.Adapter<Dishes_UserReviews_Adapter.MyViewHolder> {

    private Context context;

    /**
     * Replaced wholesale by updateData, and getItemCount reads its size directly, so it must never
     * be null.
     */
    private List<ShopCommentM.ResultObjBean> mDataList;
    /**
     * Layout id inflated for every row; this adapter has a single view type.
     */
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener onItemClickListener;


    public Dishes_UserReviews_Adapter(Context context, int itemLayout, List<ShopCommentM.ResultObjBean> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = itemLayout;
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to that list appear on the
     * next rebind. notifyDataSetChanged makes every visible row rebind.
     */
    public void updateData(List<ShopCommentM.ResultObjBean> mData) {
        this.mDataList = mData;
        //刷新
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(mItemLayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //设置数据
        holder.tvUserName.setText(mDataList.get(position).getUsername());
        holder.tvComment.setText(mDataList.get(position).getComment());   // 用户评论
        holder.tvCreatDate.setText(mDataList.get(position).getCreateDate());   //用户时间

        // The avatar placeholder differs from the deer image used for review photos.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_niningtouxiang);
        Glide.with(context)
                .load(mDataList.get(position).getUserlogo() + "?imageView2/0/w/200/h/200")
                .apply(requestOptions)
                .into(holder.ivUserLogo);       //用户头像

        //添加Item点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        List<String> shopMarkList = new ArrayList<String>();
        // Splitting an empty image string yields one empty element, so the length test alone would
        // pass. The emptiness check on the raw string is what hides the grid. For "a.jpg,b.jpg"
        // two cells are built in a four-column grid.
        String[] strings1 = mDataList.get(position).getImage().split(",");

        if ((strings1.length > 0) && !CommonUtil.isEmpty(mDataList.get(position).getImage())) {

            for (int i = 0; i < strings1.length; i++) {
                shopMarkList.add(strings1[i]);
            }

            // The grid gets a fresh list and adapter on every bind, so a recycled holder never
            // keeps the previous review's photos.
            holder.rl_shopImage.setVisibility(View.VISIBLE);
            holder.rl_shopImage.setLayoutManager(new GridLayoutManager(context, 4));
            ShopMarkAdapter shopMarkAdapter = new ShopMarkAdapter(R.layout.item_shopcommont_image, shopMarkList);

            holder.rl_shopImage.setAdapter(shopMarkAdapter);

        } else {
            // Rows without images collapse the grid, so recycled rows do not show stale space.
            holder.rl_shopImage.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        return mDataList.size();
    }


    /**
     * Caches the five child views once per inflated row, so binding avoids repeated findViewById
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUserName;
        private TextView tvCreatDate;
        private MoreTextView tvComment;
        private ImageView ivUserLogo;
        private RecyclerView rl_shopImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_userName);
            tvCreatDate = (TextView) itemView.findViewById(R.id.tv_creatDate);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivUserLogo = (ImageView) itemView.findViewById(R.id.iv_userLogo);
            rl_shopImage = (RecyclerView) itemView.findViewById(R.id.rl_shopImage);


        }
    }


    // 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, List<ShopCommentM.ResultObjBean> data, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 设置Item的点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }


    /**
     * 评论图片适配器
     */
    class ShopMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Holds the same list the base adapter displays, so the dialog receives every photo of
         * this review and not only the tapped one.
         */
        private List<String> mData = new ArrayList<String>();


        public ShopMarkAdapter(int layoutResId, List<String> data) {
            super(R.layout.item_shopcommont_image, data);
            mData = data;

        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            // Unlike the other adapters here, the URL is loaded as-is with no size query.
            Glide.with(mContext)
                    .load(item)
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.img_tian));

            // getLayoutPosition is read at tap time, so the index matches where the photo sits
            // now: tapping the third photo passes 2 together with the full list.
            helper.getView(R.id.img_tian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //查看图片
                    new ImageViewDialog(context, mData, helper.getLayoutPosition());
                }
            });

        }
    }


}
