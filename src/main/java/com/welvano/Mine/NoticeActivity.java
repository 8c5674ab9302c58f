/*
 * Shows a list of announcements fetched from the server, with pull-to-refresh. onCreate binds the
 * views, init sets up the title bar, adapter, empty view and refresh listener, and initData posts
 * the request. The "from" intent extra read in init decides which endpoint initData calls. On
 * success the callback replaces noticeList with the server list and hands it to the adapter, so
 * the rows always show the latest successful response.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.NoticeM;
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

public class NoticeActivity extends BaseActivity {

    /**
     * Backing list for the adapter. Each successful load reassigns it to the server's list rather
     * than appending to it.
     */
    private List<NoticeM.ResultObjBean> noticeList=new ArrayList<>();
    private IAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once in init. Only the exact value "jsManager" selects the technician bulletin
     * endpoint; anything else, including a missing extra, selects the home page announcements.
     */
    private String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Binding must happen before init, because init dereferences the bound views.
        ButterKnife.bind(this);
        init();
        // Runs after init because the response callback uses adapter, which init creates.
        initData();
    }

    private void init() {
        from = getIntent().getStringExtra("from");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("公告");
        ivBack.setOnClickListener(v->finish());
        adapter = new IAdapter(R.layout.item_notice, noticeList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.textView)).setText("暂无公告");
        adapter.setEmptyView(emptyView);
        // Both gestures run the same full request with no page index, so load more fetches the
        // whole list again rather than a next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
                // The indicator closes after a fixed 400 ms, whether or not the request has
                // returned.
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh(400);

            }
        });
    }

    private void initData() {
        Request<String> stringRequest;
        // The constant is on the left of equals, so a null extra falls to the else branch without
        // throwing.
        if ("jsManager".equals(from)){
            stringRequest = NoHttp.createStringRequest(BaseUrl.BASEURL+"business/user/technicianBulletin", RequestMethod.POST);
        }else{
            stringRequest = NoHttp.createStringRequest(BaseUrl.BASEURL+"business/user/homePageAnnouncement", RequestMethod.POST);
        }
        // Session values come from preferences. The login id is sent both as a header and as a
        // form parameter.
        stringRequest.addHeader("loginid",PreferencesUtils.getString(baseContent,"loginId"))
                .addHeader("ticket",PreferencesUtils.getString(baseContent,"ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid",PreferencesUtils.getString(baseContent,"loginId"));
        CallServer.getRequestInstance().add(baseContent, stringRequest,
                new CustomHttpListener(baseContent, true, NoticeM.class) {
                    @Override
                    public void doWork(Object o, String result) {
                        NoticeM noticeM = (NoticeM) o;
                        // Only result code "000" updates the list; any other code leaves the
                        // current rows in place.
                        if (noticeM.getResultCode().equals("000")){
                            noticeList=noticeM.getResultObj();
                            adapter.setNewData(noticeList);
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, String msg) {
                        super.onFinally(jsonObject, code, msg);
                        // A "-1" code shows the server's message as a toast; other non-success
                        // codes give no message here.
                        if (code.equals("-1")){
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                        // Shown when the transport fails; the list keeps whatever it showed
                        // before.
                        showToast("网络君去寻找诗和远方了");
                    }
                },true);
    }


    /**
     * Binds one announcement per row: the name goes into title, the setup time into time and the
     * text into content.
     */
    class IAdapter extends BaseQuickAdapter<NoticeM.ResultObjBean, BaseViewHolder> {
        public IAdapter(int layoutResId, @Nullable List<NoticeM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeM.ResultObjBean item) {
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.time, item.getSetuptime())
                    .setText(R.id.content, item.getText());
        }
    }
}
