/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. The service's record of a share, handed
 * to the app's share listener; the app reads nothing of it.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
