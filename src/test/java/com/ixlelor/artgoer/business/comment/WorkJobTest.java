/*
 * Drives the app end to end under Robolectric against the shared stub API server: one test signs
 * in, opens a work from the home feed, follows and unfollows its author, then writes, edits and
 * deletes a comment, replies to another comment, edits and deletes that reply, and reports a
 * comment; the other pages through an exhibition's works. The static helpers find views by walking
 * the view tree depth first. Each step takes the screen just started with AppRun.next and waits
 * with AppRun.settle before asserting. Results between screens are handed over by hand with
 * receiveResult, in the order the screens close.
 */
package com.ixlelor.artgoer.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDetailActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionJobTest;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * From the app's start: a work from the home feed, its comments, replies and a report; an
 * exhibition's works, paged from one to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobTest {

    /**
     * Runs before each test: ApiServer.shared() is called with its result dropped, and the stored
     * user is cleared so every test starts signed out.
     */
    @Before
    public void signedOut() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Signs in on the app's phone login screen. */
    public static void signIn(String mobileNo) throws Exception {
        // The login screen is built directly rather than reached through the app, and setup()
        // brings it to resumed so its views can be filled in.
        Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        // Steps the app for at most ten seconds of wall time, until the login screen finishes; the
        // limit keeps a login that never ends from hanging the test, and the assertion below then
        // fails instead.
        for (long end = System.currentTimeMillis() + 10000; !phone.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertTrue(UserInfoModel.getInstance().isLogin());
        AppRun.nextStarted();
    }

    /**
     * Depth first, children in order, the first ListView that is itself VISIBLE wins; only the
     * list's own visibility is checked, not its parents'. Returns null when the tree holds none.
     */
    public static ListView list(View view) {
        if (view instanceof ListView && view.getVisibility() == View.VISIBLE) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text or list row of the screen holds that text. */
    static boolean shows(AppRun.Screen screen, String text) {
        // Substring match against every text the screen reading collected; on a miss, the whole
        // screen is printed so the failing assertion's output shows what was there.
        for (String shown : screen.texts) {
            if (shown.contains(text)) {
                return true;
            }
        }
        System.out.println(screen);
        return false;
    }

    /** The first visible text view whose text holds that text. */
    public static View text(View view, String text) {
        // A view that is GONE or INVISIBLE ends the search of its whole subtree, so text inside a
        // hidden group is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an item of the comment page's title bar menu. */
    static void menuItem(Activity comment, int item) {
        ((BaseTitlebar) comment.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        // The menu is taken as the application's latest popup window, so this must come straight
        // after the title bar tap; item is passed as both position and id.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) menu.findViewById(R.id.pop_menu_list)).performItemClick(null, item, item);
    }

    @Test
    public void openAWorkCommentReplyEditDeleteAndReport() throws Exception {
        signIn("13800000041");
        Activity main = AppRun.main();
        // The first visible list under the main screen's decor view is taken as the home feed.
        ListView home = list(main.getWindow().getDecorView());
        // The home feed's row of the work 晨雾 (80x60cm)
        View row = null;
        // Each row is built fresh from the adapter (no convertView) until one holds "80x60cm"; if
        // none does, row stays null and the click below throws.
        for (int i = 0; row == null && i < home.getAdapter().getCount(); i++) {
            View shown = home.getAdapter().getView(i, null, home);
            row = text(shown, "80x60cm") != null ? shown : null;
        }
        row.findViewById(R.id.linear).performClick();
        Activity works = AppRun.next();
        // 周墨's one comment shows once
        String shown = AppRun.settle(works).toString();
        // Equal first and last index means the comment text occurs at most once (both are -1 when
        // it is absent).
        assertTrue(shown, shown.contains("写点评") && shown.indexOf("雾气画得很透") == shown.lastIndexOf("雾气画得很透"));
        // the author 林画 followed on the page: the author line opens 林画's page with one fan more, then unfollowed
        View page = text(works.getWindow().getDecorView(), "江边清晨的雾");
        // Climbs from the description text to the first ancestor that holds user_info, which is
        // the page of this work.
        while (page.findViewById(R.id.user_info) == null) {
            page = (View) page.getParent();
        }
        // The greedy ".*粉丝" strips everything up to the last 粉丝, so a text like "关注5粉丝30" gives
        // 30; a space left after 粉丝 would make parseInt throw.
        int fans = Integer.parseInt(((TextView) page.findViewById(R.id.user_about)).getText().toString().replaceAll(".*粉丝", ""));
        page.findViewById(R.id.btn_attention).performClick();
        AppRun.settle(works);
        page.findViewById(R.id.user_info).performClick();
        // The author's page, taken with AppRun.next, must count one fan more than before the
        // follow.
        assertEquals("粉丝 " + (fans + 1), ((TextView) AppRun.next().findViewById(R.id.tv_fans_count)).getText().toString());
        page.findViewById(R.id.btn_attention).performClick();
        AppRun.settle(works);
        works.findViewById(R.id.btn_comment).performClick();
        Activity write = AppRun.next();
        assertEquals("写点评", AppRun.read(write).title);
        ((EditText) write.findViewById(R.id.comment_input)).setText("雾气很有层次");
        text(write.getWindow().getDecorView(), "发言").performClick();
        AppRun.settle(write);
        assertTrue(write.isFinishing());
        // Robolectric does not deliver a finished screen's result by itself; RESULT_OK is handed
        // to the works screen so it reloads its comments.
        shadowOf(works).receiveResult(write.getIntent(), Activity.RESULT_OK, null);
        // The detail reloads the comments from the server: the new one heads the list
        assertTrue(AppRun.settle(works).texts.contains("row 2: 秦岚 | 刚刚 | 雾气很有层次"));

        // One's own comment: its page edits it, then deletes it; the work page follows on return
        ListView comments = list(works.getWindow().getDecorView());
        // Rows are rebuilt with getView and no convertView, so the tap acts on a fresh view bound
        // to position 2's comment.
        text(comments.getAdapter().getView(2, null, comments), "雾气很有层次").performClick();
        Activity own = AppRun.next();
        menuItem(own, 0);
        Activity edit = AppRun.next();
        ((EditText) edit.findViewById(R.id.editText)).setText("雾气很有层次感");
        ((BaseTitlebar) edit.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        AppRun.settle(edit);
        // The edit screen's own result code and intent go to the comment page first, then that
        // page's RESULT_CANCELED to the works screen, in the order the screens close.
        shadowOf(own).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(works).receiveResult(own.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(shows(AppRun.settle(works), "row 2: 秦岚 | 刚刚 | 雾气很有层次感"));
        text(comments.getAdapter().getView(2, null, comments), "雾气很有层次感").performClick();
        own = AppRun.next();
        // On one's own comment, menu item 0 edits it and item 1 deletes it.
        menuItem(own, 1);
        AppRun.settle(own);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shadowOf(works).receiveResult(own.getIntent(), shadowOf(own).getResultCode(), null);
        assertTrue(shows(AppRun.settle(works), "row 2: 周墨"));

        // 周墨's comment with the work author's reply: tapping the reply opens the comment's page
        text(comments.getAdapter().getView(2, null, comments), "谢谢").performClick();
        Activity thread = AppRun.next();
        assertEquals("1条回复", AppRun.read(thread).title);
        ((EditText) thread.findViewById(R.id.comment_edit)).setText("说得好");
        thread.findViewById(R.id.comment_send).performClick();
        assertTrue(shows(AppRun.settle(thread), "林画回复周墨: 谢谢 | 秦岚回复林画: 说得好"));

        // One's own reply: edit it
        ListView replies = list(thread.getWindow().getDecorView());
        text(replies.getAdapter().getView(0, null, replies), "说得好").performClick();
        // Tapping one's own reply opens a list dialog: position 0 edits, position 1 (used below)
        // deletes.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        edit = AppRun.next();
        ((EditText) edit.findViewById(R.id.editText)).setText("说得真好");
        ((BaseTitlebar) edit.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        AppRun.settle(edit);
        assertTrue(edit.isFinishing());
        shadowOf(thread).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(shows(AppRun.settle(thread), "秦岚回复林画: 说得真好"));
        // the work page shows the reply as edited, and the comment's page, opened anew, as the server keeps it
        assertTrue(shows(AppRun.read(works), "林画回复周墨: 谢谢 | 秦岚回复林画: 说得真好"));
        text(comments.getAdapter().getView(2, null, comments), "谢谢").performClick();
        Activity again = AppRun.next();
        assertTrue(shows(AppRun.read(again), "林画回复周墨: 谢谢 | 秦岚回复林画: 说得真好"));

        // then delete it
        text(replies.getAdapter().getView(0, null, replies), "说得真好").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // With the own reply gone, the thread's title is back to one reply.
        assertTrue(shows(AppRun.settle(thread), "1条回复"));
        text(comments.getAdapter().getView(2, null, comments), "谢谢").performClick();
        again = AppRun.next();
        assertTrue(shows(AppRun.read(again), "row 0: 周墨 | 1 | 2016年3月8日 | 雾气画得很透 | 林画回复周墨: 谢谢"));

        // Someone else's comment: its menu reports it
        menuItem(again, 0);
        Activity report = AppRun.next();
        report.findViewById(R.id.ReportTypeName2).performClick();
        ((EditText) report.findViewById(R.id.report_text)).setText("广告");
        report.findViewById(R.id.submit_btn).performClick();
        AppRun.settle(report);
        assertTrue(report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the tv_name text of a works strip tile; the tests match it against the works screen's
     * row 1.
     */
    static String name(View tile) {
        return ((android.widget.TextView) tile.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void anExhibitionsWorksPageToTheNextWork() throws Exception {
        // Opens the exhibition through ExhibitionJobTest's gallery home.
        ExhibitionDetailActivity detail = ExhibitionJobTest.open(ExhibitionJobTest.galleryHome(), "春季联展");
        // A tap on the works strip's first tile opens that work, then the exhibition's others
        android.support.v7.widget.RecyclerView strip = (android.support.v7.widget.RecyclerView) detail.findViewById(R.id.recyclerview);
        View tile = strip.getChildAt(0);
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        // A down and an up 50 ms apart at the tile's centre go through the RecyclerView's own
        // touch handling, which chooses the tapped item.
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity works = AppRun.next();
        assertTrue(shows(AppRun.settle(works), "row 1: " + name(tile) + " | "));
        // the work's exhibition line names the exhibition and opens it
        TextView exhibition = null;
        // Every fragment is visited and the last one with a true user-visible hint wins, which is
        // taken as the pager's current page.
        for (Fragment page : ((FragmentActivity) works).getSupportFragmentManager().getFragments()) {
            exhibition = page.getUserVisibleHint() ? (TextView) page.getView().findViewById(R.id.worksform) : exhibition;
        }
        // Visibility and text are joined into one string so a failure shows both.
        assertEquals(View.VISIBLE + " 春季联展", exhibition.getVisibility() + " " + exhibition.getText());
        exhibition.performClick();
        assertEquals("共16件作品", AppRun.read(AppRun.next()).title);
        ViewPager pager = (ViewPager) works.findViewById(R.id.myviewpager);
        // The pager must hold one page per tile of the exhibition's works strip.
        assertEquals(strip.getAdapter().getItemCount(), pager.getAdapter().getCount());
        // a swipe to the next work
        pager.setCurrentItem(1);
        assertTrue(shows(AppRun.settle(works), "row 1: " + name(strip.getChildAt(1)) + " | "));
        // the big picture of 江南春雨, swiped on to the next work's, turns the works on with it
        int shown = 0;
        // Linear search by work name; it throws IndexOutOfBounds if the exhibition has no such
        // work.
        while (!"江南春雨".equals(detail.works.get(shown).workName)) {
            shown++;
        }
        pager.setCurrentItem(shown);
        AppRun.settle(works);
        // Only the visible page, and only if its view exists, gets the tap that opens the big
        // picture.
        for (Fragment page : ((FragmentActivity) works).getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                page.getView().findViewById(R.id.imageView).performClick();
            }
        }
        Activity big = AppRun.next();
        ((ViewPager) big.findViewById(R.id.myviewpager)).setCurrentItem(shown + 1);
        AppRun.settle(big);
        assertEquals(shown + 1, pager.getCurrentItem());
    }
}
