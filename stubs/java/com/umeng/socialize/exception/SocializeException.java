/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. The error handed to a sign-in listener.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
