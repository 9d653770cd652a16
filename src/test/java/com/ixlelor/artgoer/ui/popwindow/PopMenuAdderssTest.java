/*
 * Robolectric test of PopMenuAdderss, whose three NumberPicker wheels are filled from the region
 * data when it is built and start at the first entry of each. NumberPicker.setValue does not call
 * the value-change listener, so the test drives RegionChangeListener by hand after each setValue.
 * It checks that a new province or city refills the wheels below it and updates the menu's fields.
 * Confirm then runs the test's listener, which reads those fields and dismisses the popup.
 */
package com.ixlelor.artgoer.ui.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixlelor.artgoer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The region picker: wheels read from the region data, a new province or city refills the wheels below, confirm hands on the pick. */
@RunWith(RobolectricTestRunner.class)
public class PopMenuAdderssTest {

    @Test
    public void turningWheelsRefillsThemAndConfirmHandsOnThePick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PopMenuAdderss menu = new PopMenuAdderss(activity);
        assertEquals(34, menu.provincePicker.getDisplayedValues().length);
        assertEquals("北京市 北京市 东城区", menu.province + " " + menu.city + " " + menu.district);

        RegionChangeListener wheels = new RegionChangeListener(menu);
        // Indices are looked up by name so that the test does not depend on the order of the
        // region data.
        int guangdong = Arrays.asList(menu.provincePicker.getDisplayedValues()).indexOf("广东省");
        menu.provincePicker.setValue(guangdong);
        wheels.onValueChange(menu.provincePicker, 0, guangdong);
        assertEquals("广州市", menu.cityPicker.getDisplayedValues()[0]);
        // Changing the province moves the city wheel to its first city and the district to that
        // city's first district.
        assertEquals("荔湾区", menu.district);

        int shenzhen = Arrays.asList(menu.cityPicker.getDisplayedValues()).indexOf("深圳市");
        menu.cityPicker.setValue(shenzhen);
        wheels.onValueChange(menu.cityPicker, 0, shenzhen);
        assertEquals("罗湖区", menu.districtPicker.getDisplayedValues()[0]);
        // District index 2 is picked, and the expected text reads the name at that index instead
        // of spelling it out.
        menu.districtPicker.setValue(2);
        wheels.onValueChange(menu.districtPicker, 0, 2);

        final String[] picked = new String[1];
        menu.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picked[0] = menu.province + " " + menu.city + " " + menu.district;
                menu.dismiss();
            }
        });
        menu.show(activity.getWindow().getDecorView());
        assertTrue(menu.popupWindow.isShowing());
        menu.popupWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("广东省 深圳市 " + menu.districtPicker.getDisplayedValues()[2], picked[0]);
        assertFalse(menu.popupWindow.isShowing());
    }
}
