/*
 * Sends the chosen image when the peer supports images; otherwise shows a toast saying the peer's
 * app version is too old for image sending.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

import com.ixlelor.frame.util.ToastUtil;

class ImageSendClickListener implements View.OnClickListener {

    ImageSendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.peerImageSupported) {
            activity.sendImage();
        } else {
            ToastUtil.showToast(activity, "对方版本过低，暂不支持图片发送");
        }
    }
}
