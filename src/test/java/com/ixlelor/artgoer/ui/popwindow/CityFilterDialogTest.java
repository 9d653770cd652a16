/*
 * Robolectric test of CityFilterDialog fed by the stub ApiServer. The dialog is created on a bare
 * Activity and given a PickingFragment, and its city list is awaited by stepping AppRun. The
 * search box is then typed into and the main looper run past the search delay. Finally a row click
 * must hand the pick to the fragment as a bundle.
 */
package com.ixlelor.artgoer.ui.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.ApiServer;

/** The city filter dialog: cities with their exhibition counts from the server, search, and the pick it hands on. */
@RunWith(RobolectricTestRunner.class)
public class CityFilterDialogTest {

    /** Takes the filter bundle as the fragment that opened the dialog does. */
    public static class PickingFragment extends BaseFragment {
        /**
         * Stays null until the dialog calls handleBundle, so a non-null value proves that the pick
         * reached the fragment.
         */
        Bundle picked;

        @Override
        public void handleBundle(Bundle bundle) {
            picked = bundle;
        }
    }

    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
    }

    @Test
    public void citiesLoadSearchNarrowsAndAPickGoesToTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityFilterDialog dialog = CityFilterDialog.create(activity);
        PickingFragment fragment = new PickingFragment();
        dialog.setFragment(fragment);
        // The cities come from the server off the main thread, so the loop steps AppRun until
        // allCities fills or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10000; dialog.allCities.isEmpty() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertEquals(3, dialog.displayedCities.size());
        // Hot cities come in list order.
        assertEquals(2, dialog.hotCities.size());
        assertEquals("上海", dialog.hotCities.get(0).cityName);

        // A name or pinyin prefix narrows the list; nothing matching leaves it empty.
        dialog.searchEditText.setText("xyz");
        // Searching waits SEARCH_DELAY_MS after the text changes. Running the looper that far lets
        // the filter apply before displayedCities is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchTextWatcher.SEARCH_DELAY_MS));
        assertEquals(0, dialog.displayedCities.size());
        dialog.searchEditText.setText("bei");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchTextWatcher.SEARCH_DELAY_MS));
        assertEquals(1, dialog.displayedCities.size());
        // The prefix bei leaves one city, whose exhibition count from the server is 4.
        assertEquals(4, dialog.displayedCities.get(0).exhibitsCount);

        // The row is built straight from the adapter with no parent. The click goes to the parent
        // of cityName, the view that carries the row's click handling.
        View row = dialog.cityAdapter.getView(0, null, null);
        ((View) row.findViewById(R.id.cityName).getParent()).performClick();
        assertNotNull(fragment.picked);
        // Both codes arrive as strings in the bundle: city code 131 for the picked row and time
        // code 0.
        assertEquals("131", fragment.picked.getString("CityCode"));
        assertEquals("0", fragment.picked.getString("TimeCode"));
    }
}
