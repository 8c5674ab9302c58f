/*
 * Settings screen whose three rows send clicks through onViewClicked. Login password opens
 * ChangePwdActivity, pay password opens SetPayPwdActivity, and sign-out goes through exitApp's
 * confirm dialog.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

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

/**
 * 个人设置: login password, pay password and signing out.
 */
public class SheZhiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi);
        ButterKnife.bind(this);
        changeTitle("个人设置", true);
    }

    @OnClick({R.id.ll_login_pwd, R.id.ll_pay_pwd, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login_pwd:
                goToActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_pay_pwd:
                goToActivity(SetPayPwdActivity.class);
                break;
            case R.id.btn_exit:
                exitApp();
                break;
        }
    }

    /**
     * Asks first; on confirm the stored session is cleared, every open screen is closed and the
     * login screen opens as after a logout.
     */
    private void exitApp() {
        final NormalDialog dialog = new NormalDialog(baseContent);
        // The dialog has no title, centered text and a bounce-in animation.
        dialog.isTitleShow(false).content("是否退出登录?").contentGravity(Gravity.CENTER).showAnim(new BounceTopEnter()).show();
        // The first listener only dismisses, so cancelling changes nothing; the second listener
        // does the sign-out.
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    // These are the same preference keys the request code reads for its loginid
                    // and ticket headers, so later requests go out with empty values.
                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                    PreferencesUtils.putString(baseContent, "loginId", "");
                    PreferencesUtils.putString(baseContent, "ticket", "");
                    PreferencesUtils.putString(baseContent, "userId", "");
                    PreferencesUtils.putString(baseContent, "userPhone", "");
                    // All open screens are finished before LoginActivity starts, so back from the
                    // login screen cannot return to a signed-in screen.
                    ActivityContainer.getInstance().finishAllActivity();
                    Intent intent = new Intent(baseContent, LoginActivity.class);
                    intent.putExtra(Param.Login, "2");
                    startActivity(intent);
                });
    }
}
