/*
 * Lists technicians in a paged RecyclerView with pull-to-refresh and load-more, and opens two
 * choice dialogs from radio buttons. onCreateView binds the views and calls initView, which sets
 * the title, creates the Retrofit service and subscription container, calls setView to build the
 * adapter and load page 1, and then installs the dialog callbacks. fetchIndustryNeed sends
 * location, city code and page to getJishiList. On the main thread it either replaces or extends
 * myData and hands it to the adapter. A dialog choice only updates mShaixuanType or mPaihangType;
 * the next time that dialog opens, the value is passed as its checked id.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.JishiAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.HangYeM;
import com.welvano.Model.HomeData;
import com.welvano.Model.PaihangBean;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.ShaixuanBean;
import com.welvano.Publish.adapter.HangYeAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.welvano.dialog.PaihangDialogFragment;
import com.welvano.dialog.ShaixuanDialogFragment;
import com.welvano.interfaces.CommonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WodeguanzhuFragment extends BaseFragment {

    private View view;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_jishi)
    RecyclerView rvJishi;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rb_shaixuan)
    RadioButton rbShaixuan;
    @BindView(R.id.rb_paihang)
    RadioButton rbPaihang;
    private HangYeAdapter adapter;
    private HangYeM model;
    private Request<String> mRequest;
    public Fragment mFragment;
    int pageNo=1;
    String mlat;
    String mlng;
    private HomeData homeData;
    private List<HangYeM.ResultObjBean> bean=new ArrayList<>();
    private String citycode="";
    private NormalDialog dialog;
    private int hongbaoNum=-1;
    private JishiAdapter jishiAdapter;
    /**
     * Rows shown by jishiAdapter: a refresh replaces this list with the response's list, and a
     * load-more appends to it.
     */
    private List<RiderLevelData.ResultObjBean.JishiBean> myData=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_jishi_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();
        initView();
        return view;
    }
    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("师傅");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
        mCompositeSubscription = new CompositeSubscription();
        setView();
        // Ids 0 to 3 all go to onShaixuanormal, which stores the id; any other id matches no case
        // and leaves the previous choice in place.
        mShaixuanCallback =new CommonCallback<ShaixuanBean>() {
            @Override
            public void callback(ShaixuanBean bean) {
                switch (bean.getId()) {
                    case 0:
                        onShaixuanormal(bean);
                        break;
                    case 1:
                        onShaixuanormal(bean);
                        break;
                    case 2:
                        onShaixuanormal(bean);
                        break;
                    case 3:
                        onShaixuanormal(bean);
                        break;
                }
            }
        };

        // Same routing as the other callback: ids 0 to 3 store the chosen ranking id, and other
        // ids are ignored.
        mPaihangCallback = new CommonCallback<PaihangBean>() {
            @Override
            public void callback(PaihangBean bean) {
                switch (bean.getId()) {
                    case 0:
                        onPaihang(bean);
                        break;
                    case 1:
                        onPaihang(bean);
                        break;
                    case 2:
                        onPaihang(bean);
                        break;
                    case 3:
                        onPaihang(bean);
                        break;
                }
            }
        };
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void setView() {
        super.setView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvJishi.setLayoutManager(linearLayoutManager);
        jishiAdapter =new JishiAdapter(baseContent,myData);
        rvJishi.setAdapter(jishiAdapter);
        // Starting at page 1 with upType 1 makes the first response replace the list instead of
        // appending to it.
        pageNo=1;
        fetchIndustryNeed(pageNo, 1);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter moves forward before the request; it moves back if the request
                // fails, but not if it is skipped.
                pageNo += 1;
                fetchIndustryNeed(pageNo, 0);
                // The loading indicator ends after a fixed 400 ms, whether or not the request has
                // returned.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                fetchIndustryNeed(pageNo, 1);
                refreshlayout.finishRefresh(400);
            }
        });
    }
    public void fetchIndustryNeed(int mpageNo, int upType) {
        // Nothing is requested while no longitude is known or the fragment is not visible to the
        // user; an increment made by the caller stays in pageNo.
        if(CommonUtil.isEmpty(Constans.lng)||!getUserVisibleHint()) {
            return;
        }
        citycode= CommonUtil.getCityCode(Constans.city,getActivity());
        // A refresh always asks for page 1, whatever page was passed: fetchIndustryNeed(5, 1)
        // sends "1", while fetchIndustryNeed(3, 0) sends "3".
        int i = upType == 1 ? 1 : mpageNo;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("pageNo", i + "");
        map.put("pageSize", 10 + "");
        map.put("citycode", citycode);
        map.put("checkedcitycode", Constans.checkedcitycode);
        // projectid is always sent empty and istuijian always "0"; the dialog choices are not part
        // of the request.
        map.put("projectid", "");
        map.put("istuijian", "0");
        mCompositeSubscription.add(
                retrofitService.getJishiList(CommonUtil.getHeardsMap(getActivity()), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<RiderLevelData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                // The counter is rolled back only if no later call has moved it.
                                // For example, a load-more sets pageNo to 3; if that request fails
                                // while pageNo is still 3, it returns to 2. If a refresh has reset
                                // it to 1 in the meantime, it stays 1.
                                if (upType != 1 && pageNo == mpageNo) {
                                    pageNo = mpageNo - 1;
                                }
                            }

                            @Override
                            public void onNext(RiderLevelData data) {
                                if (upType == 1) {
                                    // A refresh keeps the response's own list object as myData, so
                                    // later load-more responses are appended into that list.
                                    myData =data.getResultObj().getJishis();
                                } else {
                                    myData.addAll(data.getResultObj().getJishis());
                                }
                                jishiAdapter.updateData(myData);
                            }
                        }));
    }
    /**
     * Last chosen filter id; it is sent as the "checkedId" argument each time the filter dialog is
     * opened.
     */
    private int mShaixuanType = 0;
    private CommonCallback<ShaixuanBean> mShaixuanCallback;

    private void chooseShaixuanType(){
        Bundle bundle = new Bundle();
        bundle.putInt("checkedId", mShaixuanType);
        ShaixuanDialogFragment dialog = new ShaixuanDialogFragment();
        dialog.setArguments(bundle);
        dialog.setCallback(mShaixuanCallback);
        dialog.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onShaixuanormal(ShaixuanBean bean){
        mShaixuanType = bean.getId();
    }

    /**
     * Last chosen ranking id; it is sent as the "checkedId" argument each time the ranking dialog
     * is opened.
     */
    private int mPaihangType = 0;
    private CommonCallback<PaihangBean> mPaihangCallback;
    private void choosePaihangType(){
        Bundle bundle = new Bundle();
        bundle.putInt("checkedId", mPaihangType);
        PaihangDialogFragment dialog = new PaihangDialogFragment();
        dialog.setArguments(bundle);
        dialog.setCallback(mPaihangCallback);
        dialog.show(baseContent.getSupportFragmentManager(), "ShaixuanDialogFragment");
    }

    private void onPaihang(PaihangBean bean){
        mPaihangType = bean.getId();
    }

    @OnClick({R.id.rb_shaixuan, R.id.rb_paihang})
    public void onViewClicked(View view) {
        // When canClick() returns false, neither dialog is opened for this click.
        if (!canClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rb_shaixuan:
                chooseShaixuanType();
                break;
            case R.id.rb_paihang:
                choosePaihangType();
                break;
        }
    }

}
