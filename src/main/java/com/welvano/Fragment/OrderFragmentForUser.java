/*
 * Shows the user's order screen as a tab strip over a pager holding one Order_One2Fragment page.
 * The layout is inflated and bound only on the first onCreateView and cached in view. Later calls
 * return the same view, so initView, which fills the page and title lists, runs once per instance.
 * Bindings are released in onDestroy rather than onDestroyView, to match that cache.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Order.fragment.Order_One2Fragment;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentForUser extends BaseFragment{

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter3;
    Unbinder unbinder;
    public static int mType=0;
    private View view;
    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guarding on the cached view keeps initView from appending a second page and title to the
        // lists when the view is requested again.
        if (view==null){
            view=inflater.inflate(R.layout.activity_order_fragment_new, null);
            unbinder = ButterKnife.bind(this, view);
            baseContent=getActivity();
            initView();
        }

        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单中心");
        Order_One2Fragment order_oneFragment = Order_One2Fragment.newInstance(0,1);
        fragmentList.add(order_oneFragment);
        titleList.add("订单中心");
        // fragmentList and titleList are parallel: the adapter pairs the page at each index with
        // the title at the same index, here one entry each.
        tabViewPagerAdapter3 = new TabViewPagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        container.setAdapter(tabViewPagerAdapter3);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's pages and
        // titles.
        tabs.setupWithViewPager(container);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings stay with the cached view, so the next onCreateView returns that view
        // with its bound fields intact; they are released when the fragment is destroyed.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated onDestroy skip the unbind instead of throwing
        // on an already-cleared binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
