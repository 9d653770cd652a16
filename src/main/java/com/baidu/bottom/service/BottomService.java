/*
 * Runs a started service that keeps one scheduler thread running a job every 60 seconds and sets a
 * repeating alarm that sends a start command back to this service every 30 minutes. onCreate
 * registers the alarm. Each onStartCommand, whether from a client or from the alarm, creates the
 * scheduler only if none exists and passes the intent's product string to the job. onDestroy shuts
 * the scheduler down and clears it, so a later start builds a fresh one.
 */
package com.baidu.bottom.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.baidu.bottom.bl;
import com.baidu.bottom.j;
import com.baidu.bottom.r;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BottomService extends Service {
    /**
     * executor runs the periodic job
     */
    private ScheduledExecutorService executor;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public IBinder onBind(Intent intent) {
        r.a("onBind");
        // Returning null means no client can bind; the service is only ever started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        r.a("BPlusService: I'm created; pid: " + Process.myPid());
        AlarmManager alarmManager = (AlarmManager)
                getSystemService(Context.ALARM_SERVICE);
        // Request code 0, flags 0 and an equal intent give the same PendingIntent each time
        // onCreate runs, so setRepeating replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getService(this,
                0,
                new Intent(this, BottomService.class), 0);
        // 1800000 ms is 30 minutes. ELAPSED_REALTIME counts from boot and does not wake a sleeping
        // device, so the first firing is at 30 minutes of uptime (at once if that has passed) and
        // then every 30 minutes, each one reaching onStartCommand.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                1800000L, 1800000L, pendingIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        r.a("onDestroy");
        bl.c(this);
        if (executor != null) {
            // shutdown lets a run in progress finish but stops any further runs; clearing the
            // field lets the next start command create a new scheduler.
            executor.shutdown();
            executor = null;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        r.a("onStartCommand");
        // The product is read on every start, but it reaches the job only when the scheduler is
        // created, so values sent later are ignored.
        String product = intent.getStringExtra("SDK_PRODUCT_LY");
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(1);
                    Runnable job = new j(this, product);
                    // Initial delay 0, then 60 s counted from the end of one run to the start of
                    // the next, so a slow run delays later ones rather than overlapping them.
                    executor.scheduleWithFixedDelay(job, 0,
                            60L, TimeUnit.SECONDS);
                }
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the product extra is available again.
        return Service.START_REDELIVER_INTENT;
    }
}
