/*
 * Drives the settings screens end to end under Robolectric against the ApiServer. One test walks
 * from the Me tab through feedback, the push switch, the version check with its download, cache
 * clearing, logout and a second sign-in. The other test checks only the version comparison. Both
 * share the ApiServer fetched in the @Before and the UserInfoModel singleton, which is cleared
 * before and after each test so sign-in state never carries over. Replies arrive asynchronously,
 * so the tests pump the main looper through AppRun.step or AppRun.settle until a condition holds
 * or ten seconds pass, rather than asserting right after a click.
 */
package com.ixlelor.artgoer.business.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.SlideSwitchView;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.SettingsEndpoints;

/** The settings screens against the stand-in server (the update downloaded and handed to the installer), the job as the seed user 4, whose profile is complete (2551 signs in after the logout). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Taken from Robolectric's environment and used for the cache directory, the shadow package
     * manager, local broadcasts and shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void signedOut() throws Exception {
        // Kept in a field so the first test can read back the feedback entries the server
        // recorded, through SettingsEndpoints.
        server = ApiServer.shared();
        // Clearing the singleton first means every test starts signed out, whatever a test run
        // earlier left behind.
        UserInfoModel.getInstance().clear();
    }

    /** Signs the seed user 1 in as the login screen does, without the screens. */
    private void signIn() throws Exception {
        // A one-slot array lets the anonymous handler hand the body back. Null means no reply has
        // come yet.
        final String[] reply = new String[1];
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000001");
        // The password goes out as the Md5Helper digest of its bytes, not as plain text.
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        HttpHelper.getClient().post(login.getLoginUrl(), login, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // An empty string, unlike null, also ends the wait below, so a failed login does
                // not spin for the full ten seconds.
                reply[0] = "";
            }
        });
        idleUntil(new Done() {
            public boolean done() {
                return reply[0] != null;
            }
        });
        // The TypeToken subclass keeps the generic argument Response2<UserModel>, which a plain
        // class literal would lose, so getResult() yields a UserModel.
        Response2<UserModel> user = new Gson().fromJson(reply[0], new TypeToken<Response2<UserModel>>() { }.getType());
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
        // sync() comes after both setters, so it runs with the id and the token already in place.
        UserInfoModel.getInstance().sync();
    }

    @After
    public void signOut() {
        // @After runs even when an assertion failed midway, so the singleton is always left signed
        // out.
        UserInfoModel.getInstance().clear();
    }

    /**
     * A one-method condition polled by idleUntil. Callers supply it as anonymous classes that read
     * state set by asynchronous callbacks or by the shadows.
     */
    interface Done {
        boolean done();
    }

    /** Idles the main looper until the reply has been handled (at most 10 s). */
    private static void idleUntil(Done done) throws InterruptedException {
        // The deadline is taken once. The condition is checked before each step, so one already
        // true costs no step. On timeout the loop simply returns and leaves the failure to the
        // caller's assertion.
        for (long end = System.currentTimeMillis() + 10000; !done.done() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
    }

    @Test
    public void fromTheMePageFeedbackPushSwitchVersionCacheAndLogout() throws Exception {
        // Signs seed user 4 in through LoginFlowTest, which returns the activity the rest of the
        // test drives.
        Activity main = LoginFlowTest.signIn("13800000004", "123456");
        final int userId = UserInfoModel.getInstance().getId();
        // A 2048-byte file in the cache directory keeps the cache size shown later from reading
        // 0.0Byte. It also lets the test check that clearing really deletes files.
        File cached = new File(app.getCacheDir(), "image.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        // The Me tab shows the user's page; its settings button opens the settings
        BaseFragment me = (BaseFragment) AppRun.tab(main, R.id.main_tab_me);
        // The name is read from the singleton filled by the sign-in, so the assertion holds
        // whatever the seed data calls this user.
        String userName = UserInfoModel.getInstance().getUserName();
        assertTrue(AppRun.read(main).texts.contains(userName));
        me.titleBar.getRightTitleButton().performClick();
        // The cast fails the test if the settings button started any activity other than
        // SettingActivity.
        SettingActivity settings = (SettingActivity) AppRun.next();

        // Feedback: an empty text is refused, a text is sent and kept by the server
        settings.findViewById(R.id.setting_feedback).performClick();
        Activity feedback = AppRun.next();
        // Counting first makes index before the position of the new entry, however many entries
        // the shared server already holds.
        int before = SettingsEndpoints.feedback(server).size();
        feedback.findViewById(R.id.btn_feedback).performClick();
        // With the text box still empty, the click only shows this toast and sends nothing.
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.tv_4)).setText("展览的图片加载太慢");
        feedback.findViewById(R.id.btn_feedback).performClick();
        AppRun.settle(feedback);
        assertTrue(feedback.isFinishing());
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> kept = SettingsEndpoints.feedback(server);
        assertEquals(before + 1, kept.size());
        // The app appends a version suffix to the typed text, so only the prefix up to that suffix
        // is compared.
        assertTrue(String.valueOf(kept.get(before).get("content")).startsWith("展览的图片加载太慢(艺术狗:1.0;安卓:"));
        // userId is boxed to an Integer here, so the value the server stored must itself be an
        // Integer for the two to be equal.
        assertEquals(userId, kept.get(before).get("userId"));
        AppRun.closeFinished();

        // The push switch turned off stays off when the switches are opened again
        settings.findViewById(R.id.setting_push).performClick();
        Activity push = AppRun.next();
        // The click flips the switch. The screen is then closed and reopened, so the check below
        // reads the saved setting, not the live view.
        push.findViewById(R.id.switch_push).performClick();
        push.finish();
        AppRun.closeFinished();
        settings.findViewById(R.id.setting_push).performClick();
        assertFalse(((SlideSwitchView) AppRun.next().findViewById(R.id.switch_push)).isChecked());

        // About: the version is checked against the server's, which offers its newer one
        settings.findViewById(R.id.setting_about).performClick();
        Activity about = AppRun.next();
        about.findViewById(R.id.setting_version).performClick();
        AppRun.settle(about);
        // The dialog's message is the server's notes for its newer version. Their presence shows
        // the update was offered rather than refused.
        assertEquals("新增意见反馈\n修复已知问题",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // 立马更新 downloads the update's file from the server and hands it to the installer
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // The download runs asynchronously, so the loop settles the about screen until Robolectric
        // records a started activity or ten seconds pass. The assertNotNull below then reports a
        // timeout.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            AppRun.settle(about);
        }
        Intent install = AppRun.nextStarted();
        assertNotNull("no installer opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A byte-for-byte comparison against the seed file, read relative to the working
        // directory, shows the app saved the whole download where the intent points.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/seed/download.apk")),
                Files.readAllBytes(Paths.get(install.getData().getPath())));

        // The cache is cleared
        TextView cacheSize = (TextView) settings.findViewById(R.id.setting_cache);
        // 0.0Byte is the label for an empty cache. The 2048-byte file written at the start keeps
        // it from showing here.
        assertFalse("0.0Byte".equals(cacheSize.getText().toString()));
        cacheSize.performClick();
        // Confirming the dialog clears the cache before the click returns, since both results are
        // asserted at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("0.0Byte", cacheSize.getText().toString());
        assertFalse(cached.exists());

        // Logout: back on the Me tab, signed out
        final boolean[] loggedOut = new boolean[1];
        // Registered before the logout click so the local broadcast the logout sends is caught;
        // the flag records it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("com.ixlelor.login.out"));
        settings.findViewById(R.id.login_out).performClick();
        // The settings screen finishes itself on logout, while the main activity must stay open,
        // as checked below.
        assertTrue(settings.isFinishing());
        AppRun.closeFinished();
        assertTrue(loggedOut[0]);
        assertFalse(UserInfoModel.getInstance().isLogin());
        // The id stored in the Login preferences is back to the default 0, so the signed-out state
        // is persisted as well as in memory.
        assertEquals(0, app.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("id", 0));
        assertFalse(main.isFinishing());
        AppRun.Screen signedOut = AppRun.settle(main);
        assertEquals("我的主页", signedOut.title);
        // The Me page hides its user header when no one is signed in.
        assertEquals(View.GONE, me.getView().findViewById(R.id.human_header).getVisibility());
        assertFalse(signedOut.texts.contains(userName));

        // Signed in (from the store) as another user, the seed user 2551: the Me tab shows that user's page
        LoginFlowTest.signIn(main, "13800002551", "123456");
        assertSame(me, AppRun.tab(main, R.id.main_tab_me));
        assertTrue(AppRun.read(main).texts.contains("罗纹"));
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyWhenTheServerHasANewerOne() throws Exception {
        // Signs in by HTTP alone, so the about screen can be built on its own without going
        // through the main screens.
        signIn();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        ArtgoerInfoActivity screen = Robolectric.buildActivity(ArtgoerInfoActivity.class).setup().get();
        screen.findViewById(R.id.setting_version).performClick();
        idleUntil(new Done() {
            public boolean done() {
                // The shown dialog is the only sign the server's reply was handled, so the test
                // waits on it.
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("新增意见反馈\n修复已知问题", ((TextView) offer.findViewById(R.id.message)).getText().toString());

        // The installed versionName is raised to 1.1 in the shadow package manager. A freshly
        // built screen then reads a version the server no longer exceeds.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        ArtgoerInfoActivity updated = Robolectric.buildActivity(ArtgoerInfoActivity.class).setup().get();
        // Without this reset, an older toast would satisfy the wait below at once.
        ShadowToast.reset();
        updated.findViewById(R.id.setting_version).performClick();
        idleUntil(new Done() {
            public boolean done() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Only the first offer is still recorded, so the second check opened no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
