/*
 * Shows a shop's goods as two linked lists: categories on the left, and on the right one row per
 * category holding a nested list of that category's goods. Once the host activity exists, getData
 * requests the goods, handData parses them with a Gson type chosen by the user's industry id,
 * builds both adapters, wires the scroll sync and then calls getShopingCart, which copies cart
 * quantities onto matching goods. Both adapters start from the same shopGoodsData list, so a
 * category has the same index on both sides. Clicks are reported to the host through
 * OnSelectGoodCallBack or open detail and order screens, and onActivityResult refreshes data when
 * those screens return.
 */
package com.welvano.ShangPu.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Adapter.RecommendDishesAdapter;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Model.GoodsComputerData;
import com.welvano.Model.GoodsHotelData;
import com.welvano.Model.GoodsMeiShiData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.ShoppingCartM;
import com.welvano.Model.bean.GoodsDetailEvent;
import com.welvano.R;
import com.welvano.Shop.GoodsDetailActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.GuiGeDialog;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 外卖商铺里商品的详情，左侧是分类的菜单，右侧是分类菜单对应的菜品
 */
@Deprecated
public class ShopGoodsFragment extends BaseFragment {
    /**
     * Argument keys that newInstest writes and onCreateView reads back.
     */
    private static final String SHOP_ID = "shopId";
    private static final String SHOP_TYPE = "shopType";
    private static final String USER_INDUSTY = "userindustry";
    /**
     * Set in onAttach, which throws unless the host activity implements the interface, so it is
     * not null once the fragment is attached.
     */
    private OnSelectGoodCallBack callBack;
    /**
     * Cached root view: it is inflated once and reused when the view is recreated, so the setup
     * below runs only on the first call.
     */
    private View mView;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    private GoodsSortAdapter sortAdapter;
    RecommendDishesAdapter recommendDishesAdapter;
    ShopGoodsAdaper shopGoodsAdaper;
    Unbinder unbinder;


    /**
     * Parsed categories; each element's getList holds the goods of that category. The cart merge
     * and the 美食 dialog update these lists in place.
     */
    List<ShopGoodsData.ResultObjBean> shopGoodsData;
    private String shopId, shopType, userindustry;//商家id 商家类型 用户选的行业
    /**
     * JSON of the goods item passed to an order screen under the "dataStr" extra.
     */
    private String dataString;

