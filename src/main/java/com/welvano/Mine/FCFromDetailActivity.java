/*
 * Shows the detail rows of one revenue-share report. handleIntent reads the report type, date type
 * and date from the starting intent. initData posts them with the user's login id and session
 * headers, then shows the returned spread details, each as a product name, a paid total and the
 * jsname value. Pull-to-refresh repeats the same request, and there is no paging.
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
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.FenFormDetailM;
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

/**
 * 分成报表 详情
 */
public class FCFromDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private IAdapter adapter;
    View view;
    List<FenFormDetailM.Detail> mList = new ArrayList<>();

    /**
     * These request parameters come from the intent. Each int defaults to 0 when its extra is
     * absent, and date is null when absent.
     */
    private int type,dataType;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the coupon center layout, which supplies the title bar, list and refresh ids
        // bound here.
        setContentView(R.layout.activity_coupon_center);
        unbinder = ButterKnife.bind(this);

        // Must run before the first initData so that the request carries the intent's values.
        handleIntent();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("报表详情");

        ivBack.setOnClickListener(v -> finish());

        adapter = new IAdapter(R.layout.item_fc_bb, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView1 = view.findViewById(R.id.textView);
        textView1.setText("暂无数据");
        adapter.setEmptyView(view);

        // Unlike the coupon center, refresh does not clear the list first, so old rows stay until
        // a non-null response replaces them.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                initData();
                refreshLayout1.finishRefresh(600);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // Any load-more gesture ends at once without fetching, since the whole report
                // arrives in one response.
                refreshLayout1.finishLoadMore();
            }
        });

        initData();
    }

    private void handleIntent(){
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        dataType = intent.getIntExtra("dataType", 0);
        date = intent.getStringExtra("date");
    }

    private void initData() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/spread/getReportFormsList", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        // The date type is sent under the lower-case name datetype, while type and date keep their
        // field names.
        request.add("datetype", dataType);
        request.add("type", type);
        request.add("date", date);

        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, FenFormDetailM.class) {
            @Override
            public void doWork(Object o, String json) {
                FenFormDetailM m = (FenFormDetailM) o;
                if (m.getResultCode().equals("000")) {
                    // The rows sit one level down, in the result object's mySpreadDetails. A null
                    // list leaves the current rows in place.
                    mList = m.getResultObj().getMySpreadDetails();
                    if (mList!=null)
                        adapter.setNewData(mList);
                }
            }

            @Override
            public void onFinally(JSONObject o, String resultCode, String errorMessage) {
                super.onFinally(o, resultCode, errorMessage);
                // Only a -1 code shows the server's message; other failing codes are left to the
                // base listener.
                if (resultCode.equals("-1")) {
                    showToast(errorMessage);
                }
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
     * This adapter is static because it needs nothing from the activity. Each row shows the
     * product name, the paid total after a ¥ prefix, and the jsname value.
     */
    static class IAdapter extends BaseQuickAdapter<FenFormDetailM.Detail, BaseViewHolder> {

        public IAdapter(int layoutResId, List<FenFormDetailM.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FenFormDetailM.Detail item) {
            holder.setText(R.id.tv_project, item.getProduct_name());
            holder.setText(R.id.tv_money, "¥ "+item.getPaytotal());
            holder.setText(R.id.tv_js, item.getJsname());
        }
    }
}
