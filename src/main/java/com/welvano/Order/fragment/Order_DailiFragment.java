/*
 * Hosts a tabbed order screen whose pages and tabs depend on the section number given to
 * newInstance. onCreateView builds everything once. It reads the section, type and month
 * arguments, then one init method fills fragmentList with pages. That method also fills either
 * titleList2 with icon-and-title statuses or titleList with plain titles. Plain titles are copied
 * into titleList2, and the adapter is then made; initView joins it to the ViewPager and TabLayout
 * and sets one custom view per entry in titleList2. Sections 0 to 5 are handled; any other number
 * leaves both lists empty.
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
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class Order_DailiFragment extends BaseFragment {
    @BindView(R.id.tabs3)
    TabLayout tabs3;
    @BindView(R.id.container3)
    ViewPager container3;
    Unbinder unbinder;
    View view;
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_TYPE = "type";
    private static final String ART_MONTH = "month";
    TabViewPager3Adapter tabViewPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    List<OrderStatus> titleList2 = new ArrayList<>();
    /**
     * Only initBuyOrderFragment2 reads this count.
     */
    private int for_counts;
    /**
     * These defaults are overwritten in onCreateView. The one-argument newInstance stores neither
     * key, so Bundle.getString then yields null for both.
     */
    private String type = "0";
    private String month = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
    }


    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Order_DailiFragment newInstance(int sectionNumber) {
        Order_DailiFragment fragment = new Order_DailiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type and month are only used by section 5, where getLocalOrder passes them to DailiFargment
     * with month first.
     */
    public static Order_DailiFragment newInstance(int sectionNumber, String type, String month) {
        Order_DailiFragment fragment = new Order_DailiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_TYPE, type);
        args.putString(ART_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and lists are built only on the first call; later calls return the cached
        // view without rebuilding.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_order_list_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            // getArguments() must be non-null here, so the fragment has to be created through a
            // newInstance method.
            int i = getArguments().getInt(ARG_SECTION_NUMBER, 0);
            type = getArguments().getString(ARG_TYPE);
            month = getArguments().getString(ART_MONTH);
            for_counts = 4;
            // Example: section 3 adds two titles and two refund pages, giving two tabs. Section 5
            // adds one page and no titles, so the copy loop below and the tab loop in initView
            // both do nothing.
            switch (i) {
                case 0:
                    initBuyOrderFragment();
                    break;
                case 1:
                    initSellOrderFragment();
                    break;
                case 2:
                    initQiShouOrderFragment();
                    break;
                case 3:
                    initMyTuiKuanFragment();
                    break;
                case 4:
                    for_counts = 4;
                    // This is the only section that changes the visibility of tabs3 in code.
                    tabs3.setVisibility(View.VISIBLE);
                    initBuyOrderFragment2();
                    break;
                case 5:
                    getLocalOrder();
                    break;
            }
            // Sections that fill only titleList have it copied into titleList2, which the adapter
            // is given.
            for (String title : titleList) {
                OrderStatus orderStatus = new OrderStatus();
                orderStatus.setTitle(title);
                titleList2.add(orderStatus);
            }

            // The adapter is created after the switch, so it sees the finished lists.
            tabViewPagerAdapter = new TabViewPager3Adapter(getChildFragmentManager(), fragmentList, titleList2, getActivity());
            initView();
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        container3.setAdapter(tabViewPagerAdapter);
        // setupWithViewPager creates one tab per page, so the indexes used with getTabAt below
        // must stay under the page count.
        tabs3.setupWithViewPager(container3);

        int j = 0;
        // titleList2 is assigned at construction and never reassigned here, so j takes its size.
        if (titleList2 != null) {
            j = titleList2.size();
        } else {
            j = titleList.size();
        }
        // Custom tab views are made for the entries in titleList2, which also holds the titles of
        // sections that fill titleList.
        for (int i = 0; i < j; i++) {
            tabs3.getTabAt(i).setCustomView(tabViewPagerAdapter.getTabView(i, tabs3));
        }
    }


    /**
     * Section 0 gets five statuses and five pages. The page at index 3 is a refund page.
     */
    private void initBuyOrderFragment() {

        // Five statuses are made, one for each page the fragment loop below adds, so titleList2
        // has one entry per tab.
        for (int i = 0; i < 5; i++) {
            OrderStatus orderStatus = new OrderStatus();
            if (i == 0) {
                orderStatus.setImgId(R.drawable.rbo_daifukuan);
                orderStatus.setTitle("待派单");
            } else if (i == 1) {
                orderStatus.setImgId(R.drawable.rbo_jinxingzhong);
                orderStatus.setTitle("进行中");
            } else if (i == 2) {
                orderStatus.setImgId(R.drawable.rbo_daipingjia);
                orderStatus.setTitle("待评价");
            } else if (i == 3) {
                orderStatus.setImgId(R.drawable.rbo_quxiaoandshouhou);
                orderStatus.setTitle("取消/售后");
            } else if (i == 4) {
                orderStatus.setImgId(R.drawable.rbo_yiwancheng);
                orderStatus.setTitle("已完成");
            }
            titleList2.add(orderStatus);
        }

        // Scrollable mode with center gravity lets the five tabs scroll when they do not fit the
        // width.
        tabs3.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs3.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Page i takes the title of status i, so the statuses must exist before this loop runs.
        // Each SecondFargmentNew page gets a different status code.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "220", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "200", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 2) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "210", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 3) {//退款
                // This refund page receives only "1" and no title.
                MyTuiKuanFargment secondFragment = MyTuiKuanFargment.newInstance("1");
                fragmentList.add(secondFragment);
            } else if (i == 4) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "5", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            }
        }
    }

    /**
     * Section 1 adds four plain titles and sets no tab mode or gravity. The loop runs five times,
     * but only indexes 0 to 3 add a page, so there are four pages for four titles.
     */
    private void initSellOrderFragment() {
        titleList.add("全部");
        titleList.add("待发货/待处理");
        titleList.add("派送中");
        titleList.add("已完成");

        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                // Every page in this section gets "2" as its first argument; the second argument
                // differs per page.
                SecondFargment secondFragment = SecondFargment.newInstance("2", "1");
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                SecondFargment secondFragment = SecondFargment.newInstance("2", "3");
                fragmentList.add(secondFragment);
            } else if (i == 2) {
                SecondFargment secondFragment = SecondFargment.newInstance("2", "4");
                fragmentList.add(secondFragment);
            } else if (i == 3) {
                SecondFargment secondFragment = SecondFargment.newInstance("2", "5");
                fragmentList.add(secondFragment);
            }

        }
    }

    /**
     * Section 2 uses titleList.size() as the loop bound, so the page count follows the four titles
     * added above.
     */
    private void initQiShouOrderFragment() {
        titleList.add("所有");
        titleList.add("待取货");
        titleList.add("派送中");
        titleList.add("已完成");
        tabs3.setTabMode(TabLayout.MODE_FIXED);
        tabs3.setTabGravity(TabLayout.GRAVITY_CENTER);
        for (int i = 0; i < titleList.size(); i++) {
            if (i == 0) {
                SecondFargment secondFragment = SecondFargment.newInstance("3", "1");
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                SecondFargment secondFragment = SecondFargment.newInstance("3", "3");
                fragmentList.add(secondFragment);
            } else if (i == 2) {
                SecondFargment secondFragment = SecondFargment.newInstance("3", "4");
                fragmentList.add(secondFragment);
            } else if (i == 3) {
                SecondFargment secondFragment = SecondFargment.newInstance("3", "5");
                fragmentList.add(secondFragment);
            }

        }
    }

    /**
     * Section 3 adds two titles and two refund pages, so tab i shows refund page i.
     */
    private void initMyTuiKuanFragment() {
        titleList.add("买家退款");
        titleList.add("卖家退款");
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                MyTuiKuanFargment secondFragment = MyTuiKuanFargment.newInstance("1");//1代表买家, 2代表卖家
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                MyTuiKuanFargment secondFragment = MyTuiKuanFargment.newInstance("2");//1代表买家, 2代表卖家
                fragmentList.add(secondFragment);
            }
        }
    }

    /**
     * Section 4 runs both loops up to for_counts (4), so titleList2 and fragmentList each get four
     * entries.
     */
    private void initBuyOrderFragment2() {

        for (int i = 0; i < for_counts; i++) {
            OrderStatus orderStatus = new OrderStatus();
            if (i == 0) {
                orderStatus.setImgId(R.drawable.rbo_daifukuan);
                orderStatus.setTitle("待接单");
            } else if (i == 1) {
                orderStatus.setImgId(R.drawable.rbo_jinxingzhong);
                orderStatus.setTitle("进行中");
            } else if (i == 2) {
                orderStatus.setImgId(R.drawable.rbo_quxiaoandshouhou);
                orderStatus.setTitle("取消/售后");
            } else if (i == 3) {
                orderStatus.setImgId(R.drawable.rbo_yiwancheng);
                orderStatus.setTitle("已完成");
            }
            titleList2.add(orderStatus);
        }

        tabs3.setTabMode(TabLayout.MODE_FIXED);
        tabs3.setTabGravity(TabLayout.GRAVITY_FILL);

        for (int i = 0; i < for_counts; i++) {
            if (i == 0) {
                // JishiorderFargmentNew pages get "3", a status code and the title of their tab.
                JishiorderFargmentNew secondFragment = JishiorderFargmentNew.newInstance("3", "220", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                JishiorderFargmentNew secondFragment = JishiorderFargmentNew.newInstance("3", "200", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 2) {
                //退款
                MyTuiKuanFargment secondFragment = MyTuiKuanFargment.newInstance("3");
                // The refund page at index 2 receives "3" and no title.
                fragmentList.add(secondFragment);
            } else if (i == 3) {
                JishiorderFargmentNew secondFragment = JishiorderFargmentNew.newInstance("3", "5", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            }
        }
    }

    /**
     * Section 5 has a single page and no titles, so no tab gets a custom view.
     */
    private void getLocalOrder() {

        DailiFargment secondFragment = DailiFargment.newInstance(month, type);
        fragmentList.add(secondFragment);
    }

}
