/*
 * Builds an order screen as a tab strip over a ViewPager, and picks which group of child page
 * fragments to show from the section number passed to newInstance. On the first onCreateView call
 * the layout is inflated and its views are bound. One init method then fills titleList and
 * fragmentList together, an adapter is built over both lists, and initView links the pager and the
 * tabs. The inflated view is kept in a field, so later calls reuse it without filling the lists
 * again.
 */
package com.welvano.Order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class Order_OneFragment extends BaseFragment{

    /**
     * Bundle key under which newInstance stores the section number that onCreateView reads back to
     * pick a tab group.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    @BindView(R.id.tabs1)
    TabLayout tabs;
    @BindView(R.id.container1)
    ViewPager container;

    /**
     * Pages and their tab titles are appended in matching order by one init method, so index i of
     * each list belongs to the same tab.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();


    TabViewPagerAdapter tabViewPagerAdapter;
    Unbinder unbinder;
    /**
     * Cached root view; once it is set, onCreateView returns it as it is, so inflation, binding
     * and list filling happen only once per fragment instance.
     */
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the hosting activity in the baseContent field inherited from BaseFragment.
        baseContent = this.getActivity();
    }

    public Order_OneFragment() {
    }

    /**
     * Create instances through this factory: onCreateView calls getArguments().getInt, which
     * throws a NullPointerException if the fragment was made with the bare constructor and no
     * arguments were set. The handled values are 0 to 3.
     */
    public static Order_OneFragment newInstance(int sectionNumber) {
        Order_OneFragment fragment = new Order_OneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null){
            view = inflater.inflate(R.layout.tab_order_buy_of_fragment, container, false);
            // Binding must come before the init methods below, because they configure tabs.
            unbinder = ButterKnife.bind(this, view);

            // A number with no case, such as 4, leaves both lists empty, so the pager gets an
            // adapter with no pages.
            switch (getArguments().getInt(ARG_SECTION_NUMBER)){
                case 0:
                    initBuyOrderFragment();
                    break;
                case 1:
                    initSellOrderFragment();
                    // Runs after initSellOrderFragment, which sets no tab mode itself, so the sell
                    // group's tabs scroll.
                    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                    break;
                case 2:
                    initQiShouOrderFragment();
                    break;
                case 3:
                    initMyTuiKuanFragment();
                    break;
            }

            // Built after the switch so it receives the filled lists; initView needs this adapter
            // to be non-null.
            tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);

            initView();
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        container.setAdapter(tabViewPagerAdapter);
        // Called after setAdapter, so setupWithViewPager creates the tabs from the adapter's pages
        // and keeps tab selection and page swipes in sync.
        tabs.setupWithViewPager(container);
    }

    //初始化买入订单
    private void initBuyOrderFragment(){
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待配送");
        titleList.add("待消费");
        titleList.add("退款");
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Five iterations, one per title above; for example, i = 3 adds a SecondFargment created
        // with "1" and "7", while i = 4 adds a MyTuiKuanFargment instead of a SecondFargment.
        for (int i = 0; i < 5; i++){
            switch (i){
                case 0:
                    SecondFargment fragment0 = SecondFargment.newInstance("1", "1");
                    fragmentList.add(fragment0);
                    break;

                case 1:
                    SecondFargment fragment1 = SecondFargment.newInstance("1", "2");
                    fragmentList.add(fragment1);
                    break;
                case 2:
                    SecondFargment fragment2 = SecondFargment.newInstance("1", "3");
                    fragmentList.add(fragment2);
                    break;
                case 3:
                    SecondFargment fragment3 = SecondFargment.newInstance("1", "7");
                    fragmentList.add(fragment3);
                    break;
                case 4:
                    MyTuiKuanFargment fragment4 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(fragment4);
                    break;
            }
        }
    }

    //初始化卖出订单
    private void initSellOrderFragment(){
        titleList.add("全部");
        titleList.add("待发货/待处理");
        titleList.add("派送中");
        titleList.add("已完成");
        // Cases 0 to 3 each add one page, matching the four titles; the fifth iteration, i = 4,
        // matches no case and adds nothing.
        for (int i = 0; i < 5; i++){
            switch (i){
                case 0:
                    SecondFargment fragment0 = SecondFargment.newInstance("2", "1");
                    fragmentList.add(fragment0);
                    break;
                case 1:
                    SecondFargment fragment1 = SecondFargment.newInstance("2", "3");
                    fragmentList.add(fragment1);
                    break;
                case 2:
                    SecondFargment fragment3 = SecondFargment.newInstance("2", "4");
                    fragmentList.add(fragment3);
                    break;
                case 3:
                    SecondFargment fragment4 = SecondFargment.newInstance("2", "5");
                    fragmentList.add(fragment4);
                    break;

            }
        }
    }

    //初始化骑手订单
    private void initQiShouOrderFragment(){
        titleList.add("所有");
        titleList.add("待取货");
        titleList.add("派送中");
        titleList.add("已完成");
        // This group uses fixed tabs, so all four titles share the strip width instead of
        // scrolling.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        for (int i = 0; i < 4; i++){
            switch (i){
                case 0:
                    SecondFargment fragment0 = SecondFargment.newInstance("3", "1");
                    fragmentList.add(fragment0);
                    break;
                case 1:
                    SecondFargment fragment1 = SecondFargment.newInstance("3", "3");
                    fragmentList.add(fragment1);
                    break;
                case 2:
                    SecondFargment fragment2 = SecondFargment.newInstance("3", "4");
                    fragmentList.add(fragment2);
                    break;
                case 3:
                    SecondFargment fragment3 = SecondFargment.newInstance("3", "5");
                    fragmentList.add(fragment3);
                    break;

            }
        }
    }

    //初始化我的退款订单
    private void initMyTuiKuanFragment(){
        titleList.add("买家退款");
        titleList.add("卖家退款");
        // Two pages, both MyTuiKuanFargment, that differ only in the string "1" or "2" passed to
        // newInstance.
        for (int i = 0; i < 2; i++){
            switch (i){
                case 0:
                    MyTuiKuanFargment fragment0 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(fragment0);
                    break;
                case 1:
                    MyTuiKuanFargment fragment1 = MyTuiKuanFargment.newInstance("2");
                    fragmentList.add(fragment1);
                    break;
            }
        }
    }

}
