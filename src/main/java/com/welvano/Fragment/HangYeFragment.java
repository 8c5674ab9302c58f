/*
 * Loads the industry needs near the stored location into a list, ten per request, and keeps it in
 * step with pull-to-refresh and load-more. onCreateView sets up the views, the Retrofit service
 * and a fresh subscription container before initView wires the list and asks for page 1. Every
 * response goes through postData's observer, which parses the body, replaces or extends the shared
 * bean list and hands it to the adapter. pageNo only moves when a page has been parsed, so it
 * always names the last page shown. Pending requests are cancelled when the view is destroyed.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.HangYeM;
import com.welvano.Publish.PublishNeedActivity;
import com.welvano.Publish.adapter.HangYeAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The industry side of PublishFragment: the needs published in the industry hall, page by page,
 * and a button that opens PublishNeedActivity to publish one.
 */
public class HangYeFragment extends BaseFragment {
    @BindView(R.id.rv_hangye)
    RecyclerView rvHangye;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    HangYeAdapter hangYeAdapter;
    private List<HangYeM.ResultObjBean> bean = new ArrayList<>();
    int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_hang_ye_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();
        // postData reads retrofitService and mCompositeSubscription, so both must be set before
        // initView runs.
        retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
        // A CompositeSubscription that has been unsubscribed cancels anything added to it later,
        // so each new view needs a new one; onDestroyView unsubscribes the old one.
        mCompositeSubscription = new CompositeSubscription();
        initView();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        setView();
        postData(1);
    }

    @Override
    public void setView() {
        super.setView();
        rvHangye.setLayoutManager(new LinearLayoutManager(baseContent));
        // The adapter is built on bean itself, and postData changes that same list in place.
        hangYeAdapter = new HangYeAdapter(getActivity(), bean);
        rvHangye.setAdapter(hangYeAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is derived from the last loaded one. For example, after page 2 has
                // loaded, pageNo is 2 and this asks for 3; if that request fails, pageNo stays 2
                // and the next load-more asks for 3 again.
                postData(pageNo + 1);
                // The indicator closes after a fixed 400 ms, whether or not the response has come
                // back.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                postData(1);
                refreshlayout.finishRefresh(400);
            }
        });
    }

    /**
     * Page 1 replaces the list, a later page is appended to it.
     */
    private void postData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        // The page number and size go out as strings, because the query map only holds strings.
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.fetchIndustryNeed(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast, and the list and pageNo stay as
                        // they were.
                        showToast("网络君去寻找诗和远方了");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is parsed before anything is cleared, so a read or parse
                            // failure falls into the catch and leaves the old rows.
                            HangYeM model = new Gson().fromJson(responseBody.string(), HangYeM.class);
                            if (page == 1) {
                                // Only page 1 clears the list, which is how a refresh replaces the
                                // rows instead of repeating them.
                                bean.clear();
                            }
                            pageNo = page;
                            bean.addAll(model.getResultObj());
                            hangYeAdapter.updateData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_publish)
    public void onViewClicked() {
        goToActivity(PublishNeedActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This drops any request still running, so no late callback touches the unbound views.
        mCompositeSubscription.unsubscribe();
    }
}
