/*
 * Click handler that sends a tap on the About Us screen to the activity's back navigation through
 * onBackPressed.
 */
package com.jallemex;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
