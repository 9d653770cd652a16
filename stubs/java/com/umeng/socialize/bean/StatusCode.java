/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. The result codes a share answers with.
 */
package com.umeng.socialize.bean;

public class StatusCode {

    /** The share went out. */
    public static final int ST_CODE_SUCCESSED = 200;

    /** Nothing was set to share to that platform, so nothing went out. */
    public static final int ST_CODE_NO_CONTENT = -1;
}
