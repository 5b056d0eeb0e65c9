/*
 * Click handler bound to one dialog: a click on the view it is attached to dismisses that dialog
 * and does nothing else.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickHandler implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogClickHandler(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
