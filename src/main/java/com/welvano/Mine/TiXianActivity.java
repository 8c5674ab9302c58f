/*
 * Shows the signed-in user's withdrawal records in a pull-to-refresh list. onCreate binds the
 * views, sets up the adapter over mList with an empty-state view, and calls initData once; each
 * pull-to-refresh calls it again. initData posts a request carrying the stored login id and ticket
 * and, when the result code is "000", hands the returned list to the adapter. IAdapter.convert
 * fills each row from its record's posetype and isok codes, and its detail button opens a dialog
 * for that record.
 */
package com.welvano.Mine;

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
import com.welvano.Model.TiXianM;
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

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;


    View view;
    /**
     * Starts empty and is given to the adapter at creation; a successful response swaps in the
     * server's list through setNewData, so the field and the adapter's data stay the same object.
     */
    List<TiXianM.ResultObjBean> mList=new ArrayList<>();
    private IAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("提现记录");
        ivBack.setOnClickListener((view -> {
            finish();
        }));
        // BaseQuickAdapter shows the view passed to setEmptyView whenever its data list is empty,
        // so before the first response, or after an empty one, the hint text appears instead of a
        // blank list.
        adapter=new IAdapter(R.layout.item_tixian_list,mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View view = View.inflate(this,R.layout.layout_empty_view, null);
        TextView mtv=view.findViewById(R.id.textView);
        mtv.setText("没有查询到提现记录");
        adapter.setEmptyView(view);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator is closed after a fixed 400 ms delay, not when the
                // response arrives, so a slow request can still be running after the spinner
                // disappears.
                refreshLayout.finishRefresh(400);
            }
        });
        // First load; later loads come only from pull-to-refresh.
        initData();

    }

    /**
     * Fetches the full record list in one POST; the login id goes both as a header and as a form
     * field.
     */
    private void initData() {
        Request<String> mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userShopManager/" +
                "withdrawalRecord", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent,"loginId"))
                .addHeader("ticket",PreferencesUtils.getString(baseContent,"ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid",PreferencesUtils.getString(baseContent,"loginId"));

        // The listener is built with TiXianM.class, so doWork receives the response already parsed
        // into that model and only has to cast it.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, TiXianM.class) {
            @Override
            public void doWork(Object responses, String msg) {
                TiXianM mM= (TiXianM) responses;
                // Any result code other than "000" leaves the current rows untouched.
                if(mM.getResultCode().equals("000")){
                    mList=mM.getResultObj();
                    // A null result list is skipped, so the previous rows stay and mList holds
                    // null until the next refresh.
                    if(mList!=null){
                        adapter.setNewData(mList);
                    }
                }
            }
            @Override
            public void onFinally(JSONObject object, String canDoNext, String msg) {
                super.onFinally(object, canDoNext, msg);
                // A canDoNext value of "-1" from the base listener shows the server's message as a
                // toast; other values show nothing extra.
                if (canDoNext.equals("-1")) {
                    showToast(msg);
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                // The base failure handling runs first, then a fixed network-error toast is shown.
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    /**
     * Row adapter built on BaseQuickAdapter; rows are recycled, so each convert call must set
     * every view it wants to show.
     */
    class IAdapter extends BaseQuickAdapter<TiXianM.ResultObjBean , BaseViewHolder>{
        public IAdapter(int layoutResId, List<TiXianM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TiXianM.ResultObjBean item) {
            // posetype "3" is a bank-card withdrawal: it shows real_money and the bank name, and
            // setGone(id, true) makes the bank row and the detail button visible. For example,
            // real_money 50 displays as "¥50".
            if("3".equals(item.getPosetype())){
                helper.setText(R.id.tv_money, "¥"+item.getReal_money());
                helper.setText(R.id.tv_bank_name,item.getBankName());
                helper.setText(R.id.tv_type,"银行卡提现");
                helper.setGone(R.id.ll_bank,true);
                helper.setGone(R.id.tv_detail,true);
            }else if("2".equals(item.getPosetype())){
                helper.setText(R.id.tv_money, "¥"+item.getMoney());
                helper.setText(R.id.tv_type,"普通提现");
                helper.setGone(R.id.ll_bank,false);
                helper.setGone(R.id.tv_detail,false);
            }
            helper.setText(R.id.tv_req_time,item.getCreate_date());
            helper.setText(R.id.tv_sh_time,item.getUpdate_date());
            // isok "1", "2" and "3" map to the pending, approved and rejected labels; any other
            // value leaves the status text as it was.
            if("1".equals(item.getIsok())){
                helper.setText(R.id.tv_status,"审核中");
            }else if("2".equals(item.getIsok())){
                helper.setText(R.id.tv_status,"审核成功");
            }else if("3".equals(item.getIsok())){
                helper.setText(R.id.tv_status,"审核驳回");
            }
            // The listener is set on every bind and captures this row's item, so the dialog always
            // gets the record shown in that row, even after recycling.
            helper.getView(R.id.tv_detail).setOnClickListener((v)->{
                ZCMoneyDetailDialog mDialog=new ZCMoneyDetailDialog(TiXianActivity.this);
                mDialog.setData(item);
                mDialog.show();
            });
        }
    }
}
