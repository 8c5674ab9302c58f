/*
 * Shows a one-tab order center whose single page is an Order_One3Fragment created with 4, placed
 * in a pager under a tab strip. The view is inflated and filled once, then cached. Each
 * onCreateView rebinds the tab and pager fields, because onDestroyView unbinds them.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.welvano.Order.fragment.Order_One3Fragment;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentNewNewNew extends BaseFragment{

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter3;
    Unbinder unbinder;
    public static int mType=0;
    private View view;
    @BindView(R.id.tabs3)
    TabLayout tabs3;
    @BindView(R.id.container3)
    ViewPager container3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view=inflater.inflate(R.layout.activity_order_fragment_new_new, null);
            unbinder = ButterKnife.bind(this, view);
            baseContent=getActivity();
            initView();
        } else {
            // Restores the fields cleared by the last onDestroyView before the cached view goes
            // back on screen.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        Order_One3Fragment order_oneFragment3 = Order_One3Fragment.newInstance(4);
        fragmentList.add(order_oneFragment3);
        titleList.add("订单中心");
        // The adapter pairs the single page with the single title by index, and the child manager
        // makes the page a child of this fragment.
        tabViewPagerAdapter3 = new TabViewPagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        container3.setAdapter(tabViewPagerAdapter3);
        tabs3.setupWithViewPager(container3);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind on both onCreateView paths, so each unbind follows a fresh bind.
        unbinder.unbind();
    }
}
