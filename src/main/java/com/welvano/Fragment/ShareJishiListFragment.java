/*
 * Shows a list of income entries, fetched from getConsumeDetail, in a RecyclerView. onCreateView
 * binds views, sets baseContent, builds the adapter over mList in initView and then sends the
 * request. A successful response replaces mList and refreshes the adapter. The list is fetched
 * again each time the fragment is unhidden, but only while getUserVisibleHint is true. Rows of
 * type "101" show a detail link that opens a dialog built from that row.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.AddClockData;
import com.welvano.Model.ZhiChuM;
import com.welvano.Model.bean.MoneyDetailBean;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.SpreadMoneyDetailDialog;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
推广好友管理 - 推广收益界面
 */

public class ShareJishiListFragment extends BaseFragment {



    @BindView(R.id.rv_shouru)
    RecyclerView rvShouru;
    Unbinder unbinder;
    ShouRuAdapter adapter;
    /**
     * Starts empty and is handed to the adapter; a successful response swaps in the server's list.
     */
    List<ZhiChuM.ResultObjBean> mList = new ArrayList<>();
    ZhiChuM zhiChuM;
    private Request<String> mRequest;

    private TextView tvDetail;
    private List<AddClockData.ResultObjBean> addClockDataList;
    /**
     * Rebuilt on each detail tap; dialog likewise refers only to the most recently opened dialog.
     */
    private MoneyDetailBean moneyDetailBean;
    private SpreadMoneyDetailDialog dialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_shou_ru_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Must be set before initView, which uses baseContent for the layout manager; the request
        // also reads preferences through it.
        baseContent = getActivity();
        initView();
        getConsumeDetail();
        return inflate;
    }

    @Override
    public void initView() {
        super.initView();
        setData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseContent);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShouru.setLayoutManager(mLayoutManager);
        adapter = new ShouRuAdapter(R.layout.item_cost, mList);
        rvShouru.setAdapter(adapter);

    }

    /**
     * Binds each entry to item_cost with a fixed income label, the price prefixed with ¥, the
     * date, the transaction type and the id.
     */
    class ShouRuAdapter extends BaseQuickAdapter<ZhiChuM.ResultObjBean, BaseViewHolder> {

        public ShouRuAdapter(int layoutResId, @Nullable List<ZhiChuM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ZhiChuM.ResultObjBean item) {
            helper.setText(R.id.tv_type, "收入金额：");
            helper.setText(R.id.tv_money, "¥" + item.getPrice());
            helper.setText(R.id.tv_time, item.getCreate_date());
            helper.setText(R.id.tv_caseType, item.getTranstype());
            helper.setText(R.id.tv_detailid, item.getId());
            // Rows are recycled, so the GONE branch is needed to hide the detail link on a reused
            // row whose type is not "101".
            if (item.getType().equals("101")) {
                helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_detail).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_delete).setOnClickListener((v) -> {
            });

            // The dialog receives the tapped row's add-clock money, road money, price as the
            // total, order number and project name.
            helper.getView(R.id.tv_detail).setOnClickListener((v) -> {
                moneyDetailBean = new MoneyDetailBean();
                moneyDetailBean.setAddclockmoney(item.getAddclockmoney());
                moneyDetailBean.setRoadmoney(item.getRoadmoney());
                moneyDetailBean.setZongmoney(item.getPrice());
                moneyDetailBean.setOrderno(item.getOrderno());
                moneyDetailBean.setProjectname(item.getProjectname());
                dialog = new SpreadMoneyDetailDialog(baseContent, moneyDetailBean);
                dialog.show();
            });

        }
    }

    /***
     * 消费明细
     * 推广收益明细
     */
    private void getConsumeDetail() {
        // Nothing is sent while the fragment is not user-visible.
        if (getUserVisibleHint()){
            mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getConsumeDetail", RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .add("nowloginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .add("incometype", "1");
            // doWork casts the response to ZhiChuM, the class handed to the listener for parsing.
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ZhiChuM.class) {
                @Override
                public void doWork(Object response, String resultCode) {
                    zhiChuM = (ZhiChuM) response;
                    // Only code "000" with a non-null list replaces the rows; otherwise the
                    // previous rows stay.
                    if (zhiChuM.getResultCode().equals("000")) {
                        mList = zhiChuM.getResultObj();
                        if (mList != null){
                            adapter.setNewData(mList);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject resultObject, String resultCode, String resultMsg) {
                    super.onFinally(resultObject, resultCode, resultMsg);
                    // Only code "-1" shows the server message; other failure codes stay silent.
                    if (resultCode.equals("-1")) {
                        showToast(resultMsg);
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
        // Reloads each time show/hide makes the fragment visible again.
        if (!hidden){
            getConsumeDetail();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; rvShouru is null after this.
        unbinder.unbind();
    }
}
