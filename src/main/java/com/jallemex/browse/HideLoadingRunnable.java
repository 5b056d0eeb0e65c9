/*
 * Runnable that dismisses the inner impact fragment's loading dialog once its delay has passed.
 */
package com.jallemex.browse;

class HideLoadingRunnable implements Runnable {
    final ImpactInnerFragment fragment;

    HideLoadingRunnable(ImpactInnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingDialog.dismiss();
    }
}
