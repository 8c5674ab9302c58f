/*
 * Shows a string array as a list of tappable rows for the right-hand side of a filter panel, one
 * TextView per row. Tapping a row's text turns the last tapped text black, turns the new one red,
 * and reports the row's position and label to the listener registered with setOnEItemListener.
 * setNone lets the owning view turn the highlighted text back to black when the panel is reset.
 * Binding and the item count read only the strings array.
 */
package com.welvano.View.expandTableView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.CityFilterData;
import com.welvano.R;

import java.util.List;

/**
 * description：筛选右侧
 */
public class ViewEndAdapter extends RecyclerView.Adapter<ViewEndAdapter.ViewEndHolder> {
    private Context mContext;
    private String[] strings;
    private OnEItemClickListener listener;

    /**
     * 记录前一次点击的TextView,用来取消已选中
     */
    private TextView selTextview;
    List<CityFilterData.ResultObjBean.IndusListBean> indusList;

    public ViewEndAdapter(Context mContext, String[] strings) {
        this.mContext = mContext;
        this.strings = strings;
    }

    public ViewEndAdapter(Context mContext, List<CityFilterData.ResultObjBean.IndusListBean> indusList) {
        this.mContext = mContext;
        this.indusList = indusList;
    }

    @Override
    public ViewEndHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        ViewEndHolder entity = new ViewEndHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_view_end, viewGroup, false));
        return entity;
    }

    @Override
    public void onBindViewHolder(ViewEndHolder viewEndHolder, final int position) {
        // The position is captured as final here, so both click handlers report the position the
        // row had when it was bound.
        viewEndHolder.textView.setText(strings[position]);
        // Clicking the text both moves the highlight and reports the row; for example, tapping row
        // 0 and then row 2 turns row 0 black, turns row 2 red, and leaves selTextview pointing at
        // row 2.
        viewEndHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous highlight is cleared before the new one is painted, so tapping the
                // same row twice still leaves it red.
                if (selTextview != null) {
                    selTextview.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                TextView textView = (TextView) v;
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
                // The listener is called without a null check, so setOnEItemListener must be
                // called before any row can be clicked.
                listener.eItemClickListerer(position, strings[position]);
                selTextview = textView;
            }
        });
        // A click on the row outside its text reports the same position and label but leaves the
        // highlight unchanged.
        viewEndHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.eItemClickListerer(position, strings[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    public class ViewEndHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewEndHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_filter);
        }
    }

    public void setOnEItemListener(OnEItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEItemClickListener {
        public void eItemClickListerer(Integer position, String content);
    }
    /**
     * Only the colour is reset; selTextview still refers to the last tapped text, so the next tap
     * turns that text black again before highlighting the new one.
     */
    public void setNone() {
        if (selTextview != null) {
            selTextview.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
