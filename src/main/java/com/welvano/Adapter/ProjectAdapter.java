/*
 * Shows project rows from HomeData.ResultObjBean.ProjectBean, each with a thumbnail, label,
 * service time, tag chips, price, an optional new-user discount and a sales count, plus a check
 * box when isshowcheck is true. Selection is kept in two places: the static
 * Constans.ischeckproject holds the last tapped position, and selprojectId marks a preselected
 * project by id until the first tap clears it. A tap records the selection, flags the bean and
 * calls the listener from setOnItemClickListener. The list is not refreshed here, so check marks
 * change only on the next bind.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Constans;
import com.welvano.Model.HomeData;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<HomeData.ResultObjBean.ProjectBean> bean;
    /**
     * This flag is read on every bind, so changing it shows or hides the check boxes only after
     * the rows are bound again.
     */
    public  boolean isshowcheck=false;
    public String selprojectId="";
    private int lastPosition = Constans.ischeckproject;

    public ProjectAdapter(Context context, List<HomeData.ResultObjBean.ProjectBean> bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * selprojectId1 preselects the row whose getId() equals it, alongside any row whose position
     * matches Constans.ischeckproject.
     */
    public ProjectAdapter(Context context, List<HomeData.ResultObjBean.ProjectBean> bean,String selprojectId1) {
        this.context = context;
        this.bean = bean;
        selprojectId=selprojectId1;
    }

    public void updateData(List<HomeData.ResultObjBean.ProjectBean> result){
        this.bean = result;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = View.inflate(context, R.layout.item_near,null);
        ProjectAdapter.ViewHolder holder = new ProjectAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProjectAdapter.ViewHolder holder,   final int position) {
        if(isshowcheck==true){
            holder.iv_check.setVisibility(View.VISIBLE);
            // A row is checked when its position equals Constans.ischeckproject, or else when
            // selprojectId is non-empty and equals the row's id. With ischeckproject 2 and
            // selprojectId "7", row 2 and the row with id "7" are both checked until a tap clears
            // selprojectId.
            if(Constans.ischeckproject!=position) {
                if(selprojectId==null||selprojectId.isEmpty()||!bean.get(position).getId().equals(selprojectId))
                    holder.iv_check.setBackgroundResource(R.drawable.checkbox_false);
                else
                    holder.iv_check.setBackgroundResource(R.drawable.checkbox_true);
            }else
                holder.iv_check.setBackgroundResource(R.drawable.checkbox_true);
        }else {
            holder.iv_check.setVisibility(View.GONE);
        }
        RequestOptions ro = new RequestOptions().placeholder(R.mipmap.deer);
        Log.i("projectadapters", "onBindViewHolder: "+bean.get(position).getServiceTime());
        // A fixed query suffix is appended to the thumbnail URL before Glide loads it, and the
        // deer placeholder shows until then.
        Glide.with(context).load(bean.get(position).getThumb_img()+"?imageView2/0/w/200/h/200").apply(ro).into(holder.ivHeadImg);
        holder.tvName.setText(bean.get(position).getLabel());
        holder.tv_count.setText(String.valueOf(bean.get(position).getServiceTime()));
        setTag(holder,bean.get(position).getTag());
        holder.project_price.setText(bean.get(position).getPrice()+"");
        float newUserPrice=bean.get(position).getNewUserPrice();
        // Only a positive new-user price shows the badge: 5.0 yields "新用户减5.0元", and zero or a
        // negative value hides the view so that a recycled row drops an old badge.
        if(newUserPrice>0){
            String newuser="新用户减"+newUserPrice+"元";
            holder.new_user.setText(newuser);
            holder.new_user.setVisibility(View.VISIBLE);
        }else {
            holder.new_user.setVisibility(View.GONE);
        }
        holder.sales.setText(String.valueOf(bean.get(position).getSales()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Clearing selprojectId here means that from now on only
                    // Constans.ischeckproject decides which row is checked. Because that field is
                    // static, the tapped position persists across adapter instances.
                    selprojectId="";
                    Constans.ischeckproject=position;
                    bean.get(position).setIsselcheck(true);
                    onItemClickListener.onItemClick(holder.itemView,bean, position);


            }
        });
    }

    private void setTag(ProjectAdapter.ViewHolder holder,String tag) {

        // Tags are split on the full-width comma "，" and empty pieces are dropped, so "a，，b" gives
        // two chips and an empty tag hides the chip list.
        String[] split = tag.split("，");
        List<String> job =new ArrayList<>();
        for (String s : split) {
            if(!TextUtils.isEmpty(s))
                job.add(s);
        }
       if(job.size()==0) {
           holder.project_tag.setVisibility(View.GONE);
       }else {
           holder.project_tag.setVisibility(View.VISIBLE);
           // Each bind creates a new three-column grid and a new inline adapter over this row's
           // chip list, so a recycled row never shows the previous row's tags.
           holder.project_tag.setLayoutManager(new GridLayoutManager(context, 3));
           RecyclerView.Adapter adapter1 = new RecyclerView.Adapter() {
               @Override
               public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                   return new TagVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_tag, viewGroup, false));
               }

               @Override
               public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position) {
                   ((TagVH) viewHolder).tag.setText(job.get(position));
               }

               @Override
               public int getItemCount() {
                   return job.size();
               }
           };
           holder.project_tag.setAdapter(adapter1);
       }

    }

    class TagVH extends RecyclerView.ViewHolder {
        TextView tag;

        TagVH(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tag);
        }
    }


    @Override
    public int getItemCount() {
        return  bean.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName,project_price,tv_count, sales,new_user;
        private ImageView iv_check;
        private RecyclerView project_tag;
        public ViewHolder(View itemView) {
            super(itemView);

            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_shop_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_count=itemView.findViewById(R.id.tv_count);
            iv_check=itemView.findViewById(R.id.iv_check);
            project_tag = itemView.findViewById(R.id.recycleView);
            new_user=itemView.findViewById(R.id.new_user);
            project_price  =   itemView.findViewById(R.id.project_price);
            sales=itemView.findViewById(R.id.sales);
            project_price=itemView.findViewById(R.id.project_price);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,List<HomeData.ResultObjBean.ProjectBean> bean, int position);
    }


}
