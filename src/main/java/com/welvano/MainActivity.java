/*
 * Runs the app's main screen: a bottom radio-button bar switches five tab fragments inside one
 * container. Each switch hides the current fragment and shows the chosen one, creating it on first
 * use. onCreate builds a login prompt and restores tab fragments after recreation. It then opens
 * the start tab, closes the other tracked activities and, for logged-in users, asks the server
 * whether to open JishiManageActivity. Location runs in stages: consent dialog, permission
 * request, clearing the stored choice, then one GaoDe fix. Picked addresses go to preferences and
 * Constans fields, and EventBus carries the changes to other screens.
 */
package com.welvano;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.JishiFragment;
import com.welvano.Fragment.MineFragment;
import com.welvano.Fragment.OrderFragmentNewNew;
import com.welvano.Fragment.PublishFragment;
import com.welvano.Fragment.ShopFragment;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.ChangeLocationEvent;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.OrderForuserFragment;
import com.welvano.ShangPu.manger.JishiManageActivity;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.GaoDeMapUtils;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.Utils.UpdateManager;
import com.welvano.View.customRadioButton.BadgeRadioButton;
import com.welvano.dialog.VersionUpdateDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Request code for the location permission request; onRequestPermissionsResult matches on it.
     */
    public static final int BAIDU_LOCATION = 100;

    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Tab currently shown; null until the first tab click, and hidden at the start of every
     * switch.
     */
    Fragment mFragment;
    @BindView(R.id.rb_publish)
    RadioButton rbPublish;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_chat)
    BadgeRadioButton rbChat;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;

    /**
     * One cached fragment per tab, created on first use and then only hidden or shown.
     * restoreTabFragments refills these after recreation.
     */
    private OrderForuserFragment mFragment0;
    private JishiFragment mFragment1;
    private MineFragment mFragment2;
    private ShopFragment mFragment3;
    private PublishFragment mFragment4;
    /**
     * Login prompt shown by the orders and chat tabs; it must exist before initView triggers the
     * first tab click.
     */
    private NormalDialog dialog;
    private UpdateManager mUpdateManager;
    /**
     * Set only when the user confirms the location consent dialog and cleared on every outcome, so
     * permission results arriving without a pending consent are ignored.
     */
    private boolean pendingLocationRequest;

    /**
     * Reassigned on every tab click, because a committed FragmentTransaction cannot be reused.
     */
    FragmentManager manager = null;
    FragmentTransaction mTransaction = null;
    private AddrPoi mSelectData;
    /**
     * 是否第一次进入
     */
    private boolean firstUpdateUI = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success is judged by hasPermission, not by grantResults. An empty result array therefore
        // counts as refusal unless coarse location was already granted.
        if (requestCode == BAIDU_LOCATION && pendingLocationRequest) {
            if (hasPermission()) {
                locateCurrentPosition();
            } else {
                pendingLocationRequest = false;
                showToast("未获得定位权限，您仍可手动选择城市");
                // Tells EventBus subscribers that no location will arrive from this attempt.
                EventBus.getDefault().post(new MessageEvent(EventType.ERROR));
            }
        }
    }

    @OnClick({R.id.rb_publish, R.id.rb_order, R.id.rb_chat, R.id.rb_mine, R.id.rb_shop})
    public void onViewClicked(View view) {
        // Hide, add and show are queued on one transaction, so the old tab disappears and the new
        // one appears in the same commit.
        manager = getSupportFragmentManager();//获取管理器。
        mTransaction = manager.beginTransaction();//开启事务。
        if (mFragment != null) {
            mTransaction.hide(mFragment);
        }
        // One-shot redirect: while Constans.gotoOrder is set, a click on any tab opens orders
        // instead. The flag is cleared so only this click is redirected.
        if (Constans.gotoOrder) {
            Constans.gotoOrder = false;
            if (!PreferencesUtils.getBoolean(MainActivity.this, "isLogin", false)) {
                // The tab still switches behind the prompt; the prompt cannot be cancelled, so its
                // login button is the only way to close it.
                dialog.show();
            }
            OrderFragmentNewNew.mType = 0;
            if (mFragment0 == null) {
                mFragment0 = OrderForuserFragment.newInstance(0);
                mTransaction.add(R.id.frame_empty, mFragment0);
            }
            // Needed because the clicked button may be a different tab; this keeps the bar in step
            // with the content.
            rbOrder.setChecked(true);
            // Constans.ispay is read by initView to choose the start tab.
            Constans.ispay = true;
            mFragment = mFragment0;
            mTransaction.show(mFragment0);
        } else {
            // @OnClick limits the ids to the five handled here, so every click shows some tab.
            switch (view.getId()) {
                case R.id.rb_order:
                    // Only the orders and chat tabs check login; mine, shop and publish open
                    // without it.
                    if (!PreferencesUtils.getBoolean(MainActivity.this, "isLogin", false)) {
                        dialog.show();
                    }
                    OrderFragmentNewNew.mType = 0;
                    if (mFragment0 == null) {
                        mFragment0 = OrderForuserFragment.newInstance(0);
                        mTransaction.add(R.id.frame_empty, mFragment0);
                    }
                    mFragment = mFragment0;
                    mTransaction.show(mFragment0);
                    break;
                case R.id.rb_chat:
                    if (!PreferencesUtils.getBoolean(MainActivity.this, "isLogin", false)) {
                        dialog.show();
                    }
                    if (mFragment1 == null) {
                        mFragment1 = new JishiFragment();
                        mTransaction.add(R.id.frame_empty, mFragment1);
                    }
                    mFragment = mFragment1;
                    mTransaction.show(mFragment1);
                    break;
                case R.id.rb_mine:
                    if (mFragment2 == null) {
                        mFragment2 = new MineFragment();
                        mTransaction.add(R.id.frame_empty, mFragment2);
                    }
                    mFragment = mFragment2;
                    mTransaction.show(mFragment2);
                    break;
                case R.id.rb_shop:
                    if (mFragment3 == null) {
                        mFragment3 = new ShopFragment();
                        mTransaction.add(R.id.frame_empty, mFragment3);
                    }
                    mFragment = mFragment3;
                    mTransaction.show(mFragment3);
                    break;
                case R.id.rb_publish:
                    if (mFragment4 == null) {
                        mFragment4 = new PublishFragment();
                        mTransaction.add(R.id.frame_empty, mFragment4);
                    }
                    mFragment = mFragment4;
                    mTransaction.show(mFragment4);
                    break;
            }
        }

        // Called on every path, so the hide and the show are committed together.
        mTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Exposes this activity through a static field on Param.
        Param.MainActivity = this;
        versionUpdata();
        String userId = PreferencesUtils.getString(baseContent, "loginId");
        String token = PreferencesUtils.getString(baseContent, "token");

        dialog = new NormalDialog(this);
        BounceTopEnter bas_in = new BounceTopEnter();
        // Back and taps outside are both disabled, so the button below is the only way out.
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("去登录")
                .content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // isLogin is stored as false before LoginActivity opens.
                        PreferencesUtils.putBoolean(MainActivity.this, "isLogin", false);
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra(Param.Login, "1");
                        startActivity(intent);

                    }
                });
        // After recreation the FragmentManager restores the old tab fragments itself. Without
        // re-linking them, the next click would add a second copy of each tab.
        if (savedInstanceState != null) {
            restoreTabFragments();
        }
        // After the login dialog is built, since a logged-out user's first tab may be orders.
        initView();

        // Closes every other activity tracked by ActivityContainer, keeping this one.
        ActivityContainer.getInstance().finishAllButNoMeActivity(this);
        switchPage();
    }


    @Override
    public void initView() {
        super.initView();

        // performClick runs onViewClicked, so the start tab is created exactly like a user tap:
        // orders when Constans.ispay is set, otherwise shop.
        if (Constans.ispay) {
            rbOrder.performClick();
        } else {
            rbShop.performClick();
        }
    }


    /**
     * Re-links and hides restored tab fragments. mFragment stays null, so the first tab click
     * hides nothing and shows its tab. Example: if only ShopFragment and MineFragment come back,
     * mFragment3 and mFragment2 are set; the other three stay null and are created on first use.
     */
    private void restoreTabFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof OrderForuserFragment) {
                mFragment0 = (OrderForuserFragment) fragment;
            } else if (fragment instanceof JishiFragment) {
                mFragment1 = (JishiFragment) fragment;
            } else if (fragment instanceof MineFragment) {
                mFragment2 = (MineFragment) fragment;
            } else if (fragment instanceof ShopFragment) {
                mFragment3 = (ShopFragment) fragment;
            } else if (fragment instanceof PublishFragment) {
                mFragment4 = (PublishFragment) fragment;
            } else {
                // Non-tab fragments are skipped, so they are neither cached nor hidden.
                continue;
            }
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /*** check if version update */
    private void versionUpdata() {
        // The whole update check is delegated to VersionUpdateDialog.
        VersionUpdateDialog.check(baseContent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for Param.SelectAddr with data changes the location; anything else
        // leaves it unchanged.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            if (requestCode == Param.SelectAddr) {
                mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
                onSelectLoc(mSelectData);
            }
        }
    }

    /**
     * Writes the picked address into Constans and preferences, then broadcasts ChangeLocationEvent
     * and re-arms the one-time UI update.
     */
    public void onSelectLoc(AddrPoi mSelectData) {

        Constans.sellng = mSelectData.getLng();
        Constans.sellat = mSelectData.getLat();
        Constans.seldistrictcode = mSelectData.getAearcode();
        // The result is split on commas, and only the third part becomes selcitycode. For
        // "p0,p1,p2,p3" selcitycode becomes p2. An empty result, or one with fewer than three
        // parts, keeps the previous selcitycode.
        String citycode = CommonUtil.getPidsByAear(mSelectData.getAearcode(), this);

        if (citycode.isEmpty()) {
        } else {
            String[] scitycode = citycode.split(",");
            for (int i = 0; i < scitycode.length; i++) {
                if (i == 2) {
                    Constans.selcitycode = scitycode[2];
                }
            }
        }

        // choseCity and choseDistrictName both receive getmName.
        PreferencesUtils.putString(baseContent, "choseCity", mSelectData.getmName());
        PreferencesUtils.putString(baseContent, "choseCityCode", Constans.selcitycode);
        PreferencesUtils.putString(baseContent, "choseDistrictName", mSelectData.getmName());
        PreferencesUtils.putString(baseContent, "choseDistrictCode", mSelectData.getAearcode());
        PreferencesUtils.putString(baseContent, "chooseLat", mSelectData.getLat());
        PreferencesUtils.putString(baseContent, "chooseLng", mSelectData.getLng());
        PreferencesUtils.putString(baseContent, "choseStreet", mSelectData.getmAddr());
        // District and street are joined without a separator.
        PreferencesUtils.putString(baseContent, "choseAddress", mSelectData.getmDistrict() + mSelectData.getmAddr());
        EventBus.getDefault().post(new ChangeLocationEvent());
        /*开始刷新*/
        firstUpdateUI = true;
        Constans.firstUpdateUI = false;
    }

    /**
     * Empties every stored choice and the Constans selection fields. getLocation tests those
     * fields with isEmpty and then falls back to Constans.lat and Constans.lng.
     */
    private void clearSelectedLocation() {
        PreferencesUtils.putString(baseContent, "choseCity", "");
        PreferencesUtils.putString(baseContent, "choseCityCode", "");
        PreferencesUtils.putString(baseContent, "choseDistrictName", "");
        PreferencesUtils.putString(baseContent, "choseDistrictCode", "");
        PreferencesUtils.putString(baseContent, "chooseLat", "");
        PreferencesUtils.putString(baseContent, "chooseLng", "");
        PreferencesUtils.putString(baseContent, "choseStreet", "");
        PreferencesUtils.putString(baseContent, "choseAddress", "");
        Constans.sellat = "";
        Constans.sellng = "";
        Constans.selcitycode = "";
        Constans.seldistrictcode = "";
        firstUpdateUI = true;
        Constans.firstUpdateUI = false;
        EventBus.getDefault().post(new ChangeLocationEvent());
    }

    public void getLocation() {
        // Returns silently when the privacy manager blocks location, without showing the wait
        // dialog.
        if (!PrivacyComplianceManager.canStartLocation(this)) {
            return;
        }
        waitDialog.show();
        GaoDeMapUtils.getInstance().requestLocationOnce(getApplicationContext(), location -> {
            // An error code of 0 is the AMap success value; for any other result nothing is
            // posted, but the wait dialog is still dismissed.
            if (location != null && location.getErrorCode() == 0) {
                String latss;
                String lngss;
                // The reference point is the picked location when one is set, otherwise
                // Constans.lat and Constans.lng.
                if (!Constans.sellat.isEmpty()) {
                    latss = Constans.sellat;
                } else {
                    latss = Constans.lat;
                }
                if (!Constans.sellng.isEmpty()) {
                    lngss = Constans.sellng;
                } else {
                    lngss = Constans.lng;
                }
                Double latsss = location.getLatitude();
                Double lngsss = location.getLongitude();
                // The fix is compared as text made from the Double. For example, 31.23 becomes
                // "31.23", so a stored "31.230" counts as a move.
                if (latss.equals(latsss + "") && lngss.equals(lngsss + "")) {
                    if (firstUpdateUI) {
                        firstUpdateUI = false;
                        EventBus.getDefault().post(new MessageEvent(EventType.Location_Update_UI, location, 0));
                    }
                } else {
                    // A moved fix goes to handleLocationConstants before the UI event is posted
                    // and is then passed to uploadLocation. An unchanged fix only posts the event.
                    GaoDeMapUtils.getInstance().handleLocationConstants(location, baseContent);
                    if (firstUpdateUI) {
                        firstUpdateUI = false;
                        EventBus.getDefault().post(new MessageEvent(EventType.Location_Update_UI, location, 0));
                    }
                    uploadLocation(location);
                }
            }
            waitDialog.dismiss();
        });
    }

    /**
     * Entry point for user-started location; reqPermission calls it too. canUseAmap gates the
     * consent dialog, and canStartLocation later gates the actual fix.
     */
    public void requestCurrentLocation() {
        if (!PrivacyComplianceManager.canUseAmap(this)) {
            showToast("请先阅读并同意隐私政策后使用定位功能");
            return;
        }
        BounceTopEnter mBasIn = new BounceTopEnter();
        // A fresh dialog is built on each call.
        NormalDialog mDialog=new NormalDialog(this);
        mDialog.isTitleShow(true)
                .title("定位服务说明")
                .btnNum(2)
                .btnText("取消", "同意并定位")
                .content("为向您展示当前城市、附近技师并计算距离，我们将在您确认后调用高德定位SDK，获取GPS、Wi-Fi及基站位置信息。本次操作仅定位一次，定位完成后立即停止，不会在后台持续获取。")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn).show();
        mDialog.setCanceledOnTouchOutside(false);
        // Callbacks follow the button order: the first is "取消" (cancel), the second starts
        // location.
        mDialog.setOnBtnClickL(
                () -> {
                    pendingLocationRequest = false;
                    mDialog.dismiss();
                },
                () -> {
                    mDialog.dismiss();
                    // Set before the permission request so onRequestPermissionsResult knows to
                    // continue.
                    pendingLocationRequest = true;
                    if (hasPermission()) {
                        locateCurrentPosition();
                    } else {
                        // Fine and coarse location are both requested, but hasPermission checks
                        // only coarse.
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                        }, BAIDU_LOCATION);
                    }
                });
    }

    private void locateCurrentPosition() {
        // Cleared first, so a later permission result cannot start a second attempt.
        pendingLocationRequest = false;
        if (!PrivacyComplianceManager.canStartLocation(this)) {
            showToast("未获得定位权限，您仍可手动选择城市");
            return;
        }
        // Clearing runs only after the privacy gate passes, so a blocked attempt keeps the old
        // choice. It also re-arms firstUpdateUI, so the coming fix posts an update.
        clearSelectedLocation();
        getLocation();
    }

    /**
     * Each of pause, stop and destroy stops location, so a pending one-shot request does not
     * outlive the foreground screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GaoDeMapUtils.getInstance().stopLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GaoDeMapUtils.getInstance().stopLocation();
    }

    @Override
    protected void onDestroy() {
        GaoDeMapUtils.getInstance().stopLocation();
        super.onDestroy();
    }

    /**
     * Runs only for logged-in users. deviceName and appVersion are sent both as headers and as
     * form fields.
     */
    private void switchPage() {
        if (PreferencesUtils.getBoolean(MainActivity.this, "isLogin", false)) {
            Request request = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .addHeader("appVersion", PackageUtils.getVersionName(baseContent))
                    .addHeader("deviceName", CommonUtil.getDeviceType())
                    .add("deviceName", CommonUtil.getDeviceType())
                    .add("appVersion", PackageUtils.getVersionName(baseContent));

            CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String responseStr) {
                    UserMagM req = (UserMagM) o;
                    // "000" is the success response code here; any other code does nothing.
                    if (responseStr.equals("000")) {
                        UserMagM.ResultObjBean resultObj = req.getResultObj();
                        if (resultObj != null) {
                            // Opens JishiManageActivity only when status is "2" and ridestatus is
                            // 2.
                            if ("2".equals(resultObj.getStatus()) && resultObj.getRidestatus() == 2) {

                                goToActivity(JishiManageActivity.class);
                            }
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String what, String msg) {
                    super.onFinally(jo, what, msg);
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                }
            }, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Checks only coarse location, the weaker of the two permissions requested.
     */
    public boolean hasPermission() {
        //先判断有没有权限
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     */
    public void reqPermission() {
        // Goes through the full privacy check and consent dialog, not straight to the system
        // prompt.
        requestCurrentLocation();
    }

}
