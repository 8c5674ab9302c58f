/*
 * Binds a list of ShopGoodsData goods entries into RecyclerView rows. Each row is inflated from a
 * layout the caller supplies and shows picture, name, sold count, prices and tags that depend on
 * isCommonGoods(). The type value given at construction picks the row control: the
 * CicleAddAndSubView stepper for 1, tvGuige for 2, tvYuYue for 3. A stepper change writes the new
 * quantity back into the shared list entry and reports the list and position to
 * OnItemClickListener. It then re-checks the add button against restcount and, for non-common
 * goods, against the buy limit. The other three listener interfaces receive only the row position.
 */
package com.welvano.Adapter;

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
import com.welvano.Utils.CommonUtil;
import com.welvano.View.CicleAddAndSubView;

import java.util.List;

public class RecommendDishesAdapter extends RecyclerView.Adapter<RecommendDishesAdapter.MyViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<ShopGoodsData.ResultObjBean.ListBean> mDataList;
    /**
     * Layout resource inflated for every row; the adapter has a single view type.
     */
    private int mItemLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemClick1Listener onItemClick1Listener;
    private OnItemClick2Listener onItemClick2Listener;
    private OnItemClick3Listener onItemClick3Listener;
    private Context context;
    /**
     * Stays 0 with the three-argument constructor, so the stepper, tvGuige and tvYuYue are all
     * hidden in that case.
     */
    private int type;

    /**
     * 添加构造方法
     *
     * @param context
     * @param itemLayout
     * @param dataList
     */
    public RecommendDishesAdapter(Context context, int itemLayout, List<ShopGoodsData.ResultObjBean.ListBean> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemLayout = itemLayout;
        // The list is kept as the same object, so setPurchaseQuantity calls in the stepper
        // callback change the caller's entries.
        mDataList = dataList;
        this.context = context;
    }

    public RecommendDishesAdapter(Context context, int itemLayout, List<ShopGoodsData.ResultObjBean.ListBean> dataList, int type) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemLayout = itemLayout;
        mDataList = dataList;
        this.context = context;
        // Valid type values are 1, 2 and 3; any other value shows none of the per-type controls.
        this.type = type;
    }

    /**
     * 更新List数据
     */
    public void updateData(List<ShopGoodsData.ResultObjBean.ListBean> dataList) {
        // Replaces the list and rebinds every row; isMeishi and isHotel keep their current values.
        mDataList = dataList;
        notifyDataSetChanged();
    }


    private boolean isMeishi = false;

    public void updateData(List<ShopGoodsData.ResultObjBean.ListBean> dataList, boolean isMeishi) {
        mDataList = dataList;
        this.isMeishi = isMeishi;
        // Resets isHotel, so only one of the two flags reflects the most recent call.
        isHotel=0;
        notifyDataSetChanged();
    }

    private int isHotel = 0;

    public void updateData(List<ShopGoodsData.ResultObjBean.ListBean> dataList, int isHotel) {
        mDataList = dataList;
        // Clears isMeishi, mirroring the reset done in the boolean overload.
        isMeishi = false;
        this.isHotel = isHotel;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(mItemLayout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every listener below captures this position, so callbacks report the index the row had
        // when it was last bound.
        final ShopGoodsData.ResultObjBean.ListBean mData = mDataList.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // Appends a fixed query string to the picture URL and shows R.mipmap.deer until the image
        // loads.
        Glide.with(context).load(mData.getGoodspic() + "?imageView2/0/w/200/h/200").apply(options).into(holder.ivGoodsPhoto);
        holder.tvGoodsName.setText(mData.getGoodsname());
        holder.tvGoodsSold.setText("已售" + mData.getOrdercount());
        holder.tvGoodsPrice.setText(mData.getPresentprice());
        // costprice must parse as a double; a null value throws NullPointerException and
        // non-numeric text throws NumberFormatException. At zero or below the old-price text is
        // cleared; otherwise it gets a ¥ prefix and is struck through.
        if (Double.parseDouble(mData.getCostprice()) <= 0) {
            holder.tvGoodsPriceOld.setText("");
        } else {
            holder.tvGoodsPriceOld.setText("¥" + mData.getCostprice());
            // setFlags replaces all paint flags with strike-through only.
            holder.tvGoodsPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.tvChoseGoodsSizes.setText(mData.getGoodsremark());


        // tv_miaosha is shown only for goods whose isCommonGoods() is false.
        if (!mData.isCommonGoods()) {
            holder.tv_miaosha.setVisibility(View.VISIBLE);
        } else {
            holder.tv_miaosha.setVisibility(View.GONE);
        }


        // For common goods these stay 0 and "". Only the non-common branch fills them, and the cap
        // logic below reads them.
        int finalBuyLimitCount = 0;
        String finalBuyLimit = "";

        // Both views are made visible first because holders are reused; the branches below hide
        // them where needed.
        holder.tv_zhekou.setVisibility(View.VISIBLE);
        holder.tvGoodsPriceOld.setVisibility(View.VISIBLE);
        if (mData.isCommonGoods()) {
            if (mData.isHasDiscount()) {
                holder.tv_zhekou.setText(mData.getDiscount() + "折");
            } else {
                holder.tv_zhekou.setVisibility(View.GONE);
                holder.tvGoodsPriceOld.setVisibility(View.GONE);
            }
        } else {
            // A buy limit of "-1" hides both the tag and the old price. Any other value must parse
            // as an int: "3" yields the limit tag text with 3 and sets finalBuyLimitCount to 3.
            String xianzhi = mData.getBuyLimitCount();
            finalBuyLimit = xianzhi;
            if (!xianzhi.equals("-1")) {
                int buyLimitCount = Integer.parseInt(xianzhi);
                finalBuyLimitCount = buyLimitCount;
                holder.tv_zhekou.setText("秒杀 限购" + xianzhi + "份");
            } else {
                holder.tvGoodsPriceOld.setVisibility(View.GONE);
                holder.tv_zhekou.setVisibility(View.GONE);
            }
        }


        // The stepper is visible only for type 1, but its count is set for every row.
        holder.cicleAddAndSubView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.cicleAddAndSubView.setNum(mDataList.get(position).getPurchaseQuantity());

        // With a quantity of 0 or below, the minus button is hidden.
        if (holder.cicleAddAndSubView.getNum() <= 0) {
            holder.cicleAddAndSubView.setBtnSubShow(false);
        }

        // If restcount is empty, the add button is not changed here.
        String restcount = mDataList.get(position).getRestcount();
        if (!CommonUtil.isEmpty(restcount)) {
            // Example: restcount "10" with a limit of 3 caps the count at 3, so quantity 3 hides
            // the add button and quantity 2 shows it. For common goods finalBuyLimit is "", so the
            // restcount value is used directly.
            int restCountValue = Integer.parseInt(restcount);

            // 秒杀商品的可购数量不超过限购数量
            if (!mData.isCommonGoods() && !finalBuyLimit.equals("-1")) {
                if (restCountValue >= finalBuyLimitCount) {
                    restCountValue = finalBuyLimitCount;
                }
            }
            if (holder.cicleAddAndSubView.getNum() >= restCountValue) {
                holder.cicleAddAndSubView.setBtnAddShow(false);
            } else {
                holder.cicleAddAndSubView.setBtnAddShow(true);
            }
        }

        // finalBuyLimitCount is assigned twice and so is not effectively final; these copies let
        // the anonymous listener capture it.
        int finalBuyLimitCount1 = finalBuyLimitCount;
        String finalBuyLimit1 = finalBuyLimit;
        holder.cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {

                // All of the bookkeeping below runs only when onItemClickListener is set. The
                // quantity is stored before the callback so the listener sees the new count.
                if (onItemClickListener != null) {
                    mDataList.get(position).setPurchaseQuantity(num);
                    onItemClickListener.onItemClick(mDataList, position);

                    // restcount is read again from the entry at the time of the change, not reused
                    // from bind time.
                    String restcount = mDataList.get(position).getRestcount();
                    if (!CommonUtil.isEmpty(restcount)) {
                        int restCountValue = Integer.parseInt(restcount);


                        if (!mData.isCommonGoods() && !finalBuyLimit1.equals("-1")) {
                            if (restCountValue >= finalBuyLimitCount1) {
                                restCountValue = finalBuyLimitCount1;
                            }
                        }
                        // Same cap as at bind time, applied to the new count num.
                        if (num >= restCountValue) {
                            holder.cicleAddAndSubView.setBtnAddShow(false);
                        } else {
                            holder.cicleAddAndSubView.setBtnAddShow(true);
                        }
                    }


                    // A count of 0 or below hides the minus button, as at bind time.
                    if (num <= 0) {
                        holder.cicleAddAndSubView.setBtnSubShow(false);
                    }

                }
            }
        });
        // tvGuige is shown only for type 2, and its click forwards the position to
        // onItemClick2Listener.
        holder.tvGuige.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.tvGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick2Listener.onItem1Click(position);
            }
        });
        // tvYuYue is shown only for type 3, and its click goes to onItemClick3Listener.
        holder.tvYuYue.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        holder.tvYuYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick3Listener.onItem1Click(position);
            }
        });
        // The row area and the photo both report to onItemClick1Listener.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick1Listener.onItem1Click(position);
            }
        });
        holder.ivGoodsPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick1Listener.onItem1Click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Caches each row's view lookups so binding does not call findViewById again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodsName;
        private ImageView ivGoodsPhoto;
        private TextView tvGoodsSold;
        private TextView tvGoodsPrice;
        private TextView tvChoseGoodsSizes;
        private CicleAddAndSubView cicleAddAndSubView;
        private TextView tvGuige;
        private TextView tvYuYue;
        private TextView tvGoodsPriceOld;
        private TextView tv_zhekou;
        private TextView tv_miaosha;
        private LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_miaosha = itemView.findViewById(R.id.tv_miaosha);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvGoodsPriceOld = (TextView) itemView.findViewById(R.id.tv_price_old);
            tvGoodsSold = (TextView) itemView.findViewById(R.id.tv_goodsSold);
            tvChoseGoodsSizes = (TextView) itemView.findViewById(R.id.tv_choseGoodsSizes);
            ivGoodsPhoto = (ImageView) itemView.findViewById(R.id.iv_goodsPhoto);
            cicleAddAndSubView = (CicleAddAndSubView) itemView.findViewById(R.id.cicleAddAndSubView);
            tvGuige = (TextView) itemView.findViewById(R.id.tv_select_guige);
            tvYuYue = (TextView) itemView.findViewById(R.id.tv_select_yuyue);
            tv_zhekou = itemView.findViewById(R.id.tv_zhekou);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }


    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Besides receiving callbacks, this listener enables the stepper bookkeeping; without it,
        // quantity changes are not written back into the list.
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClick1Listener(OnItemClick1Listener onItemClick1Listener) {
        this.onItemClick1Listener = onItemClick1Listener;
    }

    public void setOnItemClick2Listener(OnItemClick2Listener onItemClick2Listener) {
        this.onItemClick2Listener = onItemClick2Listener;
    }

    public void setOnItemClick3Listener(OnItemClick3Listener onItemClick3Listener) {
        this.onItemClick3Listener = onItemClick3Listener;
    }

    /**
     * 条目点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the whole list, whose entry at position already holds the new purchase
         * quantity.
         */
        void onItemClick(List<ShopGoodsData.ResultObjBean.ListBean> list, int position);
    }

    /**
     * Interfaces 1 to 3 share one shape; which one fires depends on the view clicked.
     */
    public interface OnItemClick1Listener {
        void onItem1Click(int position);
    }

    public interface OnItemClick2Listener {
        void onItem1Click(int position);
    }

    public interface OnItemClick3Listener {
        void onItem1Click(int position);
    }


}
