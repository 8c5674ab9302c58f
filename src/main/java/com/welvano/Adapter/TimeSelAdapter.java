/*
 * Shows time slots grouped under date headings, with one selection shared by every group. Each
 * outer row holds a date label and its own four-column grid, which an inner IAdapter drives. The
 * outer adapter keeps the chosen slot in selItem and its row in selectIndex. Each bind records the
 * row's inner adapter in adapterMap, so a click in one grid can also redraw the grid that held the
 * previous choice.
 */
package com.welvano.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.UserTiemM;
import com.welvano.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSelAdapter extends RecyclerView.Adapter<TimeSelAdapter.TimeVH> {

    private List<TimeParentBean> lists =new ArrayList<>();

    /**
     * Maps a row position to the inner adapter last bound there; a later bind replaces the entry
     * for the same position.
     */
    private Map<Integer,IAdapter> adapterMap = new HashMap<>();

    /**
     * The chosen slot, or null before the first click; each inner adapter compares the slots it
     * binds to this with equals to place the check mark.
     */
    public UserTiemM.ResultObjBean.SelTime selItem ;

    /**
     * The row that holds selItem. -1 means nothing is chosen, and adapterMap has no entry for -1,
     * so the first click redraws no other grid.
     */
    public  int  selectIndex =-1;


    public void setData(List<TimeParentBean> data) {
        lists.clear();
        lists.addAll(data);
        // The list is always replaced and the view is refreshed whatever the row count.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_sel, parent, false);
        return new TimeVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeVH holder, int position) {
        holder.setData(position,lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class TimeVH extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView dataTv;

        IAdapter adapter;

        TimeVH(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycleView);
            dataTv = itemView.findViewById(R.id.data);
            adapter =new IAdapter(R.layout.item_time_sub);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),4));
            recyclerView.setAdapter(adapter);
        }

        public void setData(int pi,TimeParentBean bean) {
            dataTv.setText(bean.data);
            adapter.setNewData(bean.list);
            // Set at every bind because a recycled holder reuses its adapter, and the click
            // handler copies this value into selectIndex.
            adapter.parentIndex = pi;
            adapterMap.put(pi,adapter);
        }
    }


    public static class TimeParentBean{
        public String data;

        public List<UserTiemM.ResultObjBean.SelTime> list;
    }


    class IAdapter extends BaseQuickAdapter<UserTiemM.ResultObjBean.SelTime, BaseViewHolder> {

        int parentIndex;
        IAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserTiemM.ResultObjBean.SelTime item) {
            helper.setText(R.id.t_time,item.getTimeStr());
           // Only slots with isSel == 1 are selectable and get a click listener. Other slots have
           // their listener cleared, so a recycled view keeps none.
           if(item.getIsSel() ==1){
               helper.setBackgroundRes(R.id.t_time,R.drawable.rec_round_bule_6px);
               helper.setTextColor(R.id.t_time, Color.parseColor("#ffffff"));
               if(selItem !=null && selItem.equals(item)){
                   helper.setVisible(R.id.radio,true);
               }else{
                   helper.setVisible(R.id.radio,false);
               }

               helper.itemView.setOnClickListener(v -> {
                  // Example: the current choice is in row 0 and the user taps a slot in row 2.
                  // adapterMap.get(0) is redrawn so row 0 hides its check mark, then selectIndex
                  // becomes 2. A tap in the same row skips this step because the redraw below
                  // covers it.
                  if(adapterMap.get(selectIndex)!=null   && parentIndex !=selectIndex){
                      adapterMap.get(selectIndex).notifyDataSetChanged();
                  }
                   selectIndex =parentIndex;
                   selItem = item;
                   // Resolves to the inner adapter, so only the tapped row's grid is redrawn here.
                   notifyDataSetChanged();
               });

           }else{
               helper.setBackgroundRes(R.id.t_time,R.drawable.rec_round_gray_eb_6px);
               helper.setTextColor(R.id.t_time, Color.parseColor("#333333"));
               helper.setVisible(R.id.radio,false);
               helper.itemView.setOnClickListener(null);
           }
        }
    }

}
