/*
 * Tests the request layer. They check that ApiRequestParams and ArtRequestParams build URLs under
 * the artgoer.server base and put the right fields in the request body, and that Gson and fastjson
 * parse the reply envelopes. They also check that a login-failure status signs the user out and
 * that the shared HttpHelper client answers every one of many overlapping requests. Every test
 * shares the UserInfoModel singleton, and signedOut resets it first, so each test starts with user
 * id 0 and the default token.
 */
package com.ixlelor.artgoer.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The URL builders under the artgoer.server setting (set to http://127.0.0.1:${stub.port} for tests in
 * pom.xml), the reply envelopes, as the login, exhibition list and cart screens use them, and the
 * one client under requests at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    /**
     * Read once per class; if the property is unset this is null, and every expected URL then
     * starts with the text "null".
     */
    private static final String SERVER = System.getProperty("artgoer.server");

    /**
     * The Robolectric application context; isLoginFailure needs it for its toast, and the
     * SharedPreferences check reads from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        // Without this reset, a signIn(7, ...) left over from an earlier test would put /user/7/
        // and token tok7 into URLs that these tests expect to carry user 0.
        UserInfoModel.getInstance().clear();
    }

    /**
     * Sets both id and token before sync(), because the later ApiRequestParams read the user id
     * into the path and the token into the body.
     */
    private static void signIn(int id, String token) {
        UserInfoModel user = UserInfoModel.getInstance();
        user.setId(id);
        user.setToken(token);
        user.sync();
    }

    @Test
    public void loginExhibitionListAndCartUrlsGoToTheLocalServer() {
        // login, as LoginPhoneActivity builds it
        ApiRequestParams login = new ApiRequestParams();
        // A fresh ApiRequestParams already carries a token (see the default-token check below), so
        // login drops it to send only mobile number and password.
        login.remove("token");
        login.put("mobileNo", "13800000000");
        login.put("password", Md5Helper.getInstance().digest("secret".getBytes()));
        assertEquals(SERVER + "/app/api/v1/login", login.getLoginUrl());
        // The body holds the MD5 digest of the text password, never the plain text.
        assertTrue(login.toString().contains("password=5eb65d433a752f20d1da4eb86c784c8a"));

        // exhibition list: the discover list and the older exhibits home
        ApiRequestParams list = new ApiRequestParams();
        // Signed out, so the path uses user 0; the second argument, "1", comes back in the body as
        // timeSort=1.
        assertEquals(SERVER + "/app/api/v1/user/0/v3/disExhibitsAndInit", list.getExhibitsInitUrl("0", "1", 0));
        assertTrue(list.toString().contains("timeSort=1"));
        assertEquals(SERVER + "/artgoer/api/v1/user/0/exhibits", new ArtRequestParams().getExhibitHomeUrl());

        // cart add, signed in: the user's path and token
        signIn(7, "tok7");
        ApiRequestParams cart = new ApiRequestParams();
        // After signIn(7, ...) the path switches to user 7, and the arguments 12 and 2 become
        // goodsId and goodsNumber.
        assertEquals(SERVER + "/app/api/v1/user/7/goods/goodsCarts/add", cart.getCartsAddUrl(12, 2, 0));
        String sent = cart.toString();
        // The whole body is the assertion message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("token=tok7") && sent.contains("goodsId=12") && sent.contains("goodsNumber=2"));
    }

    @Test
    public void exhibitionRepliesParseIntoTheModels() {
        // The TypeToken keeps the generic Response2<DisplayModels> type, so result becomes a
        // DisplayModels rather than a map; status stays a string.
        Response2<DisplayModels> search = new Gson().fromJson(
                "{\"status\":\"200\",\"message\":\"ok\",\"result\":{\"total\":1,"
                        + "\"exhibitVos\":[{\"id\":3,\"name\":\"春季展\",\"exhibitNum\":\"12\"}]}}",
                new TypeToken<Response2<DisplayModels>>() {}.getType());
        assertEquals("200", search.getStatus());
        DisplayModel first = search.getResult().exhibitVos.get(0);
        assertEquals(3, first.getId());
        assertEquals("春季展", first.getName());

        // fastjson's TypeReference does the same for Response3; the second item has no exhibitNum
        // and only needs its id to parse.
        Response3<DisplayModel> shows = JSON.parseObject(
                "{\"status\":\"200\",\"data\":[{\"id\":4,\"exhibitNum\":\"5\"},{\"id\":5}]}",
                new TypeReference<Response3<DisplayModel>>() {});
        // Status "200" is not a login failure, so nothing is cleared.
        assertFalse(shows.isLoginFailure(context));
        assertEquals(2, shows.getData().size());
        assertEquals("5", shows.getData().get(0).getExhibitNum());
        assertEquals(5, shows.getData().get(1).getId());
    }

    @Test
    public void expiredTokenClearsTheUserAndLaterRequestsSendTheDefaultToken() {
        signIn(7, "tok7");
        Response3<DisplayModel> ok = JSON.parseObject("{\"status\":\"200\",\"data\":[]}",
                new TypeReference<Response3<DisplayModel>>() {});
        assertFalse(ok.isLoginFailure(context));
        assertTrue(UserInfoModel.getInstance().isLogin());

        // Status "1001" is the case that counts as an expired login.
        Response2<DisplayModels> expired = new Gson().fromJson("{\"status\":\"1001\",\"message\":\"token expired\"}",
                new TypeToken<Response2<DisplayModels>>() {}.getType());
        assertFalse(expired.isLoginValid());
        // This call has side effects: it shows the toast checked next and clears the signed-in
        // user.
        assertTrue(expired.isLoginFailure(context));
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoModel.getInstance().isLogin());
        // getInt falls back to 0, so this passes whether the stored id was reset to 0 or removed.
        assertEquals(0, context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("id", 0));

        ApiRequestParams next = new ApiRequestParams();
        // A request built after the sign-out falls back to user 0 in the path and the default
        // token in the body.
        assertEquals(SERVER + "/app/api/v1/user/0/goods/goodsCarts/show", next.getCartsShowUrl());
        assertTrue(next.toString().contains("token=YOUR_DEFAULT_TOKEN"));
    }

    /**
     * Requests at once on the one shared client each get the server's answer, each on its own
     * connection, even when each is held up a little before it is sent.
     */
    @Test
    public void requestsAtOnceEachGetTheirAnswer() throws Exception {
        // Holds each request back 0 to 49 ms before it is sent, so the 40 requests overlap in
        // random order.
        HttpRequestInterceptor slow = new HttpRequestInterceptor() {
            public void process(HttpRequest request, HttpContext context) throws IOException {
                try {
                    Thread.sleep((long) (Math.random() * 50));
                } catch (InterruptedException e) {
                    // process may only throw IOException, so the interrupt is turned into an
                    // InterruptedIOException.
                    throw new InterruptedIOException();
                }
            }
        };
        // The cast is needed to reach addRequestInterceptor; index 0 puts the delay ahead of the
        // client's other interceptors.
        DefaultHttpClient http = (DefaultHttpClient) HttpHelper.getClient().getHttpClient();
        http.addRequestInterceptor(slow, 0);
        final List<String> answers = new ArrayList<String>();
        try {
            for (int i = 0; i < 40; i++) {
                HttpHelper.getClient().get(new ArtRequestParams().getExhibitHomeUrl(), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                        answers.add(String.valueOf(statusCode));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                        // A failure is stored as its error text, so the final list comparison
                        // shows which error happened.
                        answers.add(String.valueOf(error));
                    }
                });
            }
            // Steps the app until all 40 callbacks have run or 20 s pass; on a timeout the list is
            // shorter and the final assertion fails.
            for (long end = System.currentTimeMillis() + 20000; answers.size() < 40 && System.currentTimeMillis() < end; ) {
                AppRun.step();
            }
        } finally {
            // The client is shared, so the delay is removed even when the loop throws; otherwise
            // later tests would still be slowed.
            http.removeRequestInterceptorByClass(slow.getClass());
        }
        // Passes only with exactly 40 answers that are all "200"; one failure or one missing
        // answer fails the test.
        assertEquals(Collections.nCopies(40, "200"), answers);
    }
}