    /**
     * Factory that puts the three ids into the argument Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static ShopGoodsFragment newInstest(String shopId, String shopType, String userindustry) {
        ShopGoodsFragment shopGoodsFragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SHOP_ID, shopId);
        bundle.putString(SHOP_TYPE, shopType);
        bundle.putString(USER_INDUSTY, userindustry);
        shopGoodsFragment.setArguments(bundle);
        return shopGoodsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dialog, service, subscription and ids are set up only while no view is cached; later
        // calls only rebind the views.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_shop_detail, null);
            waitDialog = new WaitDialog(getActivity());
            retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
            mCompositeSubscription = new CompositeSubscription();
            // With no arguments no view is returned and the ids are never read.
            if (getArguments() == null) return null;
            shopId = getArguments().getString(SHOP_ID);
            shopType = getArguments().getString(SHOP_TYPE);
            userindustry = getArguments().getString(USER_INDUSTY);


        }
        // Runs on every call because onDestroyView unbinds; recyclerViewLeft and recyclerViewRight
        // are null until this line.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts once the host activity exists; handData later fills the bound lists on
        // the main thread.
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("type", "1");
        // The response is read on an io thread and delivered on the main thread, because handData
        // touches views.
        mCompositeSubscription.add(retrofitService.shop_findGoods(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the lists stay empty and nothing is retried.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String json = null;
                        try {
                            json = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        handData(json);
                    }
                }));
    }

    /**
     * Reads the "resultObj" field as text, then lets Gson build a list whose ResultObjBean type
     * argument depends on userindustry. For example, the id marked 美食 gives
     * List<ResultObjBean<GoodsMeiShiData>> and the id marked 酒店 gives
     * List<ResultObjBean<GoodsHotelData>>.
     */
    private void handData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString returns the array as JSON text and throws JSONException when the field is
            // missing; the catch below then leaves both lists unset.
            String result = jsonObject.getString("resultObj");
            Type type = null;
            // These groups choose only the parsed type; how rows are drawn is chosen separately in
            // ShopGoodsAdaper.convert, whose id groups are not the same, so a change to one switch
            // needs a check of the other.
            switch (userindustry) {
                case "1014324560159985664":
                case "1038989506650984448":
                case "1014324439506636800":
                    type = new TypeToken<List<ShopGoodsData.ResultObjBean<GoodsComputerData>>>() {
                    }.getType();
                    break;

                case "1009994706610442240"://美食
                    type = new TypeToken<List<ShopGoodsData.ResultObjBean<GoodsMeiShiData>>>() {
                    }.getType();

                    break;
                case "1014324650450767872"://酒店
                    type = new TypeToken<List<ShopGoodsData.ResultObjBean<GoodsHotelData>>>() {
                    }.getType();
                    break;

                case "1014324175223541760":
                case "1012263869441789952":
                case "1009994933367099392":
                case "1034682968771809280":
                case "1034712455324520448":
                case "1014324314877087744":
                case "1039035956340609024":
                case "1034751005894004736":
                case "1034751264191827968":
                case "1034751325768404992":
                case "1034751379921063936":
                case "1034751428914728960":
                case "1034751483801391104":
                case "1034751544971120640":
                case "1034751594912698368":
                    type = new TypeToken<List<ShopGoodsData.ResultObjBean<String>>>() {
                    }.getType();
                    break;
            }
            // An empty resultObj gives an empty list, in which case no category is preselected.
            shopGoodsData = new Gson().fromJson(result, type);
            // The right adapter gets the same list object as the left one, so the selection flag
            // set below is seen by both.
            shopGoodsAdaper = new ShopGoodsAdaper(shopGoodsData);
            recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (!shopGoodsData.isEmpty()) {
                // The first category starts highlighted on the left.
                shopGoodsData.get(0).setIfSelect(true);
            }
            sortAdapter = new GoodsSortAdapter(shopGoodsData);
            recyclerViewLeft.setAdapter(sortAdapter);
            recyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewRight.setAdapter(shopGoodsAdaper);
            // Listeners are wired only after sortAdapter exists, because each one calls it.
            setScollListener();
            // The cart is loaded after the goods because it writes purchase quantities into
            // shopGoodsData.
            getShopingCart();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //滑动监听
    private void setScollListener() {
        // Tapping category i highlights it and scrolls the right list to row i, since the right
        // list has one row per category in the same order.
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.changeItemBackground(position);
                recyclerViewRight.scrollToPosition(position);

            }
        });
        // The right list syncs the left one only when its scroll state changes. The left list
        // below syncs on every scroll step the user drives instead, so each list can move the other.
        recyclerViewRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the right list's scroll state changes, its first visible category drives
                // the left side: if category 3 is at the top, left row 3 is highlighted and
                // scrolled into view.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                sortAdapter.changeItemBackground(position);
                recyclerViewLeft.scrollToPosition(position);
            }
        });
        recyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollToPosition calls made by the right list's listener move this list while it
                // is idle, so returning here keeps them from echoing back to the right list.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                sortAdapter.changeItemBackground(position);
                recyclerViewRight.scrollToPosition(position);

            }
        });
    }

    /**
     * 获取购物车列表
     */
    private void getShopingCart() {
        // The dialog is closed in onError and onNext, not in onCompleted.
        waitDialog.show();

        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        // The request sends the shop id and the coordinates held in Constans.lat and Constans.lng.
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("Latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        mCompositeSubscription.add(retrofitService.getShopingCart(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        String result = null;
                        try {
                            result = responseBody.string();
                            JSONObject jsReault = new JSONObject(result);
                            // Only resultCode "000" with a non-empty resultObj is merged; any
                            // other answer leaves the quantities unchanged without a message.
                            if ("000".equals(jsReault.getString("resultCode"))) {
                                if (!"".equals(jsReault.getString("resultObj"))) {
                                    ShoppingCartM shoppingCartM = new Gson().fromJson(result, ShoppingCartM.class);
                                    List<ShoppingCartM.ResultObjBean> resultObjBeans = shoppingCartM.getResultObj();
                                    if (resultObjBeans.size() > 0) {
                                        //遍历购物车数据
                                        List<String> goods = resultObjBeans.get(0).getGoods();
                                        if (goods.size() > 0) {
                                            // Each cart item is checked against every item of
                                            // every category, so an id listed in several
                                            // categories gets its quantity in each: cart id "A"
                                            // with quantity 2 sets 2 on "A" in both category 0 and
                                            // category 2.
                                            for (int i = 0; i < goods.size(); i++) {
                                                ShoppingCartM.Goods cartGoods = new Gson().fromJson(goods.get(i), ShoppingCartM.Goods.class);
                                                //遍历商家的所有商品
                                                for (int j = 0; j < shopGoodsData.size(); j++) {
                                                    List<ShopGoodsData.ResultObjBean.ListBean> list = shopGoodsData.get(j).getList();
                                                    for (int k = 0; k < list.size(); k++) {
                                                        String goodsId = cartGoods.getId();
                                                        if (goodsId.equals(list.get(k).getId())) {//如果匹配刚好商品id 赋值
                                                            list.get(k).setPurchaseQuantity(cartGoods.getPurchaseQuantity());
                                                        }
                                                    }
                                                    shopGoodsData.get(j).setList(list);
                                                }
                                            }
                                            //设置赋值后数据
                                            callBack.setSelectGood(shopGoodsData, null, -1);
                                            UpdataShopGoodsAdaper(shopGoodsData);
                                        }
                                    }
                                }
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
     * Replaces the field and the right adapter's data; the left adapter keeps the list it was
     * built with.
     */
    public void UpdataShopGoodsAdaper(List<ShopGoodsData.ResultObjBean> shopGoodsData) {
        this.shopGoodsData = shopGoodsData;
        shopGoodsAdaper.setNewData(shopGoodsData);
    }

    /**
     * Left list: one centred text row per category, coloured by the item's ifSelect flag.
     */
    class GoodsSortAdapter extends BaseQuickAdapter<ShopGoodsData.ResultObjBean, BaseViewHolder> {
        private List<ShopGoodsData.ResultObjBean> data = new ArrayList<>();

        public GoodsSortAdapter(List<ShopGoodsData.ResultObjBean> data) {
            super(android.R.layout.simple_list_item_1, data);
            this.data = data;
        }

        /**
         * Clears every flag, then sets only the one at position, so exactly one category is
         * selected, and redraws the whole list; position must be a valid index into data.
         */
        public void changeItemBackground(int position) {
            //重置
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIfSelect(false);
            }
            //设置选中
            data.get(position).setIfSelect(true);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsData.ResultObjBean item) {
            if (item.isIfSelect()) {
                helper.setTextColor(android.R.id.text1, mContext.getResources().getColor(R.color.black_darker));
                helper.setBackgroundColor(android.R.id.text1, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setTextColor(android.R.id.text1, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundColor(android.R.id.text1, mContext.getResources().getColor(R.color.noselect));

            }
            helper.setText(android.R.id.text1, item.getName());
            TextView tv = helper.getView(android.R.id.text1);
            // The single-argument setTextSize uses sp, so this is 13sp.
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            // The category named "秒杀" gets a left icon; other rows clear it because a recycled
            // view may still carry the icon from an earlier row.
            if (item.getName().equals("秒杀")) {
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.leftbar_icon_miaosha);
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Gap in pixels between the icon and the text.
            tv.setCompoundDrawablePadding(20);
        }
    }

    /**
     * Right list: one row per category with its name and a nested RecyclerView of its goods.
     */
    class ShopGoodsAdaper extends BaseQuickAdapter<ShopGoodsData.ResultObjBean, BaseViewHolder> {
        private List<ShopGoodsData.ResultObjBean> data;

        public ShopGoodsAdaper(List<ShopGoodsData.ResultObjBean> data) {
            super(R.layout.item_shop_goods_sort, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsData.ResultObjBean item) {
            helper.setText(R.id.tv_name, item.getName());
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // Rows are recycled, so the nested list gets a fresh layout manager and adapter on
            // every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The last argument of RecommendDishesAdapter (1, 2 or 3) follows userindustry. The 美食
            // id uses the three-argument handlerAdapter with the whole list and this row's
            // position; the other ids use the two-argument one with this category's goods.
            switch (userindustry) {
                case "1034751379921063936":
                case "1009994933367099392":
                case "1012263869441789952":
                case "1034751325768404992":
                case "1039035956340609024":
                case "1034751594912698368":
                case "1014324560159985664":
                case "1034751428914728960":
                case "1034751483801391104":
                case "1034751544971120640":
                case "1014324175223541760":
                case "1034712455324520448":
                case "1014324439506636800":
                case "1038989506650984448":
                case "1034682968771809280":
                case "1034751264191827968":
                case "1034751005894004736":
                    // The field is overwritten on each bind, so it holds only the adapter of the
                    // row bound last.
                    recommendDishesAdapter = new RecommendDishesAdapter(mContext, R.layout.item_shop_goods_commend, item.getList(), 1);
                    recyclerView.setAdapter(recommendDishesAdapter);
                    handlerAdapter(recommendDishesAdapter, item.getList());
                    break;
                case "1009994706610442240"://美食
                    recommendDishesAdapter = new RecommendDishesAdapter(mContext, R.layout.item_shop_goods_commend, item.getList(), 2);
                    recyclerView.setAdapter(recommendDishesAdapter);
                    // The layout position tells the 美食 listeners which category of data to read
                    // and update.
                    handlerAdapter(recommendDishesAdapter, data, helper.getLayoutPosition());
                    break;
                case "1014324314877087744":
                case "1014324650450767872"://酒店
                    recommendDishesAdapter = new RecommendDishesAdapter(mContext, R.layout.item_shop_goods_commend, item.getList(), 3);
                    recyclerView.setAdapter(recommendDishesAdapter);
                    handlerAdapter(recommendDishesAdapter, item.getList());
                    break;
            }
        }


    }

    /**
     * Wires a plain click that reports the whole data plus the clicked list and position to the
     * host, a detail click, and a click that opens an order screen for the hotel id (marked 酒店) or
     * the id 1014324314877087744.
     */
    private void handlerAdapter(RecommendDishesAdapter adapter, List<ShopGoodsData.ResultObjBean.ListBean> list) {
        adapter.setOnItemClickListener(new RecommendDishesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<ShopGoodsData.ResultObjBean.ListBean> list, int position) {
                callBack.setSelectGood(shopGoodsData, list, position);
            }
        });
        adapter.setOnItemClick1Listener(new RecommendDishesAdapter.OnItemClick1Listener() {
            @Override
            public void onItem1Click(int position) {
                GoodsDetailEvent goodsDetailEvent = new GoodsDetailEvent(userindustry, list.get(position), shopType, shopId);
                // Posted sticky so GoodsDetailActivity can still receive the item after it starts
                // and registers.
                EventBus.getDefault().postSticky(goodsDetailEvent);
                // Request code 1 is handled in onActivityResult.
                startActivityForResult(new Intent(getActivity(), GoodsDetailActivity.class), 1);
            }
        });
        adapter.setOnItemClick3Listener(new RecommendDishesAdapter.OnItemClick3Listener() {
            @Override
            public void onItem1Click(int position) {
                Intent intent = new Intent();
                // The clicked item is sent to the order screen as JSON.
                dataString = new Gson().toJson(list.get(position));
                if (userindustry.equals("1014324650450767872")) {
                    intent.setClass(getActivity(), SubmitOrder_HotelActivity.class);
                } else if (userindustry.equals("1014324314877087744")) {
                    intent.setClass(getActivity(), SubmitOrder_WeiXiuActivity.class);
                }

                intent.putExtra("dataStr", dataString);
                startActivity(intent);
                // Finishing the host activity takes the shop screen off the back stack.
                getActivity().finish();
            }
        });
    }

    /**
     * 美食 variant: the category is looked up through position0 at click time, and quantity changes
     * go to the host through setMeiShiData.
     */
    private void handlerAdapter(final RecommendDishesAdapter adapter, final List<ShopGoodsData.ResultObjBean> resultObjBean, final int position0) {
        adapter.setOnItemClick2Listener(new RecommendDishesAdapter.OnItemClick2Listener() {
            @Override
            public void onItem1Click(int position) {
                final List<ShopGoodsData.ResultObjBean.ListBean> abs = resultObjBean.get(position0).getList();
                // An empty category shows no dialog.
                if (abs.size() > 0) {
                    GuiGeDialog guiGeDialog = new GuiGeDialog(getActivity());
                    ShopGoodsData.ResultObjBean.ListBean listBean = abs.get(position);
                    guiGeDialog.setData(listBean);
                    guiGeDialog.show();
                    guiGeDialog.setGuiGeListener(new GuiGeDialog.OnGuiGeListener() {
                        @Override
                        public void setEditSeat(String first, String d, String n) {
                            // n is parsed with Integer.valueOf, so it must be a decimal integer
                            // string. The new quantity is written into the shared list before the
                            // whole list is sent to the host.
                            abs.get(position).setPurchaseQuantity(Integer.valueOf(n));
                            resultObjBean.get(position0).setList(abs);
                            callBack.setMeiShiData(resultObjBean);

                        }
                    });
                }
            }
        });
        adapter.setOnItemClick1Listener(new RecommendDishesAdapter.OnItemClick1Listener() {
            @Override
            public void onItem1Click(int position) {
                GoodsDetailEvent goodsDetailEvent = new GoodsDetailEvent(userindustry, resultObjBean.get(position0).getList().get(position), shopType, shopId);
                EventBus.getDefault().postSticky(goodsDetailEvent);
                // Request code 2 is handled in onActivityResult.
                startActivityForResult(new Intent(getActivity(), GoodsDetailActivity.class), 2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 after request 1 makes the host refresh its cart and repeats the getData
        // request, so handData rebuilds both adapters and merges the cart again. Result 2 after
        // request 2 asks the host to update its 美食 data. Any other combination is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                ((WaiMai_ShopDetailsActivity) getActivity()).getShopingCart(-1);
                Map<String, String> map = new HashMap<>();
                map.put("shopid", shopId);
                map.put("type", "1");
                mCompositeSubscription.add(retrofitService.shop_findGoods(CommonUtil.getHeardsMap(getActivity()), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String json = null;
                                try {
                                    json = responseBody.string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                handData(json);
                            }
                        }));

            }
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                ((WaiMai_ShopDetailsActivity) getActivity()).updateMeiShiData();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time unless the host implements the callback.
        if (!(context instanceof ShopGoodsFragment.OnSelectGoodCallBack)) {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
        callBack = (ShopGoodsFragment.OnSelectGoodCallBack) context;
    }

    /**
     * Host contract: setSelectGood receives the general goods data and clicks, and setMeiShiData
     * receives 美食 quantity changes.
     */
    @Deprecated
    public interface OnSelectGoodCallBack {
        //外卖
        @Deprecated
        void setSelectGood(List<ShopGoodsData.ResultObjBean> shopGoodsData, List<ShopGoodsData.ResultObjBean.ListBean> listBean, int position);

        //美食
        @Deprecated
        void setMeiShiData(List<ShopGoodsData.ResultObjBean> resultObjBeans);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the two list fields; mView is kept for reuse in onCreateView.
        unbinder.unbind();
    }

}
