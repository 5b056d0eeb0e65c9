/*
 * Stand-in for the Facebook SDK's FacebookException: the error a FacebookCallback's onError
 * would get (the stand-in's sign-in of its local account does not fail).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
