/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message it records a
 * "Notification_Received" Mixpanel event. When the message carries a data payload, it reads four
 * string fields and passes them to showDataNotification, which packs them into an Intent for
 * MainActivity and posts it through NotificationHelper. On a new token it stores the token in
 * private shared preferences, runs a server-registration step that only logs, and sends a local
 * "registrationComplete" broadcast carrying the token. The mixpanel and notificationHelper fields
 * are reassigned on each message rather than built once.
 */
package com.jallemex.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Tag for most log calls in this class; onNewToken logs under a different tag.
     */
    private static final String logTag = MyFirebaseMessagingService.class
            .getSimpleName();

    /**
     * Rebuilt with the given context each time showNotification runs.
     */
    private NotificationHelper notificationHelper;
    MixpanelAPI mixpanel;

    /**
     * The flags make a tap start MainActivity in a fresh task with any existing task cleared.
     * NotificationHelper ORs the same flags in again, and OR-ing a flag twice has no further
     * effect.
     */
    private void showNotification(Context context, String title, String body,
                                  String strBusinessID, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification(title, body, strBusinessID, intent);

    }

    /**
     * Only writes a log entry; the token argument is not read here.
     */
    private void sendRegistrationToServer(String token) {
        Log.e(logTag, "sendRegistrationToServer");
    }

    /**
     * Called first in onNewToken, so the token is stored before the UI is told about it.
     */
    private void saveRegistrationId(String token) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        // The token is kept under "regId" in the private "ah_firebase" file.
        pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("regId", token);
        // commit() writes synchronously, so the value is on disk before onNewToken sends its
        // broadcast.
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(logTag, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Looks up the Mixpanel instance for the project token from resources on every received
        // message.
        mixpanel=MixpanelAPI.getInstance(this,getResources().getString(R.string.minpanel_token));

        // The notification block is only logged here; only the data payload below leads to a
        // notification being posted by this method.
        if (remoteMessage.getNotification() != null) {
            Log.e(logTag, "Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Tracked for every message, with or without data. A JSONException from put is caught and
        // the message it returns is discarded.
        try {
            JSONObject props=new JSONObject();
            props.put("device","Android");
            mixpanel.track("Notification_Received",props);
        }catch (JSONException e){
            e.getMessage();
        }

        // Map.get returns null for absent keys. For example, a payload of contentTitle "Hi",
        // message "Sale", messageID "42" gives a null notificationType and a notification titled
        // "Hi" with body "Sale". A payload with no message is dropped by NotificationHelper's
        // empty-body check.
        if (remoteMessage.getData().size() > 0) {
            Log.e(logTag, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The payload key is "NotificationType" with a capital N, while the Intent extra
                // built later is "notificationType".
                String contentTitle = remoteMessage.getData().get("contentTitle");
                String message = remoteMessage.getData().get("message");
                String messageID = remoteMessage.getData().get("messageID");
                String notificationType = remoteMessage.getData().get("NotificationType");

                showDataNotification(contentTitle,message, messageID,notificationType);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "Exception: " + e.getMessage());
            }
        }

    }

    /**
     * Builds the tap Intent for MainActivity and posts the notification. Any exception is logged,
     * so a failure here never reaches onMessageReceived.
     */
    public void showDataNotification(String contentTitle, String message, String messageID, String notificationType) {
        try {
            Log.e(logTag, "contentTitle: " + contentTitle);
            Log.e(logTag, "message: " + message);
            Log.e(logTag, "messageID: " + messageID);
            Log.e(logTag, "NotificationType: " + notificationType);

            // the message id doubles as the business id
            String strBusinessID = messageID;

            Log.e(logTag, "strBusinessID: " + strBusinessID);

            // The activity receives four string extras; "messageID" and "strBusinessID" carry the
            // same value.
            Intent intent;
            intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("message", message);
            intent.putExtra("messageID", messageID);
            intent.putExtra("notificationType", notificationType);
            intent.putExtra("strBusinessID", strBusinessID);
            // The message is used both as the notification body and as an extra. The messageID is
            // passed as the business id argument.
            showNotification(getApplicationContext(), contentTitle, message,
                    messageID, intent);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "Exception: " + e.getMessage());
        }
    }

    /**
     * Steps run in order: persist the token, call the server step, then broadcast.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        Log.e("fd", "refreshedToken11 received");
        saveRegistrationId(refreshedToken);
        sendRegistrationToServer(refreshedToken);

        // Notify UI that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        // LocalBroadcastManager delivers only within this app's process, to receivers registered
        // for the "registrationComplete" action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                registrationComplete);

    }
}
