/*
 * Hosts the order submission page, whose two title tabs swap the fragment in fg_container between
 * Order_PeiSong_Fragment instances built for the shop id from the intent. The first tab's fragment
 * is shown on creation, and each tab click rebuilds that tab's fragment and moves the highlight
 * background onto the clicked tab.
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

//订单 配送/自取 界面
public class Order_PeiSongZiQu_Activity extends MyPayActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_peisong)
    TextView tvTitlePeisong;
    @BindView(R.id.tv_title_daodian)
    TextView tvTitleDaodian;
    @BindView(R.id.bg_title)
    RelativeLayout bgTitle;
    @BindView(R.id.fg_container)
    FrameLayout fgContainer;

    private String shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pei_song_zi_qu);
        ButterKnife.bind(this);
        // Must be read before initFragment, since every fragment created here receives it.
        shopId = getIntent().getStringExtra("shopId");
        changeTitle("提交订单", true);
        bgTitle.setBackgroundColor(getResources().getColor(R.color.orange));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.zhuangtailan_white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        initFragment(1);

    }

    /**
     * Flag 1 highlights the peisong tab and builds the fragment with 2 as its second argument;
     * flag 2 highlights the daodian tab and uses 1. Any other flag does nothing. Because replace
     * discards the current fragment, switching back creates a fresh instance rather than reusing
     * the old one.
     */
    private void initFragment(int flag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (flag) {
            case 1:
                tvTitlePeisong.setBackground(getResources().getDrawable(R.mipmap.btn_peisong));
                tvTitleDaodian.setBackground(null);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fg_container, Order_PeiSong_Fragment.newInstance(shopId, 2, true));
                transaction.commit();
                break;
            case 2:
                tvTitlePeisong.setBackground(null);
                tvTitleDaodian.setBackground(getResources().getDrawable(R.mipmap.btn_daodianxiaofei));
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                transaction1.replace(R.id.fg_container, Order_PeiSong_Fragment.newInstance(shopId, 1, true));
                transaction1.commit();
                break;
        }
    }

    @OnClick({R.id.tv_title_daodian, R.id.tv_title_peisong})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_peisong:
                initFragment(1);
                break;
            case R.id.tv_title_daodian:
                initFragment(2);
                break;
        }
    }
}
