/* Stand-in for keyboardlibrary's SelectPopupWindow (library not served): only the members this app calls. */
package com.yzf.keyboardlibrary.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup asking for the six-digit payment password: a close icon, a title, a digits-only password
 * field and a "forgot password" link. As soon as six digits are in the field they are reported
 * with status true; the popup stays open until the caller dismisses it.
 */
public class SelectPopupWindow extends PopupWindow {
    private static final int PASSWORD_LENGTH = 6;

    private final EditText etPassword;

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String psw, boolean complete);
    }

    public interface OnForgetPasswordClickListener {
        void onForgetPasswordClickListener();
    }

    public interface OnImageColseClickListener {
        void onImageColseClickListener();
    }

    public SelectPopupWindow(Context context, OnPopWindowClickListener listener, String price,
                             OnForgetPasswordClickListener forgetListener, OnImageColseClickListener closeListener) {
        this(context, listener, price, "请输入支付密码", forgetListener, closeListener);
    }

    /** price: every caller passes "-1" (no amount), so it is not shown. */
    public SelectPopupWindow(Context context, OnPopWindowClickListener listener, String price, String title,
                             OnForgetPasswordClickListener forgetListener, OnImageColseClickListener closeListener) {
        super(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        ImageView ivClose = new ImageView(context);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setOnClickListener(v -> closeListener.onImageColseClickListener());
        root.addView(ivClose, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etPassword = new EditText(context);
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        etPassword.setGravity(Gravity.CENTER);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    listener.onPopWindowClickListener(s.toString(), true);
                }
            }
        });
        root.addView(etPassword, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvForget = new TextView(context);
        tvForget.setText("忘记密码?");
        tvForget.setGravity(Gravity.END);
        tvForget.setPadding(0, pad, 0, 0);
        tvForget.setOnClickListener(v -> forgetListener.onForgetPasswordClickListener());
        root.addView(tvForget, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Clears the entered password so it can be typed again. */
    public void setPswViewData() {
        etPassword.setText("");
    }
}
