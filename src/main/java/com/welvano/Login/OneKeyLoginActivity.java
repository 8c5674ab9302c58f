package com.welvano.Login;

import android.os.Bundle;

import com.welvano.Base.BaseActivity;
import com.welvano.R;

/**
 * One-key sign-in by the phone's own number. LoginActivity opens it for result 200 and reads back
 * "type" ("login" with a LoginM in "data", or "reg"). The number-auth service can't be had here,
 * so this stand-in signs no one in: it says so and its button, like back, closes it without a
 * result, leaving the user on the normal login screen.
 */
public class OneKeyLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        changeTitle("一键登录", true);
        // The activity finishes with no result set, so the caller sees a cancel and stays on its
        // own login form.
        findViewById(R.id.btn_other_login).setOnClickListener(v -> finish());
    }
}
