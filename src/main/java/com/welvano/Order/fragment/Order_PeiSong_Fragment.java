/*
 * Shows the order-confirmation screen for one shop in either pickup or delivery mode: it loads the
 * order summary from the server, submits the order, then hands off to a payment or order-status
 * screen. The arguments bundle fixes shopId and type, and onCreateView uses them to choose which
 * of the two layout sections is visible; only pickup mode starts the map. onActivityCreated then
 * requests the summary, and its reply fills the labels, the goods list and the map marker. In
 * delivery mode the phone and address must be picked on the address screen, and they come back
 * through onActivityResult; pickup mode reads the phone from the edit field. Once an order id is
 * stored, the submit button opens the follow-up screen instead of submitting again.
 */
package com.welvano.Order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Mine.AddressMangerActivity;
import com.welvano.Model.AddressList;
import com.welvano.Model.GetSubmitShopOrderDetailData;
import com.welvano.Model.SubmitShopOrderData;
import com.welvano.Order.OrderPayActivity;
import com.welvano.Order.buy.HaveRiderOrderBuyerActivity;
import com.welvano.Order.buy.ShopConsumptionActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.View.NoScrollRecyclerView;

import java.io.IOException;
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

public class Order_PeiSong_Fragment extends BaseFragment {

    /**
     * Mode values sent to the server as deliveryType; TYPE_ZIQU is also the fallback when the
     * bundle has no type.
     */
    public static final int TYPE_PEISONG = 2, TYPE_ZIQU = 1;

    /**
     * Same as the three-argument form with isTwo false, so the visible section gets the
     * bg_white_corner10 background.
     */
    public static Order_PeiSong_Fragment newInstance(String shopId, int type) {
        return newInstance(shopId, type, false);
    }

