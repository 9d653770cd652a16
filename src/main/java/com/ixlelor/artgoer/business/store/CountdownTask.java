/*
 * Timer task that runs once a second. It forwards the owner's remaining time to the handler, then
 * counts it down by 1000.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final CountdownManager owner;

    CountdownTask(CountdownManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A value of 0 is still sent, so the display reaches 0. The next tick finds -1000 and
        // stops the countdown.
        if (owner.remainingMillis >= 0) {
            Message msg = new Message();
            msg.obj = owner.remainingMillis;
            owner.handler.sendMessage(msg);
            owner.remainingMillis -= 1000;
        } else {
            owner.stop();
        }
    }
}
