/*
 * Shows a paged list of comments for the login id passed in the starting intent, loaded with
 * pull-to-refresh and load-more through SmartRefreshLayout. On devices reported as "huawei" only
 * the error view is shown and no request is made. Both gestures and the first load call getData,
 * which sends the current pageNo to findJishiComment and, on the main thread, either replaces or
 * appends to commentList. The adapter reads that same list, so its contents and pageNo are the
 * state shared between the listener and the request callbacks.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Mine.adapter.JishipingjiaAdapter;
import com.welvano.Model.RiderCommentM;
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

public class JishiPingjiaListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.error_no_data)
    LinearLayout errorNoData;
    /**
     * The page is 1-based: refresh and the first load reset it to 1, and each load-more raises it
     * by one before the request.
     */
    int pageNo = 1;
    /**
     * These type codes tell getData whether a result appends to the list (LoadMore) or replaces it
     * (Refresh).
     */
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private boolean ifShow = true;
    private List<String> shopIds = new ArrayList<>();
    private JishipingjiaAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only cleared or added to and never
     * reassigned; notifyDataSetChanged depends on that.
     */
    List<RiderCommentM.ResultObjBean> commentList = new ArrayList<>();
    private String tologinid = "";
    private String title = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jishipingjia);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        title = getIntent().getStringExtra("title");
        // The id is sent unchanged with every request; the title is used only for the header.
        tologinid = getIntent().getStringExtra("tologinid");
        tvTitle.setText(title);

        // On Huawei devices the list is not shown; only the error view is displayed
        if("huawei".equals(CommonUtil.getDeviceType())){
            recyclerview.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            errorNoData.setVisibility(View.VISIBLE);
        }else{
            adapter = new JishipingjiaAdapter(this, commentList);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(adapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // The page number is advanced before the request and rolled back if the
                    // load-more fails, while an empty load-more still moves later requests one
                    // page further on.
                    pageNo = pageNo + 1;
                    getData(LoadMore);
                    // The spinner is closed after a fixed 400 ms, whether or not the network call
                    // has returned.
                    refreshlayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    pageNo = 1;
                    getData(Refresh);
                    refreshlayout.finishRefresh(400);
                }
            });

        view = View.inflate(JishiPingjiaListActivity.this, R.layout.layout_empty_view, null);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setText("您暂时还没有评论的技师");
            // The first load goes through the Refresh path with pageNo still at 1.
            getData(Refresh);
        }

    }
    private void getData(int type) {
        // The dialog is dismissed in onError or onNext; onCompleted does nothing.
        waitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tologinid", tologinid);
        // The page number and a fixed page size of 20 are sent as strings.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "20");
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views; the subscription is added to mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.findJishiComment(CommonUtil.getHeardsMap(this),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RiderCommentM>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // On error the list and the empty-view state are left exactly as they
                        // were; the dialog is closed and a load-more's page is stepped back.
                        waitDialog.dismiss();
                        Logger.d(e.toString());
                        if (type == LoadMore) {
                            pageNo--;
                        }

                    }
                    @Override
                    public void onNext(RiderCommentM riderComment) {
                        waitDialog.dismiss();
                        // A response counts as a success only when resultCode is exactly "000".
                        if (riderComment != null && riderComment.getResultCode().equals("000")) {
                            List<RiderCommentM.ResultObjBean> list = riderComment.getResultObj();
                            if (type == LoadMore) {
                                commentList.addAll(list);
                            } else if (type == Refresh) {
                                commentList.clear();
                                commentList.addAll(list);
                            }
                        } else {
                            // A failed refresh empties the list, so the no-data view appears; a
                            // failed load-more keeps the rows and steps the page back, as onError
                            // does.
                            if (type == Refresh) {
                                commentList.clear();
                            } else if (type == LoadMore) {
                                pageNo--;
                            }
                        }

                        // The visibility is decided from the list after the merge: with 20 rows
                        // and an empty load-more the count stays 20 and the list stays visible.
                        // The adapter is only notified in the non-empty branch, while the list
                        // itself is hidden when empty.
                        if (commentList == null || commentList.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            recyclerview.getAdapter().notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Back closes the screen; a tap on the right-hand title text does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }
}
