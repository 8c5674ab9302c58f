/*
 * Shows a bookable service project fetched by id, lets the user choose a quantity and switch
 * between a text description and a web notice page, and submits a need order that routes to a
 * follow-up screen. initData reads "projectid" and "flag" from the launching Intent and starts
 * getProjectDetail; its Retrofit/RxJava onNext stores mBean, enables the commit button and fills
 * the views through initCurrentView. doYuyue picks setProjectOrder when flag is "0" and
 * setProjectOrderForShishi otherwise; both POST to the same NoHttp endpoint with login headers and
 * differ in newordertype, rider id and destination screen. The cart, spec-dialog and commitOrder
 * paths read the GoodsDetailEvent held in the event field, plus shared static state on Constans
 * and WaiMai_ShopDetailsActivity.meishiNeedList.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.ShishiAddOrderActivity;
import com.welvano.Mine.YuyueAddOrderActivity;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.GetGoodsDetailData;
import com.welvano.Model.HomeData;
import com.welvano.Model.ShareData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.bean.GoodsDetailEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.detail.SubmitOrder_HaveRiderActivity;
import com.welvano.ShangPu.detail.SubmitOrder_HotelActivity;
import com.welvano.ShangPu.detail.SubmitOrder_MeiShiActivity;
import com.welvano.ShangPu.detail.SubmitOrder_ShouJiOrDianNaoActivity;
import com.welvano.ShangPu.detail.SubmitOrder_WeiXiuActivity;
import com.welvano.ShangPu.detail.SubmitOrder_XiuXianActivity;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.CicleAddAndSubView;
import com.welvano.View.CustomBaseDialog;
import com.welvano.View.GuiGeDialog;
import com.welvano.View.ImageViewDialog;
import com.welvano.View.MoreTextView;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * View fields below are injected by ButterKnife.bind in onCreate, so they stay null until that
 * call has run after setContentView.
 */
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_goods_description)
    TextView tvGoodsDesc;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_goods_costprice)
    TextView tvGoodsCostPrice;

    @BindView(R.id.ll_project_detail)
    LinearLayout llProjectDetail;

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.ll_gouwuche)
    LinearLayout llGWC;

    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;

    @BindView(R.id.tv_shop_num)
    TextView tvGwc;

    @BindView(R.id.tv_shoppingCardToTalFee)
    TextView tvTotal;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.cicleAddAndSubView)
    CicleAddAndSubView cicleAddAndSubView;

    @BindView(R.id.wv_contents)
    WebView webView;

    /**
     * ADD_CARD, CHOSE_GOODS and GOTO_ORDER are the three values doSubmit switches on through
     * submitType; any other value, including the int default 0, matches no case and does nothing.
     */
    private static final int ADD_CARD = 16;
    private static final int CHOSE_GOODS = 18;
    private static final int GOTO_ORDER = 19;
    private int submitType;
    private GoodsDetailEvent event;
    /**
     * Holds the purchase quantity after addToShoppingCart has incremented it.
     */
    private int count;

    @BindView(R.id.tv_limit)
    TextView tvLimit;

    private String mShopId;
    private String mGoodsId;
    private String mUserindustry;


    /**
     * Static, so it is shared by every instance of this activity; each initData call replaces it
     * with the server from RetrofitHelper.
     */
    protected static RetrofitService retrofitService;
    /**
     * Collects the Rx subscriptions of the share and detail requests; it is created in initData,
     * so doShare and getProjectDetail need initData to have run first.
     */
    protected CompositeSubscription mCompositeSubscription;
    private Request<String> mRequest;
    protected WaitDialog waitDialog;

    /**
     * Shared by commitOrder and the order callbacks, each of which overwrites it before starting
     * an activity.
     */
    private Intent intent;
    private String projectid;
    /**
     * The "0" default is replaced in initData by the launching Intent's "flag" extra; doYuyue
     * compares it with "0" to choose the order type.
     */
    private String flag="0";
    /**
     * Null until getProjectDetail's onNext assigns it; initCurrentView and both order methods read
     * it.
     */
    private HomeData.ResultObjBean.ProjectBean mBean;
    private String projectDetail = "";
    /**
     * Quantity picked in cicleAddAndSubView; it starts at 1, is updated by the view's listener and
     * is copied into Constans.projectnum after a successful setProjectOrder.
     */
    private int currentNum = 1;

    private String userSkill;

    private List<GetGoodsDetailData.ResultObjBean.CommentListBean> commentList;

    private CommentAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is not logged in gets the inherited dialog, but setup continues underneath
        // it.
        if (!(boolean) PreferencesUtils.getBoolean(this, "isLogin", false)) {
            dialog.show();
        }
        // Width adaptation to a 360-unit design is applied before setContentView so the inflated
        // layout uses the adapted metrics.
        AdaptScreenUtils.adaptWidth(getResources(), 360);
        setContentView(R.layout.activity_project_detail);
        // Resets the shared static selection index to -1 each time this screen is created.
        Constans.selposition = -1;
        ButterKnife.bind(this);
        // The commit button stays disabled until the detail request succeeds, so doYuyue cannot
        // reach the order methods while mBean is still null.
        btnCommit.setEnabled(false);
        initData();
        // Tab switching between the text description and the web page is wired after the data
        // setup has started.
        radioGroup.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        this.finish();
    }

    @OnClick(R.id.iv_share)
    void doShare() {
        // Requests share content for this project with type "1"; the ShareData reply is shown in a
        // CustomBaseDialog on the main thread, and errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("projectid", projectid);
        map.put("type", "1");
        mCompositeSubscription.add(
                retrofitService.shareProject(CommonUtil.getHeardsMap(this), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShareData>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.d("分享数据请求完成");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(e.toString());
                            }

                            @Override
                            public void onNext(ShareData shareData) {
                                Log.i("projectdetail_share", shareData.getResultObj().toString());
                                CustomBaseDialog dialog = new CustomBaseDialog(ProjectDetailActivity.this, shareData);
                                dialog.show();
                            }
                        })
        );
    }

    @OnClick(R.id.btn_submit)
    void doSubmit() {
        // Dispatches on submitType: CHOSE_GOODS opens the spec dialog, GOTO_ORDER opens an order
        // screen and ADD_CARD adds one unit to the server cart.
        switch (submitType) {
            case CHOSE_GOODS:
                showGuiGeDialog((ShopGoodsData.ResultObjBean.ListBean) event.getT());
                break;
            case GOTO_ORDER:
                // The event payload is serialized with Gson and handed to the order screen as the
                // "dataStr" extra.
                String json = new Gson().toJson(event.getT());
                Intent intent = new Intent();
                // The order screen class is chosen by comparing the event's type id against two
                // fixed ids.
                if (event.getType().equals("1014324650450767872")) {
                    intent.setClass(this, SubmitOrder_HotelActivity.class);//酒店
                } else if (event.getType().equals("1014324314877087744")) {
                    intent.setClass(this, SubmitOrder_WeiXiuActivity.class);//维修
                }

                intent.putExtra("dataStr", json);
                startActivity(intent);
                break;
            case ADD_CARD:
                addToShoppingCart(event);
                break;
        }
    }

    private void addToShoppingCart(GoodsDetailEvent<ShopGoodsData.ResultObjBean.ListBean> event) {

        // The quantity is incremented before the request and written back into the payload object,
        // so the server receives the new count; for example, 2 becomes 3 in goodsDetail.
        count = event.getT().getPurchaseQuantity();
        count++;
        event.getT().setPurchaseQuantity(count);

        Map<String, Object> params_shoppingCart = new HashMap<>();
        params_shoppingCart.put("shopId", event.getShopId());//-店铺id
        params_shoppingCart.put("shopType", event.getShopType());
        // The whole item is sent as a JSON string under "goodsDetail", alongside the shop id and
        // shop type from the event.
        params_shoppingCart.put("goodsDetail", new Gson().toJson(event.getT()));//商品详情 json字符串

        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userShopingCart/addShopingCart", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add(params_shoppingCart);
        CallServer.getRequestInstance().add(this, request, new CustomHttpListener(this, false, String.class) {
            @Override
            public void doWork(Object obj, String resultCode) {
                // "000" is the success code; the response carries the cart total as "money" and
                // the item count as "sum".
                if ("000".equals(resultCode)) {
                    Toast.makeText(ProjectDetailActivity.this, "成功添加到购物车", Toast.LENGTH_SHORT).show();
                    // Result code 1 tells the calling screen that the server cart changed; the
                    // spec-dialog path reports 2 instead.
                    setResult(1);
                    //处理返回数据
                    try {
                        JSONObject jsonObject = new JSONObject(obj.toString());
                        String total = jsonObject.getString("money");
                        String number = jsonObject.getString("sum");
                        // "sum" is parsed as a float and truncated, so "3.0" becomes 3; a
                        // non-numeric value would throw NumberFormatException, which this catch
                        // does not handle.
                        int num = (int) Float.parseFloat(number) ;
                        // With a positive count the badge shows the count, the submit button is
                        // hidden and the stepper shows the same number; otherwise the badge and
                        // stepper are hidden while the total is still updated.
                        if (num > 0) {
                            tvGwc.setVisibility(View.VISIBLE);
                            tvGwc.setText(num + "");
                            tvTotal.setText("共计 ¥" + total);
                            btnSubmit.setVisibility(View.GONE);

                            cicleAddAndSubView.setNum(num);
                        } else {
                            tvGwc.setVisibility(View.INVISIBLE);
                            tvTotal.setText("共计 ¥" + total);
                            cicleAddAndSubView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                }
            }

            @Override
            public void onFinally(JSONObject json, String resultCode, String message) {
                super.onFinally(json, resultCode, message);
                // Only the "-1" result code shows the server message; other codes are left to the
                // parent listener.
                if (resultCode.equals("-1")) {
                    Toast.makeText(ProjectDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Network failures show a fixed toast after the parent listener's own handling.
                Toast.makeText(ProjectDetailActivity.this, "网络君去寻找诗和远方了", Toast.LENGTH_SHORT).show();


            }


        }, true);
    }

    /**
     * 规格选择框显示
     */
    private void showGuiGeDialog(ShopGoodsData.ResultObjBean.ListBean listBean) {
        // The dialog gets the item, and its listener receives the chosen quantity as a string;
        // taste and size ids are ignored here.
        GuiGeDialog guiGeDialog = new GuiGeDialog(this);
        guiGeDialog.setData(listBean);
        guiGeDialog.show();
        guiGeDialog.setGuiGeListener(new GuiGeDialog.OnGuiGeListener() {   ///添加进购物车
            @Override
            public void setEditSeat(String tasteId, String sizeId, String num) {
                // The item's quantity is overwritten even when the chosen number is 0;
                // Integer.valueOf throws on a non-numeric string.
                listBean.setPurchaseQuantity(Integer.valueOf(num));
                if (listBean.getPurchaseQuantity() > 0) { /// 把选择的数量设置添加.

                    // The shared static list holds each item once (the contains check uses
                    // equals), so choosing the same item again only changes its quantity.
                    if (!WaiMai_ShopDetailsActivity.meishiNeedList.contains(listBean)) {
                        WaiMai_ShopDetailsActivity.meishiNeedList.add(listBean);
                    }
                    Toast.makeText(ProjectDetailActivity.this, "成功添加到购物车", Toast.LENGTH_SHORT).show();
                    setResult(2);
                    setMeiShiGwc();
                }


            }
        });
    }

    private void setMeiShiGwc() {
        // The badge shows the number of distinct items in the shared list, not the sum of their
        // quantities: items with quantities 3 and 1 display "2".
        if (null != WaiMai_ShopDetailsActivity.meishiNeedList && WaiMai_ShopDetailsActivity.meishiNeedList.size() > 0) {
            tvGwc.setVisibility(View.VISIBLE);
            tvGwc.setText(WaiMai_ShopDetailsActivity.meishiNeedList.size() + "");
        } else {
            tvGwc.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(GoodsDetailEvent event) {
    }

    @OnClick(R.id.btn_commit)
    void doYuyue() {
        // The button is disabled before submitting so a second tap cannot send a duplicate order;
        // the callbacks enable it again on failure or on a non-"000" result.
        btnCommit.setEnabled(false);
        if (flag.equals("0")) {
            setProjectOrder();
        } else {
            setProjectOrderForShishi();
        }
    }

    @OnClick(R.id.tv_commitorder)
    void commitOrder() {
        // The badge text gates ordering: empty or a value of 0 or less shows a toast and stops;
        // non-numeric text would make parseInt throw.
        if (TextUtils.isEmpty(tvGwc.getText()) || Integer.parseInt(tvGwc.getText().toString()) <= 0) {
            Toast.makeText(ProjectDetailActivity.this, "测试中。。。", Toast.LENGTH_SHORT).show();
            return;
        }
        // The event's type id selects one of four order screens by fixed id groups; a type outside
        // every group returns without starting anything.
        switch (event.getType()) {
            case "1009994933367099392":
            case "1034682968771809280":
            case "1034712455324520448":
            case "1034751005894004736":
            case "1034751264191827968":
            case "1034751325768404992":
            case "1034751379921063936":
            case "1034751428914728960":
            case "1034751483801391104":
            case "1034751544971120640":
            case "1034751594912698368":
                intent = new Intent(ProjectDetailActivity.this, SubmitOrder_XiuXianActivity.class);
                break;
            case "1014324175223541760":
            case "1012263869441789952":
            case "1014324439506636800":
            case "1039035956340609024":
                intent = new Intent(ProjectDetailActivity.this, SubmitOrder_HaveRiderActivity.class);
                break;
            case "1014324560159985664":
            case "1038989506650984448":
                intent = new Intent(ProjectDetailActivity.this, SubmitOrder_ShouJiOrDianNaoActivity.class);
                break;
            case "1009994706610442240":
                intent = new Intent(ProjectDetailActivity.this, SubmitOrder_MeiShiActivity.class);
                // The food screen also receives the whole shared item list as JSON under
                // "meishiData".
                String json = new Gson().toJson(WaiMai_ShopDetailsActivity.meishiNeedList);//集合转json
                intent.putExtra("meishiData", json);
                break;
            default:
                return;
        }

        // Every chosen screen gets the shop id and the type id, the latter under the
        // "userindustry" key.
        intent.putExtra("shopid", event.getShopId());
        intent.putExtra("userindustry", event.getType());
        startActivity(intent);
    }

    private void initData() {
        // The Retrofit service and the subscription container must exist before getProjectDetail,
        // which uses both.
        retrofitService = RetrofitHelper.getInstance(this).getServer();
        mCompositeSubscription = new CompositeSubscription();
        projectid = getIntent().getStringExtra("projectid");
        flag = getIntent().getStringExtra("flag");

        getProjectDetail();

        // The minus button is shown only when the quantity exceeds 1, which keeps the stepper from
        // going below 1.
        cicleAddAndSubView.setBtnSubShow(false);
        cicleAddAndSubView.setNum(currentNum);
        if (currentNum <= 1) {
            cicleAddAndSubView.setBtnSubShow(false);
        } else {
            cicleAddAndSubView.setBtnSubShow(true);
        }
        cicleAddAndSubView.setOnNumChangeListener(new CicleAddAndSubView.OnNumChangeListener() {

            @Override
            public void onNumChange(View view, int operType, int num) {
                // The same rule is applied on every change: going from 2 to 1 hides the minus
                // button, and going from 1 to 2 shows it.
                if (num <= 1) {
                    cicleAddAndSubView.setBtnSubShow(false);
                } else {
                    cicleAddAndSubView.setBtnSubShow(true);
                }

                currentNum = num;

            }
        });
    }

    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Tab rb_shaixuan shows the plain description and hides the web view; tab rb_paihang
            // shows the web page in its place.
            RadioButton rb = (RadioButton) findViewById(checkedId);
            switch (checkedId) {   //选项卡点击事件
                case R.id.rb_shaixuan:
                    webView.setVisibility(View.GONE);
                    tvGoodsDesc.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_paihang:
                    // The WebView is configured and the fixed page reloaded each time this tab is
                    // checked, with JavaScript enabled and links kept inside the view by the
                    // default WebViewClient.
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setSupportZoom(false);
                    webSettings.setJavaScriptEnabled(true); //支持js
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl("http://docs.example/index.php/2020/06/15/%e9%a2%84%e7%ba%a6%e9%a1%bb%e7%9f%a5/");

                    webView.setVisibility(View.VISIBLE);
                    tvGoodsDesc.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void initCurrentView() {
        // Requires a non-null mBean; it is called only from getProjectDetail's onNext right after
        // mBean is assigned.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(this).load(mBean.getImgGaller()).apply(requestOptions).into(ivBanner);
        tvGoodsName.setText(mBean.getLabel());
        // The sales count is appended after a fixed label to build the displayed text.
        tvOrderCount.setText(new StringBuffer("已售：").append(mBean.getSales()).toString());
        tvGoodsPrice.setText(mBean.getPrice()+"");
        tvGoodsDesc.setText(mBean.getContent());
        // The long description is kept in projectDetail but is not shown by this method.
        projectDetail = mBean.getDescription();
        tvServiceTime.setText(String.valueOf(mBean.getService_time()));

    }

    /**
     * 获取项目详情
     */
    private void getProjectDetail() {

        Map<String, String> params_projectDetail = new HashMap<>();
        params_projectDetail.put("id", projectid);
        // The city code is the user-selected district code when that is non-empty, otherwise the
        // default district code.
        params_projectDetail.put("citycode", Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode);
        mCompositeSubscription.add(
                retrofitService.getProjectDetail(CommonUtil.getHeardsMap(ProjectDetailActivity.this), params_projectDetail)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HomeData>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are swallowed, so after a failed request mBean stays null and
                            // the commit button stays disabled.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(HomeData homeData) {
                                // Only the outer reply is null-checked; a non-null reply enables
                                // the commit button and fills the views.
                                if (homeData != null) {
                                    HomeData.ResultObjBean resultObjBean = homeData.getResultObj();
                                    mBean = resultObjBean.getProjectBeans();
                                    Log.i("setprojects",mBean.toString());

                                    btnCommit.setEnabled(true);
                                    initCurrentView();
                                }
                            }
                        })
        );
    }

        /**
         * 提交订单
         */
    private void  setProjectOrder(){
        // Builds a need order with newordertype "0" for this project, using the project label as
        // the order text and an empty picture.
        Map<String, Object> param = new HashMap<>();
        param.put("ordertext", mBean.getLabel());  //订单说明
        param.put("orderpicture", "");    //订单图片
        param.put("skillid", projectid);    //所需技能id
        param.put("areacode", Constans.distcode);   //区域编码
        param.put("newordertype", "0");  //订单类型
        // riderloginid carries the technician selected in Constans.seljishi, or an empty string
        // when none was chosen.
        if(!Constans.seljishi.isEmpty()) param.put("riderloginid",Constans.seljishi);
        else param.put("riderloginid","");

            Request<String> mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeedNew", RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal).add(param);
            // The callback is parsed into CommitNeedM; baseContent comes from BaseActivity.
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
                @Override
                public void doWork(Object o, String resultMsg) {
                    CommitNeedM obj = (CommitNeedM) o;

                    if (obj.getResultCode().equals("000")) {
                        // The price is parsed from the project's price string and the chosen
                        // quantity is stored in shared Constans fields for the next screens to
                        // read.
                        Constans.projectprice = Float.parseFloat(mBean.getPrice());
                        Constans.projectnum = currentNum;
                        // With no technician selected, the new order id goes to JishiListActivity
                        // to pick one; otherwise it goes to YuyueAddOrderActivity with that
                        // technician's id. Both branches close this screen.
                        if (Constans.seljishi.isEmpty()) { //未选择指定技师
                            intent = new Intent(ProjectDetailActivity.this, JishiListActivity.class);
                            Constans.projectname = mBean.getLabel();
                            intent.putExtra("projectid", projectid);  //项目id
                            intent.putExtra("orderid", obj.getResultObj().getOrderid());

                            btnCommit.setEnabled(true);
                            startActivity(intent);
                            ProjectDetailActivity.this.finish();
                        } else { //已经选择技师
                            intent = new Intent(ProjectDetailActivity.this, YuyueAddOrderActivity.class);
                            intent.putExtra("projectid", projectid);  //项目id
                            intent.putExtra("orderid", obj.getResultObj().getOrderid()); //订单id
                            intent.putExtra("jishiid", Constans.seljishi);
                            startActivity(intent);
                            ProjectDetailActivity.this.finish();
                        }

                    }
                }

                @Override
                public void onFailed(int i, Response<String> response) {
                    super.onFailed(i, response);
                    btnCommit.setEnabled(true);

                }

                @Override
                public void onFinally(JSONObject jsonObject, String status, String message) {
                    super.onFinally(jsonObject, status, message);
                    // Any status other than "000" shows the server message and enables the commit
                    // button again for a retry.
                    if (!status.equals("000")) {
                        showToast(message);
                        btnCommit.setEnabled(true);
                    }
                }


            }, true);
        }

     /**
     * 提交即时订单
     */
   private void  setProjectOrderForShishi(){
        // Same request as setProjectOrder but with newordertype "1" and an empty rider id, since
        // no technician is chosen for this order type.
        Map<String, Object> param = new HashMap<>();
        param.put("ordertext", mBean.getLabel());  //订单说明
        param.put("orderpicture", "");    //订单图片
        param.put("skillid", projectid);    //所需技能id
        param.put("areacode", Constans.distcode);   //区域编码
        param.put("newordertype", "1");  //订单类型
        param.put("riderloginid","");

        Request<String> mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeedNew", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal).add(param);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
            @Override
            public void doWork(Object o, String resultMsg) {
                CommitNeedM obj = (CommitNeedM) o;

                // On success the project name and price go to Constans and the order id to
                // ShishiAddOrderActivity; this screen stays open and the button is enabled again,
                // and projectnum is not updated here.
                if (obj.getResultCode().equals("000")) {
                        intent = new Intent(ProjectDetailActivity.this, ShishiAddOrderActivity.class);
                        Constans.projectname = mBean.getLabel();
                        Constans.projectprice = Float.parseFloat(mBean.getPrice());

                        intent.putExtra("projectid", projectid);  //项目id
                        intent.putExtra("orderid", obj.getResultObj().getOrderid());
                        startActivity(intent);
                        btnCommit.setEnabled(true);
                    }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
               super.onFailed(i, response);
               btnCommit.setEnabled(true);

            }

            @Override
            public void onFinally(JSONObject jsonObject, String status, String message) {
                super.onFinally(jsonObject, status, message);
                // A non-"000" status shows the server message and enables the button again, as in
                // setProjectOrder.
                if (!status.equals("000")) {
                    showToast(message);
                    btnCommit.setEnabled(true);
                }
            }


        }, true);
    }


    /**
     * Shows one comment's image URLs as thumbnails; the layout passed to super is always
     * item_shopcommont_image, whatever layoutResId holds.
     */
    class ShopMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> mData = new ArrayList<>();

        public ShopMarkAdapter(int layoutResId, @Nullable List<String> data) {
            super(R.layout.item_shopcommont_image, data);
            // The list is kept so a tap can pass every image of this comment to ImageViewDialog.
            this.mData = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item).apply(requestOptions).into((ImageView) helper.getView(R.id.img_tian));
            helper.getView(R.id.img_tian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the full image list and the tapped adapter position.
                    new ImageViewDialog(ProjectDetailActivity.this, mData, helper.getLayoutPosition());
                }
            });
        }
    }

    /**
     * 展示全部评价的adapter
     */
    class CommentAdapter extends BaseQuickAdapter<GetGoodsDetailData.ResultObjBean.CommentListBean, BaseViewHolder> {

        private Context mContext;

        /**
         * The given context is used for Glide loads in convert.
         */
        public CommentAdapter(Context context, int layoutResId, @Nullable List<GetGoodsDetailData.ResultObjBean.CommentListBean> data) {
            super(layoutResId, data);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetGoodsDetailData.ResultObjBean.CommentListBean item) {


            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_launcher);
            Glide.with(mContext).load(item.getUserlogo()).apply(requestOptions).into((RoundedImageView) helper.getView(R.id.iv_userLogo));
            MoreTextView moreTextView = (MoreTextView) helper.getView(R.id.tv_comment_context);
            moreTextView.setText(item.getComment());
            helper.setText(R.id.tv_comment_user, item.getUsername());

            List<String> data = new ArrayList<>();
            // The image field is a comma-separated URL list; "a.jpg,b.jpg" gives two thumbnails in
            // a four-column grid.
            String[] image = item.getImage().split(",");

            RecyclerView shopComent = helper.getView(R.id.recyclerview);
            // An empty string still splits into one empty element, so the isEmpty check is what
            // hides the grid for comments without images.
            if (image.length > 0 && !CommonUtil.isEmpty(item.getImage())) {
                for (int i = 0; i < image.length; i++) {
                    data.add(image[i]);
                }
                shopComent.setVisibility(View.VISIBLE);
                // Each bind sets a new layout manager and a new ShopMarkAdapter on the nested
                // RecyclerView, so a recycled row never shows images from another comment.
                shopComent.setLayoutManager(new GridLayoutManager(ProjectDetailActivity.this, 4));
                ProjectDetailActivity.ShopMarkAdapter shopMarkAdapter = new ProjectDetailActivity.ShopMarkAdapter(R.layout.item_shopcommont_image, data);

                shopComent.setAdapter(shopMarkAdapter);
            } else {
                shopComent.setVisibility(View.GONE);
            }
        }
    }

}
