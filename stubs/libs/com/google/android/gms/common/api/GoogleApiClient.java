/*
 * Stand-in for Google Play services' GoogleApiClient (common api). There is no Play services app
 * to bind to here: connect() reports onConnected on the main looper, disconnect() drops the
 * connection. The location stand-ins read the device's position through the client's context.
 * Written from the app's calls.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private final Runnable reportConnected = new Runnable() {
        @Override
        public void run() {
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        }
    };

    GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callbacks = new ArrayList<>(callbacks);
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        handler.post(reportConnected);
    }

    public void disconnect() {
        connected = false;
        handler.removeCallbacks(reportConnected);
    }

    public boolean isConnected() {
        return connected;
    }

    /** The context the location stand-ins use to reach Android's LocationManager. */
    public Context getContext() {
        return context;
    }
}
