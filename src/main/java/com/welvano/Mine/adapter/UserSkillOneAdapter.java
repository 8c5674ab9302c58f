/*
 * Shows a list of skill groups, each row holding a label and a nested four-column grid driven by
 * UserSkillTwoAdapter. A tap in a nested grid comes back through that adapter's listener, is
 * written into the matching group, and is passed on to this adapter's own listener with the outer
 * and inner positions. The list is held by reference, so check flags that the inner adapter
 * changes also change the caller's list. Set a listener with setOnItemClickListener before any
 * nested item is tapped.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.UserSkillM;
import com.welvano.R;

import java.util.List;

public class UserSkillOneAdapter extends RecyclerView.Adapter<UserSkillOneAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;
    private List<UserSkillM.ResultObjBean.UserskillListBean> mDataList;
    private Context context;

    public UserSkillOneAdapter(Context context, List<UserSkillM.ResultObjBean.UserskillListBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row; each rebind builds a fresh inner adapter from the
     * new data.
     */
    public void updateData(List<UserSkillM.ResultObjBean.UserskillListBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_userskill_one_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {
        viewHolder.tvName.setText(mDataList.get(i).getLabel());
        // A new layout manager and inner adapter are made on every bind, so a recycled row drops
        // the previous group's grid and shows only row i's entries.
        viewHolder.rlUserSkill.setLayoutManager(new GridLayoutManager(context, 4));
        UserSkillTwoAdapter userSkillTwoAdapter = new UserSkillTwoAdapter(context, mDataList.get(i).getUserTwoSkillList());
        viewHolder.rlUserSkill.setAdapter(userSkillTwoAdapter);
        userSkillTwoAdapter.setOnItemClickListener(new UserSkillTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<UserSkillM.ResultObjBean.UserskillListBean.UserTwoSkillListBean> userTwoSkillList, int j) {
                // The inner adapter passes back the list it holds, which began as row i's list;
                // storing it keeps the group and the inner grid sharing one list.
                mDataList.get(i).setUserTwoSkillList(userTwoSkillList);
                onItemClickListener.onItemClick(mDataList, i, j);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RecyclerView rlUserSkill;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_skillName);
            rlUserSkill = itemView.findViewById(R.id.rl_userSkill);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<UserSkillM.ResultObjBean.UserskillListBean> skillListBeans, int i, int j);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
