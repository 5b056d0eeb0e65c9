/*
 * Stand-in for the Facebook SDK's LoginButton: a click signs in the stand-in's local account
 * (no Facebook screen, no server) and hands the LoginResult to the registered callback on the
 * main looper.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private final List<String> readPermissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions.clear();
        readPermissions.addAll(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        final FacebookCallback<LoginResult> target = callback;
        final LoginResult result = LoginManager.getInstance().logInLocalAccount();
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(result);
                }
            });
        }
        return true;
    }
}
