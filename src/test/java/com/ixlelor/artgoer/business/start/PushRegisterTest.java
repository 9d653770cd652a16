/*
 * Signs in as seed user 2 through the real login request, then starts the main screen and checks
 * that push registration bound that user's alias on this device. The password goes out as an MD5
 * digest. The reply is copied and synced into the UserInfoModel singleton before AppRun.main, so
 * the start sees a signed-in user. The @After clear keeps that user from leaking into later tests.
 */
package com.ixlelor.artgoer.business.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.Md5Helper;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start registers the device for push; the registration binds the signed-in user's alias. */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {

    @After
    public void signOut() {
        // UserInfoModel is reached through getInstance and outlives the test, so without this the
        // next test would start signed in.
        UserInfoModel.getInstance().clear();
    }

    @Test
    public void theStartsPushRegistrationBindsTheSignedInUsersAlias() throws Exception {
        AppRun.start();
        // Signed in as the phone login keeps the user (seed user 2), then the app is started again
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000002");
        // The server is sent the Md5Helper digest of the plain password's bytes, never the plain
        // text.
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserInfoModel> reply = new Gson().fromJson(ServerReplies.send(true, login.getLoginUrl(), login),
                new TypeToken<Response2<UserInfoModel>>() { }.getType());
        // copy fills the singleton from the login result and sync persists it; the id check below
        // only holds once both have run.
        UserInfoModel.getInstance().copy(reply.getResult());
        UserInfoModel.getInstance().sync();
        assertEquals(2, UserInfoModel.getInstance().getId());

        AppRun.main();
        // StartActivity's PushRegisterCallback -> onPushRegistered -> the alias "prod<id>" on this device
        assertTrue(PushAgent.getInstance(RuntimeEnvironment.getApplication()).removeAlias("prod2", "artgoer"));
    }
}
