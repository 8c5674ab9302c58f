/*
 * Shows a paged list of nearby users that can be filtered by sex, with pull-to-refresh and
 * load-more. onCreate binds the views, hooks the refresh layout and loads the first page.
 * getNearbyData sends the location, page number and sex filter, then either replaces (type 0) or
 * appends to the shared resultObjList before setAdapter shows it. Tapping a row looks that user up
 * on the server and opens their detail screen when the lookup succeeds. The more button picks a
 * sex filter and starts a refresh, which resets pageNum to 1 so the new filter starts from the
 * first page.
 */
package com.welvano.Chat.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.welvano.Base.BaseActivity;
import com.welvano.Chat.adapter.NearbyAdapter;
import com.welvano.Constans;
import com.welvano.Model.ByPhoneGetMsgD;
import com.welvano.Model.NearbyData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;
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

public class NearbyPreActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Created lazily by the first successful response, so it stays null until then, which is why
     * onRefresh checks it before notifying.
     */
    private NearbyAdapter adapter;
    /**
     * One-based page number sent as pageNo; refresh resets it, load-more advances it and a failed
     * load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * List shown by the adapter; a first-page response replaces the reference with the server's
     * list and a load-more response appends to it.
     */
    private List<NearbyData.ResultObjBean> resultObjList = new ArrayList<>();// 数据集合
    /**
     * Filter sent as the sex parameter; the action sheet in onViewClicked sets it before each
     * filtered refresh.
     */
    private String sex = "2"; // 性别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view and fails on any id it can't find.
        setContentView(R.layout.view_title_rv_refresh);
        ButterKnife.bind(this);
        // These three title-bar views are made visible here; back and more are the click targets
        // handled by onViewClicked.
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        tvTitle.setText("附近的人");

        smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum moves forward before the request is sent, and a failed request moves it
                // back, so the next load-more asks for the same page again.
                pageNum += 1;
                getNearbyData(1);
                // The footer animation ends after 400 ms whether or not the request has returned;
                // the list updates whenever onNext arrives.
                smartrefreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                // Clearing and notifying first empties the visible rows at once; the type 0
                // response then swaps in a new list rather than refilling this one.
                resultObjList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getNearbyData(0);
                smartrefreshLayout.finishRefresh(400);
            }
        });
        // The first load uses type 0, so the response replaces the empty list.
        getNearbyData(0);
    }

    /**
     * type 0 replaces the list with the response and any other value appends to it; every request
     * asks for 10 rows of page pageNum around the coordinates held in Constans.
     */
    private void getNearbyData(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("sex", sex); // 0：男 1：女 2：所有
        // The call runs on the io scheduler and delivers on the main thread, so onNext may touch
        // the list and adapter directly; the subscription is kept in mCompositeSubscription from
        // BaseActivity.
        mCompositeSubscription.add(retrofitService.getNearby(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearbyData>() {

                    // A failed page leaves the current list as it is; a failed load-more steps pageNum
                    // back.
                    @Override
                    public void onError(Throwable e) {
                        if (type != 0) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(NearbyData nearbyData) {
                        // On type 0 the server's list object becomes resultObjList itself, so
                        // later load-more responses append into that same object.
                        if (type == 0) {
                            resultObjList = nearbyData.getResultObj();
                        } else {
                            resultObjList.addAll(nearbyData.getResultObj());
                        }
                        // Runs on every successful response, whether it replaced the list or
                        // appended to it.
                        setAdapter(resultObjList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The first call creates the adapter and layout manager; later calls only swap in nearList.
     * The click listener is registered again on each call so that it captures the latest list and
     * row positions index into it.
     */
    private void setAdapter(List<NearbyData.ResultObjBean> nearList) {
        if (adapter == null) {
            adapter = new NearbyAdapter(R.layout.item_nearby_new, nearList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(nearList);
            adapter.notifyDataSetChanged();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                // The row's userid is sent as userID for the user-info lookup in addFriend.
                map.put("userID", nearList.get(position).getUserid());
                addFriend(map);
            }
        });
    }

    // 加好友流程
    private void addFriend(Map<String,String> map){
        // Looks the user up with the request headers; result code "000" opens UserDetailActivity
        // with the returned loginid, any other code shows the server message, and request errors
        // are only logged.
        Map<String, String> heardsMap = CommonUtil.getHeardsMap(this);
        mCompositeSubscription.add(retrofitService.getUserInfo(heardsMap, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByPhoneGetMsgD>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ByPhoneGetMsgD result) {
                        if (result.getResultCode().equals("000")) {
                            UserDetailActivity.start(NearbyPreActivity.this, result.getResultObj().getLoginid());
                        } else {
                            showToast(result.getMessage());
                        }

                    }

                }));
    }

    /**
     * A single handler serves both bound buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back,R.id.iv_more })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                final String[] stringItems = {"只看女生", "只看男生", "查看全部"};
                // The entries are passed in display order, so the click position below is an index
                // into stringItems.
                final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
                dialog.isTitleShow(false).show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        // Position 0 sets sex to "1", 1 sets "0" and 2 sets "2". Each case calls
                        // autoRefresh, which runs onRefresh, so the list is cleared and page 1 is
                        // fetched with the new filter.
                        switch (position) {
                            case 0:
                                // "只看女生"
                                sex = "1";
                                smartrefreshLayout.autoRefresh();
                                break;
                            case 1:
                                // "只看男生"
                                sex = "0";
                                smartrefreshLayout.autoRefresh();
                                break;
                            case 2:
                                // "查看全部"
                                sex = "2";
                                smartrefreshLayout.autoRefresh();
                                break;
                        }
                    }
                });
                break;
        }
    }


}
