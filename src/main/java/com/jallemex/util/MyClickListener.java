/*
 * Handles a click on a Firebase In-App Messaging action by taking the last segment of the action
 * URL as a discover id. It then opens DiscoverItemDetailsActivity with that id and a FromLinkClick
 * marker of "Yes".
 */
package com.jallemex.util;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jallemex.DiscoverItemDetailsActivity;
import com.jallemex.network.BaseApplication;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class MyClickListener extends AppCompatActivity implements FirebaseInAppMessagingClickListener {
    @Override
    public void messageClicked(final InAppMessage message, final Action action) {

        final String URL = action.getActionUrl();
        Log.e("fd","Clickeeddd : "+URL);
        // Taking the final element of the split means a URL ending in ".../items/42" yields "42".
        // A trailing slash gives the same result, because split drops trailing empty strings.
        String[] splitedString = URL.split("/");
        final String discoverId = splitedString[splitedString.length - 1];
        Log.e("fd","Clickeeddd 2 : "+discoverId);

        // This listener is never launched as an activity, so it has no context of its own: the
        // screen is started from the application, in a new task.
        Intent intent=new Intent(BaseApplication.getApplication(), DiscoverItemDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FromLinkClick","Yes");
        intent.putExtra("DiscoverID",discoverId);
        BaseApplication.getApplication().startActivity(intent);


    }
}
