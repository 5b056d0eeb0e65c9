package com.jallemex;

import android.content.Intent;
import android.view.View;

/**
 * Click on the login link of the sign-up screen; it opens login as a fresh task.
 */
class SignUpLoginClickListener implements View.OnClickListener {
    final SignUpActivity activity;

    SignUpLoginClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // The flag value combines new-task and clear-task, so no earlier screens stay in the back
        // stack.
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
        // Finishing also ends sign-up itself.
        this.activity.finish();
    }
}
