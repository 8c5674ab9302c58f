/*
 * Shows the delivery order page: it reads the shop id from the intent, recolors the title bar and
 * places one Order_PeiSong_Fragment, built with that id and 2, into fg_container.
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

//订单 配送 界面
public class Order_PeiSong_Activiy extends MyPayActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bg_title)
    RelativeLayout bgTitle;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    @BindView(R.id.fg_container)
    FrameLayout fgContainer;
    private String shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pei_song);
        ButterKnife.bind(this);
        // Read before initFragment, which passes it to the fragment.
        shopId = getIntent().getStringExtra("shopId");
        changeTitle("提交订单.配送", true);
        bgTitle.setBackgroundColor(getResources().getColor(R.color.orange));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.zhuangtailan_white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        initFragment();
    }

    /**
     * If fg_container already holds a fragment, as after the system recreates the activity and
     * restores its fragments, nothing is added; without this check a second fragment would be
     * stacked over the first. Unlike the tabbed page, this uses add and the two-argument
     * newInstance.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fg_container) != null) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        Order_PeiSong_Fragment orderPeiSongFragment = Order_PeiSong_Fragment.newInstance(shopId, 2);
        transaction.add(R.id.fg_container, orderPeiSongFragment);
        transaction.commit();

    }

    @OnClick({})
    public void onViewClick(View view) {
        view.getId();
    }
}
