package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * When the login text is clicked, replaces the sign-up screen with LoginActivity started in a
 * cleared task, and also finishes this activity explicitly.
 */
class SignUpLoginClickListener implements View.OnClickListener {
    final SignUpActivity activity;

    SignUpLoginClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // No earlier screens stay in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
