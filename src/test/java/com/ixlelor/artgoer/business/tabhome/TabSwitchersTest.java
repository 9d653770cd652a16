/*
 * Checks the two tab switchers that swap fragments in a container when a RadioGroup button is
 * checked. setUp builds a bare activity holding a container and a three-button group; each test
 * hands a fragment list to a switcher and checks buttons through check, which flushes the fragment
 * manager so the added and hidden states are final. FragmentTabAdapter shows the checked tab and
 * hides the others, and removeAllFragemt empties both the manager and the list.
 * GuardedFragmentTabSwitcher ignores a click on the tab already shown or on a button without a
 * fragment.
 */
package com.ixlelor.artgoer.business.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tab bars the main screen and the detail pages switch their fragments with. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchersTest {

    /**
     * The container gets a fixed id so the switchers can place fragments into it by id.
     */
    private static final int CONTAINER = 0x7f7f0001;

    private FragmentActivity activity;
    private RadioGroup group;
    private final List<Fragment> fragments = new ArrayList<Fragment>();

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, so fragment transactions can
        // run at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER);
        group = new RadioGroup(activity);
        for (int i = 0; i < 3; i++) {
            RadioButton button = new RadioButton(activity);
            // Each button needs an id, since RadioGroup checks and reports buttons by id; the
            // three get consecutive ids.
            button.setId(0x7f7f0010 + i);
            group.addView(button);
        }
        root.addView(container);
        root.addView(group);
        activity.setContentView(root);
    }

    private void check(int button) {
        ((RadioButton) group.getChildAt(button)).setChecked(true);
        // Commits run later unless flushed, so fragment states are flushed here before anything is
        // asserted.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void fragmentTabAdapterShowsTheCheckedTabAndKeepsTheOthersHidden() {
        for (int i = 0; i < 3; i++) {
            fragments.add(new Fragment());
        }
        // A one-slot array lets the anonymous listener write the index it was given.
        final int[] told = {-1};
        FragmentTabAdapter adapter = new FragmentTabAdapter(activity, fragments, CONTAINER, group);
        adapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                told[0] = index;
            }
        });
        // Building the adapter already shows tab 0: fragment 0 is added, fragment 2 not yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragments.get(0).isAdded());
        assertFalse(fragments.get(2).isAdded());

        check(2);
        assertEquals(2, told[0]);
        assertEquals(2, adapter.getCurrentTab());
        assertTrue(fragments.get(2).isAdded());
        assertFalse(fragments.get(2).isHidden());
        assertTrue(fragments.get(0).isHidden());

        check(0);
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(2).isHidden());

        // removeAllFragemt empties the list it was handed, so a copy is kept to check the
        // fragments afterwards.
        List<Fragment> before = new ArrayList<Fragment>(fragments);
        adapter.removeAllFragemt();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragments.isEmpty());
        assertFalse(before.get(0).isAdded());
        assertFalse(before.get(2).isAdded());
    }

    @Test
    public void guardedSwitcherIgnoresTheShownTabAndButtonsWithoutFragment() {
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        final List<String> told = new ArrayList<String>();
        GuardedFragmentTabSwitcher switcher = new GuardedFragmentTabSwitcher(activity, fragments, CONTAINER, group);
        switcher.setOnTabSelectListener(new TabSelectCallback() {
            @Override
            public void onTabChanged(RadioGroup host, int oldIndex, int newIndex) {
                told.add(oldIndex + ">" + newIndex);
            }
        });
        // Button 0 is already shown and button 2 has no fragment, as only two exist, so both
        // checks leave the listener silent and fragment 0 shown.
        check(0);
        check(2);
        assertTrue(told.isEmpty());
        assertFalse(fragments.get(0).isHidden());

        check(1);
        // The listener gets the old and new index, here 0 then 1.
        assertEquals("[0>1]", told.toString());
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(1).isHidden());
    }
}
