/*
 * Shows a report list of order dates with order counts and income, fetched by POST from the
 * getReportForms endpoint for one report type and one period. The type is read once from the
 * launching intent. dataType (1 day, 2 month, 3 year) changes with the selected tab. Each tab
 * change and each pull-to-refresh calls initData, which sends both values and replaces the
 * adapter's rows with the server list. Tapping a row opens FCFromDetailActivity with the current
 * type, dataType and that row's date.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.FenFormM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FCFromListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    Unbinder unbinder;
    View view;

    /**
     * Bound to mList at creation; later loads swap its data through setNewData rather than
     * building a new adapter.
     */
    private IAdapter adapter;
    /**
     * Only dataType has an initializer, so requests ask for daily data (1) until another tab is
     * chosen; type stays 0 if the intent has no "type" extra.
     */
    private int type, dataType = 1;
    /**
     * Reassigned to each successful response's list, so after the first load it is no longer the
     * list the adapter was created with.
     */
    List<FenFormM.Detail> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_from);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout; the bound fields used below are null before this.
        unbinder = ButterKnife.bind(this);
        handleIntent();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("报表");
        ivBack.setOnClickListener(v -> finish());
        adapter = new IAdapter(R.layout.item_fc_b, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The adapter shows this view only while it has no rows, with the text "暂无数据" (no data
        // yet).
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText("暂无数据");
        adapter.setEmptyView(view);

        // Only refresh reloads, and each refresh refetches the whole report for the current tab.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // The tab listener is attached before the first initData; that first load uses the initial
        // dataType of 1.
        initTab();
        initData();
    }

    private void handleIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Matches the tab's visible text, so the layout's labels must be exactly "日报", "月报" or "年报";
     * any other label keeps the old dataType but still reloads. For example, picking "月报" sets
     * dataType 2, and the next request sends datetype=2. Reselecting the current tab does nothing.
     */
    private void initTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("日报")) {
                    dataType = 1;
                } else if (tab.getText().equals("月报")) {
                    dataType = 2;
                } else if (tab.getText().equals("年报")) {
                    dataType = 3;
                }
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Starts the refresh animation, then posts loginid, datetype and type with the stored session
     * headers; onFinally stops the animation.
     */
    private void initData() {
        refreshLayout.autoRefresh();
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/spread/getReportForms", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("datetype", dataType)
                .add("type", type);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, FenFormM.class) {
            @Override
            public void doWork(Object response, String what) {
                FenFormM model = (FenFormM) response;
                // Rows change only on result code "000"; other codes keep the previous rows, and
                // "-1" shows the server's message in onFinally.
                if (model.getResultCode().equals("000")) {
                    mList = model.getResultObj().getMySpreadDetails();
                    // A null list leaves the adapter's current rows on screen.
                    if (mList != null) {
                        adapter.setNewData(mList);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String msg) {
                super.onFinally(jsonObject, resultCode, msg);
                if (resultCode.equals("-1")) {
                    showToast(msg);
                }
                // Ends the spinner started by autoRefresh, whatever the result code.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Binds each Detail to an item_fc_b row and makes that row open its detail screen.
     */
    class IAdapter extends BaseQuickAdapter<FenFormM.Detail, BaseViewHolder> {
        public IAdapter(int layoutResId, List<FenFormM.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FenFormM.Detail item) {
            helper.setText(R.id.tv_time, item.getOrder_date());
            // For example, zdsl 5 and zsyhz 12.50 show as "5 单" and "¥ 12.50".
            helper.setText(R.id.tv_num, item.getZdsl() + " 单");
            helper.setText(R.id.tv_in, "¥ " + item.getZsyhz());

            helper.itemView.setOnClickListener((view) -> {
                Intent intent = new Intent(FCFromListActivity.this, FCFromDetailActivity.class);
                // type and dataType are read when the row is tapped, not when it was bound, so
                // they carry the tab selected at tap time.
                intent.putExtra("type", type);
                intent.putExtra("dataType", dataType);
                intent.putExtra("date", item.getOrder_date());
                startActivity(intent);
            });
        }
    }
}
