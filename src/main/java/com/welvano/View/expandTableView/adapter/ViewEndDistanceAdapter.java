/*
 * Shows a string array as single-line rows, highlights the last tapped row's text in red and turns
 * the previous one black. Each tap reports the row position and label to the listener set through
 * setOnEItemListener. setNone reverts the current highlight to black when the owning panel resets.
 * It has the same row layout and click handling as the other filter adapter, but its listener
 * takes a primitive int position.
 */
package com.welvano.View.expandTableView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.R;

public class ViewEndDistanceAdapter extends RecyclerView.Adapter<ViewEndDistanceAdapter.ViewEndHolder>{
    private Context mContext;
    private String[] strings;
    private ViewEndDistanceAdapter.OnEItemClickListener listener;

    /**
     * 记录前一次点击的TextView,用来取消已选中
     */
    private TextView selTextview;

    public ViewEndDistanceAdapter(Context mContext, String[] strings){
        this.mContext = mContext;
        this.strings = strings;
    }

    @Override
    public ViewEndDistanceAdapter.ViewEndHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewEndDistanceAdapter.ViewEndHolder entity = new ViewEndDistanceAdapter.ViewEndHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_view_end, viewGroup, false));
        return entity;
    }

    @Override
    public void onBindViewHolder(ViewEndDistanceAdapter.ViewEndHolder viewEndHolder, final int position) {
        // Each bind installs fresh click handlers that capture this final position, so the
        // reported index is the row's position at bind time.
        viewEndHolder.textView.setText(strings[position]);
        viewEndHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the old highlight first means that tapping the already red row keeps
                // it red instead of turning it black.
                if (selTextview != null) {
                    selTextview.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                TextView textView = (TextView) v;
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
                // There is no null check on the listener, so a listener must be registered before
                // the first tap.
                listener.eItemClickListerer(position, strings[position]);
                selTextview = textView;
            }
        });
        // Taps on the row area outside the text report the row but do not change which text is
        // red.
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

    public void setOnEItemListener(ViewEndDistanceAdapter.OnEItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEItemClickListener {
        public void eItemClickListerer(int position,String content);
    }

    /**
     * Only the colour is restored; the reference to the last tapped text is kept, and nothing
     * happens if no row has been tapped yet.
     */
    public void setNone() {
        if (selTextview != null) {
            selTextview.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

}
