package com.jallemex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Copies the date picked in the dialog into the activity's calendar, then refreshes the date text
 * shown on screen.
 */
class UserDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UserDetailsActivity activity;

    UserDetailsDateSetListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Field 1 is Calendar.YEAR, 2 is Calendar.MONTH (zero-based, so 0 is January) and 5 is
        // Calendar.DAY_OF_MONTH.
        this.activity.calendar.set(1, year);
        this.activity.calendar.set(2, month);
        this.activity.calendar.set(5, dayOfMonth);
        // Runs after all three fields are set, so the text never shows a partly updated date.
        this.activity.setDateText();
    }
}
