/*
 * Shows a paged list of the logged-in user's consume-detail records, with pull-to-refresh and
 * load-more. onCreateView binds the views, initView installs the adapter and refresh listeners,
 * and then the first page is requested. getConsumeDetail posts login headers and the page to the
 * server through NoHttp. onFinally parses the reply with Gson, replaces the rows for page 1 or
 * appends them for later pages, and undoes a page step on failure. The inner adapter renders each
 * record and shows the bank, state and detail rows only when paytype is "3".
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.ZhiChuM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.ZCMoneyDetailDialog;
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

public class ZhiChuFragment extends BaseFragment {


    Unbinder unbinder;

    ShouRuAdapter adapter;

    ZhiChuM zhichuM;

    /**
     * Holds only the latest page's result list; the adapter keeps the accumulated rows.
     */
    List<ZhiChuM.ResultObjBean> mList = new ArrayList<>();

    int pageNo = 1;

    @BindView(R.id.rv_zhichu)
    RecyclerView rvZhichu;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private Request<String> mRequest;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ZhiChuFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_zhi_chu_fragment, null);
        unbinder = ButterKnife.bind(this, contentView);
        baseContent = getActivity();
        initView();
        // The first load runs after initView, because onFinally calls setNewData or addData on the
        // adapter that initView creates.
        getConsumeDetail();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        super.initView();
        setData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvZhichu.setLayoutManager(linearLayoutManager);
        adapter = new ShouRuAdapter(R.layout.item_cost,mList);
        rvZhichu.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is rolled back when a load fails, but not when it is skipped.
                pageNo +=1;
                getConsumeDetail();
                refreshlayout.finishLoadMore(600);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo =1;
                getConsumeDetail();
                refreshlayout.finishRefresh(600);
            }
        });
    }

    private void getConsumeDetail(){
        // Skipped while the fragment is not visible to the user; any page increment made by the
        // caller stays in place.
        if(!getUserVisibleHint()){
            return;
        }
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getConsumeDetail", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent,"loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent,"ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("nowloginid", PreferencesUtils.getString(baseContent,"loginId"));
        // incometype "2" with a fixed page size of 20 selects which records and how many per page;
        // the logged-in id is sent both as a header and as nowloginid.
        mRequest.add("incometype", "2");
        mRequest.add("pageNo", String .valueOf(pageNo));
        mRequest.add("pageSize", "20");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ZhiChuM.class) {
            @Override
            public void doWork(Object t, String resultMsg) {

            }

            @Override
            public void onFinally(JSONObject result, String resultCode, String resultMsg) {
                super.onFinally(result, resultCode, resultMsg);
                // Code "-1" shows the server message; it is not "000", so it also falls into the
                // page rollback below.
                if (resultCode.equals("-1")) {
                    showToast(resultMsg);
                }
                if (resultCode.equals("000")){
                    String json = result.toString();
                    // The whole reply is parsed again into ZhiChuM, and its own resultCode is
                    // checked a second time before any rows are used.
                    zhichuM = new Gson().fromJson(json, ZhiChuM.class);
                    if (zhichuM.getResultCode().equals("000")){

                        mList = zhichuM.getResultObj();
                        // Page 1 replaces the adapter's rows; any later page appends them.
                        if (pageNo==1){
                            adapter.setNewData(mList);
                        }else {
                            adapter.addData(mList);
                        }


                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure shows a toast and rolls the page back under the same rule as a
                // non-"000" reply.
                showToast("网络君去寻找诗和远方了");
                if (pageNo > 1) {
                    pageNo--;
                }

            }
        }, true);
    }


    class ShouRuAdapter extends BaseQuickAdapter<ZhiChuM.ResultObjBean, BaseViewHolder> {

        ShouRuAdapter(int layoutResId, List<ZhiChuM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZhiChuM.ResultObjBean item) {
            // For paytype "3" the bank, state and detail rows are shown. isok "1", "2" and "3"
            // each set a state label, and any other isok value sets no state text.
            if ("3".equals(item.getPaytype())) {//提现支出
                helper.setGone(R.id.ll_bank,true);//银行卡的名字
                helper.setGone(R.id.ll_state,true);//处理状态
                helper.setGone(R.id.tv_detail,true);//详情
                helper.setText(R.id.tv_bank_name, item.getBankName());
                if ("1".equals(item.getIsok())) {
                    helper.setText(R.id.tv_state, "审核中");
                } else if ("2".equals(item.getIsok())) {
                    helper.setText(R.id.tv_state, "审核成功");
                } else if ("3".equals(item.getIsok())) {
                    helper.setText(R.id.tv_state, "审核驳回");
                }

            } else {
                // For every other paytype, the bank, state and detail views are hidden.
                helper.setGone(R.id.ll_bank,false);
                helper.setGone(R.id.ll_state,false);
                helper.setGone(R.id.tv_detail,false);

            }
            helper.setText(R.id.tv_money, "¥" + item.getPrice());
            helper.setText(R.id.tv_caseType, item.getTranstype());
            helper.setText(R.id.tv_time, item.getCreate_date());
            helper.setText(R.id.tv_detailid, item.getId());
            // The click listener is set on each bind, even when tv_detail is hidden, so it always
            // opens the detail dialog for the item bound most recently.
            helper.getView(R.id.tv_detail).setOnClickListener(v -> {
                ZCMoneyDetailDialog dialog = new ZCMoneyDetailDialog(baseContent);
                dialog.setData(item);
                dialog.show();
            });

        }
    }

}
