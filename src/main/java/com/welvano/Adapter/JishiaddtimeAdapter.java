/*
 * Lists selectable option rows, each with an icon and a name, built from pairs of strings through
 * JishiaddtimeBean.getLiveTypeList. One constructor takes the pairs from the caller and the other
 * generates four fixed pairs. Both mark the first item whose id equals checkedType as checked.
 * Every row shares one click listener, which reads the row position from the view tag set in
 * setData and passes the item and position to the listener from setOnItemClickListener, if one is
 * set.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Model.JishiaddtimeBean;
import com.welvano.R;
import com.welvano.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class JishiaddtimeAdapter extends  RecyclerView.Adapter <JishiaddtimeAdapter.Vh>{
    private List<JishiaddtimeBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private OnItemClickListener<JishiaddtimeBean> mOnItemClickListener;


    public JishiaddtimeAdapter(Context context,int checkedType, String[][] strings) {
        this.mList = new ArrayList<>();
        // A null array leaves the list empty, so getItemCount returns 0.
        if (strings != null) {
            mList.addAll(JishiaddtimeBean.getLiveTypeList(strings));
            for (JishiaddtimeBean item : mList) {
                // Only the first matching item is checked, and if no id equals checkedType then no
                // row starts checked.
                if (item.getId() == checkedType) {
                    item.setChecked(true);
                    break;
                }
            }
        }
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag is the boxed int written by Vh.setData, so the position comes from
                    // the latest bind of this exact view; a view with no tag yet is ignored.
                    int position = (int) tag;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                }
            }
        };
    }
    public JishiaddtimeAdapter(Context context,int checkedType) {
        this.mList = new ArrayList<>();
        String[][] strings=new String[4][];
        for(int x=0;x<4;x++){
            String[] strings2=new String[2];
            for (int y=0;y<2;y++){
                if(y==0){
                    // x+1 is evaluated before the string concatenation, so x = 0 gives "1" rather
                    // than "01", and the paired second entry is "选项1".
                    strings2[y] = x+1+"";
                }else {
                    strings2[y] = "选项"+(x+1);
                }
            }

            strings[x] = strings2;
        }
        mList.addAll(JishiaddtimeBean.getLiveTypeList(strings));
        for (JishiaddtimeBean item : mList) {
            if (item.getId() == checkedType) {
                item.setChecked(true);
                break;
            }
        }

        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                }
            }
        };
    }


    public void setOnItemClickListener(OnItemClickListener<JishiaddtimeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_jishiaddtime_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
            // The listener is attached once per holder, and the position reaches it through the
            // tag rather than a captured variable, so recycled holders report their current row.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(JishiaddtimeBean item, int position) {
            itemView.setTag(position);
            mName.setText(item.getName());
            // A click does not change the checked flag here; the icons change only when the caller
            // updates an item and the row is bound again.
            if (item.isChecked()) {
                mIcon.setImageResource(item.getCheckedIcon());
            } else {
                mIcon.setImageResource(item.getUnCheckedIcon());
            }
        }
    }
}
