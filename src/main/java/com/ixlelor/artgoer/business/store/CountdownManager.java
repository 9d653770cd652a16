/*
 * Drives a single shared on-screen countdown to an end time. start parses the end time and the
 * stored current time, shifts the current time by the static offset, and schedules CountdownTask
 * once a second on a Timer. Each tick posts the remaining milliseconds to CountdownHandler, which
 * fills the hours, minutes and seconds views and adds 1000 to the offset. setCurrentTime must run
 * before start, and stop must run before start will schedule a fresh timer.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownManager {

    long targetTime;
    long baseTime;
    /**
     * Milliseconds elapsed since currentTime was captured. It is static, so it persists across
     * start calls, and setOffset resets it.
     */
    static long offset = 0;
    long remainingMillis;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Timer timer;
    private TimerTask task;

    private static CountdownManager instance;

    private static String currentTime;

    TextView hoursView;
    TextView minutesView;
    TextView secondsView;

    /**
     * Created when the field is initialised, so messages are handled on the looper of the thread
     * that first calls getInstance.
     */
    Handler handler = new CountdownHandler(this);

    public static String getCurrentTime() {
        return currentTime;
    }

    public static void setOffset(long offset) {
        CountdownManager.offset = offset;
    }

    public static void setCurrentTime(String currentTime) {
        CountdownManager.currentTime = currentTime;
    }

    /**
     * Lazily created, with no synchronisation.
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * Example: with currentTime 1h30m05s before endTime and an offset of 5000, remainingMillis is
     * 5,400,000, so the display starts at 1:30:0.
     */
    public void start(String endTime, View view) {

        currentTime = getCurrentTime();
        Logger.verbose("" + getCurrentTime() + "" + endTime
                + "   jishi " + offset);

        hoursView = (TextView) view.findViewById(R.id.hours);
        minutesView = (TextView) view.findViewById(R.id.minutes);
        secondsView = (TextView) view.findViewById(R.id.seconds);

        // Both strings must match yyyy-MM-dd HH:mm:ss. On a parse failure the stack trace is
        // printed and targetTime and baseTime keep their earlier values.
        try {
            targetTime = dateFormat.parse(endTime).getTime();
            baseTime = dateFormat.parse(currentTime).getTime();
            baseTime = baseTime + offset;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        remainingMillis = targetTime - baseTime;
        task = new CountdownTask(this);

        // When a timer already exists, the new task is not scheduled. The running task keeps
        // ticking and reads the freshly computed remainingMillis.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Cancels the timer and the task and clears both, which lets the next start create and
     * schedule a new timer.
     */
    public void stop() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
