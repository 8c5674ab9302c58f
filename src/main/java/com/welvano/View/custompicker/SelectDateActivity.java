package com.welvano.View.custompicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a hotel stay: the first tapped day is the check-in, the next later day the check-out (a
 * day not after the check-in starts over as a new check-in). Days before today cannot be picked.
 * The confirm button returns result code 102 with "startDate" and "endDate" as "yyyy-MM-dd",
 * each "0" while not picked.
 */
public class SelectDateActivity extends Activity {

    public static final int RESULT_DATE = 102;

    private String startDate = "0";
    private String endDate = "0";
    private TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        tvHint = new TextView(this);
        tvHint.setGravity(Gravity.CENTER);
        root.addView(tvHint);

        CalendarView calendarView = new CalendarView(this);
        // Uses the current moment as the minimum, so days before today cannot be selected.
        calendarView.setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) ->
                onDayPicked(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth)));
        root.addView(calendarView);

        Button btnSure = new Button(this);
        btnSure.setText("确定");
        btnSure.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("startDate", startDate);
            data.putExtra("endDate", endDate);
            // The result code is RESULT_DATE rather than RESULT_OK, so callers must check for 102.
            // A day not picked comes back as "0".
            setResult(RESULT_DATE, data);
            finish();
        });
        root.addView(btnSure);

        setContentView(root);
        showHint();
    }

    private void onDayPicked(String day) {
        // Only a day strictly after a set check-in, with no check-out yet, becomes the check-out.
        // Any other pick starts over as a new check-in, including one made after both days are
        // set.
        if (!"0".equals(startDate) && "0".equals(endDate) && day.compareTo(startDate) > 0) {
            endDate = day;
        } else {
            startDate = day;
            endDate = "0";
        }
        showHint();
    }

    private void showHint() {
        if ("0".equals(startDate)) {
            tvHint.setText("请选择入住日期");
        } else if ("0".equals(endDate)) {
            tvHint.setText("入住" + startDate + "，请选择离店日期");
        } else {
            tvHint.setText("入住" + startDate + " 离店" + endDate);
        }
    }
}
