/*
 * Share-center screen that shows the user's avatar, referral count and reward total, draws the
 * user's share link as a QR code, and shares a poster image to WeChat. onCreate sets heardsMap,
 * then initData fires three independent requests. postData goes through NoHttp for user info and
 * the avatar; getSpreadTotal and apiShare go through retrofitService. apiShare stores the link in
 * strSpreadUrl, and shareimg later reads it to draw a smaller QR code onto a background poster, so
 * a poster can only carry a code once apiShare has answered. All clicks go through one ButterKnife
 * handler that switches on the view id.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.RecommendDData;
import com.welvano.Model.RecommendData;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.View.SpreadRuleDialog;
import com.welvano.wxapi.WxApi;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 我的推荐（主要是推荐码的生成与分享）
 */
public class MyRecommendActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spread_rule)
    TextView tvSpreadRule;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_prize_money)
    TextView tvPrizemoney;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.wodeerweima)
    TextView wodeerweima;

    /**
     * Written only in apiShare's onNext on the main thread, and read by shareimg on a background
     * thread.
     */
    private String strSpreadUrl; // 分享链接
    /**
     * Holds the 480 by 480 code shown on screen; shareimg builds its own 200 by 200 code rather
     * than reusing this one.
     */
    private Bitmap mBitmap; //分享链接生成的二维码图片
    /**
     * Each postData call replaces it with a new request.
     */
    private Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("分享中心");

        // Must be set before initData, because getSpreadTotal and apiShare both pass it as their
        // request headers.
        heardsMap = CommonUtil.getHeardsMap(this);
        initData();
    }

    private void initData() {
        postData();
        getSpreadTotal();
        apiShare();
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.iv_back, R.id.ll_weixinhaoyou, R.id.ll_pengyouquan, R.id.tv_spread_rule, R.id.wodeerweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_spread_rule:
                showSpreadRule();
                break;
//            分享给微信好友
            case R.id.ll_weixinhaoyou:
                // 0 goes straight through to SendMessageToWX.Req.scene, which the WeChat SDK reads
                // as a chat with a friend.
                shareimg(0);
                break;
//            分享给朋友圈
            case R.id.ll_pengyouquan:
                // 1 is the WeChat SDK's timeline scene.
                shareimg(1);
                break;
            case R.id.wodeerweima:
                // Opens the list of users this account has invited.
                startActivity(new Intent(this, MyRecommendListActivity.class));
                break;
        }
    }

    /*
     * 推荐赚钱规则
     * */
    private void showSpreadRule() {
        // The dialog can only be closed through its tv_tongyi button, because closing with the
        // back key and with an outside touch are both turned off below.
        final SpreadRuleDialog spreadRuleDialog = new SpreadRuleDialog(this);
        View view = spreadRuleDialog.getCustomView();
        View tv_tongyi = view.findViewById(R.id.tv_tongyi);
        tv_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spreadRuleDialog.dismiss();
            }
        });
        spreadRuleDialog.setCancelable(false);
        spreadRuleDialog.setCanceledOnTouchOutside(false);
        spreadRuleDialog.show();
    }

    /*
     * 获取用户信息
     * */
    @Override
    public void postData() {
        // When the stored isLogin flag is false, no request is sent and the avatar view is left as
        // it is.
        if (PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
            // Unlike the other two requests, this one uses NoHttp and sets the login id, ticket
            // and terminal headers itself instead of using heardsMap.
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);

            // The listener is built with UserMagM.class, so doWork receives an already parsed
            // UserMagM object.
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object objs, String resultCode) {
                    if (resultCode.equals("000")) {
                        com.welvano.Model.UserMagM.ResultObjBean resultObj = ((UserMagM) objs).getResultObj();
//                      设置用户信息
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.mine_touxiang);
                        // A fixed size query suffix is added to the avatar URL before Glide loads
                        // it, with mine_touxiang shown until the image arrives.
                        Glide.with(baseContent).load(resultObj.getHeadimg() + "?imageView2/0/w/200/h/200").apply(options).into(ivHeadImg);
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msg, String code) {
                    // The parent handling runs first. A "109" code then shows a one-button dialog
                    // that cannot be cancelled, and its button is the only way onward.
                    super.onFinally(jsonObject, msg, code);
                    // getString throws JSONException when resultCode is missing; the catch below
                    // prints it and shows no dialog.
                    try {
                        if (jsonObject.getString("resultCode").equals("109")) { // 账号异地登录
                            final NormalDialog normalDialog = new NormalDialog(baseContent);
                            BounceTopEnter mBasIn = new BounceTopEnter();
                            normalDialog.setCancelable(false);
                            normalDialog.isTitleShow(true)
                                    .btnNum(1)
                                    .btnText("确定")
                                    .content("您的账号在其他地方登录\n是否重新登录")
                                    .contentGravity(Gravity.CENTER)
                                    .showAnim(mBasIn)
                                    .setCanceledOnTouchOutside(false);
                            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                    // Once isLogin is cleared, postData skips its request until
                                    // the user logs in again.
                                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                                    Intent intent = new Intent(baseContent, LoginActivity.class);
                                    intent.putExtra(Param.Login, "1");
                                    startActivity(intent);
                                }
                            });
                            normalDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    // Shown when the HTTP request itself fails, after the parent listener's own
                    // handling.
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }

    }

    /*
     * 获取推荐人数和奖励金额
     * */
    private void getSpreadTotal() {
        // The body map is empty, so the request carries only the headers from heardsMap.
        HashMap<String, String> registerMap = new HashMap<>();
        mCompositeSubscription.add(retrofitService.getSpreadTotal(heardsMap, registerMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RecommendDData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(RecommendDData recommendData) {
                        // The count is turned into text with String.valueOf before display; the
                        // prize value is set as returned.
                        tvNumber.setText(String.valueOf(recommendData.getResultObj().getCountpeople()));
                        tvPrizemoney.setText(recommendData.getResultObj().getCountprize());
                    }
                }));
    }

    /*
     * 获取分享链接并生成二维码
     * */
    private void apiShare() {
        mCompositeSubscription.add(retrofitService.getRecommend(heardsMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RecommendData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(RecommendData recommendData) {
                        strSpreadUrl = recommendData.getResultObj().getSpreadUrl();
                        // The on-screen code is drawn only when the link is non-empty; otherwise
                        // the QR view keeps whatever it showed before.
                        if (!CommonUtil.isEmpty(strSpreadUrl)) {
                            mBitmap = QRCodeUtil.createQRCodeBitmap(strSpreadUrl, 480, 480);
                            qrCode.setImageBitmap(mBitmap);
                        }
                    }
                }));
    }

    private void shareimg(int scene) {
        // The wait dialog is shown before the work starts and is dismissed in onNext, onCompleted
        // and onError, so each outcome closes it.
        waitDialog.show();
        // The poster is built on a new thread: the share_img_bg resource is decoded, a 200 by 200
        // QR code of strSpreadUrl is made, and CommonUtil.mergeBitmap1 combines the two. A null is
        // emitted when the link is empty.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                //创建新图片的背景
                Bitmap bitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.share_img_bg);
                if (!CommonUtil.isEmpty(strSpreadUrl)) {
                    subscriber.onNext(CommonUtil.mergeBitmap1(bitmapBg, QRCodeUtil.createQRCodeBitmap(strSpreadUrl, 200, 200, "0")));
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap == null) {
                            showToast("分享链接为空");
                        }
                        // The bitmap is wrapped as a WeChat image message. The transaction tag,
                        // "img" plus the current milliseconds, gives each request its own id, and
                        // the scene from the click chooses chat or timeline.
                        WXImageObject imgObj = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = scene;
                        WxApi.get().sendReq(req);
                        waitDialog.dismiss();
                    }
                });
    }

}
