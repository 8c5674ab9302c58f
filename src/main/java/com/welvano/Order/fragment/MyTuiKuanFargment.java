/*
 * Lists refund records for one user role, ten per page, and opens a detail, progress or handling
 * screen or the phone dialer when a row action is clicked. The role string from newInstance is
 * sent as refundtype, stamped onto every item, and decides which screens the click handler opens.
 * onResume reloads page one each time the fragment comes to the front. Pull-to-refresh and
 * load-more call myCancelOrder with a replace or append flag. Each response is first read as raw
 * JSON and converted with Gson only when resultObj is not an empty string.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.TuiKuanListM;
import com.welvano.Order.adapter.Order_TuiKuan_Adapter;
import com.welvano.Order.tuikuan.Order_TuiKuan_ChuLi_Activity;
import com.welvano.Order.tuikuan.Order_TuiKuan_Detail_Activity;
import com.welvano.Order.tuikuan.Order_TuiKuan_JinDu_Activity;
import com.welvano.Order.tuikuan.ShopOrderTuiKuanChuLiActivity;
import com.welvano.Order.tuikuan.ShopOrderTuiKuanDetailActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.api.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyTuiKuanFargment extends BaseFragment {
    private static final String ARG_PARAM1 = "人员类型";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    private Order_TuiKuan_Adapter orderTuiKuanAdapter;
    /**
     * Values of myCancelOrder's RefreshType: 1 replaces the list and 0 appends a page to it.
     */
    private static final int Refresh = 1;
    private static final int LoadMore = 0;
    /**
     * Starts at 0 but onResume sets it to 1 before the first request.
     */
    private int pageNum;
    private ArrayList<TuiKuanListM.ResultObjBean> mDataList = new ArrayList<>();
    private String refundtype;
    private View view;
    Unbinder unbinder;

    /**
     * @param refundtype 人员类型
     * @return A new instance of fragment MyTuiKuanFargment.
     */
    public static MyTuiKuanFargment newInstance(String refundtype) {
        MyTuiKuanFargment fragment = new MyTuiKuanFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, refundtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseContent = getActivity();

        if (getArguments() != null) {
            refundtype = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        myCancelOrder(1);

    }

    /**
     * RefreshType 1 replaces mDataList with the page and 0 appends to it; any other value changes
     * no items, though the list is still stamped and pushed to the adapter.
     */
    private void myCancelOrder(final int RefreshType) {
        // A new service and subscription container are created on every call, so each request is
        // held in its own CompositeSubscription.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap<>();
        map.put("refundtype", refundtype);
        // The page number at send time, kept so the error handler can tell whether pageNum has
        // changed since.
        final int requestedPage = pageNum;
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.myCancelOrder(CommonUtil.getHeardsMap(App.context), map)

                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls back only a failed load-more, and only if pageNum still equals the
                        // requested page. Example: page 3 fails and pageNum drops to 2; if a
                        // refresh had set it to 1 in the meantime, 1 is not 3 and it stays 1.
                        if (RefreshType == 0 && pageNum == requestedPage) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // The body is read once into a string, which serves both the
                            // JSONObject check and Gson; JSONObject.get throws JSONException when
                            // resultObj is missing, and the catch below handles that.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            Object resultObj = jsonObject.get("resultObj");
                            // When resultObj is the empty string, parsing is skipped and the list
                            // and adapter stay as they were.
                            if (!"".equals(resultObj)) {
                                Gson gson = new Gson();
                                TuiKuanListM mTuiKuanListM = gson.fromJson(string, TuiKuanListM.class);
                                ArrayList<TuiKuanListM.ResultObjBean> resultObj1 = mTuiKuanListM.getResultObj();

                                if (RefreshType == 0) {
                                    mDataList.addAll(resultObj1);
                                } else if (RefreshType == 1) {
                                    mDataList = resultObj1;
                                }
                                // Every item, old and new, is stamped with role "1" or "2"; for
                                // any other role the items keep the value the server sent.
                                for (int i = 0; i < mDataList.size(); i++) {
                                    if ("1".equals(refundtype)) {
                                        mDataList.get(i).setRefundtype("1");
                                    } else if ("2".equals(refundtype)) {
                                        mDataList.get(i).setRefundtype("2");
                                    }
                                }

                                orderTuiKuanAdapter.updateData(mDataList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view, adapter and listeners are built only on the first call; later calls return the
        // cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            //绑定黄油刀
            unbinder = ButterKnife.bind(this, view);
            orderTuiKuanAdapter = new Order_TuiKuan_Adapter(getActivity(), mDataList, refundtype);
            orderTuiKuanAdapter.setOnItemClickListener(new Order_TuiKuan_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<TuiKuanListM.ResultObjBean> Listdata, int postion, int type) {
                    // Role "1": type 0 opens the order detail, type 1 opens the refund progress by
                    // refundid, and type 2 dials the seller.
                    if (refundtype.equals("1")) {
                        if (type == 0) {
                            Intent intent = new Intent(getActivity(), Order_TuiKuan_Detail_Activity.class);
                            intent.putExtra("orderid", Listdata.get(postion).getOrderid());
                            intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                            startActivity(intent);
                        }
                        if (type == 1) {
                            Intent intent = new Intent(getActivity(), Order_TuiKuan_JinDu_Activity.class);
                            intent.putExtra("refundid", Listdata.get(postion).getRefundid());
                            startActivity(intent);
                        }
                        if (type == 2) {
                            // A null or empty phone shows a toast instead; ACTION_DIAL only puts
                            // the number into the dialer and does not place the call.
                            if (TextUtils.isEmpty(mDataList.get(postion).getPhone())) {
                                showToast("没有卖家电话");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + (mDataList.get(postion).getPhone())));
                                startActivity(intent);
                            }
                        }


                    } else {
                        // Other roles: ordertype "1" opens the same order detail; any other
                        // ordertype opens the shop refund detail when refundstatus is "4" or "6",
                        // and the shop handling screen otherwise.
                        if (type == 0) {
                            if (mDataList.get(postion).getOrdertype().equals("1")) {
                                Intent intent = new Intent(getActivity(), Order_TuiKuan_Detail_Activity.class);
                                intent.putExtra("orderid", Listdata.get(postion).getOrderid());
                                intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                                startActivity(intent);
                            } else {

                                if (mDataList.get(postion).getRefundstatus().equals("4")
                                        || mDataList.get(postion).getRefundstatus().equals("6")) {
                                    Intent intent = new Intent(getActivity(), ShopOrderTuiKuanDetailActivity.class);
                                    intent.putExtra("orderid", Listdata.get(postion).getOrderid());
                                    intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), ShopOrderTuiKuanChuLiActivity.class);
                                    intent.putExtra("orderid", Listdata.get(postion).getOrderid());
                                    intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                                    startActivity(intent);
                                }
                            }

                        }
                        // Ordertype "1" opens the refund handling screen by refundid; any other
                        // ordertype opens the shop handling screen by orderid.
                        if (type == 1) {
                            if (mDataList.get(postion).getOrdertype().equals("1")) {
                                Intent intent = new Intent(getActivity(), Order_TuiKuan_ChuLi_Activity.class);
                                intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                                intent.putExtra("refundid", Listdata.get(postion).getRefundid());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), ShopOrderTuiKuanChuLiActivity.class);
                                intent.putExtra("orderid", Listdata.get(postion).getOrderid());
                                intent.putExtra("ordertype", Listdata.get(postion).getOrdertype());
                                startActivity(intent);

                            }
                        }
                        if (type == 2) {
                            // Same phone rule as above, but for the buyer's number.
                            if (TextUtils.isEmpty(mDataList.get(postion).getPhone())) {
                                showToast("没有买家电话");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + (mDataList.get(postion).getPhone())));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
            recyclerView.setAdapter(orderTuiKuanAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // The page counter is advanced before the request and is stepped back if
                    // the request fails.
                    pageNum++;
                    myCancelOrder(0);
                    // As with refresh, the indicator closes after 400 ms regardless of whether the
                    // request has finished.
                    refreshlayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh always starts again from page one and replaces the whole list.
                    pageNum = 1;
                    myCancelOrder(1);
                    refreshlayout.finishRefresh(400);
                }
            });
        }
        return view;
    }
}
