/*
 * Shows one shop's page. It loads the details for the shop id passed in the intent, fills the
 * header, promotion lists and notice, and on the first successful load builds a three-tab pager of
 * ordering, comment and seller fragments. The cart lives on the server: goods picked in the
 * ordering fragment reach addShopingCart2, which posts the change, updates the bottom bar through
 * changePrice and then re-reads the cart with getShopingCart2, which pushes the cart lines back
 * into goodsNewFragment. changeDealButtonStatus enables or relabels the checkout area from the
 * cart total, the shop's sendType and its starting price, and sentTypeActivity uses the same
 * values to choose the order screen. Most user actions first check the stored "isLogin" flag and
 * show the login dialog when it is false.
 */
package com.welvano.ShangPu.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.qrcodelibrary.ViewfinderView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welvano.Adapter.MessagePagerAdapter;
import com.welvano.Adapter.ShoppingCartAdapter2;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.AddShopingCarData;
import com.welvano.Model.GetStoreShopCarData;
import com.welvano.Model.ScrollShopGoodsNewData;
import com.welvano.Model.ShareData;
import com.welvano.Model.ShopDetail;
import com.welvano.Model.ShopGoodsData;
import com.welvano.Model.ShoppingCartM;
import com.welvano.Order.Order_PeiSongZiQu_Activity;
import com.welvano.Order.Order_PeiSong_Activiy;
import com.welvano.Order.Order_ZiQu_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.HistoryDao;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.CustomBaseDialog;
import com.welvano.View.FlowLayoutManager;
import com.welvano.View.WaitDialog;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.rest.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.lang.reflect.Field;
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
 * Implements both goods-fragment callback interfaces. Only the overloads that receive a
 * ScrollShopGoodsNewData goods item forward to the cart request; the list-based overloads have
 * empty bodies.
 */
