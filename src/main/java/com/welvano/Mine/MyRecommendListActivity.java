/*
 * Lists the users the current user has invited, twenty per page, with pull-to-refresh and
 * load-more. onCreate wires the refresh listener, the adapter over mySpreadDetailsBeanList and an
 * empty view, then loads page 1. getSpreadList sends pageNum with blank region and order filters.
 * On success, page 1 replaces the list and later pages append; on error, pageNum steps back unless
 * it is already 1. Each row shows an avatar, nickname, join time, masked phone number and city.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.RecommendDData;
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

public class MyRecommendListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;


    MyRecommendAdapter myRecommendAdapter;

    /**
     * The adapter is given this list by reference, so getSpreadList edits it in place and calls
     * notifyDataSetChanged.
     */
    List<RecommendDData.ResultObjBean.MySpreadDetailsBean> mySpreadDetailsBeanList = new ArrayList<>();
    /**
     * Sent as pageNo. It is raised before load-more, reset to 1 on refresh and lowered by one on
     * error while above 1. Example: a failed page 3 goes back to 2, so the next load-more asks for
     * page 3 again.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend_list);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我邀请的人");

        // Must be set before the first initData call below, because getSpreadList sends it as
        // headers.
        heardsMap = CommonUtil.getHeardsMap(this);

        smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initData();
                // Closes the load-more footer after 400 ms without waiting for the response.
                smartrefreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageNum = 1;
                initData();
                smartrefreshLayout.finishRefresh(400);
            }
        });

        ivBack.setOnClickListener(v -> finish());

        View view = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.textView)).setText("暂无数据~~");

        myRecommendAdapter = new MyRecommendAdapter(R.layout.item_my_recommend, mySpreadDetailsBeanList);
        recyclerview.setAdapter(myRecommendAdapter);
        // This "no data" view is shown whenever the list is empty, including before the first
        // response.
        myRecommendAdapter.setEmptyView(view);

        myRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        pageNum = 1;

        initData();

    }

    private void initData() {
        getSpreadList();
    }

    /*
     * 获取推荐列表
     * */
    private void getSpreadList() {
        Map<String, String> registerMap = new HashMap<>();
        registerMap.put("pageNo", String.valueOf(pageNum));
        registerMap.put("pageSize", "20");
        // Region and ordering filters are sent as keys with empty values.
        registerMap.put("provincecode", "");
        registerMap.put("citycode", "");
        registerMap.put("districtcode", "");
        registerMap.put("orderby", "");
        mCompositeSubscription.add(retrofitService.getRecommendDetail(heardsMap, registerMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RecommendDData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        // Page 1 is never lowered, so a failed refresh still leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(RecommendDData recommendData) {
                        View emptyView = View.inflate(MyRecommendListActivity.this, R.layout.layout_empty_view, null);
                        ((TextView) emptyView.findViewById(R.id.textView)).setText("您暂时还没有邀请到朋友");
                        // A null detail list leaves the current rows untouched, even on page 1. On
                        // page 1 the list is cleared first, so a refresh replaces rows instead of
                        // adding duplicates.
                        if (recommendData.getResultObj().getMySpreadDetails() != null) {
                            if (pageNum == 1) {
                                mySpreadDetailsBeanList.clear();
                            }
                            mySpreadDetailsBeanList.addAll(recommendData.getResultObj().getMySpreadDetails());
                            myRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Binds each invited user to item_my_recommend and masks the phone number through getSmPhone
     * before it is shown.
     */
    class MyRecommendAdapter extends BaseQuickAdapter<RecommendDData.ResultObjBean.MySpreadDetailsBean, BaseViewHolder> {

        MyRecommendAdapter(int layoutResId, List<RecommendDData.ResultObjBean.MySpreadDetailsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendDData.ResultObjBean.MySpreadDetailsBean item) {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item.getHeadimg()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));

            // setText returns the helper, which lets the four fields be set in one chain.
            helper.setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_time, item.getCreate_date())
                    .setText(R.id.tv_phone, getSmPhone(item.getPhone()))
                    .setText(R.id.tv_loc, item.getCityName());
        }

        // masks the middle four digits of an 11-digit phone number
        private String getSmPhone(String phone) {
            // Example: "12345678901" gives "123" + "****" + "8901" = "123****8901"; any other
            // length is returned unchanged, and a null phone throws at length().
            if(phone.length()==11){
                return phone.substring(0,3)+"****"+phone.substring(7, 11);
            }else {
                return phone;
            }
        }
    }
}
