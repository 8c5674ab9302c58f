/*
 * Shows a list of RiderLevelData.ResultObjBean.JishiBean rows, each with an avatar, a star rating,
 * a name, a distance, sales, an introduction, a booking-state button and a collection count.
 * updateData swaps the backing list (and optionally flag) and then rebinds everything. A row tap
 * passes the row view, the whole list and the position to the listener set through
 * setOnItemClickListener, so that listener has to be set before any row is tapped. getRoadMoney
 * can ask for a driving route between two coordinates; when the route answer arrives, it writes a
 * doubled taxi cost into a row.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.LocationInfo;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.RouteInfo;
import com.welvano.R;
import com.welvano.custom.GaodeLbsLayerImpl;
import com.welvano.interfaces.ILbsLayer;

import java.util.List;

public class JishiAdapter extends RecyclerView.Adapter<JishiAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<RiderLevelData.ResultObjBean.JishiBean> bean;
    private int flag=0;

    public JishiAdapter(Context context, List<RiderLevelData.ResultObjBean.JishiBean> bean) {
        this.context = context;
        this.bean = bean;
    }
    public JishiAdapter(Context context, List<RiderLevelData.ResultObjBean.JishiBean> bean,int flag) {
        this.context = context;
        this.bean = bean;
        this.flag = flag;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and notifyDataSetChanged makes
     * every visible row bind again from the new list.
     */
    public void updateData(List<RiderLevelData.ResultObjBean.JishiBean> result){
        this.bean = result;
        notifyDataSetChanged();
    }
    public void updateData(List<RiderLevelData.ResultObjBean.JishiBean> result,int flag){
        this.bean = result;
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating without a parent means the root's layout_ attributes from the XML are not
        // applied, so RecyclerView gives the row default layout params.
        View v = View.inflate(context, R.layout.item_jishi,null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Glide shows the deer placeholder until the head image loads, and binds the request to
        // the adapter's context.
        RequestOptions ro = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(bean.get(position).getHeadimg()).apply(ro).into(holder.ivHeadImg);

        // A missing or empty star level shows as 5 stars; otherwise the text must parse as a
        // float, so "4.5" gives four and a half stars and non-numeric text throws.
        String starlevel=bean.get(position).getStarlevel();
        if(starlevel==null|| starlevel.isEmpty())
            starlevel="5";
        holder.ratingNear.setRating( Float.valueOf( starlevel));

        holder.tvName.setText(bean.get(position).getNickname());
        // A distance of "3.2" is shown as "3.2KM", and a null distance clears the text so that a
        // recycled row shows no old value.
        String distance= bean.get(position).getCdistance();
        if(distance==null)
            distance="";
        else
            distance=distance+"KM";
        holder.tvDistance.setText(distance);
        holder.sales.setText(bean.get(position).getSaleOrders());
        holder.tv_info.setText(bean.get(position).getLifeintroduce());
        // Usertype "2" selects the first label with its gradient background and any other value
        // selects the second label. A null usertype changes neither, so the recycled view keeps
        // the text and background it last had.
        if(bean.get(position).getUsertype()!=null){
            if(bean.get(position).getUsertype().equals("2")){
                holder.btn_yuyue.setText("可预约");
                holder.btn_yuyue.setBackground(context.getResources().getDrawable(R.drawable.bg_8f91f1_8facf0_20));
            }else{
                holder.btn_yuyue.setText("休息中");
                holder.btn_yuyue.setBackground(context.getResources().getDrawable(R.drawable.bg_aa_bb_20));
            }

        }
        // An empty or missing sex counts as 0, and non-numeric text throws in
        // parseInt.
        String sex=bean.get(position).getSex();
        if(sex==null|| sex.isEmpty())
            sex="0";
        Drawable drawable;
        // Zero picks R.mipmap.nan and any other number picks R.mipmap.nv; the bounds are then set
        // to the drawable's minimum size.
        if(Integer.parseInt(sex)==0)
           drawable = context.getResources().getDrawable(R.mipmap.nan);
        else
            drawable = context.getResources().getDrawable(R.mipmap.nv);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         holder.collected.setText(bean.get(position).getCountcollection());
        // Each bind installs a new listener that captures this bind's position and hands the
        // listener the whole list, not just the one item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 秒杀
     */
    class MiaoShaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MiaoShaAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.tv_zhekou).setBackground(context.getResources().getDrawable(R.drawable.rec_round_orange_2px));
            helper.setText(R.id.tv_zhekou, item).setTextColor(R.id.tv_zhekou,context.getResources().getColor(R.color.orange));

        }
    }

    /**
     * Each child view is looked up once per holder so that binding does not search the view tree
     * again; an id missing from the layout leaves its field null.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName,tvDistance,jishi_fenlei,yuyue_time, sales;
        private LinearLayout tabLayout;
        private TextView btn_yuyue,rider_desc;
        private RatingBar ratingNear;
        private RecyclerView rl_tag;
        private TextView tvRoadMoney, tv_info;
        private GridView gvRiderTag;
        private TextView collected;
        public ViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_shop_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            jishi_fenlei=itemView.findViewById(R.id.jishi_fenlei);
            yuyue_time=itemView.findViewById(R.id.yuyue_time);
            sales=itemView.findViewById(R.id.sales);
            tabLayout=itemView.findViewById(R.id.tabLayout);
            btn_yuyue=itemView.findViewById(R.id.btn_yuyue);
            rider_desc=itemView.findViewById(R.id.rider_desc);
            ratingNear  =  itemView.findViewById(R.id.ratting_sy_near);
            rl_tag = itemView.findViewById(R.id.rl_tag);
            tvRoadMoney = itemView.findViewById(R.id.tv_road_money);
            tv_info=itemView.findViewById(R.id.tv_info);
            gvRiderTag = itemView.findViewById(R.id.rider_tag);
            collected=itemView.findViewById(R.id.collected);
        }
    }

    /**
     * The end coordinates come before the start ones in the parameters, but driverRoute takes the
     * start first. The result is written into the holder that is passed in, even if that holder
     * has been recycled for another row by the time the route returns.
     */
    private void getRoadMoney(String endlatitude,String endlongitude,String startlatitude,String startlongitude,JishiAdapter.ViewHolder jiViewHolder) {
        ILbsLayer.OnRouteCompleteListener onRouteCompleteListener = new ILbsLayer.OnRouteCompleteListener() {
            @Override
            public void onComplete(RouteInfo routeInfo) {
                // A taxi cost of 12 becomes the text "24.0", and that same string is stored as the
                // row's view tag.
                String taxi_cost = String.valueOf(Float.valueOf(routeInfo.getTaxiCost()*2));
                Log.i("jishi_roadmoney",taxi_cost);
                jiViewHolder.tvRoadMoney.setText(taxi_cost);
                jiViewHolder.itemView.setTag(taxi_cost);
            }
        };
        GaodeLbsLayerImpl gaodeLbs = new GaodeLbsLayerImpl(context);
        // A route is requested only when all four coordinate strings are non-empty; each string
        // must parse as a double.
        if(!endlatitude.isEmpty()&&!endlongitude.isEmpty()&&!startlatitude.isEmpty()&&!startlongitude.isEmpty())
            gaodeLbs.driverRoute(new LocationInfo(Double.valueOf(startlatitude), Double.valueOf(startlongitude)),
                new LocationInfo(Double.valueOf(endlatitude), Double.valueOf(endlongitude)), R.color.almondColor, onRouteCompleteListener);
    }

    /**
     * The position matches the list that is passed in, so an implementation reads
     * bean.get(position) to get the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,List<RiderLevelData.ResultObjBean.JishiBean> bean, int position);
    }

}
