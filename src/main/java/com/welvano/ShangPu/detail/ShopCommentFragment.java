/*
 * Shows a shop's rating, comment count and a paged comment list inside the shop detail screen.
 * newInstest stores the shop id and the detail bean in the arguments. onCreateView inflates the
 * view once and reuses it, reading those arguments and creating the network objects on the first
 * pass only. onViewCreated fills the header, creates the adapter and fetches page 1 just once,
 * then wires load-more to fetch the next page. getComments appends each page to mData and rolls
 * pageNo back when a page fails.
 */
package com.welvano.ShangPu.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.welvano.Adapter.Dishes_UserReviews_Adapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.ShopCommentM;
import com.welvano.Model.ShopDetail;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 店铺详情的“评论”页：评分、评论数和店铺下的评论列表
 */
public class ShopCommentFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstest and onCreateView.
     */
    private static final String SHOP_ID = "shopId";
    private static final String SHOP_DETAIL = "shopDetail";

    @BindView(R.id.tv_starLevel)
    TextView tvStarLevel;
    @BindView(R.id.tv_commentCount)
    TextView tvCommentCount;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    Unbinder unbinder;

    private View mView;
    private String shopId;
    private ShopDetail.ResultObjBean shopDetail;
    /**
     * Last page requested. Load-more raises it before the request, and a failed request lowers it
     * again, never below 1.
     */
    private int pageNo = 1;
    /**
     * All comments loaded so far across pages, shared with the adapter.
     */
    private List<ShopCommentM.ResultObjBean> mData = new ArrayList<>();
    private Dishes_UserReviews_Adapter adapter;

    public static ShopCommentFragment newInstest(String shopId, ShopDetail.ResultObjBean shopDetail) {
        ShopCommentFragment fragment = new ShopCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SHOP_ID, shopId);
        bundle.putParcelable(SHOP_DETAIL, shopDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept when the fragment's view is recreated, so the arguments and network
        // objects are set up only the first time. ButterKnife is still bound on every call,
        // because onDestroyView unbinds it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_shop_comment, container, false);
            baseContent = getActivity();
            retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
            mCompositeSubscription = new CompositeSubscription();
            shopId = getArguments().getString(SHOP_ID);
            shopDetail = getArguments().getParcelable(SHOP_DETAIL);
        }
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shopDetail != null) {
            tvStarLevel.setText("评分 " + shopDetail.getStarlevel());
            tvCommentCount.setText("全部评价(" + shopDetail.getCommentcCount() + ")");
        }
        // The adapter outlives the view, so page 1 is requested only on the first creation, and a
        // recreated view reuses the comments already loaded.
        if (adapter == null) {
            adapter = new Dishes_UserReviews_Adapter(getActivity(), R.layout.item_shop_comment, mData);
            getComments();
        }
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(adapter);
        // Only load-more is enabled; with no pull-to-refresh, the list is never reloaded from page
        // 1.
        smartrefreshLayout.setEnableRefresh(false);
        smartrefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call, so getComments sends the next page number.
                pageNo++;
                getComments();
            }
        });
    }

    private void getComments() {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        mCompositeSubscription.add(retrofitService.shop_findShopComment(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCommentM>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        // Undoes the increment, so the next load-more asks for the same page
                        // again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (smartrefreshLayout != null) {
                            smartrefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(ShopCommentM shopCommentM) {
                        // The view may be gone when the answer arrives, since ButterKnife's unbind
                        // in onDestroyView sets the bound fields to null; the response is then
                        // dropped.
                        if (smartrefreshLayout == null) {
                            return;
                        }
                        smartrefreshLayout.finishLoadMore();
                        if ("000".equals(shopCommentM.getResultCode()) && shopCommentM.getResultObj() != null) {
                            // Pages are appended, so page 2's comments follow page 1's.
                            mData.addAll(shopCommentM.getResultObj());
                            adapter.updateData(mData);
                        } else {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            if (!CommonUtil.isEmpty(shopCommentM.getMessage())) {
                                showToast(shopCommentM.getMessage());
                            }
                        }
                        // The empty note depends on all pages loaded so far, not just on this
                        // response.
                        tvEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
