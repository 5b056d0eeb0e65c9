/*
 * Builds and posts a single local notification from a title and body, with a tap action that
 * launches a given Intent. showNotification delegates to showNotificationWithPendingIntent. That
 * method skips empty bodies, wraps the Intent in a PendingIntent and hands a fresh builder to
 * postNotification. postNotification sets content, sound and big-text style, creates a
 * high-importance channel on Android O and later, and posts under a fixed id. Because the
 * notification id and the request code are fixed, each new notification replaces the previous one
 * and cancels its pending intent.
 */
package com.jallemex.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jallemex.R;

public class NotificationHelper {

    /**
     * Used for the PendingIntent, the builder and the NotificationManager lookup.
     */
    private Context context;

    public NotificationHelper(Context mContext) {

        context = mContext;

    }

    /**
     * Configures the builder and posts it. The small icon is always R.mipmap.ic_notification, and
     * the big-text style lets the full body show when the notification is expanded.
     */
    private void postNotification(NotificationCompat.Builder builder, int smallIconID,
                                  String title, String body, String businessId,
                                  PendingIntent pendingIntent, Uri path) {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(body);
        Uri path1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        // On API 26 and later, the channel's settings decide sound, lights and vibration; this
        // builder sound applies on older versions.
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(body);
        builder.setStyle(textStyle);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists does not change its importance, lights or
        // vibration. Edits to those values below will not reach devices where channel "10001" was
        // already created.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = "10001";// The id of the channel.
            CharSequence name = "NOTIFICATION_CHANNEL_NAME";

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.RED);


            // Alternates wait and vibrate durations in milliseconds, starting with a wait: 100
            // off, 200 on, 300 off, and so on. The pattern totals 2800 ms.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Must match the channel id created below; on API 26 and later, a notification whose
            // channel does not exist is not shown.
            builder.setChannelId(CHANNEL_ID);

            notificationManager.createNotificationChannel(mChannel);
        }
        // The fixed id 100 means a new notification replaces any earlier one still on screen.
        notificationManager.notify(100, builder.build());
    }


    /**
     * Delegates with no phone number.
     */
    public void showNotification(String title, String body, String strBusinessID, Intent intent) {
        showNotificationWithPendingIntent(title, body, strBusinessID, intent,
                null);
    }

    public void showNotificationWithPendingIntent(String title, String body,
                                                  String strBusinessID, Intent intent, String strPhoneToDial) {
        // A null or "" body posts nothing, and the title alone is never shown.
        if (TextUtils.isEmpty(body))
            return;

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and FLAG_CANCEL_CURRENT, an earlier matching PendingIntent is
        // cancelled and replaced, so the extras are always the latest. An older notification still
        // holding the cancelled PendingIntent would no longer launch anything.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        int smallIcon;

        // No channel id is given here; postNotification sets one on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        smallIcon = R.mipmap.ic_launcher_round;

        postNotification(builder, smallIcon, title, body,
                strBusinessID, pendingIntent, null);

    }

}
