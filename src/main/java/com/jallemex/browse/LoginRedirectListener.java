/*
 * Login button handler for the impact screen's login prompt; it starts LoginActivity. getActivity
 * is used for both the intent and the start, so the fragment must still be attached.
 */
package com.jallemex.browse;

import android.content.DialogInterface;
import android.content.Intent;

import com.jallemex.LoginActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {
    final ImpactFragment fragment;

    LoginRedirectListener(ImpactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent homeIntent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.getActivity().startActivity(homeIntent);
    }
}
