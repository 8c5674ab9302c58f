/*
 * Shows a single-tab order center: a title bar and a pager whose one page is an
 * Order_One2Fragment. The layout is inflated, bound and filled only on the first onCreateView,
 * then cached in view and returned on later calls. initView must run after ButterKnife.bind, since
 * it writes to the bound title, pager and tab views.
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

public class OrderFragmentNewNew extends BaseFragment{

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
        // With the cache, the inflate, bind and initView steps run once per instance; later calls
        // skip them and hand back the same view.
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
        // The page list is replaced with an empty one before the single page is added.
        fragmentList=new ArrayList<>();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单中心");
        Order_One2Fragment order_oneFragment = Order_One2Fragment.newInstance(0,1);
        fragmentList.add(order_oneFragment);
        titleList.add("订单中心");
        // Uses the child manager, so the page fragments belong to this fragment.
        tabViewPagerAdapter3 = new TabViewPagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        container.setAdapter(tabViewPagerAdapter3);
        // Linking after setAdapter lets the tab strip take its one tab and title from the adapter.
        tabs.setupWithViewPager(container);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a later onDestroyView skip the unbind instead of throwing
        // on an already-cleared binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
