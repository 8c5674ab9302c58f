/*
 * Shows a paged list of technicians for the user, loaded from the server ten at a time and
 * narrowed by sort and filter tabs. onCreate binds views, then initData creates the Retrofit
 * service and subscription container and calls setView, which installs the adapter and requests
 * page 1; initTop then builds the dropdown panels. fetchJishiNeed is the one method that loads the
 * list. Pull-to-refresh, filter changes from ViewEnd and an EventBus SelEvent all ask for page 1
 * and replace the list, while load-more raises the shared pageNo and appends. Filter choices live
 * in fields that every request reads, so they must be set before fetchJishiNeed is called.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Adapter.JishiAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.MarkListData;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.SelEvent;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.View.expandTableView.view.ViewEnd;
import com.welvano.View.expandTableView.view.ViewLeft;
import com.welvano.View.expandTableView.view.ViewMiddle;
import com.welvano.View.expandTableView.view.ViewRight;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JishiListFromUserActivity extends BaseActivity {
    private static final String TAG = "jishifragments";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private Intent intent;
    @BindView(R.id.tv_right)
    TextView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private JishiAdapter jishiAdapter;
    /**
     * Current list shown by jishiAdapter; a refresh swaps in the list object from the server
     * response, and later pages are appended to that object.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();
    /**
     * Last page requested by load-more; refresh resets it to 1 and a failed load-more steps it
     * back. fetchJishiNeed declares a local of the same name, so assignments there do not touch
     * this field.
     */
    int pageNo = 1;

    /**
     * Recomputed from Constans.city on each request.
     */
    private String citycode="";
    /**
     * Sent as projectid on each request; no code in this class assigns it after initialisation.
     */
    private String projectid="";
    /**
     * one to four record whether each of the four tab icons shows the pressed arrow; setImageShow
     * keeps at most one of them true.
     */
    private boolean one = false;
    private boolean two = false;
    private boolean three = false;
    private boolean four = false;
    /**
     * Dropdown panels; only viewRight and viewEnd are placed in the tab bar by initVaule.
     */
    private ViewMiddle viewMiddle;
    private ViewLeft viewLeft;
    private ViewRight viewRight;
    private ViewEnd viewEnd;
    /**
     * Order id from the launching intent, read only by setOrderRider.
     */
    private String orderid;
    /**
     * Opens the list with no extras, with CLEAR_TOP on so an existing instance lower in the stack
     * is brought forward.
     */
    public static void start(Context context) {
       start(context,null, true);
    }



    /**
     * SINGLE_TOP is always set so an instance already on top is reused; isTop adds CLEAR_TOP,
     * which finishes activities above an existing instance. Extras, when given, are copied into
     * the launch intent.
     */
    public static void start(Context context, Intent extras, boolean isTop) {
        Intent intent = new Intent();
        intent.setClass(context, JishiListFromUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_recyclerview);
        // Views must be bound before the visibility and text calls below, which read the bound
        // fields.
        ButterKnife.bind(this);


        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivRight.setText("筛选");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("技师列表");
      // Null when the caller supplied no orderid extra, as with start(context), which passes no
      // extras.
      orderid  =getIntent().getStringExtra("orderid");
        // initData runs first because it creates retrofitService and mCompositeSubscription, which
        // the first fetch in setView needs; initTop only builds the dropdown panels.
        initData();
        initTop();
    }
    /**
     * Puts viewRight at tab index 0 and viewEnd at index 1; these are the indices getPositon
     * returns and onRefresh uses to retitle a tab. The two title strings pair with the views by
     * position: sort, then filter.
     */
    private void initVaule() {
        mViewArray.add(viewRight);
        mViewArray.add(viewEnd);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("排序");
        mTextArray.add("筛选");
        expandtabView.setValue(mTextArray,
                mViewArray);
        expandtabView.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {

            @Override
            public void onClick(int position) {
                // The tab bar reports a zero-based index, while setImageShow numbers its icons
                // from 1.
                setImageShow(position + 1);
            }
        });
    }
    /**
     * The panels must exist before initVaule runs, because it adds the viewRight and viewEnd
     * fields to mViewArray; called earlier, it would add null entries.
     */
    private void initTop() {
        viewLeft = new ViewLeft(baseContent);
        viewMiddle = new ViewMiddle(baseContent);
        viewRight = new ViewRight(baseContent);
        viewEnd = new ViewEnd(baseContent);
        initVaule();
        viewEnd.setOnSelectListener(new ViewEnd.OnSelectListener() {
            @Override
            public void getValue(String showText, String type) {
                // The selected type string, not showText, becomes the tab title.
                onRefresh(viewEnd, type);
            }
        });

        viewEnd.setOnBtnListener(new ViewEnd.OnBtnListener() {
            @Override
            public void setClickListener(int selType, String paixusel, String shaixuanselfordistance, String shaixuanselforservice, Integer shaixuanselforsex, Integer shaixuanselfortype) {

                // Only selType 2 applies the new filter; any other value leaves the stored filter
                // and the list unchanged.
                if (selType == 2) {
                    // Closes the open dropdown before reloading.
                    expandtabView.onPressBack();

                    JishiListFromUserActivity.this.selType = selType;
                    JishiListFromUserActivity.this.paixusel = paixusel;
                    JishiListFromUserActivity.this.shaixuanselfordistance = shaixuanselfordistance;
                    JishiListFromUserActivity.this.shaixuanselforservice = shaixuanselforservice;

                    JishiListFromUserActivity.this.shaixuanselforsex = shaixuanselforsex;
                    JishiListFromUserActivity.this.shaixuanselfortype = shaixuanselfortype;
                    // Type 1 forces page 1 and replaces the list, so results under the new filter
                    // are not mixed with earlier pages.
                    fetchJishiNeed(1, 1);
                }
            }
        });
    }
    /**
     * Closes the dropdown and retitles the tab that owns the view when the text differs from its
     * title. Text longer than four characters is cut to its first three characters, lowercased,
     * plus an ellipsis: "Distance" becomes "dis...", while a four-character text is kept whole.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        // position is -1 for a view that is not in the tab bar, which skips the update.
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText)) {
            if (showText.length() > 4) {
                showText = showText.substring(0, 3).toLowerCase() + "...";
            }
            expandtabView.setTitle(showText, position);
        }

    }
    /**
     * Tab panels in tab order; getPositon compares against these by reference.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();

    /**
     * Linear search by identity, not equals; returns -1 when the view is absent.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Toggles the arrow for tab number 1 to 4 and resets the other three icons to the down image,
     * clearing their flags. Tapping tab 1 twice goes pressed, then down; tapping tab 2 after tab 1
     * shows iv2 pressed and iv1 down. Values outside 1 to 4 change nothing.
     */
    private void setImageShow(int position) {
        if (position == 1) {
            if (one) {
                iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
                one = false;
            } else {
                one = true;
                iv1.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            three = false;
            four = false;


        }
        if (position == 2) {
            if (two) {
                iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
                two = false;
            } else {
                two = true;
                iv2.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            one = false;
            three = false;
            four = false;
        }
        if (position == 3) {
            if (three) {
                iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
                three = false;
            } else {
                three = true;
                iv3.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            one = false;
            four = false;
        }
        if (position == 4) {
            if (four) {
                iv4.setImageResource(R.mipmap.shangpu_weixiu_down);
                four = false;
            } else {
                four = true;
                iv4.setImageResource(R.mipmap.meishi_shang_pressed);
            }
            iv2.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv3.setImageResource(R.mipmap.shangpu_weixiu_down);
            iv1.setImageResource(R.mipmap.shangpu_weixiu_down);
            two = false;
            three = false;
            one = false;
        }
    }
    /**
     * Creates the network service and a new subscription container, then builds the list through
     * setView. onActivityResult calls it again, so each call starts a fresh container and reloads
     * page 1.
     */
    private void initData() {

        retrofitService = RetrofitHelper.getInstance(this).getServer();
        mCompositeSubscription = new CompositeSubscription();
        setView();
        // Registered after setView has installed a listener with the same refresh and load-more
        // behaviour.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is incremented before the request and rolled back if it fails, so a
                // failed page is asked for again next time.
                pageNo++;
                fetchJishiNeed(pageNo,0);
                // finishLoadMore(400) ends the spinner after a fixed delay, whenever the request
                // itself answers.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh always restarts paging at page 1.
                pageNo = 1;
                fetchJishiNeed(pageNo,1);
                refreshlayout.finishRefresh(400);


            }

        });



    }


    /**
     * The first call creates a MarkAdapter and sets it on recyclerView in place of the current
     * adapter; later calls give the existing adapter the new list.
     */
    private void setAdapterData(List<MarkListData.ResultObjBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        if (adapter == null) {
            adapter = new MarkAdapter(R.layout.item_mark, data);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads. initData then rebuilds the service, the
        // subscription container and the adapter, and asks for page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();

        }

    }
    private MarkAdapter adapter;

    /**
     * iv_back finishes the activity; iv_right does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:

                break;

        }
    }
    class MarkAdapter extends BaseQuickAdapter<MarkListData.ResultObjBean, BaseViewHolder> {
        public MarkAdapter(int layoutResId, List<MarkListData.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarkListData.ResultObjBean item) {
            // Renders the name followed by the count in parentheses: name A with count 3 shows
            // "A(3)".
            helper.setText(R.id.tv_mark,  item.getName()+ "(" + item.getCount()+ ")");
        }
    }

    /**
     * Attaches a vertical list with a new JishiAdapter over jishiData, requests page 1 and sends
     * item taps to the detail screen.
     */
    @Override
    public void setView() {
        super.setView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        jishiAdapter = new JishiAdapter(baseContent, jishiData, 0);
        recyclerView.setAdapter(jishiAdapter);

        // Resets the field here as well, because fetchJishiNeed forces page 1 only in its local
        // copy.
        pageNo = 1;
        fetchJishiNeed(1,1);
        jishiAdapter.setOnItemClickListener(new JishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<RiderLevelData.ResultObjBean.JishiBean> jishiBean, int position) {

                // Passes the tapped entry's loginid and distance. The other extras are fixed
                // values: issel 0, orderid "0", projectid empty, istoorder 0.
                startActivity(new Intent(baseContent, JishiinfoActivity.class)
                        .putExtra("jishiid", jishiBean.get(position).getLoginid())
                                .putExtra("issel",0)
                        .putExtra("orderid", "0")

                        .putExtra("projectid", "")
                        .putExtra("istoorder", 0)
                        .putExtra("distance", jishiBean.get(position).getDistance())
                );
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                fetchJishiNeed(pageNo,0);
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pageNo = 1;
                fetchJishiNeed(pageNo,1);
                refreshlayout.finishRefresh(400);


            }

        });
    }
    /**
     * 从网络获取技师信息
     */
    public void fetchJishiNeed(final int page, final int type) {

        // When CommonUtil.isEmpty reports the longitude in Constans as empty, no request is sent
        // and the list keeps its contents.
        if (!CommonUtil.isEmpty(Constans.lng)) {
            citycode = CommonUtil.getCityCode(Constans.city, this);


            // Type 1 (refresh or new filter) replaces the page argument with 1; any other type
            // keeps the argument.
            int pageNo = page;
            switch (type) {
                case 1:
                    pageNo = 1;
                    break;
            }

            // Each request sends the location, the region codes, the stored sort and filter fields
            // and a fixed page size of 10.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("longitude", Constans.lng);
            hashMap.put("latitude", Constans.lat);
            hashMap.put("pageNo", pageNo + "");
            hashMap.put("pageSize", "10");
            hashMap.put("citycode", citycode);
            hashMap.put("checkedcitycode", Constans.checkedcitycode);
            hashMap.put("districtcode", Constans.distcode);
            hashMap.put("checkddistrictcode", Constans.checkeddistrictcode);
            hashMap.put("projectid", projectid);
            hashMap.put("paixusel", "1");
            hashMap.put("selType", selType + "");
            // This put replaces the "1" stored under paixusel two lines above, so the field's
            // value is what gets sent.
            hashMap.put("paixusel", paixusel);
            hashMap.put("shaixuanservice", shaixuanselforservice);
            hashMap.put("shaixuandistance", shaixuanselfordistance);
            // String.valueOf sends "-1" for the initial value and "null" if the filter callback
            // supplied a null Integer.
            hashMap.put("shaixuansex", String.valueOf(shaixuanselforsex));
            hashMap.put("istuijian", "0");


            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // onNext can update the adapter directly. The subscription is kept in
            // mCompositeSubscription.
            mCompositeSubscription.add(
                    retrofitService.getJishiFromUserList(CommonUtil.getHeardsMap(JishiListFromUserActivity.this), hashMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RiderLevelData>() {
                                @Override
                                public void onCompleted() {
                                    Log.i(TAG, "onCompleted: "+type);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.i(TAG, "onError: "+e);
                                    e.printStackTrace();
                                    // A failed refresh leaves pageNo alone, and pageNo never drops
                                    // below 1 here: a failed load-more of page 3 sets it back to
                                    // 2.
                                    if (type != 1 && JishiListFromUserActivity.this.pageNo > 1) {
                                        JishiListFromUserActivity.this.pageNo--;
                                    }

                                }

                                @Override
                                public void onNext(RiderLevelData jishiData) {

                                    Log.i(TAG, "onNext: "+jishiData);

                                    // Type 1 replaces the list with the server's list object;
                                    // other types append to it. With a page size of 10, a refresh
                                    // followed by two load-mores shows up to 30 entries.
                                    switch (type) {
                                        case 1:
                                            JishiListFromUserActivity.this.jishiData = jishiData.getResultObj().getJishis();
                                            break;
                                        default:
                                            JishiListFromUserActivity.this.jishiData.addAll(jishiData.getResultObj().getJishis());
                                            break;
                                    }

                                    // The adapter is handed the current list each time because a
                                    // refresh points the field at a new list object.
                                    jishiAdapter.updateData(JishiListFromUserActivity.this.jishiData, 0);

                                }
                            }));


        }



    }
    /**
     * Filter state that every fetchJishiNeed call reads; set by the ViewEnd button callback and by
     * onEvent.
     */
    private int selType = 0;
    private String paixusel = "";
    private String shaixuanselforservice = "";
    private String shaixuanselfordistance = "";
    private Integer shaixuanselforsex;
    /**
     * The chained assignment sets both the sex and type filters to -1 when the activity is
     * constructed.
     */
    private Integer shaixuanselfortype = shaixuanselforsex = -1;
    //设置技师
    private void setOrderRider(String jishiid,String reward) {
        // Sends the rider login id with the order id from the launching intent. The response is
        // not read, and errors are only logged.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("riderloginid", jishiid);
        hashMap.put("orderid", orderid);

        mCompositeSubscription.add(
                retrofitService.setOrderRider(CommonUtil.getHeardsMap(JishiListFromUserActivity.this), hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommitNeedM>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.i("postData31", e.toString());
                            }


                            @Override
                            public void onNext(CommitNeedM commitNeedM) {

                            }
                        }));
    }
    //事件总线刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelEvent event) {
        // Applies the sort and filter choices carried by the event, leaves the sex and type
        // filters as they were, and reloads from page 1 on the main thread.
        selType = event.getSelType();
        paixusel = event.getPaixusel();
        shaixuanselfordistance = event.getShaixuanselfordistance();
        shaixuanselforservice = event.getShaixuanselforservice();

        fetchJishiNeed(1,1);
    }
}
