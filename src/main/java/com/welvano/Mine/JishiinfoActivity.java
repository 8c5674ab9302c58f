/*
 * Shows a technician's detail page, where the user can follow, share, view photos and
 * certificates, and book one of the technician's projects. onCreate reads the technician, order,
 * project and distance extras and asks for a one-shot location. It then builds the single project
 * tab in initView and fires getJishiDetail, whose result updataUI writes into the views and into
 * the shared fields isFollow, usertpye, albumpic and the two certificate strings. onViewClicked
 * reads those fields, so booking, following and the photo album depend on the detail response
 * having arrived. Booking is a chain: handleToYuyue loads the chosen project, then createOrderId
 * posts a new need order and, on result code "000", opens the order screen.
 */
package com.welvano.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.welvano.Adapter.JishiTagAdapter;
import com.welvano.Adapter.TabViewPagerAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.HomeData;
import com.welvano.Model.JishiM;
import com.welvano.Model.ShareData;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.fragment.JishiprojectFargment;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.GaoDeMapUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.CustomBaseDialog;
import com.welvano.View.ImageViewDialog;
import com.welvano.View.WrapContentHeightViewPager;
import com.welvano.api.BaseUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * retrofitService, baseContent, showToast and changeTitle are not declared here and come from
 * BaseActivity; Rx requests are collected in mCompositeSubscription, while the order post goes
 * through CallServer instead.
 */
