/*
 * Runs the shop certification form: on create it fetches the wallet balance and the industry
 * category list, and only after the categories arrive does it fetch the user's existing
 * certification record, so that updataUI can pre-fill the form and re-select saved categories. The
 * user picks a two-level category, an address from SelectAddrActivity and three photos; each photo
 * is uploaded as soon as it is chosen, and only the returned URLs are submitted by authShop. An
 * SMS code is requested in two steps, first a token and then the code itself. A payment popup
 * offers balance, WeChat or Alipay. Balance payment goes through a password keypad and
 * goShopAuthPay. Shared fields such as status, shopid, countPic and the picture URLs link the
 * network callbacks to the click handlers.
 */
package com.welvano.Mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.adapter.ShopOneTypeAdapter;
import com.welvano.Mine.adapter.ShopTwoTypeAdapter;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.AllModel;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.IndustryM;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.ShopAuthM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserShopAuthM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.FuWuXieYiDialog;
import com.welvano.View.ProcessImageView;
import com.welvano.api.BaseUrl;
import com.jpay.JPay;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both SelectPopupWindow callbacks, so the balance-payment keypad can report a
 * forgotten password or a finished password entry back to this activity.
 */
public class ShopCertificationActivity extends BaseActivity implements SelectPopupWindow.OnForgetPasswordClickListener, SelectPopupWindow.OnPopWindowClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The storefront photo uses ProcessImageView while the other two slots are plain ImageViews;
     * all three are filled through Glide in the same way.
     */
    @BindView(R.id.iv_shop_outPic)
    ProcessImageView ivShopOutPic;
    @BindView(R.id.iv_shop_inPic)
    ImageView ivShopInPic;
    @BindView(R.id.iv_shop_businessLicencePic)
    ImageView ivShopBusinessLicencePic;
    /**
     * Bound to the layout id et_jishiName, but its text is read and sent as the shopname field.
     */
    @BindView(R.id.et_jishiName)
    EditText etShopName;
    /**
     * Tapping this TextView opens the address picker; its text is set from the picked result's
     * district and is checked as the required address.
     */
    @BindView(R.id.et_shopAddress)
    TextView etShopAddress;
    @BindView(R.id.et_shopAddressDetail)
    EditText etShopAddressDetail;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.rl_onelist)
    RecyclerView rlOnelist;
    @BindView(R.id.rl_twolist)
    RecyclerView rlTwolist;
    @BindView(R.id.et_renJun)
    EditText etRenJun;
    /**
     * Disabled as soon as an existing certification record is loaded, so a saved promotion code is
     * shown but cannot be edited.
     */
    @BindView(R.id.et_spreadcode)
    EditText et_spreadcode;

    /**
     * Local files for the three picked photos; they are only handed to uploadImg, and the form
     * submits the remote URLs instead.
     */
    File fileShopOutPic, fileShopInPic, fileShopBusinessLicencePic;
    /**
     * Remote URL of the storefront photo, taken from the saved record or from a successful upload;
     * an empty string means no photo, and authShop will not submit while it is empty.
     */
    String shopheadpic = "";
    /**
     * Remote URL of the interior photo; it follows the same empty-means-missing rule as
     * shopheadpic and is cleared when its upload fails.
     */
    String shoproompic = "";
    /**
     * Remote URL of the licence photo; it follows the same rule and is cleared by a failed upload
     * in slot 2.
     */
    String shopruningpic = "";

    ShopOneTypeAdapter shopOneTypeAdapter;
    ShopTwoTypeAdapter shopTwoTypeAdapter;
    /**
     * The same list instances are handed to the adapters in initView, so clearing and refilling
     * them changes the adapters' data; the first list holds level "1" entries.
     */
    List<IndustryM.ResultObjBean> oneIndustryList = new ArrayList<>();
    /**
     * Holds the level "2" entries whose parentid matches the selected first-level id; it is
     * rebuilt from scratch on each first-level selection.
     */
    List<IndustryM.ResultObjBean> twoIndustryList = new ArrayList<>();
    /**
     * Full category response, kept so that second-level children can be filtered out of it later;
     * it stays null until getIndustryList succeeds.
     */
    IndustryM industry;
    /**
     * Ids of the chosen first-level and second-level categories; tapping a second-level item sets
     * both, while tapping a first-level item changes neither.
     */
    String shopindustry = "";
    String shopsort = "";
    /**
     * Start as the current location from Constans, are replaced by the saved record's coordinates,
     * and at submit time by the picked address if it has a longitude.
     */
    String shoplatitude = "";
    String shoplongitude = "";
    private AddrPoi mSelectData;
    /**
     * Empty until a certification record is loaded; it is sent with the submit and with all three
     * payment requests.
     */
    String shopid = "";
    private NormalDialog dialog;
    /**
     * Server message shown in the single-button dialog for pending or rejected states.
     */
    String showInfo = "";
    String perCapitaCost = "";
    boolean isShangWu = true;
    /**
     * Balance as a string; addView displays it and the pay button parses it as a double, so it
     * starts at "0.00" rather than empty.
     */
    String myBalance = "0.00";
    private PopupWindow popChongZhi;
    ImageView iv_zhifubao, iv_weixin, iv_lingqian;
    /**
     * Set by the pay popup rows and read by the pay button; addView resets it to 0 each time it
     * builds the popup.
     */
    int payFlag;
    private NormalDialog dialogZhiFu;
    UserShopAuthM userShopAuthM;
    String ispay = "-1";
    private SelectPopupWindow menuWindow;
    private PopupWindow popBank;
    /**
     * Shared by every request method and reassigned on each call, so it only ever refers to the
     * most recent request.
     */
    private Request<String> mRequest;
    /**
     * Shop status from the saved record: "0" blocks category changes and the licence photo, "1"
     * makes the dialog button close the activity, and "2" shows the server message as soon as the
     * record loads.
     */
    String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_certification);
        ButterKnife.bind(this);
        // A stored phone number is pre-filled and locked; the field stays editable only when none
        // is stored.
        String phone = PreferencesUtils.getString(ShopCertificationActivity.this, "userPhone");
        if (!CommonUtil.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
        }
        changeTitle("师傅认证", true);
        // Single-button info dialog that cannot be dismissed by touching outside it; its button
        // finishes the activity when status is "1" and otherwise only closes the dialog.
        dialog = new NormalDialog(this);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("确定")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      if ("1".equals(status)) {
                                          ShopCertificationActivity.this.finish();
                                      } else {
                                          dialog.dismiss();
                                      }
                                  }
                              }

        );

        // Two-button dialog: the first button just closes it, and the second closes it and opens
        // the payment popup at the bottom, built fresh by addView.
        dialogZhiFu = new NormalDialog(this);
        BounceTopEnter mBasIn1 = new BounceTopEnter();
        dialogZhiFu.setCancelable(false);
        dialogZhiFu.isTitleShow(true)
                .btnText("取消", "去支付")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn1)
        ;
        dialogZhiFu.setCanceledOnTouchOutside(false);
        dialogZhiFu.setOnBtnClickL(new OnBtnClickL() {
                                       @Override
                                       public void onBtnClick() {
                                           dialogZhiFu.dismiss();
                                       }
                                   },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogZhiFu.dismiss();
                        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }

        );
        // initView must create the adapters before the industry response arrives, because the
        // callback of getIndustryList calls shopOneTypeAdapter.updateData.
        initData();
        initView();
        // The header map built here carries the caller's credentials for the category request.
        Map<String, String> map = CommonUtil.getHeardsMap(this);
        getIndustryList(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimerUtil timerUtil = new TimerUtil(tvYzm);
        timerUtil.stop();
    }

    /**
     * Inflates a new popup view on each call, so the balance shown is whatever myBalance holds at
     * that moment. The balance row starts ticked and payFlag starts at 0, so every time the popup
     * opens it defaults to balance payment.
     */
    public View addView() {
        View contentView1 = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuE = (TextView) contentView1.findViewById(R.id.tv_yuE);
        tv_yuE.setText(myBalance + "元");

        ImageView iv_dismiss = (ImageView) contentView1.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = (ImageView) contentView1.findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) contentView1.findViewById(R.id.iv_weixin);
        iv_lingqian = (ImageView) contentView1.findViewById(R.id.iv_lingqian);
        LinearLayout llLingQian = (LinearLayout) contentView1.findViewById(R.id.ll_lingqian);
        LinearLayout llWeiXin = (LinearLayout) contentView1.findViewById(R.id.ll_weixin);
        LinearLayout llZhiFu = (LinearLayout) contentView1.findViewById(R.id.ll_zhifubao);
        LinearLayout llBankCard = (LinearLayout) contentView1.findViewById(R.id.ll_bank_card);
        llLingQian.setVisibility(View.VISIBLE);
        Button btn_pay = (Button) contentView1.findViewById(R.id.btn_pay);
        // One shared listener handles every clickable part of the popup and tells them apart by
        // view id.
        iv_dismiss.setOnClickListener(listener);
        llLingQian.setOnClickListener(listener);
        llWeiXin.setOnClickListener(listener);
        llZhiFu.setOnClickListener(listener);
        llBankCard.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);
        payFlag = 0;
        return contentView1;
    }

    /**
     * Seeds the coordinates from the current location and starts the balance fetch; the balance
     * only needs to be ready when the payment popup opens.
     */
    private void initData() {
        shoplatitude = Constans.lat;
        shoplongitude = Constans.lng;
        getMyBalance();
    }


    /**
     * Fetches all categories, keeps the level "1" entries for the first grid, and then calls
     * getUserShopAuth, so the saved record is applied only once the category list exists. Errors
     * are only printed, and the record is not fetched if this call fails.
     */
    private void getIndustryList(Map<String, String> params) {
        Subscription subscription = retrofitService.getIndustryList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String result = response.string();
                            JSONObject jsonObject = new JSONObject(result);
                            String resultCode = jsonObject.get("resultCode").toString();
                            if ("000".endsWith(resultCode)) {
                                Gson gson = new Gson();
                                industry = gson.fromJson(result, IndustryM.class);
                                List<IndustryM.ResultObjBean> list = industry.getResultObj();
                                // The list is cleared before refilling, so a repeated response
                                // does not duplicate entries in the first grid.
                                oneIndustryList.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getLevel().equals("1")) {
                                        oneIndustryList.add(list.get(i));
                                    }
                                }
                                shopOneTypeAdapter.updateData(oneIndustryList);
                                // Chained here rather than in onCreate so that updataUI can match
                                // the saved shopindustry against a filled oneIndustryList.
                                getUserShopAuth();

                            } else {
                                String message = jsonObject.get("message").toString();
                                Toast.makeText(ShopCertificationActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shows the wait dialog and hides it on completion or on error; onNext only stores the balance
     * string, which addView and the pay button read later.
     */
    private void getMyBalance() {
        waitDialog.show();
        Map<String, String> params = CommonUtil.getHeardsMap(baseContent);
        Subscription subscription = retrofitService.getMyBalance(params)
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
                    public void onNext(final MyBalanceM response) {
                        myBalance = response.getResultObj().getBalance();

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Loads the current user's certification record with the login headers. doWork pushes the
     * record into updataUI, and onFinally shows the service agreement dialog when the call
     * succeeds but has no record.
     */
    private void getUserShopAuth() {

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/getUserShopAuth", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserShopAuthM.class) {

            @Override
            public void doWork(Object bean, String resultMsg) {
                userShopAuthM = (UserShopAuthM) bean;
                UserShopAuthM.ResultObjBean info = userShopAuthM.getResultObj();
                // The server message is kept so the status dialogs can show it later.
                showInfo = userShopAuthM.getMessage();
                updataUI(info);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                // A "000" result with an empty resultObj means the user has no record yet, so the
                // agreement dialog is shown once; declining closes the activity and agreeing only
                // closes the dialog.
                if (resultCode.equals("000")) {
                    showInfo = resultMsg;
                    try {
                        if (CommonUtil.isEmpty(jsonObject.getString("resultObj"))) {
                            final FuWuXieYiDialog fuWuXieYiDialog = new FuWuXieYiDialog(ShopCertificationActivity.this);
                            fuWuXieYiDialog.getCustomView().findViewById(R.id.tv_no_tongyi).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //不同意
                                    finish();
                                }
                            });
                            fuWuXieYiDialog.getCustomView().findViewById(R.id.tv_tongyi).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //同意
                                    fuWuXieYiDialog.dismiss();
                                }
                            });
                            // The agreement dialog cannot be cancelled or dismissed from outside,
                            // so the user must choose one of the two buttons.
                            fuWuXieYiDialog.setCancelable(false);
                            fuWuXieYiDialog.setCanceledOnTouchOutside(false);
                            fuWuXieYiDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

    /**
     * Copies a saved record into the form and the fields; a null record leaves the form empty.
     * Status "2" shows the server message in the info dialog straight away.
     */
    private void updataUI(UserShopAuthM.ResultObjBean info) {
        if (info != null) {
            et_spreadcode.setEnabled(false);
            status = info.getShopstatus();
            shopid = info.getId();
            perCapitaCost = info.getPerCapitaCost();
            ispay = info.getIspay();
            if ("2".equals(status)) {
                dialog.content(showInfo);
                dialog.show();
            }
            et_spreadcode.setText(info.getSpreadcode());
            etShopName.setText(info.getShopname());
            etShopAddress.setText(info.getShopaddress());
            etShopAddressDetail.setText(info.getShopaddressdetail());
            etRenJun.setText(perCapitaCost);

            // Each photo slot has its own placeholder, shown while Glide loads the saved URL.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.menmian);
            RequestOptions requestOptions1 = new RequestOptions()
                    .placeholder(R.mipmap.neibu);
            RequestOptions requestOptions2 = new RequestOptions()
                    .placeholder(R.mipmap.yingyezhizhao);

            Glide.with(this).load(info.getShopheadpic()).apply(requestOptions).into(ivShopOutPic);
            Glide.with(this).load(info.getShoproompic()).apply(requestOptions1).into(ivShopInPic);
            Glide.with(this).load(info.getShopruningpic()).apply(requestOptions2).into(ivShopBusinessLicencePic);

            shopindustry = info.getShopindustry();
            shopsort = info.getShopsort();
            // Storing the saved URLs here means a user who already uploaded photos can resubmit
            // without picking them again.
            shopheadpic = info.getShopheadpic();
            shoproompic = info.getShoproompic();
            shopruningpic = info.getShopruningpic();

            shoplongitude = info.getShoplongitude();
            shoplatitude = info.getShoplatitude();

            // Empty saved coordinates fall back to the current location from Constans, so the
            // submit never sends an empty latitude or longitude from the record.
            if ("".equals(shoplatitude)) {
                shoplatitude = Constans.lat;
            }
            if ("".equals(shoplongitude)) {
                shoplongitude = Constans.lng;
            }
            etPhone.setText(info.getShopphone());

            // Marks the saved first-level category and rebuilds the second grid from its children.
            // Example: if shopindustry is "5", only level "2" entries with parentid "5" are kept,
            // and the one whose id equals shopsort is marked selected.
            for (int i = 0; i < oneIndustryList.size(); i++) {
                if (shopindustry.equals(oneIndustryList.get(i).getId())) {
                    oneIndustryList.get(i).setSelected(true);
                    shopOneTypeAdapter.updateData(oneIndustryList);
                    List<IndustryM.ResultObjBean> list = industry.getResultObj();
                    twoIndustryList.clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getLevel().equals("2") && list.get(j).getParentid().equals(shopindustry)) {
                            twoIndustryList.add(list.get(j));
                        }
                    }

                    for (int j = 0; j < twoIndustryList.size(); j++) {
                        if (shopsort.equals(twoIndustryList.get(j).getId())) {
                            twoIndustryList.get(j).setSelected(true);
                        }
                    }
                    shopTwoTypeAdapter.updateData(twoIndustryList);
                }
            }
        }
    }

    /**
     * The first step of the SMS code flow. Only a "000" result whose resultObj carries a non-empty
     * token goes on to getYzm and returns; every other outcome falls through to the failure toast.
     */
    private void getToken(final String phone) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getToken, RequestMethod.POST);
        mRequest.add("phone", phone);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if (resultCode.equals("000")) {
                    JSONObject object = jsonObject.optJSONObject("resultObj");
                    if (object != null && !TextUtils.isEmpty(object.optString("token"))) {
                        getYzm(phone, object.optString("token"));
                        return;
                    }
                }
                showToast("验证码获取失败");
            }

            // Left empty because the token is read from the raw JSON in onFinally.
            @Override
            public void doWork(Object bean, String resultMsg) {

            }
        }, true);
    }

    /**
     * Sends the phone and token. doWork confirms that the code was sent and starts the countdown
     * on the code button, and a "-1" result shows the server message.
     */
    private void getYzm(String phone, String token) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzm, RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("token", token);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {

            @Override
            public void doWork(Object bean, String resultMsg) {
                showToast("验证码已发送");
                TimerUtil timerUtil = new TimerUtil(tvYzm);
                timerUtil.timers();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if (resultCode.equals("-1")) {
                    showToast(resultMsg);
                }
            }
        }, true);
    }

    /**
     * Checks the inputs in a fixed order and stops at the first empty one with its own toast. For
     * example, if both the address detail and the phone are empty, only the address detail prompt
     * is shown. All photo URLs and both category ids must be set before anything is sent.
     */
    private void authShop() {
        final String businessName = etShopName.getText().toString();
        String businessAddress = etShopAddress.getText().toString();
        String businessAddressParticular = etShopAddressDetail.getText().toString();
        String companyPhoneNumber = etPhone.getText().toString();
        String companyverify = etYzm.getText().toString();
        String perCapitaCost = etRenJun.getText().toString();

        if (CommonUtil.isEmpty(businessName)) {
            showToast("请输入店铺名");
            return;
        }
        if (CommonUtil.isEmpty(businessAddress)) {
            showToast("请输入店铺地址");
            return;
        }
        if (CommonUtil.isEmpty(businessAddressParticular)) {
            showToast("请输入店详细地址");
            return;
        }
        if (CommonUtil.isEmpty(companyPhoneNumber)) {
            showToast("请输入店铺手机号");
            return;
        }

        if (CommonUtil.isEmpty(companyverify)) {
            showToast("请输入手机验证码");
            return;
        }
        if (CommonUtil.isEmpty(perCapitaCost)) {
            showToast("请输入人均消费");
            return;
        }

        if (CommonUtil.isEmpty(shopheadpic)) {
            showToast("请上传店铺门面图");
            return;
        }

        if (CommonUtil.isEmpty(shoproompic)) {
            showToast("请上传店内环境图");
            return;
        }
        if (CommonUtil.isEmpty(shopruningpic)) {
            showToast("请上传营业执照图");
            return;
        }

        if (CommonUtil.isEmpty(shopindustry)) {
            showToast("请选择一级行业类目");
            return;
        }
        if (CommonUtil.isEmpty(shopsort)) {
            showToast("请选择二级行业类目");
            return;
        }
        // Disabled before the request to stop a double submit; onFinally enables it again whatever
        // the result.
        btnCommit.setEnabled(false);
        // The area code defaults to the current district and is replaced, together with both
        // coordinates, only when a picked address has a non-empty longitude.
        String areacode = Constans.distcode;
        // 选择了地址
        if (mSelectData != null && !CommonUtil.isEmpty(mSelectData.getLng())) {
            shoplongitude = mSelectData.getLng();
            shoplatitude = mSelectData.getLat();
            areacode = mSelectData.getAearcode();
        }
        Map<String, String> params = new HashMap<>();
        // Uses the stored login id, with a fixed fallback value when none is stored.
        params.put("userloginid", PreferencesUtils.getString(ShopCertificationActivity.this, "loginId", "997298255409336320"));
        params.put("shoplongitude", shoplongitude);//经度
        params.put("shoplatitude", shoplatitude);//纬度
        params.put("shopname", businessName);//商户名称
        params.put("shopaddress", businessAddress);//商户所在地址
        params.put("shopaddressdetail", businessAddressParticular);//商户具体所在地址

        params.put("shopheadpic", shopheadpic);//店铺门面图
        params.put("shoproompic", shoproompic);//店内环境图
        params.put("shopruningpic", shopruningpic);//商户营业照
        params.put("shopindustry", shopindustry);//商户所属行业 id
        params.put("shopsort", shopsort);//商户所属分类 id
        params.put("shopphone", companyPhoneNumber);//商家联系方式
        // The city code is derived from the current city name, not from the picked address.
        params.put("citycode", CommonUtil.getCityCode(Constans.city, this)); // 城市代码
        params.put("areacode", areacode);//地区代码
        params.put("phonecode", companyverify);//验证码
        params.put("shopid", shopid);//店铺id
        // The promotion code is trimmed before sending, while the other text fields are sent as
        // typed.
        params.put("spreadcode", et_spreadcode.getText().toString().trim());//推广码

        params.put("perCapitaCost", perCapitaCost);// 商户人均消费

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/authShop", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(params);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {

            @Override
            public void doWork(Object ShopAuthM, String resultMsg) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                btnCommit.setEnabled(true);
                // The server message is shown for any result, and the activity closes only on
                // "000", so a rejected submit leaves the form filled in for correction.
                showToast(resultMsg);
                if (resultCode.equals("000")) {
                    ShopCertificationActivity.this.finish();
                }
            }
        }, true);
    }

    /**
     * Each photo slot sets countPic before selectPic, because onActivityResult uses that index to
     * decide which slot a returned file belongs to. A slot cannot be re-picked while its upload is
     * still running.
     */
    @OnClick({R.id.btn_commit, R.id.iv_shop_outPic, R.id.iv_shop_inPic, R.id.iv_shop_businessLicencePic, R.id.tv_yzm, R.id.iv_chose_adress, R.id.et_shopAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                authShop();
                break;
            case R.id.iv_chose_adress:
            case R.id.et_shopAddress:
                SelectAddrActivity.start(baseContent, true, Constans.city);
                break;
            case R.id.iv_shop_businessLicencePic:
                if (canuplode_shopruningpic) {
                    countPic = 2;
                    selectPic();
                } else {
                    showToast("图片正在上传中，请稍后");
                }
                break;
            case R.id.iv_shop_inPic:
                if (canuplode_shoproompic) {
                    countPic = 1;
                    selectPic();
                } else {
                    showToast("图片正在上传中，请稍后");
                }
                break;
            case R.id.iv_shop_outPic:
                if (canuplode_shopheadpic) {
                    countPic = 0;
                    selectPic();
                } else {
                    showToast("图片正在上传中，请稍后");
                }
                break;
            case R.id.tv_yzm:
                // The code request needs a non-empty trimmed phone; otherwise it stops with a
                // toast before the token call.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(baseContent, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                getToken(phone);

                break;
        }
    }

    /**
     * Each flag is false from the moment a file is chosen for its slot until that upload's
     * onFinally runs.
     */
    private boolean canuplode_shopheadpic = true;
    private boolean canuplode_shoproompic = true;
    private boolean canuplode_shopruningpic = true;
    /**
     * Slot index: 0 is the storefront, 1 the interior and 2 the licence. It is a field because the
     * click handler sets it and onActivityResult reads it after the picker returns.
     */
    private int countPic = 0;

    /**
     * 选择照片
     */
    @Override
    public void selectPic() {
        super.selectPic();
        String[] items = new String[]{"拍照", "从相册选择"};
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(baseContent, items, null);

        actionSheetDialog.isTitleShow(true)
                .title("请选择上传方式")
                .titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"));
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startActForResult(1, 101);
                        break;
                    case 1:
                        startActForResult(2, 102);
                        break;
                }
                actionSheetDialog.dismiss();

            }
        });

        // 营业执照待审核时只提示审核信息
        if ("0".equals(status) && countPic == 2) {
            dialog.content(showInfo);
            dialog.show();
        } else {
            actionSheetDialog.show();
        }
    }

    /**
     * Both grids use four columns. A first-level tap selects just that item and refills the second
     * grid with its children, but it leaves shopindustry and shopsort unchanged until a
     * second-level item is tapped. With status "0" both grids show only the info dialog.
     */
    @Override
    public void initView() {

        super.initView();
        shopOneTypeAdapter = new ShopOneTypeAdapter(this, R.layout.item_shoptype, oneIndustryList);
        rlOnelist.setLayoutManager(new GridLayoutManager(this, 4));
        shopOneTypeAdapter.setOnItemClickListener(
                new ShopOneTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, List<IndustryM.ResultObjBean> datas, int pos) {
                        if ("0".equals(status)) {
                            dialog.content(showInfo);
                            dialog.show();
                        } else {
                            // Clearing every flag before setting the tapped one keeps exactly one
                            // first-level item selected.
                            for (int i = 0; i < datas.size(); i++) {
                                datas.get(i).setSelected(false);
                            }
                            datas.get(pos).setSelected(true);
                            // Reads from the stored full response; the first grid only has items
                            // after that response arrives, so industry is already set by the time
                            // a tap can happen.
                            List<IndustryM.ResultObjBean> list = industry.getResultObj();
                            twoIndustryList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getLevel().equals("2") && list.get(i).getParentid().equals(datas.get(pos).getId())) {
                                    twoIndustryList.add(list.get(i));
                                }
                            }
                            shopTwoTypeAdapter.updateData(twoIndustryList);
                            shopOneTypeAdapter.updateData(datas);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }
                }
        );
        rlOnelist.setAdapter(shopOneTypeAdapter);
        shopTwoTypeAdapter = new ShopTwoTypeAdapter(this, R.layout.item_shoptype, twoIndustryList);
        rlTwolist.setLayoutManager(new GridLayoutManager(this, 4));
        shopTwoTypeAdapter.setOnItemClickListener(
                new ShopTwoTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, List<IndustryM.ResultObjBean> datas, int pos) {
                        if ("0".equals(status)) {
                            dialog.content(showInfo);
                            dialog.show();
                        } else {
                            // The second-level item gives both ids: its own id as shopsort and its
                            // parentid as shopindustry, so the submitted pair always matches.
                            shopsort = datas.get(pos).getId();
                            shopindustry = datas.get(pos).getParentid();
                            for (int i = 0; i < datas.size(); i++) {
                                datas.get(i).setSelected(false);
                            }
                            datas.get(pos).setSelected(true);
                            shopTwoTypeAdapter.updateData(datas);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }
                });
        rlTwolist.setAdapter(shopTwoTypeAdapter);
    }

    /**
     * Opens the photo screen with a flag that selects camera or gallery; the result comes back to
     * onActivityResult under the given request code.
     */
    private void startActForResult(int flag, int requestCode) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, requestCode);

    }

    /**
     * A null Intent returns early, which covers cancelled pickers. A picked address only sets the
     * district text here, and its coordinates and area code are read at submit time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == Param.SelectAddr) {
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            etShopAddress.setText(mSelectData.getmDistrict());
        }
        if (resultCode == Activity.RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            String filePath = data.getStringExtra("data");
            // An empty path is ignored, so the slot's flag stays true and its old URL is kept.
            if (!CommonUtil.isEmpty(filePath)) {
                File file = new File(filePath);
                // The slot's flag is cleared before uploading so a second tap on it is refused
                // until this upload finishes.
                if (countPic == 0) {
                    fileShopOutPic = file;
                    canuplode_shopheadpic = false;
                    uploadImg(fileShopOutPic, countPic);
                }
                if (countPic == 1) {
                    fileShopInPic = file;
                    canuplode_shoproompic = false;
                    uploadImg(fileShopInPic, countPic);
                }
                if (countPic == 2) {
                    canuplode_shopruningpic = false;
                    fileShopBusinessLicencePic = file;
                    uploadImg(fileShopBusinessLicencePic, countPic);
                }
            }
        }
    }

    /**
     * countPic is taken as a final parameter, so the callbacks update the slot that was current
     * when the upload started even if the field changes later. On failure or a non-"000" result
     * the slot shows its placeholder again and its URL is cleared; on success the returned URL is
     * stored and shown.
     */
    public void uploadImg(File file, final int countPic) {
        postData();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {

            @Override
            public void doWork(Object bean, String resultMsg) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.menmian);
                RequestOptions requestOptions1 = new RequestOptions()
                        .placeholder(R.mipmap.neibu);
                RequestOptions requestOptions2 = new RequestOptions()
                        .placeholder(R.mipmap.yingyezhizhao);
                // A network failure clears the slot's URL, so authShop will ask for this photo
                // again.
                if (countPic == 0) {
                    Glide.with(getApplicationContext()).load(R.mipmap.menmian).
                            apply(requestOptions).
                            into(ivShopOutPic);
                    shopheadpic = "";
                }
                if (countPic == 1) {
                    Glide.with(getApplicationContext()).load(R.mipmap.neibu).
                            apply(requestOptions1).
                            into(ivShopInPic);
                    shoproompic = "";
                }
                if (countPic == 2) {
                    Glide.with(getApplicationContext()).load(R.mipmap.yingyezhizhao).
                            apply(requestOptions2).
                            into(ivShopBusinessLicencePic);
                    shopruningpic = "";
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                // The flag is restored for the finished slot only, letting the user pick that
                // photo again.
                if (countPic == 0) {
                    canuplode_shopheadpic = true;
                } else if (countPic == 1) {
                    canuplode_shoproompic = true;
                } else if (countPic == 2) {
                    canuplode_shopruningpic = true;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.menmian);
                RequestOptions requestOptions1 = new RequestOptions()
                        .placeholder(R.mipmap.neibu);
                RequestOptions requestOptions2 = new RequestOptions()
                        .placeholder(R.mipmap.yingyezhizhao);
                Gson gson = new Gson();
                // The body is parsed before the result code is checked; its URL is read only on
                // the "000" branch.
                UpLoadHeadImgM infoM = gson.fromJson(jsonObject.toString(), UpLoadHeadImgM.class);
                if (!resultCode.equals("000")) {
                    if (countPic == 0) {
                        Glide.with(getApplicationContext()).load(R.mipmap.menmian).
                                apply(requestOptions).
                                into(ivShopOutPic);
                        shopheadpic = "";
                    }
                    if (countPic == 1) {
                        Glide.with(getApplicationContext()).load(R.mipmap.neibu).
                                apply(requestOptions1).
                                into(ivShopInPic);
                        shoproompic = "";
                    }
                    if (countPic == 2) {
                        Glide.with(getApplicationContext()).load(R.mipmap.yingyezhizhao).
                                apply(requestOptions2).
                                into(ivShopBusinessLicencePic);
                        shopruningpic = "";
                    }
                } else {
                    if (countPic == 0) {
                        shopheadpic = infoM.getResultObj().getUrls();
                        Glide.with(getApplicationContext()).load(shopheadpic).
                                apply(requestOptions).
                                into(ivShopOutPic);
                    } else if (countPic == 1) {
                        shoproompic = infoM.getResultObj().getUrls();
                        Glide.with(getApplicationContext()).load(shoproompic).
                                apply(requestOptions1).
                                into(ivShopInPic);
                    } else if (countPic == 2) {
                        shopruningpic = infoM.getResultObj().getUrls();
                        Glide.with(getApplicationContext()).load(shopruningpic).
                                apply(requestOptions2).
                                into(ivShopBusinessLicencePic);
                    }
                }
            }
        }, true);
    }

    /**
     * Row taps hide all ticks, show the chosen one and set payFlag. The bank card row sets flag 3
     * and closes the popup without paying. The pay button acts on flags 0 to 2 and then closes the
     * popup in every case.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pop_dismiss:
                    if (popChongZhi.isShowing()) {
                        popChongZhi.dismiss();
                    }
                    break;
                case R.id.ll_lingqian:
                    setVisible();
                    iv_lingqian.setVisibility(View.VISIBLE);
                    payFlag = 0;
                    break;
                case R.id.ll_weixin:
                    setVisible();
                    iv_weixin.setVisibility(View.VISIBLE);
                    payFlag = 1;
                    break;
                case R.id.ll_zhifubao:
                    setVisible();
                    iv_zhifubao.setVisibility(View.VISIBLE);
                    payFlag = 2;
                    break;

                case R.id.ll_bank_card:
                    setVisible();
                    payFlag = 3;
                    if (popChongZhi.isShowing()) {
                        popChongZhi.dismiss();
                    }
                    break;
                case R.id.btn_pay:
//                    0：余额支付 1：微信 2：支付宝 3：银行卡
                    if (payFlag == 0) {
                        // Balance payment needs at least 600. For example, a balance of "550.00"
                        // parses to 550, which is below 600, so the toast is shown and the keypad
                        // does not open.
                        if (Double.parseDouble(myBalance) < Double.parseDouble("600")) {
                            showToast("余额不足");
                        } else {
                            setPay();
                        }

                    } else if (payFlag == 1) {
                        shopAuthPayWx();
                    } else if (payFlag == 2) {
                        shopAuthPayAli();
                    }
                    popChongZhi.dismiss();
                    break;
            }
        }
    };

    /**
     * Hides all three tick icons so the caller can show just the selected one.
     */
    public void setVisible() {
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    /**
     * Shows the password keypad at the bottom; its close icon finishes the activity. The y offset
     * is the decor view height minus the bottom of the visible frame, for example 1920 minus 1800
     * gives 120, which lifts the keypad above the part of the window that is covered.
     */
    public void setPay() {
        menuWindow = new SelectPopupWindow(this, this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                finish();
            }
        });
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = getWindow().getDecorView().getHeight();
        menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, statusBarHeight - rect.bottom);

    }

    /**
     * A forgotten password sends the user to set a payment password, closes the keypad and
     * finishes this screen, so the payment has to be started again afterwards.
     */
    @Override
    public void onForgetPasswordClickListener() {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    /**
     * Only a finished entry, where bo is true, triggers the payment request.
     */
    @Override
    public void onPopWindowClickListener(final String psw, boolean bo) {
        if (bo) {
            //请求网络获取数据
            goShopAuthPay(psw);
        }
    }

    /**
     * Sends the shop id and the MD5 hash of the password, never the plain password. "000" closes
     * the keypad and finishes, "457" offers a dialog that leads to setting a password, and any
     * other code clears the keypad entry and shows the server message.
     */
    private void goShopAuthPay(final String psw) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/goShopAuthPay", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("shopid", shopid);
        //余额支付密码
        mRequest.add("paypassword", Md5Util.md5Encode(psw));
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if ("000".equals(resultCode)) {
                    menuWindow.dismiss();
                    showToast("支付成功");
                    ShopCertificationActivity.this.finish();
                } else if ("457".equals(resultCode)) {
                    menuWindow.dismiss();
                    // This local dialog shadows the field of the same name, so the shared info
                    // dialog's button handler is left unchanged.
                    final NormalDialog dialog = new NormalDialog(ShopCertificationActivity.this);
                    BounceTopEnter mBasIn = new BounceTopEnter();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.isTitleShow(true)
                            .btnNum(1)
                            .btnText("确定")
                            .content(resultMsg + "去设置？")
                            .contentGravity(Gravity.CENTER)
                            .showAnim(mBasIn)
                            .show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                              @Override
                                              public void onBtnClick() {
                                                  dialog.dismiss();
                                                  Intent intent = new Intent(ShopCertificationActivity.this, SetPayPwdActivity.class);
                                                  startActivity(intent);
                                                  finish();
                                              }
                                          }

                    );

                } else {
                    menuWindow.setPswViewData();
                    showToast(resultMsg);
                }
            }

            @Override
            public void doWork(Object Result, String resultMsg) {
            }
        }, true);
    }

    /**
     * Asks the server for a WeChat order for this shop and passes its fields to JPay under the key
     * names it expects. Success posts a Login_Update_UI event and finishes. Errors and cancels
     * only show a toast, while a network failure or a non-"000" result finishes the activity.
     */
    private void shopAuthPayWx() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/taobusiness/wxpay/ShopAuthPayWx", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("shopid", shopid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {

            @Override
            public void doWork(Object ChongZhiWxM, String resultMsg) {
                try {
                    ChongZhiWxM chongZhiWxM = (ChongZhiWxM) ChongZhiWxM;
                    JSONObject obj = new JSONObject();
                    if (!"".equals(chongZhiWxM.getResultObj())) {
                        obj.put("appId", chongZhiWxM.getResultObj().getAppid());
                        obj.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                        obj.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                        obj.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                        obj.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                        obj.put("sign", chongZhiWxM.getResultObj().getSign());
                        JPay.getIntance(ShopCertificationActivity.this).toWxPay(obj.toString(), new JPay.JPayListener() {

                            @Override
                            public void onPaySuccess() {
                                EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                                showToast("支付完成");
                                ShopCertificationActivity.this.finish();
                            }

                            @Override
                            public void onPayError(int error_code, String message) {
                                showToast(message);
                            }

                            @Override
                            public void onUUPay(String data1,final String data2,String data3) {
                            }

                            @Override
                            public void onPayCancel() {
                                showToast("用户取消支付");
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
                showToast("网络不给力，请重试");
                ShopCertificationActivity.this.finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if (!"000".equals(resultCode)) {
                    showToast(resultMsg);
                    ShopCertificationActivity.this.finish();
                }
            }
        }, true);
    }

    /**
     * Asks the server for an Alipay order and does all its work in onFinally: on "000" the
     * resultObj string is parsed again as JSON and its orderString is handed to JPay. Any other
     * code, or a network failure, shows a message and finishes the activity.
     */
    private void shopAuthPayAli() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/taobusiness/alipay/ShopAuthPayAli", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("shopid", shopid);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ChongZhiWxM.class) {

            @Override
            public void doWork(Object ChongZhiWxM, String resultMsg) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                ShopCertificationActivity.this.finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                try {
                    if (!"000".equals(resultCode)) {
                        showToast(resultMsg);
                        ShopCertificationActivity.this.finish();
                    } else {
                        if (!"".equals(jsonObject.getString("resultObj"))) {
                            JSONObject object = new JSONObject(jsonObject.getString("resultObj"));
                            JPay.getIntance(ShopCertificationActivity.this).toAliPay(object.getString("orderString"), new JPay.JPayListener() {
                                @Override
                                public void onPaySuccess() {
                                    // The same event as in the WeChat flow is posted before
                                    // finishing, so other screens can refresh after the payment.
                                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                                    showToast("支付完成");
                                    ShopCertificationActivity.this.finish();
                                }

                                @Override
                                public void onPayError(int error_code, String message) {
                                    showToast(message);
                                }

                                @Override
                                public void onUUPay(String data1,final String data2,String data3) {
                                }

                                @Override
                                public void onPayCancel() {
                                    showToast("用户取消支付");
                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

}
