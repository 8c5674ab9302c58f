/*
 * Order center screen: it sets a shared type flag and then hosts one order-list fragment in
 * frame_empty, reusing a fragment restored from saved state. The customer-service icon is hidden
 * at start. Its click handler would open the cost detail screen.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.OrderFragmentNewNew;
import com.welvano.Fragment.OrderFragmentNewNewNew;
import com.welvano.R;

public class JishiOrderActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;

    private String myBalance = "0.00";

    Fragment mFragment;
    FragmentManager manager;
    FragmentTransaction mTransaction;

    private OrderFragmentNewNewNew orderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder);
        ButterKnife.bind(this);
        changeTitle("订单中心", true);
        // Hidden with GONE, so its click handler cannot fire unless something makes the icon
        // visible again.
        tvKefu.setVisibility(View.GONE);

        manager = getSupportFragmentManager();
        mTransaction = manager.beginTransaction();
        // Static field, so this value stays set for the whole process and is seen by any code that
        // reads OrderFragmentNewNew.mType, not only by this screen.
        OrderFragmentNewNew.mType = 1;

        // A fragment restored from saved state is reused, so one fragment is added only when
        // none is present.
        Fragment restored = manager.findFragmentById(R.id.frame_empty);
        // instanceof is false for null, so a fresh start falls through to creating and adding a
        // new fragment.
        if (restored instanceof OrderFragmentNewNewNew) {
            orderFragment = (OrderFragmentNewNewNew) restored;
        }
        if (orderFragment == null) {
            orderFragment = new OrderFragmentNewNewNew();
            mTransaction.add(R.id.frame_empty, orderFragment);
        }

        mFragment = orderFragment;
        // The add and the show are committed in one transaction.
        mTransaction.show(mFragment);
        mTransaction.commit();

    }

    @OnClick(R.id.tv_kefu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu://订单客服明细
                goToActivity(CostDetailActivity.class);
                break;
        }
    }

}
