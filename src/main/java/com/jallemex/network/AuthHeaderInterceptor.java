package com.jallemex.network;

import g.E;
import g.M;
import g.S;

/**
 * Adds an Accept header to every request; app is stored but not used.
 */
class AuthHeaderInterceptor implements E {
    final BaseApplication app;

    AuthHeaderInterceptor(BaseApplication app) {
        this.app = app;
    }

    @Override
    public S a(E.a_2 chain) {
        // Builds a new request from the original so the added header does not touch the shared
        // original.
        M.a_2 builder = chain.e().f()
                .a("Accept", "application/json");
        return chain.a(builder.a());
    }
}
