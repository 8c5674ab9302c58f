/*
 * Shows a management screen that fetches order and rating counts and the user profile over POST
 * requests carrying the stored login headers, and lays out a two-column menu grid. The count
 * request runs on creation, on pull-to-refresh and whenever the activity restarts, and each
 * successful reply fills the count text views through setUI. Opening the QR scanner goes through a
 * permission check; once every permission is granted, the scanner is started for a result under
 * REQUEST_CODE. A scan of the form "orderId,code" then opens the consumption screen. Tapping the
 * switch view closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Mine.JishiBanlanceActivity;
import com.welvano.Mine.JishiOrderActivity;
import com.welvano.Mine.TimeManageActivity;
import com.welvano.Model.MenuM;
import com.welvano.Model.OrderCount_JishiManagerM;
import com.welvano.Model.OrderCount_ShopManagerM;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.ShoperOrderManageActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商家信息管理
 */
public class DailiManage1Activity extends BaseActivity {
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezi;
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_paihang)
    TextView tvPaihang;
    @BindView(R.id.tv_baojing)
    TextView tvBaojing;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.tv_jiedanliang)
    TextView tvJiedanliang;
    @BindView(R.id.tv_jiazhonglv)
    TextView tvJiazhonglv;
    @BindView(R.id.tv_haopinglv)
    TextView tvHaopinglv;
    @BindView(R.id.tv_fensishu)
    TextView tvFensishu;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.rv_menu)
    NoScrollRecyclerView rvMenu;
    /**
     * Shared by orderCount and postData: each call overwrites it with its own request, so it only
     * ever holds the most recently created one.
     */
    private Request<String> mRequest;
    private GoodSortAdapter adapter;
    /**
     * One value serves as both the permission request code and the scanner's activity request
     * code, so onRequestPermissionsResult and onActivityResult both filter on 10.
     */
    private final int REQUEST_CODE = 10;
    /**
     * Tells the permission callback what to open once access is granted: -1 means nothing and 0
     * means the QR scanner. It is set just before requestPermission is called.
     */
    private int jumpCode = -1;
    private List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> mData = new ArrayList<>();
    /**
     * Filled by setData and handed to MenuAdapter in setMenu. Calling setData a second time would
     * append a duplicate set of entries.
     */
    List<MenuM> mListMenu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar while keeping insets stable. Together with
            // the transparent colour below, the header shows through the bar, which needs API 21
            // or later.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must follow setContentView so the views exist; SmartRefreshLayout is used on the next
        // line and would be null before binding.
        ButterKnife.bind(this);
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新列表数据操作
                orderCount();
                // Closes the refresh indicator after 400 ms whether or not the request has
                // answered yet.
                refreshlayout.finishRefresh(400);
            }
        });
        // Only pull-down refresh is offered; load-more is switched off.
        SmartRefreshLayout.setEnableLoadMore(false);
        // orderCount and postData are asynchronous and fill the views later. setData must run
        // before setMenu so the list is already full when the adapter receives it.
        orderCount();
        postData();
        setData();
        setMenu();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings the counts up to date when the user comes back from another screen, such as the
        // scanner or an order page.
        orderCount();
    }

    //获取接单预订单数量
    private void orderCount() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/businessShopOrder/jishiOrderCount", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(this, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);

        // The listener parses the reply into the given model class and passes it to doWork
        // together with a result code string.
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener(this, true, OrderCount_JishiManagerM.class) {
            @Override
            public void doWork(Object o, String Method) {
                OrderCount_JishiManagerM OrderCount_JishiManagerM = (OrderCount_JishiManagerM) o;
                // Only code "000" updates the views; any other code leaves the previous numbers in
                // place.
                if (Method.equals("000")) {
                    OrderCount_JishiManagerM result = OrderCount_JishiManagerM;
                    setUI(result);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String Method, String jsonToken) {
                super.onFinally(jo, Method, jsonToken);
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                super.onFailed(i, response);
            }
        }, false);
    }

    @OnClick(R.id.tv_qiehuan)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jieDan://门店接单调试
                startShoperOrderManageActivity(0);
                break;
            case R.id.rbt_daiPeiSong://待配送 1
                startShoperOrderManageActivity(1);
                break;
            case R.id.rbt_peiSongZhong://配送中 2
                startShoperOrderManageActivity(2);
                break;
            case R.id.rbt_tuiKuanZhong://退款中 4
                startShoperOrderManageActivity(4);
                break;
            case R.id.rbt_quanBu://全部 5
                startShoperOrderManageActivity(5);
                break;
            case R.id.tv_shangPinGuanLi://商家商品管理
                goToActivity(GoodsManagerActivity.class);
                break;
            case R.id.tv_yanQuan://验券
                // Marks the scanner as the target before asking for permissions, so
                // onRequestPermissionsResult knows to start it after the user grants access.
                jumpCode = 0;
                requestPermission(CaptureActivity.class);
                break;
            case R.id.tv_qiehuan://切换
                finish();
                break;
        }
    }

    /**
     * 启动项目Activity
     *
     * @param Class
     */
    private void requestPermission(Class Class) {
        // Starts true and is cleared by any permission that is not yet granted; the &= true branch
        // leaves it unchanged.
        boolean isAllGranted = true;
        // 请求应用需要的所有权限
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.CAMERA
        };
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int checkPermission = ActivityCompat.checkSelfPermission(this, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {// 检查是否有响应的权限
                isAllGranted = false;
                // If the user has refused before, only a toast is shown and no system dialog
                // appears, so the scanner is not started.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {// 判断是否需要向用户解释这个权限已经被拒绝过一次了
                    showToast("您已禁止所需要权限，需要重新开启");
                } else {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                }
            } else {
                isAllGranted &= true;
            }
        }

        // When something was missing, this branch is skipped and the scanner is launched from
        // onRequestPermissionsResult instead.
        if (isAllGranted) {// 如果所有的权限都授予了, 则启动扫码页面
            Intent intent = new Intent(this, Class);
            // The same frame size and result extras are set again in onRequestPermissionsResult,
            // so any change must be made in both places.
            intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    //跳转商家订单管理
    private void startShoperOrderManageActivity(int index) {
        Intent intent = new Intent(this, ShoperOrderManageActivity.class);
        // The "index" extra selects which order tab the order management screen opens on.
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            // A cancelled scan returns null data and is ignored without a message.
            if (null != data) {
                String result = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
                if (!TextUtils.isEmpty(result)) {
                    // Exactly two comma-separated parts are needed. "123,ABC" gives orderId "123"
                    // and conusecode "ABC", while "123" or "1,2,3" shows the failure toast. "123,"
                    // also fails, because split drops trailing empty strings and leaves one part.
                    String[] split = result.split(",");
                    if (split.length == 2) {
                        Intent intent = new Intent(this, ShopConsumptionSellerActivity.class);
                        intent.putExtra("orderId", split[0]);
                        intent.putExtra("conusecode", split[1]);
                        startActivity(intent);

                    } else {
                        showToast("扫码失败");
                    }
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {// 如果用户取消, 则返回结果为空
            // If the user cancels, grantResults is empty, the loop does nothing and this stays
            // true. The length check further down then keeps the scanner from starting.
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                } else {
                    isAllGranted &= true;
                }

            }
            if (isAllGranted) {
                Intent intent = new Intent();

                // Only jumpCode 0 gives the intent a target class; the scanner extras match the
                // ones set in requestPermission.
                if (jumpCode == 0) {
                    intent.setClass(this, CaptureActivity.class);
                    intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
                    intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
                    intent.putExtra(QRCodeIntent.SET_RESULT, true);
                }

                // Starts the scanner only when a target was chosen and the system actually
                // returned results.
                if (jumpCode >= 0 && grantResults.length > 0) {
                    startActivityForResult(intent, REQUEST_CODE);
                }
            } else {
                showToast("您已禁止所需要权限，需要重新开启");
            }
        }
    }

    @Override
    public void setData() {
        // The eight names and icons are paired by index, so images must be at least as long as
        // names or the loop throws. The last two entries share one icon.
        super.setData();
        //菜单名称
        String[] names = {
                "我的订单",
                "我的账户",
                "时间管理",
                "用户评价",
                "在线客服",
                "技师保险",
                "视频教程",
                "用品商城"
        };
        //图标数组
        int[] images = {
                R.mipmap.ye,
                R.mipmap.fk,
                R.mipmap.lct,
                R.mipmap.sz,
                R.mipmap.fx,
                R.mipmap.bj,
                R.mipmap.js,
                R.mipmap.js

        };
        for (int i = 0; i < names.length; i++) {
            mListMenu.add(new MenuM(images[i], names[i]));
        }
    }

    public void setMenu() {
        //gridlayout类似于iOS中得==collection view ==可以显示横向多条数据
        GridLayoutManager layoutManager = new GridLayoutManager(baseContent, 2, GridLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(layoutManager);
        MenuAdapter adapter = new MenuAdapter(R.layout.item_menu2, mListMenu);
        rvMenu.setAdapter(adapter);
        //添加点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of names in setData. Only the first three open a
                // screen; the other items do nothing when tapped.
                switch (position) {
                    case 0:
                        goToActivity(JishiOrderActivity.class);
                        break;
                    case 1:
                        goToActivity(JishiBanlanceActivity.class);
                        break;
                    case 2:
                        goToActivity(TimeManageActivity.class);
                        break;
                }
            }
        });
    }

    //菜单
    class MenuAdapter extends BaseQuickAdapter<MenuM, BaseViewHolder> {
        public MenuAdapter(int layoutResId, List<MenuM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuM item) {
            // The icon is applied as the image view's background drawable rather than as its
            // source.
            helper.setBackgroundRes(R.id.iv_image, item.getImage());
            helper.setText(R.id.tv_name, item.getName());
        }
    }

    /**
     * Reads four values from getResultObj. An empty rate or star string is shown as "0", but a
     * null string would throw at isEmpty.
     */
    public void setUI(OrderCount_JishiManagerM OrderCount_JishiManagerM) {

        int ordercount = OrderCount_JishiManagerM.getResultObj().getOrderCount();//: 接单预订单
        int fensinum = OrderCount_JishiManagerM.getResultObj().getFensinum();//: 粉丝数
        String jiazhongrateformat = OrderCount_JishiManagerM.getResultObj().getJiazhongrateformat();
        String starlevelformat = OrderCount_JishiManagerM.getResultObj().getStarlevelformat();

        if (jiazhongrateformat.isEmpty()) {
            jiazhongrateformat = "0";
        }
        if (starlevelformat.isEmpty()) {
            starlevelformat = "0";
        }
        // The numbers are concatenated to "" because setText with an int would treat the value as
        // a string resource id.
        tvJiedanliang.setText("" + ordercount);
        tvFensishu.setText("" + fensinum);
        tvJiazhonglv.setText(jiazhongrateformat);
        tvHaopinglv.setText(starlevelformat);
    }

    @Override
    public void postData() {
        // Fetches the profile only when the stored login flag is set; otherwise the header keeps
        // the layout's defaults.
        boolean isLogin = PreferencesUtils.getBoolean(this, "isLogin", false);
        if (isLogin) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String Method) {
                    UserMagM result = (UserMagM) o;
                    UserMagM.ResultObjBean resultObj = result.getResultObj();
                    tvNickname.setText(resultObj.getNickname());
                    // Disabled so the nickname shows as a plain label on this screen, and the
                    // ranking view is hidden.
                    tvNickname.setEnabled(false);
                    tvPaihang.setVisibility(View.GONE);
                    RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.mine_touxiang);
                    // A resize query for 200 by 200 pixels is added to the avatar URL, and the
                    // default avatar is shown while the image loads.
                    Glide.with(baseContent).load(resultObj.getHeadimg() + "?imageView2/0/w/200/h/200").apply(options1).into(ivHeadImg);
                    CommonUtil.isEmpty(resultObj.getSignature());
                }

                @Override
                public void onFinally(JSONObject jo, String Method, String jsonToken) {
                    super.onFinally(jo, Method, jsonToken);
                }

                @Override
                public void onFailed(int i, Response<String> response) {
                    super.onFailed(i, response);
                    // After the base failure handling, shows a network error toast; the header
                    // views keep their previous contents.
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }
    }

    //商品分类
    class GoodSortAdapter extends BaseQuickAdapter<OrderCount_ShopManagerM.ResultObjBean.OtherBean, BaseViewHolder> {
        public GoodSortAdapter(List<OrderCount_ShopManagerM.ResultObjBean.OtherBean> data) {
            super(R.layout.item_dianpuguanli_shuju, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCount_ShopManagerM.ResultObjBean.OtherBean item) {
            // showNum is concatenated to "" for the same reason as in setUI: an int passed to
            // setText would be read as a resource id.
            helper.setText(R.id.tv_showNum, "" + item.getShowNum());
            helper.setText(R.id.tv_showStr, item.getShowStr());
        }
    }
}
