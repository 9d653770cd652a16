/*
 * Builds the service under Robolectric with a start intent carrying one extra. It checks that
 * creating the service alone schedules an alarm on the elapsed-realtime clock repeating every
 * 1800000 ms, which is 30 minutes. It also checks that each start call answers
 * START_REDELIVER_INTENT, so the system would hand the intent back after killing the service.
 */
package com.baidu.bottom.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The statistics service the manifest declares: its alarm and its start. */
@RunWith(RobolectricTestRunner.class)
public class BottomServiceTest {

    @Test
    public void createArmsHalfHourAlarmAndStartAsksForRedelivery() {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, BottomService.class).putExtra("SDK_PRODUCT_LY", "artgoer");
        // create() runs onCreate only, and onStartCommand is called by hand below, so the alarm
        // checked next must have been set during creation.
        ServiceController<BottomService> controller = Robolectric.buildService(BottomService.class, start).create();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The earliest alarm Robolectric recorded. If nothing was scheduled this is null and the
        // next assert fails with an exception.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(1800000L, alarm.getIntervalMs());

        assertEquals(Service.START_REDELIVER_INTENT, controller.get().onStartCommand(start, 0, 1));
        // A second start id must give the same answer, so the mode does not depend on being the
        // first start.
        assertEquals(Service.START_REDELIVER_INTENT, controller.get().onStartCommand(start, 0, 2));
        controller.destroy();
    }
}
