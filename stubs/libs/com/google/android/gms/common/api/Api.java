/*
 * Stand-in for Google Play services' Api token (common api): the value the app hands to
 * GoogleApiClient.Builder.addApi, here only a marker. Written from the app's calls.
 */
package com.google.android.gms.common.api;

public final class Api {
}
