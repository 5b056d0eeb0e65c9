/*
 * Stand-in for the Facebook SDK's CallbackManager. The stand-in's sign-in opens no Facebook
 * screen, so no activity result is ever its own: onActivityResult returns false, and the
 * LoginButton hands its result to the callback directly (on the main looper).
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
