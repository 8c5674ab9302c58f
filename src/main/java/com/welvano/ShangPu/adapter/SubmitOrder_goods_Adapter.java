/*
 * Lists the goods of an order being submitted, one read-only row per cart item with a Glide
 * thumbnail, name, quantity, line total and remark. The row layout is a cart row that also carries
 * a checkbox, which binding hides. Data comes from the list given at construction or through
 * updateData, which replaces the reference and redraws all rows.
 */
package com.welvano.ShangPu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Model.ShoppingCartM;
import com.welvano.R;

import java.util.List;

// 提交订单界面商品列表
public class SubmitOrder_goods_Adapter extends RecyclerView.Adapter<SubmitOrder_goods_Adapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    private int mItemLayout;
    private LayoutInflater mLayoutInflater;
    private List<ShoppingCartM.Goods> mDataList;
    private Context context;
    private boolean isShowCheck;

    // 获取数据源
    public SubmitOrder_goods_Adapter(Context context, List<ShoppingCartM.Goods> mDataList, boolean showCheck) {
        this.mLayoutInflater = LayoutInflater.from(context);
        // The layout is fixed, so item_shoppingcart_goods_adapter must contain rb_chose and the
        // five other ids used by MyViewHolder.
        this.mItemLayout = R.layout.item_shoppingcart_goods_adapter;
        this.mDataList = mDataList;
        this.context = context;
        this.isShowCheck = showCheck;
    }

    public void updateData(List<ShoppingCartM.Goods> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The checkbox is hidden on every bind, so no row offers selection.
        holder.rb_chose.setVisibility(View.GONE);

        ShoppingCartM.Goods goods = mDataList.get(position);

        //商品小图
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(goods.getGoodspic()).apply(options).into(holder.ivGoodsPhoto);

        holder.tvGoodsName.setText(goods.getGoodsname());
        // Quantity is shown as a multiplier, e.g. 3 becomes "x3".
        holder.tvGoodsSold.setText("x" + mDataList.get(position).getPurchaseQuantity());
        // presentprice is a decimal string; non-numeric text makes parseFloat throw
        // NumberFormatException during binding.
        float price = Float.parseFloat(goods.getPresentprice());
        // Line total is unit price times quantity, printed as a float, e.g. "12.5" × 2 gives
        // "25.0" and "3" × 1 gives "3.0".
        holder.tvGoodsPrice.setText(price*goods.getPurchaseQuantity() + "");
        holder.tvChoseGoodsSizes.setText(goods.getGoodsremark());

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private CheckBox rb_chose;
        private TextView tvGoodsName, tvGoodsPrice, tvGoodsSold, tvChoseGoodsSizes;
        private ImageView ivGoodsPhoto;
        public MyViewHolder(View view){
            super(view);
            rb_chose = view.findViewById(R.id.rb_chose);
            tvGoodsName = (TextView)view.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView)view.findViewById(R.id.tv_price);
            tvGoodsSold = (TextView)view.findViewById(R.id.tv_count);
            tvChoseGoodsSizes = (TextView)view.findViewById(R.id.tv_guige);
            ivGoodsPhoto = (ImageView)view.findViewById(R.id.iv_goodsImage);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, List<ShoppingCartM.Goods> mDataList,int pos);
    }

}
