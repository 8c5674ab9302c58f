/*
 * Hosts the order screen. It sets the title, shows the service icon and puts one order fragment
 * into frame_empty. After a recreation it reuses the fragment the fragment manager restored there,
 * so a second copy is not stacked. Tapping the icon opens CostDetailActivity.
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

public class ShopOrderActivity extends BaseActivity {
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private String myBalance = "0.00";


    private OrderFragmentNewNewNew orderFragment;
    Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder);
        ButterKnife.bind(this);
        changeTitle("订单中心",true);
        tvKefu.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Writes a static field on OrderFragmentNewNew before the transaction commits, so code
        // that reads it while the fragment is set up sees 1. The value stays set until some other
        // code writes it.
        OrderFragmentNewNew.mType = 1;
        // A fragment the fragment manager restored into frame_empty is reused; otherwise a new
        // one is added to frame_empty here.
        Fragment restored = fragmentManager.findFragmentById(R.id.frame_empty);
        if (restored instanceof OrderFragmentNewNewNew) {
            orderFragment = (OrderFragmentNewNewNew) restored;
        }
        if (orderFragment == null) {
            orderFragment = new OrderFragmentNewNewNew();
            transaction.add(R.id.frame_empty, orderFragment);
        }
        transaction.show(orderFragment);
        // mFragment records the fragment now shown; in this activity it is always the order
        // fragment.
        mFragment = orderFragment;
        transaction.commit();
    }

    @OnClick({R.id.tv_kefu})
    public void onViewClicked(View view) {
        // Only tv_kefu routes to this handler, so a click from any other view falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_kefu:
                goToActivity(CostDetailActivity.class);
                break;
        }
    }
}
