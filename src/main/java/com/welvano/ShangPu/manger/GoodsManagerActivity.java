/*
 * Presents goods management as three tabs (listed, delisted and goods groups) by putting three
 * fragments in a ViewPager and linking a TabLayout to it.
 */
package com.welvano.ShangPu.manger;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.MessagePagerAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：已上架、已下架、商品分组三个标签页
 */
public class GoodsManagerActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        ButterKnife.bind(this);
        changeTitle("商品管理", true);

        // Fragments pair with titles by index, so the two lists must stay in the same order and
        // length.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(Goods_ShangJiaFragment.newInstance());
        fragmentList.add(Goods_XiaJiaFragment.newInstance());
        fragmentList.add(Goods_ShangPinFenZuFragment.newInstance());
        String[] titles = new String[]{"已上架", "已下架", "商品分组"};
        viewpager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager(), titles, fragmentList));
        // Builds one tab per pager page and keeps the selected tab and the current page in sync.
        tabLayout.setupWithViewPager(viewpager);
    }
}
