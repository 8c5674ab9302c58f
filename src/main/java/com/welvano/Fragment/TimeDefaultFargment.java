/*
 * One tab page with a grid of selectable time slots. newInstance stores the technician id, this
 * tab's slots, the slots of all tabs and the tab index in the arguments, and onCreate unpacks
 * them. Tapping a slot writes its selection state into both this tab's list and the matching entry
 * of timeDataList at tabposition. An UpdataTime event delivered on the main thread sets every
 * slot, in this tab and in all tabs, to the event's isselall value and redraws the grid. The view
 * is built once and reused, and the EventBus registration made with it is removed in onDestroy.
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
import com.welvano.Model.HomeData;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.UserTiemM;
import com.welvano.R;
import com.welvano.View.custompicker.bean.UpdataTime;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * @describe : {选择时间的fragment}
 */
public class TimeDefaultFargment extends BaseFragment {

    /**
     * Keys of the arguments Bundle, written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "技师ID";
    private static final String ARG_PARAM2 = "时间";
    private static final String ARG_PARAM3 = "数据库时间";
    private static final String ARG_PARAM4 = "标题栏位置";

    private static final int Refresh = 1;
    private static final int LoadMore = 0;

    /**
     * Index into timeDataList of this tab's slots; it is 0 when no index was passed.
     */
    public int tabposition;
    View view;
    Unbinder unbinder;
    @BindView(R.id.gridView)
    GridView gridView;


    TimeAdapter timeAdapter;

    private String riderloginid;

    private String citycode;
    private String projectid;
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();
    /*技师列表*/
    private int pageNo = 1;
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();


    private ShopJishiAdapter jishiAdapter;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private String industryid = "";

    private List<UserTiemM.ResultObjBean.SelTime> timeList = new ArrayList<>();
    private List<UserTiemM.ResultObjBean.SelTime> timeUserList = new ArrayList<>();
    public ArrayList<UserTiemM.ResultObjBean> timeDataList = new ArrayList<>();

    private NormalDialog dialog;
    /**
     * Selection value that setTimeListForAdapter applies to every slot; starts at 1 and is
     * overwritten by each UpdataTime event.
     */
    private int isselall = 1;
    public boolean isuser = false;


    /**
     * Applies isselall to all slots, then tells the grid adapter to redraw from the changed items.
     */
    public void updateData() {
        setTimeListForAdapter();
        timeAdapter.notifyDataSetChanged();
    }

    public static TimeDefaultFargment newInstance(String jishiId) {
        TimeDefaultFargment fragment = new TimeDefaultFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, jishiId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With an empty Bundle, onCreate keeps the empty default lists and tabposition reads as 0.
     */
    public static TimeDefaultFargment newInstance() {
        TimeDefaultFargment fragment = new TimeDefaultFargment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * timeList holds this tab's time slots, timeDataList holds the slots of all tabs, and
     * tabPosition is this tab's index in timeDataList.
     */
    public static TimeDefaultFargment newInstance(String jishiId, ArrayList<UserTiemM.ResultObjBean.SelTime> timeList, ArrayList<UserTiemM.ResultObjBean> timeDataList,int tabPosition) {
        TimeDefaultFargment fragment = new TimeDefaultFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, jishiId);
        args.putParcelableArrayList(ARG_PARAM2, timeList);
        args.putParcelableArrayList(ARG_PARAM3, timeDataList);
        args.putInt(ARG_PARAM4, tabPosition);

        fragment.setArguments(args);
        return fragment;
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
            if (getArguments().getParcelableArrayList(ARG_PARAM2) != null) {
                // The default empty list is replaced only when slots were passed.
                timeList = getArguments().getParcelableArrayList(ARG_PARAM2);
            }
            // This makes timeUserList the same list object as timeList, which is also the list
            // given to the grid adapter, so writes through either name change what the grid shows.
            timeUserList = timeList;
            if (getArguments().getParcelableArrayList(ARG_PARAM3) != null) {
                timeDataList = getArguments().getParcelableArrayList(ARG_PARAM3);
            }
            // getInt returns 0 when the key is absent.
            tabposition =getArguments().getInt(ARG_PARAM4);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Checked first because registration happens only in onCreateView, which may never have
        // run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and wired only once; later calls return the cached view, so
        // the adapter, listener and EventBus registration are not set up twice.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_time_default_list, container, false);
            unbinder = ButterKnife.bind(this, view);
            retrofitService = RetrofitHelper.getInstance(App.context).getServer();
            mCompositeSubscription = new CompositeSubscription();

                timeAdapter = new TimeAdapter(getActivity(), timeList,false);
                gridView.setAdapter(timeAdapter);

            timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, List<UserTiemM.ResultObjBean.SelTime> selTimeList, int position, int isSel) {
                    // position indexes both lists, so this tab's list and
                    // timeDataList.get(tabposition).getSelTimes() must hold the same slots in the
                    // same order.
                    timeUserList.get(position).setIsSel(isSel);
                    timeDataList.get(tabposition).getSelTimes().get(position).setIsSel(isSel);
                }
            });

            // Registered only on the first view creation; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * MAIN delivers the event on the UI thread, where updateData may safely refresh the grid
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataTime updataTime) {
        isselall = updataTime.getIsselall();
        updateData();
    }

    /**
     * Example: isselall 0 with 3 tabs of 8 slots sets all 24 slots in timeDataList to 0, along
     * with every slot in this tab's own list.
     */
    public void setTimeListForAdapter() {
        for (int i = 0; i < timeList.size(); i++) {
            timeList.get(i).setIsSel(isselall);
        }
        for (int i = 0; i < timeDataList.size(); i++) {
            for (int j = 0; j < timeDataList.get(i).getSelTimes().size(); j++) {
                timeDataList.get(i).getSelTimes().get(j).setIsSel(isselall);
            }
        }
    }

}
