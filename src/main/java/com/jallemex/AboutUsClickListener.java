/*
 * Click handler that asks the About Us screen to reload its content through refreshContent.
 */
package com.jallemex;

import android.view.View;

class AboutUsClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.refreshContent();
    }

}
