/*
 * Turns a stretch of sign-up text into a link to the privacy policy. A tap opens
 * PrivacyPolicyActivity, and the link is drawn bold and black with no underline.
 */
package com.jallemex;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SignUpPrivacySpan extends ClickableSpan {
    final SignUpActivity activity;

    SignUpPrivacySpan(SignUpActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View widget) {

        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint ds) {
        // The call to super applies the default link style first, and the next three lines then
        // override it.
        super.updateDrawState(ds);

        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(Color.BLACK);

    }
}
