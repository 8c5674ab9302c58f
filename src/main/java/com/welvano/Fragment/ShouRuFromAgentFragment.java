/*
 * Shows the income list returned by the agent endpoint as one unpaged list, with one row per
 * technician order. The list is fetched when the view is created and again each time the fragment
 * is shown after being hidden; every successful response replaces all rows. When the list is
 * empty, a message inviting the user to bring in technicians is shown instead. Tapping a row opens
 * Order_Jishi_detail_Activity for that row's order.
 */
package com.welvano.Fragment;

import android.content.Intent;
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
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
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
public class ShouRuFromAgentFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.rv_shouru)
    RecyclerView rvShouru;

    private Request<String> mRequest;

    ShouRuM shouruM;

    List<ShouRuM.ResultObjBean> mList = new ArrayList<>();


    ShouRuAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shou_ru_fragment, null);
        // Binds rvShouru through ShouRuFromAgentFragment_ViewBinding before initView uses it.
        unbinder = ButterKnife.bind(this, view);
        // Needed by initView and getConsumeDetail, which use it for the layout manager, the empty
        // view and reading preferences.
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

        adapter = new ShouRuAdapter(R.layout.item_shop_income, mList);
        rvShouru.setAdapter(adapter);

        // The adapter shows this view in place of rows whenever its data is empty, including
        // before the first response arrives.
        View emptyView = View.inflate(baseContent, R.layout.layout_empty_view, null);
        TextView tv = (TextView) emptyView.findViewById(R.id.textView);
        tv.setText("赶快邀请技师赚钱吧~");
        adapter.setEmptyView(emptyView);
    }

    private void getConsumeDetail() {

        // Nothing is requested while getUserVisibleHint() is false.
        if (getUserVisibleHint()) {

            mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL +
                    "business/userAuth/getConsumeDetailFromAgent",
                    RequestMethod.POST);

            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);

            // No page number or page size is sent, so one response supplies the whole list.
            mRequest.add("nowloginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.add("incometype", "1");

            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShouRuM.class) {
                @Override
                public void doWork(Object object, String responseCode) {

                    shouruM = (ShouRuM) object;
                    // Only result code "000" updates the rows; setNewData then replaces them all,
                    // so repeated fetches never duplicate rows.
                    if (shouruM.getResultCode().equals("000")) {
                        mList = shouruM.getResultObj();
                        adapter.setNewData(mList);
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

                }
            }, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Fetches again each time the fragment goes from hidden to shown, so the list is current
        // whenever it appears.
        if (!hidden) {
            getConsumeDetail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field; a second unbind throws.
        unbinder.unbind();
    }

    class ShouRuAdapter extends BaseQuickAdapter<ShouRuM.ResultObjBean, BaseViewHolder> {

        public ShouRuAdapter(int layoutResId, List<ShouRuM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShouRuM.ResultObjBean item) {

            helper.setText(R.id.tv_jishi_name, item.getJishiname());
            helper.setText(R.id.tv_project_name, item.getProjectname());
            helper.setText(R.id.tv_project_price, "¥" + item.getProjectprice());
            helper.setText(R.id.tv_money, "¥" + item.getPrice());
            helper.setText(R.id.tv_phone, item.getJishiphone());
            helper.setText(R.id.tv_time, item.getCreate_date());

            // A new listener is set on each bind and captures that row's item, so a recycled row
            // always opens the order it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(baseContent, Order_Jishi_detail_Activity.class);
                    // The order number is passed as the "orderid" extra, with "userType" fixed at
                    // "1".
                    intent.putExtra("orderid", item.getOrderno());
                    intent.putExtra("userType", "1");
                    startActivity(intent);
                }
            });
        }
    }

}
