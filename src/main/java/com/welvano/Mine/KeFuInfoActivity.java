/*
 * Shows a screen with a pull-to-refresh list of title and content entries fetched by one
 * authenticated POST. onCreate binds the views and sets up the adapter and its empty view on the
 * shared mList. It then calls initData, which a pull-to-refresh also calls again. Each successful
 * reply hands its list to the adapter with setNewData, replacing what was shown, and the adapter's
 * convert fills each row's two text views.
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
import com.welvano.Model.KeFuM;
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

public class KeFuInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    List<KeFuM.ResultObjBean> mList = new ArrayList<>();
    private IAdapter adapter;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_tixian layout, so every id bound above must exist in it or
        // ButterKnife binding fails here.
        setContentView(R.layout.activity_tixian);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("客服");
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // The adapter starts with the empty mList, so rows appear only after initData gets a
        // successful reply.
        adapter = new IAdapter(R.layout.item_kefu_list, mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty: before the first reply, and when
        // a reply carries an empty list.
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText("没有数据");
        adapter.setEmptyView(view);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Ends the refresh animation after 400 ms without waiting for the request, so the
                // spinner can stop before data arrives.
                refreshLayout.finishRefresh(400);
            }
        });
        initData();
    }

    private void initData() {
        // The auth headers come from the login id and ticket saved in preferences, plus the fixed
        // terminal value.
        Request mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/customer", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, KeFuM.class) {
            @Override
            public void doWork(Object data, String code) {
                KeFuM mModel = (KeFuM) data;
                // Only result code "000" touches the list; any other code leaves the current rows
                // in place.
                if (mModel.getResultCode().equals("000")) {
                    mList = mModel.getResultObj();
                    // A null result list is ignored and the previous rows stay, while an empty
                    // list clears them and brings up the empty view.
                    if (mList != null){
                        adapter.setNewData(mList);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                // Code "-1" shows the server's message as a toast; other codes pass silently here.
                if (code.equals("-1")) {
                    showToast(message);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Transport failures show a fixed toast and keep the existing rows.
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
     * Binds each entry's title to tv_title and its content to tv_sub_title inside item_kefu_list.
     */
    class IAdapter extends BaseQuickAdapter<KeFuM.ResultObjBean, BaseViewHolder> {

        public IAdapter(int layoutResId, List<KeFuM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeFuM.ResultObjBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_sub_title, item.getContent());
        }
    }
}
