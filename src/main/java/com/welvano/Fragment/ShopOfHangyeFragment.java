/*
 * Shows a four-column grid of industry entries fetched from the server. The type argument from
 * newInstest decides whether every entry is listed or only entries from the eleventh onward. A tap
 * is dispatched on the entry's industrytype: one value posts a MenuEvent, others open web pages,
 * the coupon centre, recommendations or the login screen. Value "4" runs a technician-status check
 * through getUserinfoData, which routes by the returned status codes. onCreateView must run before
 * onActivityCreated, which wires the adapter and starts the fetch. Login state comes from the
 * "isLogin" preference, and each request sends the stored loginId and ticket as headers.
 */
package com.welvano.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.SySortAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.CouponCenterActivity;
import com.welvano.Mine.IdentifyJishiOneActivity;
import com.welvano.Mine.IdentifySkillActivity;
import com.welvano.Mine.MyRecommendActivity;
import com.welvano.Mine.WebviewActivity;
import com.welvano.Model.AllIndustryM;
import com.welvano.Model.MenuEvent;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.manger.JishiManageActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopOfHangyeFragment extends BaseFragment {
    /**
     * Bundle key under which newInstest stores the type and onCreateView reads it back.
     */
    private static final String TYPE = "type";
    /**
     * Inflated once and reused, so when the view is created again the same view is returned and
     * only the binding is redone.
     */
    private View mView;
    /**
     * Holds whichever request was built last; pageGetAllIndustry and getUserinfoData both
     * overwrite it.
     */
    private Request<String> mRequest;
    @BindView(R.id.sy_sort)
    RecyclerView sySort;
    private SySortAdapter sySortAdapter;
    Unbinder unbinder;
    /**
     * The adapter is built with this list object. Later the field is reassigned to the filtered
     * copy from setSortData, and the adapter gets that copy through updateData.
     */
    private List<AllIndustryM.ResultObjBean> dataList = new ArrayList();
    private String industryid;
    private int type;

    /**
     * Storing the type in the arguments Bundle lets the framework restore it when the fragment is
     * recreated.
     */
    public static ShopOfHangyeFragment newInstest(int type2) {
        ShopOfHangyeFragment fragments = new ShopOfHangyeFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(TYPE, type2);
        fragments.setArguments(mBundle);
        return fragments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no container layout params are applied.
        if (this.mView == null) {
            this.mView = inflater.inflate(R.layout.fragment_shop_of_hangye, null);
            // With no arguments, null is returned before binding. mView is already set, so a later
            // call skips this block and binds with type left at 0 and baseContent unset here.
            if (getArguments() == null) {
                return null;
            }
            this.type = getArguments().getInt(TYPE);
            // baseContent is the context used by the click handlers and by getUserinfoData.
            this.baseContent = getActivity();
        }
        // Binding runs on every call because onDestroyView unbinds, which nulls sySort.
        this.unbinder = ButterKnife.bind(this, this.mView);
        return this.mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here rather than in onCreateView because it needs sySort, which the binding fills
        // in.
        this.sySortAdapter = new SySortAdapter(getActivity(), this.dataList);
        GridLayoutManager layoutManager = new GridLayoutManager(this.baseContent, 4, GridLayoutManager.VERTICAL, false);
        this.sySort.setLayoutManager(layoutManager);
        this.sySort.setAdapter(this.sySortAdapter);
        // resultObj is the adapter's current list and pos indexes into it. Any industrytype not
        // matched below only shows a toast.
        this.sySortAdapter.setOnItemClickListener(new SySortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<AllIndustryM.ResultObjBean> resultObj, int pos) {
                if (resultObj.get(pos).getIndustrytype().equals("2")) {
                    ShopOfHangyeFragment.this.industryid = resultObj.get(pos).getId();
                    // Posts the id to EventBus subscribers instead of navigating; this fragment
                    // only records the id.
                    EventBus.getDefault().post(new MenuEvent(ShopOfHangyeFragment.this.industryid));
                } else if (resultObj.get(pos).getIndustrytype().equals("4")) {
                    if (PreferencesUtils.getBoolean(ShopOfHangyeFragment.this.baseContent, "isLogin", false)) {
                        // When CommonUtil.getDeviceType() equals this fixed string, a one-button
                        // notice dialog replaces the status check.
                        if ("huawei".equals(CommonUtil.getDeviceType())) {
                            NormalDialog dialog = new NormalDialog(ShopOfHangyeFragment.this.baseContent);
                            BounceTopEnter mBasIn = new BounceTopEnter();
                            dialog.setCancelable(false);
                            dialog.isTitleShow(false).btnNum(1).btnText(new String[]{"知道了"}).content("您不是技师，详情请咨询24小时客服\n4000000000").contentGravity(17).showAnim(mBasIn).setCanceledOnTouchOutside(false);
                            // The single button only dismisses the dialog.
                            dialog.setOnBtnClickL(dialog::dismiss);
                            dialog.show();
                        } else {
                            ShopOfHangyeFragment.this.getUserinfoData();
                        }
                    } else {
                        // Not logged in: the flag is written back as false and LoginActivity opens
                        // with Param.Login set to "1".
                        PreferencesUtils.putBoolean(ShopOfHangyeFragment.this.baseContent, "isLogin", false);
                        Intent intent = new Intent(ShopOfHangyeFragment.this.baseContent, LoginActivity.class);
                        intent.putExtra(Param.Login, "1");
                        ShopOfHangyeFragment.this.startActivity(intent);
                    }
                } else if (resultObj.get(pos).getIndustrytype().equals("5")) {
                    // Types "5", "6" and "8" all open WebviewActivity, passing a title and a url
                    // extra.
                    Intent intent2 = new Intent(ShopOfHangyeFragment.this.baseContent, WebviewActivity.class);
                    intent2.putExtra("title", "商家咨询");
                    intent2.putExtra("url", "http://test.shop-portal.example/business1.2.0/business/user/settled");
                    ShopOfHangyeFragment.this.startActivity(intent2);
                } else if (resultObj.get(pos).getIndustrytype().equals("6")) {
                    Intent intent3 = new Intent(ShopOfHangyeFragment.this.baseContent, WebviewActivity.class);
                    intent3.putExtra("title", "新手教程");
                    intent3.putExtra("url", "http://articles.example/index.php/2020/07/06/%e6%96%b0%e6%89%8b%e6%95%99%e7%a8%8b/");
                    ShopOfHangyeFragment.this.startActivity(intent3);
                } else if (resultObj.get(pos).getIndustrytype().equals("7")) {
                    // Unlike types "4" and "9", the coupon centre opens without a login check.
                    ShopOfHangyeFragment.this.startActivity(new Intent(ShopOfHangyeFragment.this.baseContent, CouponCenterActivity.class));
                } else if (resultObj.get(pos).getIndustrytype().equals("8")) {
                    Intent intent4 = new Intent(ShopOfHangyeFragment.this.baseContent, WebviewActivity.class);
                    intent4.putExtra("title", "代理加盟");
                    intent4.putExtra("url", "http://test.shop-portal.example/business1.2.0/business/user/agent");
                    ShopOfHangyeFragment.this.startActivity(intent4);
                } else if (resultObj.get(pos).getIndustrytype().equals("9")) {
                    if (PreferencesUtils.getBoolean(ShopOfHangyeFragment.this.baseContent, "isLogin", false)) {
                        // Logged in: opens recommendations with type "1", and the return skips the
                        // login fallback below.
                        Intent intent5 = new Intent(ShopOfHangyeFragment.this.baseContent, MyRecommendActivity.class);
                        intent5.putExtra("type", "1");
                        ShopOfHangyeFragment.this.startActivity(intent5);
                        return;
                    }
                    PreferencesUtils.putBoolean(ShopOfHangyeFragment.this.baseContent, "isLogin", false);
                    Intent intent6 = new Intent(ShopOfHangyeFragment.this.baseContent, LoginActivity.class);
                    intent6.putExtra(Param.Login, "1");
                    ShopOfHangyeFragment.this.startActivity(intent6);
                } else {
                    ShopOfHangyeFragment.this.showToast("接口调试中。。。");
                }
            }
        });
        // Started last, after the click listener is set, so entries can be tapped as soon as the
        // data arrives.
        pageGetAllIndustry();
    }

    /**
     * Posts the stored session headers plus the Constans coordinates. On a "000" result the server
     * list goes through setSortData into the adapter.
     */
    private void pageGetAllIndustry() {
        try {
            // The response replaces the contents of dataList, so each extra call starts from an
            // empty list.
            this.mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/pageGetAllIndustry", RequestMethod.POST);
            this.mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
            this.mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
            this.mRequest.addHeader("loginTerminal", Api.loginTerminal);
            this.mRequest.add("Latitude", Constans.lat);
            this.mRequest.add("longitude", Constans.lng);
            // doWork receives the parsed response as an AllIndustryM.
            CustomHttpListener listener = new CustomHttpListener(getActivity(), true, AllIndustryM.class) {
                @Override
                public void doWork(Object data, String result) {
                    AllIndustryM o = (AllIndustryM) data;
                    // Only result code "000" changes the grid; any other code leaves the previous
                    // entries on screen.
                    if (o.getResultCode().equals("000")) {
                        ShopOfHangyeFragment.this.dataList.clear();
                        ShopOfHangyeFragment.this.dataList.addAll(o.getResultObj());
                        // Example: with 14 entries and type 1, the list becomes the entries at
                        // positions 10–13, so 4 cells are shown. With type 0 all 14 are shown.
                        ShopOfHangyeFragment.this.dataList = ShopOfHangyeFragment.this.setSortData();
                        Log.i("shophangye:", "" + ShopOfHangyeFragment.this.dataList.size());
                        ShopOfHangyeFragment.this.sySortAdapter.updateData(ShopOfHangyeFragment.this.dataList);
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String resultCode, String resultObj) {
                    super.onFinally(jo, resultCode, resultObj);
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    // On a network failure only a toast appears; dataList and the grid keep their
                    // earlier contents.
                    ShopOfHangyeFragment.this.showToast("网络君去寻找诗和远方了");
                }
            };
            CallServer.getRequestInstance().add(getActivity(), this.mRequest, listener, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Type 0 keeps every industry; other types skip the first ten entries.
    public List<AllIndustryM.ResultObjBean> setSortData() {
        // A new list is always returned; this.dataList is only read here.
        List<AllIndustryM.ResultObjBean> dataList2 = new ArrayList<>();
        if (this.type == 0) {
            for (int i = 0; i < this.dataList.size(); i++) {
                dataList2.add(this.dataList.get(i));
            }
        } else {
            // Starts at index 10, so a response with 10 or fewer entries gives an empty grid for a
            // nonzero type.
            for (int i2 = 10; i2 < this.dataList.size(); i2++) {
                dataList2.add(this.dataList.get(i2));
            }
        }
        return dataList2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls sySort. The cached mView survives and is bound again on the next onCreateView.
        this.unbinder.unbind();
    }

    /**
     * Filled from the last user-info response. The dialog button reads rideStatus and jishiStatus
     * after that response has been handled.
     */
    private int rideStatus;
    private String jishiStatus = "";
    private String refuseContent;
    private String userImg = "";

    /**
     * Does nothing unless the "isLogin" preference is true. It sends the app version and device
     * name both as headers and as body parameters, then picks a screen from the returned ride and
     * skill status.
     */
    public void getUserinfoData() {
        if (PreferencesUtils.getBoolean(this.baseContent, "isLogin", false)) {
            this.mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            this.mRequest.addHeader("loginid", PreferencesUtils.getString(this.baseContent, "loginId"));
            this.mRequest.addHeader("ticket", PreferencesUtils.getString(this.baseContent, "ticket"));
            this.mRequest.addHeader("loginTerminal", Api.loginTerminal);
            this.mRequest.addHeader("appVersion", PackageUtils.getVersionName(this.baseContent));
            this.mRequest.addHeader("deviceName", CommonUtil.getDeviceType());
            this.mRequest.add("deviceName", CommonUtil.getDeviceType());
            this.mRequest.add("appVersion", PackageUtils.getVersionName(this.baseContent));
            CustomHttpListener listener = new CustomHttpListener(this.baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object data, String resultObj) {
                    UserMagM.ResultObjBean resultObjBean = ((UserMagM) data).getResultObj();
                    ShopOfHangyeFragment.this.rideStatus = resultObjBean.getRidestatus();
                    ShopOfHangyeFragment.this.jishiStatus = resultObjBean.getSkillstatus();
                    ShopOfHangyeFragment.this.refuseContent = resultObjBean.getStatecontent();
                    // The branches are checked in order: rideStatus 0 opens the application page.
                    // rideStatus 3 or skill status "3" shows the refusal dialog, and skill "1"
                    // shows a pending toast. rideStatus 2 with skill "0" opens skill
                    // identification, and rideStatus 2 with skill "2" opens technician management.
                    // Anything else toasts and opens the application page; for example, rideStatus
                    // 1 with skill "2" lands there.
                    if (ShopOfHangyeFragment.this.rideStatus == 0) {
                        ShopOfHangyeFragment.this.showToast("您尚未申请技师,请先申请技师~~");
                        ShopOfHangyeFragment.this.goToActivity(IdentifyJishiOneActivity.class);
                    } else if (ShopOfHangyeFragment.this.rideStatus == 3 || ShopOfHangyeFragment.this.jishiStatus.equals("3") || (ShopOfHangyeFragment.this.rideStatus == 2 && ShopOfHangyeFragment.this.jishiStatus.equals("3"))) {
                        NormalDialog dialog = new NormalDialog(ShopOfHangyeFragment.this.baseContent);
                        BounceTopEnter mBasIn = new BounceTopEnter();
                        dialog.setCancelable(false);
                        // The dialog text is the statecontent returned by the server.
                        dialog.isTitleShow(true).btnNum(1).btnText(new String[]{"重新认证"}).content(ShopOfHangyeFragment.this.refuseContent).contentGravity(17).showAnim(mBasIn).setCanceledOnTouchOutside(false);
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Both checks can pass. With rideStatus 3 and skill status "3",
                                // both activities start, and the skill page is started last.
                                if (ShopOfHangyeFragment.this.rideStatus == 3) {
                                    ShopOfHangyeFragment.this.startActivity(new Intent(ShopOfHangyeFragment.this.baseContent, IdentifyJishiOneActivity.class));
                                }
                                if (ShopOfHangyeFragment.this.jishiStatus.equals("3")) {
                                    ShopOfHangyeFragment.this.startActivity(new Intent(ShopOfHangyeFragment.this.baseContent, IdentifySkillActivity.class));
                                }
                            }
                        });
                        dialog.show();
                    } else if (ShopOfHangyeFragment.this.jishiStatus.equals("1")) {
                        ShopOfHangyeFragment.this.showToast("技师审核中，请耐心等待");
                    } else if (ShopOfHangyeFragment.this.rideStatus == 2 && ShopOfHangyeFragment.this.jishiStatus.equals("0")) {
                        Intent intent = new Intent(ShopOfHangyeFragment.this.baseContent, IdentifySkillActivity.class);
                        ShopOfHangyeFragment.this.startActivity(intent);
                    } else if (ShopOfHangyeFragment.this.rideStatus != 2 || !ShopOfHangyeFragment.this.jishiStatus.equals("2")) {
                        ShopOfHangyeFragment.this.showToast("您尚未申请技师");
                        ShopOfHangyeFragment.this.goToActivity(IdentifyJishiOneActivity.class);
                    } else {
                        // The management screen receives the stored loginId as its jishiid extra.
                        ShopOfHangyeFragment.this.startActivity(new Intent(ShopOfHangyeFragment.this.getActivity(), JishiManageActivity.class).putExtra("jishiid", PreferencesUtils.getString(ShopOfHangyeFragment.this.baseContent, "loginId")));
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String resultCode, String resultObj) {
                    super.onFinally(jo, resultCode, resultObj);
                    try {
                        // Result code "109" in the raw JSON shows a login prompt. A missing
                        // resultCode key throws a JSONException, which is caught below and only
                        // printed.
                        if (jo.getString("resultCode").equals("109")) {
                            NormalDialog dialog = new NormalDialog(ShopOfHangyeFragment.this.baseContent);
                            BounceTopEnter mBasIn = new BounceTopEnter();
                            dialog.setCancelable(false);
                            dialog.isTitleShow(true).btnNum(1).btnText(new String[]{"确定"}).content("请登录～～").contentGravity(17).showAnim(mBasIn).setCanceledOnTouchOutside(false);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // Confirming clears the login flag and opens LoginActivity the
                                    // same way the click handler does for a logged-out user.
                                    PreferencesUtils.putBoolean(ShopOfHangyeFragment.this.baseContent, "isLogin", false);
                                    Intent intent = new Intent(ShopOfHangyeFragment.this.baseContent, LoginActivity.class);
                                    intent.putExtra(Param.Login, "1");
                                    ShopOfHangyeFragment.this.startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    // The toast is the only visible result of a failed status request; no screen
                    // is opened.
                    ShopOfHangyeFragment.this.showToast("网络君去寻找诗和远方了");
                }
            };
            CallServer.getRequestInstance().add(this.baseContent, this.mRequest, listener, false);
        }
    }
}
