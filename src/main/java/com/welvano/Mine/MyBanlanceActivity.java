/*
 * Shows the user's account balance fetched from retrofitService, and sends taps to the top-up,
 * withdrawal, spending-detail and bank-card screens. onCreate binds the views and starts
 * getMyBalance. Its RxJava chain runs the request on an io thread, then writes the result into
 * myBalance and the balance label on the main thread. The withdrawal screen is opened for a result
 * under request code 111, and onActivityResult reloads the balance when that screen returns, so
 * both places must use the same code.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyBalanceM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.bank.MyBankListActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBanlanceActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_tixian)
    TextView tvTiXian;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Holds the last balance string from the server; it stays "0.00" until the first response
     * arrives.
     */
    private String myBalance = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_banlance);
        ButterKnife.bind(this);
        changeTitle("我的余额", true);
        getMyBalance();
    }

    @OnClick({R.id.tv_chongzhi, R.id.tv_tixian, R.id.ll_ye, R.id.ll_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                goToActivity(ChongZhiActivity.class);
                break;
            case R.id.tv_tixian:
                // Only this target is started for a result, so only a return from withdrawal can
                // trigger a reload.
                startActivityForResult(new Intent(MyBanlanceActivity.this, WithDrawCashActivity.class), 111);
                break;
            case R.id.ll_ye:
                goToActivity(CostDetailActivity.class);
                break;
            case R.id.ll_card:
                goToActivity(MyBankListActivity.class);
                break;
        }
    }

    private void getMyBalance() {
        // The dialog is dismissed on both terminal callbacks, onCompleted and onError, so a
        // request that ends either way leaves no dialog open.
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(
                CommonUtil.getHeardsMap(baseContent)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyBalanceM>() {
                    @Override
                    public void onCompleted() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBalanceM myBalanceM) {
                        myBalance = myBalanceM.getResultObj().getBalance();
                        // The server string is shown unchanged with the currency suffix appended,
                        // e.g. "12.50" becomes "12.50元".
                        tvBalanceMoney.setText(myBalance + "元");
                        if (TextUtils.isEmpty(myBalanceM.getResultObj().getDepositMoney())) {
                        }
                    }
                }));
    }

    /**
     * 修改提现按钮的状态
     */
    private void changeTiXianStatus(boolean status) {
        if (status) {
            tvTiXian.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvTiXian.setTextColor(Color.GRAY);
        }
        // Disabling the view also stops its click binding from firing, because a disabled TextView
        // performs no clicks.
        tvTiXian.setEnabled(status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs only for code 111 with result code 0, the value of
        // Activity.RESULT_CANCELED, which a started activity reports when it finishes without
        // setting a result.
        if (requestCode == 111 && resultCode == 0) {
            getMyBalance();
        }
    }
}
