/*
 * Declares a Firebase instance ID service subclass that overrides nothing.
 */
package com.jallemex.notification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

}
