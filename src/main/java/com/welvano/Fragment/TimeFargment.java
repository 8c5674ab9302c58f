/*
 * Shows a grid of selectable time slots taken from the fragment arguments, with two click
 * behaviours chosen by the isuser flag. onCreate reads the technician id, slot list, full per-tab
 * data list, tab position and flag from the arguments, and registers with EventBus only when
 * arguments exist. onCreateView builds the view once and keeps it, wiring a TimeAdapter over the
 * slot list. In user mode a click records and highlights one position. Otherwise the click writes
 * the day value into the slot data. An UpdataUserSelTime event clears the highlight, and onDestroy
 * unregisters.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.ShopJishiAdapter;
import com.welvano.Adapter.TimeAdapter;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.HomeData;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.UserTiemM;
import com.welvano.R;
import com.welvano.View.custompicker.bean.UpdataUserSelTime;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class TimeFargment  extends BaseFragment {

    private String riderloginid;
    private List<HomeData.ResultObjBean.ProjectBean> myProject=new ArrayList<>();
    private String projectid;
    private int pageNo=1;
    private static final int LoadMore=0;
    private static final int Refresh=1;
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData=new ArrayList<>();
    private ShopJishiAdapter jishiAdapter;
    private String citycode;
    View view;
    TimeAdapter timeAdapter;
    private String industryid="";
    private NormalDialog dialog;
    private List<UserTiemM.ResultObjBean.SelTime> timeList = new ArrayList<>();
    private List<UserTiemM.ResultObjBean.SelTime> timeUserList = new ArrayList<>();
    @BindView(R.id.gridView)
    GridView gridView;
    Unbinder unbinder;
    /**
     * Puts only the technician id in the arguments, so onCreate reads the slot lists as null, the
     * tab position as 0 and isuser as false.
     */
    static public TimeFargment newInstance(String id) {
        TimeFargment myFragment = new TimeFargment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, id);
        myFragment.setArguments(bundle);
        return myFragment;
    }
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    public ArrayList<UserTiemM.ResultObjBean> timeDataList = new ArrayList<>();
    /**
     * Bundle keys shared by the newInstance factories and onCreate; the writer and the reader must
     * use the same constant for each value.
     */
    private static final String ARG_PARAM1 = "技师ID";
    private static final String ARG_PARAM2 = "时间";
    private static final String ARG_PARAM3 = "数据库时间";
    private static final String ARG_PARAM4 = "标题栏位置";
    private static final String ARG_PARAM5 = "时间是否用户";
    public int tabposition;
    /**
     * The bundle is empty but not null, so onCreate still takes its argument branch and registers
     * with EventBus, and every value read there gets its absent default.
     */
    static public TimeFargment newInstance() {
        TimeFargment myFragment = new TimeFargment();
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;
    }
    /**
     * Leaves ARG_PARAM5 unset, so isuser reads back as false and clicks take the branch that
     * writes the day into the slot data.
     */
    static public TimeFargment newInstance(String id, ArrayList<UserTiemM.ResultObjBean.SelTime> parcellist, ArrayList<UserTiemM.ResultObjBean> dataList, int tabposition) {
        TimeFargment myFragment = new TimeFargment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, id);
        bundle.putParcelableArrayList(ARG_PARAM2, parcellist);
        bundle.putParcelableArrayList(ARG_PARAM3, dataList);
        bundle.putInt(ARG_PARAM4, tabposition);
        myFragment.setArguments(bundle);
        return myFragment;
    }
    /**
     * True makes a click highlight a single slot; false makes it write the day value into the slot
     * and into timeDataList.
     */
    public boolean isuser = false;
    /**
     * The isuser flag is stored under ARG_PARAM5 and onCreate reads it back into the isuser
     * field.
     */
    static public TimeFargment newInstance(String id, ArrayList<UserTiemM.ResultObjBean.SelTime> parcellist, ArrayList<UserTiemM.ResultObjBean> dataList, int tabposition, boolean isuser) {
        TimeFargment myFragment = new TimeFargment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, id);
        bundle.putParcelableArrayList(ARG_PARAM2, parcellist);
        bundle.putParcelableArrayList(ARG_PARAM3, dataList);
        bundle.putInt(ARG_PARAM4, tabposition);
        bundle.putBoolean(ARG_PARAM5, isuser);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContent = getActivity();
        if (getArguments() != null) {
            riderloginid = getArguments().getString(ARG_PARAM1);
            timeList= getArguments().getParcelableArrayList(ARG_PARAM2);
            // timeUserList refers to the same list object as timeList, not a copy, so a setIsSel
            // through either name changes the same slot objects.
            timeUserList= timeList;
            timeDataList = getArguments().getParcelableArrayList(ARG_PARAM3);
            tabposition =getArguments().getInt(ARG_PARAM4);
            isuser = getArguments().getBoolean(ARG_PARAM5);
            // Registration happens only inside this branch; onDestroy checks isRegistered first,
            // so a fragment created without arguments does not unregister something it never
            // registered.
            EventBus.getDefault().register(this);//注册
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a later onCreateView call returns the same
        // view without rebinding or building a new adapter and listener.
        if (view == null) {
            view=inflater.inflate(R.layout.fragment_time_list,container,false);
            unbinder = ButterKnife.bind(this, view);
            retrofitService = RetrofitHelper.getInstance(App.context).getServer();
            mCompositeSubscription = new CompositeSubscription();
            timeAdapter= new TimeAdapter(getActivity(),timeList,isuser);
            gridView.setAdapter(timeAdapter);
            timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, List<UserTiemM.ResultObjBean.SelTime> adapter, int position, int day) {
                    // User mode keeps one selection: the position goes into the static
                    // Constans.selposition and the adapter redraws with that item marked.
                    if(isuser){
                        Constans.selposition = position;
                        timeAdapter.setSeclection(position);
                        timeAdapter.notifyDataSetChanged();
                    }else{
                        // Non-user mode writes day into the slot and into the same position of the
                        // tabposition entry of timeDataList; tabposition must index timeDataList
                        // and position must index that entry's getSelTimes().
                        timeUserList.get(position).setIsSel(day);
                        timeDataList.get(tabposition).getSelTimes().get(position).setIsSel(day);
                    }
                }
            });

        }
        return view;
    }

    /**
     * Runs on the main thread because it touches the adapter; it sets the selection to -1 and
     * redraws the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataUserSelTime selTimeTabEntity) {
        timeAdapter.setSeclection(-1);
        timeAdapter.notifyDataSetChanged();
    }
}
