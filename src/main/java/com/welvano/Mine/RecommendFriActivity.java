/*
 * Shows the user's referral code and a QR code for their share link, and lets them share a poster
 * image through the WeChat open SDK. onCreate sets up the title bar and loads the headers map,
 * then initDatas fetches the referral data. That fetch fills the code text, the on-screen QR image
 * and strSpreadUrl. Clicks on the two share rows call shareimg, which reads the strSpreadUrl left
 * by that fetch to build the poster off the main thread and sends it as a WeChat request.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.RecommendData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.wxapi.WxApi;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendFriActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_erweima1)
    ImageView ivErweima;
    @BindView(R.id.tv_my_ma)
    TextView tvMyMa;



    /**
     * Starts empty and is set only in the fetch's onNext, so a share tapped before the response
     * arrives takes the empty-URL branch in shareimg.
     */
    private String strSpreadUrl = "";
    /**
     * Holds the 480x480 QR shown on screen; shareimg makes its own 500x500 QR in a local of the
     * same name instead of reusing this one.
     */
    private Bitmap mBitmap;

    private RecommendData.ResultObjBean resultObjBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_fri1);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("推荐好友");
        tvRight.setText("我的邀请");
        tvRight.setTextSize(13);
        // Must be set before initDatas, because the referral request is built with this map.
        heardsMap = CommonUtil.getHeardsMap(this);
        tvRight.setTextColor(getResources().getColor(R.color.orange));
        initDatas();
    }


    private void initDatas() {
        // The request runs on the io scheduler and delivers on the main thread so the views can be
        // updated. It is added to mCompositeSubscription with the activity's other subscriptions.
        mCompositeSubscription.add(retrofitService.getRecommend(heardsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the code text and QR image keep whatever
                        // the layout gave them.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(RecommendData recommendData) {
                        tvMyMa.setText(recommendData.getResultObj().getSpreadCode());
                        strSpreadUrl=recommendData.getResultObj().getSpreadUrl();
                        // The QR bitmap is generated and shown only when the response carries a
                        // non-empty share URL.
                        if (!CommonUtil.isEmpty(strSpreadUrl)){
                            mBitmap=QRCodeUtil.createQRCodeBitmap(strSpreadUrl,480,480);
                            ivErweima.setImageBitmap(mBitmap);
                        }

                        resultObjBean = recommendData.getResultObj();

                    }
                }));
    }
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_weixinhaoyou, R.id.ll_pengyouquan,R.id.btn_erweima,R.id.ll_erweima,R.id.btn_weixinhaoyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Passes the extra "type" as the string "1" to MyRecommendActivity.
                Intent intent = new Intent(RecommendFriActivity.this, MyRecommendActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_weixinhaoyou:
                // The int given to shareimg becomes req.scene. In the WeChat SDK, 0 is the
                // chat-session scene and 1 is the timeline scene.
                shareimg(0);
                break;
            case R.id.ll_pengyouquan:
                shareimg(1);

                break;
            default:
                break;
        }
    }

    /**
     * Decodes the sharp_img drawable and merges a fresh QR of strSpreadUrl onto it on a new
     * thread. The merged bitmap is delivered on the main thread and wrapped in an image message.
     * The wait dialog stays up from the start until a result or an error arrives.
     */
    private void shareimg(final int type) {
        waitDialog.show();
        rx.Observable.create(new rx.Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bRefrence = BitmapFactory.decodeResource(RecommendFriActivity.this.getResources(), R.drawable.sharp_img);
                if (!CommonUtil.isEmpty(strSpreadUrl)) {
                    Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(strSpreadUrl, 500, 500,"0");
                    // How the QR is placed on the background is decided inside
                    // CommonUtil.mergeBitmap.
                    Bitmap bitmap = CommonUtil.mergeBitmap(bRefrence,mBitmap);
                    subscriber.onNext(bitmap);

                } else {
                    // Emits null instead of an error so that onNext still runs and can show the
                    // empty-link toast.
                    subscriber.onNext(null);
                }
                // On success onNext runs first and then onCompleted, and both call
                // waitDialog.dismiss.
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
                        WXImageObject wxImageObject = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = wxImageObject;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction is "img" followed by the current time in milliseconds,
                        // which tags each send with its own id.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = type;
                        WxApi.get().sendReq(req);
                        waitDialog.dismiss();
                    }
                });

    }
}
