/*
 * Runs the technician management home screen: it checks the account's application state, shows
 * order statistics and profile data, and offers an 11-item grid menu, the SOS button, QR scanning
 * and location refresh. On create, getUserinfoData decides whether the user may stay here;
 * orderCount and postData fill the header and several fields that click handlers read later
 * (iscommit, isservice, nocontent, mUserData). setData must build mListMenu before setMenu wraps
 * it in an adapter, and onRestart and the notice events rebuild both. A new head image goes
 * through selectPic, then onActivityResult, then postData2 (upload), then postData3 (profile
 * update). All network calls go through the one CallServer queue, and most of them replace the
 * shared mRequest field.
 */
package com.welvano.ShangPu.manger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.BaoxianActivity;
import com.welvano.Mine.FCOpenActivity;
import com.welvano.Mine.FenShopActivity;
import com.welvano.Mine.IdentifyJishiOneActivity;
import com.welvano.Mine.IdentifySkillActivity;
import com.welvano.Mine.JSCouponSetListActivity;
import com.welvano.Mine.JishiBanlanceActivity;
import com.welvano.Mine.JishiOrderActivity;
import com.welvano.Mine.JishiPingjiaListActivity;
import com.welvano.Mine.KeFuInfoActivity;
import com.welvano.Mine.MessActivity;
import com.welvano.Mine.NoticeActivity;
import com.welvano.Mine.StudyVideoListActivity;
import com.welvano.Mine.TimeDefaultManageActivity;
import com.welvano.Mine.WebviewActivity;
import com.welvano.Model.MenuM;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.OrderCount_JishiManagerM;
import com.welvano.Model.OrderCount_ShopManagerM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UpLoadUserMessM;
import com.welvano.Model.UpdateJishiEvent;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.ShoperOrderManageActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.GaoDeMapUtils;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PermissionsUtils;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.NoScrollRecyclerView;
import com.welvano.api.BaseUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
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
 * Technician home screen. Server responses update fields and views here, and the click handlers
 * read those fields later.
 */
