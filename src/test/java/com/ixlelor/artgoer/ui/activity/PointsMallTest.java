/*
 * Checks the points tile of the store tab end to end: a signed-out tap leads through the login
 * screens, and a second tap opens the score screen, whose WebView loads a mall URL carrying the
 * user's id and the server's score. The helpers drive the app as a user would. signIn consumes the
 * login Intent the tile queued, posts the phone login and hands its result back to the login
 * screen by hand. The second test makes the app's token stale with a second login through the same
 * client. It checks that the user is cleared, then that the page loads after signing in again.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The points mall from the store tab: its fourth tile asks a visitor to sign in, then opens the
 * mall, whose page the server names with the score it computed from the user's points.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    /**
     * Every test starts signed out, so the first tap of the points tile must go through the login
     * screens.
     */
    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        // Cleared so the tile starts a fresh login screen; a true flag left by an earlier test
        // could keep the next login from being started.
        LoginActivity.isShowing = false;
    }

    /** The main screen keeps the last tab in a static; the next start of the app is a new process. */
    @After
    public void homeTabOnNextStart() {
        MainActivity.selectedTab = 0;
    }

    /** Opens the store tab of the main screen and taps its points tile. */
    private static void tapPointsTile(Activity main) throws Exception {
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        // Child 2 of the tab group is the store tab; the tile grid only exists once that tab is
        // shown, so the looper is settled before looking it up.
        tabs.getChildAt(2).performClick();
        AppRun.settle(main);
        GridView tiles = (GridView) main.findViewById(R.id.noScrollgridview);
        // Position and id 3 are the fourth tile, the points tile.
        tiles.performItemClick(tiles.getChildAt(3), 3, 3);
    }

    /**
     * Signs in on the app's login screens, as a visitor sent there does; the login screen takes
     * the phone screen's result and closes, and the system destroys it.
     */
    public static void signIn(String mobileNo) throws Exception {
        // Consumes the Intent the last tap queued; it must be a login Intent, otherwise the tap
        // did not ask for sign-in.
        Intent loginIntent = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        // The login screen's button only starts the phone login screen, whose Intent is taken
        // next.
        login.get().findViewById(R.id.btn_login).performClick();
        Intent phoneIntent = AppRun.nextStarted();
        Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class, phoneIntent).setup().get();
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        // Settling runs the login request and its reply, after which the phone screen must have
        // finished with a result code.
        AppRun.settle(phone);
        assertTrue(phone.isFinishing());
        // The shadow does not route results between activities, so the phone screen's result code
        // is delivered to the login screen here, which then finishes itself.
        shadowOf(login.get()).receiveResult(phoneIntent, shadowOf(phone).getResultCode(), null);
        assertTrue(login.get().isFinishing());
        // Driven through pause, stop and destroy as the system would, so the login screen does not
        // linger in the later steps.
        login.pause().stop().destroy();
    }

    /**
     * Posts through the app's client and returns the reply once the app has settled (the main
     * looper's clock runs on as the replies are handed to it).
     */
    private static String post(Activity activity, String url, RequestParams params) throws Exception {
        // A one-element array, because the anonymous handler can only write to an effectively
        // final local.
        final String[] reply = new String[1];
        HttpHelper.getClient().post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // On failure the reply is "failed " plus the status code, so a caller can tell an
                // error reply from a body; if neither callback ran, null is returned.
                reply[0] = "failed " + statusCode;
            }
        });
        // The callbacks arrive on the main looper, so nothing is in the array until the activity
        // has settled.
        AppRun.settle(activity);
        return reply[0];
    }

    private static String mallPage(Activity score) {
        // Null when the WebView has loaded nothing yet.
        return shadowOf((WebView) score.findViewById(R.id.webView_mall)).getLastLoadedUrl();
    }

    @Test
    public void visitorSignsInAndSeesTheScoreOfTheirPoints() throws Exception {
        Activity main = AppRun.main();
        tapPointsTile(main);
        signIn("13800026001");

        // Signed in now, the same tile opens the score screen instead of the login screen.
        tapPointsTile(main);
        Activity score = AppRun.next();
        assertEquals(ArtScoreActivity.class, score.getClass());
        String page = mallPage(score);
        // The page name is passed as the assertion message, so a failure shows the URL actually
        // loaded.
        assertTrue(page, page.endsWith("/mall/index.html?userId=2601&score=105"));
        assertEquals(View.VISIBLE, score.findViewById(R.id.webView_mall).getVisibility());
    }

    @Test
    public void anExpiredSignInClearsTheUserAndAsksToSignInAgain() throws Exception {
        Activity main = AppRun.main();
        tapPointsTile(main);
        signIn("13800026002");
        tapPointsTile(main);
        // The same user signs in on another device: this one's token stops working
        ApiRequestParams login = new ApiRequestParams();
        // The password is sent as an MD5 digest of its bytes, as the app's own login does.
        login.put("mobileNo", "13800026002");
        login.put("password", com.ixlelor.frame.util.Md5Helper.getInstance().digest("123456".getBytes()));
        // Logging in again on the shared client gives the user a new token on the server, so the
        // one the app holds stops working.
        post(main, login.getLoginUrl(), login);

        Activity score = AppRun.next();
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserInfoModel.getInstance().getId());
        // Without a valid token the score screen loads no page and clears the user, leaving id 0.
        assertEquals(null, mallPage(score));
        // Signed in again (the same user, on the login screen opened), the mall loads on return.
        signIn("13800026002");
        // Pausing and resuming the score screen makes it read the user again and load the mall
        // page for the new sign-in.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(score);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(score);
        AppRun.settle(score);
        // String.valueOf turns a null URL into "null", so the check fails instead of throwing.
        // This user's score is 0.
        assertTrue(String.valueOf(mallPage(score)).endsWith("/mall/index.html?userId=2602&score=0"));
    }
}
