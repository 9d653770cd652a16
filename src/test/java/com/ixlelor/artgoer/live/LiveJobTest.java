package com.ixlelor.artgoer.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.me.SettingActivity;
import com.ixlelor.artgoer.ui.activity.MyMeassageActivity;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.live.activity.LivePeopleListActivity;
import com.ixlelor.artgoer.live.activity.LivePlayActivity;
import com.ixlelor.artgoer.live.activity.LiveUserActivity;
import com.ixlelor.artgoer.live.activity.MediaNewPreviewActivity;
import com.ixlelor.artgoer.live.activity.NEVideoPlayerActivity;
import com.ixlelor.artgoer.live.activity.VideoListFragment;
import com.universalvideoview.UniversalVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CrowdEndpoints;

/**
 * Live streaming from the app's start: the anchor opens the own page from the own comment and
 * taps its live button; the preview (capture stand-in) starts the show. The home banner 直播大咖
 * lists the shows; a viewer taps the show on air, its player joins the chat room and the viewer's
 * message shows in the room's list; the viewer leaves, the anchor closes the preview, which ends the
 * show, and the show's row now opens the anchor's page with the recording, which plays to its end;
 * the anchor's own page opens the recordings (直播回放), messages and settings.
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
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Signs in on the app's phone login screen while other screens are open (two phones in turn). */
    private static void signIn(String mobileNo) throws Exception {
        Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        assertEquals(mobileNo, UserInfoModel.getInstance().getMobileNo());
        AppRun.nextStarted();
    }

    @Test
    public void anAnchorStartsAShowAViewerChatsThenWatchesItsRecording() throws Exception {
        ApiServer.shared();
        // The anchor, signed in from an article's comments, opens the own page from the own comment
        Activity main = AppRun.main();
        Activity own = DiscoverScreensTest.ownPage(main, "13800002201", "墨池", "今晚直播画山水");
        View live = own.findViewById(R.id.rele_user_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        live.performClick();
        assertFalse(live.isEnabled());
        MediaNewPreviewActivity preview = (MediaNewPreviewActivity) AppRun.next();
        preview.findViewById(R.id.image_show_paly).performClick();
        AppRun.settle(preview);
        assertEquals("1", CrowdEndpoints.rows(ApiServer.shared(), "liveVideos").get(0).get("channelStatus"));
        preview.findViewById(R.id.image_show_share).performClick();
        String announced = WorkShareTest.toWeixin(preview).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(announced, announced.startsWith("墨池的直播\n"));

        // A viewer joins the show from the home banner 直播大咖 and chats
        signIn("13800002202");
        LivePeopleListActivity shows = (LivePeopleListActivity) AppRun.banner(main, "直播大咖");
        // a pull-up with the network gone gives its page back
        assertEquals(1, AppRun.pullUpOffline(shows, shows, (PullToRefreshListView) shows.findViewById(R.id.listitem), "pageNo"));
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
        // a user's join, passed on by the chat service, shows as the room's newest row
        EMMessage joined = EMMessage.createSendMessage(EMMessage.Type.CMD);
        joined.addBody(new CmdMessageBody("userBody"));
        joined.setAttribute("time", String.valueOf(System.currentTimeMillis()));
        joined.setAttribute("userType", "1");
        joined.setAttribute("userName", "松风");
        player.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewCMDMessage, joined));
        AppRun.settle(player);
        assertEquals("松风", ((TextView) room.getAdapter().getView(room.getAdapter().getCount() - 1, null, room)
                .findViewById(R.id.tv_message)).getText().toString());
        // the room's members (the anchor and the viewer) show on the player's bar
        assertEquals(2, ((android.widget.GridView) player.findViewById(R.id.grid_live_users)).getAdapter().getCount());
        assertEquals("", input.getText().toString());
        // The show shared to WeChat: the anchor's name as text (not the head picture's address)
        player.findViewById(R.id.image_show_share).performClick();
        String shared = WorkShareTest.toWeixin(player).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("墨池\n"));
        player.onBackPressed();
        shows.finish();
        AppRun.closeFinished();

        // The anchor closes the show: it is kept as a recording
        signIn("13800002201");
        preview.findViewById(R.id.image_live_close).performClick();
        AppRun.closeFinished();
        AppRun.settle(main);
        // back on the own page, the live button takes a tap again (for the next show)
        assertTrue(live.isEnabled());
        List<Map<String, Object>> records = CrowdEndpoints.rows(ApiServer.shared(), "liveRecords");
        assertEquals(1, records.size());
        Map<String, Object> record = records.get(0);
        int views = Integer.parseInt(String.valueOf(record.get("viewerNum")));

        // The show's row now opens the anchor's page with the recording, which plays to its end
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
        assertEquals(String.valueOf(views + 1), record.get("viewerNum"));

        // The anchor's own page: 直播回放 opens the own line's recordings; 我的消息 and 设置 their screens
        own.findViewById(R.id.rele_user_livepaly).performClick();
        LiveUserActivity replays = (LiveUserActivity) AppRun.next();
        assertEquals("墨池", ((TextView) replays.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(grid.getAdapter().getCount(), ((PullToRefreshGridViewWithHeaderAndFooter) replays.findViewById(R.id.itemlist))
                .getRefreshableView().getAdapter().getCount());
        own.findViewById(R.id.rele_user_message).performClick();
        assertEquals(MyMeassageActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        own.findViewById(R.id.rele_user_setting).performClick();
        assertEquals(SettingActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /**
     * The video list (its hosts are opened by no screen, so it stands in a plain activity): the
     * published videos, newest first; a tap plays one and counts the play on the server.
     */
    @Test
    public void theVideoListShowsThePublishedVideosAndATapCountsAPlay() throws Exception {
        ApiServer.shared();
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoListFragment()).commitNow();
        String shown = AppRun.settle(host).texts.toString();
        assertTrue(shown, shown.indexOf("工笔设色") >= 0 && shown.indexOf("工笔设色") < shown.indexOf("水墨入门") && !shown.contains("未发布的草稿"));
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.itemlist)).getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(LivePlayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AppRun.settle(host);
        ApiRequestParams again = new ApiRequestParams();
        String listed = ServerReplies.send(false, again.getVideoListUrl(), again);
        // 工笔设色 had no plays
        assertTrue(listed, listed.contains("\"viewerNum\":\"1\""));
    }
}
