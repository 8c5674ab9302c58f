/*
 * Shows an image from a URL in iv_qr and lets the user save the whole content area as a PNG to the
 * photo album. setUrl loads the image with Glide, but ivQr is assigned only in initView, so setUrl
 * has to run after onCreateView. A long press on cl_content opens a confirmation dialog, and its
 * second button renders cl_content to a bitmap and saves it.
 */
package com.welvano.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.interfaces.CommonCallback;

public class FCGzhDialog extends BaseDialog<FCGzhDialog> {

    private Context context;
    private ImageView ivQr;
    private CommonCallback<Boolean> mCallback;


    public void setCallback(CommonCallback<Boolean> mCallback) {
        this.mCallback = mCallback;
    }

    public FCGzhDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_fc_gzh, null);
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

        clContent.setOnLongClickListener(v -> {
            BounceTopEnter bounceTopEnter = new BounceTopEnter();
            final NormalDialog dialog = new NormalDialog(context);
            dialog.isTitleShow(false)
                    .content("是否需要保存海报到相册?")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(bounceTopEnter)
                    .show();
            // The first listener only dismisses; the second dismisses, then saves.
            dialog.setOnBtnClickL(dialog::dismiss, () -> {
                dialog.dismiss();
                // The bitmap captures cl_content as currently drawn, so if the URL has not loaded
                // yet the placeholder image is what gets saved.
                Bitmap bm = ImageUtils.view2Bitmap(clContent);
                // save2Album returns null when saving fails, which selects the failure toast.
                if (ImageUtils.save2Album(bm, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }
            });
            // Returning false leaves the long press unconsumed, so the view treats it as
            // unhandled.
            return false;
        });

    }

    public void setUrl(String url) {
        // A null or empty url leaves the current image unchanged.
        if (!CommonUtil.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(context).load(url).apply(options).into(ivQr);
        }
    }


}
