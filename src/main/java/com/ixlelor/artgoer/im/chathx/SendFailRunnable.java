/*
 * Shows a failed send in the row on the UI thread by hiding the progress views, showing the fail
 * icon and toasting the send-failed and connection-failure strings joined together.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.R;

class SendFailRunnable implements Runnable {

    SendFailRunnable(SendMessageCallback callback) {
        this.callback = callback;
    }

    final SendMessageCallback callback;

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.progressText.setVisibility(View.GONE);
        callback.holder.failIcon.setVisibility(View.VISIBLE);
        Toast.makeText(callback.adapter.activity,
                callback.adapter.activity.getString(R.string.send_fail) + callback.adapter.activity.getString(R.string.connect_failuer_toast),
                Toast.LENGTH_SHORT).show();
    }

}
