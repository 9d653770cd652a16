/*
 * Drives the discover tab through Robolectric to check galleries and talents from start to finish:
 * opening the tab, following a gallery from its home, its followers, works and description, and
 * the talent list. The static helpers search a view tree depth first, by type or by contained
 * text, and skip anything not visible. row() builds each adapter row with getView, so rows the
 * list has not laid out are searched too. Each test starts signed out, because @Before clears the
 * user model and the login screen's static flag. @After puts MainActivity.selectedTab back to 0,
 * so a later test in the same JVM starts on the home tab.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.store.StoreScreensTest;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Galleries and talents from the discover tab: its recommended galleries and talents (five of
 * each, "more" when there are more), the gallery list, a gallery's home with its exhibitions,
 * following it (a visitor signs in first), its works, and the talent list with the artists' labels.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleriesJobTest {

    /**
     * Both statics outlive a test in the same JVM. Clearing them keeps a sign-in or a login screen
     * left over from another test from changing what the first follow click does.
     */
    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
    }

    /** The main screen keeps the last tab in a static; the next start of the app is a new process. */
    @After
    public void homeTabOnNextStart() {
        MainActivity.selectedTab = 0;
    }

    /** The row, as the list's adapter makes it, that shows the text. */
    public static View row(ListView list, String text) {
        // Asks the adapter for every row with no recycled view, so each row is bound afresh. The
        // first row whose visible text contains the given text wins, and a miss fails the test
        // rather than returning null.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first visible view of that type, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        // An invisible or gone view is skipped together with all its children, so a match inside a
        // GONE container is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The view itself is tested before its children, so a matching ViewGroup is returned
        // rather than a child of the same type.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible text view holding the text. */
    public static View find(View view, String text) {
        // Matching is by substring of the text as a String, so a short name also matches a longer
        // text that contains it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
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

    /**
     * Takes the first visible ListView under the window's decor view in depth-first order, or null
     * if none is visible.
     */
    public static ListView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), ListView.class);
    }

    /**
     * Gives the index of the first text containing the part, or -1. The tests compare it against 0
     * and pass the whole list as the message, so a miss prints every text read.
     */
    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts the main screen and clicks the second child of the tab group (index 1), then settles,
     * so the tab's requests have answered before rows are searched.
     */
    private static Activity discover() throws Exception {
        Activity main = AppRun.main();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        AppRun.settle(main);
        return main;
    }

    /** Following and then leaving a gallery: the button, the count and the followers follow what the server kept. */
    @Test
    public void aFollowedGalleryIsLeftAgain() throws Exception {
        Activity main = discover();
        // The 更多 inside the row that holds the galleries header opens the full gallery list.
        find(row(list(main), "机构"), "更多").performClick();
        Activity galleries = AppRun.next();
        ((View) find(row(list(galleries), "南岸美术馆"), "南岸美术馆").getParent()).performClick();
        Activity home = AppRun.next();
        AppRun.settle(home);
        Button follow = (Button) home.findViewById(R.id.watchBtn);
        // As a visitor, the first click leads to signing in. Only the second click, made while
        // signed in, follows the gallery.
        follow.performClick();
        PointsMallTest.signIn("13800027002");
        follow.performClick();
        AppRun.settle(home);
        assertEquals("1人 关注", ((TextView) home.findViewById(R.id.watch_count)).getText().toString());
        // the count opens the gallery's followers
        home.findViewById(R.id.watch_count).performClick();
        Activity fans = AppRun.next();
        assertTrue(AppRun.read(fans).texts.toString(), indexOf(AppRun.read(fans).texts, "陆离") >= 0);
        // The followers screen is finished and cleared before the later clicks, which start
        // screens of their own.
        fans.finish();
        AppRun.closeFinished();

        // A third click on the same button, which now shows followed, leaves the gallery. The
        // count drops back to 0 and the label returns to the attention string.
        follow.performClick();
        AppRun.settle(home);
        assertEquals("0人 关注", ((TextView) home.findViewById(R.id.watch_count)).getText().toString());
        assertEquals(home.getString(R.string.attention), follow.getText().toString());
        // Opened anew, the gallery comes unfollowed from the server
        ((View) find(row(list(galleries), "南岸美术馆"), "南岸美术馆").getParent()).performClick();
        Activity again = AppRun.next();
        AppRun.settle(again);
        assertEquals(again.getString(R.string.attention), ((Button) again.findViewById(R.id.watchBtn)).getText().toString());
    }

    /**
     * One ordered journey whose later checks rely on earlier steps. For example, the column page's
     * like count of 1 exists only because of the follow made on the home screen.
     */
    @Test
    public void galleryListHomeWithExhibitionsFollowWorksAndTalentsWithLabels() throws Exception {
        Activity main = discover();
        // A recommended gallery opens its column page
        ((View) find(row(list(main), "江畔美术馆"), "江畔美术馆").getParent()).performClick();
        Activity column = AppRun.next();
        assertEquals(OrganizationHomePageActivity.class, column.getClass());
        // AppRun.read returns the screen's texts. As the assertions show, each list row is joined
        // with " | " after a "row N:" prefix.
        List<String> card = AppRun.read(column).texts;
        assertTrue(card.toString(), card.contains("row 0: 江畔美术馆 | 临江而建，常设近现代书画陈列。"));
        // its article's card counts the comments the article's own bar counts
        View article = row(list(column), "春季联展手记");
        article.performClick();
        assertEquals(((TextView) AppRun.next().findViewById(R.id.comment_num)).getText().toString(),
                ((TextView) article.findViewById(R.id.tv_article_name)).getText().toString());
        // shared to WeChat: the gallery's name as title (not its description), its picture as image
        ((BaseTitlebar) column.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        assertEquals("江畔美术馆", WorkShareTest.toWeixin(column).getStringExtra(android.content.Intent.EXTRA_SUBJECT));

        // The main screen stays open underneath, so its rows can be searched again to open the
        // full gallery list.
        find(row(list(main), "机构"), "更多").performClick();
        Activity galleries = AppRun.next();
        List<String> rows = AppRun.read(galleries).texts;
        // Nine galleries, the followed one first
        assertTrue(rows.toString(), rows.get(indexOf(rows, "row 0:")).contains("北城当代艺术中心"));
        assertTrue(rows.toString(), indexOf(rows, "row 6: 古城版画工作室") >= 0);

        ((View) find(row(list(galleries), "江畔美术馆"), "江畔美术馆").getParent()).performClick();
        Activity home = AppRun.next();
        // The exhibitions are asked for once the gallery has come
        List<String> shown = AppRun.settle(home).texts;
        assertTrue(shown.toString(), shown.get(indexOf(shown, "row 0:")).contains("江畔美术馆 | 0人 关注 | 关注 | 电话:021-80000001"));
        // Its 简介 opens the gallery's description page
        home.findViewById(R.id.text_three).performClick();
        // Robolectric's WebView does not fetch pages, so the last loaded URL is looked up in
        // StoreScreensTest.served to get the body the stub server returned for it.
        String descUrl = shadowOf((WebView) AppRun.next().findViewById(R.id.webView_about)).getLastLoadedUrl();
        assertTrue(descUrl, StoreScreensTest.served(descUrl).contains("临江而建"));
        // Its exhibitions, newest first, with their numbers of works
        assertTrue(shown.toString(), indexOf(shown, "row 1: 海上旧梦") >= 0);
        // Row 5 carries the exhibition's city, organiser, date range and number of works, joined
        // by " | ".
        assertTrue(shown.toString(), indexOf(shown, "row 5: 春季联展 | 上海 | 江畔美术馆 | 2016.01.01-2099.12.31 | 16件") >= 0);

        // A visitor is asked to sign in before following
        Button follow = (Button) home.findViewById(R.id.watchBtn);
        follow.performClick();
        PointsMallTest.signIn("13800027001");
        // Same visitor-then-sign-in pattern as the first test, with a different account.
        follow.performClick();
        AppRun.settle(home);
        assertEquals("1人 关注", ((TextView) home.findViewById(R.id.watch_count)).getText().toString());
        // Once followed, the button shows attention_press instead of attention.
        assertEquals(home.getString(R.string.attention_press), follow.getText().toString());
        // Its column page, opened again, counts the follower as its collector
        ((View) find(row(list(main), "江畔美术馆"), "江畔美术馆").getParent()).performClick();
        assertEquals("1", ((TextView) AppRun.next().findViewById(R.id.likeCount)).getText().toString());

        // The home screen is still open, and its allWorks opens the works screen. That screen's
        // first text is the title with the total in brackets.
        home.findViewById(R.id.allWorks).performClick();
        Activity works = AppRun.next();
        List<String> workTexts = AppRun.read(works).texts;
        assertEquals("作品(18)", workTexts.get(0));
        assertTrue(workTexts.toString(), workTexts.contains("作品6"));

        // Each row of the talent list holds the name, then the labels joined by a space.
        find(row(list(main), "达人"), "更多").performClick();
        Activity talents = AppRun.next();
        List<String> people = AppRun.read(talents).texts;
        assertTrue(people.toString(), indexOf(people, "林画 | 油画家 策展人") >= 0);
        assertTrue(people.toString(), indexOf(people, "许青 | 水彩画家") >= 0);

        // A talent followed on their page shows followed in the list after the page's back button
        ((View) find(row(list(talents), "许青"), "许青").getParent()).performClick();
        Activity page = AppRun.next();
        // tv_attent_user follows the talent, and settle waits for the server's reply.
        page.findViewById(R.id.tv_attent_user).performClick();
        AppRun.settle(page);
        ((BaseTitlebar) page.findViewById(R.id.title_bar)).getBackButton().performClick();
        // Robolectric does not deliver activity results by itself, so the page's result code and
        // intent are handed to the list as onActivityResult would receive them.
        shadowOf(talents).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ImageView followed = (ImageView) row(list(talents), "许青").findViewById(R.id.btn_attention);
        // The follow button's drawable is checked by the resource it was created from; arrow_right
        // is what a followed talent's row shows here.
        assertEquals(R.drawable.arrow_right, shadowOf(followed.getDrawable()).getCreatedFromResId());
        // Opened anew, the list shows the talent followed, as the server keeps it
        find(row(list(main), "达人"), "更多").performClick();
        // A new list started from the main screen, with its row built fresh, must show the same
        // drawable. That can only come from the follow the server stored, not from the old list's
        // state.
        followed = (ImageView) row(list(AppRun.next()), "许青").findViewById(R.id.btn_attention);
        assertEquals(R.drawable.arrow_right, shadowOf(followed.getDrawable()).getCreatedFromResId());
    }
}
