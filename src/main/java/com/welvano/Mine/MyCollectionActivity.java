/*
 * Shows the user's saved items in a pull-to-refresh, paged list backed by getMyCollection.
 * onCreate binds the views, sets up the title and back button, and wires the adapter to
 * myCollectionList with an empty-view message. It then triggers the first refresh. Refresh resets
 * pageNo to 1 and replaces the list, while load-more advances pageNo and appends. The list, pageNo
 * and the adapter are shared between the refresh listener and the asynchronous response callbacks.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyCollectionData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimeUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private MyCollectionAdapter adapter;
    View view;
    int pageNo = 1;
    /**
     * Backing list shared with the adapter; the callbacks change it in place and then notify, so
     * it must stay the same instance.
     */
    List<MyCollectionData.ResultObjBean> myCollectionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_shop);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的收藏");
        ivBack.setOnClickListener(v -> finish());
        // The adapter is built on the same myCollectionList instance that initDatas later clears
        // and fills.
        adapter = new MyCollectionAdapter(R.layout.item_collection, myCollectionList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText("您暂时还没有收藏");
        // Set here so that an empty first result already shows the message; onNext sets it again
        // on an empty refresh.
        adapter.setEmptyView(view);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back if the load-more fails.
                pageNo += 1;
                initDatas(LoadMore);
                // The indicator closes after 400 ms on its own schedule, not when the response
                // arrives.
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page, discarding any earlier load-more
                // position.
                pageNo = 1;
                initDatas(Refresh);
                refreshLayout.finishRefresh(400);
            }
        });
        initDatas(Refresh);
    }

    private void initDatas(final int type) {
        Map<String, String> map = new HashMap<>();
        // With no stored login id, the request sends this fixed default value instead.
        map.put("userloginid", PreferencesUtils.getString(this, "loginId", "123456789012345678"));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "20");
        mCompositeSubscription.add(retrofitService.getMyCollection(CommonUtil.getHeardsMap(MyCollectionActivity.this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCollectionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        // Only load-more is rolled back; a failed refresh keeps pageNo at 1.
                        if (type == LoadMore) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onNext(MyCollectionData resultObjBeans) {
                        if ("000".equals(resultObjBeans.getResultCode())) {
                            if (resultObjBeans.getResultObj() != null) {
                                List<MyCollectionData.ResultObjBean> list = resultObjBeans.getResultObj();
                                // Type 0 is LoadMore, so the page is appended; type 1 is Refresh,
                                // so the list is replaced. Example: at pageNo 2 with 20 rows, a
                                // successful page of 15 gives 35 rows.
                                if (type == 0) {
                                    myCollectionList.addAll(list);
                                } else if (type == 1) {
                                    myCollectionList.clear();
                                    myCollectionList.addAll(list);
                                }
                            } else {
                                // A null result on load-more appends nothing and keeps the
                                // advanced pageNo, so the next load-more asks for the page after
                                // it.
                                if (type == 1) {
                                    myCollectionList.clear();
                                    adapter.setEmptyView(view);
                                }
                            }
                            recyclerview.getAdapter().notifyDataSetChanged();
                        } else if (type == LoadMore) {
                            pageNo--;
                        }
                    }
                }));
    }

    class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionData.ResultObjBean, BaseViewHolder> {

        public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollectionData.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectionData.ResultObjBean item) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);

            // Type "1" rows show a fixed local image; all other rows load the item's url, with the
            // deer image as placeholder.
            if (item.getType().equals("1")) {
                Glide.with(mContext)
                        .load(R.mipmap.wenjianjia_shoucang)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_collection));
            } else {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_collection));
            }

            // Content, nickname and the update date formatted as year-month-day fill the three
            // text views of the row.
            helper.setText(R.id.tv_content, item.getName())
                    .setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getUpdate_date(), "yyyy-MM-dd"));
        }


    }
}
