/*
 * Builds an order-list screen of four fixed tabs, each backed by a SecondFargmentNew page.
 * onCreateView inflates and binds the layout once and sets the header text. initBuyOrderFragment
 * then fills titleList2 with an icon and title per tab and fills fragmentList with one page per
 * status code. Only after both lists are full is the adapter made, and initView then attaches it
 * to the ViewPager and the TabLayout. The view and lists are kept in fields, so later onCreateView
 * calls return the first view unchanged.
 */
package com.welvano.Order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPager2Adapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.OrderStatus;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class OrderForuserFragment extends BaseFragment {
    @BindView(R.id.container1)
    ViewPager container;
    @BindView(R.id.tabs1)
    TabLayout tabs;
    Unbinder unbinder;
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    TabViewPager2Adapter tabViewPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    List<OrderStatus> titleList2 = new ArrayList<>();

    /**
     * Page count used by both loops. onCreateView sets it to 4 before any loop runs. Any index
     * past 3 would add a status with no title and no page, and initView would then ask for a tab
     * that does not exist.
     */
    private int for_counts = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the host activity in the BaseFragment field baseContent, which is set here so it
        // is ready before onCreateView runs.
        baseContent = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static OrderForuserFragment newInstance(int sectionNumber) {
        OrderForuserFragment fragment = new OrderForuserFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public static OrderForuserFragment newInstance(int sectionNumber, int state) {
        OrderForuserFragment Fragment = new OrderForuserFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        Fragment.setArguments(args);
        return Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This flag is cleared on every call, including calls that return the cached view.
        Constans.gotoOrder = false;
        // The layout and lists are built only on the first call, so later calls do not add
        // statuses or pages a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_order_for_user_fragment, container, false);
            // Binding must come before initBuyOrderFragment, which sets the mode and gravity of
            // the bound tabs.
            unbinder = ButterKnife.bind(this, view);
            for_counts = 4;
            tvTitle.setText("订单列表");
            initBuyOrderFragment();
            // The adapter receives titleList2, not titleList, which stays empty here. It is
            // created only after both lists are filled.
            tabViewPagerAdapter = new TabViewPager2Adapter(getChildFragmentManager(), fragmentList, titleList2, getActivity());
            initView();
        }

        return view;
    }


    @Override
    public void initView() {
        super.initView();
        container.setAdapter(tabViewPagerAdapter);
        // setupWithViewPager makes one tab per adapter page, so custom views can only be set after
        // this call.
        tabs.setupWithViewPager(container);
        for (int i = 0; i < for_counts; i++) {
            // getTabAt(i) returns a tab only for i below the page count, which is four here and
            // matches for_counts.
            tabs.getTabAt(i).setCustomView(tabViewPagerAdapter.getTabView(i, tabs));
            // When Constans.ispay is set, the first tab is selected and the flag is reset, so this
            // happens once per payment.
            if (Constans.ispay && i == 0) {
                Constans.ispay = false;
                tabs.getTabAt(i).select();
            }
        }
    }


    private void initBuyOrderFragment() {

        // Index i picks the icon and title for tab i, so the order of these branches fixes the tab
        // order.
        for (int i = 0; i < for_counts; i++) {
            OrderStatus orderStatus = new OrderStatus();
            if (i == 0) {
                orderStatus.setImgId(R.drawable.rbo_jinxingzhong);
                orderStatus.setTitle("进行中");
            } else if (i == 1) {
                orderStatus.setImgId(R.drawable.rbo_daipingjia);
                orderStatus.setTitle("待评价");
            } else if (i == 2) {
                orderStatus.setImgId(R.drawable.rbo_quxiaoandshouhou);
                orderStatus.setTitle("取消/售后");
            } else if (i == 3) {
                orderStatus.setImgId(R.drawable.rbo_yiwancheng);
                orderStatus.setTitle("已完成");
            }
            titleList2.add(orderStatus);
        }

        // Fixed mode with fill gravity spreads the four tabs across the full width.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each page gets "1", a status code and the title of status i from titleList2, so this
        // loop must run after the one above.
        for (int i = 0; i < for_counts; i++) {
            if (i == 0) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "230", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 1) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "240", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 2) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "270", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            } else if (i == 3) {
                SecondFargmentNew secondFragment = SecondFargmentNew.newInstance("1", "250", titleList2.get(i).getTitle());
                fragmentList.add(secondFragment);
            }
        }

    }

}
