package com.jallemex;

/**
 * Hides the FAQ progress dialog. It is posted with a delay so the web page has time to render.
 */
class FaqLoadRunnable implements Runnable {

    final FaqCallback faqCallback;

    FaqLoadRunnable(FaqCallback faqCallback) {
        this.faqCallback = faqCallback;
    }

    public void run() {
        this.faqCallback.activity.progressDialog.dismiss();
    }
}
