package com.welvano;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Camera and gallery picker. Callers pass "flag" (1 camera, 2 gallery) and expect RESULT_OK with
 * the picked file's path in the "data" extra. No camera or gallery can be opened here, so this
 * stand-in picks nothing: it answers RESULT_CANCELED with no data right away, which every caller
 * treats as a cancelled pick.
 */
public class TakePhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "无法打开相机或相册", Toast.LENGTH_SHORT).show();
        // The result must be set before finish(); one set afterwards does not reach the caller.
        setResult(RESULT_CANCELED);
        finish();
    }
}
