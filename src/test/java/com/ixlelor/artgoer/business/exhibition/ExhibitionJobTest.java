/*
 * Drives an exhibition's detail page from the app's start, through the discover tab, the gallery
 * list and the gallery's home. galleryHome and open are public so that other tests can reach the
 * same pages. Favouring the exhibition while signed out goes through sign-in and the returned
 * login result. The favourite and the gallery follow are then checked by opening the page anew,
 * which shows what the server kept. Statics are reset around each test: the signed-in user,
 * LoginActivity.isShowing and MainActivity.selectedTab.
 */
package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.GalleriesJobTest;
import com.ixlelor.artgoer.ui.activity.PointsMallTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An exhibition as the running app reaches it: discover tab, gallery list, a gallery's home, one
 * of its exhibitions: the detail with its works; a visitor favouring it is asked to sign in, and
 * the favourite is kept by the server (the detail shows it again when opened anew) until taken back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionJobTest {

    @Before
    public void signedOut() {
        // Starts signed out, with no login screen marked as showing, so that the favourite click
        // asks for sign-in.
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
    }

    /** The main screen keeps the last tab in a static; the next start of the app is a new process. */
    @After
    public void homeTabOnNextStart() {
        MainActivity.selectedTab = 0;
    }

    /** From the app's start: the discover tab's 机构 更多, then the gallery 江畔美术馆's home. */
    public static Activity galleryHome() throws Exception {
        // Tab index 1 of main_tabs is the discover tab; the settle lets its list fill in before
        // rows are looked up.
        Activity main = AppRun.main();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        AppRun.settle(main);
        // Finds the row holding "机构", then its "更多" text inside that row, and clicks it to open
        // the gallery list.
        GalleriesJobTest.find(GalleriesJobTest.row(GalleriesJobTest.list(main), "机构"), "更多").performClick();
        Activity galleries = AppRun.next();
        ((View) GalleriesJobTest.find(GalleriesJobTest.row(GalleriesJobTest.list(galleries), "江畔美术馆"),
                "江畔美术馆").getParent()).performClick();
        Activity home = AppRun.next();
        AppRun.settle(home);
        return home;
    }

    /** From the gallery's home, opens the exhibition of that name (the list's first row is the gallery card). */
    public static ExhibitionDetailActivity open(Activity galleryHome, String name) throws Exception {
        // Builds each row through the adapter, without a recycled view, and looks for the name in
        // it. The scan starts at 1 because row 0 is the gallery card.
        ListView exhibitions = GalleriesJobTest.list(galleryHome);
        for (int i = 1; i < exhibitions.getAdapter().getCount(); i++) {
            View row = exhibitions.getAdapter().getView(i, null, exhibitions);
            if (GalleriesJobTest.find(row, name) != null) {
                // Clicks with the row and its position, passing the position as the id too. The
                // detail screen is then the next activity started.
                exhibitions.performItemClick(row, i, i);
                return (ExhibitionDetailActivity) AppRun.next();
            }
        }
        throw new AssertionError("no exhibition " + name);
    }

    private static int favouriteIcon(Activity detail) {
        ImageButton button = ((BaseTitlebar) detail.findViewById(R.id.title_bar)).getRight_left_Button();
        // Reports the resource id the title bar's drawable was made from, so the favourite state
        // can be compared with R.drawable constants.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void galleryExhibitionShowsItsWorksAndKeepsTheFavourite() throws Exception {
        Activity home = galleryHome();
        ExhibitionDetailActivity detail = open(home, "春季联展");
        // The page's title counts the exhibition's 16 works, and the work adapter holds all 16.
        assertEquals("共16件作品", AppRun.read(detail).title);
        assertEquals(16, detail.workAdapter.getItemCount());
        assertEquals(R.drawable.icon_collect, favouriteIcon(detail));

        ImageButton favourite = ((BaseTitlebar) detail.findViewById(R.id.title_bar)).getRight_left_Button();
        // Signed out, the click starts sign-in; PointsMallTest.signIn then completes it with that
        // account.
        favourite.performClick();
        PointsMallTest.signIn("13800027002");
        // signed in, the page opens anew with its title
        shadowOf(detail).receiveResult(new Intent(detail, LoginActivity.class), 1100, null);
        assertEquals("共16件作品", AppRun.nextStarted().getStringExtra("title"));
        // Now signed in, the same button favourites the exhibition, and the icon switches to the
        // pressed one.
        favourite.performClick();
        AppRun.settle(detail);
        assertEquals(R.drawable.icon_favorite_press, favouriteIcon(detail));

        // A newly opened detail still shows the favourite, so the state comes from the server and
        // not from the first page object.
        ExhibitionDetailActivity again = open(home, "春季联展");
        assertEquals(R.drawable.icon_favorite_press, favouriteIcon(again));
        ((BaseTitlebar) again.findViewById(R.id.title_bar)).getRight_left_Button().performClick();
        AppRun.settle(again);
        assertEquals(R.drawable.icon_collect, favouriteIcon(again));
        assertEquals(R.drawable.icon_collect, favouriteIcon(open(home, "春季联展")));

        // The gallery followed from the page shows followed when the page opens anew; its home,
        // from the page's gallery line, leaves it again and the page offers 关注 once more, which
        // follows the gallery again
        again.findViewById(R.id.btn_collection).performClick();
        AppRun.settle(again);
        ExhibitionDetailActivity third = open(home, "春季联展");
        assertEquals(View.GONE, third.findViewById(R.id.btn_collection).getVisibility());
        ((View) third.findViewById(R.id.header_logo).getParent().getParent()).performClick();
        Activity gallery = AppRun.next();
        gallery.findViewById(R.id.watchBtn).performClick();
        AppRun.settle(gallery);
        // Going back makes the gallery set its result. Passing it to the page under the gallery's
        // own intent is what shows 关注 again.
        gallery.onBackPressed();
        shadowOf(third).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals(View.VISIBLE, third.findViewById(R.id.btn_collection).getVisibility());
        // Following again from the page hides the button on this page and on one opened anew.
        third.findViewById(R.id.btn_collection).performClick();
        AppRun.settle(third);
        assertEquals(View.GONE, third.findViewById(R.id.btn_collection).getVisibility());
        assertEquals(View.GONE, open(home, "春季联展").findViewById(R.id.btn_collection).getVisibility());
    }
}
