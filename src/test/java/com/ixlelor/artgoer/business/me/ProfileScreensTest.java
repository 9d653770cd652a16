package com.ixlelor.artgoer.business.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;
import com.ixlelor.artgoer.ui.fragment.HumanPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's home page with their works, and the signed-in user's profile edited from the Me tab. */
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
        user.findViewById(R.id.rele_user_page).performClick();
        Activity arts = AppRun.next();
        // The tabs' pages come with the first layout (frames are paused in these runs)
        View root = arts.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(AppRun.settle(arts).texts.toString().contains("竹石"));

        // Me tab -> settings -> the profile form
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        AppRun.settle(main);
        Fragment me = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HumanPageFragment) {
                me = fragment;
            }
        }
        me.getView().findViewById(R.id.titlebar_right_button).performClick();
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

        // The own page, from the own comment, shows the new name and introduction
        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity again = (RichTextCommentListActivity) AppRun.next();
        DiscoverScreensTest.tap(DiscoverScreensTest.row(again, "针脚细密"), "苏绢儿");
        AppRun.Screen own = AppRun.read(AppRun.next());
        assertEquals("我的个人主页", own.title);
        assertTrue(own.texts.contains("苏绢儿"));
        assertTrue(own.texts.contains("苏绣花鸟"));
    }
}
