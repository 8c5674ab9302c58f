/*
 * Builds a screen with a title bar, a tab strip and a pager holding one Shishi_OneFragment paired
 * with one tab title. On first creation, onCreateView inflates the layout, binds the views with
 * ButterKnife and then calls initView, which needs those bound views. The inflated view is cached
 * in a field, so later onCreateView calls return the same view without binding again or adding
 * more fragments.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Order.fragment.Shishi_OneFragment;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class ShishiFragmentNew extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabss)
    TabLayout tabss;
    @BindView(R.id.container2)
    ViewPager container2;
    Unbinder unbinder;
    TabViewPagerAdapter tabViewPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Checking the cached view keeps initView from running twice, which would append a second
        // fragment and title to the lists.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_shishi_fragment, null);
            unbinder = ButterKnife.bind(this, view);
            baseContent = getActivity();
            initView();
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("实时抢单项目");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        Shishi_OneFragment mShishi_OneFragment = Shishi_OneFragment.newInstance(0);
        fragmentList.add(mShishi_OneFragment);
        titleList.add("抢单");
        // The fragment and title lists are filled together so that their positions stay in step
        // when the adapter reads them.
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        container2.setAdapter(tabViewPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabss.setupWithViewPager(container2);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields while the cached view stays; unbinder is then cleared,
        // so a later onDestroyView does not unbind the same binding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
