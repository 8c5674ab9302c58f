/*
 * Shows a paged list of technicians for one order and lets the user pick one, which opens
 * JishiinfoActivity and closes this screen. onCreate reads the "orderid" extra, then initData sets
 * up the Retrofit service and subscription holder, and setView builds the list adapter and loads
 * page 1. Pull-to-refresh reloads page 1 and replaces the list; load-more raises pageNo and
 * appends the next page. Every request goes through fetchJishiNeed, which sends nothing unless a
 * longitude is stored in Constans. The fields pageNo and jishiData are shared by the refresh
 * handlers, the response callbacks and the adapter.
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
import com.welvano.Model.MarkListData;
import com.welvano.Model.RiderLevelData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.expandTableView.view.ExpandTabView;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面名称：技师列表
 * 功能: 按订单展示可选择的技师列表。
 */
public class JishiListFromOrderActivity extends BaseActivity {

    @BindView(R.id.expandtab_view)
    ExpandTabView expandtabView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled only by setAdapterData, which swaps it in as the RecyclerView adapter in place of
     * jishiAdapter.
     */
    private MarkAdapter adapter;
    private Intent intent;
    private JishiAdapter jishiAdapter;
    /**
     * Backing list given to jishiAdapter. After a refresh it points at the list the server
     * returned, and later pages are appended to that list.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> jishiData = new ArrayList<>();
    /**
     * Current page, starting at 1. The load-more handlers and the onError rollback both change it.
     */
    int pageNo = 1;
    /**
     * Read from the launch intent. It is sent as a request parameter and passed on to
     * JishiinfoActivity when an item is picked.
     */
    private String orderid;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private String projectid;


    private String citycode = "";

    public static void start(Context context) {
        // No extras are copied, so "orderid" is null for a screen opened this way.
        start(context , null , true);
    }

    public static void start(Context context , Intent intent , boolean isClearTop) {
        Intent mintent = new Intent();
        mintent.setClass(context , JishiListFromOrderActivity.class);
        // SINGLE_TOP reuses an instance already on top of the stack. CLEAR_TOP, added when
        // isClearTop is true, also removes activities above an existing instance.
        mintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isClearTop) {
            mintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (intent != null) {
            // Copies every extra of the given intent, such as "orderid", onto the launch intent.
            mintent.putExtras(intent);
        }
        context.startActivity(mintent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_recyclerview);
        ButterKnife.bind(this);
        //隐藏筛选组标题栏
        expandtabView.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        ivRight.setVisibility(View.GONE);
        ivRight.setText("筛选");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("技师列表");
        // Must be read before initData, because the first fetch in setView puts orderid into the
        // request.
        orderid = getIntent().getStringExtra("orderid");

        initData();
    }

