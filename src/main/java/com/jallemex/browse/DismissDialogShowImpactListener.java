/*
 * Click handler that closes its dialog and then moves the user on. It first tries to select tab
 * position 4 on the main activity's bottom bar. If that throws, for example a ClassCastException
 * when the activity is not a MainActivity, it replaces the container with a new ImpactFragment
 * instead. The change is added to the back stack, so Back returns here.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallemex.MainActivity;
import com.jallemex.R;

class DismissDialogShowImpactListener implements View.OnClickListener {
  final OrderFragment fragment;
  final Dialog dialog;

  DismissDialogShowImpactListener(OrderFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    try {
      ((MainActivity) fragment.getActivity()).bottomBar.selectTabAtPosition(4);
    } catch (Exception e) {
      e.printStackTrace();
      ImpactFragment fragment = new ImpactFragment();
      FragmentManager fm = this.fragment.getFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.replace(R.id.container, fragment);
      ft.addToBackStack(null);
      ft.commit();
    }
  }
}
