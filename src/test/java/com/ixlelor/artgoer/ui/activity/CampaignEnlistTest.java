/*
 * Tests the enlist form and the photography entry form against ApiServer, each screen built
 * directly with a params extra. logIn signs in through the login request before every test and
 * copies id, token and phone into UserInfoModel, which the forms read; CampaignScreensTest reuses
 * it. campaign loads a campaign the way the campaign screen does, and rows counts the stored
 * entries of this user so repeated submits can be told apart. Waits poll AppRun.step for up to ten
 * seconds because the requests answer off the main thread.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.util.CartPayServerTest;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.CampaignEndpoints;

/**
 * The enlist form and the photography entry form against the stand-in server: the campaign comes
 * from the server, an empty name is refused, an entry is stored once and a second one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignEnlistTest {

    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        // Starts or reuses the one server shared by all tests, so rows from earlier tests may
        // already be there.
        server = ApiServer.shared();
        UserInfoModel.getInstance().clear();
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", "13800034001");
        // The login request carries the password's MD5 digest, not the plain text.
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = new Gson().fromJson(CartPayServerTest.call(true, login.getLoginUrl(), login),
                new TypeToken<Response2<UserModel>>() { }.getType());
        // Only id, token and phone are copied into the singleton; that is enough for the forms to
        // send signed-in requests.
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
        UserInfoModel.getInstance().setMobileNo("13800034001");
    }

    @After
    public void logOut() {
        UserInfoModel.getInstance().clear();
    }

    /** The campaign as the campaign screen loads it. */
    static TopicVoModel campaign(int topicId) throws InterruptedException {
        ApiRequestParams params = new ApiRequestParams();
        params.put("topicId", topicId);
        // The response is parsed with fastjson and Response4 here, while login uses Gson and
        // Response2, following the two reply shapes.
        String json = CartPayServerTest.call(false, new ArtRequestParams().getMarketingActivityUrl(topicId), params);
        Response4<TopicVoModel> topic = JSON.parseObject(json, new TypeReference<Response4<TopicVoModel>>() { });
        return topic.getData();
    }

    private int rows(String table) {
        int count = 0;
        for (Map<String, Object> row : CampaignEndpoints.rows(server, table)) {
            // equals(3401) compares with a boxed Integer, so only rows whose userId is stored as
            // an Integer are counted.
            count += row.get("userId").equals(3401) ? 1 : 0;
        }
        return count;
    }

    private void waitForToast(String text) throws InterruptedException {
        // Polls until the latest toast matches or ten seconds pass; the assertion after the loop
        // then fails showing the last toast seen.
        for (long end = System.currentTimeMillis() + 10000; !text.equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; ) {
            // Each step lets queued work and server replies run.
            AppRun.step();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enlistRefusesAnEmptyNameStoresTheEntryOnceOnly() throws Exception {
        TopicParams params = new TopicParams();
        params.model = campaign(3401);
        // Confirms the campaign came from the server before the form is built around it.
        assertEquals("城市写生报名", params.model.topicName);
        EnlistActivity enlist = Robolectric.buildActivity(EnlistActivity.class,
                new Intent().putExtra("params", params)).setup().get();
        // The phone field is filled from the signed-in user.
        assertEquals("13800034001", ((EditText) enlist.findViewById(R.id.phone)).getText().toString());

        ((EditText) enlist.findViewById(R.id.name)).setText("  ");
        enlist.titleBar.getRightTitleButton().performClick();
        assertEquals("请输入有效的姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) enlist.findViewById(R.id.name)).setText("沈光");
        enlist.titleBar.getRightTitleButton().performClick();
        // The stored row is awaited directly, since the enlist request answers asynchronously.
        for (long end = System.currentTimeMillis() + 10000; rows("enlists") == 0 && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertEquals(1, rows("enlists"));
        // Reloading the campaign shows the server raised its join count from 0 to 1.
        assertEquals(1, campaign(3401).joinNum);

        // The same filled form sent again is refused, and the row count stays at 1.
        enlist.titleBar.getRightTitleButton().performClick();
        waitForToast("您已报名该活动");
        assertEquals(1, rows("enlists"));
    }

    @Test
    public void photographyEntryIsStoredAndClosesTheForm() throws Exception {
        PhotographyInfoParams params = new PhotographyInfoParams();
        params.model = campaign(3402);
        // The image points at the server's uploads path, so the entry refers to a file the server
        // can serve.
        params.imgUrl = server.address() + "/uploads/1";
        PhotographyInfoActivity form = Robolectric.buildActivity(PhotographyInfoActivity.class,
                new Intent().putExtra("params", params)).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("沈光");
        ((EditText) form.findViewById(R.id.workname)).setText("晨雾");
        form.titleBar.getRightTitleButton().performClick();
        waitForToast("提交成功");
        // A stored entry finishes the form.
        assertTrue(form.isFinishing());
        List<Map<String, Object>> entries = CampaignEndpoints.rows(server, "photographWorks");
        // The newest row is last, so the entry is read from the end of the table.
        assertEquals("晨雾", entries.get(entries.size() - 1).get("worksName"));
    }
}
