/*
 * Binds a sectioned goods list through BaseSectionQuickAdapter. Header entries put item.header
 * into tv_name via convertHead, and every other entry fills a goods row from the ShopGoodsArrBean
 * in its t field via convert. Rows whose goodsType is 1 show the CicleAddAndSubView stepper; all
 * others show tv_select_guige. Image clicks, stepper changes and tv_select_guige clicks are passed
 * with the bean to three listeners, each checked for null first.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.ScrollShopGoodsNewData;
import com.welvano.R;
import com.welvano.View.CicleAddAndSubView;

import java.util.List;

public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollShopGoodsNewData, BaseViewHolder> {


    /**
     * Used only as the Glide context.
     */
    private Context mContext;
    private OnGoodsImageClickListener mOnGoodsImageClickListener;
    private OnGuiGeListener mOnGuiGeListener;
    private AddSubShopsToCartListener mAddSubShopsToCartListener;

    /**
     * layoutResId is used for goods rows and sectionHeadResId for header rows.
     */
    public ScrollRightAdapter(Context mContext, int layoutResId, int sectionHeadResId, List<ScrollShopGoodsNewData> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ScrollShopGoodsNewData item) {
        helper.setText(R.id.tv_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScrollShopGoodsNewData scrollShopGoodsNewData) {
        final ScrollShopGoodsNewData.ShopGoodsArrBean bean = scrollShopGoodsNewData.t;
        // tv_miaosha visibility follows isCommonGoods() directly, and its text is emptied a few
        // lines later.
        holder.setVisible(R.id.tv_miaosha, bean.isCommonGoods());
        CicleAddAndSubView cicleAddAndSubView = holder.getView(R.id.cicleAddAndSubView);
        // orderNum must parse as an int. Values above 0 show the count and the minus button; 0 or
        // below, such as "-2", show 0 and hide the minus button.
        int num = Integer.parseInt(bean.getOrderNum());
        if (num > 0) {
            cicleAddAndSubView.setNum(num);
            cicleAddAndSubView.setBtnSubShow(true);
        } else {
            cicleAddAndSubView.setNum(0);
            cicleAddAndSubView.setBtnSubShow(false);
        }
        TextView tv_select_guige = holder.getView(R.id.tv_select_guige);
        holder.setText(R.id.tv_miaosha, "");
        holder.setText(R.id.tv_goodsName, bean.getGoodName());
        holder.setText(R.id.tv_price, bean.getPresentPrice());
        String costPrice = bean.getCostPrice();

        TextView tvGoodsPriceOld = holder.getView(R.id.tv_price_old);
        // costPrice must parse as a double. At zero or below the old price is hidden; otherwise it
        // is shown, struck through and prefixed with ￥. Visibility is set in both branches because
        // rows are reused.
        if (Double.parseDouble(costPrice) <= 0) {
            tvGoodsPriceOld.setVisibility(View.GONE);
        } else {
            tvGoodsPriceOld.setVisibility(View.VISIBLE);
            tvGoodsPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_price_old, new StringBuffer("￥").append(costPrice).toString());
        }
        holder.setText(R.id.tv_goodsSold, "月售：" + bean.getOrderCount());
        holder.setText(R.id.tv_choseGoodsSizes, bean.getRemark());

        // "-1" hides tv_zhekou; any other string is shown as given between the prefix and the 折
        // suffix.
        if (bean.getDiscount().equals("-1")) {
            holder.getView(R.id.tv_zhekou).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhekou, new StringBuffer("折扣：").append(bean.getDiscount()).append("折").toString());
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // Appends a fixed query string to the picture URL and shows R.mipmap.deer until loading
        // finishes.
        Glide.with(mContext).load(bean.getGoodsPic() + "?imageView2/0/w/200/h/200").apply(options).into((ImageView) holder.getView(R.id.iv_goodsPhoto));

        // Only a set image listener is called, and it receives the bean itself.
        holder.getView(R.id.iv_goodsPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsImageClickListener != null) {
                    mOnGoodsImageClickListener.showGoodDetail(bean);
                }
            }
        });

        // goodsType 1 gets the stepper; any other value gets tv_select_guige instead.
        if (bean.getGoodsType() == 1) {
            cicleAddAndSubView.setVisibility(View.VISIBLE);
            tv_select_guige.setVisibility(View.GONE);
        } else {
            cicleAddAndSubView.setVisibility(View.GONE);
            tv_select_guige.setVisibility(View.VISIBLE);
        }

        cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {
                // The minus button follows the new count here, so it reappears once the count
                // rises above 0.
                if (num <= 0) {
                    cicleAddAndSubView.setBtnSubShow(false);
                } else {
                    cicleAddAndSubView.setBtnSubShow(true);
                }
                if (mAddSubShopsToCartListener != null) {
                    // Forwards the change type together with the bean, and only when a cart listener is set.
                    mAddSubShopsToCartListener.controlItem(bean, operType);
                }
            }
        });
        // Opens nothing itself; it only passes the bean to mOnGuiGeListener when one is set.
        tv_select_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGuiGeListener != null) {
                    mOnGuiGeListener.showGuiGeDialog(bean);
                }
            }
        });
    }

    /**
     * The click handlers read these fields when clicked, so setting a listener later also affects
     * rows that are already bound.
     */
    public void setOnGuiGeListener(OnGuiGeListener onGuiGeListener) {
        this.mOnGuiGeListener = onGuiGeListener;
    }

    public void setAddSubShopsToCartListener(AddSubShopsToCartListener addSubShopsToCartListener) {
        this.mAddSubShopsToCartListener = addSubShopsToCartListener;
    }

    public void setOnGoodsImageClickListener(OnGoodsImageClickListener onGoodsImageClickListener) {
        this.mOnGoodsImageClickListener = onGoodsImageClickListener;
    }

    public interface OnGuiGeListener {
        void showGuiGeDialog(ScrollShopGoodsNewData.ShopGoodsArrBean bean);
    }

    public interface OnGoodsImageClickListener {
        void showGoodDetail(ScrollShopGoodsNewData.ShopGoodsArrBean bean);
    }

    /**
     * operType is passed through unchanged from CicleAddAndSubView.
     */
    public interface AddSubShopsToCartListener {
        void controlItem(ScrollShopGoodsNewData.ShopGoodsArrBean bean, int operType);
    }
}
