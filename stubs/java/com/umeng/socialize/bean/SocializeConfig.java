/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. One service's settings: the platforms
 * its share panel offers and its sign-in handlers (those added to the whole SDK are found too).
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {

    private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
    private final Map<Integer, UMSsoHandler> handlers = new HashMap<Integer, UMSsoHandler>();

    public synchronized void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms.clear();
        this.platforms.addAll(Arrays.asList(platforms));
    }

    /** The platforms the share panel offers, in the order set. */
    public synchronized List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<SHARE_MEDIA>(platforms);
    }

    public synchronized void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getRequestCode(), handler);
    }

    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        UMSsoHandler handler = handlers.get(requestCode);
        return handler != null ? handler : UMSsoHandler.addedHandler(requestCode);
    }
}
