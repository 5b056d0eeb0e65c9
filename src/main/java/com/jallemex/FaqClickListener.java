package com.jallemex;

import android.view.View;

/**
 * Retry on the FAQ screen's no-internet panel: checks the connection again and reloads the page.
 */
class FaqClickListener implements View.OnClickListener {

    final FAQActivity activity;

    FaqClickListener(FAQActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showContentOrOffline();
    }
}
