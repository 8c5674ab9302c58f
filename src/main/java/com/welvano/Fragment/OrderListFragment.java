/*
 * Shows an order list for a chosen month: a month label over a one-page pager holding an
 * Order_DailiFragment built from the type argument and the current month. newInstance stores the
 * month and type in the fragment's arguments. onCreateView inflates and fills the view once,
 * caches it, and rebinds it on later calls. Tapping the month label opens a month-only picker.
 * Picking a month updates the label and nowmonth and posts a DailiTime event on the default
 * EventBus.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Order.fragment.Order_DailiFragment;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.TimeUtil;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.custompicker.bean.DailiTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tabs3)
    TabLayout tabs3;
    @BindView(R.id.container3)
    ViewPager container3;
    @BindView(R.id.tv_order_month)
    TextView tvOrderMonth;
    /**
     * Month number used for the label and the child page; after a pick it holds the parsed month,
     * so a pick of "03" stores 3.
     */
    private int nowmonth;
    /**
     * initView looks up the type with a literal equal to ARG_PARAM2, so the key and that literal
     * must stay identical.
     */
    private static final String ARG_PARAM1 = "月份";
    private static final String ARG_PARAM2 = "类型";
    private String mMonth = "";
    private String mMonthFormat = "";
    TimePickerView pvTime1;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter3;
    private String month = "";
    private String type = "";
    public static int mType=0;
    private View view;

    public OrderListFragment() {
    }

    public static OrderListFragment newInstance(String month, String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, month);
        args.putString(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view=inflater.inflate(R.layout.activity_order_list_fragment, null);
            unbinder = ButterKnife.bind(this, view);
            baseContent=getActivity();
            // The first label has no zero padding: a current month of 3 gives 3 followed by the
            // month suffix.
            nowmonth= TimerUtil.getMonth();
            mMonthFormat=nowmonth+"月";
            tvOrderMonth.setText(mMonthFormat);
            initView();
        } else {
            // The fields were cleared by the last onDestroyView, so the cached view must be bound
            // again before it is returned.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @OnClick({R.id.tv_order_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_month:
                setDate();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Requires arguments on the fragment, as newInstance provides; the type is read from them
        // under the ARG_PARAM2 key.
        type = getArguments().getString("类型");
        // The child page gets the type and nowmonth as a string; it is built once, so later month
        // picks change nowmonth but not this already created page.
        Order_DailiFragment order_dailifragment = Order_DailiFragment.newInstance(5,type,String.valueOf(nowmonth));
        fragmentList.add(order_dailifragment);
        // The single tab has an empty title.
        titleList.add("");
        tabViewPagerAdapter3 = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        container3.setAdapter(tabViewPagerAdapter3);
        tabs3.setupWithViewPager(container3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setDate() {
        //时间选择器
        Date date = new Date();
        //        选择时间
        Calendar selectedDate = Calendar.getInstance();
//        开始时间
        Calendar startDate = Calendar.getInstance();
//        结束时间
        Calendar endDate = Calendar.getInstance();
        // The picker range starts in January of the current year at today's day, hour and minute
        // and ends ten years later at the same point; Calendar months count from 0. With today
        // being day 15 at 10:30 in year Y, for example, the range runs from January 15 of Y to
        // January 15 of Y+10, both at 10:30.
        int year = CommonUtil.transferDataToYear(date);
        int day = CommonUtil.transferDataToDay(date);
        int hour = CommonUtil.transferDataToHour(date);
        int min = CommonUtil.transferDataToMinute(date);
        startDate.set(year, 0, day, hour, min);
        endDate.set(year + 10, 0, day, hour, min);
        // The picker opens on the present moment.
        selectedDate.setTime(date);
        // Only the second flag passed to setType is true, so the picker shows just the month
        // column.
        TimePickerBuilder pvTime = new TimePickerBuilder(baseContent, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // MM gives a zero-padded month, so picking March sets the label to 03 plus the
                // suffix and nowmonth to 3 through parseInt.
                mMonth = TimeUtil.getDateTimeString(date, "MM");
                mMonthFormat=mMonth+"月";
                tvOrderMonth.setText(mMonthFormat);
                nowmonth = Integer.parseInt(mMonth);
                DailiTime dailiTime = new DailiTime();
                // The posted DailiTime is created with no month set, so the event itself is the
                // signal of the change.
                EventBus.getDefault().post(dailiTime);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{false, true, false, false, false, false});
        pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        // The built picker is kept in pvTime1 and shown at once; each tap on the label builds a
        // new one.
        pvTime1 = pvTime.build();
        pvTime1.show();
    }


}
