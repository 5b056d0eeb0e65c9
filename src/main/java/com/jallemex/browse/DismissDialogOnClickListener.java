/*
 * Click handler holding one dialog; clicking the view it is set on dismisses that dialog and has
 * no further effect.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DismissDialogOnClickListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogOnClickListener(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
