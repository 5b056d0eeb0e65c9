/*
 * Opens a date picker seeded from the activity's shared calendar, so the picker starts on the last
 * chosen date.
 */
package com.jallemex;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import java.util.Calendar;

class UserDetailsDatePickerClickListener implements View.OnClickListener {

    final UserDetailsActivity activity;

    UserDetailsDatePickerClickListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Log.d(this.activity.TAG, "Year [" + this.activity.calendar.get(Calendar.YEAR) + " ]");
        // The month is zero-based. The chosen date goes back through the activity's
        // dateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, this.activity.dateSetListener, this.activity.calendar.get(Calendar.YEAR), this.activity.calendar.get(Calendar.MONTH), this.activity.calendar.get(Calendar.DAY_OF_MONTH));
        // Setting the maximum date to the current time keeps future dates out of reach in the
        // picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
