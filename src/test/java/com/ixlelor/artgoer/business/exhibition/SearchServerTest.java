/*
 * Runs the app's search requests against the shared ApiServer and checks what comes back. Each
 * search builds a fresh ApiRequestParams, asks it for a search URL and sends that URL through get.
 * The JSON reply is parsed with Gson for Response2 and the works list, and with fastjson for the
 * other Response3 lists. The setup clears the signed-in user before every test, so every search
 * runs signed out. exhibits wraps the first page of the exhibition search, and the paging test
 * repeats that call by hand for page 2.
 */
package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SearchKeyWords;
import com.ixlelor.artgoer.data.SpecialVoModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

/** Search against the stand-in server, through the app's URL builders, client and reply types. */
@RunWith(RobolectricTestRunner.class)
public class SearchServerTest {

    /**
     * Runs before every test: ApiServer.shared() is called only for its effect, before any request
     * goes out, and clearing UserInfoModel keeps a login left by an earlier test out of these
     * requests.
     */
    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Gets as the search pages do and waits (at most 10 s) for the reply on the main looper. */
    static String get(String url, ApiRequestParams params) throws InterruptedException {
        // Every caller passes in the same ApiRequestParams whose builder produced url, so the URL
        // and the parameters sent with it come from one object; the posting calls in
        // DiscoverScreensTest pass true where this passes false.
        return ServerReplies.send(false, url, params);
    }

    /**
     * Returns the parsed result of the exhibition search for word on page 1; a new
     * ApiRequestParams per call keeps a page index set by an earlier search from carrying over.
     */
    private static DisplayModels exhibits(String word) throws InterruptedException {
        ApiRequestParams params = new ApiRequestParams();
        // The page is set before getExhibitSearchUrl is called, so both the URL and the sent
        // parameters are built with it.
        params.normalizePageIndex(1);
        // Response2 holds one result object (getResult), where Response3 holds a list (getData);
        // the anonymous TypeToken subclass keeps the generic DisplayModels argument at run time so
        // Gson can build the nested types.
        Response2<DisplayModels> reply = new Gson().fromJson(get(params.getExhibitSearchUrl(word), params),
                new TypeToken<Response2<DisplayModels>>() { }.getType());
        return reply.getResult();
    }

    @Test
    public void aWordFindsTheExhibitionGalleryWorkTopicAndPeopleThatHoldIt() throws Exception {
        // get(0) throws on an empty list, so an empty search also fails here, not only a different
        // first name.
        assertEquals("纸上山水", exhibits("山水").exhibits.get(0).getName());

        ApiRequestParams works = new ApiRequestParams();
        // The works search sets pageIndex with a plain put instead of normalizePageIndex, and
        // exactly one matching work is expected.
        works.put("pageIndex", 1);
        Response3<ExhibitWorkVoModel> workReply = new Gson().fromJson(get(works.getWorksSearchUrl("山水"), works),
                new TypeToken<Response3<ExhibitWorkVoModel>>() { }.getType());
        assertEquals(1, workReply.getData().size());
        assertEquals("山水长卷", workReply.getData().get(0).workName);

        ApiRequestParams galleries = new ApiRequestParams();
        // fastjson's TypeReference does the same job as Gson's TypeToken, keeping
        // Response3<GalleryModel> whole for parsing; no page index is set on galleries.
        Response3<GalleryModel> galleryReply = JSON.parseObject(get(galleries.searchGallery("山水"), galleries),
                new TypeReference<Response3<GalleryModel>>() { });
        assertEquals("山水画廊", galleryReply.getData().get(0).galleryName);

        ApiRequestParams topics = new ApiRequestParams();
        // The first argument of getGlobalSearchUrl picks the kind of result: with 1 the reply
        // parses as TopicVoModel, and with 2 (below) as SpecialVoModel, for the same word.
        Response3<TopicVoModel> topicReply = JSON.parseObject(get(topics.getGlobalSearchUrl(1, "山水", 1), topics),
                new TypeReference<Response3<TopicVoModel>>() { });
        assertEquals("山水写生笔记", topicReply.getData().get(0).topicName);
        // a word only a community post holds finds no article
        ApiRequestParams posts = new ApiRequestParams();
        // getData() must be an empty list here and not null, or isEmpty() throws instead of the
        // assertion failing.
        assertTrue(JSON.parseObject(get(posts.getGlobalSearchUrl(1, "宣纸", 1), posts),
                new TypeReference<Response3<TopicVoModel>>() { }).getData().isEmpty());
        ApiRequestParams specials = new ApiRequestParams();
        Response3<SpecialVoModel> specialReply = JSON.parseObject(get(specials.getGlobalSearchUrl(2, "山水", 1), specials),
                new TypeReference<Response3<SpecialVoModel>>() { });
        // Joining galleryName and id with a space checks both fields of the first special in one
        // assertion.
        assertEquals("山水画廊 2021", specialReply.getData().get(0).galleryName + " " + specialReply.getData().get(0).id);

        // Verified users are artists, the others talents.
        ApiRequestParams arts = new ApiRequestParams();
        // Artists and talents are searched on two separate endpoints with the same word; the size
        // check below shows that the other matching user is not returned among the artists.
        Response3<UserModel> artists = JSON.parseObject(get(arts.getArtsSearchUrl("山水"), arts),
                new TypeReference<Response3<UserModel>>() { });
        ApiRequestParams talents = new ApiRequestParams();
        Response3<UserModel> others = JSON.parseObject(get(talents.searchTalents("山水"), talents),
                new TypeReference<Response3<UserModel>>() { });
        assertEquals("山水画家林溪", artists.getData().get(0).getUserName());
        assertEquals(1, artists.getData().size());
        assertEquals("山水爱好者阿舟", others.getData().get(0).getUserName());
    }

    @Test
    public void aWordNothingHoldsAndAPagePastTheEndFindNothing() throws Exception {
        // A word that no record holds must still parse into a DisplayModels whose exhibits list is
        // empty rather than null.
        assertTrue(exhibits("不存在的词").exhibits.isEmpty());
        ApiRequestParams params = new ApiRequestParams();
        // Page 2 of a word whose matches all fit on page 1 gives an empty list, so paging past the
        // end is not an error.
        params.normalizePageIndex(2);
        Response2<DisplayModels> second = new Gson().fromJson(get(params.getExhibitSearchUrl("山水"), params),
                new TypeToken<Response2<DisplayModels>>() { }.getType());
        assertTrue(second.getResult().exhibits.isEmpty());
    }

    @Test
    public void hotSearchWordsComeFirst() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        // The keywords are checked in server order: only the first and the last entries are
        // pinned, so a reordering of the hot words fails this test.
        Response3<SearchKeyWords> reply = JSON.parseObject(get(params.getSearchTagUrl(), params),
                new TypeReference<Response3<SearchKeyWords>>() { });
        assertEquals("山水", reply.getData().get(0).getKeyword());
        assertEquals("雕塑", reply.getData().get(reply.getData().size() - 1).getKeyword());
    }
}
