/*
 * Stand-in for the time selector library org.feezu.liuli.timeselector, which no registry serves:
 * written here from the app's calls. A dialog with wheels for year, month and day (and hour and
 * minute unless the mode is YMD), kept inside the given range; "确定" hands the picked time to the
 * ResultHandler as "yyyy-MM-dd HH:mm".
 */
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    /** Receives the picked time as "yyyy-MM-dd HH:mm". */
    public interface ResultHandler {
        void handle(String time);
    }

    /** YMD picks a day (the time is 00:00); YMDHM also picks hour and minute. */
    public enum MODE {
        YMD, YMDHM
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar selected;
    private final Calendar start;
    private final Calendar end;
    private MODE mode = MODE.YMDHM;
    private boolean loop = false;

    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    /**
     * @param selectedDate the time shown first, e.g. "2024-3-7 00:00"
     * @param startDate    the earliest time that can be picked
     * @param endDate      the latest time that can be picked
     */
    public TimeSelector(Context context, ResultHandler handler, String selectedDate, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
        this.selected = clamp(parse(selectedDate));
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /** Opens the dialog at the given time (or the start of the range when it can't be read). */
    public void show(String date) {
        Calendar at = parse(date);
        selected.setTimeInMillis(clamp(at).getTimeInMillis());
        if (dialog == null) {
            dialog = buildDialog();
        }
        refresh();
        dialog.show();
    }

    private Calendar parse(String text) {
        Calendar c = Calendar.getInstance();
        c.clear();
        try {
            Date d = new SimpleDateFormat("y-M-d H:m", Locale.US).parse(text.trim());
            c.setTime(d);
        } catch (ParseException | RuntimeException e) {
            if (start != null) {
                c.setTimeInMillis(start.getTimeInMillis());
            }
        }
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addPicker(wheels);
        monthPicker = addPicker(wheels);
        dayPicker = addPicker(wheels);
        hourPicker = addPicker(wheels);
        minutePicker = addPicker(wheels);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(selected.getTime()));
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        d.setContentView(root);
        return d;
    }

    private NumberPicker addPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                onWheelChanged();
            }
        });
        parent.addView(picker);
        return picker;
    }

    /** A wheel moved: the picked time follows it, kept inside the range and the month's days. */
    private void onWheelChanged() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int day = Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        if (mode == MODE.YMDHM) {
            c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            c.set(Calendar.MINUTE, minutePicker.getValue());
        }
        selected.setTimeInMillis(clamp(c).getTimeInMillis());
        refresh();
    }

    /** Sets each wheel's range from the range of the time selector and the picked values above it. */
    private void refresh() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        boolean firstDay = firstMonth && d == start.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && d == end.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        boolean firstHour = firstDay && h == start.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && h == end.get(Calendar.HOUR_OF_DAY);

        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(monthPicker, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setRange(dayPicker, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setRange(hourPicker, firstDay ? start.get(Calendar.HOUR_OF_DAY) : 0, lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        setRange(minutePicker, firstHour ? start.get(Calendar.MINUTE) : 0, lastHour ? end.get(Calendar.MINUTE) : 59,
                selected.get(Calendar.MINUTE));
        int timeWheels = mode == MODE.YMD ? View.GONE : View.VISIBLE;
        hourPicker.setVisibility(timeWheels);
        minutePicker.setVisibility(timeWheels);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
    }
}
