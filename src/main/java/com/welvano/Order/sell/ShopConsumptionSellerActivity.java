/*
 * Shows a seller's detail view of one in-store order and lets the seller accept it, confirm the
 * customer's consumption with a transaction code, dial the buyer, or print a receipt over
 * Bluetooth. onCreate binds the views, builds both confirmation dialogs and then requests the
 * order detail by the id taken from the starting Intent. updataUI fills the screen from that
 * response and stores the status and order bean that the click handler and the printer handler
 * read later. The commit button's action depends on the stored status: "3" opens the accept dialog
 * and "5" sends the consumption code. Printing connects to a bonded device, and when mHandler
 * receives connection state 3 it writes the receipt line by line as GB2312 bytes.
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
import android.widget.EditText;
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
import com.welvano.View.ShuRuQueRenDialog;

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

/**
 * showToast, changeTitle, baseContent, retrofitService, mCompositeSubscription and heardsMap are
 * not declared here, so they come from BaseActivity or its ancestors.
 */
public class ShopConsumptionSellerActivity extends BaseActivity {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.rl_orderGoods)
    NoScrollRecyclerView rlOrderGoods;
    @BindView(R.id.tv_liuYan)
    TextView tvLiuYan;
    @BindView(R.id.tv_totalFee)
    TextView tvTotalFee;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_buyerName)
    TextView tvBuyerName;
    @BindView(R.id.tv_buyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_xiadanTime)
    TextView tvXiadanTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_jieDanTime)
    TextView tvJieDanTime;
    @BindView(R.id.ll_jieDanTime)
    LinearLayout llJieDanTime;
    @BindView(R.id.tv_finishTime)
    TextView tvFinishTime;
    @BindView(R.id.ll_payTime)
    LinearLayout llPayTime;
    @BindView(R.id.ll_manJian)
    LinearLayout llManJian;
    @BindView(R.id.tv_huoDongFee)
    TextView tvHuoDongFee;
    @BindView(R.id.ll_Time)
    LinearLayout llTime;
    @BindView(R.id.tv_shenqingTuiKuanTime)
    TextView tvShenqingTuiKuanTime;
    @BindView(R.id.ll_shenqingTuiKuanTime)
    LinearLayout llShenqingTuiKuanTime;
    @BindView(R.id.tv_wanChengTuiKuanTime)
    TextView tvWanChengTuiKuanTime;
    @BindView(R.id.ll_wanChengTuiKuanTime)
    LinearLayout llWanChengTuiKuanTime;
    /**
     * This is the list handed to OrderGoodsAdapter in initView, and updataUI appends to this same
     * instance. Replacing the list would leave the adapter showing the old one.
     */
    private List<ShopOrderDetail.ResultObjBean.InfoBean> mData = new ArrayList<>();
    /**
     * Read from the Intent extra "orderId" in onCreate. getStringExtra gives null when the extra
     * is absent, so the empty default does not survive that call.
     */
    private String orderid = "";
    /**
     * Empty until updataUI runs, so a commit click before the detail loads matches neither "3" nor
     * "5" and does nothing.
     */
    private String orderStutes = "";
    /**
     * Set by updataUI. While it is still empty, the dial action shows a toast instead of opening
     * the dialer.
     */
    private String customerPhone = "";
    /**
     * Read from the Intent extra "conusecode". When CommonUtil.isEmpty reports it empty, the
     * seller must type the code into the input dialog.
     */
    private String conuseCode = "";
    @BindView(R.id.tv_print)
    TextView tvPrint;
    /**
     * Assigned in onCreate. Null means the device has no Bluetooth adapter, and the print click
     * checks this first.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    // 请求码
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Request code for the system enable-Bluetooth screen; onActivityResult matches on it.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    private String mConnectedDeviceName = null;
    private StringBuffer mOutStringBuffer;
    /**
     * The left and right halves of a receipt line are each 16 bytes wide, and
     * sendPrintThreeMessage pads the goods columns to fit them.
     */
    private static final int LEFT_LENGTH = 16;
    private static final int RIGHT_LENGTH = 16;
    /**
     * Goods names longer than 5 characters are cut to 5 characters plus "..", which is a character
     * count, not a byte count.
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 5;
    // 每行字节数
    private static final int LINE_BYTE_SIZE = LEFT_LENGTH + RIGHT_LENGTH;
    /**
     * Created on the first print click and reused on later clicks. It is stopped in onDestroy, and
     * the handler writes the receipt through it.
     */
    public BluetoothService mService = null;
    /**
     * Set by updataUI. The handler prints only when it is non-null, so a connection made before
     * the detail loads prints nothing.
     */
    private ShopOrderDetail.ResultObjBean orderBean;
    private TextView tvDialogTital;
    private Button btnDialogYes;
    private Button btnDialogNo;
    private QueRenDialog queRenDialog;
    private ShuRuQueRenDialog shuRuQueRenDialog;
    private Button btnShuRuDialogYes;
    private Button btnShuRuDialogNo;
    private EditText etJiaoYiMa;

    /**
     * tv_buyerPhone and tv_lianxi share the dial path. The commit button branches on the loaded
     * status.
     */
    @OnClick({R.id.btn_commit, R.id.tv_buyerPhone,R.id.tv_lianxi, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buyerPhone:
            case R.id.tv_lianxi:
                // 联系客户
                if (TextUtils.isEmpty(customerPhone)) {
                    showToast("该买家没有电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone)));
                break;
            case R.id.btn_commit:
                //接单
                if (orderStutes.equals("3"))
                    queRenDialog.show();
                //确认消费
                else if (orderStutes.equals("5")) {
                    // A code passed in through the Intent is sent straight away. Otherwise the
                    // input dialog collects it and calls sendOrder itself.
                    if (CommonUtil.isEmpty(conuseCode))
                        shuRuQueRenDialog.show();
                    else
                        sendOrder(conuseCode);
                }
                break;
            case R.id.tv_print:
                // 如果 Bluetooth 适配器为null 那么设备不支持蓝牙
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this,
                            "您的设备不支持蓝牙", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // 如果适配器未开启，请求用户开启适配器
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }

                // 如果设置了 mService 为空的话，初始化 mService
                if (mService == null) {
                    // 初始化BluetoothService 并获得Handler句柄
                    mService = new BluetoothService(this, mHandler);
                    mService.printLeft();

                }
                // Only the first device the bonded set's iterator yields is connected, because of
                // the return inside the loop. An empty set gives a toast and nothing else.
                Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        // 连接第一个已配对的设备
                        BluetoothDevice device2 = mBluetoothAdapter
                                .getRemoteDevice(device.getAddress());
                        // The connection result arrives later as messages to mHandler, and
                        // printing starts there, not here.
                        mService.connect(device2);
                        return;
                    }
                } else {
                    showToast("没有匹配的设备");
                }
                break;
            default:
                break;
        }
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
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mData, this);
        rlOrderGoods.setAdapter(orderGoodsAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_consumption_seller);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Binding has to follow setContentView and come before initView, which uses rlOrderGoods.
        ButterKnife.bind(this);
        changeTitle("到店·订单详情", true);
        initView();
        // The dialogs must exist before any commit click can reach queRenDialog.show or
        // shuRuQueRenDialog.show.
        initQueRenDialog();
        orderid = getIntent().getStringExtra("orderId");
        conuseCode = getIntent().getStringExtra("conusecode");
        // Runs after orderid is read, because the request puts orderid into its parameter map.
        getBusinessOrderDetail();
    }

    /**
     * The null guards build each dialog and wire its buttons only once, so a repeated call reuses
     * the existing dialogs.
     */
    private void initQueRenDialog() {
        if (shuRuQueRenDialog == null) {
            shuRuQueRenDialog = new ShuRuQueRenDialog(baseContent);
            etJiaoYiMa = (EditText) shuRuQueRenDialog.getCustomView().findViewById(R.id.et_jiaoYiMa);
            btnShuRuDialogYes = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnShuRuDialogNo = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnShuRuDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//确认
                    // An empty code gives a toast and keeps the dialog open. The confirm button
                    // does nothing more until text is entered.
                    if (CommonUtil.isEmpty(etJiaoYiMa.getText().toString())) {
                        showToast("请输入交易码！");
                        return;
                    }
                    shuRuQueRenDialog.dismiss();
                    // The typed text is passed unchanged to sendOrder, which sends it in place of
                    // the Intent code.
                    sendOrder(etJiaoYiMa.getText().toString());
                }
            });
            btnShuRuDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//取消
                    shuRuQueRenDialog.dismiss();
                }
            });
            // Back presses and outside taps do not close either dialog, so only their buttons can
            // dismiss them.
            shuRuQueRenDialog.setCancelable(false);
            shuRuQueRenDialog.setCanceledOnTouchOutside(false);
        }
        if (queRenDialog == null) {
            queRenDialog = new QueRenDialog(baseContent);
            tvDialogTital = (TextView) queRenDialog.getCustomView().findViewById(R.id.tv_dialogTital);
            btnDialogYes = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnDialogNo = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//确认
                    queRenDialog.dismiss();
                    confirmOrder();
                }
            });
            btnDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//取消
                    queRenDialog.dismiss();
                }
            });
            queRenDialog.setCancelable(false);
            queRenDialog.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread, so onNext may
     * update views directly. The subscription is held in mCompositeSubscription with the other
     * requests.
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
                    public void onNext(ShopOrderDetail mshopOrderDetail) {
                        shopOrderDetail = mshopOrderDetail;
                        // Result code "000" means success and fills the screen. Any other code
                        // shows the server's message and leaves the fields unfilled.
                        if (shopOrderDetail.getResultCode().equals("000"))
                            updataUI();
                        else
                            showToast(shopOrderDetail.getMessage());
                    }
                })
        );

    }

    private ShopOrderDetail shopOrderDetail;

    /**
     * The status codes map to labels and buttons as follows: "3" is awaiting acceptance, "2" is
     * awaiting payment, "5" is awaiting consumption, "7" is completed and "8" is refunded. The
     * print link appears only for "5" and "7".
     */
    private void updataUI() {
        ShopOrderDetail.ResultObjBean resultOb = shopOrderDetail.getResultObj();
        orderBean = shopOrderDetail.getResultObj();
        orderStutes = resultOb.getOrderStatus();
        customerPhone = resultOb.getCustomerPhone();//联系电话
        // For "3", "5" and "7", the label is set first and then overwritten with the refund label
        // when the refund status is "1". For example, "5" with refund status "1" shows the refund
        // label and hides commit but keeps print visible.
        if (orderStutes.equals("3")) {
            tvOrderStatus.setText("待接单");
            btnCommit.setText("接单");
            if (resultOb.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("2")) {
            tvOrderStatus.setText("待付款");
            btnCommit.setVisibility(View.GONE);
        } else if (orderStutes.equals("5")) {
            tvPrint.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("待消费");
            btnCommit.setText("顾客已到店，现在消费");
            llPayTime.setVisibility(View.VISIBLE);
            if (resultOb.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
                btnCommit.setVisibility(View.GONE);
            }
        } else if (orderStutes.equals("7")) {
            tvPrint.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("已完成");
            btnCommit.setVisibility(View.GONE);
            if (resultOb.getOrderRefundStatus().equals("1")) {
                tvOrderStatus.setText("退款中");
            }
        } else if (orderStutes.equals("8")) {
            tvOrderStatus.setText("已退款");
            btnCommit.setVisibility(View.GONE);
        }
        // The goods are appended without clearing the list first, so each call to updataUI adds
        // its rows to those already shown.
        mData.addAll(resultOb.getInfo());
        rlOrderGoods.getAdapter().notifyDataSetChanged();
        // The discount row shows the limit price only when hasLimit is true; otherwise the whole
        // row is hidden.
        if (resultOb.isHasLimit())
            tvHuoDongFee.setText(resultOb.getLimitPrice());
        else
            llManJian.setVisibility(View.GONE);
        tvBuyerName.setText(resultOb.getCustomername());
        tvLiuYan.setText(resultOb.getOrderRemark());
        tvTotalFee.setText(resultOb.getOrderPrice());
        tvOrderNumber.setText(resultOb.getOrderId());
        tvBuyerPhone.setText(resultOb.getCustomerPhone());
        tvXiadanTime.setText(resultOb.getSubOrderTime());
        tvPayTime.setText(resultOb.getPayOrderTime());
        // The accept and refund time rows are made visible only when the server sent a non-empty
        // value.
        if (!CommonUtil.isEmpty(resultOb.getConfirmOrderTime())) {
            tvJieDanTime.setText(resultOb.getConfirmOrderTime());
            llJieDanTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultOb.getBackOrderBeginTime())) {
            tvShenqingTuiKuanTime.setText(resultOb.getBackOrderBeginTime());
            llShenqingTuiKuanTime.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(resultOb.getBackOrderEndTime())) {
            tvWanChengTuiKuanTime.setText(resultOb.getBackOrderEndTime());
            llWanChengTuiKuanTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter key here is "orderid" in lower case, unlike the "orderId" key the detail
     * request uses.
     */
    private void confirmOrder() {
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
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // "000" closes the screen after a toast, while "200" keeps it open.
                            // The JSON is parsed by hand from the raw body, and parse or read
                            // failures are only printed to the log.
                            if (jsonObject.getString("resultCode").equals("000")) {//接单成功
                                showToast("接单成功");
                                finish();
                            } else if (jsonObject.getString("resultCode").equals("200")) {//超时
                                // The server's message becomes the button text, and disabling the
                                // button stops further accept attempts from this screen.
                                btnCommit.setText(jsonObject.getString("message"));
                                btnCommit.setBackgroundResource(R.mipmap.btn_order_chaoshi);
                                btnCommit.setEnabled(false);
                            } else {//接单失败
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * The parameter shadows the conuseCode field, so whichever code is passed, from the Intent or
     * typed in, is sent under the key "conusecode".
     */
    private void sendOrder(String conuseCode) {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("conusecode", conuseCode);
        mCompositeSubscription.add(retrofitService.sendOrder(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，确认消费失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("resultCode").equals("000")) {//确认消费成功
                                // On success the screen closes. On any other result code the
                                // server's message is shown and the screen stays open, so the
                                // seller can retry.
                                finish();
                                showToast("确认消费成功");
                            } else {//确认消费失败
                                showToast(jsonObject.getString("message"));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "蓝牙已打开",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "蓝牙没有打开", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    /**
     * The Handler is created without a Looper argument, so it uses the looper of the thread that
     * builds the activity. Its what and arg1 values, and the bundle keys "device_name" and
     * "toast", must match the messages BluetoothService sends.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 连接状态变化
                case 1:
                    switch (msg.arg1) {
                        // 已连接，开始打印
                        case 3:
                            // The whole receipt is written here in one pass on the handler's
                            // thread. Each sendPrintMessage call checks the state again before
                            // writing.
                            if (orderBean != null) {
                                sendPrintMessage("                      \n");
                                sendPrintMessage("                      \n");
                                sendPrintMessage("————————————————\n");
                                mService.printLeft();
                                //打印当前时间
                                sendPrintMessage(CommonUtil.transferLongToDate(CommonUtil.getCurrentDate()) + "\n");
                                sendPrintMessage("————————————————\n");
                                mService.printCenter();
                                // Countnum appears both in the header and in the closing line, so
                                // the same number marks the start and end of one receipt.
                                sendPrintMessage(orderBean.getCountnum() + "# 闲选\n");
                                sendPrintMessage(orderBean.getShopName() + "\n");
                                mService.printLeft();
                                sendPrintMessage("到店消费，已在线支付\n");
                                sendPrintMessage("订单号:" + orderBean.getOrderId() + "\n");
                                sendPrintMessage("付款时间:" + orderBean.getPayOrderTime() + "\n");
                                sendPrintMessage("--------------商品--------------\n");
                                List<ShopOrderDetail.ResultObjBean.InfoBean> mGoodsInfo = orderBean.getInfo();
                                // Each goods row passes the name, "X" plus the quantity and "￥"
                                // plus the price. The newline rides on the right column and is
                                // counted in its width.
                                for (int j = 0; j < mGoodsInfo.size(); j++) {
                                    sendPrintThreeMessage(mGoodsInfo.get(j).getGoodsName(),
                                            "X" + mGoodsInfo.get(j).getNum(), "￥" + mGoodsInfo.get(j).getPrice() + "\n");
                                }
                                if (orderBean.isHasLimit()) {
                                    sendPrintMessage("--------------优惠--------------\n");
                                    sendPrintMessage("优惠:" + orderBean.getLimitPrice() + "\n");
                                }
                                mService.printRight();
                                sendPrintMessage("合计：" + orderBean.getOrderPrice() + "\n");
                                // The customer-info block and remark are printed only when the
                                // remark is non-empty.
                                if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                                    sendPrintMessage("------------顾客信息------------\n");
                                    mService.printLeft();
                                    sendPrintMessage("留言：\n");
                                    sendPrintMessage(orderBean.getOrderRemark() + "\n");
                                }
                                mService.printCenter();
                                sendPrintMessage("\n");
                                sendPrintMessage("*** " + orderBean.getCountnum() + "#完 ***\n");

                                // Blank lines after the closing mark feed the paper past the last
                                // printed line.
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
                        // 无连接
                        case 1:
                        case 0:
                            showToast("无连接");
                            break;
                    }
                    break;
                // 已连接设备名称
                case 4:
                    mConnectedDeviceName = msg.getData().getString(
                            "device_name");
                    Toast.makeText(getApplicationContext(),
                            "连接至" + mConnectedDeviceName, Toast.LENGTH_SHORT)
                            .show();
                    break;
                // 提示信息
                case 5:
                    Toast.makeText(getApplicationContext(),
                            msg.getData().getString("toast"),
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 打印文字
     *
     * @param msg 打印文字
     */
    private void sendPrintMessage(String msg) {
        // 未连接,提示用户连接打印机
        if (mService.getState() != 3) {
            // Any text sent while the state is not 3 only produces this toast and is dropped,
            // because nothing here queues it for later.
            Toast.makeText(this, "蓝牙没有连接", Toast.LENGTH_SHORT).show();
            // 已连接,发送数据
        } else {
            // The text is encoded as GB2312, the same charset getBytesLength measures with, so the
            // padding counts match the bytes written. The platform default charset is used only if
            // GB2312 is unsupported.
            byte[] sendData = null;
            try {
                // 打印信息
                sendData = msg.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                sendData = msg.getBytes();
            }
            mService.write(sendData);
        }

    }

    /**
     * Builds one three-column goods line. For example, with left "Coffee", middle "X2" and a
     * 7-byte right part, the left text becomes "Coffe.." (7 bytes). Then 16-7-1 gives 8 spaces,
     * "X2" follows, and 16-1-7 gives 8 spaces, one of which is deleted. The line comes to
     * 7+8+2+7+7 = 31 bytes.
     */
    private void sendPrintThreeMessage(String msgLeft, String msgCen, String msgRight) {
        StringBuilder stringBuffer = new StringBuilder();
        if (msgLeft.length() > LEFT_TEXT_MAX_LENGTH) {
            msgLeft = msgLeft.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        }
        //左边文字长度
        int leftTextLength = getBytesLength(msgLeft);
        //中间文字长度
        int centerTextLength = getBytesLength(msgCen);
        //右边文字长度
        int rightTextLength = getBytesLength(msgRight);
        stringBuffer.append(msgLeft);
        // These spaces place the middle of the centre text at byte 16. Left bytes, padding and
        // half the centre bytes sum to LEFT_LENGTH, using integer division. When the texts are too
        // long, the loop runs zero times and nothing is padded.
        for (int i = 0; i < (LEFT_LENGTH - leftTextLength - centerTextLength/2); i++) {
            stringBuffer.append(" ");
        }
        stringBuffer.append(msgCen);
        for (int i = 0; i < (LEFT_LENGTH - centerTextLength/2 - rightTextLength); i++) {
            stringBuffer.append(" ");
        }
        // This deletes the last character appended so far. That is a padding space when the second
        // loop added any, or otherwise the last character of the middle text.
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        stringBuffer.append(msgRight);
        sendPrintMessage(stringBuffer.toString());
    }
    /**
     * This counts bytes in GB2312, so ASCII characters count 1 and Chinese characters count 2.
     * That is why column padding uses this count rather than String.length.
     */
    private static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GB2312")).length;
    }
}
