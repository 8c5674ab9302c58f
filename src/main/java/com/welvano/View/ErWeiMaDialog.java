/*
 * Displays a bitmap passed through setData in a white dialog 85% of the screen width; the image is
 * applied in setUiBeforShow, so setData must come before the dialog is shown.
 */
package com.welvano.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class ErWeiMaDialog extends BaseDialog<ErWeiMaDialog> {

    private ImageView ivErweima;
    private Bitmap bitmap;
    private Context context;

    public ErWeiMaDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);

        View inflate = View.inflate(context, R.layout.dialog_erweima, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));

        initView(inflate);
        return inflate;

    }


    @Override
    public void setUiBeforShow() {
        // A null bitmap, as when setData was never called, leaves the image view empty.
        ivErweima.setImageBitmap(bitmap);
    }

    private void initView(View inflate) {
        ivErweima = (ImageView) inflate.findViewById(R.id.iv_erweima);
    }

}
