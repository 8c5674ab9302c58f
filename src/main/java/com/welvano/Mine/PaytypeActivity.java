/*
 * A payment-type screen titled for order payment, with two bound rows for payment methods. Its
 * click handler switches on view ids for logging out, changing the login password and setting the
 * pay password. Logging out goes through ExitApp, which asks for confirmation before it clears the
 * stored session and opens the login screen.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Base.BaseActivity;
import com.welvano.Login.LoginActivity;
import com.welvano.R;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;

public class PaytypeActivity extends BaseActivity {

    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("订单支付", true);
    }

    @OnClick({2131298531, 2131298509})
    public void onViewClicked(View view) {
        // A click whose id matches none of the cases does nothing.
        switch (view.getId()) {
            case R.id.btn_exit:
                ExitApp();
                break;
            case R.id.ll_login_pwd:
                goToActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_pay_pwd:
                goToActivity(SetPayPwdActivity.class);
                break;
        }
    }

    /**
     * Shows a confirmation dialog: the first button only dismisses it, and the second performs the
     * logout.
     */
    public void ExitApp() {
        BounceTopEnter bas_in = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(baseContent);
        dialog.isTitleShow(false).content("是否退出登录?").contentGravity(Gravity.CENTER).showAnim(bas_in).show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    // The login flag is set to false and the stored ids, ticket and phone are set
                    // to empty strings, so later reads see no logged-in user.
                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                    PreferencesUtils.putString(baseContent, "loginId", "");
                    PreferencesUtils.putString(baseContent, "ticket", "");
                    PreferencesUtils.putString(baseContent, "userId", "");
                    PreferencesUtils.putString(baseContent, "userPhone", "");
                    // Other screens are finished first, then LoginActivity is started with "2"
                    // under the Param.Login key.
                    ActivityContainer.getInstance().finishAllActivity();
                    Intent intent = new Intent(baseContent, LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                });
    }
}
