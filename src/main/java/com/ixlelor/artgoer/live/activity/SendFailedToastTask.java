/*
 * Runnable that shows a "message send failed" toast on the activity held by the ChatSendCallback
 * it was built with.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ToastUtil;

class SendFailedToastTask implements Runnable {

    final ChatSendCallback outer;

    SendFailedToastTask(ChatSendCallback outer) {
        this.outer = outer;
    }

    public void run() {
        ToastUtil.show(outer.activity, "消息发送失败");
    }
}
