/*
 * Lists the coupons the server reports as usable on one order, and returns the coupon the user
 * picks to the calling screen. handleIntent reads the technician login id and project price from
 * the intent, and initData posts them with the session values. The callback then swaps the
 * adapter's data for the returned list. Each row is styled by coupon category, and tapping its
 * button sets that coupon as the activity result and closes the screen. Pull-to-refresh empties
 * the list and reloads it; load more is switched off.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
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
import butterknife.Unbinder;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderCanUseCouponListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private IAdapter adapter;
    /**
     * Handed to the adapter at creation and reassigned to the server list after each successful
     * load.
     */
    List<CouponM.ResultObjBean> mList = new ArrayList<>();
    Unbinder unbinder;
    View view;

    /**
     * Both fields stay null when the intent lacks the matching extra, and are then sent in the
     * request as they are.
     */
    private String jsLoginId;
    private String projectPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // Runs before the initData call at the end of onCreate, because the request uses these
        // fields.
        handleIntent();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("可用优惠券");
        ivBack.setOnClickListener(v -> finish());
        adapter = new IAdapter(R.layout.item_coupon_center, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.textView)).setText("暂无可用优惠券，去领取吧");
        adapter.setEmptyView(emptyView);
        // Only pull-to-refresh is active, so the empty onLoadMore handler is never relied on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are cleared and the adapter is notified at once, so the screen stays
                // empty until the new response arrives.
                if (mList!=null)
                    mList.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The indicator closes after a fixed 600 ms, not when the response arrives.
                refreshLayout.finishRefresh(600);
            }
        });
        initData();
    }

    private void handleIntent(){
        Intent intent = getIntent();
        // Each extra is checked and read on its own, so one can be set without the other.
        if (null!=intent&&intent.hasExtra("jsLoginId")){
            jsLoginId =intent.getStringExtra("jsLoginId");
        }
        if (null!=intent&&intent.hasExtra("projectprice")){
            projectPrice =intent.getStringExtra("projectprice");
        }
    }

    private void initData() {
        // The price arrives under the intent key "projectprice" but is sent under the request key
        // "money".
        Request<String> couponRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getMyCouponByIdAvailable", RequestMethod.POST);
        couponRequest.addHeader("loginid",PreferencesUtils.getString(baseContent,"loginId"))
                .addHeader("ticket",PreferencesUtils.getString(baseContent,"ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid",PreferencesUtils.getString(baseContent,"loginId"))
                .add("jsloginid", jsLoginId)
                .add("money", projectPrice);
        CallServer.getRequestInstance().add(baseContent, couponRequest,
                new CustomHttpListener(baseContent, true, CouponM.class) {
                    @Override
                    public void doWork(Object o, String result) {
                        CouponM couponM = (CouponM) o;
                        // Only "000" counts as success, and a null result list on success leaves
                        // the adapter untouched.
                        if (couponM.getResultCode().equals("000")){
                            mList = couponM.getResultObj();
                            if (null!=mList){
                                adapter.setNewData(mList);
                            }
                        }
                    }
                    @Override
                    public void onFinally(JSONObject jsonObject, String code, String msg) {
                        super.onFinally(jsonObject, code, msg);
                        // A "-1" code shows the server's message; other codes give no message
                        // here.
                        if (code.equals("-1")){
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                        showToast("网络君去寻找诗和远方了");
                    }
                },true);
    }

    class IAdapter extends BaseQuickAdapter<CouponM.ResultObjBean, BaseViewHolder> {
        public IAdapter(int layoutResId, @Nullable List<CouponM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponM.ResultObjBean item) {
            helper.setText(R.id.title,item.getName());
            // The end date is shown after the prefix "有效期至：".
            helper.setText(R.id.sub_title_1, "有效期至："+item.getEnd_time());
            helper.setText(R.id.money,item.getMoney());
            helper.setText(R.id.get,"使用");
            // Category 0 marks a platform coupon, styled in purple with an empty sub_title_2.
            // Every other value is treated as a technician coupon, styled in red.
            if (item.getCategory()==0){
                helper.setText(R.id.type,"平台优惠券");
                helper.setText(R.id.sub_title_2,"");
                helper.setBackgroundColor(R.id.type, Color.parseColor("#9345f2"));
                helper.setTextColor(R.id.text_3,Color.parseColor("#9345f2"));
                helper.setTextColor(R.id.money,Color.parseColor("#9345f2"));
                helper.setBackgroundRes(R.id.get,R.drawable.bg_9345f2_10);
            }else {
                helper.setText(R.id.type,"技师优惠券");
                // Filled only in the technician branch; the platform branch clears it so a recycled
                // view does not keep the previous row's text.
                helper.setText(R.id.sub_title_2,"（仅限技师\""+item.getNickname()+"\"使用）");
                helper.setBackgroundColor(R.id.type, Color.parseColor("#FF3310"));
                helper.setTextColor(R.id.text_3,Color.parseColor("#FF3310"));
                helper.setTextColor(R.id.money,Color.parseColor("#FF3310"));
                helper.setBackgroundRes(R.id.get,R.drawable.bg_ff3310_10);
            }
            // A new listener is attached on every bind, so a recycled row always returns the
            // coupon it currently shows.
            helper.getView(R.id.get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.putExtra("data",item);
                    // -1 is the value of Activity.RESULT_OK, so the caller gets the coupon in the
                    // "data" extra. putExtra requires the bean to be Serializable or Parcelable.
                    setResult(-1,intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the superclass teardown.
        unbinder.unbind();
    }

}
