/*
 * Shows a rounded white share sheet and hands the chosen platform to the Umeng ShareAction API.
 * onCreateView inflates the layout and finds the views, then setUiBeforShow wires each platform
 * icon to one of two share paths. With no ShareData it sends a plain text share; otherwise it
 * sends a web-link share built from the data's result object. Every path dismisses the dialog
 * right after calling share(), and the only feedback kept is a toast when the share reports an
 * error.
 */
package com.welvano.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.ShareData;
import com.welvano.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {
    private Context context;
    private ShareData shareData;
    /**
     * Shared by both share paths; only onError does anything, showing a toast with the failure
     * message through the stored context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    private ImageView ivQqFri;
    private ImageView ivWeiFri;
    private ImageView ivWeiCircle;
    private ImageView ivQqRoom;
    private ImageView ivWeibo;
    private TextView tvQqFri;
    private TextView tvWeiFri;
    private TextView tvWeiCircle;
    private TextView tvQqRom;
    private TextView tvWeibo;
    private TextView tvCancel;

    /**
     * Leaves shareData null, so the icons fall back to the plain text share.
     */
    public CustomBaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomBaseDialog(Context context, ShareData shareData) {
        super(context);
        this.context = context;
        this.shareData = shareData;
    }

    @Override
    public View onCreateView() {
        // The dialog takes 85% of the screen width, and the zoom-out animation plays on dismiss.
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());

        View inflate = View.inflate(context, R.layout.dialog_share, null);
        initView(inflate);
        // The corner radius is 5 dp converted to pixels, so the rounding looks the same across
        // screen densities.
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));//  设置圆角背景
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Chosen once per call from whether shareData was given; the cancel button is wired the
        // same way in both branches.
        if (shareData == null) {
            tvCancel.setOnClickListener(v -> CustomBaseDialog.this.dismiss());
            ivQqFri.setOnClickListener(v -> share(SHARE_MEDIA.QQ));
            ivWeiFri.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
            ivWeiCircle.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
            ivQqRoom.setOnClickListener(v -> share(SHARE_MEDIA.QZONE));
            ivWeibo.setOnClickListener(v -> share(SHARE_MEDIA.SINA));
        } else {
            tvCancel.setOnClickListener(v -> CustomBaseDialog.this.dismiss());
            ivQqFri.setOnClickListener(v -> share(SHARE_MEDIA.QQ, shareData));
            ivWeiFri.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN, shareData));
            ivWeiCircle.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE, shareData));
            ivQqRoom.setOnClickListener(v -> share(SHARE_MEDIA.QZONE, shareData));
            ivWeibo.setOnClickListener(v -> share(SHARE_MEDIA.SINA, shareData));
        }
    }

    private void share(SHARE_MEDIA shareMedia) {

        // The context is cast to Activity, so this dialog must be built with an Activity; any
        // other Context throws ClassCastException on tap.
        new ShareAction((Activity) context).setPlatform(shareMedia)
                .withText("hello")
                .setCallback(shareListener)
                .share();
        // Dismissal happens as soon as the share is launched, not in the callback, so the dialog
        // is gone whatever the outcome.
        CustomBaseDialog.this.dismiss();
    }

    private void share(SHARE_MEDIA shareMedia, ShareData shareData) {
        // Every field comes from getResultObj(), which must be non-null: the logo becomes the
        // thumbnail, spreadUrl the link, title both the link title and the share text, and content
        // the description.
        UMImage image = new UMImage(context, shareData.getResultObj().getLogo());
        UMWeb web = new UMWeb(shareData.getResultObj().getSpreadUrl());
        web.setTitle(shareData.getResultObj().getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareData.getResultObj().getContent());//描述
        new ShareAction((Activity) context).setPlatform(shareMedia)
                .withText(shareData.getResultObj().getTitle())
                .withMedia(web)
                .setCallback(shareListener)
                .share();
        CustomBaseDialog.this.dismiss();
    }

    private void initView(View inflate) {
        ivQqFri = (ImageView) inflate.findViewById(R.id.iv_qq_fri);
        ivWeiFri = (ImageView) inflate.findViewById(R.id.iv_wei_fri);
        ivWeiCircle = (ImageView) inflate.findViewById(R.id.iv_wei_circle);
        ivQqRoom = (ImageView) inflate.findViewById(R.id.iv_qq_room);
        ivWeibo = (ImageView) inflate.findViewById(R.id.iv_weibo);
        tvQqFri = (TextView) inflate.findViewById(R.id.tv_qq_fri);
        tvWeiFri = (TextView) inflate.findViewById(R.id.tv_wei_fri);
        tvWeiCircle = (TextView) inflate.findViewById(R.id.tv_wei_circle);
        tvQqRom = (TextView) inflate.findViewById(R.id.tv_qq_rom);
        tvWeibo = (TextView) inflate.findViewById(R.id.tv_weibo);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // Forces the cancel button visible regardless of its layout setting.
        tvCancel.setVisibility(View.VISIBLE);

    }

}
