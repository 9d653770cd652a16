/*
 * Starts the app and checks the home tab, found as the HomeFragment among main's fragments. The
 * checks cover the banner slider, the works rows read from the list adapter, paging to the end by
 * scrolling, and pull-to-refresh back to the first page. A work row is then opened, and its author
 * line leads to the author's page. Expected counts come from the ApiServer's stored works and
 * banners rows, so the checks follow the store. Laying the screen out by hand comes before each
 * scroll, because list scrolling needs real sizes.
 */
package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout.State;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.daimajia.slider.library.SliderLayout;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * The home tab from the app's start: the banners and the works the server ranks, a pull to
 * refresh that starts again from the first page, paging on to the end, and a work opened from its row,
 * whose author line opens its author's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static HomeFragment home(Activity main) {
        // Returns the first HomeFragment found; if main has none, the test fails.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The works rows of the feed, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> works(HomeFragment home) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = home.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Work rows are HashMaps whose key 8 holds an ExhibitWorkVoModel; rows of other kinds
            // are skipped, so only works are counted.
            if (item instanceof HashMap && ((HashMap<Integer, Object>) item).get(8) != null) {
                names.add(((ExhibitWorkVoModel) ((HashMap<Integer, Object>) item).get(8)).workName);
            }
        }
        return names;
    }

    /** Lays the screen out as a frame would (frames are paused while the app runs here). */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Scrolls the feed by steps of dy until its last row shows whole (dy > 0) or its top. */
    private static void scroll(Activity main, HomeFragment home, int dy) {
        layOut(main);
        // Stops after 100 steps, or once the list can scroll no further in the direction of dy's
        // sign.
        for (int i = 0; i < 100 && home.listView.canScrollList(dy > 0 ? 1 : -1); i++) {
            home.listView.scrollListBy(dy);
        }
    }

    /** A finger drag down the list's top, as a pull to refresh. */
    private static void pullDown(View view) {
        // All events share one down time. The finger goes down at y 50, moves 150 px every 20 ms
        // to y 650 and lifts at 100 ms. The looper then runs 300 ms of its clock, so the refresh's
        // delayed steps take place.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 50 + 150 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 650, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bannersAndRowsRefreshPageToTheEndAndOpenAWork() throws Exception {
        Activity main = AppRun.main();
        HomeFragment home = home(main);
        // The slider shows one banner at a time: page through it once round.
        SliderLayout slider = (SliderLayout) main.findViewById(R.id.slider);
        List<String> shown = new ArrayList<String>();
        // Reads 20 slides, without animation, so a slider holding up to 20 banners shows each one
        // at least once.
        for (int i = 0; i < 20; i++) {
            shown.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        // Every stored banner with place 11 must have been shown.
        for (Map<String, Object> banner : CampaignEndpoints.rows(ApiServer.shared(), "banners")) {
            if (Integer.valueOf(11).equals(banner.get("place"))) {
                assertTrue(shown.toString(), shown.contains((String) banner.get("topicName")));
            }
        }
        int stored = CampaignEndpoints.rows(ApiServer.shared(), "works").size();
        // More than 10 stored works guarantees a second page; the first page shows 10, starting
        // with 山居.
        assertTrue("the store holds more than a page", stored > 10);
        assertEquals(10, works(home).size());
        assertEquals("山居", works(home).get(0));

        // Scrolled to the bottom, the list asks for the next page until one comes back empty.
        for (int page = 0; page < stored / 10 + 2 && home.pullListView.getFooterLoadingLayout().getState() != State.NO_MORE_DATA; page++) {
            scroll(main, home, 400);
            // Tells the list that its scroll went idle at the bottom, and settles until the page's
            // reply has been added.
            home.pullListView.onScrollStateChanged(home.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            AppRun.settle(main);
        }
        // At the end every stored work is listed, and the footer shows no more data.
        assertEquals(stored, works(home).size());
        assertEquals(State.NO_MORE_DATA, home.pullListView.getFooterLoadingLayout().getState());

        // Back at the top, a pull refreshes the list. It holds only the first 10 again, and the
        // footer leaves the no-more-data state.
        scroll(main, home, -400);
        pullDown(home.pullListView);
        AppRun.settle(main);
        assertEquals(10, works(home).size());
        assertTrue(home.pullListView.getFooterLoadingLayout().getState() != State.NO_MORE_DATA);

        View row = home.listView.getAdapter().getView(firstWorkRow(home), null, home.listView);
        // The click goes to the row's linear view, which opens the work screen.
        row.findViewById(R.id.linear).performClick();
        Activity work = AppRun.next();
        assertEquals("com.ixlelor.artgoer.ui.activity.WorksActivity", work.getClass().getName());
        // The work screen shows the list the row handed over, that row's work.
        List<ExhibitWorkVoModel> opened = (List<ExhibitWorkVoModel>) ArtGoerApplication.getInstance().getExtra("workslist");
        assertEquals("山居", opened.get(0).workName);

        // Its author line names its seed author 周墨 and opens 周墨's page.
        AppRun.settle(work);
        layOut(work);
        // Climbs from the "50x100cm" text until a parent holds a user_info view, the author line
        // of that work's page.
        View page = WorkJobTest.text(work.getWindow().getDecorView(), "50x100cm");
        while (page.findViewById(R.id.user_info) == null) {
            page = (View) page.getParent();
        }
        View author = page.findViewById(R.id.user_info);
        assertEquals(View.VISIBLE, author.getVisibility());
        assertEquals("周墨", ((TextView) author.findViewById(R.id.user_name)).getText().toString());
        author.performClick();
        Activity arts = AppRun.next();
        // The author's page receives artsId 2, and its texts show the author's name.
        assertEquals(2, arts.getIntent().getIntExtra("artsId", 0));
        assertTrue(AppRun.read(arts).texts.toString(), AppRun.read(arts).texts.contains("周墨"));
    }

    @SuppressWarnings("unchecked")
    private static int firstWorkRow(HomeFragment home) {
        // Returns the adapter position of the first work row, the same test that works() uses, so
        // the click lands on a work and not on a banner or header.
        ListAdapter adapter = home.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof HashMap && ((HashMap<Integer, Object>) item).get(8) != null) {
                return i;
            }
        }
        throw new AssertionError("no work row");
    }
}
