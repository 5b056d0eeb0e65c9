package com.jallemex;

/**
 * Delayed task posted by PrivacyPolicyCallback after a page load starts. When it runs, it
 * dismisses the activity's progress loader.
 */
class HideLoaderRunnable implements Runnable {
    final PrivacyPolicyCallback callback;

    HideLoaderRunnable(PrivacyPolicyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
            callback.activity.progress.dismiss();
    }
}
