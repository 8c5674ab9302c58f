/*
 * Shows a paged list of income records and, for some rows, a dialog with the amount breakdown.
 * onCreateView binds the views, sets up the list and asks for page 1. Pull-to-refresh resets
 * pageNo to 1 and load-more advances it, and both call getConsumeDetail. The network callback
 * reads the shared pageNo field to decide whether the page received replaces the rows or is
 * appended to them. Each row's detail link builds a MoneyDetailBean from that row and opens
 * SpreadMoneyDetailDialog.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.ShouRuM;
import com.welvano.Model.bean.MoneyDetailBean;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.SpreadMoneyDetailDialog;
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
 * describe:收入
 */
public class ShouRuFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.rv_shouru)
    RecyclerView rvShouru;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;

    private Request<String> mRequest;

    ShouRuM shouruM;

    /**
     * Reassigned to each successful response's list, so after a load-more it holds only the page
     * just received, not every row the adapter shows.
     */
    List<ShouRuM.ResultObjBean> mList = new ArrayList<>();

    int pageNo =1;

    ShouRuAdapter adapter;

    private SpreadMoneyDetailDialog dialog;
    private TextView tvDetail;
    private MoneyDetailBean moneyDetailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shou_ru_fragment, null);
        // Fills rvShouru and refreshLayout through ShouRuFragment_ViewBinding; this must run
        // before initView, which uses both fields.
        unbinder = ButterKnife.bind(this, view);
        // Set before initView and getConsumeDetail because both use baseContent, for the layout
        // manager and for reading stored preferences.
        baseContent = getActivity();
        initView();
        getConsumeDetail();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        setData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShouru.setLayoutManager(linearLayoutManager);

        adapter = new ShouRuAdapter(R.layout.item_incom, mList);
        rvShouru.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request and steps back if that request fails
                // on the network; it stays advanced if the request returns no rows.
                pageNo++;
                getConsumeDetail();
                // Ends the load-more spinner after a fixed 600 ms delay, whether or not the
                // request has finished by then.
                refreshlayout.finishLoadMore(600);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting to 1 makes doWork replace the rows instead of appending, which is what
                // turns a pull into a full reload.
                pageNo = 1;
                getConsumeDetail();
                refreshlayout.finishRefresh(600);
            }
        });
    }

    private void getConsumeDetail() {

        // Requests are sent only while getUserVisibleHint() is true; otherwise nothing is fetched,
        // although a load-more has already advanced pageNo.
        if (getUserVisibleHint()) {

            mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL+"business/userAuth/getConsumeDetail",
                    RequestMethod.POST);

            // Login id and ticket come from stored preferences and go out as headers on every
            // call.
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal",Api.loginTerminal);

            mRequest.add("nowloginid", PreferencesUtils.getString(baseContent, "loginId"));

            mRequest.add("incometype", "1");

            // Sends the current page as a decimal string, with a fixed page size of 20 on the next
            // line.
            mRequest.add("pageNo", String.valueOf(pageNo));

            mRequest.add("pageSize", "20");

            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShouRuM.class) {

                @Override
                public void doWork(Object object, String responseCode) {

                    shouruM = (ShouRuM) object;
                    // Only result code "000" changes the list; any other code leaves the rows
                    // shown as they were.
                    if (shouruM.getResultCode().equals("000")) {
                        mList = shouruM.getResultObj();
                        // Example: after three load-mores pageNo is 4 and the new rows are
                        // appended; a refresh sets it back to 1, and the 20 rows received replace
                        // every row shown.
                        if (pageNo == 1) {

                            adapter.setNewData(mList);

                        } else {

                            adapter.addData(mList);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String responseCode, String responseMsg) {
                    super.onFinally(jsonObject, responseCode, responseMsg);

                    // A response code of "-1" shows the server's message as a toast.
                    if (responseCode.equals("-1")) {

                        showToast(responseMsg);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                    // Stepping back lets the next load-more ask for the same page again; the page
                    // number never drops below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }

                }
            }, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    class ShouRuAdapter extends BaseQuickAdapter<ShouRuM.ResultObjBean, BaseViewHolder> {

        public ShouRuAdapter(int layoutResId, List<ShouRuM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShouRuM.ResultObjBean item) {

            helper.setText(R.id.tv_type, "收入金额：");
            helper.setText(R.id.tv_money, "¥" + item.getPrice());
            helper.setText(R.id.tv_time, item.getCreate_date());
            helper.setText(R.id.tv_caseType, item.getTranstype());
            helper.setText(R.id.tv_detailid, item.getId());
            // Visibility is set in both branches because row views are recycled, so a row would
            // otherwise keep the previous row's state.
            if (item.getType().equals("101")) {
                helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_detail).setVisibility(View.GONE);
            }

            helper.getView(R.id.tv_delete).setOnClickListener(v -> {


            });

            helper.getView(R.id.tv_detail).setOnClickListener(v -> {

                // A new bean is built on each tap from this row's item, which the lambda captures
                // when the row is bound.
                moneyDetailBean = new MoneyDetailBean();
                moneyDetailBean.setAddclockmoney(item.getAddclockmoney());
                moneyDetailBean.setRoadmoney(item.getRoadmoney());
                moneyDetailBean.setZongmoney(item.getPrice());
                moneyDetailBean.setOrderno(item.getOrderno());
                moneyDetailBean.setProjectname(item.getProjectname());
                moneyDetailBean.setProjectPrice(item.getGoodsmoney());
                moneyDetailBean.setShareamount(item.getShareamount());
                // Coupon text is set only when the row has a discount; example: money 5 with
                // category 0 gives "-5（平台优惠券）", and any other category gives the technician-coupon
                // label.
                if (item.getDiscount() != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("-");
                    sb.append(item.getDiscount().getMoney());
                    if (item.getDiscount().getCategory() == 0) {
                        sb.append("（平台优惠券）");
                    } else {
                        sb.append("（技师优惠券）");
                    }
                    moneyDetailBean.setCoupon(sb.toString());
                }
                dialog = new SpreadMoneyDetailDialog(baseContent, moneyDetailBean);
                dialog.show();

            });
        }
    }

}
