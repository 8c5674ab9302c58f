/*
 * Shows the skills of one group as labels that toggle on tap, each drawn according to its check
 * flag. A tap flips the flag in place on the shared list, redraws the grid, and then reports the
 * whole list and the tapped position to the listener. That listener must be set before the first
 * tap.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.UserSkillM;
import com.welvano.R;

import java.util.List;

public class UserSkillTwoAdapter extends RecyclerView.Adapter<UserSkillTwoAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;
    private List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> mDataList;
    private Context context;

    public UserSkillTwoAdapter(Context context, List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    public void updateData(List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_userskill_two_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {
        viewHolder.tvName.setText(mDataList.get(i).getLabel());
        // Checked items use the userskill1 background with orange text, and unchecked ones use
        // userskill2 with dark text. Both branches set both values, so a recycled view never keeps
        // the previous item's look.
        if (mDataList.get(i).isCheck()) {
            viewHolder.tvName.setBackgroundResource(R.mipmap.userskill1);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            viewHolder.tvName.setBackgroundResource(R.mipmap.userskill2);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black_darker));
        }
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles in place: a checked item becomes unchecked and the reverse, so two taps
                // on one label restore its first state. Several items can be checked at once,
                // because no other item is cleared.
                if (mDataList.get(i).isCheck()) {
                    mDataList.get(i).setCheck(false);
                } else {
                    mDataList.get(i).setCheck(true);
                }
                // Rebinds every row so the tapped label shows its new background and color before
                // the listener runs.
                notifyDataSetChanged();
                onItemClickListener.onItemClick(mDataList, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_skillName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> mDataList, int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
