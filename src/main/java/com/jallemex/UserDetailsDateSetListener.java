/*
 * Writes the date picked in the dialog into the activity's shared calendar, then refreshes the
 * shown date text.
 */
package com.jallemex;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

class UserDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UserDetailsActivity activity;

    UserDetailsDateSetListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based, so 0 is January.
        this.activity.calendar.set(Calendar.YEAR, year);
        this.activity.calendar.set(Calendar.MONTH, month);
        this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // setDateText runs after all three fields are set, so the text shows the whole new date;
        // for example, 2001, 2, 5 is 5 March 2001.
        this.activity.setDateText();
    }
}
