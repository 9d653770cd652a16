/*
 * Checks the Me tab's message screen through Robolectric. One user's follow, like and comment are
 * posted straight to the stub server, then the followed user signs in and reads them. The screen's
 * first list row is a header with one count badge per kind. count() reads a badge as its text, or
 * as empty when it is hidden. readAll() opens one kind's list, checks its single message, taps
 * read-all, goes back and resumes the message screen so it fetches the counts again.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.fragment.HumanPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another user follows the signed-in user, likes and comments on their work; the Me tab's
 * message screen counts each kind, each list shows it, and 全部已读 clears the count; the team's
 * message shows its dot until the team conversation has listed it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
    }

    /**
     * MainActivity's two statics are reset too, because this test leaves the Me tab selected.
     */
    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
        MainActivity.currentIndex = 0;
        MainActivity.selectedTab = 0;
    }

    /**
     * Fails, with the whole reply as the message, unless the reply contains a status of "200"
     * written as a JSON string.
     */
    private static void post(ApiRequestParams params, String url) throws Exception {
        String reply = ServerReplies.send(true, url, params);
        assertTrue(reply, reply.contains("\"status\":\"200\""));
    }

    /** The message screen's header row (its list's first row). */
    private static View header(Activity messages) {
        // Builds the header afresh from adapter position 0 on each call, so its badges reflect the
        // adapter's current data rather than a view drawn earlier.
        ListView list = (ListView) messages.findViewById(R.id.list);
        return list.getAdapter().getView(0, null, list);
    }

    private static String count(Activity messages, int id) {
        TextView count = (TextView) header(messages).findViewById(id);
        // A hidden badge reads as the empty string, so "" in the assertions means nothing unread
        // of that kind.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Opens the list of a header row, checks its one row, reads all and goes back. */
    private static void readAll(Activity messages, int labelId, String title, String text) throws Exception {
        ((View) header(messages).findViewById(labelId).getParent()).performClick();
        Activity screen = AppRun.next();
        BaseTitlebar bar = (BaseTitlebar) screen.findViewById(R.id.title_bar);
        assertEquals(title, bar.getTitle().getText().toString());
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.itemlist)).getRefreshableView();
        // The list's footer (loading more) follows the one message
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // The first data row sits at the header count, not at 0.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("唐棠", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_msg_number).getVisibility());
        // The title bar's right text button is read-all. The row is then built again to see its
        // unread dot gone.
        bar.getRightTextButton().performClick();
        AppRun.settle(screen);
        assertEquals(View.GONE, rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.unread_msg_number).getVisibility());
        screen.onBackPressed();
        AppRun.closeFinished();
        // The message screen shows again and asks for its counts
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(messages);
        AppRun.settle(messages);
    }

    @Test
    public void anotherUsersFollowLikeAndCommentAreCountedListedAndReadAll() throws Exception {
        // Signed out, the Me tab's message screen -> 系统消息: its send asks for a login
        ((HumanPageFragment) AppRun.tab(AppRun.main(), R.id.main_tab_me)).titleBar.getRight_left_Button().performClick();
        Activity visitor = AppRun.next();
        ((View) header(visitor).findViewById(R.id.tv_artgoer).getParent()).performClick();
        Activity visitorTeam = AppRun.next();
        ((TextView) visitorTeam.findViewById(R.id.reply_text)).setText("你好");
        visitorTeam.findViewById(R.id.btn_send).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // 唐棠 (3102) signs in and follows 沈砚 (3101), likes and comments on his 荷塘 (work 3101)
        LoginFlowTest.signIn("13800003102", "123456");
        // Each request gets its own ApiRequestParams, which also builds the request's URL.
        ApiRequestParams follow = new ApiRequestParams();
        post(follow, follow.getWatchUrl(3101));
        ApiRequestParams like = new ApiRequestParams();
        post(like, like.getPraiseUrl(3101, 3101));
        ApiRequestParams comment = new ApiRequestParams();
        post(comment, comment.addWorkComment(3101, 3101, "荷叶画得好"));
        // Signs the follower out, so the following sign-in and the counts belong to the followed
        // user.
        UserInfoModel.getInstance().clear();

        // 沈砚 signs in; the Me tab's message button opens the message screen with the counts
        Activity main = LoginFlowTest.signIn("13800003101", "123456");
        HumanPageFragment me = (HumanPageFragment) AppRun.tab(main, R.id.main_tab_me);
        me.titleBar.getRight_left_Button().performClick();
        Activity messages = AppRun.next();
        // Each badge shows 1, one for each posted action.
        assertEquals("1", count(messages, R.id.tv_attention_count));
        assertEquals("1", count(messages, R.id.tv_commend_count));
        assertEquals("1", count(messages, R.id.tv_comment_count));

        readAll(messages, R.id.tv_attention, "关注", "关注了你");
        // Read-all on the follows list clears only that badge while the like badge still shows 1,
        // so read-all acts per kind.
        assertEquals("", count(messages, R.id.tv_attention_count));
        assertEquals("1", count(messages, R.id.tv_commend_count));
        readAll(messages, R.id.tv_commend, "点赞", "唐棠赞了你的发言，恭喜你获得1个积分");
        readAll(messages, R.id.tv_comment, "回复", "回复了你对\"荷塘\"的发言");
        // The reply's row opens the comment on the work
        ((View) header(messages).findViewById(R.id.tv_comment).getParent()).performClick();
        ListView replies = ((PullToRefreshListView) AppRun.next().findViewById(R.id.itemlist)).getRefreshableView();
        // performItemClick's position has to skip the list's header views to reach the first
        // message.
        replies.performItemClick(null, replies.getHeaderViewsCount(), 0);
        assertTrue(AppRun.read(AppRun.next()).texts.toString().contains("荷叶画得好"));
        // Both badges stay empty after the earlier read-all calls and the comment screen opened
        // since.
        assertEquals("", count(messages, R.id.tv_commend_count));
        assertEquals("", count(messages, R.id.tv_comment_count));

        // The team's message not yet listed shows the team dot; listed in the team conversation, no dot
        assertEquals(View.VISIBLE, header(messages).findViewById(R.id.tv_artgoer_count).getVisibility());
        ((View) header(messages).findViewById(R.id.tv_artgoer).getParent()).performClick();
        Activity team = AppRun.next();
        // The whole read result is searched as a string, not only its texts list.
        assertTrue(AppRun.read(team).toString().contains("你的作品荷塘已通过审核"));
        team.onBackPressed();
        AppRun.closeFinished();
        // Resumed by hand as in readAll. The team dot is gone only after the conversation has
        // listed the message.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(messages);
        AppRun.settle(messages);
        assertEquals(View.GONE, header(messages).findViewById(R.id.tv_artgoer_count).getVisibility());
    }
}
