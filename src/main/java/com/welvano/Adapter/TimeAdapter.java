/*
 * Lists time slots in a ListView, painting each slot blue with white text when its isSel is 1 and
 * gray with black text otherwise. In user mode (isuser true) only selected slots react to taps,
 * and the check mark shows only on the slot at lastPosition. Otherwise each tap flips the slot's
 * look and reports its new state, 0 or 1, to the listener set with setOnItemClickListener.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvano.Constans;
import com.welvano.Model.UserTiemM;
import com.welvano.R;

import java.util.List;

public class TimeAdapter extends BaseAdapter {
	private Context context;
	private List<UserTiemM.ResultObjBean.SelTime> bean;
	private boolean isuser;
	/**
	 * Copied from Constans.selposition when the adapter is created, so later changes to that value
	 * don't reach this adapter; setSeclection updates it.
	 */
	private int lastPosition = Constans.selposition;
	private TimeAdapter.OnItemClickListener onItemClickListener;

	public TimeAdapter(Context context, List<UserTiemM.ResultObjBean.SelTime> bean) {
		this.context = context;
		this.bean = bean;
	}

	/**
	 * Leaves the list null, so setData must run before the list view asks for getCount.
	 */
	public TimeAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Stores the list without calling notifyDataSetChanged, so the caller must do that for the new
	 * slots to show.
	 */
	public void setData(List<UserTiemM.ResultObjBean.SelTime> bean) {
		this.bean = bean;
	}
	public void setSeclection(int position){
		lastPosition =position;
	}
	public TimeAdapter(Context context, List<UserTiemM.ResultObjBean.SelTime> bean, boolean isuser) {
		this.context = context;
		this.bean = bean;
		this.isuser=isuser;
	}

	@Override
	public Object getItem(int position) {
		return bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return bean.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_time, null);
			//这里根据所在布局即item的根节点选择对应ViewHoler类
			holder = new ViewHolder(context, null, convertView);
			holder.tTime = (TextView) convertView.findViewById(R.id.t_time);
			holder.selectBtn = (CheckBox) convertView.findViewById(R.id.radio);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tTime.setText(bean.get(position).getTimeStr());

		if(bean.get(position).getIsSel()==1){
			holder.tTime.setBackgroundResource(R.drawable.rec_round_bule_6px);
			holder.tTime.setTextColor(context.getResources().getColor(R.color.white));
			// The tag records the slot's shown state as "1" or "0". The click handler reads it
			// instead of the list, so a toggled slot keeps its new look until the row is bound
			// again.
			holder.tTime.setTag("1");
			holder.selectBtn.setVisibility(View.GONE);
			if(isuser){
				if(lastPosition == position){
					holder.selectBtn.setVisibility(View.VISIBLE);
				}else{
					holder.selectBtn.setVisibility(View.GONE);
				}
			}
		}else{
			holder.tTime.setBackgroundResource(R.drawable.rec_round_gray_eb_6px);
			holder.tTime.setTextColor(context.getResources().getColor(R.color.black));
			holder.tTime.setTag("0");
			holder.selectBtn.setVisibility(View.GONE);
		}

		holder.tTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int isSel=0;
				if(isuser){
					// In user mode, taps on unselected slots do nothing, and taps on selected ones
					// always report isSel 1.
					if (holder.tTime.getTag().equals("1")){
						isSel=1;
						onItemClickListener.onItemClick(holder.tTime, bean, position,isSel);
					}
				}else{
					if (holder.tTime.getTag().equals("1")){
						holder.tTime.setBackgroundResource(R.drawable.rec_round_gray_eb_6px);
						holder.tTime.setTextColor(context.getResources().getColor(R.color.black));
						holder.tTime.setTag("0");
						isSel=0;
					}else{
						holder.tTime.setBackgroundResource(R.drawable.rec_round_bule_6px);
						holder.tTime.setTextColor(context.getResources().getColor(R.color.white));
						holder.tTime.setTag("1");
						isSel=1;
					}
					// Called on every tap in this mode, so the listener must be set first; only
					// the view changes here, not the list.
					onItemClickListener.onItemClick(holder.tTime, bean, position,isSel);
				}
			}


		});

		return convertView;
	}


	/**
	 * Makes the check box act as the checkable state: isChecked, toggle and setChecked all go to
	 * selectBtn, and setChecked also shows or hides it.
	 */
	protected class ViewHolder extends LinearLayout implements Checkable {
		public TextView tTime;
		public CheckBox selectBtn;
		public ViewHolder(Context context, AttributeSet attrs, View convertView){
			super(context, attrs);
		}

		public boolean isChecked() {
			return selectBtn.isChecked();
		}

		public void toggle() {
			selectBtn.toggle();
		}

		public void setChecked(boolean checked){
			selectBtn.setChecked(checked);
			if (checked){
				selectBtn.setVisibility(View.VISIBLE);
			}else{
				selectBtn.setVisibility(View.GONE);
			}
		}
	}



	public void setOnItemClickListener(TimeAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, List<UserTiemM.ResultObjBean.SelTime> bean, int position,int isSel);
	}
}
