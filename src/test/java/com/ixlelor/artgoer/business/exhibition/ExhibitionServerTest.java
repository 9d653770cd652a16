/*
 * Calls the exhibition endpoints with the app's own URL builders and parses the replies with Gson
 * into the app's models, as the screens do. The ApiServer runs for all tests, and every test
 * starts signed out. Sign-in stores the id and token in the shared UserInfoModel. The requests
 * after it in the same test then run as that user, so the order of logIn calls decides who
 * comments and who likes. Each request gets a new params object.
 */
package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentsVoModel;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import stubserver.ApiServer;

/**
 * Exhibitions against the stand-in server, through the app's URL builders, client and models: the
 * list the exhibition list screen asks for (filters, pages), the detail and the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionServerTest {

    @Before
    public void startServer() throws Exception {
        // Starts the shared server before any request is built.
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Sends as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    private static String send(boolean post, String url, RequestParams params) throws InterruptedException {
        // Passes straight to ServerReplies.send; post picks the HTTP method.
        return ServerReplies.send(post, url, params);
    }

    /**
     * The caller passes the full generic type from a TypeToken, because Response2<T>.class cannot
     * carry the type argument.
     */
    private static <T> Response2<T> parse(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /** The page the exhibition list (DisplayFm) asks for with these filters. */
    private static DisplayModels displays(String timeSort, String citySort, int page) throws InterruptedException {
        ArtRequestParams req = new ArtRequestParams();
        // The page index is set before the URL is built, in case getDisplayUrl reads it.
        req.setPageIndex(page);
        String url = req.getDisplayUrl(timeSort, citySort);
        Response2<DisplayModels> resp = parse(send(false, url, req), new TypeToken<Response2<DisplayModels>>() { }.getType());
        return resp.getResult();
    }

    private static void logIn(String mobileNo) throws InterruptedException {
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        // The password goes to the server as the MD5 digest of "123456", the same on every account
        // this test signs in to.
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = parse(send(true, login.getLoginUrl(), login), new TypeToken<Response2<UserModel>>() { }.getType());
        // Storing the id and token here is what makes the following requests count as this user's.
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
    }

    @Test
    public void listPagesAndFiltersByCityAndTime() throws Exception {
        // 12 exhibitions in pages of 10: page 1 holds 10 and page 2 holds the other 2.
        DisplayModels first = displays("0", "0", 1);
        DisplayModels second = displays("0", "0", 2);
        assertEquals(12, first.total);
        assertEquals(10, first.exhibits.size());
        assertEquals(2, second.exhibits.size());

        // The city filter value "131" matches 4 exhibitions, each with 北京 as its city.
        DisplayModels beijing = displays("0", "131", 1);
        assertEquals(4, beijing.total);
        for (DisplayModel display : beijing.exhibits) {
            assertEquals("北京", display.getExhibitCity());
        }
        // Time filters "1" and "2" give 2 and 10 exhibitions; these add up to the 12 that "0"
        // gives.
        DisplayModels past = displays("1", "0", 1);
        assertEquals(2, past.total);
        DisplayModels running = displays("2", "0", 1);
        assertEquals(10, running.total);
    }

    @Test
    public void detailShowsTheExhibitionWithItsGalleryAndWorks() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        // Exhibition 1's detail carries its gallery and all 16 works, and its exhibitNum is 16
        // too.
        String url = params.getExhibitUrl(1);
        Response2<ExhibitVoModel> resp = parse(send(false, url, params), new TypeToken<Response2<ExhibitVoModel>>() { }.getType());
        assertEquals("春季联展", resp.getResult().name);
        assertEquals("江畔美术馆", resp.getResult().gallery.galleryName);
        assertEquals(16, resp.getResult().works.size());
        assertEquals(16, resp.getResult().exhibitNum);
    }

    @Test
    public void hotWorksAreTheLikedOnesMostLikedFirst() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getShowExhibitWorksUrl(2);
        // isHot is added after the URL is built, so it goes in the request's parameters. The first
        // page holds 10 works, ordered from 30 likes down to 3.
        params.put("isHot", 1);
        Response3<ExhibitWorkVoModel> resp = new Gson().fromJson(send(false, url, params),
                new TypeToken<Response3<ExhibitWorkVoModel>>() { }.getType());
        assertEquals(10, resp.getData().size());
        assertEquals(30, resp.getData().get(0).likeTimes);
        assertEquals(3, resp.getData().get(9).likeTimes);
    }

    @Test
    public void postedCommentComesBackInTheListAndEmptyOrSignedOutIsRefused() throws Exception {
        ArtRequestParams signedOut = new ArtRequestParams();
        // An id with a token the server no longer accepts: the reply must carry code "1001".
        UserInfoModel.getInstance().setId(1);
        UserInfoModel.getInstance().setToken("expired");
        assertTrue(send(true, signedOut.getAddCommentOfDisplay(2, "好展"), signedOut).contains("\"1001\""));

        logIn("13800000001");
        ArtRequestParams empty = new ArtRequestParams();
        // A comment of only a space is refused, with the message that a comment needs at least one
        // character.
        Response2<ExhibitCommentVoModel> refused = parse(send(true, empty.getAddCommentOfDisplay(2, " "), empty),
                new TypeToken<Response2<ExhibitCommentVoModel>>() { }.getType());
        assertEquals("点评不能少于1个字", refused.getMessage());

        ArtRequestParams add = new ArtRequestParams();
        Response2<ExhibitCommentVoModel> added = parse(send(true, add.getAddCommentOfDisplay(2, "水墨很见功力"), add),
                new TypeToken<Response2<ExhibitCommentVoModel>>() { }.getType());
        // The added comment comes back under the signed-in account's user name.
        assertEquals("林画", added.getResult().userName);

        ArtRequestParams list = new ArtRequestParams();
        Response2<ExhibitCommentsVoModel> comments = parse(send(false, list.getExhibitCommentUrl(2), list),
                new TypeToken<Response2<ExhibitCommentsVoModel>>() { }.getType());
        // A new comment with no likes is listed among the normal comments, not the hot ones.
        assertEquals(0, comments.getResult().hotComments.size());
        assertEquals(1, comments.getResult().normalComments.size());
        assertEquals("水墨很见功力", comments.getResult().normalComments.get(0).commentTxt);

        // Liked by three users (a second like of one counts once) it is a hot comment
        int commentId = added.getResult().id;
        // Four likes come from three accounts, one of them liking twice. The server counts 3,
        // which makes the comment hot.
        for (String mobileNo : new String[] {"13800000001", "13800000002", "13800000002", "13800000004"}) {
            logIn(mobileNo);
            ArtRequestParams praise = new ArtRequestParams();
            send(true, praise.getDisplayPraise(2, commentId), praise);
        }
        list = new ArtRequestParams();
        comments = parse(send(false, list.getExhibitCommentUrl(2), list), new TypeToken<Response2<ExhibitCommentsVoModel>>() { }.getType());
        assertEquals(3, comments.getResult().hotComments.get(0).goodTimes);
        // The cancel runs as the last account signed in, which brings the count to 2 and puts the
        // comment back among the normal ones.
        ArtRequestParams cancel = new ArtRequestParams();
        send(true, cancel.getDisplayCancelPraise(2, commentId), cancel);
        list = new ArtRequestParams();
        comments = parse(send(false, list.getExhibitCommentUrl(2), list), new TypeToken<Response2<ExhibitCommentsVoModel>>() { }.getType());
        assertEquals(2, comments.getResult().normalComments.get(0).goodTimes);
    }
}
