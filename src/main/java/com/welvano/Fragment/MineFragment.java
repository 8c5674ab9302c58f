/*
 * Builds the account screen: a header with avatar, nickname and signature, and four icon grids
 * whose taps open other screens, most of them gated on the stored isLogin flag. Profile data comes
 * from postData, which posts to the general-info endpoint and, on code "000", copies the result
 * into shared fields such as rideStatus, jishiStatus, isjishiagent, sysUserId and hasShop. It then
 * calls setData to rebuild the menu lists and setMenu to attach new adapters, and the click
 * handlers later read those same fields. Reloads come from onResume, from the fragment being shown
 * again, from pull-to-refresh and from a login EventBus event. Server result codes "109" and "-1"
 * raise blocking dialogs that clear the login flag and open the login screen.
 */
package com.welvano.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.AboutUsActivity;
import com.welvano.Mine.AddressMangerActivity;
import com.welvano.Mine.AppealActivity;
import com.welvano.Mine.BankManagerActivity;
import com.welvano.Mine.CostDetailActivity;
import com.welvano.Mine.FCOpenActivity;
import com.welvano.Mine.FenShopActivity;
import com.welvano.Mine.FollowShopActivity;
import com.welvano.Mine.HistoricalRecordsActivity;
import com.welvano.Mine.IdentifyJishiOneActivity;
import com.welvano.Mine.IdentifyMajorActivity;
import com.welvano.Mine.IdentifySkillActivity;
import com.welvano.Mine.JishiCommentActivity;
import com.welvano.Mine.KeFuInfoActivity;
import com.welvano.Mine.MessActivity;
import com.welvano.Mine.MyBanlanceActivity;
import com.welvano.Mine.MyCouponListActivity;
import com.welvano.Mine.MyFansActivity;
import com.welvano.Mine.MyRecommendActivity;
import com.welvano.Mine.QingDianActivity;
import com.welvano.Mine.RecommendFriActivity;
import com.welvano.Mine.ShareJishiListNewActivity;
import com.welvano.Mine.SheZhiActivity;
import com.welvano.Mine.ShopCertificationActivity;
import com.welvano.Mine.ShopCommentActivity;
import com.welvano.Model.MenuM;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.ShangPu.manger.DailiManageActivity;
import com.welvano.ShangPu.manger.JishiManageActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.View.ErWeiMaDialog;
import com.welvano.View.NoScrollRecyclerView;
import com.welvano.api.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseFragment hooks setData, refreshData, postData and initView. The four
 * RecyclerViews are rebuilt together by setMenu whenever profile data arrives.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.rv_menu)
    NoScrollRecyclerView rvMenu;
    /**
     * Backing list for the three-column shop grid. setData fills it with four entries, and the
     * shop click handler switches on their positions.
     */
    List<MenuM> mListShop = new ArrayList<>();
    /**
     * Four entries for rvMineMange. They are dispatched by position, so their order must match the
     * switch in setMenu.
     */
    List<MenuM> mListMine = new ArrayList<>();
    /**
     * Four entries for rvSkillMange. They are cleared and refilled in place by each setData call.
     */
    List<MenuM> mListSkill = new ArrayList<>();
    @BindView(R.id.rv_shop_mange)
    NoScrollRecyclerView rvShopMange;
    @BindView(R.id.rv_mine_mange)
    NoScrollRecyclerView rvMineMange;
    @BindView(R.id.rv_skill_mange)
    NoScrollRecyclerView rvSkillMange;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;

    /**
     * Written by the background thread in returnBitMap and read by the UI runnable it posts. It
     * holds only the most recent download.
     */
    private Bitmap bitmap;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Both stay empty until a successful postData. The QR button treats an empty userId as not
     * logged in and an empty userImg as a reason to skip the logo download.
     */
    private String userId = "", userImg = "";
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    /**
     * Filled from the profile response. While false, which is also its value before any load, the
     * shop-comment and fans entries only show a toast.
     */
    private boolean hasShop = false;
    /**
     * Kept as a field so that a second "109" response can see a dialog is already showing and skip
     * creating another.
     */
    private NormalDialog noLoginDialog;
    /**
     * Stays null until the first setData call. The main-grid click handler checks for null before
     * indexing it.
     */
    List<MenuM> mListMenu = null;
    /**
     * Defaults to 0 before data loads. The technician branches treat 0 as never applied, so a tap
     * at that point opens IdentifyJishiOneActivity.
     */
    private int rideStatus;//当前审核状态
    /**
     * Compared as the strings "0" to "3". It is empty before data loads, so no status-specific
     * branch matches until then.
     */
    private String jishiStatus = "";//技能审核状态
    private View view;
    private String usertype = "", sysUserId = "";
    @BindView(R.id.tv_parents)
    TextView tvParents;
    @BindView(R.id.tv_parents_f)
    TextView tvParentsF;
    private String refuseContent;
    private String pphone;
    /**
     * Defaults to "0", so the SOS button only shows a toast until a response sets it to "1".
     */
    private String isservice = "0";
    /**
     * Null until the profile loads. setData and the 商家后台 entry treat any value other than "1" as
     * not granted.
     */
    private String isjishiagent;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;

    @BindView(R.id.tv_bank_manager)
    LinearLayout tvBankManager;

    @BindView((R.id.tv_xiaofei_detail))
    LinearLayout tvXiaofeiDetail;
    /**
     * Full profile result, handed to FenShopActivity as an extra. It is null until a load
     * succeeds.
     */
    private UserMagM.ResultObjBean mUserData = null;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recent profile request and is replaced on every postData call.
     */
    private Request<String> mRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_mine_fragment, null);
        // Binding must happen before initView, because initView calls refreshData, which writes to
        // the bound header views. baseContent must also be set first, since every preference read
        // and Intent below uses it.
        unbinder = ButterKnife.bind(this, view);
        baseContent = getActivity();

        initView();
        // Only pull-down refresh is used; these screens do not load more items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postData();
                // The spinner ends after a fixed 400 ms delay. It does not wait for the request
                // started on the line above.
                refreshLayout.finishRefresh(400);
            }
        });

        return view;
    }

    @Override
    public void setData() {
        super.setData();
        mListMenu = new ArrayList<>();
        // title and icon are parallel arrays and must keep the same length and order. setMenu
        // dispatches the main grid by these exact label strings, so renaming a title also requires
        // renaming its case there.
        String[] title = {"我的钱包", "分享奖励", "关于我们", "投诉建议", "个人设置", "代理后台", "商家后台", "技师后台", "分销后台"};
        int[] icon = {R.mipmap.ye, R.mipmap.fx, R.mipmap.us, R.mipmap.fk, R.mipmap.sz, R.mipmap.qhsfym, R.mipmap.daili, R.mipmap.jishi,R.mipmap.qhsfym};
        for (int i = 0; i < title.length; i++) {
            // Index 7 is the technician entry. When jishiStatus is "1" it keeps its icon but shows
            // a pending-review label, which matches no case in setMenu's name switch.
            if (i == 7 && jishiStatus.equals("1")) {
                mListMenu.add(new MenuM(icon[i],"技师资料审核中"));
            } else {
                mListMenu.add(new MenuM(icon[i], title[i]));
            }
        }


        // Removal runs after the list is built, so index 6 is still the seventh title. For
        // example, with nine entries, remove(6) drops "商家后台" and leaves eight, which moves the
        // technician entry to index 6. This happens only for the one device type compared here,
        // and only when isjishiagent is not "1"; null counts as not "1".
        if ("huawei".equals(CommonUtil.getDeviceType()) && !"1".equals(isjishiagent)) {
            mListMenu.remove(6);
        }
        String[] title1 = {"店铺管理", "红包引流", "店铺评价", "我的粉丝"};
        int[] icon1 = {R.mipmap.icon_mine_dianpuguanli, R.mipmap.icon_mine_hongbaoyinliu, R.mipmap.icon_mine_dianpupingjia, R.mipmap.icon_mine_wodefensi};
        // Clearing first keeps repeated setData calls from appending duplicate entries.
        mListShop.clear();
        for (int i = 0; i < title1.length; i++) {
            mListShop.add(new MenuM(icon1[i], title1[i]));
        }
        String[] title2 = {"关注店铺", "浏览记录", "收货地址", "技能认证"};
        int[] icon2 = {R.mipmap.icon_mine_guanzhudianpu, R.mipmap.icon_mine_liulanjilu, R.mipmap.icon_mine_shouhuodizhi, R.mipmap.icon_mine_jinengrenzheng};
        mListMine.clear();
        for (int i = 0; i < title2.length; i++) {
            mListMine.add(new MenuM(icon2[i], title2[i]));
        }
        String[] title3 = {"我要投诉", "联系客服", "商家入驻", "推荐好友"};
        int[] icon3 = {R.mipmap.icon_mine_tousu, R.mipmap.icon_mine_lianxikefu, R.mipmap.icon_mine_shangjiaruzhu, R.mipmap.icon_mine_tuijianhaoyou};
        mListSkill.clear();
        for (int i = 0; i < title3.length; i++) {
            mListSkill.add(new MenuM(icon3[i], title3[i]));
        }

    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (!PreferencesUtils.getBoolean(baseContent, "isLogin")) {
            ivHeadImg.setImageResource(R.mipmap.mine_touxiang);
            tvQianming.setVisibility(View.GONE);
            tvNickname.setEnabled(true);
            tvNickname.setText("请点击登录");
            // This replaces the listener that ButterKnife attached for tv_nickname through
            // @OnClick. While logged out, a tap on the nickname goes straight to login instead of
            // to the message screen.
            tvNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written as false again before opening login, in the same way
                    // gotoLoainActivity does.
                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                    Intent intent = new Intent(baseContent, LoginActivity.class);
                    intent.putExtra(Param.Login, "1");
                    startActivity(intent);
                }
            });
        } else {
            if (getUserVisibleHint()) {
                postData();
            }
        }
    }

    @Override
    public void postData() {
        // Does nothing when logged out. The stored loginId and ticket go in headers, and the app
        // version and device type are sent both as headers and as body fields.
        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) { //如果登录了

            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);

            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .addHeader("appVersion", PackageUtils.getVersionName(requireActivity()))
                    .addHeader("deviceName", CommonUtil.getDeviceType());

            mRequest.add("deviceName", CommonUtil.getDeviceType())
                    .add("appVersion", PackageUtils.getVersionName(baseContent));
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object response, String code) {
                    // Only "000" is treated as success. On any other code the fields keep their
                    // previous values and the menus are not rebuilt.
                    if (code.equals("000")) {
                        UserMagM userMagM = (UserMagM) response;
                        UserMagM.ResultObjBean userData = userMagM.getResultObj();
                        Log.i("minefragemtns", "doWork: " + userData);
                        mUserData = userData;
                        tvNickname.setText(userData.getNickname());
                        // A disabled view ignores taps, so once logged in the nickname no longer
                        // reacts, including the login listener that may remain from a logged-out
                        // state.
                        tvNickname.setEnabled(false);
                        userId = userData.getUserid();
                        RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.mine_touxiang);
                        // A fixed query suffix is appended to the head image URL, and the
                        // placeholder avatar is shown while the image loads.
                        Glide.with(baseContent)
                                .load(userData.getHeadimg() + "?imageView2/0/w/200/h/200").apply(myOptions)
                                .into(ivHeadImg);
                        userImg = userData.getHeadimg();
                        // Also stored in the static Constans.headimg, so the value is visible
                        // outside this fragment.
                        Constans.headimg = userImg;
                        hasShop = userData.isHasShop();
                        rideStatus = userData.getRidestatus();
                        jishiStatus = userData.getSkillstatus();
                        sysUserId = userData.getSysUserId();
                        refuseContent = userData.getStatecontent();
                        isservice = userData.getIsservice();
                        pphone = userData.getPphone();
                        isjishiagent = userData.getIsjishiagent();
                        // Both branches hide the referrer views. The number is only written into
                        // tvParents when it is non-empty.
                        if (pphone != null && !pphone.isEmpty()) {  //有推荐人的情况下
                            tvParents.setText(pphone);
                            tvParentsF.setVisibility(View.GONE);
                            tvParents.setVisibility(View.GONE);
                        } else {
                            tvParentsF.setVisibility(View.GONE);
                            tvParents.setVisibility(View.GONE);
                        }
                        // setData must run before setMenu. setData rebuilds the lists from the
                        // fields just assigned, and setMenu then creates new adapters over those
                        // lists and replaces the old ones.
                        setData();
                        setMenu();
                        //判空
                        String qianming = userData.getSignature();
                        // An empty or missing signature is replaced with placeholder text, so
                        // tvQianming never shows blank.
                        if (CommonUtil.isEmpty(qianming)) {
                            qianming = "未设置个性签名";
                        }
                        tvQianming.setText(qianming);
                    }
                }

                @Override
                public void onFinally(JSONObject js, String code, String info) {
                    super.onFinally(js, code, info);
                    try {
                        if (js.getString("resultCode").equals("109")) {
                            // The "109" dialog is skipped while one is already showing, so
                            // repeated responses display it only once. The "-1" dialog further
                            // down has no such check.
                            if (noLoginDialog != null && noLoginDialog.isShowing()) {
                                return;
                            }
                            final BounceTopEnter bas_in = new BounceTopEnter();
                            noLoginDialog = new NormalDialog(getActivity());
                            // Neither the back key nor an outside touch closes it. The only way
                            // out is the button, which clears isLogin and opens LoginActivity.
                            noLoginDialog.setCancelable(false);
                            noLoginDialog.isTitleShow(true)
                                    .btnNum(1)
                                    .btnText("确定")
                                    .content("您的账号在其他地方登录\n是否重新登录")
                                    .contentGravity(Gravity.CENTER)//设置内容位置
                                    .showAnim(bas_in)
                                    .setCanceledOnTouchOutside(false);
                            noLoginDialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            noLoginDialog.dismiss();
                                            PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            intent.putExtra(Param.Login, "1");
                                            startActivity(intent);
                                        }
                                    });
                            noLoginDialog.show();
                        } else if (js.getString("resultCode").equals("-1")) {
                            // A new dialog is created for each "-1" response. It is closed the
                            // same way as the one above, through its single button.
                            final NormalDialog dialog = new NormalDialog(getActivity());
                            final BounceTopEnter bas_in = new BounceTopEnter();
                            dialog.setCancelable(false);
                            dialog.isTitleShow(true)
                                    .btnNum(1)
                                    .btnText("确定")
                                    .content("您的账号存在异常")
                                    .contentGravity(Gravity.CENTER)//设置内容位置
                                    .showAnim(bas_in)
                                    .setCanceledOnTouchOutside(false);
                            dialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                            PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            intent.putExtra(Param.Login, "1");
                                            startActivity(intent);
                                        }
                                    });
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshData();
    }

    /**
     * Creates a new layout manager, adapter and click listener for each of the four grids on every
     * call. The main grid dispatches by label text, and the other three dispatch by position, so
     * their positions must follow the list order set in setData.
     */
    public void setMenu() {
        // Four columns. For example, nine entries fill three rows (4 + 4 + 1), and eight entries
        // after the removal in setData fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(baseContent, 4, GridLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(layoutManager);
        MenuAdapter adapter = new MenuAdapter(R.layout.item_menu, mListMenu);
        rvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns early if the list is missing or the position falls outside it. The next
                // check also ignores a null item or an empty label.
                if (mListMenu == null ||
                        position >= mListMenu.size() || position < 0) {
                    return;
                }
                MenuM menuM = mListMenu.get(position);
                if (menuM == null || TextUtils.isEmpty(menuM.getName())) {
                    return;
                }
                String name = menuM.getName();
                // Any label without a case here does nothing on tap, such as the pending-review
                // label that setData can place at index 7.
                switch (name) {
                    case "我的钱包":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(MyBanlanceActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "分享奖励":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            Intent intent = new Intent(baseContent, MyRecommendActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "关于我们":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            Intent intent = new Intent(baseContent, AboutUsActivity.class);
                            startActivity(intent);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "投诉建议":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(AppealActivity.class);

                        } else {
                            // The logged-out branch repeats the same steps as gotoLoainActivity
                            // inline.
                            PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                            Intent intent = new Intent(baseContent, LoginActivity.class);
                            intent.putExtra(Param.Login, "1");
                            startActivity(intent);
                        }
                        break;
                    case "个人设置":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            Intent intent = new Intent(baseContent, SheZhiActivity.class);
                            startActivity(intent);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "代理后台":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // Access requires sysUserId to be non-null, not "0" and not empty. The
                            // null check comes first so the later string calls are never made on
                            // null.
                            if (sysUserId != null && !sysUserId.equals("0") && !sysUserId.isEmpty()) {
                                goToActivity(DailiManageActivity.class);
                            } else {
                                showToast("您尚未开通代理权限");
                            }
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "商家后台":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // Only an isjishiagent value of exactly "1" opens the merchant list.
                            // Null or any other value shows the no-permission toast.
                            if (isjishiagent != null && isjishiagent.equals("1")) {
                                goToActivity(ShareJishiListNewActivity.class);
                            } else {
                                showToast("您尚未开通商家权限");
                            }
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "分销后台":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // isLogin can be true while mUserData is still null, because no
                            // profile response has arrived yet.
                            if (mUserData == null){
                                showToast("未登录");
                                return;

                            }
                            // A null or empty assStartTime opens FCOpenActivity. Any other value
                            // opens FenShopActivity with the whole profile attached as "userData".
                            if (TextUtils.isEmpty(mUserData.getAssStartTime())){
                                Intent intent = new Intent(baseContent, FCOpenActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(baseContent, FenShopActivity.class);
                                intent.putExtra("userData",mUserData);
                                startActivity(intent);
                            }

                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case "技师后台":
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // On the device type compared here, only users with rideStatus 2 and
                            // jishiStatus "2" pass; everyone else gets huaweiHandle. For example,
                            // rideStatus 2 with "1" fails the gate there. On any other device type
                            // every logged-in user enters the branches below.
                            if ((rideStatus == 2 && jishiStatus.equals("2")) || !"huawei".equals(CommonUtil.getDeviceType())) {
                                // The branches below are checked in order: never applied, then
                                // rejected, then skill under review, then the remaining
                                // combinations.
                                if (rideStatus == 0) {
                                    showToast("您尚未申请技师,请先申请技师~~");
                                    goToActivity(IdentifyJishiOneActivity.class);
                                } else if (rideStatus == 3 || jishiStatus.equals("3")) {
                                    //技师认证或技能认证被驳回
                                    final NormalDialog dialog = new NormalDialog(baseContent);
                                    final BounceTopEnter bas_in = new BounceTopEnter();
                                    dialog.setCancelable(false);
                                    // A null rejection reason is replaced with an empty string
                                    // before it becomes the dialog content.
                                    if (refuseContent == null) {
                                        refuseContent = "";
                                    }
                                    dialog.isTitleShow(true)
                                            .btnNum(1)
                                            .btnText("重新认证")
                                            .content(refuseContent)
                                            .contentGravity(Gravity.CENTER)//设置内容位置
                                            .showAnim(bas_in)
                                            .setCanceledOnTouchOutside(false);
                                    dialog.setOnBtnClickL(
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog.dismiss();
                                                    // Both checks run independently. When rideStatus is
                                                    // 3 and jishiStatus is "3", both activities start,
                                                    // with IdentifySkillActivity on top.
                                                    if (rideStatus == 3) {
                                                        Intent intent = new Intent(baseContent, IdentifyJishiOneActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    if (jishiStatus.equals("3")) {
                                                        //技能认证被驳回
                                                        Intent intent = new Intent(baseContent, IdentifySkillActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                    dialog.show();
                                } else if (jishiStatus.equals("1")) {//技能认证审核中
                                    // Two-button dialog: the first button only dismisses, and the
                                    // second opens KeFuInfoActivity after dismissing.
                                    final NormalDialog dialog = new NormalDialog(baseContent);
                                    dialog.setCancelable(false);
                                    final BounceTopEnter bas_in = new BounceTopEnter();
                                    dialog.isTitleShow(true)
                                            .btnNum(2)
                                            .btnText("确定", "联系客服")
                                            .content("技师审核中，请耐心等待...")
                                            .contentGravity(Gravity.CENTER)//设置内容位置
                                            .showAnim(bas_in)
                                            .setCanceledOnTouchOutside(false);
                                    dialog.setOnBtnClickL(
                                            dialog::dismiss,
                                            () -> {
                                                dialog.dismiss();
                                                Intent intent = new Intent(baseContent, KeFuInfoActivity.class);
                                                startActivity(intent);
                                            }
                                    );
                                    dialog.show();
                                } else {
                                    // Covers the combinations not caught above. For example,
                                    // rideStatus 1 with jishiStatus "0" matches neither inner
                                    // test, so the user gets the toast and is sent to
                                    // IdentifyJishiOneActivity.
                                    if (rideStatus == 2 && jishiStatus.equals("0")) {
                                        //技能认证
                                        Intent intent = new Intent(baseContent, IdentifySkillActivity.class);
                                        startActivity(intent);
                                    } else if (rideStatus == 2 && jishiStatus.equals("2")) {
                                        goToActivity(JishiManageActivity.class);
                                    } else {
                                        showToast("您尚未申请技师");
                                        goToActivity(IdentifyJishiOneActivity.class);
                                    }
                                }
                            } else {
                                huaweiHandle();
                            }
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                }
            }
        });
        // Three columns, so the four shop entries fill two rows: three, then one.
        GridLayoutManager layoutManager1 = new GridLayoutManager(baseContent, 3, GridLayoutManager.VERTICAL, false);
        rvShopMange.setLayoutManager(layoutManager1);
        MenuAdapter adapter1 = new MenuAdapter(R.layout.item_menu, mListShop);
        rvShopMange.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // rideStatus 2 opens management, 1 shows pending, and 3 shows a
                            // rejection toast then opens IdentifyMajorActivity. Any other value,
                            // including the default 0, only shows a toast.
                            if (rideStatus == 2) {
                                goToActivity(JishiManageActivity.class);
                            } else if (rideStatus == 1) {
                                showToast("技师审核中，请耐心等待");
                            } else if (rideStatus == 3) {
                                showToast("您的审核已被驳回，请重新申请");
                                goToActivity(IdentifyMajorActivity.class);
                            } else {
                                showToast("您尚未申请技师");
                            }
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 1:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(QingDianActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 2:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            // hasShop is false until a profile load sets it. Before then this
                            // entry and the fans entry only show a toast.
                            if (hasShop) {
                                goToActivity(ShopCommentActivity.class);
                            } else {
                                showToast("您当前没有店铺，请认证店铺");
                            }

                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 3:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            if (hasShop) {
                                goToActivity(MyFansActivity.class);
                            } else {
                                showToast("您当前没有店铺，请认证店铺");
                            }
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                }
            }
        });
        // Four columns for the four personal entries, giving one row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(baseContent, 4, GridLayoutManager.VERTICAL, false);
        rvMineMange.setLayoutManager(layoutManager2);
        MenuAdapter adapter2 = new MenuAdapter(R.layout.item_menu, mListMine);
        rvMineMange.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(FollowShopActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 1:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(HistoricalRecordsActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 2:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            Intent intent = new Intent(getActivity(), AddressMangerActivity.class);
                            // Sends false under this key so the address screen knows it was opened
                            // from here.
                            intent.putExtra("comefromTiJiaoDingDan", false);
                            startActivity(intent);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 3:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(IdentifyMajorActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                }
            }
        });
        // Four columns for the four support entries, giving one row.
        GridLayoutManager layoutManager3 = new GridLayoutManager(baseContent, 4, GridLayoutManager.VERTICAL, false);
        rvSkillMange.setLayoutManager(layoutManager3);
        MenuAdapter adapter3 = new MenuAdapter(R.layout.item_menu, mListSkill);
        rvSkillMange.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Positions follow the title3 order in setData.
                switch (position) {
                    case 0:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(AppealActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 1:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(KeFuInfoActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 2://商家入驻
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(ShopCertificationActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                    case 3:
                        if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                            goToActivity(RecommendFriActivity.class);
                        } else {
                            gotoLoainActivity();
                        }
                        break;
                }
            }
        });


    }

    /**
     * Shared login redirect: clears the stored flag, then opens LoginActivity with Param.Login set
     * to "1".
     */
    private void gotoLoainActivity() {
        PreferencesUtils.putBoolean(baseContent, "isLogin", false);
        Intent intent = new Intent(baseContent, LoginActivity.class);
        intent.putExtra(Param.Login, "1");
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            postData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be used.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals(EventType.Login_Update_UI)) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. It runs in onDestroy rather than onDestroyView,
        // so the subscription lasts through view recreation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds each MenuM to the item_menu layout, showing its icon and label. All four grids use it.
     */
    class MenuAdapter extends BaseQuickAdapter<MenuM, BaseViewHolder> {
        public MenuAdapter(int layoutResId, List<MenuM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MenuM menuM) {
            // The icon is set as the ImageView's background resource, not its image source.
            baseViewHolder.setBackgroundRes(R.id.iv_image, menuM.getImage());
            baseViewHolder.setText(R.id.tv_name, menuM.getName());
            // Only an item with this exact label gets red text. Any other label keeps the layout's
            // default color.
            if (menuM.getName().equals("一键报警")) {
                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#FF0000"));
            }
        }
    }

    @OnClick({R.id.img_goMessage, R.id.iv_shezhi, R.id.ll_myBanlance, R.id.wodepingjia,
            R.id.wodeguanzhu, R.id.wodedizhi, R.id.iv_erweima, R.id.iv_head_img, R.id.tv_nickname,
            R.id.ll_youhuiquan, R.id.tv_bank_manager, R.id.qiehuan, R.id.tv_xiaofei_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiehuan:
                // The SOS request is sent only when the profile reported isservice as "1". Before
                // any load the default "0" leads to the toast.
                if (isservice.equals("1")) {
                    sos();
                } else {
                    showToast("未在服务中，不可操作~~");
                }
                break;
            case R.id.iv_erweima:
                // An empty userId means no profile has loaded yet.
                if (TextUtils.isEmpty(userId)) {
                    showToast("请先登录");
                    return;
                }
                if (TextUtils.isEmpty(userImg)) {
                    ErWeiMaDialog dialog = new ErWeiMaDialog(getActivity());
                    // Without a head image, a plain 800 by 800 QR code of the prefix plus userId
                    // is built right here on the main thread.
                    dialog.setData(QRCodeUtil.createQRCodeBitmap("liaoShang_A_" + userId, 800, 800));
                    dialog.show();
                } else {
                    // With a head image, the image is downloaded on a background thread and used
                    // as the QR code's logo.
                    returnBitMap(userImg);
                }
                break;
            case R.id.img_goMessage:
            // These three ids fall through to the same message-screen handling.
            case R.id.tv_nickname:
            case R.id.iv_head_img:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(MessActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.iv_shezhi:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    startActivity(new Intent(baseContent, SheZhiActivity.class));
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.ll_myBanlance:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(MyBanlanceActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.ll_youhuiquan:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(MyCouponListActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.wodepingjia:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(JishiCommentActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.wodeguanzhu:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(FollowShopActivity.class);

                } else {
                    gotoLoainActivity();
                }

                break;
            case R.id.wodedizhi:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(AddressMangerActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            case R.id.tv_bank_manager:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(BankManagerActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;

            case R.id.tv_xiaofei_detail:
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    goToActivity(CostDetailActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;


        }
    }

    /**
     * Downloads the image at url on a new thread, decodes it into the bitmap field, then posts a
     * QR-with-logo dialog to the UI thread. Every failure path returns without showing anything.
     */
    public void returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    // A malformed URL is logged, and the thread ends without a dialog.
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the bytes cannot be decoded as an image, and
                    // that null is passed on as the logo.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // getActivity is null once the fragment has detached during the download. In
                    // that case no dialog is built.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The dialog has to be created and shown on the UI thread, not on this worker
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ErWeiMaDialog dialog = new ErWeiMaDialog(activity);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setData(QRCodeUtil.createQRCodeWithLogo("liaoShang_A_" + userId, 800, bitmap));
                            dialog.show();
                        }
                    });
                } catch (IOException e) {
                    // Connection or read failures are only logged; the user sees no dialog or
                    // toast.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * One-button dialog with no title. It cannot be cancelled by back or an outside touch, and its
     * button only dismisses it.
     */
    private void huaweiHandle() {
        final NormalDialog dialog = new NormalDialog(baseContent);
        final BounceTopEnter bas_in = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(false)
                .btnNum(1)
                .btnText("知道了")
                .content("您不是技师，详情请咨询24小时客服\n4000000000")
                .contentGravity(Gravity.CENTER)//设置内容位置
                .showAnim(bas_in)
                .setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen opened here reloads the profile when
        // logged in.
        refreshData();
    }


    private void sos() {
        // Sends the stored loginId as riderloginid, an empty orderId, and the coordinates held in
        // the static Constans.lng and Constans.lat.
        Map<String, Object> param = new HashMap<>();
        param.put("riderloginid", PreferencesUtils.getString(baseContent, "loginId", ""));
        param.put("orderId", "");
        param.put("longitude", Constans.lng);
        param.put("latitude", Constans.lat);
        // The URL is built from BaseUrl.BASEURL, not from the Api.baseUrl used by postData.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/SosHelp", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal).add(param);
        CallServer.getRequestInstance().add(baseContent, request,
                new CustomHttpListener(baseContent, false, String.class) {
                    @Override
                    public void doWork(Object response, String code) {
                        if ("000".equals(code)) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject js, String code, String info) {
                        super.onFinally(js, code, info);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);
                    }
                }, true);
    }
}
