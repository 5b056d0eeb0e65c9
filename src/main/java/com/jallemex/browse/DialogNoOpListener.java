/*
 * Dialog click handler whose onClick body is empty, so a click runs no code of its own.
 */
package com.jallemex.browse;

import android.content.DialogInterface;

class DialogNoOpListener implements DialogInterface.OnClickListener {
  final OrderFragment fragment;

  DialogNoOpListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, int i) {}
}
