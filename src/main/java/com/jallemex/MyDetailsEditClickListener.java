package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Opens the edit screen, passing the profile JSON last stored by the details callback.
 */
class MyDetailsEditClickListener implements View.OnClickListener {
    final MyDetailsActivity activity;

    MyDetailsEditClickListener(MyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, UserDetailsActivity.class);
        // Stays null until a profile response has arrived, so an early tap passes no data.
        intent.putExtra("responseUser", activity.profileJson);
        activity.context.startActivity(intent);
        ((MyDetailsActivity) activity.context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        // Cleared so that only a save on the edit screen triggers a reload on return.
        MyDetailsActivity.needsRefresh = false;
    }
}
