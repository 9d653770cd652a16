/*
 * Runs work detail and work comment calls against the server from ApiServer.shared(), without any
 * screen. URLs come from ApiRequestParams builders and requests go through ServerReplies.send.
 * Replies are parsed into the same envelopes the app uses: Gson for Response and Response2,
 * fastjson for Response3 and Response4. A user logs in first so UserInfoModel holds the id and
 * token the requests carry. The first test follows one new comment through listing, a reply, an
 * edit, deletion, a report, likes and the writer's own list; the second checks the refusal codes.
 */
package com.ixlelor.artgoer.business.comment;

import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.ServerReplies;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.ApiServer;

/**
 * Work detail and work comments against the stand-in server, through the app's URL
 * builders, client and the envelopes its handlers parse.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkCommentServerTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Sends as the app's screens do and waits (at most 10 s) for the reply on the main looper. */
    private static String send(boolean post, String url, ApiRequestParams params) throws InterruptedException {
        return ServerReplies.send(post, url, params);
    }

    /**
     * Seed users log in with the digest of "123456"; only the returned id and token are kept in
     * UserInfoModel.
     */
    private static void logIn(String mobileNo) throws InterruptedException {
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        Response2<UserModel> user = new Gson().fromJson(send(true, login.getLoginUrl(), login),
                new TypeToken<Response2<UserModel>>() { }.getType());
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
    }

    /**
     * Fetches one comment with its replies through fastjson. The TypeReference subclass keeps the
     * generic type, so getData() returns an ExhibitWorkCommentModel.
     */
    private static ExhibitWorkCommentModel comment(int commentId) throws InterruptedException {
        ApiRequestParams params = new ApiRequestParams();
        Response4<ExhibitWorkCommentModel> response = JSON.parseObject(
                send(false, params.getWorkCommentDetail(1, 1, commentId), params),
                new TypeReference<Response4<ExhibitWorkCommentModel>>() { });
        return response.getData();
    }

    private static String status(String json) {
        // Parses with the raw Response2 class because only the status string is read.
        return new Gson().fromJson(json, Response2.class).getStatus();
    }

    @Test
    public void writeReplyEditDeleteAndReport() throws Exception {
        logIn("13800000002");
        ApiRequestParams detailParams = new ApiRequestParams();
        Response2<ExhibitWorkVoModel> detail = new Gson().fromJson(
                send(false, detailParams.getWorkDetailUrl(1), detailParams),
                new TypeToken<Response2<ExhibitWorkVoModel>>() { }.getType());
        assertEquals("晨雾", detail.getResult().workName);
        // This starting count is the baseline: the list must hold one more entry after writing and
        // this many again after the comment is deleted.
        int before = detail.getResult().commentCount;

        ApiRequestParams write = new ApiRequestParams();
        Response2<ExhibitWorkCommentModel> written = new Gson().fromJson(
                send(true, write.addWorkComment(1, 1, "层次很好"), write),
                new TypeToken<Response2<ExhibitWorkCommentModel>>() { }.getType());
        int commentId = written.getResult().id;
        ApiRequestParams listParams = new ApiRequestParams();
        Response<ExhibitWorkCommentModel> list = new Gson().fromJson(
                send(false, listParams.getCommentsUrl(1, 1), listParams),
                new TypeToken<Response<ExhibitWorkCommentModel>>() { }.getType());
        assertEquals(before + 1, list.getResult().size());
        // The new comment is expected first in the list, at index 0.
        assertEquals("层次很好", list.getResult().get(0).commentTxt);
        assertEquals("周墨", list.getResult().get(0).userName);

        ApiRequestParams reply = new ApiRequestParams();
        // The reply URL is built before parentId and replyText are put into the same params that
        // are sent with it.
        String replyUrl = reply.addWorkCommentReply(1, 1, commentId);
        reply.put("parentId", 1);
        reply.put("replyText", "同意");
        Response2<ExhibitCommentReplyVoModel> replied = new Gson().fromJson(send(true, replyUrl, reply),
                new TypeToken<Response2<ExhibitCommentReplyVoModel>>() { }.getType());
        assertEquals("林画", replied.getResult().userName);
        int replyId = replied.getResult().commentId;

        ApiRequestParams edit = new ApiRequestParams();
        assertEquals("200", status(send(true, edit.getCommentSubmitUrl(1, 1, 1, commentId, replyId, "非常同意"), edit)));
        // The edit is checked through the comment's detail: its first reply now holds the new
        // text.
        assertEquals("非常同意", comment(commentId).replies.get(0).replyText);

        ApiRequestParams delete = new ApiRequestParams();
        assertEquals("200", status(send(true, delete.getDelReplyByCommentUrl(1, commentId, 1, replyId), delete)));
        // After deleting the reply the comment has none left, so it had only this one.
        assertEquals(0, comment(commentId).replies.size());

        ApiRequestParams report = new ApiRequestParams();
        assertEquals("200", status(send(true, report.getReportUrl(2, 1, "广告", commentId), report)));

        // Liked twice it counts once, and the like is taken back
        for (int i = 0; i < 2; i++) {
            ApiRequestParams like = new ApiRequestParams();
            like.put("praisedUserId", 2);
            assertEquals("200", status(send(true, like.getPraiseSecondUrl(1, 1, commentId), like)));
        }
        assertEquals(1, comment(commentId).goodTimes);
        assertEquals(true, comment(commentId).praise);
        ApiRequestParams unlike = new ApiRequestParams();
        // The status of the cancel call is not checked; the count falling back to 0 shows it
        // worked.
        send(true, unlike.getCancelPraiseUrl(1, 1, commentId), unlike);
        assertEquals(0, comment(commentId).goodTimes);

        // The writer's comments on works list it until the writer deletes it
        ApiRequestParams mine = new ApiRequestParams();
        String url = mine.getMyCommentsUrl(6, 2);
        // The new comment is first in the writer's own list of work comments until it is deleted
        // on the next request.
        assertEquals("层次很好", JSON.parseObject(send(false, url, mine),
                new TypeReference<Response3<UserCommentVoModel>>() { }).getData().get(0).commentTxt);
        ApiRequestParams delete2 = new ApiRequestParams();
        assertEquals("200", status(send(true, delete2.getDelMyCommentsUrl(2, commentId), delete2)));
        // The deletion from the writer's list also removes it from the work's comment list.
        assertEquals(before, commentsOf(1).size());
    }

    /**
     * Lists the comments of the given work, sending 1 as the builder's first argument, as the
     * other calls in this test do.
     */
    private static java.util.List<ExhibitWorkCommentModel> commentsOf(int workId) throws InterruptedException {
        ApiRequestParams listParams = new ApiRequestParams();
        Response<ExhibitWorkCommentModel> list = new Gson().fromJson(
                send(false, listParams.getCommentsUrl(1, workId), listParams),
                new TypeToken<Response<ExhibitWorkCommentModel>>() { }.getType());
        return list.getResult();
    }

    @Test
    public void othersCommentsMissingOnesAndBadTokensAreRefused() throws Exception {
        logIn("13800000001");
        // Seed comment 1 on work 1 was written by user 2.
        ApiRequestParams edit = new ApiRequestParams();
        // An edit of a comment written by another user answers "403", and the check below shows
        // its text is unchanged.
        assertEquals("403", status(send(true, edit.getCommentSubmitUrl(0, 1, 1, 1, 0, "改写"), edit)));
        assertEquals("雾气画得很透", comment(1).commentTxt);

        ApiRequestParams report = new ApiRequestParams();
        // Reporting a comment id that does not exist answers "404".
        assertEquals("404", status(send(true, report.getReportUrl(2, 1, "广告", 999), report)));

        // An unknown token on an otherwise valid write answers "1001", the same code the account
        // endpoints give.
        UserInfoModel.getInstance().setToken("expired");
        ApiRequestParams write = new ApiRequestParams();
        assertEquals("1001", status(send(true, write.addWorkComment(1, 1, "过期"), write)));
    }
}
