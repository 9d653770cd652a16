/*
 * Checks LocationActivity's place picker, whose location fix is read from the system property
 * baidu.location. The property is set before the activity starts and cleared after each test. The
 * list holds a header row, the city, then one row per place, and picking a place finishes the
 * screen with result code 1 and a "location" extra that joins the city and the place with a middle
 * dot.
 */
package com.ixlelor.artgoer.business.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The place picker: title bar, list adapter and empty view of the app's base activity, fed by the location stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @After
    public void noLocation() {
        // Clearing the property keeps one test's fix from reaching the next activity.
        System.clearProperty("baidu.location");
    }

    @Test
    public void searchingThenPlacesOfTheFixThenPickOne() {
        // Semicolons split the value into three fields: the city first, the places last, separated
        // by commas, so two places are listed.
        System.setProperty("baidu.location", "上海;289;人民广场,外滩");
        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class).setup();
        LocationActivity activity = controller.get();
        assertEquals("所在位置", ((BaseTitlebar) activity.findViewById(R.id.title_bar)).getTitle().getText().toString());
        // the searching view has given way to the places of the fix
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());
        ListView list = activity.innerList;
        // The header row makes the ListView wrap the app's EmptyViewListAdapter in a
        // HeaderViewListAdapter.
        assertTrue(((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof EmptyViewListAdapter);
        // header row, the city, then the places
        assertEquals(4, list.getAdapter().getCount());

        // Position 3 is the second place: 0 is the header, 1 the city, 2 the first place.
        list.performItemClick(null, 3, 3);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("上海·外滩", result.getStringExtra("location"));
    }

    @Test
    public void aFixWithoutPlacesListsOnlyTheCity() {
        // no property: the fix comes without a list of places
        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class).setup();
        LocationActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());
        // header row and the city
        assertEquals(2, activity.innerList.getAdapter().getCount());
    }
}
