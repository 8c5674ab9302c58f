/*
 * Shows the followed shops from myFollowShop in pages and lets a row be unfollowed through
 * followShop. pageNo is moved before each request: refresh sets it to 1 and load-more adds one.
 * The observer moves it back when a later page fails or comes back without "000", so it ends up
 * naming the last page shown. shopList is the adapter's backing list. Both the page loads and the
 * unfollow change it in place on the main thread and then notify the adapter. Subscriptions go
 * into the activity's mCompositeSubscription.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.Mine.adapter.FollowShopAdapter;
import com.welvano.Model.FollowShopData;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关注店铺: the shops the user follows, 20 a page with pull-to-refresh and load-more. A row opens
 * the shop; its cancel button unfollows it.
 */
public class FollowShopActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    private FollowShopAdapter adapter;
    /**
     * The adapter's own list; it is changed in place, never replaced.
     */
    private final List<FollowShopData.ResultObjBean> shopList = new ArrayList<>();
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_shop);
        ButterKnife.bind(this);
        changeTitle("关注店铺", true);
        // The adapter gets shopList itself, so changes to that list show after
        // notifyDataSetChanged.
        adapter = new FollowShopAdapter(R.layout.item_follow_shop, shopList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View empty = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) empty.findViewById(R.id.textView)).setText("您暂时还没有关注店铺");
        // The adapter shows this view whenever shopList is empty, for example after page 1 comes
        // back with no shops.
        adapter.setEmptyView(empty);
        adapter.setImageClickListener(new FollowShopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(FollowShopData.ResultObjBean item) {
                Intent intent = new Intent(FollowShopActivity.this, WaiMai_ShopDetailsActivity.class);
                intent.putExtra("shopid", item.getShopid());
                intent.putExtra("userindustry", "");
                startActivity(intent);
            }

            @Override
            public void onCancel(FollowShopData.ResultObjBean item) {
                unfollow(item);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, and that response clears the list.
                pageNo = 1;
                getFollowShops();
                refreshlayout.finishRefresh(400);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is moved first and moved back on failure. For example, with pages 1 and 2
                // shown, pageNo becomes 3 for this request; if it fails, the observer sets it back
                // to 2.
                pageNo++;
                getFollowShops();
                // The indicator closes after a fixed 400 ms, not when the page arrives.
                refreshlayout.finishLoadMore(400);
            }
        });
        getFollowShops();
    }

    /**
     * Page 1 replaces the list; later pages are appended.
     */
    private void getFollowShops() {
        // The requested page is captured so the observer checks the page it asked for, even if a
        // refresh resets pageNo while this request is still running.
        final int page = pageNo;
        Map<String, String> map = new HashMap<>();
        map.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        mCompositeSubscription.add(retrofitService.myFollowShop(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FollowShopData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        // A failed page 1 leaves pageNo at 1, so only later pages need moving
                        // back.
                        if (page > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onNext(FollowShopData data) {
                        // A non-"000" answer changes no rows, so the list stays as it was.
                        if (!"000".equals(data.getResultCode())) {
                            if (page > 1) {
                                pageNo--;
                            }
                            return;
                        }
                        // The list is cleared only once page 1 has arrived with "000", so a failed
                        // refresh keeps the rows already shown.
                        if (page == 1) {
                            shopList.clear();
                        }
                        // A null result adds nothing. On page 1 that leaves the list empty, and
                        // the empty view appears.
                        if (data.getResultObj() != null) {
                            shopList.addAll(data.getResultObj());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Type "1" asks the server to unfollow, as on the shop page; the row goes once it answers.
     */
    private void unfollow(final FollowShopData.ResultObjBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        params.put("type", "1");
        params.put("shopid", item.getShopid());
        mCompositeSubscription.add(retrofitService.followShop(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        showToast("网络君去寻找诗和远方了");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The answer is read as plain JSON, and only resultCode and message
                            // are used.
                            JSONObject result = new JSONObject(responseBody.string());
                            if ("000".equals(result.optString("resultCode"))) {
                                // The row is removed using the item the adapter passed to
                                // onCancel, and only after the server confirms.
                                shopList.remove(item);
                                adapter.notifyDataSetChanged();
                                showToast("已取消关注");
                            } else {
                                showToast(result.optString("message"));
                            }
                        } catch (IOException | JSONException e) {
                            Logger.d(e.toString());
                        }
                    }
                }));
    }
}
