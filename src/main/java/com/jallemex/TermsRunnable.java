/*
 * Runnable that dismisses the terms screen's loading dialog when it runs.
 */
package com.jallemex;

class TermsRunnable implements Runnable {
    final TermsAndConditionsActivity activity;

    TermsRunnable(TermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.dismiss();
    }
}
