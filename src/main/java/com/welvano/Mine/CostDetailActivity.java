package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.ShouRuFragment;
import com.welvano.Fragment.ZhiChuFragment;
import com.welvano.R;

/**
 * 收支明细: the user's income and spending records, one tab each (the income and spending
 * fragments the balance screens use). Income shows first.
 */
public class CostDetailActivity extends BaseActivity {

    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;

    private ShouRuFragment shouRuFragment;
    private ZhiChuFragment zhiChuFragment;
    /**
     * The tab fragment on screen. showTab hides it before showing the chosen one.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_detail);
        ButterKnife.bind(this);
        changeTitle("收支明细", true);
        // Tab fragments restored from saved state are reused, so each is added only when none is
        // present; a restored spending fragment is made current so showTab hides it.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ShouRuFragment) {
                shouRuFragment = (ShouRuFragment) restored;
            } else if (restored instanceof ZhiChuFragment) {
                zhiChuFragment = (ZhiChuFragment) restored;
                current = restored;
            }
        }
        // The screen opens on income.
        showTab(0);
    }

    @OnClick({R.id.tv_shouru, R.id.tv_zhichu})
    public void onViewClicked(View view) {
        // Any id other than the income tab means spending.
        showTab(view.getId() == R.id.tv_shouru ? 0 : 1);
    }

    /**
     * Each tab's fragment is added the first time it is chosen and then only shown or hidden, so
     * it keeps its loaded pages.
     */
    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // If the chosen tab is already current, it is hidden and then shown again in the same
            // transaction, so it stays visible.
            transaction.hide(current);
        }
        if (tab == 0) {
            if (shouRuFragment == null) {
                shouRuFragment = new ShouRuFragment();
                // Added to the frame once. Later calls only show or hide it.
                transaction.add(R.id.frame_content, shouRuFragment);
            }
            current = shouRuFragment;
        } else {
            if (zhiChuFragment == null) {
                zhiChuFragment = new ZhiChuFragment();
                transaction.add(R.id.frame_content, zhiChuFragment);
            }
            current = zhiChuFragment;
        }
        transaction.show(current);
        transaction.commit();
        // Tab 0 is income and tab 1 is spending; the chosen tab takes the primary colour.
        tvShouru.setTextColor(getResources().getColor(tab == 0 ? R.color.colorPrimary : R.color.gray));
        tvZhichu.setTextColor(getResources().getColor(tab == 1 ? R.color.colorPrimary : R.color.gray));
    }
}
