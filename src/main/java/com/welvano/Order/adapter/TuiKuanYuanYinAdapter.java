/*
 * Shows refund reasons as radio buttons through BaseQuickAdapter, one row per reason. Each
 * button's checked state comes from the item's isCheck flag, and a tap passes the row's position
 * to the registered OnClickLisenter. The adapter never changes isCheck itself, so the other rows
 * only uncheck after the host updates the flags and refreshes the list.
 */
package com.welvano.Order.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.TuiKuanYuanYInM;
import com.welvano.R;

import java.util.List;

public class TuiKuanYuanYinAdapter extends BaseQuickAdapter<TuiKuanYuanYInM.ResultObjBean.ReasonsBean, BaseViewHolder> {
    public TuiKuanYuanYinAdapter(List<TuiKuanYuanYInM.ResultObjBean.ReasonsBean> data) {
        super(R.layout.item_tuikuan_yuanyin, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, TuiKuanYuanYInM.ResultObjBean.ReasonsBean item) {
        RadioButton view = helper.getView(R.id.rbt_1);
        view.setText(item.getReason());
        // Set from the item on every convert, so a recycled button never keeps a checked state
        // left over from another reason.
        view.setChecked(item.isCheck());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be registered before the
                // first tap. The position is read at click time.
                onClickLisenter.onClick(helper.getPosition());
            }
        });
    }

    private OnClickLisenter onClickLisenter;

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void onClick(int position);
    }

}
