/*
 * Stand-in for the Facebook SDK's GraphResponse: the JSON answer of a stand-in Graph request,
 * or its error.
 */
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject object;
    private final String error;

    GraphResponse(JSONObject object, String error) {
        this.object = object;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error == null ? "graphObject: " + object : "error: " + error) + "}";
    }
}
