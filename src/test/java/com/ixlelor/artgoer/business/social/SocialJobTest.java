package com.ixlelor.artgoer.business.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDetailActivity;
import com.ixlelor.artgoer.business.exhibition.ExhibitionJobTest;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.business.me.MyPicturesFragment;
import com.ixlelor.artgoer.business.me.SpecialListFragment;
import com.ixlelor.artgoer.data.CollectExhibitModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.OrganizationHomePageActivity;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * From the app's start: like and unlike a work, follow its author and find them in the
 * following list, their fans list and count; favourite an article and an exhibition, like a work and
 * collect its picture, and find each on its tab of My collections;
 * signed out, the like asks for a login.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobTest {

    @Before
    public void signedOut() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Opens the home feed's work 晨雾 (80x60cm) of 林画. */
    static Activity openWork(Activity main) throws Exception {
        ListView home = WorkJobTest.list(main.getWindow().getDecorView());
        View row = null;
        for (int i = 0; row == null && i < home.getAdapter().getCount(); i++) {
            View shown = home.getAdapter().getView(i, null, home);
            row = WorkJobTest.text(shown, "80x60cm") != null ? shown : null;
        }
        row.findViewById(R.id.linear).performClick();
        return AppRun.next();
    }

    /** The view of that id on the work's own page (the pager holds its neighbours too). */
    static View onPage(Activity work, int id) {
        View view = WorkJobTest.text(work.getWindow().getDecorView(), "江边清晨的雾");
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void likeAndUnlikeAWorkAndFollowItsAuthor() throws Exception {
        WorkJobTest.signIn("13800000042");
        Activity main = AppRun.main();
        Activity work = openWork(main);
        // the page asks for its work a moment after it is drawn
        AppRun.settle(work);
        TextView like = (TextView) onPage(work, R.id.likeCount);
        String before = like.getText().toString();
        like.performClick();
        AppRun.settle(work);
        assertEquals(String.valueOf(before.isEmpty() ? 1 : Integer.parseInt(before) + 1), like.getText().toString());
        like.performClick();
        AppRun.settle(work);
        assertEquals(before, like.getText().toString());

        // Follow the work's author 林画: the button turns, and the work opened again counts one fan more
        TextView about = (TextView) onPage(work, R.id.user_about);
        int fans = Integer.parseInt(about.getText().toString().replaceAll(".*粉丝", ""));
        onPage(work, R.id.btn_attention).performClick();
        AppRun.settle(work);
        assertEquals("已关注", ((TextView) onPage(work, R.id.btn_attention)).getText().toString());
        work.finish();
        AppRun.closeFinished();
        work = openWork(main);
        AppRun.settle(work);
        assertEquals("粉丝" + (fans + 1), ((TextView) onPage(work, R.id.user_about)).getText().toString().replaceAll(".*/ ", ""));
        assertEquals("已关注", ((TextView) onPage(work, R.id.btn_attention)).getText().toString());

        // The Me page's 关注 opens the following list, which holds 林画; on 林画's page the fans
        // count is that of the detail, the fans list holds 白石, whose name there opens their own
        // page, and unfollowing counts one less
        DiscoverScreensTest.tap(AppRun.tab(main, R.id.main_tab_me).getView(), "关注");
        Activity following = AppRun.next();
        DiscoverScreensTest.tap(row(following, "林画"), "林画");
        Activity page = AppRun.next();
        TextView fansCount = (TextView) page.findViewById(R.id.tv_fans_count);
        assertEquals(String.valueOf(fans + 1), fansCount.getText().toString());
        page.findViewById(R.id.line_fans_count).performClick();
        DiscoverScreensTest.tap(row(AppRun.next(), "白石"), "白石");
        Activity own = AppRun.next();
        assertEquals("我的个人主页", AppRun.read(own).title);
        assertTrue(AppRun.read(own).texts.contains("白石"));
        // whom of a list of users the viewer follows, as the message centre asks
        ArtRequestParams status = new ArtRequestParams();
        String followed = ServerReplies.send(false, status.getWatchStatus("1,41"), status);
        assertTrue(followed, followed.contains("\"1\":true") && followed.contains("\"41\":false"));
        page.findViewById(R.id.tv_attent_user).performClick();
        AppRun.settle(page);
        assertEquals(String.valueOf(fans), fansCount.getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_attent_user)).getText().toString());
    }

    @Test
    public void favouritesLikesAndPicturesShowInMyCollectionsTabs() throws Exception {
        WorkJobTest.signIn("13800000041");
        // an exhibition favoured on its page; its gallery followed (left again at the end)
        Activity gallery = ExhibitionJobTest.galleryHome();
        gallery.findViewById(R.id.watchBtn).performClick();
        AppRun.settle(gallery);
        ExhibitionDetailActivity exhibition = ExhibitionJobTest.open(gallery, "春季联展");
        ((BaseTitlebar) exhibition.findViewById(R.id.title_bar)).getRight_left_Button().performClick();
        AppRun.settle(exhibition);
        // a work liked, and its picture collected in the big-image viewer
        Activity work = DiscoverScreensTest.openWork("50x100cm");
        View page = null;
        for (Fragment shown : ((FragmentActivity) work).getSupportFragmentManager().getFragments()) {
            page = shown.getUserVisibleHint() && shown.getView() != null ? shown.getView() : page;
        }
        ListView rows = WorkJobTest.list(page);
        View header = rows.getAdapter().getView(1, null, rows);
        header.findViewById(R.id.likeCount).performClick();
        AppRun.settle(work);
        page.findViewById(R.id.imageView).performClick();
        Activity big = AppRun.next();
        big.findViewById(R.id.image_collect).performClick();
        AppRun.settle(big);

        Activity main = AppRun.main();
        Activity article = AppRun.banner(main, "水墨写生记");
        article.findViewById(R.id.image_collect).performClick();
        AppRun.settle(article);
        // The favourites toast their messages, never an analytics event name (the um_ strings)
        for (Field name : R.string.class.getFields()) {
            String event = name.getName().startsWith("um_") ? main.getString(name.getInt(null)) : null;
            assertFalse(event, event != null && ShadowToast.showedToast(event));
        }
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        article.finish();
        AppRun.closeFinished();
        // The Me page's 我的收藏 opens the collections on their article tab; the fifth tab, the
        // liked works, opens straight from it; the picture and exhibition tabs follow
        View me = AppRun.tab(main, R.id.main_tab_me).getView();
        // Not a verified artist: the Me page's works pager lists the liked work, as its label says
        FragmentStatePagerAdapter pager = (FragmentStatePagerAdapter) ((ViewPager) me.findViewById(R.id.works_pager)).getAdapter();
        assertEquals("喜欢的作品 山居", ((TextView) me.findViewById(R.id.pagelabel)).getText() + " "
                + ((ExhibitWorkVoModel) pager.getItem(0).getArguments().getSerializable("ExhibitWorksModel")).workName);
        // another user's work: the own page offers no delete on it
        assertFalse(pager.getItem(0).getArguments().getBoolean("isSelfPage"));
        DiscoverScreensTest.tap(me, "我的收藏");
        Activity collections = AppRun.next();
        assertEquals("我的收藏", AppRun.read(collections).title);
        assertTrue(row(collections, "水墨写生记") != null);
        RadioGroup buttons = (RadioGroup) collections.findViewById(R.id.collect_article).getParent();
        String labels = "";
        for (int tab = 0; tab < buttons.getChildCount(); tab++) {
            labels += ((TextView) buttons.getChildAt(tab)).getText() + " ";
        }
        assertEquals("文章 专题 图片 展览 作品 商品 ", labels);
        for (int tab : new int[] {4, 2, 3}) {
            buttons.getChildAt(tab).performClick();
            AppRun.settle(collections);
            assertEquals(tab, ((ViewPager) collections.findViewById(R.id.myviewpager)).getCurrentItem());
        }
        String listed = "";
        for (Object item : items(collections.getWindow().getDecorView(), new ArrayList<Object>())) {
            listed += item instanceof PictureVoModel ? " picture " + ((PictureVoModel) item).pictureName
                    : item instanceof CollectExhibitModel ? " exhibition " + ((CollectExhibitModel) item).name
                    : item instanceof ExhibitWorkVoModel ? " work " + ((ExhibitWorkVoModel) item).workName : "";
        }
        assertTrue(listed, listed.contains("picture 山居") && listed.contains("exhibition 春季联展") && listed.contains("work 山居"));
        // a pull-up on the pictures with the network gone gives its page back
        for (Fragment shown : ((FragmentActivity) collections).getSupportFragmentManager().getFragments()) {
            if (shown instanceof MyPicturesFragment) {
                assertEquals(1, AppRun.pullUpOffline(collections, shown,
                        (PullToRefreshBase<?>) shown.getView().findViewById(R.id.itemlist), "pageNo"));
            }
        }
        // The 专题 tab lists the followed gallery's column; the first tap on it opens the column's page
        buttons.getChildAt(1).performClick();
        AppRun.settle(collections);
        for (Fragment shown : ((FragmentActivity) collections).getSupportFragmentManager().getFragments()) {
            if (shown instanceof SpecialListFragment) {
                WorkJobTest.list(shown.getView()).performItemClick(null, 0, 0);
            }
        }
        assertEquals(OrganizationHomePageActivity.class, AppRun.next().getClass());
        gallery.findViewById(R.id.watchBtn).performClick();
        AppRun.settle(gallery);
    }

    /** The items of the lists of the screen's pages that the pager holds. */
    static List<Object> items(View view, List<Object> into) {
        Adapter adapter = view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter()
                : view instanceof PLA_AdapterView ? ((PLA_AdapterView<?>) view).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            into.add(adapter.getItem(i));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            items(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The row of the screen's list that shows that text, built as the list builds it. */
    static View row(Activity screen, String text) {
        ListView list = WorkJobTest.list(screen.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View shown = list.getAdapter().getView(i, null, list);
            if (WorkJobTest.text(shown, text) != null) {
                return shown;
            }
        }
        return null;
    }

    @Test
    public void signedOutTheLikeButtonOpensTheLogin() throws Exception {
        Activity work = openWork(AppRun.main());
        AppRun.settle(work);
        onPage(work, R.id.likeCount).performClick();
        Activity login = AppRun.next();
        assertEquals("com.ixlelor.artgoer.business.accout.LoginActivity", login.getClass().getName());
    }
}
