/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. Share content for QQ.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.QQ;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void setTargetUrl(String targetUrl) {
        super.setTargetUrl(targetUrl);
    }
}
