/*
 * Shows a product specification picker for the product passed to setData. Each of up to three
 * attributes gets a titled horizontal row of values, and tapping a value makes it the only
 * selected one in its row. Each pick stores an "attrId:id" part for its row. The parts are joined
 * with commas into resultSku, which is matched against the product's sku stock to get a unit
 * price; that price times the stepper quantity is shown. Once every attribute row has a choice,
 * quantity changes report resultSku and the change type to the OnGuiGeListener.
 */
package com.welvano.View;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.ScrollShopGoodsNewData;
import com.welvano.Model.ShopGoodsNewData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.util.List;

public class GuiGeDialog2 extends BaseDialog<GuiGeDialog2> {
    private Context context;
    private OnGuiGeListener listener;
    private GuiGeAdapter adapter1, adapter2, adapter3;


    public GuiGeDialog2(Context context) {
        super(context);
        this.context = context;
    }


    public void setGuiGeListener(OnGuiGeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_guige2, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;
    }

    /**
     * 获取各条目属性
     * status 0 1 2 上中下三个
     */
    private void getValue(int status, TextView str_title, String attrName, RecyclerView recyclerView, GuiGeAdapter adapter, List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> str_attrs) {

        str_title.setText(attrName);
        str_title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh adapter is built over the same list object that the click handler mutates, so
        // the selected flags set there are what convert reads when the row redraws.
        adapter = new GuiGeAdapter(R.layout.item_guige, str_attrs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // status is the row index 0 to 2 and decides which sku part a tap in this row writes.
        changeStatus(status, adapter, str_attrs);

    }

    //点击状态改变
    private void changeStatus(int status, GuiGeAdapter adapter, final List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> str_attrs) {
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clearing every value in the row before flagging the tapped one keeps at most
                    // one selection per row; position indexes str_attrs, which is the adapter's
                    // own data list.
                    for (ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean bean : str_attrs) {
                        bean.setIfSelect(false);
                    }
                    ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean valuesBean = str_attrs.get(position);
                    valuesBean.setIfSelect(true);
                    // The whole row is redrawn so that the previously selected item also loses its
                    // highlight.
                    adapter.notifyDataSetChanged();
                    showPrice(status, valuesBean);

                }
            });
        }

    }

    /**
     * 根据已选规格拼接 sku 并显示价格
     */
    private String firstSku, secondSku, thirdSku, resultSku;

    /**
     * Stores the tapped value as "attrId:id" in its row's part (attrId 5 and id 12 give "5:12"),
     * then rebuilds resultSku from the parts in row order; a status outside 0 to 2 stores nothing
     * but still rebuilds.
     */
    private void showPrice(int status, ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean bean) {
        switch (status) {
            case 0:
                firstSku = new StringBuffer(bean.getAttrId()).append(":").append(bean.getId()).toString();
                break;
            case 1:
                secondSku = new StringBuffer(bean.getAttrId()).append(":").append(bean.getId()).toString();
                break;

            case 2:
                thirdSku = new StringBuffer(bean.getAttrId()).append(":").append(bean.getId()).toString();
                break;


            default:
                break;
        }

        // Parts join only as a prefix chain: first alone, first and second, or all three. A choice
        // in row 2 or 3 therefore changes neither key nor price until row 1 has one; with first
        // "5:12" and second "6:20" the key is "5:12,6:20".
        StringBuffer stringBuffer = new StringBuffer();
        if (firstSku != null) {
            resultSku = stringBuffer.append(firstSku).toString();
            if (secondSku != null) {
                stringBuffer.delete(0, stringBuffer.toString().length());
                resultSku = stringBuffer.append(firstSku).append(",").append(secondSku).toString();
                if (thirdSku != null) {
                    stringBuffer.delete(0, stringBuffer.toString().length());
                    resultSku = stringBuffer.append(firstSku).append(",").append(secondSku).append(",").append(thirdSku).toString();
                    // With all three parts set, checkAttrs runs here and again at both outer
                    // levels, each time with the same resultSku and the same result.
                    checkAttrs();
                }
                checkAttrs();

            }
            checkAttrs();
        }
    }

    // 拿到属性对应的商品
    private void checkAttrs() {

        // Looks for a stock entry whose skuAttrs string equals resultSku exactly, so part order
        // and format must match the stock data. A match sets the unit price and reprices with the
        // stepper's current count; no match leaves the previous price and total on screen.
        for (ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.SkuStockBean stockBean : resultObjBean.getSkuStock()) {

            if (resultSku.equals(stockBean.getSkuAttrs())) {

                mSinglePrice = stockBean.getSellPrice();
                currentNum = cicleAddAndSubView.getNum();
                calculateTotlePrice(mSinglePrice, currentNum);

            }
        }
    }

    /**
     * Last quantity seen, taken from the stepper on a sku match and on every quantity change.
     */
    private int currentNum = 0;


    /**
     * Attribute rows of the product, set in setUiBeforShow; the quantity handler compares its size
     * with the number of parts in resultSku, and onDismiss walks it to clear selections.
     */
    private List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean> mAttrs;
    /**
     * Unit sell price of the matched sku as text; it is null until the first match, and while it
     * is empty a quantity change only shows a toast.
     */
    private String mSinglePrice;

    /**
     * 动态生成布局
     */
    @Override
    public void setUiBeforShow() {
        // resultObjBean comes from setData, so setData must run before the dialog is shown.
        mAttrs = resultObjBean.getAttrs();

        for (int i = 0; i < mAttrs.size(); i++) {
            ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean attrsBean = mAttrs.get(i);

            String attrName = attrsBean.getName();

            List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> str_attrs = attrsBean.getValues();
            // After the loop this holds the values of the last attribute.
            mSkuAttrs = str_attrs;

            // Index 0 and index 1 fill the first two rows and every later index fills row 3, so at
            // most three rows show; rows with no attribute keep their layout visibility.
            if (i == 0) {
                getValue(0, tv_title1, attrName, recyclerview1, adapter1, str_attrs);

            } else if (i == 1) {
                getValue(1, tv_title2, attrName, recyclerview2, adapter2, str_attrs);

            } else {
                getValue(2, tv_title3, attrName, recyclerview3, adapter3, str_attrs);

            }

        }
        tvShopName.setText(resultObjBean.getGoodName());

    }

    private TextView tv_current_price, tv_title1, tv_title2, tv_title3, tvShopName, tvGuige;
    private CicleAddAndSubView cicleAddAndSubView;
    private Button btnCommit;
    private String sizestrId, tasteStrId;//尺码id，口味id
    private String shopNumId;//商品号
    private RecyclerView recyclerview1, recyclerview2, recyclerview3;
    private List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> mSkuAttrs;//属性
    private ScrollShopGoodsNewData.ShopGoodsArrBean resultObjBean;

    /**
     * Only stores the product; setUiBeforShow and checkAttrs read it.
     */
    public void setData(ScrollShopGoodsNewData.ShopGoodsArrBean resultObjBean) {
        this.resultObjBean = resultObjBean;

    }

    private void initView(View view) {

        tv_current_price = (TextView) view.findViewById(R.id.tv_current_price);
        tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
        tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        tvGuige = (TextView) view.findViewById(R.id.tv_guige);
        cicleAddAndSubView = (CicleAddAndSubView) view.findViewById(R.id.cicleAddAndSubView);
        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        recyclerview1 = (RecyclerView) view.findViewById(R.id.recyclerview1);
        recyclerview2 = (RecyclerView) view.findViewById(R.id.recyclerview2);
        recyclerview3 = (RecyclerView) view.findViewById(R.id.recyclerview3);
        // The subtract button starts hidden, and the listener below shows it only while the count
        // is above zero.
        cicleAddAndSubView.setBtnSubShow(false);
        cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {
                if (num <= 0) {
                    cicleAddAndSubView.setBtnSubShow(false);
                } else {
                    cicleAddAndSubView.setBtnSubShow(true);
                }
                currentNum = num;
                // Without a matched price the stepper keeps the new count, but neither the total
                // nor the listener is updated.
                if (!CommonUtil.isEmpty(mSinglePrice)) {
                    calculateTotlePrice(mSinglePrice, currentNum);

                    // A complete choice has one comma part per attribute: with two attributes,
                    // "5:12,6:20" splits into two and the listener is called. An incomplete choice
                    // only shows a toast, after the total has already been repriced.
                    if (mAttrs.size() == resultSku.split(",").length) {
                        // The listener receives the change type (1 subtract, 2 add), not the count.
                        listener.setEditSeat(resultSku, operType);
                    } else {
                        ToastUtils.showShort("选择规格不全！");
                    }
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit closes the dialog only when the count is at least one; it does not call
                // the listener, which has already heard of each quantity change.
                if (cicleAddAndSubView.getNum() < 1) {
                    ToastUtils.showShort("请添加数量");
                } else {
                    dismiss();
                }
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //------dialog关闭的时候解除默认选中
                if (mAttrs != null) {
                    // The value beans belong to the product data, so clearing ifSelect on all of
                    // them makes a reopened dialog show nothing highlighted. The sku parts,
                    // resultSku and price are not reset here.
                    for (int i = 0; i < mAttrs.size(); i++) {
                        ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean attrsBean = mAttrs.get(i);
                        List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> valuesBeans = attrsBean.getValues();
                        for (ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean valuesBean : valuesBeans) {
                            valuesBean.setIfSelect(false);
                        }
                    }
                }

            }
        });

    }


    /**
     * 计算总额
     */
    private void calculateTotlePrice(String mSinglePrice, int currentNum) {

        // The price text is parsed as a double, so non-numeric text throws NumberFormatException.
        // "12.5" with count 3 shows "￥37.5", and count 0 shows "￥0.0".
        double v = Double.parseDouble(mSinglePrice);
        String str = String.valueOf(v * (double) currentNum);
        StringBuffer str1 = new StringBuffer().append("￥").append(str);
        tv_current_price.setText(str1.toString());

    }


    /**
     * Binds one attribute value per item; the child click registered on tv_seat_num is what
     * triggers the row handler set in changeStatus.
     */
    class GuiGeAdapter extends BaseQuickAdapter<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean, BaseViewHolder> {

        public GuiGeAdapter(@LayoutRes int layoutResId, @Nullable List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean.ValuesBean item) {

            helper.setText(R.id.tv_seat_num, item.getName()).addOnClickListener(R.id.tv_seat_num);

            // Both branches set color and background because item views are reused, so an
            // unselected item must undo an earlier highlight.
            if (item.isIfSelect()) {
                helper.setTextColor(R.id.tv_seat_num, mContext.getResources().getColor(R.color.orange));
                helper.setBackgroundRes(R.id.tv_seat_num, R.mipmap.btn_xuanzhong);
            } else {
                helper.setTextColor(R.id.tv_seat_num, mContext.getResources().getColor(R.color.black_darker));
                helper.setBackgroundRes(R.id.tv_seat_num, R.mipmap.btn_weixuanzhong);

            }

        }
    }

    /**
     * 自定义监听回掉
     */
    public interface OnGuiGeListener {
        /**
         * Receives the full sku key and the change type (1 subtract, 2 add).
         */
        void setEditSeat(String resultSku, int operType);
    }
}
