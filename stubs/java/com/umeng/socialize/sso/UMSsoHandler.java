/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. A platform's sign-in handler. Added to
 * the SDK it is found by its request code from any service's config. There is no platform client
 * here, so no sign-in is ever waiting for an activity result.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class UMSsoHandler {

    private static final Map<Integer, UMSsoHandler> added = new HashMap<Integer, UMSsoHandler>();

    /** The handler added to the SDK under this request code, or null. */
    public static synchronized UMSsoHandler addedHandler(int requestCode) {
        return added.get(requestCode);
    }

    /** The request code under which this handler's activity result comes back. */
    public abstract int getRequestCode();

    public void addToSocialSDK() {
        synchronized (UMSsoHandler.class) {
            added.put(getRequestCode(), this);
        }
    }

    /** Hands on an activity result of the sign-in; none was started here, so it is dropped. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
