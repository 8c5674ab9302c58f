/*
 * Hosts a TabLayout tied to a ViewPager whose pages and titles come from fragmentList and
 * titleList through TabViewPagerAdapter. newInstance stores a section number in the arguments.
 * onCreateView inflates the layout once and calls initShishiFragment only when that number is 0.
 * It then builds the adapter, and initView attaches it to the pager and the tabs.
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
import com.welvano.Model.HomeData;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class TimeManageFragment extends BaseFragment {
    /**
     * 在实际项目中如果Fragment比较多，那么强烈建议将步骤1,2封装一个BaseFragment，子类Fragment只需继承BaseFragment。
     */
    View view;
    Unbinder unbinder;
    @BindView(R.id.tabss1)
    TabLayout tabss;
    @BindView(R.id.containers1)
    ViewPager container;
    // list集合存放Fragment
    List<Fragment> fragmentList = new ArrayList<>();
    // List集合存放Fragment标题
    List<String> titleList = new ArrayList<>();
    /**
     * Built with the child fragment manager, so the pages are nested fragments of this one.
     */
    TabViewPagerAdapter tabViewPagerAdapter;


    private String citycode = "";

    //我的项目
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();

    // 步骤1：定义一个接收数据的变量
    private static final String ARG_SECTION_NUMBERS = "section_numbers";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
    }

    /**
     * newInstance构造法，定义此方法用于fragment接收数据
     * 步骤2：用newInstance构造法，接收传过来的flag
     */
    public static TimeManageFragment newInstance(int sectionNumber) {
        // The fragment must be created through this factory, because onCreateView reads the
        // section number from getArguments() without a null check.
        TimeManageFragment fragment = new TimeManageFragment();
        Bundle args = new Bundle();
        // 步骤3：将接收到的flag用args、putInt保存起来
        args.putInt(ARG_SECTION_NUMBERS, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.tab_shishi_of_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            int position = getArguments().getInt(ARG_SECTION_NUMBERS);
            // Only section 0 runs initShishiFragment; for any other number the lists reach the
            // adapter as they are.
            if (position == 0) {
                initShishiFragment();
            }

            tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);

            // Must follow the adapter's creation, since initView hands tabViewPagerAdapter to the
            // pager.
            initView();

        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // The pager gets its adapter before setupWithViewPager, so the tabs are created from the
        // adapter's page titles.
        container.setAdapter(tabViewPagerAdapter);
        tabss.setupWithViewPager(container);
    }


    /**
     * 设置实时界面
     */
    private void initShishiFragment() {

    }

}