public class JishiManageActivity extends BaseActivity {

    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_baojing)
    TextView tvBaojing;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezi;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.rv_menu)
    NoScrollRecyclerView rvMenu;
    @BindView(R.id.tv_fensishu)
    TextView tvFensishu;
    @BindView(R.id.tv_jiedanliang)
    TextView tvJiedanliang;
    @BindView(R.id.tv_paihang)
    TextView tvPaihang;
    @BindView(R.id.tv_jiazhonglv)
    TextView tvJiazhonglv;
    @BindView(R.id.tv_haopinglv)
    TextView tvHaopinglv;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    /**
     * Replaced by orderCount, postData, getUserinfoData, postData2 and postData3 each time one
     * runs; sos builds its own local request instead.
     */
    private Request<String> mRequest;
    private GoodSortAdapter adapter;
    private MenuAdapter adapterMenu;

    /**
     * Image file picked in onActivityResult and uploaded by postData2 as the "image" part.
     */
    File strHeadimg;
    /**
     * Serves as the request code for the permission request, for the scanner launch and for the
     * scan result check in onActivityResult.
     */
    private final int REQUEST_CODE = 10;
    /**
     * Filled together with jishiStatus by getUserinfoData and read again when the rejection
     * dialog's button is tapped.
     */
    private int rideStatus;
    private String jishiStatus = "";
    private UserMagM.ResultObjBean mUserData = null;
    /**
     * Stays -1 until the scan button sets it to 0; onRequestPermissionsResult opens the scanner
     * only when it is 0.
     */
    private int jumpCode = -1;
    /**
     * Element type matches GoodSortAdapter's items.
     */
    private List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> mData = new ArrayList<OrderCount_ShopManagerM.ResultObjBean.OtherBean>();
    /**
     * Null until setData runs, so setMenu must not be called before it.
     */
    List<MenuM> mListMenu = null;
    private String refuseContent;
    /**
     * Set from the profile response or from the upload response, and sent as "headimg" by
     * postData3.
     */
    private String userImg = "";
    /**
     * Review state from the profile response; the "0" default makes menu item 3 do nothing until a
     * profile arrives with another value.
     */
    private String iscommit = "0";
    /**
     * Rejection reason taken from the order count response, shown when menu item 3 is tapped while
     * iscommit is "3".
     */
    private String nocontent = "";
    /**
     * Set from the profile; SOS is only allowed when it is "1", so with the "0" default the alarm
     * stays blocked until the profile loads.
     */
    private String isservice = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        // On API 21 and up, content is laid out behind a transparent status bar, so the layout
        // must leave its own room at the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Binds the annotated views; every view access below depends on this having run first.
        ButterKnife.bind(this);

        //获取请求
        getUserinfoData();
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                orderCount();
                postData();
                // Closes the refresh animation after 400 ms whether or not either response has
                // arrived.
                refreshLayout.finishRefresh(400);
            }
        });
        SmartRefreshLayout.setEnableLoadMore(false);
        orderCount();
        postData();
        // setData must come before setMenu, because setMenu hands mListMenu straight to the
        // adapter.
        setData();
        setMenu();

        // 初始化定位
        if (PermissionsUtils.checkLocationPermission(this)) {
            updateLocation();
        }
    }

    /**
     * Activity重新显示时调用的方法
     */
    @Override
    protected void onRestart() {
        // Re-runs the account check and statistics, then rebuilds the menu with only the
        // order-center count taken from preferences. For example, a stored noticeNumber of 3 gives
        // "3" for item 0, and a missing or negative value gives "0". Every other slot is "0",
        // including slot 4, which setData initialises to "1".
        super.onRestart();
        getUserinfoData();
        orderCount();
        String[] strings = new String[11];
        Integer noticeNumber = PreferencesUtils.getInt(baseContent, "noticeNumber");
        strings[0] = String.valueOf(noticeNumber != null && noticeNumber > 0 ? Integer.valueOf(noticeNumber) : 0);
        strings[1] = 0 + "";
        strings[2] = 0 + "";
        strings[3] = 0 + "";
        strings[4] = 0 + "";
        strings[5] = 0 + "";
        strings[6] = 0 + "";
        strings[7] = 0 + "";
        strings[8] = 0 + "";
        strings[9] = 0 + "";
        strings[10] = 0 + "";
        updateData(strings);
        // Creates a fresh adapter over the rebuilt list, so any review-state suffix that setUI put
        // on item 3 is gone until the next count response labels it again.
        setMenu();
    }

    /**
     * 订单数量统计
     */
    private void orderCount() {
        // Fetches the technician's statistics; only a "000" code updates the screen through setUI,
        // and other codes leave the old values showing.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/businessShopOrder/jishiOrderCount", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(JishiManageActivity.this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(JishiManageActivity.this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(JishiManageActivity.this, mRequest, new CustomHttpListener(JishiManageActivity.this, true, OrderCount_JishiManagerM.class) {
            @Override
            public void doWork(Object o, String code) {
                if (code.equals("000")) {
                    OrderCount_JishiManagerM orderCountData = (OrderCount_JishiManagerM) o;
                    setUI(orderCountData);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, String msg) {
                super.onFinally(jo, code, msg);
            }


            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }
        }, false);
    }

    /**
     * One handler for the header, location, notice, SOS, order-tab and shortcut views, chosen by
     * view id.
     */
    @OnClick({R.id.iv_shezhi, R.id.tv_qiehuan, R.id.ll_baojing, R.id.iv_head_img, R.id.btn_update_location, R.id.iv_gonggao, R.id.tv_location,
            R.id.rbt_quanBu, R.id.rbt_daiPeiSong, R.id.rbt_peiSongZhong, R.id.rbt_tuiKuanZhong, R.id.tv_yanQuan, R.id.tv_jieDan, R.id.tv_shangPinGuanLi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
            case R.id.btn_update_location:
                // Covers both the location text and its refresh button.
                if (PermissionsUtils.checkLocationPermission(this)) {
                    // 已有权限，直接执行定位
                    updateLocation();
                } else {
                    // 无权限，显示提示对话框，引导用户到设置页面
                    BounceTopEnter animator = new BounceTopEnter();
                    // Gravity 17 below is Gravity.CENTER. The left button only dismisses the
                    // dialog; the right one dismisses it and opens this app's system settings
                    // page.
                    final NormalDialog dialog = new NormalDialog(baseContent);
                    dialog.isTitleShow(false)
                            .content("您的定位权限未打开\n点击确定去设置打开定位权限")
                            .contentGravity(17)
                            .showAnim(animator)
                            .show();

                    dialog.setOnBtnClickL(dialog::dismiss, () -> {
                        dialog.dismiss();
                        // 跳转到应用设置页面
                        PermissionUtils.launchAppDetailsSettings();
                    });
                }
                break;
            case R.id.iv_gonggao:
                startActivity(new Intent(this, NoticeActivity.class).putExtra("from", "jsManager"));
                break;
            case R.id.iv_head_img:
                if (PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
                    goToActivity(MessActivity.class);
                } else {
                    gotoLoainActivity();
                }
                break;
            // SOS is allowed only while the profile's isservice is "1"; otherwise only a toast is
            // shown.
            case R.id.ll_baojing:
                if (isservice.equals("1")) {
                    sos();
                } else {
                    showToast("未在服务中，不可操作~~");
                }
                break;
            case R.id.rbt_quanBu:
                // The "index" extra picks the order list tab: 5 for all, 1, 2 and 4 for the status
                // tabs, and 0 for the grab-order hall.
                startShoperOrderManageActivity(5);
                break;
            case R.id.rbt_daiPeiSong:
                startShoperOrderManageActivity(1);
                break;
            case R.id.rbt_peiSongZhong:
                startShoperOrderManageActivity(2);
                break;
            case R.id.rbt_tuiKuanZhong:
                startShoperOrderManageActivity(4);
                break;
            // Closes this screen and goes back to the one below it.
            case R.id.tv_qiehuan:
                finish();
                break;
            case R.id.tv_yanQuan:
                // Marks the scanner as the pending target, so a permission grant that arrives
                // later still opens it.
                jumpCode = 0;
                requestPermission(CaptureActivity.class);
                break;
            case R.id.tv_jieDan:
                //抢单大厅
                startShoperOrderManageActivity(0);
                break;
            case R.id.iv_shezhi:
                goToActivity(IdentifySkillActivity.class);
                break;
            case R.id.tv_shangPinGuanLi:
                goToActivity(GoodsManagerActivity.class);
                break;
        }
    }

    /**
     * 检测6.0是否需要申请权限
     */
    private void requestPermission(Class activity) {
        // The scanner needs storage, vibrate and camera permissions; all three must already be
        // granted for it to open in this call.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.CAMERA,};
        boolean selfPermission = true;
        for (int i = 0; i < permissions.length; i++) {

            String permission = permissions[i];
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Once any permission is missing the flag stays false, so the scanner does not
                // open in this call; onRequestPermissionsResult opens it after the grant.
                selfPermission &= false;
                // If the system wants a rationale shown, the user only gets a toast and no new
                // request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showToast("您已禁止所需要权限，需要重新开启");
                } else {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                }
            } else {
                selfPermission &= true;
            }
        }
        if (selfPermission) {
            //扫码,返回结果string格式订单号,consumecode
            Intent intent = new Intent(this, activity);
            /**
             * 设置扫码框宽度
             */
            intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
            /**
             * 设置扫码框高度
             */
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
            //通过setResult方式返回扫码结果
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            // The literal 10 equals REQUEST_CODE, which is how onActivityResult recognises the
            // scan result.
            startActivityForResult(intent, 10);
        }

    }

    /**
     * Opens the order manager on the tab given by page.
     */
    private void startShoperOrderManageActivity(int page) {
        Intent intent = new Intent(this, ShoperOrderManageActivity.class);
        intent.putExtra("index", page);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result must be "orderId,consumeCode". "A,B" opens the consumption screen with
        // orderId A and conusecode B; "A,B,C" gives three parts and a failure toast. "A," also
        // fails, because split drops the trailing empty string and leaves one part.
        if (REQUEST_CODE == requestCode) {
            if (data != null) {
                String contents = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
                if (!TextUtils.isEmpty(contents)) {
                    String[] split = contents.split(",");
                    if (split.length == 2) {
                        Intent intent = new Intent(JishiManageActivity.this, ShopConsumptionSellerActivity.class);
                        intent.putExtra("orderId", split[0]);
                        intent.putExtra("conusecode", split[1]);
                        startActivity(intent);
                    } else {
                        showToast("扫码失败");
                    }
                }
            }
        }
        // 101 and 102 are the camera and album requests from selectPic; the picked path comes back
        // in the "data" extra.
        if ((requestCode == 101 || requestCode == 102) && data != null) {
            String stringExtra = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(stringExtra)) {
                File file = new File(stringExtra);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
                // Shows the local file at once, then uploads it; the server URL replaces userImg
                // only when the upload succeeds.
                Glide.with(getApplicationContext())
                        .load(Uri.fromFile(file))
                        .apply(requestOptions).into(ivHeadImg);
                strHeadimg = file;
                postData2();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same request code as the scanner permission request made in requestPermission.
        if (requestCode == REQUEST_CODE) {
            boolean selfPermission = true;
            // An empty grantResults leaves the flag true, but the length check below still stops
            // any launch.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    selfPermission &= false;
                } else {
                    selfPermission &= true;
                }
            }

            if (selfPermission) {
                Intent intent = new Intent();
                // jumpCode is 0 once the scanner button was tapped, so the scanner opens after the
                // grant.
                if (jumpCode == 0) {
                    intent.setClass(JishiManageActivity.this, CaptureActivity.class);
                    intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
                    intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
                    intent.putExtra(QRCodeIntent.SET_RESULT, true);
                }
                // If jumpCode were positive, the Intent would have no target class set.
                if (jumpCode >= 0 && grantResults.length > 0) {
                    startActivityForResult(intent, REQUEST_CODE);
                }
            } else {
                showToast("您已禁止所需要权限，需要重新开启");
            }

        } else if (requestCode == 111) {
            // 处理定位权限回调
            if (PermissionsUtils.onRequestPermissionsResult(permissions, grantResults)) {
                // 权限已授予，执行定位
                updateLocation();
            }
        }
    }

    @Override
    public void setData() {
        super.setData();
        // Builds the 11 menu entries by index; titles, icons and counts must stay in the same
        // order, because setMenu's click switch works by position.
        mListMenu = new ArrayList<>();
        String[] titles = {"订单中心", "我的钱包", "时间管理", "修改资料", "分销后台", "我的评价", "发券中心", "在线客服", "技师保险", "项目培训", "入驻协议"};
        int[] ints = {R.mipmap.fk, R.mipmap.ye, R.mipmap.lct, R.mipmap.renzheng, R.mipmap.qhsfym, R.mipmap.pj, R.mipmap.yhq, R.mipmap.icon_mine_lianxikefu, R.mipmap.baoxian, R.mipmap.peixun, R.mipmap.fk};

        // Initial counts: slot 0 is the stored notice number clamped at 0, slot 4 starts at "1",
        // and the rest are "0".
        String[] choseNumber = new String[11];
        Integer noticeNumber = PreferencesUtils.getInt(baseContent, "noticeNumber");
        choseNumber[0] = String.valueOf(noticeNumber != null && noticeNumber > 0 ? Integer.valueOf(noticeNumber) : 0);
        choseNumber[1] = 0 + "";
        choseNumber[2] = 0 + "";
        choseNumber[3] = 0 + "";
        choseNumber[4] = 1 + "";
        choseNumber[5] = 0 + "";
        choseNumber[6] = 0 + "";
        choseNumber[7] = 0 + "";
        choseNumber[8] = 0 + "";
        choseNumber[9] = 0 + "";
        choseNumber[10] = 0 + "";

        for (int i = 0; i < 11; i++) {
            MenuM m = new MenuM(ints[i], titles[i], choseNumber[i]);
            mListMenu.add(m);
        }
    }

    /**
     * Rebuilds the menu list with fresh items and the given counts; choseNumber needs at least 11
     * entries, or the loop fails. The caller must run setMenu afterwards, because the existing
     * adapter keeps the old list.
     */
    public void updateData(String[] choseNumber) {
        mListMenu = new ArrayList<>();
        String[] titles = {"订单中心", "我的钱包", "时间管理", "修改资料", "分销后台", "我的评价", "发券中心", "在线客服", "技师保险", "项目培训", "入驻协议"};
        int[] ints = {R.mipmap.fk, R.mipmap.ye, R.mipmap.lct, R.mipmap.renzheng, R.mipmap.qhsfym, R.mipmap.pj, R.mipmap.yhq, R.mipmap.icon_mine_lianxikefu, R.mipmap.baoxian, R.mipmap.peixun, R.mipmap.fk};
        for (int i = 0; i < 11; i++) {
            MenuM m = new MenuM(ints[i], titles[i], choseNumber[i]);
            mListMenu.add(m);
        }
    }

    /**
     * Two-column vertical grid over mListMenu; each call replaces the adapter and its click
     * listener.
     */
    public void setMenu() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContent, 2, RecyclerView.VERTICAL, false);
        rvMenu.setLayoutManager(gridLayoutManager);
        adapterMenu = new MenuAdapter(R.layout.item_menu2, mListMenu);
        rvMenu.setAdapter(adapterMenu);
        adapterMenu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // 订单中心
                        goToActivity(JishiOrderActivity.class);
                        clearNoticeOrder();
                        break;
                    case 1:
                        // 我的钱包
                        goToActivity(JishiBanlanceActivity.class);
                        break;
                    case 2:
                        // 时间管理
                        goToActivity(TimeDefaultManageActivity.class);
                        break;
                    // Case 3 uses iscommit from the profile and nocontent from the count response.
                    // "2" opens skill editing and "1" shows a toast. "3" with a reason shows a
                    // non-cancellable dialog whose button leads to skill editing. "0", and "3"
                    // with an empty reason, do nothing.
                    case 3:
                        //资料审核；0未认证，1审核中，2已通过，3已驳回
                        if (null != iscommit) {
                            if (iscommit.equals("2")) {
                                goToActivity(IdentifySkillActivity.class);
                            } else if (iscommit.equals("1")) {
                                showToast("资料审核中请耐心等待");
                            } else if (iscommit.equals("3") && !TextUtils.isEmpty(nocontent)) {
                                final NormalDialog dialog = new NormalDialog(JishiManageActivity.this);
                                BounceTopEnter bas_in = new BounceTopEnter();

                                dialog.setCancelable(false);
                                dialog.isTitleShow(false).btnNum(1).btnText("知道了").content("您的资料审核被驳回，原因为：" + nocontent)
                                        .contentGravity(Gravity.CENTER)
                                        .showAnim(bas_in)
                                        .setCanceledOnTouchOutside(false);

                                dialog.setOnBtnClickL(() -> {
                                    dialog.dismiss();
                                    goToActivity(IdentifySkillActivity.class);
                                });

                                dialog.show();
                            }
                        }
                        break;
                    // Needs the profile from getUserinfoData. An empty AssStartTime leads to the
                    // opening screen; otherwise the distribution shop opens with the profile
                    // passed as "userData".
                    case 4:
                        // 分销后台
                        if (mUserData == null) {
                            showToast("数据有误，请重试");
                            return;
                        }
                        if (TextUtils.isEmpty(mUserData.getAssStartTime())) {
                            Intent intent = new Intent(baseContent, FCOpenActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(baseContent, FenShopActivity.class);
                            intent.putExtra("userData", mUserData);
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        Intent intent = new Intent(JishiManageActivity.this, JishiPingjiaListActivity.class);
                        intent.putExtra("title", "技师评价");
                        // The reviews are loaded for the logged-in user's own login id.
                        intent.putExtra("tologinid", PreferencesUtils.getString(baseContent, "loginId"));
                        startActivity(intent);
                        break;
                    case 6:
                        // 发券中心
                        goToActivity(JSCouponSetListActivity.class);
                        break;
                    case 7:
                        goToActivity(KeFuInfoActivity.class);
                        break;
                    case 8:
                        // 技师保险
                        goToActivity(BaoxianActivity.class);
                        break;
                    case 9:
                        // 项目培训
                        goToActivity(StudyVideoListActivity.class);
                        break;
                    case 10:
                        // 入驻协议
                        Intent intent2 = new Intent(baseContent, WebviewActivity.class);
                        intent2.putExtra("title", "技师入驻协议声明");
                        intent2.putExtra("url", "https://agreement.example/?page_id=191");
                        startActivity(intent2);
                        break;
                }
            }
        });

    }

    /**
     * Fills the statistics header from the count response and labels the review-state menu item.
     */
    public void setUI(OrderCount_JishiManagerM jc) {
        int data1 = jc.getResultObj().getOrderCount();
        int data2 = jc.getResultObj().getFensinum();
        String data3 = jc.getResultObj().getJiazhongrateformat();
        String data4 = jc.getResultObj().getStarlevelformat();
        String iswork = jc.getResultObj().getIswork();
        String usertype = jc.getResultObj().getUsertype();
        String iscommitTemp = jc.getResultObj().getIscommit();
        nocontent = jc.getResultObj().getStatecontent();
        // Empty rate strings are shown as "0"; for example, jiazhongrateformat "" shows "0" and
        // "95%" shows as is.
        String data3Temp = data3.isEmpty() ? "0" : data3;
        String data4Temp = data4.isEmpty() ? "0" : data4;

        tvJiedanliang.setText(data1 + "");
        tvFensishu.setText(data2 + "");
        tvJiazhonglv.setText(data3Temp);
        tvHaopinglv.setText(data4Temp);
        // 设置技师状态
        if ("1".equals(iswork)) {
            // 上架中
            if ("1".equals(usertype)) {
                tvStatus.setText("【休息中】");
            } else if ("2".equals(usertype)) {
                tvStatus.setText("【可预约】");
            }
        } else if ("0".equals(iswork)) {
            // 下架
            tvStatus.setText("【已下架】");
        }

        // Matching by contains lets a name that already has a suffix, such as "修改资料(审核中)", be
        // relabelled. An iscommit value outside 0 to 3 keeps the current label.
        if (adapterMenu != null) {
            List<MenuM> data = adapterMenu.getData();
            for (MenuM datum : data) {
                if (datum.getName().contains("修改资料")) {
                    if ("0".equals(iscommitTemp)) {
                        datum.setName("修改资料(未认证)");
                    } else if ("1".equals(iscommitTemp)) {
                        datum.setName("修改资料(审核中)");
                    } else if ("2".equals(iscommitTemp)) {
                        datum.setName("修改资料(审核通过)");
                    } else if ("3".equals(iscommitTemp)) {
                        datum.setName("修改资料(审核驳回)");
                    }
                }
            }
            adapterMenu.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the profile for the header and stores the fields the click handlers read; it does
     * nothing when the user is not logged in.
     */
    @Override
    public void postData() {
        // 获取个人资料
        if (PreferencesUtils.getBoolean(this, "isLogin", false)) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .addHeader("appVersion", PackageUtils.getVersionName(this))
                    .addHeader("deviceName", CommonUtil.getDeviceType())
                    .add("deviceName", CommonUtil.getDeviceType())
                    .add("appVersion", PackageUtils.getVersionName(baseContent));
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String code) {
                    UserMagM m = (UserMagM) o;
                    UserMagM.ResultObjBean resultObj = m.getResultObj();

                    tvNickname.setText(resultObj.getNickname());
                    // Nickname text is display-only here.
                    tvNickname.setEnabled(false);
                    tvPaihang.setVisibility(View.GONE);
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.mine_touxiang);
                    Glide.with(baseContent)
                            .load(resultObj.getHeadimg() + "?imageView2/0/w/200/h/200")
                            .apply(requestOptions)
                            .into(ivHeadImg);
                    userImg = resultObj.getHeadimg();
                    iscommit = resultObj.getIscommit();
                    isservice = resultObj.getIsservice();
                }

                @Override
                public void onFinally(JSONObject jo, String code, String msg) {
                    super.onFinally(jo, code, msg);
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }
    }

    /**
     * Same profile request as postData, used here to decide whether this screen may stay open; it
     * may start another screen and finish this one.
     */
    public void getUserinfoData() {
        // 获取个人资料
        if (PreferencesUtils.getBoolean(this, "isLogin", false)) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .addHeader("appVersion", PackageUtils.getVersionName(this))
                    .addHeader("deviceName", CommonUtil.getDeviceType())
                    .add("deviceName", CommonUtil.getDeviceType())
                    .add("appVersion", PackageUtils.getVersionName(baseContent));
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String code) {
                    UserMagM m = (UserMagM) o;
                    UserMagM.ResultObjBean resultObj = m.getResultObj();
                    // Decision table: ridestatus 0 leads to the application start. Ridestatus 3 or
                    // skillstatus "3" opens the rejection dialog. Skillstatus "1" finishes with an
                    // in-review toast. Ridestatus 2 with skillstatus "0" goes to skill
                    // verification. Ridestatus 2 with "2" stays. Anything else, such as ridestatus
                    // 1 with "2", leads to the application start.
                    rideStatus = resultObj.getRidestatus();
                    jishiStatus = resultObj.getSkillstatus();
                    refuseContent = resultObj.getStatecontent();
                    mUserData = resultObj;
                    if (rideStatus == 0) {
                        showToast("您尚未申请技师,请先申请技师~~");
                        goToActivity(IdentifyJishiOneActivity.class);
                        finish();

                    } else if (rideStatus == 3 || jishiStatus.equals("3") || (rideStatus == 2 && jishiStatus.equals("3"))) {
                        // 被驳回
                        final NormalDialog dialog = new NormalDialog(baseContent);
                        BounceTopEnter bas_in = new BounceTopEnter();

                        dialog.setCancelable(false);
                        // The dialog cannot be cancelled, and this screen closes only after its
                        // button is tapped.
                        dialog.isTitleShow(true).btnNum(1).btnText("重新认证").content(refuseContent)
                                .contentGravity(Gravity.CENTER)
                                .showAnim(bas_in)
                                .setCanceledOnTouchOutside(false);

                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // When both the ride and skill checks are rejected, both screens
                                // are started, one above the other, before this screen finishes.
                                if (rideStatus == 3) {
                                    Intent intent = new Intent(baseContent, IdentifyJishiOneActivity.class);
                                    startActivity(intent);
                                }

                                if (jishiStatus.equals("3")) {
                                    Intent intent = new Intent(baseContent, IdentifySkillActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        dialog.show();
                    } else if (jishiStatus.equals("1")) {
                        showToast("技师审核中，请耐心等待");
                        finish();
                    } else if (rideStatus == 2 && jishiStatus.equals("0")) {
                        Intent intent = new Intent(baseContent, IdentifySkillActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (rideStatus == 2 && jishiStatus.equals("2")) {
                        // 审核通过
                    } else {
                        showToast("您尚未申请技师");
                        goToActivity(IdentifyJishiOneActivity.class);
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, String msg) {
                    super.onFinally(jo, code, msg);
                    try {
                        // Code "109" asks for login again: the button clears isLogin and opens the
                        // login screen; this screen stays open below it. A response without
                        // resultCode throws JSONException, which is only logged.
                        if (jo.getString("resultCode").equals("109")) {
                            final NormalDialog dialog = new NormalDialog(JishiManageActivity.this);
                            BounceTopEnter bas_in = new BounceTopEnter();

                            dialog.setCancelable(false);
                            dialog.isTitleShow(true).btnNum(1).btnText("确定").content("请登录～～")
                                    .contentGravity(Gravity.CENTER)
                                    .showAnim(bas_in)
                                    .setCanceledOnTouchOutside(false);

                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    PreferencesUtils.putBoolean(JishiManageActivity.this, "isLogin", false);
                                    Intent toLoginActivity = new Intent(JishiManageActivity.this, LoginActivity.class);
                                    toLoginActivity.putExtra(Param.Login, "1");
                                    startActivity(toLoginActivity);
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


    /**
     * Binds each item's number and label into the data-row layout.
     */
    class GoodSortAdapter extends BaseQuickAdapter<OrderCount_ShopManagerM.ResultObjBean.OtherBean, BaseViewHolder> {


        public GoodSortAdapter(List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> data) {
            super(R.layout.item_dianpuguanli_shuju, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCount_ShopManagerM.ResultObjBean.OtherBean item) {
            helper.setText(R.id.tv_showNum, item.getShowNum() + "");
            helper.setText(R.id.tv_showStr, item.getShowStr());
        }
    }

    /**
     * Binds icon and title for each grid entry.
     */
    class MenuAdapter extends BaseQuickAdapter<MenuM, BaseViewHolder> {


        public MenuAdapter(int layoutResId, List<MenuM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuM item) {
            helper.setBackgroundRes(R.id.iv_image, item.getImage());
            helper.setText(R.id.tv_name, item.getName());

            // The info badge is shown only for the entry titled exactly "分销后台"; nothing here hides
            // it for other entries.
            if (item.getName().equals("分销后台")) {
                helper.setVisible(R.id.tv_info, true);
            }
        }
    }

    @Override
    public void selectPic() {
        super.selectPic();
        String[] mMenuItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, mMenuItems, null);
        dialog.isTitleShow(true)
                .title("请选择上传方式")
                .titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"))
                .show();

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // Flag 1 asks TakePhotoActivity for the camera and flag 2 for the album.
                    startActForResult(1, 101);
                    break;

                case 1:
                    startActForResult(2, 102);

                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * The second argument is passed on as the request code, not a result code.
     */
    private void startActForResult(int flag, int resultCode) {
        Intent intent;
        intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, resultCode);
    }

    @Override
    public void postData2() {
        super.postData2();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("image", strHeadimg);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String code) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                userImg = upLoadHeadImgM.getResultObj().getUrls();
                postData3();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String code, String msg) {
                super.onFinally(jo, code, msg);
                if (code.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }

    @Override
    public void postData3() {
        super.postData3();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.updateGeneral, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("headimg", userImg)
                .add("nickname", "")
                .add("sex", "")
                .add("signature", "")
                .add("company", "")
                .add("industry", "")
                .add("age", "")
                .add("city", "");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadUserMessM.class) {
            @Override
            public void doWork(Object o, String code) {


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String code, String msg) {
                super.onFinally(jo, code, msg);
                if (code.equals("000")) {
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                    showToast("提交成功！信息审核中，请耐心等待。。。");
                } else {
                    showToast(msg);
                }
            }
        }, true);
    }

    /***
     * 清除通知列表消息
     */
    public void clearNoticeOrder() {
        Constans.noticeNumber = 0;
        PreferencesUtils.putInt(baseContent, "noticeNumber", 0);

    }

    /**
     * Only NOTICE_ORDER and NOTICE_HAOYOU rebuild the menu, with slot 0 from noticeNumber and slot
     * 4 from noticeHaoyou, each clamped at 0. For example, stored values 2 and -1 give "2" and
     * "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        String message = msg.getMessage();
        String[] strings = new String[11];
        Integer noticeNumber = PreferencesUtils.getInt(baseContent, "noticeNumber");
        int notice = noticeNumber != null && noticeNumber > 0 ? Integer.valueOf(noticeNumber) : 0;
        Integer noticeHaoyou = PreferencesUtils.getInt(baseContent, "noticeHaoyou");
        int noticeSize = noticeHaoyou != null && noticeHaoyou > 0 ? noticeHaoyou : 0;
        strings[0] = String.valueOf(notice);//订单中心
        strings[1] = 0 + "";//我的钱包
        strings[2] = 0 + "";//时间管理
        strings[3] = 0 + "";//修改资料
        strings[4] = String.valueOf(noticeSize);//分销后台
        strings[5] = 0 + "";//我的评价
        strings[6] = 0 + "";//发券中心
        strings[7] = 0 + "";//在线客服
        strings[8] = 0 + "";//技师保险
        strings[9] = 0 + "";//项目培训
        strings[10] = 0 + "";//入驻协议
        if (message.equals(EventType.NOTICE_ORDER)) {
            updateData(strings);
            setMenu();
        }
        if (message.equals(EventType.NOTICE_HAOYOU)) {
            updateData(strings);
            setMenu();
        }

    }

    /**
     * Another screen reported a technician change, so the header profile is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateJishiEvent updateJishiEvent) {
        postData();
    }

    /***
     * SOS报警
     */
    private void sos() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("riderloginid", PreferencesUtils.getString(baseContent, "loginId", ""));
        map.put("orderId", "");
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        Request mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/SosHelp", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add(map);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void doWork(Object o, String code) {
                if ("000".equals(code)) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, String msg) {
                super.onFinally(jo, code, msg);
                showToast(msg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }
        }, true);
    }

    /**
     * Clears the login flag before opening the login screen, so other checks treat the user as
     * logged out.
     */
    private void gotoLoainActivity() {
        PreferencesUtils.putBoolean(baseContent, "isLogin", false);
        Intent toLoginActivity = new Intent(baseContent, LoginActivity.class);
        toLoginActivity.putExtra(Param.Login, "1");
        startActivity(toLoginActivity);
    }

    private void updateLocation() {
        // Requests one fix with an address. Success needs a non-null location with error code 0;
        // an empty address is ignored without any UI change. A failed fix shows a failure text and
        // toast and clears the last saved location.
        GaoDeMapUtils.getInstance().requestLocationOnceNeedAddress(getApplicationContext(), location -> {
            if (location != null && location.getErrorCode() == 0) {
                String address = location.getAddress();
                if (TextUtils.isEmpty(address)) {
                    return;
                } else {
                    // Shared location constants are updated before the address is shown and the
                    // location is uploaded.
                    GaoDeMapUtils.getInstance().handleLocationConstants(location, baseContent);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("你的当前位置：");
                    spannableStringBuilder.append(location.getAddress());
                    tvLocation.setText(spannableStringBuilder);
                    showToast("定位刷新成功");
                    // 上传定位到服务端
                    uploadLocation(location);
                }
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("你的当前位置：");
                spannableStringBuilder.append("位置获取失败");
                tvLocation.setText(spannableStringBuilder);
                showToast("定位刷新失败，请稍后再试");
                // 清除上次定位数据
                clearLastLocation();
            }
        });
    }

}
