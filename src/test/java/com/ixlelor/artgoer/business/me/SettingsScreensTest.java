package com.ixlelor.artgoer.business.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.R;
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
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.SettingsEndpoints;

/** The settings screens (job J25) against the stand-in server, signed in as the seed user 1. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.shared();
        UserInfoModel.getInstance().clear();
        final String[] reply = new String[1];
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000001");
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        HttpHelper.getClient().post(login.getLoginUrl(), login, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                reply[0] = "";
            }
        });
        idleUntil(new Done() {
            public boolean done() {
                return reply[0] != null;
            }
        });
        Response2<UserModel> user = new Gson().fromJson(reply[0], new TypeToken<Response2<UserModel>>() { }.getType());
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
        UserInfoModel.getInstance().sync();
    }

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
    }

    interface Done {
        boolean done();
    }

    /** Idles the main looper until the reply has been handled (at most 10 s). */
    private static void idleUntil(Done done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.done() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void feedbackIsRefusedEmptyAndStoredWhenSent() throws Exception {
        final FeedbookActivity screen = Robolectric.buildActivity(FeedbookActivity.class).setup().get();
        int before = SettingsEndpoints.feedback(server).size();
        screen.findViewById(R.id.btn_feedback).performClick();
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.tv_4)).setText("展览的图片加载太慢");
        screen.findViewById(R.id.btn_feedback).performClick();
        idleUntil(new Done() {
            public boolean done() {
                return screen.isFinishing();
            }
        });
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> kept = SettingsEndpoints.feedback(server);
        assertEquals(before + 1, kept.size());
        assertTrue(String.valueOf(kept.get(before).get("content")).startsWith("展览的图片加载太慢(艺术狗:1.0;安卓:"));
        assertEquals(UserInfoModel.getInstance().getId(), kept.get(before).get("userId"));
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyWhenTheServerHasANewerOne() throws Exception {
        ArtgoerInfoActivity screen = Robolectric.buildActivity(ArtgoerInfoActivity.class).setup().get();
        screen.findViewById(R.id.setting_version).performClick();
        idleUntil(new Done() {
            public boolean done() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("新增意见反馈\n修复已知问题", ((TextView) offer.findViewById(R.id.message)).getText().toString());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        ArtgoerInfoActivity updated = Robolectric.buildActivity(ArtgoerInfoActivity.class).setup().get();
        ShadowToast.reset();
        updated.findViewById(R.id.setting_version).performClick();
        idleUntil(new Done() {
            public boolean done() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cacheIsClearedThenLogoutSignsTheUserOut() throws Exception {
        File cached = new File(app.getCacheDir(), "image.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        final boolean[] loggedOut = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("com.ixlelor.login.out"));

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = (TextView) screen.findViewById(R.id.setting_cache);
        assertFalse("0.0Byte".equals(cacheSize.getText().toString()));
        cacheSize.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("0.0Byte", cacheSize.getText().toString());
        assertFalse(cached.exists());

        screen.findViewById(R.id.login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedOut[0]);
        assertFalse(UserInfoModel.getInstance().isLogin());
        assertEquals(0, app.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("id", 0));
        assertEquals(1101, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