    private void initData() {
        retrofitService = RetrofitHelper.getInstance(JishiListFromOrderActivity.this).getServer();
        // Subscriptions are collected here so that the requests in fetchJishiNeed can be tracked
        // together.
        mCompositeSubscription = new CompositeSubscription();
        setView();

        // setView registers the same handlers again, so both places must stay in step if paging
        // changes.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and rolled back if it fails, but
                // a skipped load-more leaves a gap in the paging.
                pageNo++;
                fetchJishiNeed(pageNo , 0);
                // Ends the loading spinner after 400 ms whatever the request does, so the spinner
                // does not wait for the response.
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchJishiNeed(pageNo , 1);
                refreshLayout.finishRefresh(400);
            }
        });
    }

    /**
     * 组装同步初始化数据
     * @param strings1
     **/
    private void setAdapterData(List<MarkListData.ResultObjBean> strings1) {
        // Only the data items are handed to the adapter; this list of names is never passed on.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < strings1.size(); i++) {
            strings.add(strings1.get(i).getName());
        }
        if (adapter == null) {
            adapter = new MarkAdapter(R.layout.item_mark , strings1);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(strings1);
        }
        //设置筛选项点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter , View view , int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        // -1 is Activity.RESULT_OK. On an OK result for request 1, initData rebuilds the service,
        // the subscription holder and the adapter, then reloads page 1.
        if (requestCode == 1 && resultCode == -1) {
            initData();
        }
    }

    @OnClick({R.id.iv_back , R.id.tv_right})
    public void onViewClicked(View view) {
        // Only the back arrow has a branch, so a click on tv_right does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setView() {
        super.setView();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(baseContent);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        // Built over the shared jishiData list. fetchJishiNeed later hands it new lists through
        // updateData.
        jishiAdapter = new JishiAdapter(baseContent , jishiData , 1);
        recyclerView.setAdapter(jishiAdapter);
        pageNo = 1;
        // type 1 means the first response replaces the list instead of appending to it.
        fetchJishiNeed(pageNo , 1);
        jishiAdapter.setOnItemClickListener(new JishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view , List<RiderLevelData.ResultObjBean.JishiBean> data , int position) {
                // The row view's tag carries the road fee, with a missing tag read as 0. A tag of
                // "12.5" gives 12.5f.
                Float roadmoney = Float.parseFloat(view.getTag() == null?"0":view.getTag().toString());
                startActivity(new Intent(JishiListFromOrderActivity.this , JishiinfoActivity.class)
                        .putExtra("jishiid" , data.get(position).getLoginid())
                        .putExtra("issel" , 1).putExtra("orderid" , orderid)
                .putExtra("roadmoney" , roadmoney).putExtra("distance", data.get(position).getDistance()));
                // Closes the list so that going back from the detail screen skips it.
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                fetchJishiNeed(pageNo , 0);
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchJishiNeed(pageNo , 1);
                refreshLayout.finishRefresh(400);
            }
        });
    }

    /**
     * 获取技师数据添加到列表
     *
     * @param pageNo
     * @param type   0添加，1覆盖
     **/
    public void fetchJishiNeed(final int pageNo , final int type) {
        // With no stored longitude the method returns without a request, and the list keeps what
        // it had.
        if (!CommonUtil.isEmpty(Constans.lng)) {
            citycode = CommonUtil.getCityCode(Constans.city, this);
            // A refresh (type 1) always asks for page 1. For example, pageNo 3 with type 1
            // requests page 1, and with type 0 requests page 3.
            int tempPage = pageNo;
            if (type == 1)
                tempPage = 1;
            Map<String , String> map = new HashMap<>();
            map.put("longitude" , Constans.lng);
            map.put("latitude" , Constans.lat);
            map.put("pageNo" , "" + tempPage);
            // Ten items per page, so load-more page n asks for items 10(n−1)+1 to 10n.
            map.put("pageSize" , "10");
            map.put("orderid" , orderid);
            mCompositeSubscription.add(
                    retrofitService.getJishiFromOrderList(CommonUtil.getHeardsMap(this) , map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<RiderLevelData>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // Uses the activity field, not the pageNo parameter. It only
                                    // undoes a load-more and never lets the field drop below 1.
                                    if (type != 1 && JishiListFromOrderActivity.this.pageNo > 1) {
                                        JishiListFromOrderActivity.this.pageNo--;
                                    }
                                }

                                @Override
                                public void onNext(RiderLevelData bean) {
                                    Log.i("jishilistorders" , "onNext: " +
                                            bean.getResultObj().getJishis().toString());
                                    if (type == 1) {
                                        // Replaces the reference, so the adapter's next updateData
                                        // shows only this page.
                                        jishiData = bean.getResultObj().getJishis();
                                    } else {
                                        jishiData.addAll(bean.getResultObj().getJishis());
                                    }
                                    // Called for both types, so the adapter always gets the
                                    // current jishiData list.
                                    jishiAdapter.updateData(jishiData , 1);
                                }
                            })
            );
        }
    }

    class MarkAdapter extends BaseQuickAdapter<MarkListData.ResultObjBean , BaseViewHolder> {

        public MarkAdapter(int layoutResId , List<MarkListData.ResultObjBean> data) {
            super(layoutResId , data);
        }

        @Override
        protected void convert(BaseViewHolder helper , MarkListData.ResultObjBean item) {
            // Row text is the name followed by the count in parentheses, for example a name "A"
            // with count 3 shows "A(3)".
            helper.setText(R.id.tv_mark , item.getName() + "(" + item.getCount() + ")");
        }
    }
}
