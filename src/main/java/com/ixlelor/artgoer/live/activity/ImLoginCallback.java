/*
 * Easemob login callback for the room IM list activity; only an error does anything, posting
 * ImLoginErrorTask through runOnUiThread, while progress and success are ignored.
 */
package com.ixlelor.artgoer.live.activity;

import com.easemob.EMCallBack;

class ImLoginCallback implements EMCallBack {

    final RoomImListActivity activity;

    ImLoginCallback(RoomImListActivity activity) {
        this.activity = activity;
    }

    public void onError(int i, final String s) {
        activity.runOnUiThread(new ImLoginErrorTask(this));
    }

    public void onProgress(int i, String s) {
    }

    public void onSuccess() {
    }
}
