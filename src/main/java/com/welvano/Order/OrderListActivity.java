/*
 * Hosts an order list screen. It reads title, month and type from the launching intent and shows
 * the title. It places an OrderListFragment built from month and type in the frame_empty
 * container, and a tap on tv_kefu opens CostDetailActivity.
 */
package com.welvano.Order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.OrderFragmentNewNew;
import com.welvano.Fragment.OrderListFragment;
import com.welvano.Mine.CostDetailActivity;
import com.welvano.R;

public class OrderListActivity extends BaseActivity {

    private OrderListFragment orderFragment;

    private String myBalance = "0.00";
    private String title = "", month = "", type = "";
    private String mMonth = "";
    private String mMonthFormat = "";
    TimePickerView pvTime1;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder);

        // Missing extras leave these fields null, replacing the empty-string defaults.
        title = getIntent().getStringExtra("title");
        month = getIntent().getStringExtra("month");
        type = getIntent().getStringExtra("type");
        // Binding must follow setContentView so that tvRight and the tv_kefu click handler find
        // their views.
        ButterKnife.bind(this);
        changeTitle(title, true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // mType is static, so setting it here affects every OrderFragmentNewNew, not just one on
        // this screen.
        OrderFragmentNewNew.mType = 1;
        // After recreation the fragment manager can already hold the restored fragment; reusing it
        // avoids adding a second copy on top.
        Fragment existing = fm.findFragmentById(R.id.frame_empty);
        if (existing instanceof OrderListFragment) {
            orderFragment = (OrderListFragment) existing;
        }
        if (orderFragment == null) {
            orderFragment = OrderListFragment.newInstance(month, type);
            transaction.add(R.id.frame_empty, orderFragment);
        }
        mFragment = orderFragment;
        transaction.show(mFragment);

        transaction.commit();
    }

    @OnClick(R.id.tv_kefu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                goToActivity(CostDetailActivity.class);
                break;

        }

    }

    Fragment mFragment;
}
