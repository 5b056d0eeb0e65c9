package com.jallemex.network;

import android.content.Context;
import android.util.Log;

import d.c.e.q;

import j.u;

public abstract class ApiCallback<T> implements j.d_2<T> {
    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(j.b_2<T> call, u<T> response) {
        // Non-2xx responses are parsed from the error body into ApiError.
        if (response.d()) {
            onSuccess(response.a());
        } else {
            ApiError error = null;
            try {
                String str = response.c().v();
                Log.e("Error", "Errorrrrr : " + str);
                // Any parse failure or null body falls through to UNKNOWN, and the HTTP status is
                // then lost.
                error = new q().a(str.trim(), ApiError.class);
                // The HTTP status replaces whatever code the body held.
                error.setCode(response.b());
                onError(error);
            } catch (Exception e) {
                onError(ApiError.UNKNOWN);
            }

        }
    }

    @Override
    public void a(j.b_2<T> call, Throwable t) {
        // Network failures have no HTTP status, so fromThrowable maps them to negative codes.
        onError(ApiError.fromThrowable(t));
        t.printStackTrace();
        Log.e("Fail", "Faillllllll " + t.toString());
    }

    public abstract void onSuccess(T response);

    public abstract void onError(ApiError error);
}
