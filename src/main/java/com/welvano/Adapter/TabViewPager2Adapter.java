/*
 * Serves a fixed list of fragments as ViewPager pages and builds custom tab views from a parallel
 * list of order statuses, each giving an icon and a title. The two lists are matched by index, so
 * the title at position i labels the fragment at position i.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvano.Model.OrderStatus;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class TabViewPager2Adapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<OrderStatus> titleList = new ArrayList<>();
    private Context mContext;

    public TabViewPager2Adapter(FragmentManager fm,
                               List<Fragment> list, List<OrderStatus> titles,
                               Context context) {
        super(fm);
        fragmentList = list;
        titleList = titles;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Swaps the title list and notifies the pager; tab views already built keep their old icon and
     * text until getTabView is called again.
     */
    public void setPageTitle(List<OrderStatus> titles){
        titleList = titles;
        notifyDataSetChanged();
    }

    /**
     * Inflates a new item_order_status view on each call; position must be a valid index into the
     * title list.
     */
    public View getTabView(int position, ViewGroup container) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_status, container, false);
        ImageView imgTitle = (ImageView) v.findViewById(R.id.iv_msg_tab);
        TextView txtTitle = (TextView) v.findViewById(R.id.tv_msg_tab);
        imgTitle.setImageResource(titleList.get(position).getImgId());
        txtTitle.setText(titleList.get(position).getTitle());
        return v;
    }
}
