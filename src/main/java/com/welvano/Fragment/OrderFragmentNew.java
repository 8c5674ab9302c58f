/*
 * Shows order lists split into tabs over a view pager, each tab an Order_OneFragment created with
 * a distinct index. The view is inflated once and cached. Every onCreateView binds it again,
 * because onDestroyView unbinds it. initView runs only with the first inflation, so the page and
 * title lists are filled once.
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
import com.welvano.Order.fragment.Order_OneFragment;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentNew extends BaseFragment{
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.container)
    ViewPager container;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter;
    Unbinder unbinder;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view=inflater.inflate(R.layout.activity_order_fragment, null);
            unbinder = ButterKnife.bind(this, view);
            baseContent=getActivity();
            initView();
        } else {
            // Rebinding is needed because onDestroyView cleared the fields; without it the cached
            // view would come back with null tab and pager fields.
            unbinder = ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // Only cases 0 and 2 add a page, so the pager ends with two tabs: position 0 holds
        // newInstance(0) and position 1 holds newInstance(2). Cases 1 and 3 add nothing to either
        // list, keeping both the same length.
        for (int i=0;i<4;i++){
            switch (i){
                case 0:
                    Order_OneFragment order_oneFragment = Order_OneFragment.newInstance(i);
                    fragmentList.add(order_oneFragment);
                    titleList.add("买家");
                    break;
                case 1:

                    break;
                case 2:
                    Order_OneFragment order_oneFragment2 = Order_OneFragment.newInstance(i);
                    fragmentList.add(order_oneFragment2);
                    titleList.add("骑手");
                    break;
                case 3:
                    break;
            }
        }
        // The child fragment manager makes both pages children of this fragment, and the adapter
        // pairs each page with the title at the same index.
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        container.setAdapter(tabViewPagerAdapter);
        tabs.setupWithViewPager(container);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time the view is destroyed, matched by the bind that onCreateView performs on
        // every return.
        unbinder.unbind();
    }
}
