/*
 * Exercises the account and start-up advertisement endpoints of the server from
 * ApiServer.shared(). URLs come from ApiRequestParams builders, requests go through
 * ServerReplies.send, and replies are parsed by Gson into Response2 envelopes whose status string
 * is compared: "200" on success, other codes for refusals. Passwords and SMS codes travel as MD5
 * digests from Md5Helper. Every test starts with UserInfoModel cleared, so no id or token carries
 * over from an earlier test into the requests.
 */
package com.ixlelor.artgoer.business.accout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

/** Accounts and the start-up ad against the stand-in server, through the app's URL builders and client. */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    /**
     * The shared server instance; its store is read directly to learn the SMS code it issued.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Posts as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    static String post(String url, ApiRequestParams params) throws InterruptedException {
        return ServerReplies.send(true, url, params);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds the result as a
     * UserModel instead of a generic map.
     */
    private static Response2<UserModel> user(String json) {
        return new Gson().fromJson(json, new TypeToken<Response2<UserModel>>() { }.getType());
    }

    private static String md5(String text) {
        return Md5Helper.getInstance().digest(text.getBytes());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        String mobileNo = "13911110001";
        ApiRequestParams sms = new ApiRequestParams();
        sms.put("mobileNo", mobileNo);
        // Sending the SMS first is required: the store holds no code for this number until this
        // call has been made.
        assertEquals("200", user(post(sms.getSendSmsUrl(), sms)).getStatus());

        ApiRequestParams wrongCode = new ApiRequestParams();
        wrongCode.put("mobileNo", mobileNo);
        // This digest differs from the issued code's digest, so registration must be refused with
        // "20005" before the real code is tried.
        wrongCode.put("code", md5("000000x"));
        wrongCode.put("password", md5("pw1"));
        assertEquals("20005", user(post(wrongCode.getRegistUrl(), wrongCode)).getStatus());

        ApiRequestParams regist = new ApiRequestParams();
        regist.put("mobileNo", mobileNo);
        // The code the server generated for this number, digested the same way as the password.
        regist.put("code", md5(server.store().smsCode(mobileNo)));
        regist.put("password", md5("pw1"));
        UserModel registered = user(post(regist.getRegistUrl(), regist)).getResult();
        // A newly registered user starts with a video permission of "0".
        assertEquals("0", registered.getVideoPermission());

        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        login.put("password", md5("pw1"));
        Response2<UserModel> loggedIn = user(post(login.getLoginUrl(), login));
        assertEquals("200", loggedIn.getStatus());
        assertEquals(registered.getId(), loggedIn.getResult().getId());
        assertNotNull(loggedIn.getResult().getToken());
        // The login reply carries a token but never the password field.
        assertNull(loggedIn.getResult().getPassword());
        // another user's page answers them without their token
        UserInfoModel.getInstance().setId(loggedIn.getResult().getId());
        UserInfoModel.getInstance().setToken(loggedIn.getResult().getToken());
        ApiRequestParams other = new ApiRequestParams();
        // Passing false sends this request without POST; the reply for user 1 gives that user's
        // name but no token.
        Response2<UserModel> first = user(ServerReplies.send(false, other.getBaseInfoUrl(1), other));
        assertEquals("林画", first.getResult().getUserName());
        assertNull(first.getResult().getToken());
    }

    @Test
    public void wrongPasswordAndBadTokenAreRefused() throws Exception {
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800000001");
        login.put("password", md5("not the password"));
        Response2<UserModel> refused = user(post(login.getLoginUrl(), login));
        assertEquals("20002", refused.getStatus());
        assertEquals("用户名或密码错误", refused.getMessage());

        // A real user id paired with a token the server does not know: the client-type call must
        // answer "1001".
        UserInfoModel.getInstance().setId(1);
        UserInfoModel.getInstance().setToken("expired");
        ApiRequestParams clientType = new ApiRequestParams();
        clientType.put("clientType", 1);
        assertEquals("1001", user(post(clientType.getSetClientTypeUrl(), clientType)).getStatus());
    }

    @Test
    public void startUpAdComesFromTheStore() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        Response2<AdvListModel> ad = new Gson().fromJson(post(params.getAdvertisement(), params),
                new TypeToken<Response2<AdvListModel>>() { }.getType());
        // This is the same ad name that the start-path test expects on the advertisement screen.
        assertEquals("春季联展", ad.getResult().advName);
    }
}
