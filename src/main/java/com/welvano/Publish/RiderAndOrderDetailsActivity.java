/*
 * Opens a screen that only inflates the rider and order details layout; it keeps no state and
 * handles no input.
 */
package com.welvano.Publish;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvano.R;

public class RiderAndOrderDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_and_order_details);
    }
}
