/*
 * Refreshes one sending message's row on the UI thread from the message's own progress and status,
 * and cancels the polling timer once the send has ended.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.ixlelor.artgoer.R;

class ProgressUpdateRunnable implements Runnable {

    ProgressUpdateRunnable(SendProgressTask task) {
        this.task = task;
    }

    final SendProgressTask task;

    @Override
    public void run() {
        // The progress views are shown on every tick and then hidden again if the status says the
        // send is over.
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.progressText.setVisibility(View.VISIBLE);
        task.holder.progressText.setText(task.message.progress + "%");
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            // Cancelling the shared timer stops further SendProgressTask runs; while the status is
            // neither SUCCESS nor FAIL, the timer keeps polling.
            task.timer.cancel();

        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.holder.failIcon.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity,
                    task.adapter.activity.getString(R.string.send_fail) + task.adapter.activity.getString(R.string.connect_failuer_toast),
                    Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }

}
