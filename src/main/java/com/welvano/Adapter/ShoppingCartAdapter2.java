/*
 * Binds each shopping-cart line (name, attribute value, price) to a row with a plus/minus stepper
 * and reacts when its count changes. A count that falls to zero or below removes the line from the
 * adapter's own data and redraws; any other count keeps the minus button visible. Every change is
 * then passed to the listener given through setAddSubShopsListener, with the cart line and the
 * stepper's change type.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.GetStoreShopCarData;
import com.welvano.R;
import com.welvano.View.CicleAddAndSubView;

import java.util.List;

public class ShoppingCartAdapter2 extends BaseQuickAdapter<GetStoreShopCarData.ResultObjBean.InfoBean,BaseViewHolder> {
    private Context mContext;
    private AddSubShopsListener mAddSubShopsListener;
    public ShoppingCartAdapter2(Context context,int layoutResId, List<GetStoreShopCarData.ResultObjBean.InfoBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStoreShopCarData.ResultObjBean.InfoBean item) {
        helper.setText(R.id.tv_shopping_name,item.getGoodsName());
        helper.setText(R.id.tv_shopping_guige,item.getAttrValue());
        helper.setText(R.id.tv_shopping_price,item.getPrice());
        final CicleAddAndSubView cicleAddAndSubView = helper.getView(R.id.add_sub_shopping);
        // Starts the stepper at the line's stored count; a new change listener is set on each
        // bind, so the callback refers to the item bound last.
        cicleAddAndSubView.setNum(item.getNum());
      cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
          @Override
          public void onNumChange(View view, int operType, int num) {
              if (num <= 0) {
                  //数量小于等于0时，从购物车中删除当前项目
                  cicleAddAndSubView.setBtnSubShow(false);
                  // Removes by the row's current position, not by item, so that index in getData
                  // must match the row shown.
                  getData().remove(helper.getLayoutPosition());
                  notifyDataSetChanged();
              } else {
                  cicleAddAndSubView.setBtnSubShow(true);
              }
              // The listener is called after removal and receives the stepper's change type, not num.
              if (mAddSubShopsListener != null) {
                  mAddSubShopsListener.controlItem(item, operType);
              }
          }
      });
    }

    public void setAddSubShopsListener(AddSubShopsListener addSubShopsListener) {
        mAddSubShopsListener = addSubShopsListener;
    }

    public interface AddSubShopsListener {
        void controlItem(GetStoreShopCarData.ResultObjBean.InfoBean myshop, int operType);
    }
}
