/*
 * Builds an order list screen as a tab strip over a ViewPager, picking its pages from the section
 * number in the fragment arguments. onCreateView inflates and binds once and runs one of six
 * builders to fill fragmentList and the title lists. It then copies plain titles into titleList2
 * and hands both lists to TabViewPager3Adapter, before initView joins the pager and tabs. The
 * fragment is registered with the default EventBus from onCreate until onDestroy, and an
 * OrderUpdateEvent moves the selection to the second tab. Section 4 also stores this fragment's
 * tab layout in the static JishiorderFargmentNew.tab3, state shared with those pages.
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
import com.welvano.Adapter.TabViewPager3Adapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.OrderStatus;
import com.welvano.Model.OrderUpdateEvent;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Order_One3Fragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView through Order_One3Fragment_ViewBinding; null
     * before binding and again after unbind.
     */
    @BindView(R.id.container3)
    ViewPager container3;
    @BindView(R.id.tabs3)
    TabLayout tabs3;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it sets tabs3 and container3 back to
     * null.
     */
    Unbinder unbinder;

    /**
     * Inflated layout, cached so that later onCreateView calls return it without rebuilding the
     * lists.
     */
    View view;
    TabViewPager3Adapter tabViewPagerAdapter;

    /**
     * Pages in tab order; page i pairs with entry i of titleList2.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Entries handed to the adapter; sections 0 and 4 add icon entries here directly, and the
     * other sections receive copies of titleList.
     */
    List<OrderStatus> titleList2 = new ArrayList<>();


    /**
     * section_number drives the switch in onCreateView; type and month are stored by the
     * three-argument factory.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ART_MONTH = "month";
    private static final String ARG_TYPE = "type";
    /**
     * Read only by initBuyOrderFragment2 as its loop bound; onCreateView sets it to 4.
     */
    private int for_counts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
        // Registers for OrderUpdateEvent delivery; paired with the unregister in onDestroy so the
        // bus drops its reference when the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Create the fragment through a factory, because onCreateView reads the section number from
     * the arguments and getArguments() is null when none were set.
     */
    public static Order_One3Fragment newInstance(int sectionNumber) {
        Order_One3Fragment fragment = new Order_One3Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the section number as the one-argument factory does, plus the type and month strings
     * under ARG_TYPE and ART_MONTH.
     */
    public static Order_One3Fragment newInstance(int sectionNumber, String type, String month) {
        Order_One3Fragment fragment = new Order_One3Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_TYPE, type);
        args.putString(ART_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds only on the first call; reusing the cached view keeps the lists from being filled
        // twice.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_order_list_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);

            // A missing key reads as 0, which selects initBuyOrderFragment.
            int position = getArguments().getInt(ARG_SECTION_NUMBER);
            //判断 fragment 内容

            for_counts = 4;
            // Any section outside 0 to 5 leaves all lists empty, so the adapter gets no pages.
            switch (position) {
                case 1:
                    initSellOrderFragment();
                    break;
                case 2: //骑手订单
                    initQiShouOrderFragment();
                    break;
                case 3: //退款订单
                    initMyTuiKuanFragment();
                    break;
                case 4:
                    for_counts = 4;
                    // Made visible only for section 4; other sections keep whatever visibility the
                    // layout sets.
                    tabs3.setVisibility(View.VISIBLE);
                    initBuyOrderFragment2();
                    break;

                case 5: //本地订单
                    // Section 5 adds one page and no titles, so titleList2 stays empty and
                    // initView customises no tab.
                    getLocalOrder();
                    break;
                case 0:
                    initBuyOrderFragment();
                    break;
            }

            // Sections 1 to 3 have only plain titles, which become title-only entries here;
            // sections 0 and 4 already filled titleList2, and section 5 has no titles.
            for (String title : titleList) {
                OrderStatus orderStatus = new OrderStatus();
                orderStatus.setTitle(title);
                titleList2.add(orderStatus);
            }

            // Uses the child fragment manager because the pages are nested inside this fragment.
            tabViewPagerAdapter = new TabViewPager3Adapter(getChildFragmentManager(), fragmentList, titleList2, getActivity());

            initView();
        }
        return view;
    }


    @Override
    public void initView() {
        super.initView();
        container3.setAdapter(tabViewPagerAdapter);
        // The adapter is set first because setupWithViewPager creates the tabs from the adapter's
        // pages.
        tabs3.setupWithViewPager(container3);
        // titleList2 is never null, so the count is always its size; sections that fill
        // titleList have it copied into titleList2, so their tabs get custom views too.
        int countt = (titleList2 != null) ? titleList2.size() : titleList.size();
        for (int i = 0; i < countt; i++) {
            // Relies on there being at least countt tabs. For example, section 3 has two entries
            // and two pages, so tabs 0 and 1 get custom views.
            tabs3.getTabAt(i).setCustomView(tabViewPagerAdapter.getTabView(i, tabs3));
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so tabs3 can be touched here.
     * getTabAt(1) returns null when there are fewer than two tabs, so this expects a section with
     * at least two pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderUpdateEvent updateEvent) {
        if (updateEvent != null) {
            tabs3.getTabAt(1).select();
        }
    }


    /**
     * Section 0: five icon entries with scrollable, centred tabs, then five pages matched to them
     * by index.
     */
    private void initBuyOrderFragment() {
        for (int i = 0; i < 5; i++) {
            OrderStatus orderStatus = new OrderStatus();
            switch (i) {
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
            // Added in order, so index i here names page i below; titleList2 must start empty for
            // the get(i) lookups to line up.
            titleList2.add(orderStatus);
        }

        tabs3.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs3.setTabGravity(TabLayout.GRAVITY_CENTER);

        // One page is built for each of the five status entries.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    SecondFargmentNew sfn0 = SecondFargmentNew.newInstance("1", "220", titleList2.get(i).getTitle());
                    fragmentList.add(sfn0);
                    break;
                case 1:
                    SecondFargmentNew sfn1 = SecondFargmentNew.newInstance("1", "200", titleList2.get(i).getTitle());
                    fragmentList.add(sfn1);
                    break;
                case 2:
                    SecondFargmentNew sfn2 = SecondFargmentNew.newInstance("1", "210", titleList2.get(i).getTitle());
                    fragmentList.add(sfn2);
                    break;
                case 3:
                    // Index 3 is a MyTuiKuanFargment, which takes no title.
                    MyTuiKuanFargment orderFargment3 = MyTuiKuanFargment.newInstance("1");
                    fragmentList.add(orderFargment3);
                    break;
                case 4:
                    SecondFargmentNew sfn4 = SecondFargmentNew.newInstance("1", "5", titleList2.get(i).getTitle());
                    fragmentList.add(sfn4);
                    break;
            }
        }
    }


    /**
     * Section 1: four plain titles and SecondFargment pages with first argument "2"; no tab mode
     * is set.
     */
    private void initSellOrderFragment() {
        titleList.add("全部");
        titleList.add("待发货/待处理");
        titleList.add("派送中");
        titleList.add("已完成");
        // Only indexes 0 to 3 have cases, so four pages are added for the four titles.
        for (int i = 0; i < 5; i++) {
            switch (i) {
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
     * Section 2: four titles, fixed centred tabs, and pages with first argument "3".
     */
    private void initQiShouOrderFragment() {
        titleList.add("所有");
        titleList.add("待取货");
        titleList.add("派送中");
        titleList.add("已完成");

        tabs3.setTabMode(TabLayout.MODE_FIXED);
        tabs3.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Bounded by the title count, so one page is added per title.
        for (int i = 0; i < titleList.size(); i++) {
            switch (i) {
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
     * Section 3: two titles and two MyTuiKuanFargment pages, given "1" and "2".
     */
    private void initMyTuiKuanFragment() {
        titleList.add("买家退款");
        titleList.add("卖家退款");

        for (int i = 0; i < 2; i++) {
            switch (i) {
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
     * Section 4: for_counts (4) icon entries in fixed, full-width tabs, then one
     * JishiorderFargmentNew page for each, all with first argument "3" and their entry's title.
     */
    private void initBuyOrderFragment2() {
        for (int i = 0; i < for_counts; i++) {
            OrderStatus orderStatus = new OrderStatus();
            switch (i) {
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

        tabs3.setTabMode(TabLayout.MODE_FIXED);
        tabs3.setTabGravity(TabLayout.GRAVITY_FILL);

        // Set before the pages are created; each section-4 instance overwrites this static value
        // with its own tab layout.
        JishiorderFargmentNew.tab3 = tabs3;
        for (int i = 0; i < for_counts; i++) {
            switch (i) {
                case 0:
                    JishiorderFargmentNew jfn0 = JishiorderFargmentNew.newInstance("3", "220", titleList2.get(i).getTitle());
                    fragmentList.add(jfn0);
                    break;
                case 1:
                    JishiorderFargmentNew jfn1 = JishiorderFargmentNew.newInstance("3", "200", titleList2.get(i).getTitle());
                    fragmentList.add(jfn1);
                    break;
                case 2:
                    JishiorderFargmentNew jfn2 = JishiorderFargmentNew.newInstance("3", "270", titleList2.get(i).getTitle());
                    fragmentList.add(jfn2);
                    break;
                case 3:
                    JishiorderFargmentNew jfn4 = JishiorderFargmentNew.newInstance("3", "260", titleList2.get(i).getTitle());
                    fragmentList.add(jfn4);
                    break;
            }
        }
    }


    /**
     * Section 5: a single SecondFargment page with arguments "3" and "5" and no tab titles.
     */
    private void getLocalOrder() {
        SecondFargment sfn4 = SecondFargment.newInstance("3", "5");
        fragmentList.add(sfn4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no further OrderUpdateEvent reaches this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
