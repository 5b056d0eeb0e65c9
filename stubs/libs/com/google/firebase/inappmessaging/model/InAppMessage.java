/*
 * Stand-in for Firebase In-App Messaging's model InAppMessage: a message handed to the click
 * listener. The app reads nothing from it.
 */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
