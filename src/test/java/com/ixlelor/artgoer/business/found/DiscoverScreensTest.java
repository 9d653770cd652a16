package com.ixlelor.artgoer.business.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;
import com.ixlelor.artgoer.ui.activity.RichTextCommentDetailActivity;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.ApiServer;

/**
 * An article's comments through the app's screens, opened as the app opens them (waits for
 * ActivityNavigator: listed in the pom's testExcludes until it compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
        // The list footer's loading animation would keep the main looper busy.
        ShadowChoreographer.setPaused(true);
    }

    /** The comment of that text on the screen's list, once the reply has arrived (at most 10 s). */
    static RichTextCommentModel row(ListAdapter rows, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rows.getCount(); i++) {
                Object item = rows.getItem(i);
                if (item instanceof RichTextCommentModel && text.equals(((RichTextCommentModel) item).commentTxt)) {
                    return (RichTextCommentModel) item;
                }
            }
            Thread.sleep(5);
        }
        return null;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aCommentPostedOnAnArticleComesBackAndTakesAReply() throws Exception {
        DiscoverServerTest.logIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openRichTextCommentList(host, 1, 4);
        RichTextCommentListActivity list = open(host, RichTextCommentListActivity.class);
        ((EditText) list.findViewById(R.id.reply_text)).setText("线条干净");
        list.findViewById(R.id.btn_send).performClick();
        assertNotNull(row(list.pullListView.getRefreshableView().getAdapter(), "线条干净"));

        ActivityNavigator.openRichTextCommentList(host, 1, 4);
        RichTextCommentListActivity reopened = open(host, RichTextCommentListActivity.class);
        RichTextCommentModel posted = row(reopened.pullListView.getRefreshableView().getAdapter(), "线条干净");
        assertEquals("林画", posted.userName);

        DiscoverServerTest.logIn("13800000002");
        ReplyTarget target = new ReplyTarget();
        target.topicId = 1;
        target.topicCommentId = posted.id;
        target.replyUserId = posted.userId;
        target.replyUserName = posted.userName;
        ActivityNavigator.openRichTextCommentDetail(host, target, 4);
        RichTextCommentDetailActivity detail = open(host, RichTextCommentDetailActivity.class);
        ((EditText) detail.findViewById(R.id.reply_text)).setText("谢谢");
        detail.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ActivityNavigator.openRichTextCommentList(host, 1, 4);
        RichTextCommentListActivity withReply = open(host, RichTextCommentListActivity.class);
        RichTextCommentModel replied = row(withReply.pullListView.getRefreshableView().getAdapter(), "线条干净");
        for (long end = System.currentTimeMillis() + 10000; replied.replyNum == 0 && System.currentTimeMillis() < end; ) {
            ActivityNavigator.openRichTextCommentList(host, 1, 4);
            replied = row(open(host, RichTextCommentListActivity.class).pullListView.getRefreshableView().getAdapter(), "线条干净");
        }
        assertEquals("谢谢", replied.replies.get(0).replyText);
        assertEquals("周墨", replied.replies.get(0).userName);
    }
}
