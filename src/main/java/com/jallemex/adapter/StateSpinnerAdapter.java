package com.jallemex.adapter;

import android.content.Context;

import com.jallemex.model.StateResponse;

import java.util.ArrayList;

/*
 * Spinner adapter of the sign-up state list: the state spinner of SpinnerAdapter under the name
 * the sign-up screen uses.
 * */

public class StateSpinnerAdapter extends SpinnerAdapter {

    public StateSpinnerAdapter(Context context, ArrayList<StateResponse.StateItem> items) {
        super(context, items);
    }
}
