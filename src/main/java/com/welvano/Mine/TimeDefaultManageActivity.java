/*
 * Edits the default daily schedule as 48 half-hour slots and saves it. onCreate reads the
 * "jishiid" extra and calls getJishiTime, which loads the saved default days (issetdefault "1")
 * into the static timeDataSelList and then builds a single fragment page for today.
 * setTimeListForAdapter builds the slot list from the first loaded day, and initSetTimeDate adds a
 * blank default day when nothing was returned. The fragment gets those lists through newInstance;
 * the select-all button reaches it through an EventBus UpdataTime event. Save runs checkSel on
 * timeDataSelList and, if it passes, setTime serialises every day and posts it along with the
 * isselall flag.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.TimeDefaultFargment;
import com.welvano.Model.UpLoadUserMessM;
import com.welvano.Model.UserTiemM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.WrapContentHeightViewPager;
import com.welvano.View.custompicker.bean.UpdataTime;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimeDefaultManageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabss;
    @BindView(R.id.container)
    WrapContentHeightViewPager containers;
    View view;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.r_layout)
    RelativeLayout rLayout;
    @BindView(R.id.t_set_three_day)
    TextView tvSetThreeday;
    @BindView(R.id.t_selall)
    TextView tvSelall;
    private TimeDefaultFargment fragment;
    private List<Fragment> fragmentListnew = new ArrayList<Fragment>();
    TabViewPagerAdapter tabViewPagerAdapter;
    int pageNo = 1;
    List<String> titleList = new ArrayList<>();
    private String today;
    private String tomorrow;
    private String afterTomorrow;
    /**
     * Static and public, so it outlives this activity and is shared with the fragment; each
     * getJishiTime response replaces it.
     */
    public static ArrayList<UserTiemM.ResultObjBean> timeDataSelList=new ArrayList<>();
    private ArrayList<UserTiemM.ResultObjBean.SelTime> timeToSelList;
    private Request<String> mRequest;
    FragmentManager manager = null;
    private String jishiid="";
    /**
     * 1 means the next select-all tap selects all slots and 0 means it clears them; setTime sends
     * the current value as "isselall".
     */
    private int isselall=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_manage);
        ButterKnife.bind(this);

        tabss.setVisibility(View.GONE);
        rLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("时间管理");
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        // Passed unchanged to the fragment's newInstance.
        jishiid=getIntent().getStringExtra("jishiid");
        getJishiTime();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, 2131298375, R.id.t_set_three_day,R.id.t_selall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Saving goes ahead only when checkSel accepts the current selection; otherwise a
                // toast asks for a continuous range.
                if(checkSel(timeDataSelList)){
                    setTime();
                }else{
                    showToast("请选择连续时间段");
                }
                break;
            case R.id.t_set_three_day:
                goToActivity(TimeManageActivity.class);
                break;
            case R.id.t_selall:
                // Flips the flag and the button label together: from 1 the label changes and the
                // flag becomes 0, and the next tap restores both.
                if(isselall==1){
                    tvSelall.setText("全不选");
                    isselall=0;
                }else{
                    tvSelall.setText("全选");
                    isselall=1;
                }
                // The fragment receives the new flag through EventBus.
                initSellOrderFragmentUpdate();
                break;
        }
    }

    private void initSellOrderFragment() {
        // Runs only once; later responses update timeDataSelList but do not rebuild the page.
        if (fragment == null) {
            setTimeListForAdapter(0);
            // newInstance is called through the class, so the still-null field does not matter.
            fragment = fragment.newInstance(jishiid,timeToSelList,timeDataSelList,0);
            fragmentListnew.add(fragment);
            today = TimerUtil.getDateByAddday(0);
            // The single tab title is the today label plus today's date from TimerUtil.
            titleList.add("今天" + today);
            tabViewPagerAdapter = new TabViewPagerAdapter(baseContent.getSupportFragmentManager(), fragmentListnew, titleList);
            containers.setAdapter(tabViewPagerAdapter);/*设置适配器*/
            tabss.setupWithViewPager(containers);
        }
    }
    /**
     * Posts nothing until the fragment exists, so select-all taps before the first response only
     * change the flag and label.
     */
    private void initSellOrderFragmentUpdate() {
        if (fragment != null) {
            UpdataTime timeX = new UpdataTime();
            timeX.setIsselall(isselall);
            EventBus.getDefault().post(timeX);
        }
    }

    /**
     * Loads the saved default schedule through Retrofit; the call runs on the IO scheduler and the
     * result is delivered on the main thread, so onNext can create the fragment directly.
     */
    public void getJishiTime() {
        today = TimerUtil.getDateByAddday(0);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userloginid", PreferencesUtils.getString(baseContent, "loginId"));
        stringMap.put("issetdefault","1");
        // Adding the subscription to mCompositeSubscription from BaseActivity ties it to the
        // activity's shared subscription set.
        mCompositeSubscription.add(this.retrofitService.getJishiTime(CommonUtil.getHeardsMap(this), stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserTiemM>() {
                    @Override
                    public void onCompleted() {
                        Log.i("getJishiTime", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("getJishiTime", "onError: " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserTiemM newslistBean) {
                        // Replaces the static list with the server's days before the fragment is
                        // built, so the fragment starts from the loaded data.
                        timeDataSelList=newslistBean.getResultObj();
                        initSellOrderFragment();
                    }
                }));
    }

    /**
     * Builds the 48 slots for one day and copies each slot's isSel from the day at index pos. When
     * timeDataSelList is not empty, that day must hold at least 48 selTimes or get(i) throws.
     */
    public void setTimeListForAdapter(int pos){
        timeToSelList = new ArrayList<>();
        TimerUtil.getTimeByNow();
        // 写死生成一天的时间段
        for(int i = 0; i < 48; i++) {
            UserTiemM.ResultObjBean.SelTime sel = new UserTiemM.ResultObjBean.SelTime();
            String str = "" ;
            // Even i gives the whole hour, odd i the half hour: i = 0 gives "0:00", i = 19 gives
            // "9:30" and i = 47 gives "23:30".
            if(i % 2 == 0 ) {
                str =  (i / 2) + ":00";
            }else {
                str =  ((i - 1) / 2) + ":30";
            }
            sel.setIndex(i);
            sel.setTimeStr(str);
            // With an empty day list every slot starts unselected.
            if(timeDataSelList.size()>0&&timeDataSelList.get(pos).getSelTimes().get(i).getIsSel() == 1) {
                sel.setIsSel(1);
            }else {
                sel.setIsSel(0);
            }
            timeToSelList.add(sel);
        }
        // Must follow the loop, because the blank day it may add uses the finished timeToSelList
        // as its slots.
        initSetTimeDate();
    }

    /**
     * Makes sure there is always at least one day to edit and save: when the server returned no
     * days, it adds a default day with empty ids and stamps and the freshly built slots.
     */
    public void initSetTimeDate(){
        if(timeDataSelList.size()==0){
            UserTiemM.ResultObjBean bean;
            bean = new UserTiemM.ResultObjBean();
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

    /**
     * 设置排班
     */
    private void setTime() {
        // The result is a JSON array with one object per day; each day's slots go under "seltime".
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayitem = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectitem = new JSONObject();
        // Turns 1 as soon as any slot in any day is selected and is sent as "ishassel".
        int ishassel=0;
        for (int i = 0; i < timeDataSelList.size(); i++) {

            try {
                JSONObject jsonObjects = new JSONObject();
                jsonObjects.put("id", timeDataSelList.get(i).getId());
                jsonObjects.put("loginid", timeDataSelList.get(i).getLoginid());
                // Only days 0, 1 and 2 get a timeDate, taken from today, tomorrow and
                // afterTomorrow in that order.
                if (i == 0) {
                    jsonObjects.put("timeDate", today);
                }
                if (i == 1) {
                    jsonObjects.put("timeDate", tomorrow);
                }
                if (i == 2) {
                    jsonObjects.put("timeDate", afterTomorrow);
                }
                jsonObjects.put("timeStartStamp",
                        timeDataSelList.get(i).getTimeStartStamp());
                jsonObjects.put("timeEndStamp", timeDataSelList.get(i).getTimeEndStamp());
                jsonObjects.put("isDefault", timeDataSelList.get(i).getIsDefault());

                for (int j = 0; j < timeDataSelList.get(i).getSelTimes().size(); j++) {

                    JSONObject jsonObjectitems = new JSONObject();
                    jsonObjectitems.put("index",
                            String.valueOf(timeDataSelList.get(i).getSelTimes().get(j).getIndex()));
                    jsonObjectitems.put("timeStr", timeDataSelList.get(i).getSelTimes().get(j).getTimeStr());
                    if (timeDataSelList.get(i).getSelTimes().get(j).getIsSel()==1) {
                        ishassel=1;
                    }
                    jsonObjectitems.put("isSel", timeDataSelList.get(i).getSelTimes().get(j).getIsSel());
                    jsonArrayitem.put(jsonObjectitems);
                }
                jsonObjects.put("seltime", jsonArrayitem);
                jsonArray.put(jsonObjects);
            } catch (Exception e) {
                break;
            }
        }
        String datas = "";
        datas = jsonArray.toString();
        mRequest = NoHttp.createStringRequest(Api.baseUrl+Api.setJishiTime, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("userloginid", PreferencesUtils.getString(baseContent, "loginId"));
        // "timeid" goes as an empty string together with issetdefault "1", matching the
        // default-schedule request made in getJishiTime.
        mRequest.add("issetdefault", "1");
        mRequest.add("timeid", "");
        mRequest.add("isselall", isselall);
        mRequest.add("ishassel",ishassel);
        mRequest.add("time", datas);
        CallServer.getRequestInstance().add(baseContent, mRequest,
                new CustomHttpListener(baseContent, true, UpLoadUserMessM.class) {
                    @Override
                    public void doWork(Object responses, String msg) {
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                        showToast("网络君去寻找诗和远方了");
                    }
                    @Override
                    public void onFinally(JSONObject object, String canDoNext, String msg) {
                        super.onFinally(object, canDoNext, msg);
                        // The server's message is shown as a toast after every response, since
                        // doWork does nothing with the parsed result.
                        showToast(msg);
                    }
                }, true);
    }

}
