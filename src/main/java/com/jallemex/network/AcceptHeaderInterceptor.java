/*
 * Adds an Accept: application/json header to every request passing through OkHttp by rebuilding it
 * and proceeding with the copy; addHeader appends, so an existing Accept value stays alongside.
 */
package com.jallemex.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AcceptHeaderInterceptor implements Interceptor {
    final BaseApplication app;

    AcceptHeaderInterceptor(BaseApplication app) {
        this.app = app;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
