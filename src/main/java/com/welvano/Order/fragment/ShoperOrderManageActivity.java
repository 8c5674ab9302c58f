/*
 * An activity showing seller orders as six tabs, each backed by its own fragment, in a ViewPager
 * linked to a TabLayout. initSellOrderFragment fills the title and fragment lists in matching
 * order before the adapter is created from them. The "index" extra (default 0) chooses the tab
 * that opens first.
 */
package com.welvano.Order.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class ShoperOrderManageActivity extends BaseActivity {
    @BindView(R.id.tabs1)
    TabLayout tabs;
    @BindView(R.id.container1)
    ViewPager container;
    TabViewPagerAdapter tabViewPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoper_order_manage);
        ButterKnife.bind(this);
        changeTitle("商家订单", true);
        int index = getIntent().getIntExtra("index", 0);
        // The lists must be filled before the adapter is built, because the adapter is given both
        // lists as its content.
        initSellOrderFragment();
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        container.setAdapter(tabViewPagerAdapter);
        container.setCurrentItem(index);
        // Scrollable mode lets all six titles fit without squeezing on narrow screens.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(container);
    }

    private void initSellOrderFragment() {
        titleList.add("待接单");
        titleList.add("待配送");
        titleList.add("配送中");
        titleList.add("待消费");
        titleList.add("退款");
        titleList.add("全部");
        // Tab i gets the fragment for title i. Five tabs use SecondFargment with person type "2"
        // and a status code, and tab 4 uses MyTuiKuanFargment, so both lists stay the same length.
        for (int i = 0; i < 6; i++) {
            SecondFargment sellOrderFragment = null;
            switch (i) {
                case 0:
                    sellOrderFragment = SecondFargment.newInstance("2", "6");
                    fragmentList.add(sellOrderFragment);
                    break;
                case 1:
                    sellOrderFragment = SecondFargment.newInstance("2", "3");
                    fragmentList.add(sellOrderFragment);
                    break;
                case 2:
                    sellOrderFragment = SecondFargment.newInstance("2", "4");
                    fragmentList.add(sellOrderFragment);
                    break;
                case 3:
                    sellOrderFragment = SecondFargment.newInstance("2", "7");
                    fragmentList.add(sellOrderFragment);
                    break;
                case 4:
                    MyTuiKuanFargment tuiKuanFargment = MyTuiKuanFargment.newInstance("2");
                    fragmentList.add(tuiKuanFargment);
                    break;
                case 5:
                    sellOrderFragment = SecondFargment.newInstance("2", "1");
                    fragmentList.add(sellOrderFragment);
                    break;
            }
        }
    }
}
