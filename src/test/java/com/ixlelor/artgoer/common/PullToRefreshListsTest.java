/*
 * Sets up the pull-to-refresh and multi-column lists as the list screens use them and drives them
 * with synthetic touches, scroll-state calls and main-looper time. show inflates a screen layout
 * and lets it settle, drag sends a down, four moves and an up, and recorder and the anonymous
 * listeners log each refresh or load callback into calls, so each test asserts the exact order of
 * callbacks. Time is moved with idle because the looper runs paused, so posted animations and
 * delayed callbacks only happen when the clock is advanced.
 */
package com.ixlelor.artgoer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.FooterLoadingLayout;
import com.handmark.pulltorefresh.library.ILoadingLayout.State;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixlelor.artgoer.R;
import com.ixlelor.frame.IdResources;
import com.ixlelor.frame.util.LoadListener;
import com.ixlelor.frame.util.XMultListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pull-to-refresh lists as the list screens set them up, driven by touch and scroll. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListsTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and an empty calls
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<String>();

    private View show(int layout) {
        View root = LayoutInflater.from(activity).inflate(layout, null);
        activity.setContentView(root);
        // Fifty milliseconds of looper time let the inflated views lay out before the test touches
        // them.
        idle(50);
        return root;
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs what falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger drag from y0 to y1 in four moves. */
    private static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 4; i++) {
            // For 50 to 650 the moves land at 200, 350, 500 and 650.
            float y = y0 + (y1 - y0) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    private ArrayAdapter<String> adapter(int n) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            items.add("作品" + i);
        }
        return new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items);
    }

    private <V extends View> PullToRefreshBase.OnRefreshListener<V> recorder() {
        return new PullToRefreshBase.OnRefreshListener<V>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
                calls.add("up");
            }
        };
    }

    @Test
    public void pullDownRefreshesThenFooterShowsNoMoreData() {
        PullToRefreshListView refreshList = (PullToRefreshListView) show(R.layout.fm_hottest)
                .findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        // Pull loading is off and scroll loading on, so loading more is driven by the footer that
        // appears on scroll.
        refreshList.setScrollLoadEnabled(true);
        refreshList.getRefreshableView().setAdapter(adapter(3));
        refreshList.setOnRefreshListener(this.<ListView>recorder());
        idle(50);

        // A 600 px downward drag pulls the header far enough to start a refresh.
        drag(refreshList, 50, 650);
        idle(300);
        assertEquals(Arrays.asList("down"), calls);
        // A negative scroll means the view is shifted down and the header is in view.
        assertTrue("header shows while refreshing", refreshList.getScrollY() < 0);

        refreshList.onRefreshComplete();
        idle(300);
        // After the 300 ms of looper time the header has scrolled fully back.
        assertEquals(0, refreshList.getScrollY());

        refreshList.setHasMoreData(false);
        FooterLoadingLayout footer = (FooterLoadingLayout) refreshList.getFooterLoadingLayout();
        assertEquals(State.NO_MORE_DATA, footer.getState());
        // In NO_MORE_DATA the footer keeps its layout, but the xlistview footer view inside it is
        // GONE.
        assertEquals(View.GONE, footer.findViewById(IdResources.xlistview_id_footer).getVisibility());
    }

    @Test
    public void scrollLoadingStopsWithNoMoreDataAndResumesAfterRefresh() {
        PullToRefreshGridViewWithHeaderAndFooter grid = new PullToRefreshGridViewWithHeaderAndFooter(activity);
        activity.setContentView(grid);
        grid.setScrollLoadEnabled(true);
        grid.getRefreshableView().setNumColumns(2);
        grid.getRefreshableView().setAdapter(adapter(3));
        grid.setOnRefreshListener(this.<com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter>recorder());
        idle(50);
        GridView view = grid.getRefreshableView();

        // State 0 is idle; with only three items the end of the grid is in view, so the first call
        // starts a load and the second, while that load runs, is ignored.
        grid.onScrollStateChanged(view, 0);
        grid.onScrollStateChanged(view, 0);
        assertEquals("one load while one is running", Arrays.asList("up"), calls);
        assertEquals(State.REFRESHING, grid.getFooterLoadingLayout().getState());

        grid.onRefreshComplete();
        grid.setHasMoreData(false);
        // With no more data an idle scroll starts no load.
        grid.onScrollStateChanged(view, 0);
        assertEquals(Arrays.asList("up"), calls);

        // A further onRefreshComplete lets the next idle scroll load again, even though
        // setHasMoreData(false) was the last call before it.
        grid.onRefreshComplete();
        grid.onScrollStateChanged(view, 0);
        assertEquals(Arrays.asList("up", "up"), calls);
    }

    @Test
    public void multiColumnListLoadsMoreWhenFooterIsPulledUp() {
        XMultListView list = (XMultListView) show(R.layout.fm_new_personal_home_page).findViewById(R.id.grid_view);
        View userFooter = LayoutInflater.from(activity).inflate(R.layout.drop_down_list_footer, null);
        list.setPullLoadEnable(true);
        // The user's footer sits beside the list's own load footer; the progress bar checked below
        // is found in the list by id.
        list.addFooterView(userFooter);
        list.setAdapter(adapter(3));
        list.setXListViewListener(new XMultListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        idle(50);
        View progress = list.findViewById(R.id.xlistview_footer_progressbar);

        // Dragging upward from 400 to 100 pulls the footer up and triggers onLoadMore once.
        drag(list, 400, 100);
        assertEquals(Arrays.asList("more"), calls);
        assertEquals(View.VISIBLE, progress.getVisibility());

        list.stopLoading();
        // stopLoading makes the progress bar INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void multiColumnListEndsALoadListenerRefreshItself() {
        XMultListView list = (XMultListView) show(R.layout.fm_new_personal_home_page).findViewById(R.id.grid_view);
        list.setAdapter(adapter(3));
        list.setXListViewListener(new LoadListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onRefreshFinished() {
                calls.add("finished");
            }
        });
        idle(50);

        drag(list, 50, 650);
        // The refresh fires during the drag itself; onRefreshFinished comes only after 600 ms of
        // looper time, with no stop call from the test.
        assertEquals(Arrays.asList("refresh"), calls);
        idle(600);
        assertEquals(Arrays.asList("refresh", "finished"), calls);
    }

    @Test
    public void multiColumnClicksCountTheRefreshHeaderAsPositionZero() {
        XMultListView list = (XMultListView) show(R.layout.fm_new_personal_home_page).findViewById(R.id.grid_view);
        list.setAdapter(adapter(4));
        final int[] clicked = {-1};
        list.setOnItemClickListener(new com.huewu.pla.lib.internal.p() {
            @Override
            public void a(PLA_AdapterView<?> parent, View view, int position, long id) {
                // The position is recorded as the list reports it, to check how the refresh header
                // is counted.
                clicked[0] = position;
            }
        });
        idle(50);
        // Child 2 is tapped, and the click is expected to report position 2 because the header
        // takes position 0.
        View second = list.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        // The tap lands 5 px inside the child's top-left corner so it hits that child and no
        // neighbour.
        float x = second.getLeft() + 5;
        float y = second.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, clicked[0]);
        // The two children sit in one row, in separate columns.
        assertTrue("items sit side by side", second.getLeft() > list.getChildAt(1).getLeft());
        // The list has six children in all for its four items.
        assertTrue(((ViewGroup) list).getChildCount() == 6);
    }

    @Test
    public void stickyListReadsHowFarItsFirstRowScrolled() {
        PullToRefreshStickListView refreshList = (PullToRefreshStickListView) show(R.layout.fm_fount_list)
                .findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        StickyListView stickyList = refreshList.getRefreshableView();
        stickyList.setAdapter(adapter(40));
        idle(50);
        int rowHeight = stickyList.getChildAt(0).getHeight();

        // An offset of -30 pushes the first row 30 px above the top, which is read back as a
        // scroll of 30.
        stickyList.setSelectionFromTop(0, -30);
        idle(50);
        assertEquals(30, stickyList.getFirstViewScrollTop());

        stickyList.setSelectionFromTop(3, -10);
        idle(50);
        // With row 3 first, the rows above count too, so the value is at least one row's height,
        // not just the 10 px offset.
        assertTrue(stickyList.getFirstViewScrollTop() >= rowHeight);
    }
}
