/*
 * Builds a real-time order screen for one project. onCreate reads projectid, sets up two dialogs,
 * then requests the wallet balance, the newest saved address and the project details; the details
 * fill the header views and enable the commit button. The user can pick an address through
 * SelectAddrActivity, choose a sex preference in a collapsible radio group, and switch between a
 * web page and a text description. Submitting posts the address, coordinates, area code, sex and
 * coupon to addShishiNeed; on result code "000" it opens ShishiSureOrderActivity with the returned
 * order id and closes. lat, lng and areacode are written by both the default-address load and the
 * address picker, so whichever result arrives last is what gets sent.
 */
package com.welvano.Mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.adapter.ShopOneTypeAdapter;
import com.welvano.Mine.adapter.ShopTwoTypeAdapter;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.AddressList;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.HomeData;
import com.welvano.Model.IndustryM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.UserShopAuthM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实时下单
 */
public class ShishiAddOrderActivity extends BaseActivity {


    @BindView(R.id.iv_head_img)
    ImageView  ivHeadImg;
    ImageView iv_zhifubao;
    ImageView iv_weixin;
    ImageView iv_lingqian;
    @BindView(R.id.et_shopAddress)
    TextView etShopAddress;   //地址
    @BindView(R.id.et_shopAddressDetail)
    TextView etShopAddressDetail;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.iv_youhuiquan)
    ImageView ivYouhuiquan;

    File fileShopOutPic;    //商品外景

    File fileShopInPic;
    File fileShopBusinessLicencePic;
    UserShopAuthM userShopAuthM;
    IndustryM industry;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_project_detail)
    LinearLayout llProjectDetail;
    private NormalDialog dialog;
    private NormalDialog dialogZhiFu;
    @BindView(R.id.iv_back)
    ImageView  ivBack;
    /**
     * Filled either from the picker result in onActivityResult or built by hand from the newest
     * saved address in getDefaultAddress.
     */
    private AddrPoi mSelectData;//选点选择
    /**
     * Toggled by ll_sex clicks; true means the radio group was last made visible and the arrow
     * points down.
     */
    private boolean sexflag;
    ShopOneTypeAdapter shopOneTypeAdapter;
    ShopTwoTypeAdapter shopTwoTypeAdapter;
    String shopheadpic="";
    String shoproompic="";
    String shopruningpic="";
    List<IndustryM.ResultObjBean> oneIndustryList=new ArrayList<>();
    List<IndustryM.ResultObjBean> twoIndustryList=new ArrayList<>();
    String shopindustry="";
    String shopsort="";
    String shoplatitude="";
    String shoplongitude="";
    String shopid="";
    String showInfo="";
    String  perCapitaCost="";
    boolean isShangWu=true;


    /**
     * Holds "0.00" until getMyBalance's onNext replaces it; addView copies whatever value is here
     * at the moment the popup is built.
     */
    String  myBalance="0.00"; //可用余额
    String  ispay="-1";
    /**
     * Drives dialog behaviour: "1" makes the confirm button finish the activity, and "0" together
     * with countPic 2 makes selectPic show showInfo instead of the picker sheet.
     */
    String status="";
    private boolean canuplode_shopheadpic=true;
    private boolean canuplode_shoproompic=true;
    private boolean canuplode_shopruningpic=true;
    /**
     * Chooses which photo slot a camera or album result fills: 0 fills fileShopOutPic, 1 fills
     * fileShopInPic and 2 fills fileShopBusinessLicencePic.
     */
    private int countPic=0;
    private String orderid;
    private Intent intent;
    @BindView(R.id.iv_chose_adress)
    ImageView ivChoseAdres;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.radioGroup_sex)
    RadioGroup radioGroupSex;
    private String sex = "2";  //0:男 1:女 2:不限
    private String sexformat="不限";
    /**
     * lat, lng and areacode stay empty until an address is loaded or picked, and setProjectOrder
     * sends them as they are.
     */
    private String lat="";
    private String lng="";
    private String couponid="";
    private String areacode="";
    private String jishiid;


    /**
     * Both the address text and its icon open the picker for Constans.city; onActivityResult reads
     * a picked point only when the request code equals Param.SelectAddr.
     */
    @OnClick({R.id.btn_commit,R.id.et_shopAddress,R.id.iv_chose_adress,R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_shopAddress:
            case R.id.iv_chose_adress:
                SelectAddrActivity.start(baseContent, true, Constans.city);
                break;
            case R.id.btn_commit:
                setProjectOrder();
                break;
            case R.id.ll_sex:
                // Each click flips the group between GONE and VISIBLE and swaps the arrow image to
                // match sexflag.
                if (sexflag) {
                    ivSex.setBackgroundResource(R.mipmap.right);
                    radioGroupSex.setVisibility(View.GONE);
                    sexflag = false;
                } else {
                    ivSex.setBackgroundResource(R.mipmap.xuanzechengshi_xiala);
                    radioGroupSex.setVisibility(View.VISIBLE);
                    sexflag = true;
                }
                break;


        }
    }

    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.wv_contents)
    WebView webView;
    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;
    @BindView(R.id.tv_goods_description)
    TextView tvGoodsDesc;

    /**
     * Offers camera (flag 1, request 101) or album (flag 2, request 102) through
     * TakePhotoActivity; onActivityResult handles both codes the same way. The local sheet shadows
     * the dialog field, so this.dialog is needed to reach the NormalDialog.
     */
    @Override
    public void selectPic() {
        super.selectPic();
        String items[] = {"拍照", "从相册选择"};

        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, items, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).itemTextColor(Color.parseColor("#666666"));

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0://拍照
                    startActForResult(1, 101);
                    break;
                case 1://从相册选择
                    startActForResult(2, 102);
                    break;
            }
            dialog.dismiss();
        });
        // When status is "0" and countPic is 2, the NormalDialog shows showInfo and the action
        // sheet is never displayed.
        if ("0".equals(status)&&countPic==2){
            this.dialog.content(showInfo);
            this.dialog.show();
        }else{
            dialog.show();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shishi_add_order);
        ButterKnife.bind(this);
        // projectid is reused as the id in getProjectDetail, as skillid in the order map and as an
        // extra for the confirmation screen.
        projectid = getIntent().getStringExtra("projectid");
        CommonUtil.isEmpty(PreferencesUtils.getString(this,"userPhone"));
        changeTitle("实时下单",true);
        // A one-button dialog that cannot be cancelled by the back key or an outside touch; its
        // button either finishes the screen or dismisses itself, depending on status.
        dialog = new NormalDialog(this);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(true).btnNum(1).btnText("确定").contentGravity(Gravity.CENTER).showAnim(mBasIn);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ("1".equals(status)){
                    finish();
                }else {
                    dialog.dismiss();
                }
            }
        });
        // A two-button payment prompt: the first button only dismisses, the second dismisses and
        // opens the recharge popup from addView at the bottom with full width.
        dialogZhiFu = new NormalDialog(this);

        BounceTopEnter mBasIn1 = new BounceTopEnter();
        dialogZhiFu.setCancelable(false);
        dialogZhiFu.isTitleShow(true).btnText("取消", "去支付").contentGravity(Gravity.CENTER).showAnim(mBasIn1);
        dialogZhiFu.setCanceledOnTouchOutside(false);
        // The first listener handles the first button text ("取消") and the second handles "去支付".
        dialogZhiFu.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogZhiFu.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogZhiFu.dismiss();
                popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        });

        // initData starts the balance and address requests before getProjectDetail, but all three
        // are asynchronous, so their callbacks can arrive in any order.
        this.initData();
        this.initView();
        getProjectDetail();


        // Maps each radio id to a sex code and label, for example radio_nv gives sex "1" and shows
        // "女"; any other id keeps the previous values and still rewrites tvSex.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_nan:
                    sex = "0";
                    sexformat = "男";
                    break;
                case R.id.radio_nv:
                    sex = "1";
                    sexformat = "女";
                    break;
                case R.id.radio_all:
                    sex = "2";
                    sexformat = "不限";
                    break;
            }
            tvSex.setText(sexformat);

        });

        // JavaScript is enabled for the loaded page, and setting a WebViewClient keeps link
        // navigation inside this WebView instead of an external browser.
        WebSettings webSettings=webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("http://articles.example/index.php/2020/06/15/%e6%8a%a2%e5%8d%95%e9%a1%bb%e7%9f%a5/");
        // rb_paihang shows the web page and rb_shaixuan shows the text description; the two views
        // are never visible together after a switch.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = findViewById(checkedId);

            switch (checkedId){
                case R.id.rb_paihang:  //webview
                    webView.setVisibility(View.VISIBLE);
                    tvGoodsDesc.setVisibility(View.GONE);
                    break;
                case R.id.rb_shaixuan://服务介绍
                    webView.setVisibility(View.GONE);
                    tvGoodsDesc.setVisibility(View.VISIBLE);
                    break;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private Request<String> mRequest;
    private SelectPopupWindow menuWindow;
    private HomeData.ResultObjBean.ProjectBean mBean;
    private String projectid;

    private PopupWindow popChongZhi;
    /**
     * Inflates the recharge popup, shows the balance with a 元 suffix (for example "12.50元") and
     * attaches the shared listener to every row and button. Each call rebinds the iv_ fields to
     * the newest popup's views and resets payFlag to 0.
     */
    public View addView() {
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = view.findViewById(R.id.tv_yuE);
        tv_yuE.setText(myBalance + "元");
        //取消
        ImageView iv_popDismiss = view.findViewById(R.id.iv_pop_dismiss);
        //支付方式
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        iv_weixin = view.findViewById(R.id.iv_weixin);
        iv_lingqian = view.findViewById(R.id.iv_lingqian);

        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank_card = view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);

        //去支付
        Button btnPay = view.findViewById(R.id.btn_pay);
        iv_popDismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank_card.setOnClickListener(listener);
        btnPay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag=0;
        return view;
    }

    // only the dismiss button reacts; it closes the recharge popup
    View.OnClickListener listener = v -> {
        // The isShowing check matters because popChongZhi is assigned only after addView returns,
        // and a click can only come from a popup that is already displayed.
        if (v.getId() == R.id.iv_pop_dismiss && popChongZhi.isShowing()) {
            popChongZhi.dismiss();
        }
    };
    int payFlag;
    /**
     * 初始化数据
     */
    private void initData() {
        // The shop coordinates start from the global location in Constans; the order itself uses
        // lat and lng instead.
        shoplatitude=Constans.lat;
        shoplongitude=Constans.lng;
        this.getMyBalance(); //获取金额

        getDefaultAddress();//默认地址

    }
    /**
     * The wait dialog is dismissed on both completion and error, so a failed request does not
     * leave it on screen; onNext only stores the balance string.
     */
    private void getMyBalance() {
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyBalanceM>() {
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
                myBalance = myBalanceM.getResultObj().getBalance();
            }
        }));
    }

    /**
     * flag tells TakePhotoActivity camera or album, and code becomes the requestCode that
     * onActivityResult checks.
     */
    private void startActForResult(int flag, int code) {
        Intent albumIntent = new Intent(this, TakePhotoActivity.class);
        albumIntent.putExtra("flag", flag);
        startActivityForResult(albumIntent, code);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent returns here, before resultCode is checked, so both branches
        // below can assume data is non-null.
        if (data == null) return;
        //选点
        if (resultCode == RESULT_OK && requestCode == Param.SelectAddr) {
            // The picked point supplies the coordinates and area code, and the field shows
            // district followed by name, for example "X区" + "Y路" gives "X区Y路".
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            Log.i("mselectdata",mSelectData.toString());
            lat=mSelectData.getLat();
            lng=mSelectData.getLng();
            areacode=mSelectData.getAearcode();
            etShopAddress.setText(mSelectData.getmDistrict()+mSelectData.getmName());

        }
        // The chosen file path arrives as the "data" extra; an empty path ends handling without
        // touching any slot.
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            String fileData = data.getStringExtra("data");
            if (CommonUtil.isEmpty(fileData)) return;
            File file = new File(fileData);
            // Each slot also clears its canuplode_ flag when a file is stored.
            if (countPic == 0) {
                fileShopOutPic = file;
                canuplode_shopheadpic = false;

            }
            if (countPic == 1) {
                fileShopInPic = file;
                canuplode_shoproompic = false;

            }
            if (countPic == 2) {
                canuplode_shopruningpic = false;
                fileShopBusinessLicencePic = file;

            }

        }

    }


    /**
     * 获取项目详情
     */
    private void getProjectDetail() {
        // citycode uses the selected district code when it is non-empty and falls back to
        // Constans.districtcode otherwise.
        Map<String,String> map = new HashMap<>();
        map.put("id",projectid);
        map.put("citycode",Constans.seldistrictcode.isEmpty()? Constans.districtcode:Constans.seldistrictcode);
        mCompositeSubscription.add(retrofitService.getProjectDetail(CommonUtil.getHeardsMap(this), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeData>() {

            @Override
            public void onCompleted() {

            }

            // Errors are swallowed here, so on failure btnCommit keeps whatever enabled state the
            // layout gave it.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeData homeData) {
                if (homeData!=null){
                    HomeData.ResultObjBean resultObjBean=homeData.getResultObj();
                    mBean=resultObjBean.getProjectBeans();
                    Log.i("setprojects",projectid+"----"+Constans.distcode);
                    // Enabling commit only after mBean is set matters because the success handler
                    // in setProjectOrder reads mBean's label and price.
                    btnCommit.setEnabled(true);
                    initCurrentView();
                }
            }
        }));
    }

    /**
     * 初始化界面
     */
    private void initCurrentView() {
        // Loads the project image with a placeholder, prefixes the price with ￥ and appends 分钟 to
        // the service time, for example "30" becomes "30分钟"; the time row is left untouched when
        // it is null.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(this).load(mBean.getImgGaller()).apply(options).into(ivHeadImg);

        tvName.setText(mBean.getLabel());
        tvServicePrice.setText("￥"+mBean.getPrice());
        if (mBean.getService_time()!=null){
            tvServiceTime.setText(mBean.getService_time()+"分钟");
        }
        tvGoodsDesc.setText((mBean.getContent()));
        Integer.parseInt(mBean.getTag());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this );
    }

    /**
     * 提交订单
     */
    private void setProjectOrder() {
        // Both the picked address and the typed detail must be non-empty before any request is
        // built; otherwise only a toast is shown.
        String showaddress = etShopAddress.getText().toString();
        String showaddressdetail = etShopAddressDetail.getText().toString();


        if (CommonUtil.isEmpty(showaddress)||CommonUtil.isEmpty(showaddressdetail)) {
            showToast("请选择地址");
            return;
        }
        // Every value is put in as a string, and empty lat, lng, areacode or couponid are still
        // sent as empty strings.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("orderpicture","");
        map.put("skillid",projectid);    //项目id
        map.put("areacode",areacode);         //城区编码
        map.put("endplace",showaddress);        //地址
        map.put("endplacedetail",showaddressdetail);  //详细地址
        map.put("destinationlongitude",lng);      //目的地经度
        map.put("destinationlatitude",lat);      //目的地纬度
        map.put("sex",sex);            //性别
        map.put("couponid",couponid);
        Log.i("jingwei",lng+"=="+lat);


            // A POST whose headers carry the stored loginId, ticket and the terminal type, with
            // the map as form parameters.
            Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addShishiNeed", RequestMethod.POST);
            request.addHeader("loginid",PreferencesUtils.getString(this,"loginId"))
                    .addHeader("ticket",PreferencesUtils.getString(this,"ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .add(map);
            CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CommitNeedM.class) {

                @Override
                public void doWork(Object o,String s) {
                    CommitNeedM commitNeedM = (CommitNeedM) o;
                    // Only "000" counts as success; the project name and price go into Constans
                    // for the next screen, with the price parsed as a float (for example "99.00"
                    // becomes 99.0f).
                    if (commitNeedM.getResultCode().equals("000")) {
                        intent = new Intent(ShishiAddOrderActivity.this, ShishiSureOrderActivity.class);
                        Constans.projectname=mBean.getLabel();
                        Constans.projectprice=Float.parseFloat(mBean.getPrice());
                        intent.putExtra("projectid", projectid);
                        intent.putExtra("orderid",commitNeedM.getResultObj().getOrderid());
                        startActivity(intent);
                        finish();
                    }
                }
                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                }

                @Override
                public void onFinally(JSONObject jsonObject, String isOk, String msg) {
                    super.onFinally(jsonObject, isOk, msg);
                    // Any code other than "000" shows the server message as a toast, while the
                    // success path is handled in doWork.
                    if (!isOk.equals("000")){
                        showToast(msg);
                    }
                }
            }, true);


    }

    /**
     * Uses the last entry of the address list, so with three addresses index 2 is taken; an empty
     * list leaves all fields as they were, and errors are only logged.
     */
    private void getDefaultAddress() {
        mCompositeSubscription.add(retrofitService.getAddressList(CommonUtil.getHeardsMap(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(AddressList addressList) {
                        lists = addressList.getResultObj();
                        if (lists.size() > 0) {
                            int i = lists.size() - 1;
                            lat=lists.get(i).getLatitude();
                            lng=lists.get(i).getLongitude();
                            areacode=lists.get(i).getCitycode();
                            etShopAddress.setText(lists.get(i).getServiceaddress());
                            // Builds a pre-checked AddrPoi from the same entry, using its address
                            // for both mAddr and mDistrict.
                            mSelectData=new AddrPoi();
                            mSelectData.setAearcode(lists.get(i).getCitycode());
                            mSelectData.setLat(lists.get(i).getLatitude());
                            mSelectData.setLng(lists.get(i).getLongitude());
                            mSelectData.setIscheck(true);

                            mSelectData.setmAddr(lists.get(i).getAddress());
                            mSelectData.setmDistrict(lists.get(i).getAddress());
                        }
                    }
                }));
    }

    /**
     * Replaced by each successful getDefaultAddress response.
     */
    private List<AddressList.ResultObjBean> lists = new ArrayList<AddressList.ResultObjBean>();
}
