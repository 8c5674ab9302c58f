/*
 * Dialog that lists time options, each showing minutes and a price, and reports the chosen
 * option's id together with a code. setData must run before the dialog is shown, because
 * setUiBeforShow builds the adapter from that list. Tapping an option's rl_seltime row makes it
 * the only selected entry and stores its id in sizestrId. Each of the three buttons passes that id
 * with its own code to the listener and dismisses, or shows a toast while nothing is selected.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.AddClockData;
import com.welvano.R;

import java.util.List;

public class AddClockDialog extends BaseDialog<AddClockDialog> {
    private Button btnYue;
    private Button btnZhifubao;
    private Button btnWeixin;
    private Context context;
    private RecyclerView recyclerview1;
    private List<AddClockData.ResultObjBean> addClockDataList;
    private AddClockAdapter adapter1;
    /**
     * Id of the selected entry; null until an option is tapped or is bound while already marked
     * selected.
     */
    private String sizestrId;
    private OnAddClockListener listener;
    public interface OnAddClockListener{
        void setEditSeat(String Id, int payid);
    }
    public void setAddClockListener(OnAddClockListener listener){
        this.listener = listener;
    }
    public AddClockDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Dialog width is set to 0.85 of the screen width.
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.addclock_item, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // With a null or empty list no adapter is attached, so sizestrId stays unset and every
        // button only shows the toast.
        if(addClockDataList != null && addClockDataList.size()>0){
            adapter1 = new AddClockAdapter(R.layout.item_addclock, addClockDataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview1.setLayoutManager(linearLayoutManager);
            recyclerview1.setAdapter(adapter1);
            adapter1.setOnItemChildClickListener((adapter, view, i) -> {
                // Clears every flag before setting the tapped one, so exactly one option is
                // selected.
                for (int j = 0; j < addClockDataList.size(); j++) {
                    addClockDataList.get(j).setIssel(false);
                }
                addClockDataList.get(i).setIssel(true);
                // A full refresh redraws all checkboxes; convert then also rewrites sizestrId from
                // the selected row.
                adapter1.notifyDataSetChanged();
                sizestrId = addClockDataList.get(i).getId();
            });
        }
        btnYue.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(sizestrId)) {
                // listener must be set beforehand, since it is called without a null check; this
                // button sends code 0, btnZhifubao sends 2 and btnWeixin sends 1.
                listener.setEditSeat(sizestrId, 0);
                dismiss();
            }else{
                Toast.makeText(context, "请选择加钟时间", Toast.LENGTH_SHORT).show();
            }
        });
        btnZhifubao.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(sizestrId)) {
                listener.setEditSeat(sizestrId, 2);
                dismiss();
            }else{
                Toast.makeText(context, "请选择加钟时间", Toast.LENGTH_SHORT).show();
            }
        });
        btnWeixin.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(sizestrId)) {
                listener.setEditSeat(sizestrId, 1);
                dismiss();
            }else{
                Toast.makeText(context, "请选择加钟时间", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView(View inflate) {
        btnYue = inflate.findViewById(R.id.btn_yue);
        btnZhifubao = inflate.findViewById(R.id.btn_zhifubao);
        btnWeixin = inflate.findViewById(R.id.btn_weixin);
        recyclerview1 = inflate.findViewById(R.id.recyclerview1);
    }

    public void setData(List<AddClockData.ResultObjBean> addClockDataList) {
        this.addClockDataList = addClockDataList;
    }

    class AddClockAdapter extends BaseQuickAdapter<AddClockData.ResultObjBean, BaseViewHolder>{

        AddClockAdapter(int layoutResId, @Nullable List<AddClockData.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, AddClockData.ResultObjBean addClockData) {
            baseViewHolder.setText(R.id.tv_minite,addClockData.getTime()+"分钟");
            baseViewHolder.setText(R.id.tv_money,addClockData.getMoney()+"元");
            // Registers the row as a child click target, which routes taps to the listener set in
            // setUiBeforShow.
            baseViewHolder.addOnClickListener(R.id.rl_seltime);
            // An entry already flagged in the data becomes the selection when bound, so a button
            // can succeed without any tap.
            if(addClockData.getIssel()){
                sizestrId = addClockData.getId();
                baseViewHolder.setBackgroundRes(R.id.iv_check,R.drawable.checkbox_true);
            }else{
                baseViewHolder.setBackgroundRes(R.id.iv_check,R.drawable.checkbox_false);
            }
        }
    }
}
