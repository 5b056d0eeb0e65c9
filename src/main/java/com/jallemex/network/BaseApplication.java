package com.jallemex.network;

import android.content.Context;
import android.util.Log;

import com.jallemex.R;
import com.google.firebase.inappmessaging.F;
import com.google.firebase.inappmessaging.model.o;

import d.c.e.r;

import e.a.a.a.f_2;

import g.I;

import j.a.b.k;
import j.w;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide application; also handles in-app message clicks through F.
 */
public class BaseApplication extends b.p.b_2 implements F {
    private static BaseApplication application;



    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getApplication() {
        return application;
    }

    private ApiService apiService;

    public static BaseApplication instance;

    /**
     * Built once on first call and cached; not synchronized, so concurrent first calls may each
     * build a client.
     */
    public ApiService getApiService() {
        if (apiService == null) {

            r gson = new r();
            gson.b();
            gson.a();
            g.b.a_2 loggingInterceptor = new g.b.a_2();
            // Request and response bodies carry passwords and card data, so they are not logged.
            loggingInterceptor.a(g.b.a_2.a_3.NONE);

            // Timeouts of 15, 15 and 10 minutes let slow requests wait a long time before failing.
            I.a_2 client = new I.a_2()
                    .a(loggingInterceptor)
                    .a(new AuthHeaderInterceptor(this))
                    .c(15, TimeUnit.MINUTES)
                    .d(15, TimeUnit.MINUTES)
                    .b(10, TimeUnit.MINUTES);


            // The base URL comes from a string resource, so it can differ by build variant.
            w.a_2 builder = new w.a_2()
                    .a(getString(R.string.server_url))
                    .a(k.a())
                    .a(j.a.a.a_2.a())
                    .a(client.a());

            apiService = builder.a()
                    .a(ApiService.class);
        }
        return apiService;
    }


    @Override
    public void a(o inAppMessage, com.google.firebase.inappmessaging.model.b_2 action) {
        // The last path segment of the action URL is extracted but only logged; a URL ending in
        // "/" makes split drop the empty part and yields the segment before it.
        String url = action.b();
        Log.e("fd", "Clickeeddd : " + url);
        String[] str = url.split("/");
        String lastValue = str[str.length-1];
        Log.e("fd", "Clickeeddd 2 : " + lastValue);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, earlier than application in onCreate, so code running during attachBaseContext
        // can already see instance.
        instance = this;
        b.p.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        f_2.a(this, new com.crashlytics.android.a_2());
        application = this;
    }
}
