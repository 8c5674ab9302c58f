/*
 * Shows one need order, picked by the "orderid" intent extra, with its header, pictures, industry
 * tags and the bids placed on it, and lets the user either submit a bid or choose a bid and pay
 * for it. onCreate binds views, starts the balance request, builds the bid list and calls
 * needOrderDetailBer. That response fills shared fields (bidListBean, isrider, checked, address,
 * orderDetailBean), which later decide the commit button's text and which popup it opens. For
 * checked "3" the bid form posts through saveOrUpdateBidPrice and reloads the details. For checked
 * "1" a tapped bid feeds the payment popup, which leads to a balance payment confirmed by pay
 * password (confirmBid) or to one of the two JPay payment requests.
 */
package com.welvano.Publish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.NeedOrderDetailM;
import com.welvano.Model.PayBankM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.adapter.NeedJingJiaAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.jpay.JPay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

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
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the SelectPopupWindow callbacks so the pay-password keyboard opened by setPay can
 * report the entered password (onPopWindowClickListener) and the forgot-password link
 * (onForgetPasswordClickListener) back to this activity.
 */
public class HangYeDetailActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Last bid the user tapped in the list. It stays null until a tap, and the balance branch of
     * the payment button refuses to pay while it is null because it reads the bid price and
     * delivery fee from here.
     */
    NeedOrderDetailM.BidListBean bidBean;
    @BindView(R.id.rl_jingjia)
    RecyclerView rlJingjia;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_by_price)
    TextView tvByPrice;
    @BindView(R.id.tv_by_distance)
    TextView tvByDistance;
    @BindView(R.id.tv_by_time)
    TextView tvByTime;
    @BindView(R.id.ll_my_jingjia)
    LinearLayout llMyJingjia;
    @BindView(R.id.iv_agent_head_img)
    ImageView ivAgentHeadImg;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_myPrice)
    TextView tvMyPrice;
    @BindView(R.id.tv_myTime)
    TextView tvMyTime;
    @BindView(R.id.tv_myYouShi)
    TextView tvMyYouShi;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_Image)
    LinearLayout llImage;
    @BindView(R.id.ll_IndustryName)
    LinearLayout llIndustryName;

    /**
     * Built once in initView over bidListBean, then handed each new list from the detail response
     * through updateData.
     */
    private NeedJingJiaAdapter needJingJiaAdapter;

    /**
     * Marks the "all" sort tab as selected so it matches searchtype "0", which onCreate sets just
     * afterwards. The adapter starts on the empty bidListBean because the detail response has not
     * arrived yet.
     */
    @Override
    public void initView() {
        super.initView();
        updataBtnBackgroud();
        tvAll.setTextColor(Color.WHITE);
        tvAll.setBackgroundColor(this.getResources().getColor(R.color.orange));

        needJingJiaAdapter = new NeedJingJiaAdapter(this, R.layout.item_need_jingjia_adapter, bidListBean);
        rlJingjia.setLayoutManager(new LinearLayoutManager(this));
        rlJingjia.setAdapter(needJingJiaAdapter);
        // Tapping a bid makes it the one to pay for. It records its ids and bean, and redraws the
        // list so exactly one row shows as checked.
        needJingJiaAdapter.setOnItemClickListener(new NeedJingJiaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<NeedOrderDetailM.BidListBean> datas, int position) {
                // orderid is overwritten with the bid's own order id, and bidid is later sent by
                // the payment button and by confirmBid.
                orderid = datas.get(position).getOrderid();
                bidid = datas.get(position).getBidid();
                // Clears every row before checking the tapped one, which keeps the list
                // single-select. For example, tapping the second of three bids leaves only index 1
                // checked, whatever was checked before.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setCheck(false);
                }
                datas.get(position).setCheck(true);
                needJingJiaAdapter.updateData(datas);
                bidBean = datas.get(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Pull-to-refresh and load-more both just reload the whole detail with the current
        // searchtype, with no paging. Each indicator is closed after a 400 ms delay whether or not
        // the request has answered.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                needOrderDetailBer();
                refreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                needOrderDetailBer();
                refreshLayout.finishRefresh(400);
            }
        });
    }

    /**
     * Fills the order header from orderDetailBean, so it must run after that field is set, as the
     * detail response does just before calling it. The address shown here comes from the end place
     * detail and replaces the shorter end place text the response wrote a moment earlier.
     */
    private void updataUi() {
        tvName.setText(orderDetailBean.getNickname());
        tvDistance.setText(orderDetailBean.getDistance());
        tvContent.setText(orderDetailBean.getOrdertext());
        address = orderDetailBean.getEndplacedetail();
        tvAddress.setText("收货地址：" + address);
        tvTime.setText("" + orderDetailBean.getCreate_date());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(this).load(orderDetailBean.getHeadimg()).apply(options).into(ivHeadImg);

        // Old tag chips are removed first, so repeated reloads rebuild the row instead of stacking
        // duplicates.
        llIndustryName.removeAllViews();
        if (orderDetailBean.getIndustryname() != null) {
            // The industry names arrive as one comma-separated string, and each part becomes a
            // "#name" chip. For example, "food,drink" yields the chips "#food" and "#drink".
            String[] strings = orderDetailBean.getIndustryname().split(",");
            if (strings.length > 0) {
                llIndustryName.setVisibility(View.VISIBLE);
                for (int i = 0; i < strings.length; i++) {
                    TextView tv = new TextView(this);
                    // The margin and padding values are raw pixels, since LayoutParams.setMargins
                    // and setPadding take pixels, not dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 0, 0, 0);
                    tv.setLayoutParams(layoutParams);
                    tv.setText("#" + strings[i]);
                    tv.setPadding(10, 5, 10, 5);
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackground(getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                    tv.setTextColor(getResources().getColor(R.color.gray));
                    tv.setTextSize(13);
                    llIndustryName.addView(tv);
                }
            }
        }

        // Order pictures are a comma-separated URL list, and only the first three are shown. For
        // example, "u1,u2" loads iv1 and iv2 and makes iv3 invisible, while any fourth URL is
        // ignored.
        if (!CommonUtil.isEmpty(orderDetailBean.getOrderpicture())) {
            String[] strings = orderDetailBean.getOrderpicture().split(",");
            if (strings.length > 0) {
                llImage.setVisibility(View.VISIBLE);
                Glide.with(HangYeDetailActivity.this).load(strings[0]).apply(options).into(iv1);
            } else {
                iv1.setVisibility(View.INVISIBLE);
                llImage.setVisibility(View.GONE);
            }
            if (strings.length > 1) {
                Glide.with(HangYeDetailActivity.this).load(strings[1]).apply(options).into(iv2);
            } else {
                iv2.setVisibility(View.INVISIBLE);
            }

            if (strings.length > 2) {
                Glide.with(HangYeDetailActivity.this).load(strings[2]).apply(options).into(iv3);
            } else {
                iv3.setVisibility(View.INVISIBLE);
            }
        } else {
            llImage.setVisibility(View.GONE);
        }

    }

    /**
     * The order of steps matters: views are bound before anything touches them, and waitDialog is
     * created before getMyBalance shows it. initView also runs before needOrderDetailBer, because
     * the response handler calls needJingJiaAdapter.updateData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hang_ye_detail);
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("orderid");
        changeTitle("需求详情", true);
        // The commit button stays hidden until the detail response reads checked and decides
        // whether, and with what text, to show it.
        btnCommit.setVisibility(View.GONE);
        waitDialog = new WaitDialog(this);
        getMyBalance();
        initView();
        searchtype = "0";
        needOrderDetailBer();
    }

    /**
     * Resets all four sort tabs to the unselected look. Each caller then highlights the one tab
     * that was picked.
     */
    private void updataBtnBackgroud() {
        tvAll.setTextColor(getResources().getColor(R.color.black_darker));
        tvByDistance.setTextColor(getResources().getColor(R.color.black_darker));
        tvByPrice.setTextColor(getResources().getColor(R.color.black_darker));
        tvByTime.setTextColor(getResources().getColor(R.color.black_darker));

        tvAll.setBackgroundColor(getResources().getColor(R.color.white));
        tvByDistance.setBackgroundColor(getResources().getColor(R.color.white));
        tvByPrice.setBackgroundColor(getResources().getColor(R.color.white));
        tvByTime.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Each sort tab highlights itself, stores its searchtype and reloads the detail: "0" for all,
     * "1" for distance, "2" for price and "3" for time. The commit button's action depends on the
     * checked value from the last response.
     */
    @OnClick({2131296956, R.id.tv_all, R.id.btn_commit, R.id.tv_by_distance, R.id.tv_by_price, R.id.tv_by_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                updataBtnBackgroud();
                tvAll.setTextColor(Color.WHITE);
                tvAll.setBackgroundColor(getResources().getColor(R.color.orange));
                searchtype = "0";
                needOrderDetailBer();
                break;
            case R.id.tv_by_price:
                updataBtnBackgroud();
                tvByPrice.setTextColor(Color.WHITE);
                tvByPrice.setBackgroundColor(getResources().getColor(R.color.orange));
                searchtype = "2";
                needOrderDetailBer();
                break;
            case R.id.tv_by_distance:
                updataBtnBackgroud();
                tvByDistance.setTextColor(Color.WHITE);
                tvByDistance.setBackgroundColor(getResources().getColor(R.color.orange));
                searchtype = "1";
                needOrderDetailBer();
                break;
            case R.id.tv_by_time:
                updataBtnBackgroud();
                tvByTime.setTextColor(Color.WHITE);
                tvByTime.setBackgroundColor(getResources().getColor(R.color.orange));
                searchtype = "3";
                needOrderDetailBer();
                break;
            case R.id.btn_commit://去竞价
                // checked "1" opens the payment popup for choosing a bid, and checked "3" opens
                // the bid form. Any other value, including the initial "0", makes the button do
                // nothing.
                if ("1".equals(checked)) {
                    popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, -1);
                }
                if ("3".equals(checked)) {
                    addPop();
                }
                break;
        }
    }

    /**
     * A new bid form view is inflated on every call, and popJingJia keeps the window so the form's
     * commit and cancel handlers can close it.
     */
    public void addPop() {
        popJingJia = addGravityPop(PopView(), Gravity.BOTTOM, -1);
    }

    /**
     * Views of the current bid form. PopView reassigns them on each call, and onActivityResult
     * writes into tv_address, so they always refer to the most recently built form.
     */
    private LinearLayout ll_sendFee, ll_TongZhiQiShou, ll_EndAdress;
    private AddrPoi mSelectData;
    private TextView tv_address, et_time;
    private TextView tv_commit, tv_cancle;
    private RadioButton rb_Yes, rb_No;
    EditText et_money, et_content, et_fee;
    private PopupWindow popJingJia;
    private SelectPopupWindow menuWindow;
    /**
     * Held in a field so the list item handler inside the dialog can dismiss the dialog that
     * contains it.
     */
    AlertDialog alert = null;

    /**
     * Builds the bid form. The delivery fee is prefilled from sendprice, which getSendPrice loads
     * for rider orders, and the origin address comes from the loaded order. The rider-only rows
     * are hidden when isrider is "0".
     */
    public View PopView() {
        View view = getLayoutInflater().inflate(R.layout.pop_jing_jia, null);
        ll_sendFee = (LinearLayout) view.findViewById(R.id.ll_sendFee);
        ll_TongZhiQiShou = (LinearLayout) view.findViewById(R.id.ll_TongZhiQiShou);
        ll_EndAdress = (LinearLayout) view.findViewById(R.id.ll_endAdress);
        tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_address = (TextView) view.findViewById(R.id.tv_addr);
        et_money = (EditText) view.findViewById(R.id.et_money);
        et_time = (TextView) view.findViewById(R.id.et_time);
        et_fee = (EditText) view.findViewById(R.id.et_fee);
        // Concatenating a Double gives text like "0.0" until getSendPrice succeeds, and "5.5" once
        // the server has returned 5.5.
        et_fee.setText("" + sendprice);
        tv_address.setText(address);
        tv_address.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // A chosen address is meant to come back through onActivityResult, which accepts
                // the Param.SelectAddr request code and writes the returned selectData into
                // tv_address.
                SelectAddrActivity.start(HangYeDetailActivity.this, true, Constans.city);
            }


        });
        et_content = (EditText) view.findViewById(R.id.et_content);
        et_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建String数组
                final String[] fruits = new String[]{"10", "20", "30", "40", "50", "60"};
                // The delivery time choices are fixed strings, and the picked string is copied
                // as-is into et_time and later sent as sendtime. Item 0 is preselected in the
                // dialog only, so et_time changes only when an item is actually tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(HangYeDetailActivity.this);//创建对话框
                //配置参数
                alert = builder.setTitle("选择配送时间")
                        .setSingleChoiceItems(fruits, 0, new DialogInterface.OnClickListener() {
                            @Override
                            //每项配置的接口
                            public void onClick(DialogInterface dialog, int which) {
                                // The toast reads "you chose" followed by the value. The dialog
                                // then closes at once, so one tap both picks and confirms.
                                Toast.makeText(HangYeDetailActivity.this.getApplicationContext(), "你选择了" + fruits[which], Toast.LENGTH_SHORT).show();
                                et_time.setText(fruits[which]);
                                alert.dismiss();
                            }
                        })
                        .create();
                alert.show();
            }
        });

        rb_Yes = (RadioButton) view.findViewById(R.id.rb_Yes);
        rb_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_Yes.isChecked()) {
                    // isnotice starts as "1" in its field declaration, and these two radio
                    // handlers switch it. It is sent only with rider orders.
                    isnotice = "1";
                }
            }
        });

        rb_No = (RadioButton) view.findViewById(R.id.rb_No);
        rb_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_No.isChecked()) {
                    isnotice = "0";
                }
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: bid price, then delivery time, then advantage text. The
                // first empty field shows its toast and stops the submit, so nothing is sent until
                // all three are filled.
                String bidPrice = et_money.getText().toString();
                String myWeiShi = et_content.getText().toString();
                String time = et_time.getText().toString();

                if (CommonUtil.isEmpty(bidPrice)) {
                    showToast("请输入竞价金额");
                    return;
                }

                if (CommonUtil.isEmpty(time)) {
                    showToast("请输入配送时间");
                    return;
                }

                if (CommonUtil.isEmpty(myWeiShi)) {
                    showToast("请输入您的优势");
                    return;
                }


                if (popJingJia.isShowing()) {
                    popJingJia.dismiss();
                }

                Map<String, String> map = new HashMap<>();
                // The order id is read from orderDetailBean, so submitting requires the detail
                // response to have loaded. The bidder login id falls back to "0" when no "loginId"
                // is stored.
                map.put("orderid", orderDetailBean.getOrderid());
                map.put("biderlongitude", Constans.lng);
                map.put("biderlatitude", Constans.lat);
                map.put("bidprice", bidPrice);
                map.put("myadvantage", myWeiShi);//我的优势
                map.put("biderloginid", PreferencesUtils.getString(HangYeDetailActivity.this, "loginId", "0"));

                map.put("sendtime", time);//配送时间
                // A rider order adds the delivery fee, the notify flag and the origin address, and
                // a merchant order ("0") only marks its type. If isrider has any other value,
                // neither branch runs and no riderorindustry is sent.
                if ("1".equals(isrider)) {
                    map.put("riderorindustry", "1");//1骑士接单,2商家接单
                    map.put("sendPrice", "" + String.valueOf(sendprice));//配送费
                    map.put("isnotice", isnotice);//是否通知收货人竞价,1是,0否
                    map.put("originaddress", tv_address.getText().toString());
                } else if ("0".equals(isrider)) {
                    map.put("riderorindustry", "2");//1骑士接单,2商家接单
                }
                map.put("bidid", "");//首次竞价传空
                saveOrUpdateBidPrice(map);//提交竞价
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popJingJia.isShowing()) {
                    popJingJia.dismiss();
                }
            }
        });

        // Merchant orders hide the fee, notify and end address rows, because their values are
        // never sent for isrider "0".
        if ("0".equals(isrider)) {
            ll_sendFee.setVisibility(View.GONE);
            ll_TongZhiQiShou.setVisibility(View.GONE);
            ll_EndAdress.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Creates a new retrofitService and CompositeSubscription on every call, and
     * saveOrUpdateBidPrice, the payment calls and confirmBid all add to whichever was created
     * last. It posts orderid, the current location and searchtype. A "000" result refreshes the
     * screen, any other result shows the server message and closes the activity, and network
     * errors are only printed.
     */
    private void needOrderDetailBer() {
        retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> map = new HashMap();
        map.put("orderid", orderid);
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("searchtype", searchtype);
        mCompositeSubscription.add(retrofitService.needOrderDetailBer(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.getString("resultCode").equals("000")) {

                                // If bidList comes back as an empty string, the whole response is
                                // ignored, so the header, list and button keep their previous
                                // state. On the first load that means the button stays hidden.
                                if (!"".equals(jsonObject.get("bidList").toString())) {
                                    NeedOrderDetailM needOrderDetailM = new Gson().fromJson(str, NeedOrderDetailM.class);
                                    NeedOrderDetailM.ZhidingBean zhidingBean = needOrderDetailM.getZhiding();
                                    // The featured bid card is only ever made visible here and is
                                    // filled when a nickname is present. No branch of this handler
                                    // hides it again.
                                    if (zhidingBean != null && !CommonUtil.isEmpty(zhidingBean.getNickname())) {
                                        llMyJingjia.setVisibility(View.VISIBLE);
                                        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
                                        Glide.with(HangYeDetailActivity.this).load(zhidingBean.getHeadimg()).apply(options).into(ivAgentHeadImg);
                                        tvMyPrice.setText(zhidingBean.getBidprice());
                                        tvAgentName.setText(zhidingBean.getNickname());
                                        tvMyTime.setText(zhidingBean.getSendtime());
                                        tvMyYouShi.setText(zhidingBean.getMyadvantage());
                                    }

                                    bidListBean = needOrderDetailM.getBidList();
                                    address = needOrderDetailM.getOrderDetail().getEndplace();
                                    tvAddress.setText("收货地址：" + address);
                                    isrider = needOrderDetailM.getOrderDetail().getIsrider();
                                    // checked drives the button. "1" shows "confirm bid" only when
                                    // at least one bid exists, "3" shows "join bidding", and "2"
                                    // hides the sort bar, the list and the button.
                                    checked = needOrderDetailM.getChecked();
                                    if ("1".equals(checked)) {
                                        btnCommit.setText("确认竞价");
                                        if (bidListBean.size() > 0) {
                                            btnCommit.setVisibility(View.VISIBLE);
                                        } else {
                                            btnCommit.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                    if ("3".equals(checked)) {
                                        btnCommit.setText("参与竞价");
                                        btnCommit.setVisibility(View.VISIBLE);
                                    }
                                    if ("2".equals(checked)) {
                                        llButton.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.GONE);
                                        btnCommit.setVisibility(View.GONE);
                                    }

                                    // The list is refreshed before orderDetailBean is replaced and
                                    // updataUi runs. getSendPrice answers asynchronously, so a bid
                                    // form opened before it returns shows the previous sendprice.
                                    needJingJiaAdapter.updateData(bidListBean);
                                    if ("1".equals(isrider)) {
                                        getSendPrice();
                                    }
                                    orderDetailBean = needOrderDetailM.getOrderDetail();
                                    updataUi();
                                }
                            } else {
                                showToast(jsonObject.getString("message"));
                                finish();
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
     * Fetches the delivery fee for this order through NoHttp, sending login id, ticket and
     * terminal headers from preferences and a body of orderid plus the current location. Only a
     * "000" result updates sendprice, by parsing resultObj as a number.
     */
    private void getSendPrice() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/getSendPrice", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);

        mRequest.add("orderid", orderid);
        mRequest.add("longitude", Constans.lng);
        mRequest.add("latitude", Constans.lat);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void doWork(Object req, String result) {
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String msg) {
                super.onFinally(jo, resultCode, msg);
                if ("000".equals(resultCode)) {
                    try {
                        sendprice = Double.valueOf(jo.getString("resultObj"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // On a network failure this toast shows a fixed joke message saying the network
                // has gone off wandering.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Posts the bid form's map and treats a non-empty resultObj as success, then reloads the
     * details so the new bid appears in the list. A missing resultObj key throws a JSONException,
     * which is only printed.
     */
    private void saveOrUpdateBidPrice(Map<String, String> map) {
        mCompositeSubscription.add(retrofitService.saveOrUpdateBidPrice(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                showToast("竞价成功");
                                needOrderDetailBer();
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
     * 微信支付
     */
    private void needPayWx(Map<String, String> map) {
        // Requests a payment order for the selected bid and copies the server's lower-case fields
        // into the camelCase keys that JPay.toWxPay is given. A successful payment closes the
        // activity, and an error or a cancel only shows a toast.
        mCompositeSubscription.add(retrofitService.mailPayWx(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            // The payload is built in a separate JSONObject so that only the six
                            // payment fields are passed to JPay, not the whole response.
                            JSONObject json = new JSONObject();
                            JSONObject jsonObject = new JSONObject(str);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                chongZhiWxM = new Gson().fromJson(str, ChongZhiWxM.class);
                                json.put("appId", chongZhiWxM.getResultObj().getAppid());
                                json.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                json.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                json.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                json.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                json.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(HangYeDetailActivity.this).toWxPay(json.toString(), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String resultCode, String resultData, String message) {
                                    }
                                });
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
     * 支付宝支付
     */
    private void needPayAli(Map<String, String> map) {
        // resultObj here is itself a JSON string. It is parsed again to pull out orderString,
        // which is passed unchanged to JPay.toAliPay.
        mCompositeSubscription.add(retrofitService.mailPayAli(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (!"".equals(jsonObject.get("resultObj").toString())) {
                                JSONObject jsonObjects = new JSONObject(jsonObject.getString("resultObj"));
                                JPay.getIntance(HangYeDetailActivity.this).toAliPay(jsonObjects.getString("orderString"), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String resultCode, String resultData, String message) {
                                    }
                                });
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
     * 获取余额
     */
    double myBalance = 0.0;

    /**
     * Loads the wallet balance into myBalance, which stays 0.0 until it arrives. The payment popup
     * prints it and the balance branch compares against it. The wait dialog closes on both
     * completion and error.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<MyBalanceM>() {
                    @Override
                    public void onCompleted() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBalanceM myBalanceM) {
                        myBalance = Double.parseDouble(myBalanceM.getResultObj().getBalance());
                    }
                }));
    }


    /**
     * Handles the bank-card popup's two controls, and both close popBank when it is showing.
     */
    View.OnClickListener banklistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    break;
                case R.id.btn_pay:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    showToast("支付成功");
                    break;
            }
        }
    };
    /**
     * Checkmarks in the payment popup. setVisible hides all three, and each row handler then shows
     * its own, so at most one is visible after a row tap.
     */
    ImageView iv_zhifubao, iv_weixin, iv_lingqian;

    /**
     * Builds the payment popup and routes every row and button to listener. payFlag is reset to 0
     * with the balance checkmark shown, so paying from balance is the default each time the popup
     * opens.
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = (TextView) view.findViewById(R.id.tv_yuE);
        tv_yuE.setText(myBalance + "元");
        ImageView iv_pop_dismiss = (ImageView) view.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = (LinearLayout) view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = (LinearLayout) view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return view;
    }

    /**
     * Chosen payment method: 0 is balance, 1 is the needPayWx path, 2 is the needPayAli path and 3
     * is bank card.
     */
    int payFlag;
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.ll_weixin:
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            case R.id.ll_lingqian:
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            // Bank card closes the payment popup and opens the bank list in its place.
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();
                }
                addBankPop();
                break;
            // Every payment path sends orderid and bidid from the last tapped bid. The popup
            // closes after every branch except the early return taken when no bid is selected, and
            // with payFlag 3 it only closes.
            case R.id.btn_pay:
                Map<String, String> map = new HashMap<>();
                map.put("orderid", this.orderid);
                map.put("bidid", this.bidid);
                if (payFlag == 0) {//余额支付
                    if (bidBean == null) {
                        showToast("请选择竞价商品");
                        return;
                    }
                    String bidprice = bidBean.getBidprice();
                    String send_price = bidBean.getSend_price();
                    // The balance must be strictly greater than the bid price plus delivery fee.
                    // For example, bidprice "20" and send_price "5" give 25, so a balance of 25.0
                    // is refused and 25.01 opens the password keyboard.
                    if (myBalance <= Double.parseDouble(bidprice) + Double.parseDouble(send_price)) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (payFlag == 1) {//微信
                    needPayWx(map);
                } else if (payFlag == 2) {//支付宝
                    needPayAli(map);
                }
                this.popChongZhi.dismiss();
                break;
            case R.id.iv_pop_dismiss:
                if (this.popChongZhi.isShowing()) {
                    this.popChongZhi.dismiss();
                }
                break;
        }
    };

    /**
     * Hides all three checkmarks so the calling case can show only its own.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    private PopupWindow popBank, popChongZhi;

    /**
     * The bank list popup is shown centered, unlike the bid and payment popups, which are anchored
     * to the bottom.
     */
    public void addBankPop() {
        popBank = addGravityPop(setBankView(), Gravity.CENTER, -1);
    }

    /**
     * Builds the bank popup around a vertical list whose adapter is backed by bankMList, the same
     * list the adapter's click handler iterates.
     */
    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = (ImageView) view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rv_bank = (RecyclerView) view.findViewById(R.id.rv_bank);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btn_pay.setOnClickListener(banklistener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(layoutManager);
        BankAdapter bankAdapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        rv_bank.setAdapter(bankAdapter);
        return view;
    }

    List<PayBankM> bankMList = new ArrayList<>();

    /**
     * Appends three fixed card entries to the shared bankMList on every call and returns that same
     * list, with the first entry checked.
     */
    public List<PayBankM> setBankData() {
        bankMList.add(new PayBankM("工商银行储蓄卡（0001）", true));
        bankMList.add(new PayBankM("工商银行储蓄卡（0002）", false));
        bankMList.add(new PayBankM("工商银行储蓄卡（0003）", false));

        return bankMList;
    }

    /**
     * Opens the pay-password setup screen, closes the keyboard and finishes this activity, so the
     * user does not come back to a half-finished payment.
     */
    @Override
    public void onForgetPasswordClickListener() {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    /**
     * Adapter for the card list. iv_show follows each item's check flag, and a row tap makes that
     * item the only checked one.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {
        public BankAdapter(int layoutResId, List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            //绑定数据
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }

            //绑定监听
            helper.itemView.setOnClickListener(v -> {
                //选中之前将全部未选中
                for (int i = 0; i < bankMList.size(); i++) {
                    // Every entry in bankMList is cleared before the tapped item is set.
                    // notifyDataSetChanged then rebinds all rows, so the old checkmark disappears.
                    bankMList.get(i).setCheck(false);
                }

                item.setCheck(true);
                this.notifyDataSetChanged();
            });
        }
    }

    /**
     * Opens the pay-password keyboard for a balance payment, and closing it with its image
     * finishes the activity.
     */
    public void setPay() {
        menuWindow = new SelectPopupWindow(HangYeDetailActivity.this, HangYeDetailActivity.this
                , "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                finish();
            }
        });
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The decor height minus the visible frame's bottom is the height covered at the bottom of
        // the screen. For example, with a height of 1920 and a visible bottom of 1800, the popup
        // is offset by 120 so it sits above that strip.
        int y = getWindow().getDecorView().getHeight();
        //显示在屏幕底部
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, y - rect.bottom);
    }

    @Override
    public void onPopWindowClickListener(String psw, boolean isFull) {
        // Reacts only once the password is complete. The bid id and the MD5 hash of the password
        // are sent, so the plain password never leaves this method.
        if (isFull) {
            Map<String, String> map = new HashMap<>();
            map.put("bidid", bidid);
            map.put("paypassword", Md5Util.md5Encode(psw));
            confirmBid(map);
        }
    }

    /**
     * Confirms the balance payment. "000" closes the keyboard and the activity. "457" shows the
     * server message plus "go set?" with a button leading to the pay-password screen. Any other
     * code calls setPswViewData on the keyboard and toasts the message. The wait dialog is closed
     * in onNext and onError.
     */
    private void confirmBid(Map<String, String> map) {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.confirmBid(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialog.dismiss();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            waitDialog.dismiss();
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if ("000".equals(jsonObject.get("resultCode").toString())) {
                                showToast("支付成功");
                                menuWindow.dismiss();
                                finish();
                            } else if ("457".equals(jsonObject.get("resultCode").toString())) {
                                menuWindow.dismiss();
                                NormalDialog normalDialog = new NormalDialog(HangYeDetailActivity.this);
                                BounceTopEnter bas_in = new BounceTopEnter();
                                normalDialog.setCanceledOnTouchOutside(false);
                                normalDialog.isTitleShow(true)
                                        .btnNum(1)
                                        .btnText("确定")
                                        .content(jsonObject.get("message").toString() + "去设置？")
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(bas_in)
                                        .show();
                                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        normalDialog.dismiss();
                                        Intent intent = new Intent(HangYeDetailActivity.this, SetPayPwdActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                menuWindow.setPswViewData();
                                showToast(jsonObject.get("message").toString());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private NeedOrderDetailM.OrderDetailBean orderDetailBean;
    ChongZhiWxM chongZhiWxM;
    /**
     * Defaults before the first response: isrider "0" treats the order as a merchant order, and
     * checked "0" makes the commit button do nothing. bidid stays empty until a bid is tapped.
     */
    private String isnotice = "1", isrider = "0", checked = "0", orderid = "", bidid = "";
    private String searchtype = "";
    private String address = "";
    private Double sendprice = 0.0;
    private Request<String> mRequest;
    /**
     * Starts empty so the adapter can be built before any data arrives, and each detail response
     * replaces it.
     */
    private List<NeedOrderDetailM.BidListBean> bidListBean = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on a null intent, which happens when the address picker closes without a
        // result. Only an OK result for Param.SelectAddr is applied, and it goes to the address
        // field of the most recently built bid form.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == Param.SelectAddr) {
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            tv_address.setText(mSelectData.getmAddr());
        }
    }

}
