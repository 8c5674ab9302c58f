/*
 * Drives a certification form screen: on creation it fetches the wallet balance and the user's
 * existing certification record, and that record's ridestatus decides whether a status dialog
 * appears and whether the submit button is revealed. An ID-card image is picked through
 * TakePhotoActivity, comes back in onActivityResult and is uploaded by uploadImg. The returned
 * URL, kept in shopruningpic, is a required field of the form that authJishi posts. A separate
 * payment popup records the chosen method in payFlag and routes to balance payment (password
 * popup, then goShopAuthPay), WeChat or Alipay, the last two handing server data to JPay. Every
 * request except the retrofit balance query goes through CallServer with loginid, ticket and
 * loginTerminal headers read from preferences, and each one reuses the single mRequest field.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.adapter.ShopOneTypeAdapter;
import com.welvano.Mine.adapter.ShopTwoTypeAdapter;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.IndustryM;
import com.welvano.Model.JishiAuthM;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.ShopAuthM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserShopAuthM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.jpay.JPay;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as both listeners of SelectPopupWindow, so the password popup opened in setPay calls back
 * into onForgetPasswordClickListener and onPopWindowClickListener on this activity.
 */
public class JishiCertificationActivity extends BaseActivity implements SelectPopupWindow.OnForgetPasswordClickListener, SelectPopupWindow.OnPopWindowClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shop_businessLicencePic)
    ImageView ivShopBusinessLicencePic;
    /**
     * Declared as a TextView although the id is a commit button; updataUI and authJishi only
     * toggle its visibility and enabled state.
     */
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.et_jishiName)
    EditText etJishiname;
    @BindView(R.id.et_jishiAge)
    EditText etJishiAge;
    @BindView(R.id.et_jishiNianxian)
    EditText etJishiNianxian;
    @BindView(R.id.et_jishiMobile)
    EditText etJishiMobile;
    @BindView(R.id.et_jishiJianli)
    EditText etJishiJianli;
    @BindView(R.id.radioGroup_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.radioGroup_jianqua)
    RadioGroup radioGroupJianqua;
    @BindView(R.id.radio_nan)
    RadioButton radioNan;
    @BindView(R.id.radio_nv)
    RadioButton radioNv;
    @BindView(R.id.radio_jianzhi)
    RadioButton radioJianzhi;
    @BindView(R.id.radio_quanzhi)
    RadioButton radioQuanzhi;
    /**
     * Holds whichever request was built last; every network method overwrites it before queuing,
     * so it never refers to more than one pending call.
     */
    private Request<String> mRequest;
    /**
     * Single status dialog shared by the record check, the submit result and selectPic; its button
     * either closes the activity or just dismisses, depending on status.
     */
    private NormalDialog dialog;

    File fileShopInPic;
    File fileShopOutPic;
    File fileShopBusinessLicencePic;
    /**
     * Uploaded image URLs; shopruningpic is filled by uploadImg on success, cleared on upload
     * failure, and must be non-empty before authJishi will submit.
     */
    String shopheadpic = "";
    String shoproompic = "";
    String shopruningpic = "";
    List<IndustryM.ResultObjBean> oneIndustryList = new ArrayList<>();
    List<IndustryM.ResultObjBean> twoIndustryList = new ArrayList<>();
    ShopOneTypeAdapter shopOneTypeAdapter;
    ShopTwoTypeAdapter shopTwoTypeAdapter;
    IndustryM industry;
    String shopindustry = "";
    String shopsort = "";
    /**
     * Both coordinates are copied from Constans in initData, while authJishi reads Constans
     * directly when building the form.
     */
    String shoplatitude = "";
    String shoplongitude = "";
    /**
     * Sent as the shopid parameter by all three payment requests.
     */
    String shopid = "";
    /**
     * Content shown by selectPic in place of the picker when status is "0" and the ID-card slot is
     * selected.
     */
    String showInfo = "";
    String perCapitaCost = "";
    /**
     * Two-button dialog whose right button opens the payment popup built by addView.
     */
    private NormalDialog dialogZhiFu;
    boolean isShangWu = true;
    UserShopAuthM userShopAuthM;
    /**
     * Kept as text so addView can print it directly; btn_pay parses it with Double.parseDouble,
     * and it keeps "0.00" if the balance request fails.
     */
    String myBalance = "0.00";
    /**
     * Selected payment method: 0 balance, 1 WeChat, 2 Alipay, 3 bank card; addView resets it to 0
     * each time the popup is built.
     */
    int payFlag;
    /**
     * Check-mark icons assigned only in addView, so setVisible and the click listener rely on
     * addView having run first.
     */
    ImageView iv_zhifubao, iv_weixin, iv_lingqian;
    String ispay = "-1";
    private PopupWindow popChongZhi;
    private PopupWindow popBank;
    /**
     * Created in setPay; goShopAuthPay and onForgetPasswordClickListener dismiss it or reset its
     * password view.
     */
    private SelectPopupWindow menuWindow;
    JishiAuthM jishiAuthM;
    String status = "";
    /**
     * Both default to "1", which is sent as-is if the user never changes the radio selection.
     */
    String sexTag = "1";
    String jobTag = "1";

    /**
     * Butter Knife routes both clicks here; the commit button submits the form and the image view
     * starts the ID-card pick.
     */
    @OnClick({R.id.btn_commit, R.id.iv_shop_businessLicencePic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                authJishi();
                break;
            case R.id.iv_shop_businessLicencePic:
                // The flag is false while an ID-card upload is in flight, which blocks a second
                // pick until uploadImg's onFinally sets it back to true.
                if (canuplode_shopruningpic) {
                    // Slot 2 is the only slot this screen handles; onActivityResult and uploadImg
                    // both branch on this value.
                    countPic = 2;
                    selectPic();
                } else {
                    showToast("图片正在上传中，请稍后");
                }
                break;
        }
    }

    /**
     * Per-slot upload guards, reset in uploadImg's onFinally for slots 0, 1 and 2; only the slot-2
     * flag is ever cleared on this screen.
     */
    private boolean canuplode_shopheadpic = true;
    private boolean canuplode_shoproompic = true;
    private boolean canuplode_shopruningpic = true;
    /**
     * Remembers which image slot the pending pick belongs to, because the result arrives later in
     * onActivityResult without that information.
     */
    private int countPic = 0;

    @Override
    public void selectPic() {
        super.selectPic();
        String[] listData = {"拍照", "从相册选择"};
        ActionSheetDialog dialog1 = new ActionSheetDialog(baseContent, listData, null);
        dialog1.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).itemTextColor(Color.parseColor("#666666"));
        dialog1.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
                default:
                    break;
            }
            // The sheet closes after any tap, including positions outside 0 and 1.
            dialog1.dismiss();
        });
        // When status is "0" and the ID-card slot is chosen, the shared dialog shows showInfo
        // instead of opening the picker.
        if ("0".equals(status) && countPic == 2) {
            dialog.content(showInfo);
            dialog.show();
        } else {
            dialog1.show();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jishi_certification);
        ButterKnife.bind(this);
        String mobile = PreferencesUtils.getString(this, "userPhone");
        changeTitle("师傅认证", true);
        dialog = new NormalDialog(this);
        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.setCancelable(false);
        // Cancel and outside-touch are disabled, so the single "确定" button is the only way out of
        // this dialog.
        dialog.isTitleShow(true).btnNum(1).btnText("确定").contentGravity(Gravity.CENTER).showAnim(bas_in).setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // A status of "1" closes the whole screen; any other value just hides the dialog
                // and leaves the form usable.
                if ("1".equals(status)) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });

        //选择支付方式弹窗
        dialogZhiFu = new NormalDialog(JishiCertificationActivity.this);
        BounceTopEnter bas_in1 = new BounceTopEnter();
        dialogZhiFu.setCancelable(false);
        dialogZhiFu.isTitleShow(true).btnText("取消", "去支付").contentGravity(Gravity.CENTER).showAnim(bas_in1).setCanceledOnTouchOutside(false);
        // The first listener serves the left "取消" button and only dismisses; the second dismisses
        // and then opens the payment popup at the bottom of the screen.
        dialogZhiFu.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogZhiFu.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogZhiFu.dismiss();
                popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, -1);

            }
        });
        // Starts the balance and record requests; they run independently, and either may finish
        // first.
        initData();
        initView();
        // The tag of the checked radio is stored in sexTag.
        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("radiosex", "onCheckedChanged: " + checkedId);
                // Each radio button in the layout carries a tag string, and that tag, not the view
                // id, becomes the value sent to the server.
                RadioButton radioButton = findViewById(checkedId);
                String tag = radioButton.getTag().toString();
                sexTag = tag;
            }
        });
        // The tag of the checked job radio ("1" part-time, "0" full-time) is stored in jobTag.
        radioGroupJianqua.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                jobTag = radioButton.getTag().toString();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the payment popup, prints the balance with a unit suffix (for example "123.45元")
     * and wires every option to the shared listener. It preselects balance payment by showing its
     * check mark and setting payFlag to 0.
     */
    public View addView() {
        View popView = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = popView.findViewById(R.id.tv_yuE);
        tv_yuE.setText(myBalance + "元");
        ImageView iv_dismiss = popView.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = popView.findViewById(R.id.iv_zhifubao);
        iv_weixin = popView.findViewById(R.id.iv_weixin);
        iv_lingqian = popView.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = popView.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = popView.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = popView.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bank = popView.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = popView.findViewById(R.id.btn_pay);
        iv_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bank.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return popView;
    }

    /**
     * Each option first hides all check marks through setVisible, then shows its own, so exactly
     * one appears selected.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                break;
            case R.id.ll_lingqian:      //零钱
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin:      //微信
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:      //支付宝
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            case R.id.ll_bank_card:    //银行卡
                setVisible();
                payFlag = 3;
                // Choosing bank card records payFlag 3 and closes the popup right away.
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                break;
            case R.id.btn_pay:
                if (payFlag == 0) {
                    // Balance payment needs at least 600: a balance of "550.00" gives 550 < 600
                    // and shows the insufficient-balance toast, while "600.00" passes and opens
                    // the password popup.
                    if (Double.parseDouble(myBalance) < Double.parseDouble("600")) {
                        showToast("余额不足");
                    } else {
                        setPay();
                    }
                } else if (payFlag == 1) {    //微信
                    shopAuthPayWx();
                } else if (payFlag == 2) {     //支付宝
                    shopAuthPayAli();
                }
                // The popup closes after any pay tap, including when the balance check fails.
                popChongZhi.dismiss();
                break;
        }

    };

    /**
     * Copies the current location from Constans, then fires both start-up requests.
     */
    private void initData() {
        shoplatitude = Constans.lat;
        shoplongitude = Constans.lng;
        getMyBalance();
        getUserJishiAuth();
    }


    /**
     * Queries the wallet through retrofitService on an IO thread and delivers results on the main
     * thread. The wait dialog is dismissed on both completion and error.
     */
    private void getMyBalance() {
        waitDialog.show();
        // The subscription is added to mCompositeSubscription so it can be tracked alongside the
        // activity's other subscriptions.
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyBalanceM>() {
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
                        // Only the balance string is kept; on an error the previous value,
                        // initially "0.00", stays in place.
                        myBalance = myBalanceM.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * POSTs to the ride-details endpoint with the login headers; on success the parsed JishiAuthM
     * is stored in the field and its resultObj is handed to updataUI.
     */
    private void getUserJishiAuth() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/siteManage/getRideDetailsNew", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, JishiAuthM.class) {
            @Override
            public void doWork(Object o, String s) {
                // The local variable shadows the field of the same name, so the next line assigns
                // the field explicitly through JishiCertificationActivity.this.
                JishiAuthM jishiAuthM = (JishiAuthM) o;
                JishiCertificationActivity.this.jishiAuthM = jishiAuthM;
                Log.i("getuserjishi", JishiCertificationActivity.this.jishiAuthM.toString());
                JishiAuthM.ResultObjBean resultObj = jishiAuthM.getResultObj();
                updataUI(resultObj);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject result, String code, String message) {
                super.onFinally(result, code, message);

            }
        }, true);
    }


    /**
     * Maps ridestatus to a dialog: "1" shows an under-review message, "2" an approved message, "3"
     * a rejected message. Any other value, including null, shows no dialog and reveals the submit
     * button. A null resultObj changes nothing, so the button keeps its layout visibility.
     */
    private void updataUI(JishiAuthM.ResultObjBean jishiAuthM) {
        if (jishiAuthM != null) {
            Log.i("jish->updateui", jishiAuthM.toString());
            String s = "";
            // Comparing with "1".equals rather than calling equals on the field keeps a null
            // ridestatus from throwing; it simply falls through to the else branch.
            if ("1".equals(jishiAuthM.getRidestatus())) {
                s = "1";
                dialog.content("您的技师状态还在审核中，请耐心等待～");
                dialog.show();

            } else if ("2".equals(jishiAuthM.getRidestatus())) {
                s = "2";
                dialog.content("您的技师状态已审核通过");
                dialog.show();
            } else if ("3".equals(jishiAuthM.getRidestatus())) {
                s = "3";
                dialog.content("您的技师状态已被驳回");
                dialog.show();
            } else {
                s = "0";
            }
            // The local s exists only for this check; for example ridestatus "4" yields s = "0"
            // and the commit button becomes visible.
            if (s.equals("0")) {
                btnCommit.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Gathers the form, checks the required fields in order (ID-card URL, name, mobile, years of
     * work) and stops at the first empty one with a toast. Age and jianli are not checked and may
     * be sent empty.
     */
    private void authJishi() {
        String jishiname = etJishiname.getText().toString();
        String sex = sexTag;
        String age = etJishiAge.getText().toString();
        String jishimobile = etJishiMobile.getText().toString();
        String jishijobtime = etJishiNianxian.getText().toString();
        String jishijob = jobTag;
        String jishijianli = etJishiJianli.getText().toString();

        if (CommonUtil.isEmpty(shopruningpic)) {
            showToast("请上传身份证");
            return;
        }
        if (CommonUtil.isEmpty(jishiname)) {
            showToast("请输入姓名");
            return;
        }
        if (CommonUtil.isEmpty(jishimobile)) {
            showToast("请输入手机号");
            return;
        }
        if (CommonUtil.isEmpty(jishijobtime)) {
            showToast("请输入工作年限");
            return;
        }
        // Disabling the button blocks duplicate submissions until onFinally re-enables it,
        // whatever the outcome.
        btnCommit.setEnabled(false);
        String areacode = Constans.distcode;
        // Raw Map passed to the request's add(map); every value here is a String.
        Map map = new HashMap();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("jishiname", jishiname);
        map.put("jishiage", age);
        map.put("jishisex", sex);
        map.put("jishimobile", jishimobile);
        map.put("jishijobtime", jishijobtime);
        map.put("jishijob", jishijob);
        map.put("jishijianli", jishijianli);
        map.put("jishicardimg", shopruningpic);
        map.put("jishiareacode", areacode);
        // usertype repeats the job radio tag, so both keys carry the same value.
        map.put("usertype", jishijob);

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/siteManage/authJishi", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal).add(map);
        // The response is parsed as ShopAuthM; doWork shows the result dialog, and onFinally then
        // toasts the message and finishes on code "000".
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object o, String s) {
                ShopAuthM shopauth = (ShopAuthM) o;
                // Code "000" is treated as success, shows the waiting message and hides the
                // button; any other code shows the server's message in the shared dialog.
                if ("000".equals(s)) {
                    dialog.content("提交成功，请耐心等待");
                    dialog.show();
                    btnCommit.setVisibility(View.GONE);
                } else {
                    dialog.content(shopauth.getMessage());
                    dialog.show();
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject result, String code, String message) {
                super.onFinally(result, code, message);
                btnCommit.setEnabled(true);
                showToast(message);
                // On success the activity finishes right after the dialog in doWork is shown.
                if (code.equals("000")) {
                    finish();
                }
            }
        }, true);

    }


    /**
     * The flag extra tells TakePhotoActivity which source to use, and the request code lets
     * onActivityResult recognise the reply.
     */
    private void startActForResult(int flag, int code) {
        startActivityForResult(new Intent(JishiCertificationActivity.this, TakePhotoActivity.class).putExtra("flag", flag), code);
    }

    private AddrPoi mSelectData;

    /**
     * An intent-less result returns early, so cancelled picks that return no data leave the state
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Address results are stored in mSelectData; this shares the method with the photo path,
        // so both checks run independently.
        if (resultCode == RESULT_OK && requestCode == Param.SelectAddr) {
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
        }
        // The photo path arrives in the "data" extra; an empty path is ignored, and only slot 2
        // starts an upload.
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            String returnedData = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(returnedData)) {
                File file = new File(returnedData);
                if (countPic == 2) {
                    // The guard is cleared before the upload starts, so onViewClicked rejects new
                    // picks until uploadImg's onFinally sets it back.
                    canuplode_shopruningpic = false;
                    fileShopBusinessLicencePic = file;
                    uploadImg(fileShopBusinessLicencePic, countPic);
                }
            }
        }
    }

    /**
     * Posts the file as the "image" part to the upload endpoint; temp is the slot number, 2 for
     * the ID card here. The result is read in onFinally, while doWork does nothing.
     */
    public void uploadImg(File file, final int temp) {
        super.postData();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal).add("image", file);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On a network failure the ID-card view goes back to its placeholder and the
                // stored URL is cleared, so authJishi will refuse to submit.
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.menmian);
                RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.neibu);
                RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
                if (temp == 2) {
                    Glide.with(getApplicationContext()).load(R.mipmap.yingyezhizhao).apply(options2).into(ivShopBusinessLicencePic);
                    shopruningpic = "";
                }
            }

            @Override
            public void onFinally(JSONObject result, String code, String message) {
                super.onFinally(result, code, message);
                // Releases the guard for whichever slot this upload belonged to, on success and on
                // failure alike.
                if (temp == 0) {
                    canuplode_shopheadpic = true;
                } else if (temp == 1) {
                    canuplode_shoproompic = true;
                } else if (temp == 2) {
                    canuplode_shopruningpic = true;
                }
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.menmian);
                RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.neibu);
                RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
                Gson gson = new Gson();
                // The raw result JSON is parsed again with Gson here, because doWork does not keep
                // the parsed object.
                UpLoadHeadImgM upLoadHeadImgM = gson.fromJson(result.toString(), UpLoadHeadImgM.class);
                // On "000" the returned URL is stored and loaded into the image view; on any other
                // code the placeholder is restored and the URL cleared.
                if (code.equals("000")) {
                    if (temp == 2) {
                        shopruningpic = upLoadHeadImgM.getResultObj().getUrls();
                        Glide.with(getApplicationContext()).load(shopruningpic).apply(options2).into(ivShopBusinessLicencePic);
                    }
                } else {
                    if (temp == 2) {
                        Glide.with(getApplicationContext()).load(R.mipmap.yingyezhizhao).apply(options2).into(ivShopBusinessLicencePic);
                        shopruningpic = "";
                    }
                }
            }
        }, true);
    }


    /**
     * Hides all three check icons; it must not run before addView has assigned them.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Opens the password popup anchored to the window's decor view; its extra callback finishes
     * the activity.
     */
    public void setPay() {
        menuWindow = new SelectPopupWindow(this, this, "-1", JishiCertificationActivity.this,
                () -> {
                    finish();
                });
        Rect rect = new Rect();
        JishiCertificationActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = JishiCertificationActivity.this.getWindow().getDecorView().getHeight();
        // The y offset lifts the popup by the height the visible frame leaves uncovered at the
        // bottom; for example a decor height of 2000 and a visible bottom of 1900 gives an offset
        // of 100.
        menuWindow.showAtLocation(JishiCertificationActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0,
                screenHeight - rect.bottom);
    }

    @Override
    public void onForgetPasswordClickListener() {
        Intent it = new Intent(this, SetPayPwdActivity.class);
        startActivity(it);
        menuWindow.dismiss();
        finish();
    }

    @Override
    public void onPopWindowClickListener(String password, boolean all) {
        // The payment request is sent only when the popup reports all as true; otherwise the entry
        // is ignored.
        if (all) {
            goShopAuthPay(password);
        }
    }

    /**
     * 正常支付的接口
     */
    private void goShopAuthPay(String paypassword) {

        // Sends shopid and the MD5 hash of the pay password, never the plain text. The outcome is
        // handled in onFinally, while doWork is empty.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/goShopAuthPay", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("shopid", shopid)
                .add("paypassword", Md5Util.md5Encode(paypassword));
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {

            @Override
            public void doWork(Object o, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject data, String code, String message) {
                super.onFinally(data, code, message);
                // "000" closes the popup and the activity; "457" offers a dialog leading to
                // SetPayPwdActivity; any other code clears the password entry through
                // setPswViewData and shows the server message.
                if ("000".equals(code)) {
                    menuWindow.dismiss();
                    showToast("支付成功");
                    finish();
                } else if ("457".equals(code)) {
                    menuWindow.dismiss();
                    NormalDialog dialog = new NormalDialog(JishiCertificationActivity.this);
                    BounceTopEnter bas_in = new BounceTopEnter();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // Builds a local dialog with the server message plus a prompt; its only button
                    // opens the password setup screen and closes this activity.
                    dialog.isTitleShow(true).btnNum(1).btnText("确定").content(message + "去设置？").contentGravity(Gravity.CENTER).showAnim(bas_in).show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            Intent intent = new Intent(JishiCertificationActivity.this, SetPayPwdActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    menuWindow.setPswViewData();
                    showToast(message);
                }
            }
        }, true);

    }

    /**
     * 微信支付
     */
    private void shopAuthPayWx() {
        // Requests WeChat order data for shopid; doWork copies six fields into a JSON object with
        // the key names JPay's toWxPay reads.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/taobusiness/wxpay/ShopAuthPayWx", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("shopid", shopid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {
            @Override
            public void doWork(Object o, String s) {
                ChongZhiWxM chongZhiWxM = (ChongZhiWxM) o;
                try {
                    JSONObject jsonObj = new JSONObject();
                    if (!"".equals(chongZhiWxM.getResultObj())) {
                        jsonObj.put("appId", chongZhiWxM.getResultObj().getAppid());
                        jsonObj.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                        jsonObj.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                        jsonObj.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                        jsonObj.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                        jsonObj.put("sign", chongZhiWxM.getResultObj().getSign());
                        JPay.getIntance(JishiCertificationActivity.this)
                                .toWxPay(jsonObj.toString(), new JPay.JPayListener() {

                                    @Override
                                    public void onPaySuccess() {
                                        //支付成功
                                        EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                                        showToast("支付完成");
                                        finish();
                                    }

                                    @Override
                                    public void onPayError(int error_code, String message) {
                                        // Payment errors and cancellation only toast, so the
                                        // screen stays open for another try.
                                        showToast(message);
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        showToast("用户取消支付");
                                    }

                                    @Override
                                    public void onUUPay(String code, String error, String subError) {
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure closes the screen after the toast.
                showToast("网络不给力，请重试");
                finish();
            }

            @Override
            public void onFinally(JSONObject data, String code, String message) {
                super.onFinally(data, code, message);
                // Any code other than "000" closes the screen; on "000" the JPay flow started in
                // doWork carries on.
                if (!"000".equals(code)) {
                    showToast(message);
                    finish();
                }
            }
        }, true);
    }

    /**
     * 阿里支付
     */
    private void shopAuthPayAli() {
        // Requests Alipay order data for shopid; unlike the WeChat path, everything happens in
        // onFinally, and doWork stays empty.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/taobusiness/alipay/ShopAuthPayAli", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("shopid", shopid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {
            @Override
            public void doWork(Object o, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                finish();
            }

            @Override
            public void onFinally(JSONObject data, String code, String message) {
                super.onFinally(data, code, message);
                try {
                    if (!"000".equals(code)) {
                        showToast(message);
                        finish();
                    } else {
                        // resultObj arrives as a string that is parsed again as JSON to read
                        // orderString, which is passed to JPay's toAliPay.
                        if (!"".equals(data.getString("resultObj"))) {
                            JSONObject resultObj = new JSONObject(data.getString("resultObj"));
                            JPay.getIntance(JishiCertificationActivity.this)
                                    .toAliPay(resultObj.getString("orderString"), new JPay.JPayListener() {

                                        @Override
                                        public void onPaySuccess() {
                                            // Mirrors the WeChat success path: posts
                                            // Login_Update_UI, toasts and finishes.
                                            EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                                            showToast("支付完成");
                                            finish();
                                        }

                                        @Override
                                        public void onPayError(int error_code, String message) {
                                            showToast(message);
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            showToast("用户取消支付");
                                        }

                                        @Override
                                        public void onUUPay(String code, String error, String subError) {
                                        }
                                    });

                        }

                    }
                } catch (JSONException e) {
                    // A malformed resultObj or a missing orderString lands here and is only
                    // printed; the screen stays open.
                    e.printStackTrace();
                }
            }
        }, true);
    }
}
