/*
 * Holds process-wide state: it publishes itself through static fields and lazily builds one
 * Retrofit ApiService for the app. attachBaseContext sets instance before onCreate sets
 * application, so getApplication returns null until onCreate has run. onCreate starts Crashlytics
 * through Fabric and registers this object to receive in-app message clicks.
 */
package com.jallemex.network;

import android.content.Context;
import android.util.Log;

import com.jallemex.R;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import com.google.gson.GsonBuilder;

import io.fabric.sdk.android.Fabric;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide application; also handles in-app message clicks through FirebaseInAppMessagingClickListener.
 */
public class BaseApplication extends androidx.multidex.MultiDexApplication implements FirebaseInAppMessagingClickListener {
    private static BaseApplication application;



    public static BaseApplication getApplication() {
        return application;
    }

    private ApiService apiService;

    public static BaseApplication instance;

    public ApiService getApiService() {
        // Built by the first call that finds the field null and cached after that, so the client
        // settings below apply only to that build.
        if (apiService == null) {

            GsonBuilder gson = new GsonBuilder();
            gson.setLenient();
            gson.create();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Request and response bodies carry passwords and card data, so they are not logged.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Reads and writes may stall for 15 minutes, and connects for 10, before OkHttp fails
            // the call. The resulting timeout is an IOException, which ApiError.fromThrowable maps
            // to IO_ERROR.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new AcceptHeaderInterceptor(this))
                    .readTimeout(15, TimeUnit.MINUTES)
                    .writeTimeout(15, TimeUnit.MINUTES)
                    .connectTimeout(10, TimeUnit.MINUTES);


            // Retrofit tries converters in the order they were added, so scalars handles String
            // and primitive bodies and Gson handles the model classes. Relative endpoint paths
            // resolve beneath the base URL, which must end with a slash when it has a path.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getString(R.string.server_url))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build());

            apiService = builder.build()
                    .create(ApiService.class);
        }
        return apiService;
    }


    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        String url = action.getActionUrl();
        Log.e("fd", "Clickeeddd : " + url);
        // String.split drops trailing empty strings, so a/b/c and a/b/c/ both give c as lastValue.
        String[] str = url.split("/");
        String lastValue = str[str.length-1];
        Log.e("fd", "Clickeeddd 2 : " + lastValue);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        application = this;
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().addClickListener(this);
    }
}
