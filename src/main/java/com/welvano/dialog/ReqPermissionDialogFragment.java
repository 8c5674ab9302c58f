/*
 * Shows a non-cancelable, centered consent dialog whose body text links to two agreement pages and
 * whose two buttons run listeners supplied by the caller. setCallback must be called before
 * onActivityCreated, because that is where the stored listeners are attached to the buttons;
 * listeners set later are not applied. getContentText builds the body as one styled string with
 * two tappable segments.
 */
package com.welvano.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welvano.R;
import com.welvano.Shop.FuWuActivity;

public class ReqPermissionDialogFragment extends AbsDialogFragment {

    private TextView content;
    private TextView cancel;
    private TextView ok;

    /**
     * Either listener may be null, in which case the matching button gets no click handler.
     */
    private View.OnClickListener cancelListener;//取消
    private View.OnClickListener okListener;//确定

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_req_permission;
    }

    @Override
    protected boolean canCancel() {
        // Returning false asks the base class not to make this dialog cancelable, leaving closing
        // to the button listeners.
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        content = mRootView.findViewById(R.id.content);
        cancel = mRootView.findViewById(R.id.cancel);
        ok = mRootView.findViewById(R.id.submit);
        cancel.setOnClickListener(cancelListener);
        ok.setOnClickListener(okListener);
        content.setText(getContentText());
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, so
        // the agreement links would do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());//点击后有效果
    }

    /**
     * Appends the text in pieces and records the builder length just before each linked piece, so
     * each span covers exactly the characters appended after that point.
     */
    private CharSequence getContentText() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first link passes "3" and the second link below passes "4", each with true,
                // to FuWuActivity.start.
                FuWuActivity.start(mContext, "3", true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FuWuActivity.start(mContext, "4", true);
            }
        };

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当您使用我们的产品或服务时，我们可能会收集和使用您的相关信息。在使用我们的产品或服务前，请您务必仔细阅读");
        // This grey span covers only the opening sentence, since it is set before anything else is
        // appended and SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends outside it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append("《用户协议》");
        // The clickable span and the colour span share the same start and end, so the tappable
        // text is exactly the highlighted text.
        builder.setSpan(clickableSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9345f2")), start, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int start2 = builder.length();
        builder.append("《隐私协议》");
        builder.setSpan(clickableSpan2, start2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9345f2")), start2, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start3 = builder.length();
        builder.append(
                "，并确认了解我们对您个人信息的处理规则。您主动使用定位当前城市、附近服务或距离计算功能时，我们会调用高德定位SDK，单次获取GPS、Wi-Fi及基站位置信息；定位完成后立即停止，不会在后台持续获取。如果您同意，请点击同意，开始使用我们的产品和服务。我们将按照法律法规要求，采取严格的安全保护措施，尽全力保护您的个人信息安全。");

        // The closing text needs its own grey span starting at start3, because the first grey span
        // does not grow with appended text.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start3, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void setCallback(View.OnClickListener cancelListener, View.OnClickListener okListener) {
        this.cancelListener = cancelListener;
        this.okListener = okListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
