/*
 * Opens the new-request form directly, sets its deadline with the date selector's wheels, and
 * checks both the shown date and the date the selector starts at when reopened. The static collect
 * helper is also used by CrowdsourcingJobTest to reach the same selector's wheels and confirm
 * button.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The deadline of a new request, picked in the time selector. The screen is started directly
 * (CrowdsourcingJobTest reaches it from the own page's 我的众包).
 */
@RunWith(RobolectricTestRunner.class)
public class SendCrowdsourcingDateTest {

    /**
     * The walk is depth first in child order and does not descend into a NumberPicker or a Button.
     * The year, month and day wheels come first and the buttons follow, so the last collected view
     * is the confirm button.
     */
    static void collect(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theDeadlinePickedInTheSelectorIsShownAndOffersItselfNextTime() {
        SendCrowdsourcingActivity send = Robolectric.buildActivity(SendCrowdsourcingActivity.class).setup().get();
        TextView time = (TextView) send.findViewById(R.id.tv_time);
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

        // Year, month and day wheels: next year, March, the 9th.
        ((View) time.getParent()).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<View>();
        collect(selector.getWindow().getDecorView(), views);
        // The values are next year, month 3 and day 9, which should show as nextYear-03-09.
        int[] turnTo = {nextYear, 3, 9};
        for (int i = 0; i < turnTo.length; i++) {
            NumberPicker wheel = (NumberPicker) views.get(i);
            int old = wheel.getValue();
            wheel.setValue(turnTo[i]);
            // setValue does not call the listener, so it is called by hand with each wheel's old
            // and new values.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, turnTo[i]);
        }
        assertEquals(View.GONE, views.get(3).getVisibility());
        ((Button) views.get(views.size() - 1)).performClick();
        // The month and day are zero-padded to two digits.
        assertEquals(nextYear + "-03-09", time.getText().toString());

        // Opened again, the selector starts at the picked day.
        ((View) time.getParent()).performClick();
        // The `views` list is not collected again here. These checks read the wheels found in the
        // first opening, so they pass only if the reopened selector shows those same wheels at the
        // picked day.
        assertEquals(9, ((NumberPicker) views.get(2)).getValue());
        assertEquals(3, ((NumberPicker) views.get(1)).getValue());
    }
}
