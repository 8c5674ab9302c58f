/*
 * Shows rider comment records as RecyclerView rows, each with rider name, project, date, optional
 * comment text, a star rating, an optional user name and a nested three-column grid of rating
 * tags. The outer list is held by reference and swapped through updateData, which redraws every
 * row. Each view holder owns its own tag list and nested adapter. onBindViewHolder hands the row's
 * tags to bindData, which refills that list in place so the nested adapter keeps seeing the same
 * object.
 */
package com.welvano.Mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.PingLunM;
import com.welvano.Model.RiderCommentM;
import com.welvano.Model.UserSkillM;
import com.welvano.Order.adapter.Order_PingJia_QiShouAdapter;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class JishipingjiaAdapter extends RecyclerView.Adapter<JishipingjiaAdapter.MyViewHolder> {
    /**
     * Read directly by position in onBindViewHolder and by getItemCount, so it must not be null.
     */
    private List<RiderCommentM.ResultObjBean> mDataList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    private ArrayList<RiderCommentM.ResultObjBean.RiderratetagBean> riderratetagList;

    private Context context;


    public JishipingjiaAdapter(Context context, List<RiderCommentM.ResultObjBean> mDataList) {
        mLayoutInflater = LayoutInflater.from(context);
        riderratetagList = new ArrayList<>();
        this.mDataList = mDataList;
        this.context = context;
    }


    /**
     * 刷新数据
     */
    public void updateData(List<RiderCommentM.ResultObjBean> dataList) {
        // Keeps the caller's list rather than a copy, so later changes to it show up after the
        // next notify; notifyDataSetChanged rebinds all visible rows.
        mDataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_jishipingjia_adapter, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvPingjiaJishi.setText(mDataList.get(position).getRidername());
        holder.tvPingjiaProject.setText(mDataList.get(position).getProjectname());
        holder.tvPingjiaTime.setText(mDataList.get(position).getCreateDate());

        String comment = mDataList.get(position).getComment();

        // A null or empty comment hides the text view. Both branches set visibility because
        // holders are reused, and a recycled row would otherwise keep the previous row's state.
        if (TextUtils.isEmpty(comment)) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(comment);
        }

        // The star count arrives as text: "4.5" gives four and a half stars, while a string that
        // is not a number falls back to zero stars.
        try {
            holder.ratingBar.setRating(Float.parseFloat(mDataList.get(position).getStarnum()));
        } catch (NumberFormatException e) {
            holder.ratingBar.setRating(0);
        }


        // With no user name the whole user row is hidden; otherwise its text is set and the row is
        // shown again, since a recycled holder may have hidden it.
        if (mDataList.get(position).getUsername() == null||mDataList.get(position).getUsername().isEmpty()) {
            holder.llPingjiaUser.setVisibility(View.GONE);

        } else {
            holder.tvPingjiaUser.setText(mDataList.get(position).getUsername());
            holder.llPingjiaUser.setVisibility(View.VISIBLE);

        }

        // Tags are rebound on every bind, null included, so a reused holder does not keep showing
        // the previous row's tags.
        holder.bindData(mDataList.get(position).getRiderratetag());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPingjiaJishi;
        private TextView tvPingjiaProject;
        private TextView tvPingjiaTime;
        private RatingBar ratingBar;
        private TextView tvDel;
        private TextView tvDesc;
        private RecyclerView rlUserSkill;
        private RecyclerView rvQishou;
        private TextView tvPingjiaUser;
        private LinearLayout llPingjiaUser;
        /**
         * Shared by reference with qiShouAdapter, so it must be changed in place rather than
         * replaced, or the nested grid would keep drawing the old list.
         */
        private ArrayList<PingLunM.ResultObjBean.RiderratetagBean> tagList = new ArrayList<>();
        private Order_PingJia_QiShouAdapter qiShouAdapter;


        public MyViewHolder(View view) {
            super(view);

            tvPingjiaJishi = (TextView) view.findViewById(R.id.tv_pingjia_jishi);
            tvPingjiaProject = (TextView) view.findViewById(R.id.tv_pingjia_project);
            tvPingjiaTime = (TextView) view.findViewById(R.id.tv_pingjia_time);
            ratingBar = (RatingBar) view.findViewById(R.id.ratting_sy_near);
            tvDel = (TextView) view.findViewById(R.id.tv_del);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            rlUserSkill = (RecyclerView) view.findViewById(R.id.rl_userSkill);
            rvQishou = (RecyclerView) view.findViewById(R.id.rv_qishou);
            tvPingjiaUser = (TextView) view.findViewById(R.id.tv_pingjia_user);
            llPingjiaUser = (LinearLayout) view.findViewById(R.id.ll_pingjia_user);


            // Tags are laid out three per row.
            rvQishou.setLayoutManager(new GridLayoutManager(context, 3));
            qiShouAdapter = new Order_PingJia_QiShouAdapter(context, tagList);
            rvQishou.setAdapter(qiShouAdapter);

        }

        void bindData(ArrayList<PingLunM.ResultObjBean.RiderratetagBean> tags) {
            // A null or empty tag list empties the grid instead of leaving the earlier tags in
            // place.
            if (tags == null || tags.size() == 0){
                tagList.clear();
                qiShouAdapter.notifyDataSetChanged();
                return;
            }
            // Clearing first replaces the contents; adding without it would append to the tags of
            // whichever row this holder showed before.
            tagList.clear();
            tagList.addAll(tags);
            qiShouAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<UserSkillM.ResultObjBean.UserskillListBean> v, int position, int type);
    }
}
