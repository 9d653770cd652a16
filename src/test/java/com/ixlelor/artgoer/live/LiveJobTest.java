package com.ixlelor.artgoer.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.live.activity.LivePeopleListActivity;
import com.ixlelor.artgoer.live.activity.LivePlayActivity;
import com.ixlelor.artgoer.live.activity.LiveUserActivity;
import com.ixlelor.artgoer.live.activity.NEVideoPlayerActivity;
import com.universalvideoview.UniversalVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Map;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;
import stubserver.LiveEndpoints;

/**
 * Live streaming (J22) from the app's start: the home banner 直播大咖 lists the shows; a signed-in
 * viewer taps the show on air, its player joins the chat room and the viewer's message shows in the
 * room's list; the viewer leaves, the anchor ends the show (no route starts or ends a show: see the
 * README's "Job tests"), and the show's row now opens the anchor's page with the recording, which
 * plays to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    @After
    public void cleanUp() {
        UserInfoModel.getInstance().clear();
    }

    /** Taps the row whose text (a TextView of its view) is that text. */
    private static void tapRow(AdapterView<?> list, int headers, String text) {
        for (int i = headers; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aViewerChatsInAShowThenWatchesItsRecording() throws Exception {
        ApiServer.shared();
        WorkJobTest.signIn("13800002202");
        Activity main = AppRun.main();
        LivePeopleListActivity shows = (LivePeopleListActivity) AppRun.banner(main, "直播大咖");
        ListView list = ((PullToRefreshListView) shows.findViewById(R.id.listitem)).getRefreshableView();
        tapRow(list, 0, "墨池的直播");
        NEVideoPlayerActivity player = (NEVideoPlayerActivity) AppRun.next();
        EditText input = (EditText) player.findViewById(R.id.reply_text);
        input.setText("好画");
        player.findViewById(R.id.btn_send).performClick();
        AppRun.settle(player);
        ListView room = (ListView) player.findViewById(R.id.itemlist);
        String last = ((TextView) room.getAdapter().getView(room.getAdapter().getCount() - 1, null, room)
                .findViewById(R.id.tv_message)).getText().toString();
        assertEquals("听雨:好画", last);
        assertEquals("", input.getText().toString());
        player.onBackPressed();
        AppRun.closeFinished();

        Map<String, Object> record = LiveEndpoints.ended(ApiServer.shared(), "cid2201");
        shows.finish();
        AppRun.closeFinished();
        shows = (LivePeopleListActivity) AppRun.banner(main, "直播大咖");
        list = ((PullToRefreshListView) shows.findViewById(R.id.listitem)).getRefreshableView();
        tapRow(list, 0, "墨池的直播");
        LiveUserActivity anchor = (LiveUserActivity) AppRun.next();
        assertEquals("墨池", ((TextView) anchor.findViewById(R.id.tv_name)).getText().toString());
        // the first recording, below the page's header (a row of the grid's two columns)
        AdapterView<?> grid = ((PullToRefreshGridViewWithHeaderAndFooter) anchor.findViewById(R.id.itemlist)).getRefreshableView();
        grid.performItemClick(null, 2, 2);
        LivePlayActivity play = (LivePlayActivity) AppRun.next();
        ShadowVideoView video = shadowOf((UniversalVideoView) play.findViewById(R.id.videoView));
        assertEquals(record.get("origUrl"), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("1", CrowdEndpoints.rows(ApiServer.shared(), "liveRecords").get(0).get("viewerNum"));
    }
}
