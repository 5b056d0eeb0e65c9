/*
 * Stand-in for Google Play services' PendingResult (common api): a result that is handed to a
 * ResultCallback once ready. Written from the app's calls (setResultCallback only).
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
