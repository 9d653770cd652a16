/*
 * Runs the campaign flows the way a user reaches them from the app's start: AppRun.banner opens a
 * campaign from a home banner and AppRun.next returns each screen the previous tap started. A
 * visitor's join tap goes through the login and phone screens; after sign-in the same campaign
 * screen opens the enlist form. The artists' campaign then walks through the protocol popup to the
 * work list, and a pull-down gesture reloads that list. Stored entries are counted straight from
 * the server's enlists table.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.ExhibitWorksIpModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * Campaigns from the app's start: a home banner opens a campaign; joining asks a visitor to
 * sign in; the enlist form refuses an empty name and stores the entry; the artists' campaign's
 * banner leads a verified artist to its works, and the work entered comes back in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignFromHomeTest {

    @After
    public void logOut() {
        // Signs out after the test, since the user singleton is shared between tests.
        UserInfoModel.getInstance().clear();
    }

    private static HuoDongActivity openBanner(Activity main, String name) throws Exception {
        HuoDongActivity campaign = (HuoDongActivity) AppRun.banner(main, name);
        // Guards that the banner opened the campaign expected, not just any campaign screen.
        assertEquals(name, campaign.topic.topicName);
        return campaign;
    }

    private static int enlisted(int userId) throws Exception {
        int count = 0;
        for (Map<String, Object> row : CampaignEndpoints.rows(ApiServer.shared(), "enlists")) {
            // Counts this user's enlist rows; equals with an int argument boxes to Integer, so ids
            // stored in another number type would not match.
            count += row.get("userId").equals(userId) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void fromABannerSignInEnlistThenEnterAWorkAndSeeItListed() throws Exception {
        // Starts as a visitor, so the join tap must ask for sign-in.
        UserInfoModel.getInstance().clear();
        // LoginActivity keeps a static showing flag, which is reset here because static state
        // outlives a test.
        LoginActivity.isShowing = false;
        Activity main = AppRun.main();

        HuoDongActivity campaign = openBanner(main, "城市写生报名");
        // As a visitor, join opens the login screen instead of the form.
        campaign.findViewById(R.id.join).performClick();
        Activity login = AppRun.next();
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        ((EditText) phone.findViewById(R.id.loginName)).setText("13800034003");
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        // A successful sign-in finishes the phone screen.
        assertTrue(phone.isFinishing());
        // Takes the intent the login starts off the queue so the next AppRun.next() returns the
        // enlist form.
        AppRun.nextStarted();

        campaign.findViewById(R.id.join).performClick();
        EnlistActivity enlist = (EnlistActivity) AppRun.next();
        ((EditText) enlist.findViewById(R.id.name)).setText("  ");
        enlist.titleBar.getRightTitleButton().performClick();
        assertEquals("请输入有效的姓名", ShadowToast.getTextOfLatestToast());
        // The blank name sends nothing, so the user still has no rows.
        assertEquals(0, enlisted(3403));
        ((EditText) enlist.findViewById(R.id.name)).setText("顾川");
        enlist.titleBar.getRightTitleButton().performClick();
        AppRun.settle(enlist);
        assertEquals(1, enlisted(3403));
        // kept under the campaign's activity: a second entry is refused
        enlist.titleBar.getRightTitleButton().performClick();
        AppRun.settle(enlist);
        assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());

        HuoDongActivity artists = openBanner(main, "青年艺术家征集");
        artists.findViewById(R.id.join).performClick();
        PopupWindow protocol = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Accepting the protocol (tonext) is what leads on to the works.
        protocol.getContentView().findViewById(R.id.tonext).performClick();
        ArtistWorkListActivity works = (ArtistWorkListActivity) AppRun.next();
        ListAdapter adapter = works.gridView.getAdapter();
        // The artist's two works are listed.
        assertEquals(2, adapter.getCount());
        String chosen = ((ExhibitWorkVoModel) adapter.getItem(1)).workName;
        // A freshly built row view is clicked; its selector marks work 1 as chosen in the adapter.
        adapter.getView(1, null, works.gridView).findViewById(R.id.selector).performClick();
        works.titleBar.getRightTitleButton().performClick();
        AppRun.settle(works);
        assertNotNull(works.publishPopup);
        // 继续选择作品 closes the dialog and lists the works again, the entered one first.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tonext).performClick();
        AppRun.settle(works);
        // Name and popup state are asserted as one string so a failure shows both.
        assertEquals(chosen + " false", ((ExhibitWorksIpModel) works.gridView.getAdapter().getItem(0)).worksName + " " + more.isShowing());

        // Pulled down, the list shows the entered work first (padded to a full row), then the one left.
        long t = SystemClock.uptimeMillis();
        // A drag from y 50 down in four moves of 150 to y 650 (600 px in 100 ms) pulls the
        // container far enough to refresh.
        works.gridContainer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 4; i++) {
            works.gridContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 50 + 150 * i, 0));
        }
        works.gridContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 650, 0));
        AppRun.settle(works);
        // Three items after the reload.
        assertEquals(3, works.gridView.getAdapter().getCount());
        assertEquals(chosen, ((ExhibitWorksIpModel) works.gridView.getAdapter().getItem(0)).worksName);
    }
}
