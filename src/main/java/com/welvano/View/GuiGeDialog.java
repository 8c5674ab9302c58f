/*
 * Lets the user pick a size, a taste and a quantity for one goods item and hands the choice to a
 * listener. setData stores the item and onCreateView finds the views. setUiBeforShow relies on
 * both: it fills the name, builds a horizontal single-select list for each of the spec's size and
 * taste lists, tracks the count from the add/subtract view, and wires commit. Commit checks the
 * picks, passes taste ID, size ID and quantity, in that order, to the listener, then dismisses.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.GoodsMeiShiData;
import com.welvano.Model.GuiGeData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class GuiGeDialog extends BaseDialog<GuiGeDialog> {

    private OnGuiGeListener listener;
    private Context context;
    private RecyclerView recyclerview1, recyclerview2;
    /**
     * Set only through setData; setUiBeforShow dereferences it and its goodsspec without a null
     * check, so setData must be called before showing.
     */
    private ShopGoodsData.ResultObjBean.ListBean<GoodsMeiShiData> resultObjBean;
    private TextView tvShopName;
    private TextView tvGuige;
    private Button btnCommit;
    /**
     * Taste ID from the latest tap in the taste list; null until such a tap.
     */
    private String tasteStrId;
    /**
     * Size ID from the latest tap in the size list; null until such a tap.
     */
    private String sizestrId;
    private String shopNumId;
    private CicleAddAndSubView cicleAddAndSubView;
    private GuiGeAdapter adapter1;
    private GuiGeAdapter adapter2;


    public GuiGeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setGuiGeListener(OnGuiGeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);

        View inflate = View.inflate(context, R.layout.dialog_guige, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));

        initView(inflate);
        return inflate;

    }


    @Override
    public void setUiBeforShow() {
        // Uses the item's goods name as the dialog's heading text.
        tvShopName.setText(resultObjBean.getGoodsname());

        // Each spec entry is copied into a GuiGeData with its ID, label and selected value; the
        // highlight in GuiGeAdapter reads ifSelect instead, which only the tap handlers set in
        // this class.
        List<GoodsMeiShiData.FoodSizesBean> sizes = resultObjBean.getGoodsspec().getFoodSizes();
        List<GuiGeData> sizeList = new ArrayList<>();
        // A null size list leaves recyclerview1 without an adapter, and commit then asks for no
        // size.
        if (null!=sizes){
        for (int i = 0; i < sizes.size(); i++) {
            GuiGeData guigedata = new GuiGeData();
            guigedata.setID(sizes.get(i).getID());
            guigedata.setLabel(sizes.get(i).getLabel());
            guigedata.setSelected(sizes.get(i).getSelected());
            sizeList.add(guigedata);
        }
        adapter1 = new GuiGeAdapter(R.layout.item_guige, sizeList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        // Options are laid out in a single horizontal row.
        layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerview1.setLayoutManager(layoutManager1);
        recyclerview1.setAdapter(adapter1);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every item, mark the tapped one, redraw the list and
                // record its ID. For example, tapping position 2 of three sizes leaves only item 2
                // marked and sets sizestrId to that item's ID.
                for (int i = 0; i < sizeList.size(); i++) {
                    sizeList.get(i).setIfSelect(false);
                }
                sizeList.get(position).setIfSelect(true);
                adapter1.notifyDataSetChanged();
                sizestrId = sizeList.get(position).getID();
            }
        });
        }

        List<GoodsMeiShiData.FoodTastesBean> tates = resultObjBean.getGoodsspec().getFoodTastes();
        List<GuiGeData> tastesList = new ArrayList<>();
        // As with sizes, a null taste list means commit asks for no taste.
        if (null!=tates) {
            for (int i = 0; i < tates.size(); i++) {
                GuiGeData guigedata = new GuiGeData();
                guigedata.setID(tates.get(i).getID());
                guigedata.setLabel(tates.get(i).getLabel());
                guigedata.setSelected(tates.get(i).getSelected());
                tastesList.add(guigedata);
            }

            adapter2 = new GuiGeAdapter(R.layout.item_guige, tastesList);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerview2.setLayoutManager(layoutManager2);
            recyclerview2.setAdapter(adapter2);

            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same single-selection pass as for sizes, recording the taste ID.
                    for (int i = 0; i < tastesList.size(); i++) {
                        tastesList.get(i).setIfSelect(false);
                    }
                    tastesList.get(position).setIfSelect(true);
                    adapter2.notifyDataSetChanged();
                    tasteStrId = tastesList.get(position).getID();
                }
            });
        }

        cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int operType, int num) {
                // Stores the new count as the quantity; it stays null until the count changes at
                // least once.
                shopNumId = String.valueOf(num);
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taste and size must have been picked in this session where the spec lists them,
                // and the quantity changed; defaults from the data do not count.
                if ((tates != null && !tates.isEmpty() && TextUtils.isEmpty(tasteStrId))
                        || (sizes != null && !sizes.isEmpty() && TextUtils.isEmpty(sizestrId)) || TextUtils.isEmpty(shopNumId)) {
                    Toast.makeText(context, "请选择商品规格和数量",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Where the spec has no sizes or no tastes, the matching ID may still be null here
                // and is passed as null. The listener must already be set.
                listener.setEditSeat(tasteStrId, sizestrId, shopNumId);
                GuiGeDialog.this.dismiss();
            }
        });


    }

    /**
     * 初始化控件
     */
    private void initView(View inflate) {
        tvShopName = (TextView) inflate.findViewById(R.id.tv_shop_name);
        tvGuige = (TextView) inflate.findViewById(R.id.tv_guige);
        cicleAddAndSubView = (CicleAddAndSubView) inflate.findViewById(R.id.cicleAddAndSubView);
        btnCommit = (Button) inflate.findViewById(R.id.btn_commit);
        recyclerview1 = (RecyclerView) inflate.findViewById(R.id.recyclerview1);
        recyclerview2 = (RecyclerView) inflate.findViewById(R.id.recyclerview2);


    }

    /**
     * Takes the raw ListBean type and stores it into the GoodsMeiShiData-typed field as an
     * unchecked assignment; call before showing.
     */
    public void  setData(ShopGoodsData.ResultObjBean.ListBean resultObjBean)
    {

        this.resultObjBean=resultObjBean;
    }

    /**
     * Draws one spec option per item; tapping the label fires the dialog's item-child click
     * handler because convert registers tv_seat_num for child clicks.
     */
    class GuiGeAdapter extends BaseQuickAdapter<GuiGeData, BaseViewHolder> {

        public GuiGeAdapter(int layoutResId, @Nullable List<GuiGeData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuiGeData item) {
            helper.setText(R.id.tv_seat_num, item.getLabel()).addOnClickListener(R.id.tv_seat_num);
            // Selected items get orange text on the selected background, others dark text on the
            // unselected one.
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
     * Arguments arrive in the order taste ID, size ID, quantity as a decimal string.
     */
    public interface OnGuiGeListener {
        void setEditSeat(String typeStr, String typeStr1, String typeStr2);
    }
}
