/*
 * Shows the signed-in technician's own coupons in the same layouts as JSCouponListActivity, but
 * without a take button or any per-row action. onCreate sets up the list, the empty view and
 * pull-to-refresh, then calls initData. initData posts only the stored loginId to JSCouponSetList
 * and puts the returned rows into the adapter.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.CouponM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发券中心: the coupons of the signed-in technician, all in one request; pull to reload.
 */
public class JSCouponSetListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    private CouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_coupon_list);
        ButterKnife.bind(this);
        changeTitle("发券中心", true);
        // Reuses the row layout of the technician coupon list; convert fills only the four text
        // fields and never touches the get button.
        adapter = new CouponAdapter(R.layout.item_js_coupon, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View empty = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) empty.findViewById(R.id.textView)).setText("暂无优惠券");
        adapter.setEmptyView(empty);
        // Load-more is off, so a pull re-sends the single request and replaces every row.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            initData();
            // Closes the spinner after 600 ms whether or not the answer has come back.
            refreshlayout.finishRefresh(600);
        });
        initData();
    }

    private void initData() {
        // No technician id is sent; the server is given only the signed-in loginid, in both a
        // header and the body.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + BaseUrl.JSCouponSetList, RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CouponM.class) {
            @Override
            public void doWork(Object o, String code) {
                CouponM couponM = (CouponM) o;
                // When resultObj is null the old rows stay. An empty list switches the adapter to
                // the empty view.
                if (couponM.getResultObj() != null) {
                    adapter.setNewData(couponM.getResultObj());
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                // Code "-1" toasts the server's message; other codes rely on the base listener's
                // handling.
                if ("-1".equals(code)) {
                    showToast(message);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    class CouponAdapter extends BaseQuickAdapter<CouponM.ResultObjBean, BaseViewHolder> {

        CouponAdapter(int layoutResId, List<CouponM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponM.ResultObjBean item) {
            // Expiry text is "有效期至：" plus end_time as the server sends it, with no date
            // formatting.
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.money, item.getMoney())
                    .setText(R.id.sub_title_1, "有效期至：" + item.getEnd_time())
                    .setText(R.id.sub_title_2, item.getRemarks());
        }
    }
}
