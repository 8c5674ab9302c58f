/*
 * Lists the user's coupons in a refreshable RecyclerView with load-more turned off. initData posts
 * a NoHttp request carrying the login id and ticket headers from preferences. On a "000" result it
 * hands the returned list to the adapter with setNewData, after which mList refers to that list.
 * Each row is styled by coupon category, and its button opens either the technician list or the
 * detail screen of the technician the coupon belongs to. The ButterKnife unbinder kept from
 * onCreate is released in onDestroy.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.CouponM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Shop.JishiListActivity;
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

public class MyCouponListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts as the list the adapter was built on and is replaced by each successful response, so
     * a refresh clears the list the adapter currently displays.
     */
    List<CouponM.ResultObjBean> mList = new ArrayList<>();
    private IAdapter adapter;
    View view;
    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon_center);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的优惠券");
        ivBack.setOnClickListener(v -> finish());

        adapter = new IAdapter(R.layout.item_coupon_center, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText("暂无优惠券，去领取吧");
        adapter.setEmptyView(view);
        // All coupons arrive in one request, so only pull-to-refresh is offered and onLoadMore
        // does nothing.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mList != null) {
                    // Clearing and notifying before the request makes the empty view show until
                    // the new data arrives.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                initData();
                // The refresh indicator closes after 600 ms, independent of when the request
                // finishes.
                refreshLayout.finishRefresh(600);
            }
        });
        initData();
    }

    private void initData() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getMyCouponByIdgr", RequestMethod.POST);
        // The login id is sent twice, once as a header and once as a form parameter.
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true,
                CouponM.class) {
            @Override
            public void doWork(Object o, String msg) {
                CouponM couponM = (CouponM) o;
                // Non-"000" codes leave the current rows in place; with "000" and a null list,
                // mList becomes null and the adapter keeps its previous rows.
                if (couponM.getResultCode().equals("000")) {
                    mList = couponM.getResultObj();
                    if (mList != null) {
                        adapter.setNewData(mList);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String resultMsg) {
                super.onFinally(jb, resultCode, resultMsg);
                // A result code of "-1" shows the server message as a toast, after the base
                // listener's own handling.
                if (resultCode.equals("-1")) {
                    showToast(resultMsg);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Transport failures show a fixed network-error toast after the base listener's
                // handling.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    class IAdapter extends BaseQuickAdapter<CouponM.ResultObjBean, BaseViewHolder> {

        public IAdapter(int layoutResId, @Nullable List<CouponM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponM.ResultObjBean item) {

            helper.setText(R.id.title, item.getName());
            helper.setText(R.id.sub_title_1, "有效期至：" + item.getEnd_time());
            // Every row's button gets the same label and is made visible, whatever the category.
            helper.setText(R.id.get, "去使用");
            helper.setText(R.id.money, item.getMoney());
            helper.setVisible(R.id.get, true);
            // Category 0 is a platform coupon, whose button opens the full technician list. Any
            // other value is a coupon tied to the technician in item's jsloginid.
            if (item.getCategory() == 0) {
                helper.setText(R.id.type, "平台优惠券");
                helper.setText(R.id.sub_title_2, "（适用于所有技师）");
                helper.setBackgroundColor(R.id.type, Color.parseColor("#9345f2"));
                helper.setTextColor(R.id.text_3, Color.parseColor("#9345f2"));
                helper.setTextColor(R.id.money, Color.parseColor("#9345f2"));
                helper.setBackgroundRes(R.id.get, R.drawable.bg_9345f2_10);
                helper.getView(R.id.get).setOnClickListener(v -> {
                    Intent intent = new Intent(baseContent, JishiListActivity.class);
                    startActivity(intent);
                });

            } else {
                helper.setText(R.id.type, "技师优惠券");
                // The technician's nickname is quoted inside the usage note.
                helper.setText(R.id.sub_title_2, ("（仅限技师\"" + item.getNickname() + "\"使用）"));
                helper.setBackgroundColor(R.id.type, Color.parseColor("#FF3310"));
                helper.setTextColor(R.id.text_3, Color.parseColor("#FF3310"));
                helper.setTextColor(R.id.money, Color.parseColor("#FF3310"));
                helper.setBackgroundRes(R.id.get, R.drawable.bg_ff3310_10);
                helper.getView(R.id.get).setOnClickListener(v -> {

                    // Opens the technician screen for this coupon's jsloginid with fixed extras:
                    // issel 0, orderid "0", an empty projectid and istoorder 0.
                    startActivity(new Intent(MyCouponListActivity.this, JishiinfoActivity.class)
                            .putExtra("jishiid", item.getJsloginid())
                            .putExtra("issel", 0)
                            .putExtra("orderid", "0")
                            .putExtra("projectid", "")
                            .putExtra("istoorder", 0));

                });
            }

        }
    }
}
