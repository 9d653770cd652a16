package com.ixlelor.artgoer.business.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.business.exhibition.HomeFeedTest;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.PublishWorksJobTest;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;
import com.ixlelor.artgoer.ui.fragment.HumanPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** Another user's home page with their works, the signed-in user's profile edited from the Me tab, an artist's introductions and own comments. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        // A login screen an earlier test left open would keep the app from opening another
        LoginActivity.isShowing = false;
    }

    /** The main screen keeps its tab in statics: later starts in this run begin on the home tab again. */
    @After
    public void homeTabAgain() {
        MainActivity.currentIndex = 0;
        MainActivity.selectedTab = 0;
    }

    @Test
    public void anotherUsersWorksThenTheOwnNicknameAndIntroEdited() throws Exception {
        Activity main = AppRun.main();
        DiscoverScreensTest.tap(main.getWindow().getDecorView(), "水墨写生记");
        Activity article = AppRun.next();
        article.findViewById(R.id.image_comment).performClick();
        DiscoverScreensTest.logIn(AppRun.next(), "13800000005");
        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity comments = (RichTextCommentListActivity) AppRun.next();
        ((EditText) comments.findViewById(R.id.reply_text)).setText("针脚细密");
        comments.findViewById(R.id.btn_send).performClick();
        AppRun.settle(comments);

        // The commenter's page, then their artist home with their works
        DiscoverScreensTest.tap(DiscoverScreensTest.row(comments, "山色很好"), "周墨");
        Activity user = AppRun.next();
        assertEquals("周墨的个人主页", AppRun.read(user).title);
        // Their works page lists their works: 竹石 and their three of the home feed
        user.findViewById(R.id.rele_user_artcle).performClick();
        MySpecialActivity theirWorks = (MySpecialActivity) AppRun.next();
        List<String> names = new ArrayList<String>();
        for (ExhibitWorkVoModel work : theirWorks.works) {
            names.add(work.workName);
        }
        assertEquals(names.toString(), 4, names.size());
        assertTrue(names.toString(), names.containsAll(Arrays.asList("竹石", "山居", "古桥", "竹影")));
        // a scroll load with the network gone gives its page back
        assertEquals(1, AppRun.pullUpOffline(theirWorks, theirWorks, theirWorks.refreshView, "pageIndex"));
        // and their topics page their one topic
        user.findViewById(R.id.rele_user_topic).performClick();
        MyTopicActivity theirTopics = (MyTopicActivity) AppRun.next();
        assertEquals(1, theirTopics.topics.size());
        assertEquals("新买的宣纸很好用", theirTopics.topics.get(0).topicDesc);
        user.findViewById(R.id.rele_user_page).performClick();
        Activity arts = AppRun.next();
        // The tabs' pages come with the first layout (frames are paused in these runs)
        View root = arts.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(AppRun.settle(arts).texts.toString().contains("竹石"));

        // Me tab -> settings -> the profile form
        meTab(main).findViewById(R.id.titlebar_right_button).performClick();
        Activity settings = AppRun.next();
        settings.findViewById(R.id.setting_user).performClick();
        Activity profile = AppRun.next();
        EditText name = (EditText) profile.findViewById(R.id.input_name);
        assertEquals("苏绢", name.getText().toString());
        name.append("\uD83D\uDE00");
        assertEquals("苏绢", name.getText().toString());
        name.setText("苏绢儿");
        ((EditText) profile.findViewById(R.id.edit_message)).setText("苏绣花鸟");
        profile.findViewById(R.id.register_btn).performClick();
        for (long end = System.currentTimeMillis() + 10000; !profile.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(profile);
        }
        assertTrue(profile.isFinishing());
        // The Me tab shows the new name
        assertTrue(DiscoverScreensTest.find(meTab(main), "苏绢儿") != null);

        // The own page, from the own comment, shows the new name and introduction
        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity again = (RichTextCommentListActivity) AppRun.next();
        DiscoverScreensTest.tap(DiscoverScreensTest.row(again, "针脚细密"), "苏绢儿");
        Activity ownPage = AppRun.next();
        AppRun.Screen own = AppRun.read(ownPage);
        assertEquals("我的个人主页", own.title);
        assertTrue(own.texts.contains("苏绢儿"));
        assertTrue(own.texts.contains("苏绣花鸟"));
        // its 评论 count counts the comment written above
        assertEquals("1", ((TextView) ownPage.findViewById(R.id.tv_comment_count)).getText().toString());

        // The own works page's 发布: the work published there is listed on return
        Robolectric.buildContentProvider(PublishWorksJobTest.MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        PublishWorksJobTest.photo("silk.png", Color.RED);
        ownPage.findViewById(R.id.rele_user_artcle).performClick();
        MySpecialActivity mine = (MySpecialActivity) AppRun.next();
        int listed = mine.works.size();
        ((BaseTitlebar) mine.findViewById(R.id.title_bar)).getRightTextButton().performClick();
        Activity publish = AppRun.next();
        publish.findViewById(R.id.accredit_check).performClick();
        PublishWorksJobTest.pickImage(publish, 0);
        ((BaseTitlebar) publish.findViewById(R.id.title_bar)).getRightTextButton().performClick();
        AppRun.settle(publish);
        shadowOf(mine).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), null);
        AppRun.settle(mine);
        assertEquals(listed + 1, mine.works.size());
    }

    /** The Me tab's page, once loaded. */
    static View meTab(Activity main) throws Exception {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        AppRun.settle(main);
        Fragment me = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HumanPageFragment) {
                me = fragment;
            }
        }
        return me.getView();
    }

    /** The own artist home (the author line of the own work of that size), its tabs laid out. */
    static Activity ownArtistHome(String size, String description) throws Exception {
        Activity work = DiscoverScreensTest.openWork(size);
        View page = WorkJobTest.text(work.getWindow().getDecorView(), description);
        while (page.findViewById(R.id.user_info) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.user_info).performClick();
        Activity arts = AppRun.next();
        View root = arts.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppRun.settle(arts);
        return arts;
    }

    @Test
    public void anArtistsIntroductionsAreStoredAndShownBack() throws Exception {
        ApiServer.shared();
        WorkJobTest.signIn("13800043002");
        // The Me tab's entries read what they open; its 简介: edited and sent
        View me = meTab(AppRun.main());
        String labels = "";
        for (int id : new int[] {R.id.myinfo, R.id.myfans, R.id.mywacth, R.id.mylike, R.id.mycomment, R.id.mydisplay, R.id.myshoucang}) {
            labels += ((TextView) me.findViewById(id)).getText() + " ";
        }
        assertEquals("简介 粉丝 关注 喜欢 评论 展览 我的收藏 ", labels);
        DiscoverScreensTest.tap(me, "简介");
        Activity intro = AppRun.next();
        assertTrue(AppRun.read(intro).texts.contains("画山"));
        intro.findViewById(R.id.titlebar_right_button).performClick();
        ((EditText) intro.findViewById(R.id.editinfo)).setText("画山也画水");
        intro.findViewById(R.id.titlebar_right_button).performClick();
        AppRun.settle(intro);
        // A new start shows the stored introduction
        meTab(AppRun.main()).findViewById(R.id.myinfo).performClick();
        assertTrue(AppRun.read(AppRun.next()).texts.contains("画山也画水"));

        // The artist home's editor (its more button on the own home): the introduction, then 发布
        ownArtistHome("66x44cm", "青色的山岩").findViewById(R.id.iv_artist_more).performClick();
        Activity editor = AppRun.next();
        editor.findViewById(R.id.user_desc).performClick();
        Activity text = AppRun.next();
        assertEquals("画山也画水", ((EditText) text.findViewById(R.id.editText)).getText().toString());
        ((EditText) text.findViewById(R.id.editText)).setText("山水之间");
        DiscoverScreensTest.tap(text.getWindow().getDecorView(), "确定");
        shadowOf(editor).receiveResult(text.getIntent(), shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        DiscoverScreensTest.tap(editor.getWindow().getDecorView(), "发布");
        for (long end = System.currentTimeMillis() + 10000; !editor.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(editor);
        }
        assertTrue(editor.isFinishing());

        // The home opened again: the 简介 tab shows it, the 展览 tab the exhibition of the work
        Activity arts = ownArtistHome("66x44cm", "青色的山岩");
        ((ViewPager) arts.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRun.settle(arts).texts.toString().contains("山水之间"));
        ((ViewPager) arts.findViewById(R.id.viewpager)).setCurrentItem(3);
        assertTrue(AppRun.settle(arts).texts.toString().contains("青年艺术家提名展"));

        // A comment on the own work: the Me tab's 评论 (个人点评) lists it as a work comment
        Activity work = DiscoverScreensTest.openWork("66x44cm");
        work.findViewById(R.id.btn_comment).performClick();
        Activity write = AppRun.next();
        ((EditText) write.findViewById(R.id.comment_input)).setText("岩色再深些");
        WorkJobTest.text(write.getWindow().getDecorView(), "发言").performClick();
        AppRun.settle(write);
        meTab(AppRun.main()).findViewById(R.id.mycomment).performClick();
        String comments = AppRun.read(AppRun.next()).texts.toString();
        assertTrue(comments, comments.contains("作品点评") && comments.contains("岩色再深些 | 青岩"));
    }

    /** 个人点评, ten a page: a comment deleted on the second page leaves the first page listed again. */
    @Test
    public void aCommentDeletedOnTheSecondPageOfPersonalCommentsLeavesTheFirstPageListed() throws Exception {
        ApiServer.shared();
        WorkJobTest.signIn("13800051001");
        List<Integer> written = new ArrayList<Integer>();
        for (int i = 1; i <= 12; i++) {
            ArtRequestParams params = new ArtRequestParams();
            String reply = ServerReplies.send(true, params.getAddCommentOfWorks(1, 1, "点评" + i), params);
            written.add(Integer.valueOf(reply.replaceAll(".*\"id\":(\\d+).*", "$1")));
        }
        meTab(AppRun.main()).findViewById(R.id.mycomment).performClick();
        Activity screen = AppRun.next();
        PullToRefreshListView pull = (PullToRefreshListView) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("PersonalCommentFm").getView().findViewById(R.id.itemlist);
        ListView rows = pull.getRefreshableView();
        assertEquals(Arrays.asList(10, "点评12"), Arrays.asList(comments(rows).size(), comments(rows).get(0)));

        HomeFeedTest.layOut(screen);
        for (int i = 0; i < 100 && rows.canScrollList(1); i++) {
            rows.scrollListBy(400);
        }
        pull.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppRun.settle(screen);
        assertEquals(Arrays.asList("点评2", "点评1"), comments(rows).subList(10, 12));

        rows.getAdapter().getView(11, null, rows).findViewById(R.id.delBtn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yesBtn).performClick();
        AppRun.settle(screen);
        assertEquals(Arrays.asList(10, "点评12"), Arrays.asList(comments(rows).size(), comments(rows).get(0)));
        // The comments written here are taken back for the tests after this one
        for (int id : written) {
            ArtRequestParams params = new ArtRequestParams();
            ServerReplies.send(true, params.getDelComment(1, 1, id), params);
        }
    }

    private static List<String> comments(ListView rows) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof UserCommentVoModel) {
                texts.add(((UserCommentVoModel) rows.getAdapter().getItem(i)).commentTxt);
            }
        }
        return texts;
    }
}
