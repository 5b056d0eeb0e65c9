package com.jallemex;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;

/**
 * Opens a date picker that starts at the date already held in the activity's calendar.
 */
class UserDetailsDatePickerClickListener implements View.OnClickListener {

    final UserDetailsActivity activity;

    UserDetailsDatePickerClickListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Log.d(this.activity.TAG, "Year [" + this.activity.calendar.get(1) + " ]");
        // Fields 1, 2 and 5 are year, zero-based month and day of month. The chosen date goes back
        // through the activity's dateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, this.activity.dateSetListener, this.activity.calendar.get(1), this.activity.calendar.get(2), this.activity.calendar.get(5));
        // Blocks dates after now, so a future birth date cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
