/*
 * Shows the signed-in user's fans as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, builds the adapter over the shared fansList and requests page 1. The refresh
 * listener resets pageNo and replaces the list; load-more advances pageNo first and appends.
 * getMyFans sends pageNo with a page size of 20, and when an append fails it steps pageNo back so
 * the next load-more asks for the same page. The adapter reads fansList directly, so each change
 * is followed by notifyDataSetChanged.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyFansData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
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

public class MyFansActivity extends BaseActivity {
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private MyFansAdapter adapter;
    /**
     * The adapter is given this list by reference, so getMyFans edits it in place and then
     * notifies instead of handing the adapter a new list.
     */
    List<MyFansData.ResultObjBean> fansList = new ArrayList();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    View view;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh, is raised
     * before each load-more and is lowered again if that load fails. Example: after pages 1 and 2
     * have loaded, a failed load-more goes 2 to 3 and back to 2.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_shop);
        ButterKnife.bind(this);
        changeTitle("我的粉丝", true);
        initView();
        getMyFans(1);
    }

    @Override
    public void initView() {
        this.adapter = new MyFansAdapter(R.layout.item_nearby, this.fansList);
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerview.setAdapter(this.adapter);
        // Kept in a field so getMyFans can reattach it when a refresh brings no result list.
        this.view = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) this.view.findViewById(R.id.textView)).setText("您暂时还没有粉丝");
        this.adapter.setEmptyView(this.view);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MyFansActivity.this.pageNo = 1;
                MyFansActivity.this.getMyFans(1);
                // The refresh spinner closes after a fixed 400 ms delay, whether or not the
                // request has answered yet.
                refreshlayout.finishRefresh(400);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the call so that getMyFans sends the next page number.
                MyFansActivity.this.pageNo++;
                MyFansActivity.this.getMyFans(0);
                refreshlayout.finishLoadMore(400);
            }
        });
    }

    /**
     * type 0: append the next page, type 1: replace the list
     */
    private void getMyFans(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        map.put("pageNo", this.pageNo + "");
        map.put("pageSize", "20");
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onNext may touch the list and adapter. The subscription goes into
        // mCompositeSubscription, which comes from BaseActivity.
        this.mCompositeSubscription.add(this.retrofitService.getMyFans(CommonUtil.getHeardsMap(this), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyFansData>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logger.d(e.toString());
                // Only appends roll the page back; a failed refresh leaves pageNo at 1.
                if (type == 0) {
                    MyFansActivity.this.pageNo--;
                }
            }

            public void onNext(MyFansData myFansData) {
                // Only result code "000" changes the list. With any other code the rows stay as
                // they are, and an append also steps pageNo back.
                if ("000".equals(myFansData.getResultCode())) {
                    if (myFansData.getResultObj() != null) {
                        List<MyFansData.ResultObjBean> fanList = myFansData.getResultObj();
                        if (type == 0) {
                            MyFansActivity.this.fansList.addAll(fanList);
                        } else if (type == 1) {
                            MyFansActivity.this.fansList.clear();
                            MyFansActivity.this.fansList.addAll(fanList);
                        }
                    } else if (type == 1) {
                        // A refresh with no result list clears the rows so that the empty view
                        // appears. An append with no result list keeps the rows but still
                        // notifies.
                        MyFansActivity.this.fansList.clear();
                        MyFansActivity.this.adapter.setEmptyView(MyFansActivity.this.view);
                    }
                    MyFansActivity.this.recyclerview.getAdapter().notifyDataSetChanged();
                } else if (type == 0) {
                    MyFansActivity.this.pageNo--;
                }
            }
        }));
    }

    class MyFansAdapter extends BaseQuickAdapter<MyFansData.ResultObjBean, BaseViewHolder> {
        public MyFansAdapter(int layoutResId, List<MyFansData.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFansData.ResultObjBean bean) {
            helper.setText(R.id.tv_name, bean.getNickname());
            // The row layout is shared with a nearby list, so its distance field is blanked here.
            helper.setText(R.id.tv_faraway, "");
            helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                }
            });
            helper.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                }
            });
            // Visibility 4 is View.INVISIBLE, so the sex icon is hidden but still takes up its
            // layout space.
            helper.getView(R.id.iv_sex).setVisibility(4);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(mContext).load(bean.getHeadimg()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
