/*
 * Lets the user pick one half-hour slot from three days of the schedule for jishiid and returns
 * the choice through static fields in Constans. getJishiTime loads the schedule with Retrofit and
 * RxJava. Its onNext stores the result in the static timeDataSelList and calls initData, which
 * builds one group per day with getTimeListForAdapter and shows them in a RecyclerView through
 * TimeSelAdapter. Pressing back or confirm reads the adapter's selection, writes the date, time
 * and combined string into Constans, and finishes with RESULT_OK.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Adapter.TimeSelAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Fragment.TimeFargment;
import com.welvano.Model.UserTiemM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.TimerUtil;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimeSelActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    View view;


    private TimeFargment fragment, fargment1, fargment2;


    private List<Fragment> fragmentListnew = new ArrayList<Fragment>();
    private Request<String> mRequest;
    int pageNo = 1;

    private TimeSelAdapter adapter;
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter;
    FragmentManager manager = null;
    private String jishiid = "";

    private ArrayList<UserTiemM.ResultObjBean.SelTime> timeToSelList;


    /**
     * Being private static, the last loaded schedule carries over to later instances until the
     * next response replaces it.
     */
    private static ArrayList<UserTiemM.ResultObjBean> timeDataSelList = new ArrayList<>();
    private String today;
    private String afterTomorrow;
    private String tomorrow;
    private String selDate = "";
    private String selTime = "";
    private String selDatetime = "";

    /**
     * Dates in group order, with today at 0; adapter.selectIndex is used as a position into this
     * list.
     */
    private ArrayList<String> selDateArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sel);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        tvTitle.setText("时间管理");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        jishiid = getIntent().getStringExtra("jishiid");
        getJishiTime();


    }

    @OnClick({R.id.iv_back, R.id.tv_right, 2131298375})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and confirm share one branch: both store any selection and return RESULT_OK, so
            // the caller cannot tell them apart by result code.
            case R.id.iv_back:
            case R.id.tv_right:

                int sysYear = TimerUtil.getYear();
                // Nothing is stored unless the adapter exists, has a selected item and reports an
                // index other than -1; otherwise Constans keeps its earlier values.
                if (adapter != null && adapter.selItem != null && adapter.selectIndex != -1) {
                    selDate = selDateArray.get(adapter.selectIndex);
                    selTime = adapter.selItem.getTimeStr();
                    // Combined as year-date time: for example, year Y, date D and slot 9:30 give
                    // "Y-D 9:30", where the year is the current system year.
                    selDatetime = sysYear + "-" + selDate + " " + selTime;
                    Constans.seldate = selDate;
                    Constans.seltime = selTime;
                    Constans.seldatetime = selDatetime;

                }
                // The extra is empty; callers read the choice from Constans.
                setResult(RESULT_OK, new Intent().putExtra("data", ""));
                finish();
                break;

        }
    }

    public void getJishiTime() {

        today = TimerUtil.getDateByAddday(0);
        //全接口传参

        Map<String, String> mDatas = new HashMap<>();
        // Unlike TimeManageActivity, the schedule is requested for jishiid rather than for the
        // stored login id.
        mDatas.put("userloginid", jishiid);
        mDatas.put("issetdefault", "0");

        // The request runs on the io scheduler and its callbacks on the main thread, so onNext may
        // touch views; the subscription is kept in mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getJishiTime(CommonUtil.getHeardsMap(this), mDatas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserTiemM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the list is never built and no message is
                        // shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserTiemM userTiemM) {
                        Log.i("getJishiTime", "onNext: " + userTiemM);
                        timeDataSelList = userTiemM.getResultObj();


                        initData();
                    }
                })
        );


    }

    /**
     * Builds three day groups, each a title and its 48 slots, in the same order as selDateArray.
     */
    private void initData() {

        List<TimeSelAdapter.TimeParentBean> list = new ArrayList<>();
        TimeSelAdapter.TimeParentBean bean0 = new TimeSelAdapter.TimeParentBean();

        today = TimerUtil.getDateByAddday(0);
        selDateArray.add(today);
        bean0.data = "今天" + today;
        bean0.list = getTimeListForAdapter(0);
        list.add(bean0);

        TimeSelAdapter.TimeParentBean bean1 = new TimeSelAdapter.TimeParentBean();
        tomorrow = TimerUtil.getDateByAddday(1);
        selDateArray.add(tomorrow);
        bean1.data = "明天" + tomorrow;
        bean1.list = getTimeListForAdapter(1);
        list.add(bean1);

        TimeSelAdapter.TimeParentBean bean2 = new TimeSelAdapter.TimeParentBean();
        afterTomorrow = TimerUtil.getDateByAddday(2);
        selDateArray.add(afterTomorrow);
        bean2.data = "后天" + afterTomorrow;
        bean2.list = getTimeListForAdapter(2);
        list.add(bean2);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TimeSelAdapter();
        recyclerView.setAdapter(adapter);

        //一次加载5个类型
        recyclerView.setItemViewCacheSize(5);
        adapter.setData(list);


    }


    /**
     * Produces the same 48 half-hour slots as TimeManageActivity.setTimeListForAdapter. A slot is
     * marked selected only when the server marks it and TimerUtil.CompareTime accepts that slot
     * time for day pos.
     */
    public List<UserTiemM.ResultObjBean.SelTime> getTimeListForAdapter(int pos) {
        List<UserTiemM.ResultObjBean.SelTime> l = new ArrayList<>();
        //设置item数量
        int n = 48;
        int num = 0;
        //循环赋值
        for (int i = 0; i < n; i++) {

            UserTiemM.ResultObjBean.SelTime bean = new UserTiemM.ResultObjBean.SelTime();
            String time = "";
            if (i % 2 == 0) {
                num = i / 2;
                time = num + ":00";
            } else {
                num = (i - 1) / 2;
                time = num + ":30";
            }
            bean.setIndex(i);
            bean.setTimeStr(time);
            boolean compareTime = TimerUtil.CompareTime(time, pos);
            // Unlike the other activity, this checks only that the list is non-empty, so once data
            // exists it must hold at least pos+1 days with 48 slots each.
            if (timeDataSelList.size() > 0) {
                if (timeDataSelList.get(pos).getSelTimes().get(i).getIsSel() == 1 && compareTime) {
                    bean.setIsSel(1);
                } else {
                    bean.setIsSel(0);
                }
            } else {
                bean.setIsSel(0);
            }

            l.add(bean);


        }


        return l;
    }


}
