/*
 * Shows a seller-side order list in a RecyclerView with pull-to-refresh and load-more, keyed by
 * the two strings passed to newInstance. onCreate reads those arguments into isbuyer and
 * orderstatus. onCreateView builds, once, a login dialog, an adapter over the shared mDataList and
 * the refresh listener. onResume, onHiddenChanged and pull-to-refresh reset pageNum to 1 and call
 * getOrderHomePage with Refresh, while load-more increments pageNum and passes LoadMore. Tapping
 * an item opens a detail screen chosen by the order's type and rider flag.
 */
package com.welvano.Order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Base.BaseFragment;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.OrderListM;
import com.welvano.Order.adapter.OrderHall_Sell_Adapter;
import com.welvano.Order.sell.HaveRiderOrderSellerActivity;
import com.welvano.Order.sell.Order_need_Details_Activity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ShoperOrderManagerFargment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back, so
     * both sides must use the same constants.
     */
    private static final String ARG_PARAM1 = "人员类型";   //类型
    private static final String ARG_PARAM2 = "订单状态";   //状态

    /**
     * Puts isbuyer under ARG_PARAM1 and orderstatus under ARG_PARAM2 in the arguments Bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public static ShoperOrderManagerFargment newInstance(String isbuyer, String orderstatus) {
        ShoperOrderManagerFargment fragment = new ShoperOrderManagerFargment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, isbuyer);
        args.putString(ARG_PARAM2, orderstatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated on the first onCreateView and returned as is afterwards, so the list setup and
     * listeners are built only once per fragment instance.
     */
    View view;
    Unbinder unbinder;

    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private OrderHall_Sell_Adapter orderHallSellAdapter;
    /**
     * Page counter: set back to 1 on every refresh path and incremented before each load-more
     * call.
     */
    private int pageNum = 1;
    /**
     * Values passed as index to getOrderHomePage to tell a refresh (1) from a load-more (0).
     */
    private final int Refresh = 1;  //刷新
    private final int LoadMore = 0; //加载
    /**
     * The adapter is constructed over this same list instance.
     */
    private ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList = new ArrayList<>();

    //类型
    private String isbuyer;
    //状态
    private String orderstatus;


    //判断Fragment是否显示  刷新数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a page-1 reload; being hidden does nothing.
        if (hidden == false) {
            pageNum = 1;
            getOrderHomePage(isbuyer, orderstatus, Refresh);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseContent comes from BaseFragment and later serves as the context for the
        // detail-screen intents.
        baseContent = getActivity();
        // Without arguments both fields stay null and are passed to getOrderHomePage as null.
        if (getArguments() != null) {
            isbuyer = getArguments().getString(ARG_PARAM1);
            orderstatus = getArguments().getString(ARG_PARAM2);
        }
    }

    private NormalDialog dialog;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1, so returning to this screen reloads the first
        // page.
        pageNum = 1;
        getOrderHomePage(isbuyer, orderstatus, Refresh);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Shown when a refresh or load-more happens while the isLogin preference is false;
            // with cancelable and outside-touch dismissal both off, only its single button closes
            // it.
            dialog = new NormalDialog(getActivity());
            dialog.setCancelable(false);
            BounceTopEnter mBasIn = new BounceTopEnter();
            dialog.isTitleShow(true)
                    .btnNum(1)
                    .btnText("去登录")
                    .content("世界很大  上车才能去看看")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(mBasIn)
                    .setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    // Clears isLogin before starting LoginActivity with Param.Login set to "2".
                    PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                }
            });
            view = inflater.inflate(R.layout.fragment_second_fargment, container, false);
            unbinder = ButterKnife.bind(this, view);

            orderHallSellAdapter = new OrderHall_Sell_Adapter(getActivity(), mDataList);
            orderHallSellAdapter.setOnItemClickListener(new OrderHall_Sell_Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ArrayList<OrderListM.ResultObjBean.OrderhomepageBean> mDataList, int position, int orderId) {
                    // Type "1" opens Order_need_Details_Activity with the order id, notice flag
                    // and isbuyer 2. Type "2" opens ShopConsumptionSellerActivity when isrider is
                    // "0" and HaveRiderOrderSellerActivity for any other isrider value. For any
                    // other type the intent is started with no target class set.
                    String type = mDataList.get(position).getType();
                    String isrider = mDataList.get(position).getIsrider();
                    Intent intent = new Intent();
                    if (type.equals("1")) {
                        intent.setClass(baseContent, Order_need_Details_Activity.class);
                        intent.putExtra("orderType", mDataList.get(position).getType());
                        intent.putExtra("isnotice", mDataList.get(position).getIsnotice());
                        intent.putExtra("orderid", mDataList.get(position).getOrderid());
                        intent.putExtra("isbuyer", 2);
                    } else if (type.equals("2")) {
                        if (isrider.equals("0")) {
                            intent.setClass(baseContent, ShopConsumptionSellerActivity.class);
                        } else {
                            intent.setClass(baseContent, HaveRiderOrderSellerActivity.class);
                        }
                        // The id key here is "orderId", unlike the lowercase "orderid" used for
                        // type "1".
                        intent.putExtra("orderId", mDataList.get(position).getOrderid());
                    }
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(orderHallSellAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // pageNum advances only when logged in; otherwise the dialog appears and the
                    // page number is left unchanged.
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        pageNum++;
                        getOrderHomePage(isbuyer, orderstatus, LoadMore);
                    }
                    // The footer is closed after 400 ms in both branches, whether or not a call
                    // was made.
                    refreshlayout.finishLoadMore(400);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    if (!PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                        dialog.show();
                    } else {
                        pageNum = 1;
                        getOrderHomePage(isbuyer, orderstatus, Refresh);
                    }
                    //结束刷新
                    refreshlayout.finishRefresh(400);
                }
            });
            // First page-1 call. onResume runs after onCreateView in the fragment lifecycle and
            // makes another page-1 Refresh call.
            getOrderHomePage(isbuyer, orderstatus, Refresh);
        }
        return view;
    }

    /**
     * @param isbuyer    用户类型
     * @param index      加载、刷新
     */
    private void getOrderHomePage(String isbuyer, String orderstatus, final int index) {

    }



}
