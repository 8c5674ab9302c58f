/*
 * Shows a shop's goods as a two-pane menu: category labels on the left and, on the right, one flat
 * list in which each category adds a header row followed by its goods rows.
 * getSingleShopGoodsListData, started from onActivityCreated, fetches the goods list and the cart
 * in parallel. It moves the first category whose label contains "秒杀" to the front, writes cart
 * quantities into the goods, and hands the result to handleData on the main thread. handleData
 * fills the shared mLabel, mRight and tPosition lists, builds both adapters and links them:
 * scrolling the right pane moves a sticky title and highlights the matching label, and tapping a
 * label scrolls the right pane to that header. Cart, spec and detail actions from the right list
 * go to the host activity through OnSelectGoodsListener, and UpdataShopGoodsAdaper refreshes the
 * displayed quantities afterwards.
 */
package com.welvano.ShangPu.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Adapter.ScrollRightAdapter;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.GetStoreShopCarData;
import com.welvano.Model.ScrollShopGoodsNewData;
import com.welvano.Model.ShopGoodsNewData;
import com.welvano.R;
import com.welvano.Shop.GoodsDetailActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.GuiGeDialog2;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShopGoodsNewFragment extends BaseFragment {
    protected WaitDialog waitDialog;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    /**
     * Host activity captured in onAttach; it is null between onDetach and the next onAttach.
     */
    private OnSelectGoodsListener mListener;
    private View mView;
    private String shopId;
    private String shopType;
    private String userindustry;

    /**
     * Category names in display order after sortData; index i names the i-th goods group and the
     * i-th header row in mRight.
     */
    private List<String> mLabel = new ArrayList<>();
    /**
     * Flattened right-hand rows: one header row per category (isHeader, header text), then one row
     * per good whose t field holds a copy of that good. This same list object is handed to
     * ScrollRightAdapter, so clearing and refilling it changes the adapter's data.
     */
    private List<ScrollShopGoodsNewData> mRight = new ArrayList<>();

    /**
     * Adapter position of each header row in mRight, in label order, so tPosition.get(i) is where
     * label i starts. For label A with two goods and label B with one, mRight is [A, g, g, B, g]
     * and tPosition is [0, 3].
     */
    private List<Integer> tPosition = new ArrayList<>();

    private static final String SHOP_ID = "shopId";
    private static final String SHOP_TYPE = "shopType";
    private static final String USER_INDUSTY = "userindustry";
    private LinearLayoutManager leftManager;
    private LinearLayoutManager rightMnager;
    Unbinder unbinder;
    private ScrollRightAdapter mRightAdapter;
    /**
     * Measured height of the sticky title, read on each scroll state change; it stays 0 until the
     * first such change.
     */
    private int tHeight;
    /**
     * Adapter position of the first visible right row as last seen by the scroll listener; it
     * starts at 0, the first header.
     */
    private int first = 0;
    private String dataString;

    /**
     * The values are stored in the arguments Bundle, which the framework keeps across fragment
     * recreation; onCreateView reads them back under the same keys.
     */
    public static ShopGoodsNewFragment newInstants(String shopId, String shopType, String userindustry) {
        ShopGoodsNewFragment fragment = new ShopGoodsNewFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_ID, shopId);
        args.putString(SHOP_TYPE, shopType);
        args.putString(USER_INDUSTY, userindustry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mView, so the dialog, Retrofit service, subscription
        // container and arguments are set up only on the first call; later calls after
        // onDestroyView reuse the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_shop_goods_new, null);
            waitDialog = new WaitDialog(getActivity());
            retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
            mCompositeSubscription = new CompositeSubscription();
            // With no arguments the method returns null before the shop fields are read, leaving
            // shopId, shopType and userindustry null.
            if (getArguments() == null) {
                return null;
            }
            shopId = getArguments().getString(SHOP_ID);
            shopType = getArguments().getString(SHOP_TYPE);
            userindustry = getArguments().getString(USER_INDUSTY);
        }
        // Binding runs on every call so the @BindView fields point into mView again after
        // onDestroyView has unbound them.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Layout managers are created for each new view; rightMnager is also used by the scroll
     * listener and the left-click handler to read and set the right pane's position.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leftManager = new LinearLayoutManager(getActivity());
        recyclerViewLeft.setLayoutManager(leftManager);
        rightMnager = new LinearLayoutManager(getActivity());
        recyclerViewRight.setLayoutManager(rightMnager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has created retrofitService and
        // mCompositeSubscription and read shopId, all of which the request needs.
        getSingleShopGoodsListData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSelectGoodsListener; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnSelectGoodsListener) {
            mListener = (OnSelectGoodsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSelectGoodsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields are null, which is why the scroll listener checks
        // rightTitle before measuring it.
        unbinder.unbind();
    }

    /**
     * Callbacks to the host. operType is passed through unchanged from the adapter or the spec
     * dialog.
     */
    public interface OnSelectGoodsListener {
        /**
         * Receives a good from the right list's cart control together with the adapter's operation
         * type.
         */
        void setSelectGood(ScrollShopGoodsNewData.ShopGoodsArrBean info, int operType);

        /**
         * Receives a good together with the sku attribute string and operation type chosen in
         * GuiGeDialog2.
         */
        void setMeiShiData(ScrollShopGoodsNewData.ShopGoodsArrBean optionData, String skuAttrs, int operType);
    }

    /**
     * 更新购物车选中的商品显示
     *
     * @param infoBeans2 点击商品选中的商品列表
     * @param isClean    是否是清空购物车
     */
    public void UpdataShopGoodsAdaper(List<GetStoreShopCarData.ResultObjBean.InfoBean> infoBeans2, boolean isClean) {
        // Re-fetches only the goods list, not the cart, and rebuilds mRight with every quantity
        // reset to "0". It then applies the caller's cart entries unless isClean is true, in which
        // case all goods show zero.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // The request and JSON parsing run on an io thread; a result code other than "000", an
        // IOException or a JSONException yields null, which onNext ignores.
        mCompositeSubscription.add(retrofitService.findShopGoods(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, ShopGoodsNewData>() {
                    @Override
                    public ShopGoodsNewData call(ResponseBody responseBody) {
                        try {
                            String postData = responseBody.string();
                            JSONObject responseObj = new JSONObject(postData);
                            String resultCode = responseObj.getString("resultCode");
                            if (resultCode.equals("000")) {
                                Gson gson = new Gson();
                                ShopGoodsNewData data = gson.fromJson(postData, ShopGoodsNewData.class);
                                return data;
                            } else {
                                ToastUtils.showShort(responseObj.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopGoodsNewData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());

                    }

                    @Override
                    public void onNext(ShopGoodsNewData data) {
                        if (data != null) {
                            // sortData is applied again so the sections come out in the same order
                            // as on the first load, keeping rows in line with the tPosition and
                            // left labels built by handleData as long as the section sizes are
                            // unchanged.
                            ShopGoodsNewData.ResultObjBean bean = sortData(data.getResultObj());
                            mLabel = bean.getLabel();
                            // Clearing in place matters because mRight is the list the adapter
                            // already holds.
                            mRight.clear();
                            List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> list = bean.getShopGoodsArr();
                            for (int i = 0; i < list.size(); i++) {
                                mRight.add(new ScrollShopGoodsNewData(true, mLabel.get(i)));
                                for (int j = 0; j < list.get(i).size(); j++) {
                                    ScrollShopGoodsNewData.ShopGoodsArrBean arrBean = new ScrollShopGoodsNewData.ShopGoodsArrBean();
                                    ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean arrBean1 = list.get(i).get(j);
                                    arrBean.setId(arrBean1.getId());
                                    arrBean.setGoodName(arrBean1.getGoodName());
                                    arrBean.setGoodsPic(arrBean1.getGoodsPic());
                                    arrBean.setCostPrice(arrBean1.getCostPrice());
                                    arrBean.setPresentPrice(arrBean1.getPresentPrice());
                                    arrBean.setPackingFee(arrBean1.getPackingFee());
                                    arrBean.setRestCount(arrBean1.getRestCount());
                                    arrBean.setOrderCount(arrBean1.getOrderCount());
                                    arrBean.setGoodsType(arrBean1.getGoodsType());
                                    arrBean.setTag(arrBean1.getTag());
                                    arrBean.setBuyLimitCount(arrBean1.getBuyLimitCount());
                                    arrBean.setIsCommonGoods(arrBean1.isCommonGoods());// isCommonGoods
                                    arrBean.setHasDiscount(arrBean1.isHasDiscount());//hasDiscount
                                    arrBean.setDiscount(arrBean1.getDiscount());
                                    arrBean.setRemark(arrBean1.getRemark());
                                    arrBean.setClassName(arrBean1.getClassName());
                                    arrBean.setAttrs(arrBean1.getAttrs());
                                    arrBean.setSkuStock(arrBean1.getSkuStock());
                                    arrBean.setOrderNum("0");
                                    ScrollShopGoodsNewData rightBean1 = new ScrollShopGoodsNewData(arrBean);
                                    mRight.add(rightBean1);
                                }
                                // The cart matching and setNewData sit inside the section loop, so
                                // they run after each section is appended; the pass after the
                                // final section covers all rows.
                                if (!isClean) {
                                    /**
                                     * 遍历选中的商品列表
                                     */
                                    if (mRight.size() > 0 && infoBeans2.size() > 0) {
                                        for (GetStoreShopCarData.ResultObjBean.InfoBean infoBean : infoBeans2) {
                                            for (ScrollShopGoodsNewData data1 : mRight) {
                                                if (data1.t != null) {
                                                    // Here a row matches when the cart entry's goodsId
                                                    // contains the good's id as a substring, the reverse
                                                    // of the test in combinatData; for example good id
                                                    // "5" matches cart goodsId "15".
                                                    if (infoBean.getGoodsId().contains(data1.t.getId())) {
                                                        data1.t.setOrderNum(String.valueOf(infoBean.getNum()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // mRightAdapter is assigned only in handleData, so this method
                                // relies on the first load having completed.
                                mRightAdapter.setNewData(mRight);

                            }
                        }
                    }
                }));


    }


    /**
     * 获取网络数据
     */

    public void getSingleShopGoodsListData() {
        // Both requests carry the same header map and shopId. zip waits for both bodies and
        // combines them into one ShopGoodsNewData, so nothing is shown until both answers arrive,
        // and an error in either request reaches the empty onError.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        Subscription subscription = Observable.zip(retrofitService.findShopGoods(CommonUtil.getHeardsMap(getActivity()), map), //商品列表
                retrofitService.getStoreShopCar(CommonUtil.getHeardsMap(getActivity()), map),
                new Func2<ResponseBody, ResponseBody, ShopGoodsNewData>() {
                    @Override
                    public ShopGoodsNewData call(ResponseBody goodsbody, ResponseBody shopCarBody) {
                        try {
                            String goodsData = goodsbody.string();
                            String shopCarData = shopCarBody.string();
                            JSONObject responseObj1 = new JSONObject(goodsData); //商品列表
                            JSONObject responseObj2 = new JSONObject(shopCarData); //购物车

                            // A failed goods request shows its message and stops; a failed cart
                            // request does not stop the load, it only zeroes the quantities below.
                            if (!responseObj1.getString("resultCode").equals("000")) {
                                ToastUtils.showShort(responseObj1.getString("message"));
                                return null;
                            }
                            Gson gson1 = new Gson();
                            ShopGoodsNewData shopGoodsNewData = gson1.fromJson(goodsData, ShopGoodsNewData.class);
                            if (shopGoodsNewData == null) {
                                return null;
                            }
                            // Reordering happens before quantities are merged, on the same lists
                            // that handleData later reads.
                            ShopGoodsNewData.ResultObjBean bean = sortData(shopGoodsNewData.getResultObj());
                            if (bean == null) {
                                ToastUtils.showShort("当前店铺暂未发布商品");
                                return null;
                            } else {
                                if (responseObj2.getString("resultCode").equals("000")) {
                                    Gson gson2 = new Gson();
                                    GetStoreShopCarData getStoreShopCarData = gson2.fromJson(shopCarData, GetStoreShopCarData.class);
                                    if (getStoreShopCarData != null) {
                                        GetStoreShopCarData.ResultObjBean resultObjBean = getStoreShopCarData.getResultObj();
                                        if (resultObjBean != null) {
                                            List<GetStoreShopCarData.ResultObjBean.InfoBean> infoBeans2 = resultObjBean.getInfo();
                                            // An empty cart leaves each good's orderNum as parsed
                                            // from the goods JSON; handleData turns an empty value
                                            // into "0".
                                            if (infoBeans2.size() > 0) {
                                                bean.setShopGoodsArr(combinatData(bean.getShopGoodsArr(), infoBeans2));
                                            }
                                        }
                                    }
                                } else {//购物车结果码不为000时，数量全部置0
                                    List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> list = bean.getShopGoodsArr();
                                    for (int i = 0; i < list.size(); i++) {
                                        List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean> list2 = list.get(i);
                                        for (ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean optionData : list2) {
                                            optionData.setOrderNum("0");
                                        }
                                    }
                                }
                                shopGoodsNewData.setResultObj(bean);
                                return shopGoodsNewData;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached only after an IOException or JSONException while reading or
                        // parsing either body.
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//转到主线程进行处理
                .subscribe(new Observer<ShopGoodsNewData>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ShopGoodsNewData data) {
                        // Runs on the main thread because of observeOn, so handleData may touch
                        // views directly.
                        handleData(data.getResultObj());
                    }
                });
        // Kept in mCompositeSubscription together with the fragment's other requests.
        mCompositeSubscription.add(subscription);

    }

    /**
     * 合并购物车数据和商品数据
     */
    private List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> combinatData(List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> mCartData, List<GetStoreShopCarData.ResultObjBean.InfoBean> infoBeans2) {
        // For every good the count is first reset to "0" and then overwritten by each cart entry
        // whose goodsId is a substring of the good's id, so when several entries match, the last
        // one in infoBeans2 wins. Example: good id "101" with cart entry {goodsId "101", num 2}
        // gets orderNum "2"; an entry with goodsId "10" would match it as well. The lists are
        // changed in place and the same outer list is returned.
        if (mCartData.size() > 0) {
            for (List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean> data : mCartData) {
                for (ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean result : data) {
                    result.setOrderNum("0");
                    for (GetStoreShopCarData.ResultObjBean.InfoBean infoBean : infoBeans2) {
                        if (result.getId().contains(infoBean.getGoodsId())) {
                            result.setOrderNum(String.valueOf(infoBean.getNum()));
                        }
                    }
                }
            }
        }
        return mCartData;
    }


    /**
     * 请求成功后添加数据
     */

    private void handleData(ShopGoodsNewData.ResultObjBean bean) {
        // Each good is copied field by field into a ScrollShopGoodsNewData bean, the row type
        // ScrollRightAdapter works with.
        mLabel = bean.getLabel();
        mRight.clear();
        List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> list = bean.getShopGoodsArr();
        for (int i = 0; i < list.size(); i++) {
            // mLabel.get(i) becomes the header of goods group i, so the label list must be at
            // least as long as the group list and in the same order; sortData keeps that order by
            // moving a label and its group together.
            mRight.add(new ScrollShopGoodsNewData(true, mLabel.get(i)));
            for (int j = 0; j < list.get(i).size(); j++) {
                ScrollShopGoodsNewData.ShopGoodsArrBean arrBean = new ScrollShopGoodsNewData.ShopGoodsArrBean();
                ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean arrBean1 = list.get(i).get(j);
                arrBean.setId(arrBean1.getId());
                arrBean.setGoodName(arrBean1.getGoodName());
                arrBean.setGoodsPic(arrBean1.getGoodsPic());
                arrBean.setCostPrice(arrBean1.getCostPrice());
                arrBean.setPresentPrice(arrBean1.getPresentPrice());
                arrBean.setPackingFee(arrBean1.getPackingFee());
                arrBean.setRestCount(arrBean1.getRestCount());
                arrBean.setOrderCount(arrBean1.getOrderCount());
                arrBean.setGoodsType(arrBean1.getGoodsType());
                arrBean.setTag(arrBean1.getTag());
                arrBean.setBuyLimitCount(arrBean1.getBuyLimitCount());
                arrBean.setIsCommonGoods(arrBean1.isCommonGoods());// isCommonGoods
                arrBean.setHasDiscount(arrBean1.isHasDiscount());//hasDiscount
                arrBean.setDiscount(arrBean1.getDiscount());
                arrBean.setRemark(arrBean1.getRemark());
                arrBean.setClassName(arrBean1.getClassName());
                arrBean.setAttrs(arrBean1.getAttrs());
                arrBean.setSkuStock(arrBean1.getSkuStock());
                // TextUtils.isEmpty covers both null and "", so goods with no merged cart count
                // show "0".
                arrBean.setOrderNum(TextUtils.isEmpty(arrBean1.getOrderNum()) ? "0" : arrBean1.getOrderNum());
                ScrollShopGoodsNewData rightBean1 = new ScrollShopGoodsNewData(arrBean);
                mRight.add(rightBean1);
            }
        }
//初始分类位置
        for (int k = 0; k < mRight.size(); k++) {
            // Only header rows are recorded, one per label, so tPosition indexes line up with
            // mLabel.
            if (mRight.get(k).isHeader) {
                tPosition.add(k);
            }
        }

//默认显示第一个标题
        if (mRight.get(first).isHeader) {
            // first is still 0 on the first load, and row 0 is a header whenever there is at least
            // one goods group; this line needs at least one group, since get(first) on an empty
            // mRight throws.
            rightTitle.setText(mRight.get(first).header);
        }

        // GoodsSortAdapter is given mLabel itself, so its rows and the sections of mRight share
        // indices.
        final GoodsSortAdapter goodsSortAdapter = new GoodsSortAdapter(R.layout.view_shop_sort_left, mLabel);
        recyclerViewLeft.setAdapter(goodsSortAdapter);

        //设置右边RecyclerView的适配器
        mRightAdapter = new ScrollRightAdapter(getActivity(), R.layout.item_shop_goods_commend2, R.layout.view_shop_right_title, mRight);
        recyclerViewRight.setAdapter(mRightAdapter);

        //设置滑动监听，右边根据滑动位置改变左边显示
        recyclerViewRight.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //获取悬停标题的高度
                if (rightTitle != null) {
                    // tHeight is refreshed on every state change and is 0 before the first one;
                    // while it is 0, the title is placed at the header's own top.
                    tHeight = rightTitle.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the first visible row is a header, the sticky title is offset so it sits
                // just above that header. Example: a tHeight of 40 and a header top of 100 give a
                // title y of 60; a header top of 30 pins the title at y 0.
                if (mRight.get(first).isHeader) {
                    View view = rightMnager.findViewByPosition(first);
                    //悬停标题随分区头部的位置移动
                    if (view != null) {
                        if (view.getTop() >= tHeight) {
                            rightTitle.setY(view.getTop() - tHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }

                //RecyclerView 的第一个可见项
                int firstPosition = rightMnager.findFirstVisibleItemPosition();
                //如果划动后第一个可见Item和first不一样，证明悬浮的title需要变化了，
                if (first != firstPosition) {
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid
                    // out; in that case first stays unchanged.
                    if (firstPosition >= 0) {
                        first = firstPosition;
                        rightTitle.setY(0);
                        // A header row supplies its own text; a goods row supplies its className,
                        // which has to equal one of the labels for the left selection below to
                        // find it.
                        if (mRight.get(first).isHeader) {
                            rightTitle.setText(mRight.get(first).header);
                        } else {
                            rightTitle.setText(mRight.get(first).t.getClassName());
                        }
                    }
                }
                // The left label is chosen by exact text match with the title, so a title that
                // matches no label leaves the previous selection as it was.
                for (int i = 0; i < mLabel.size(); i++) {
                    if (mLabel.get(i).equals(rightTitle.getText().toString())) {
                        goodsSortAdapter.selectItem(i);
                    }
                }

                //如果划到最后的位置了，把最后一个Item的标题设为被选中
                if (rightMnager.findLastCompletelyVisibleItemPosition() == mRight.size() - 1) {

                    // When the last row is fully visible, the last label is selected, overriding
                    // the text match above.
                    goodsSortAdapter.selectItem(mLabel.size() - 1);

                }

            }
        });


        //左边侧滑栏的点击事件
        goodsSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // tPosition.get(position) is the header row of the tapped label; scrolling with
                // offset 0 puts that header at the top of the right pane.
                if (view.getId() == R.id.item) {
                    goodsSortAdapter.selectItem(position);
                    //右边的RecyclerView在点击后滑动到相应的位置
                    rightMnager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });

        // Listeners are attached to the new adapter each time handleData runs.
        handlerAdapter(mRightAdapter);
    }

    private void handlerAdapter(ScrollRightAdapter adapter) {

        /**
         * 商品购物车操作监听
         */
        adapter.setAddSubShopsToCartListener(new ScrollRightAdapter.AddSubShopsToCartListener() {
            @Override
            public void controlItem(ScrollShopGoodsNewData.ShopGoodsArrBean optionData, int operType) {
                // Cart changes are not applied here. They are passed to the host together with the
                // change type.
                mListener.setSelectGood(optionData, operType);
            }
        });

        /**
         * 点弹出规格Dialog监听
         */
        adapter.setOnGuiGeListener(new ScrollRightAdapter.OnGuiGeListener() {
            @Override
            public void showGuiGeDialog(final ScrollShopGoodsNewData.ShopGoodsArrBean bean) {
                // A new dialog is built for each tap, and the final bean is captured so the chosen
                // sku attributes are reported together with the good that opened the dialog.
                GuiGeDialog2 dialog = new GuiGeDialog2(getActivity());
                dialog.setData(bean);
                dialog.setGuiGeListener(new GuiGeDialog2.OnGuiGeListener() {

                    @Override
                    public void setEditSeat(String skuAttrs, int operType) {
                        mListener.setMeiShiData(bean, skuAttrs, operType);
                    }
                });
                dialog.show();
            }
        });

        adapter.setOnGoodsImageClickListener(new ScrollRightAdapter.OnGoodsImageClickListener() {
            @Override
            public void showGoodDetail(ScrollShopGoodsNewData.ShopGoodsArrBean dataBean) {
                // Opens the detail screen with the tapped good, shopType and shopId as extras.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goodData", dataBean).putExtra("userindustry", shopType).putExtra("shopId", shopId));
            }
        });

    }


    /**
     * 将秒杀商品从商品数据中抽取出来放到第一个分区
     */
    private ShopGoodsNewData.ResultObjBean sortData(ShopGoodsNewData.ResultObjBean resultObjBean) {
        // Only the first label containing "秒杀" is moved. The loop breaks with i still holding that
        // label's old index, which is then used to move the goods group at the same index, so
        // labels and groups stay paired. Example: labels [A, 秒杀专区, B] become [秒杀专区, A, B], and
        // groups [gA, gM, gB] become [gM, gA, gB]. The lists are reordered in place and the same
        // object is returned; with no match nothing changes.
        List<String> list = resultObjBean.getLabel();
        boolean isHaveLabelM = false;
        List<List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean>> shopGoodArr = resultObjBean.getShopGoodsArr();
        //遍历装有分区名的集合
        int i;
        for (i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.contains("秒杀")) {
                isHaveLabelM = true;
                //集合的remove()方法会返回删除数据项的引用
                //遍历时找到“秒杀”标签，把移到第一个位置上
                String labelM = list.remove(i);
                list.add(0, labelM);
                break;
            }
        }

        if (isHaveLabelM) {
            //把秒杀的数据集放到最前面
            List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean> mLabelMJson = shopGoodArr.remove(i);
            shopGoodArr.add(0, mLabelMJson);
        }
        return resultObjBean;

    }

    /**
     * Left-pane adapter for category labels that also tracks which row view shows which label, so
     * selectItem can restyle rows directly.
     */
    class GoodsSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * The row layout bound at each label position is kept at that index. selectItem treats an
         * index in this list as the label position.
         */
        private List<FrameLayout> tv = new ArrayList<>();

        public GoodsSortAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String label) {
            // addOnClickListener routes taps on the row's item view to the onItemChildClick
            // handler set in handleData.
            helper.setText(R.id.left_text, label).addOnClickListener(R.id.item);
            FrameLayout layout = ((FrameLayout) helper.getView(R.id.item));
            TextView textView = (TextView) helper.getView(R.id.left_text);
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);

            // Only a label exactly equal to "秒杀" gets the icon, while sortData moves any label
            // that contains it.
            if (label.equals("秒杀")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.leftbar_icon_miaosha);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            textView.setCompoundDrawablePadding(6);

            // Position within the label data, excluding any adapter header rows.
            int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
            // A recycled row layout may still be registered under its previous label; that slot is
            // emptied so one view is never restyled for two labels.
            int oldIndex = tv.indexOf(layout);
            if (oldIndex >= 0) {
                tv.set(oldIndex, null);
            }
            // The list is padded with null up to pos so set(pos) stays in range.
            boolean grew = tv.size() <= pos;
            while (tv.size() <= pos) {
                tv.add(null);
            }
            tv.set(pos, layout);
            // selectItem(0) highlights the first label only when this bind enlarged the list to
            // one slot per label; rebinds that do not grow the list leave the selection alone.
            if (grew && tv != null && getData() != null && tv.size() == getData().size()) {
                selectItem(0);
            }
            // Every row view gets selected state; which label looks selected is decided by the
            // background and typeface set in selectItem.
            helper.getView(R.id.item).setSelected(true);

        }

        /**
         * 选中RecyclerView子项时改变背景色和字体样式，在不选中时再还原回来
         */
        public void selectItem(int position) {
            // Null slots belong to labels whose row is not currently registered and are skipped,
            // so only registered rows are restyled.
            if (tv.size() > 0) {
                for (int i = 0; i < tv.size(); i++) {
                    if (tv.get(i) == null) {
                        continue;
                    }
                    // The chosen row gets a white background and bold text, with marquee ellipsize
                    // repeating without limit (-1) and focusability switched on together with it.
                    if (position == i) {
                        tv.get(position).setBackgroundColor(Color.WHITE);
                        TextView textView = (TextView) tv.get(position).findViewById(R.id.left_text);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        textView.setFocusable(true);
                        textView.setFocusableInTouchMode(true);
                        textView.setMarqueeRepeatLimit(-1);
                    } else {
                        // Every other row gets the noselect colour, normal weight, end ellipsis,
                        // no focusability and a marquee repeat limit of 0.
                        tv.get(i).setBackgroundColor(getActivity().getResources().getColor(R.color.noselect));
                        TextView textView = (TextView) tv.get(i).findViewById(R.id.left_text);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setFocusable(false);
                        textView.setFocusableInTouchMode(false);
                        textView.setMarqueeRepeatLimit(0);
                    }
                }
            }
        }
    }
}
