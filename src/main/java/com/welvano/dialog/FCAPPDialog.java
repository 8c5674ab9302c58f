/*
 * Shows a dialog with a poster layout holding a QR code image. setUrl encodes a URL into a 150dp
 * square bitmap for that image, and a long press on the poster asks whether to save a PNG snapshot
 * of it to the photo album. ivQr is only bound when onCreateView inflates the layout, so setUrl
 * must be called after the view has been created.
 */
package com.welvano.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.QRCodeUtil;
import com.welvano.interfaces.CommonCallback;

public class FCAPPDialog extends BaseDialog<FCAPPDialog> {

    private Context context;
    private ImageView ivQr;

    public FCAPPDialog(Context context) {
        super(context);
        this.context = context;
    }

    private CommonCallback<Boolean> mCallback;

    public void setCallback(CommonCallback<Boolean> callback) {
        this.mCallback = callback;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_fc_app, null);
        initView(view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.85f);
        showAnim(new FadeEnter());
        dismissAnim(new ZoomOutExit());
    }

    private void initView(View view) {
        ivQr = view.findViewById(R.id.iv_qr);
        ConstraintLayout clContent = view.findViewById(R.id.cl_content);
        // Long press offers to save the poster content to the photo album
        clContent.setOnLongClickListener(v -> {
            BounceTopEnter anim = new BounceTopEnter();
            NormalDialog dialog = new NormalDialog(context);
            dialog.isTitleShow(false)
                    .content("是否需要保存海报到相册?")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(anim)
                    .show();
            // The first button only closes the prompt; the second closes it, then draws clContent
            // as it is shown at that moment, QR code included, into a bitmap and saves it.
            dialog.setOnBtnClickL(dialog::dismiss,
                    () -> {
                        dialog.dismiss();
                        Bitmap bitmap = ImageUtils.view2Bitmap(clContent);
                        // A non-null result from save2Album picks the success toast; null picks
                        // the failure toast.
                        if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    });

            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public void setUrl(String url) {
        // A url that CommonUtil.isEmpty rejects leaves the current image unchanged.
        if (!CommonUtil.isEmpty(url)) {
            // Both sides are 150dp converted to pixels, so the bitmap is square at the device
            // density.
            Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(url, SizeUtils.dp2px(150), SizeUtils.dp2px(150));
            ivQr.setImageBitmap(qrCode);
        }
    }

}
