/*
 * Shows the user's balance screen: it requests the balance from the server, writes the amount and
 * the history total into the header views, and hosts an income fragment in frame_empty. The card,
 * wallet and withdraw rows open other screens. Returning from the withdraw screen with a canceled
 * result runs the same balance request again, so the header is refreshed through one shared path.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.ShouRuFragment;
import com.welvano.Fragment.ZhiChuFragment;
import com.welvano.Model.MyBalanceM;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.bank.MyBankListActivity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JishiBanlanceActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.history_money)
    TextView tvhistoryMoney;

    /**
     * Last balance string taken from the server; it stays "0.00" until the first response arrives
     * and is replaced on every later response.
     */
    private String myBalance = "0.00";
    /**
     * Fragment currently shown in frame_empty; on a new instance it is still null when onCreate
     * runs, so nothing is hidden before the first show.
     */
    Fragment mFragment;
    private ShouRuFragment shouruFragment;
    private ZhiChuFragment zhichuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jishi_banlance);
        ButterKnife.bind(this);
        changeTitle("我的余额", true);

        // The request runs on an io thread and its result is applied on the main thread, so the
        // fragment setup below does not wait for it.
        getMyBalance();

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        if (mFragment != null) {
            mTransaction.hide(mFragment);
        }
        // A fragment restored from saved state is reused, so one fragment is added only when
        // none is present.
        Fragment restored = mFragmentManager.findFragmentById(R.id.frame_empty);
        // instanceof is false for null, so on a fresh start (no saved state) the code falls
        // through and adds a new fragment.
        if (restored instanceof ShouRuFragment) {
            shouruFragment = (ShouRuFragment) restored;
        }
        if (shouruFragment == null) {
            shouruFragment = new ShouRuFragment();
            mTransaction.add(R.id.frame_empty, shouruFragment);
        }
        mFragment = shouruFragment;
        // The add and the show go into the same transaction, so the fragment becomes visible in a
        // single commit.
        mTransaction.show(mFragment);
        mTransaction.commit();
    }

    @OnClick({R.id.ll_card, R.id.ll_sold, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card://我的银行卡
                goToActivity(MyBankListActivity.class);
                break;
            case R.id.ll_sold://我的卖品钱包
                goToActivity(SoldWalletActivity.class);
                break;
            case R.id.tv_tixian://提现
                Intent intent = new Intent(this, WithDrawCashActivity.class);
                // Request code 111 must match the check in onActivityResult, which refreshes the
                // balance when this screen returns.
                startActivityForResult(intent, 111);
                break;
        }
    }

    private void changeTiXianStatus(boolean b) {

    }

    //获取我的余额
    private void getMyBalance() {
        // The dialog is dismissed only in onCompleted or onError, so it stays up until the stream
        // ends, whether it succeeds or fails.
        waitDialog.show();
        // The subscription is kept in the base activity's mCompositeSubscription together with its
        // other requests.
        mCompositeSubscription.add(
                retrofitService.getMyBalanceFromJishi(CommonUtil.getHeardsMap(baseContent))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyBalanceM>() {
                            @Override
                            public void onCompleted() {
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onNext(MyBalanceM myBalanceM) {
                                // The unit is added after the number, e.g. a balance of "12.50" is
                                // shown as "12.50元".
                                myBalance = myBalanceM.getResultObj().getBalance();
                                tvBalanceMoney.setText(myBalance + "元");

                                String histroyMoney = myBalanceM.getResultObj().getHistoryMoney();
                                // A null or empty history value leaves the view's current text
                                // unchanged instead of clearing it.
                                if (!TextUtils.isEmpty(histroyMoney)) {
                                    tvhistoryMoney.setText(histroyMoney);
                                }

                            }
                        })

        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 111 together with RESULT_CANCELED triggers a refetch; a withdraw screen that
        // returns RESULT_OK leaves the shown balance as it was.
        if (requestCode == 111 && resultCode == RESULT_CANCELED)
            getMyBalance();
    }

}
