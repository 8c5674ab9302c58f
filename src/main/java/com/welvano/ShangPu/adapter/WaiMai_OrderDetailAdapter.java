/*
 * Binds the goods of a takeaway order into a caller-chosen row layout, showing thumbnail, name,
 * line total, a struck-through original line total and remark. When isMeiShi is false each row
 * also shows a quantity stepper. A change writes the new count into the item and passes the list
 * to the registered listener, which can then recalculate the order. The sold-count text and
 * discount block are hidden on every bind, and updateData swaps the shared list reference and
 * redraws every row.
 */
package com.welvano.ShangPu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.ShopGoodsData;
import com.welvano.R;
import com.welvano.View.CicleAddAndSubView;

import java.util.ArrayList;

// 提交外卖订单界面商品列表
public class WaiMai_OrderDetailAdapter extends RecyclerView.Adapter<WaiMai_OrderDetailAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ShopGoodsData.ResultObjBean.ListBean> mDataList;
    private Context context;
    /**
     * When true the quantity stepper is hidden, leaving rows read-only.
     */
    private boolean isMeiShi;

    // 获取数据源      * 外卖订单详情 *

    public WaiMai_OrderDetailAdapter(Context context, int mItemLayout, ArrayList<ShopGoodsData.ResultObjBean.ListBean> mDataList, boolean isMeiShi) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = mItemLayout;
        this.mDataList = mDataList;
        this.context = context;
        this.isMeiShi = isMeiShi;
    }


    public void updateData(ArrayList<ShopGoodsData.ResultObjBean.ListBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ShopGoodsData.ResultObjBean.ListBean goods = mDataList.get(position);

        //商品小图
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(goods.getGoodspic()).apply(options).into(holder.ivGoodsPhoto);

        holder.tvGoodsName.setText(goods.getGoodsname());
        holder.tvGoodsSold.setVisibility(View.GONE);
        // Both prices are decimal strings parsed to float; non-numeric text throws
        // NumberFormatException during binding.
        float price = Float.parseFloat(goods.getPresentprice());
        int sellCount = goods.getPurchaseQuantity();
        float priceOld = Float.parseFloat(goods.getCostprice());
        // Line total is unit price times quantity, e.g. "8.5" × 2 shows "17.0".
        holder.tvGoodsPrice.setText(price * sellCount + "");

        // Original line total uses costprice the same way, e.g. "10" × 2 shows "¥20.0" struck
        // through; a zero cost price or zero quantity leaves it blank.
        float price_old = priceOld * sellCount;
        if (price_old > 0){
            holder.tv_price_old.setText("¥" + price_old);
            // The strike-through stays on a recycled row's paint, and emptying the text in the
            // other branch is what keeps it from showing.
            holder.tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价画横线
        }else {
            holder.tv_price_old.setText("");
        }

        holder.ll_zhekou.setVisibility(View.GONE);

        holder.tvChoseGoodsSizes.setText(goods.getGoodsremark());


        // Set on every bind, even when hidden, so each recycled row carries this item's count.
        holder.cicleAddAndSubView.setNum(mDataList.get(position).getPurchaseQuantity());
        if (!isMeiShi){
            holder.cicleAddAndSubView.setVisibility(View.VISIBLE);
        }else {
            holder.cicleAddAndSubView.setVisibility(View.GONE);
        }

        // The count is written back only when a listener is registered, and the row index is the
        // bind-time position, not the holder's current one.
        holder.cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {

                if (onItemClickListener != null) {

                    mDataList.get(position).setPurchaseQuantity(num);
                    onItemClickListener.onItemClick(holder.itemView, mDataList, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodsName, tvGoodsPrice, tv_price_old, tvGoodsSold, tvChoseGoodsSizes;
        private ImageView ivGoodsPhoto;
        private CicleAddAndSubView cicleAddAndSubView;
        private LinearLayout ll_zhekou;

        public MyViewHolder(View view) {
            super(view);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_price);
            tv_price_old = (TextView) view.findViewById(R.id.tv_price_old);
            tvGoodsSold = (TextView) view.findViewById(R.id.tv_goodsSold);
            tvChoseGoodsSizes = (TextView) view.findViewById(R.id.tv_choseGoodsSizes);
            ivGoodsPhoto = (ImageView) view.findViewById(R.id.iv_goodsPhoto);
            cicleAddAndSubView = (CicleAddAndSubView) view.findViewById(R.id.cicleAddAndSubView);
            ll_zhekou = (LinearLayout) view.findViewById(R.id.ll_zhekou);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after each stepper change with the list already holding the new quantity.
     */
    public interface OnItemClickListener {

        //商品加减按钮
        void onItemClick(View v, ArrayList<ShopGoodsData.ResultObjBean.ListBean> mDataList, int pos);


    }


}
