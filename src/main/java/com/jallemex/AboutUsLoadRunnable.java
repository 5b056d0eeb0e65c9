/*
 * Delayed task posted by AboutUsCallback that dismisses the About Us loading dialog when it runs.
 */
package com.jallemex;

class AboutUsLoadRunnable implements Runnable {

    final AboutUsCallback aboutUsCallback;

    AboutUsLoadRunnable(AboutUsCallback aboutUsCallback) {
        this.aboutUsCallback = aboutUsCallback;
    }

    public void run() {
        this.aboutUsCallback.activity.loadingDialog.dismiss();
    }
}
