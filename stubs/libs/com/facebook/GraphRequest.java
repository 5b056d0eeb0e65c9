/*
 * Stand-in for the Facebook SDK's GraphRequest: only the "me" request. It is answered on the
 * device from the stand-in's local account (LocalAccount) with the requested "fields"
 * (id, name, first_name, last_name, email), while the given token is still the current
 * sign-in; otherwise the callback gets a null object and an error response. The callback runs
 * on the main looper.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = answer();
                GraphResponse response = me != null ? new GraphResponse(me, null)
                        : new GraphResponse(null, "No signed-in account for this access token");
                if (callback != null) {
                    callback.onCompleted(me, response);
                }
            }
        });
    }

    private JSONObject answer() {
        if (accessToken == null || !accessToken.isCurrent()) {
            return null;
        }
        String fields = parameters.getString("fields", "id,name");
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id":
                        me.put("id", LocalAccount.ID);
                        break;
                    case "name":
                        me.put("name", LocalAccount.FIRST_NAME + " " + LocalAccount.LAST_NAME);
                        break;
                    case "first_name":
                        me.put("first_name", LocalAccount.FIRST_NAME);
                        break;
                    case "last_name":
                        me.put("last_name", LocalAccount.LAST_NAME);
                        break;
                    case "email":
                        me.put("email", LocalAccount.EMAIL);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return me;
    }
}
