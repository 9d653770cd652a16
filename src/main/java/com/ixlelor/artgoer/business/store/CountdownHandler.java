/*
 * Turns one remaining-time value posted by CountdownTask into hour, minute and second text on the
 * CountdownManager's views, and advances the shared offset by one second per tick.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final CountdownManager owner;

    CountdownHandler(CountdownManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        // msg.obj is the boxed Long that CountdownTask sent.
        long tmp = (Long) msg.obj;
        // each tick moves the shared offset one second forward
        CountdownManager.offset = CountdownManager.offset + 1000;

        // For 5,400,000 ms this gives 1 hour with 1,800,000 ms left over, then 30 minutes with 0
        // left over, then 0 seconds. Hours are not wrapped at 24.
        long remainingHours = tmp / (1000 * 3600);
        owner.hoursView.setText("" + remainingHours);
        tmp = tmp % (1000 * 3600);

        long remainingMinutes = tmp / (1000 * 60);
        owner.minutesView.setText("" + remainingMinutes);
        tmp = tmp % (1000 * 60);

        long remainingSeconds = tmp / 1000;
        owner.secondsView.setText("" + remainingSeconds);
    }
}
