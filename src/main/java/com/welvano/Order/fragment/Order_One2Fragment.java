/*
 * Builds an order screen as a tab strip over a ViewPager, picking its pages from the section
 * number stored in the fragment arguments. onCreateView inflates and binds the layout once, then
 * runs one of five builders. Each builder fills fragmentList with page fragments and fills either
 * titleList (plain titles) or titleList2 (titles with icons). Any plain titles are then copied
 * into titleList2, and that list goes with the pages to TabViewPager2Adapter. initView connects
 * the adapter to the pager and tab layout and swaps in custom tab views. The builders must run
 * before the adapter is created, because it is built from their lists.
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
import com.welvano.Adapter.TabViewPager2Adapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.OrderStatus;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment, whose baseContent field and initView hook are used here.
 */
public class Order_One2Fragment extends BaseFragment {

    /**
     * Argument key under which the factories store the section number that onCreateView switches
     * on.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Assigned by ButterKnife.bind in onCreateView through Order_One2Fragment_ViewBinding; null
     * before binding and again after unbind.
     */
    @BindView(R.id.container1)
    ViewPager container;
    @BindView(R.id.tabs1)
    TabLayout tabs;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it sets tabs and container back to
     * null.
     */
    Unbinder unbinder;

    /**
     * Inflated layout, kept so that a later onCreateView call returns it instead of rebuilding the
     * pages and lists.
     */
    View view;
    TabViewPager2Adapter tabViewPagerAdapter;

    /**
     * Page fragments in tab order; index i here pairs with index i of titleList2.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles without icons; sections 0 and 4 leave it empty and write to titleList2 directly.
     */
    List<String> titleList = new ArrayList<>();
    /**
     * Tab entries handed to the adapter, each with a title and, for sections 0 and 4, an icon
     * resource id.
     */
    List<OrderStatus> titleList2 = new ArrayList<>();


