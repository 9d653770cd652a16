/*
 * Starts screens that use the video view, the magic indicator and the staggered grid, each from
 * the Intent an ActivityNavigator method records on a bare host activity. started takes that
 * Intent from the host's shadow, and textView finds a view by its exact text. The live-play test
 * checks the controller's title and buttons, keeping the position across a pause and closing. The
 * topic tests check the tab marking and that a login result leaves the tabs open. The works test
 * attaches WorksFm to a plain FragmentActivity and feeds it a list directly.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.exhibition.WorksFm;
import com.ixlelor.artgoer.business.found.FoundTopcTabActivity;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.live.activity.LivePlayActivity;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own uses of the video view, the magic indicator and the staggered grid. None of their
 * screens has a route from the start (README "Job tests"), so each is started directly from the
 * Intent its navigator method builds (WorksFm, whose hosts are left out, in a plain activity).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetScreensTest {

    /**
     * Takes, and removes from the shadow's queue, the next Intent the host started; null if none.
     */
    private static Intent started(Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, or null.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRecordPlaysWithItsTitleAndShareGoesOnAfterAPauseAndTheControllersBackClosesIt() {
        // A bare activity is enough to host the navigator call, which only builds and starts the
        // Intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveUserPlayLine record = new LiveUserPlayLine();
        record.id = "video";
        record.fileName = "讲座";
        record.startTime = "20261201103000";
        record.shareUrl = "http://example.com/share";
        record.origUrl = "http://example.com/v.mp4";
        record.isDetele = true;
        // With isDetele set the controller also shows a delete button.
        ActivityNavigator.openLivePlay(host, record);
        org.robolectric.android.controller.ActivityController<LivePlayActivity> screen =
                Robolectric.buildActivity(LivePlayActivity.class, started(host)).setup();
        LivePlayActivity play = screen.get();
        // Idling the main looper lets the controller finish setting up its views.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View controller = play.findViewById(R.id.media_controller);
        // The title joins fileName and the first eight characters of startTime with a dash.
        assertTrue(textView(controller, "讲座-20261201") != null);
        assertEquals(View.VISIBLE, textView(controller, "分享").getVisibility());
        assertEquals(View.VISIBLE, textView(controller, "删除").getVisibility());

        com.universalvideoview.UniversalVideoView video = (com.universalvideoview.UniversalVideoView) play.findViewById(R.id.videoView);
        play.findViewById(R.id.start).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(record.origUrl, shadowOf(video).getVideoPath());
        // The position 1500 is set while playing; the screen keeps it across the pause below.
        video.seekTo(1500);

        // Left, the screen pauses and keeps the place; its play button goes on from there.
        screen.pause();
        assertTrue(!video.isPlaying());
        // Seeking to 0 while paused does not win: after resume and play the screen goes on from
        // the 1500 it kept.
        video.seekTo(0);
        screen.resume();
        play.findViewById(R.id.start).performClick();
        assertTrue(video.isPlaying());
        assertEquals(1500, video.getCurrentPosition());

        // The controller's back text finishes the whole screen.
        textView(controller, "返回").performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void tappingATopicTitleTurnsThePagerAndMarksTheTitle() throws Exception {
        // Started so the stub server answers the requests the topic screen makes.
        ApiServer.shared();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Given an empty label list, the indicator shows its own titles, with the one at pager
        // index 0 marked in black first.
        ActivityNavigator.openFoundTopicTab(host, 0, new ArrayList<LableVoModel>());
        FoundTopcTabActivity tabs = Robolectric.buildActivity(FoundTopcTabActivity.class, started(host)).setup().get();
        View indicator = tabs.findViewById(R.id.magic_indicator1);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);

        TextView photo = textView(indicator, "摄影");
        assertEquals(Color.BLACK, textView(indicator, "艺术").getCurrentTextColor());
        photo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tapped title sits at index 2; the pager turns there, marks it black and greys the
        // first title.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.BLACK, photo.getCurrentTextColor());
        assertEquals(Color.GRAY, textView(indicator, "艺术").getCurrentTextColor());
    }

    @Test
    public void theTopicTabsStayOpenWhenTheLoginScreenReturns() throws Exception {
        ApiServer.shared();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openFoundTopicTab(host, 0, new ArrayList<LableVoModel>());
        FoundTopcTabActivity tabs = Robolectric.buildActivity(FoundTopcTabActivity.class, started(host)).setup().get();
        Intent login = new Intent(tabs, LoginActivity.class);
        tabs.startActivityForResult(login, 1100);
        // A result for request code 1100 from the login screen must leave the topic tabs open.
        shadowOf(tabs).receiveResult(login, 1100, null);
        assertTrue(!tabs.isFinishing());
    }

    /**
     * Builds a work with a fixed author and picture; only name and size vary.
     */
    private static ExhibitWorkVoModel work(String name, String width, String height) {
        ExhibitWorkVoModel work = new ExhibitWorkVoModel();
        work.workName = name;
        work.author = "作者";
        work.worksWidth = width;
        work.worksHeight = height;
        work.worksPic = "http://example.com/w.jpg";
        return work;
    }

    @Test
    public void worksLieInTheStaggeredGridAndATapOpensThemElseTheEmptyTextShows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorksFm works = new WorksFm(host);
        // commitNow attaches the fragment synchronously, so rootView exists before setWorks is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
        List<ExhibitWorkVoModel> list = new ArrayList<ExhibitWorkVoModel>();
        list.add(work("晨", "100", "100"));
        // The middle work is three times as tall as it is wide, unlike the other two, so the grid
        // lays out uneven tiles.
        list.add(work("暮", "100", "300"));
        list.add(work("夜", "100", "100"));
        works.setWorks(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AdapterView<?> grid = (AdapterView<?>) works.rootView.findViewById(R.id.grid_view);
        assertTrue(textView(grid, "暮") != null);
        assertNotEquals(60000, grid.getLayoutParams().height);
        // Position 1 with id 0: the opened WorksParams carries 1, so the screen opens from the
        // position, not the id.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent open = started(host);
        assertEquals(WorksActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, ((WorksParams) open.getSerializableExtra("params")).position);

        // An empty list hides the grid's works and shows the empty layout with its fixed line.
        works.setWorks(new ArrayList<ExhibitWorkVoModel>());
        assertTrue(textView(works.rootView.findViewById(R.id.emptyLayout), "此人尚无喜欢，不代表TA没有爱") != null);
    }
}
