package com.ixlelor.artgoer.business.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.WorkShareTest;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.store.StoreScreensTest;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.ui.activity.ArtistListActivity;
import com.ixlelor.artgoer.ui.activity.TalentListActivity;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.ApiServer;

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

    public static View find(View view, String text) {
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
    public static Activity logIn(Activity login, String mobileNo) throws Exception {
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
        return phone;
    }

    /**
     * From the main screen (AppRun.main()): signs in from the home banner article's comments (水墨写生记), comments
     * there and taps the own name on that comment, which opens the own page.
     */
    public static Activity ownPage(Activity main, String mobileNo, String name, String comment) throws Exception {
        Activity article = AppRun.banner(main, "水墨写生记");
        article.findViewById(R.id.image_comment).performClick();
        logIn(AppRun.next(), mobileNo);
        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity comments = (RichTextCommentListActivity) AppRun.next();
        ((EditText) comments.findViewById(R.id.reply_text)).setText(comment);
        comments.findViewById(R.id.btn_send).performClick();
        AppRun.settle(comments);
        tap(row(comments, comment), name);
        return AppRun.next();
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

    public static RichTextCommentModel comment(RichTextCommentListActivity list, String text) {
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
        // Without a marketing address the page is the one built from the article's id and scourceTable
        String page = String.valueOf(shadowOf(((PullToRefreshWebView) article.findViewById(R.id.webview)).getRefreshableView()).getLastLoadedUrl());
        assertTrue(page, page.contains("/discover/huati.html?topicId=4&scourceTable=default&clientType=1"));
        // The bottom bar counts the article's comments (周墨's at least)
        assertTrue(((TextView) article.findViewById(R.id.comment_num)).getText().length() > 0);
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
        RichTextCommentListActivity again = (RichTextCommentListActivity) AppRun.next();
        RichTextCommentModel replied = comment(again, "笔墨很松");
        assertEquals(1, replied.replyNum);
        assertEquals("谢谢", replied.replies.get(0).replyText);
        assertEquals("陈纸", replied.replies.get(0).userName);
        // A reply to 周墨's comment reads writer first
        tap(row(again, "山色很好"), "山色很好");
        Activity other = AppRun.next();
        ((EditText) other.findViewById(R.id.reply_text)).setText("同意");
        other.findViewById(R.id.btn_send).performClick();
        String shown = AppRun.settle(other).toString();
        assertTrue(shown, shown.contains("陈纸回复周墨: 同意"));
    }

    /** The work screen of the home feed's work of that size, from the app's start. */
    public static Activity openWork(String size) throws Exception {
        ListView home = WorkJobTest.list(AppRun.main().getWindow().getDecorView());
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            View shown = home.getAdapter().getView(i, null, home);
            if (WorkJobTest.text(shown, size) != null) {
                shown.findViewById(R.id.linear).performClick();
                Activity work = AppRun.next();
                AppRun.settle(work);
                return work;
            }
        }
        throw new AssertionError("no work " + size);
    }

    /** From the work's page, the author's page (their name there), on its 状态 tab. */
    static Activity statusTab(Activity work, String description) throws Exception {
        View page = WorkJobTest.text(work.getWindow().getDecorView(), description);
        while (page.findViewById(R.id.user_info) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.user_info).performClick();
        Activity arts = AppRun.next();
        ((ViewPager) arts.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppRun.settle(arts);
        return arts;
    }

    /** The status tab's row that shows that text, built as the list builds it. */
    static View statusRow(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (WorkJobTest.text(row, text) != null) {
                    return row;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = statusRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anArtistPublishesATopicFromTheirOwnPageAndItShowsInTheirStatusWhereALabelOpensItsGroup() throws Exception {
        ApiServer.shared();
        WorkJobTest.signIn("13800043001");
        // The artist's own work in the home feed; its author line opens their page
        Activity work = openWork("70x50cm");
        Activity arts = statusTab(work, "溪边的老松");
        // A like of the work on the page's 作品 tab shows when the page opens anew (below)
        statusRow(arts.getWindow().getDecorView(), "松溪").findViewById(R.id.work_like).performClick();
        AppRun.settle(arts);
        // Its edit button opens the sale form, where a price puts the work on sale
        statusRow(arts.getWindow().getDecorView(), "松溪").findViewById(R.id.btn_editor).performClick();
        Activity price = AppRun.next();
        ((EditText) price.findViewById(R.id.price)).setText("800");
        ((BaseTitlebar) price.findViewById(R.id.title_bar)).getRightTextButton().performClick();
        AppRun.settle(price);
        // The page's share gives WeChat the artist's name as text and the artist's page, which the server serves
        ((BaseTitlebar) arts.findViewById(R.id.title_bar)).getRightTitleButton().performClick();
        Intent weixin = WorkShareTest.toWeixin(arts);
        String page = ApiServer.shared().address() + "/artist/4301.html";
        assertEquals("松石\n" + page, weixin.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(StoreScreensTest.served(page).contains("<h1>松石</h1>"));
        statusRow(arts.getWindow().getDecorView(), "发布话题").findViewById(R.id.item_send_work).performClick();
        SendTopicActivity send = (SendTopicActivity) AppRun.next();
        ((EditText) send.findViewById(R.id.inputText)).setText("溪边写生一日");
        // One picture, picked in the app's image picker, which answers with the chosen paths
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "topic.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppRun.settle(send);
        // The picked picture opens in the preview
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(AppRun.settle(AppRun.next()).texts.contains("1/1"));
        send.titleBar.getRightTextButton().performClick();
        AppRun.settle(send);
        assertTrue(send.isFinishing());

        // The artist's page opened again shows the topic on its 状态 tab
        View status = statusTab(work, "溪边的老松").getWindow().getDecorView();
        // The sale form opened again and confirmed unchanged keeps the sale (the work's page, below)
        statusRow(status, "松溪").findViewById(R.id.btn_editor).performClick();
        Activity unchanged = AppRun.next();
        ((BaseTitlebar) unchanged.findViewById(R.id.title_bar)).getRightTextButton().performClick();
        AppRun.settle(unchanged);
        assertNotNull(statusRow(status, "溪边写生一日"));
        ImageView liked = (ImageView) statusRow(status, "松溪").findViewById(R.id.work_like);
        assertEquals(R.drawable.icon_favorite_press, shadowOf(liked.getDrawable()).getCreatedFromResId());
        assertEquals("1", ((TextView) statusRow(status, "松溪").findViewById(R.id.look_count)).getText().toString());
        // Its picture in the big-image viewer: a second tap on the heart takes the collect back
        GridView pictures = (GridView) statusRow(status, "溪边写生一日").findViewById(R.id.grid_view);
        pictures.performItemClick(null, 0, 0);
        View heart = AppRun.next().findViewById(R.id.image_collect);
        heart.performClick();
        AppRun.settle((Activity) heart.getContext());
        heart.performClick();
        AppRun.settle((Activity) heart.getContext());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // A topic's label opens its topic group, which lists the group's topics
        tap(statusRow(status, "松下听泉"), "油画");
        Activity group = AppRun.next();
        String shown = AppRun.settle(group).toString();
        assertTrue(shown, group instanceof TopicGroupHomeActivity && shown.contains("油画")
                && shown.contains("松下听泉") && shown.contains("今天画完了一幅静物") && !shown.contains("新买的宣纸很好用"));
        // Its edit button opens the send screen with that group chosen
        ((TopicGroupHomeActivity) group).titleBar.getRightTitleButton().performClick();
        Activity send2 = AppRun.next();
        assertNotNull(find(send2.findViewById(R.id.click_flow_layout), "油画 ×"));
        // A follow of another's topic writer there shows when the group opens anew
        statusRow(group.getWindow().getDecorView(), "今天画完了一幅静物").findViewById(R.id.btn_attention).performClick();
        AppRun.settle(group);
        tap(statusRow(status, "松下听泉"), "油画");
        Activity again = AppRun.next();
        AppRun.settle(again);
        assertEquals("已关注", ((TextView) statusRow(again.getWindow().getDecorView(), "今天画完了一幅静物").findViewById(R.id.btn_attention)).getText().toString());
        assertTrue(AppRun.settle(openWork("70x50cm")).texts.toString().contains("¥ 800"));
    }

    @Test
    public void theTrendsTabShowsWhatAFollowedUserLikedAndCommented() throws Exception {
        ApiServer.shared();
        // 石溪 likes a work and comments on one; 白沙 follows 石溪 (through the app's client, as their screens send it)
        WorkJobTest.signIn("13800047003");
        ApiRequestParams praise = new ApiRequestParams();
        ServerReplies.send(true, praise.getPraiseUrl(2, 3), praise);
        ApiRequestParams comment = new ApiRequestParams();
        ServerReplies.send(true, comment.addWorkComment(2, 3, "石溪看远山"), comment);
        UserInfoModel.getInstance().clear();
        WorkJobTest.signIn("13800047004");
        ApiRequestParams watch = new ApiRequestParams();
        ServerReplies.send(true, watch.getWatchUrl(4703), watch);
        UserInfoModel.getInstance().clear();

        // Signed out, the discover tab's 动态 asks for the login; 白沙 signed in there (the login
        // closes on the phone login's 1100, with no second login screen), it shows the like with
        // the liker, and the comment with its text
        Activity main = AppRun.main();
        View found = AppRun.tab(main, R.id.main_tab_discover).getView();
        found.findViewById(R.id.tab_rb_c1).performClick();
        Activity login = AppRun.next();
        Activity phone = logIn(login, "13800047004");
        shadowOf(login).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertNull("a second login screen", AppRun.nextStarted());
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        String trends = AppRun.settle(main).texts.toString();
        assertTrue(trends, trends.contains("喜欢了作品") && trends.contains("石溪")
                && trends.contains("评论了作品") && trends.contains("石溪看远山"));
    }

    @Test
    public void theArtistListShowsEachArtistOnce() throws Exception {
        Activity main = AppRun.main();
        ArtActivitesManager.toArtistList(main, 2);
        ArtistListActivity artists = (ArtistListActivity) AppRun.next();
        ListAdapter rows = artists.listView.getRefreshableView().getAdapter();
        assertTrue("no artist shown", rows.getCount() > 0);
        java.util.Set<Integer> ids = new java.util.HashSet<Integer>();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof UserModel) {
                assertTrue("shown twice", ids.add(((UserModel) rows.getItem(i)).getId()));
            }
        }
        assertTrue("no artist shown", ids.size() > 0);
        // a pull-up with the network gone gives its page back, here and in the talents' list
        assertEquals(1, AppRun.pullUpOffline(artists, artists, artists.listView, "pageIndex"));
        ActivityNavigator.openTalentList(main);
        TalentListActivity talents = (TalentListActivity) AppRun.next();
        assertEquals(1, AppRun.pullUpOffline(talents, talents, talents.listView, "pageIndex"));
    }
}
