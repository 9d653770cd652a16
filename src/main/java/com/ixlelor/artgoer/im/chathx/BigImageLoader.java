package com.ixlelor.artgoer.im.chathx;

import com.easemob.EMCallBack;
import com.ixlelor.artgoer.R;

/**
 * Follows the download of a big chat image for ShowBigImage. The chat SDK calls it on its own
 * thread, so each step goes to the UI thread.
 */
class BigImageLoader implements EMCallBack {

    BigImageLoader(ShowBigImage activity) {
        this.activity = activity;
    }

    final ShowBigImage activity;

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new DecodeImageRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new ImageLoadFailRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        String message = activity.getResources().getString(R.string.Download_the_pictures);
        activity.runOnUiThread(new ProgressMessageRunnable(this, message, progress));
    }
}
