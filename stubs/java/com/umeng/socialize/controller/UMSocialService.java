/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize: share and third-party sign-in), which
 * can't be had here: only the members that the app calls. A share and sign-in service. Share: the
 * panel offers the config's platforms; the one picked gets the content set for it, handed on to
 * the device's share targets (text with the link, title as subject, image address); a share to one
 * platform does the same and tells the app's listener the result on the main thread. Sign-in: no
 * platform account can be had here, so every sign-in ends with no uid and no user info, told to
 * the app's listener on the main thread.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    /** getPlatformInfo's status when no account of that platform is signed in. */
    public static final int STATUS_NOT_SIGNED_IN = 40000;

    final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new HashMap<SHARE_MEDIA, BaseShareContent>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Sets what its platform gets; a later content for the same platform replaces it. */
    public synchronized void setShareMedia(BaseShareContent content) {
        contents.put(content.getTargetPlatform(), content);
    }

    public void openShare(final Activity activity, boolean flag) {
        final List<SHARE_MEDIA> platforms = config.getPlatforms();
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = platforms.get(i).toString();
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(activity, platforms.get(which));
                    }
                })
                .show();
    }

    /** Shares the content set for platform straight away, without the panel. */
    public void postShare(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.SnsPostListener listener) {
        final boolean sent = share((Activity) context, platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, sent ? StatusCode.ST_CODE_SUCCESSED : StatusCode.ST_CODE_NO_CONTENT,
                        new SocializeEntity(descriptor));
            }
        });
    }

    /** Hands the platform's content on to the device's share targets; false when none was set. */
    private boolean share(Activity activity, SHARE_MEDIA platform) {
        BaseShareContent content;
        synchronized (this) {
            content = contents.get(platform);
        }
        if (content == null) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String text = content.getShareContent() == null ? "" : content.getShareContent();
        if (content.getTargetUrl() != null) {
            text = text + "\n" + content.getTargetUrl();
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (content.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        if (content.getShareImage() != null && content.getShareImage().getUrl() != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(content.getShareImage().getUrl()));
        }
        activity.startActivity(Intent.createChooser(send, platform.toString()));
        return true;
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                // Not signed in: the answer carries no uid.
                listener.onComplete(new Bundle(), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(STATUS_NOT_SIGNED_IN, new HashMap<String, Object>());
            }
        });
    }
}