public class WaiMai_ShopDetailsActivity extends BaseActivity implements ShopGoodsFragment.OnSelectGoodCallBack,
        ShopGoodsNewFragment.OnSelectGoodsListener {
    @BindView(R.id.iv_backShop)
    ImageView ivBack;
    @BindView(R.id.iv_Bg_shopPhoto)
    ImageView ivBgShopPhoto;
    @BindView(R.id.iv_shopPhoto)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_rightShop)
    ImageView ivRight;
    @BindView(R.id.iv_collectShop)
    ImageView ivCollect;
    @BindView(R.id.tv_titleShop)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.tv_shop_num)
    TextView tvGwc;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_shoppingCart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.tv_shoppingCardToTalFee)
    TextView tvShoppingCardToTalFee;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_gouwuche)
    LinearLayout llGouwuche;
    @BindView(R.id.ll_zhekou)
    AutoLinearLayout llZhekou;
    @BindView(R.id.rl_zhekou)
    RecyclerView rlZhekou;
    @BindView(R.id.ll_zhekou_array)
    LinearLayout llZhekouArray;
    @BindView(R.id.ll_miaosha)
    AutoLinearLayout llMiaosha;
    @BindView(R.id.rl_miaoSha)
    RecyclerView rlMiaoSha;
    @BindView(R.id.ll_miaosha_array)
    LinearLayout llMiaoshaArray;
    @BindView(R.id.ll_gonggao)
    AutoLinearLayout llGonggao;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    /**
     * Login prompt built in initDialog. It is shown when the detail reply carries code "109" and
     * whenever a user action finds the stored isLogin flag false.
     */
    private NormalDialog dialog;
    private String phone;
    /**
     * The shop's ordertasktype as text, expected to be "1", "2" or "3". It is set in the detail
     * reply, and both changeDealButtonStatus and sentTypeActivity parse it as an integer, so those
     * methods depend on a detail load having finished first.
     */
    private String sendType;
    private Request<String> mRequest;
    /**
     * Cart popup. It is created only when getShopingCart2(0) finds a non-empty cart, so it stays
     * null until the cart icon is first tapped with goods in the cart. Other code touches it only
     * while it is showing.
     */
    private PopupWindow shoppingCartPop;
    private float shortMoney = 0;
    private List<ShoppingCartM.Goods> shoppingCartGoodsList = new ArrayList<>();
    private List<ShopGoodsData.ResultObjBean> shopData = new ArrayList<>();

    /**
     * Minimum order amount parsed from the shop detail. changeDealButtonStatus compares the cart
     * total against it, and handleDifferentShop puts it into the submit label.
     */
    float startingprice = 0;
    @BindView(R.id.include_cart_count_submit)
    LinearLayout layoutCartCountSubmit;
    @BindView(R.id.tv_shop_num2)
    TextView tv_shop_num2;
    @BindView(R.id.tv_shopping_price2)
    TextView tv_shopping_price2;
    @BindView(R.id.tv_shopping_deliver2)
    TextView tv_shopping_deliver2;
    @BindView(R.id.ll_right_commit)
    LinearLayout layoutRightCommit;
    Button btn_commitPop;
    @BindView(R.id.ll_left_cart)
    ConstraintLayout layoutLeftCart;
    private int gwcCount = 0;
    /**
     * "1" when the user follows the shop, any other value otherwise. It is set from the detail
     * reply and flipped by setIfFollow after each follow request returns.
     */
    private String isFollow = "0";
    /**
     * General one-button dialog whose message is set just before it is shown, as in
     * goToSubmitActivity.
     */
    private NormalDialog dialog1;

    /**
     * 存储选择的美食数据
     */
    public static ArrayList<ShopGoodsData.ResultObjBean.ListBean> meishiNeedList = new ArrayList<>();

    /**
     * Read from the "shopid" extra. It is the key sent with every request this activity makes.
     */
    String shopId;
    /**
     * Starts from the intent extra and is replaced by the shop's own industry once the detail
     * arrives. It drives handleDifferentShop, the submit screen choice, the share request type and
     * the history entry.
     */
    String userindustry;
    String industrytype;
    HistoryDao historyDao;
    private ShopGoodsFragment goodsFragment;
    /**
     * The ordering tab. It stays null until the first detail reply builds the pager. Cart replies
     * and the clear-cart reply call into it to refresh its goods list.
     */
    private ShopGoodsNewFragment goodsNewFragment;
    private ShopCommentFragment commentFragment;
    private ShopSellerFragment sellerFragment;
    private FragmentManager fragmentManager;
    WaitDialog waitDialog;
    TextView tv_shoppingCardToTalFeePop;
    TextView tv_shop_numPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        // Progress dialog created once for this activity.
        waitDialog = new WaitDialog(this);
        Intent intent = getIntent();
        // Both extras may be absent; userindustry is overwritten by the detail reply anyway.
        shopId = intent.getStringExtra("shopid");
        userindustry = intent.getStringExtra("userindustry");
        tvTitle.setText("店铺详情");
        // The badge stays hidden with "0" until updateMeiShiData makes it visible with the list
        // size.
        tvGwc.setVisibility(View.GONE);
        tvGwc.setText("0");
        fragmentManager = getSupportFragmentManager();
        if (historyDao == null) {
            // One HistoryDao for the "history" store. The null check keeps the instance already
            // held.
            historyDao = HistoryDao.getInstance(this, "history");
        }

        // The dialogs must exist before initView, because its reply can call dialog.show() on
        // result code "109".
        initDialog();
        initView(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static selection list would otherwise carry picks from this shop into the next shop
        // page.
        meishiNeedList.clear();
    }

    private void initDialog() {
        // Not cancelable, even by touching outside, so the user must press its single button.
        dialog = new NormalDialog(this);
        dialog.setCancelable(false);
        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.isTitleShow(true).btnNum(1).btnText("去登录").content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER).showAnim(bas_in);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Resets the stored login flag before opening LoginActivity, so every later
                // isLogin check fails until a new login sets it again.
                PreferencesUtils.putBoolean(WaiMai_ShopDetailsActivity.this, "isLogin", false);
                startActivity(new Intent(WaiMai_ShopDetailsActivity.this, LoginActivity.class).putExtra(Param.Login, "1"));
            }
        });

        // Same style as the login dialog, but its button only dismisses it.
        dialog1 = new NormalDialog(this);
        dialog1.setCancelable(false);
        BounceTopEnter bas_in1 = new BounceTopEnter();
        dialog1.isTitleShow(true).btnNum(1).btnText("确定").contentGravity(Gravity.CENTER).showAnim(bas_in1);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog1.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with isInit false when returning to this screen. The header, follow icon and
        // cart figures refresh while the existing fragments are kept.
        initView(false);
    }

    public void initView(boolean isInit) {
        // Sends the shop id with the device position held in Constans, presumably so the server
        // can report the distance shown in tvDistance.
        Map<String, String> params = new HashMap<>();
        params.put("shopid", shopId);
        params.put("lat", Constans.lat);
        params.put("lng", Constans.lng);
        mCompositeSubscription.add(retrofitService.getShopDetail(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the screen keeps whatever it showed before.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ShopDetail shopDetail) {
                        // Code "109" shows the login prompt and skips every update below.
                        if (shopDetail.getResultCode().equals("109")) {
                            dialog.show();
                        } else {
                            ShopDetail.ResultObjBean bean = shopDetail.getResultObj();

                            sendType = bean.getOrdertasktype();
                            // All three delivery types clear the delivery text the same way.
                            if (sendType.equals("1")) {
                                tv_shopping_deliver2.setText("");
                            } else if (sendType.equals("2")) {
                                tv_shopping_deliver2.setText("");
                            } else {
                                tv_shopping_deliver2.setText("");
                            }
                            industrytype = bean.getIndustrytype();
                            userindustry = bean.getShopindustry();
                            //gouwuche
                            getShopingCart2(-1);

                            //shoucang
                            isFollow = bean.getIsfollow();
                            // Only "1" shows the followed icon; any other value, including an
                            // empty one, shows the unfollowed icon.
                            if (isFollow.equals("1")) {
                                ivCollect.setImageResource(R.mipmap.icon_shoucang_yes);
                            } else {
                                ivCollect.setImageResource(R.mipmap.icon_shoucang_no);
                            }

                            String shopname = bean.getShopname();
                            String shopid = bean.getShopid();
                            String starlevel = bean.getStarlevel();
                            String headpic = bean.getShopheadpic();
                            String shopaddress = bean.getShopaddress();
                            String startPrice = bean.getStartingprice();
                            phone = shopDetail.getResultObj().getShopphone();
                            // Float parsing of the server text, so "20" becomes 20.0. That value
                            // later appears in texts such as "￥20.0\n起送".
                            startingprice = Float.parseFloat(startPrice);
                            tvShopName.setText(shopname);
                            // The same placeholder is used for both the avatar and the blurred
                            // background, which load the same head picture.
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
                            Glide.with(WaiMai_ShopDetailsActivity.this)
                                    .load(headpic)
                                    .apply(requestOptions)
                                    .into(ivShopPhoto);
                            Glide.with(WaiMai_ShopDetailsActivity.this)
                                    .load(headpic)
                                    .apply(requestOptions)
                                    .into(ivBgShopPhoto);
                            tvCount.setText(starlevel);
                            tvDistance.setText(bean.getDistance());

                            //优惠活动
                            if (bean.getLimitArr().size() > 0) {
                                rlZhekou.setAdapter(new ZheKouAdapter(R.layout.item_zhekou, bean.getLimitArr()));
                                rlZhekou.setLayoutManager(new FlowLayoutManager());
                            }
                            if (bean.getSeckillArr().size() > 0) {
                                rlMiaoSha.setAdapter(new MiaoShaAdapter(R.layout.item_zhekou, bean.getSeckillArr()));
                                rlMiaoSha.setLayoutManager(new FlowLayoutManager());
                            }
                            if (bean.getHasLimit()) {
                                llZhekou.setVisibility(View.VISIBLE);
                            } else {
                                llZhekou.setVisibility(View.GONE);
                            }
                            if (bean.getHasSeckill()) {
                                llMiaosha.setVisibility(View.VISIBLE);
                            } else {
                                llMiaosha.setVisibility(View.GONE);
                            }
                            //店铺公告
                            if (TextUtils.isEmpty(bean.getNotice())) {
                                llGonggao.setVisibility(View.GONE);
                            } else {
                                llGonggao.setVisibility(View.VISIBLE);
                                tvGonggao.setText(bean.getNotice());
                            }

                            // Fragments, tabs and the history entry are created only on the first
                            // load that reaches here. onRestart passes false so the pager is not
                            // filled a second time once goodsNewFragment exists.
                            if (isInit || goodsNewFragment == null) {
                                // Records the visit under the stored login id, or under an empty
                                // id when none is stored.
                                historyDao.addHistory("history", PreferencesUtils.getString(WaiMai_ShopDetailsActivity.this, "loginId", ""), shopname, shopid, headpic, starlevel, userindustry, shopaddress, startPrice);
                                goodsFragment = ShopGoodsFragment.newInstest(shopId, industrytype, userindustry);
                                goodsNewFragment = ShopGoodsNewFragment.newInstants(shopId, industrytype, userindustry);
                                commentFragment = ShopCommentFragment.newInstest(shopId, shopDetail.getResultObj());
                                sellerFragment = ShopSellerFragment.newInstest(shopId, shopDetail.getResultObj());
                                // The tab titles below follow this list order, so index 0 is
                                // ordering, 1 comments and 2 seller.
                                fragmentList.add(goodsNewFragment);//点单
                                fragmentList.add(commentFragment);//评论
                                fragmentList.add(sellerFragment);//商家
                                String[] titles = new String[]{"点单", "评论", "商家"};
                                MessagePagerAdapter messagePagerAdapter = new MessagePagerAdapter(fragmentManager, titles, fragmentList);
                                viewpager.setAdapter(messagePagerAdapter);
                                tabLayout.setupWithViewPager(viewpager);
                                // Runs after setupWithViewPager, because the tab views it resizes
                                // exist only from that point.
                                reflex(tabLayout);
                            } else {
                                // On a reload the existing ordering fragment refetches its own
                                // goods list instead of being rebuilt.
                                goodsNewFragment.getSingleShopGoodsListData();
                            }
                            // Uses the industry just read from the server, not the intent value.
                            handleDifferentShop(userindustry);
                        }
                    }
                }));
    }

    /**
     * A value of 0 for i opens the cart popup when the cart has lines; any other value only
     * refreshes the totals and the ordering fragment.
     */
    public void getShopingCart2(int i) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        mCompositeSubscription.add(retrofitService.getStoreShopCar(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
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
                            // The raw body is read once and used twice: first to check resultCode,
                            // then for the Gson mapping.
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                GetStoreShopCarData bean = new Gson().fromJson(data, GetStoreShopCarData.class);
                                if (bean != null) {
                                    GetStoreShopCarData.ResultObjBean bean1 = bean.getResultObj();
                                    List<GetStoreShopCarData.ResultObjBean.InfoBean> list = bean1.getInfo();
                                    // An empty cart never opens the popup, even when i is 0.
                                    if (i == 0 && list.size() > 0) {
                                        shoppingCartPop = addGravityPop(addView2(list), Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
                                    }
                                    changePrice(bean1.getCount(), bean1.getTotalPrice());
                                    // The false flag passes along the fresh server lines rather
                                    // than a clear.
                                    goodsNewFragment.UpdataShopGoodsAdaper(list, false);
                                }
                            } else {
                                // Any code other than "000" only shows the server's message.
                                ToastUtils.showShort(jsonObject.getString("message"));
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
     * Writes the count and total into the bottom bar, then re-evaluates the bar's checkout area.
     * The open popup's checkout area is re-evaluated from the price text already in the popup,
     * which addShopingCart2 refreshes separately.
     */
    private void changePrice(int num, String price) {
        this.tv_shop_num2.setText(String.valueOf(num));
        this.tv_shopping_price2.setText(price);
        changeDealButtonStatus(layoutRightCommit, tv_shopping_price2);
        if (shoppingCartPop != null && shoppingCartPop.isShowing()) {
            View view = shoppingCartPop.getContentView();
            TextView tv = view.findViewById(R.id.tv_shopping_price2);
            LinearLayout popRightCommit = view.findViewById(R.id.ll_right_commit);
            changeDealButtonStatus(popRightCommit, tv);
        }
    }

    //设置是否可点击
    private void changeDealButtonStatus(LinearLayout layoutRightCommit, TextView price) {
        TextView tv_msg = layoutRightCommit.findViewById(R.id.tv_msg);
        TextView tv_deal = layoutRightCommit.findViewById(R.id.tv_deal);
        Float shopPrice = Float.parseFloat(price.getText().toString());
        switch (Integer.valueOf(sendType)) {
            case 1: {// 自取
                if (shopPrice.floatValue() == 0) {
                    layoutRightCommit.setEnabled(false);
                    tv_deal.setText("购物车君空空如也");
                    tv_deal.setTextColor(Color.parseColor(gray_color));
                } else {
                    layoutRightCommit.setEnabled(true);
                    tv_deal.setText("去结算");
                    tv_deal.setTextColor(Color.parseColor(white_color));
                }
                break;
            }
            case 2: // 配送
            {
                if (shopPrice.floatValue() == 0) {
                    layoutRightCommit.setEnabled(false);
                    tv_msg.setVisibility(View.GONE);
                    // An empty cart shows the full starting price, for example "￥20.0\n起送".
                    tv_deal.setText(new StringBuffer("￥").append(String.valueOf(startingprice)).append("\n起送"));
                } else {
                    if (shopPrice < startingprice) {
                        layoutRightCommit.setEnabled(false);
                        tv_msg.setVisibility(View.GONE);
                        // Shows the shortfall as a float difference, computed from startingprice
                        // minus the current total.
                        tv_deal.setText(new StringBuffer("差￥").append(String.valueOf(startingprice - shopPrice.floatValue())).append("\n起送"));
                    } else {
                        layoutRightCommit.setEnabled(true);
                        tv_msg.setVisibility(View.GONE);
                        tv_deal.setText("去结算");
                    }
                }
                break;
            }
            case 3:// 自取和配送
            {
                if (shopPrice.floatValue() == 0) {
                    layoutRightCommit.setEnabled(false);
                    tv_msg.setVisibility(View.GONE);
                    tv_deal.setText("购物车君空空如也");
                    tv_deal.setTextColor(Color.parseColor(gray_color));
                } else {
                    if (shopPrice < startingprice) {
                        // Below the minimum the order can still go ahead as self-pickup, so the
                        // button stays enabled and sendType_child becomes "1".
                        layoutRightCommit.setEnabled(true);
                        tv_msg.setVisibility(View.VISIBLE);
                        tv_msg.setText("到店消费/自取");
                        tv_deal.setText("可去结算");
                        sendType_child = "1";
                        tv_deal.setTextColor(Color.parseColor(white_color));
                    } else {
                        layoutRightCommit.setEnabled(true);
                        tv_msg.setVisibility(View.GONE);
                        tv_deal.setText("去结算");
                        // At or above the minimum, "2" sends sentTypeActivity to the combined
                        // delivery and pickup screen.
                        sendType_child = "2";
                        tv_deal.setTextColor(Color.parseColor(white_color));
                    }
                }
            }
            break;
            default: {
            }
        }
    }


    /**
     * Chosen path for delivery type 3. "1" is self-pickup and "2" is combined. Only
     * changeDealButtonStatus sets it, and only sentTypeActivity reads it.
     */
    private String sendType_child = "1";
    /**
     * Hex colours passed to Color.parseColor for the disabled and enabled checkout text.
     */
    private String gray_color = "#c4c4c4";
    private String white_color = "#ffffff";

    @Deprecated
    private void deleteShopingCart(String skuId) {
    }


    @Deprecated
    public void getShopingCart(int i) {
    }

    /**
     * 根据不同商家类型修改 底部按钮内的信息
     */
    private void handleDifferentShop(String industry) {
        // The industry is matched exactly against fixed ids. An id that is not listed leaves the
        // submit button and cart bar as they are.
        switch (industry) {
            case "1009994933367099392":
            case "1014324560159985664":
            case "1009994706610442240":
            case "1038989506650984448":
                btnCommit.setText("提交");
                break;
            case "1012263869441789952":
            case "1039035956340609024":
            case "1014324175223541760":
            case "1014324439506636800":
                // Built from the full starting price, so a price of 20 gives "还差20.0元".
                btnCommit.setText("还差" + startingprice + "元");
                break;
            case "1014324314877087744":
            case "1014324650450767872":
                // These industries have no cart bar at all.
                llGouwuche.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSelectGood(List<ShopGoodsData.ResultObjBean> list, List<ShopGoodsData.ResultObjBean.ListBean> good, int num) {
    }

    public void updateMeiShiData() {
        // Makes the badge visible and sets it to the count of picks in the static list.
        tvGwc.setVisibility(View.VISIBLE);
        tvGwc.setText("" + meishiNeedList.size());
    }

    @Override
    public void setMeiShiData(List<ShopGoodsData.ResultObjBean> list) {
    }

    @Deprecated
    private void addShopingCart(String skuId) {
    }

    @Override
    public void setSelectGood(ScrollShopGoodsNewData.ShopGoodsArrBean good, int operType) {
        // Without a stored login the prompt is shown and nothing is sent. A null goods item is
        // ignored.
        if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
            dialog.show();
        } else if (good != null) {
            addShopingCart2(good, operType);
        }
    }

    @Override
    public void setMeiShiData(ScrollShopGoodsNewData.ShopGoodsArrBean good, String skuAttrs, int operType) {
        // Same login gate as the overload above, but this one carries the chosen spec attributes
        // to the cart request.
        if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
            dialog.show();
        } else if (good != null) {
            addShopingCart2(good, skuAttrs, operType);
        }
    }

    private void addShopingCart2(ScrollShopGoodsNewData.ShopGoodsArrBean good, int operType) {
        // Goods chosen without a spec dialog send an empty skuAttrs.
        addShopingCart2(good, "", operType);
    }

    private void addShopingCart2(ScrollShopGoodsNewData.ShopGoodsArrBean good, String skuAttrs, int operType) {
        /**
         * shopId	商家id
         * goodsId	本次操作商品id
         * goodsType	商品类型
         * localType	本地类型：1.外卖 2.到店
         * operType	操作类型：1.减  2.加
         * skuAttrs	商品的规格属性，在出现规格弹出层时，点击确定按钮时，要传该字段
         * isCommon	是否是通用商品：1.是 2.否
         */
        if (operType == 0)
            operType = 2;
        // An operType of 0 has just been turned into 2, so an unset operation counts as an add.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("goodsId", good.getId());
        params.put("goodsType", String.valueOf(good.getGoodsType()));
        params.put("skuAttrs", skuAttrs);
        // The goods' common-goods boolean is sent as 1 for true and 2 for false.
        params.put("isCommon", String.valueOf(good.isCommonGoods() ? 1 : 2));
        params.put("operType", String.valueOf(operType));
        // The local type is always sent as "2", the in-store value in the parameter list above.
        params.put("localType", "2");
        mCompositeSubscription.add(retrofitService.addShopingCar(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; nothing on screen changes.
                        LogUtils.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                AddShopingCarData bean = new Gson().fromJson(data, AddShopingCarData.class);
                                if (bean != null) {
                                    AddShopingCarData.ResultObjBean bean1 = bean.getResultObj();
                                    // The count and total come straight from the reply, so the bar
                                    // reflects the server's cart and not a local sum.
                                    changePrice(bean1.getCount(), bean1.getTotal());
                                    // Copies the bar's fresh texts into the open popup so both
                                    // show the same count, price and delivery text.
                                    if (shoppingCartPop != null && shoppingCartPop.isShowing()) {
                                        View view = shoppingCartPop.getContentView();
                                        TextView tv_shop_num2 = view.findViewById(R.id.tv_shop_num2);
                                        TextView tv_shopping_price2 = view.findViewById(R.id.tv_shopping_price2);
                                        TextView tv_shopping_deliver2 = view.findViewById(R.id.tv_shopping_deliver2);
                                        tv_shop_num2.setText(WaiMai_ShopDetailsActivity.this.tv_shop_num2.getText());
                                        tv_shopping_price2.setText(WaiMai_ShopDetailsActivity.this.tv_shopping_price2.getText());
                                        tv_shopping_deliver2.setText(WaiMai_ShopDetailsActivity.this.tv_shopping_deliver2.getText());
                                    }
                                    //调用获取购物车方法
                                    getShopingCart2(-1);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                                // On a rejected change the ordering fragment's right-hand list is
                                // redrawn from its adapter data.
                                goodsNewFragment.recyclerViewRight.getAdapter().notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Deprecated
    private void goToSubmitActivity() {
        // Reachable from the submit button and from the cart row for one industry. It needs a
        // login and a positive badge count.
        if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
            dialog.show();
        } else {
            // An empty badge text or a count of zero or less stops here with a toast.
            if (CommonUtil.isEmpty(tvGwc.getText().toString()) || (Integer.parseInt(tvGwc.getText().toString()) <= 0)) {
                showToast("请选择商品");
                return;
            }
            Intent intent = new Intent();
            // The industry picks the submit screen. Unlisted industries return without opening
            // anything.
            switch (userindustry) {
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
                case "1009994706610442240":
                    // This industry's submit screen also receives the static selection list as
                    // JSON.
                    String arrList = new Gson().toJson(meishiNeedList);
                    intent.putExtra("meishiData", arrList);
                    intent.setClass(this, SubmitOrder_MeiShiActivity.class);
                    break;
                case "1014324560159985664":
                case "1038989506650984448":
                    intent.setClass(this, SubmitOrder_ShouJiOrDianNaoActivity.class);
                    break;
                case "1012263869441789952":
                case "1039035956340609024":
                case "1014324175223541760":
                case "1014324439506636800":
                    //判断是否满足起送价格
                    if (shortMoney > 0) {
                        dialog1.content("还差" + shortMoney + "元才能配送，请选择商品").show();
                        return;
                    }
                    intent.setClass(this, SubmitOrder_HaveRiderActivity.class);
                    break;
                default:
                    return;
            }
            // Every submit screen receives the shop id and industry under the lowercase keys this
            // activity also reads.
            intent.putExtra("shopid", shopId);
            intent.putExtra("userindustry", userindustry);
            startActivity(intent);
        }
    }


    /**
     * Time of the last accepted cart-icon tap, used for a 2000 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * One handler for every bound click id. Each branch except back checks the login flag before
     * acting.
     */
    @OnClick({R.id.rl_shoppingCart, R.id.iv_backShop, R.id.iv_collectShop, R.id.iv_rightShop, R.id.btn_commit
            , R.id.ll_right_commit, R.id.ll_left_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shoppingCart:
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    break;
                }
                // Only this industry goes to the submit flow from the cart row. For the others the
                // row does nothing when the badge count is positive and shows an empty-cart toast
                // when it is not.
                if (userindustry.equals("1009994706610442240")) {//判断是否为美食
                    goToSubmitActivity();
                } else {
                    if (!CommonUtil.isEmpty(tvGwc.getText().toString()) && (Integer.parseInt(tvGwc.getText().toString()) > 0)) {
                        // 购物车有商品时不做处理
                    } else {
                        showToast("当前购物车为空");
                    }
                }
                break;
            case R.id.btn_commit:
                goToSubmitActivity();
                break;
            case R.id.iv_collectShop:
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    break;
                }
                // The follow request is sent only when CommonUtil.isFastClick returns true, and it
                // sends the current follow state so the server toggles it.
                if (CommonUtil.isFastClick()) {
                    setIfFollow(isFollow);
                }
                break;
            case R.id.iv_backShop:
                finish();
                break;
            case R.id.iv_rightShop:
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    break;
                }
                showDialogToShare();
                break;
            case R.id.ll_right_commit:
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    break;
                }
                sentTypeActivity();
                break;
            case R.id.ll_left_cart://点击购物车的图标弹出有效期购物车数据
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    break;
                }
                //防止多次点击
                if (System.currentTimeMillis() - lastClickTime > 2000) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // Passing 0 asks getShopingCart2 to open the popup once the cart arrives.
                getShopingCart2(0);
                break;
            default:
                break;
        }
    }


    private void sentTypeActivity() {
        // The count shown in the bottom bar must be above zero, otherwise only a toast appears.
        if (Double.parseDouble(tv_shop_num2.getText().toString()) > 0) {
            if (!CommonUtil.isEmpty(sendType)) {
                // Type 3 relies on the sendType_child value set by the most recent
                // changeDealButtonStatus call.
                switch (Integer.parseInt(sendType)) {
                    case 1://自取单 直接消费
                        goSendActivity(Order_ZiQu_Activity.class);
                        break;
                    case 2: // 配送
                        goSendActivity(Order_PeiSong_Activiy.class);
                        break;
                    case 3: // 自取和配送
                    {
                        if (sendType_child.equals("1")) //自取单
                        {
                            goSendActivity(Order_ZiQu_Activity.class);
                        } else {//配送和自取一起进行
                            goSendActivity(Order_PeiSongZiQu_Activity.class);
                        }
                        break;
                    }
                    default:
                        LogUtils.e("配送类型有误");
                        break;
                }
            } else {
                LogUtils.e("配送类型有误");
            }
        } else {
            ToastUtils.showShort("还未添加购物车");
        }
    }


    private void goSendActivity(Class<?> aClass) {
        // Closes the popup before leaving, so it does not stay attached to this activity's window.
        if (shoppingCartPop != null && shoppingCartPop.isShowing()) {
            shoppingCartPop.dismiss();
        }
        Intent intent = new Intent(this, aClass);
        // The order screens receive the id under "shopId", unlike the "shopid" key used by this
        // activity and the submit screens.
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    private void showDialogToShare() {
        Map<String, String> params = new HashMap<>();
        params.put("shopid", shopId);
        // The share type sent is the shop's industry id.
        params.put("type", userindustry);
        Log.e("TAG", "showDialogToShare: " + userindustry);
        mCompositeSubscription.add(retrofitService.shareShop(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ShareData shareData) {
                        // Each successful reply opens a new share dialog built from the returned
                        // data.
                        new CustomBaseDialog(WaiMai_ShopDetailsActivity.this, shareData).show();
                    }
                }));
    }


    /**
     * The type argument is the current isFollow value. "0" sends type 0 and any other value sends
     * type 1.
     */
    private void setIfFollow(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("userloginid", PreferencesUtils.getString(this, "loginId", "997298255409336320"));
        if (type.equals("0")) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        params.put("shopid", shopId);
        mCompositeSubscription.add(retrofitService.followShop(CommonUtil.getHeardsMap(this), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The response body is not inspected. Any reply that reaches here flips
                        // the icon and isFollow according to the type that was sent.
                        Logger.d(responseBody.toString());
                        if (type.equals("0")) {
                            ivCollect.setImageResource(R.mipmap.icon_shoucang_yes);
                            isFollow = "1";
                        } else {
                            if (type.equals("1")) {
                                ivCollect.setImageResource(R.mipmap.icon_shoucang_no);
                                isFollow = "0";
                            }
                        }
                    }
                }));
    }

    /**
     * Filled once during the first detail load and handed to the pager adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Narrows each tab to the width of its text so the indicator line, which follows the tab
     * view's width, matches the text.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // 40 dp converted to pixels with ViewfinderView.dip2px, used as the margin on
                    // each side of every tab.
                    int dp10 = ViewfinderView.dip2px(tabLayout.getContext(), 40);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Removing the padding makes the tab's width equal to its text width.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before layout the width can still be 0, so the text view is measured
                        // without constraints to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For a text 120 px wide the tab becomes 120 px with 40 dp of margin on
                        // each side.
                        layoutParams.width = width;
                        layoutParams.leftMargin = dp10;
                        layoutParams.rightMargin = dp10;
                        tabView.setLayoutParams(layoutParams);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Deprecated
    public View addView() {
        return null;
    }


    /**
     * Binds each promotion line of the detail reply into the tv_zhekou text of item_zhekou.
     */
    class ZheKouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ZheKouAdapter(int item, List<String> data) {
            super(item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_zhekou, item);
        }
    }

    /**
     * Uses the same item layout and text id as the promotion adapter, but for the flash-sale
     * lines.
     */
    class MiaoShaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MiaoShaAdapter(int item, List<String> data) {
            super(item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_zhekou, item);
        }
    }


    /**
     * Builds the popup body from the given cart lines. It copies the count, price and delivery
     * text from the bottom bar and sets up the checkout, dismiss, clear and per-line add or remove
     * actions.
     */
    public View addView2(List<GetStoreShopCarData.ResultObjBean.InfoBean> list) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_shoppingcart, null);
        TextView tv_shop_num = view.findViewById(R.id.tv_shop_num2);
        TextView tv_shopping_price = view.findViewById(R.id.tv_shopping_price2);
        TextView tv_shopping_deliver2 = view.findViewById(R.id.tv_shopping_deliver2);
        final LinearLayout layout_right_commit = view.findViewById(R.id.ll_right_commit);

        tv_shop_num.setText(tv_shop_num2.getText());
        tv_shopping_price.setText(tv_shopping_price2.getText());
        // The popup's checkout area goes through the same rules as the bar's, using the popup's
        // own price text.
        changeDealButtonStatus(layout_right_commit, tv_shopping_price);
        tv_shopping_deliver2.setText(this.tv_shopping_deliver2.getText());
        layout_right_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sentTypeActivity();
                // shoppingCartPop is assigned by getShopingCart2 after this method returns, so it
                // is set before any of these listeners can run.
                shoppingCartPop.dismiss();
            }
        });
        View viewHint = view.findViewById(R.id.view_hintPop);
        viewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shoppingCartPop.dismiss();
            }
        });
        // The adapter holds the given list, and its size at each moment decides the list height.
        final ShoppingCartAdapter2 shoppingCartAdapter2 = new ShoppingCartAdapter2(this, R.layout.item_shoppinglist_adapter, list);

        RecyclerView rlvshopping = view.findViewById(R.id.rlv_shopping);
        changeCartRecycleViewHeight(list.size(), rlvshopping);
        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed right away; the bar and the goods list are reset when the
                // clear reply arrives.
                clearUserShopCar();
                shoppingCartPop.dismiss();
            }
        });
        rlvshopping.setLayoutManager(new LinearLayoutManager(this));
        rlvshopping.setAdapter(shoppingCartAdapter2);
        shoppingCartAdapter2.setAddSubShopsListener(new ShoppingCartAdapter2.AddSubShopsListener() {
            @Override
            public void controlItem(GetStoreShopCarData.ResultObjBean.InfoBean data, int operType) {
                // A cart line is turned into a minimal goods item with only id, type and common
                // flag, which is all addShopingCart2 reads besides the spec attributes passed next
                // to it.
                ScrollShopGoodsNewData.ShopGoodsArrBean goodsArrBean = new ScrollShopGoodsNewData.ShopGoodsArrBean();
                goodsArrBean.setId(data.getGoodsId());
                goodsArrBean.setGoodsType(data.getGoodsType());
                goodsArrBean.setIsCommonGoods(data.getIsCommon() == 1);
                addShopingCart2(goodsArrBean, data.getSkuAttrs(), operType);
                // Resizes using the adapter's current size, before the server reply and cart
                // re-read have changed the lines.
                changeCartRecycleViewHeight(shoppingCartAdapter2.getData().size(), rlvshopping);
            }
        });
        return view;
    }


    public void changeCartRecycleViewHeight(int num, RecyclerView recyclerView) {
        // More than three lines fix the list at 605 px, so four lines give 605. Three or fewer use
        // height 0 with weight 1, filling the popup's remaining space.
        if (num > 3) {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 605));
        } else {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private void clearUserShopCar() {
        Map<String, String> params = new HashMap<>();
        // The clear request sends type "2" for this shop.
        params.put("type", "2");
        params.put("shopId", shopId);
        mCompositeSubscription.add(retrofitService.clearUserShopCar(CommonUtil.getHeardsMap(this), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("清空购物车请求完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("resultCode").equals("000")) {
                                // Resets the bar to a count of 0 and a price of "0". changePrice
                                // then re-evaluates the checkout area as an empty cart.
                                changePrice(0, 0 + "");
                                // Null data with the true flag tells the ordering fragment the
                                // cart was cleared.
                                goodsNewFragment.UpdataShopGoodsAdaper(null, true);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

}