    /**
     * Number of tabs that initView gives a custom view; the loop also stops at the tab count the
     * adapter reports, so a larger value is harmless.
     */
    private int for_counts = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the host activity in the inherited baseContent field; onCreate runs after the
        // fragment is attached, so getActivity() is already set.
        baseContent = getActivity();

    }

    /**
     * Create the fragment through a factory like this one, because onCreateView reads the section
     * number from the arguments and getArguments() is null when none were set.
     */
    public static Order_One2Fragment newInstance(int sectionNumber) {
        Order_One2Fragment fragment = new Order_One2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public static Order_One2Fragment newInstance(int sectionNumber, int iscelaer) {
        Order_One2Fragment fragment = new Order_One2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Everything is built only on the first call; a later call reuses the cached view, so the
        // lists are not filled twice and the index lookups into titleList2 stay aligned.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_order_buy_of_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);

            // A missing key reads as 0, which selects the buyer-order builder.
            int position = getArguments().getInt(ARG_SECTION_NUMBER);
            //判断 fragment 内容

            for_counts = 5;
            // Sections 1 to 3 fill titleList, which is copied into titleList2 below for the
            // adapter; any section other than 0 to 4 leaves both lists empty.
            switch (position) {
                case 0://买家订单
                    initBuyOrderFragment();
                    break;
                case 1: //卖家订单
                    initSellOrderFragment();
                    // initSellOrderFragment sets no tab mode of its own, so section 1's mode is
                    // chosen here, letting its four titles scroll when they do not fit.
                    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                    break;
                case 2: //骑手订单
                    initQiShouOrderFragment();
                    break;
                case 3: //退款订单
                    initMyTuiKuanFragment();
                    break;
                case 4:
                    // Must be set before initBuyOrderFragment2, whose loops run up to for_counts;
                    // with 4 they build entries 0 to 3 and four pages.
                    for_counts = 4;
                    initBuyOrderFragment2();
                    break;
            }

            // For sections 0 and 4 titleList is empty, so nothing is added and the icon entries
            // already in titleList2 stay as they are.
            for (String title : titleList) {
                OrderStatus orderStatus = new OrderStatus();
                orderStatus.setTitle(title);
                titleList2.add(orderStatus);
            }

            // Uses the child fragment manager because the pages are nested inside this fragment.
            tabViewPagerAdapter = new TabViewPager2Adapter(getChildFragmentManager(), fragmentList, titleList2, getActivity());

            initView();
        }
        return view;
    }


    @Override
    public void initView() {
        super.initView();
        // The adapter must be set before setupWithViewPager, which creates the tabs from the
        // adapter's pages and titles.
        container.setAdapter(tabViewPagerAdapter);
        tabs.setupWithViewPager(container);
        for (int i = 0; i < for_counts && i < tabs.getTabCount(); i++) {
            // getTabAt(i) is non-null because i stays below getTabCount(); the adapter's
            // getTabView builds the view for entry i.
            tabs.getTabAt(i).setCustomView(tabViewPagerAdapter.getTabView(i, tabs));
        }
    }


    /**
     * Section 0, buyer orders: five icon entries, fixed tabs that fill the width, and five pages.
     */
    private void initBuyOrderFragment() {
        for (int i = 0; i < 5; i++) {
            OrderStatus orderStatus = new OrderStatus();
            switch (i){
                case 0:
                    orderStatus.setImgId(R.drawable.rbo_daifukuan);
                    orderStatus.setTitle("待派单");
                    break;
                case 1:
                    orderStatus.setImgId(R.drawable.rbo_jinxingzhong);
                    orderStatus.setTitle("进行中");
                    break;
                case 2:
                    orderStatus.setImgId(R.drawable.rbo_daipingjia);
                    orderStatus.setTitle("待评价");
                    break;
                case 3:
                    orderStatus.setImgId(R.drawable.rbo_quxiaoandshouhou);
                    orderStatus.setTitle("取消/售后");
                    break;
                case 4:
                    orderStatus.setImgId(R.drawable.rbo_yiwancheng);
                    orderStatus.setTitle("已完成");
                    break;
            }
            // Appended in index order, so entry i matches page i built below.
            titleList2.add(orderStatus);
        }

        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // This pass reads titleList2 by index, so it depends on the loop above having run on an
        // empty titleList2. Each page gets its entry's title, and the middle argument is a code
        // passed unchanged to SecondFargmentNew.
        for (int i = 0; i < 5; i++) {
            switch (i){
                case 0:
                    SecondFargmentNew sfn0 = SecondFargmentNew.newInstance("1", "220",titleList2.get(i).getTitle());
                    fragmentList.add(sfn0);
                    break;
                case 1:
                    SecondFargmentNew sfn1 = SecondFargmentNew.newInstance("1", "200",titleList2.get(i).getTitle());
                    fragmentList.add(sfn1);
                    break;
                case 2:
                    SecondFargmentNew sfn2 = SecondFargmentNew.newInstance("1", "210",titleList2.get(i).getTitle());
                    fragmentList.add(sfn2);
                    break;
                case 3:
                    // Index 3 is a MyTuiKuanFargment instead of a SecondFargmentNew, and it takes
                    // no title.
                    MyTuiKuanFargment orderFargment3 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(orderFargment3);
                    break;
                case 4:
                    SecondFargmentNew sfn4 = SecondFargmentNew.newInstance("1", "5",titleList2.get(i).getTitle());
                    fragmentList.add(sfn4);
                    break;
            }
        }
    }

    /**
     * Section 1, seller orders: four plain titles and four SecondFargment pages whose first
     * argument is "2".
     */
    private void initSellOrderFragment() {
        titleList.add("全部");
        titleList.add("待发货/待处理");
        titleList.add("派送中");
        titleList.add("已完成");

        // i runs from 0 to 4, but only indexes 0 to 3 have a case, so exactly four pages are
        // added, one for each title.
        for (int i = 0; i < 5; i++) {
            switch (i){
                case 0:
                    SecondFargment sfn0 = SecondFargment.newInstance("2", "1");
                    fragmentList.add(sfn0);
                    break;
                case 1:
                    SecondFargment sfn1 = SecondFargment.newInstance("2", "3");
                    fragmentList.add(sfn1);
                    break;
                case 2:
                    SecondFargment sfn2 = SecondFargment.newInstance("2", "4");
                    fragmentList.add(sfn2);
                    break;
                case 3:
                    SecondFargment sfn4 = SecondFargment.newInstance("2", "5");
                    fragmentList.add(sfn4);
                    break;
            }
        }
    }


    /**
     * Section 2, rider orders: four titles, fixed centred tabs, and pages whose first argument is
     * "3".
     */
    private void initQiShouOrderFragment() {
        titleList.add("所有");
        titleList.add("待取货");
        titleList.add("派送中");
        titleList.add("已完成");

        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Bounded by titleList.size(), so the page count follows the four titles added above.
        for (int i = 0; i < titleList.size(); i++) {
            switch (i){
                case 0:
                    SecondFargment sfn0 = SecondFargment.newInstance("3", "1");
                    fragmentList.add(sfn0);
                    break;
                case 1:
                    SecondFargment sfn1 = SecondFargment.newInstance("3", "3");
                    fragmentList.add(sfn1);
                    break;
                case 2:
                    SecondFargment sfn2 = SecondFargment.newInstance("3", "4");
                    fragmentList.add(sfn2);
                    break;
                case 3:
                    SecondFargment sfn4 = SecondFargment.newInstance("3", "5");
                    fragmentList.add(sfn4);
                    break;
            }
        }
    }


    /**
     * Section 3, refund orders: two titles and two MyTuiKuanFargment pages, given "1" and "2".
     */
    private void initMyTuiKuanFragment() {
        titleList.add("买家退款");
        titleList.add("卖家退款");

        for (int i = 0; i < 2; i++) {
            switch (i){
                case 0:
                    MyTuiKuanFargment tksfn0 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(tksfn0);
                    break;
                case 1:
                    MyTuiKuanFargment tksfn2 = MyTuiKuanFargment.newInstance("2");
                    fragmentList.add(tksfn2);
                    break;
            }
        }
    }


    /**
     * Section 4: builds for_counts icon entries and pages, relying on onCreateView having set
     * for_counts to 4 first; the switches cover indexes 0 to 3.
     */
    private void initBuyOrderFragment2() {
        for (int i = 0; i < for_counts; i++) {
            OrderStatus orderStatus = new OrderStatus();
            switch (i){
                case 0:
                    orderStatus.setImgId(R.drawable.rbo_daifukuan);
                    orderStatus.setTitle("待接单");
                    break;
                case 1:
                    orderStatus.setImgId(R.drawable.rbo_jinxingzhong);
                    orderStatus.setTitle("进行中");
                    break;
                case 2:
                    orderStatus.setImgId(R.drawable.rbo_quxiaoandshouhou);
                    orderStatus.setTitle("取消/售后");
                    break;
                case 3:
                    orderStatus.setImgId(R.drawable.rbo_yiwancheng);
                    orderStatus.setTitle("已完成");
                    break;
            }
            titleList2.add(orderStatus);
        }

        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Index 2 is a MyTuiKuanFargment; the other pages pass their entry's title along with
        // their code.
        for (int i = 0; i < for_counts; i++) {
            switch (i){
                case 0:
                    SecondFargmentNew sfn0 = SecondFargmentNew.newInstance("1", "1",titleList2.get(i).getTitle());
                    fragmentList.add(sfn0);
                    break;
                case 1:
                    SecondFargmentNew sfn1 = SecondFargmentNew.newInstance("1", "2",titleList2.get(i).getTitle());
                    fragmentList.add(sfn1);
                    break;
                case 2:
                    MyTuiKuanFargment orderFargment3 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(orderFargment3);
                    break;
                case 3:
                    SecondFargmentNew sfn4 = SecondFargmentNew.newInstance("1", "7",titleList2.get(i).getTitle());
                    fragmentList.add(sfn4);
                    break;
            }
        }
    }
}
