package com.ixlelor.artgoer.business.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An article of the community, opened from the home banner as a user does: comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        // A login screen an earlier test left open would keep the app from opening another
        LoginActivity.isShowing = false;
    }

    /** Taps the view that shows that text (or the nearest parent that takes the tap). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in on the login screen the app opened: the phone login with the seed password. */
    public static void logIn(Activity login, String mobileNo) throws Exception {
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        // The login's reply comes in on a client of its own: wait for the screen to close (at most 10 s)
        for (long end = System.currentTimeMillis() + 10000; !phone.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(phone);
        }
        assertEquals(true, UserInfoModel.getInstance().isLogin());
    }

    /** The row of the comment list that shows that comment, built as the list builds it. */
    public static View row(RichTextCommentListActivity list, String text) {
        ListView listView = list.pullListView.getRefreshableView();
        ListAdapter rows = listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object item = rows.getItem(i);
            if (item instanceof RichTextCommentModel && text.equals(((RichTextCommentModel) item).commentTxt)) {
                return rows.getView(i, null, listView);
            }
        }
        return null;
    }

    static RichTextCommentModel comment(RichTextCommentListActivity list, String text) {
        ListAdapter rows = list.pullListView.getRefreshableView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object item = rows.getItem(i);
            if (item instanceof RichTextCommentModel && text.equals(((RichTextCommentModel) item).commentTxt)) {
                return (RichTextCommentModel) item;
            }
        }
        return null;
    }

    @Test
    public void anArticleFromTheHomeBannerTakesACommentAndAReply() throws Exception {
        Activity main = AppRun.main();
        Activity article = AppRun.banner(main, "水墨写生记");
        ((EditText) article.findViewById(R.id.reply_text)).setText("笔墨很松");
        article.findViewById(R.id.btn_send).performClick();
        // Signed out, the app asks for a login first
        logIn(AppRun.next(), "13800000004");
        article.findViewById(R.id.btn_send).performClick();
        AppRun.settle(article);

        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity list = (RichTextCommentListActivity) AppRun.next();
        assertEquals("陈纸", comment(list, "笔墨很松").userName);
        tap(row(list, "笔墨很松"), "笔墨很松");
        Activity detail = AppRun.next();
        ((EditText) detail.findViewById(R.id.reply_text)).setText("谢谢");
        detail.findViewById(R.id.btn_send).performClick();
        AppRun.settle(detail);

        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentModel replied = comment((RichTextCommentListActivity) AppRun.next(), "笔墨很松");
        assertEquals(1, replied.replyNum);
        assertEquals("谢谢", replied.replies.get(0).replyText);
        assertEquals("陈纸", replied.replies.get(0).userName);
    }
}
