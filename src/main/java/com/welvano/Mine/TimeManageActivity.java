/*
 * Loads a user's saved half-hour availability for today, tomorrow and the day after, shows each
 * day as a tab page, and posts the edited grid back to the server. getJishiTime fetches the
 * schedule. On success it replaces the static timeDataSelList and calls initSellOrderFragment,
 * which uses setTimeListForAdapter to build a 48-slot list and a TimeFargment page for each of the
 * three days. The save button passes the same static list to checkSel and then calls setTime,
 * which turns every day and its slots into JSON. Because timeDataSelList is public static, it is
 * shared state that lives longer than any single activity instance.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.TimeFargment;
import com.welvano.Mine.adapter.FollowShopAdapter;
import com.welvano.Model.FollowShopData;
import com.welvano.Model.UpLoadUserMessM;
import com.welvano.Model.UserTiemM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.TimeManageFragment;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.WrapContentHeightViewPager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeManageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabs)
    TabLayout tabss;
    @BindView(R.id.container)
    WrapContentHeightViewPager containers;

    View view;




    /**
     * One page per day, in the order today, tomorrow, day after; all three are created in
     * initSellOrderFragment.
     */
    private TimeFargment fragment, fargment1, fargment2;


    /**
     * Pages handed to the pager adapter; the adapter pairs them with titleList by position, so
     * both lists must grow in step.
     */
    private List<Fragment> fragmentListnew = new ArrayList<Fragment>();
    Fragment mFragment;
    private Request<String> mRequest;
    int pageNo = 1;
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private FollowShopAdapter adapter;
    private boolean ifShow = true;
    private List<String> shopIds = new ArrayList<>();

    TimeManageFragment timeManageFragment;


    List<FollowShopData.ResultObjBean> followShopList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter;
    FragmentTransaction mTransaction = null;
    FragmentManager manager = null;
    /**
     * Read from the launching intent's "jishiid" extra and passed to every page; the fetch itself
     * sends the stored login id instead.
     */
    private String jishiid = "";
    private List<UserTiemM> timeList = new ArrayList<>();

    /**
     * Replaced by a fresh 48-slot list on every setTimeListForAdapter call, so each page is
     * created with its own list object.
     */
    private ArrayList<UserTiemM.ResultObjBean.SelTime> timeToSelList;


    ArrayList<UserTiemM.ResultObjBean.SelTime> tempTimeSelList2;
    ArrayList<UserTiemM.ResultObjBean> tempTimeSelList1 = new ArrayList<>();


    /**
     * Per-day schedule from the server, index 0 today, 1 tomorrow, 2 the day after; being public
     * static, its contents stay visible to other classes and live longer than this activity.
     */
    public static ArrayList<UserTiemM.ResultObjBean> timeDataSelList = new ArrayList<>();
    /**
     * Date strings set while the tabs are built and reused by setTime as each day's timeDate, so
     * they must be set before a save.
     */
    private String today;
    private String afterTomorrow;
    private String tomorrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_manage);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("时间管理");
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        // getStringExtra returns null when the extra is missing, replacing the empty default.
        jishiid = getIntent().getStringExtra("jishiid");
        // Tabs are built only after this request succeeds; until then the pager has no adapter.
        getJishiTime();


    }

    @OnClick({R.id.iv_back, R.id.tv_right, 2131298375})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_right:
                // The shared schedule goes to checkSel, which is not declared in this class; the
                // save is sent only when it returns true, otherwise a toast asks for a continuous
                // time range.
                if (checkSel(timeDataSelList)) {
                    setTime();
                } else {
                    showToast("请选择连续时间段");

                }

                break;
        }
    }


    private void initSellOrderFragment() {
        // The values are never read; only the array length matters, and it drives three passes,
        // one per day.
        int[] titles = {0, 1, 2};
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0:
                    // Must run before newInstance, because newInstance reads timeToSelList, which
                    // this call has just rebuilt for day i.
                    setTimeListForAdapter(i);
                    fragment = TimeFargment.newInstance(jishiid, timeToSelList, timeDataSelList, i);
                    fragmentListnew.add(fragment);
                    // Each tab title is a day word followed by the TimerUtil date offset by 0, 1
                    // or 2 days.
                    today = TimerUtil.getDateByAddday(0);
                    titleList.add("今天" + today);
                    break;
                case 1:
                    setTimeListForAdapter(i);
                    fargment1 = TimeFargment.newInstance(jishiid, timeToSelList, timeDataSelList, i);
                    fragmentListnew.add(fargment1);
                    tomorrow = TimerUtil.getDateByAddday(1);
                    titleList.add("明天" + tomorrow);
                    break;
                case 2:
                    setTimeListForAdapter(i);
                    fargment2 = TimeFargment.newInstance(jishiid, timeToSelList, timeDataSelList, i);
                    fragmentListnew.add(fargment2);
                    afterTomorrow = TimerUtil.getDateByAddday(2);
                    titleList.add("后天" + afterTomorrow);
                    break;

                default:
                    break;
            }


        }
        // fragmentListnew and titleList hold three entries each here, matched by position.
        tabViewPagerAdapter = new TabViewPagerAdapter(baseContent.getSupportFragmentManager(), fragmentListnew, titleList);
        containers.setAdapter(tabViewPagerAdapter);
        // Links the tabs to the pager, so tapping a tab switches the page and swiping moves the
        // selected tab; tab labels come from the adapter's page titles.
        tabss.setupWithViewPager(containers);

    }

    /**
     * Builds 48 half-hour slots for day pos and copies each slot's isSel from the server data when
     * that day exists. Slot i starts at hour i/2 (integer division), with :00 for even i and :30
     * for odd i. For example, i=5 gives (5-1)/2=2 and "2:30", and i=47 gives "23:30". Hours are
     * not zero-padded.
     */
    public void setTimeListForAdapter(int pos) {
        timeToSelList = new ArrayList<>();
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
            // Days the server did not return start fully unselected; when the day exists, its
            // selTimes must hold at least 48 entries for get(i) to succeed.
            if (timeDataSelList.size() > pos) {
                if (timeDataSelList.get(pos).getSelTimes().get(i).getIsSel() == 1) {
                    bean.setIsSel(1);
                } else {
                    bean.setIsSel(0);
                }
            } else {
                bean.setIsSel(0);
            }

            timeToSelList.add(bean);
        }
        initSetTimeDate();
    }

    /**
     * Adds an entry only while the shared list is still empty. It appends a placeholder day with
     * empty ids and dates, isDefault 1, and the slot list just built. For pos 1 and 2 the list is
     * then non-empty, so only day 0 gets a placeholder, and a later save sends just that one day.
     */
    public void initSetTimeDate() {
        if (timeDataSelList.size() == 0) {
            UserTiemM.ResultObjBean bean = new UserTiemM.ResultObjBean();
            bean.setId("");
            bean.setLoginid("");
            bean.setTimeDate("");
            bean.setTimeStartStamp("");
            bean.setTimeEndStamp("");
            bean.setIsDefault(1);
            bean.setSelTimes(timeToSelList);
            timeDataSelList.add(bean);
        }
    }


    public void getJishiTime() {
        // POSTs with login id and ticket headers read from preferences; issetdefault is sent as
        // "0".
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getJishiTime, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("userloginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.add("issetdefault", "0");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserTiemM.class) {
            @Override
            public void doWork(Object o, String jsonString) {
                UserTiemM userTiemM = (UserTiemM) o;
                Log.i("dowork", jsonString);
                // Replaces the shared list with the server's days before the pages are built, so
                // every page's isSel values come from this response.
                timeDataSelList = userTiemM.getResultObj();
                initSellOrderFragment();


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String jsonString, String msg) {
                super.onFinally(jsonObject, jsonString, msg);
                // The server message is shown only when it is not empty.
                if (!msg.isEmpty()) {
                    showToast(msg);

                }
            }

        }, true);

    }

    /**
     * Turns every day in the shared list into a JSON array and posts it, together with a flag
     * saying whether any slot anywhere is selected.
     */
    private void setTime() {
        JSONArray timeArray = new JSONArray();
        JSONArray timeSelArray = new JSONArray();
        JSONObject timeOB = new JSONObject();
        JSONObject timeSelOB = new JSONObject();
        // Set to 1 once any slot of any day has isSel 1 and never reset, so it records whether the
        // whole grid has at least one selection.
        int timeIsSel = 0;
        for (int p = 0, n = timeDataSelList.size(); p < n; p++) {
            try {
                JSONObject timeOBList = new JSONObject();
                timeOBList.put("id", timeDataSelList.get(p).getId());
                timeOBList.put("loginid", timeDataSelList.get(p).getLoginid());
                // The client-side dates override the stored timeDate by position: 0 today, 1
                // tomorrow, 2 the day after; a fourth day would get no timeDate.
                if (p == 0) {
                    timeOBList.put("timeDate", today);
                }
                if (p == 1) {
                    timeOBList.put("timeDate",tomorrow);
                }
                if (p == 2) {
                    timeOBList.put("timeDate",afterTomorrow);
                }
                timeOBList.put("timeStartStamp", timeDataSelList.get(p).getTimeStartStamp());
                timeOBList.put("timeEndStamp", timeDataSelList.get(p).getTimeEndStamp());
                timeOBList.put("isDefault", timeDataSelList.get(p).getIsDefault());
                JSONArray timeSelArrayList = new JSONArray();
                JSONObject timeSelOBB;
                for (int k = 0; k < timeDataSelList.get(p).getSelTimes().size(); k++) {
                    timeSelOBB = new JSONObject();
                    // index is sent as a string, while isSel stays a number.
                    timeSelOBB.put("index", String.valueOf(timeDataSelList.get(p).getSelTimes().get(k).getIndex()));
                    timeSelOBB.put("timeStr", timeDataSelList.get(p).getSelTimes().get(k).getTimeStr());
                    if (timeDataSelList.get(p).getSelTimes().get(k).getIsSel() == 1) {
                        timeIsSel = 1;
                    }
                    timeSelOBB.put("isSel", timeDataSelList.get(p).getSelTimes().get(k).getIsSel());
                    timeSelArrayList.put(timeSelOBB);
                }
                timeOBList.put("seltime", timeSelArrayList);
                timeArray.put(timeOBList);


            } catch (Exception e) {
                // A JSON failure ends the loop, so only the days already added are sent.
                break;
            }


        }
        String timeJson = timeArray.toString();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.setJishiTime, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("userloginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.add("issetdefault", "0");
        mRequest.add("timeid", "");
        // ishassel carries the timeIsSel summary computed above.
        mRequest.add("ishassel", timeIsSel);
        mRequest.add("time", timeJson);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadUserMessM.class) {
            // Success needs no local update; the server message is shown in onFinally.
            @Override
            public void doWork(Object o, String jsonString) {


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String jsonString, String msg) {
                super.onFinally(jsonObject, jsonString, msg);
                // Unlike the load request, this shows the message even when it is empty.
                showToast(msg);
            }

        }, true);
    }
}
