/*
 * Drives a shop-management screen. On create, on each restart and on each pull-to-refresh, it
 * posts to the order-count endpoint with the stored login headers. The reply fills the shop name,
 * today's figures, a pending-confirmation badge and a three-column grid of number/label pairs from
 * the server. A second, two-column grid shows a fixed eight-entry menu: setData fills mListMenu
 * before setMenu hands that list to its adapter. Clicks on bound views open the order screen at a
 * tab index, close this screen, or start the QR scanner after a runtime permission check; a scan
 * of the form "a,b" is passed on as orderId and conusecode.
 */
package com.welvano.ShangPu.manger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Mine.JishiBanlanceActivity;
import com.welvano.Mine.ShopOrderActivity;
import com.welvano.Mine.TimeDefaultManageActivity;
import com.welvano.Model.MenuM;
import com.welvano.Model.OrderCount_ShopManagerM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.ShoperOrderManageActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.NoScrollRecyclerView;
import com.welvano.api.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商铺管理首页
 */

public class ShopManageActivity extends BaseActivity {

    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_Num)
    TextView tvNum;
    @BindView(R.id.tv_jinRiDingDan)
    TextView tvJinRiDingDan;
    @BindView(R.id.tv_jinRiShouRu)
    TextView tvJinRiShouRu;
    @BindView(R.id.tv_jieDan)
    TextView tvJieDan;
    @BindView(R.id.tv_yanQuan)
    TextView tvYanQuan;
    @BindView(R.id.rbt_daiPeiSong)
    RadioButton rbtDaiPeiSong;
    @BindView(R.id.rbt_peiSongZhong)
    RadioButton rbtPeiSongZhong;
    @BindView(R.id.rbt_tuiKuanZhong)
    RadioButton rbtTuiKuanZhong;
    @BindView(R.id.rbt_quanBu)
    RadioButton rbtQuanBu;
    @BindView(R.id.rl_dianPuShuJu)
    NoScrollRecyclerView rlDianPuShuJu;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.rv_menu)
    NoScrollRecyclerView rvMenu;

    /**
     * Used both as the permission-request code and as the scanner's activity-result code; the two
     * arrive through separate callbacks, so sharing the value does not mix them up.
     */
    private final int REQUEST_CODE = 10;
    /**
     * Stays -1 until the scan entry sets it to 0. onRequestPermissionsResult starts an activity
     * only when it is non-negative, so a grant arriving before any scan click opens nothing.
     */
    private int jumpCode = -1;
    /**
     * Replaced on every orderCount call and holds only the most recent request.
     */
    private Request<String> mRequest;
    private GoodSortAdapter adapter;
    /**
     * The adapter renders this list directly, so orderCount clears and refills it in place rather
     * than assigning a new list.
     */
    private List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> mData = new ArrayList<>();
    List<MenuM> mListMenu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        // From API 21, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must run before any bound view field is used below, since those fields are null until
        // binding.
        ButterKnife.bind(this);
        adapter = new GoodSortAdapter(mData);
        // Three columns, so six server entries fill two rows.
        rlDianPuShuJu.setLayoutManager(new GridLayoutManager(this, 3));
        rlDianPuShuJu.setAdapter(adapter);
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderCount();
                // The indicator closes after a fixed 400 ms delay, not when the request returns,
                // so data may arrive after the spinner is gone.
                refreshLayout.finishRefresh(400);
            }
        });
        // Only pull-down refresh is offered; this screen has no paging.
        SmartRefreshLayout.setEnableLoadMore(false);
        orderCount();

        // setData must run before setMenu, because setMenu gives the adapter the list that setData
        // fills.
        setData();
        setMenu();
    }

    /**
     * Binds each server entry to one grid cell: its number in tv_showNum and its label in
     * tv_showStr.
     */
    class GoodSortAdapter extends BaseQuickAdapter<OrderCount_ShopManagerM.ResultObjBean.OtherBean, BaseViewHolder> {
        public GoodSortAdapter(List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> data) {
            super(R.layout.item_dianpuguanli_shuju, data);
        }

        protected void convert(BaseViewHolder helper, OrderCount_ShopManagerM.ResultObjBean.OtherBean item) {
            // Appending "" turns the number into text for the CharSequence setter.
            helper.setText(R.id.tv_showNum, item.getShowNum() + "");
            helper.setText(R.id.tv_showStr, item.getShowStr());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the counts each time the user comes back to this screen from another activity.
        orderCount();
    }

    private void orderCount() {
        // A new POST request is built on every call. It sends no body, only headers.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/businessShopOrder/orderCount", RequestMethod.POST);
        // The login id and ticket are read from preferences on each call, so a newly stored ticket
        // is used on the next refresh.
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(this, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener(this, true, OrderCount_ShopManagerM.class) {
            @Override
            public void doWork(Object response, String resultCode) {
                // Only result code "000" updates the screen; any other code leaves the values from
                // the previous load in place.
                if (resultCode.equals("000")) {
                    OrderCount_ShopManagerM model = (OrderCount_ShopManagerM) response;
                    tvShopName.setText(model.getResultObj().getShopname());
                    tvJinRiDingDan.setText(model.getResultObj().getTodayOrderCount() + "");
                    tvJinRiShouRu.setText(model.getResultObj().getTodayOrderMoney() + "");
                    int wantConfirmOrderCount = model.getResultObj().getWantConfirmOrderCount();
                    // The badge shows only for a positive count. INVISIBLE rather than GONE keeps
                    // its layout space, so nearby views do not shift.
                    if (wantConfirmOrderCount > 0) {
                        tvNum.setText(wantConfirmOrderCount + "");
                        tvNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setVisibility(View.INVISIBLE);
                    }
                    // The entries are cleared and replaced, not appended, so repeated refreshes do
                    // not stack duplicates.
                    mData.clear();
                    mData.addAll(model.getResultObj().getOther());
                    adapter.notifyDataSetChanged();
                }
            }

            // Both overrides only delegate to the base listener and add no handling here.
            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultFailMsg) {
                super.onFinally(jsonObject, resultCode, resultFailMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }
        }, false);


    }


    /**
     * The tab indices sent are 0, 1, 2, 4 and 5; no view here sends 3.
     */
    @OnClick({R.id.tv_jieDan, R.id.tv_yanQuan, R.id.rbt_daiPeiSong, R.id.rbt_peiSongZhong, R.id.rbt_tuiKuanZhong, R.id.rbt_quanBu, R.id.qiehuan, R.id.tv_shangPinGuanLi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiehuan:
                finish();
                break;
            case R.id.tv_shangPinGuanLi:
                goToActivity(GoodsManagerActivity.class);

                break;
            case R.id.tv_jieDan:
                startShoperOrderManageActivity(0);
                break;
            case R.id.tv_yanQuan:
                // Records the scanner as the pending target, so the permission callback knows what
                // to open once access is granted.
                jumpCode = 0;
                requestPermission(CaptureActivity.class);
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
            case R.id.rbt_quanBu:
                startShoperOrderManageActivity(5);

                break;
        }
    }

    // 权限申请
    private void requestPermission(Class activity) {
        // Every permission must already be granted before the scanner opens. If any is missing the
        // request is made and nothing opens in this call; the scanner then opens from
        // onRequestPermissionsResult once everything is granted.
        boolean isAllGranted = true;
        // 需要动态请求的权限
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.CAMERA};
        // All three permissions are checked, and each missing one clears isAllGranted.
        for (String perm : permissions) {
            if (ActivityCompat.checkSelfPermission(ShopManageActivity.this, perm) != PackageManager.PERMISSION_GRANTED) {
                // 判断是否需要向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(ShopManageActivity.this, perm)) {
                    // When a rationale is due, only a toast is shown and no request is made from
                    // this branch.
                    showToast("您已禁止所需要权限，需要重新开启");
                } else {
                    // 请求权限
                    ActivityCompat.requestPermissions(ShopManageActivity.this, permissions, REQUEST_CODE);
                }
                isAllGranted = false;
            } else {
                // ANDing with true leaves the flag unchanged, so one denial earlier in the loop
                // still blocks the launch.
                isAllGranted = isAllGranted & true;
            }
        }
        if (isAllGranted) {
            Intent intent = new Intent(this, activity);
            // The scan frame is set to 250 by 250. SET_RESULT asks the scanner to return its text
            // to onActivityResult instead of handling it itself.
            intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * The index extra tells the order-management screen which tab to open.
     */
    private void startShoperOrderManageActivity(int index) {
        Intent intent = new Intent(this, ShoperOrderManageActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan returning with no data Intent is ignored with no toast.
        if (REQUEST_CODE == requestCode && data != null) {
            String scan = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
            if (!TextUtils.isEmpty(scan)) {
                // For example, "123,ABC" gives ["123","ABC"] and opens the consumption screen.
                // "123" or "1,2,3" shows the failure toast. "123," also fails, because split drops
                // the trailing empty string and leaves one element.
                String[] arr = scan.split(",");
                if (arr.length == 2) {
                    Intent intent = new Intent(ShopManageActivity.this, ShopConsumptionSellerActivity.class);
                    intent.putExtra("orderId", arr[0]);
                    intent.putExtra("conusecode", arr[1]);
                    startActivity(intent);
                } else {
                    showToast("扫码失败");
                }

            }
        }
    }

    // 关于权限回调的判断
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            boolean isAllGranted = true;
            // An empty grantResults leaves the flag true; the length check further down keeps that
            // case from starting anything.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                } else {
                    isAllGranted = isAllGranted & true;
                }
            }
            if (isAllGranted) {// 允许
                Intent intent = new Intent();
                // Only jumpCode 0 has a target. Any other value leaves the Intent without a class.
                if (jumpCode == 0) {
                    intent.setClass(this, CaptureActivity.class);
                    intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
                    intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
                    intent.putExtra(QRCodeIntent.SET_RESULT, true);
                }
                // Needs a recorded target and a non-empty result. If the request was interrupted,
                // grantResults is empty and nothing starts.
                if (jumpCode >= 0 && grantResults.length > 0) {
                    startActivityForResult(intent, REQUEST_CODE);
                }
            } else {// 取消
                showToast("您已禁止所需要权限，需要重新开启");
            }
        }
    }


    @Override
    public void setData() {
        super.setData();
        // The titles and icons are parallel arrays, matched by index. Both must hold at least
        // eight entries, because the loop bound is fixed at 8.
        String[] meinu = {"我的订单", "我的账户", "时间管理", "用户评价", "在线客服", "技师保险", "视频教程", "用品商城"};
        int[] images = {R.mipmap.ye, R.mipmap.fk, R.mipmap.lct, R.mipmap.sz, R.mipmap.fx, R.mipmap.bj, R.mipmap.js, R.mipmap.js};
        // Appends on every call, so calling setData twice would list each menu entry twice.
        for (int i = 0; i < 8; i++) {
            MenuM menuM = new MenuM(images[i], meinu[i]);
            mListMenu.add(menuM);
        }
    }

    public void setMenu() {
        // Two columns, so the eight entries make four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContent, 2, GridLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(gridLayoutManager);
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.item_menu2, mListMenu);
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions 0, 1 and 2 open screens. Taps on the other five entries fall
                // through the switch.
                switch (position) {
                    case 0:
                        goToActivity(ShopOrderActivity.class);
                        break;
                    case 1:
                        goToActivity(JishiBanlanceActivity.class);
                        break;
                    case 2:
                        goToActivity(TimeDefaultManageActivity.class);
                        break;

                }

            }
        });
    }

    /**
     * Shows each menu entry's image resource as the cell background, with its name under it.
     */
    class MenuAdapter extends BaseQuickAdapter<MenuM, BaseViewHolder> {

        public MenuAdapter(int layoutResId, List<MenuM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuM item) {
            // The image is set as a background, so it is stretched to the view's bounds.
            helper.setBackgroundRes(R.id.iv_image, item.getImage());
            helper.setText(R.id.tv_name, item.getName());

        }
    }
}
