/*
 * An Android screen for the seller of one delivery order. It loads the order by the "orderId"
 * intent extra, shows its goods, fees, buyer and timestamps, and moves the order to its next
 * status through a confirmation dialog. It can also print a receipt on a paired Bluetooth printer.
 * getBusinessOrderDetail fetches the order and updataUI fills the shared fields orderStutes,
 * customerPhone, orderBean and mData, which the click handlers, the dialog and the print Handler
 * read later. For printing, a BluetoothService reports its state to mHandler, and the connected
 * state starts writing the receipt line by line through sendPrintMessage and
 * sendPrintThreeMessage.
 */
package com.welvano.Order.sell;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.Order.adapter.OrderGoodsAdapter;
import com.welvano.Order.print.BluetoothService;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.NoScrollRecyclerView;
import com.welvano.View.QueRenDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HaveRiderOrderSellerActivity extends BaseActivity {
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    LinearLayout llPayTime;
    @BindView(R.id.tv_huoDongFee)
    TextView tvHuoDongFee;
    @BindView(R.id.ll_manJian)
    LinearLayout llManJian;
    @BindView(R.id.tv_baozhuangFee)
    TextView tvBaozhuangFee;
    @BindView(R.id.tv_peiSongFee)
    TextView tvPeiSongFee;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_peiSongAddress)
    TextView tvPeiSongAddress;
    @BindView(R.id.tv_liuYan)
    TextView tvLiuYan;
    @BindView(R.id.tv_jieDanTime)
    TextView tvJieDanTime;
    @BindView(R.id.ll_jieDanTime)
    LinearLayout llJieDanTime;
    @BindView(R.id.tv_peiSongTime)
    TextView tvPeiSongTime;
    @BindView(R.id.ll_peiSongTime)
    LinearLayout llPeiSongTime;
    @BindView(R.id.tv_finishTime)
    TextView tvFinishTime;
    @BindView(R.id.ll_Time)
    LinearLayout llTime;
    @BindView(R.id.ll_quXiaoTuiKuanTime)
    LinearLayout llQuXiaoTuiKuanTime;
    @BindView(R.id.tv_quXiaoTuiKuanTime)
    TextView tvQuXiaoTuiKuanTime;
    @BindView(R.id.ll_shenqingTuiKuanTime)
    LinearLayout llShenqingTuiKuanTime;
    @BindView(R.id.tv_shenqingTuiKuanTime)
    TextView tvShenqingTuiKuanTime;
    @BindView(R.id.ll_wanChengTuiKuanTime)
    LinearLayout llWanChengTuiKuanTime;
    @BindView(R.id.tv_wanChengTuiKuanTime)
    TextView tvWanChengTuiKuanTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    /**
     * The goods list shown by the RecyclerView adapter. It stays empty until updataUI appends the
     * server's items to this same list.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();
    private ShopOrderDetail shopOrderDetail;
    private QueRenDialog queRenDialog;
    private TextView tvDialogTital;
    private Button btnDialogYes;
    private Button btnDialogNo;
    /**
     * These start empty so the click handlers work before the detail arrives: the phone check
     * shows "no phone", and the dialog's status checks match nothing.
     */
    private String orderid = "";
    private String orderStutes = "";
    private String customerPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of setup matters. initView and initQueRenDialog must run before the detail
        // request, because updataUI writes into the adapter's list and into the dialog's title and
        // button views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_rider_order_seller);
        ButterKnife.bind(this);
        changeTitle("配送·订单详情", true);
        initView();
        initQueRenDialog();
        // Stays null on a device without Bluetooth, and the print click checks for that first.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderId");
        getBusinessOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The printer link and its threads go with the screen.
        if (mService != null) {
            mService.stop();
        }
    }

    @Override
    public void initView() {
        super.initView();
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mData itself, so updataUI only has to add to the list and call
        // notifyDataSetChanged on this adapter.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mData, HaveRiderOrderSellerActivity.this);
        rlOrderGoods.setAdapter(orderGoodsAdapter);
    }

    @OnClick({R.id.btn_commit, R.id.tv_buyerPhone, R.id.tv_print, R.id.tv_lianxi})
    public void onViewClicked(View view) {
        // The buyer-phone text and the contact button both open the dialer. The commit button only
        // opens the dialog, and the dialog's yes button chooses the request.
        switch (view.getId()) {
            case R.id.btn_commit:
                queRenDialog.show();
                break;
            case R.id.tv_lianxi:
            case R.id.tv_buyerPhone:
                // Also catches a null phone from the server, since TextUtils.isEmpty treats null
                // as empty.
                if (TextUtils.isEmpty(customerPhone)) {
                    showToast("该买家没有电话");
                } else {
                    // ACTION_DIAL fills in the number in the dialer without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone));
                    startActivity(intent);
                }
                break;
            case R.id.tv_print:
                // The print path: make sure Bluetooth exists and is on, create the service once,
                // then connect to a bonded device. The receipt itself is written from mHandler
                // once the connection reports the connected state.
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this, "您的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断蓝牙是否已开启
                if (!mBluetoothAdapter.isEnabled()) {
                    //请求用户开启
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // startActivityForResult returns at once, so the code below runs before the
                    // user answers. onActivityResult closes the screen if the user refuses.
                    startActivityForResult(intent, REQUEST_ENABLE_BT);
                }
                // The service is kept in mService and reused on later clicks. onDestroy stops it.
                if (mService == null) {
                    mService = new BluetoothService(this, mHandler);
                    mService.printLeft();
                }
                // Only the first bonded device the set iterates to is used, because the loop
                // breaks after one connect call. Success or failure comes back through mHandler.
                Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
                        // Attempt to connect to the device
                        mService.connect(remoteDevice);
                        break;
                    }
                } else {
                    showToast("没有匹配的设备");
                }
                break;
            default:
                break;
        }
    }

    private void initQueRenDialog() {
        // Builds the dialog once. Its title and yes text are filled in later by updataUI for the
        // order's status.
        if (queRenDialog == null) {
            queRenDialog = new QueRenDialog(baseContent);
            View dialogView = queRenDialog.getCustomView();
            tvDialogTital = (TextView) dialogView.findViewById(R.id.tv_dialogTital);
            btnDialogYes = (Button) dialogView.findViewById(R.id.btn_dialogYes);
            btnDialogNo = (Button) dialogView.findViewById(R.id.btn_dialogNo);
            btnDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    queRenDialog.dismiss();
                    // The status read by updataUI picks the request: "3" confirms the order, "5"
                    // starts delivery, "6" marks it delivered. Any other status just closes the
                    // dialog.
                    if (orderStutes.equals("3")) {
                        confirmOrder();
                    } else if (orderStutes.equals("5")) {
                        begiSendOrder();
                    } else if (orderStutes.equals("6")) {
                        sendOrder();

                    }

                }
            });
            btnDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    queRenDialog.dismiss();
                }
            });
            // With cancel and outside-touch turned off, only the two buttons can close the dialog.
            queRenDialog.setCancelable(false);
            queRenDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 接单
     */
    private void confirmOrder() {
        // The server expects the key "orderid" here, while the detail request uses "orderId".
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.confirmOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，接单失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // "000" means success and closes the screen. "200" leaves the screen
                            // open but disables the commit button and shows the server's message
                            // on it. Any other code only shows the message.
                            if (jsonObject.getString("resultCode").equals("000")) {
                                showToast("接单成功");
                                HaveRiderOrderSellerActivity.this.finish();
                            } else if (jsonObject.getString("resultCode").equals("200")) {
                                btnCommit.setText(jsonObject.getString("message"));
                                btnCommit.setBackgroundResource(R.mipmap.btn_order_chaoshi);
                                btnCommit.setEnabled(false);
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * 送达
     */
    private void sendOrder() {
        // Same request shape and result handling as confirmOrder, without the "200" case. A
        // success closes the screen.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.sendOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，确认送达失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                showToast("真棒  您又送成功送完一单");
                                HaveRiderOrderSellerActivity.this.finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * 出发
     */
    private void begiSendOrder() {
        // Sends the start-delivery request for status "5". Same result handling as sendOrder.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        mCompositeSubscription.add(retrofitService.begiSendOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，出发失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                showToast("出发啦  快马加鞭也要注意安全哦");
                                HaveRiderOrderSellerActivity.this.finish();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * Stores the header map in the inherited heardsMap field before the request. onError is empty,
     * so a network failure leaves the screen unfilled with no message.
     */
    private void getBusinessOrderDetail() {
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderid);
        mCompositeSubscription.add(retrofitService.getBusinessOrderDetail(heardsMap, map)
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
                               public void onNext(ShopOrderDetail responseBody) {
                                   shopOrderDetail = responseBody;
                                   // Only a "000" result fills the screen. Any other code shows
                                   // the server's message, but the response is still kept in
                                   // shopOrderDetail.
                                   if (shopOrderDetail.getResultCode().equals("000")) {
                                       updataUI();
                                   } else {
                                       showToast(shopOrderDetail.getMessage());
                                   }
                               }
                           }
                ));
    }

    /**
     * Called once per load from getBusinessOrderDetail. mData.addAll appends, so a second call
     * would list the goods twice.
     */
    private void updataUI() {
        ShopOrderDetail.ResultObjBean resultObj = shopOrderDetail.getResultObj();
        // orderBean is the same object as resultObj. The print Handler reads it, and while it is
        // null, reaching the connected state prints nothing.
        orderBean = shopOrderDetail.getResultObj();
        orderStutes = resultObj.getOrderStatus();
        customerPhone = resultObj.getCustomerPhone();
        mData.addAll(resultObj.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        // Each status sets the dialog title, the yes text and the commit label. Status "5" also
        // shows the print button. A refund status of "1" hides the commit button for statuses "3",
        // "5" and "6". Statuses "7" and "8" always hide it.
        if (orderStutes.equals("3")) {
            tvDialogTital.setText("确认接单");
            btnCommit.setText("接单");
            if (resultObj.getOrderRefundStatus().equals("1")) {
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("5")) {
            tvPrint.setVisibility(View.VISIBLE);
            tvDialogTital.setText("确认现在前去送货");
            btnDialogYes.setText("前去送货");
            btnCommit.setText("前去送货");
            llJieDanTime.setVisibility(View.VISIBLE);
            if (resultObj.getOrderRefundStatus().equals("1")) {
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("6")) {
            tvDialogTital.setText("确认我已送达");
            btnDialogYes.setText("确认送达");
            btnCommit.setText("我已送达");
            if (resultObj.getOrderRefundStatus().equals("1")) {
                llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("7")) {
            btnCommit.setVisibility(View.GONE);
        } else if (orderStutes.equals("8")) {
            btnCommit.setVisibility(View.GONE);
        }
        // The discount amount is shown only when the order has a limit. Otherwise its whole row is
        // hidden.
        if (resultObj.isHasLimit()) {
            tvHuoDongFee.setText(resultObj.getLimitPrice());
        } else {
            llManJian.setVisibility(View.GONE);
        }
        tvTotalFee.setText(resultObj.getOrderPrice());
        tvBaozhuangFee.setText(resultObj.getPacking());
        tvPeiSongFee.setText(resultObj.getDeliverFee());
        tvTotalFee.setText(resultObj.getOrderPrice());
        tvBuyerName.setText(resultObj.getCustomername());
        tvBuyerPhone.setText(resultObj.getCustomerPhone());
        tvPeiSongAddress.setText(resultObj.getCustomerAddress());
        tvLiuYan.setText(resultObj.getOrderRemark());
        tvOrderNumber.setText(resultObj.getOrderId());
        tvBuyerPhone.setText(resultObj.getCustomerPhone());
        tvXiadanTime.setText(resultObj.getSubOrderTime());
        tvPayTime.setText(resultObj.getPayOrderTime());
        // Each optional timestamp row is shown only when its value is not empty. Status "5"
        // already shows the confirm-time row above, even if it has no time.
        if (!CommonUtil.isEmpty(resultObj.getConfirmOrderTime())) {
            tvJieDanTime.setText(resultObj.getConfirmOrderTime());
            llJieDanTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultObj.getRiderSendOrderTime())) {
            tvPeiSongTime.setText(resultObj.getRiderSendOrderTime());
            llPeiSongTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultObj.getOrderSendedTime())) {
            tvFinishTime.setText(resultObj.getOrderSendedTime());
            llTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultObj.getBackOrderBeginTime())) {
            tvShenqingTuiKuanTime.setText(resultObj.getBackOrderBeginTime());
            llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultObj.getBackOrderCancleTime())) {
            tvQuXiaoTuiKuanTime.setText(resultObj.getBackOrderCancleTime());
            llQuXiaoTuiKuanTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultObj.getBackOrderEndTime())) {
            tvWanChengTuiKuanTime.setText(resultObj.getBackOrderEndTime());
            llWanChengTuiKuanTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable request is handled. If the user declines, the whole screen is
        // closed, not just the print attempt.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "蓝牙已打开", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "蓝牙没有打开", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Set by updataUI and read by mHandler to build the receipt.
     */
    private ShopOrderDetail.ResultObjBean orderBean;
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Request code shared by the enable request in onViewClicked and the check in
     * onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 2;          //蓝牙开关
    private StringBuffer mOutStringBuffer;                    //输出内容
    private String mConnectedDeviceName = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    public BluetoothService mService = null;
    /**
     * Goods names longer than this many characters are cut to this length and get "..".
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 5;
    /**
     * Printer line width in bytes, which equals LEFT_LENGTH plus RIGHT_LENGTH.
     */
    private static final int LINE_BYTE_SIZE = 32;
    /**
     * The goods row is split into two 16-byte halves. The middle text straddles the boundary, half
     * of its bytes on each side.
     */
    private static final int LEFT_LENGTH = 16;
    private static final int RIGHT_LENGTH = 16;

    // The Handler that gets information back from the BluetoothService
    private final Handler mHandler = new Handler() {
        // The Handler is created with the activity on the main thread, so its toasts and the
        // receipt writes run there. msg.what 1 is a state change with the state in arg1, 4 carries
        // the device name, and 5 carries a toast text.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 连接状态变化
                case 1:
                    // arg1 is the connection state: 3 connected, 2 connecting, 1 or 0 no
                    // connection.
                    switch (msg.arg1) {
                        // 已连接，打印订单小票
                        case 3:
                            // The receipt is sent as separate writes. printLeft, printCenter and
                            // printRight calls between them set the alignment for the lines that
                            // follow. Each sendPrintMessage checks the state again and drops its
                            // text if the link is gone.
                            if (orderBean != null) {
                                // Blank lines at the start and end of the receipt feed paper.
                                sendPrintMessage("                      \n");
                                sendPrintMessage("                      \n");
                                sendPrintMessage("————————————————\n");
                                mService.printLeft();
                                sendPrintMessage(CommonUtil.transferLongToDate(CommonUtil.getCurrentDate()) + "\n");
                                sendPrintMessage("————————————————\n");
                                mService.printCenter();
                                sendPrintMessage(orderBean.getCountnum() + "# 闲选\n");
                                sendPrintMessage(orderBean.getShopName() + "\n");
                                mService.printLeft();
                                sendPrintMessage("商家配送，已在线支付" + "\n");
                                mService.printLeft();
                                sendPrintMessage("订单号:" + orderBean.getOrderId() + "\n");
                                sendPrintMessage("付款时间:" + orderBean.getPayOrderTime() + "\n");
                                sendPrintMessage("--------------商品--------------\n");
                                //商品打印
                                List<ShopOrderDetail.ResultObjBean.InfoBean> info = orderBean.getInfo();
                                // One three-column row per item: a shortened name, the quantity as
                                // "X" plus the number, and the price with a newline. The newline
                                // counts in the right column's width.
                                for (int j = 0; j < info.size(); j++) {
                                    sendPrintThreeMessage(info.get(j).getGoodsName(), "X" + info.get(j).getNum(), "￥" + info.get(j).getPrice() + "\n");
                                }
                                mService.printCenter();
                                if (orderBean.isHasLimit()) {
                                    sendPrintMessage("--------------优惠--------------\n");
                                    sendPrintMessage("优惠:" + orderBean.getLimitPrice() + "\n");
                                }
                                // The total is right-aligned. The next lines keep right alignment
                                // until a printLeft call.
                                mService.printRight();
                                sendPrintMessage("合计：" + orderBean.getOrderPrice() + "\n");
                                // The remark block, with its header, is printed only when there is
                                // a remark.
                                if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                                    sendPrintMessage("------------顾客信息------------\n");
                                    mService.printLeft();
                                    sendPrintMessage("留言：\n");
                                    sendPrintMessage(orderBean.getOrderRemark() + "\n");
                                }
                                mService.printLeft();
                                sendPrintMessage("\n");
                                sendPrintMessage(orderBean.getCustomerAddress() + "\n");
                                sendPrintMessage(orderBean.getCustomername() + "\n");
                                sendPrintMessage(orderBean.getCustomerPhone() + "\n");
                                mService.printCenter();
                                // The closing line repeats the order's count number so the receipt
                                // end can be matched to its header.
                                sendPrintMessage("*** " + orderBean.getCountnum() + "#完 ***\n");
                                sendPrintMessage("                      \n");
                                sendPrintMessage("                      \n");
                                sendPrintMessage("                      \n");
                                sendPrintMessage("                      \n");
                            }
                            break;
                        // 正在连接
                        case 2:
                            showToast("正在连接...");
                            break;
                        case 1:
                        case 0:
                            showToast("无连接");
                            break;
                    }
                    break;
                // 设备名称
                case 4:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString("device_name");

                    // Keeps the name sent by the service under "device_name" and shows it to the
                    // user.
                    Toast.makeText(getApplicationContext(), "连接至" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();

                    break;
                // 提示消息
                case 5:
                    // Shows a text that the service sends under the key "toast".
                    Toast.makeText(getApplicationContext(), msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 发送打印
     */
    private void sendPrintMessage(String message) {
        // Check that we're actually connected before trying anything
        if (mService.getState() != 3) {
            // State 3 is the connected state, as in mHandler. If not connected, the text is
            // dropped with a toast, and each line of a receipt runs this check again.
            Toast.makeText(this, "蓝牙没有连接", Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] send;
        try {
            // The printer is fed GB2312 bytes. If that charset is unavailable, the platform
            // default encoding is used instead.
            send = message.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            send = message.getBytes();
        }
        mService.write(send);
    }

    /**
     * 按左、中、右三列排版打印一行
     */
    private void sendPrintThreeMessage(String leftText, String middleText, String rightText) {
        // Columns are measured in GB2312 bytes, because a Chinese character takes two bytes and
        // two print cells, while ASCII takes one.
        StringBuilder sb = new StringBuilder();
        int leftTextLength = leftText.length();
        // The cut counts characters, not bytes. A six-character Chinese name becomes five
        // characters plus "..", which is 12 bytes.
        if (leftTextLength > LEFT_TEXT_MAX_LENGTH)
            leftText = leftText.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        int leftBytesLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);
        sb.append(leftText);
        // 计算左侧文字和商品数量之间的空格
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftBytesLength - middleTextLength / 2;
        for (int i = 0; i < marginBetweenLeftAndMiddle; i++)
            sb.append(" ");
        sb.append(middleText);
        // Continuing the example: a right text of 7 bytes gives 16 - 1 - 7 = 8 spaces before it.
        int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength / 2 - rightTextLength;
        for (int i = 0; i < marginBetweenMiddleAndRight; i++)
            sb.append(" ");
        // 剔除最后一个字符，避免最右边的文字顶到边上
        sb.delete(sb.length() - 1, sb.length()).append(rightText);
        sendPrintMessage(sb.toString());
    }

    /**
     * 获取文字内容在打印机上所占长度
     */
    private static int getBytesLength(String text) {
        // Characters that GB2312 can't map are replaced by a single byte, so each counts as one
        // cell.
        return text.getBytes(Charset.forName("GB2312")).length;
    }
}
