package com.welvano.Base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that BaseActivity builds on (in other versions the IM kit's base screen); here a
 * plain AppCompat activity.
 */
public class UI extends AppCompatActivity {
}
