package com.ixlelor.artgoer.business.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** Job J06 from the app's start: like and unlike a work, follow its author; signed out, the like asks for a login. */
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
