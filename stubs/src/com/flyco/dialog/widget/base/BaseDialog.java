/* Stand-in for FlycoDialog's BaseDialog (library not served): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog whose content is the view that {@link #onCreateView()} returns. The view is built once,
 * when the dialog is first shown; {@link #setUiBeforShow()} runs on every show, before the window
 * appears. The window is transparent, so the content draws its own background.
 *
 * @param <T> the subclass, returned by the chained setters
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private float mWidthScale = 1f;
    private BaseAnimatorSet mShowAnim;
    private View mContentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the content view; may return null for an empty dialog. */
    public abstract View onCreateView();

    /** Fills the content view; called on every show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContentView = onCreateView();
        if (mContentView != null) {
            setContentView(mContentView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        if (mShowAnim != null && mContentView != null) {
            mShowAnim.playOn(mContentView);
        }
    }

    /** Shows the dialog placed by gravity and offset on the screen. */
    public void showAtLocation(int gravity, int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
        show();
    }

    /** The dialog's width as a share of the screen width (1 = full width). */
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    /** The effect played on the content each time the dialog shows. */
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    /**
     * Accepted for the callers' sake; the dialog closes at once on dismiss, so the exit effect is
     * not played.
     */
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return self();
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
