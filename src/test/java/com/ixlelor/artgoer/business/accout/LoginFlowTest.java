/*
 * Drives the account screens under Robolectric, through the app's own HTTP client, against the
 * server that ApiServer.shared() returns. Before each test the signed-in user and the login
 * screen's static flag are reset, a receiver starts recording login broadcasts, and an interceptor
 * starts logging request addresses; after each test the interceptor is removed. The helpers await,
 * started, sms and prefs let the tests wait for replies, catch the next screen, deliver a
 * verification code by SMS and read the saved login preferences. openLoginFromTheStore and both
 * signIn methods are public so that other tests can reach a signed-in main screen.
 */
package com.ixlelor.artgoer.business.accout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.service.PushService;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.ApiServer;

/** Sign in, register, complete the profile and reset the password through the account screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Used to read the SMS code the server stored for a phone number, so the tests never hard-code
     * a code.
     */
    private ApiServer server;
    /**
     * Holds one entry per "com.ixlelor.login.in" broadcast, the only action the receiver is
     * filtered for, so its size counts sign-ins: 1 after registering and 2 after logging in again.
     */
    private final List<String> broadcasts = new ArrayList<String>();
    /** The addresses of the app's requests, as a proxy or the server's access log sees them. */
    private final List<String> requested = new CopyOnWriteArrayList<String>();
    /**
     * Sees only the request line, so a parameter sent in a body never reaches the log; this is
     * what lets the test tell address parameters from body parameters.
     */
    private final HttpRequestInterceptor requestLog = new HttpRequestInterceptor() {
        public void process(HttpRequest request, HttpContext context) {
            // A GET's query string is part of this URI, so a password sent as a query parameter
            // would show up here.
            requested.add(request.getRequestLine().getUri());
        }
    };

    @Before
    public void setUp() throws Exception {
        // All tests share this one server; SeededArtGoerApplication puts it back on its seed data
        // before each test.
        server = ApiServer.shared();
        // The signed-in user and the login screen's showing flag are statics, so they keep their
        // values from the test before unless reset here.
        UserInfoModel.getInstance().clear();
        LoginActivity.isShowing = false;
        // The receiver's class belongs to the test, so AppRun's dropping of the app's receivers on
        // each start leaves it registered.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.ixlelor.login.in"));
        ((DefaultHttpClient) HttpHelper.getClient().getHttpClient()).addRequestInterceptor(requestLog);
    }

    /**
     * Removing by class drops every interceptor of this anonymous class, so none from an earlier
     * test keeps logging into that test's list.
     */
    @After
    public void tearDown() {
        ((DefaultHttpClient) HttpHelper.getClient().getHttpClient()).removeRequestInterceptorByClass(requestLog.getClass());
    }

    /** Idles the main looper until the condition holds (at most 10 s), as loopj answers there. */
    private static void await(Condition condition) throws InterruptedException {
        // Each step runs what is due on the main looper and, when no request is open, moves the
        // app's clock on by 16 ms, then sleeps 5 ms so loopj's threads can deliver their replies.
        for (long end = System.currentTimeMillis() + 10000; !condition.done() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        // Checking again after the loop makes a timeout fail with "timed out" rather than let the
        // test carry on.
        assertTrue("timed out", condition.done());
    }

    /**
     * Polled once per step; an implementation may keep state between polls, as started() does.
     */
    interface Condition {
        boolean done();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen started (after the reply has come in). */
    private static Intent started() throws InterruptedException {
        // The array lets the anonymous Condition keep the intent it found: Robolectric's
        // getNextStartedActivity removes the intent it returns, so a second call would return
        // another intent or null.
        final Intent[] next = new Intent[1];
        await(new Condition() {
            public boolean done() {
                if (next[0] == null) {
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** An incoming SMS as the phone broadcasts it: one SMS-DELIVER PDU with a UCS-2 body. */
    private static Intent sms(String body) throws Exception {
        // UCS-2 here means UTF-16BE at two bytes per character; for example a 14-character body
        // gives 28 bytes.
        byte[] text = body.getBytes("UTF-16BE");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The last header byte holds the body's length in bytes, so one byte limits the body to
        // 255 bytes, or 127 characters.
        pdu.write(new byte[] {0x00, 0x04, 0x04, (byte) 0x81, 0x01, 0x10, 0x00, 0x08,
                0x62, 0x21, 0x41, 0x21, 0x00, 0x00, 0x23, (byte) text.length});
        pdu.write(text);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // "pdus" (an array of byte arrays) and "format" are the extras Android's
        // SmsMessage.createFromPdu parsing expects in an SMS_RECEIVED broadcast.
        intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    /**
     * String.valueOf turns a missing key into "null" and a stored number into its digits, so the
     * assertions compare strings, as with String.valueOf(userId).
     */
    private static String prefs(String key) {
        return String.valueOf(RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getAll().get(key));
    }

    /** The login screen as a signed-out user meets it: the store tab's cart button asks for a login. */
    public static Activity openLoginFromTheStore(Activity main) throws Exception {
        // AppRun.tab returns the fragment left visible after the tap; the cast gives access to the
        // fragment's title bar.
        BaseFragment store = (BaseFragment) AppRun.tab(main, R.id.main_tab_store);
        store.titleBar.getRightTitleButton().performClick();
        return AppRun.next();
    }

    /** Signs in from the app's start through the login and phone login screens; returns the main screen. */
    public static Activity signIn(String mobileNo, String password) throws Exception {
        return signIn(AppRun.main(), mobileNo, password);
    }

    /** Signs in on the running app's main screen as above. */
    public static Activity signIn(Activity main, String mobileNo, String password) throws Exception {
        Activity login = openLoginFromTheStore(main);
        // On the login screen this button leads to the phone-number login screen.
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        type(phone, R.id.loginName, mobileNo);
        type(phone, R.id.loginPassword, password);
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        // A finished phone screen means the reply was accepted; a rejected login leaves the screen
        // open and fails this assertion.
        assertTrue(phone.isFinishing());
        // Hands the phone screen's result code to the login screen as the system would, so the
        // login screen can close itself in turn.
        shadowOf(login).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        // Destroys the finished screens that next() opened, so later steps see only the main
        // screen.
        AppRun.closeFinished();
        return main;
    }

    @Test
    public void registerFromTheStoreLogOutInSettingsAndLogInByPhone() throws Exception {
        final String mobileNo = "13911113001";
        Activity main = AppRun.main();
        // A signed-out user taps the store's cart: the login screen -> register with the phone number
        Activity login = openLoginFromTheStore(main);
        login.findViewById(R.id.btn_phone).performClick();
        Activity register = AppRun.next();
        type(register, R.id.inputPhone2, mobileNo);
        register.findViewById(R.id.btnGetCode).performClick();
        AppRun.settle(register);
        // The toast is read after settle, which returns only once the code request has been
        // answered and handled.
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        // The code arrives by SMS and the screen fills it in
        RuntimeEnvironment.getApplication().sendBroadcast(sms("验证码" + server.store().smsCode(mobileNo) + "，请勿泄露"));
        EditText codeField = (EditText) register.findViewById(R.id.inputCode);
        // Waits up to 5 s of real time, moving the app's clock on 50 ms each pass, until the
        // screen has filled in the code.
        for (long end = System.currentTimeMillis() + 5000; codeField.length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(server.store().smsCode(mobileNo), ((EditText) register.findViewById(R.id.inputCode)).getText().toString());
        type(register, R.id.input_password, "secret1");
        register.findViewById(R.id.btn_next).performClick();

        // Complete the profile: a camera photo as head picture, a name, a gender
        RegisterNextActivity next = (RegisterNextActivity) AppRun.next();
        // The camera would write its photo to the crop target, so the test writes an 8x8 PNG there
        // before the camera result arrives.
        File photo = new File(RegisterNextActivity.cropParams.uri.getPath());
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        next.findViewById(R.id.image_camara).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_camera).performClick();
        // started() returns the camera intent the dialog started; answering it with RESULT_OK
        // makes the screen take the file written above.
        shadowOf(next).receiveResult(started(), Activity.RESULT_OK, null);
        type(next, R.id.input_name, "小画家");
        next.findViewById(R.id.radioWoman).performClick();
        next.findViewById(R.id.register_btn).performClick();
        AppRun.settle(next);
        assertTrue(next.isFinishing());
        assertEquals(mobileNo, prefs("mobileNo"));
        assertEquals("小画家", prefs("nickname"));
        // The woman radio button is saved as sex 2; the seeded user in the last test has sex 1.
        assertEquals(2, UserInfoModel.getInstance().getSex());
        // Registering also starts the push service.
        assertEquals(PushService.class.getName(), shadowOf(next).getNextStartedService().getComponent().getClassName());
        assertEquals(1, broadcasts.size());
        int userId = UserInfoModel.getInstance().getId();
        // Each screen hands the result back and closes, down to the main screen
        shadowOf(register).receiveResult(next.getIntent(), shadowOf(next).getResultCode(), null);
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
        AppRun.closeFinished();

        // Log out: the Me tab's settings button, then the settings' logout
        ((BaseFragment) AppRun.tab(main, R.id.main_tab_me)).titleBar.getRightTitleButton().performClick();
        // Logging out finishes the settings screen, which closeFinished then destroys.
        AppRun.next().findViewById(R.id.login_out).performClick();
        AppRun.closeFinished();
        assertFalse(UserInfoModel.getInstance().isLogin());

        // Log in on the phone screen: an empty phone and a wrong password each get the app's message
        login = openLoginFromTheStore(main);
        login.findViewById(R.id.btn_login).performClick();
        Activity phone = AppRun.next();
        // With the phone field empty the screen refuses at once, shows its message in a dialog,
        // and sends no request.
        phone.findViewById(R.id.login).performClick();
        assertEquals("输入11位有效的手机号",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.closebtn)).getText().toString());
        type(phone, R.id.loginName, mobileNo);
        type(phone, R.id.loginPassword, "wrong-password");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        // A wrong password is refused by the server, and the reply's message is shown as a toast.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoModel.getInstance().isLogin());
        type(phone, R.id.loginPassword, "secret1");
        phone.findViewById(R.id.login).performClick();
        AppRun.settle(phone);
        assertTrue(phone.isFinishing());
        // Logging in again brings back the same account that registration created.
        assertEquals(userId, UserInfoModel.getInstance().getId());
        assertEquals(String.valueOf(userId), prefs("id"));
        assertEquals("小画家", prefs("nickname"));
        assertEquals(2, broadcasts.size());
        // The registration and the logins carry the password's digest in their bodies, not in their addresses
        assertTrue(requested.toString(), requested.toString().contains("/regist") && requested.toString().contains("/login"));
        for (String uri : requested) {
            assertFalse(uri, uri.contains("password"));
        }
        shadowOf(login).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), null);
        assertTrue(login.isFinishing());
        AppRun.closeFinished();
        // Only the screens above the main screen close; the main screen stays for the profile
        // check.
        assertFalse(main.isFinishing());

        // The profile form from the settings, saved without a new photo, keeps the head picture
        String headPic = UserInfoModel.getInstance().getHeadPic();
        ((BaseFragment) AppRun.tab(main, R.id.main_tab_me)).titleBar.getRightTitleButton().performClick();
        AppRun.next().findViewById(R.id.setting_user).performClick();
        Activity profile = AppRun.next();
        // Saving with no new photo chosen must keep the current head picture, checked below.
        profile.findViewById(R.id.register_btn).performClick();
        AppRun.settle(profile);
        assertTrue(profile.isFinishing());
        assertEquals(headPic, UserInfoModel.getInstance().getHeadPic());
    }

    @Test
    public void thirdPartySignInAnswersNotSignedInAndTheLoginScreenStays() throws Exception {
        Activity login = openLoginFromTheStore(AppRun.main());
        // Third-party sign-in is answered as not signed in; the screen shows a failure toast and
        // stays open, and no login broadcast is sent.
        login.findViewById(R.id.login_qq).performClick();
        AppRun.settle(login);
        assertEquals("失败...", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoModel.getInstance().isLogin());
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void resetThePasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
        // The reset screen is built directly, without the login flow, so it starts with no user
        // signed in.
        final Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.inputPhone2, "13800000003");
        reset.findViewById(R.id.btnGetCode).performClick();
        await(new Condition() {
            public boolean done() {
                return "获取验证码成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A code of six digits or more is refused by the screen itself
        type(reset, R.id.inputCode, "123456");
        type(reset, R.id.inputPhonePassword, "newpass1");
        reset.findViewById(R.id.reset_btn).performClick();
        assertEquals("请输入正确的验证码",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.closebtn)).getText().toString());
        // The code the server issued for this seeded number passes the screen's check and is
        // accepted by the server.
        type(reset, R.id.inputCode, server.store().smsCode("13800000003"));
        reset.findViewById(R.id.reset_btn).performClick();
        await(new Condition() {
            public boolean done() {
                return reset.isFinishing();
            }
        });
        assertEquals("重置密码成功，请重新登录", ShadowToast.getTextOfLatestToast());

        final Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(phone, R.id.loginName, "13800000003");
        type(phone, R.id.loginPassword, "newpass1");
        phone.findViewById(R.id.login).performClick();
        // The seed user has no head picture yet: the app goes on to complete the profile
        Intent next = started();
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());
        // The login reply's user id is passed on to the profile screen; the seeded user with this
        // number has id 3.
        assertEquals(3, next.getIntExtra("userId", 0));
    }
    @Test
    public void theProfileFormInEditModeLoadsTheUserAndSavesTheIntro() throws Exception {
        // Signs in by posting straight to the login address, with the password as an MD5 digest,
        // the form the app sends, and with no screen involved.
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000001");
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        UserModel user = new Gson().<Response2<UserModel>>fromJson(AccountServerTest.post(login.getLoginUrl(), login),
                new TypeToken<Response2<UserModel>>() { }.getType()).getResult();
        // Puts the signed-in user in place as a login through the screens would, so the form finds
        // a logged-in user.
        UserInfoModel.getInstance().copy(user);
        // As the settings screen opens it: type 1 edits the logged-in user's profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterNextActivity.class);
        intent.putExtra("userId", user.getId());
        intent.putExtra("type", 1);
        intent.putExtra("token", user.getToken());
        final RegisterNextActivity edit = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
        final EditText name = (EditText) edit.findViewById(R.id.input_name);
        // The form fills the name from the server's profile reply; "林画" is the seeded user's name.
        await(new Condition() {
            public boolean done() {
                return "林画".equals(name.getText().toString());
            }
        });
        type(edit, R.id.edit_message, "水彩");
        edit.findViewById(R.id.register_btn).performClick();
        await(new Condition() {
            public boolean done() {
                return edit.isFinishing();
            }
        });
        // Only the intro changes; name and sex stay as loaded, and an edit sends no login
        // broadcast.
        assertEquals("水彩", UserInfoModel.getInstance().getSelfDesc());
        assertEquals("林画", UserInfoModel.getInstance().getUserName());
        assertEquals(1, UserInfoModel.getInstance().getSex());
        assertTrue(broadcasts.isEmpty());
    }
}
