/*
 * onCreate reads the orderid, isbuyer and status extras, shows the passed status at once, then
 * getNeedOrderDetail fetches the detail and updataUI overwrites every field, including status,
 * with the server's values. Taps on either phone view dial the number currently shown in it. The
 * map button passes the order and the role to the dialog through static Constans fields rather
 * than through arguments. The nested Distens type is the reply model that
 * Order_Rider_LocationActivity also parses.
 */
package com.welvano.Order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.dialog.BigmapDialogFragment;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One technician order, for the customer ("isbuyer" "1") or the technician. It loads the order by
 * "orderid", lets either side call the other and opens the route map (BigmapDialogFragment).
 */
public class Order_Jishi_detail_Activity extends BaseActivity {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_aboutTime)
    TextView tvAboutTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    /**
     * Its text is the number dialled on tap, so it holds nothing to dial until the detail has
     * loaded.
     */
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_jishiName)
    TextView tvJishiName;
    @BindView(R.id.tv_jishiPhone)
    TextView tvJishiPhone;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;

    /**
     * Set once from the intent; the detail request and the map dialog both use it.
     */
    private String orderid;
    private String isbuyer;
    /**
     * Starts as the intent's value and is replaced by the server's orderstatus in updataUI.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_jishi_detail);
        ButterKnife.bind(this);
        changeTitle("订单详情", true);
        orderid = getIntent().getStringExtra("orderid");
        // Screens that open this without a role are the customer's.
        isbuyer = getIntent().getStringExtra("isbuyer");
        if (TextUtils.isEmpty(isbuyer)) {
            isbuyer = "1";
        }
        // The extra may be absent; statusText turns null into an empty label, so the header stays
        // blank until the detail arrives.
        status = getIntent().getStringExtra("status");
        tvOrderStatus.setText(statusText(status));
        // Runs only after ButterKnife.bind, because the callbacks write into the bound views.
        getNeedOrderDetail();
    }

    @OnClick({R.id.tv_buyerPhone, R.id.tv_jishiPhone, R.id.tv_showMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buyerPhone:
            case R.id.tv_jishiPhone:
                // Both phone views share this branch and each dials its own text. ACTION_DIAL only
                // opens the dialer with the number filled in, so no call permission is needed.
                String phone = ((TextView) view).getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("没有电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.tv_showMap:
                // The map dialog reads the order and the role from Constans.
                Constans.maporderid = orderid;
                Constans.isbuyer = isbuyer;
                new BigmapDialogFragment().show(getSupportFragmentManager(), "BigmapDialogFragment");
                break;
        }
    }

    private void getNeedOrderDetail() {
        // Both onNext and onError dismiss the dialog, while onCompleted does nothing, so each
        // outcome ends the wait.
        waitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        // The position is sent as whatever strings Constans holds when this is called.
        map.put("latitude", Constans.lat);
        map.put("longitude", Constans.lng);
        // The subscription is added to mCompositeSubscription along with the activity's other
        // requests. The call runs on the IO scheduler and the results come back on the main
        // thread, where the views can be touched.
        mCompositeSubscription.add(retrofitService.getNeedOrderDetail(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XuQiuOrderDetailM>() {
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
                    public void onNext(XuQiuOrderDetailM m) {
                        waitDialog.dismiss();
                        // A null resultObj means there is no detail; the server's message is
                        // shown, and the fields keep their layout defaults.
                        if (m.getResultObj() != null) {
                            updataUI(m.getResultObj());
                        } else {
                            showToast(m.getMessage());
                        }
                    }
                }));
    }

    private void updataUI(XuQiuOrderDetailM.ResultObjBean bean) {
        // The server's status replaces the intent's, so the header shows the current step even if
        // the opening screen passed an old status or none.
        status = bean.getOrderstatus();
        tvOrderStatus.setText(statusText(status));
        tvOrderNo.setText(bean.getOrderid());
        tvProject.setText(bean.getOrdertext());
        // topay is shown as received, with a ¥ prefix and no number formatting.
        tvPrice.setText("¥" + bean.getTopay());
        tvAboutTime.setText(bean.getAbouttime());
        tvAddress.setText(bean.getEndplacedetail());
        tvBuyerName.setText(bean.getNickname());
        tvBuyerPhone.setText(bean.getPhone());
        tvJishiName.setText(bean.getBidernickname());
        tvJishiPhone.setText(bean.getBiderphone());
        tvXiadanTime.setText(bean.getCreatedate());
        // When CommonUtil.isEmpty reports the pay time as empty, a not-paid label takes its place
        // instead of a blank.
        tvPayTime.setText(CommonUtil.isEmpty(bean.getPaytime()) ? "未付款" : bean.getPaytime());
    }

    /**
     * The steps of a technician order as the order lists drive them: 4 open for grabbing, 5 waiting
     * for the technician, 21 accepted, 6 on the way, 22 arrived, 20 in service, 7 done, 40 refused.
     */
    private static String statusText(String status) {
        // Both the intent value and the server value may be missing. Returning early matters
        // because a switch on a null String throws NullPointerException.
        if (status == null) {
            return "";
        }
        switch (status) {
            // Code 2 is not in the list above; it maps to an awaiting-payment label.
            case "2":
                return "待付款";
            case "4":
                return "待抢单";
            case "5":
                return "待接单";
            case "21":
                return "已接单";
            case "6":
                return "已出发";
            case "22":
                return "已到达";
            case "20":
                return "服务中";
            case "7":
                return "已完成";
            case "40":
                return "已拒绝";
            // Any code not listed, for example 3, gives an empty label rather than an error.
            default:
                return "";
        }
    }

    /**
     * Reply of getDistens / getDistensNew: the start point (latitude, longitude) and the end point
     * (dlatitude, dlongitude) of the order's route, as strings.
     */
    public static class Distens {
        /**
         * Null when the reply has no resultObj, so readers must check it before using the points.
         */
        private ResultObjBean resultObj;

        public ResultObjBean getResultObj() {
            return resultObj;
        }

        public static class ResultObjBean {
            /**
             * Kept as strings; Order_Rider_LocationActivity turns them into numbers with
             * Double.parseDouble.
             */
            private String latitude;
            private String longitude;
            private String dlatitude;
            private String dlongitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getDlatitude() {
                return dlatitude;
            }

            public String getDlongitude() {
                return dlongitude;
            }
        }
    }
}
