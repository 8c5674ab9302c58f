/*
 * Shows the order named by the "orderid" intent extra, loads its details and the user's balance,
 * and takes payment through a bottom popup. onCreate builds the pay dialog and calls initData,
 * which starts a balance request through retrofitService and an order-detail request through
 * CallServer; the detail response fills the views in updataUI. Tapping btn_commit inflates the
 * payment popup with addView, whose shared click listener records the chosen option in payFlag;
 * btn_pay then dispatches on it to the balance check and password popup, needPayWx, or needPayAli.
 * Both responses arrive asynchronously, so myBalance and needOrderDetailM hold their defaults
 * until they land. A separate path picks a photo through TakePhotoActivity and uploads it into the
 * slot chosen by countPic.
 */
package com.welvano.Mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.welvano.MainActivity;
import com.welvano.Mine.adapter.ShopOneTypeAdapter;
import com.welvano.Mine.adapter.ShopTwoTypeAdapter;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.IndustryM;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.NeedOrderDetailM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.jpay.JPay;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvano.Utils.TimeUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both SelectPopupWindow listener interfaces so that the password popup built in setPay
 * reports back here, through onForgetPasswordClickListener and onPopWindowClickListener.
 */
public class ShishiSureOrderActivity extends BaseActivity implements SelectPopupWindow.OnForgetPasswordClickListener,
    SelectPopupWindow.OnPopWindowClickListener {

  @BindView(R.id.btn_cancel)
  TextView btnCancel;
  @BindView(R.id.btn_commit)
  TextView btnCommit;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_project_img)
  RoundedImageView ivProjectImg;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_service_time)
  TextView tvServiceTime;
  @BindView(R.id.tv_service_price)
  TextView tvServicePrice;
  @BindView(R.id.tv_totalPrice)
  TextView tvTotalPrice;
  @BindView(R.id.tv_youhuiquan)
  TextView tvYouhuiquan;
  @BindView(R.id.tv_topay)
  TextView tvTopay;
  @BindView(R.id.tv_yuyue_address)
  TextView tvYuyueaddress;
  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.tv_createDate)
  TextView tvCreateDate;
  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  private Intent intent;
  /**
   * Every request method overwrites this field with the request it builds, so it holds only the
   * most recent request.
   */
  private Request<String> mRequest;
  /**
   * Created by the btn_commit click or the dialogZhiFu confirm button; the shared listener closes
   * it. The views whose handlers call it live inside it, so it exists whenever those handlers run.
   */
  private PopupWindow popChongZhi;
  private PopupWindow popBank;
  /**
   * Created in setPay; the result handlers in goShishiOrderPay and onForgetPasswordClickListener
   * dismiss it.
   */
  private SelectPopupWindow menuWindow; // 自定义的弹出框类
  /**
   * These three check icons are reassigned by addView each time the popup is inflated, so they
   * point at the views of the latest popup.
   */
  ImageView iv_zhifubao;
  ImageView iv_weixin;
  ImageView iv_lingqian;

  IndustryM industry;

  ShopOneTypeAdapter shopOneTypeAdapter;
  ShopTwoTypeAdapter shopTwoTypeAdapter;
  String shopheadpic = "";
  String shoproompic = "";
  String shopruningpic = "";
  List<IndustryM.ResultObjBean> oneIndustryList = new ArrayList<>();
  List<IndustryM.ResultObjBean> twoIndustryList = new ArrayList<>();
  String shopindustry = "";
  String shopsort = "";
  String shoplatitude = "";
  String shoplongitude = "";
  String shopid = "";
  String showInfo = "";
  boolean isShangWu = true;
  private AddrPoi mSelectData;
  private NormalDialog dialog;
  private String orderid;
  String perCapitaCost = "";
  /**
   * Stays "0.00" until getMyBalance's onNext replaces it. Its value is shown in the popup and
   * parsed as a double in the btn_pay wallet branch; for example "0.00" against an amount due of
   * "35.00" gives the insufficient-balance toast.
   */
  String myBalance = "0.00";
  String ispay = "-1";
  private NormalDialog dialogZhiFu;
  /**
   * Filled by getShishiOrderInfo's doWork; the wallet branch reads the amount due from it.
   */
  NeedOrderDetailM needOrderDetailM;
  /**
   * Selected payment option: 0 for ll_lingqian, 1 for needPayWx, 2 for needPayAli, 3 for the bank
   * card row, which sends no request. addView resets it to 2.
   */
  int payFlag;
  ChongZhiWxM chongZhiWxM;
  /**
   * These hold the last picked photo for each countPic slot, set in onActivityResult just before
   * its upload.
   */
  File fileShopInPic;
  File fileShopOutPic;
  File fileShopBusinessLicencePic;
  /**
   * Together with countPic == 2, decides in selectPic whether the info dialog appears instead of
   * the action sheet.
   */
  String status = "";

  /**
   * Each click builds a new popup from addView, bottom-aligned and full width, so the balance text
   * and default selection are refreshed every time.
   */
  @OnClick({ R.id.btn_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_commit:
        popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);

        break;
    }
  }

  /**
   * Offers two sources in an action sheet. Position 0 launches TakePhotoActivity with flag 1 and
   * request code 101, position 1 with flag 2 and code 102; onActivityResult matches both codes.
   */
  @Override
  public void selectPic() {
    super.selectPic();
    String[] stringItems = { "拍照", "从相册选择" };
    final ActionSheetDialog dialog1 = new ActionSheetDialog(baseContent, stringItems, null);
    dialog1.isTitleShow(true)
        .title("请选择上传方式")
        .titleTextColor(Color.parseColor("#999999"))
        .itemTextColor(Color.parseColor("#666666"));
    dialog1.setOnOperItemClickL((view, adapterView, i, l) -> {
      switch (i) {
        case 0:
          startActForResult(1, 101);
          break;
        case 1:
          startActForResult(2, 102);
          break;
      }
      dialog1.dismiss();
    });
    // When status is "0" and the third slot is current, the info dialog with showInfo is shown and
    // the action sheet is not.
    if ("0".equals(status) && countPic == 2) {
      dialog.content(showInfo);
      dialog.show();
    } else {
      dialog1.show();
    }
  }

  /**
   * Adds nothing beyond the base class setup.
   */
  @SuppressLint("NewApi")
  @Override
  public void initView() {
    super.initView();

  }

  /**
   * Chooses which slot the next picked photo fills in onActivityResult: 0, 1 or 2.
   */
  private int countPic = 0;

  /**
   * Views must be bound before initData, because updataUI writes to them when the detail response
   * arrives.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shishi_sure_order);
    ButterKnife.bind(this);
    if (CommonUtil.isEmpty(PreferencesUtils.getString(this, "userPhone"))) {

    }
    changeTitle("实时下单", true);
    // Read before initData because getShishiOrderInfo sends it, and the btn_pay and wallet paths
    // send it as well.
    orderid = getIntent().getStringExtra("orderid");
    // Non-cancelable dialog: the left button only dismisses it, and the right button dismisses it
    // and then opens the payment popup.
    dialogZhiFu = new NormalDialog(this);
    BounceTopEnter bas_in = new BounceTopEnter();
    dialogZhiFu.setCancelable(false);
    dialogZhiFu.isTitleShow(true)
        .btnText("取消", "去支付")
        .contentGravity(Gravity.CENTER)
        .showAnim(bas_in)
        .setCanceledOnTouchOutside(false);
    dialogZhiFu.setOnBtnClickL(new OnBtnClickL() {
      @Override
      public void onBtnClick() {
        dialogZhiFu.dismiss();
      }
    }, new OnBtnClickL() {
      @Override
      public void onBtnClick() {
        dialogZhiFu.dismiss();
        popChongZhi =
            addGravityPop(addView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
      }
    });
    initData();
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Inflates pop_chong_zhi anew on each call and writes the balance as it stands at inflate time,
   * so a later balance response does not update an open popup. It rebinds the three check icons,
   * routes all five clickable views to the shared listener, and makes iv_zhifubao visible while
   * setting payFlag to 2, so the default mark and what btn_pay does agree.
   */
  public View addView() {
    View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
    TextView tv_yuE = (TextView) view.findViewById(R.id.tv_yuE);
    tv_yuE.setText(myBalance + "元");
    ImageView iv_pop_dismiss = (ImageView) view.findViewById(R.id.iv_pop_dismiss);
    iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
    iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
    iv_lingqian = (ImageView) view.findViewById(R.id.iv_lingqian);
    LinearLayout ll_lingqian = (LinearLayout) view.findViewById(R.id.ll_lingqian);
    LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
    LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
    LinearLayout ll_bank_card = (LinearLayout) view.findViewById(R.id.ll_bank_card);
    ll_lingqian.setVisibility(View.VISIBLE);
    Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
    iv_pop_dismiss.setOnClickListener(listener);
    ll_lingqian.setOnClickListener(listener);
    ll_weixin.setOnClickListener(listener);
    ll_zhifubao.setOnClickListener(listener);
    ll_bank_card.setOnClickListener(listener);
    btn_pay.setOnClickListener(listener);
    iv_zhifubao.setVisibility(View.VISIBLE);
    payFlag = 2;
    return view;
  }

  /**
   * Copies the global coordinates into the shop fields, then starts both requests; they run in
   * parallel and may finish in either order.
   */
  private void initData() {
    shoplatitude = Constans.lat;
    shoplongitude = Constans.lng;
    getMyBalance();

    getShishiOrderInfo();
  }

  /**
   * Shows waitDialog and dismisses it on completion or on error. Only onNext changes state, so
   * after an error myBalance keeps its previous value.
   */
  private void getMyBalance() {
    waitDialog.show();
    Map<String, String> map = CommonUtil.getHeardsMap(baseContent);
    mCompositeSubscription.add(retrofitService.getMyBalance(map)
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
            myBalance = myBalanceM.getResultObj().getBalance();
          }
        }));
  }

  /**
   * Posts orderid with the loginid, ticket and loginTerminal headers. CustomHttpListener parses
   * the body into NeedOrderDetailM and hands it to doWork, which pulls the detail and skill parts
   * and passes them to updataUI.
   */
  private void getShishiOrderInfo() {
    Map<String, Object> map = new HashMap<>();
    map.put("orderid", orderid);
    Log.i("getshishiorderinfo", orderid);
    mRequest = NoHttp.createStringRequest(
        BaseUrl.BASEURL + "business/needOrder/getneedOrderDetailBer", RequestMethod.POST);
    mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
        .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
        .addHeader("loginTerminal", Api.loginTerminal)
        .add(map);
    CallServer.getRequestInstance()
        .add(baseContent, mRequest, new CustomHttpListener(baseContent, true,
            NeedOrderDetailM.class) {
          @Override
          public void doWork(Object o, String code) {
            needOrderDetailM = (NeedOrderDetailM) o;
            NeedOrderDetailM.OrderDetailBean orderDetail =
                needOrderDetailM.getOrderDetail();
            NeedOrderDetailM.UserSkillBean userSkill = needOrderDetailM.getUserSkill();

            Log.i("shishiorders", orderDetail.toString());
            Log.i("shishiorderss", userSkill.toString());

            updataUI(orderDetail, userSkill);
          }

          @Override
          public void onFailed(int what, Response<String> response) {
            super.onFailed(what, response);
            showToast("网络君去寻找诗和远方了");
          }

          @Override
          public void onFinally(JSONObject jb, String resultCode, String msg) {
            super.onFinally(jb, resultCode, msg);
            // Any result code other than "000" surfaces the server message as a toast.
            if (!resultCode.equals("000")) showToast(msg);
          }
        }, true);
  }

  /**
   * Returns at once if either part is missing, leaving the layout defaults. Service price and
   * total both show paytotal, and topay is shown on its own. For example paytotal "100",
   * couponmoney "20" and topay "80" display ¥100, ¥100, ¥20 and ¥80.
   */
  private void updataUI(NeedOrderDetailM.OrderDetailBean orderDetail,
      NeedOrderDetailM.UserSkillBean userSkill) {
    if (orderDetail == null || userSkill == null) return;
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
    Glide.with(this).load(userSkill.getThumbImg()).apply(options).into(ivProjectImg);
    tvName.setText(userSkill.getLabel());
    tvServiceTime.setText(userSkill.getServiceTime() + "分钟");
    tvServicePrice.setText("¥" + orderDetail.getPaytotal());
    tvTotalPrice.setText("¥" + orderDetail.getPaytotal());
    // An empty coupon string leaves tvYouhuiquan with its layout text.
    if (!orderDetail.getCouponmoney().isEmpty()){
      tvYouhuiquan.setText("¥" + orderDetail.getCouponmoney());
    }
    tvTopay.setText("¥" + orderDetail.getTopay());
    tvYuyueaddress.setText(orderDetail.getEndplacedetail());
    tvMobile.setText(orderDetail.getPhone());
    tvOrderNo.setText(orderDetail.getOrderid());
    // create_date is formatted by TimeUtil with the minute-precision pattern.
    tvCreateDate.setText(TimeUtil.getDateTimeString(orderDetail.getCreate_date(),
        "yyyy-MM-dd HH:mm"));
  }

  /**
   * select travels as the "flag" extra, and result becomes the request code that onActivityResult
   * checks.
   */
  private void startActForResult(int select, int result) {
    startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", select),
        result);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without an intent, such as a cancelled pick, is ignored for every request code.
    if (data == null) return;
    // Stores the chosen address from the address picker.
    if ((resultCode == RESULT_OK) && (requestCode == Param.SelectAddr)) {
      mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
    }
    // Only a non-empty path from either photo request starts an upload.
    if ((resultCode == RESULT_OK) && (requestCode == 101 || requestCode == 102)) {
      String path = data.getStringExtra("data");
      if (!CommonUtil.isEmpty(path)) {

        File file = new File(path);

        // countPic does not change between these checks, so at most one branch runs. Each branch
        // clears its slot's flag before uploading, and uploadImg's onFinally sets it back.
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
   * Each flag is false while an upload for its slot is in flight.
   */
  private boolean canuplode_shopheadpic = true;
  private boolean canuplode_shoproompic = true;
  private boolean canuplode_shopruningpic = true;

  /**
   * Sends the file as the "image" part to Api.uploadImg with the session headers. count names the
   * slot, and onFinally uses it to re-enable that slot's flag before parsing the result into
   * UpLoadHeadImgM.
   */
  public void uploadImg(File file, final int count) {
    super.postData();
    mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
    mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
        .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
        .addHeader("loginTerminal", Api.loginTerminal)
        .add("image", file);
    CallServer.getRequestInstance()
        .add(baseContent, mRequest, new CustomHttpListener(baseContent, true,
            UpLoadHeadImgM.class) {
          @Override
          public void onFailed(int what, Response<String> response) {
            super.onFailed(what, response);
            showToast("网络君去寻找诗和远方了");
            RequestOptions options1 =
                new RequestOptions().placeholder(R.mipmap.menmian);
            RequestOptions options2 =
                new RequestOptions().placeholder(R.mipmap.neibu);
            RequestOptions options3 =
                new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
          }

          @Override
          public void onFinally(JSONObject jb, String resultCode, String msg) {
            super.onFinally(jb, resultCode, msg);
            if (count == 0) {
              canuplode_shopheadpic = true;
            } else if (count == 1) {
              canuplode_shoproompic = true;
            } else if (count == 2) {
              canuplode_shopruningpic = true;
            }
            RequestOptions options1 =
                new RequestOptions().placeholder(R.mipmap.menmian);
            RequestOptions options2 =
                new RequestOptions().placeholder(R.mipmap.neibu);
            RequestOptions options3 =
                new RequestOptions().placeholder(R.mipmap.yingyezhizhao);
            UpLoadHeadImgM upLoadHeadImgM =
                new Gson().fromJson(jb.toString(), UpLoadHeadImgM.class);
          }

          @Override
          public void doWork(Object o, String code) {
          }
        }, true);
  }

  /**
   * Hides all three check icons. Each selection handler calls this first and then shows only its
   * own, so at most one icon is visible; the bank card row shows none.
   */
  public void setVisible() {
    iv_lingqian.setVisibility(View.GONE);
    iv_weixin.setVisibility(View.GONE);
    iv_zhifubao.setVisibility(View.GONE);
  }

  /**
   * Shared by the close icon, the four option rows and btn_pay of the popup built in addView.
   */
  View.OnClickListener listener = v -> {
    switch (v.getId()) {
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
      // Records option 3 and closes the popup without sending any request.
      case R.id.ll_bank_card:
        setVisible();
        payFlag = 3;
        if (popChongZhi.isShowing()) {
          popChongZhi.dismiss();
        }
        break;
      // The request map carries only orderid. The popup is dismissed after every branch, including
      // the insufficient-balance toast.
      case R.id.btn_pay:
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        if (payFlag == 0) {
          // The wallet path compares the balance fetched at start-up against the order's amount
          // due. A lower balance stops here with a toast, and the password popup never opens.
          if (Double.parseDouble(myBalance) < Double.parseDouble(
              needOrderDetailM.getOrderDetail().getTopay())) {
            showToast("余额不足");
          } else {
            setPay();
          }
        } else if (payFlag == 1) {
          needPayWx(map);
        } else if (payFlag == 2) {
          needPayAli(map);
        }
        popChongZhi.dismiss();
        break;
      case R.id.iv_pop_dismiss:
        if (popChongZhi.isShowing()) {
          popChongZhi.dismiss();
        }
        break;
    }
  };

  /**
   * Builds the password popup with this activity as both listeners; its close icon finishes the
   * activity. The y offset is the decor view's full height (held in statusBarHeight) minus the
   * bottom of the visible frame. For example, a height of 2000 with a visible bottom of 1200 gives
   * 800 and lifts the popup above the covered area, while a fully visible frame gives 0.
   */
  public void setPay() {
    menuWindow = new SelectPopupWindow(this, this, "-1", this,
        new SelectPopupWindow.OnImageColseClickListener() {
          @Override
          public void onImageColseClickListener() {
            finish();
          }
        });
    Rect rect = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    int statusBarHeight = getWindow().getDecorView().getHeight();
    int displayVisibleFrom = rect.bottom;
    menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
        statusBarHeight - displayVisibleFrom);
  }

  /**
   * Opens SetPayPwdActivity, closes the popup and finishes this screen, so returning does not land
   * back here.
   */
  @Override
  public void onForgetPasswordClickListener() {
    startActivity(new Intent(this, SetPayPwdActivity.class));
    menuWindow.dismiss();
    finish();
  }

  /**
   * 密码回调
   *
   * @param pwdString
   */
  @Override
  public void onPopWindowClickListener(String pwdString, boolean status) {
    if (status) {
      goShishiOrderPay(pwdString);
    }
  }

  /**
   * 实时下单支付
   */
  private void goShishiOrderPay(String pwdString) {
    // The password is sent only as its MD5 hash from Md5Util, alongside orderid and the session
    // headers.
    mRequest = NoHttp.createStringRequest(
        BaseUrl.BASEURL + "business/needOrder/confirmShishiOrder", RequestMethod.POST);
    mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
        .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
        .addHeader("loginTerminal", Api.loginTerminal)
        .add("orderid", orderid)
        .add("paypassword", Md5Util.md5Encode(pwdString));
    CallServer.getRequestInstance()
        .add(baseContent, mRequest, new CustomHttpListener(baseContent, true,
            ChongZhiWxM.class) {
          @Override
          public void onFailed(int what, Response<String> response) {
            super.onFailed(what, response);
            showToast("网络君去寻找诗和远方了");
          }

          @Override
          public void onFinally(JSONObject jb, String resultCode, String msg) {
            super.onFinally(jb, resultCode, msg);
            // On "000" it sets Constans.gotoOrder before opening MainActivity and finishing.
            if ("000".equals(resultCode)) {
              menuWindow.dismiss();
              showToast("支付成功");
              Intent intent1 = new Intent(ShishiSureOrderActivity.this, MainActivity.class);
              Constans.gotoOrder = true;
              startActivity(intent1);
              finish();
            } else if ("457".equals(resultCode)) {
              menuWindow.dismiss();
              NormalDialog dialog = new NormalDialog(ShishiSureOrderActivity.this);
              BounceTopEnter bas_in = new BounceTopEnter();
              dialog.setCancelable(false);
              dialog.setCanceledOnTouchOutside(false);
              dialog.isTitleShow(true)
                  .btnNum(1)
                  .btnText("确定")
                  .content(msg + "去设置？")
                  .contentGravity(Gravity.CENTER)
                  .showAnim(bas_in)
                  .show();
              dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                  dialog.dismiss();
                  Intent intent = new Intent(ShishiSureOrderActivity.this,
                      SetPayPwdActivity.class);
                  Constans.ispay = true;
                  startActivity(intent);
                  finish();
                }
              });
            } else {
              // Any other code resets the password input so the user can try again, and shows the
              // server message.
              menuWindow.setPswViewData();
              showToast(msg);
            }
          }

          @Override
          public void doWork(Object o, String code) {
          }
        }, true);
  }

  /**
   * 微信支付
   *
   * @param map
   */
  private void needPayWx(Map<String, String> map) {
    // Runs without waitDialog, and errors are only printed. onNext reads the whole body and
    // returns quietly when resultObj's text is empty.
    Map<String, String> mapC = CommonUtil.getHeardsMap(baseContent);
    mCompositeSubscription.add(retrofitService.mailPayWxShishi(mapC, map)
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
          public void onNext(ResponseBody responseBody) {
            try {
              String bodyString = responseBody.string();
              JSONObject jb = new JSONObject(bodyString);
              JSONObject wxjb = new JSONObject();
              if (!"".equals(jb.get("resultObj").toString())) {
                // Copies six fields into a JSON object under the key names that JPay.toWxPay
                // reads.
                chongZhiWxM = new Gson().fromJson(bodyString, ChongZhiWxM.class);
                wxjb.put("appId", chongZhiWxM.getResultObj().getAppid());
                wxjb.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                wxjb.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                wxjb.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                wxjb.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                wxjb.put("sign", chongZhiWxM.getResultObj().getSign());
                JPay.getIntance(ShishiSureOrderActivity.this)
                    .toWxPay(wxjb.toString(), new JPay.JPayListener() {
                      @Override
                      public void onPaySuccess() {
                        Intent intent2 =
                            new Intent(ShishiSureOrderActivity.this, MainActivity.class);
                        // Success sets Constans.ispay, unlike the wallet path, which sets
                        // Constans.gotoOrder.
                        Constans.ispay = true;
                        startActivity(intent2);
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
                      public void onUUPay(String message, String code, String msg) {
                      }
                    });
              }
            } catch (IOException e) {
              // A missing resultObj or an unreadable body lands in these catches and is only
              // printed, with no message to the user.
              e.printStackTrace();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }));
  }

  /**
   * 支付宝支付
   *
   * @param map
   */
  private void needPayAli(Map<String, String> map) {
    // Shares needPayWx's structure, but here resultObj is read as a string, parsed as JSON, and
    // its orderString is passed to JPay.toAliPay.
    Map<String, String> mapC = CommonUtil.getHeardsMap(baseContent);
    mCompositeSubscription.add(retrofitService.mailPayAliShishi(mapC, map)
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
          public void onNext(ResponseBody responseBody) {
            try {
              String bodyString = responseBody.string();
              JSONObject jb = new JSONObject(bodyString);
              if (!"".equals(jb.get("resultObj")
                  .toString())) {
                JSONObject aliJb = new JSONObject(jb.getString("resultObj"));
                // On success it sets Constans.ispay and moves to MainActivity; an error or a
                // cancel shows a toast and keeps this screen open.
                JPay.getIntance(ShishiSureOrderActivity.this)
                    .toAliPay(aliJb.getString("orderString"), new JPay.JPayListener() {
                      @Override
                      public void onPaySuccess() {
                        Intent intent2 =
                            new Intent(ShishiSureOrderActivity.this, MainActivity.class);
                        Constans.ispay = true;
                        startActivity(intent2);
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
                      public void onUUPay(String message, String code, String msg) {
                      }
                    });
              }
            } catch (IOException e) {
              e.printStackTrace();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }));
  }
}
