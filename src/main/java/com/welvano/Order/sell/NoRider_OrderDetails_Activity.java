/*
 * Reads the "orderid", "conusecode" and "isSaoYiSao" extras in onCreate, then requests the order
 * detail once. On a "000" reply it writes the buyer's name and phone, the order number, the total,
 * the order and payment times and the address into text views. The tap handler either closes the
 * screen or calls sendOrder, which posts the two extras and parses the raw JSON reply by hand.
 * Both requests run on an IO thread, deliver on the main thread and are added to
 * mCompositeSubscription.
 */
package com.welvano.Order.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A shop's order without a rider, as the shop sees it. Opened from a scanned consumption code
 * (isSaoYiSao, conusecode): submit confirms the consumption with that code.
 */
public class NoRider_OrderDetails_Activity extends BaseActivity {

    ImageView ivBuyerImage;
    TextView tvBuyerName;
    TextView tvBuyerAge;
    TextView tvBuyerQianMing;
    RecyclerView rvOrderDishes;
    TextView tvGongJi;
    AutoLinearLayout llGongjiFee;
    TextView tvDingdanhao;
    TextView tvShoujihao;
    TextView tvXiadanTime;
    TextView tvFukuanTime;
    TextView tvDaoDianTime;
    AutoLinearLayout llDaoDianTime;
    TextView tvEndAddress;
    AutoLinearLayout llEndAdress;
    TextView tvTiHuoTime;
    AutoLinearLayout llTiHuoTime;
    TextView tvYuDingTime;
    AutoLinearLayout llYuDingTime;
    TextView tvZuoWei;
    AutoLinearLayout llZuoWei;
    Button btnCancel;
    Button btnSubmit;
    LinearLayout llBtn;
    LinearLayout ll_jiudian;
    ImageView ivErweima;

    /**
     * Taken from the "orderid" extra. Note the lowercase key, unlike the "orderId" key the buyer
     * screens pass.
     */
    private String orderid;
    /**
     * The scanned consumption code, sent unchanged by sendOrder.
     */
    private String conusecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norider_orderdetails_sell);
        ButterKnife.bind(this);
        changeTitle("订单详情", true);
        orderid = getIntent().getStringExtra("orderid");
        conusecode = getIntent().getStringExtra("conusecode");
        llBtn.setVisibility(getIntent().getBooleanExtra("isSaoYiSao", false) ? View.VISIBLE : View.GONE);
        // Runs after both extras are read, because the detail request and later the confirmation
        // use them.
        getBusinessOrderDetail();
    }

    private void getBusinessOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderid);
        mCompositeSubscription.add(retrofitService.getBusinessOrderDetail(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShopOrderDetail detail) {
                        // "000" is the success code. Any other code toasts the server's message
                        // and leaves the fields empty.
                        if (detail.getResultCode().equals("000")) {
                            ShopOrderDetail.ResultObjBean order = detail.getResultObj();
                            tvBuyerName.setText(order.getCustomername());
                            tvShoujihao.setText(order.getCustomerPhone());
                            tvDingdanhao.setText(order.getOrderId());
                            tvGongJi.setText(order.getOrderPrice());
                            tvXiadanTime.setText(order.getSubOrderTime());
                            // The payment time is written even when empty. No row is hidden here,
                            // unlike on the buyer screens.
                            tvFukuanTime.setText(order.getPayOrderTime());
                            tvEndAddress.setText(order.getCustomerAddress());
                        } else {
                            showToast(detail.getMessage());
                        }
                    }
                }));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel only closes the screen; nothing is sent to the server.
            case R.id.btn_Cancel:
                finish();
                break;
            case R.id.btn_submit:
                sendOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Confirms the consumption with the scanned code: "000" closes the screen, any other code shows
     * the server's message.
     */
    private void sendOrder() {
        Map<String, String> map = new HashMap<>();
        // This request uses the lowercase keys "orderid" and "conusecode", while the detail
        // request above sends "orderId".
        map.put("orderid", orderid);
        map.put("conusecode", conusecode);
        // The reply is taken as a raw ResponseBody and read as JSON with "resultCode" and
        // "message" fields, rather than through a model class.
        mCompositeSubscription.add(retrofitService.sendOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the whole body. If that read throws
                            // IOException, or getString throws JSONException because a field is
                            // missing, the error is only printed and the screen stays open with no
                            // toast.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.getString("resultCode").equals("000")) {
                                showToast("确认消费成功");
                                // The screen closes only on success, so after a failure the submit
                                // button can be tapped again.
                                finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
