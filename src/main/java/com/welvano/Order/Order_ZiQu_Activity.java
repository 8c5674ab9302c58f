/*
 * Shows an order screen with a styled title bar and hosts one Order_PeiSong_Fragment, built from
 * the shopId passed in the launching Intent and the value 1.
 */
package com.welvano.Order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Order.fragment.Order_PeiSong_Fragment;
import com.welvano.R;

public class Order_ZiQu_Activity extends MyPayActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bg_title)
    RelativeLayout bgTitle;
    @BindView(R.id.fg_container)
    FrameLayout fgContainer;
    private String shopId;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_zi_qu);
        // Must follow setContentView so the bound views exist, and must precede the styling below,
        // which dereferences bgTitle, ivBack and tvTitle.
        ButterKnife.bind(this);

        // getStringExtra yields null when the Intent has no shopId, and that null is passed
        // straight to the fragment.
        shopId = getIntent().getStringExtra("shopId");
        changeTitle("提交订单.到店", true);
        bgTitle.setBackgroundColor(getResources().getColor(R.color.orange));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.zhuangtailan_white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // Runs last so shopId is already read when the fragment is created.
        initFragment();
    }

    /**
     * 设置Fragment
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fg_container) != null) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        Order_PeiSong_Fragment order_peiSong_fragment = Order_PeiSong_Fragment.newInstance(shopId, 1);
        // add, not replace: the return above skips this when fg_container already holds a
        // fragment (one restored after recreation), so only one is ever added.
        transaction.add(R.id.fg_container, order_peiSong_fragment);
        // commit schedules the add asynchronously, so the fragment is not yet attached when
        // onCreate returns.
        transaction.commit();
    }

    @OnClick({})
    public void onViewClick(View view) {
        view.getId();
    }

}