public class JishiinfoActivity extends BaseActivity {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.container)
    WrapContentHeightViewPager container;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_talk)
    Button btnTalk;
    @BindView(R.id.tv_jishi_name)
    TextView tvJishiname;
    @BindView(R.id.iv_jishi_avatar)
    RoundedImageView ivJishiavatar;
    @BindView(R.id.iv_jishi_sex)
    ImageView ivJishisex;
    @BindView(R.id.yuyue_time)
    TextView tvYuyueTime;
    @BindView(R.id.btn_yuyue)
    TextView btnYuyue;
    @BindView(R.id.rider_desc)
    TextView tvRiderdesc;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_pingjia_counts)
    TextView tvPingjiaCounts;
    @BindView(R.id.rider_tag)
    GridView riderTag;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ratting_sy_near)
    MaterialRatingBar rattingSyNear;
    @BindView(R.id.tv_count_sel)
    TextView tvCountSel;
    @BindView(R.id.iv_right_share)
    ImageView ivRightShare;
    TabViewPagerAdapter tabViewPagerAdapter;
    /**
     * Parallel lists for the tab adapter: titleList entry i is the tab title of fragmentList entry
     * i, and initView adds exactly one pair.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Album for the photo viewer: index 0 is the avatar URL and the life images follow from index
     * 1; it stays null until a detail response with a non-null life image string arrives.
     */
    private  String[] albumpic;
    Unbinder unbinder;
    private Intent intent;
    /**
     * Only "2" lets the booking button proceed; the default "0" means booking is refused until
     * updataUI copies the server value in.
     */
    String usertpye = "0";
    protected CompositeSubscription mCompositeSubscription;
    UserSkilAuthlM.ResultObjBean bean;
    /**
     * Read by the initView dialog's button, where "1" finishes the screen; no code here assigns it
     * anything but the empty string.
     */
    String status = "";
    /**
     * Assigned in initView and again in onCreate after initView returns, so the login prompt built
     * in onCreate is the one that is actually shown.
     */
    private NormalDialog dialog;
    private String jishiid = "";
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    private String distance;
    private  String isFollow="0";//0表示未收藏，1表示已收藏
    /**
     * Starts as the intent's preselected project, which is passed to the project tab, and is
     * overwritten from the fragment's static field when the booking button is pressed.
     */
    private String selprojectid="";
    private String orderid;
    /**
     * Both certificate strings are filled by updataUI; the certificate icon opens the viewer when
     * at least one of them is non-empty.
     */
    private String qualificationcertificate="";
    private String shopqualification="";
    @BindView(R.id.ll_jishi_list)
    LinearLayout jsPingj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_jishi_info);
        ButterKnife.bind(this);
        ivRightShare.setVisibility(View.GONE);
        mCompositeSubscription = new CompositeSubscription();
        // getStringExtra returns null for a missing extra, and jishiid is sent as it is in every
        // request below.
        jishiid = getIntent().getStringExtra("jishiid");
        orderid = getIntent().getStringExtra("orderid");
        selprojectid = getIntent().getStringExtra("projectid");
        distance = getIntent().getStringExtra("distance");
        // Location is requested early; createOrderId repeats the request only when
        // Constans.distcode is still empty after posting an order.
        getLocation();

        initView();
        getJishiDetail();
        // This runs after initView, so this login prompt replaces the dialog built there; the
        // login-required branches of onViewClicked show this one.
        dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.setCancelable(false);
        final BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.isTitleShow(true)//
                .btnNum(1)
                .btnText("去登录")
                .content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .setCanceledOnTouchOutside(false);

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The stored login flag is cleared before the login screen is opened with
                // Param.Login set to "1".
                PreferencesUtils.putBoolean(JishiinfoActivity.this, "isLogin", false);
                Intent intent = new Intent(JishiinfoActivity.this, LoginActivity.class);
                intent.putExtra(Param.Login, "1");
                startActivity(intent);
            }
        });
    }
    /**
     * 分享技师
     */
    public void doShare() {
        // The share request carries the technician id and type "1"; a successful response is
        // handed to CustomBaseDialog, and errors are only logged, so a failed share shows nothing
        // to the user.
        Map<String, String> maps = new HashMap<>();
        maps.put("riderloginid", jishiid);//jishi loginid
        maps.put("type", "1");
        mCompositeSubscription.add(retrofitService.shareJishi(CommonUtil.getHeardsMap(this), maps).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ShareData>() {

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
                        Log.i("share_jishi", shareData.getResultObj().toString());
                        new CustomBaseDialog(JishiinfoActivity.this, shareData).show();
                    }
                }));
    }


    @Override
    public void initView() {
        super.initView();
        changeTitle("技师详情", true);
        // The only tab is the technician's project list, built from the technician id and the
        // preselected project from the intent.
        JishiprojectFargment jishiprojectFargment = JishiprojectFargment.newInstance(jishiid,
                "", true,selprojectid);
        fragmentList.add(jishiprojectFargment);
        titleList.add("选择项目");
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList,
                titleList);
        container.setAdapter(tabViewPagerAdapter);
        tabs.setupWithViewPager(container);
        // Resets the shared static Constans.ischeckproject to -1 each time this screen builds its
        // views, so a value left by another screen is not carried in.
        Constans.ischeckproject=-1;
        btnTalk.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        // This dialog's button finishes the screen when status is "1" and otherwise just
        // dismisses; onCreate later replaces the dialog object.
        dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.setCancelable(false);
        final BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.isTitleShow(true)//
                .btnNum(1)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .setCanceledOnTouchOutside(false);

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ("1".equals(status)) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // On a device type reported as "huawei", the entry to the review list is hidden.
        if ("huawei".equals(CommonUtil.getDeviceType())) {
            jsPingj.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_talk, R.id.icon_zizhi, R.id.iv_jishi_avatar,
            R.id.iv_right_share, R.id.iv_sc,R.id.ll_jishi_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Booking and following both need the stored isLogin flag; without it the login
                // prompt is shown and nothing else happens.
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    return;
                }
                // The selection is taken from the project fragment's static field, so what the
                // user picked in the tab wins over the intent's projectid.
                selprojectid = JishiprojectFargment.selprojectid;
                if(!TextUtils.isEmpty(selprojectid)){
                    // usertpye "2" matches the "可预约" label set in updataUI; every other value,
                    // including the default "0" before the detail loads, refuses booking.
                    if(!usertpye.equals("2")){
                        showToast("此技师不可预约");
                    }else{
                        handleToYuyue();
                    }
                }else{
                    showToast("请选择预约项目");
                }

                break;
            case R.id.btn_talk: {
                Intent intent = new Intent(JishiinfoActivity.this, JSCouponListActivity.class);
                intent.putExtra("jsLoginId", jishiid);
                startActivity(intent);
                break;
            }
            case R.id.iv_jishi_avatar:
                // Index 0 opens the album at the avatar, since albumpic puts the head image first.
                showAlbumPhotokDialog(0);
                break;
            case R.id.iv_right_share:
                doShare();
                break;
            case R.id.iv_sc:
                if (!PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    dialog.show();
                    return;
                }
                // The fast-click guard drops rapid repeat taps; the current isFollow is passed so
                // the request toggles away from the present state.
                if (CommonUtil.isFastClick()) {
                    setIfFollow(isFollow);
                }
                break;
            case R.id.ll_jishi_list: {
                Intent intent=new Intent(this, JishiPingjiaListActivity.class);
                intent.putExtra("title","技师评价");
                intent.putExtra("tologinid",jishiid);
                startActivity(intent);
                break;
            }
            case R.id.icon_zizhi:
                // Either certificate alone is enough to open the viewer; both strings are passed
                // along, and one of them may be empty.
                if(!TextUtils.isEmpty(qualificationcertificate) || !TextUtils.isEmpty(shopqualification)){
                    CertificateShowActivity.jump(this,qualificationcertificate,shopqualification);
                }else{
                    showToast("暂未提交证书");
                }
                break;
        }
    }

    private void getLocation() {
        // The application context is used for the one-shot request, and the fix is passed with
        // baseContent to handleLocationConstants.
        GaoDeMapUtils.getInstance().requestLocationOnce(getApplicationContext(),
                location -> {
                    GaoDeMapUtils.getInstance().handleLocationConstants(location, baseContent);
                });
    }
    /**
     * First step of booking: loads the selected project so that createOrderId has its label and
     * price; a failed load only shows a toast and no order is created.
     */
    private void handleToYuyue() {
        Map<String, String> params = new HashMap<>();
        params.put("id", selprojectid);
        mCompositeSubscription.add(retrofitService.getProjectDetail(CommonUtil.getHeardsMap(this),
                params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HomeData>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("服务端错误");
                    }

                    @Override
                    public void onNext(HomeData serviceData) {
                        if(serviceData!=null){
                            HomeData.ResultObjBean.ProjectBean ord = serviceData.getResultObj().getProjectBeans();
                            createOrderId(ord);
                        }
                    }
                }));
    }

    /**
     * Posts a new need order for the selected project and technician, with the area code from
     * Constans.distcode and an empty picture field; login id and ticket come from preferences as
     * headers.
     */
    private void createOrderId(HomeData.ResultObjBean.ProjectBean projectap) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("ordertext", projectap.getLabel());
        maps.put("orderpicture", "");
        maps.put("skillid", selprojectid);
        maps.put("areacode", Constans.distcode);
        maps.put("newordertype", "0");
        maps.put("riderloginid", jishiid);
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeedNew", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal).
                add(maps);
        // CustomHttpListener parses the reply into CommitNeedM; doWork acts only on result code
        // "000", while onFinally toasts the server message for any other code, so exactly one of
        // the two paths reacts.
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
            @Override
            public void doWork(Object result, String resultCode) {
                CommitNeedM model = (CommitNeedM) result;
                if (model.getResultCode().equals("000")) {
                    // The order screen receives the project id, the new order id, the technician
                    // id and the project's price and label taken from the loaded project.
                    intent = new Intent(JishiinfoActivity.this, YuyueAddOrderActivity.class);
                    intent.putExtra("projectid", selprojectid);
                    intent.putExtra("orderid", model.getResultObj().getOrderid());
                    intent.putExtra("jishiid", jishiid);
                    intent.putExtra("projectprice", projectap.getPrice());
                    intent.putExtra("projectname", projectap.getLabel());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                if (!resultCode.equals("000")) {
                    showToast(message);
                }
            }
        }, true);
        // This check runs after the request has been queued, so the current order is sent with
        // whatever distcode was set; the fresh location can only help a later booking.
        if(TextUtils.isEmpty(Constans.distcode)){
            getLocation();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * isFollow is the state before the tap: "0" sends type "0", and its success branch marks the
     * technician as followed; any other value sends type "1".
     */
    private void setIfFollow(final String isFollow) {
        Map<String, String> maps = new HashMap<>();
        if (isFollow.equals("0")) {
            maps.put("type", "0");
        } else {
            maps.put("type", "1");
        }
        maps.put("jishiid", jishiid);
        mCompositeSubscription.add(retrofitService.followJishi(CommonUtil.getHeardsMap(this), maps).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the icon and isFollow keep their previous
                        // state after a failed toggle.
                        com.yanzhenjie.nohttp.Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody items) {
                        // The parameter, not the field, picks the branch, and the field is written
                        // through JishiinfoActivity.this because the parameter shadows it; a value
                        // other than "0" or "1" leaves the icon and field unchanged.
                        if (isFollow.equals("0")) {
                            ivSc.setImageResource(R.mipmap.icon_shoucang_yes);
                            JishiinfoActivity.this.isFollow="1";
                        } else if (isFollow.equals("1")) {
                            ivSc.setImageResource(R.mipmap.sc_hui);
                            JishiinfoActivity.this.isFollow="0";
                        }
                    }
                }));
    }
    //获取技师详情
    public void getJishiDetail() {
        // Errors are only printed, leaving the layout defaults in place, usertpye at "0" and
        // albumpic null, so booking and the album stay unavailable.
        Map<String, String> maps = new HashMap<>();
        maps.put("jishiid", jishiid);
        mCompositeSubscription.add(retrofitService.getJishiDetail(CommonUtil.getHeardsMap(this), maps).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JishiM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(JishiM serviceData) {
                        updataUI(serviceData);
                    }
                }));
    }

    private void updataUI(JishiM serviceData) {

        // A response without a result object changes nothing on screen.
        if (serviceData.getResultObj() != null) {
            // The server value decides the icon and also the direction of the next follow toggle.
            isFollow = serviceData.getResultObj().getIsfollow();
            if (isFollow.equals("1")) {
                ivSc.setImageResource(R.mipmap.icon_shoucang_yes);// 已经收藏
            } else if (isFollow.equals("0")) {
                ivSc.setImageResource(R.mipmap.sc_hui);// 未收藏
            }
            // The star level arrives as a string and is parsed with Float.valueOf, so "4.5" shows
            // four and a half stars and a non-numeric value throws NumberFormatException.
            rattingSyNear.setRating(Float.valueOf(serviceData.getResultObj().getUserinfo().getStarlevel()));
            JishiM.ResultObjBean.UserinfoBean userinfo = serviceData.getResultObj().getUserinfo();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            tvCountSel.setText(serviceData.getResultObj().getCountcollection());
            // A fixed query suffix is appended to the head image URL before loading, with the deer
            // image as placeholder until it arrives.
            Glide.with(JishiinfoActivity.this)
                    .load(userinfo.getHeadimg() + "?imageView2/0/w/200/h/200")
                    .apply(options)
                    .into(ivJishiavatar);
            tvJishiname.setText(userinfo.getNickname());
            // Sex "0" shows the nan icon; any other value, including an unknown one, shows the nv
            // icon.
            if (userinfo.getSex().equals("0")) {
                ivJishisex.setBackground(getResources().getDrawable(R.mipmap.nan));
            } else ivJishisex.setBackground(getResources().getDrawable(R.mipmap.nv));
            tvYuyueTime.setText(serviceData.getResultObj().getFirstTime());
            tvSales.setText(serviceData.getResultObj().getSaleOrders());
            tvDistance.setText(distance);
            // The introduction is prefixed with a fixed phrase only when present; otherwise the
            // layout text stays.
            if (!TextUtils.isEmpty(userinfo.getLifeintroduce()))
                tvRiderdesc.setText("正规绿色服务，" + userinfo.getLifeintroduce());
            String lifepic = userinfo.getLifeimage();
            if (lifepic != null) {
                // Example: head "h" and lifepic "a,b" give a grid of [a, b] and an album of [h, a,
                // b], so grid cell i maps to album index i + 1.
                String[] lifepicArray = lifepic.split(",");
                albumpic=(userinfo.getHeadimg()+","+lifepic).split(",");
                GirdViewAdapter girdViewAdapter = new GirdViewAdapter(this, lifepicArray);
                gridView.setAdapter(girdViewAdapter);
            }

            tvPingjiaCounts.setText(serviceData.getResultObj().getPingjiacounts() + "条");
            String usertag = serviceData.getResultObj().getUserinfo().getUsertag();
            if (usertag != null) {
                String[] userTagArray = usertag.split(",");
                JishiTagAdapter jishiTagAdapter = new JishiTagAdapter(this, userTagArray);
                riderTag.setAdapter(jishiTagAdapter);
            }
            // The booking state overwrites the default, and the label and color here show the same
            // rule the booking button checks.
            usertpye = userinfo.getUsertpye();
            if (usertpye.equals("2")) {
                btnYuyue.setText("可预约");
                btnYuyue.setBackgroundColor(getResources().getColor(R.color.coolPurpleColor));
            } else {
                btnYuyue.setText("休息中");
                btnYuyue.setBackgroundColor(getResources().getColor(R.color.pinkColor));
            }
            // An empty Open value hides the coupon list button, which is otherwise made visible.
            if (TextUtils.isEmpty(userinfo.getOpen())) {
                btnTalk.setVisibility(View.GONE);
            } else btnTalk.setVisibility(View.VISIBLE);

            qualificationcertificate=userinfo.getQualificationcertificate();
            shopqualification=userinfo.getShopqualification();
        }
    }

    /**
     * Hands the album list and the start index to ImageViewDialog; index 0 is the avatar and life
     * image i sits at i + 1.
     */
    private void showAlbumPhotokDialog(int index) {
        // no album until the detail with life images has been loaded
        if (albumpic == null) {
            return;
        }
        new ImageViewDialog(JishiinfoActivity.this, Arrays.asList(albumpic), index);
    }

    /**
     * Grid adapter over the life images only, without the avatar; each cell loads its URL with
     * Glide and opens the shared album one position further on.
     */
    class GirdViewAdapter extends BaseAdapter {
        private Context context;
        private String[] lifepicArray;

        public GirdViewAdapter(Context context, String[] lifepicArray) {
            this.context = context;
            this.lifepicArray = lifepicArray;
        }

        @Override
        public Object getItem(int position) {
            return lifepicArray[position];
        }

        @Override
        public int getCount() {
            return lifepicArray.length;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The view-holder pattern: a recycled convertView brings its holder in its tag, so
            // findViewById runs only when a cell is first inflated.
            Viewholder viewholder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_life_image, null);
                viewholder = new Viewholder();
                viewholder.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }

            Log.i("jishiinfo_grid", "getView: " + position);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(context)
                    .load(lifepicArray[position])
                    .apply(options)
                    .into(viewholder.iv_imageview);
            // A new listener is set on every bind, so a recycled cell always opens the album for
            // its current position.
            viewholder.iv_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shift skips the avatar, so with albumpic [h, a, b], tapping position 1
                    // opens index 2; an index that would run past the end is clamped to the last
                    // album image.
                    int index = position + 1 < albumpic.length ? position + 1 : albumpic.length - 1;
                    showAlbumPhotokDialog(index);
                }
            });
            return convertView;
        }

        class Viewholder {
            ImageView iv_imageview;
        }
    }
}
