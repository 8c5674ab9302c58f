/*
 * Shows project rows from HomeData.ResultObjBean.ProjectBean, each with a thumbnail, label,
 * service time, sales count, a price after a ¥ sign and a service button. The button and the whole
 * row both clear the shared Constans.seljishi and then call the listener from
 * setOnItemClickListener with the row view, the full list and the position. Because of this, the
 * listener cannot tell which of the two was tapped, and it must be set before the first tap.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Constans;
import com.welvano.Model.HomeData;
import com.welvano.R;

import java.util.List;

public class ProjectShishiAdapter extends RecyclerView.Adapter<ProjectShishiAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<HomeData.ResultObjBean.ProjectBean> bean;

    public ProjectShishiAdapter(Context context, List<HomeData.ResultObjBean.ProjectBean> bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Keeps the caller's list reference rather than copying it and rebinds every visible row.
     */
    public void updateData(List<HomeData.ResultObjBean.ProjectBean> result){
        this.bean = result;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Without a parent, the root's layout_ attributes in item_project_shishi are not applied
        // and RecyclerView falls back to default layout params.
        View v = View.inflate(context, R.layout.item_project_shishi,null);
        ProjectShishiAdapter.ViewHolder holder = new ProjectShishiAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProjectShishiAdapter.ViewHolder holder, final int position) {
        RequestOptions ro = new RequestOptions().placeholder(R.mipmap.deer);
        // Uses the same fixed thumbnail URL suffix and deer placeholder as ProjectAdapter.
        Glide.with(context).load(bean.get(position).getThumb_img()+"?imageView2/0/w/200/h/200").apply(ro).into(holder.ivHeadImg);
        holder.tv_name.setText(bean.get(position).getLabel());
        holder.tv_time.setText(bean.get(position).getServiceTime());
        // String.valueOf turns the sales count into text so that setText does not read it as a
        // resource id.
        holder.tv_sales.setText(String.valueOf(bean.get(position).getSales()));
        // String concatenation puts the price as text after the ¥ sign.
        holder.tv_price.setText("¥"+bean.get(position).getPrice());
        holder.btn_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constans.seljishi is emptied before the callback, so the listener and anything
                // it opens see no earlier selection.
                Constans.seljishi="";
                onItemClickListener.onItemClick(holder.itemView,bean, position);
            }
        });
        // A tap on the row itself takes the same path as the button: it clears the selection and
        // calls the listener with the row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constans.seljishi="";
                onItemClickListener.onItemClick(holder.itemView,bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return  bean.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 折扣
     */
    class ZheKouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ZheKouAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_zhekou_2px));
            helper.setText(R.id.tv_zhekou, item).setTextColor(R.id.tv_zhekou,context.getResources().getColor(R.color.zhekou));
        }
    }


    /**
     * Child views are looked up once per holder; binding only sets their contents.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tv_name,tv_time, tv_sales,tv_price;
        private Button btn_service;
        public ViewHolder(View itemView) {
            super(itemView);

            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_sales=itemView.findViewById(R.id.tv_sales);
            tv_time=itemView.findViewById(R.id.tv_time);
            btn_service=itemView.findViewById(R.id.btn_service);
        }
    }

    /**
     * Implementations get the full list and read bean.get(position) to find the tapped project.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,List<HomeData.ResultObjBean.ProjectBean> bean, int position);
    }


}
