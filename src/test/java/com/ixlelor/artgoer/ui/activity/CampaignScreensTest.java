/*
 * Tests the campaign screen built directly with the extras its banners put in: open builds
 * HuoDongActivity and waits until the campaign has loaded, and waitForItems waits for the work
 * list to reach a count. The join button's result depends on the campaign and the user's verify
 * state in UserInfoModel, which the tests set before opening a screen. Login is taken from
 * CampaignEnlistTest, and the work list is built by hand from the intent the campaign screen
 * starts.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorksIpModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The campaign screen as the banners open it: an open campaign's join button opens the enlist
 * form; an artists' campaign asks a verified artist to accept its protocol and choose works, and
 * the work entered comes back in the campaign's list of entered works.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignScreensTest {

    @Before
    public void logIn() throws Exception {
        // Reuses the other test's login, which signs in through the server and fills the user
        // singleton.
        new CampaignEnlistTest().logIn();
    }

    @After
    public void logOut() {
        UserInfoModel.getInstance().clear();
    }

    /** Opens the campaign screen with the banner's extra and waits for the campaign to load. */
    private static HuoDongActivity open(TopicExtra extra) throws InterruptedException {
        HuoDongActivity campaign = Robolectric.buildActivity(HuoDongActivity.class,
                new Intent().putExtra("params", extra)).setup().get();
        // marketingDesc is set once the campaign's reply is applied, so it serves as the loaded
        // signal.
        for (long end = System.currentTimeMillis() + 10000; campaign.marketingDesc == null
                && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertNotNull(campaign.marketingDesc);
        return campaign;
    }

    private static ListAdapter waitForItems(ArtistWorkListActivity list, int count) throws InterruptedException {
        // The adapter is read once, so the wait relies on the grid keeping the same adapter and
        // refilling it.
        ListAdapter adapter = list.gridView.getAdapter();
        for (long end = System.currentTimeMillis() + 10000; adapter.getCount() != count
                && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertEquals(count, adapter.getCount());
        return adapter;
    }

    @Test
    public void joinFollowsTheCampaignsKind() throws Exception {
        TopicExtra banner = new TopicExtra();
        // This extra already carries the loaded campaign model.
        banner.model = CampaignEnlistTest.campaign(3401);
        HuoDongActivity open = open(banner);
        open.findViewById(R.id.join).performClick();
        // Robolectric records started activities without opening them, so the intent is read from
        // the shadow.
        Intent enlist = shadowOf(open).getNextStartedActivity();
        assertEquals(EnlistActivity.class.getName(), enlist.getComponent().getClassName());
        // The form gets the campaign's id, in a TopicParams extra.
        assertEquals(3401, (int) ((TopicParams) enlist.getSerializableExtra("params")).model.id);

        // Verify status 0 is set before the screen opens.
        UserInfoModel.getInstance().setVerifyStatus(0);
        TopicExtra artists = new TopicExtra();
        artists.id = 3402;
        // This extra carries only an id with needSearch set, so the screen must fetch the campaign
        // itself.
        artists.needSearch = true;
        HuoDongActivity forArtists = open(artists);
        forArtists.findViewById(R.id.join).performClick();
        // For this user, join starts no screen; only a popup appears.
        assertNull(shadowOf(forArtists).getNextStartedActivity());
        // The hint, which offers no way on to the works.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNull(hint.getContentView().findViewById(R.id.tonext));
    }

    @Test
    public void verifiedArtistEntersAWorkAndSeesItInTheList() throws Exception {
        // Status 1 with source 2 is the verified-artist case that passes the protocol popup on to
        // the works.
        UserInfoModel.getInstance().setVerifyStatus(1);
        UserInfoModel.getInstance().setVerifySrc(2);
        TopicExtra banner = new TopicExtra();
        banner.id = 3402;
        banner.needSearch = true;
        HuoDongActivity campaign = open(banner);
        // The title comes from the fetched campaign, proving the id-only extra loaded it.
        assertEquals("青年艺术家征集", campaign.titleBar.getTitle().getText().toString());

        campaign.findViewById(R.id.join).performClick();
        PopupWindow protocol = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        protocol.getContentView().findViewById(R.id.tonext).performClick();
        Intent toList = shadowOf(campaign).getNextStartedActivity();
        // The started intent is built into the work list by hand, carrying the extras the campaign
        // screen put in.
        ArtistWorkListActivity list = Robolectric.buildActivity(ArtistWorkListActivity.class, toList).setup().get();
        // The artist's two works, none entered yet.
        ListAdapter adapter = waitForItems(list, 2);

        GridView grid = list.gridView;
        adapter.getView(0, null, grid).findViewById(R.id.selector).performClick();
        list.titleBar.getRightTitleButton().performClick();
        // publishPopup is set once the entry's reply arrives.
        for (long end = System.currentTimeMillis() + 10000; list.publishPopup == null
                && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertNotNull(list.publishPopup);

        // Page index 1 and a load fetch the list again from its first page, as a refresh would.
        list.pageIndex = 1;
        list.loadWorks();
        // The entered work first (padded to a full row), then the one left.
        waitForItems(list, 3);
        assertEquals("晨雾", ((ExhibitWorksIpModel) list.gridView.getAdapter().getItem(0)).worksName);
    }
}
