/*
 * Shows the compensation wallet balance and opens the withdrawal screen. The balance is fetched
 * again on every onResume, so coming back from SoldWalletTXActivity after a withdrawal shows the
 * new figure. The request runs on an IO thread and its result is applied on the main thread. The
 * wait dialog stays up until the request completes or fails.
 */
package com.welvano.Mine;

import android.content.Intent;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoldWalletActivity extends BaseActivity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_wallet);
        ButterKnife.bind(this);
        changeTitle("补偿钱包", true);
    }

    @OnClick({R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                startActivity(new Intent(this, SoldWalletTXActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first display, because onResume
        // always follows onCreate.
        getMyBalance();
    }

    private void getMyBalance() {
        waitDialog.show();
        // The subscription joins the others held in mCompositeSubscription for this activity.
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
                            public void onError(Throwable e) {
                                // On error the text is left untouched, so a failed refresh keeps
                                // the last balance on screen.
                                e.printStackTrace();
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onNext(MyBalanceM myBalanceM) {
                                // A null response, a null result object or an empty usersoldwallet
                                // all show 0.00元. Otherwise the server string is shown as given
                                // with 元 appended, e.g. "12.50" becomes "12.50元".
                                if (myBalanceM != null && myBalanceM.getResultObj() != null) {
                                    if (!TextUtils.isEmpty(myBalanceM.getResultObj().getUsersoldwallet())){
                                        tvBalanceMoney.setText(String.format("%s元", myBalanceM.getResultObj().getUsersoldwallet()));
                                    }else {
                                        tvBalanceMoney.setText( "0.00元");
                                    }
                                }else {
                                    tvBalanceMoney.setText( "0.00元");
                                }

                            }
                        }));
    }
}
