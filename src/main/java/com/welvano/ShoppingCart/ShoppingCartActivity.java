/*
 * Shows the user's cart grouped by shop and lets them check out one shop at a time. Each time the
 * screen resumes it fetches the cart from the server and rebuilds mData, with shops in delivery
 * range first and those out of range after. The adapter shares mData and is told to redraw. Each
 * shop row lists its goods in a nested list and shows a rounded total, which is recomputed
 * whenever a goods row is clicked. The settle button on an in-range row sends that shop's goods
 * with a positive quantity to an order screen picked by the shop's industry id.
 */
package com.welvano.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyShoppingCartM;
import com.welvano.Model.ShoppingCartM;
import com.welvano.R;
import com.welvano.ShangPu.adapter.ShoppingCartAdapter;
import com.welvano.ShangPu.detail.SubmitOrder_HaveRiderActivity;
import com.welvano.ShangPu.detail.SubmitOrder_ShouJiOrDianNaoActivity;
import com.welvano.ShangPu.detail.SubmitOrder_XiuXianActivity;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车：按店铺列出用户购物车里的商品，可改数量；配送范围内的店铺可去结算（进入该行业的提交订单页）
 */
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.rv_shoppingCart)
    RecyclerView rvShoppingCart;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The same list object is handed to ShopAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<CartShop> mData = new ArrayList<>();
    private ShopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        changeTitle("购物车", true);
        adapter = new ShopAdapter(mData);
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        rvShoppingCart.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, means quantities changed on other
        // screens show when the user comes back.
        getUserShopCar();
    }

    private void getUserShopCar() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getUserShopCar(CommonUtil.getHeardsMap(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String json = responseBody.string();
                            JSONObject obj = new JSONObject(json);
                            // Any code other than "000" shows the server's message and returns
                            // before mData is cleared, so the rows already shown stay.
                            if (!"000".equals(obj.getString("resultCode"))) {
                                showToast(obj.getString("message"));
                                return;
                            }
                            mData.clear();
                            // The body is parsed a second time with Gson into the typed model; the
                            // JSONObject above is only used for the result code.
                            MyShoppingCartM cart = new Gson().fromJson(json, MyShoppingCartM.class);
                            // With no result object mData stays empty, so the list is blank and
                            // tvEmpty shows.
                            if (cart.getResultObj() != null) {
                                for (MyShoppingCartM.ResultObjBean.IsScopeResultListBean shop : cart.getResultObj().getIsScopeResultList()) {
                                    mData.add(new CartShop(shop.getShopId(), shop.getShopName(), shop.getShopindustryid(), true, shop.getGoods()));
                                }
                                for (MyShoppingCartM.ResultObjBean.NotScopeResultListBean shop : cart.getResultObj().getNotScopeResultList()) {
                                    mData.add(new CartShop(shop.getShopId(), shop.getShopName(), shop.getShopindustryid(), false, shop.getGoods()));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Runs after every successful load, so the empty label follows the
                            // newest result.
                            tvEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 去结算：数量大于 0 的商品交给该店行业对应的提交订单页；没有购物车下单页的行业进入店铺详情
     */
    private void settle(CartShop shop) {
        Gson gson = new Gson();
        ArrayList<MyShoppingCartM.Goods> goodsList = new ArrayList<>();
        String goodsid = "";
        for (ShoppingCartM.Goods goods : shop.goods) {
            if (goods.getPurchaseQuantity() > 0) {
                // Each goods object is turned into JSON and back to convert it from the cart type
                // to the type the order screens receive; goods with quantity 0 or less are
                // dropped.
                goodsList.add(gson.fromJson(gson.toJson(goods), MyShoppingCartM.Goods.class));
                if (goods.getId() != null) {
                    // Builds a comma list without a leading comma: ids "a" then "b" give "a" and
                    // then "a,b". Goods without an id still go into goodsList but are left out of
                    // this string.
                    goodsid += goodsid.isEmpty() ? goods.getId() : "," + goods.getId();
                }
            }
        }
        if (goodsList.isEmpty()) {
            showToast("请选择商品");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("shopid", shop.shopId);
        intent.putExtra("userindustry", shop.industryId);
        // A null industry id becomes "", which falls to the default branch.
        switch (shop.industryId == null ? "" : shop.industryId) {
            case "1034751379921063936":
            case "1009994933367099392":
            case "1034751325768404992":
            case "1034751594912698368":
            case "1034751428914728960":
            case "1034751483801391104":
            case "1034751544971120640":
            case "1034712455324520448":
            case "1034682968771809280":
            case "1034751264191827968":
            case "1034751005894004736":
                intent.setClass(this, SubmitOrder_XiuXianActivity.class);
                break;
            case "1014324560159985664":
            case "1038989506650984448":
                intent.setClass(this, SubmitOrder_ShouJiOrDianNaoActivity.class);
                break;
            case "1012263869441789952":
            case "1039035956340609024":
            case "1014324175223541760":
            case "1014324439506636800":
                intent.setClass(this, SubmitOrder_HaveRiderActivity.class);
                break;
            default:
                // Industries not listed here open the shop's detail page with only the shop id and
                // industry, and without the goods extras.
                intent.setClass(this, WaiMai_ShopDetailsActivity.class);
                startActivity(intent);
                return;
        }
        // These extras are added only for the three order screens, since the default branch has
        // already returned.
        intent.putExtra("come_from_shoppingCart", true);
        intent.putExtra("goodsList", goodsList);
        intent.putExtra("goodsid", goodsid);
        startActivity(intent);
    }

    /**
     * Sums quantity times unit price and rounds to cents. Every present price must parse as a
     * float, or parseFloat throws. For example, 2 × "12.5" plus 1 × "3.333" gives 28.333, then
     * round(2833.3) = 2833, then 28.33.
     */
    private static float total(List<ShoppingCartM.Goods> goodsList) {
        float total = 0;
        for (ShoppingCartM.Goods goods : goodsList) {
            total += goods.getPurchaseQuantity() * Float.parseFloat(goods.getPresentprice());
        }
        // The int from Math.round is cast to float before dividing, so the division keeps the
        // cents and does not cut them off as whole-number division would.
        return (float) Math.round(total * 100) / 100;
    }

    /**
     * 购物车里的一个店铺
     */
    static class CartShop {
        String shopId;
        String shopName;
        String industryId;
        boolean inScope;
        List<ShoppingCartM.Goods> goods = new ArrayList<>();

        /**
         * The server sends each goods item as a JSON string, and each is parsed here. A null list
         * leaves goods empty, and the total is then 0.
         */
        CartShop(String shopId, String shopName, String industryId, boolean inScope, List<String> goodsJson) {
            this.shopId = shopId;
            this.shopName = shopName;
            this.industryId = industryId;
            this.inScope = inScope;
            if (goodsJson != null) {
                Gson gson = new Gson();
                for (String json : goodsJson) {
                    goods.add(gson.fromJson(json, ShoppingCartM.Goods.class));
                }
            }
        }
    }

    class ShopAdapter extends BaseQuickAdapter<CartShop, BaseViewHolder> {

        public ShopAdapter(List<CartShop> data) {
            super(R.layout.item_shopping_cart_shop, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CartShop item) {
            // Only in-range shops show the settle button; the out-of-range label shows in its
            // place for the others.
            helper.setText(R.id.tv_shopName, item.shopName)
                    .setText(R.id.tv_total, "合计 ¥" + total(item.goods))
                    .setGone(R.id.tv_outOfScope, !item.inScope)
                    .setGone(R.id.tv_settle, item.inScope);
            // Each bind gives the nested list a new layout manager and goods adapter, so a
            // recycled row never keeps another shop's goods.
            RecyclerView rvGoods = helper.getView(R.id.rv_goods);
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            // The goods adapter gets item.goods itself, so the total read in the click listener
            // uses whatever quantities are held in that list.
            ShoppingCartAdapter goodsAdapter = new ShoppingCartAdapter(mContext, item.goods);
            goodsAdapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, List<ShoppingCartM.Goods> mDataList, int pos) {
                    helper.setText(R.id.tv_total, "合计 ¥" + total(item.goods));
                }
            });
            rvGoods.setAdapter(goodsAdapter);
            helper.getView(R.id.tv_settle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settle(item);
                }
            });
        }
    }
}
