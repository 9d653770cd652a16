/*
 * Follows an exhibition comment from the discover tab's trend list to its comment screen in the
 * running app. A signed-in user replies to the comment and to another user's reply, deletes and
 * edits their own reply through its pop-up menu, and likes the comment from the trend list. The
 * helpers find the trend row by the comment's text, open the comment screen, post replies and tap
 * the clickable part of a reply. The single test depends on its order, because later reply counts
 * and texts include the replies posted earlier and the same trend ListView is reused to read
 * updated counts.
 */
package com.ixlelor.artgoer.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.business.found.FoundFm;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * An exhibition comment from the start: a followed user's comment in the discover tab's 动态 opens
 * its screen, where replies are posted and one's own is deleted and edited.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitCommentJobTest {

    /**
     * The trend row and the comment screen are both found by this text.
     */
    static final String COMMENT = "灯光把色彩衬得很静";

    @Before
    public void signedOut() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** The 动态 row of the exhibition comment, built as the list builds it. */
    static View trend(ListView trends) {
        // Builds every row fresh from the adapter with a null convertView, so a row reflects the
        // adapter's current data; this is how the reply count is read again after each change.
        // When no row holds the comment, it throws an AssertionError that names the comment.
        for (int i = 0; i < trends.getAdapter().getCount(); i++) {
            View row = trends.getAdapter().getView(i, null, trends);
            if (WorkJobTest.text(row, COMMENT) != null) {
                return row;
            }
        }
        throw new AssertionError("动态 lists no " + COMMENT);
    }

    /** Taps the comment in 动态 and opens the comment's screen. */
    static Activity open(ListView trends) throws Exception {
        WorkJobTest.text(trend(trends), COMMENT).performClick();
        return AppRun.next();
    }

    /** From the app's start: the discover tab's 动态. */
    static ListView trends() throws Exception {
        Activity main = AppRun.main();
        FoundFm found = (FoundFm) AppRun.tab(main, R.id.main_tab_discover);
        found.getView().findViewById(R.id.tab_rb_c1).performClick();
        AppRun.settle(main);
        // After the click on tab_rb_c1, the trend list is taken from the fragment at index 1.
        return WorkJobTest.list(found.fragments.get(1).getView());
    }

    static void send(Activity comment, String text) throws InterruptedException {
        ((EditText) comment.findViewById(R.id.reply_text)).setText(text);
        comment.findViewById(R.id.btn_send).performClick();
        // Settling before returning ensures the server's reply has reached the screen before the
        // caller reads it.
        AppRun.settle(comment);
    }

    /** Taps the text of the reply that holds that text. */
    static void tapReply(Activity comment, String text) {
        ListView list = WorkJobTest.list(comment.getWindow().getDecorView());
        // Only row 0 of the comment screen's list is built and searched for the reply text.
        TextView reply = (TextView) WorkJobTest.text(list.getAdapter().getView(0, null, list), text);
        Spanned shown = (Spanned) reply.getText();
        // the reply's text is the last part of "writer回复addressee: text"
        for (ClickableSpan span : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            // A reply reads "writer回复addressee: text", so its own text span starts at length minus
            // the text's length. For "A回复B: hi" that is 8 - 2 = 6, which skips the spans on the
            // names.
            if (shown.getSpanStart(span) == shown.length() - text.length()) {
                span.onClick(reply);
            }
        }
    }

    @Test
    public void aFollowedUsersExhibitionCommentFromTrendsTakesRepliesAndDeletesOnesOwn() throws Exception {
        // 竹青 follows 梅影, who commented on an exhibition
        WorkJobTest.signIn("13800051002");
        ListView trends = trends();
        Activity comment = open(trends);
        assertTrue(WorkJobTest.shows(AppRun.read(comment), "梅影 | 1条回复 | " + COMMENT + " | 兰舟回复梅影: 展厅的留白也好"));

        // An empty reply is refused by the screen
        send(comment, "");
        // An empty reply is refused on the screen with this toast.
        assertEquals("点评不能少于1个字", ShadowToast.getTextOfLatestToast());

        // A reply to the comment, then one to 兰舟's reply
        send(comment, "色彩很安静");
        assertTrue(WorkJobTest.shows(AppRun.read(comment), "兰舟回复梅影: 展厅的留白也好 | 竹青回复梅影: 色彩很安静"));
        tapReply(comment, "展厅的留白也好");
        send(comment, "留白同感");
        assertTrue(WorkJobTest.shows(AppRun.read(comment), "3条回复 | " + COMMENT
                + " | 兰舟回复梅影: 展厅的留白也好 | 竹青回复梅影: 色彩很安静 | 竹青回复兰舟: 留白同感"));
        // 动态's row counts them
        assertEquals("3", ((TextView) trend(trends).findViewById(R.id.btnReply)).getText().toString());

        // Opened again, the screen shows them as the server keeps them; one's own reply is deleted from its menu
        comment = open(trends);
        assertTrue(WorkJobTest.shows(AppRun.read(comment), "竹青回复梅影: 色彩很安静 | 竹青回复兰舟: 留白同感"));
        tapReply(comment, "色彩很安静");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) menu.findViewById(R.id.pop_menu_list)).performItemClick(null, 1, 1);
        assertFalse(AppRun.settle(comment).toString().contains("色彩很安静"));
        assertEquals("2", ((TextView) trend(trends).findViewById(R.id.btnReply)).getText().toString());
        comment = open(trends);
        assertTrue(WorkJobTest.shows(AppRun.read(comment), "2条回复 | " + COMMENT
                + " | 兰舟回复梅影: 展厅的留白也好 | 竹青回复兰舟: 留白同感"));

        // One's own reply is edited from its menu, shown and kept so
        tapReply(comment, "留白同感");
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) menu.findViewById(R.id.pop_menu_list)).performItemClick(null, 0, 0);
        Activity edit = AppRun.next();
        ((EditText) edit.findViewById(R.id.editText)).setText("留白最妙");
        ((BaseTitlebar) edit.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        AppRun.settle(edit);
        assertTrue(edit.isFinishing());
        // The editor's result code and intent are handed back by hand; settling then shows the
        // edited text.
        shadowOf(comment).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(WorkJobTest.shows(AppRun.settle(comment), "竹青回复兰舟: 留白最妙"));
        assertTrue(WorkJobTest.shows(AppRun.read(open(trends)), "竹青回复兰舟: 留白最妙"));

        // A like of the comment in 动态 shows as one's own when 动态 loads anew: a second tap takes it back
        trend(trends).findViewById(R.id.btnSupport).performClick();
        AppRun.settle(comment);
        TextView support = (TextView) trend(trends()).findViewById(R.id.btnSupport);
        support.performClick();
        AppRun.settle(comment);
        assertEquals("", support.getText().toString());
    }
}
