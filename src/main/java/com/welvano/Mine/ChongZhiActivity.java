package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.MoneyTextWatcher;

/**
 * 充值: tops up the balance. The app names no top-up request and no payment can be made here, so
 * the screen takes the amount and answers that online top-up is not available; nothing is paid
 * and the balance is unchanged.
 */
public class ChongZhiActivity extends BaseActivity {

    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        changeTitle("充值", true);
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String money = etMoney.getText().toString().trim();
        // isEmpty runs first, so parseDouble never sees an empty string. Zero and negative amounts
        // are refused.
        if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
            showToast("请输入充值金额");
            return;
        }
        // Every valid amount ends here: no request is sent and nothing is paid.
        showToast("暂不支持在线充值，未完成支付");
    }
}
