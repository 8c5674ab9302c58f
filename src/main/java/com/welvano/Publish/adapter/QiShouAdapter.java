/*
 * Binds orders waiting to be sent to rows showing the shop name, send time, pickup and delivery
 * addresses with their distances, the shipping fee and the subsidy, each fee prefixed with ¥.
 * Within this adapter only the tv_Robbing view gets a tap handler. It reports the whole list and
 * the row's current position to an optional listener. updateData replaces the list reference and
 * redraws every row.
 */
package com.welvano.Publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.QiShouM;
import com.welvano.R;

import java.util.List;

public class QiShouAdapter extends RecyclerView.Adapter<QiShouAdapter.ViewHolder> {


    private Context context;
    /**
     * Optional; while it is null, taps on the button are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> mDataList;

    public QiShouAdapter(Context context, List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> datas) {
        this.context = context;
        this.mDataList = datas;
    }

    public void updateData(List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> mDataList) {
        this.mDataList = mDataList;
        QiShouAdapter.this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout parameters are not applied and
        // RecyclerView's layout manager supplies its defaults.
        View view = View.inflate(context, R.layout.item_qi_shou, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvRobbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it follows the row if items have moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, mDataList, layoutPosition);
                }
            }
        });
        holder.tvNameShop.setText(mDataList.get(position).getName());
        holder.tvTime.setText(mDataList.get(position).getSendtime());
        holder.tvQuHuoAddress.setText(mDataList.get(position).getStartplace());
        holder.tvShouHuoAdress.setText(mDataList.get(position).getEndplace());
        holder.tvDistanceQu.setText(mDataList.get(position).getDforstart());
        holder.tvDistanceSong.setText(mDataList.get(position).getDforend());
        // Fee values are concatenated as returned, with no number formatting applied.
        holder.tvHeJi.setText("¥" + mDataList.get(position).getShippingfee());
        holder.tvBuTie.setText("¥" + mDataList.get(position).getBuzhumoney());

    }


    private String[] stringToArray(String s) {
        return s.split(",");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mDataList.size();
    }


    /**
     * Caches the row's views once at inflation so binding only has to set their text.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameShop;
        TextView tvTime;
        TextView tvDistanceQu;
        TextView tvDistanceSong;
        TextView tvQuHuoAddress;
        TextView tvShouHuoAdress;
        TextView tvHeJi;
        TextView tvBuTie;

        private TextView tvRobbing;

        public ViewHolder(View view) {
            super(view);
            tvNameShop = (TextView) itemView.findViewById(R.id.tv_name_shop);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDistanceQu = (TextView) itemView.findViewById(R.id.tv_distance_Qu);
            tvDistanceSong = (TextView) itemView.findViewById(R.id.tv_distance_Song);
            tvQuHuoAddress = (TextView) itemView.findViewById(R.id.tv_address_shop);
            tvShouHuoAdress = (TextView) itemView.findViewById(R.id.tv_address_buy);
            tvHeJi = (TextView) itemView.findViewById(R.id.tv_HeJi);
            tvBuTie = (TextView) itemView.findViewById(R.id.tv_BuTieFee);

            tvRobbing = (TextView) view.findViewById(R.id.tv_Robbing);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> beans, int position);
    }
}
