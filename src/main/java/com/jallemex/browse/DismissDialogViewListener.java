/*
 * Click handler holding a single dialog; any click on its view dismisses that dialog, with nothing
 * else done.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DismissDialogViewListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogViewListener(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
