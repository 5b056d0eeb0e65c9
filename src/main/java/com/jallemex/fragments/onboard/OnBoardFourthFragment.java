/*
 * Inflates the fourth onboarding page from its layout resource and holds no fields or logic
 * besides this.
 */
package com.jallemex.fragments.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallemex.R;

/**
 * Fourth onboarding page shown by OnBoardingActivity's pager.
 */
public class OnBoardFourthFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag keeps the inflater from attaching the view, which the FragmentManager
        // attaches after this returns.
        return inflater.inflate(R.layout.fragment_on_board_fourth, container, false);
    }
}
