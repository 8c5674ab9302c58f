/*
 * Shows the coupons the user can claim and lets them claim one. onCreate sets up the title bar,
 * the list and pull-to-refresh, then calls initData, which posts the logged-in user's id with the
 * session headers and puts the returned coupons into mList and the adapter. Tapping a row's button
 * calls getCoupon with that coupon's id. On success, the matching entries in mList are flagged as
 * claimed, the list is redrawn with those buttons grey and disabled, and the user's own coupon
 * list opens. Both requests show a toast for a -1 result code and for network failures.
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
import com.welvano.Model.AllModel;
import com.welvano.Model.CouponM;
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
 * 优惠券中心
 */
public class CouponCenterActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate, so they can be used only after
     * that call and until unbind in onDestroy.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the handle returned by ButterKnife.bind, which onDestroy uses to release the bound
     * views.
     */
    Unbinder unbinder;
    private IAdapter adapter;
    View view;
    /**
     * Backs the list. It starts as the same list handed to the adapter, initData later replaces it
     * with the server's list, and getCoupon searches it by id.
     */
    List<CouponM.ResultObjBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        unbinder = ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("领券中心");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的优惠券");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        // Opens the user's own coupon list, the same screen getCoupon opens after a successful
        // claim.
        tvRight.setOnClickListener(v -> startActivity(new Intent(this, MyCouponListActivity.class)));

        ivBack.setOnClickListener(v -> finish());

        adapter = new IAdapter(R.layout.item_coupon_center, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The adapter shows this view in place of rows whenever its data is empty, for example
        // when the server returns no coupons.
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView1 = view.findViewById(R.id.textView);
        textView1.setText("暂无优惠券");
        adapter.setEmptyView(view);

        // Only pull-to-refresh is used, because all coupons come from one request, so onLoadMore
        // is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Empties the rows at once so old coupons do not stay on screen while the new
                // request runs. The adapter holds this same list, so clearing it and notifying
                // updates the display.
                if (mList!=null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }

                initData();
                // Ends the refresh animation after 600 ms, whether or not the request has answered
                // yet.
                refreshLayout1.finishRefresh(600);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {

            }
        });

        // Loads the list the first time; after this, loads come only from pull-to-refresh.
        initData();
    }

    /**
     * Fetches the coupons for the logged-in user. The login id and ticket stored in preferences go
     * in the headers, and the login id is also sent as a form field.
     */
    private void initData() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getMyCouponByIdyhq", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        // The listener is built with CouponM.class, and doWork casts its object to that type. Only
        // result code 000 counts as success.
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CouponM.class) {
            @Override
            public void doWork(Object o, String json) {
                CouponM m = (CouponM) o;
                if (m.getResultCode().equals("000")) {
                    // Replaces mList with the server's list instead of filling the old one. A null
                    // list leaves the adapter as it was, which after a refresh is empty.
                    mList = m.getResultObj();
                    if (mList!=null)
                        adapter.setNewData(mList);
                }
            }

            @Override
            public void onFinally(JSONObject o, String resultCode, String errorMessage) {
                super.onFinally(o, resultCode, errorMessage);
                // A -1 result code carries a server message, which is shown as a toast; this
                // override does not handle other codes.
                if (resultCode.equals("-1")) {
                    showToast(errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Connection failures get a fixed message instead of details from the response.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Claims the coupon with the given id for the logged-in user. The id is sent as couponsid,
     * with the same headers initData uses.
     */
    private void getCoupon(String couponid) {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/receivePlatform", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.add("couponsid", couponid);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String json) {
                AllModel m = (AllModel) o;
                if (m.getResultCode().equals("000")) {
                    // Marks every listed coupon with this id as claimed by setting del_flag to 1,
                    // which convert draws as a grey, disabled button. For example, claiming id 7
                    // changes only the row for coupon 7.
                    if (adapter!=null&&mList!=null) {
                        for (CouponM.ResultObjBean b:mList) {
                            if (couponid.equals(b.getId()))
                                b.setDel_flag("1");
                        }
                        adapter.notifyDataSetChanged();
                    }
                    showToast("领取成功");
                    // After a successful claim the user goes to their own coupons. This screen is
                    // not finished, so it stays underneath with the updated list.
                    startActivity(new Intent(CouponCenterActivity.this, MyCouponListActivity.class));
                }
            }

            @Override
            public void onFinally(JSONObject o, String resultCode, String errorMessage) {
                super.onFinally(o, resultCode, errorMessage);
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
     * This is an inner class rather than a static one because each row's click handler calls the
     * activity's getCoupon. Each coupon is bound as one row of item_coupon_center.
     */
    class IAdapter extends BaseQuickAdapter<CouponM.ResultObjBean, BaseViewHolder> {

        public IAdapter(int layoutResId, List<CouponM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CouponM.ResultObjBean item) {
            // Fills the row's text fields from the coupon, with the end time shown after a fixed
            // prefix.
            holder.setText(R.id.title, item.getName());
            holder.setText(R.id.sub_title_1, "有效期至：" + item.getEnd_time());
            holder.setText(R.id.sub_title_2, item.getRemarks());
            holder.setText(R.id.money, item.getMoney());

            // The constant is on the left, so a null del_flag falls to the unclaimed branch
            // instead of throwing.
            if ("1".equals(item.getDel_flag())) {//已领取
                holder.setBackgroundRes(R.id.get, R.drawable.bg_gray_10dp);
                // Both branches set the background, the enabled state and the text because rows
                // are reused. A recycled claimed row must be reset when it shows an unclaimed
                // coupon.
                holder.getView(R.id.get).setEnabled(false);
                holder.setText(R.id.get, "已领取");
            }else{
                holder.setBackgroundRes(R.id.get, R.drawable.bg_9345f2_10);
                holder.getView(R.id.get).setEnabled(true);
                holder.setText(R.id.get, "领取");
            }

            // A new listener is set on every bind so it always claims the coupon now shown in this
            // row. While the button is disabled, taps do not trigger it.
            holder.getView(R.id.get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCoupon(item.getId());
                }
            });
        }
    }
}
