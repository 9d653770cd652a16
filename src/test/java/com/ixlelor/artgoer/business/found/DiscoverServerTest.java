/*
 * Exercises the community and discover endpoints end to end by building each URL with an
 * ApiRequestParams builder, sending it through ServerReplies and parsing the JSON reply with Gson
 * into the app's response wrappers. The static helpers send, logIn, group and topicList are shared
 * by every test. logIn writes the returned id and token into the UserInfoModel singleton, and each
 * later request is made as that user, so the call order inside a test decides who posts, likes or
 * deletes. Each test starts signed out because the singleton is cleared beforehand.
 */
package com.ixlelor.artgoer.business.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.RichTextReplyModel;
import com.ixlelor.artgoer.data.TopicDetailInfo;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.TagsLabelList;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.data.GalleryGroupModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.Md5Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import stubserver.ApiServer;

/**
 * The discover and community job against the stand-in server, through the app's URL builders,
 * client and models (its screens wait for the navigator and the login screen to compile).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverServerTest {

    /**
     * Runs before every test: ApiServer.shared() is reached so the server answers the first
     * request, and the user singleton is cleared so no id or token from an earlier test is carried
     * into this one.
     */
    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Sends as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    static <T> T send(boolean get, String url, ApiRequestParams params, Type type) throws InterruptedException {
        // ServerReplies.send takes the negation of get as its first flag, so send(true, …) passes
        // false there. A fresh Gson parses the reply into the given Type, so callers pass a
        // TypeToken for generic wrappers or a raw class such as Response2.class when only the
        // call's effect matters.
        return new Gson().fromJson(ServerReplies.send(!get, url, params), type);
    }

    /**
     * Signs in with a fixed password run through Md5Helper. Calling it again with another number
     * switches the acting user for every request that follows.
     */
    static void logIn(String mobileNo) throws InterruptedException {
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = send(false, login.getLoginUrl(), login,
                new TypeToken<Response2<UserModel>>() { }.getType());
        // From here on, requests carry this id and token; the comment, like and delete calls below
        // rely on it.
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
    }

    /**
     * Returns the first page of a topic group. The URL is built from the label id and type before
     * the page is set on the same params object, which is then sent with the request.
     */
    static HuatiHomeListModel group(int labelId, int type) throws InterruptedException {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getNewTopicGroupDetailUrl(labelId, type);
        // Asks for page 1; the same step comes before every paged list in this class.
        params.normalizePageIndex(1);
        Response2<HuatiHomeListModel> group = send(true, url, params,
                new TypeToken<Response2<HuatiHomeListModel>>() { }.getType());
        return group.getResult();
    }

    @Test
    public void visitorSeesTheCommunityHomeAndATopicGroup() throws Exception {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCommunityRecommendUrl();
        params.normalizePageIndex(1);
        Response2<CommunityHomeModel> home = send(true, url, params,
                new TypeToken<Response2<CommunityHomeModel>>() { }.getType());
        // The status arrives as a string, so it is compared with "200" rather than a number.
        assertEquals("200", home.getStatus());
        assertEquals("油画", home.getResult().labelList.get(0).labelName);
        assertEquals("山水写生笔记", home.getResult().imageTextList.get(0).topicName);
        // Only a lower bound is checked, so extra hot topics do not fail the test.
        assertTrue(home.getResult().hotTopicList.size() >= 2);

        ApiRequestParams category = new ApiRequestParams();
        String categoryUrl = category.getTopicListUrl(1);
        Response3<TopicVoModel> articles = send(true, categoryUrl, category,
                new TypeToken<Response3<TopicVoModel>>() { }.getType());
        assertEquals("春季联展手记", articles.getData().get(0).topicName);
        ApiRequestParams weekRank = new ApiRequestParams();
        Response3<TopicVoModel> week = send(true, weekRank.getImageTextUrl(0), weekRank,
                new TypeToken<Response3<TopicVoModel>>() { }.getType());
        // An argument of 0 here yields an empty data list, not a missing one, so size() is safe to
        // call.
        assertEquals(0, week.getData().size());

        HuatiHomeListModel oil = group(1, 0);
        assertEquals("油画", oil.labelName);
        // Every topic in group 1 must carry the group's label first; an empty topicList would pass
        // this loop without checking anything.
        for (TopicSecondModel topic : oil.topicList) {
            assertEquals("油画", topic.topicLabelList.get(0).labelName);
        }
    }

    @Test
    public void aCommentAndItsReplyComeBack() throws Exception {
        // The first user writes the comment, so its userName is that user's name.
        logIn("13800000001");
        ApiRequestParams add = new ApiRequestParams();
        Response2<RichTextCommentModel> posted = send(false, add.getTopicAddCommentUrl(1, "色彩很美", 4), add,
                new TypeToken<Response2<RichTextCommentModel>>() { }.getType());
        assertEquals("林画", posted.getResult().userName);

        ApiRequestParams list = new ApiRequestParams();
        String url = list.getTopicCommentListUrl(1);
        list.normalizePageIndex(1);
        Response<RichTextCommentModel> comments = send(true, url, list,
                new TypeToken<Response<RichTextCommentModel>>() { }.getType());
        // The comment just posted must head page 1 of the list, with its id and text intact.
        assertEquals(posted.getResult().id, comments.getResult().get(0).id);
        assertEquals("色彩很美", comments.getResult().get(0).commentTxt);
        ApiRequestParams article = new ApiRequestParams();
        Response4<TopicDetailInfo> detail = send(true, article.getSelectTopicDetailUrl(1, 4, null), article,
                new TypeToken<Response4<TopicDetailInfo>>() { }.getType());
        // The article's comment count must equal the rows on page 1, which holds only while all of
        // its comments fit on one page.
        assertEquals(comments.getResult().size(), detail.getData().getCommentNumber());
        // The detail is parsed from a Response4, whose getData() returns a single object rather
        // than a list.
        assertEquals(Integer.valueOf(1), detail.getData().getColumnId());

        // A second user replies, so the reply's two name fields differ.
        logIn("13800000002");
        int commentId = posted.getResult().id;
        ApiRequestParams reply = new ApiRequestParams();
        Response2<RichTextReplyModel> replied = send(true, reply.getTopicCommentReplyUrl(1, commentId, "谢谢", 1), reply,
                new TypeToken<Response2<RichTextReplyModel>>() { }.getType());
        // The reply's userName is the comment writer's, not the replier's; the replier shows up
        // under replyUserName on the comment detail.
        assertEquals("林画", replied.getResult().userName);

        ApiRequestParams commentDetail = new ApiRequestParams();
        Response2<RichTextCommentModel> shown = send(true, commentDetail.getTopicCommentDetailUrl(1, commentId), commentDetail,
                new TypeToken<Response2<RichTextCommentModel>>() { }.getType());
        // Reading the comment back proves the reply was stored under it: one reply, the second
        // user first in the list.
        assertEquals(1, shown.getResult().replyNum);
        assertEquals("周墨", shown.getResult().replies.get(0).replyUserName);

        // Liked twice it counts once; taken back it counts none
        for (int i = 0; i < 2; i++) {
            ApiRequestParams like = new ApiRequestParams();
            // The body is ignored, so the raw Response2.class is enough for Gson.
            send(false, like.getTopicCommentPraiseUrl(1, commentId), like, Response2.class);
        }
        commentDetail = new ApiRequestParams();
        shown = send(true, commentDetail.getTopicCommentDetailUrl(1, commentId), commentDetail,
                new TypeToken<Response2<RichTextCommentModel>>() { }.getType());
        // Two likes by the same user leave goodTimes at 1, and praise reports that the current
        // user has liked it.
        assertEquals(1, shown.getResult().goodTimes);
        assertTrue(shown.getResult().praise);
        ApiRequestParams unlike = new ApiRequestParams();
        // Taking the like back returns goodTimes to 0, as the next read shows.
        send(false, unlike.getCancelTopicCommentPraiseUrl(1, commentId), unlike, Response2.class);
        commentDetail = new ApiRequestParams();
        shown = send(true, commentDetail.getTopicCommentDetailUrl(1, commentId), commentDetail,
                new TypeToken<Response2<RichTextCommentModel>>() { }.getType());
        assertEquals(0, shown.getResult().goodTimes);

        // The writer's comments on articles hold it
        ApiRequestParams mine = new ApiRequestParams();
        // The writer's comment list pairs the comment text with the name of the article it was
        // left on, the same article whose name the previous test read from the topic list.
        Response3<UserCommentVoModel> articles = send(true, mine.getMyCommentsUrl(4, 1), mine,
                new TypeToken<Response3<UserCommentVoModel>>() { }.getType());
        assertEquals("色彩很美", articles.getData().get(0).commentTxt);
        assertEquals("春季联展手记", articles.getData().get(0).topicName);
    }

    @Test
    public void aLikeIsCountedOnceAndAPublishedTopicShowsInItsGroup() throws Exception {
        // The second user publishes a topic with one picture; the "2" argument places it where
        // group(2, 1) lists it.
        logIn("13800000002");
        ApiRequestParams publish = new ApiRequestParams();
        Response2<TopicSecondModel> topic = send(false,
                publish.getAddTopicUrl("雨后写生", "http://127.0.0.1/a.png", "2", "", null), publish,
                new TypeToken<Response2<TopicSecondModel>>() { }.getType());
        int id = topic.getResult().id;

        ApiRequestParams like = new ApiRequestParams();
        // The topic is liked through two different endpoints; the count below stays 1, so the
        // second call does not add a like.
        send(false, like.getPraiseUrl(id, 0, 5), like, Response2.class);
        ApiRequestParams likeAgain = new ApiRequestParams();
        send(false, likeAgain.getAddLikesTopicAndExhibitUrl(id, 0), likeAgain, Response2.class);
        // Type 1 of group 2 puts the topic just published first, so index 0 is expected to be it.
        TopicSecondModel newest = group(2, 1).topicList.get(0);
        assertEquals(id, newest.id.intValue());
        assertEquals("http://127.0.0.1/a.png", newest.pictures.get(0).picPath);
        assertEquals(1, newest.praiseNum);
        // isTopicParise is an int flag, 1 while the current user's like stands.
        assertEquals(1, newest.isTopicParise);

        ApiRequestParams unlike = new ApiRequestParams();
        // The same praise URL with 1 in place of 0 withdraws the like, bringing praiseNum from 1
        // to 0.
        send(false, unlike.getPraiseUrl(id, 1, 5), unlike, Response2.class);
        assertEquals(0, group(2, 1).topicList.get(0).praiseNum);
    }

    @Test
    public void commentingNeedsAValidToken() throws Exception {
        // An id with a token that no login returned: the comment is refused with status "1001"
        // instead of being created.
        UserInfoModel.getInstance().setId(1);
        UserInfoModel.getInstance().setToken("expired");
        ApiRequestParams add = new ApiRequestParams();
        Response2<RichTextCommentModel> refused = send(false, add.getTopicAddCommentUrl(1, "x", 4), add,
                new TypeToken<Response2<RichTextCommentModel>>() { }.getType());
        assertEquals("1001", refused.getStatus());
    }

    /**
     * Returns the first page of a CommunityHomeModel list for the given URL; the params gain page
     * 1 before being sent.
     */
    static CommunityHomeModel topicList(String url, ApiRequestParams params) throws InterruptedException {
        params.normalizePageIndex(1);
        Response2<CommunityHomeModel> list = send(true, url, params, new TypeToken<Response2<CommunityHomeModel>>() { }.getType());
        return list.getResult();
    }

    @Test
    public void aFollowedUsersTopicAndLikeComeBackInTheFeedsAndOnlyTheWriterDeletesTheTopic() throws Exception {
        // The writer publishes a topic under "1", the label group whose name the first test read
        // as 油画, and likes something the trend feed then shows.
        logIn("13800047002");
        ApiRequestParams publish = new ApiRequestParams();
        Response2<TopicSecondModel> topic = send(false, publish.getAddTopicUrl("塔影晨雾", "", "1", "", null), publish,
                new TypeToken<Response2<TopicSecondModel>>() { }.getType());
        int id = topic.getResult().id;
        ApiRequestParams praise = new ApiRequestParams();
        // The trend feed read by the follower below shows this like first: trend type 3 on work 2,
        // attributed to the writer.
        send(false, praise.getPraiseUrl(1, 2), praise, Response2.class);

        logIn("13800047001");
        ApiRequestParams watch = new ApiRequestParams();
        // 4702 is also the id whose published topics are listed at the end, so after this follow
        // the writer's new topic heads the watch feed.
        send(false, watch.getWatchUrl(4702), watch, Response2.class);
        ApiRequestParams following = new ApiRequestParams();
        assertEquals(id, topicList(following.getCommunityWatchUrl(), following).topicList.get(0).id.intValue());
        ApiRequestParams trends = new ApiRequestParams();
        // The trend request takes pageIndex directly instead of going through normalizePageIndex,
        // and its URL comes from an ArtRequestParams builder.
        trends.put("pageIndex", 1);
        Response3<TrendVoModel> feed = send(true, new com.ixlelor.artgoer.core.net.ArtRequestParams().getTrends(), trends,
                new TypeToken<Response3<TrendVoModel>>() { }.getType());
        assertEquals(3, feed.getData().get(0).trendType);
        assertEquals(2, feed.getData().get(0).exhibitWorkVo.id.intValue());
        assertEquals("江帆", feed.getData().get(0).userVo.getUserName());

        // The topic by its tag, the tag picker opened from the tag's group, the writer's topics
        ApiRequestParams byLabel = new ApiRequestParams();
        // Looking up by label name returns the new topic first, and the reply's result is a plain
        // list inside a Response2.
        Response2<java.util.List<TopicVoModel>> labelled = send(true, byLabel.getTopicByLabelNameUrl("油画"), byLabel,
                new TypeToken<Response2<java.util.List<TopicVoModel>>>() { }.getType());
        assertEquals(id, labelled.getResult().get(0).id.intValue());
        ApiRequestParams tags = new ApiRequestParams();
        Response2<TagsLabelList> picker = send(true, tags.getTopicTagsUrl(1), tags,
                new TypeToken<Response2<TagsLabelList>>() { }.getType());
        assertEquals("油画", picker.getResult().labelExist.labelName);
        // The tag picker opened from label 1 holds that label and two further labels.
        assertEquals(2, picker.getResult().worksLabelDatabaseList.size());
        ApiRequestParams delete = new ApiRequestParams();
        // The follower may not delete the writer's topic: the reply carries status "403". The cast
        // to Response2<?> is needed because send was given the raw class.
        assertEquals("403", ((Response2<?>) send(false, delete.getDelTopicUrl(id, 0), delete, Response2.class)).getStatus());

        logIn("13800047002");
        ApiRequestParams own = new ApiRequestParams();
        // Signed in as the writer again, the same delete goes through.
        send(false, own.getDelTopicUrl(id, 0), own, Response2.class);
        ApiRequestParams mine = new ApiRequestParams();
        // The writer's published list is empty afterwards, so the deleted topic was the only one
        // listed there.
        assertTrue(topicList(mine.getShowUserPublishTopicUrl(4702), mine).hotTopicList.isEmpty());
    }

    @Test
    public void theDiscoverListsAreOrderedAndFilledFromTheStore() throws Exception {
        ApiRequestParams galleries = new ApiRequestParams();
        Response4<GalleryGroupModel> groups = send(true, galleries.getDiscoveryGalleriesUrl(), galleries,
                new TypeToken<Response4<GalleryGroupModel>>() { }.getType());
        // The first recommended gallery must have at least as many attentions as any gallery in
        // the full list.
        GalleryModel first = groups.getData().recommendGalleryVos.get(0);
        for (GalleryModel gallery : groups.getData().allGalleryVos) {
            assertTrue(first.attentionTimes >= gallery.attentionTimes);
        }
        ApiRequestParams artists = new ApiRequestParams();
        Response3<UserModel> all = send(true, artists.getDiscoveryUrlByType(2), artists,
                new TypeToken<Response3<UserModel>>() { }.getType());
        // The list is checked as non-empty first so the loop below cannot pass on no data.
        assertTrue(!all.getData().isEmpty());
        for (UserModel artist : all.getData()) {
            // Type 2 returns only users whose verifySrc is 2, while type 4 below returns none.
            assertEquals(2, artist.getVerifySrc());
        }
        ApiRequestParams curators = new ApiRequestParams();
        assertTrue(((Response3<UserModel>) send(true, curators.getDiscoveryUrlByType(4), curators,
                new TypeToken<Response3<UserModel>>() { }.getType())).getData().isEmpty());
        ApiRequestParams ranking = new ApiRequestParams();
        Response3<UserModel> ranked = send(true, ranking.getArtistListUrl(1), ranking,
                new TypeToken<Response3<UserModel>>() { }.getType());
        // The artist ranking is ordered by fans, most first; each neighbouring pair is compared.
        for (int i = 1; i < ranked.getData().size(); i++) {
            assertTrue(ranked.getData().get(i - 1).getFansNum() >= ranked.getData().get(i).getFansNum());
        }

        // The hottest topics, the hot works, the exhibitions with their works, the buy-art page
        ApiRequestParams hottest = new ApiRequestParams();
        Response3<TopicSecondModel> hot = send(true, hottest.getHotTopicsUrl(0), hottest,
                new TypeToken<Response3<TopicSecondModel>>() { }.getType());
        // Hot topics are ordered by praiseNum, highest first.
        for (int i = 1; i < hot.getData().size(); i++) {
            assertTrue(hot.getData().get(i - 1).praiseNum >= hot.getData().get(i).praiseNum);
        }
        com.ixlelor.artgoer.core.net.ArtRequestParams hotWorks = new com.ixlelor.artgoer.core.net.ArtRequestParams();
        // Here ServerReplies.send is called directly with false, the same flag that send(true, …)
        // passes for a get.
        Response2<com.ixlelor.artgoer.data.UserLikeModel> works = new Gson().fromJson(
                ServerReplies.send(false, hotWorks.getHotWorkInfo(), hotWorks),
                new TypeToken<Response2<com.ixlelor.artgoer.data.UserLikeModel>>() { }.getType());
        assertEquals(30, works.getResult().getWorks().get(0).likeTimes);
        ApiRequestParams exhibits = new ApiRequestParams();
        Response3<com.ixlelor.artgoer.data.HomeVoModel> filtered = send(true, exhibits.getExhibitsInitUrl("0", "0", 0), exhibits,
                new TypeToken<Response3<com.ixlelor.artgoer.data.HomeVoModel>>() { }.getType());
        // These filter arguments return exactly ten exhibitions.
        assertEquals(10, filtered.getData().size());
        ApiRequestParams buy = new ApiRequestParams();
        Response3<TopicVoModel> artBuy = send(true, buy.getArtBuy(), buy, new TypeToken<Response3<TopicVoModel>>() { }.getType());
        // The second row of the art-buy list carries gallery 1.
        assertEquals(1, artBuy.getData().get(1).gallery.id.intValue());
    }
}
