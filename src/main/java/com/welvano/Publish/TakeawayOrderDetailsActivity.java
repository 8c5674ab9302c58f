/*
 * Shows the takeaway order details screen by inflating its layout; the activity holds no other
 * state or logic.
 */
package com.welvano.Publish;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvano.R;

public class TakeawayOrderDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_order_details);
    }
}
