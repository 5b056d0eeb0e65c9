/*
 * Click handler tied to a single dialog; each click on its view dismisses that dialog, with no
 * other effect.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogListener(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
