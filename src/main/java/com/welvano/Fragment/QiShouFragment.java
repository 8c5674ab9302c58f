/*
 * Shows a paged list of waiting orders fetched from the rider hall endpoint. It lets a logged-in
 * user grab an order or switch their work status, and after each such success it reloads page 1.
 * Setup runs in a fixed order: onCreateView builds both dialogs, then initView builds the list and
 * pull-to-refresh handlers, then sends the GPS upload, whose success triggers the first replacing
 * load. Every list load goes through postData. Its mode argument and the shared type field decide
 * whether results are appended to, replace, or leave alone the bean list that is handed to the
 * adapter.
 */
package com.welvano.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.IdentifyMajorActivity;
import com.welvano.Model.QiShouM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.adapter.QiShouAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QiShouFragment extends BaseFragment {
    @BindView(R.id.rv_qishou)
    RecyclerView rvQishou;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    QiShouAdapter qiShouAdapter;
    private Request<String> mRequest;
    /**
     * List handed to the adapter after every successful load. It is replaced by the server list
     * when type is 1, and extended when type is 0.
     */
    private List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> bean = new ArrayList<>();
    /**
     * Set from the server's iswork value on each load and flipped locally after a successful
     * status change. It picks the button style and which status the next click sends.
     */
    boolean isWorking = false;
    TextView tvKaiGongOrShouGong;
    private NormalDialog dialog, dialogRenZheng;
    /**
     * Becomes true only when the GPS upload answers with result code 000.
     */
    boolean uploadGpsOk = false;
    /**
     * Page sent to the server: reset to 1 by refresh, reload and status changes, and raised by
     * load-more.
     */
    int pageNo = 1;
    /**
     * 0 appends the next page and 1 replaces the list. It is read only when postData runs with
     * mode 1.
     */
    int type = 0;
    /**
     * 0 until the first onResume, then -1 for the rest of the fragment's life.
     */
    private int count = 0;
    /**
     * Backing list given to the adapter when it is created; later loads pass bean instead.
     */
    List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_qi_shou_fragment, null);
        // Looked up by hand rather than bound with @BindView. The same id also receives the
        // @OnClick handler once ButterKnife.bind runs.
        tvKaiGongOrShouGong = (TextView) view.findViewById(R.id.tv_KaiGongOrShouGong);
        unbinder = ButterKnife.bind(this, view);
        // Context used for every request and preference read below.
        baseContent = getActivity();

        // Login prompt with one button. Pressing it clears the stored isLogin flag and opens
        // LoginActivity with Param.Login set to "1".
        dialog = new NormalDialog(getActivity());
        dialog.setCancelable(false);
        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("去登录")
                .content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra(Param.Login, "1");
                        startActivity(intent);
                    }
                }
        );
        // Second prompt, shown on result code 113. Its content is replaced by the server's desc.
        // The first button only dismisses it, and the second opens IdentifyMajorActivity.
        dialogRenZheng = new NormalDialog(getActivity());
        dialogRenZheng.setCancelable(false);
        BounceTopEnter bas_in_RenZheng = new BounceTopEnter();
        dialogRenZheng.isTitleShow(true)
                .content("您还未登录，请登录后使用")
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in_RenZheng);
        dialogRenZheng.setCanceledOnTouchOutside(false);
        dialogRenZheng.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogRenZheng.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogRenZheng.dismiss();
                        Intent intent = new Intent(getActivity(), IdentifyMajorActivity.class);
                        startActivity(intent);
                    }
                }
        );

        initView();
        return view;
    }


    @Override
    public void initView() {
        super.initView();
        setView();
        // Runs after setView, so the adapter exists by the time the upload's success calls
        // postData.
        uploadGps();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads in mode 0, which leaves the list as it is and may show the
        // verification dialog; count then stays at -1, so every later resume reloads page 1 in
        // mode 1 and replaces the list.
        if (count == 0) {
            postData(0);
            count = -1;
        } else {
            pageNo = 1;
            type = 1;
            postData(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//不隐藏时
            postData(0);
        }

    }

    @Override
    public void setView() {
        super.setView();
        final LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQishou.setLayoutManager(manager);
        // Built over mList. Later loads swap in bean through updateData.
        qiShouAdapter = new QiShouAdapter(getActivity(), mList);
        qiShouAdapter.setOnItemClickListener(new QiShouAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> list, int pos) {
                // Grabbing needs the stored isLogin flag; without it only the login prompt
                // appears.
                if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    dialog.show();
                } else {
                    robbingAtonce(list.get(pos).getOrderid());
                }

            }
        });
        rvQishou.setAdapter(qiShouAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request is sent and lowered again if it
                // fails on the network.
                pageNo++;
                type = 0;
                postData(1);
                // The loading indicator closes after 400 ms whether or not the request has
                // finished.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                type = 1;
                postData(1);
                refreshlayout.finishRefresh(400);
            }
        });
    }

    public void postData(final int mode) {
        // When the fragment is not the visible page, nothing is sent and pageNo and type stay as
        // the caller left them.
        if (!getUserVisibleHint()) return;
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/riderNeedHall", RequestMethod.POST);
        // Every request here carries the same three headers: the login id and ticket from
        // preferences plus the terminal constant.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("longitude", Constans.lng);
        mRequest.add("latitude", Constans.lat);
        mRequest.add("pageNo", pageNo + "");
        mRequest.add("pageSize", "10");
        // The listener parses the reply into QiShouM, which doWork receives as its first argument.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, QiShouM.class) {

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                // Only a failed load-more is rolled back. For example, pageNo goes from 2 to 3 on
                // load-more, and a network failure returns it to 2. A failed refresh keeps pageNo
                // at 1.
                if (mode == 1 && type == 0) {
                    pageNo--;
                }
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String desc) {
                super.onFinally(object, resultCode, desc);

                // Hides the work button and puts the server's message into the dialog. The dialog
                // pops up only for mode 0 loads, so refreshes, load-more and reloads after actions
                // stay quiet.
                if ("113".equals(resultCode)) {//需要实名认证
                    tvKaiGongOrShouGong.setVisibility(View.GONE);
                    dialogRenZheng.content(desc);
                    if (mode == 0) {
                        dialogRenZheng.show();
                    }
                }
            }

            @Override
            public void doWork(Object o, String Json) {
                QiShouM qiShouM = (QiShouM) o;
                List<QiShouM.ResultObjBean.WaitingSendNeedOrderBean> waitingSendNeedOrder = qiShouM.getResultObj().getWaitingSendNeedOrder();
                // Only the string "1" counts as working; any other value, including none, means
                // not working.
                if ("1".equals(qiShouM.getResultObj().getIswork())) {
                    isWorking = true;
                } else {
                    isWorking = false;
                }
                updataUI();
                // Mode 0 leaves bean as it is but still passes it to the adapter. For example,
                // with 10 items shown, a load-more returning 10 more gives 20, while a refresh
                // returning 10 leaves exactly those 10.
                if (mode == 1) {
                    if (type == 0) {
                        bean.addAll(waitingSendNeedOrder);
                    } else if (type == 1) {
                        // bean now refers to the server's list itself, so later load-more pages
                        // are added to that list.
                        bean = waitingSendNeedOrder;
                    }
                }
                qiShouAdapter.updateData(bean);
                // Brings the button back after a result-113 load had hidden it.
                tvKaiGongOrShouGong.setVisibility(View.VISIBLE);
            }
        }, false);
    }


    /**
     * Asks the server to assign the order with this id. On result code 000 it shows a toast and
     * reloads page 1, replacing the list; otherwise it shows the server's desc.
     */
    private void robbingAtonce(String orderid) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/robbingAtonce", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("orderid", orderid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String desc) {
                super.onFinally(object, resultCode, desc);
                if (resultCode.equals("000")) {
                    showToast("抢单成功");
                    pageNo = 1;
                    type = 1;
                    postData(1);

                } else {
                    showToast(desc);
                }

            }

            @Override
            public void doWork(Object o, String Json) {

            }
        }, true);
    }


    /**
     * Sends "1" to start work or "0" to stop. On result code 000 it flips isWorking locally
     * instead of reading it back, restyles the button and reloads page 1. Other codes produce no
     * message.
     */
    private void setRiderWorkStatus(String status) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/setRiderWorkStatus", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("iswork", status);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String desc) {
                super.onFinally(object, resultCode, desc);
                if (resultCode.equals("000")) {
                    if (isWorking) {
                        showToast("辛苦一天，下班了");
                        isWorking = false;
                    } else {
                        showToast("开始上班了");
                        isWorking = true;
                    }
                    updataUI();
                    pageNo = 1;
                    type = 1;
                    postData(1);

                }

            }

            @Override
            public void doWork(Object o, String Json) {

            }
        }, true);
    }


    /**
     * Creates the Retrofit service and a new subscription holder in inherited fields. It sends the
     * coordinates, district and city code from Constans on an IO thread and handles the reply on
     * the main thread.
     */
    private void uploadGps() {
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("nowdistrict", Constans.district);
        map.put("citycode", Constans.distcode);
        mCompositeSubscription.add(retrofitService
                .uploadGps(CommonUtil.getHeardsMap(App.context), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors show the exception text in a toast and leave the list
                        // unloaded until a resume, refresh or visibility change.
                        showToast("请求出问题了" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            // Only result code 000 marks the upload done and loads page 1 in
                            // replace mode. Other codes are ignored, and parse or read errors are
                            // only printed.
                            if ("000".equals(jsonObject.getString("resultCode"))) {

                                uploadGpsOk = true;
                                pageNo = 1;
                                type = 1;
                                postData(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                }));
    }


    /**
     * Logged-out users get the login prompt. Otherwise it requests the opposite of the current
     * status, so working sends "0" and idle sends "1".
     */
    @OnClick(R.id.tv_KaiGongOrShouGong)
    public void onViewClicked() {
        if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
            dialog.show();
        } else {
            if (isWorking) {
                setRiderWorkStatus("0");

            } else {
                setRiderWorkStatus("1");
            }
        }
    }

    /**
     * Sets the button's label and background from isWorking: orange when working, red when not,
     * with white text in both cases.
     */
    private void updataUI() {
        if (isWorking) {
            tvKaiGongOrShouGong.setText("收工");
            tvKaiGongOrShouGong.setTextColor(Color.WHITE);
            tvKaiGongOrShouGong.setBackground(getActivity().getResources().getDrawable(R.drawable.rec_round_orange_13dp));
        } else {
            tvKaiGongOrShouGong.setText("开工");
            tvKaiGongOrShouGong.setTextColor(Color.WHITE);
            tvKaiGongOrShouGong.setBackground(getActivity().getResources().getDrawable(R.drawable.rec_round_red_13dp));
        }
    }
}
