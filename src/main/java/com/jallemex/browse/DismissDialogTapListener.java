/*
 * Click handler bound to one dialog: tapping the view it is attached to dismisses that dialog and
 * does nothing more.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DismissDialogTapListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogTapListener(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
