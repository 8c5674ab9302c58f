/*
 * Shows the coupon rules screen. onCreate binds the views, and init shows the back arrow and title
 * and makes back close the screen. Then initData runs, but it loads nothing, so the text view is
 * never set from code.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.R;

/**
 * 优惠券规则
 */
public class CouponHintActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_hint);
        ButterKnife.bind(this);

        init();
        initData();
    }

    private void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("优惠券规则");
        ivBack.setOnClickListener(v -> finish());
    }

    private void initData() {

    }
}
