/*
 * Turns Retrofit's two callbacks into onSuccess and onError. A 2xx response passes its parsed body
 * to onSuccess. Any other status reads the raw error body, parses it with Gson into ApiError and
 * stamps the HTTP code onto it. A transport failure goes through ApiError.fromThrowable.
 */
package com.jallemex.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            ApiError error = null;
            try {
                String str = response.errorBody().string();
                Log.e("Error", "Errorrrrr : " + str);
                // An empty error body makes Gson return null, so setCode throws and the catch
                // reports UNKNOWN instead.
                error = new Gson().fromJson(str.trim(), ApiError.class);
                error.setCode(response.code());
                onError(error);
            } catch (Exception e) {
                onError(ApiError.UNKNOWN);
            }

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(ApiError.fromThrowable(t));
        t.printStackTrace();
        Log.e("Fail", "Faillllllll " + t.toString());
    }

    public abstract void onSuccess(T response);

    public abstract void onError(ApiError error);
}
