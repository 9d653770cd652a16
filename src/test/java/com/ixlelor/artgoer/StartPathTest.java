/*
 * Checks the two launch paths that AppRun.start() records, each as a list of screens carrying an
 * activity name and the texts shown. The first launch must pass the launcher, the guide pager and
 * the main screen, and the main screen's texts must list one given work above another. The second
 * launch must skip the guide and pass the advertisement screen, which shows the ad's name. The
 * same call gives different paths only because the first launch leaves state behind, so both
 * launches stay in one test and in this order.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start path as AppRun follows it: the first start goes from the launcher through the guide
 * pages to the main screen, whose home tab lists the works the server ranked (most liked first);
 * a second start skips the guide and shows the start-up advertisement before the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static final String START = "com.ixlelor.artgoer.business.start.";
    private static final String MAIN = "com.ixlelor.artgoer.business.tabhome.MainActivity";

    /**
     * Reduces the recorded screens to a path of activity names. Entries whose activity text
     * contains " page " are dropped, and a name equal to the one just added is merged, so [Start,
     * Start, Pager, Main, Main] becomes [Start, Pager, Main].
     */
    private static List<String> activities(List<AppRun.Screen> screens) {
        List<String> names = new ArrayList<String>();
        for (AppRun.Screen screen : screens) {
            if (!screen.activity.contains(" page ") && (names.isEmpty()
                    || !names.get(names.size() - 1).equals(screen.activity))) {
                names.add(screen.activity);
            }
        }
        return names;
    }

    /**
     * Returns the first position whose text contains part, or -1. The ordering check on the home
     * tab relies on this: if the later work is missing, mostLiked < -1 is false and the test fails
     * instead of passing vacuously.
     */
    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void firstStartThroughTheGuideThenStraightOn() throws Exception {
        // The first launch has to come before the second, since the guide is skipped only once it
        // has been passed.
        List<AppRun.Screen> first = AppRun.start();
        assertEquals("[" + START + "StartActivity, " + START + "AndyViewPagerActivity, " + MAIN + "]",
                activities(first).toString());
        List<String> home = first.get(first.size() - 1).texts;
        int mostLiked = indexOf(home, "山居");
        assertTrue(home.toString(), mostLiked >= 0);
        assertTrue(home.toString(), mostLiked < indexOf(home, "江南春雨"));

        List<AppRun.Screen> second = AppRun.start();
        assertEquals("[" + START + "StartActivity, " + START + "LoadBannerActivity, " + MAIN + "]",
                activities(second).toString());
        // Screen 1 of the second path is the advertisement screen, the one after the launcher.
        assertTrue(indexOf(second.get(1).texts, "春季联展") >= 0);
    }
}
