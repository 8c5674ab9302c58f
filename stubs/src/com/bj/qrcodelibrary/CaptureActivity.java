/* Stand-in for qrcodelibrary's CaptureActivity (library not served): only the members this app calls. */
package com.bj.qrcodelibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The QR scanner screen. There is no camera scanner in this stand-in: the screen says so, and
 * leaving it returns RESULT_CANCELED with no {@link QRCodeIntent#SCAN_RESULT}.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("扫码不可用");
        setContentView(tv);
    }
}
