/*
 * Shows a paged list of spread-detail records for the logged-in user, fetched by POST and rendered
 * in a RecyclerView with pull-to-refresh and load-more. The refresh layout's callbacks, initView
 * and onHiddenChanged all set the shared pageNo and then call getSpreadList. The response handler
 * appends each page to, or clears, the single list the adapter was built on. A failed load-more
 * steps pageNo back so the same page is requested again.
 */
package com.welvano.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Mine.JishiinfoActivity;
import com.welvano.Model.RecommendDData;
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

public class JIshiListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the most recently parsed response; each successful call overwrites it.
     */
    private RecommendDData recommendDData;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyRecommendAdapter myRecommendAdapter;
    /**
     * Only LoadMore is ever tested (in onFailed); Refresh just marks the other case.
     */
    private static final int Refresh = 1;
    private static final int LoadMore = 0;
    /**
     * Starts at 1, is incremented by load-more and is reset to 1 by refresh and by the fragment
     * being shown again.
     */
    int pageNo = 1;
    View view;
    private Request<String> mRequest;
    Unbinder unbinder;
    /**
     * The adapter keeps this exact instance, so it must be changed in place with clear/addAll;
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<RecommendDData.ResultObjBean.MySpreadDetailsBean>  mySpreadDetailsBeanList=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.activity_jishi_list, null);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before the layout manager, the adapter and getSpreadList use it.
        baseContent=getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecommendAdapter=new MyRecommendAdapter(R.layout.item_my_jishilist,mySpreadDetailsBeanList);
        recyclerview.setLayoutManager(new LinearLayoutManager(baseContent));
        recyclerview.setAdapter(myRecommendAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request because getSpreadList reads pageNo; for example 1
                // becomes 2, and a failure restores 1.
                pageNo++;
                getSpreadList(LoadMore);
                // Closes the indicator after a fixed 400 ms delay, independent of when the
                // asynchronous response arrives.
                refreshLayout.finishLoadMore(400);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getSpreadList(Refresh);
                refreshLayout.finishRefresh(400);
            }
        });

        // BaseQuickAdapter shows this view in place of rows while the data list is empty.
        View inflate = View.inflate(baseContent,R.layout.layout_empty_view,null);
        TextView textView = inflate.findViewById(R.id.textView);
        textView.setText("赶快邀请技师赚钱吧~");
        myRecommendAdapter.setEmptyView(inflate);

        // Triggers the first load, so it has to come after the adapter and empty view are
        // attached.
        initView();
        return view;
    }
    @Override
    public void initView() {
        super.initView();
        getSpreadList(Refresh);

    }
    /**
     * Builds one page request; pageNo is read here, so callers must set it before calling. The page
     * sent depends only on pageNo; getwhat only decides whether a failed load-more steps it back.
     */
    private void getSpreadList(final int getwhat) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/spread/getMySpreadDetailsNew", RequestMethod.POST);
        // Session values are read from preferences on every call, so a change takes effect on the
        // next request.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("pageNo",String.valueOf(pageNo));
        // Page size is fixed at 20 rows per request.
        mRequest.add("pageSize",String.valueOf(20));

        CallServer.getRequestInstance().add(baseContent, mRequest,
                new CustomHttpListener(baseContent, true, RecommendDData.class) {
                    @Override
                    public void doWork(Object o, String s) {
                        recommendDData=(RecommendDData)o;
                        // A null list leaves everything unchanged; even on page 1 the old rows are
                        // not cleared.
                        if(recommendDData.getResultObj().getMySpreadDetails()!=null){
                            // The choice to clear uses pageNo as it is when the response arrives,
                            // not when the request was built.
                            if(pageNo==1){
                                mySpreadDetailsBeanList.clear();
                            }
                            mySpreadDetailsBeanList.addAll(recommendDData.getResultObj().getMySpreadDetails());
                            myRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFinally(JSONObject jsonO, String returnType, String message) {
                        super.onFinally(jsonO, returnType, message);
                        // A return type of "-1" shows the server's message as a toast.
                        if (returnType.equals("-1")) {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                        showToast("网络君去寻找诗和远方了");
                        // For example, a failed request for page 3 sets pageNo back to 2, so the
                        // next load-more asks for page 3 again; a failed refresh leaves pageNo at
                        // 1.
                        if (getwhat == LoadMore) {
                            pageNo--;
                        }
                    }
                },
                true);

    }


    class MyRecommendAdapter extends BaseQuickAdapter<RecommendDData.ResultObjBean.MySpreadDetailsBean, BaseViewHolder> {

        public MyRecommendAdapter(int layoutResId, List<RecommendDData.ResultObjBean.MySpreadDetailsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendDData.ResultObjBean.MySpreadDetailsBean item) {
            // The placeholder is shown until Glide finishes loading the avatar URL.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item.getHeadimg()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));//加载图片
            helper
                    .setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_district, item.getDistrictformat())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_time, item.getCreate_date());
            // Only iswork "1" with usertype "1" or "2", or iswork "0", sets a status; any other
            // value sets no text, so a recycled row keeps the status it showed before.
            if ("1".equals(item.getIswork())){
                if ("1".equals(item.getUsertype())){
                    helper.setText(R.id.tv_status,"休息中");
                }else if ("2".equals(item.getUsertype())){
                    helper.setText(R.id.tv_status,"可预约");
                }
            }else if ("0".equals(item.getIswork())){
                helper.setText(R.id.tv_status,"已下架");
            }

            // The listener is replaced on every bind, so it always uses the item currently shown
            // in that row.
            helper.itemView.setOnClickListener(view ->
                    startActivity(new Intent(getActivity(), JishiinfoActivity.class)
                            .putExtra("jishiid", item.getSploginid())));

        }

    }

    /**
     * Called when a fragment transaction hides or shows this fragment, not on its first display.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from the first page each time the fragment is shown again.
        if(hidden==false){
            pageNo = 1;
            getSpreadList(Refresh);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; after this the bound view fields must not be used.
        unbinder.unbind();
    }


}
