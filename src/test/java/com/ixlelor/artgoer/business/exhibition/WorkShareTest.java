/*
 * Drives the share flow from the screens. A tap on a screen's title-bar right button opens a share
 * PopupWindow, and a platform button in it is clicked. The app then starts a chooser whose
 * EXTRA_INTENT carries the subject, text and image for that platform. shareTo does the whole round
 * and also checks that the popup closed and that a chooser was used. toWeixin only picks WeChat,
 * for screens whose popup the caller has already opened. One test reaches a work from the home
 * feed and the other an exhibition through the galleries tab, and both compare what WeChat and
 * Weibo receive.
 */
package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.activity.GalleriesJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** A work opened from the home feed, shared from its share dialog to one platform. */
@RunWith(RobolectricTestRunner.class)
public class WorkShareTest {

    /** Taps a platform button of the share dialog the screen opened; returns what went out. */
    /** Picks WeChat in the share popup the screen shows; returns what goes to WeChat. */
    public static Intent toWeixin(Activity shown) throws Exception {
        // Uses the latest popup the application shows, so the caller must open the share popup
        // just before; unlike shareTo, neither the popup's closing nor the chooser action is
        // checked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_weixin).performClick();
        AppRun.settle(shown);
        // The intent meant for the platform sits inside the chooser's EXTRA_INTENT.
        return AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent shareTo(Activity work, int platformButton) throws Exception {
        ((BaseTitlebar) work.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        // The popup is read right after the tap, so the checks below refer to this dialog and not
        // to one that an earlier share opened.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(platformButton).performClick();
        AppRun.settle(work);
        // Choosing a platform must close the dialog, so that the next share on the same screen
        // opens a new one.
        assertFalse(dialog.isShowing());
        Intent chooser = AppRun.nextStarted();
        // The app goes through the system chooser; the platform's own intent is the one wrapped
        // inside it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWorkFromTheHomeFeedIsSharedToTheChosenPlatform() throws Exception {
        // home stays null if no attached fragment is a HomeFragment, and the adapter lookup below
        // then throws.
        Activity main = AppRun.main();
        HomeFragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        ListAdapter rows = home.listView.getAdapter();
        int row = 0;
        // Skips rows until one is a HashMap with a value under key 8; the loop has no bound of its
        // own, so such a row must exist in the feed.
        while (!(rows.getItem(row) instanceof HashMap && ((HashMap<Integer, Object>) rows.getItem(row)).get(8) != null)) {
            row++;
        }
        // The value under key 8 of that row is the work model the card shows.
        ExhibitWorkVoModel shown = (ExhibitWorkVoModel) ((HashMap<Integer, Object>) rows.getItem(row)).get(8);
        assertEquals("山居", shown.workName);
        // The row is built afresh with getView and its R.id.linear child is clicked, as a tap on
        // the feed card would do.
        rows.getView(row, null, home.listView).findViewById(R.id.linear).performClick();
        Activity work = AppRun.next();
        // The right title button must be visible, because it is the one shareTo taps to open the
        // share dialog.
        assertEquals(View.VISIBLE, ((BaseTitlebar) work.findViewById(R.id.title_bar)).getRightTitleButton().getVisibility());

        // WeChat gets the work's name as title, its author as text, its link and its picture.
        Intent weixin = shareTo(work, R.id.share_weixin);
        assertEquals("山居", weixin.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("周墨\nhttp://share.example/works/shanju.html", weixin.getStringExtra(Intent.EXTRA_TEXT));
        // The image handed to WeChat is the work's picture path with the same size query appended.
        assertEquals("works/shanju.jpg?imageView2/2/w/160/h/160", weixin.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Weibo takes no title or link of its own: all of it goes in the text.
        Intent sina = shareTo(work, R.id.share_sina);
        // Compared with WeChat, the title moves to the start of the text, and author and link are
        // joined with no line break between them.
        assertNull(sina.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("山居\n周墨http://share.example/works/shanju.html", sina.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void afterSharingAnExhibitionItsWorksStripSlidesOnAgain() throws Exception {
        Activity main = AppRun.main();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // Settles so that the second tab's content is in place before its rows are searched.
        AppRun.settle(main);
        // The GalleriesJobTest helpers find the row labelled 机构 and its 更多 view, which opens the
        // full galleries list.
        GalleriesJobTest.find(GalleriesJobTest.row(GalleriesJobTest.list(main), "机构"), "更多").performClick();
        Activity galleries = AppRun.next();
        ((View) GalleriesJobTest.find(GalleriesJobTest.row(GalleriesJobTest.list(galleries), "江畔美术馆"),
                "江畔美术馆").getParent()).performClick();
        // Clicking the parent of the gallery name opened the gallery's home screen, whose list
        // holds its exhibitions.
        Activity home = AppRun.next();
        android.widget.ListView exhibitions = GalleriesJobTest.list(home);
        // The search starts at row 1 and skips row 0; like the feed loop, it has no bound, so the
        // exhibition must be listed.
        int row = 1;
        while (GalleriesJobTest.find(exhibitions.getAdapter().getView(row, null, exhibitions), "春季联展") == null) {
            row++;
        }
        // performItemClick goes through the list's item click listener, which is what opens the
        // detail screen.
        exhibitions.performItemClick(null, row, row);
        ExhibitionDetailActivity detail = (ExhibitionDetailActivity) AppRun.next();

        // A touch stops the works strip; the share dialog's answer lets it slide on.
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (10, 10) dispatched to the activity sets the strip's delay flag, and
        // the offset read next records where the strip stopped.
        detail.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(detail.recyclerView.isDelay());
        int stoppedAt = detail.recyclerView.computeHorizontalScrollOffset();
        Intent weixin = shareTo(detail, R.id.share_weixin);
        assertEquals("江畔美术馆", weixin.getStringExtra(Intent.EXTRA_SUBJECT));
        // After the share, the delay is cleared and the offset has moved past stoppedAt, which
        // shows that the dialog's answer restarted the strip.
        assertFalse(detail.recyclerView.isDelay());
        assertTrue(detail.recyclerView.computeHorizontalScrollOffset() > stoppedAt);

        // Weibo gets the gallery and the exhibition's name as text, its picture as the image.
        Intent sina = shareTo(detail, R.id.share_sina);
        // For an exhibition, the Weibo text is the gallery name and the exhibition name on two
        // lines.
        assertEquals("江畔美术馆\n春季联展", sina.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("?imageView2/2/w/160/h/160", sina.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
