/*
 * Builds and submits a rider-delivered order for one shop. onCreate reads the shop id from the
 * intent and requests that shop's cart, and showGoods then takes the goods either from the intent
 * (when opened from the cart screen) or from the cart response. From those goods it builds the
 * total, the comma-joined ids and the JSON spec list. Picking an address in AddressMangerActivity
 * fills the consignee fields through onActivityResult. Submitting needs both an address and at
 * least one good; on success it opens OrderPayActivity with the order id and total, then finishes.
 */
package com.welvano.ShangPu.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.AddressMangerActivity;
import com.welvano.Model.AddressList;
import com.welvano.Model.ShoppingCartM;
import com.welvano.Order.OrderPayActivity;
import com.welvano.R;
import com.welvano.ShangPu.adapter.SubmitOrder_goods_Adapter;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;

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

/**
 * 提交订单（骑手配送）：商品来自该店购物车（或购物车页传来的商品），选收货地址后提交外卖订单，再去支付页。
 */
public class SubmitOrder_HaveRiderActivity extends BaseActivity {
    @BindView(R.id.ll_addressClick)
    LinearLayout llAddressClick;
    @BindView(R.id.tv_chose_address)
    TextView tvChoseAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ShouHuoAdress)
    TextView tvShouHuoAdress;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Shares mDataList with the screen; showGoods refills the list and then calls updateData.
     */
    private SubmitOrder_goods_Adapter adapter;
    private List<ShoppingCartM.Goods> mDataList = new ArrayList<>();
    private String shopid;
    private String userindustry;
    private String shopName = "";
    /**
     * Comma-separated goods ids sent as "goodsids"; cleared and rebuilt on each showGoods call.
     */
    private String goodsids = "";
    /**
     * JSON array of GoodsForID objects sent as "goodsspec"; filled by showGoods.
     */
    private String goodsspec = "";
    /**
     * Sum of quantity times present price. It is shown after "¥" and passed to the pay screen as a
     * string.
     */
    private float goodsPrice = 0;
    /**
     * Consignee fields stay empty until an address is picked, and an empty consigneename blocks
     * submission.
     */
    private String lng = "";
    private String lat = "";
    private String address = "";
    private String addressdetail = "";
    private String consigneename = "";
    private String consigneephone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitorder_have_rider);
        ButterKnife.bind(this);
        changeTitle("提交订单", true);
        shopid = getIntent().getStringExtra("shopid");
        userindustry = getIntent().getStringExtra("userindustry");
        adapter = new SubmitOrder_goods_Adapter(this, mDataList, false);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(adapter);
        // The cart request runs even when the goods come from the intent, because the shop name
        // shown comes from the cart response.
        getShopingCart();
    }

    private void getShopingCart() {
        // Dismissed in both onNext and onError.
        waitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopid);
        // Location is read from the global Constans values at request time.
        map.put("Latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        // The request runs on the io scheduler and delivers on the main thread so the callbacks
        // can touch views.
        mCompositeSubscription.add(retrofitService.getShopingCart(CommonUtil.getHeardsMap(App.context), map)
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
                        showToast("请求出问题了" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // getString renders an array resultObj as text, so an empty array "[]"
                            // passes this check and reaches the size test below. Only the empty
                            // string is rejected here.
                            if ("000".equals(jsonObject.getString("resultCode")) && !"".equals(jsonObject.getString("resultObj"))) {
                                ShoppingCartM cart = new Gson().fromJson(json, ShoppingCartM.class);
                                List<ShoppingCartM.ResultObjBean> shops = cart.getResultObj();
                                // Only the first shop entry is used. An empty or null list passes
                                // null, which showGoods treats as an empty cart.
                                showGoods(shops != null && shops.size() > 0 ? shops.get(0) : null);
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 从购物车页进来时用传来的商品，否则用该店购物车里的商品（shop 为空表示该店购物车没有数据）
     */
    private void showGoods(ShoppingCartM.ResultObjBean shop) throws JSONException {
        Gson gson = new Gson();
        mDataList.clear();
        goodsids = "";
        // From the cart screen, the goods come from the "goodsList" Serializable extra and the ids
        // are taken as-is from the "goodsid" extra instead of being computed. That path needs
        // "goodsList" to be present.
        if (getIntent().getBooleanExtra("come_from_shoppingCart", false)) {
            List<?> goodsList = (List<?>) getIntent().getSerializableExtra("goodsList");
            goodsids = getIntent().getStringExtra("goodsid");
            for (Object goods : goodsList) {
                // Round-trips each element through Gson JSON to turn whatever objects were
                // serialized into ShoppingCartM.Goods.
                mDataList.add(gson.fromJson(gson.toJson(goods), ShoppingCartM.Goods.class));
            }
        } else if (shop != null) {
            // Cart goods arrive as one JSON string per good.
            for (String goodsJson : shop.getGoods()) {
                ShoppingCartM.Goods goods = gson.fromJson(goodsJson, ShoppingCartM.Goods.class);
                mDataList.add(goods);
                if (goods.getId() != null) {
                    // Appends ids with no leading comma: ids 12 then 15 give "12,15". A good
                    // without an id is still listed but left out of the ids.
                    goodsids += goodsids.isEmpty() ? goods.getId() : "," + goods.getId();
                }
            }
        }
        // With an empty cart, shopName keeps its previous value ("" on first load).
        if (shop != null) {
            shopName = shop.getShopName();
        }
        tvShopName.setText(shopName);
        adapter.updateData(mDataList);

        // Reset before summing so a repeated call does not add onto the old total.
        goodsPrice = 0;
        List<ShoppingCartM.GoodsForID> specList = new ArrayList<>();
        for (ShoppingCartM.Goods goods : mDataList) {
            // Each line adds quantity times the parsed price, so 2 × "12.5" adds 25.0. A price
            // that is not a number throws NumberFormatException out of showGoods.
            goodsPrice += goods.getPurchaseQuantity() * Float.parseFloat(goods.getPresentprice());
            // Each good is serialized to JSON and passed through CommonUtil.transToLowerObject
            // before Gson maps it onto GoodsForID.
            JSONObject lower = CommonUtil.transToLowerObject(new JSONObject(gson.toJson(goods)));
            specList.add(gson.fromJson(lower.toString(), ShoppingCartM.GoodsForID.class));
        }
        goodsspec = gson.toJson(specList);
        // Uses float's default text form, so a total of 25 shows as "¥25.0".
        tvTotal.setText("¥" + goodsPrice);
    }

    @OnClick({R.id.ll_addressClick, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_addressClick:
                Intent intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                // The picked address comes back in onActivityResult under the request code
                // Param.selectLocation.
                startActivityForResult(intent, Param.selectLocation);
                break;
            case R.id.btn_submit:
                // The address is checked before the goods, so with neither present only the
                // address prompt is shown.
                if (CommonUtil.isEmpty(consigneename)) {
                    showToast("请选择收货地址");
                    return;
                }
                if (mDataList.isEmpty()) {
                    showToast("请选择商品");
                    return;
                }
                submitOrder();
                break;
        }
    }

    /**
     * Sends the state gathered by showGoods and onActivityResult; the checks in onViewClicked run
     * first.
     */
    private void submitOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("userloginid", PreferencesUtils.getString(this, "loginId"));
        map.put("shopid", shopid);
        map.put("goodsids", goodsids);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("addressdetail", addressdetail);
        map.put("consigneename", consigneename);
        map.put("consigneephone", consigneephone);
        map.put("regioncode", Constans.distcode);
        map.put("address", address);
        map.put("goodsspec", goodsspec);
        // Disabled to block double submits; both callbacks re-enable it.
        btnSubmit.setEnabled(false);
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.submitOutfoodShopOrder(CommonUtil.getHeardsMap(baseContent), map)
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
                        btnSubmit.setEnabled(true);
                        showToast("网络君去寻找诗和远方了");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        waitDialog.dismiss();
                        btnSubmit.setEnabled(true);
                        try {
                            JSONObject obj = new JSONObject(responseBody.string());
                            if ("000".equals(obj.getString("resultCode"))) {
                                // resultObj must be an object holding "orderid". Otherwise the
                                // JSONException is only logged and the screen stays open.
                                String orderid = obj.getJSONObject("resultObj").getString("orderid");
                                Intent intent = new Intent(SubmitOrder_HaveRiderActivity.this, OrderPayActivity.class);
                                intent.putExtra("orderId", orderid);
                                intent.putExtra("goodsPrice", String.valueOf(goodsPrice));
                                intent.putExtra("shopName", shopName);
                                startActivity(intent);
                                // Finishing means going back from the pay screen does not return
                                // to this form.
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, missing data and results for other request codes.
        if (data == null || resultCode != RESULT_OK || requestCode != Param.selectLocation) {
            return;
        }
        // Assumes the address screen put a non-null "selectData" parcelable.
        AddressList.ResultObjBean bean = data.getParcelableExtra("selectData");
        lng = bean.getLongitude();
        lat = bean.getLatitude();
        address = bean.getAddress();
        addressdetail = bean.getAddressdetails();
        consigneename = bean.getName();
        consigneephone = bean.getPhoneNumber();
        // Hides the "choose address" prompt once a consignee is filled in.
        tvChoseAddress.setVisibility(View.GONE);
        tvName.setText(consigneename);
        tvPhone.setText(consigneephone);
        // Only the detail part is shown, although both address and addressdetail are sent with the
        // order.
        tvShouHuoAdress.setText(addressdetail);
    }
}