    /**
     * Arguments go into the fragment's bundle and are read back in onCreateView; isTwo only
     * chooses bg_white_bl_br_corner10 over bg_white_corner10 for whichever section is shown.
     */
    public static Order_PeiSong_Fragment newInstance(String shopId, int type, boolean isTwo) {
        Order_PeiSong_Fragment fragment = new Order_PeiSong_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putInt("type", type);
        bundle.putBoolean("isTwo", isTwo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept across view recreation: onCreateView inflates, binds and reads arguments only while
     * this is null, and later calls return the same view.
     */
    View rootView;
    Unbinder unbinder;
    /**
     * Set in onAttach from the host activity; in this class it is only checked for null before the
     * payment screen is launched.
     */
    private PayListener mListener;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;//商户地址
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_customer_phone)
    EditText tvShopPhone;//联系电话
    @BindView(R.id.tv_shop_address1)
    TextView tvShopName1;//商户名称
    @BindView(R.id.ll_ziqu)
    LinearLayout llZiqu;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;//收货地址
    @BindView(R.id.tv_shop_address2)
    TextView tvShopName2;//商户名称
    @BindView(R.id.et_customer_msg)
    EditText et_customer_msg;//订单备注
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_packageFee)
    TextView tvPackageFee;//包装费
    @BindView(R.id.ll_packageFee)
    LinearLayout llPackageFee;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;//配送费
    @BindView(R.id.tv_reduction)
    TextView tvReduction;//满减优惠
    @BindView(R.id.tv_already_reduction1)
    TextView tvAlreadyReduction1;//已减金额
    @BindView(R.id.tv_totalFee1)
    TextView tvTotalFee1;//自提价格统计
    @BindView(R.id.tv_already_reduction2)
    TextView tvAlreadyReduction2;//已减金额
    @BindView(R.id.tv_totalFee2)
    TextView tvTotalFee2;//配送价格统计

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_manjianyouhui)
    LinearLayout ll_manjianyouhui;

    private String shopId;
    private int type;
    /**
     * Phone and address come only from the address picker result and are required in delivery
     * mode; mGoodsPrice is the server's realPrice, shown as the total and passed on to the payment
     * screen.
     */
    private String mCustomerAddress, mPhoneNumber, mGoodsPrice;
    /**
     * Null until a submit succeeds; once set, the submit button stops submitting and opens the
     * order screen for the current type.
     */
    private String mOrderId;
    /**
     * Blocks a second submit while one request is in flight; it is set just before subscribing and
     * cleared in onCompleted or onError.
     */
    private boolean mSubmitting;
    private String shopName;
    AMap aMap;
    private AddressList.ResultObjBean mAddressBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_submit_order_ziqu, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mCompositeSubscription = new CompositeSubscription();
            Bundle bundle = getArguments();
            if (bundle != null) {
                shopId = bundle.getString("shopId");
                // A missing type falls back to pickup; a value that is neither 1 nor 2 matches no
                // case and leaves both sections as the layout has them.
                type = bundle.getInt("type", TYPE_ZIQU);
                boolean isTwo = bundle.getBoolean("isTwo", false);
                switch (type) {
                    case TYPE_ZIQU:
                        llPeisong.setVisibility(View.GONE);
                        llZiqu.setVisibility(View.VISIBLE);
                        if (isTwo) {
                            llZiqu.setBackground(getResources().getDrawable(R.drawable.bg_white_bl_br_corner10));
                        } else {
                            llZiqu.setBackground(getResources().getDrawable(R.drawable.bg_white_corner10));
                        }
                        // MapView must receive onCreate with the saved state before getMap is
                        // used; onResume, onPause and onDestroyView forward the rest of the
                        // lifecycle.
                        mMapView.onCreate(savedInstanceState);
                        aMap = mMapView.getMap();
                        break;
                    case TYPE_PEISONG:
                        llPeisong.setVisibility(View.VISIBLE);
                        if (isTwo) {
                            llPeisong.setBackground(getResources().getDrawable(R.drawable.bg_white_bl_br_corner10));
                        } else {
                            llPeisong.setBackground(getResources().getDrawable(R.drawable.bg_white_corner10));
                        }
                        llZiqu.setVisibility(View.GONE);
                        break;
                }
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host activity does not implement PayListener, so mListener
        // is non-null afterwards.
        if (!(context instanceof PayListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement PayListener");
        }
        this.mListener = (PayListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the activity in the base-class field baseContent, which onViewClick later uses as
        // the context for the follow-up screen.
        baseContent = getActivity();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and read shopId and type, so the reply can
        // write straight into the labels.
        getSubmitShopOrderDetail();
    }

    /**
     * 获取门店订单基础信息
     */
    private void getSubmitShopOrderDetail() {
        // Sends the stored location from Constans together with shopId and the mode as
        // deliveryType; the headers come from CommonUtil.getHeardsMap.
        Map<String, String> map = new HashMap<>();
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("shopId", shopId);
        map.put("deliveryType", String.valueOf(type));
        // The request runs on the IO scheduler and the observer runs on the main thread, so onNext
        // can update views directly.
        mCompositeSubscription.add(retrofitService.getSubmitShopOrderDetail(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("---待--提交订单界面请求完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the labels keep their layout text.
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once as a string, so it can be checked as JSON and
                            // then parsed again by Gson into the typed model.
                            String str = responseBody.string();
                            JSONObject js = new JSONObject(str);
                            // Any resultCode other than the string 000 shows the server's message
                            // as a toast; a missing key throws JSONException, which is only
                            // printed.
                            if (js.getString("resultCode").equals("000")) {//成功
                                GetSubmitShopOrderDetailData data = new Gson().fromJson(str, GetSubmitShopOrderDetailData.class);
                                if (data != null) {
                                    GetSubmitShopOrderDetailData.ResultObjBean bean = data.getResultObj();
                                    tv_shop_address.setText(bean.getShopAddress());
                                    shopName = bean.getShopName();
                                    tvShopName1.setText(shopName);
                                    tvShopName2.setText(shopName);
                                    //联系号码
                                    tvShopPhone.setText(bean.getUserPhone());
                                    //包装费
                                    tvPackageFee.setText(bean.getPacking());
                                    //配送费
                                    tvSendFee.setText(bean.getDeliverFee());
                                    // The discount row is shown only when hasLimit is true, but
                                    // the already-reduced label gets limitPrice in both cases.
                                    if (bean.isHasLimit()) {
                                        ll_manjianyouhui.setVisibility(View.VISIBLE);
                                        tvReduction.setText(bean.getLimitPrice());
                                    } else {
                                        ll_manjianyouhui.setVisibility(View.GONE);
                                    }
                                    //已优惠金额
                                    tvAlreadyReduction1.setText(bean.getLimitPrice());
                                    //商品付款金额
                                    mGoodsPrice = bean.getRealPrice();
                                    // Both total labels get the same realPrice, and only the one
                                    // in the visible section is seen.
                                    tvTotalFee1.setText(mGoodsPrice);
                                    tvTotalFee2.setText(mGoodsPrice);
                                    //购买商品信息
                                    List<GetSubmitShopOrderDetailData.ResultObjBean.InfoBean> info = bean.getInfo();
                                    // A new adapter is built on each reply, holding the goods list
                                    // the server returned.
                                    UnSubmitOrderAdapter adapter = new UnSubmitOrderAdapter(R.layout.item_shoppingcart_goods_adapter, info);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(adapter);
                                    //定位至门店位置
                                    double shopLat = Double.parseDouble(bean.getShopLat());
                                    double shopLong = Double.parseDouble(bean.getShopLng());
                                    LatLng latLng = new LatLng(shopLat, shopLong);
                                    // Zooms to level 16 and then centres the camera on the shop.
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                                    // Removes the marker from an earlier reply so the map holds at
                                    // most one shop marker.
                                    if (null != marker) {
                                        marker.remove();
                                    }
                                    marker = aMap.addMarker(new MarkerOptions()
                                            .position(latLng)
                                            .title("")
                                            .snippet("DefaultMarker")
                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.fav_fileicon_loc)));
                                }
                            } else {
                                ToastUtils.showShort(js.getString("message"));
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
     * 提交门店订单（自提/配送）
     */
    private void submitShopOrder() {
        // Returns silently while an earlier submit has not finished.
        if (mSubmitting) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        map.put("shopId", shopId);
        map.put("deliveryType", String.valueOf(type));
        // In delivery mode both values are empty until an address is picked in onActivityResult,
        // and either one missing shows the same pick-an-address toast.
        if (type == TYPE_PEISONG) {
            if (TextUtils.isEmpty(mPhoneNumber)) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
            map.put("phone", mPhoneNumber);

            if (TextUtils.isEmpty(mCustomerAddress)) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
            map.put("address", mCustomerAddress);
        } else {
            // Pickup mode, and any type other than delivery, checks the typed phone with
            // RegexUtils.isMobileSimple and sends the shop address label as the address.
            String phone = tvShopPhone.getText().toString();//获取联系电话
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("手机格式不正确");
                return;
            }
            map.put("phone", phone);
            map.put("address", tv_shop_address.getText().toString());
        }
        String message = et_customer_msg.getText().toString();
        map.put("msg", message);
        // Set only after every check has passed, so an early return never leaves the flag stuck at
        // true.
        mSubmitting = true;

        mCompositeSubscription.add(retrofitService.submitShopOrder(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("提交订单请求完成");
                        mSubmitting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSubmitting = false;
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject js = new JSONObject(str);
                            if (js.getString("resultCode").equals("000")) {//成功
                                SubmitShopOrderData data = new Gson().fromJson(str, SubmitShopOrderData.class);
                                if (data != null) {
                                    // The order id is stored first, so a later tap on submit goes
                                    // to the order screen rather than submitting again.
                                    mOrderId = data.getResultObj().getOrderId();

                                    // With a listener present, opens the payment screen with the
                                    // order id, the summary's realPrice and the shop name, then
                                    // closes the host activity.
                                    if (mListener != null) {
                                        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                                        intent.putExtra("orderId", mOrderId);
                                        intent.putExtra("goodsPrice", mGoodsPrice);
                                        intent.putExtra("shopName", shopName);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                    }
                                }
                            } else {
                                // A failed submit shows the server message and leaves mOrderId
                                // null, so the next tap submits again.
                                ToastUtils.showShort(js.getString("message"));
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
     * Both the delivery section and the receive-address label open the address manager for a
     * result; the boolean extra marks the request as coming from order submission.
     */
    @OnClick({R.id.tv_receive_address, R.id.ll_peisong, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_peisong:
            case R.id.tv_receive_address:
                Intent intent = new Intent(getActivity(), AddressMangerActivity.class);
                intent.putExtra("comefromTiJiaoDingDan", true);
                startActivityForResult(intent, Param.selectLocation);
                break;
            case R.id.tv_submit:
                // Before any successful submit this submits; after one, it opens the rider-order
                // screen for delivery or the shop-consumption screen for pickup with the stored
                // order id.
                if (CommonUtil.isEmpty(mOrderId)) {//没有提交过订单，则提交订单
                    submitShopOrder();
                } else {
                    Intent intent1 = new Intent();
                    switch (type) {
                        case TYPE_PEISONG:
                            intent1.setClass(baseContent, HaveRiderOrderBuyerActivity.class);
                            break;
                        case TYPE_ZIQU:
                            intent1.setClass(baseContent, ShopConsumptionActivity.class);
                            break;
                    }
                    intent1.putExtra("orderId", mOrderId);
                    startActivity(intent1);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may return with no Intent, so this returns before any extras are read.
        if (data == null)
            return;
        // Only the address-pick request with RESULT_OK updates the delivery phone and address; the
        // picked bean is kept in mAddressBean.
        if (requestCode == Param.selectLocation && resultCode == Activity.RESULT_OK) {
            mAddressBean = data.getParcelableExtra("selectData");
            mPhoneNumber = mAddressBean.getPhoneNumber();
            String address = mAddressBean.getAddress();
            String addressdetails = mAddressBean.getAddressdetails();
            // Joins the address and the detail text with no separator, e.g. "A Road" and "5F" give
            // "A Road5F"; a null part is appended as the text null.
            mCustomerAddress = new StringBuffer().append(address).append(addressdetails).toString();
            tvReceiveAddress.setText(mCustomerAddress);
        }

    }

    /**
     * 待提交订单适配器
     */
    class UnSubmitOrderAdapter extends BaseQuickAdapter<GetSubmitShopOrderDetailData.ResultObjBean.InfoBean, BaseViewHolder> {

        /**
         * Binds each InfoBean from the summary reply into one row of
         * item_shoppingcart_goods_adapter.
         */
        public UnSubmitOrderAdapter(int layoutResId, List<GetSubmitShopOrderDetailData.ResultObjBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetSubmitShopOrderDetailData.ResultObjBean.InfoBean item) {
            // Hides the selection control that this row layout carries, since rows here cannot be
            // selected.
            helper.getView(R.id.rb_chose).setVisibility(View.GONE);
            //规格
            String attrValue = item.getAttrValue();
            // Rows without an attribute value hide the spec label.
            if (!TextUtils.isEmpty(attrValue)) {
                helper.setText(R.id.tv_guige, attrValue);
            } else {
                helper.getView(R.id.tv_guige).setVisibility(View.GONE);
            }
            //商品名称
            helper.setText(R.id.tv_goodsName, item.getGoodsName());
            //商品数量
            helper.setText(R.id.tv_count, new StringBuffer("x").append(item.getNum()).toString());
            //商品价格
            helper.setText(R.id.tv_price, item.getPrice());
            //商品图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            // Adds a fixed resize query to the picture URL; the deer mipmap is shown while the
            // picture loads.
            Glide.with(mContext).load(item.getGoodsPic() + "?imageView2/0/w/200/h/200").apply(options).into((ImageView) helper.getView(R.id.iv_goodsImage));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map before unbinding, because unbind sets the mMapView field to null.
        mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host lifecycle forwarded by hand, so resume and pause follow the
        // fragment's own.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    /**
     * 提交订单Activity和此Fragment交互接口
     */
    public interface PayListener {
        /**
         * onAttach requires the host activity to implement this, though this class itself never
         * calls payOrder.
         */
        void payOrder(String orderId, String goodsPrice);
    }

    /**
     * The single shop marker, replaced on each summary reply.
     */
    Marker marker;
}
