/*
 * Gates startup on privacy consent. With earlier agreement it initializes the app and opens
 * MainActivity at once. Otherwise a dialog's refuse callback records refusal and closes, and its
 * agree callback records agreement, then takes the same startup path.
 */
package com.welvano;

import android.content.Intent;
import android.os.Bundle;

import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Utils.PrivacyComplianceManager;
import com.welvano.dialog.ReqPermissionDialogFragment;

public class ReqPermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_req_p);

        if (PrivacyComplianceManager.hasAgreedPrivacy(this)) {
            initApp();
        } else {
            ReqPermissionDialogFragment reqPermissionDialogFragment = new ReqPermissionDialogFragment();
            reqPermissionDialogFragment.setCallback(view -> {
                PrivacyComplianceManager.refusePrivacy(baseContent);
                finish();
            }, view -> {
                PrivacyComplianceManager.agreePrivacy(baseContent);
                initApp();
            });
            reqPermissionDialogFragment.show(baseContent.getSupportFragmentManager(), "ReqPermissionDialogFragment");
        }
    }

    /**
     * App-wide init runs only after consent and before MainActivity starts.
     */
    private void initApp() {
        App.mApp.appInit();
        jumpToMainActivity();
    }

    private void jumpToMainActivity() {
        Intent intent = new Intent(ReqPermissionActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this gate from the back stack.
        finish();
    }

}
