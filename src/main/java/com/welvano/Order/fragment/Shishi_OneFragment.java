/*
 * Fetches an industry list from the server and shows one child page per industry of type "2" as
 * scrollable tabs. onCreateView inflates and binds only once, and starts the POST request only for
 * section 0. On success, setSortData filters the results and fills titleList. initShishiFragment
 * then builds a ShishiSecondFargment for each title and gives the pages to the pager adapter
 * through initView. titleList and dataList must stay aligned index by index, because each page
 * takes its id from dataList.get(i) for the title at the same position.
 */
package com.welvano.Order.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.AllIndustryM;
import com.welvano.Model.HomeData;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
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

public class Shishi_OneFragment extends BaseFragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBERS = "section_numbers";
    // 请求
    private Request<String> mRequest;
    @BindView(R.id.tabss1)
    TabLayout tabss;
    @BindView(R.id.containers1)
    ViewPager container;
    View view;
    Unbinder unbinder;
    List<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    TabViewPagerAdapter tabViewPagerAdapter;
    private List<AllIndustryM.ResultObjBean> dataList = new ArrayList<>();
    private String citycode = "";
    private List<HomeData.ResultObjBean.ProjectBean> myProject = new ArrayList<>();
    private String indusid = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the host activity in the inherited baseContent field.
        baseContent = getActivity();
    }

    /**
     * The section number is stored in the arguments, which survive fragment recreation;
     * onCreateView reads it back, and only section 0 loads industries.
     */
    public static Shishi_OneFragment newInstance(int sectionNumber) {
        Shishi_OneFragment fragment = new Shishi_OneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBERS, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field, so inflation, binding and the request happen only
        // on the first onCreateView call; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_shishi_of_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            // 获取到tab的项目数据
            if (getArguments().getInt(ARG_SECTION_NUMBERS)==0){
                pageGetAllIndustry();
            }
        }
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // Expects tabViewPagerAdapter to exist already; initShishiFragment builds it just before
        // calling here, and setupWithViewPager then creates the tabs from that adapter.
        container.setAdapter(tabViewPagerAdapter);
        tabss.setupWithViewPager(container);
    }

    private void initShishiFragment() {
        tabss.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabss.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Counts titleList but reads dataList, so it relies on setSortData adding exactly one
        // title per kept item in the same order. For example, three type "2" industries give three
        // titles and three pages, each created with its industry id.
        for (int i = 0; i < titleList.size(); i++) {
            ShishiSecondFargment fargment = ShishiSecondFargment.newInstance(dataList.get(i).getId());
            fragmentList.add(fargment);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        initView();
    }

    /**
     * 业务被获取所有的行业
     */
    private void pageGetAllIndustry() {
        // Sends a POST with the login id and ticket from preferences, the terminal value, and the
        // current coordinates held in Constans.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/pageGetAllIndustry", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("Latitude", Constans.lat)
                .add("longitude", Constans.lng);
        // The listener is given AllIndustryM.class, and doWork casts its parsed object back to
        // that type.
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), true, AllIndustryM.class) {
            @Override
            public void doWork(Object o, String jsonstr) {
                AllIndustryM bean = (AllIndustryM) o;
                // Only result code "000" counts as success; any other code leaves the lists and
                // tabs unchanged.
                if (bean.getResultCode().equals("000")) {
                    dataList.addAll(bean.getResultObj());
                    // The full response is appended first and then replaced by the filtered copy,
                    // so dataList ends up holding only type "2" items.
                    dataList = setSortData();
                    initShishiFragment();
                    Log.i("shophangye:", dataList.size() + "");
                }
            }

            @Override
            public void onFinally(JSONObject jObj, String what, String url) {
                super.onFinally(jObj, what, url);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Returns a new list of the items whose industrytype equals "2", keeping their order, and
     * appends each kept item's name to titleList as it goes. For example, types [1, 2, 2] keep the
     * last two items and add two names.
     */
    public List<AllIndustryM.ResultObjBean> setSortData() {
        List<AllIndustryM.ResultObjBean> dataList2 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIndustrytype().equals("2")) {
                dataList2.add(dataList.get(i));
                titleList.add(dataList.get(i).getName());
                Log.i("shophangyes:", dataList.get(i).getName());
            }
        }
        return dataList2;
    }


}
