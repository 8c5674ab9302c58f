/*
 * Shows one goods item's detail page and lets the user add it to a cart or go on to ordering. The
 * goods and shop context come from a sticky GoodsDetailEvent, delivered when onCreate registers
 * with EventBus, and from an optional "goodData" intent extra. initData then fetches the detail
 * and its comments over Retrofit, and initCurrentView and initComment fill the views. The event's
 * type string sets submitType, which makes the add button do one of three things: post to the
 * server cart with NoHttp, open a spec dialog that fills the food list shared with
 * WaiMai_ShopDetailsActivity, or start an order screen. The cart badge count, written by cart
 * responses or from that shared list, decides whether commitOrder opens an order screen.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Constans;
import com.welvano.Model.GetGoodsDetailData;
import com.welvano.Model.ScrollShopGoodsNewData;
import com.welvano.Model.ShareData;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.ShoppingCartM;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends AppCompatActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; these fields are null until that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_goods_costprice)
    TextView tvGoodsCostPrice;
    @BindView(R.id.tv_goods_description)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    /**
     * Cart area; a click on it runs commitOrder, the same as a click on btnCommit.
     */
    @BindView(R.id.ll_gouwuche)
    LinearLayout llGWC;
    /**
     * Cart badge. commitOrder parses its text as an int, so every writer puts a whole count here
     * or leaves it empty.
     */
    @BindView(R.id.tv_shop_num)
    TextView tvGwc;
    /**
     * Add button; it is hidden once a cart response reports a positive count, and the stepper then
     * shows the quantity instead.
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_shoppingCardToTalFee)
    TextView tvTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Quantity stepper that takes the add button's place; it receives the count from each cart
     * response.
     */
    @BindView(R.id.cicleAddAndSubView)
    CicleAddAndSubView cicleAddAndSubView;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * From API 22 up, paints the status bar in the given color and picks dark or light icons to
     * match; on older versions the theme's bar stays. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
     * for setStatusBarColor to apply, and a translucent status flag would override the color, so
     * it is cleared first.
     */
    protected void setStatusBar(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(statusBarColor);
            // setSystemUiVisibility replaces the whole flag set, so each branch also clears the
            // other icon mode.
            if (isLightColor(statusBarColor)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Luminance runs from 0 for black to 1 for white, and 0.5 is the cut; the black passed by
     * onCreate gives 0, so the icons stay light.
     */
    private boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Goods record from the detail response; it is null until getGoodsDetail succeeds, and
     * initCurrentView reads it.
     */
    private GetGoodsDetailData.ResultObjBean.ShopGoodsBean mBean;
    /**
     * Comments from the same response, handed to the adapter by initComment.
     */
    private List<GetGoodsDetailData.ResultObjBean.CommentListBean> commentList;
    /**
     * Container for the Rx subscriptions started here; getShopingCartCount and initData each
     * assign a new instance.
     */
    protected CompositeSubscription mCompositeSubscription;
    protected static RetrofitService retrofitService;
    /**
     * Shop id and industry are read from the intent in initData and sent by doShare; the goods id
     * selects the detail request.
     */
    private String mShopId, mUserindustry, mGoodsId;
    private CommentAdapter adapter;
    /**
     * Last sticky event received by setData. doSubmit, commitOrder and the cart calls read its
     * shop id, shop type, type and goods from it.
     */
    private GoodsDetailEvent event;
    protected WaitDialog waitDialog;
    /**
     * Quantity last sent by addToShoppingCart.
     */
    private int count;
    /**
     * Holds ADD_CARD, CHOSE_GOODS or GOTO_ORDER as set by setData, and doSubmit switches on it.
     * The default 0 matches none of them, so the add button does nothing before an event arrives.
     */
    private int submitType;
    /**
     * Order screen intent built by commitOrder.
     */
    private Intent intent;
    private static final int ADD_CARD = 0x0010;
    private static final int GOTO_ORDER = 0x0013;
    private static final int CHOSE_GOODS = 0x0012;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this.getResources().getColor(R.color.black));
        // The layout and bindings must exist before the register call below. Registering on the
        // main thread delivers an already posted sticky event at once, and setData may then write
        // to tvGwc.
        setContentView(R.layout.activity_goods_detail);
        //注册黄油刀
        ButterKnife.bind(this);
        //订阅
        EventBus.getDefault().register(this);
        // initData runs after registration so that the event is already set when no goodData extra
        // was passed.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding and calling this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //按指定数量加入购物车
    private void addToShoppingCart2(GoodsDetailEvent<ShopGoodsData.ResultObjBean.ListBean> event, int purchaseQuantity) {

        // Sets the quantity outright to purchaseQuantity instead of adding one. The goods object
        // is sent as JSON under goodsDetail, so the quantity has to be set before it is
        // serialized.
        event.getT().setPurchaseQuantity(purchaseQuantity);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", event.getShopId());
        map.put("shopType", event.getShopType());
        map.put("goodsDetail", new Gson().toJson(event.getT()));

        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userShopingCart/addShopingCart", RequestMethod.POST);
        // The session headers come from stored preferences, and the map becomes the form body.
        request.addHeader("loginid", PreferencesUtils.getString(this, "loginId")).addHeader("ticket", PreferencesUtils.getString(this, "ticket")).addHeader("loginTerminal", Api.loginTerminal).add(map);
        CallServer.getRequestInstance().add(this, request, new CustomHttpListener(this, false, String.class) {
            @Override
            public void doWork(Object result, String resultObj) {
                // Only result code "000" updates the views; for code "-1", onFinally shows the
                // server's message instead.
                if ("000".equals(resultObj)) {
                    Toast.makeText(GoodsDetailActivity.this, "操作购物车成功", Toast.LENGTH_SHORT).show();
                    // Result 0x0001 marks a server cart change for the calling screen; the food
                    // path returns 0x0002 instead.
                    setResult(0x0001);
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String money = jsonObject.getString("money");
                        // sum can arrive as a decimal string, so it is parsed as a float and
                        // truncated: "3.0" gives 3.
                        int sum = (int) Float.parseFloat(jsonObject.getString("sum"));

                        // A positive sum shows the badge and gives the count to the stepper in
                        // place of the add button. Zero or less hides the badge and the stepper,
                        // and the total text is updated either way.
                        if (sum > 0) {
                            tvGwc.setVisibility(View.VISIBLE);
                            tvGwc.setText(sum + "");
                            //共计按钮显示
                            tvTotal.setText("共计 ¥" + money);
                            btnSubmit.setVisibility(View.GONE);
                            cicleAddAndSubView.setNum(sum);
                        } else {
                            tvGwc.setVisibility(View.INVISIBLE);
                            //共计按钮显示
                            tvTotal.setText("共计 ¥" + money);
                            cicleAddAndSubView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject response, String resultCode, String msg) {
                super.onFinally(response, resultCode, msg);
                if (resultCode.equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                Toast.makeText(GoodsDetailActivity.this, "网络君去寻找诗和远方了", Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    //点击回退事件
    @OnClick(R.id.iv_back)
    void doBack() {
        // Closes the page, returning any result code set by a cart call to the caller.
        GoodsDetailActivity.this.finish();
    }

    /**
     * 点击分享
     */
    @OnClick(R.id.iv_share)
    void doShare() {
        // Shares the shop rather than the goods, since only the shop id and industry are sent; the
        // response is shown in CustomBaseDialog.
        Map<String, String> params = new HashMap<>();
        params.put("shopid", mShopId);
        params.put("type", mUserindustry);
        // The request runs on the io scheduler and the dialog opens on the main thread. Errors are
        // only logged, so a failed share shows nothing.
        mCompositeSubscription.add(retrofitService.shareShop(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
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
                        new CustomBaseDialog(GoodsDetailActivity.this, shareData).show();
                    }
                }));
    }

    //点击加号事件
    @OnClick(R.id.btn_submit)
    void doSubmit() {
        // Before setData runs, submitType is 0 and no case matches.
        switch (submitType) {
            case ADD_CARD:
                addToShoppingCart(event);
                break;
            case CHOSE_GOODS:
                // Only the type that setData maps to CHOSE_GOODS reaches this case, and the cast
                // relies on its event carrying a ShopGoodsData list bean.
                showGuiGeDialog((ShopGoodsData.ResultObjBean.ListBean) event.getT());
                break;
            case GOTO_ORDER:
                Intent intent = new Intent();
                // The goods go to the order screen as JSON under "dataStr".
                String dataStr = new Gson().toJson(event.getT());
                // These two type values are the only ones setData maps to GOTO_ORDER; the first
                // opens the hotel order screen.
                if (event.getType().equals("1014324650450767872")) {
                    intent.setClass(this, SubmitOrder_HotelActivity.class);
                } else if(event.getType().equals("1014324314877087744")){//日常维修
                    intent.setClass(this, SubmitOrder_WeiXiuActivity.class);
                }
                intent.putExtra("dataStr", dataStr);
                startActivity(intent);
                break;
        }
    }

    /**
     * 添加购物车方法（数量加一）
     */
    private void addToShoppingCart(GoodsDetailEvent<ShopGoodsData.ResultObjBean.ListBean> event) {
        // Reads the quantity held in the event's goods, adds one and writes it back before
        // sending, so successive taps send 1, 2, 3 and so on.
        count = event.getT().getPurchaseQuantity();
        count++;
        event.getT().setPurchaseQuantity(count);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", event.getShopId());
        map.put("shopType", event.getShopType());
        map.put("goodsDetail", new Gson().toJson(event.getT()));

        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userShopingCart/addShopingCart", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(this, "loginId")).addHeader("ticket", PreferencesUtils.getString(this, "ticket")).addHeader("loginTerminal", Api.loginTerminal).add(map);


        CallServer.getRequestInstance().add(this, request, new CustomHttpListener(this, false, String.class) {
            @Override
            public void doWork(Object result, String resultObj) {
                // Handled the same way as in addToShoppingCart2; only the toast text differs.
                if ("000".equals(resultObj)) {
                    Toast.makeText(GoodsDetailActivity.this, "成功添加到购物车", Toast.LENGTH_SHORT).show();
                    setResult(0x0001);
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String money = jsonObject.getString("money");
                        int sum = (int) Float.parseFloat(jsonObject.getString("sum"));

                        if (sum > 0) {
                            tvGwc.setVisibility(View.VISIBLE);
                            tvGwc.setText(sum + "");
                            //共计按钮显示
                            tvTotal.setText("共计 ¥" + money);
                            btnSubmit.setVisibility(View.GONE);
                            cicleAddAndSubView.setNum(sum);
                        } else {
                            tvGwc.setVisibility(View.INVISIBLE);
                            //共计按钮显示
                            tvTotal.setText("共计 ¥" + money);
                            cicleAddAndSubView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject response, String resultCode, String msg) {
                super.onFinally(response, resultCode, msg);
                if (resultCode.equals("-1")) {
                    Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                Toast.makeText(GoodsDetailActivity.this, "网络君去寻找诗和远方了", Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * 显示规格弹出框
     */
    private void showGuiGeDialog(final ShopGoodsData.ResultObjBean.ListBean data) {
        // Shows the spec dialog for one food goods. The callback receives the chosen spec, its
        // price and a count, which is converted with Integer.valueOf.
        GuiGeDialog guiGeDialog = new GuiGeDialog(this);
        guiGeDialog.setData(data);
        guiGeDialog.show();
        guiGeDialog.setGuiGeListener((selectGuige, price, count) -> {
            // The chosen count overwrites the goods' quantity. Only a positive count adds the
            // goods to the shared meishiNeedList, and the contains check keeps it from being added
            // twice.
            data.setPurchaseQuantity(Integer.valueOf(count));
            if (data.getPurchaseQuantity() > 0) {
                if (!WaiMai_ShopDetailsActivity.meishiNeedList.contains(data)) {
                    WaiMai_ShopDetailsActivity.meishiNeedList.add(data);
                }
                Toast.makeText(GoodsDetailActivity.this, "成功添加到购物车", Toast.LENGTH_SHORT).show();
                // 0x0002 reports a change to the shared food list rather than to the server cart.
                setResult(0x0002);
                setMeiShiGwc();
            }
        });
    }

    /**
     * The badge shows how many distinct goods the shared food list holds, not their summed
     * quantities: two goods with quantities 3 and 1 show 2. A null or empty list hides the badge.
     */
    private void setMeiShiGwc(){
        //给右上角购物车赋值
        if (WaiMai_ShopDetailsActivity.meishiNeedList != null && WaiMai_ShopDetailsActivity.meishiNeedList.size() > 0) {
            tvGwc.setVisibility(View.VISIBLE);
            tvGwc.setText(WaiMai_ShopDetailsActivity.meishiNeedList.size() + "");
        } else {
            tvGwc.setVisibility(View.GONE);
        }
    }

    //点击我要下单按钮（立即下单）
    @OnClick({R.id.ll_gouwuche, R.id.btn_commit})
    void commitOrder() {
        // Goes on only when the badge holds a positive count; an empty badge or "0" shows the
        // prompt instead. The parseInt call relies on every writer putting an integer in the
        // badge.
        if (!TextUtils.isEmpty(tvGwc.getText()) && Integer.parseInt(tvGwc.getText().toString()) > 0) {
            // The shop type string selects the order screen. Every branch then receives the same
            // shop id and type extras below; a type with no order screen opens nothing.
            switch (event.getType()) {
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
                    intent = new Intent(GoodsDetailActivity.this, SubmitOrder_XiuXianActivity.class);
                    break;
                //点击美食外卖我要下单跳转到美食二次下单页面
                case "1009994706610442240":
                    intent = new Intent(this, SubmitOrder_MeiShiActivity.class);
                    // Food orders also carry the whole shared list as JSON under "meishiData", in
                    // addition to the extras added below.
                    intent.putExtra("meishiData", new Gson().toJson(WaiMai_ShopDetailsActivity.meishiNeedList));
                    break;
                case "1012263869441789952":
                case "1039035956340609024":
                case "1014324175223541760":
                case "1014324439506636800":
                    intent = new Intent(GoodsDetailActivity.this, SubmitOrder_HaveRiderActivity.class);
                    break;
                case "1014324560159985664":
                case "1038989506650984448":
                    intent = new Intent(GoodsDetailActivity.this, SubmitOrder_ShouJiOrDianNaoActivity.class);
                    break;
                default:
                    return;
            }
            intent.putExtra("shopid", event.getShopId());
            intent.putExtra("userindustry", event.getType());
            startActivity(intent);
        } else {
            Toast.makeText(this,"请选择商品",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络请求
     */
    private void initData() {
        // Creates the Retrofit service and the subscription container used by getGoodsDetail and
        // doShare.
        retrofitService = RetrofitHelper.getInstance(this).getServer();
        mCompositeSubscription = new CompositeSubscription();
        // The caller passes a "goodData" extra of this type, or hands the goods in the sticky
        // event, which setData has already taken when this runs.
        ScrollShopGoodsNewData.ShopGoodsArrBean mArrBean = (ScrollShopGoodsNewData.ShopGoodsArrBean) getIntent().getSerializableExtra("goodData");
        mUserindustry = getIntent().getStringExtra("userindustry");
        mShopId = getIntent().getStringExtra("shopId");
        //goodsremark//商品说明
        //presentprice//vip价
        //costprice//原价
        //goodspic//图片路径
        //goodsname//商品名称
        mGoodsId = mArrBean != null ? mArrBean.getId() : ((ShopGoodsData.ResultObjBean.ListBean) event.getT()).getId();

        getGoodsDetail();
    }

    private void initCurrentView() {
        // The deer image shows while the picture loads.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(this)
                .load(mBean.getGoodspic())
                .apply(options)
                .into(ivBanner);
        tvGoodsName.setText(mBean.getGoodsname());
        // Monthly sales are shown as 月售：N, and the original price gets a ￥ prefix and is struck
        // through below.
        tvOrderCount.setText(new StringBuffer("月售：").append(mBean.getSoldcount()).toString());
        tvGoodsPrice.setText(mBean.getPresentprice());//现价
        tvGoodsCostPrice.setText(new StringBuffer("￥").append(mBean.getCostprice()).toString());//原价
        tvGoodsCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsDesc.setText(mBean.getGoodsremark());
        /** 标签tag 1新品 2热卖 3招牌 4人气
         */
        switch (Integer.parseInt(mBean.getTag())) {
            case 1:
                tvTag.setText("新品");
                break;
            case 2:
                tvTag.setText("热卖");
                break;
            case 3:
                tvTag.setText("招牌");
                break;
            case 4:
                tvTag.setText("人气");
                break;
        }

        // The comment list starts with an empty adapter. getGoodsDetail calls initComment right
        // after this method, and initComment fills the adapter created here.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewComment.setLayoutManager(manager);
        recyclerViewComment.addItemDecoration(new DividerItemDecoration(this, manager.getOrientation()));
        adapter = new CommentAdapter(this, R.layout.item_goods_commend3, null);
        recyclerViewComment.setAdapter(adapter);
    }

    /**
     * 获取购物车商品数量和总价格
     */
    private void getShopingCartCount() {
        // Fetches the server cart for the event's shop, using the stored coordinates, and shows
        // its first entry in the badge, stepper and total. A wait dialog covers the request until
        // onNext or onError.
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        // setData calls this during registration in onCreate, before initData has created these,
        // so they are created here.
        retrofitService = RetrofitHelper.getInstance(App.context).getServer();
        mCompositeSubscription = new CompositeSubscription();
        Map<String, String> params = new HashMap<>();
        params.put("shopid", event.getShopId());
        params.put("Latitude", Constans.lat);
        params.put("longitude", Constans.lng);

        mCompositeSubscription.add(retrofitService.getShopingCart(CommonUtil.getHeardsMap(App.context), params).subscribeOn(Schedulers.io())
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
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            String resultCode = jsonObject.getString("resultCode");
                            // A "000" code with an empty resultObj string takes the else branch
                            // and toasts the server's message.
                            if ("000".equals(resultCode) && !"".equals(jsonObject.getString("resultObj"))) {
                                ShoppingCartM shoppingCarList = new Gson().fromJson(body, ShoppingCartM.class);

                                if (shoppingCarList.getResultObj().size() > 0) {
                                    // Only the first cart entry is read. goodsTotal can be a
                                    // decimal string, so "2.0" gives 2.
                                    int productNum = (int) Float.parseFloat(shoppingCarList.getResultObj().get(0).getGoodsTotal());
                                    tvGwc.setVisibility(View.VISIBLE);
                                    // A positive count swaps the add button for the stepper; zero
                                    // hides the badge and the stepper.
                                    if (productNum > 0) {
                                        tvGwc.setText(productNum + "");
                                        tvGwc.setVisibility(View.VISIBLE);
                                        btnSubmit.setVisibility(View.GONE);
                                        cicleAddAndSubView.setNum(productNum);
                                    } else {
                                        tvGwc.setVisibility(View.INVISIBLE);
                                        cicleAddAndSubView.setVisibility(View.GONE);
                                    }
                                    //显示购物车总价格
                                    tvTotal.setText("共计 ¥" + shoppingCarList.getResultObj().get(0).getMoneyTotal());
                                    if (tvTotal != null) {
                                        tvTotal.setText("共计 ¥" + shoppingCarList.getResultObj().get(0).getMoneyTotal());
                                    }
                                }
                            } else {
                                Toast.makeText(GoodsDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
     * Loads the goods detail by id. The body is parsed in map on the io thread. A code other than
     * "000", an unreadable body or bad JSON yields null, which onNext ignores, so the page keeps
     * its layout defaults.
     */
    private void getGoodsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", mGoodsId);
        mCompositeSubscription.add(retrofitService.getGoodsDetail(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, GetGoodsDetailData>() {
                    @Override
                    public GetGoodsDetailData call(ResponseBody responseBody) {
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                return new Gson().fromJson(body, GetGoodsDetailData.class);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGoodsDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetGoodsDetailData getGoodsDetailData) {
                        if (getGoodsDetailData != null) {
                            GetGoodsDetailData.ResultObjBean resultObj = getGoodsDetailData.getResultObj();
                            // mBean must be set before initCurrentView runs, and initCurrentView
                            // must run before initComment, which fills the adapter that it
                            // creates.
                            mBean = resultObj.getShopGoods();
                            commentList = resultObj.getCommentList();
                            initCurrentView();
                            initComment();
                        }
                    }
                }));
    }

    private void initComment() {
        // The count shown is the number of comments in this response.
        tvCommentNum.setText(String.valueOf(commentList.size()));
        adapter.setNewData(commentList);
    }

    /**
     * Sticky delivery on the main thread: this receives the last posted GoodsDetailEvent even if
     * it was posted before the page opened, including during register in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setData(GoodsDetailEvent event) {
        this.event = event;
        // The industry picks what the add button does, as the shop's goods list does for its
        // rows: food opens the spec dialog, hotel and repair go to their order screen, the rest
        // add one to the server cart.
        switch (event.getType()) {
            case "1009994706610442240":
                // Food goods are counted from the shared list, so the badge is set at once without
                // a request.
                submitType = CHOSE_GOODS;
                setMeiShiGwc();
                break;
            case "1014324650450767872":
            case "1014324314877087744":
                submitType = GOTO_ORDER;
                break;
            default:
                submitType = ADD_CARD;
                // Every other type loads the current server cart so that the badge, stepper and
                // total start out right.
                getShopingCartCount();
        }
    }

    /**
     * Adapter
     */
    class ShopMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Image URLs of one comment; the whole list is kept so that the enlarge dialog can page
         * through all of them.
         */
        private List<String> mData = new ArrayList<>();

        /**
         * Always inflates item_shopcommont_image, whatever layoutResId holds.
         */
        public ShopMarkAdapter(int layoutResId, List<String> datas) {
            super(R.layout.item_shopcommont_image, datas);
            mData = datas;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(mContext)
                    .load(item)
                    .apply(options)
                    .into((ImageView)helper.getView(R.id.img_tian));
            // A tap opens ImageViewDialog on the full list at this row's position; the third image
            // opens at index 2.
            helper.getView(R.id.img_tian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击放大图片
                    new ImageViewDialog(GoodsDetailActivity.this, mData, helper.getLayoutPosition());
                }
            });
        }
    }

    class CommentAdapter extends BaseQuickAdapter<GetGoodsDetailData.ResultObjBean.CommentListBean, BaseViewHolder> {

        private Context mContext;

        /**
         * The context is kept for Glide loads in convert.
         */
        public CommentAdapter(Context context, int layoutResId, @Nullable List<GetGoodsDetailData.ResultObjBean.CommentListBean> data) {
            super(layoutResId, data);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetGoodsDetailData.ResultObjBean.CommentListBean item) {
            // The app icon shows while the user's avatar loads.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher);
            Glide.with(mContext)
                    .load(item.getUserlogo())
                    .apply(options)
                    .into((RoundedImageView) helper.getView(R.id.iv_userLogo));
            ((MoreTextView) helper.getView(R.id.tv_comment_context)).setText(item.getComment());
            helper.setText(R.id.tv_comment_user, item.getUsername());

            //显示评论图片
            List<String> mStringList = new ArrayList<String>();
            // image holds a comma-separated URL list, so "a,b" gives two thumbnails. Splitting ""
            // returns one empty element, so the length test passes even for an empty field, and
            // the isEmpty check decides.
            String[] images = item.getImage().split(",");
            RecyclerView rvkeywordDetail = helper.getView(R.id.recyclerview);
            if (images.length > 0 && !CommonUtil.isEmpty(item.getImage())) {

                for (int i = 0; i < images.length; i++) {
                    mStringList.add(images[i]);
                }
                rvkeywordDetail.setVisibility(View.VISIBLE);
                // Four thumbnails per row. A layout manager and adapter are set on every bind
                // because the same holder is reused for other comments.
                rvkeywordDetail.setLayoutManager(new GridLayoutManager(GoodsDetailActivity.this, 4));
                rvkeywordDetail.setAdapter(new ShopMarkAdapter(R.layout.item_shopcommont_image, mStringList));
            } else {
                rvkeywordDetail.setVisibility(View.GONE);
            }
        }
    }
}
